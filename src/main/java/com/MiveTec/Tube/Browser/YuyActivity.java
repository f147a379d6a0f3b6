/*
 * A single-screen web browser built around one WebView, with an address/search panel, live query
 * suggestions, search history, a grid of bookmark tiles, visit history, a sheet for non-web links,
 * downloads, a long-press context menu, full-screen video and text-zoom, desktop and night
 * toggles. Control starts in onCreate: initialize binds every view and attaches click handlers,
 * then initializeLogic runs once the storage permission is settled. initializeLogic loads stored
 * lists, installs the working WebViewClient and chrome client, and starts the offline poll. Page
 * events then update the shared fields pageUrl, pageLoading and the title views, and record each
 * finished page in history. Lists are kept as Gson JSON strings in several SharedPreferences files
 * and are re-read before each change, so memory and storage stay in step.
 */
package com.MiveTec.Tube.Browser;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.print.PrintAttributes;
import android.print.PrintJob;
import android.print.PrintManager;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Many fields are scratch values shared by several handlers (domain, shares, pageUrl, title0,
 * url9), so each handler writes one and reads it back at once instead of relying on what an
 * earlier handler left there.
 */
public class YuyActivity extends AppCompatActivity {
	
	/**
	 * Request code that onActivityResult matches to turn picks made with the hh intent into file
	 * paths; it differs from REQUEST_SELECT_FILE (100) and the code 1 used by speech and the
	 * legacy chooser.
	 */
	public final int REQ_CD_HH = 101;
	
	/**
	 * One Timer serves the offline poll; each round schedules a fresh one-shot task on it, the
	 * task runs on the timer thread and moves its work to the UI thread with runOnUiThread.
	 */
	private Timer _timer = new Timer();
	
	private LinearLayout linear4;
	private LinearLayout linear29;
	private LinearLayout po;
	private LinearLayout linear2;
	private LinearLayout linear1;
	private ImageView imageview15;
	private TextView textview234;
	private EditText edittext3;
	private LinearLayout linear635;
	private ImageView imageview136;
	private ImageView imageview184;
	private ImageView imageview194;
	private ImageView mage;
	private TextView ab;
	private LinearLayout linear3;
	private LinearLayout linear_shared2;
	private LinearLayout fon;
	private WebView webview13;
	private LinearLayout lin;
	private TextView textprog;
	private ImageView imageview195;
	private TextView textview235;
	private LinearLayout linear625;
	private LinearLayout linear6a;
	private ListView listview1;
	private LinearLayout linear634;
	private LinearLayout linear619;
	private ImageView imageview153;
	private AutoCompleteTextView search;
	private ImageView imageview2;
	private ImageView imageview266;
	private LinearLayout linear623;
	private LinearLayout linear624;
	private ImageView imageview154;
	private ImageView imageview155;
	private ImageView imageview4;
	private ImageView imageview265;
	private TextView titles;
	private TextView url1p;
	private LinearLayout linear582;
	private LinearLayout a1;
	private ListView listview5;
	private TextView textview253;
	private TextView textview254;
	
	private SharedPreferences nn;
	private Intent esi = new Intent();
	private Intent hh = new Intent(Intent.ACTION_GET_CONTENT);
	private Intent setLink = new Intent();
	/**
	 * ews holds search_history (JSON list), Databases (the URL reopened at the next start), the
	 * panel flags up and update, and icons, which marks the default tiles as seeded.
	 */
	private SharedPreferences ews;
	/**
	 * Home_Set (file "Home Set") holds Daya, the bookmark tile list as JSON; history, the visit
	 * list; bookmark, parsed into lst; and Days, a URL that onResume loads once and then clears.
	 */
	private SharedPreferences Home_Set;
	private AlertDialog.Builder deleteBookmarkDialogBuilder;
	/**
	 * Preferences file "xx": kolkat is written just before starting BoolActivity ("" for History,
	 * "kolkat" for Bookmark); update and Suman are also written here.
	 */
	private SharedPreferences screenFlags;
	/**
	 * Sends the suggestion GET requests; every response, tagged "A", reaches
	 * _suggestionRequest_request_listener.
	 */
	private RequestNetwork suggestionRequest;
	/**
	 * desktop and night are stored as "true" or "", and initializeLogic resets both to "" on every
	 * start, so both toggles begin off after a restart.
	 */
	private SharedPreferences sharedPref;
	/**
	 * nabapally is the search URL prefix that a query is appended to; kolkata is the engine name
	 * that _showEngineIcon maps back to an icon.
	 */
	private SharedPreferences copy;
	private AlertDialog.Builder deleteAllDialogBuilder;
	private AlertDialog.Builder deleteSearchDialogBuilder;
	private TimerTask offlineCheckTask;
	private TimerTask t;
	private Calendar visitTime = Calendar.getInstance();
	
	private ValueCallback<Uri> mUploadMessage;
	public ValueCallback<Uri[]> uploadMessage;
	
	/**
	 * Bookmark tiles. In each entry, note is the shown name and title is the URL or text to open;
	 * image and titles are fixed filler values. The grid adapter is handed this same list object.
	 */
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> his2 = new ArrayList<>();
	private ArrayList<String> listString = new ArrayList<>();
	/**
	 * Suggestion rows, each a map with the single key suggestion. _requestSuggestions replaces
	 * this list with a new one on every request, so a response always fills a fresh list.
	 */
	private ArrayList<HashMap<String, Object>> listMap = new ArrayList<>();
	private ArrayList<String> ggg = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> lst = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> history = new ArrayList<>();
	/**
	 * Visit history as read from Home_Set history: each entry has domain, title, url and three
	 * time strings; _getData reloads it from storage before and after each append.
	 */
	private ArrayList<HashMap<String, Object>> kon = new ArrayList<>();
	/**
	 * Search history in the order searched, oldest first; Listview5Adapter reverses it on display
	 * and _deleteSearchEntry receives indexes into this order.
	 */
	private ArrayList<HashMap<String, Object>> searchHistory = new ArrayList<>();
	
	private String themeColor = "";
	private double progress = 0;
	private String pageTitle = "";
	private boolean bookmarked = false;
	private String textZoomText = "";
	/**
	 * Index into listString used by the suggestion loop; it is pre-incremented, so the first row
	 * read is index 1, and it is reset to 0 after every response.
	 */
	private double num = 0;
	private String json = "";
	private String contactUri = "";
	private String originalUrl = "";
	private double nummark = 0;
	/**
	 * "vbb" while the search box holds text and "" while it is empty; imageview2 (paste or clear)
	 * and imageview266 (voice or search) choose their action from it.
	 */
	private String b = "";
	private double note = 0;
	private String Amazon = "";
	private String Amazon1 = "";
	private String translatedUrl = "";
	/**
	 * Host from the last URL parsed by the ab handler, _hist or the grid adapter. Only the grid
	 * adapter clears it first, so elsewhere a malformed URL leaves the previous host in place.
	 */
	private String domain = "";
	private String domain1 = "";
	private String title9 = "";
	private String url10 = "";
	private String url9 = "";
	private String title = "";
	private String title0 = "";
	private String clipdata = "";
	private String shares = "";
	private String copiedUrl = "";
	private String url = "";
	private String url1 = "";
	private String mo2 = "";
	private String interstitialsadsunit = "";
	private String mazon = "";
	private String mazon1 = "";
	private String DownloadImageURL = "";
	private String pageUrl = "";
	private String languagePref = "";
	private String ic = "";
	private String searchHistoryText = "";
	private String bookmarkUrl = "";
	private String bookmarkNote = "";
	private double mmm = 0;
	private boolean pageLoading = false;
	private double textZoom = 0;
	
	private HashMap<String, Object> bookmarkEntry = new HashMap<>();
	private HashMap<String, Object> map = new HashMap<>();
	private HashMap<String, Object> searchEntry = new HashMap<>();
	
	private RequestNetwork.RequestListener _suggestionRequest_request_listener;
	
	/**
	 * Request code for voice input. It equals FILECHOOSER_RESULTCODE (both 1), so both switches in
	 * onActivityResult test a result that carries it.
	 */
	public static final int RESULT_SPEECH = 1;
	
	/**
	 * Order matters: the layout is set, initialize binds views and listeners, then initializeLogic
	 * runs at once if read access is already held, or later from onRequestPermissionsResult.
	 */
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.yuy);
		initialize(_savedInstanceState);
		if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_DENIED) {
			ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1000);
		}
		else {
			initializeLogic();
		}
	}
	
	/**
	 * Any result for request 1000 runs initializeLogic whether or not the permission was granted,
	 * so a denial still lets the browser start; initializeLogic therefore runs once per creation
	 * on either path.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == 1000) {
			initializeLogic();
		}
	}
	
	/**
	 * Binds every view and attaches listeners but loads no data; initializeLogic relies on these
	 * fields being set, so this must run first.
	 */
	private void initialize(Bundle _savedInstanceState) {
		linear4 = findViewById(R.id.linear4);
		linear29 = findViewById(R.id.linear29);
		po = findViewById(R.id.po);
		linear2 = findViewById(R.id.linear2);
		linear1 = findViewById(R.id.linear1);
		imageview15 = findViewById(R.id.imageview15);
		textview234 = findViewById(R.id.textview234);
		edittext3 = findViewById(R.id.edittext3);
		linear635 = findViewById(R.id.linear635);
		imageview136 = findViewById(R.id.imageview136);
		imageview184 = findViewById(R.id.imageview184);
		imageview194 = findViewById(R.id.imageview194);
		mage = findViewById(R.id.mage);
		ab = findViewById(R.id.ab);
		linear3 = findViewById(R.id.linear3);
		linear_shared2 = findViewById(R.id.linear_shared2);
		fon = findViewById(R.id.fon);
		webview13 = findViewById(R.id.webview13);
		webview13.getSettings().setJavaScriptEnabled(true);
		webview13.getSettings().setSupportZoom(true);
		lin = findViewById(R.id.lin);
		textprog = findViewById(R.id.textprog);
		imageview195 = findViewById(R.id.imageview195);
		textview235 = findViewById(R.id.textview235);
		linear625 = findViewById(R.id.linear625);
		linear6a = findViewById(R.id.linear6a);
		listview1 = findViewById(R.id.listview1);
		linear634 = findViewById(R.id.linear634);
		linear619 = findViewById(R.id.linear619);
		imageview153 = findViewById(R.id.imageview153);
		search = findViewById(R.id.search);
		imageview2 = findViewById(R.id.imageview2);
		imageview266 = findViewById(R.id.imageview266);
		linear623 = findViewById(R.id.linear623);
		linear624 = findViewById(R.id.linear624);
		imageview154 = findViewById(R.id.imageview154);
		imageview155 = findViewById(R.id.imageview155);
		imageview4 = findViewById(R.id.imageview4);
		imageview265 = findViewById(R.id.imageview265);
		titles = findViewById(R.id.titles);
		url1p = findViewById(R.id.url1p);
		linear582 = findViewById(R.id.linear582);
		a1 = findViewById(R.id.a1);
		listview5 = findViewById(R.id.listview5);
		textview253 = findViewById(R.id.textview253);
		textview254 = findViewById(R.id.textview254);
		nn = getSharedPreferences("nn", Activity.MODE_PRIVATE);
		// Accepts any MIME type and allows several items; several picks come back as ClipData, one
		// pick as getData, which the REQ_CD_HH branch handles.
		hh.setType("*/*");
		hh.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
		ews = getSharedPreferences("ews", Activity.MODE_PRIVATE);
		Home_Set = getSharedPreferences("Home Set", Activity.MODE_PRIVATE);
		deleteBookmarkDialogBuilder = new AlertDialog.Builder(this);
		screenFlags = getSharedPreferences("xx", Activity.MODE_PRIVATE);
		suggestionRequest = new RequestNetwork(this);
		sharedPref = getSharedPreferences("sharedPref", Activity.MODE_PRIVATE);
		copy = getSharedPreferences("copy", Activity.MODE_PRIVATE);
		deleteAllDialogBuilder = new AlertDialog.Builder(this);
		deleteSearchDialogBuilder = new AlertDialog.Builder(this);
		
		// Tapping the search panel while it is open closes it and brings back the address bar
		// linear4, the same switch that onBackPressed and _search_block make.
		linear29.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (linear29.getVisibility() == View.VISIBLE) {
					linear29.setVisibility(View.GONE);
					linear4.setVisibility(View.VISIBLE);
					_suman();
				}
			}
		});
		
		imageview15.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_exitWithAd();
			}
		});
		
		imageview136.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_clickAnimation(imageview136);
				_suman();
				// pageUrl holds the URL from the last page event, so an empty value means nothing has
				// loaded yet.
				if (pageUrl.length() > 0) {
					// The icon set in each branch holds only briefly: reload fires onPageStarted,
					// which sets the clear icon, and onPageFinished later sets refresh.
					if (pageLoading) {
						webview13.stopLoading();
						imageview136.setImageResource(R.drawable.ic_clear_white);
					}
					else {
						webview13.reload();
						imageview136.setImageResource(R.drawable.ic_refresh_white);
					}
				}
				else {
					SketchwareUtil.showMessage(getApplicationContext(), "Search First ");
				}
			}
		});
		
		imageview184.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_clickAnimation(imageview184);
				_suman();
				if (pageUrl.length() > 0) {
					// ews up records which panel is showing: "hg" while linear2 is up, "" while
					// linear1 is. Since initializeLogic resets it to "", the first tap after start
					// shows linear2. update is written as the opposite marker.
					if (ews.getString("up", "").length() > 0) {
						linear2.setVisibility(View.GONE);
						linear1.setVisibility(View.VISIBLE);
						ews.edit().putString("up", "").commit();
						ews.edit().putString("update", "hbh").commit();
					}
					else {
						linear2.setVisibility(View.VISIBLE);
						linear1.setVisibility(View.GONE);
						ews.edit().putString("up", "hg").commit();
						ews.edit().putString("update", "").commit();
					}
				}
				else {
					SketchwareUtil.showMessage(getApplicationContext(), "Search First ");
				}
			}
		});
		
		imageview194.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_clickAnimation(imageview194);
				_suman();
				// An empty WebView title is taken as "nothing loaded", and the menu is then
				// refused. Before showing it, the suggestions and linear2 are hidden so that
				// linear1 is in view.
				if (webview13.getTitle().length() > 0) {
					if (listview1.getVisibility() == View.VISIBLE) {
						listview1.setVisibility(View.GONE);
					}
					if (linear2.getVisibility() == View.VISIBLE) {
						linear2.setVisibility(View.GONE);
					}
					linear1.setVisibility(View.VISIBLE);
					PopupMenu popupMenu= new PopupMenu(YuyActivity.this, imageview194);
							popupMenu.getMenu().add("Copy Title");
							popupMenu.getMenu().add("Copy Url");
							popupMenu.getMenu().add("Forward");
							popupMenu.getMenu().add("Ad Bookmark");
							popupMenu.getMenu().add("Text Zoom");
							popupMenu.getMenu().add("History");
							popupMenu.getMenu().add("Bookmark");
							popupMenu.getMenu().add("Desktop Mode");
							popupMenu.getMenu().add("Night Mode");
							popupMenu.getMenu().add("Print");
							popupMenu.getMenu().add("Share Url");
							popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
									@Override
									public boolean onMenuItemClick(MenuItem item) {
											// Cases match the menu item titles, so renaming a menu
											// entry above also needs its case label changed.
											switch (item.getTitle().toString()) {
											case "History":
												esi.setClass(getApplicationContext(), BoolActivity.class);
												screenFlags.edit().putString("kolkat", "").commit();
												startActivity(esi);
												return true;
											case "Bookmark":
												esi.setClass(getApplicationContext(), BoolActivity.class);
												screenFlags.edit().putString("kolkat", "kolkat").commit();
												startActivity(esi);
												return true;
											case "Copy Url":
												pageUrl = webview13.getUrl();
												((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", pageUrl));
												SketchwareUtil.showMessage(getApplicationContext(), "Copy To Clipboard ");
												return true;
											case "Share Url":
												pageUrl = webview13.getUrl();
												shares = pageUrl;
												Intent intent = new Intent(Intent.ACTION_SEND);
												intent.setType("text/plain");
												intent.putExtra(Intent.EXTRA_TEXT, shares);
												startActivity(Intent.createChooser(intent, "shares using"));
												return true;
											case "Copy Title":
												((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", webview13.getTitle()));
												SketchwareUtil.showMessage(getApplicationContext(), "Copy To Clipboard ");
												return true;
											case "Print":
												PrintTheWebPage(webview13);
												return true;
											case "Forward":
												if (webview13.canGoForward()) {
													webview13.goForward();
												}
												else {
													SketchwareUtil.showMessage(getApplicationContext(), "Forward Not Available ");
												}
												return true;
											case "Ad Bookmark":
												// The page title is stored as the tile name and the
												// URL under title; _addBookmark re-reads the stored
												// tiles first, so the new tile is appended to the
												// saved list.
												title0 = webview13.getUrl();
												_addBookmark(webview13.getTitle(), title0, "");
												SketchwareUtil.showMessage(getApplicationContext(), "Successful Save Bookmark Page ");
												return true;
											case "Text Zoom":
												_text_zoom();
												return true;
											case "Desktop Mode":
												// The reload is needed because a changed user agent
												// takes effect only on the next request; the stored
												// flag is then flipped so the next choice undoes
												// this one.
												if (sharedPref.getString("desktop", "").equals("true")) {
													_setDesktopMode(false);
													webview13.reload();
													sharedPref.edit().putString("desktop", "").commit();
												}
												else {
													_setDesktopMode(true);
													webview13.reload();
													sharedPref.edit().putString("desktop", "true").commit();
												}
												return true;
											case "Night Mode":
												// When the flag is on, this branch switches the view
												// to a software layer with no paint and clears the
												// flag. The on branch below inverts colour: each of
												// red, green and blue becomes 255 minus its value
												// and alpha is kept, so white 255 becomes 0. Known
												// error-page titles are refused.
												if (sharedPref.getString("night", "").equals("true")) {
													Paint ro = new Paint();
													ColorMatrix matrixA = new ColorMatrix();
													matrixA.set(new float[] {
													    -1, 0, 0, 0, 255,0, -1, 0, 0, 255,0, 0, -1, 0, 255,0, 0, 0, 1, 0
													});
													ro.setColorFilter(new ColorMatrixColorFilter(matrixA));
													webview13.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
													sharedPref.edit().putString("night", "").commit();
												}
												else {
													pageTitle = webview13.getTitle();
													if (!(pageTitle.contains("Web page not available") || pageTitle.contains("वेबपेज उपलब्ध नहीं है") || pageTitle.contains("Webpage not available"))) {
														Paint re= new Paint();
														ColorMatrix matrix = new ColorMatrix();
														matrix.set(new float[] {
														    -1, 0, 0, 0, 255,0, -1, 0, 0, 255,0, 0, -1, 0, 255,0, 0, 0, 1, 0
														});
														re.setColorFilter(new ColorMatrixColorFilter(matrix));
														webview13.setLayerType(WebView.LAYER_TYPE_HARDWARE, re);
														sharedPref.edit().putString("night", "true").commit();
													}
													else {
														SketchwareUtil.showMessage(getApplicationContext(), "Web page not available");
													}
												}
												return true;
												default:
												return false;
										}
									}
								});
							popupMenu.show();
				}
				else {
					SketchwareUtil.showMessage(getApplicationContext(), "Search First ");
				}
			}
		});
		
		// Opens the search panel. The current-page card linear6a appears only when edittext3 holds
		// a title, which _updatePageTitle writes on page events. Its favicon comes from the page
		// host, with a star icon when no host was parsed.
		ab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				linear4.setVisibility(View.GONE);
				linear29.setVisibility(View.VISIBLE);
				search.setText("");
				if (edittext3.getText().toString().length() > 0) {
					linear6a.setVisibility(View.VISIBLE);
					pageUrl = webview13.getUrl();
					url = pageUrl;
					url1p.setText(pageUrl);
					titles.setText(webview13.getTitle());
					try {
						URL Url;
						Url = new URL(url);
						domain = Url.getHost();
					} catch (MalformedURLException e) {
					}
					if (domain.length() > 0) {
						Glide.with(getApplicationContext()).load(Uri.parse("https://www.google.com/s2/favicons?sz=64&domain_url=".concat(domain))).into(imageview265);
					}
					else {
						imageview265.setImageResource(R.drawable.ic_grade_black);
					}
				}
				else {
					linear6a.setVisibility(View.GONE);
				}
				// Focus comes first so the soft keyboard has a target; any failure while showing
				// the keyboard is ignored.
				search.requestFocus();
				try {
					InputMethodManager inp = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					inp.showSoftInput(search, InputMethodManager.SHOW_IMPLICIT);
				} catch(Exception e) {
				}
			}
		});
		
		// Only calls super; initializeLogic replaces this client with the one that handles link
		// schemes, page events and request blocking.
		webview13.setWebViewClient(new WebViewClient() {
			
			@Override
			public void onPageStarted(WebView _webView, String _url, Bitmap _favicon) {
				super.onPageStarted(_webView, _url, _favicon);
			}
			
			@Override
			public void onPageFinished(WebView _webView, String _url) {
				super.onPageFinished(_webView, _url);
			}
		});
		
		// Each choice stores a URL prefix under nabapally and a name under kolkata and swaps the
		// icon. _search_block appends the encoded query, so a b becomes the chosen prefix followed
		// by a%20b. _showEngineIcon maps the stored name back to its icon at start.
		imageview153.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_clickAnimation(imageview153);
				PopupMenu popupMenu= new PopupMenu(YuyActivity.this, imageview153);
						popupMenu.getMenu().add("Google");
						popupMenu.getMenu().add("Bing");
						popupMenu.getMenu().add("Yahoo");
						popupMenu.getMenu().add("YouTube");
						popupMenu.getMenu().add("DuckDuckGo");
						popupMenu.getMenu().add("Yandex");
						popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
								@Override
								public boolean onMenuItemClick(MenuItem item) {
										switch (item.getTitle().toString()) {
										case "Google":
											copy.edit().putString("nabapally", "https://www.google.com/search?q=").commit();
											copy.edit().putString("kolkata", "Google").commit();
											imageview153.setImageResource(R.drawable.vvv_3);
											return true;
										case "Bing":
											copy.edit().putString("nabapally", "http://www.bing.com/search?q=").commit();
											copy.edit().putString("kolkata", "Bing").commit();
											imageview153.setImageResource(R.drawable.vvv_2);
											return true;
										case "Yahoo":
											copy.edit().putString("nabapally", "https://search.yahoo.com/search?ei=UTF-8&p=").commit();
											copy.edit().putString("kolkata", "Yahoo").commit();
											imageview153.setImageResource(R.drawable.vvv_4);
											return true;
										case "YouTube":
											copy.edit().putString("nabapally", "https://m.youtube.com/results?search_query=").commit();
											copy.edit().putString("kolkata", "YouTube").commit();
											imageview153.setImageResource(R.drawable.vvv_1);
											return true;
										case "Yandex":
											copy.edit().putString("nabapally", "https://yandex.com.tr/search/touch/?text=").commit();
											copy.edit().putString("kolkata", "Yandex").commit();
											imageview153.setImageResource(R.drawable.gfff_1);
											return true;
										case "DuckDuckGo":
											copy.edit().putString("nabapally", "https://duckduckgo.com/?q=").commit();
											copy.edit().putString("kolkata", "DuckDuckGo").commit();
											imageview153.setImageResource(R.drawable.gfff_2);
											return true;
											default:
											return false;
									}
								}
							});
						popupMenu.show();
			}
		});
		
		search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				search.requestFocus();
			}
		});
		
		search.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence _charSeq, int _start, int _count, int _after) {
				
			}
			
			@Override
			public void onTextChanged(CharSequence _charSeq, int _start, int _before, int _count) {
				String filter = _charSeq.toString();
				
				// Non-empty text switches the icons to clear and search and sets b, so imageview2
				// clears the box and imageview266 runs the search; empty text sets them back to
				// paste and voice.
				if (filter.length() > 0) {
					listview1.setVisibility(View.VISIBLE);
					imageview2.setImageResource(R.drawable.ic_clear_white);
					imageview266.setImageResource(R.drawable.ic_search_black);
					linear6a.setVisibility(View.GONE);
					b = "vbb";
					// _removeHashSigns sets the text without the '#', which re-enters this watcher. That
					// second pass runs the suggestion request, so typing "a#b" ends as a request
					// for "ab".
					if (filter.contains("#")) {
						_removeHashSigns(search);
					}
					else {
						_requestSuggestions(filter);
					}
				}
				else {
					listview1.setVisibility(View.GONE);
					b = "";
					imageview2.setImageResource(R.drawable.ic_content_paste_black);
					imageview266.setImageResource(R.drawable.ic_keyboard_voice_black);
					// The current-page card is shown only while edittext3 holds a page title.
					if (edittext3.getText().toString().equals("")) {
						linear6a.setVisibility(View.GONE);
					}
					else {
						linear6a.setVisibility(View.VISIBLE);
					}
				}
			}
			
			@Override
			public void afterTextChanged(Editable _editable) {
				
			}
		});
		
		imageview2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Paste appends the clipboard text to whatever is already in the box. Clearing
				// goes back through the TextWatcher, which hides the suggestions.
				if (b.equals("")) {
					_getClipboardData(search);
				}
				else {
					search.setText("");
				}
			}
		});
		
		imageview266.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_clickAnimation(imageview266);
				// With an empty box this starts voice input, whose first result onActivityResult
				// writes into the box. Without a recognizer activity nothing happens. With text
				// present it runs the search.
				if (b.equals("")) {
					languagePref = "en-IN";
					Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
							intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
							intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languagePref);
							try {
								startActivityForResult(intent, RESULT_SPEECH);
							}
							catch (ActivityNotFoundException e) {
							}
				}
				else {
					_search_block();
				}
			}
		});
		
		imageview154.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_clickAnimation(imageview154);
				PopupMenu popupMenu= new PopupMenu(YuyActivity.this, imageview154);
						popupMenu.getMenu().add("Share Title");
						popupMenu.getMenu().add("Share Url");
						popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
								@Override
								public boolean onMenuItemClick(MenuItem item) {
										switch (item.getTitle().toString()) {
										case "Share Url":
											pageUrl = webview13.getUrl();
											shares = pageUrl;
											Intent intent = new Intent(Intent.ACTION_SEND);
											intent.setType("text/plain");
											intent.putExtra(Intent.EXTRA_TEXT, shares);
											startActivity(Intent.createChooser(intent, "shares using"));
											return true;
										case "Share Title":
											shares = webview13.getTitle();
											Intent intent1 = new Intent(Intent.ACTION_SEND);
											intent1.setType("text/plain");
											intent1.putExtra(Intent.EXTRA_TEXT, shares);
											startActivity(Intent.createChooser(intent1, "shares using"));
											return true;
											default:
											return false;
									}
								}
							});
						popupMenu.show();
			}
		});
		
		imageview155.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_clickAnimation(imageview155);
				PopupMenu popupMenu= new PopupMenu(YuyActivity.this, imageview155);
						popupMenu.getMenu().add("Copy Title");
						popupMenu.getMenu().add("Copy Url");
						popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
								@Override
								public boolean onMenuItemClick(MenuItem item) {
										switch (item.getTitle().toString()) {
										case "Copy Title":
											((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", webview13.getTitle()));
											SketchwareUtil.showMessage(getApplicationContext(), "Copy To Clipboard ");
											return true;
										case "Copy Url":
											copiedUrl = webview13.getUrl();
											((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", copiedUrl));
											SketchwareUtil.showMessage(getApplicationContext(), "Copy To Clipboard ");
											return true;
											default:
											return false;
									}
								}
							});
						popupMenu.show();
			}
		});
		
		imageview4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Setting the title as text fires the TextWatcher, so suggestions for the current
				// page title are requested right away.
				search.setText(webview13.getTitle());
				_clickAnimation(imageview4);
			}
		});
		
		textview254.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				deleteAllDialogBuilder.setIcon(R.drawable.ic_delete_black);
				deleteAllDialogBuilder.setTitle("Delete All");
				deleteAllDialogBuilder.setMessage("Are You Sure You Want To Delete All ?");
				// The stored list is overwritten, not just the list in memory, so the deletion
				// survives a restart.
				deleteAllDialogBuilder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						searchHistory.clear();
						// Saving the emptied list stores "[]". _loadSearchHistory parses that back to an empty
						// list and so hides linear634.
						ews.edit().putString("search_history", new Gson().toJson(searchHistory)).commit();
						listview5.setAdapter(new Listview5Adapter(searchHistory));
						((BaseAdapter)listview5.getAdapter()).notifyDataSetChanged();
						_loadSearchHistory();
						SketchwareUtil.showMessage(getApplicationContext(), "Delete Successfully ");
					}
				});
				deleteAllDialogBuilder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						
					}
				});
				deleteAllDialogBuilder.create().show();
			}
		});
		
		_suggestionRequest_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _tag, String _response, HashMap<String, Object> _responseHeaders) {
				// The suggestion text is cut at its last ",[]," marker and the inner bracket is
				// flattened into one array. For example, ["ab",["ab c","ab d"],[],... becomes
				// ["ab","ab c","ab d"]. When the marker is missing, lastIndexOf gives -1, the
				// string swap turns it into 0, and the cut is empty.
				json = _response.substring(0, (int)(Double.parseDouble(String.valueOf((long)(_response.lastIndexOf(",[],"))).replace("-1", "0")))).replace("\",[\"", "\",\"");
				// No marker was found, so the typed text itself is shown as the only row.
				if (json.equals("")) {
					listString = new Gson().fromJson("[]", new TypeToken<ArrayList<String>>(){}.getType());
					HashMap<String, Object> suggestionMap = new HashMap<>();
					suggestionMap.put("suggestion", search.getText().toString());
					listMap.add(suggestionMap);
					listview1.setAdapter(new Listview1Adapter(listMap));
					((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
				}
				else {
					listString = new Gson().fromJson(json, new TypeToken<ArrayList<String>>(){}.getType());
					// The loop runs |1 - size| times, which is size - 1 for a non-empty list, and
					// num is raised before each read. For ["ab","ab c","ab d"] it runs twice and
					// reads indexes 1 and 2, skipping index 0, the echoed query.
					for(int _repeat = 0; _repeat < (int)(Double.parseDouble(String.valueOf((long)(1 - listString.size())).replace("-", ""))); _repeat++) {
						num++;
						HashMap<String, Object> suggestionMap = new HashMap<>();
						suggestionMap.put("suggestion", listString.get((int)num));
						listMap.add(suggestionMap);
						listview1.setAdapter(new Listview1Adapter(listMap));
						((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
					}
				}
				// Reset so the next response again starts reading after index 0.
				num = 0;
			}
			
			@Override
			public void onErrorResponse(String _tag, String _message) {
				
			}
		};
	}
	
	/**
	 * Runs once per creation, after the permission step. It resets the desktop and night toggles,
	 * loads the stored lists and search settings, installs the working WebViewClient and chrome
	 * client, seeds the default tiles if needed, and starts the offline poll last.
	 */
	private void initializeLogic() {
		_font(search);
		_font(textview235);
		sharedPref.edit().putString("desktop", "").commit();
		// Initialized before _exitWithAd can build an interstitial.
		AudienceNetworkAds.initialize(this);
		sharedPref.edit().putString("night", "").commit();
		_add();
		_information();
		_getData();
		_setUpSearchPanel();
		_showEngineIcon();
		_loadBookmarkList();
		_WebView_Download(webview13, "Download");
		textZoom = 100;
		listview1.setVisibility(View.GONE);
		mage.setVisibility(View.GONE);
		_Card_View(po, 0, "#FFFFFF", 8, 0, "");
		_Card_View(linear625, 0, "#FFFFFF", 8, 0, "");
		// Replaces the placeholder client set in initialize; every navigation and resource request
		// of the WebView passes through this one.
		webview13.setWebViewClient(new WebViewClient() {
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView _webView, String _url) {
				// Returning true keeps the WebView from loading these links; _showLinkSheet shows a sheet for
				// them instead.
				if (_url.startsWith("tel:")||_url.startsWith("sms:")||_url.startsWith("smsto:")||_url.startsWith("mailto:")||_url.startsWith("mms:")||_url.startsWith("mmsto:")) {
					nn.edit().putString("kolkat", "").commit();
					_showLinkSheet(_url);
					return true;
				}
				else {
					// Chat, messenger and app-store links follow the same path as the schemes
					// above: the sheet with no rewrite.
					if (_url.contains("https://chat.whatsapp.com/") || _url.contains("whatsapp://") || _url.contains("tg:resolve?domain") || _url.contains("market://details?id=") || _url.contains("https://t.me/")) {
						nn.edit().putString("kolkat", "").commit();
						_showLinkSheet(_url);
						return true;
					}
					else {
						if (_url.matches("intent://.*")) {
							nn.edit().putString("kolkat", "gh").commit();
							_showLinkSheet(_url);
							return true;
						}
						else {
							// false lets the WebView load every other URL itself.
							return false;
						}
					}
				}
			}
			
			@Override
			public void onPageStarted(WebView _webView, String _url, Bitmap _favicon) {
				super.onPageStarted(_webView, _url, _favicon);
				// pageLoading is true from page start until page finish. The reload button reads it to
				// choose between stop and reload.
				pageLoading = true;
				textprog.setVisibility(View.VISIBLE);
				imageview136.setImageResource(R.drawable.ic_clear_white);
				title9 = _webView.getTitle();
				_updatePageTitle(title9);
				pageUrl = _url;
				_updateLockIcon(_url);
				// The title read at page start may still be the previous page's, so the page is
				// stored in history when it finishes.
			}
			
			@Override
			public void onPageFinished(WebView _webView, String _url) {
				super.onPageFinished(_webView, _url);
				pageLoading = false;
				textprog.setVisibility(View.GONE);
				imageview136.setImageResource(R.drawable.ic_refresh_white);
				pageUrl = _url;
				_updateLockIcon(_url);
				title9 = webview13.getTitle();
				_hist(_url, title9);
				_updatePageTitle(title9);
			}
			
			// The WebView calls this for every resource request on a background thread; only
			// requests whose URL contains the blocked host are answered here.
			@Override
			public WebResourceResponse shouldInterceptRequest(WebView _webView, String _url) {
				// requests to the ad server get an empty response
				if (_url.contains("doubleclick.net")) {
					ByteArrayInputStream blockedContent = new ByteArrayInputStream("".getBytes());
					return getTextWebResource(blockedContent);
				}
				return super.shouldInterceptRequest(_webView, _url);
			}
		});
		_styleSystemBars();
		search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView _v, int _actionId, KeyEvent _event) {
				if((_actionId == EditorInfo.IME_ACTION_SEARCH)) {
					_search_block();
					return true;
				}
				return false;
			}
		});
		
		_applyWebSettings(webview13);
		nn.edit().putString("Kolkata", "").commit();
		_setUpChromeClient(webview13, textprog);
		_loadBookmarkTiles();
		_seedDefaultBookmarks();
		ews.edit().putString("up", "").commit();
		_watchOfflinePage();
		if (screenFlags.getString("Suman", "").length() > 0) {
			screenFlags.edit().putString("Suman", "").commit();
		}
	}
	
	/**
	 * Wraps any stream as a plain-text UTF-8 response; with the empty stream used above, the page
	 * receives zero bytes for that request.
	 */
	private WebResourceResponse getTextWebResource(InputStream data) {
		return new WebResourceResponse("text/plain", "UTF-8", data);
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
		
		switch (_requestCode) {
			case RESULT_SPEECH:
			// Recognizer results come back as a list, and its first entry replaces the search
			// text, which then fires the TextWatcher and requests suggestions.
			if (_resultCode == RESULT_OK && _data != null) {
				ArrayList<String> text = _data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
				
				search.setText(text.get(0));
			}
			break;
			default:
			break;
		}
		// This switch runs for every result after the speech switch above; each upload case checks
		// its own pending callback before acting.
		switch (_requestCode) {
			
			case FILECHOOSER_RESULTCODE:
			// The legacy callback is answered exactly once, with null when cancelled, and then
			// cleared so a later result cannot reach a stale callback.
			if (mUploadMessage != null) {
				Uri result = _data != null && _resultCode == RESULT_OK ? _data.getData() : null;
				mUploadMessage.onReceiveValue(result);
				mUploadMessage = null;
			}
			break;
			
			case REQUEST_SELECT_FILE:
			if (uploadMessage != null) {
				// parseResult turns the result into a Uri array, or null when cancelled; clearing
				// the field lets the next onShowFileChooser start clean.
				uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(_resultCode, _data));
				uploadMessage = null;
			}
			break;
			
			case REQ_CD_HH:
			if (_resultCode == Activity.RESULT_OK) {
				final ArrayList<String> _filePath = new ArrayList<>();
				if(_data != null) {
					// A single pick arrives as getData; several picks arrive as ClipData items,
					// each turned into a path through FileUtil.
					if (_data.getClipData() == null) {
						
						_filePath.add(FileUtil.convertUriToFilePath(getApplicationContext(), _data.getData())); 
						
					}
					else {
						for (int _index = 0; _index < _data.getClipData().getItemCount(); _index++) {
							ClipData.Item _item = _data.getClipData().getItemAt(_index);
							_filePath.add(FileUtil.convertUriToFilePath(
							getApplicationContext(),
							_item.getUri()));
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
		// Back first closes the search panel linear29. Otherwise it walks the WebView history, and
		// at the first page it leaves through _exitWithAd.
		if (linear29.getVisibility() == View.VISIBLE) {
			linear29.setVisibility(View.GONE);
			linear4.setVisibility(View.VISIBLE);
		}
		else {
			pageUrl = webview13.getUrl();
			// The two branches differ only in that, when a URL is loaded, the panels are first
			// reset to the page view linear1.
			if (pageUrl != null && pageUrl.length() > 0) {
				linear2.setVisibility(View.GONE);
				linear1.setVisibility(View.VISIBLE);
				if (webview13.canGoBack()) {
					webview13.goBack();
				}
				else {
					_exitWithAd();
				}
			}
			else {
				if (webview13.canGoBack()) {
					webview13.goBack();
				}
				else {
					_exitWithAd();
				}
			}
		}
	}
	
	/**
	 * Saving here as well as in onDestroy means the last URL is kept even when the process is
	 * killed in the background; the pending offline check is also cancelled.
	 */
	@Override
	public void onPause() {
		super.onPause();
		_saveLastUrl();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		_saveLastUrl();
	}
	
	/**
	 * Days works as a one-shot hand-off: a non-empty URL is loaded and the key is cleared at once,
	 * so it is not loaded again on the next resume.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (Home_Set.getString("Days", "").equals("")) {
			
		}
		else {
			_loadPage(Home_Set.getString("Days", ""));
			Home_Set.edit().putString("Days", "").commit();
		}
	}
	
	/**
	 * onPostCreate runs after onStart whether or not the permission prompt is still open, so the
	 * saved page may start loading before initializeLogic installs its WebViewClient.
	 */
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		ConnectivityManager	conn = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo net = conn.getActiveNetworkInfo();
		if (net != null && net.isConnected()) {
			// The URL saved under Databases by _saveLastUrl or _exitWithAd is reopened only when a network is
			// connected. _loadPage ignores an empty string.
			_loadPage(ews.getString("Databases", ""));
		}
	}
	/**
	 * Scales the view from 90% to 100% over 300 ms around a pivot at 50% of the width and 70% of
	 * the height; setFillAfter keeps the final full-size frame.
	 */
	public void _clickAnimation(final View _view) {
		android.view.animation.ScaleAnimation scaleAnimation = new android.view.animation.ScaleAnimation(
		        0.9f,
		        1.0f,
		        0.9f,
		        1.0f,
		        android.view.animation.Animation.RELATIVE_TO_SELF,
		        0.5f,
		        android.view.animation.Animation.RELATIVE_TO_SELF,
		        0.7f
		);
		scaleAnimation.setDuration(300);
		scaleAnimation.setFillAfter(true);
		_view.startAnimation(scaleAnimation);
	}
	
	
	/**
	 * Colours are normalised by stripping any '#' and adding one back, so "#FFFFFF" and "FFFFFF"
	 * both give white. A stroke size of 0 draws no border and ignores _stroke_color. Radius and
	 * elevation are in pixels.
	 */
	public void _Card_View(final View _view, final double _radius, final String _color, final double _elevation, final double _stroke_size, final String _stroke_color) {
		if (_stroke_size == 0) {
			android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
			gd.setCornerRadius((float)_radius);
			gd.setColor(Color.parseColor("#"+_color.replace("#", "")));
			_view.setBackground(gd);
			_view.setElevation((float)_elevation);
		}
		else {
			android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
			gd.setStroke((int)_stroke_size, Color.parseColor("#"+_stroke_color.replace("#", "")));
			gd.setCornerRadius((float)_radius);
			gd.setColor(Color.parseColor("#"+_color.replace("#", "")));
			_view.setBackground(gd);
			_view.setElevation((float)_elevation);
		}
	}
	
	
	/**
	 * Both colours must already start with '#'. The border is a fixed 2 px wide, and _bordercc is
	 * the corner radius.
	 */
	public void _moreblock(final View _view, final String _borderc, final double _bordercc, final String _backg) {
		android.graphics.drawable.GradientDrawable fd = new android.graphics.drawable.GradientDrawable();
		fd.setColor(Color.parseColor(_backg)); 
		fd.setCornerRadius((float)_bordercc); 
		fd.setStroke(2, Color.parseColor(_borderc));
		_view.setBackground(fd);
	}
	
	
	/**
	 * Both bars become white. The second setSystemUiVisibility call replaces the first, so light
	 * status and navigation bars (dark icons) are what remain. The screen is also locked to
	 * portrait.
	 */
	public void _styleSystemBars() {
		themeColor = "#FFFFFF";
		{
			Window w= getWindow();
			w.setStatusBarColor(Color.parseColor(themeColor));
			w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			w.getDecorView().setSystemUiVisibility (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
			w.setNavigationBarColor(Color.parseColor(themeColor));
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		};
	}
	
	
	/**
	 * Text with "://" is loaded as a URL; anything else goes to the stored engine. The panels are
	 * then reset to the page view and the raw typed text is added to search history.
	 */
	public void _search_block() {
		if (linear29.getVisibility() == View.VISIBLE) {
			linear29.setVisibility(View.GONE);
			linear4.setVisibility(View.VISIBLE);
		}
		if (search.getText().toString().contains("://")) {
			webview13.loadUrl(search.getText().toString());
		}
		else {
			// For example, cats dogs is loaded as the stored prefix followed by cats%20dogs, since
			// Uri.encode writes a space as %20. An empty prefix would leave just the encoded text.
			webview13.loadUrl(copy.getString("nabapally", "").concat(Uri.encode(search.getText().toString())));
		}
		_suman();
		linear2.setVisibility(View.GONE);
		linear1.setVisibility(View.VISIBLE);
		ews.edit().putString("update", "jj").commit();
		_addSearchHistory(search.getText().toString(), "", "");
	}
	
	
	/**
	 * Gives a text view a light grey background with a 50 px corner radius.
	 */
	public void _io(final TextView _type) {
		android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
		gd.setColor(Color.parseColor("#EEEEEE"));
		gd.setCornerRadius(50);
		_type.setBackground(gd);
	}
	
	
	/**
	 * The page opens at 30% scale inside a wide viewport with overview mode; pinch zoom is
	 * allowed, the on-screen zoom buttons are hidden, and both scroll bars are off. Storage, file
	 * and content access are enabled.
	 */
	public void _applyWebSettings(final WebView _web) {
		_web.getSettings().setBuiltInZoomControls(true);
		_web.getSettings().setDisplayZoomControls(false);
		_web.setVerticalScrollBarEnabled(false);
		_web.setHorizontalScrollBarEnabled(false);
		_web.setInitialScale(30);
		_web.getSettings().setGeolocationEnabled(true);
		_web.getSettings().setLoadWithOverviewMode(true);
		_web.getSettings().setUseWideViewPort(true);
		_web.getSettings().setUseWideViewPort(true);
		_web.getSettings().setBuiltInZoomControls(true);
		_web.getSettings().setJavaScriptEnabled(true);
		_web.getSettings().setDatabaseEnabled(true);
		_web.getSettings().setDomStorageEnabled(true);
		_web.getSettings().setSupportMultipleWindows(true);
		_web.getSettings().setAllowFileAccess(true);
		_web.getSettings().setAllowContentAccess(true);
	}
	
	
	/**
	 * Shows the URL in a bottom sheet that cannot be dismissed by tapping outside, so one of its
	 * two buttons must be used. The choice made in shouldOverrideUrlLoading reaches it only
	 * through nn kolkat.
	 */
	public void _showLinkSheet(final String _power) {
		final BottomSheetDialog bmm = new BottomSheetDialog(this);
		  View sheetl_view = getLayoutInflater().inflate(R.layout.download,null);
		  bmm.setContentView(sheetl_view);
		  bmm.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
		TextView pro = sheetl_view.findViewById(R.id.t1); TextView size = sheetl_view.findViewById(R.id.t3); TextView status = sheetl_view.findViewById(R.id.t2); TextView cancel = sheetl_view.findViewById(R.id.b1); TextView download = sheetl_view.findViewById(R.id.b2); ImageView icon = sheetl_view.findViewById(R.id.i1); LinearLayout bg = sheetl_view.findViewById(R.id.bg);
		  _RoundAndBorder(icon,"#FFFFFF",0, "#FFFFFF", 100);
		  _rippleRoundStroke(bg,"#FFFFFF","#000000",15,0,"#000000");
		  _moreblock(cancel , "#000000" , 10 , "#FFFFFF");
		  _moreblock(download , "#000000" , 10 , "#FFFFFF");
		  _clickAnimation(cancel);
		  _clickAnimation(download);
		  status.setText(_power);
		    icon.setElevation(0.1f);
		  // Going by the code, b1 (cancel) is the button that opens the link and b2 (download)
		  // only closes the sheet; both clear movie and Kolkata in nn.
		  cancel.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View _view) {
					bmm.dismiss();
					// Without an app for the link, the exception is swallowed and the sheet only
					// closes.
					try {
						if (nn.getString("kolkat", "").length() > 0) {
							setLink.setAction(Intent.ACTION_VIEW);
							setLink.setData(Uri.parse(_power.replaceFirst("intent", "https")));
							startActivity(setLink);
						}
						else {
							// esi may still name BoolActivity from the page menu.
							esi.setComponent(null);
							esi.setAction(Intent.ACTION_VIEW);
							esi.setData(Uri.parse(_power));
							startActivity(esi);
						}
					} catch (ActivityNotFoundException e) {
						
					}
					nn.edit().putString("movie", "").commit();
					nn.edit().putString("Kolkata", "").commit();
				}
			});
		  download.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View _view) {
					bmm.dismiss();
					nn.edit().putString("movie", "").commit();
					nn.edit().putString("Kolkata", "").commit();
				}
			});
		  bmm.setCancelable(false);
		  bmm.show();
	}
	
	
	/**
	 * The third argument is the stroke width and the last is the corner radius; both colours must
	 * include '#'.
	 */
	public void _RoundAndBorder(final View v ,final String color , final double rtl ,final String stroke ,final double brdr ) {
		android.graphics.drawable.GradientDrawable gg = new android.graphics.drawable.GradientDrawable();
		gg.setColor(Color.parseColor(color));
		gg.setCornerRadius((int)brdr);
		gg.setStroke((int)rtl, Color.parseColor(stroke));
		v.setBackground(gg);
	}
	
	
	public void _rippleRoundStroke(final View _view, final String _focus, final String _pressed, final double _round, final double _stroke, final String _strokeclr) {
		android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable();
		   GG.setColor(Color.parseColor(_focus));
		   GG.setCornerRadius((float)_round);
		   GG.setStroke((int)_stroke,Color.parseColor("#"+_strokeclr.replace("#", "")));
		   
		// A single empty state set makes _pressed the ripple colour for every state; the rounded
		// fill is the content under the ripple, and there is no mask.
		android.content.res.ColorStateList clrr = new android.content.res.ColorStateList(new int[][]{new int[]{}},new int[]{Color.parseColor(_pressed)});
		android.graphics.drawable.RippleDrawable RE = new android.graphics.drawable.RippleDrawable(clrr,GG,null);
		   _view.setBackground(RE);
	}
	
	
	/**
	 * An empty Daya leaves listmap and the counter text untouched. Otherwise the list is
	 * re-parsed, the grid rebuilt, and textview234 set to the number of tiles, which
	 * _seedDefaultBookmarks reads back.
	 */
	public void _loadBookmarkTiles() {
		if (Home_Set.getString("Daya", "").equals("")) {
			
		}
		else {
			listmap = new Gson().fromJson(Home_Set.getString("Daya", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
			_buildBookmarkGrid();
			textview234.setText(String.valueOf((long)(listmap.size())));
		}
	}
	
	
	/**
	 * A new 4-column GridView is built each time and replaces everything inside linear_shared2, so
	 * the grid always reflects listmap as it is at call time.
	 */
	public void _buildBookmarkGrid() {
		grid2 = new GridView(this);
		grid2.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
		grid2.setNumColumns(4);
		grid2.setColumnWidth(AbsListView.LayoutParams.MATCH_PARENT);
		grid2.setBackgroundColor(0);
		grid2.setVerticalSpacing(5);
		grid2.setHorizontalSpacing(5);
		grid2.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		grid2.setVerticalScrollBarEnabled(false);
		grid2.setAdapter(new Gridview2Adapter(listmap));
		linear_shared2.removeAllViews();
		linear_shared2.addView(grid2);
	}
	
	
	/**
	 * Seeds the default tiles by recursion on the counter. With no tiles it adds the first, the
	 * count becomes 1, the next call adds the second, and so on until the fifth call leaves 6
	 * tiles. At 6, icons is set, and a set icons stops any further seeding on later starts.
	 */
	public void _seedDefaultBookmarks() {
		_loadBookmarkTiles();
		if (textview234.getText().toString().equals("6")) {
			ews.edit().putString("icons", "ch").commit();
		}
		else {
			if (ews.getString("icons", "").length() > 0) {
				
			}
			else {
				// An empty count means _loadBookmarkTiles found no stored tiles and never set textview234.
				if (textview234.getText().toString().length() > 0) {
					if (textview234.getText().toString().equals("1")) {
						_addBookmark("YouTube ", "https://www.youtube.com", "");
						_seedDefaultBookmarks();
					}
					else {
						if (textview234.getText().toString().equals("2")) {
							_addBookmark("Facebook ", "https://www.facebook.com", "");
							_seedDefaultBookmarks();
						}
						else {
							if (textview234.getText().toString().equals("3")) {
								_addBookmark("Amazon ", "https://www.amazon.in", "");
								_seedDefaultBookmarks();
							}
							else {
								if (textview234.getText().toString().equals("4")) {
									_addBookmark("Hotstar", "https://www.hotstar.com", "");
									_seedDefaultBookmarks();
								}
								else {
									if (textview234.getText().toString().equals("5")) {
										_addBookmark("Wikipedia ", "https://en.m.wikipedia.org", "");
										try {
											
										} finally {
											_seedDefaultBookmarks();
										}
									}
								}
							}
						}
					}
				}
				else {
					_addBookmark("Google ", "https://www.google.com", "");
					_seedDefaultBookmarks();
				}
				_loadBookmarkTiles();
			}
		}
		_loadBookmarkTiles();
	}
	
	
	/**
	 * Removes by position, stores the list and rebuilds the grid; the counter text is refreshed
	 * only by the _loadBookmarkTiles call the caller makes afterwards.
	 */
	public void _deleteBookmark(final double _pos) {
		listmap.remove((int)_pos);
		Home_Set.edit().putString("Daya", new Gson().toJson(listmap)).commit();
		_buildBookmarkGrid();
	}
	
	
	/**
	 * Leaves the first number characters. For example, "Wikipedia " with 9 becomes "Wikipedia".
	 * number must not be more than the text length; the grid adapter calls this only when the note
	 * is longer than 9.
	 */
	public void _truncateText(final TextView txtView, final double number) {
		txtView.setText(txtView.getText().toString().replace(txtView.getText().toString(), txtView.getText().toString().substring(0, (int)number).concat("")));
	}
	
	
	/**
	 * Disables and re-enables the search box; it ends enabled. _loadUrlOrSearch repeats the same
	 * two calls inline.
	 */
	public void _suman() {
		search.setEnabled(false);
		search.setEnabled(true);
	}
	
	
	/**
	 * When the desktop flag is "true" at call time, the desktop user agent is set before the
	 * chrome client is attached. The client sends file-chooser requests back to this activity and
	 * draws progress into _pay.
	 */
	public void _setUpChromeClient(final WebView _web, final TextView _pay) {
		if (sharedPref.getString("desktop", "").equals("true")) {
			_web.getSettings().setLoadWithOverviewMode(true);
			_web.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:99.0) Gecko/20100101 Firefox/99.0");
		}
		_web.setWebChromeClient(new CustomWebClient() {
			// These openFileChooser overloads are not part of the public WebChromeClient API;
			// their result returns through FILECHOOSER_RESULTCODE and mUploadMessage, and they
			// offer images only.
			public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
				mUploadMessage = uploadMsg;
				Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.addCategory(Intent.CATEGORY_OPENABLE);
				i.setType("image/*");
				startActivityForResult(Intent.createChooser(i,"File Browser"),FILECHOOSER_RESULTCODE);
			}
			
			
			@Override
			public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
				// A callback still pending is answered with null first, because the WebView waits
				// on each callback until it gets an answer.
				if (uploadMessage != null) {
					uploadMessage.onReceiveValue(null);
					uploadMessage = null;
				}
				
				uploadMessage = filePathCallback;
				
				Intent intent = fileChooserParams.createIntent();
				try {
					YuyActivity.this.startActivityForResult(intent, REQUEST_SELECT_FILE);
				} catch (ActivityNotFoundException e) {
					// Without a chooser activity, the callback is dropped and false is returned,
					// telling the WebView that no chooser was opened.
					uploadMessage = null;
					Toast.makeText(getApplicationContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
					return false;
				}
				return true;
			}
			
			
			protected void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
				mUploadMessage = uploadMsg;
				Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.addCategory(Intent.CATEGORY_OPENABLE);
				i.setType("image/*");
				startActivityForResult(Intent.createChooser(i,"File Browser"),FILECHOOSER_RESULTCODE);
			}
			
			
			protected void openFileChooser(ValueCallback<Uri> uploadMsg) {
				mUploadMessage = uploadMsg;
				Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.addCategory(Intent.CATEGORY_OPENABLE);
				i.setType("image/*");
				startActivityForResult(Intent.createChooser(i,"File Chooser"), FILECHOOSER_RESULTCODE);
			}
			@Override
			public void onProgressChanged(WebView _webView, final int _newProgress) {
				// the progress bar is a row of spaces, one per percent
				_pay.setText("");
				// The text is reset first so the bar can also shrink; progress 42 gives 42 spaces,
				// and onPageFinished hides the bar.
				for(int _repeat = 0; _repeat < _newProgress; _repeat++) {
					_pay.setText(_pay.getText().toString().concat(" "));
				}
			}
		});
	}
	
	
	public void _watchOfflinePage() {
		// Polls the page title every 400 ms on the UI thread. While the title is exactly "Web page
		// not available", the WebView is swapped for the offline panel lin. Only initializeLogic
		// starts this loop, and _saveLastUrl cancels the pending task.
		offlineCheckTask = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						title = webview13.getTitle();
						// An empty title means nothing has loaded yet, and visibility is left as
						// it is. Only an exact match of the error title switches to lin;
						// _updatePageTitle makes the same choice on page events.
						if (title.length() > 0) {
							if (title.equals("Web page not available")) {
									webview13.setVisibility(View.GONE);
									lin.setVisibility(View.VISIBLE);
								}
								else {
									webview13.setVisibility(View.VISIBLE);
									lin.setVisibility(View.GONE);
								}
						}
						// A TimerTask cannot be scheduled twice, so each round builds a fresh task
						// through _watchOfflinePage instead of rescheduling offlineCheckTask.
						offlineCheckTask.cancel();
						_watchOfflinePage();
					}
				});
			}
		};
		// The first check runs 400 ms after this call, and each check queues the next one.
		_timer.schedule(offlineCheckTask, 400);
	}
	
	
	/**
	 * clearCache(true) also removes cached files on disk; clearHistory empties the back and
	 * forward list.
	 */
	public void _clearBrowsingData() {
		webview13.clearCache(true);
		webview13.clearHistory();
	}
	
	
	public void _removeHashSigns(final TextView _text) {
		// Removes every '#'. On the search box this triggers the TextWatcher again with the
		// cleaned text.
		_text.setText(_text.getText().toString().replace("#", ""));
	}
	
	
	public void _font(final TextView t) {
		// The font asset is loaded afresh on each call; a missing asset file makes createFromAsset
		// throw.
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/productsans.ttf");
		t.setTypeface(tf, Typeface.NORMAL);
	}
	
	/**
	 * REQUEST_SELECT_FILE marks results for the current file chooser and FILECHOOSER_RESULTCODE
	 * those for the legacy overloads; onActivityResult routes on these values.
	 */
	public static final int REQUEST_SELECT_FILE = 100;
	private final static int FILECHOOSER_RESULTCODE = 1;
	
	PrintJob printJob;
	/**
	 * The job name is a fixed prefix joined to the page URL, and the WebView's own print adapter
	 * renders the page using default print attributes.
	 */
	private void PrintTheWebPage(WebView webView) {
		    PrintManager printManager = (PrintManager)
		            this.getSystemService(Context.PRINT_SERVICE);
		    String jobName = "My_webpage" + webView.getUrl();
		  	printJob = printManager.print(jobName, webView.createPrintDocumentAdapter(jobName), new PrintAttributes.Builder().build());
	}
	
	/**
	 * true sets a desktop user agent; false sets a mobile one and turns on wide viewport. Callers
	 * reload afterwards, since the new agent applies only to later requests.
	 */
	public void _setDesktopMode(final boolean _a) {
		if (_a == true) {
			webview13.getSettings().setLoadWithOverviewMode(true);
			webview13.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:99.0) Gecko/20100101 Firefox/99.0");
		}
		if (_a == false) {
			webview13.getSettings().setLoadWithOverviewMode(true);
			webview13.getSettings().setLoadWithOverviewMode(true);webview13.getSettings().setUseWideViewPort(true);
			webview13.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/85.0.4183.81 Mobile Safari/537.36");
		}
	}
	
	
	/**
	 * Bookmarks the current page with the title as note and the URL under title, like
	 * _addBookmark, but it appends to listmap as it is in memory without re-reading the stored
	 * tiles first.
	 */
	public void _bb() {
		title0 = webview13.getUrl();
		bookmarkEntry = new HashMap<>();
		bookmarkEntry.put("note", webview13.getTitle());
		bookmarkEntry.put("title", title0);
		bookmarkEntry.put("image", "iMovie");
		bookmarkEntry.put("titles", "");
		listmap.add(bookmarkEntry);
		Home_Set.edit().putString("Daya", new Gson().toJson(listmap)).commit();
		_buildBookmarkGrid();
		SketchwareUtil.showMessage(getApplicationContext(), "Ad Bookmark Successful ");
	}
	
	
	/**
	 * The query is URL-encoded and the response arrives later on the listener. The typed-text row
	 * is added only when listMap is empty, which happens when no response has filled the list
	 * since the last keystroke.
	 */
	public void _requestSuggestions(final String _grade) {
		suggestionRequest.startRequestNetwork("GET", "http://suggestqueries.google.com/complete/search?client=chrome&q="+Uri.encode(_grade).concat("&client=firefox&en"), "A", _suggestionRequest_request_listener);
		if (listMap.size() == 0) {
			HashMap<String, Object> suggestionMap = new HashMap<>();
			suggestionMap.put("suggestion", _grade);
			listMap.add(suggestionMap);
			listview1.setAdapter(new Listview1Adapter(listMap));
			((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
		}
		// The adapter set above keeps the typed text as its row, and onResponse fills a fresh,
		// empty list.
		listMap = new ArrayList<>();
	}
	
	
	/**
	 * _email picks a ripple background, with a fixed dark ripple colour, that also makes the view
	 * clickable; otherwise a plain rounded fill is set. Radius and elevation are cut to whole
	 * pixels.
	 */
	public void _sx2(final View _view, final double _rd, final double _shadow, final String _clr, final boolean _email) {
		if (_email == true) { // background with ripple effect
			android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
			gd.setColor(Color.parseColor(_clr)); //Background Color
			gd.setCornerRadius((int) _rd);
			_view.setElevation((int) _shadow);
			android.content.res.ColorStateList r_colorStateList = new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{Color.parseColor("#212121")});
			android.graphics.drawable.RippleDrawable r_rippleDrawable = new android.graphics.drawable.RippleDrawable(r_colorStateList, gd, null);
			_view.setClickable(true);
			_view.setBackground(r_rippleDrawable);
		}
		else { // background without ripple effect
			android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
			gd.setColor(Color.parseColor(_clr)); //background Color
			gd.setCornerRadius((int) _rd);
			_view.setBackground(gd);
			_view.setElevation((int) _shadow);
		}
	}
	
	
	/**
	 * Same URL-or-search rule as _search_block, but it hides the suggestion list and writes
	 * nothing to search history; callers that want history add it themselves.
	 */
	public void _loadUrlOrSearch(final String _te) {
		if (_te.contains("://")) {
			webview13.loadUrl(_te);
		}
		else {
			webview13.loadUrl(copy.getString("nabapally", "").concat(Uri.encode(_te)));
		}
		search.setEnabled(false);
		search.setEnabled(true);
		listview1.setVisibility(View.GONE);
		linear2.setVisibility(View.GONE);
		linear1.setVisibility(View.VISIBLE);
	}
	
	
	/**
	 * Order on exit: clear cache and history, store the URL for the next start, request an
	 * interstitial, then finish at once with a fade. The ad is shown from onAdLoaded whenever the
	 * load completes.
	 */
	public void _exitWithAd() {
		_clearBrowsingData();
		ews.edit().putString("Databases", webview13.getUrl()).commit();
		final InterstitialAd interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");
		InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
			@Override
			public void onInterstitialDisplayed(Ad ad) {
				// Interstitial ad displayed callback
			}
			
			@Override
			public void onInterstitialDismissed(Ad ad) {
				// Interstitial dismissed callback
			}
			
			// Load failures are only logged; the activity is already finishing either way.
			@Override
			public void onError(Ad ad, AdError adError) {
				Log.e("AdError", adError.getErrorMessage());
			}
			
			@Override
			public void onAdLoaded(Ad ad) {
				// Interstitial ad is loaded and ready to be displayed
				// Show the ad
				interstitialAd.show();
			}
			
			@Override
			public void onAdClicked(Ad ad) {
				// Ad clicked callback
			}
			
			@Override
			public void onLoggingImpression(Ad ad) {
				// Ad impression logged callback
			}
			
			
		};
		
		interstitialAd.loadAd(
		        interstitialAd.buildLoadAdConfig()
		                .withAdListener(interstitialAdListener)
		                .build());
		finish();
		overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
	}
	
	
	/**
	 * Each download goes to the system DownloadManager with the WebView's cookies and user agent,
	 * so downloads that need the page session still work. The name guessed from the URL,
	 * Content-Disposition and MIME type is used as both the title and the file name in Downloads.
	 * Any exception shows a failure message.
	 */
	public void _WebView_Download(final WebView w, final String FolderName) {
		w.setDownloadListener(new DownloadListener() {
			
			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
				try {
					DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
					request.setMimeType(mimetype);
					String cookies = CookieManager.getInstance().getCookie(url);
					request.addRequestHeader("cookie", cookies);
					request.addRequestHeader("User-Agent", userAgent);
					request.setDescription("Downloading file...");
					request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimetype));
					request.allowScanningByMediaScanner();
					request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
					request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype));
					DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
					dm.enqueue(request);
					Toast.makeText(getApplicationContext(), "Downloading File", Toast.LENGTH_LONG).show();
				} catch (Exception e) {
					SketchwareUtil.showMessage(getApplicationContext(), "Download Failed ");
				}
			}
		});
	}
	
	
	/**
	 * Refuses on error-page titles. Otherwise it opens a dialog whose seek bar sets the WebView
	 * text zoom live, with the checkbox marking the 100% default.
	 */
	public void _text_zoom() {
		pageTitle = webview13.getTitle();
		if (pageTitle.contains("Web page not available") || pageTitle.contains("वेबपेज उपलब्ध नहीं है") || pageTitle.contains("Webpage not available")) {
			SketchwareUtil.showMessage(getApplicationContext(), "Web page not available");
		}
		else {
			final AlertDialog main1 = new AlertDialog.Builder(this).create();
			LayoutInflater inflater = getLayoutInflater();
					final View convertView = inflater.inflate(R.layout.main1, null);
					main1.setView(convertView);
							TextView cnlx = convertView.findViewById(R.id.textview2);
							TextView cnly = convertView.findViewById(R.id.textview4);
							TextView sz = convertView.findViewById(R.id.textview1);
							TextView size = convertView.findViewById(R.id.textview3);
							ImageView bordbg_1 = convertView.findViewById(R.id.con);
							LinearLayout bordbg = convertView.findViewById(R.id.bg);
							TextView tittle_text = convertView.findViewById(R.id.textview5);
							TextView tittle_text1 = convertView.findViewById(R.id.textview6);
							TextView tittle_text2 = convertView.findViewById(R.id.textview7);
							final CheckBox checkbox1 = convertView.findViewById(R.id.checkbox1);
							final SeekBar seekbar1 = convertView.findViewById(R.id.seekbar1);
							
							_font(sz);
							_font(cnlx);
							_font(cnly);
							_font(size);
							_font(tittle_text1);
							_font(tittle_text2);
							_font(tittle_text);
							
							// The dialog opens at the last chosen zoom, and the checkbox is ticked
							// only when that zoom is exactly 100.
							seekbar1.setProgress((int)textZoom);
							cnly.setText(String.valueOf((long)(textZoom)));
							if ((String.valueOf((long)(textZoom))).equals("100")) {
								checkbox1.setChecked(true);
							}
							else {
								checkbox1.setChecked(false);
							}
							checkbox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
											@Override
											public void onCheckedChanged(CompoundButton _button, boolean _isChecked) {
													// Ticking jumps the slider to 100, whose listener
													// applies the zoom; unticking changes nothing.
													if (_isChecked) {
														seekbar1.setProgress(100);
													}
												}
										});
							seekbar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
											@Override
											public void onProgressChanged(SeekBar _seekBar, int _progress, boolean _fromUser) {
													// textZoom keeps the last zoom percent so the dialog
													// reopens at it; initializeLogic starts it at 100.
													textZoom = _progress;
													cnly.setText(String.valueOf((long)(_progress)));
													// setChecked here can fire the checkbox listener,
													// but it only calls setProgress(100) when the slider
													// is already at 100, and an unchanged progress
													// causes no new callback, so the two listeners do
													// not loop.
													if ((String.valueOf((long)(_progress))).equals("100")) {
														checkbox1.setChecked(true);
													}
													else {
														checkbox1.setChecked(false);
													}
													textZoomText = String.valueOf((long)(_progress));
													// For example, dragging to 150 stores 150, shows
													// "150", unticks the box and sets the text zoom to
													// 150%.
													webview13.getSettings().setTextZoom((int)(Double.parseDouble(textZoomText)));
												}
											
											@Override
											public void onStartTrackingTouch(SeekBar _seekBar) {
											}
											
											@Override
											public void onStopTrackingTouch(SeekBar _seekBar) {
											}
										});
							// Both textview2 and textview3 only close the dialog; the zoom has
							// already been applied while dragging.
							cnlx.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
													main1.dismiss();
												}
										});
							size.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
													main1.dismiss();
												}
										});
					main1.setCancelable(true);
					main1.show();
		}
	}
	
	
	/**
	 * Registering the WebView makes a long press call onCreateContextMenu below.
	 */
	public void _information() {
		registerForContextMenu(webview13);
	}
	/**
	 * Built afresh by each _buildBookmarkGrid call and held only so the newest grid stays
	 * reachable.
	 */
	private GridView grid2;
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		// The hit-test result describes what was long-pressed; its getExtra is the image source,
		// phone number, email or link, depending on the type.
		final WebView.HitTestResult webViewHitTestResult = webview13.getHitTestResult();
		Handler handler = new Handler();
		Message message = handler.obtainMessage();
		webview13.requestFocusNodeHref(message);
		// requestFocusNodeHref fills the message bundle. Its url key is the href of the focused
		// link, which the image-in-link Share and Copy items use.
		final String DownloadImageURL = message.getData().getString("url");
		// Plain image: items save the image, copy its URL or share its URL. Menu item ids 1 to 14
		// are unique across all branches.
		if ((webViewHitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE || webViewHitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE)) {
			
			menu.setHeaderTitle(webViewHitTestResult.getExtra());
			menu.add(0, 1, 0, "SAVE IMAGE").setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
				@Override
				public boolean onMenuItemClick(MenuItem item) {
					String ImageURL = webViewHitTestResult.getExtra();
					NotificationManager mNotifyManager2 = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
					if (Build.VERSION.SDK_INT >= 26) {
						NotificationChannel notificationChannel = new NotificationChannel("canal1", "Download", NotificationManager.IMPORTANCE_DEFAULT);
						mNotifyManager2.createNotificationChannel(notificationChannel);
					}
					Notification.Builder builder;
					if (Build.VERSION.SDK_INT >= 26) {
						builder = new Notification.Builder(YuyActivity.this, "canal1");
					}
					else {
						builder = new Notification.Builder(YuyActivity.this);
					}
					builder.setContentTitle("Starting download").setContentText("Starting to download Image").setSmallIcon(R.drawable.suman).setAutoCancel(true);
					// Every save posts notification id 1 on channel canal1, so a new save replaces
					// the previous "Starting download" notice.
					mNotifyManager2.notify(1, builder.build());
					// Math.random() * 90000 + 10000 cut to a long gives 10000 to 99999; for
					// example, 0.5 gives Image_55000.png. Every file is named .png whatever the
					// image type.
					final String changedFileName = "Image_".concat(String.valueOf((long)(Math.random() * 90000 + 10000)).concat(".png"));
					final DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
					Uri uri = Uri.parse(ImageURL);
					DownloadManager.Request request = new DownloadManager.Request(uri);
					request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
					request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, changedFileName);
					downloadManager.enqueue(request);
					
					// Returning false leaves the item unconsumed, so the normal menu handling
					// still runs after this listener.
					return false;
				}
			});
			menu.add(0, 2, 0, "Copy Image Url").setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
				@Override
				public boolean onMenuItemClick(MenuItem item) {
					String ImageUrl = webViewHitTestResult.getExtra();
					((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", ImageUrl));
					SketchwareUtil.showMessage(getApplicationContext(), "Copy To Clipboard ");
					return false;
				}
			});
			menu.add(0, 3, 0, "Share Image Url").setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
				@Override
				public boolean onMenuItemClick(MenuItem item) {
					String ImageUrl = webViewHitTestResult.getExtra();
					shares = ImageUrl;
					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setType("text/plain");
					intent.putExtra(Intent.EXTRA_TEXT, shares);
					startActivity(Intent.createChooser(intent, "shares using"));
					return false;
				}
			});
		}
		else {
			// Image inside a link: the header and the Share and Copy items use the link address,
			// while Save downloads the image.
			if ((webViewHitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE || webViewHitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE)) {
				menu.setHeaderTitle(DownloadImageURL);
				menu.add(0, 4, 0, "Save Image").setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
					@Override
					public boolean onMenuItemClick(MenuItem item) {
						NotificationManager mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
						if (Build.VERSION.SDK_INT >= 26) {
							NotificationChannel notificationChannel = new NotificationChannel("canal1", "Download", NotificationManager.IMPORTANCE_DEFAULT);
							mNotifyManager.createNotificationChannel(notificationChannel);
						}
						Notification.Builder builder;
						if (Build.VERSION.SDK_INT >= 26) {
							builder = new Notification.Builder(YuyActivity.this, "canal1");
						}
						else {
							builder = new Notification.Builder(YuyActivity.this);
						}
						builder.setContentTitle("Starting download").setContentText("Starting to download Image").setSmallIcon(R.drawable.suman).setAutoCancel(true);
						mNotifyManager.notify(1, builder.build());
						final String changedFileName = "Image_".concat(String.valueOf((long)(Math.random() * 90000 + 10000)).concat(".png"));
						final DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
						// The image itself, not the link around it.
						Uri uri = Uri.parse(webViewHitTestResult.getExtra());
						DownloadManager.Request request = new DownloadManager.Request(uri);
						request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
						request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, changedFileName);
						downloadManager.enqueue(request);
						
						return false;
					}
				});
				menu.add(0, 5, 0, "Share").setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
					@Override
					public boolean onMenuItemClick(MenuItem item) {
						shares = DownloadImageURL;
						Intent intent = new Intent(Intent.ACTION_SEND);
						intent.setType("text/plain");
						intent.putExtra(Intent.EXTRA_TEXT, shares);
						startActivity(Intent.createChooser(intent, "shares using"));
						return false;
					}
				});
				menu.add(0, 6, 0, "Copy").setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
					@Override
					public boolean onMenuItemClick(MenuItem item) {
						((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", DownloadImageURL));
						SketchwareUtil.showMessage(getApplicationContext(), "Copy To Clipboard ");
						return false;
					}
				});
			}
			else {
				// Phone number: copy it, open the dialer with "tel:" plus the number through
				// ACTION_DIAL (nothing is dialled), or share it.
				if ((webViewHitTestResult.getType() == WebView.HitTestResult.PHONE_TYPE || webViewHitTestResult.getType() == WebView.HitTestResult.PHONE_TYPE)) {
					
					menu.setHeaderTitle(webViewHitTestResult.getExtra());
					menu.add(0, 9, 0, "Copy Number").setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
						@Override
						public boolean onMenuItemClick(MenuItem item) {
							String Copynum = webViewHitTestResult.getExtra();
							((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", Copynum));
							SketchwareUtil.showMessage(getApplicationContext(), "Copy To Clipboard ");
							return false;
						}
					});
					menu.add(0, 10, 0, "Open Number").setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
						@Override
						public boolean onMenuItemClick(MenuItem item) {
							String Phone = webViewHitTestResult.getExtra();
							contactUri = "tel:".concat(Phone);
							Intent i1 = new Intent(Intent.ACTION_DIAL);
							i1.setData(Uri.parse(contactUri));
							startActivity(i1);
							return false;
						}
					});
					menu.add(0, 11, 0, "Share").setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
						@Override
						public boolean onMenuItemClick(MenuItem item) {
							String share = webViewHitTestResult.getExtra();
							shares = share;
							Intent intent = new Intent(Intent.ACTION_SEND);
							intent.setType("text/plain");
							intent.putExtra(Intent.EXTRA_TEXT, shares);
							startActivity(Intent.createChooser(intent, "shares using"));
							return false;
						}
					});
				}
				else {
					if ((webViewHitTestResult.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE || webViewHitTestResult.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE)) {
						
						menu.add(0, 7, 0, "Share").setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
							@Override
							public boolean onMenuItemClick(MenuItem item) {
								String share = webViewHitTestResult.getExtra();
								if (share.contains("www.") || share.contains("https://") || share.contains("http://www.") || share.contains("https://www.")) {
									shares = share;
									Intent intent = new Intent(Intent.ACTION_SEND);
									intent.setType("text/plain");
									intent.putExtra(Intent.EXTRA_TEXT, shares);
									startActivity(Intent.createChooser(intent, "shares using"));
								}
								else {
									SketchwareUtil.showMessage(getApplicationContext(), "Something Went Wrong");
								}
								return false;
							}
						});
						menu.add(0, 8, 0, "Copy").setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
							@Override
							public boolean onMenuItemClick(MenuItem item) {
								String coppy = webViewHitTestResult.getExtra();
								if (coppy.contains("www.") || coppy.contains("https://") || coppy.contains("http://www.") || coppy.contains("https://www.")) {
									((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", coppy));
									SketchwareUtil.showMessage(getApplicationContext(), "Copy To Clipboard ");
								}
								else {
									SketchwareUtil.showMessage(getApplicationContext(), "Something Went Wrong");
								}
								return false;
							}
						});
					}
					else {
						// Email: copy it, open a "mailto:" view intent for it, or share it.
						if ((webViewHitTestResult.getType() == WebView.HitTestResult.EMAIL_TYPE || webViewHitTestResult.getType() == WebView.HitTestResult.EMAIL_TYPE)) {
							
							menu.setHeaderTitle(webViewHitTestResult.getExtra());
							menu.add(0, 12, 0, "Copy Email").setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
								@Override
								public boolean onMenuItemClick(MenuItem item) {
									String copyemail = webViewHitTestResult.getExtra();
									((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", copyemail));
									SketchwareUtil.showMessage(getApplicationContext(), "Copy To Clipboard ");
									return false;
								}
							});
							menu.add(0, 13, 0, "Open Email Box").setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
								@Override
								public boolean onMenuItemClick(MenuItem item) {
									String Email = webViewHitTestResult.getExtra();
									contactUri = "mailto:".concat(Email);
									Intent openemail = new Intent(Intent.ACTION_VIEW, Uri.parse(contactUri));
									startActivity(openemail);
									return false;
								}
							});
							menu.add(0, 14, 0, "Share").setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
								@Override
								public boolean onMenuItemClick(MenuItem item) {
									String shareemail = webViewHitTestResult.getExtra();
									shares = shareemail;
									Intent intent = new Intent(Intent.ACTION_SEND);
									intent.setType("text/plain");
									intent.putExtra(Intent.EXTRA_TEXT, shares);
									startActivity(Intent.createChooser(intent, "shares using"));
									return false;
								}
							});
						}
					}
				}
			}
		}
	}
	
	
	/**
	 * Parses the bookmark key into lst; an empty value leaves lst as it was.
	 */
	public void _loadBookmarkList() {
		if (Home_Set.getString("bookmark", "").equals("")) {
			
		}
		else {
			lst = new Gson().fromJson(Home_Set.getString("bookmark", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		}
	}
	
	
	/**
	 * Re-reads the stored visit list into kon; an empty value leaves kon as it was, so the first
	 * visit starts from the empty list created with the field.
	 */
	public void _getData() {
		if (Home_Set.getString("history", "").equals("")) {
			
		}
		else {
			kon = new Gson().fromJson(Home_Set.getString("history", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		}
	}
	
	
	/**
	 * _note is the URL and _web the title. Only repeats of the last stored URL are skipped:
	 * visiting A, B, A stores three entries, while reloading A stores one. Empty titles or URLs
	 * are not stored.
	 */
	public void _hist(final String _note, final String _web) {
		try {
			URL Url;
			Url = new URL(_note);domain = Url.getHost();
		} catch (MalformedURLException e) {
		}
		if (_note.equals(nn.getString("historical", ""))) {
			
		}
		else {
			if (_web.length() > 0 && _note.length() > 0) {
				_getData();
				map = new HashMap<>();
				map.put("domain", domain);
				map.put("title", _web);
				map.put("url", _note);
				visitTime = Calendar.getInstance();
				// The entry keeps a 12-hour time with AM/PM marker, a weekday-day-month-year date,
				// and the two-digit day of the month under timeline.
				map.put("timer", new SimpleDateFormat("hh:mm a").format(visitTime.getTime()));
				map.put("time", new SimpleDateFormat("E, dd MMM yyyy").format(visitTime.getTime()));
				map.put("timeline", new SimpleDateFormat("dd").format(visitTime.getTime()));
				kon.add(map);
				Home_Set.edit().putString("history", new Gson().toJson(kon)).commit();
				_getData();
				nn.edit().putString("historical", _note).commit();
			}
		}
	}
	
	
	/**
	 * If getUrl returns null, putString(null) removes Databases, so the later read gets "" and
	 * _loadPage does nothing.
	 */
	public void _saveLastUrl() {
		if (offlineCheckTask != null) {
			offlineCheckTask.cancel();
		}
		ews.edit().putString("Databases", webview13.getUrl()).commit();
	}
	
	
	/**
	 * An empty URL is ignored; otherwise the page view is shown, the URL loaded, and update marked
	 * in screenFlags, as a tile tap does.
	 */
	public void _loadPage(final String _po) {
		if (_po.length() > 0) {
			linear2.setVisibility(View.GONE);
			linear1.setVisibility(View.VISIBLE);
			webview13.loadUrl(_po);
			_suman();
			screenFlags.edit().putString("update", "jj").commit();
		}
	}
	
	
	public void _add() {
		
	}
	
	
	public void _extra() {
		
	}
	
	
	public void _superextra() {
		
	}
	
	
	public void _ty() {
		
	}
	
	
	/**
	 * Re-reads the stored tiles before appending so that nothing saved elsewhere is lost; _ind
	 * becomes the shown name and _more the URL. After saving, the grid and counter are refreshed.
	 */
	public void _addBookmark(final String _ind, final String _more, final String _imge) {
		_loadBookmarkTiles();
		bookmarkEntry = new HashMap<>();
		bookmarkEntry.put("note", _ind);
		bookmarkEntry.put("title", _more);
		bookmarkEntry.put("image", "iMovie");
		bookmarkEntry.put("titles", "");
		listmap.add(bookmarkEntry);
		Home_Set.edit().putString("Daya", new Gson().toJson(listmap)).commit();
		_buildBookmarkGrid();
		_loadBookmarkTiles();
	}
	
	
	/**
	 * Only the first clip item is read, and its text is appended to the target rather than
	 * replacing it; a missing clip or one without text shows a message.
	 */
	public void _getClipboardData(TextView _appendTo) {
		ClipData clipboardData = ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
		if (clipboardData != null && clipboardData.getItemAt(0).getText() != null) {
			clipdata = clipboardData.getItemAt(0).getText().toString();
			_appendTo.append(clipdata);
		} else {
			SketchwareUtil.showMessage(getApplicationContext(), "Clipboard is empty!");
		}
	}
	
	
	/**
	 * The names must match those written by the engine menu; an empty or unknown name leaves the
	 * icon from the layout.
	 */
	public void _showEngineIcon() {
		if (copy.getString("kolkata", "").equals("Google")) {
			imageview153.setImageResource(R.drawable.vvv_3);
		}
		else {
			if (copy.getString("kolkata", "").equals("Bing")) {
				imageview153.setImageResource(R.drawable.vvv_2);
			}
			else {
				if (copy.getString("kolkata", "").equals("Yahoo")) {
					imageview153.setImageResource(R.drawable.vvv_4);
				}
				else {
					if (copy.getString("kolkata", "").equals("YouTube")) {
						imageview153.setImageResource(R.drawable.vvv_1);
					}
					else {
						if (copy.getString("kolkata", "").equals("Yandex")) {
							imageview153.setImageResource(R.drawable.gfff_1);
						}
						else {
							if (copy.getString("kolkata", "").equals("DuckDuckGo")) {
								imageview153.setImageResource(R.drawable.gfff_2);
							}
						}
					}
				}
			}
		}
	}
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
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
	
	/**
	 * Both ends are inclusive: 1 and 6 call nextInt(6) and add 1, giving 1 to 6. _max must not be
	 * less than _min.
	 */
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	/**
	 * Returns only the positions whose checked flag is true, as doubles, in the order the
	 * SparseBooleanArray holds them.
	 */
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
	public float getDip(int _input) {
		// Converts dp to pixels with the screen density; for example, 2 dp at density 2.0 gives 4
		// px.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
	
	
	/**
	 * ColorStateList uses the first state set that matches, so "not pressed" listed first takes
	 * _clr1 and a pressed icon takes _clr2.
	 */
	public void _tintIcon(final ImageView _img, final String _clr1, final String _clr2) {
		int[][] states = new int[][] {
				new int[] { -android.R.attr.state_pressed }, // Not pressed state
				new int[] { android.R.attr.state_pressed } // Pressed state
		};
		int[] colors = new int[] {
				Color.parseColor(_clr1), // Default icon color
				Color.parseColor(_clr2)  // Pressed icon color
		};
		android.content.res.ColorStateList icon = new android.content.res.ColorStateList(states, colors);
		_img.setImageTintList(icon);
	}
	
	
	/**
	 * _pos is an index into the list's own order; callers from the reversed display convert it
	 * first. The store is rewritten, and _loadSearchHistory then re-parses it, replacing
	 * searchHistory with a fresh list.
	 */
	public void _deleteSearchEntry(final double _pos, final ArrayList<HashMap<String, Object>> _Not) {
		_Not.remove((int)_pos);
		ews.edit().putString("search_history", new Gson().toJson(_Not)).commit();
		listview5.setAdapter(new Listview5Adapter(_Not));
		((BaseAdapter)listview5.getAdapter()).notifyDataSetChanged();
		_loadSearchHistory();
	}
	
	
	public void _loadSearchHistory() {
		// An empty pref leaves searchHistory and the list as they are. The header row linear634 is shown only
		// while searchHistory has entries.
		if (ews.getString("search_history", "").equals("")) {
			
		}
		else {
			searchHistory = new Gson().fromJson(ews.getString("search_history", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
			listview5.setAdapter(new Listview5Adapter(searchHistory));
			((BaseAdapter)listview5.getAdapter()).notifyDataSetChanged();
		}
		if (searchHistory.size() > 0) {
			linear634.setVisibility(View.VISIBLE);
		}
		else {
			linear634.setVisibility(View.GONE);
		}
	}
	
	
	/**
	 * The stored list is re-read first so that the new entry is appended to what is saved.
	 * Repeated searches are not merged, each adds a row, and the reload afterwards refreshes the
	 * list and its header.
	 */
	public void _addSearchHistory(final String _home, final String _web, final String _num) {
		_loadSearchHistory();
		searchEntry = new HashMap<>();
		searchEntry.put("search_history", _home);
		searchEntry.put("title", _web);
		searchEntry.put("image", "iMovie");
		searchEntry.put("titles", "");
		searchHistory.add(searchEntry);
		ews.edit().putString("search_history", new Gson().toJson(searchHistory)).commit();
		_loadSearchHistory();
	}
	
	
	/**
	 * https is tested first, so an https URL gets the green closed lock and an http one the red
	 * open lock. A non-empty URL with neither scheme, such as about:blank, leaves the icon as it
	 * was; an empty URL hides it.
	 */
	public void _updateLockIcon(final String _js) {
		if (_js.length() > 0) {
			if (_js.contains("https://")) {
				mage.setVisibility(View.VISIBLE);
				mage.setImageResource(R.drawable.ic_lock_outline_black);
				_tintIcon(mage,"#FF43A047","#FF43A047");
			}
			else {
				if (_js.contains("http://")) {
					mage.setVisibility(View.VISIBLE);
					mage.setImageResource(R.drawable.icon_lock_open_round);
					_tintIcon(mage,"#F44336","#F44336");
				}
			}
		}
		else {
			mage.setVisibility(View.GONE);
		}
	}
	
	
	/**
	 * With no engine stored yet, the web search prefix and its name become the default. Then the
	 * panel backgrounds and fonts are set and the search history list is filled.
	 */
	public void _setUpSearchPanel() {
		if (copy.getString("kolkata", "").equals("")) {
			copy.edit().putString("nabapally", "https://www.google.com/search?q=").commit();
			copy.edit().putString("kolkata", "Google").commit();
			imageview153.setImageResource(R.drawable.vvv_3);
		}
		_sx2(po, 0, 1, "#FFFFFF", false);
		_sx2(linear619, 50, 0, "#FFF2F3F5", false);
		_sx2(linear635, 50, 0, "#FFF2F3F5", false);
		_font(url1p);
		_font(titles);
		_font(ab);
		_font(textview253);
		_font(textview254);
		_loadSearchHistory();
	}
	
	
	public void _updatePageTitle(final String _vv) {
		// The search box is cleared before edittext3 gets the new title, so the TextWatcher's
		// empty branch decides linear6a from the previous title.
		search.setText("");
		ab.setText(_vv);
		edittext3.setText(_vv);
		ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
				
						boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
						// Offline, the panel lin is shown whatever the title is; online, only the
						// exact error title shows it.
						if (isConnected) {
							if (_vv.equals("Web page not available")) {
									webview13.setVisibility(View.GONE);
									lin.setVisibility(View.VISIBLE);
								}
								else {
									webview13.setVisibility(View.VISIBLE);
									lin.setVisibility(View.GONE);
								}
						} else {
							webview13.setVisibility(View.GONE);
							lin.setVisibility(View.VISIBLE);
						}
	}
	
	/**
	 * Search history rows bound to searchHistory, shown newest first.
	 */
	public class Listview5Adapter extends BaseAdapter {
		/**
		 * Holds the same list object it was given, so later changes to that list show after
		 * notifyDataSetChanged.
		 */
		ArrayList<HashMap<String, Object>> _data;
		public Listview5Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		@Override
		public int getCount() {
			return _data.size();
		}
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		@Override
		public long getItemId(int _index) {
			return _index;
		}
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = getLayoutInflater();
			View _view = _v;
			if (_view == null) {
				_view = _inflater.inflate(R.layout.ses, null);
			}
			
			final LinearLayout linear1 = _view.findViewById(R.id.linear1);
			final ImageView imageview1 = _view.findViewById(R.id.imageview1);
			final TextView textview1 = _view.findViewById(R.id.textview1);
			_sx2(linear1, 10, 0, "#FFFFFF", true);
			_font(textview1);
			// entries are shown newest first
			if (_data.get(_data.size() - 1 - _position).containsKey("search_history")) {
				// With 3 entries, position 0 reads index 2 and position 2 reads index 0.
				searchHistoryText = _data.get(_data.size() - 1 - _position).get("search_history").toString();
				textview1.setText(searchHistoryText);
				linear1.setVisibility(View.VISIBLE);
				// Text that matches the web URL pattern is drawn blue with its site favicon; other
				// text is drawn black with a search icon.
				if (Patterns.WEB_URL.matcher(searchHistoryText).matches()) {
					textview1.setTextColor(0xFF2196f3);
					url10 = searchHistoryText;
					domain1 = "";
					try {
						URL Url;
						Url = new URL(url10);
						domain1 = Url.getHost();
					} catch (MalformedURLException e) {
					}
					if (domain1.length() > 0) {
						Glide.with(getApplicationContext()).load(Uri.parse("https://www.google.com/s2/favicons?sz=64&domain_url=".concat(domain1))).into(imageview1);
					}
					else {
						imageview1.setImageResource(R.drawable.ic_public_black);
					}
				}
				else {
					textview1.setTextColor(0xFF000000);
					imageview1.setImageResource(R.drawable.ic_search_black);
				}
			}
			else {
				linear1.setVisibility(View.GONE);
			}
			
			linear1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// Opens the entry through _loadUrlOrSearch, which adds no new history row,
					// then closes the search panel.
					_loadUrlOrSearch(_data.get(_data.size() - 1 - _position).get("search_history").toString());
					if (linear29.getVisibility() == View.VISIBLE) {
						linear29.setVisibility(View.GONE);
						linear4.setVisibility(View.VISIBLE);
						_suman();
					}
				}
			});
			
			linear1.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View _view) {
					deleteSearchDialogBuilder.setIcon(R.drawable.ic_delete_black);
					deleteSearchDialogBuilder.setTitle(_data.get(_data.size() - 1 - _position).get("search_history").toString());
					deleteSearchDialogBuilder.setMessage("Delete from search history?");
					deleteSearchDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface _dialog, int _which) {
							// Converts the display position back to a list index before deleting;
							// for example, position 0 of 3 entries deletes index 2.
							_deleteSearchEntry(_data.size() - 1 - _position, _data);
							_loadSearchHistory();
							SketchwareUtil.showMessage(getApplicationContext(), "Delete Successfully ");
						}
					});
					deleteSearchDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface _dialog, int _which) {
						}
					});
					deleteSearchDialogBuilder.create().show();
					return true;
				}
			});
			return _view;
		}
	}
	
	/**
	 * Suggestion rows from listMap; a tap opens the suggestion, records it in search history and
	 * closes the search panel.
	 */
	public class Listview1Adapter extends BaseAdapter {
		ArrayList<HashMap<String, Object>> _data;
		public Listview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		@Override
		public int getCount() {
			return _data.size();
		}
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		@Override
		public long getItemId(int _index) {
			return _index;
		}
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = getLayoutInflater();
			View _view = _v;
			if (_view == null) {
				_view = _inflater.inflate(R.layout.ddd, null);
			}
			
			final LinearLayout linear1 = _view.findViewById(R.id.linear1);
			final ImageView imageview1 = _view.findViewById(R.id.imageview1);
			final TextView textview1 = _view.findViewById(R.id.textview1);
			final ImageView imageview2 = _view.findViewById(R.id.imageview2);
			_sx2(linear1, 10, 0, "#FFFFFF", true);
			_font(textview1);
			textview1.setText(_data.get(_position).get("suggestion").toString());
			linear1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					textview1.setText(_data.get(_position).get("suggestion").toString());
					// Loading comes before the history write, so the page is requested even if the
					// history update fails.
					_loadUrlOrSearch(_data.get(_position).get("suggestion").toString());
					_addSearchHistory(_data.get(_position).get("suggestion").toString(), "", "");
					if (linear29.getVisibility() == View.VISIBLE) {
						linear29.setVisibility(View.GONE);
						linear4.setVisibility(View.VISIBLE);
						_suman();
					}
				}
			});
			
			return _view;
		}
	}
	
	/**
	 * Bookmark tiles from listmap. _buildBookmarkGrid passes listmap itself, so reading listmap by
	 * position here gives the same row as _data.
	 */
	public class Gridview2Adapter extends BaseAdapter {
		ArrayList<HashMap<String, Object>> _data;
		public Gridview2Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		@Override
		public int getCount() {
			return _data.size();
		}
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		@Override
		public long getItemId(int _index) {
			return _index;
		}
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			// Inflates with the base context's inflater instead of the activity's
			// getLayoutInflater used by the list adapters.
			LayoutInflater _inflater = (LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			if (_view == null) {
				_view = _inflater.inflate(R.layout.item, null);
			}
			
			final LinearLayout linear1 = _view.findViewById(R.id.linear1);
			final ImageView ig_icon = _view.findViewById(R.id.ig_icon);
			final TextView text = _view.findViewById(R.id.text);
			final TextView image1 = _view.findViewById(R.id.image1);
			_font(text);
			_font(image1);
			linear1.setBackground(new android.graphics.drawable.RippleDrawable(ColorStateList.valueOf(0xFF607D8B), null, null));
			_moreblock(ig_icon, "#EEEEEE", 110d, "#EEEEEE");
			_moreblock(image1, "#EEEEEE", 110d, "#EEEEEE");
			linear1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// Text with "://" opens as a URL; anything else is searched with the fixed web
					// search prefix written here, not the engine stored under nabapally.
					if (listmap.get(_position).get("title").toString().contains("://")) {
						webview13.loadUrl(listmap.get(_position).get("title").toString());
					}
					else {
						webview13.loadUrl("https://www.google.com/search?q=".concat(Uri.encode(listmap.get(_position).get("title").toString())));
					}
					_suman();
					linear2.setVisibility(View.GONE);
					YuyActivity.this.linear1.setVisibility(View.VISIBLE);
					screenFlags.edit().putString("update", "jj").commit();
				}
			});
			
			bookmarkNote = _data.get(_position).get("note").toString();
			// Names longer than 9 characters are cut to their first 9.
			if (9 < bookmarkNote.length()) {
				text.setText(bookmarkNote);
				_truncateText(text, 9);
			}
			else {
				text.setText(bookmarkNote);
			}
			url9 = listmap.get(_position).get("title").toString();
			domain = "";
			try {
				URL Url;
				Url = new URL(url9);
				domain = Url.getHost();
			} catch (MalformedURLException e) {
			}
			// Tiles with a parsable host show the site favicon; others show a letter badge
			// instead.
			if (domain.length() > 0) {
				ig_icon.setVisibility(View.VISIBLE);
				image1.setVisibility(View.GONE);
				Glide.with(getApplicationContext()).load(Uri.parse("https://www.google.com/s2/favicons?sz=64&domain_url=".concat(domain))).into(ig_icon);
			}
			else {
				image1.setVisibility(View.VISIBLE);
				ig_icon.setVisibility(View.GONE);
				// The badge shows the note's first character, or "M" when it starts with a space
				// or a newline; the note must not be empty.
				if (listmap.get(_position).get("note").toString().substring(0, 1).equals(" ") || listmap.get(_position).get("note").toString().substring(0, 1).equals("\n")) {
					image1.setText("M");
				}
				else {
					image1.setText(listmap.get(_position).get("note").toString().substring(0, 1));
				}
			}
			
			linear1.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View _view) {
					// The tile URL is captured on long press so that Share and Copy Url use it.
					bookmarkUrl = listmap.get(_position).get("title").toString();
					PopupMenu popupMenu= new PopupMenu(YuyActivity.this, linear1);
							popupMenu.getMenu().add("Delete");
							popupMenu.getMenu().add("Share");
							popupMenu.getMenu().add("Copy Url");
							popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
									@Override
									public boolean onMenuItemClick(MenuItem item) {
											switch (item.getTitle().toString()) {
											case "Delete":
												deleteBookmarkDialogBuilder.setIcon(R.drawable.ic_delete_black);
												deleteBookmarkDialogBuilder.setTitle("DELETE ");
												deleteBookmarkDialogBuilder.setMessage("Delete ".concat(listmap.get(_position).get("note").toString()));
												deleteBookmarkDialogBuilder.setPositiveButton("Yes ", new DialogInterface.OnClickListener() {
													@Override
													public void onClick(DialogInterface _dialog, int _which) {
														// After the delete, _loadBookmarkTiles re-reads the
														// stored list so that the tile counter matches.
														_deleteBookmark(_position);
														_loadBookmarkTiles();
														SketchwareUtil.showMessage(getApplicationContext(), "Delete Successfully ");
													}
												});
												deleteBookmarkDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
													@Override
													public void onClick(DialogInterface _dialog, int _which) {
													}
												});
												deleteBookmarkDialogBuilder.create().show();
												return true;
											case "Share":
												shares = bookmarkUrl;
												Intent shareIntent= new Intent(Intent.ACTION_SEND);
												shareIntent.setType("text/plain");
												shareIntent.putExtra(Intent.EXTRA_TEXT, shares);
												startActivity(Intent.createChooser(shareIntent, "shares using"));
												return true;
											case "Copy Url":
												((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", bookmarkUrl));
												SketchwareUtil.showMessage(getApplicationContext(), "Copy To Clipboard ");
												return true;
												default:
												return false;
										}
									}
								});
							popupMenu.show();
					return true;
				}
			});
			return _view;
		}
	}
	/**
	 * Chrome client that puts full-screen video views over the whole window and restores the
	 * window afterwards; file choosing and progress are added in _setUpChromeClient.
	 */
	public class CustomWebClient extends android.webkit.WebChromeClient {
		
		protected FrameLayout frame;
		
		private View mCustomView;
		private WebChromeClient.CustomViewCallback mCustomViewCallback;
		private int mOriginalOrientation = 0;
		private int mOriginalSystemUiVisibility;
		
		
		@Override
		public android.graphics.Bitmap getDefaultVideoPoster() {
			if (YuyActivity.this == null) {
				return null;
			}
			
			// Used as the poster when a video has none; the bitmap is decoded from a fixed
			// resource id.
			return android.graphics.BitmapFactory.decodeResource(YuyActivity.this.getApplicationContext().getResources(), 2130837573);
		}
		
		
		@Override
		public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
			// a full-screen view is already shown: hide it instead
			if (mCustomView != null) {
				onHideCustomView();
				return;
			}
			
			// The current system UI flags are saved before the change so that onHideCustomView can
			// restore them.
			mCustomView = view;
			mOriginalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
			// The request made here uses the value held beforehand, 0 on the first show. Then 1 is
			// stored for onHideCustomView to restore, the same value _styleSystemBars requests.
			setRequestedOrientation(mOriginalOrientation);
			mOriginalOrientation = 0x00000001;
			mCustomViewCallback = callback;
			
			((FrameLayout) getWindow().getDecorView()).addView(mCustomView,
			new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
			FrameLayout.LayoutParams.MATCH_PARENT));
			
			// The custom view fills the decor view, and a fixed flag value is applied while it is
			// shown; onHideCustomView restores the saved value.
			getWindow().getDecorView().setSystemUiVisibility(3846);
		}
		
		
		/**
		 * Reverses onShowCustomView: remove the view, restore the saved UI flags and requested
		 * orientation, reset the stored orientation to 0 for the next show, then tell the WebView
		 * the view is hidden.
		 */
		@Override
		public void onHideCustomView() {
			((FrameLayout) getWindow().getDecorView()).removeView(this.mCustomView);
			this.mCustomView = null;
			getWindow().getDecorView().setSystemUiVisibility(mOriginalSystemUiVisibility);
			setRequestedOrientation(mOriginalOrientation);
			mOriginalOrientation = 0;
			mCustomViewCallback.onCustomViewHidden();
			mCustomViewCallback = null;
		}
	}
	
}
