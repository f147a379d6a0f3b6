/*
 * Takes its view count, start address and reload interval from the "copy" preferences, hides the
 * unused rows, and applies the same settings to every view in use. A fixed-rate timer then reloads
 * all of those views together until the screen is destroyed.
 */
package com.MiveTec.Tube.Browser;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Shows 2, 4 or 8 web views side by side in rows of two. The callers leave the set-up in "copy"
 * before this screen is created: "multiple" ("1", "2", "3" for 2, 4, 8 views), "url", "please"
 * ("1" when opened from the home menu, which shows the address field) and the reload interval in
 * seconds, "Suman" from the Multiple Tab screen and "Robin" from the home menu.
 */
public class TttpActivity extends AppCompatActivity {
	
	/**
	 * Created once with the activity; cancelling it in onDestroy stops the reload task, and the
	 * Timer cannot be scheduled again after that.
	 */
	private Timer _timer = new Timer();
	
	private LinearLayout linear5;
	private EditText edittext1;
	private LinearLayout linear2;
	private LinearLayout linear3;
	private LinearLayout linear4;
	private WebView webview1;
	private WebView webview2;
	private WebView webview3;
	private WebView webview4;
	private WebView webview5;
	private WebView webview6;
	private WebView webview7;
	private WebView webview8;
	
	private SharedPreferences copy;
	private TimerTask reload;
	
	/**
	 * Holds the view count as a double because it comes from Math.pow; it is cast to int before
	 * use as an array length.
	 */
	private double number = 0;
	private double seconds = 0;
	/**
	 * Only the views in use, so the search, reload and clear loops never touch a hidden view.
	 */
	private WebView[] tubes;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.tttp);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear5 = findViewById(R.id.linear5);
		edittext1 = findViewById(R.id.edittext1);
		linear2 = findViewById(R.id.linear2);
		linear3 = findViewById(R.id.linear3);
		linear4 = findViewById(R.id.linear4);
		webview1 = findViewById(R.id.webview1);
		webview2 = findViewById(R.id.webview2);
		webview3 = findViewById(R.id.webview3);
		webview4 = findViewById(R.id.webview4);
		webview5 = findViewById(R.id.webview5);
		webview6 = findViewById(R.id.webview6);
		webview7 = findViewById(R.id.webview7);
		webview8 = findViewById(R.id.webview8);
		copy = getSharedPreferences("copy", Activity.MODE_PRIVATE);
		
		edittext1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView _v, int _actionId, KeyEvent _event) {
				// Only the keyboard's search action loads the text; returning true consumes it,
				// and any other action returns false to keep the default handling.
				if (_actionId == EditorInfo.IME_ACTION_SEARCH) {
					_search_block1(edittext1.getText().toString());
					return true;
				}
				return false;
			}
		});
	}
	
	private void initializeLogic() {
		_styleSystemBars();
		_font(edittext1);
		// "1", "2" and "3" give 2, 4 and 8 views; each row holds two.
		number = Math.pow(2, Double.parseDouble(copy.getString("multiple", "1")));
		tubes = new WebView[] {webview1, webview2, webview3, webview4, webview5, webview6, webview7, webview8};
		// Truncates to the views in use, for example "2" gives 2^2 = 4, which keeps webview1 to
		// webview4.
		tubes = Arrays.copyOf(tubes, (int)number);
		// The first row is always shown, linear2 appears for 4 or 8 views, and linear3 and linear4
		// appear only for 8.
		linear2.setVisibility(number > 2 ? View.VISIBLE : View.GONE);
		linear3.setVisibility(number > 4 ? View.VISIBLE : View.GONE);
		linear4.setVisibility(number > 4 ? View.VISIBLE : View.GONE);
		for (WebView _x : tubes) {
			_applyWebSettings(_x);
		}
		// The home-menu path shows the address field and reads its interval from a different key
		// than the Multiple Tab path; both default to 60 seconds.
		if (copy.getString("please", "").equals("1")) {
			linear5.setVisibility(View.VISIBLE);
			seconds = Double.parseDouble(copy.getString("Robin", "60"));
		} else {
			linear5.setVisibility(View.GONE);
			seconds = Double.parseDouble(copy.getString("Suman", "60"));
		}
		if (copy.getString("url", "").length() > 0) {
			_search_block1(copy.getString("url", ""));
		}
		// TimerTask runs on the timer's thread, so the reload is posted to the UI thread.
		reload = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						for (WebView _x : tubes) {
							_x.reload();
						}
					}
				});
			}
		};
		// The first delay and the period are the same, so "60" waits 60000 ms before the first
		// reload and then repeats every 60000 ms.
		_timer.scheduleAtFixedRate(reload, (long)(seconds * 1000), (long)(seconds * 1000));
	}
	
	@Override
	public void onBackPressed() {
		// The cache and history of the views in use are cleared before closing, so nothing from
		// this session stays in them.
		_clearBrowsingData();
		finish();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		_timer.cancel();
	}
	
	/**
	 * Loads _text in every shown view: text with "://" as it is, other text as a Google search.
	 */
	public void _search_block1(final String _text) {
		for (WebView _x : tubes) {
			// Any text containing "://" is treated as an address, so "example.com" without a
			// scheme goes to the search page.
			if (_text.contains("://")) {
				_x.loadUrl(_text);
			} else {
				// Uri.encode escapes spaces and symbols, so "cat videos" becomes "cat%20videos" in
				// the query.
				_x.loadUrl("https://www.google.com/search?q=".concat(Uri.encode(_text)));
			}
		}
	}
	
	public void _applyWebSettings(final WebView _x) {
		_x.setWebViewClient(new WebViewClient());
		_x.getSettings().setJavaScriptEnabled(true);
		_x.getSettings().setSupportZoom(true);
		_x.getSettings().setBuiltInZoomControls(true);
		_x.getSettings().setDisplayZoomControls(false);
		_x.getSettings().setLoadWithOverviewMode(true);
		_x.getSettings().setUseWideViewPort(true);
		_x.getSettings().setDomStorageEnabled(true);
	}
	
	public void _clearBrowsingData() {
		for (WebView _x : tubes) {
			_x.clearCache(true);
			_x.clearHistory();
		}
	}
	
	public void _styleSystemBars() {
		getWindow().setStatusBarColor(Color.parseColor("#FFFFFF"));
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
		getWindow().setNavigationBarColor(Color.parseColor("#FFFFFF"));
	}
	
	public void _font(final TextView _t) {
		_t.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/productsans.ttf"), Typeface.NORMAL);
	}
}
