// Stand-in for the ad SDK, so that the app builds and runs here: it shows no ad and sends nothing.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
	public static void initialize(Context context) {
	}
}
