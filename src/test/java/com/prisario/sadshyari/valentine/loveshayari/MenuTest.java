/*
 * Checks the Menu activity under Robolectric: the launcher opens it, it shows the category labels,
 * and both banners load. The back-press dialogs split on the "dontshowagain" flag in the
 * "apprater" preferences. While the flag is unset, back shows a rating prompt. Its positive button
 * sets the flag, opens the store page and finishes, and its neutral button finishes and leaves the
 * flag unset. Once the flag is set, back shows an "Exit?" dialog instead.
 */
package com.prisario.sadshyari.valentine.loveshayari;

import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	/**
	 * JUnit creates a new MenuTest for each test method, so each test gets its own freshly set-up
	 * Menu.
	 */
	private final Menu menu = Robolectric.buildActivity(Menu.class).setup().get();

	private String text(int id) {
		return ((TextView) menu.findViewById(id)).getText().toString();
	}

	/**
	 * Assumes that onBackPressed shows a dialog; the latest shown dialog is the one it just
	 * opened.
	 */
	private AlertDialog back() {
		menu.onBackPressed();
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	/**
	 * Idling the main looper runs any tasks the click queued, so finishing and started activities
	 * are visible to the asserts that follow.
	 */
	private void click(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		ShadowLooper.idleMainLooper();
	}

	private SharedPreferences prefs() {
		return menu.getSharedPreferences("apprater", Context.MODE_PRIVATE);
	}

	@Test
	public void startShowsTheMenuWithLoadedBanners() {
		Intent launch = menu.getPackageManager().getLaunchIntentForPackage(menu.getPackageName());
		assertEquals(Menu.class.getName(), launch.getComponent().getClassName());
		assertEquals("Romantic Shayari|Funny Shayari|Friendship Shayari|Sad Shayari|Missing you Shayari|"
				+ "Velentine Love Shayari|Judaai Shayari|Urdu Shayari|More Apps",
				String.join("|", text(R.id.btnHairTips), text(R.id.btnSummerTips), text(R.id.btnWinterTips),
						text(R.id.btnBabyTips), text(R.id.btnDandruffTips), text(R.id.btnHairLossTips),
						text(R.id.btnLongHairTips), text(R.id.btnCurlyHairTips), text(R.id.btnMoreApps)));
		// MoPubBanner.load sets its text to "Ad: " plus the unit, so these prove each banner was
		// loaded with the menu's banneradunit.
		assertEquals("Ad: " + menu.banneradunit, text(R.id.mopub_midd));
		assertEquals("Ad: " + menu.banneradunit, text(R.id.mopub_addmenu));
	}

	@Test
	public void rateFiveStarOpensTheStorePageOnceAndFinishes() {
		click(back(), BUTTON_POSITIVE);
		assertTrue(prefs().getBoolean("dontshowagain", false));
		assertEquals("market://details?id=" + menu.getPackageName(),
				shadowOf(menu).getNextStartedActivity().getDataString());
		assertTrue(menu.isFinishing());
	}

	@Test
	public void remindMeLaterFinishesAndKeepsThePrompt() {
		AlertDialog dialog = back();
		assertEquals("Remind Me Later", dialog.getButton(BUTTON_NEUTRAL).getText().toString());
		click(dialog, BUTTON_NEUTRAL);
		assertTrue(menu.isFinishing());
		assertFalse(prefs().getBoolean("dontshowagain", false));
	}

	@Test
	public void onceRatedBackAsksToExit() {
		// Writing the flag before the first back press makes the menu skip the rating prompt.
		prefs().edit().putBoolean("dontshowagain", true).commit();
		AlertDialog dialog = back();
		assertEquals("Exit?", shadowOf(dialog).getTitle().toString());
		// The neutral button of the "Exit?" dialog leaves the menu running; only the positive
		// button finishes it, and nothing is started.
		click(dialog, BUTTON_NEUTRAL);
		assertFalse(menu.isFinishing());
		click(back(), BUTTON_POSITIVE);
		assertTrue(menu.isFinishing());
		assertNull(shadowOf(menu).getNextStartedActivity());
	}
}
