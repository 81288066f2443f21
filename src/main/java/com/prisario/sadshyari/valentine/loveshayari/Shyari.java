/*
 * Displays one numbered entry of a category at a time. The menu's Type and len extras decide which
 * string resources can be shown: Type followed by a number from 1 to len. setText is the single
 * path that loads an entry, slides it in and counts views toward a More Apps prompt. Next and Prev
 * step through the numbers with wraparound, horizontal flings jump to a random number, and other
 * buttons speak, recolour or share the text. Text-to-speech exists only after the engine data
 * check passes, and a two-minute timer can reset the view counter once.
 */
package com.prisario.sadshyari.valentine.loveshayari;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.prisario.sadshyari.valentine.loveshayari.adds.SettingAdds;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdAvailabilityListener;
import com.jirbo.adcolony.AdColonyAdListener;
import com.mopub.custom.MoPubBanner;
import com.mopub.mobileads.MoPubInterstitial;
import com.vungle.publisher.EventListener;

import java.util.Random;

public class Shyari extends Activity implements View.OnClickListener, TextToSpeech.OnInitListener, AdColonyAdListener,
		AdColonyAdAvailabilityListener, EventListener {

	/**
	 * One-shot timer started in onCreate with both duration and interval at 120000 ms, so onFinish
	 * fires once after two minutes.
	 */
	public class MyCount extends CountDownTimer {

		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			
			// At the two-minute mark the view counter is cleared when it is 12 or below, so
			// earlier views stop counting toward the next More Apps prompt.
			if(swipe_Count<=12){
				swipe_Count = 0;
			}
		}

		@Override
		public void onTick(long millisUntilFinished) {
			
			}
	}

	private MoPubBanner moPubView;
	private MoPubBanner moPubViewTop;
	private String strValue;
	private Random rand;
	private Button next;
	private Button back;
	private Button colorbtn;
	private Button share;
private Button btnMoreApp;
private ScrollView scr;
	private RelativeLayout rl1;
	/**
	 * A fling counts only if it travels more than 120 px along an axis and its speed on that axis
	 * exceeds 200 px per second.
	 */
	private static final int SWIPE_MIN_DISTANCE = 120;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;
	private TextView tv1;
	private int strId = 1;
	/**
	 * Highest entry number for this category, read from the len extra; setText ignores larger
	 * keys.
	 */
	private int len = 0;
	private String showtype;
	private Button btnPlay;
	private TextToSpeech tts;
	/**
	 * Request code that onActivityResult matches to the text-to-speech data check.
	 */
	private int MY_DATA_CHECK_CODE = 0;
	private String[] strColor = { "#FF0000", "#0000FF", "#800080", "#008000", "#3B9C9C",
			"#FF00FF", "#FFA500", "#808000", "#8D38C9", "#000000" };
	private MoPubInterstitial mMoPubInterstitial;
    public String banneradunit = "YOUR_MOPUB_BANNER_AD_UNIT_ID";
	 private String adUnit ="YOUR_MOPUB_AD_UNIT_ID";
	private int totalTips = 34;
	private Context mContext = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.main);
		moPubViewTop = (MoPubBanner) findViewById(R.id.mopub_add);
		moPubView = (MoPubBanner) findViewById(R.id.mopub_add1);
		moPubView.load(banneradunit);
		moPubViewTop.load(banneradunit);
		SettingAdds.getInstance(this);

		/** Count Down Timer */
		counter = new MyCount(120000, 120000);
		counter.start();

		// Requires the extras Menu supplies (len, Name and Type); a missing bundle or Name throws
		// here.
		Bundle b = getIntent().getExtras();
		len = b.getInt("len");
		setTitle(b.getString("Name").toString());
		showtype = b.getString("Type");
		// Display starts at entry 1, and strValue keeps the index that Next and Prev step from.
		final String showname = "1";
		tv1 = (TextView) findViewById(R.id.textView1);
		rand = new Random();
		next = (Button) findViewById(R.id.btn_next);
		back = (Button) findViewById(R.id.btn_prev);
		colorbtn = (Button) findViewById(R.id.color_btn);
		rl1 = (RelativeLayout) findViewById(R.id.rl1);
		rl1.bringChildToFront(tv1);
		share = (Button) findViewById(R.id.share);
		btnPlay = (Button) findViewById(R.id.btnPlay);
		btnMoreApp = (Button) findViewById(R.id.btnMoreApp);
		 scr = (ScrollView) findViewById(R.id.scrollView1);
		 
		
		btnMoreApp.setOnClickListener(this);
		btnPlay.setOnClickListener(this);
		back.setOnClickListener(this);
		next.setOnClickListener(this);
		share.setOnClickListener(this);
		colorbtn.setOnClickListener(this);

		strValue = showname;
	
		Intent checkIntent = new Intent();
		checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
		startActivityForResult(checkIntent, MY_DATA_CHECK_CODE);
		
	
		// Returning true consumes every touch on the layout, so the detector receives the whole
		// gesture from down to up and can report flings.
		rl1.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				gdt.onTouchEvent(event);
				return true;
			}
		});
		// This first call already counts as one view toward the More Apps counter.
		setText(showname, 1);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a passing data check creates the engine. Otherwise tts stays null, the install
		// screen opens, and Play answers with a toast.
		if (requestCode == MY_DATA_CHECK_CODE) {
			if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
				// the user has the necessary data - create the TTS
				tts = new TextToSpeech(this, this);
				
			} else {
				// no data - install it now
				Intent installIntent = new Intent();
				installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
				startActivity(installIntent);
			}
		}
	}

	/**
	 * Shows entry key of the current type; i picks the slide direction, with 1 entering from the
	 * right and any other value from the left.
	 */
	private void setText(String key, final int i) {
		// Every call counts a view, and on the eighth since the last reset the More Apps screen
		// opens and the counter restarts. For example, the onCreate call plus seven Next presses
		// triggers it.
		swipe_Count++;
		if(swipe_Count==8){
			SettingAdds.getInstance(this).showMoreApps();
			swipe_Count=0;
		}

		// The resource name is the type plus the number, so summer with key 3 gives summer3,
		// resolved by name at runtime.
		String strtemp = showtype + key;
		System.out.println("Here called" + key);

		// Numbers above len are skipped, leaving the previous text on screen.
		if (Integer.parseInt(key) <= len) {
			
			runOnUiThread(new Runnable() {
				public void run(){
					TranslateAnimation translateAnimation;
					if(i ==1){
					translateAnimation = new TranslateAnimation(480, 0, 0, 0);}
					else{
					translateAnimation = new TranslateAnimation(-480, 0, 0, 0);
					}
					translateAnimation.setDuration(1500);
					translateAnimation.setFillAfter(true);
					scr.setVisibility(ScrollView.VISIBLE);
					scr.startAnimation(translateAnimation);
				
				
				}
			});
			strId = getResources().getIdentifier(strtemp, "string", getPackageName());

			String message = (String) getText(strId);

			tv1.setText(message);
		
			/** Transparent Background */
			
			rl1.getBackground().setAlpha(150);

			

		}
	}
	private MyCount counter;

public void getFreeApps(){
	SettingAdds.getInstance(this).showMoreApps();
	
}
	@Override
	public void onClick(View v) {
		int i;
		String message;
		// Any exception thrown while handling a click, such as a failed parse, is caught and
		// dropped, so the tap does nothing.
		try {
			switch (v.getId()) {
				case R.id.btn_prev:
					// From entry 1 the index wraps to len: with len 20, i becomes 21 and then 20.
					i = Integer.parseInt(strValue);
					if (i <= 1)
						i = len + 1;
					--i;
					// Stops speech queued for the old entry before the text changes.
					if (tts != null)
						tts.stop();
					next.setEnabled(true);
					strValue = Integer.toString(i);
					setText(strValue, 2);
					break;
				case R.id.btnMoreApp:
					SettingAdds.getInstance(this).showMoreApps();
					
					break;
				case R.id.btn_next:
					i = Integer.parseInt(strValue);
					// Past len the index wraps to 1: with len 30, 30 becomes 0 and then 1.
					if (i >= len)
						i = 0;
					++i;
					if (tts != null)
						tts.stop();
					strValue = Integer.toString(i);

					back.setEnabled(true);
					setText(strValue, 1);
					break;
				case R.id.btnPlay:
					message = tv1.getText().toString();
					if (tts == null)
						Toast.makeText(this, "Speech is not ready", Toast.LENGTH_SHORT).show();
					else if (message != null && message.length() > 0) {
						// QUEUE_ADD appends, so repeated presses queue the text again until Next
						// or Prev stops it.
						tts.speak(message, TextToSpeech.QUEUE_ADD, null);
					}
					break;
				case R.id.color_btn:
					// nextInt(9) + 1 yields 1 to 9, which keeps the index inside the ten-entry
					// array and picks from its last nine colours.
					int random = rand.nextInt(9) + 1;
					tv1.setTextColor(Color.parseColor(strColor[random]));
					break;
				case R.id.share:
					Intent i1 = new Intent(android.content.Intent.ACTION_SEND);
					i1.setType("text/plain");
					i1.putExtra(android.content.Intent.EXTRA_SUBJECT, "Shyari");
					i1.putExtra(android.content.Intent.EXTRA_TEXT, tv1.getText().toString()
							.trim());
					startActivity(Intent.createChooser(i1, "Share via"));
					break;
			}
		} catch (Exception e) {
			
		}
	}

	/**
	 * Releases the speech engine, both banners and the helper's ads before the superclass
	 * teardown.
	 */
	@Override
	protected void onDestroy() {
		// Dont forget to shutdown tts!
		if (tts != null) {
			tts.shutdown();
			
		}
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
	public void onInit(int status) {

	}

	/**
	 * Shuts down speech, asks the ad helper to show its ads, then lets the default back action
	 * finish the activity.
	 */
	@Override
	public void onBackPressed() {
		// Dont forget to shutdown tts!
		
		if (tts != null) {
			tts.shutdown();
			}
		
		
		SettingAdds.getInstance(this).showAdds();
		
		super.onBackPressed();
	}

	/**
	 * Created at construction, before onCreate installs the touch listener that feeds it.
	 */
	private final GestureDetector gdt = new GestureDetector(new GestureListener());
/**
 * Views since the last More Apps prompt or timer reset; setText and MyCount both change it.
 */
private int swipe_Count = 0;
	
	
	private class GestureListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

			// Left and right flings both show a random entry from 1 to len. strValue is not
			// updated, so Next and Prev still step from the last index they set. len must be
			// positive, since Random.nextInt rejects 0.
			if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
					&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
				Random rand = new Random();
				int key = rand.nextInt(len) + 1;
				setText(Integer.toString(key),1);

			} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
					&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
				Random rand = new Random();
				int key = rand.nextInt(len) + 1;
				setText(Integer.toString(key),1);

			} else if (e1.getY() - e2.getY() > SWIPE_MIN_DISTANCE
					&& Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
				
			} else if (e2.getY() - e1.getY() > SWIPE_MIN_DISTANCE
					&& Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {

				

			}
			// Returning false reports the fling as unhandled; vertical flings match a branch but
			// change nothing.
			return false;
		}
	}

	

	/**
	 * The ad SDK listener callbacks from here on are empty, so their events have no effect in this
	 * activity.
	 */
	@Override
	public void onAdEnd(boolean wasSuccessfulView) {
	}

	@Override
	public void onAdStart() {
	}

	@Override
	public void onAdUnavailable(String reason) {
	}

	@Override
	public void onCachedAdAvailable() {
	}

	@Override
	public void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) {
	}

	@Override
	public void onAdColonyAdAvailabilityChange(boolean available, String zone_id) {
	}

	@Override
	public void onAdColonyAdAttemptFinished(AdColonyAd ad) {
	}

	@Override
	public void onAdColonyAdStarted(AdColonyAd ad) {
	}
}
