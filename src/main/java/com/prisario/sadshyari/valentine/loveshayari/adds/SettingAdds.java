package com.prisario.sadshyari.valentine.loveshayari.adds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.mopub.mobileads.MoPubInterstitial;

/**
 * The app's shared ads: one interstitial for every screen, and the store's list of the
 * publisher's apps. Each getInstance call remembers the activity it came from.
 */
public class SettingAdds {
	private static SettingAdds instance;
	private Activity activity;
	private MoPubInterstitial mMoPubInterstitial;
	private String adUnit = "YOUR_MOPUB_AD_UNIT_ID";
	private String publisher = "YOUR_PUBLISHER_NAME";

	public static SettingAdds getInstance(Context context) {
		if (instance == null) {
			instance = new SettingAdds();
		}
		instance.activity = (Activity) context;
		return instance;
	}

	/** Loads the shared interstitial first, so that one is ready before a reader screen closes. */
	public void setPriority() {
		mMoPubInterstitial = new MoPubInterstitial(activity, adUnit);
		mMoPubInterstitial.load();
	}

	public void showAdds() {
		if (mMoPubInterstitial == null) {
			setPriority();
		}
		if (mMoPubInterstitial.isReady()) {
			mMoPubInterstitial.show();
		}
	}

	public void showMoreApps() {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:"
				+ publisher)));
	}

	public void destroyAllAdds() {
		if (mMoPubInterstitial != null) {
			mMoPubInterstitial.destroy();
			mMoPubInterstitial = null;
		}
	}
}
