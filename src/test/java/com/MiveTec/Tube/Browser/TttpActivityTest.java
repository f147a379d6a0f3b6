/*
 * Checks TttpActivity, a screen of up to eight WebViews, when it is opened from the home screen's
 * popup menu and when it is opened from TrtActivity's buttons. Counting the WebViews that are
 * shown tells how many panes the screen laid out. From home the address field is shown and a
 * search loads the Google query into every shown view. From TrtActivity each view loads the stored
 * url. In "hvb" mode a timer reloads the views until back closes the screen.
 */
package com.MiveTec.Tube.Browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TttpActivityTest {
	
	/**
	 * isShown is true only when the view and every ancestor are visible, so the hidden panes drop
	 * out of shown.
	 */
	private static final int[] VIEWS = {R.id.webview1, R.id.webview2, R.id.webview3, R.id.webview4, R.id.webview5, R.id.webview6, R.id.webview7, R.id.webview8};
	
	private static List<WebView> shown(TttpActivity screen) {
		List<WebView> shown = new ArrayList<>();
		for (int id : VIEWS) {
			WebView view = screen.findViewById(id);
			if (view.isShown()) {
				shown.add(view);
			}
		}
		return shown;
	}
	
	/**
	 * Stores the mode before TrtActivity starts and fills its url and time fields; the caller then
	 * picks which button to click.
	 */
	private static TrtActivity multipleTab(String pal, String url, String time) {
		Screens.prefs("copy").edit().putString("pal", pal).commit();
		TrtActivity tab = Screens.start(TrtActivity.class);
		((EditText) tab.findViewById(R.id.search)).setText(url);
		((EditText) tab.findViewById(R.id.edittext1)).setText(time);
		return tab;
	}
	
	@Test
	public void homeMenuOpensTwoFourOrEightViewsThatSearchFromTheAddressField() {
		MainActivity home = Screens.start(MainActivity.class);
		String[] items = {"2 multiple Tube", "4 multiple Tube", "8 multiple Tube"};
		for (int i = 0; i < 3; i++) {
			home.findViewById(R.id.linear2).performClick();
			Screens.pick(items[i]);
			TttpActivity tubes = Screens.next(home, TttpActivity.class);
			// 2 << i gives 2, 4 and 8 for i = 0, 1 and 2, matching the order of items.
			assertEquals(2 << i, shown(tubes).size());
			EditText address = tubes.findViewById(R.id.edittext1);
			assertTrue(address.isShown());
			address.setText("cats");
			address.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
			for (WebView view : shown(tubes)) {
				assertEquals("https://www.google.com/search?q=cats", shadowOf(view).getLastLoadedUrl());
			}
		}
	}
	
	@Test
	public void multipleTabLoadsItsUrlInEveryViewWithoutAddressField() {
		// linear6 is the middle button, which is expected to give four views; linear5 on the
		// opened screen must be gone.
		TrtActivity tab = multipleTab("", "https://page.example/", "");
		tab.findViewById(R.id.linear6).performClick();
		TttpActivity tubes = Screens.next(tab, TttpActivity.class);
		assertEquals(4, shown(tubes).size());
		for (WebView view : shown(tubes)) {
			assertEquals("https://page.example/", shadowOf(view).getLastLoadedUrl());
		}
		assertEquals(View.GONE, tubes.findViewById(R.id.linear5).getVisibility());
	}
	
	@Test
	public void timerReloadsTheShownViewsUntilBackClosesTheScreen() throws Exception {
		TrtActivity tab = multipleTab("hvb", "https://page.example/", "1");
		tab.findViewById(R.id.linear5).performClick();
		// Built with a controller instead of Screens.next so the test can later drive pause, stop
		// and destroy.
		ActivityController<TttpActivity> controller = Robolectric.buildActivity(TttpActivity.class, shadowOf(tab).getNextStartedActivity()).setup();
		WebView first = controller.get().findViewById(R.id.webview1);
		assertEquals(0, shadowOf(first).getReloadInvocations());
		// With a time of "1", a 1300 ms wait must produce at least one reload, and the same count
		// on webview1 and webview2.
		Screens.waitFor(1300);
		assertTrue(shadowOf(first).getReloadInvocations() > 0);
		assertEquals(shadowOf(first).getReloadInvocations(), shadowOf((WebView) controller.get().findViewById(R.id.webview2)).getReloadInvocations());
		controller.get().onBackPressed();
		assertTrue(controller.get().isFinishing());
		assertTrue(shadowOf(first).wasClearCacheCalled());
		controller.pause().stop().destroy();
		Screens.idle();
		// Once back has cleared the cache and the screen is destroyed, another 1300 ms wait must
		// add no reloads.
		int reloads = shadowOf(first).getReloadInvocations();
		Screens.waitFor(1300);
		assertEquals(reloads, shadowOf(first).getReloadInvocations());
	}
}
