package com.MiveTec.Tube.Browser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Looper;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.PopupMenu;

import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Starts screens as the app does and reads what they leave behind. */
final class Screens {
	
	/**
	 * A WebView as a phone has it: its title is "" until a page loads (Robolectric's is null).
	 * robolectric.properties installs it, and PrintSpy, for every test.
	 */
	@Implements(WebView.class)
	public static class DeviceWebView extends ShadowWebView {
		@Implementation
		protected String getTitle() {
			return super.getTitle() == null ? "" : super.getTitle();
		}
	}
	
	/** Keeps the name of the last job handed to the PrintManager, which has no print service here. */
	@Implements(PrintManager.class)
	public static class PrintSpy {
		static String job;
		
		@Implementation
		protected PrintJob print(String name, PrintDocumentAdapter adapter, PrintAttributes attributes) {
			job = name;
			return null;
		}
	}
	
	/** Starts a screen after granting the storage permission, as a user answering the prompt. */
	static <T extends Activity> T start(Class<T> screen) {
		return controller(screen).get();
	}
	
	static <T extends Activity> ActivityController<T> controller(Class<T> screen) {
		// Suggestion requests and favicon loads go to a closed port here, never to an outside address.
		for (String scheme : new String[] {"http", "https"}) {
			System.setProperty(scheme + ".proxyHost", "127.0.0.1");
			System.setProperty(scheme + ".proxyPort", "9");
		}
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
		return Robolectric.buildActivity(screen).setup();
	}
	
	/** Starts the screen that {@code from} asked for last, with the intent it sent. */
	static <T extends Activity> T next(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}
	
	/** Taps the item with this title in the popup menu shown last. */
	static void pick(String title) {
		PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
		for (int i = 0; i < menu.getMenu().size(); i++) {
			MenuItem item = menu.getMenu().getItem(i);
			if (item.getTitle().toString().equals(title)) {
				shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(item);
				idle();
				return;
			}
		}
		throw new AssertionError("no menu item " + title);
	}
	
	/** Taps a button (DialogInterface.BUTTON_...) of the alert dialog shown last. */
	static void answer(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		idle();
	}
	
	static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}
	
	/** The text that {@code from} handed to the share chooser it started last. */
	static String shared(Activity from) {
		Intent chooser = shadowOf(from).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		return send.getStringExtra(Intent.EXTRA_TEXT);
	}
	
	/** Writes a 4 by 4 PNG image, a wallpaper to pick. */
	static File png(TemporaryFolder folder) throws IOException {
		File file = folder.newFile("wall.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}
	
	static String clip() {
		ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
		return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
	}
	
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	/** Lets the app's timers, which run on their own threads, post their work, then runs it. */
	static void waitFor(long millis) throws InterruptedException {
		Thread.sleep(millis);
		idle();
	}
}
