// Stand-in for the ad SDK, so that the app builds and runs here: it shows no ad and sends nothing.
package com.facebook.ads;

public interface Ad {
}
