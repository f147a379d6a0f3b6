// Stand-in for the ad SDK, so that the app builds and runs here: it shows no ad and sends nothing.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A banner that stays hidden: loadAd loads nothing. */
public class AdView extends View implements Ad {
	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
		setVisibility(GONE);
	}
	
	public void loadAd() {
	}
}
