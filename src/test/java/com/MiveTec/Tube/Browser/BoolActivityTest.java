/*
 * Robolectric tests for the history and bookmarks list screen. Each test stores the JSON lists in
 * "Home Set" and picks the mode through "kolkat" in "xx" (empty for history, "kolkat" for
 * bookmarks), then starts the screen. The tests check newest-first order, cutting of long titles,
 * filtering, the row menus, deleting and handing a URL back.
 */
package com.MiveTec.Tube.Browser;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BoolActivityTest {
	
	/**
	 * Longer than 34 characters, so its row shows the first 34 characters followed by "...".
	 */
	private static final String LONG = "Beta news with a title that runs past the cut";
	/**
	 * Exactly 34 characters long; it marks the boundary at which a title is still shown whole.
	 */
	private static final String EXACT = "Alpha page of exactly thirty-four!";
	/**
	 * Stored oldest first; the screen lists newest first, so "gamma" is row 0 and the entry titled
	 * EXACT is row 2.
	 */
	private static final String HISTORY = "[{\"domain\":\"a.test\",\"title\":\"" + EXACT + "\",\"url\":\"https://a.test/1\"},"
			+ "{\"domain\":\"b.test\",\"title\":\"" + LONG + "\",\"url\":\"https://b.test/2\"},"
			+ "{\"domain\":\"c.test\",\"title\":\"gamma\",\"url\":\"https://c.test/3\"}]";
	/**
	 * In bookmark entries "note" holds the label shown as the title and "title" holds the URL.
	 */
	private static final String BOOKMARKS = "[{\"note\":\"Cats\",\"title\":\"https://cats.test/\",\"image\":\"\",\"titles\":\"\"},"
			+ "{\"note\":\"Dogs\",\"title\":\"https://dogs.test/\",\"image\":\"\",\"titles\":\"\"}]";
	
	/**
	 * The writes use commit so that they are on disk before the activity reads them while it is
	 * being created.
	 */
	private BoolActivity start(String kolkat) {
		Screens.prefs("xx").edit().putString("kolkat", kolkat).commit();
		Screens.prefs("Home Set").edit().putString("history", HISTORY).putString("Daya", BOOKMARKS).commit();
		return Screens.start(BoolActivity.class);
	}
	
	/**
	 * Asks the adapter for a fresh row view, so row text can be read without the ListView laying
	 * out its children.
	 */
	private static View row(BoolActivity a, int list, int pos) {
		ListView lv = a.findViewById(list);
		return lv.getAdapter().getView(pos, null, lv);
	}
	
	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}
	
	@Test
	public void listsHistoryOrBookmarksNewestFirstAndCutsLongTitles() {
		BoolActivity a = start("");
		assertEquals(View.GONE, a.findViewById(R.id.lp).getVisibility());
		assertEquals("gamma", text(row(a, R.id.listview1, 0), R.id.textview1));
		assertEquals("https://c.test/3", text(row(a, R.id.listview1, 0), R.id.textview2));
		// Traces the cut: the 46-character title becomes its first 34 characters plus "...".
		assertEquals(LONG.substring(0, 34) + "...", text(row(a, R.id.listview1, 1), R.id.textview1));
		assertEquals(EXACT, text(row(a, R.id.listview1, 2), R.id.textview1));
		// Starting again in bookmark mode shows that the history list is hidden and the bookmarks
		// list is filled in reverse order.
		a = start("kolkat");
		assertEquals(View.GONE, a.findViewById(R.id.listview1).getVisibility());
		assertEquals("Dogs", text(row(a, R.id.listview2, 0), R.id.textview1));
		assertEquals("https://dogs.test/", text(row(a, R.id.listview2, 0), R.id.textview2));
		assertEquals("Cats", text(row(a, R.id.listview2, 1), R.id.textview1));
	}
	
	@Test
	public void searchKeepsCaseInsensitiveTitleMatchesOrSaysNoResult() {
		BoolActivity a = start("");
		a.findViewById(R.id.linear230).performClick();
		assertEquals(View.VISIBLE, a.findViewById(R.id.da).getVisibility());
		EditText search = a.findViewById(R.id.search);
		// Filtering follows each text change and ignores case, so "ALPHA" matches only the "Alpha"
		// title.
		search.setText("ALPHA");
		ListView list = a.findViewById(R.id.listview1);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals(EXACT, text(row(a, R.id.listview1, 0), R.id.textview1));
		search.setText("zzz");
		// Robolectric reports no current focus unless told; on a phone the typed-in field has it.
		shadowOf(a).setCurrentFocus(search);
		// The search action on text with no matches hides the list and shows the no-result panel
		// with the query appended.
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals(View.GONE, list.getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.hhhg).getVisibility());
		assertEquals("No result found zzz", text(a.getWindow().getDecorView(), R.id.use));
	}
	
	@Test
	public void deleteAllStoresEmptyListAndShowsEmptyPanelInBothModes() {
		for (String kolkat : new String[] {"", "kolkat"}) {
			BoolActivity a = start(kolkat);
			a.findViewById(R.id.linear22).performClick();
			Screens.answer(DialogInterface.BUTTON_POSITIVE);
			// "Delete All" writes an empty JSON array to whichever key the current mode uses.
			assertEquals("[]", Screens.prefs("Home Set").getString(kolkat.isEmpty() ? "history" : "Daya", ""));
			assertEquals(View.VISIBLE, a.findViewById(R.id.lp).getVisibility());
		}
		// Only the latest toast is checked, after both modes have run.
		assertEquals("Delete All Successful", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void historyRowMenuDeletesPressedEntryCopiesAndShares() {
		BoolActivity a = start("");
		row(a, R.id.listview1, 0).performLongClick();
		Screens.pick("Copy Url");
		assertEquals("https://c.test/3", Screens.clip());
		row(a, R.id.listview1, 0).performLongClick();
		Screens.pick("Copy Title");
		assertEquals("gamma", Screens.clip());
		row(a, R.id.listview1, 0).performLongClick();
		Screens.pick("Share");
		assertEquals("Title - gamma\n and Url - https://c.test/3", Screens.shared(a));
		// Row 2 is the oldest stored entry; deleting it must remove the "Alpha" entry, which shows
		// that reversed display positions map back to the right stored items.
		row(a, R.id.listview1, 2).performLongClick();
		Screens.pick("Delete");
		Screens.answer(DialogInterface.BUTTON_POSITIVE);
		String left = Screens.prefs("Home Set").getString("history", "");
		assertFalse(left.contains("Alpha"));
		assertTrue(left.contains("gamma") && left.contains("Beta"));
		assertEquals(2, ((ListView) a.findViewById(R.id.listview1)).getAdapter().getCount());
	}
	
	@Test
	public void bookmarkRowMenuDeletesPressedEntryCopiesAndShares() {
		BoolActivity a = start("kolkat");
		row(a, R.id.listview2, 0).performLongClick();
		Screens.pick("Copy Url");
		assertEquals("https://dogs.test/", Screens.clip());
		row(a, R.id.listview2, 0).performLongClick();
		Screens.pick("Copy Title");
		assertEquals("Dogs", Screens.clip());
		row(a, R.id.listview2, 0).performLongClick();
		Screens.pick("Share");
		assertEquals("Title - Dogs\n and Url - https://dogs.test/", Screens.shared(a));
		row(a, R.id.listview2, 1).performLongClick();
		Screens.pick("Delete");
		Screens.answer(DialogInterface.BUTTON_POSITIVE);
		String left = Screens.prefs("Home Set").getString("Daya", "");
		assertTrue(left.contains("Dogs") && !left.contains("Cats"));
	}
	
	@Test
	public void deletingARowWhileFilteredKeepsTheEntriesTheFilterHidesInBothModes() {
		// Each mode lists its "kolkat" value, preference key, filter text, the entry the single
		// filtered row deletes, and an entry hidden by the filter that must survive.
		String[][] modes = {{"", "history", "gam", "gamma", "Beta"}, {"kolkat", "Daya", "cats", "Cats", "Dogs"}};
		for (String[] mode : modes) {
			BoolActivity a = start(mode[0]);
			((EditText) a.findViewById(R.id.search)).setText(mode[2]);
			row(a, mode[0].isEmpty() ? R.id.listview1 : R.id.listview2, 0).performLongClick();
			Screens.pick("Delete");
			Screens.answer(DialogInterface.BUTTON_POSITIVE);
			String left = Screens.prefs("Home Set").getString(mode[1], "");
			assertFalse(left.contains(mode[3]));
			assertTrue(left.contains(mode[4]));
		}
	}
	
	@Test
	public void tappedHistoryRowHandsItsUrlBackAndFinishes() {
		BoolActivity a = start("");
		row(a, R.id.listview1, 1).performClick();
		// Row 1 is the "Beta" entry; a tap stores its URL under "Days" for the caller and closes
		// the screen.
		assertEquals("https://b.test/2", Screens.prefs("Home Set").getString("Days", ""));
		assertTrue(a.isFinishing());
	}
	
	@Test
	public void backClosesOpenSearchBarThenFinishes() {
		BoolActivity a = start("");
		a.findViewById(R.id.linear230).performClick();
		((EditText) a.findViewById(R.id.search)).setText("gam");
		// The first back closes the search bar, clears the text and restores all 3 rows without
		// finishing; only the second back finishes.
		a.onBackPressed();
		assertEquals(View.GONE, a.findViewById(R.id.da).getVisibility());
		assertEquals("", ((EditText) a.findViewById(R.id.search)).getText().toString());
		assertEquals(3, ((ListView) a.findViewById(R.id.listview1)).getAdapter().getCount());
		assertFalse(a.isFinishing());
		a.onBackPressed();
		assertTrue(a.isFinishing());
	}
}
