package com.MiveTec.Tube.Browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MendsTest {
	
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	@Test
	public void pickedWallpaperPaintsAndIsStoredForTheHomeScreen() throws Exception {
		MainActivity home = Screens.start(MainActivity.class);
		File png = Screens.png(folder);
		home.findViewById(R.id.imageview261).performClick();
		ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
		assertEquals(home.REQ_CD_BB, picker.requestCode);
		shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
		assertEquals(png.getPath(), Screens.prefs("same").getString("wallpaper", ""));
		assertTrue(home.findViewById(R.id.linear1).getBackground() instanceof BitmapDrawable);
		assertEquals(View.GONE, home.findViewById(R.id.linear621).getVisibility());
	}
	
	@Test
	public void splitScreenReloadButtonsStopAPaneWhileItLoads() {
		YtyActivity split = Screens.start(YtyActivity.class);
		int[][] panes = {{R.id.search, R.id.webview13, R.id.imageview136}, {R.id.search1, R.id.webview14, R.id.imageview192}};
		for (int[] pane : panes) {
			EditText search = split.findViewById(pane[0]);
			WebView web = split.findViewById(pane[1]);
			search.setText("https://page.example/");
			search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
			WebViewClient client = shadowOf(web).getWebViewClient();
			client.onPageStarted(web, "https://page.example/", null);
			ImageView button = split.findViewById(pane[2]);
			button.performClick();
			assertEquals(0, shadowOf(web).getReloadInvocations());
			assertEquals(R.drawable.ic_clear_white, shadowOf(button.getDrawable()).getCreatedFromResId());
		}
	}
	
	@Test
	public void tappedBookmarkOpensItsUrlInTheBrowser() {
		Screens.prefs("Home Set").edit().putString("Daya", "[{\"note\":\"Site \",\"title\":\"https://site.example/\",\"image\":\"iMovie\",\"titles\":\"\"}]").commit();
		Screens.prefs("ews").edit().putString("icons", "ch").commit();
		ActivityController<YuyActivity> controller = Screens.controller(YuyActivity.class);
		YuyActivity browser = controller.get();
		EditText search = browser.findViewById(R.id.search);
		search.setText("https://page.example/");
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		browser.findViewById(R.id.imageview194).performClick();
		Screens.pick("Bookmark");
		BoolActivity bookmarks = Screens.next(browser, BoolActivity.class);
		ListView list = bookmarks.findViewById(R.id.listview2);
		list.getAdapter().getView(0, null, list).findViewById(R.id.linear5).performClick();
		assertEquals("https://site.example/", Screens.prefs("Home Set").getString("Days", ""));
		assertTrue(bookmarks.isFinishing());
		controller.pause().resume();
		assertEquals("https://site.example/", shadowOf((WebView) browser.findViewById(R.id.webview13)).getLastLoadedUrl());
	}
}
