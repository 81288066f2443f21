// Stand-in for the ad SDK's interstitial, which no registry serves: it serves no ad and calls no
// network. load makes it ready; show puts up a plain placeholder toast and uses it up.
package com.mopub.mobileads;

import android.app.Activity;
import android.widget.Toast;

public class MoPubInterstitial {
	private final Activity activity;
	private final String adUnitId;
	private boolean ready;

	public MoPubInterstitial(Activity activity, String adUnitId) {
		this.activity = activity;
		this.adUnitId = adUnitId;
	}

	public void load() {
		ready = true;
	}

	public boolean isReady() {
		return ready;
	}

	public void show() {
		if (ready) {
			Toast.makeText(activity, "Ad: " + adUnitId, Toast.LENGTH_SHORT).show();
			ready = false;
		}
	}

	public void destroy() {
		ready = false;
	}
}
