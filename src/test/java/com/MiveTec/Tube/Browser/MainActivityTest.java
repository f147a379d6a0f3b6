/*
 * Robolectric tests for the home screen's style settings, splash, drawer, dialogs and outgoing
 * intents. The style lives in the "same" preferences: "shadow" sets tile elevation, "Reduse" the
 * tile corner radius, "Colour" the background colour, and "wallpaper" a background image path that
 * wins over the colour. The helpers at the end read those effects back from the views and drive
 * the drawer, the colour picker and the slider dialogs.
 */
package com.MiveTec.Tube.Browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	
	/**
	 * The store page that sharing, rating, the blog button and the exit dialog's neutral button
	 * all lead to.
	 */
	private static final String STORE = "https://play.google.com/store/apps/details?id=com.MiveTec.Tube.Browser";
	
	/**
	 * Gives each test a fresh folder for the image files written with Screens.png, removed after
	 * the test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	@Test
	public void startHidesSplashAfterItsTimerAndSeedsStyleDefaults() throws Exception {
		MainActivity home = Screens.start(MainActivity.class);
		View splash = home.findViewById(R.id.kolkata);
		assertEquals(View.VISIBLE, splash.getVisibility());
		// A first start stores the defaults "0" for shadow and "15" for corner radius.
		assertEquals("0", same().getString("shadow", null));
		assertEquals("15", same().getString("Reduse", null));
		// After 1200 ms the splash has been hidden by its timer.
		Screens.waitFor(1200);
		assertEquals(View.GONE, splash.getVisibility());
	}
	
	@Test
	public void startAppliesStoredStyleAndStoredWallpaperWinsOverColour() throws Exception {
		same().edit().putString("shadow", "9").putString("Reduse", "30").putString("Colour", "#FF112233").commit();
		MainActivity home = Screens.start(MainActivity.class);
		// Each stored value reaches a view: the colour on linear1, elevation 9 on the tiles and
		// corner radius 30 on the tile background.
		assertEquals(0xFF112233, colour(home.findViewById(R.id.linear1)));
		assertEquals(9f, home.findViewById(R.id.linear2).getElevation(), 0);
		assertEquals(30f, tile(home).getCornerRadius(), 0);
		// The colour stays stored, yet the next start shows a bitmap, so the wallpaper takes
		// precedence; its width of 4 matches the image written by Screens.png.
		same().edit().putString("wallpaper", Screens.png(folder).getPath()).commit();
		home = Screens.start(MainActivity.class);
		BitmapDrawable wallpaper = (BitmapDrawable) home.findViewById(R.id.linear1).getBackground();
		assertEquals(4, wallpaper.getBitmap().getWidth());
	}
	
	@Test
	public void drawerOpensFromMenuButtonClosesOnTapOrBackThenBackOffersExit() {
		MainActivity home = Screens.start(MainActivity.class);
		View drawer = home.findViewById(R.id.b);
		home.findViewById(R.id.imageview2).performClick();
		assertEquals(View.VISIBLE, drawer.getVisibility());
		drawer.performClick();
		assertEquals(View.GONE, drawer.getVisibility());
		home.findViewById(R.id.imageview2).performClick();
		// With the drawer open, back only closes it and no dialog appears; a second back opens the
		// exit dialog, whose positive button finishes.
		home.onBackPressed();
		assertEquals(View.GONE, drawer.getVisibility());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		home.onBackPressed();
		Screens.answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(home.isFinishing());
	}
	
	@Test
	public void colourPickerFromSettingsPanelPaintsAndStoresPickedColour() throws Exception {
		// A wallpaper is stored first so that the test can show that picking a colour removes it.
		same().edit().putString("wallpaper", Screens.png(folder).getPath()).commit();
		MainActivity home = Screens.start(MainActivity.class);
		home.findViewById(R.id.imageview2).performClick();
		home.findViewById(R.id.w9).performClick();
		assertEquals(View.VISIBLE, home.findViewById(R.id.linear621).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.b).getVisibility());
		home.findViewById(R.id.textview287).performClick();
		Screens.idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		View picker = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		float c = picker.getWidth() / 2f;
		// The first tap, pressed and released near the top middle, picks a colour; the second,
		// pressed and released at (c, c), confirms it, storing "#FFFF0000", dropping the
		// wallpaper, painting linear1 red and dismissing the dialog.
		touch(picker, c, 1, c, 1);
		touch(picker, c, c, c, c);
		assertEquals("#FFFF0000", same().getString("Colour", null));
		assertFalse(same().contains("wallpaper"));
		assertEquals(Color.RED, colour(home.findViewById(R.id.linear1)));
		assertFalse(dialog.isShowing());
	}
	
	@Test
	public void colourPickerReportsNothingUnlessPressAndReleaseBothInCentre() {
		MainActivity home = Screens.start(MainActivity.class);
		home.findViewById(R.id.textview287).performClick();
		Screens.idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		View picker = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		float c = picker.getWidth() / 2f;
		touch(picker, c, 1, c, 1);
		// Press at the centre with release off it, and the reverse, must both do nothing, just
		// like the tap near the top.
		touch(picker, c, c, c, 1);
		touch(picker, c, 1, c, c);
		assertFalse(same().contains("Colour"));
		assertTrue(dialog.isShowing());
	}
	
	@Test
	public void shadowAndReduseDialogsStoreTheSliderOnOkOnlyAndRestyleTiles() {
		MainActivity home = Screens.start(MainActivity.class);
		// textview1 confirms and textview2 cancels: shadow 25 is stored and applied while Reduse
		// keeps "15".
		slide(home, "Shadow", 25, R.id.textview1);
		assertEquals("25", same().getString("shadow", null));
		assertEquals("15", same().getString("Reduse", null));
		assertEquals(25f, home.findViewById(R.id.linear5).getElevation(), 0);
		// Cancelling with the slider at 40 leaves the stored "15".
		slide(home, "Reduse", 40, R.id.textview2);
		assertEquals("15", same().getString("Reduse", null));
		// A value of -1 leaves the slider where the dialog opened it, and confirming keeps "25",
		// so the dialog opens at the stored value.
		slide(home, "Shadow", -1, R.id.textview1);
		assertEquals("25", same().getString("shadow", null));
		slide(home, "Reduse", 40, R.id.textview1);
		assertEquals("40", same().getString("Reduse", null));
		assertEquals(40f, tile(home).getCornerRadius(), 0);
		// Changing the radius does not touch the elevation set earlier.
		assertEquals(25f, home.findViewById(R.id.linear2).getElevation(), 0);
	}
	
	@Test
	public void resetRestoresStyleDefaultsAndClearsBackground() throws Exception {
		same().edit().putString("shadow", "30").putString("Reduse", "50").putString("Colour", "#FF112233").putString("wallpaper", Screens.png(folder).getPath()).commit();
		MainActivity home = Screens.start(MainActivity.class);
		// Reset, once confirmed, restores "0" and "15", empties the colour, removes the wallpaper
		// and paints the background white.
		home.findViewById(R.id.textview285).performClick();
		Screens.answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals("0", same().getString("shadow", null));
		assertEquals("15", same().getString("Reduse", null));
		assertEquals("", same().getString("Colour", ""));
		assertFalse(same().contains("wallpaper"));
		assertEquals(0f, home.findViewById(R.id.linear2).getElevation(), 0);
		assertEquals(15f, tile(home).getCornerRadius(), 0);
		assertEquals(Color.WHITE, colour(home.findViewById(R.id.linear1)));
	}
	
	@Test
	public void privacySheetOpensPolicyPageAndMail() {
		MainActivity home = Screens.start(MainActivity.class);
		fromDrawer(home, R.id.w5);
		Dialog sheet = ShadowDialog.getLatestDialog();
		// b1 dismisses the sheet and opens the policy page; b2 opens a mail link.
		sheet.findViewById(R.id.b1).performClick();
		assertFalse(sheet.isShowing());
		Intent policy = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, policy.getAction());
		assertEquals("https://policy-site.example/p/privacy-policy-multi-view-tube-browser.html?m=1", policy.getDataString());
		fromDrawer(home, R.id.w5);
		ShadowDialog.getLatestDialog().findViewById(R.id.b2).performClick();
		Intent mail = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, mail.getAction());
		assertEquals("mailto:contact@policy-site.example", mail.getDataString());
	}
	
	@Test
	public void drawerShareRateAndMoreAppsStartTheirIntents() {
		MainActivity home = Screens.start(MainActivity.class);
		home.findViewById(R.id.imageview2).performClick();
		// Sharing sends the store link; rate and more-apps open store pages, and the drawer ends
		// closed.
		home.findViewById(R.id.linear219).performClick();
		assertEquals(STORE, Screens.shared(home));
		Intent rate = fromDrawer(home, R.id.linear220);
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(STORE, rate.getDataString());
		Intent more = fromDrawer(home, R.id.linear221);
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID", more.getDataString());
		assertEquals(View.GONE, home.findViewById(R.id.b).getVisibility());
	}
	
	@Test
	public void blogButtonAndExitDialogOpenTheStore() {
		MainActivity home = Screens.start(MainActivity.class);
		// The blog button and the exit dialog's neutral and negative buttons each start a view
		// intent: the store page or the developer page.
		home.findViewById(R.id.imageview140).performClick();
		assertEquals(STORE, shadowOf(home).getNextStartedActivity().getDataString());
		home.onBackPressed();
		Screens.answer(DialogInterface.BUTTON_NEUTRAL);
		assertEquals(STORE, shadowOf(home).getNextStartedActivity().getDataString());
		home.onBackPressed();
		Screens.answer(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID", shadowOf(home).getNextStartedActivity().getDataString());
	}
	
	private static SharedPreferences same() {
		return Screens.prefs("same");
	}
	
	/**
	 * Works only while the background is a GradientDrawable; with a wallpaper the background is a
	 * BitmapDrawable and the cast fails.
	 */
	private static int colour(View view) {
		return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
	}
	
	private static GradientDrawable tile(MainActivity home) {
		// Layer 0 of the tile's ripple background is the rounded shape that carries the corner
		// radius.
		return (GradientDrawable) ((RippleDrawable) home.findViewById(R.id.linear2).getBackground()).getDrawable(0);
	}
	
	/**
	 * Reopens the drawer each time, since choosing an item closes it, and idles so that posted
	 * work runs before the next started intent is taken.
	 */
	private static Intent fromDrawer(MainActivity home, int item) {
		home.findViewById(R.id.imageview2).performClick();
		home.findViewById(item).performClick();
		Screens.idle();
		return shadowOf(home).getNextStartedActivity();
	}
	
	private static void touch(View picker, float downX, float downY, float upX, float upY) {
		long now = SystemClock.uptimeMillis();
		// Both events share one timestamp, so they form one tap whose press and release points may
		// differ.
		picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, downX, downY, 0));
		picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, upX, upY, 0));
		Screens.idle();
	}
	
	private static void slide(MainActivity home, String item, int value, int button) {
		home.findViewById(R.id.textview286).performClick();
		Screens.pick(item);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// A negative value skips setProgress, leaving the slider at the value the dialog opened
		// with.
		if (value >= 0) {
			((SeekBar) dialog.findViewById(R.id.seekbar1)).setProgress(value);
		}
		dialog.findViewById(button).performClick();
		Screens.idle();
	}
	
	@Test
	public void pickedWallpaperPaintsAndIsStoredForTheHomeScreen() throws Exception {
		MainActivity home = Screens.start(MainActivity.class);
		File png = Screens.png(folder);
		home.findViewById(R.id.imageview261).performClick();
		ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
		// The result carries a file Uri, so its path is what ends up stored as the wallpaper.
		assertEquals(home.REQ_CD_BB, picker.requestCode);
		shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
		assertEquals(png.getPath(), Screens.prefs("same").getString("wallpaper", ""));
		assertTrue(home.findViewById(R.id.linear1).getBackground() instanceof BitmapDrawable);
		assertEquals(View.GONE, home.findViewById(R.id.linear621).getVisibility());
	}
}
