/*
 * Drives TrtActivity under Robolectric through the shared Screens helpers and checks what it
 * writes to the "copy" and "xx" preference stores and which screen it starts. Each test writes
 * "pal" before the screen starts, because the first assertions run right after setup. With "hvb"
 * the time row linear9 is shown and a time is required; with "" that row is gone. Each of the
 * three buttons records a history entry in the JSON array under "umbrella" and opens TttpActivity.
 * The history panel ip2 replaces ip1 and lists that array newest first.
 */
package com.MiveTec.Tube.Browser;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TrtActivityTest {
	
	/**
	 * Buttons in the order the tests index them: position i is expected to store "multiple" as i +
	 * 1, so linear5 gives 1, linear6 gives 2 and linear4 gives 3.
	 */
	private static final int[] BUTTONS = {R.id.linear5, R.id.linear6, R.id.linear4};
	
	/**
	 * commit() writes synchronously, so the mode is stored before setup runs; "" and "hvb" are the
	 * two modes the tests use.
	 */
	private TrtActivity start(String pal) {
		Screens.prefs("copy").edit().putString("pal", pal).commit();
		return Screens.start(TrtActivity.class);
	}
	
	/**
	 * Throws ClassCastException if the view with this id is not a TextView.
	 */
	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}
	
	/**
	 * getNextStartedActivity removes the intent it returns, so a later call with no new start
	 * yields null; the empty-input test relies on that.
	 */
	private static void assertOpened(TrtActivity a, int multiple) {
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(TttpActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("" + multiple, Screens.prefs("copy").getString("multiple", ""));
	}
	
	/**
	 * Builds a fresh row from the adapter with no recycled view. A click on it works only through
	 * a listener the adapter sets on the row, because the ListView's item click is never involved.
	 */
	private static View row(TrtActivity a, int pos) {
		ListView list = a.findViewById(R.id.listview2);
		return list.getAdapter().getView(pos, null, list);
	}
	
	/**
	 * In "" mode each button stores "Suman" as "60" and the typed text as "url", then empties the
	 * search field.
	 */
	@Test
	public void eachButtonRecordsHistoryStoresUrlAndOpensMultiView() throws Exception {
		TrtActivity a = start("");
		EditText search = a.findViewById(R.id.search);
		assertEquals(View.GONE, a.findViewById(R.id.linear9).getVisibility());
		for (int i = 0; i < 3; i++) {
			search.setText("page" + i);
			a.findViewById(BUTTONS[i]).performClick();
			assertOpened(a, i + 1);
			assertEquals("60", Screens.prefs("copy").getString("Suman", ""));
			assertEquals("page" + i, Screens.prefs("copy").getString("url", ""));
			assertEquals("", search.getText().toString());
		}
		// Entries are appended in click order: index 0 holds "page0", and every entry carries the
		// keys timer, time and timeline.
		JSONArray his = new JSONArray(Screens.prefs("copy").getString("umbrella", ""));
		assertEquals(3, his.length());
		for (int i = 0; i < 3; i++) {
			assertEquals("page" + i, his.getJSONObject(i).getString("title"));
			for (String key : new String[] {"timer", "time", "timeline"}) {
				assertTrue(his.getJSONObject(i).has(key));
			}
		}
	}
	
	/**
	 * Both modes share one store, so "umbrella" still reads "" only if no button in either mode
	 * recorded anything.
	 */
	@Test
	public void emptyUrlShowsMessageAndOpensNothingInBothModes() {
		for (String pal : new String[] {"", "hvb"}) {
			TrtActivity a = start(pal);
			for (int id : BUTTONS) {
				a.findViewById(id).performClick();
				assertEquals("Write Or Paste Url", ShadowToast.getTextOfLatestToast());
				assertNull(shadowOf(a).getNextStartedActivity());
			}
		}
		assertEquals("", Screens.prefs("copy").getString("umbrella", ""));
	}
	
	/**
	 * "1200" is cut to "120" and the counter textview137 moves from "0 / 3" to "3 / 3". With an
	 * empty time a button toasts "Write Time " and starts nothing. A time of "40", "41" or "42" is
	 * then stored in "Suman" in place of "60".
	 */
	@Test
	public void timerModeLimitsTimeToThreeCharactersAndRequiresIt() {
		TrtActivity a = start("hvb");
		EditText search = a.findViewById(R.id.search);
		EditText time = a.findViewById(R.id.edittext1);
		assertEquals(View.VISIBLE, a.findViewById(R.id.linear9).getVisibility());
		assertEquals("0 / 3", text(a.getWindow().getDecorView(), R.id.textview137));
		time.setText("1200");
		assertEquals("120", time.getText().toString());
		assertEquals("3 / 3", text(a.getWindow().getDecorView(), R.id.textview137));
		for (int i = 0; i < 3; i++) {
			search.setText("page");
			time.setText("");
			a.findViewById(BUTTONS[i]).performClick();
			assertEquals("Write Time ", ShadowToast.getTextOfLatestToast());
			assertNull(shadowOf(a).getNextStartedActivity());
			time.setText("4" + i);
			a.findViewById(BUTTONS[i]).performClick();
			assertOpened(a, i + 1);
			assertEquals("4" + i, Screens.prefs("copy").getString("Suman", ""));
		}
	}
	
	@Test
	public void pasteButtonPastesClipboardClearsFieldAndReportsEmptyClipboard() {
		TrtActivity a = start("");
		EditText search = a.findViewById(R.id.search);
		View button = a.findViewById(R.id.imageview202);
		// With an empty clipboard the tap only toasts.
		button.performClick();
		assertEquals("Clipboard is empty!", ShadowToast.getTextOfLatestToast());
		assertEquals("", search.getText().toString());
		((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newRawUri("", Uri.parse("content://media/1")));
		button.performClick();
		// A clip holding only a URI has no text: a second toast is shown and the field stays
		// empty.
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals("", search.getText().toString());
		((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "copied"));
		button.performClick();
		assertEquals("copied", search.getText().toString());
		// The field now holds text, so the same button clears it instead of pasting again, even
		// though the clipboard still holds "copied".
		button.performClick();
		assertEquals("", search.getText().toString());
	}
	
	@Test
	public void historyPanelListsNewestFirstAndTapFillsUrlAndClosesPanel() {
		// One older entry is stored first; the click on linear5 below appends "new" after it.
		Screens.prefs("copy").edit().putString("umbrella", "[{\"title\":\"old\",\"timer\":\"01:00 AM\",\"time\":\"Mon, 01 Jan 2001\",\"timeline\":\"01\"}]").commit();
		TrtActivity a = start("");
		((EditText) a.findViewById(R.id.search)).setText("new");
		a.findViewById(R.id.linear5).performClick();
		a.findViewById(R.id.imageview200).performClick();
		Screens.idle();
		assertEquals(View.VISIBLE, a.findViewById(R.id.ip2).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.ip1).getVisibility());
		// The greedy leading .* makes the capture land on the last "timer" value in the stored
		// JSON, which is the entry just appended.
		String timer = Screens.prefs("copy").getString("umbrella", "").replaceAll(".*\"timer\":\"([^\"]*)\".*", "$1");
		assertEquals("new", text(row(a, 0), R.id.textview1));
		// Entries from today read "Today - " plus the timer; older ones read "Time - ", the date,
		// " - " and the timer.
		assertEquals("Today - " + timer, text(row(a, 0), R.id.textview2));
		assertEquals("old", text(row(a, 1), R.id.textview1));
		assertEquals("Time - Mon, 01 Jan 2001 - 01:00 AM", text(row(a, 1), R.id.textview2));
		// Tapping an older row puts its title in the search field and swaps the panels back.
		row(a, 1).performClick();
		assertEquals("old", ((EditText) a.findViewById(R.id.search)).getText().toString());
		assertEquals(View.GONE, a.findViewById(R.id.ip2).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.ip1).getVisibility());
	}
	
	@Test
	public void longPressCopiesTitleAndDeletesThePressedEntryAfterYes() throws Exception {
		Screens.prefs("copy").edit().putString("umbrella", "[{\"title\":\"a\"},{\"title\":\"b\"},{\"title\":\"c\"}]").commit();
		TrtActivity a = start("");
		a.findViewById(R.id.imageview200).performClick();
		Screens.idle();
		// Stored order is a, b, c and the list shows it reversed, so row 0 is "c".
		row(a, 0).performLongClick();
		Screens.pick("Copy Title");
		assertEquals("c", Screens.clip());
		// Row 2 is stored index 0 ("a"). After Yes, the store keeps [b, c] and the adapter count
		// drops to 2.
		row(a, 2).performLongClick();
		Screens.pick("Delete");
		Screens.answer(DialogInterface.BUTTON_POSITIVE);
		JSONArray his = new JSONArray(Screens.prefs("copy").getString("umbrella", ""));
		assertEquals(2, his.length());
		assertEquals("b", his.getJSONObject(0).getString("title"));
		assertEquals("c", his.getJSONObject(1).getString("title"));
		assertEquals(2, ((ListView) a.findViewById(R.id.listview2)).getAdapter().getCount());
	}
	
	/**
	 * The controller lets the test pause and resume the same screen. The switch writes "Yes" under
	 * "KID'S" in "xx" when turned on and "" when turned off.
	 */
	@Test
	public void kidsSwitchIsStoredAndTurnedOffWhenScreenResumes() {
		ActivityController<TrtActivity> c = Screens.controller(TrtActivity.class);
		Switch kids = c.get().findViewById(R.id.switch1);
		kids.performClick();
		assertEquals("Yes", Screens.prefs("xx").getString("KID'S", ""));
		kids.performClick();
		// The default "x" shows that the key holds "" rather than being removed.
		assertEquals("", Screens.prefs("xx").getString("KID'S", "x"));
		kids.performClick();
		// A pause and resume turns the switch off and writes "" again, even though it was left on.
		c.pause().resume();
		assertFalse(kids.isChecked());
		assertEquals("", Screens.prefs("xx").getString("KID'S", "x"));
	}
	
	@Test
	public void backClosesHistoryPanelThenFinishes() {
		TrtActivity a = start("");
		a.findViewById(R.id.imageview200).performClick();
		// The first back only closes the history panel; the second one finishes the screen.
		a.onBackPressed();
		assertEquals(View.VISIBLE, a.findViewById(R.id.ip1).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.ip2).getVisibility());
		assertFalse(a.isFinishing());
		a.onBackPressed();
		assertTrue(a.isFinishing());
	}
}
