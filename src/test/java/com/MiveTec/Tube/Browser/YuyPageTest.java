/*
 * Tests how YuyActivity handles pages under Robolectric: the address panel, toolbar buttons, the
 * lock and offline states, WebView context menus, downloads, link interception, restart and back.
 * Each test calls start() to build the screen and keep its WebView and WebViewClient. It then
 * drives pages with load(), which wraps loadUrl with the client's onPageStarted and
 * onPageFinished. longPress() fakes a hit-test result and runs the context-menu item with the
 * given title. openedFromSheet() follows a special link to its sheet and returns the intent that
 * the sheet's open button starts, and LinkWebView supplies the focused link's href.
 */
package com.MiveTec.Tube.Browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Message;
import android.speech.RecognizerIntent;
import android.view.ContextMenu;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.internal.view.menu.ContextMenuBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * LinkWebView replaces the WebView shadow for every test in the class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = YuyPageTest.LinkWebView.class)
public class YuyPageTest {
	
	/**
	 * An https page, so the lock shows closed.
	 */
	private static final String PAGE = "https://a.test/page";
	private static final String IMAGE = "https://a.test/cat.png";
	/**
	 * The href that the shadow returns for an image inside a link.
	 */
	private static final String HREF = "https://a.test/gallery";
	
	/** Gives the focused link's href, as a real WebView does for an image in a link. */
	@Implements(WebView.class)
	public static class LinkWebView extends Screens.DeviceWebView {
		@Implementation
		protected void requestFocusNodeHref(Message message) {
			// Only the url key is set, and the title and src keys stay absent.
			message.getData().putString("url", HREF);
		}
	}
	
	/**
	 * Reassigned by each start(), so a test that starts twice sees the newest screen.
	 */
	private YuyActivity activity;
	private WebView web;
	private WebViewClient client;
	
	@Before
	public void noSeededTiles() {
		// seeded tiles would fetch their favicons from an outside server
		Screens.prefs("ews").edit().putString("icons", "ch").commit();
	}
	
	@Test
	public void addressPanelShowsThePageAndSharesCopiesAndEditsIt() {
		// no host: the panel would fetch a favicon for one
		String page = "file:///sdcard/page.html";
		start();
		load(page);
		// R.id.ab opens the address panel linear29. Since the shadow's title equals the URL, both
		// the title and URL fields show the page.
		activity.findViewById(R.id.ab).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.linear29).getVisibility());
		assertEquals(page, text(R.id.titles));
		assertEquals(page, text(R.id.url1p));
		// The title and URL coincide here, so both share picks yield the page.
		activity.findViewById(R.id.imageview154).performClick();
		Screens.pick("Share Title");
		assertEquals(page, Screens.shared(activity));
		Screens.pick("Share Url");
		assertEquals(page, Screens.shared(activity));
		activity.findViewById(R.id.imageview155).performClick();
		Screens.pick("Copy Title");
		assertEquals(page, Screens.clip());
		((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).clearPrimaryClip();
		Screens.pick("Copy Url");
		assertEquals(page, Screens.clip());
		// imageview4 puts the URL into the search box for editing.
		activity.findViewById(R.id.imageview4).performClick();
		assertEquals(page, text(R.id.search));
	}
	
	@Test
	public void pasteClearAndVoiceSubmitButtonsFollowTheSearchText() {
		start();
		ImageView paste = activity.findViewById(R.id.imageview2);
		ImageView voice = activity.findViewById(R.id.imageview266);
		paste.performClick();
		// An empty clipboard toasts. A clip holding only a content URI has no text, so it raises a
		// second toast and leaves the search empty.
		assertEquals("Clipboard is empty!", ShadowToast.getTextOfLatestToast());
		((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newRawUri("", Uri.parse("content://media/1")));
		paste.performClick();
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals("", text(R.id.search));
		((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "cats"));
		paste.performClick();
		assertEquals("cats", text(R.id.search));
		// Once text is present, paste becomes clear and voice becomes submit. After clearing, both
		// icons revert and voice starts speech recognition.
		assertEquals(R.drawable.ic_clear_white, icon(paste));
		assertEquals(R.drawable.ic_search_black, icon(voice));
		voice.performClick();
		// A plain word is searched with the default Google prefix.
		assertEquals("https://www.google.com/search?q=cats", shadowOf(web).getLastLoadedUrl());
		paste.performClick();
		assertEquals("", text(R.id.search));
		assertEquals(R.drawable.ic_content_paste_black, icon(paste));
		assertEquals(R.drawable.ic_keyboard_voice_black, icon(voice));
		voice.performClick();
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, shadowOf(activity).getNextStartedActivity().getAction());
	}
	
	@Test
	public void reloadButtonStopsWhileLoadingAndReloadsAfter() {
		start();
		ImageView reload = activity.findViewById(R.id.imageview136);
		reload.performClick();
		// Before any page is loaded, reload only toasts.
		assertEquals("Search First ", ShadowToast.getTextOfLatestToast());
		web.loadUrl(PAGE);
		client.onPageStarted(web, PAGE, null);
		// Between start and finish the button stops the load instead of reloading, so the count
		// stays 0. After finish it reloads and shows the refresh icon.
		reload.performClick();
		assertEquals(0, shadowOf(web).getReloadInvocations());
		client.onPageFinished(web, PAGE);
		reload.performClick();
		assertEquals(1, shadowOf(web).getReloadInvocations());
		assertEquals(R.drawable.ic_refresh_white, icon(reload));
	}
	
	@Test
	public void homeButtonSwapsTilesAndPage() {
		start();
		View home = activity.findViewById(R.id.imageview184);
		View tiles = activity.findViewById(R.id.linear2);
		View page = activity.findViewById(R.id.linear1);
		home.performClick();
		// Before a page is loaded, home only toasts. After that, each press swaps tiles linear2
		// and page linear1.
		assertEquals("Search First ", ShadowToast.getTextOfLatestToast());
		load(PAGE);
		home.performClick();
		assertEquals(View.VISIBLE, tiles.getVisibility());
		assertEquals(View.GONE, page.getVisibility());
		home.performClick();
		assertEquals(View.GONE, tiles.getVisibility());
		assertEquals(View.VISIBLE, page.getVisibility());
	}
	
	@Test
	public void lockIconClosesForHttpsAndOpensForHttp() {
		start();
		ImageView lock = activity.findViewById(R.id.mage);
		load(PAGE);
		// An https page shows the closed lock, and loading an http page swaps in the open lock.
		assertEquals(View.VISIBLE, lock.getVisibility());
		assertEquals(R.drawable.ic_lock_outline_black, icon(lock));
		load("http://a.test/page");
		assertEquals(R.drawable.icon_lock_open_round, icon(lock));
	}
	
	@Test
	public void offlinePanelReplacesThePageWithoutNetworkOrWhenThePageIsNotAvailable() {
		start();
		View offline = activity.findViewById(R.id.lin);
		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		// A null active network counts as offline: even on a load the page hides and the offline
		// panel lin shows. Restoring the saved network info brings the page back.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		load(PAGE);
		assertEquals(View.GONE, web.getVisibility());
		assertEquals(View.VISIBLE, offline.getVisibility());
		shadowOf(connectivity).setActiveNetworkInfo(network);
		load(PAGE);
		assertEquals(View.VISIBLE, web.getVisibility());
		assertEquals(View.GONE, offline.getVisibility());
		// ShadowWebView's title is the last loaded address
		load("Web page not available");
		assertEquals(View.GONE, web.getVisibility());
		assertEquals(View.VISIBLE, offline.getVisibility());
	}
	
	@Test
	public void imageMenusSaveCopyAndShareTheImageOrItsLink() {
		start();
		DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
		// Titles must match exactly, hence "SAVE IMAGE" here and "Save Image" for the anchor menu.
		// The two saves queue requests 0 and 1 in the DownloadManager shadow.
		longPress(WebView.HitTestResult.IMAGE_TYPE, IMAGE, "SAVE IMAGE");
		assertEquals(Uri.parse(IMAGE), shadowOf(shadowOf(downloads).getRequest(0)).getUri());
		longPress(WebView.HitTestResult.IMAGE_TYPE, IMAGE, "Copy Image Url");
		assertEquals(IMAGE, Screens.clip());
		longPress(WebView.HitTestResult.IMAGE_TYPE, IMAGE, "Share Image Url");
		assertEquals(IMAGE, Screens.shared(activity));
		longPress(WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE, IMAGE, "Save Image");
		assertEquals(Uri.parse(IMAGE), shadowOf(shadowOf(downloads).getRequest(1)).getUri());
		// For an image inside a link, Copy and Share use the href from requestFocusNodeHref, not
		// the image URL.
		longPress(WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE, IMAGE, "Copy");
		assertEquals(HREF, Screens.clip());
		longPress(WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE, IMAGE, "Share");
		assertEquals(HREF, Screens.shared(activity));
	}
	
	@Test
	public void phoneAndEmailMenusCopyDialMailAndShare() {
		start();
		longPress(WebView.HitTestResult.PHONE_TYPE, "5551234", "Copy Number");
		assertEquals("5551234", Screens.clip());
		longPress(WebView.HitTestResult.PHONE_TYPE, "5551234", "Open Number");
		Intent dial = shadowOf(activity).getNextStartedActivity();
		// Open Number dials with a tel: URI, while Open Email Box views a mailto: URI.
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:5551234", dial.getDataString());
		longPress(WebView.HitTestResult.PHONE_TYPE, "5551234", "Share");
		assertEquals("5551234", Screens.shared(activity));
		longPress(WebView.HitTestResult.EMAIL_TYPE, "me@a.test", "Copy Email");
		assertEquals("me@a.test", Screens.clip());
		longPress(WebView.HitTestResult.EMAIL_TYPE, "me@a.test", "Open Email Box");
		Intent mail = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, mail.getAction());
		assertEquals("mailto:me@a.test", mail.getDataString());
		longPress(WebView.HitTestResult.EMAIL_TYPE, "me@a.test", "Share");
		assertEquals("me@a.test", Screens.shared(activity));
	}
	
	@Test
	public void linkMenuCopiesAndSharesOnlyWebAddresses() {
		start();
		longPress(WebView.HitTestResult.SRC_ANCHOR_TYPE, PAGE, "Copy");
		assertEquals(PAGE, Screens.clip());
		longPress(WebView.HitTestResult.SRC_ANCHOR_TYPE, PAGE, "Share");
		assertEquals(PAGE, Screens.shared(activity));
		// A javascript: link is not a web address. Share starts nothing, and Copy leaves the
		// earlier clip (PAGE) and toasts instead.
		longPress(WebView.HitTestResult.SRC_ANCHOR_TYPE, "javascript:void(0)", "Share");
		assertNull(shadowOf(activity).getNextStartedActivity());
		longPress(WebView.HitTestResult.SRC_ANCHOR_TYPE, "javascript:void(0)", "Copy");
		assertEquals(PAGE, Screens.clip());
		assertEquals("Something Went Wrong", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void pageDownloadIsQueuedUnderItsGuessedFileName() {
		start();
		DownloadListener listener = shadowOf(web).getDownloadListener();
		// The title comes from the Content-Disposition file name, not from the URL path, and the
		// request keeps the original URL.
		listener.onDownloadStart("https://a.test/get?id=7", "UA", "attachment; filename=\"report.pdf\"", "application/pdf", 10);
		DownloadManager.Request request = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(0);
		assertEquals("report.pdf", shadowOf(request).getTitle().toString());
		assertEquals(Uri.parse("https://a.test/get?id=7"), shadowOf(request).getUri());
		assertEquals("Downloading File", ShadowToast.getTextOfLatestToast());
		// DownloadManager accepts only http and https URIs, so a blob: URL ends in the failure
		// toast.
		listener.onDownloadStart("blob:https://a.test/7", "UA", "", "application/pdf", 10);
		assertEquals("Download Failed ", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void startReopensTheLastAddressOnlyWithNetwork() {
		// Databases in ews holds the address to reopen. A start loads it only while a network is
		// active.
		Screens.prefs("ews").edit().putString("Databases", PAGE).commit();
		start();
		assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);
		start();
		assertNull(shadowOf(web).getLastLoadedUrl());
	}
	
	@Test
	public void resumeLoadsAHandedBackAddressOnce() {
		// An address left under Days while the screen is paused is loaded on resume, and the key
		// is then set to empty. The next resume therefore loads nothing, and HREF stays the last
		// load.
		ActivityController<YuyActivity> controller = start();
		controller.pause();
		Screens.prefs("Home Set").edit().putString("Days", PAGE).commit();
		controller.resume();
		assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
		assertEquals("", Screens.prefs("Home Set").getString("Days", null));
		web.loadUrl(HREF);
		controller.pause().resume();
		assertEquals(HREF, shadowOf(web).getLastLoadedUrl());
	}
	
	@Test
	public void adServerRequestsGetAnEmptyResponse() throws Exception {
		start();
		// Ad hosts get a response whose stream is empty, so read returns -1 at once. Other URLs
		// return null, and the WebView fetches them itself.
		WebResourceResponse blocked = client.shouldInterceptRequest(web, "https://ad.doubleclick.net/ad.js");
		assertEquals(-1, blocked.getData().read());
		assertNull(client.shouldInterceptRequest(web, "https://a.test/app.js"));
	}
	
	@Test
	public void specialLinksOpenASheetThatOpensOrCloses() {
		start();
		// An ordinary https page is not intercepted.
		assertFalse(client.shouldOverrideUrlLoading(web, PAGE));
		// the page menu's History leaves BoolActivity in the intent that the sheet reuses
		load(PAGE);
		activity.findViewById(R.id.imageview194).performClick();
		Screens.pick("History");
		shadowOf(activity).getNextStartedActivity();
		Intent dial = openedFromSheet("tel:5551234");
		assertEquals("tel:5551234", dial.getDataString());
		// A null component shows that the reused intent's BoolActivity target was cleared before
		// starting.
		assertNull(dial.getComponent());
		Intent intent = openedFromSheet("intent://scan/#Intent;scheme=zxing;end");
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://scan/#Intent;scheme=zxing;end", intent.getDataString());
		// t.me links also open the sheet, and its b2 button only closes it, starting nothing.
		assertTrue(client.shouldOverrideUrlLoading(web, "https://t.me/news"));
		Dialog sheet = ShadowDialog.getLatestDialog();
		sheet.findViewById(R.id.b2).performClick();
		assertFalse(sheet.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
		// no installed app opens the link: the sheet only closes
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// With checkActivities on, an unresolved intent fails to start. openedFromSheet's own
		// checks still require the sheet to close with no error escaping.
		openedFromSheet("tel:5551234");
	}
	
	@Test
	public void backClosesTheSearchPanelThenWalksHistoryThenLeaves() {
		start();
		// Back first closes the open search panel and shows linear4 again.
		activity.findViewById(R.id.ab).performClick();
		activity.onBackPressed();
		assertEquals(View.GONE, activity.findViewById(R.id.linear29).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.linear4).getVisibility());
		load(PAGE);
		// With history, back calls goBack once and the screen stays. Without it, back clears the
		// cache, stores the URL under Databases and finishes.
		shadowOf(web).setCanGoBack(true);
		activity.onBackPressed();
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		assertFalse(activity.isFinishing());
		shadowOf(web).setCanGoBack(false);
		activity.onBackPressed();
		assertTrue(shadowOf(web).wasClearCacheCalled());
		assertEquals(PAGE, Screens.prefs("ews").getString("Databases", null));
		assertTrue(activity.isFinishing());
	}
	
	private ActivityController<YuyActivity> start() {
		// The controller is kept so that a test can drive pause and resume.
		ActivityController<YuyActivity> screen = Screens.controller(YuyActivity.class);
		activity = screen.get();
		web = activity.findViewById(R.id.webview13);
		// The client is captured so that tests call its callbacks directly instead of waiting for
		// real loads.
		client = shadowOf(web).getWebViewClient();
		return screen;
	}
	
	private void load(String url) {
		// The shadow's URL and title change before the callbacks, so onPageFinished sees the new
		// page.
		web.loadUrl(url);
		client.onPageStarted(web, url, null);
		client.onPageFinished(web, url);
	}
	
	private void longPress(int type, String extra, String title) {
		// The activity's onCreateContextMenu reads this hit result to choose which items to add.
		shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(type, extra));
		ContextMenu menu = new ContextMenuBuilder(activity);
		activity.onCreateContextMenu(menu, web, null);
		for (int i = 0; i < menu.size(); i++) {
			if (menu.getItem(i).getTitle().toString().equals(title)) {
				menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
				return;
			}
		}
		// Fails when the hit type's menu lacks the title, so each call also checks which items
		// that type offers.
		throw new AssertionError("no menu item " + title);
	}
	
	private Intent openedFromSheet(String link) {
		assertTrue(client.shouldOverrideUrlLoading(web, link));
		Dialog sheet = ShadowDialog.getLatestDialog();
		// The sheet shows the link in t2, and b1 opens the link and closes the sheet.
		assertEquals(link, ((TextView) sheet.findViewById(R.id.t2)).getText().toString());
		sheet.findViewById(R.id.b1).performClick();
		assertFalse(sheet.isShowing());
		return shadowOf(activity).getNextStartedActivity();
	}
	
	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
	
	private static int icon(ImageView view) {
		// Drawables are compared by the resource id they were created from.
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}
}
