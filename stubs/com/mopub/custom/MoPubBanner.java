// Stand-in for the ad SDK's banner, which no registry serves: it serves no ad and calls no network.
// A loaded banner shows a plain placeholder line naming its ad unit.
package com.mopub.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MoPubBanner extends TextView {
	public MoPubBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void load(String adUnitId) {
		setText("Ad: " + adUnitId);
	}

	public void destroy() {
		setText("");
	}
}
