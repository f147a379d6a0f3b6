// Stand-in for the ad SDK, so that the app builds and runs here: it shows no ad and sends nothing.
package com.facebook.ads;

import android.content.Context;

/** Every load answers the listener's onError, so show is never reached. */
public class InterstitialAd implements Ad {
	public InterstitialAd(Context context, String placementId) {
	}
	
	public LoadConfigBuilder buildLoadAdConfig() {
		return new LoadConfigBuilder();
	}
	
	public void loadAd(LoadConfig config) {
		if (config.listener != null) {
			config.listener.onError(this, new AdError("No ad: this build has no ad network"));
		}
	}
	
	public void show() {
	}
	
	public static class LoadConfig {
		private InterstitialAdListener listener;
	}
	
	public static class LoadConfigBuilder {
		private final LoadConfig config = new LoadConfig();
		
		public LoadConfigBuilder withAdListener(InterstitialAdListener listener) {
			config.listener = listener;
			return this;
		}
		
		public LoadConfig build() {
			return config;
		}
	}
}
