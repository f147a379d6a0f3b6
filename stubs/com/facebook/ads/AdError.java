// Stand-in for the ad SDK, so that the app builds and runs here: it shows no ad and sends nothing.
package com.facebook.ads;

public class AdError {
	private final String errorMessage;
	
	public AdError(String errorMessage) {
		this.errorMessage = errorMessage;
	}
	
	public String getErrorMessage() {
		return errorMessage;
	}
}
