/*
 * Drives YuyActivity under Robolectric. Each test opens the screen through open(), acts on its
 * views or its WebView client, then checks loaded URLs, toasts, the clipboard, started intents and
 * the JSON that the screen keeps in shared preferences. A local HttpServer starts before each
 * test. It answers every request with one fixed suggestion array and records each request URI in
 * asked, and open() routes the JVM's http and https proxy settings to it. The helpers v, grid, row
 * and rows read views back, menu picks a page-menu item, and stored pulls one field from each
 * object of a stored JSON array.
 */
package com.MiveTec.Tube.Browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class YuyActivityTest {
	
	/**
	 * Google search prefix. The first start stores it as the default engine, and tile and history
	 * searches append their text to it.
	 */
	private static final String G = "https://www.google.com/search?q=";
	/**
	 * Plain address for loads. ShadowWebView reports the last loaded URL as the title as well, so
	 * P is also the expected title.
	 */
	private static final String P = "http://a.test/p";
	/**
	 * Copy-on-write because the server's handler thread appends while the test thread reads.
	 */
	private final List<String> asked = new CopyOnWriteArrayList<>();
	private HttpServer server;
	private YuyActivity yuy;
	private WebView web;
	
	@Before
	public void answerRequestsOnThisMachine() throws Exception {
		// Port 0 lets the system choose a free port, and open() reads the real one back from
		// getAddress.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			asked.add(String.valueOf(exchange.getRequestURI()));
			// Every path gets the same body. The first element echoes the query, and the second
			// holds the rows "abc" and "abd" that the tests wait for.
			byte[] body = "[\"ab\",[\"abc\",\"abd\"],[],{}]".getBytes();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}
	
	@After
	public void stopServer() {
		// Delay 0 stops the server at once, so no handler thread outlives the test.
		server.stop(0);
	}
	
	@Test
	public void typedTextAsksForSuggestionsWithoutHashAndTheAnswerBecomesTheRows() throws Exception {
		open();
		TextView search = v(R.id.search);
		// The '#' is dropped from the field's text. Until the server answers, the list's only row
		// is the typed text.
		search.setText("a#b");
		assertEquals("ab", search.getText().toString());
		assertEquals(Arrays.asList("ab"), rows());
		// Polls at most 100 times 50 ms, about 5 s, for the asynchronous answer to replace the
		// rows.
		for (int i = 0; i < 100 && !rows().contains("abc"); i++) {
			Screens.waitFor(50);
		}
		assertEquals(Arrays.asList("abc", "abd"), rows());
		// The request carries q=ab followed by another parameter, so the '#' never reached the
		// query.
		assertTrue(asked.toString(), asked.toString().contains("q=ab&"));
		// With the server gone the next request fails. The rows must then stay as they were,
		// neither cleared nor replaced.
		server.stop(0);
		search.setText("x");
		List<String> before = rows();
		Screens.waitFor(300);
		assertEquals(before, rows());
	}
	
	@Test
	public void keyboardSubmitButtonAndTappedSuggestionLoadTheTextAndRecordIt() throws Exception {
		// Presets the engine: kolkata holds its name and nabapally its search prefix, the two keys
		// the engine test checks.
		Screens.prefs("copy").edit().putString("kolkata", "E").putString("nabapally", "http://e.test/?q=").commit();
		open();
		TextView search = v(R.id.search);
		search.setText("cats & dogs");
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// The query is percent-encoded: each space becomes %20 and & becomes %26.
		assertEquals("http://e.test/?q=cats%20%26%20dogs", shadowOf(web).getLastLoadedUrl());
		search.setText(P);
		// With text present, imageview266 submits. An address is loaded as it is, not searched.
		v(R.id.imageview266).performClick();
		assertEquals(P, shadowOf(web).getLastLoadedUrl());
		search.setText("ab");
		for (int i = 0; i < 100 && !rows().contains("abd"); i++) {
			Screens.waitFor(50);
		}
		// Tapping a suggestion searches that row's text through the preset engine.
		row(v(R.id.listview1), rows().indexOf("abd")).performClick();
		assertEquals("http://e.test/?q=abd", shadowOf(web).getLastLoadedUrl());
		// Each of the three submits appends to search_history in ews, oldest first, whether it was
		// searched or loaded.
		assertEquals(Arrays.asList("cats & dogs", P, "abd"), stored("ews", "search_history", "search_history"));
	}
	
	@Test
	public void engineMenuStoresEachEngineWithGoogleFirstAndStartRestoresTheIcon() {
		open();
		assertEquals("Google", Screens.prefs("copy").getString("kolkata", ""));
		assertEquals(G, Screens.prefs("copy").getString("nabapally", ""));
		// Name and prefix pairs, read two at a time. Google comes round again to show that
		// re-picking an engine stores it again.
		String[] engines = {"Bing", "http://www.bing.com/search?q=", "Yahoo", "https://search.yahoo.com/search?ei=UTF-8&p=",
			"YouTube", "https://m.youtube.com/results?search_query=", "DuckDuckGo", "https://duckduckgo.com/?q=",
			"Google", G, "Yandex", "https://yandex.com.tr/search/touch/?text="};
		for (int i = 0; i < engines.length; i += 2) {
			v(R.id.imageview153).performClick();
			Screens.pick(engines[i]);
			assertEquals(engines[i], Screens.prefs("copy").getString("kolkata", ""));
			assertEquals(engines[i + 1], Screens.prefs("copy").getString("nabapally", ""));
		}
		// The second start reads the stored engine, Yandex from the last pick, and shows the icon
		// resource checked below.
		open();
		assertEquals(R.drawable.gfff_1, shadowOf(((ImageView) v(R.id.imageview153)).getDrawable()).getCreatedFromResId());
	}
	
	@Test
	public void firstStartSeedsSixSitesOnceAndADeletedTileStaysDeleted() {
		open();
		// The six seeded sites stored as titles under Daya in Home Set, in this order. The list is
		// mutable so the deleted one can be removed.
		List<Object> sites = new ArrayList<>(Arrays.asList("https://www.google.com", "https://www.youtube.com", "https://www.facebook.com",
			"https://www.amazon.in", "https://www.hotstar.com", "https://en.m.wikipedia.org"));
		assertEquals(sites, stored("Home Set", "Daya", "title"));
		// textview234 shows the tile count.
		assertEquals("6", ((TextView) v(R.id.textview234)).getText().toString());
		// Long-presses the last tile, at position 5, then confirms Delete with the dialog's
		// positive button.
		row(grid(), 5).performLongClick();
		Screens.pick("Delete");
		Screens.answer(DialogInterface.BUTTON_POSITIVE);
		sites.remove(5);
		assertEquals(sites, stored("Home Set", "Daya", "title"));
		// A second start must not seed again: the count stays 5 and the stored list is unchanged.
		open();
		assertEquals("5", ((TextView) v(R.id.textview234)).getText().toString());
		assertEquals(sites, stored("Home Set", "Daya", "title"));
	}
	
	@Test
	public void tappedTileLoadsItsUrlOrSearchesGoogleAndLongPressSharesOrCopiesIt() {
		// An icons value in ews keeps the first start from seeding, so only the two tiles from the
		// Daya JSON below appear.
		Screens.prefs("ews").edit().putString("icons", "ch").commit();
		Screens.prefs("Home Set").edit().putString("Daya", "[{\"note\":\"cats\",\"title\":\"cats\"},{\"note\":\"A\",\"title\":\"" + P + "\"}]").commit();
		open();
		// Tile 0's title is not an address, so a tap searches it with the Google prefix. Tile 1's
		// title is an address and loads directly.
		row(grid(), 0).performClick();
		assertEquals(G + "cats", shadowOf(web).getLastLoadedUrl());
		row(grid(), 1).performClick();
		assertEquals(P, shadowOf(web).getLastLoadedUrl());
		row(grid(), 1).performLongClick();
		Screens.pick("Share");
		assertEquals(P, Screens.shared(yuy));
		row(grid(), 1).performLongClick();
		Screens.pick("Copy Url");
		assertEquals(P, Screens.clip());
	}
	
	@Test
	public void pageMenuNeedsALoadedPageThenCopiesTitleAndUrlAndSharesUrl() {
		open();
		// With no page loaded, the menu button only toasts and opens no popup.
		v(R.id.imageview194).performClick();
		assertEquals("Search First ", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowPopupMenu.getLatestPopupMenu());
		web.loadUrl(P);
		// Copy Title copies the shadow's title, which equals the last loaded URL.
		menu("Copy Title");
		assertEquals(P, Screens.clip());
		menu("Share Url");
		assertEquals(P, Screens.shared(yuy));
		web.loadUrl(P + "2");
		menu("Copy Url");
		assertEquals(P + "2", Screens.clip());
	}
	
	@Test
	public void forwardGoesForwardOrSaysItIsNotAvailable() {
		open();
		// With one history entry there is nothing ahead, so Forward only toasts.
		shadowOf(web).pushEntryToHistory(P);
		menu("Forward");
		assertEquals("Forward Not Available ", ShadowToast.getTextOfLatestToast());
		// A second entry followed by goBack leaves one entry ahead. Forward must then call
		// goForward once and land on P2.
		shadowOf(web).pushEntryToHistory(P + "2");
		web.goBack();
		menu("Forward");
		assertEquals(1, shadowOf(web).getGoForwardInvocations());
		assertEquals(P + "2", web.getUrl());
	}
	
	@Test
	public void adBookmarkAddsThePageToTheTiles() {
		open();
		web.loadUrl(P);
		menu("Ad Bookmark");
		// The bookmark is appended after the six seeded tiles at index 6, and the count shows 7.
		assertEquals(P, stored("Home Set", "Daya", "title").get(6));
		assertEquals("7", ((TextView) v(R.id.textview234)).getText().toString());
	}
	
	@Test
	public void textZoomSliderSetsTheTextZoomAndTheCheckBoxReturnsItTo100() {
		open();
		web.loadUrl(P);
		// The dialog's seekbar progress becomes the text zoom percent directly, and clicking the
		// checkbox resets the zoom to 100.
		menu("Text Zoom");
		((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.seekbar1)).setProgress(150);
		assertEquals(150, web.getSettings().getTextZoom());
		((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.checkbox1)).performClick();
		assertEquals(100, web.getSettings().getTextZoom());
	}
	
	@Test
	public void historyAndBookmarkOpenBoolActivityInTheirMode() {
		open();
		web.loadUrl(P);
		menu("History");
		// Both items start BoolActivity and pass their mode through kolkat in the xx file: empty
		// for History, "kolkat" for Bookmark.
		assertEquals(BoolActivity.class.getName(), shadowOf(yuy).getNextStartedActivity().getComponent().getClassName());
		assertEquals("", Screens.prefs("xx").getString("kolkat", null));
		menu("Bookmark");
		assertEquals(BoolActivity.class.getName(), shadowOf(yuy).getNextStartedActivity().getComponent().getClassName());
		assertEquals("kolkat", Screens.prefs("xx").getString("kolkat", null));
	}
	
	@Test
	public void desktopModeSwitchesTheUserAgentBothWaysAndReloads() {
		open();
		web.loadUrl(P);
		menu("Desktop Mode");
		// The user agent flips between a string containing Windows NT and one containing Android.
		// Each switch reloads, hence 2 reloads.
		assertTrue(web.getSettings().getUserAgentString().contains("Windows NT"));
		menu("Desktop Mode");
		assertTrue(web.getSettings().getUserAgentString().contains("Android"));
		assertEquals(2, shadowOf(web).getReloadInvocations());
	}
	
	@Test
	public void nightModeInvertsThePageAndBackButRefusesAnErrorPage() {
		open();
		web.loadUrl(P);
		menu("Night Mode");
		// The first pick uses a hardware layer and the second returns to a software one.
		assertEquals(View.LAYER_TYPE_HARDWARE, web.getLayerType());
		menu("Night Mode");
		assertEquals(View.LAYER_TYPE_SOFTWARE, web.getLayerType());
		// This text becomes the shadow's title. The screen treats that title as an error page,
		// shows it as a toast and leaves the layer unchanged.
		web.loadUrl("Web page not available");
		menu("Night Mode");
		assertEquals("Web page not available", ShadowToast.getTextOfLatestToast());
		assertEquals(View.LAYER_TYPE_SOFTWARE, web.getLayerType());
	}
	
	@Test
	public void printHandsThePageToThePrintManager() {
		open();
		web.loadUrl(P);
		menu("Print");
		// The expected job name is My_webpage joined directly to the page URL.
		assertEquals("My_webpage" + P, Screens.PrintSpy.job);
	}
	
	@Test
	public void searchHistoryRowLoadsLongPressDeletesAndDeleteAllEmptiesIt() {
		// Two stored searches. The list shows newest first, so row 0 is "two".
		Screens.prefs("ews").edit().putString("search_history", "[{\"search_history\":\"one\"},{\"search_history\":\"two\"}]").commit();
		open();
		ListView history = v(R.id.listview5);
		assertEquals("two", ((TextView) row(history, 0).findViewById(R.id.textview1)).getText().toString());
		row(history, 0).performClick();
		assertEquals(G + "two", shadowOf(web).getLastLoadedUrl());
		// After confirmation, a long press deletes only that row. linear634 stays visible while
		// entries remain.
		row(history, 0).performLongClick();
		Screens.answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Arrays.asList("one"), stored("ews", "search_history", "search_history"));
		assertEquals(View.VISIBLE, v(R.id.linear634).getVisibility());
		// textview254 clears everything after confirmation: the stored value becomes an empty JSON
		// array and the panel hides.
		v(R.id.textview254).performClick();
		Screens.answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals("[]", Screens.prefs("ews").getString("search_history", ""));
		assertEquals(View.GONE, v(R.id.linear634).getVisibility());
	}
	
	@Test
	public void finishedPagesAreStoredOncePerUrlInARowWithTheirTitleAndVisitTime() throws Exception {
		open();
		// as if the screen had been opened a day ago
		Calendar opened = Calendar.getInstance();
		opened.add(Calendar.DAY_OF_MONTH, -1);
		// The private field is reached by reflection. The check on time below then shows that the
		// stored day is taken at finish, not from this field.
		Field created = YuyActivity.class.getDeclaredField("visitTime");
		created.setAccessible(true);
		created.set(yuy, opened);
		WebViewClient client = shadowOf(web).getWebViewClient();
		// P twice in a row, another site, then P again: a repeat of the previous URL is skipped,
		// but a later return is stored anew, giving three entries.
		for (String url : new String[] {P, P, "https://b.test/q", P}) {
			// at page start the title is still the previous page's
			client.onPageStarted(web, url, null);
			// Only after this call does the title match url, so onPageFinished stores the new
			// page's title.
			web.loadUrl(url);
			client.onPageFinished(web, url);
		}
		assertEquals(Arrays.asList(P, "https://b.test/q", P), stored("Home Set", "history", "url"));
		assertEquals(Arrays.asList(P, "https://b.test/q", P), stored("Home Set", "history", "title"));
		// Reads the first stored entry as a map so that its exact key set and derived fields can
		// be checked.
		Map<?, ?> entry = new Gson().fromJson(Screens.prefs("Home Set").getString("history", ""), Map[].class)[0];
		assertEquals(Set.of("domain", "title", "url", "timer", "time", "timeline"), entry.keySet());
		// domain is the URL's host.
		assertEquals("a.test", entry.get("domain"));
		// time is today's date in the pattern E, dd MMM yyyy, formatted in the default locale.
		assertEquals(new SimpleDateFormat("E, dd MMM yyyy").format(new Date()), entry.get("time"));
	}
	
	private void open() {
		// Each call starts a fresh activity. Tests call it again to check what a restart restores
		// from preferences.
		yuy = Screens.start(YuyActivity.class);
		web = yuy.findViewById(R.id.webview13);
		// suggestion requests and favicon loads reach the local server, through it as a proxy
		for (String scheme : new String[] {"http", "https"}) {
			// The properties are JVM-wide, so each open rewrites them with the current server's
			// port.
			System.setProperty(scheme + ".proxyHost", "127.0.0.1");
			System.setProperty(scheme + ".proxyPort", "" + server.getAddress().getPort());
		}
	}
	
	/**
	 * The return type is inferred at the call site, so a wrong view type fails at the caller's
	 * assignment.
	 */
	private <T extends View> T v(int id) {
		return yuy.findViewById(id);
	}
	
	private AdapterView<?> grid() {
		// The tile grid is the first child of linear_shared2.
		return (AdapterView<?>) ((ViewGroup) v(R.id.linear_shared2)).getChildAt(0);
	}
	
	private static View row(AdapterView<?> list, int position) {
		// Builds the row from the adapter, detached from the list with no recycled view. A click
		// on it therefore reaches only listeners set on the row itself.
		return list.getAdapter().getView(position, null, list);
	}
	
	private List<String> rows() {
		ListView list = v(R.id.listview1);
		List<String> rows = new ArrayList<>();
		// A null adapter, before any suggestion arrives, gives an empty list.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			rows.add(((TextView) row(list, i).findViewById(R.id.textview1)).getText().toString());
		}
		return rows;
	}
	
	/**
	 * imageview194 opens the page menu, and the item is then chosen by its title.
	 */
	private void menu(String item) {
		v(R.id.imageview194).performClick();
		Screens.pick(item);
	}
	
	private static List<Object> stored(String file, String key, String field) {
		List<Object> values = new ArrayList<>();
		// A missing key reads as [], giving an empty list. An entry without the field adds null.
		for (Map<?, ?> entry : new Gson().fromJson(Screens.prefs(file).getString(key, "[]"), Map[].class)) {
			values.add(entry.get(field));
		}
		return values;
	}
}
