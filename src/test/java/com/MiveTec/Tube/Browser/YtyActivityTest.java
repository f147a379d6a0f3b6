/*
 * Tests YtyActivity, a split screen of two panes. The first pane uses the field search and
 * webview13, the second uses search1 and webview14, and each has its own engine, menu, reload and
 * voice buttons. The engine of the first pane is kept under "kolkata" and "nabapally" in the "nn"
 * store, and that of the second in "ug". The active pane shows in switch10 and switch9 and in the
 * "KIDS" and "KIDS TOYS" values in "nn". ChooserResult stands in for FileChooserParams.parseResult
 * so picker results turn into Uri arrays. Each test assigns screen first, since every private
 * helper reads it.
 */
package com.MiveTec.Tube.Browser;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = YtyActivityTest.ChooserResult.class)
public class YtyActivityTest {
	
	/**
	 * Default engine prefix: a plain-text search is expected to load this followed by the
	 * percent-encoded text.
	 */
	private static final String GOOGLE = "https://www.google.com/search?q=";
	
	/**
	 * Reassigned by each test; field, web, icon, search, assertActive and assertClosed all read
	 * it.
	 */
	private YtyActivity screen;
	
	@Test
	public void firstStartStoresGoogleForBothPanesAndLaterStartsRestoreTheStoredEngineIcons() {
		// The first start finds both stores empty and writes "Google" and its prefix into each.
		screen = Screens.start(YtyActivity.class);
		for (String store : new String[] {"nn", "ug"}) {
			assertEquals("Google", Screens.prefs(store).getString("kolkata", ""));
			assertEquals(GOOGLE, Screens.prefs(store).getString("nabapally", ""));
		}
		Screens.prefs("nn").edit().putString("kolkata", "Bing").commit();
		Screens.prefs("ug").edit().putString("kolkata", "Yandex").commit();
		// A later start shows the stored engines: Bing gives vvv_2 on imageview196 and Yandex
		// gives gfff_1 on imageview153. The stored names are left as they are.
		screen = Screens.start(YtyActivity.class);
		assertEquals(R.drawable.vvv_2, icon(R.id.imageview196));
		assertEquals(R.drawable.gfff_1, icon(R.id.imageview153));
		assertEquals("Bing", Screens.prefs("nn").getString("kolkata", ""));
	}
	
	@Test
	public void keyboardSearchLoadsAddressesAsTheyAreAndTextWithThePaneEngineAndMakesThatPaneActive() {
		screen = Screens.start(YtyActivity.class);
		field(R.id.search1).setText("https://example.org/a");
		field(R.id.search).setText("fish & chips");
		// Text that already has a scheme (https here, ftp below) loads unchanged, and searching a
		// pane makes that pane the active one.
		search(R.id.search1);
		assertEquals("https://example.org/a", web(R.id.webview14).getLastLoadedUrl());
		assertActive(false);
		search(R.id.search);
		// Spaces become %20, not "+", and "&" becomes %26.
		assertEquals(GOOGLE + "fish%20%26%20chips", web(R.id.webview13).getLastLoadedUrl());
		assertActive(true);
		field(R.id.search).setText("ftp://example.org/b");
		field(R.id.search1).setText("1+1=2");
		search(R.id.search);
		assertEquals("ftp://example.org/b", web(R.id.webview13).getLastLoadedUrl());
		assertActive(true);
		search(R.id.search1);
		// "1+1=2" is encoded as 1%2B1%3D2, so "+" and "=" are escaped too.
		assertEquals(GOOGLE + "1%2B1%3D2", web(R.id.webview14).getLastLoadedUrl());
		assertActive(false);
	}
	
	@Test
	public void engineMenuOfEachPaneStoresTheChosenEngineAndTheNextSearchUsesIt() {
		screen = Screens.start(YtyActivity.class);
		// Each name is both the menu title to pick and the value expected under "kolkata"; the
		// second column is the prefix put before the query.
		String[][] engines = {
			{"Bing", "http://www.bing.com/search?q="},
			{"Yahoo", "https://search.yahoo.com/search?ei=UTF-8&p="},
			{"YouTube", "https://m.youtube.com/results?search_query="},
			{"DuckDuckGo", "https://duckduckgo.com/?q="},
			{"Yandex", "https://yandex.com.tr/search/touch/?text="},
			{"Google", GOOGLE}};
		// Icons in the same order as engines: Bing vvv_2, Yahoo vvv_4, YouTube vvv_1, DuckDuckGo
		// gfff_2, Yandex gfff_1, Google vvv_3.
		int[] icons = {R.drawable.vvv_2, R.drawable.vvv_4, R.drawable.vvv_1, R.drawable.gfff_2, R.drawable.gfff_1, R.drawable.vvv_3};
		// For each pane: engine button, search field, WebView.
		int[][] panes = {{R.id.imageview196, R.id.search, R.id.webview13}, {R.id.imageview153, R.id.search1, R.id.webview14}};
		for (int p = 0; p < 2; p++) {
			for (int e = 0; e < engines.length; e++) {
				screen.findViewById(panes[p][0]).performClick();
				Screens.pick(engines[e][0]);
				assertEquals(engines[e][0], Screens.prefs(p == 0 ? "nn" : "ug").getString("kolkata", ""));
				assertEquals(icons[e], icon(panes[p][0]));
				field(panes[p][1]).setText("q" + e);
				search(panes[p][1]);
				assertEquals(engines[e][1] + "q" + e, web(panes[p][2]).getLastLoadedUrl());
			}
		}
	}
	
	@Test
	public void reloadAsksToSearchFirstBeforeAnythingLoadedAndReloadsALoadedPage() {
		screen = Screens.start(YtyActivity.class);
		int[][] panes = {{R.id.imageview136, R.id.search, R.id.webview13}, {R.id.imageview192, R.id.search1, R.id.webview14}};
		for (int[] pane : panes) {
			((WebView) screen.findViewById(pane[2])).loadUrl("");
			screen.findViewById(pane[0]).performClick();
			assertEquals("Search First ", ShadowToast.getTextOfLatestToast());
			assertEquals(0, web(pane[2]).getReloadInvocations());
			field(pane[1]).setText("news");
			search(pane[1]);
			screen.findViewById(pane[0]).performClick();
			// After a search one tap reloads exactly once.
			assertEquals(1, web(pane[2]).getReloadInvocations());
		}
	}
	
	@Test
	public void firstPaneMenuActsOnTheFirstPane() {
		paneMenu(R.id.imageview194, R.id.search, R.id.webview13, R.id.linear1, R.id.linear2, R.id.imageview194);
	}
	
	@Test
	public void secondPaneMenuActsOnTheSecondPane() {
		paneMenu(R.id.imageview195, R.id.search1, R.id.webview14, R.id.linear2, R.id.linear1, R.id.imageview197);
	}
	
	/**
	 * own is the pane's container and other is the opposite one; eye is the button that shows a
	 * hidden pane again. The two callers pass mirrored ids.
	 */
	private void paneMenu(int menu, int field, int webId, int own, int other, int eye) {
		screen = Screens.start(YtyActivity.class);
		WebView webView = screen.findViewById(webId);
		field(field).setText("https://example.org/one");
		search(field);
		screen.findViewById(menu).performClick();
		// Screens installs a WebView shadow whose title is "" here, and Copy Title is expected to
		// copy the loaded URL.
		Screens.pick("Copy Title");
		assertEquals("https://example.org/one", Screens.clip());
		assertEquals("Copy To Clipboard ", ShadowToast.getTextOfLatestToast());
		field(field).setText("https://example.org/two");
		search(field);
		screen.findViewById(menu).performClick();
		Screens.pick("Copy Url");
		assertEquals("https://example.org/two", Screens.clip());
		
		// With no forward history Forward only toasts. After two pushed entries and a goBack it
		// calls goForward once.
		screen.findViewById(menu).performClick();
		Screens.pick("Forward");
		assertEquals("Forward Not Available ", ShadowToast.getTextOfLatestToast());
		shadowOf(webView).pushEntryToHistory("https://example.org/one");
		shadowOf(webView).pushEntryToHistory("https://example.org/two");
		webView.goBack();
		screen.findViewById(menu).performClick();
		Screens.pick("Forward");
		assertEquals(1, shadowOf(webView).getGoForwardInvocations());
		
		// Desktop Mode switches the user agent to one containing "Windows NT" and back to one
		// containing "Mobile", reloading each time. That gives two reloads, because the searches
		// add none.
		screen.findViewById(menu).performClick();
		Screens.pick("Desktop Mode");
		assertTrue(webView.getSettings().getUserAgentString().contains("Windows NT"));
		screen.findViewById(menu).performClick();
		Screens.pick("Desktop Mode");
		assertTrue(webView.getSettings().getUserAgentString().contains("Mobile"));
		assertEquals(2, shadowOf(webView).getReloadInvocations());
		
		screen.findViewById(menu).performClick();
		Screens.pick("Night Mode");
		// Night Mode puts the view on a hardware layer; picking it again leaves another layer
		// type.
		assertEquals(View.LAYER_TYPE_HARDWARE, webView.getLayerType());
		screen.findViewById(menu).performClick();
		Screens.pick("Night Mode");
		assertNotEquals(View.LAYER_TYPE_HARDWARE, webView.getLayerType());
		
		// PrintSpy.job is static and survives between tests, so it is reset first. The job name is
		// "My_webpage" followed by the loaded URL.
		Screens.PrintSpy.job = null;
		screen.findViewById(menu).performClick();
		Screens.pick("Print");
		assertEquals("My_webpagehttps://example.org/two", Screens.PrintSpy.job);
		
		screen.findViewById(menu).performClick();
		Screens.pick("Share Url");
		assertEquals("https://example.org/two", Screens.shared(screen));
		
		// Hide Tube hides own and gives other the full height minus 106. The eye restores both to
		// half the height minus 106: with a height of 800 that is 694, then 294 each. An odd
		// height rounds down.
		int full = SketchwareUtil.getDisplayHeightPixels(screen);
		screen.findViewById(menu).performClick();
		Screens.pick("Hide Tube");
		assertEquals(View.GONE, screen.findViewById(own).getVisibility());
		assertEquals(full - 106, screen.findViewById(other).getLayoutParams().height);
		screen.findViewById(eye).performClick();
		assertEquals(View.VISIBLE, screen.findViewById(own).getVisibility());
		assertEquals(full / 2 - 106, screen.findViewById(own).getLayoutParams().height);
		assertEquals(full / 2 - 106, screen.findViewById(other).getLayoutParams().height);
	}
	
	@Test
	public void backWalksTheActivePaneWhileItHasHistoryThenClearsTheMarkerThenClosesBothPanes() {
		screen = Screens.start(YtyActivity.class);
		String[] markers = {"KIDS", "KIDS TOYS"};
		int[][] ids = {{R.id.search, R.id.webview13}, {R.id.search1, R.id.webview14}};
		for (int p = 0; p < 2; p++) {
			field(ids[p][0]).setText("https://example.org/");
			search(ids[p][0]);
			// the pane's client empties the field when the page finishes
			web(ids[p][1]).getWebViewClient().onPageFinished(screen.findViewById(ids[p][1]), "https://example.org/");
			web(ids[p][1]).setCanGoBack(true);
			screen.onBackPressed();
			assertEquals(1, web(ids[p][1]).getGoBackInvocations());
			assertEquals("Yes", Screens.prefs("nn").getString(markers[p], ""));
			web(ids[p][1]).setCanGoBack(false);
			screen.onBackPressed();
			assertEquals(1, web(ids[p][1]).getGoBackInvocations());
			assertEquals("", Screens.prefs("nn").getString(markers[p], ""));
			assertFalse(screen.isFinishing());
		}
		// Both markers are now "", so this back clears both caches and finishes.
		screen.onBackPressed();
		assertClosed();
		screen = Screens.start(YtyActivity.class);
		field(R.id.search).setText("x");
		// imageview15 also closes the screen, even with text in a field.
		screen.findViewById(R.id.imageview15).performClick();
		assertClosed();
	}
	
	@Test
	public void specialLinksAreNotLoadedButOfferedInTheBottomSheet() {
		screen = Screens.start(YtyActivity.class);
		// The links alternate between the two panes by index parity; each one must be refused by
		// the client and shown in the sheet's t2.
		String[] links = {"tel:123", "mailto:a@example.org", "sms:123", "whatsapp://send?text=hi",
			"market://details?id=a.b", "https://t.me/name", "intent://scan/#Intent;scheme=zxing;end"};
		for (int i = 0; i < links.length; i++) {
			int webId = i % 2 == 0 ? R.id.webview13 : R.id.webview14;
			WebView webView = screen.findViewById(webId);
			assertTrue(links[i], web(webId).getWebViewClient().shouldOverrideUrlLoading(webView, links[i]));
			Screens.idle();
			assertNull(web(webId).getLastLoadedUrl());
			Dialog sheet = ShadowDialog.getLatestDialog();
			assertTrue(sheet.isShowing());
			assertEquals(links[i], ((TextView) sheet.findViewById(R.id.t2)).getText().toString());
			// sms links use b2, which only closes the sheet. Every other link uses b1, which
			// starts ACTION_VIEW with the link.
			sheet.findViewById(links[i].startsWith("sms") ? R.id.b2 : R.id.b1).performClick();
			Screens.idle();
			assertFalse(sheet.isShowing());
			Intent open = shadowOf(screen).getNextStartedActivity();
			if (links[i].startsWith("sms")) {
				assertNull(open);
			} else {
				assertEquals(Intent.ACTION_VIEW, open.getAction());
				assertEquals(links[i].replaceFirst("intent", "https"), open.getDataString());
			}
		}
		// An ordinary https link is not overridden and loads as usual.
		assertFalse(web(R.id.webview13).getWebViewClient().shouldOverrideUrlLoading(screen.findViewById(R.id.webview13), "https://example.org/"));
		// no installed app opens the link: the sheet only closes
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// With activity checking on, starting an intent nothing resolves throws
		// ActivityNotFoundException, so this passes only if the click still closes the sheet
		// without failing.
		web(R.id.webview14).getWebViewClient().shouldOverrideUrlLoading(screen.findViewById(R.id.webview14), "tel:123");
		Dialog sheet = ShadowDialog.getLatestDialog();
		sheet.findViewById(R.id.b1).performClick();
		assertFalse(sheet.isShowing());
	}
	
	@Test
	public void voiceResultFillsTheChosenPaneAndSearches() {
		screen = Screens.start(YtyActivity.class);
		int[][] panes = {{R.id.imageview198, R.id.search, R.id.webview13}, {R.id.imageview199, R.id.search1, R.id.webview14}};
		for (int[] pane : panes) {
			// Each voice button starts a speech recognizer.
			screen.findViewById(pane[0]).performClick();
			Intent recognizer = shadowOf(screen).getNextStartedActivity();
			assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognizer.getAction());
			Intent data = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("red fox")));
			// The result goes back as if it came from that recognizer. The first result fills the
			// pane's field and is searched with the default Google prefix.
			shadowOf(screen).receiveResult(recognizer, Activity.RESULT_OK, data);
			assertEquals("red fox", field(pane[1]).getText().toString());
			assertEquals(GOOGLE + "red%20fox", web(pane[2]).getLastLoadedUrl());
		}
	}
	
	@Test
	public void pageFileChooserStartsThePickerAndHandsThePickedFileToThePage() {
		screen = Screens.start(YtyActivity.class);
		WebView webView = screen.findViewById(R.id.webview14);
		WebChromeClient client = web(R.id.webview14).getWebChromeClient();
		// Arrays let the lambdas record results, since they can capture only effectively final
		// locals; slot n belongs to call n.
		Uri[][] answers = new Uri[2][];
		boolean[] answered = new boolean[2];
		for (int i = 0; i < 2; i++) {
			final int n = i;
			ValueCallback<Uri[]> callback = value -> {
				answers[n] = value;
				answered[n] = true;
			};
			assertTrue(client.onShowFileChooser(webView, callback, new Params()));
		}
		// By the time the second request arrives, the first callback has been answered with null.
		assertTrue(answered[0]);
		assertNull(answers[0]);
		Intent picker = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
		Uri file = Uri.parse("content://files/1");
		// The picker's result reaches the second callback as a one-element array through
		// ChooserResult.
		shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(file));
		assertArrayEquals(new Uri[] {file}, answers[1]);
	}
	
	@Implements(WebChromeClient.FileChooserParams.class)
	public static class ChooserResult {
		@Implementation
		protected static Uri[] parseResult(int resultCode, Intent data) {
			return resultCode == Activity.RESULT_OK && data != null ? new Uri[] {data.getData()} : null;
		}
	}
	
	/**
	 * Minimal parameters for onShowFileChooser: open mode, any type and no capture. createIntent
	 * returns a GET_CONTENT intent for any type.
	 */
	private static class Params extends WebChromeClient.FileChooserParams {
		@Override public int getMode() { return MODE_OPEN; }
		@Override public String[] getAcceptTypes() { return new String[] {"*/*"}; }
		@Override public boolean isCaptureEnabled() { return false; }
		@Override public CharSequence getTitle() { return null; }
		@Override public String getFilenameHint() { return null; }
		@Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"); }
	}
	
	/**
	 * The first pane is active when switch10 is on, switch9 is off and "KIDS" is "Yes" with "KIDS
	 * TOYS" empty; the second pane is the reverse.
	 */
	private void assertActive(boolean first) {
		assertEquals(first, ((Switch) screen.findViewById(R.id.switch10)).isChecked());
		assertEquals(!first, ((Switch) screen.findViewById(R.id.switch9)).isChecked());
		assertEquals(first ? "Yes" : "", Screens.prefs("nn").getString("KIDS", ""));
		assertEquals(first ? "" : "Yes", Screens.prefs("nn").getString("KIDS TOYS", ""));
	}
	
	/**
	 * Closing clears the cache of both WebViews and finishes the screen.
	 */
	private void assertClosed() {
		assertTrue(web(R.id.webview13).wasClearCacheCalled());
		assertTrue(web(R.id.webview14).wasClearCacheCalled());
		assertTrue(screen.isFinishing());
	}
	
	/**
	 * Idles the main looper after the action so work the screen posts runs before the caller
	 * asserts.
	 */
	private void search(int id) {
		field(id).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		Screens.idle();
	}
	
	private EditText field(int id) {
		return screen.findViewById(id);
	}
	
	private ShadowWebView web(int id) {
		return shadowOf((WebView) screen.findViewById(id));
	}
	
	/**
	 * The resource id the ImageView's current drawable was created from, used to compare engine
	 * and reload icons.
	 */
	private int icon(int id) {
		return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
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
			// After onPageStarted the pane counts as loading. Tapping its reload button then gives
			// no reload, and the button shows ic_clear_white.
			client.onPageStarted(web, "https://page.example/", null);
			ImageView button = split.findViewById(pane[2]);
			button.performClick();
			assertEquals(0, shadowOf(web).getReloadInvocations());
			assertEquals(R.drawable.ic_clear_white, shadowOf(button.getDrawable()).getCreatedFromResId());
		}
	}
}
