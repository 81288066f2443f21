/*
 * Opens the Shyari reader the way the menu does, by tapping a category button and passing the
 * intent that tap started to Robolectric. Each entry shows as the category name, a space and its
 * number from 1. The intent's "Type" and "len" extras give the prefix of the string resource names
 * and the number of entries. The tests cover titles, button and fling navigation, text colour,
 * sharing, speech, the store search, and the interstitial on back.
 */
package com.prisario.sadshyari.valentine.loveshayari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShyariTest {
	/**
	 * The eight category buttons, in menu order; More Apps is left out because it starts a store
	 * search rather than the reader.
	 */
	private static final int[] CATEGORIES = { R.id.btnHairTips, R.id.btnSummerTips, R.id.btnWinterTips,
			R.id.btnBabyTips, R.id.btnDandruffTips, R.id.btnHairLossTips, R.id.btnLongHairTips,
			R.id.btnCurlyHairTips };
	private final Menu menu = Robolectric.buildActivity(Menu.class).setup().get();
	/**
	 * Kept so a test can run a screen through pause, stop and destroy before opening the next one.
	 */
	private ActivityController<Shyari> controller;
	private Shyari shyari;

	/**
	 * Returns null if the click started nothing.
	 */
	private Intent tap(int buttonId) {
		menu.findViewById(buttonId).performClick();
		return shadowOf(menu).getNextStartedActivity();
	}

	/**
	 * Replaces controller and shyari; the previous screen is not destroyed here.
	 */
	private void open(int buttonId) {
		controller = Robolectric.buildActivity(Shyari.class, tap(buttonId)).setup();
		shyari = controller.get();
	}

	private void click(int id) {
		shyari.findViewById(id).performClick();
	}

	private TextView text() {
		return shyari.findViewById(R.id.textView1);
	}

	private String shown() {
		return text().getText().toString();
	}

	/**
	 * With zero nexts, this only checks whether something already started a store search.
	 */
	private boolean moreAppsAfter(int nexts) {
		for (int i = 0; i < nexts; i++) {
			click(R.id.btn_next);
		}
		return isStoreSearch(shadowOf(shyari).getNextStartedActivity());
	}

	private static boolean isStoreSearch(Intent intent) {
		// String.valueOf turns a null Uri into "null", which fails the prefix test instead of
		// throwing.
		return intent != null && String.valueOf(intent.getData()).startsWith("market://search?q=pub:");
	}

	/**
	 * Swipes from the horizontal centre, one pixel above the bottom edge, with events 10 ms apart.
	 * For dx = -300 that is 300 px left in 20 ms, or 15000 px/s.
	 */
	private void fling(float dx, float dy) {
		View rl1 = shyari.findViewById(R.id.rl1);
		float x = rl1.getWidth() / 2f, y = rl1.getHeight() - 1;
		rl1.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		rl1.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2, 0));
		rl1.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
	}

	@Test
	public void eachCategoryOpensTitledWithItsFirstEntry() {
		for (int id : CATEGORIES) {
			open(id);
			String name = ((TextView) menu.findViewById(id)).getText().toString();
			assertEquals(name, shyari.getTitle().toString());
			assertEquals(name + " 1", shown());
		}
	}

	@Test
	public void everyTypeHasAStringForEachIndex() {
		for (int id : CATEGORIES) {
			Bundle extras = tap(id).getExtras();
			for (int i = 1; i <= extras.getInt("len"); i++) {
				// getIdentifier returns 0 when no string resource has that name, so each name from
				// Type1 to Type<len> must exist.
				assertNotEquals(extras.getString("Type") + i, 0, menu.getResources()
						.getIdentifier(extras.getString("Type") + i, "string", menu.getPackageName()));
			}
		}
	}

	@Test
	public void nextAndPrevWalkTheEntriesAndWrap() {
		// Sad Shayari has 20 entries. Prev from entry 1 wraps to 20, and next from 20 wraps back
		// to 1.
		open(R.id.btnBabyTips);
		click(R.id.btn_prev);
		assertEquals("Sad Shayari 20", shown());
		click(R.id.btn_next);
		assertEquals("Sad Shayari 1", shown());
		click(R.id.btn_next);
		assertEquals("Sad Shayari 2", shown());
		click(R.id.btn_prev);
		assertEquals("Sad Shayari 1", shown());
	}

	@Test
	public void horizontalFlingsShowEntriesOfTheCategoryAndVerticalOnesNothing() {
		open(R.id.btnCurlyHairTips);
		click(R.id.btn_next);
		// Vertical flings must leave entry 2 in place.
		fling(0, -300);
		fling(0, 300);
		assertEquals("Urdu Shayari 2", shown());
		Set<String> seen = new HashSet<>();
		// Horizontal flings are not tied to a fixed order. They must only stay within entries 1 to
		// 30 and show more than one entry over six flings.
		for (int i = 0; i < 6; i++) {
			fling(i % 2 == 0 ? -300 : 300, 0);
			assertTrue(shown(), shown().matches("Urdu Shayari ([1-9]|[12][0-9]|30)"));
			seen.add(shown());
		}
		assertTrue(seen.size() > 1);
	}

	@Test
	public void colourComesFromThePalette() throws Exception {
		open(R.id.btnHairTips);
		// Reads the private strColor array by reflection.
		Field palette = Shyari.class.getDeclaredField("strColor");
		palette.setAccessible(true);
		click(R.id.color_btn);
		// The mask drops alpha and the format gives six uppercase hex digits; 0xFFFF0000 becomes
		// "#FF0000". The palette entries must use that same form to match.
		assertTrue(Arrays.asList((String[]) palette.get(shyari))
				.contains(String.format("#%06X", text().getCurrentTextColor() & 0xFFFFFF)));
	}

	@Test
	public void shareOffersTheShownText() {
		open(R.id.btnSummerTips);
		click(R.id.share);
		Intent chooser = shadowOf(shyari).getNextStartedActivity();
		// The chooser carries the send intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("Funny Shayari 1", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void playSpeaksOnceTheDataCheckPassesAndAFailedCheckOpensTheInstaller() {
		open(R.id.btnWinterTips);
		// Opening the screen starts the TTS data check for a result; answering it with PASS is
		// what lets play speak.
		Intent check = shadowOf(shyari).getNextStartedActivityForResult().intent;
		assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.getAction());
		shadowOf(shyari).receiveResult(check, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, null);
		click(R.id.btnPlay);
		assertEquals("Friendship Shayari 1",
				shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());

		open(R.id.btnHairLossTips);
		// A FAIL result makes the reader start the TTS data installer.
		shadowOf(shyari).receiveResult(check, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL, null);
		assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA,
				shadowOf(shyari).getNextStartedActivity().getAction());
	}

	@Test
	public void moreAppsOpensTheStoreSearchFromMenuAndReader() {
		assertTrue(isStoreSearch(tap(R.id.btnMoreApps)));
		open(R.id.btnHairTips);
		click(R.id.btnMoreApp);
		assertTrue(moreAppsAfter(0));
	}

	/**
	 * The opening entry counts as one view. The first store search therefore comes on the seventh
	 * next, at the eighth entry. After it, three more nexts start nothing. Once the timer has
	 * cleared that count, eight nexts are needed.
	 */
	@Test
	public void everyEighthEntryOpensMoreAppsAndTheTimerClearsASmallerCount() {
		open(R.id.btnSummerTips);
		assertFalse(moreAppsAfter(6));
		assertTrue(moreAppsAfter(1));
		assertFalse(moreAppsAfter(3));
		// Advances the looper's clock two minutes so that tasks delayed within that time run.
		ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES);
		assertFalse(moreAppsAfter(7));
		assertTrue(moreAppsAfter(1));
	}

	@Test
	public void backShowsTheSharedInterstitialOnEachReaderScreen() {
		open(R.id.btnDandruffTips);
		shyari.onBackPressed();
		assertTrue(shyari.isFinishing());
		assertEquals("Ad: YOUR_MOPUB_AD_UNIT_ID", ShadowToast.getTextOfLatestToast());
		// Tears the first screen down fully before the second opens, so the second back press does
		// not rely on the first screen's state.
		controller.pause().stop().destroy();
		open(R.id.btnLongHairTips);
		shyari.onBackPressed();
		assertEquals(2, ShadowToast.shownToastCount());
	}
}
