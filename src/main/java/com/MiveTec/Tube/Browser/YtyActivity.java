/*
 * Runs two browsing panes on one portrait screen, each with its own search field, engine menu,
 * reload or stop button, overflow menu and progress strip. The first pane (webview13, search,
 * switch10) keeps its search prefix in preferences "nn", and the second pane (webview14, search1,
 * switch9) keeps its prefix in "ug". The "KIDS" and "KIDS TOYS" entries in "nn" mark which pane is
 * active, and back navigation and menu actions route through that marker. onCreate binds views in
 * initialize, then initializeLogic styles them, replaces the WebView clients and splits the screen
 * height between the panes once the storage permission is settled. File uploads, full-screen video
 * and links with phone, messaging, store or intent schemes are routed out of the WebViews into
 * pickers, an overlay or a bottom sheet, and their results return through onActivityResult.
 */
package com.MiveTec.Tube.Browser;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.ads.AudienceNetworkAds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class YtyActivity extends AppCompatActivity {
	
	/**
	 * Request code for the multi-select content picker held in hg; its result is turned into file
	 * paths in the REQ_CD_HG case of onActivityResult.
	 */
	public final int REQ_CD_HG = 101;
	/**
	 * RESULT_SPEECH and FILECHOOSER_RESULTCODE both equal 1, so a speech result and a single-file
	 * upload land in the same case and are told apart only by which state is pending.
	 */
	public static final int RESULT_SPEECH = 1;
	private static final int FILECHOOSER_RESULTCODE = 1;
	/**
	 * Request code for the picker started by onShowFileChooser; its result is parsed with
	 * FileChooserParams.parseResult and handed to uploadMessage.
	 */
	public static final int REQUEST_SELECT_FILE = 100;
	/**
	 * Pending single-URI upload callback stored by the openFileChooser overloads; it is answered
	 * and cleared in the RESULT_SPEECH case so the WebView gets exactly one reply.
	 */
	private ValueCallback<Uri> mUploadMessage;
	/**
	 * Pending multi-URI callback from onShowFileChooser; a new request first answers any older one
	 * with null before replacing it.
	 */
	public ValueCallback<Uri[]> uploadMessage;
	
	/**
	 * Colour string applied to both the status bar and the navigation bar in _styleSystemBars.
	 */
	private String themeColor = "";
	
	private double progress = 0;
	
	private LinearLayout po;
	private LinearLayout one;
	private ImageView imageview15;
	private ImageView imageview197;
	private Switch switch10;
	private LinearLayout linear5;
	private ImageView imageview136;
	private ImageView imageview194;
	private ImageView imageview196;
	private EditText search;
	private ImageView imageview198;
	private LinearLayout linear1;
	private LinearLayout po2;
	private LinearLayout linear2;
	private LinearLayout fon;
	private LinearLayout linear4;
	private TextView textprog;
	private WebView webview13;
	private Switch switch9;
	private LinearLayout linear6;
	private ImageView imageview192;
	private ImageView imageview195;
	private ImageView imageview153;
	private EditText search1;
	private ImageView imageview199;
	private LinearLayout fon1;
	private LinearLayout linear3;
	private TextView textprog1;
	private WebView webview14;
	
	/**
	 * First-pane and shared state: "nabapally" is the search prefix, "kolkata" the engine name,
	 * "KIDS" and "KIDS TOYS" the active-pane marker, "TOYOTA" the first pane's hidden marker and
	 * "TOYS" the second pane's.
	 */
	private SharedPreferences nn;
	private Intent hg = new Intent(Intent.ACTION_GET_CONTENT);
	private SharedPreferences screenFlags;
	/**
	 * Second-pane search prefix and engine name, plus the "kolkat" flag that _web and _web1 write.
	 * _showLinkSheet reads the one in "nn", which the installed clients write.
	 */
	private SharedPreferences ug;
	private RequestNetwork req;
	private RequestNetwork.RequestListener _req_request_listener;
	
	private String url = "";
	/**
	 * page1Loading and page2Loading are true between onPageStarted and onPageFinished in the
	 * clients installed by _setUpPaneClients; the reload buttons read them to choose between stop and reload.
	 */
	private boolean page1Loading = false;
	private String page1Url = "";
	private boolean page2Loading = false;
	private String page2Url = "";
	private String title = "";
	private String title1 = "";
	private String shares = "";
	/**
	 * Shared by every height split: the display height times screenPercent gives halfHeightText,
	 * and subtracting 106 gives contentHeightText; both are kept as text and parsed back before
	 * use.
	 */
	private double screenHeight = 0;
	private double screenPercent = 0;
	private String halfHeightText = "";
	private String contentHeightText = "";
	private String title4 = "";
	private String title9 = "";
	private String json = "";
	private double num = 0;
	private String interstitialsadsunit = "";
	
	/**
	 * The second pane's desktop flag is a boolean, while the first pane's desktop and night flags
	 * and the second pane's night flag are strings compared with "true".
	 */
	private boolean desktopMode2 = false;
	private String nightMode2Text = "";
	private String desktopMode1Text= "";
	private String nightMode1 = "";
	private String page2Flag = "";
	private String page1Flag = "";
	/**
	 * Set only by the clients that _web and _web1 install.
	 */
	private boolean page1Active = false;
	private boolean page2Active = false;
	private String languagePref = "";
	private String voiceSearchSecond = "";
	
	private ArrayList<HashMap<String, Object>> listMap = new ArrayList<>();
	private ArrayList<String> listString = new ArrayList<>();
	private Intent tu = new Intent();
	private Intent setLink = new Intent();
	private Intent esi = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		// initialize must run before the permission check, because initializeLogic uses the views
		// and preferences bound there. If permission is already granted, the logic runs now;
		// otherwise it waits for onRequestPermissionsResult.
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.yty);
		initialize(_savedInstanceState);
		if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
			ActivityCompat.requestPermissions(this, new String[] {android.Manifest.permission.READ_EXTERNAL_STORAGE}, 1000);
		} else {
			initializeLogic();
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// initializeLogic runs for request 1000 whatever the user answered, so the screen is set
		// up even if reading storage is denied; other request codes are ignored.
		if (requestCode == 1000) {
			initializeLogic();
		}
	}
	
	/**
	 * Binds every view and preference store and attaches click, text and switch listeners. The
	 * WebViewClients set here are placeholders that _setUpPaneClients replaces when initializeLogic runs.
	 */
	private void initialize(Bundle _savedInstanceState) {
		po = (LinearLayout) findViewById(R.id.po);
		one = (LinearLayout) findViewById(R.id.one);
		imageview15 = (ImageView) findViewById(R.id.imageview15);
		imageview197 = (ImageView) findViewById(R.id.imageview197);
		switch10 = (Switch) findViewById(R.id.switch10);
		linear5 = (LinearLayout) findViewById(R.id.linear5);
		imageview136 = (ImageView) findViewById(R.id.imageview136);
		imageview194 = (ImageView) findViewById(R.id.imageview194);
		imageview196 = (ImageView) findViewById(R.id.imageview196);
		search = (EditText) findViewById(R.id.search);
		imageview198 = (ImageView) findViewById(R.id.imageview198);
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		po2 = (LinearLayout) findViewById(R.id.po2);
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		fon = (LinearLayout) findViewById(R.id.fon);
		linear4 = (LinearLayout) findViewById(R.id.linear4);
		textprog = (TextView) findViewById(R.id.textprog);
		webview13 = (WebView) findViewById(R.id.webview13);
		// Only JavaScript and zoom are enabled here; _applyWebSettings, called from _Suman, widens the
		// settings for both WebViews.
		webview13.getSettings().setJavaScriptEnabled(true);
		webview13.getSettings().setSupportZoom(true);
		switch9 = (Switch) findViewById(R.id.switch9);
		linear6 = (LinearLayout) findViewById(R.id.linear6);
		imageview192 = (ImageView) findViewById(R.id.imageview192);
		imageview195 = (ImageView) findViewById(R.id.imageview195);
		imageview153 = (ImageView) findViewById(R.id.imageview153);
		search1 = (EditText) findViewById(R.id.search1);
		imageview199 = (ImageView) findViewById(R.id.imageview199);
		fon1 = (LinearLayout) findViewById(R.id.fon1);
		linear3 = (LinearLayout) findViewById(R.id.linear3);
		textprog1 = (TextView) findViewById(R.id.textprog1);
		webview14 = (WebView) findViewById(R.id.webview14);
		webview14.getSettings().setJavaScriptEnabled(true);
		webview14.getSettings().setSupportZoom(true);
		nn = getSharedPreferences("nn", Activity.MODE_PRIVATE);
		// Any MIME type with multiple selection, matching the ClipData loop in the REQ_CD_HG
		// result case.
		hg.setType("*/*");
		hg.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
		screenFlags = getSharedPreferences("xx", Activity.MODE_PRIVATE);
		ug = getSharedPreferences("ug", Activity.MODE_PRIVATE);
		req = new RequestNetwork(this);
		
		// Clears both panes' cache and history, then leaves through _finishWithAd, the same exit that
		// onBackPressed takes when no pane is active.
		imageview15.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_clearBrowsingData();
				_finishWithAd();
			}
		});
		
		// imageview197 is shown only while the second pane is hidden; _restorePane2 shows the pane again and
		// hides this button.
		imageview197.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_restorePane2();
			}
		});
		
		// Checking switch10 makes the first pane active and unchecks switch9, so at most one
		// marker is set; unchecking only clears "KIDS", leaving no pane active.
		switch10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_dropSearchFocus();
				if (switch10.isChecked()) {
					nn.edit().putString("KIDS", "Yes").commit();
					switch9.setChecked(false);
					nn.edit().putString("KIDS TOYS", "").commit();
				} else {
					nn.edit().putString("KIDS", "").commit();
				}
			}
		});
		
		imageview136.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// _activatePane1 marks this pane active before the action, so back presses afterwards step
				// through this pane's history.
				_clickAnimation(imageview136);
				_dropSearchFocus();
				_activatePane1();
				// A title of length zero is taken to mean nothing has been loaded yet, so the user
				// is asked to search instead.
				if (webview13.getTitle().length() > 0) {
					// While page1Loading is true, the click stops the load and shows the clear
					// icon; otherwise it reloads and shows the refresh icon.
					if (page1Loading) {
						webview13.stopLoading();
						imageview136.setImageResource(R.drawable.ic_clear_white);
					} else {
						webview13.reload();
						imageview136.setImageResource(R.drawable.ic_refresh_white);
					}
				} else {
					SketchwareUtil.showMessage(getApplicationContext(), "Search First ");
				}
			}
		});
		
		imageview194.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_clickAnimation(imageview194);
				_activatePane1();
				_dropSearchFocus();
				title = webview13.getTitle();
				if (title.length() > 0) {
					// A non-empty "TOYOTA" means the first pane is hidden, so this button restores
					// it instead of opening the menu.
					if (nn.getString("TOYOTA", "").length() > 0) {
						nn.edit().putString("TOYOTA", "").commit();
						imageview194.setImageResource(R.drawable.icon_more_vert_round);
						linear1.setVisibility(View.VISIBLE);
						// The panes are split evenly only when the other pane is visible. For
						// example, on a 2000 px display, 50% gives 1000 px, and subtracting 106
						// leaves 894 px for each pane; (long) truncates any fraction.
						if (linear2.getVisibility() == View.VISIBLE) {
							screenHeight = SketchwareUtil.getDisplayHeightPixels(getApplicationContext());
							screenPercent = 50;
							halfHeightText = String.valueOf((long)(screenHeight*screenPercent/100));
							contentHeightText = String.valueOf((long)(Double.parseDouble(halfHeightText)-106.0d));
							_LayoutParams(linear1, (int)SketchwareUtil.getDisplayWidthPixels(getApplicationContext()), (int)Double.parseDouble(contentHeightText));
							_LayoutParams(linear2, (int)SketchwareUtil.getDisplayWidthPixels(getApplicationContext()), (int)Double.parseDouble(contentHeightText));
						}
					} else {
						// Items are dispatched by their title text, so each label passed to add
						// must match its case string exactly.
						PopupMenu popup = new PopupMenu(YtyActivity.this, imageview194);
						Menu popupMenu = popup.getMenu();
						popupMenu.add("Copy Title");
						popupMenu.add("Copy Url");
						popupMenu.add("Forward");
						popupMenu.add("Desktop Mode");
						popupMenu.add("Night Mode");
						popupMenu.add("Print");
						popupMenu.add("Hide Tube");
						popupMenu.add("Share Url");
						popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
							@Override
							public boolean onMenuItemClick(MenuItem _item) {
								switch (_item.getTitle().toString()) {
									case "Copy Title": {
										title = webview13.getTitle();
										((ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", title));
										SketchwareUtil.showMessage(getApplicationContext(), "Copy To Clipboard ");
										return true;
									}
									case "Copy Url": {
										page1Url = webview13.getUrl();
										((ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", page1Url));
										SketchwareUtil.showMessage(getApplicationContext(), "Copy To Clipboard ");
										return true;
									}
									case "Forward": {
										if (webview13.canGoForward()) {
											webview13.goForward();
										} else {
											SketchwareUtil.showMessage(getApplicationContext(), "Forward Not Available ");
										}
										return true;
									}
									case "Desktop Mode": {
										// The flag flips between "true" and "", and the page is
										// reloaded so it is fetched again with the new user agent
										// from _setDesktopMode1.
										if (desktopMode1Text .equals("" + true)) {
											_setDesktopMode1(false);
											webview13.reload();
											desktopMode1Text = "";
										} else {
											_setDesktopMode1(true);
											webview13.reload();
											desktopMode1Text = "true";
										}
										return true;
									}
									case "Night Mode": {
										// Turning night mode off sets a software layer with no
										// paint, which is what removes the colour filter from the
										// WebView.
										if (nightMode1.equals("true")) {
											android.graphics.Paint normal = new android.graphics.Paint();
											
											android.graphics.ColorMatrix colorMatrix_normal = new android.graphics.ColorMatrix();
											float[] matrix_normal = {
												-1.0f, 0.0f, 0.0f, 0.0f, 255,
												0.0f, -1.0f, 0.0f, 0.0f, 255,
												0.0f, 0.0f, -1.0f, 0.0f, 255,
												0.0f, 0.0f, 0.0f, 1.0f, 0.0f
											};
											colorMatrix_normal.set(matrix_normal);
											
											android.graphics.ColorMatrixColorFilter f_normal = new android.graphics.ColorMatrixColorFilter(colorMatrix_normal);
											normal.setColorFilter(f_normal);
											webview13.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
											nightMode1 = "";
										} else {
											android.graphics.Paint paint2 = new android.graphics.Paint();
											
											android.graphics.ColorMatrix colorMatrix = new android.graphics.ColorMatrix();
											// Each RGB channel becomes 255 minus its value and
											// alpha is kept, so (200, 30, 0) turns into (55, 225,
											// 255). The matrix is applied through the hardware
											// layer's paint.
											float[] matrix = {
												-1.0f, 0.0f, 0.0f, 0.0f, 255,
												0.0f, -1.0f, 0.0f, 0.0f, 255,
												0.0f, 0.0f, -1.0f, 0.0f, 255,
												0.0f, 0.0f, 0.0f, 1.0f, 0.0f
											};
											colorMatrix.set(matrix);
											
											android.graphics.ColorMatrixColorFilter f = new android.graphics.ColorMatrixColorFilter(colorMatrix);
											paint2.setColorFilter(f);
											webview13.setLayerType(View.LAYER_TYPE_HARDWARE, paint2);
											nightMode1 = "true";
										}
										return true;
									}
									case "Print": {
										// Print uses the WebView's own print adapter, so whatever
										// is currently rendered in this pane is printed.
										PrintTheWebPage(webview13);
										return true;
									}
									case "Hide Tube": {
										// "TOYOTA" marks the pane hidden and the eye icon shows
										// that this button now restores it. The other pane takes
										// the full height minus 106, so 2000 px becomes 1894 px.
										nn.edit().putString("TOYOTA", "gg").commit();
										imageview194.setImageResource(R.drawable.ic_visibility_black);
										linear1.setVisibility(View.GONE);
										screenHeight = SketchwareUtil.getDisplayHeightPixels(getApplicationContext());
										contentHeightText = String.valueOf((long)(screenHeight-106.0d));
										_LayoutParams(linear2, (int)SketchwareUtil.getDisplayWidthPixels(getApplicationContext()), (int)Double.parseDouble(contentHeightText));
										return true;
									}
									case "Share Url": {
										// The current URL is offered through the system chooser as
										// plain text.
										page1Url = webview13.getUrl();
										shares = page1Url;
										Intent shareIntent = new Intent(Intent.ACTION_SEND);
										shareIntent.setType("text/plain");
										shareIntent.putExtra(Intent.EXTRA_TEXT, shares);
										startActivity(Intent.createChooser(shareIntent, "shares using"));
										return true;
									}
									default: {
										return false;
									}
								}
							}
						});
						popup.show();
					}
				} else {
					SketchwareUtil.showMessage(getApplicationContext(), "Search First ");
				}
			}
		});
		
		imageview196.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The chosen engine only affects the next search; the prefix and name are written
				// to "nn", and the icon is updated at once.
				_clickAnimation(imageview196);
				_activatePane1();
				_dropSearchFocus();
				PopupMenu popup = new PopupMenu(YtyActivity.this, imageview196);
				Menu popupMenu = popup.getMenu();
				popupMenu.add("Google");
				popupMenu.add("Bing");
				popupMenu.add("Yahoo");
				popupMenu.add("YouTube");
				popupMenu.add("DuckDuckGo");
				popupMenu.add("Yandex");
				popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
					@Override
					public boolean onMenuItemClick(MenuItem _item) {
						switch (_item.getTitle().toString()) {
							case "Google": {
								// _searchPane1 appends the typed text directly to the prefix, so
								// each prefix ends where the query value begins.
								nn.edit().putString("nabapally", "https://www.google.com/search?q=").commit();
								nn.edit().putString("kolkata", "Google").commit();
								imageview196.setImageResource(R.drawable.vvv_3);
								return true;
							}
							case "Bing": {
								nn.edit().putString("nabapally", "http://www.bing.com/search?q=").commit();
								nn.edit().putString("kolkata", "Bing").commit();
								imageview196.setImageResource(R.drawable.vvv_2);
								return true;
							}
							case "Yahoo": {
								nn.edit().putString("nabapally", "https://search.yahoo.com/search?ei=UTF-8&p=").commit();
								nn.edit().putString("kolkata", "Yahoo").commit();
								imageview196.setImageResource(R.drawable.vvv_4);
								return true;
							}
							case "YouTube": {
								nn.edit().putString("nabapally", "https://m.youtube.com/results?search_query=").commit();
								nn.edit().putString("kolkata", "YouTube").commit();
								imageview196.setImageResource(R.drawable.vvv_1);
								return true;
							}
							case "DuckDuckGo": {
								nn.edit().putString("nabapally", "https://duckduckgo.com/?q=").commit();
								nn.edit().putString("kolkata", "DuckDuckGo").commit();
								imageview196.setImageResource(R.drawable.gfff_2);
								return true;
							}
							case "Yandex": {
								nn.edit().putString("nabapally", "https://yandex.com.tr/search/touch/?text=").commit();
								nn.edit().putString("kolkata", "Yandex").commit();
								imageview196.setImageResource(R.drawable.gfff_1);
								return true;
							}
							default: {
								return false;
							}
						}
					}
				});
				popup.show();
			}
		});
		
		// Tapping the field marks this pane active.
		search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_activatePane1();
				_dropSearchFocus();
			}
		});
		
		// Any non-empty text marks this pane active; deleting back to empty changes nothing.
		search.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				if (_param1.toString().length() > 0) {
					_activatePane1();
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
			}
			
			@Override
			public void afterTextChanged(Editable _param1) {
			}
		});
		
		imageview198.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_clickAnimation(imageview198);
				// An empty voiceSearchSecond routes the spoken result to the first pane in
				// onActivityResult.
				languagePref = "en-IN";
				voiceSearchSecond = "";
				_activatePane1();
				_dropSearchFocus();
				Intent i = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
				i.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
				i.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languagePref);
				// If no speech recognizer is installed, the exception is swallowed and the tap
				// does nothing.
				try {
					startActivityForResult(i, RESULT_SPEECH);
				} catch (ActivityNotFoundException e) {
					
				}
			}
		});
		
		// Placeholder client with default behaviour; _setUpPaneClients replaces it.
		webview13.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView _param1, String _param2, Bitmap _param3) {
				super.onPageStarted(_param1, _param2, _param3);
			}
			
			@Override
			public void onPageFinished(WebView _param1, String _param2) {
				super.onPageFinished(_param1, _param2);
			}
		});
		
		// Mirrors switch10 for the second pane: checking it sets "KIDS TOYS", clears "KIDS" and
		// unchecks switch10.
		switch9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_dropSearchFocus();
				if (switch9.isChecked()) {
					nn.edit().putString("KIDS TOYS", "Yes").commit();
					nn.edit().putString("KIDS", "").commit();
					switch10.setChecked(false);
				} else {
					nn.edit().putString("KIDS TOYS", "").commit();
				}
			}
		});
		
		imageview192.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_clickAnimation(imageview192);
				_activatePane2();
				_dropSearchFocus();
				// Same stop or reload rule as the first pane, driven by page2Loading.
				if (webview14.getTitle().length() > 0) {
					if (page2Loading) {
						webview14.stopLoading();
						imageview192.setImageResource(R.drawable.ic_clear_white);
					} else {
						webview14.reload();
						imageview192.setImageResource(R.drawable.ic_refresh_white);
					}
				} else {
					SketchwareUtil.showMessage(getApplicationContext(), "Search First ");
				}
			}
		});
		
		imageview195.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_clickAnimation(imageview195);
				_activatePane2();
				_dropSearchFocus();
				title1 = webview14.getTitle();
				if (title1.length() > 0) {
					// A non-empty "TOYS" means the second pane is hidden, so the button restores
					// it through _restorePane2.
					if (nn.getString("TOYS", "").length() > 0) {
						_restorePane2();
					} else {
						PopupMenu popup = new PopupMenu(YtyActivity.this, imageview195);
						Menu popupMenu = popup.getMenu();
						popupMenu.add("Copy Title");
						popupMenu.add("Copy Url");
						popupMenu.add("Forward");
						popupMenu.add("Desktop Mode");
						popupMenu.add("Night Mode");
						popupMenu.add("Print");
						popupMenu.add("Hide Tube");
						popupMenu.add("Share Url");
						popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
							@Override
							public boolean onMenuItemClick(MenuItem _item) {
								switch (_item.getTitle().toString()) {
									// Copies title1, which was read from webview14 just before the
									// menu opened.
									case "Copy Title": {
										((ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", title1));
										SketchwareUtil.showMessage(getApplicationContext(), "Copy To Clipboard ");
										return true;
									}
									case "Copy Url": {
										page2Url = webview14.getUrl();
										((ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", page2Url));
										SketchwareUtil.showMessage(getApplicationContext(), "Copy To Clipboard ");
										return true;
									}
									case "Forward": {
										if (webview14.canGoForward()) {
											webview14.goForward();
										} else {
											SketchwareUtil.showMessage(getApplicationContext(), "Forward Not Available ");
										}
										return true;
									}
									case "Desktop Mode": {
										// The boolean is flipped before _setDesktopMode2 applies the matching
										// user agent and the page reloads.
										if (desktopMode2 == true) {
											desktopMode2 = false;
											_setDesktopMode2(false);
											webview14.reload();
										} else {
											desktopMode2 = true;
											_setDesktopMode2(true);
											webview14.reload();
										}
										return true;
									}
									case "Night Mode": {
										// Same inversion toggle as the first pane; here the flag
										// is set before the filter is applied rather than after.
										if (nightMode2Text.equals("true")) {
											android.graphics.Paint normal1 = new android.graphics.Paint();
											
											android.graphics.ColorMatrix colorMatrix_normal1 = new android.graphics.ColorMatrix();
											float[] matrix_normal1 = {
												-1.0f, 0.0f, 0.0f, 0.0f, 255,
												0.0f, -1.0f, 0.0f, 0.0f, 255,
												0.0f, 0.0f, -1.0f, 0.0f, 255,
												0.0f, 0.0f, 0.0f, 1.0f, 0.0f
											};
											colorMatrix_normal1.set(matrix_normal1);
											
											android.graphics.ColorMatrixColorFilter f_normal = new android.graphics.ColorMatrixColorFilter(colorMatrix_normal1);
											normal1.setColorFilter(f_normal);
											webview14.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
											nightMode2Text = "";
										} else {
											nightMode2Text = "true";
											android.graphics.Paint paint = new android.graphics.Paint();
											
											android.graphics.ColorMatrix colorMatrix_night = new android.graphics.ColorMatrix();
											float[] matrix_night = {
												-1.0f, 0.0f, 0.0f, 0.0f, 255,
												0.0f, -1.0f, 0.0f, 0.0f, 255,
												0.0f, 0.0f, -1.0f, 0.0f, 255,
												0.0f, 0.0f, 0.0f, 1.0f, 0.0f
											};
											colorMatrix_night.set(matrix_night);
											
											android.graphics.ColorMatrixColorFilter fn = new android.graphics.ColorMatrixColorFilter(colorMatrix_night);
											paint.setColorFilter(fn);
											webview14.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
										}
										return true;
									}
									case "Print": {
										PrintTheWebPage(webview14);
										return true;
									}
									case "Hide Tube": {
										// "TOYS" marks the pane hidden. imageview197 appears as a
										// second way back, and the first pane takes the full
										// height minus 106.
										nn.edit().putString("TOYS", "gg").commit();
										imageview195.setImageResource(R.drawable.ic_visibility_black);
										linear2.setVisibility(View.GONE);
										imageview197.setVisibility(View.VISIBLE);
										screenHeight = SketchwareUtil.getDisplayHeightPixels(getApplicationContext());
										contentHeightText = String.valueOf((long)(screenHeight-106.0d));
										_LayoutParams(linear1, (int)SketchwareUtil.getDisplayWidthPixels(getApplicationContext()), (int)Double.parseDouble(contentHeightText));
										return true;
									}
									case "Share Url": {
										page2Url = webview14.getUrl();
										shares = page2Url;
										Intent shareIntent = new Intent(Intent.ACTION_SEND);
										shareIntent.setType("text/plain");
										shareIntent.putExtra(Intent.EXTRA_TEXT, shares);
										startActivity(Intent.createChooser(shareIntent, "shares using"));
										return true;
									}
									default: {
										return false;
									}
								}
							}
						});
						popup.show();
					}
				} else {
					SketchwareUtil.showMessage(getApplicationContext(), "Search First ");
				}
			}
		});
		
		imageview153.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Same engine choices as the first pane, but stored in "ug", which _searchPane2
				// reads.
				_clickAnimation(imageview153);
				_activatePane2();
				_dropSearchFocus();
				PopupMenu popup = new PopupMenu(YtyActivity.this, imageview153);
				Menu popupMenu = popup.getMenu();
				popupMenu.add("Google");
				popupMenu.add("Bing");
				popupMenu.add("Yahoo");
				popupMenu.add("YouTube");
				popupMenu.add("DuckDuckGo");
				popupMenu.add("Yandex");
				popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
					@Override
					public boolean onMenuItemClick(MenuItem _item) {
						switch (_item.getTitle().toString()) {
							case "Google": {
								ug.edit().putString("nabapally", "https://www.google.com/search?q=").commit();
								ug.edit().putString("kolkata", "Google").commit();
								imageview153.setImageResource(R.drawable.vvv_3);
								return true;
							}
							case "Bing": {
								ug.edit().putString("nabapally", "http://www.bing.com/search?q=").commit();
								ug.edit().putString("kolkata", "Bing").commit();
								imageview153.setImageResource(R.drawable.vvv_2);
								return true;
							}
							case "Yahoo": {
								ug.edit().putString("nabapally", "https://search.yahoo.com/search?ei=UTF-8&p=").commit();
								ug.edit().putString("kolkata", "Yahoo").commit();
								imageview153.setImageResource(R.drawable.vvv_4);
								return true;
							}
							case "YouTube": {
								ug.edit().putString("nabapally", "https://m.youtube.com/results?search_query=").commit();
								ug.edit().putString("kolkata", "YouTube").commit();
								imageview153.setImageResource(R.drawable.vvv_1);
								return true;
							}
							case "DuckDuckGo": {
								ug.edit().putString("nabapally", "https://duckduckgo.com/?q=").commit();
								ug.edit().putString("kolkata", "DuckDuckGo").commit();
								imageview153.setImageResource(R.drawable.gfff_2);
								return true;
							}
							case "Yandex": {
								ug.edit().putString("nabapally", "https://yandex.com.tr/search/touch/?text=").commit();
								ug.edit().putString("kolkata", "Yandex").commit();
								imageview153.setImageResource(R.drawable.gfff_1);
								return true;
							}
							default: {
								return false;
							}
						}
					}
				});
				popup.show();
			}
		});
		
		search1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Tapping the second field marks the second pane active.
				_activatePane2();
				_dropSearchFocus();
			}
		});
		
		search1.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				if (_param1.toString().length() > 0) {
					// Any non-empty text marks the second pane active.
					_activatePane2();
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
			}
			
			@Override
			public void afterTextChanged(Editable _param1) {
			}
		});
		
		imageview199.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_clickAnimation(imageview199);
				languagePref = "en-IN";
				// Any non-empty voiceSearchSecond routes the spoken result to the second pane.
				voiceSearchSecond = "en-IN";
				_activatePane2();
				_dropSearchFocus();
				Intent i = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
				i.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
				i.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languagePref);
				try {
					startActivityForResult(i, RESULT_SPEECH);
				} catch (ActivityNotFoundException e) {
					
				}
			}
		});
		
		// Placeholder client; _setUpPaneClients replaces it.
		webview14.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView _param1, String _param2, Bitmap _param3) {
				super.onPageStarted(_param1, _param2, _param3);
			}
			
			@Override
			public void onPageFinished(WebView _param1, String _param2) {
				super.onPageFinished(_param1, _param2);
			}
		});
		
		// Both callbacks ignore their arguments, so any response or error reaching this listener
		// is dropped.
		_req_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
			}
		};
	}
	
	/**
	 * Styles the panes and fields, then installs the real WebView and chrome clients. It also
	 * restores or defaults the search engines, resets the per-launch markers and splits the screen
	 * height.
	 */
	private void initializeLogic() {
		// White card backgrounds with square corners and 15 elevation; a border of 0 means no
		// stroke.
		_Card_View(po, Double.parseDouble("0"), "#FFFFFF", Double.parseDouble("15"), Double.parseDouble("0"), "");
		_Card_View(po2, Double.parseDouble("0"), "#FFFFFF", Double.parseDouble("15"), Double.parseDouble("0"), "");
		_font(search);
		_setUpPaneClients();
		_bb(linear5);
		_bb(linear6);
		_font(search1);
		imageview197.setVisibility(View.GONE);
		// _showEngineIcon1 and _showEngineIcon2 restore the saved engine icons; on first launch nothing matches, and _setDefaultEngines
		// then stores Google and sets its icon.
		_showEngineIcon1();
		_showEngineIcon2();
		_styleSystemBars();
		_setDefaultEngines();
		AudienceNetworkAds.initialize(this);
		
		// Only the keyboard's search action starts a search; other actions return false so default
		// handling goes on.
		search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			public boolean onEditorAction(TextView _view, int _actionId, KeyEvent _event) {
				if (_actionId == EditorInfo.IME_ACTION_SEARCH) {
					_searchPane1();
					return true;
				} else {
					return false;
				}
			}
		});
		
		search1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			public boolean onEditorAction(TextView _view, int _actionId, KeyEvent _event) {
				if (_actionId == EditorInfo.IME_ACTION_SEARCH) {
					_searchPane2();
					return true;
				} else {
					return false;
				}
			}
		});
		// Clears "Marlow" in "xx" if it holds anything.
		if (screenFlags.getString("Marlow", "").length() > 0) {
			screenFlags.edit().putString("Marlow", "").commit();
		}
		// White outlined backgrounds with a 10 px radius and a black 2 px stroke.
		_moreblock(linear3, "#000000", 10, "#FFFFFF");
		_moreblock(linear4, "#000000", 10, "#FFFFFF");
		// Each pane gets its own chrome client bound to its own progress text.
		_Suman(webview13, textprog);
		_Suman(webview14, textprog1);
		textprog.setVisibility(View.GONE);
		textprog1.setVisibility(View.GONE);
		_add();
		// Resets the markers so each launch starts with both panes visible and none active.
		// "Kolkata" with a capital K is a different key from the engine name "kolkata", which
		// persists.
		nn.edit().putString("KIDS TOYS", "").commit();
		nn.edit().putString("KIDS", "").commit();
		nn.edit().putString("TOYS", "").commit();
		nn.edit().putString("TOYOTA", "").commit();
		nn.edit().putString("Kolkata", "").commit();
		nn.edit().putString("movie", "").commit();
		// Initial even split, using the same 50% minus 106 arithmetic as the restore paths.
		screenHeight = SketchwareUtil.getDisplayHeightPixels(getApplicationContext());
		screenPercent = 50;
		halfHeightText = String.valueOf((long)(screenHeight*screenPercent/100));
		contentHeightText = String.valueOf((long)(Double.parseDouble(halfHeightText)-106.0d));
		_LayoutParams(linear1, (int)SketchwareUtil.getDisplayWidthPixels(getApplicationContext()), (int)Double.parseDouble(contentHeightText));
		_LayoutParams(linear2, (int)SketchwareUtil.getDisplayWidthPixels(getApplicationContext()), (int)Double.parseDouble(contentHeightText));
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
		
		switch (_requestCode) {
			case RESULT_SPEECH:
			// Takes the first recognised phrase, puts it in the field of the pane chosen by
			// voiceSearchSecond and runs that pane's search at once.
			if ((_resultCode == Activity.RESULT_OK) && (null != _data)) {
				ArrayList<String> result = _data
				.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
				if (voiceSearchSecond.equals("")) {
					search.setText(result.get(0));
					_searchPane1();
					
				} else {
					search1.setText(result.get(0));
					_searchPane2();
				}
			}
			// FILECHOOSER_RESULTCODE shares this request code with speech input
			if (mUploadMessage != null) {
				// Because speech and single-file upload share code 1, any pending upload callback
				// is answered here: with the picked URI, or with null if the result was cancelled
				// or carried no data. It is then cleared so it is not answered twice.
				Uri uri = null;
				if (_data != null && _resultCode == RESULT_OK) {
					uri = _data.getData();
				}
				mUploadMessage.onReceiveValue(uri);
				mUploadMessage = null;
			}
			break;
			case REQUEST_SELECT_FILE:
			if (uploadMessage != null) {
				// parseResult yields null for a cancelled result, which the WebView treats as no
				// file chosen; the callback is still answered and cleared.
				uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(_resultCode, _data));
				uploadMessage = null;
			}
			break;
			case REQ_CD_HG:
			if (_resultCode == Activity.RESULT_OK) {
				
				// A single pick arrives through getData and a multiple pick through ClipData; each
				// URI becomes a path through FileUtil. A null _data leaves the list empty.
				ArrayList<String> _filePath = new ArrayList<>();
				if (_data != null) {
					if (_data.getClipData() == null) {
						_filePath.add(FileUtil.convertUriToFilePath(getApplicationContext(), _data.getData()));
					}
					else {
						for (int _index = 0; _index < _data.getClipData().getItemCount(); _index++) {
							ClipData.Item _item = _data.getClipData().getItemAt(_index);
							_filePath.add(FileUtil.convertUriToFilePath(getApplicationContext(), _item.getUri()));
						}
					}
				}
			}
			break;
			default:
			break;
		}
	}
	
	@Override
	public void onBackPressed() {
		// Back acts on the active pane. If that pane holds a page and its history allows, it steps
		// back; otherwise it clears the marker so the next press checks the other pane or exits.
		// The _setUpPaneClients clients empty the field on every page start and finish, so its text tells
		// nothing here.
		if (nn.getString("KIDS", "").length() > 0) {
			if (webview13.getUrl() != null) {
				if (webview13.canGoBack()) {
					webview13.goBack();
				} else {
					nn.edit().putString("KIDS", "").commit();
				}
			} else {
				nn.edit().putString("KIDS", "").commit();
			}
		} else {
			if (nn.getString("KIDS TOYS", "").length() > 0) {
				if (webview14.getUrl() != null) {
					if (webview14.canGoBack()) {
						webview14.goBack();
					} else {
						nn.edit().putString("KIDS TOYS", "").commit();
					}
				} else {
					nn.edit().putString("KIDS TOYS", "").commit();
				}
			} else {
				// With no pane marked active, back clears both panes and finishes, the same as the
				// close button.
				_clearBrowsingData();
				_finishWithAd();
			}
		}
	}
	
	public void _clickAnimation(final View _view) {
		// Scales from 90% to full size around a pivot halfway across and 70% down; fillAfter keeps
		// the final full-size state.
		android.view.animation.ScaleAnimation clickAnimation = new android.view.animation.ScaleAnimation(0.9f,1,0.9f,1,android.view.animation.ScaleAnimation.RELATIVE_TO_SELF,0.5f,android.view.animation.ScaleAnimation.RELATIVE_TO_SELF,0.7f);
		
		clickAnimation.setDuration(300);
		clickAnimation.setFillAfter(true);
		_view.startAnimation(clickAnimation);
	}
	
	
	/**
	 * Prefixing "#" after removing any existing one means "FFFFFF" and "#FFFFFF" parse the same. A
	 * border of 0 skips the stroke; otherwise a stroke of width _border is drawn in _color.
	 */
	public void _Card_View(final View _view, final double _radius, final String _colr, final double _elevation, final double _border, final String _color) {
		if (_border == 0) {
			android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
			gd.setCornerRadius((float)_radius);
			gd.setColor(Color.parseColor("#"+_colr.replace("#", "")));
			_view.setBackground(gd);
			_view.setElevation((float)_elevation);
		} else {
			android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
			gd.setStroke((int)_border, Color.parseColor("#"+_color.replace("#", "")));
			gd.setCornerRadius((float)_radius);
			gd.setColor(Color.parseColor("#"+_colr.replace("#", "")));
			_view.setBackground(gd);
			_view.setElevation((float)_elevation);
		}
	}
	
	
	/**
	 * Both colours go to parseColor unchanged, so they must already start with "#". The stroke is
	 * a fixed 2 px.
	 */
	public void _moreblock(final View _v, final String _color1, final double _round, final String _bgcolor) {
		android.graphics.drawable.GradientDrawable bgg= new android.graphics.drawable.GradientDrawable();
		bgg.setColor(Color.parseColor(_bgcolor));
		bgg.setCornerRadius((float) _round);
		bgg.setStroke(2,Color.parseColor(_color1));
		_v.setBackground(bgg);
		
	}
	
	
	public void _styleSystemBars() {
		themeColor = "#FFFFFF";
		// The second setSystemUiVisibility call replaces the first, leaving both light flags set
		// so the bar icons draw dark on the white bars; the screen is then locked to portrait.
		getWindow().setStatusBarColor(Color.parseColor(themeColor));
		
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
		getWindow().setNavigationBarColor(Color.parseColor(themeColor));
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
	}
	
	
	/**
	 * Starts pages at 30% scale with a wide viewport and overview mode, so desktop-width pages
	 * fit. It allows pinch zoom without on-screen buttons, and enables DOM and database storage,
	 * popup windows, and file and content access.
	 */
	public void _applyWebSettings(final WebView _x) {
		_x.getSettings().setBuiltInZoomControls(true);
		_x.getSettings().setDisplayZoomControls(false);
		_x.setVerticalScrollBarEnabled(false);
		_x.setHorizontalScrollBarEnabled(false);
		_x.setInitialScale(30);
		_x.getSettings().setGeolocationEnabled(true);
		_x.getSettings().setLoadWithOverviewMode(true);
		_x.getSettings().setUseWideViewPort(true);
		_x.getSettings().setUseWideViewPort(true);
		_x.getSettings().setBuiltInZoomControls(true);
		_x.getSettings().setJavaScriptEnabled(true);
		_x.getSettings().setDatabaseEnabled(true);
		_x.getSettings().setDomStorageEnabled(true);
		_x.getSettings().setSupportMultipleWindows(true);
		_x.getSettings().setAllowFileAccess(true);
		_x.getSettings().setAllowContentAccess(true);
	}
	
	
	/**
	 * Installs a CustomWebClient on one WebView, then applies _applyWebSettings. The upload callbacks write
	 * to activity fields shared by both panes, so only one upload of each kind can be pending at a
	 * time.
	 */
	public void _Suman(final WebView _x, final TextView _p) {
		_x.setWebChromeClient(
			new CustomWebClient() { 
				// Image-only chooser for the single-URI callback; the result returns under code 1
				// and is answered in the RESULT_SPEECH case.
				protected void openFileChooser(ValueCallback uploadMsg, String acceptType) 
				{ 
					mUploadMessage = uploadMsg; 
					Intent i = new Intent(Intent.ACTION_GET_CONTENT); 
					i.addCategory(Intent.CATEGORY_OPENABLE); 
					i.setType("image/*"); 
					startActivityForResult(Intent.createChooser(i,"File Browser"), FILECHOOSER_RESULTCODE); 
				} 
				
				protected void openFileChooser(ValueCallback<Uri> uploadMsg) 
				{ 
					mUploadMessage = uploadMsg; 
					Intent i = new Intent(Intent.ACTION_GET_CONTENT); 
					i.addCategory(Intent.CATEGORY_OPENABLE); 
					i.setType("image/*"); 
					startActivityForResult(Intent.createChooser(i,"File Chooser"), FILECHOOSER_RESULTCODE); 
				} 
				
				public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) { 
					mUploadMessage = uploadMsg; 
					Intent intent = new Intent(Intent.ACTION_GET_CONTENT); 
					intent.addCategory(Intent.CATEGORY_OPENABLE); 
					intent.setType("image/*"); 
					startActivityForResult( Intent.createChooser( intent, "File Browser" ), FILECHOOSER_RESULTCODE); 
				}
				
				// Returning true tells the WebView the callback will be answered later in the
				// REQUEST_SELECT_FILE case. If no picker can be opened, the callback is dropped
				// and false is returned, so the WebView cancels the request itself.
				public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) { 
					if (uploadMessage != null) { 
						uploadMessage.onReceiveValue(null); 
						uploadMessage = null; 
					} // end if 
					
					uploadMessage = filePathCallback; 
					Intent intent = fileChooserParams.createIntent(); 
					
					try { startActivityForResult(intent, REQUEST_SELECT_FILE); 
					
					} catch (ActivityNotFoundException e) { 
						uploadMessage = null; 
						Toast.makeText(getApplicationContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
						return false; 
					} // end catch 
					
					return true; 
				}
				
				// The text becomes one space per percent, so its width grows with progress: 42%
				// gives 42 spaces and 100% gives 100.
				public void onProgressChanged(WebView _view, int _progressValue) {
					_p.setText("");
					for(int _repeat = 0; _repeat< (int)(_progressValue); _repeat++){
						_p.setText(_p.getText().toString().concat(" "));
					}
				} });
		_applyWebSettings(_x);
	}
	
	/**
	 * Shows full-screen web video by laying the page's custom view over the whole window and
	 * removing it again when hidden.
	 */
	public class CustomWebClient extends WebChromeClient
	{ 
		protected FrameLayout frame; 
		private View mCustomView; 
		private int mOriginalOrientation = 0; 
		private int mOriginalSystemUiVisibility; 
		private CustomViewCallback mCustomViewCallback; 
		@Override public Bitmap getDefaultVideoPoster() { 
			if (YtyActivity.this == null) { 
				return null; 
			} // end if 
			// Supplies the poster shown before a video starts, decoded from a fixed resource ID.
			return BitmapFactory.decodeResource(getApplicationContext().getResources(), 2130837573); 
		} // end func 
		
		@Override public void onShowCustomView(View view, CustomViewCallback callback) { 
			// A second show request while a view is already up hides the current one and does not
			// add the new view.
			if(mCustomView !=null) { 
				onHideCustomView(); 
			} else { 
				mCustomView = view; 
					mOriginalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility(); 
					// The field starts at 0, which the platform defines as landscape, so showing a
					// video requests landscape and then records portrait. Hiding it requests
					// portrait and resets the field to 0 for the next video.
					setRequestedOrientation(mOriginalOrientation); 
					mOriginalOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT; 
					mCustomViewCallback = callback; 
					((FrameLayout) getWindow().getDecorView()).addView(mCustomView, new FrameLayout.LayoutParams(-1, -1)); 
					getWindow().getDecorView().setSystemUiVisibility(3846); 
			} // end if-else 
		} // end func 
		
		@Override 
		public void onHideCustomView() { 
			((FrameLayout) getWindow().getDecorView()).removeView(mCustomView); 
					mCustomView = null; 
					getWindow().getDecorView().setSystemUiVisibility(mOriginalSystemUiVisibility); 
					setRequestedOrientation(mOriginalOrientation); 
					mOriginalOrientation = 0; 
					mCustomViewCallback.onCustomViewHidden(); 
					mCustomViewCallback = null; 
		} // end func
		
	}
	
	
	/**
	 * Makes the first pane the active one in both the stored marker and the switches, and clears
	 * the second pane's marker.
	 */
	public void _activatePane1() {
		nn.edit().putString("KIDS", "Yes").commit();
		switch9.setChecked(false);
		switch10.setChecked(true);
		nn.edit().putString("KIDS TOYS", "").commit();
	}
	
	
	/**
	 * The reverse of _activatePane1: marks the second pane active and unchecks switch10.
	 */
	public void _activatePane2() {
		nn.edit().putString("KIDS TOYS", "Yes").commit();
		nn.edit().putString("KIDS", "").commit();
		switch10.setChecked(false);
		switch9.setChecked(true);
	}
	public void _extra(){

	}
	public void _superextra(){

	}
	
	
	/**
	 * Bottom sheet that shows a diverted link and lets the user open it in another app or cancel.
	 * It cannot be dismissed by tapping outside, so one of the two buttons must be pressed, and
	 * both clear "movie" and "Kolkata" in "nn".
	 */
	public void _showLinkSheet(final String _xuy) {
		final com.google.android.material.bottomsheet.BottomSheetDialog bsheet = new com.google.android.material.bottomsheet.BottomSheetDialog(YtyActivity.this);
		View dialogView = getLayoutInflater().inflate(R.layout.download, null);
		bsheet.setContentView(dialogView);
		(bsheet.getWindow().findViewById(R.id.design_bottom_sheet)).setBackgroundResource(android.R.color.transparent);
		
		TextView mVid = dialogView.findViewById(R.id.t1);
		TextView mUrl = dialogView.findViewById(R.id.t3);
		TextView did = dialogView.findViewById(R.id.t2);
		TextView dwn = dialogView.findViewById(R.id.b1);
		TextView cancel = dialogView.findViewById(R.id.b2);
		ImageView icon = dialogView.findViewById(R.id.i1);
		LinearLayout baseon = dialogView.findViewById(R.id.bg);
		
		// A radius of 100 with no stroke rounds the icon's white background into a circle or pill.
		_RoundAndBorder(icon, "#FFFFFF", 0, "#FFFFFF", 100);
		_rippleRoundStroke(baseon, "#FFFFFF", "#000000", 15d, 0, "#000000");
		_moreblock(dwn, "#000000", 10d, "#FFFFFF");
		_moreblock(cancel, "#000000", 10d, "#FFFFFF");
		_clickAnimation(dwn);
		_clickAnimation(cancel);
		
		did.setText(_xuy);
		icon.setElevation((float) 0.1);
		
		dwn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _v) {
				//_v is the view of clicked button
				bsheet.dismiss();
				// Without an app for the link, the exception is swallowed and the sheet only closes.
				try {
					if (nn.getString("kolkat", "").length() > 0) {
						setLink.setAction(Intent.ACTION_VIEW);
						setLink.setData(Uri.parse(_xuy.replaceFirst("intent", "https")));
						startActivity(setLink);
					} else {
						esi.setAction(Intent.ACTION_VIEW);
						esi.setData(Uri.parse(_xuy));
						startActivity(esi);
					}
				} catch (ActivityNotFoundException e) {
					
				}
				nn.edit().putString("movie", "").commit();
				nn.edit().putString("Kolkata", "").commit();
			}
		});
		
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _v) {
				//_v is the view of clicked button
				bsheet.dismiss();
				nn.edit().putString("movie", "").commit();
				nn.edit().putString("Kolkata", "").commit();
			}
		});
		
		bsheet.setCancelable(false);
		bsheet.show();
	}
	public void _ty(){

	}
	
	
	/**
	 * The radius is cast to int before use, so fractional radii are dropped; a stroke of 0 draws
	 * no border.
	 */
	public void _RoundAndBorder(final View _view, final String _color, final double _stroke, final String _bc, final double _round) {
		android.graphics.drawable.GradientDrawable gradientDrawable = new android.graphics.drawable.GradientDrawable(); gradientDrawable.setColor(Color.parseColor(_color));
		gradientDrawable.setCornerRadius((int)_round);
		
		gradientDrawable.setStroke((int)_stroke,Color.parseColor(_bc));
		_view.setBackground(gradientDrawable);
	}
	
	
	public void _rippleRoundStroke(final View _view, final String _focus, final String _pressed, final double _round, final double _stroke, final String _strokeclr) {
		android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable();
		GG.setColor(Color.parseColor(_focus));
		GG.setCornerRadius((float)_round);
		// Only the stroke colour is normalised with a "#" prefix; _focus and _pressed must already
		// include it.
		GG.setStroke((int)_stroke, Color.parseColor("#"+_strokeclr.replace("#", "")));
		// A single empty state set applies the pressed colour as the ripple colour in every state;
		// with no mask, the ripple is bounded by the rounded content drawable.
		int[][] states = new int[][]{
			new int[]{}
		}; 
		int[] colors = new int[]{
			Color.parseColor(_pressed)
		}; 
		android.content.res.ColorStateList colorStateList = new android.content.res.ColorStateList(states, colors); 
		android.graphics.drawable.RippleDrawable rd = new android.graphics.drawable.RippleDrawable(colorStateList, GG, null);
		_view.setBackground(rd);
		
	}
	
	
	/**
	 * Passing true also clears disk-cached files, and both panes are wiped before the screen
	 * closes.
	 */
	public void _clearBrowsingData() {
		webview13.clearCache(true);
		webview13.clearHistory();
		webview14.clearCache(true);
		webview14.clearHistory();

	}
	
	
	/**
	 * Replaces the view's layout params outright, so any previous margins or weight are lost; the
	 * parent must accept LinearLayout.LayoutParams.
	 */
	public void _LayoutParams(final View _view, final double _width, final double _height) {
		LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams((int)_width,(int)_height);
		_view.setLayoutParams(linearLayoutParam);
	}
	
	
	/**
	 * Called at the start of most handlers so that both search fields are cycled off and back on
	 * before the action runs.
	 */
	public void _dropSearchFocus() {

		search1.setEnabled(false);
		search1.setEnabled(true);
		search.setEnabled(false);
		search.setEnabled(true);

	}
	
	
	/**
	 * loadAd returns at once and finish runs right after, without waiting; the interstitial is
	 * shown from onAdLoaded only if the load completes, and load errors are logged.
	 */
	public void _finishWithAd() {
		final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(this, "YOUR_PLACEMENT_ID");
		com.facebook.ads.InterstitialAdListener interstitialAdListener = new com.facebook.ads.InterstitialAdListener() {
			@Override
			public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
				// Interstitial ad displayed callback
			}
			
			@Override
			public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
				// Interstitial dismissed callback
			}
			
			@Override
			public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
				android.util.Log.e("AdError", adError.getErrorMessage());
			}
			
			@Override
			public void onAdLoaded(com.facebook.ads.Ad ad) {
				// Interstitial ad is loaded and ready to be displayed
				interstitialAd.show();
			}
			
			@Override
			public void onAdClicked(com.facebook.ads.Ad ad) {
				// Ad clicked callback
			}
			
			@Override
			public void onLoggingImpression(com.facebook.ads.Ad ad) {
				// Ad impression logged callback
			}
		};
		
		interstitialAd.loadAd(
		interstitialAd.buildLoadAdConfig()
		.withAdListener(interstitialAdListener)
		.build());
		finish();
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
	
	
	/**
	 * Replaces both panes' WebViewClients: special-scheme links go to the _showLinkSheet sheet, and page
	 * start and finish drive the loading flag, progress strip, button icon and search hint.
	 */
	public void _setUpPaneClients() {
		webview13.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// The first matching group wins. These schemes are tested at the start of the URL,
				// and the flag written to "nn" is cleared.
				if (url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("smsto:") 
				|| url.startsWith("mailto:") || url.startsWith("mms:") || url.startsWith("mmsto:")) { 
					nn.edit().putString("kolkat", "").commit();
					_showLinkSheet(url); 
					return true;
				} else if (url.contains("https://chat.whatsapp.com/") || url.contains("whatsapp://") || url.contains("tg:resolve?domain") || url.contains("market://details?id=") || url.contains("https://t.me/")) { 
					nn.edit().putString("kolkat", "").commit();
					_showLinkSheet(url); 
					return true;
				} else if (url.matches("intent://.*")) {
					nn.edit().putString("kolkat", "gh").commit();
					_showLinkSheet(url); 
					return true;
				}
				// Returning false lets the WebView load everything else itself.
				return false;
			}

			@Override
			public void onPageStarted(WebView wv, String url, Bitmap favicon) {
				super.onPageStarted(wv, url, favicon);
				page1Loading = true;
				textprog.setVisibility(View.VISIBLE);
				imageview136.setImageResource(R.drawable.ic_clear_white);
				page1Url = url;
				// The hint shows the title known at start, often the previous page's, and
				// onPageFinished refreshes it; the field is emptied both times.
				title9 = wv.getTitle();
				search.setHint(title9);
				search.setText("");
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				page1Loading = false;
				textprog.setVisibility(View.GONE);
				imageview136.setImageResource(R.drawable.ic_refresh_white);
				page1Url = url;
				title9 = webview13.getTitle();
				search.setHint(title9);
				search.setText("");
			}
		});
		
		webview14.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("smsto:") 
				|| url.startsWith("mailto:") || url.startsWith("mms:") || url.startsWith("mmsto:")) { 
					nn.edit().putString("kolkat", "").commit();
					_showLinkSheet(url); 
					return true;
				} else if (url.contains("https://chat.whatsapp.com/") || url.contains("whatsapp://") || url.contains("tg:resolve?domain") || url.contains("market://details?id=") || url.contains("https://t.me/")) { 
					nn.edit().putString("kolkat", "").commit();
					_showLinkSheet(url); 
					return true;
				} else if (url.matches("intent://.*")) {
					nn.edit().putString("kolkat", "gh").commit();
					_showLinkSheet(url); 
					return true;
				}
				return false;
			}

			@Override
			public void onPageStarted(WebView wv, String url, Bitmap favicon) {
				super.onPageStarted(wv, url, favicon);
				title4 = wv.getTitle();
				search1.setHint(title4);
				search1.setText("");
				page2Loading = true;
				imageview192.setImageResource(R.drawable.ic_clear_white);
				textprog1.setVisibility(View.VISIBLE);
				page2Url = url;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				page2Loading = false;
				textprog1.setVisibility(View.GONE);
				imageview192.setImageResource(R.drawable.ic_refresh_white);
				page2Url = url;
				title4 = webview14.getTitle();
				search1.setHint(title4);
				search1.setText("");
			}
		});
	}
	
	
	public void _searchPane2() {
		if (search1.getText().toString().contains("://")) { 
			webview14.loadUrl(search1.getText().toString());
		} else {
			webview14.loadUrl(ug.getString("nabapally", "").concat(Uri.encode(search1.getText().toString())));
		}
		search1.setEnabled(false);
		search1.setEnabled(true);
		// Re-marks the second pane active after a search.
		_activatePane2();
	}
	
	
	/**
	 * Same rule as _searchPane2 for the first pane, using the prefix in "nn". If the prefix was never
	 * set, the bare text is loaded.
	 */
	public void _searchPane1() {
		if (search.getText().toString().contains("://")) { 
			webview13.loadUrl(search.getText().toString());
		} else {
			webview13.loadUrl(nn.getString("nabapally", "").concat(Uri.encode(search.getText().toString())));
		}
		search.setEnabled(false);
		search.setEnabled(true);
		_activatePane1();
	}
	
	
	public void _add() {
	}
	
	
	public void _font(final TextView _t) {
		// Loads the font from the app's assets on every call and applies it in normal style.
		_t.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/productsans.ttf"), Typeface.NORMAL);
	}
	
	PrintJob printJob;
	
	private void PrintTheWebPage(WebView webView) {
		
		// Create a PrintManager instance
		PrintManager printManager = (PrintManager) this.getSystemService(Context.PRINT_SERVICE);
		
		// The job name is "My_webpage" directly followed by the current URL, with no separator.
		String jobName = "My_webpage" + webView.getUrl();
		
		// Get a print adapter instance
		PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName);
		
		// Create a print job with name and adapter instance
		printJob = printManager.print(jobName, printAdapter,
		new PrintAttributes.Builder().build());
		
	}
	/**
	 * true sends a desktop browser user agent, and false sends a mobile one with a wide viewport;
	 * the caller must reload for the new agent to reach the server.
	 */
	public void _setDesktopMode1(final boolean enabled) {
		if (enabled) {
			String newUA= "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:99.0) Gecko/20100101 Firefox/99.0";
			webview13.getSettings().setLoadWithOverviewMode(true);
			webview13.getSettings().setUserAgentString(newUA);
		}
		if (!enabled) {
			String newUA = "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/85.0.4183.81 Mobile Safari/537.36";
			webview13.getSettings().setLoadWithOverviewMode(true);
			webview13.getSettings().setLoadWithOverviewMode(true);
			webview13.getSettings().setUseWideViewPort(true);
			webview13.getSettings().setUserAgentString(newUA);
		}
	}
	/**
	 * Same as _setDesktopMode1 but for the second pane's WebView.
	 */
	public void _setDesktopMode2(final boolean enabled) {
		if (enabled) {
			String newUA= "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:99.0) Gecko/20100101 Firefox/99.0";
			webview14.getSettings().setLoadWithOverviewMode(true);
			webview14.getSettings().setUserAgentString(newUA);
		}
		if (!enabled) {
			String newUA = "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/85.0.4183.81 Mobile Safari/537.36";
			webview14.getSettings().setLoadWithOverviewMode(true);
			webview14.getSettings().setLoadWithOverviewMode(true);
			webview14.getSettings().setUseWideViewPort(true);
			webview14.getSettings().setUserAgentString(newUA);
		}
	}
	
	
	/**
	 * Variant of the first pane's client that keeps the "kolkat" flag in "ug", shows the
	 * certificate text as the hint and drives page1Active and page1Flag.
	 */
	public void _web(final WebView _x, final View _v) {
		_x.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("smsto:") 
				|| url.startsWith("mailto:") || url.startsWith("mms:") || url.startsWith("mmsto:")) { 
					ug.edit().putString("kolkat", "").commit();
					_showLinkSheet(url); 
					return true;
				} else if (url.contains("https://chat.whatsapp.com/") || url.contains("whatsapp://") || url.contains("tg:resolve?domain") || url.contains("market://details?id=") || url.contains("https://t.me/")) { 
					ug.edit().putString("kolkat", "").commit();
					_showLinkSheet(url); 
					return true;
				} else if (url.matches("intent://.*")) {
					ug.edit().putString("kolkat", "gh").commit();
					_showLinkSheet(url); 
					return true;
				}
				return false;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				imageview136.setImageResource(R.drawable.ic_clear_white);
				textprog.setVisibility(View.VISIBLE);
				search.setHint(view.getCertificate().toString());
				search.setText("");
				page1Active = true;
				page1Flag = "";
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				imageview136.setImageResource(R.drawable.ic_refresh_white);
				textprog.setVisibility(View.GONE);
				search.setText("");
				search.setHint(_x.getTitle());
				page1Active = false;
				page1Flag = "vb";
			}
		});
	}
	
	
	/**
	 * Second-pane counterpart of _web, driving page2Active and page2Flag and showing the
	 * certificate text as the hint at both start and finish.
	 */
	public void _web1(final WebView _x, final View _v) {
		_x.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("smsto:") 
				|| url.startsWith("mailto:") || url.startsWith("mms:") || url.startsWith("mmsto:")) { 
					ug.edit().putString("kolkat", "").commit();
					_showLinkSheet(url); 
					return true;
				} else if (url.contains("https://chat.whatsapp.com/") || url.contains("whatsapp://") || url.contains("tg:resolve?domain") || url.contains("market://details?id=") || url.contains("https://t.me/")) { 
					ug.edit().putString("kolkat", "").commit();
					_showLinkSheet(url); 
					return true;
				} else if (url.matches("intent://.*")) {
					ug.edit().putString("kolkat", "gh").commit();
					_showLinkSheet(url); 
					return true;
				}
				return false;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				textprog1.setVisibility(View.VISIBLE);
				imageview192.setImageResource(R.drawable.ic_clear_white);
				page2Flag = "";
				page2Active = true;
				search1.setHint(view.getCertificate().toString());
				search1.setText("");
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				textprog1.setVisibility(View.GONE);
				imageview192.setImageResource(R.drawable.ic_refresh_white);
				page2Flag = "ghj";
				page2Active = false;
				search1.setHint(_x.getCertificate().toString());
				search1.setText("");
			}
		});
	}
	
	
	/**
	 * Maps the saved engine name in "nn" to its icon; an empty or unknown name leaves the icon
	 * unchanged.
	 */
	public void _showEngineIcon1() {
		if (nn.getString("kolkata", "").equals("Google")) {
			imageview196.setImageResource(R.drawable.vvv_3);
		} else {
			if (nn.getString("kolkata", "").equals("Bing")) {
				imageview196.setImageResource(R.drawable.vvv_2);
			} else {
				if (nn.getString("kolkata", "").equals("Yahoo")) {
					imageview196.setImageResource(R.drawable.vvv_4);
				} else {
					if (nn.getString("kolkata", "").equals("YouTube")) {
						imageview196.setImageResource(R.drawable.vvv_1);
					} else {
						if (nn.getString("kolkata", "").equals("Yandex")) {
							imageview196.setImageResource(R.drawable.gfff_1);
						} else {
							if (nn.getString("kolkata", "").equals("DuckDuckGo")) {
								imageview196.setImageResource(R.drawable.gfff_2);
							}
						}
					}
				}
			}
		}
	}
	
	
	/**
	 * Same mapping for the second pane, read from "ug".
	 */
	public void _showEngineIcon2() {
		if (ug.getString("kolkata", "").equals("Google")) {
			imageview153.setImageResource(R.drawable.vvv_3);
		} else {
			if (ug.getString("kolkata", "").equals("Bing")) {
				imageview153.setImageResource(R.drawable.vvv_2);
			} else {
				if (ug.getString("kolkata", "").equals("Yahoo")) {
					imageview153.setImageResource(R.drawable.vvv_4);
				} else {
					if (ug.getString("kolkata", "").equals("YouTube")) {
						imageview153.setImageResource(R.drawable.vvv_1);
					} else {
						if (ug.getString("kolkata", "").equals("Yandex")) {
							imageview153.setImageResource(R.drawable.gfff_1);
						} else {
							if (ug.getString("kolkata", "").equals("DuckDuckGo")) {
								imageview153.setImageResource(R.drawable.gfff_2);
							}
						}
					}
				}
			}
		}
	}
	
	
	/**
	 * Light grey background with a 50 px radius.
	 */
	public void _bb(final View _v) {
		android.graphics.drawable.GradientDrawable bg=new android.graphics.drawable.GradientDrawable();
		bg.setColor(Color.parseColor("#EEEEEE"));
		bg.setCornerRadius(50);
		_v.setBackground(bg);
	}
	
	
	/**
	 * Fills Google as the default engine for each store whose name is still empty, so a search
	 * never runs with an empty prefix after first launch.
	 */
	public void _setDefaultEngines() {
		if (nn.getString("kolkata", "").equals("")) {
			nn.edit().putString("nabapally", "https://www.google.com/search?q=").commit();
			nn.edit().putString("kolkata", "Google").commit();
			imageview196.setImageResource(R.drawable.vvv_3);
		}
		if (ug.getString("kolkata", "").equals("")) {
			ug.edit().putString("nabapally", "https://www.google.com/search?q=").commit();
			ug.edit().putString("kolkata", "Google").commit();
			imageview153.setImageResource(R.drawable.vvv_3);
		}
	}
	
	
	/**
	 * Shows the second pane again and restores its menu icon. If the first pane is visible, both
	 * get the 50% minus 106 height; the restore button imageview197 is always hidden.
	 */
	public void _restorePane2() {
		nn.edit().putString("TOYS", "").commit();
		imageview195.setImageResource(R.drawable.icon_more_vert_round);
		linear2.setVisibility(View.VISIBLE);
		if (linear1.getVisibility() == View.VISIBLE) {
			screenHeight = SketchwareUtil.getDisplayHeightPixels(getApplicationContext());
			screenPercent = 50;
			halfHeightText = String.valueOf((long)(screenHeight*screenPercent/100));
			contentHeightText = String.valueOf((long)(Double.parseDouble(halfHeightText)-106.0d));
			_LayoutParams(linear1, (int)SketchwareUtil.getDisplayWidthPixels(getApplicationContext()), (int)Double.parseDouble(contentHeightText));
			_LayoutParams(linear2, (int)SketchwareUtil.getDisplayWidthPixels(getApplicationContext()), (int)Double.parseDouble(contentHeightText));
		}
		imageview197.setVisibility(View.GONE);
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		// Short toast using the application context.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		// Position is read relative to the window, not the screen.
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		// Returns a value from _min to _max inclusive: with (3, 7), nextInt(5) gives 0–4, so the
		// result is 3–7. It needs _max ≥ _min, because nextInt rejects a bound of zero or less.
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts dp to pixels for the current density; 10 dp at density 2.0 gives 20 px.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		// Width and height come from the current display metrics and follow orientation.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
