/*
 * Robolectric tests that the home tiles open the right screens and that the browser menu leads to
 * the history and bookmarks list. The last test follows a bookmark tap back through "Days" in
 * "Home Set" to the browser's first web view.
 */
package com.MiveTec.Tube.Browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
	
	@Test
	public void homeShowsItsTilesAndFillsTheBannerContainer() {
		MainActivity home = Screens.start(MainActivity.class);
		assertEquals("Multiple Tube", ((TextView) home.findViewById(R.id.textview104)).getText().toString());
		assertEquals(View.VISIBLE, home.findViewById(R.id.linear5).getVisibility());
		// The banner container's first child is the Facebook ads AdView put there at start.
		assertTrue(((LinearLayout) home.findViewById(R.id.ad2)).getChildAt(0) instanceof AdView);
	}
	
	@Test
	public void tabTilesOpenMultipleTabWithTheTimeFieldOnlyInTimerMode() {
		MainActivity home = Screens.start(MainActivity.class);
		home.findViewById(R.id.linear3).performClick();
		// linear3 opens Multiple Tab without the time field (linear9); linear6 opens the same
		// screen with it shown.
		assertEquals(View.GONE, Screens.next(home, TrtActivity.class).findViewById(R.id.linear9).getVisibility());
		home.findViewById(R.id.linear6).performClick();
		assertEquals(View.VISIBLE, Screens.next(home, TrtActivity.class).findViewById(R.id.linear9).getVisibility());
	}
	
	@Test
	public void splitScreenTileOpensTwoPanes() {
		MainActivity home = Screens.start(MainActivity.class);
		// The split-screen tile opens a screen with both webview13 and webview14 visible.
		home.findViewById(R.id.linear4).performClick();
		YtyActivity split = Screens.next(home, YtyActivity.class);
		assertEquals(View.VISIBLE, split.findViewById(R.id.webview13).getVisibility());
		assertEquals(View.VISIBLE, split.findViewById(R.id.webview14).getVisibility());
	}
	
	@Test
	public void browserTileOpensTheBrowserWhoseMenuOpensHistoryAndBookmarks() {
		MainActivity home = Screens.start(MainActivity.class);
		home.findViewById(R.id.linear5).performClick();
		YuyActivity browser = Screens.next(home, YuyActivity.class);
		assertEquals(View.VISIBLE, browser.findViewById(R.id.linear2).getVisibility());
		EditText search = browser.findViewById(R.id.search);
		search.setText("https://page.example/");
		// A page is loaded first; the menu then opens the list screen in history mode, then in
		// bookmark mode, where only listview2 is shown.
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		browser.findViewById(R.id.imageview194).performClick();
		Screens.pick("History");
		BoolActivity history = Screens.next(browser, BoolActivity.class);
		assertEquals("HISTORY PAGE ", ((TextView) history.findViewById(R.id.textview2)).getText().toString());
		browser.findViewById(R.id.imageview194).performClick();
		Screens.pick("Bookmark");
		BoolActivity bookmarks = Screens.next(browser, BoolActivity.class);
		assertEquals(View.VISIBLE, bookmarks.findViewById(R.id.listview2).getVisibility());
		assertEquals(View.GONE, bookmarks.findViewById(R.id.listview1).getVisibility());
	}
	
	@Test
	public void tappedBookmarkOpensItsUrlInTheBrowser() {
		Screens.prefs("Home Set").edit().putString("Daya", "[{\"note\":\"Site \",\"title\":\"https://site.example/\",\"image\":\"iMovie\",\"titles\":\"\"}]").commit();
		Screens.prefs("ews").edit().putString("icons", "ch").commit();
		// The controller is kept so that the browser can be paused and resumed after the list
		// screen closes.
		ActivityController<YuyActivity> controller = Screens.controller(YuyActivity.class);
		YuyActivity browser = controller.get();
		EditText search = browser.findViewById(R.id.search);
		search.setText("https://page.example/");
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		browser.findViewById(R.id.imageview194).performClick();
		Screens.pick("Bookmark");
		BoolActivity bookmarks = Screens.next(browser, BoolActivity.class);
		ListView list = bookmarks.findViewById(R.id.listview2);
		// Tapping the row's linear5 stores the bookmark URL under "Days" and finishes the list
		// screen.
		list.getAdapter().getView(0, null, list).findViewById(R.id.linear5).performClick();
		assertEquals("https://site.example/", Screens.prefs("Home Set").getString("Days", ""));
		assertTrue(bookmarks.isFinishing());
		// Resuming the browser is what makes it read "Days" and load that URL into webview13.
		controller.pause().resume();
		assertEquals("https://site.example/", shadowOf((WebView) browser.findViewById(R.id.webview13)).getLastLoadedUrl());
	}
}
