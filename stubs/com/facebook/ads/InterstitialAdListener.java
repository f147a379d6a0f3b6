// Stand-in for the ad SDK, so that the app builds and runs here: it shows no ad and sends nothing.
package com.facebook.ads;

public interface InterstitialAdListener {
	void onInterstitialDisplayed(Ad ad);
	void onInterstitialDismissed(Ad ad);
	void onError(Ad ad, AdError adError);
	void onAdLoaded(Ad ad);
	void onAdClicked(Ad ad);
	void onLoggingImpression(Ad ad);
}
