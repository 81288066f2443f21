/*
 * Shows the category menu: two MoPub banners load on creation, and each category button opens the
 * Shyari reader. The intent carries a resource-name prefix, a screen title and how many entries
 * that prefix has. Back does not leave at once; it opens a dialog that asks for a store rating
 * until the user has rated, and a plain exit confirmation after that. The dialog's buttons decide
 * whether the activity finishes.
 */
package com.prisario.sadshyari.valentine.loveshayari;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.prisario.sadshyari.valentine.loveshayari.adds.SettingAdds;
import com.mopub.custom.MoPubBanner;
import com.mopub.mobileads.MoPubInterstitial;

public class Menu extends Activity implements View.OnClickListener {
	private MoPubBanner moPubView;
	private 	MoPubBanner moPubViewTop;
	private Button btnHair;
	private Button btnSummer;
	private Button btnWinter;
	private Button btnBaby;
	private Button btnDandruff;
	private Button btnHairLoss;
	private Button btnLong;
	private Button btnCurly;
	private Button btnMoreApps;
	private Intent i;
	private int totalTips = 34;
	private Context mContext = this;
     /**
      * Both banners load this same ad unit id in onCreate.
      */
     public String banneradunit = "YOUR_MOPUB_BANNER_AD_UNIT_ID";
	private MoPubInterstitial mMoPubInterstitial;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu);
		moPubViewTop = (MoPubBanner) findViewById(R.id.mopub_midd);
		moPubView = (MoPubBanner) findViewById(R.id.mopub_addmenu);
		moPubView.load(banneradunit);
		moPubViewTop.load(banneradunit);
		// setPriority is called on the instance that getInstance returns; onDestroy and the More
		// Apps button use the same accessor.
		SettingAdds.getInstance(this);
		SettingAdds.getInstance(this).setPriority();
		btnHair = (Button) findViewById(R.id.btnHairTips);
		btnSummer = (Button) findViewById(R.id.btnSummerTips);
		btnWinter = (Button) findViewById(R.id.btnWinterTips);
		btnBaby = (Button) findViewById(R.id.btnBabyTips);
		btnDandruff = (Button) findViewById(R.id.btnDandruffTips);
		btnHairLoss = (Button) findViewById(R.id.btnHairLossTips);
		btnLong = (Button) findViewById(R.id.btnLongHairTips);
		btnCurly = (Button) findViewById(R.id.btnCurlyHairTips);
		btnMoreApps = (Button) findViewById(R.id.btnMoreApps);
		btnMoreApps.setOnClickListener(this);
		btnHair.setOnClickListener(this);
		btnBaby.setOnClickListener(this);
		btnCurly.setOnClickListener(this);
		btnDandruff.setOnClickListener(this);
		btnHairLoss.setOnClickListener(this);
		btnLong.setOnClickListener(this);
		btnWinter.setOnClickListener(this);
		btnSummer.setOnClickListener(this);
	}

	/**
	 * Replaces the default back action, so the activity only finishes from a dialog button.
	 * Because the dialog is cancelable, pressing back again just dismisses it.
	 */
	@Override
	public void onBackPressed() {
		showRateDialog(this);
	}

	/**
	 * Builds one of two dialogs from the same three buttons, picked by the "dontshowagain" flag.
	 * The flag is unset until the user chooses to rate.
	 */
	public void showRateDialog(final Context mContext) {
		final String APP_TITLE = mContext.getResources().getString(R.string.app_name);
		final String APP_PNAME = mContext.getPackageName().toString();
		String title = "Exit?";
		String message = "Are You Sure want to Exit?";
		String btn1text = "Yes";
		String btn2text = "No";
		// The "apprater" file and its "dontshowagain" key are the only state this dialog keeps
		// between launches.
		final SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		// Until the flag is set, the Exit?/Yes/No text is swapped for the rating prompt; after
		// rating, the plain exit dialog appears.
		if (!prefs.getBoolean("dontshowagain", false)) {
			title = "Rate " + APP_TITLE;
			message = "If you enjoy using " + APP_TITLE
					+ ", please take a moment to rate it. Thanks for your support!";
			btn1text = "Rate Five Star";
			btn2text = "Remind Me Later";	

		}

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		alertDialogBuilder.setTitle(title);

		// set dialog message
		alertDialogBuilder
				.setMessage(message)
				.setCancelable(true)
				.setPositiveButton(btn1text, new DialogInterface.OnClickListener() {
					// In rate mode, commit writes the flag synchronously before the store page
					// opens for this package, so the prompt never returns. finish() runs in both
					// modes, which makes this button act as Yes in the exit dialog.
					public void onClick(DialogInterface dialog, int id) {
						if (!prefs.getBoolean("dontshowagain", false)) {

							prefs.edit().putBoolean("dontshowagain", true).commit();

							mContext.startActivity(new Intent(
									Intent.ACTION_VIEW, Uri.parse("market://details?id="
											+ APP_PNAME)));
							dialog.cancel();
						}
						finish();
					}
				})

				.setNeutralButton(btn2text, new DialogInterface.OnClickListener() {
					// In rate mode (Remind Me Later) the dialog closes and the activity finishes
					// without setting the flag, so the prompt comes back on the next exit. In exit
					// mode (No) it only closes the dialog.
					public void onClick(DialogInterface dialog, int which) {

						dialog.cancel();
						if (!prefs.getBoolean("dontshowagain", false)) {
							finish();

						}
					}
				});

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();
	}

	@Override
	protected void onDestroy() {
		// Each banner is destroyed only if its view was found; the helper's ads are released
		// before the superclass teardown.
		if (this.moPubView != null) {
			this.moPubView.destroy();
		}
		 if (moPubViewTop != null) {
			moPubViewTop.destroy();
		 }
		SettingAdds.getInstance(this).destroyAllAdds();

		super.onDestroy();
	}
	@Override
	public void onClick(View v) {
		// Each category button opens Shyari with three extras: Type is the prefix of the string
		// resource names, Name becomes the title, and len is the highest entry number. For
		// example, Romantic Shayari sends hair and 29, so Shyari reads resources hair1 through
		// hair29.
		switch (v.getId()) {
			
			case R.id.btnMoreApps:
				SettingAdds.getInstance(this).showMoreApps();
				break;
			case R.id.btnHairTips:
				i = new Intent(this, Shyari.class);
				i.putExtra("Type", "hair");
				i.putExtra("Name", "Romantic Shayari");
				i.putExtra("len", 29);
				startActivity(i);
				break;
			case R.id.btnSummerTips:
				i = new Intent(this, Shyari.class);
				i.putExtra("Type", "summer");
				i.putExtra("Name", "Funny Shayari");
				i.putExtra("len", 30);
				startActivity(i);
				break;
			case R.id.btnWinterTips:
				i = new Intent(this, Shyari.class);
				i.putExtra("Type", "winter");
				i.putExtra("Name", "Friendship Shayari");
				i.putExtra("len", 30);
				startActivity(i);
				break;
			case R.id.btnBabyTips:
				i = new Intent(this, Shyari.class);
				i.putExtra("Type", "baby");
				i.putExtra("Name", "Sad Shayari");
				i.putExtra("len", 20);
				startActivity(i);
				break;
			case R.id.btnDandruffTips:
				i = new Intent(this, Shyari.class);
				i.putExtra("Type", "dandruff");
				i.putExtra("Name", "Missing you Shayari");
				i.putExtra("len", 20);
				startActivity(i);
				break;
			case R.id.btnHairLossTips:
				i = new Intent(this, Shyari.class);
				i.putExtra("Type", "loss");
				i.putExtra("Name", "Velentine Love Shayari");
				i.putExtra("len", 20);
				startActivity(i);
				break;
			case R.id.btnLongHairTips:
				i = new Intent(this, Shyari.class);
				i.putExtra("Type", "long");
				i.putExtra("Name", "Judaai Shayari");
				i.putExtra("len", 20);
				startActivity(i);
				break;
			case R.id.btnCurlyHairTips:
				i = new Intent(this, Shyari.class);
				i.putExtra("Type", "curly");
				i.putExtra("Name", "Urdu Shayari");
				i.putExtra("len", 30);
				startActivity(i);
				break;
		}
	}
}
