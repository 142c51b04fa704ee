// Stand-in for the Google Mobile Ads banner: a grey box with a word.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setText("Ad");
		setMinHeight(50);
		setBackgroundColor(Color.LTGRAY);
	}

	/**
	 * This does nothing here, whereas the real banner fetches an ad.
	 */
	public void loadAd(AdRequest request) {
	}
}
