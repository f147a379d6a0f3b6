/*
 * Runs the launcher screen: it binds the layout's views, wires click handlers that open other
 * screens, pickers and dialogs, and restyles the menu cards and background from saved preferences.
 * onCreate binds views through initialize, then runs initializeLogic either at once, when storage
 * read access is already granted, or after the permission request returns. Three SharedPreferences
 * files hold state: "copy" and "xx" receive flags written just before other screens are started,
 * while "same" keeps the card radius, shadow, background colour and wallpaper path that
 * _applyTheme restores. A slider dialog and a nested colour wheel dialog write new values into
 * "same" and repaint the cards or background straight away.
 */
package com.MiveTec.Tube.Browser;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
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

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity {
	
	/**
	 * One animator shared by every drawer open and close; _Drawer sets its values again on each
	 * call.
	 */
	private ObjectAnimator drawerAnimator = new ObjectAnimator();
	/**
	 * Runs the one-second task scheduled in initializeLogic; onDestroy cancels it.
	 */
	private Timer _timer = new Timer();
	
	private LinearLayout kolkata;
	private LinearLayout linear624;
	private EditText edittext1;
	private WebView webview2;
	private ImageView imageview139;
	private TextView textview100;
	private TextView textview13;
	private LinearLayout a;
	private LinearLayout drawerLayout;
	private LinearLayout linear623;
	private LinearLayout linear621;
	private LinearLayout ads1;
	private LinearLayout lin_menu;
	private LinearLayout linear1;
	private ImageView imageview2;
	private TextView title_text;
	private ImageView imageview140;
	private LinearLayout linear2;
	private TextView textview104;
	private LinearLayout linear3;
	private TextView textview107;
	private LinearLayout linear6;
	private TextView textview105;
	private LinearLayout linear4;
	private TextView textview106;
	private LinearLayout linear5;
	private TextView textview1;
	private TextView textview2;
	private TextView textview103;
	private TextView textview101;
	private TextView textview102;
	private ImageView imageview261;
	private TextView textview287;
	private TextView textview286;
	private TextView textview285;
	private LinearLayout adContainer;
	private LinearLayout linear615;
	private LinearLayout linear216;
	private LinearLayout linear217;
	private LinearLayout linear222;
	private LinearLayout linear218;
	private LinearLayout a1;
	private LinearLayout w9;
	private LinearLayout w5;
	private LinearLayout linear219;
	private LinearLayout linear220;
	private LinearLayout linear221;
	private LinearLayout a2;
	private LinearLayout linear89;
	private ImageView imageview1;
	private TextView textview21;
	private TextView textview289;
	private ImageView imageview15;
	private TextView textview22;
	private ImageView imageview11;
	private TextView textview17;
	private ImageView imageview12;
	private TextView textview18;
	private ImageView imageview13;
	private TextView textview19;
	private ImageView imageview14;
	private TextView textview20;
	private TextView textview9;
	
	/**
	 * Preferences file "copy": the grid and list menu entries write string flags here when they
	 * start their screens.
	 */
	private SharedPreferences copy;
	private AlertDialog.Builder exitDialogBuilder;
	/**
	 * Preferences file "xx": every screen launch from the menu cards writes "Robin" = "60" here.
	 */
	private SharedPreferences screenFlags;
	/**
	 * Preferences file "same" with keys shadow, Reduse, Colour and wallpaper, plus Without, which
	 * the slider dialog uses as scratch space.
	 */
	private SharedPreferences same;
	private AlertDialog.Builder resetDialogBuilder;
	private TimerTask ui;
	private TimerTask bml;
	private TimerTask hideTask;
	
	/**
	 * Matched in onActivityResult to pick out the reply to the image picker started from
	 * imageview261.
	 */
	public final int REQ_CD_BB = 101;
	/**
	 * Set in initializeLogic and read by _applyTheme for the status bar and by _sx2, through
	 * _styleCards, for the card fill.
	 */
	private String themeColor = "";
	private String PickedColor = "";
	/**
	 * Set by _showColorPicker and read in UpdateColor; only the value 1 repaints and saves the
	 * background.
	 */
	private double applycolor = 0;
	private  String shares = "";
	private String p = "";
	private String p2 = "";
	private String navigationBarColor = "";
	private  String sss = "";
	private String p3a = "";
	private String p4 = "";
	private String p5 = "";
	private String p6 = "";
	private String p1a = "";
	private String p2a = "";
	private String love = "";
	private String p3b = "";
	private String p4a = "";
	private String p5a = "";
	private String p6a = "";
	private String wallpaperPath = "";
	private String Suman = "";
	private String receivedText = "";
	private double n = 0;
	private String chosenColor = "";
	private String palak = "";
	private String stroke_c = "";
	
	private Intent gg = new Intent();
	private Intent screenIntent = new Intent();
	private Intent storeIntent = new Intent();
	private Intent exitStoreIntent = new Intent();
	private Intent setLink = new Intent();
	private Intent bb = new Intent(Intent.ACTION_GET_CONTENT);
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.main);
		initialize(_savedInstanceState);
		
		// Without the grant, setup waits for onRequestPermissionsResult. Request code 1000 links
		// the request to that callback.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
				== PackageManager.PERMISSION_DENIED) {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE
			}, 1000);
		} else {
			initializeLogic();
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Any reply to request 1000 continues setup; grantResults is not read, so a denial still
		// runs initializeLogic.
		if (requestCode == 1000) {
			initializeLogic();
		}
	}
	
	/**
	 * Binds every field to its view or preference file and attaches all listeners. It must run
	 * before initializeLogic, which styles these same views.
	 */
	private void initialize(Bundle _savedInstanceState) {
		kolkata = (LinearLayout) findViewById(R.id.kolkata);
		linear624 = (LinearLayout) findViewById(R.id.linear624);
		edittext1 = (EditText) findViewById(R.id.edittext1);
		webview2 = (WebView) findViewById(R.id.webview2);
		webview2.getSettings().setJavaScriptEnabled(true);
		webview2.getSettings().setSupportZoom(true);
		imageview139 = (ImageView) findViewById(R.id.imageview139);
		textview100 = (TextView) findViewById(R.id.textview100);
		textview13 = (TextView) findViewById(R.id.textview13);
		a = (LinearLayout) findViewById(R.id.a);
		drawerLayout = (LinearLayout) findViewById(R.id.b);
		linear623 = (LinearLayout) findViewById(R.id.linear623);
		linear621 = (LinearLayout) findViewById(R.id.linear621);
		ads1 = (LinearLayout) findViewById(R.id.ads1);
		lin_menu = (LinearLayout) findViewById(R.id.lin_menu);
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		imageview2 = (ImageView) findViewById(R.id.imageview2);
		title_text = (TextView) findViewById(R.id.title_text);
		imageview140 = (ImageView) findViewById(R.id.imageview140);
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		textview104 = (TextView) findViewById(R.id.textview104);
		linear3 = (LinearLayout) findViewById(R.id.linear3);
		textview107 = (TextView) findViewById(R.id.textview107);
		linear6 = (LinearLayout) findViewById(R.id.linear6);
		textview105 = (TextView) findViewById(R.id.textview105);
		linear4 = (LinearLayout) findViewById(R.id.linear4);
		textview106 = (TextView) findViewById(R.id.textview106);
		linear5 = (LinearLayout) findViewById(R.id.linear5);
		textview1 = (TextView) findViewById(R.id.textview1);
		textview2 = (TextView) findViewById(R.id.textview2);
		textview103 = (TextView) findViewById(R.id.textview103);
		textview101 = (TextView) findViewById(R.id.textview101);
		textview102 = (TextView) findViewById(R.id.textview102);
		imageview261 = (ImageView) findViewById(R.id.imageview261);
		textview287 = (TextView) findViewById(R.id.textview287);
		textview286 = (TextView) findViewById(R.id.textview286);
		textview285 = (TextView) findViewById(R.id.textview285);
		adContainer = (LinearLayout) findViewById(R.id.ad2);
		linear615 = (LinearLayout) findViewById(R.id.linear615);
		linear216 = (LinearLayout) findViewById(R.id.linear216);
		linear217 = (LinearLayout) findViewById(R.id.linear217);
		linear222 = (LinearLayout) findViewById(R.id.linear222);
		linear218 = (LinearLayout) findViewById(R.id.linear218);
		a1 = (LinearLayout) findViewById(R.id.a1);
		w9 = (LinearLayout) findViewById(R.id.w9);
		w5 = (LinearLayout) findViewById(R.id.w5);
		linear219 = (LinearLayout) findViewById(R.id.linear219);
		linear220 = (LinearLayout) findViewById(R.id.linear220);
		linear221 = (LinearLayout) findViewById(R.id.linear221);
		a2 = (LinearLayout) findViewById(R.id.a2);
		linear89 = (LinearLayout) findViewById(R.id.linear89);
		imageview1 = (ImageView) findViewById(R.id.imageview1);
		textview21 = (TextView) findViewById(R.id.textview21);
		textview289 = (TextView) findViewById(R.id.textview289);
		imageview15 = (ImageView) findViewById(R.id.imageview15);
		textview22 = (TextView) findViewById(R.id.textview22);
		imageview11 = (ImageView) findViewById(R.id.imageview11);
		textview17 = (TextView) findViewById(R.id.textview17);
		imageview12 = (ImageView) findViewById(R.id.imageview12);
		textview18 = (TextView) findViewById(R.id.textview18);
		imageview13 = (ImageView) findViewById(R.id.imageview13);
		textview19 = (TextView) findViewById(R.id.textview19);
		imageview14 = (ImageView) findViewById(R.id.imageview14);
		textview20 = (TextView) findViewById(R.id.textview20);
		textview9 = (TextView) findViewById(R.id.textview9);
		copy = getSharedPreferences("copy", Activity.MODE_PRIVATE);
		exitDialogBuilder = new AlertDialog.Builder(this);
		screenFlags = getSharedPreferences("xx", Activity.MODE_PRIVATE);
		same = getSharedPreferences("same", Activity.MODE_PRIVATE);
		
		// The picker may return several images; onActivityResult handles both the ClipData reply
		// and the single-URI reply.
		bb.setType("image/*");
		bb.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
		
		resetDialogBuilder = new AlertDialog.Builder(this);
		
		webview2.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView _param1, String _param2, Bitmap _param3) {
				super.onPageStarted(_param1, _param2, _param3);
			}
			
			@Override
			public void onPageFinished(WebView _param1, String _param2) {
				super.onPageFinished(_param1, _param2);
			}
		});
		
		// A tap on the drawer panel itself closes it.
		drawerLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_Drawer(drawerAnimator, drawerLayout, false);
			}
		});
		
		// Opens the drawer and makes sure the settings panel is closed.
		imageview2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_clickAnimation(imageview2);
				_Drawer(drawerAnimator, drawerLayout, true);
				_hideSettingsPanel();
			}
		});
		
		title_text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
			
			}
		});
		
		imageview140.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_clickAnimation(imageview140);
				_blogClicked();
				_hideSettingsPanel();
			}
		});
		
		// Popup with three grid sizes. The switch matches the exact item title, so renaming an
		// item also means renaming its case.
		linear2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_hideSettingsPanel();
				PopupMenu b3 = new PopupMenu(MainActivity.this, textview1);
				Menu message = b3.getMenu();
				message.add("2 multiple Tube");
				message.add("4 multiple Tube");
				message.add("8 multiple Tube");
				b3.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener(){
					@Override
					public boolean onMenuItemClick(MenuItem _item) {
						// The title is the key. For example, "4 multiple Tube" writes multiple =
						// "2", please = "1", Robin = "60" and an empty url to copy, and Robin =
						// "60" to xx.
						String m = _item.getTitle().toString();
						
						switch (m)
						{
							case  "2 multiple Tube": {
								screenIntent.setClass(getApplicationContext(), TttpActivity.class);
								startActivity(screenIntent);
								_fadeTransition();
								// commit() writes synchronously, so each flag is stored by the
								// time this handler returns.
								copy.edit().putString("multiple", "1").commit();
								copy.edit().putString("please", "1").commit();
								copy.edit().putString("Robin", "60").commit();
								copy.edit().putString("url", "").commit();
								screenFlags.edit().putString("Robin", "60").commit();
								return true;
							}
							case  "4 multiple Tube": {
								screenIntent.setClass(getApplicationContext(), TttpActivity.class);
								startActivity(screenIntent);
								_fadeTransition();
								copy.edit().putString("multiple", "2").commit();
								copy.edit().putString("please", "1").commit();
								copy.edit().putString("Robin", "60").commit();
								copy.edit().putString("url", "").commit();
								screenFlags.edit().putString("Robin", "60").commit();
								return true;
							}
							case  "8 multiple Tube": {
								screenIntent.setClass(getApplicationContext(), TttpActivity.class);
								startActivity(screenIntent);
								_fadeTransition();
								copy.edit().putString("multiple", "3").commit();
								copy.edit().putString("please", "1").commit();
								copy.edit().putString("Robin", "60").commit();
								screenFlags.edit().putString("Robin", "60").commit();
								copy.edit().putString("url", "").commit();
								return true;
							}
							// Returning false leaves any other item unhandled.
							default:
							return false;
						}
					}
				});
				b3.show();
			}
		});
		
		// Opens the same screen as linear6; the two differ only in pal, which is empty here and
		// "hvb" there.
		linear3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_hideSettingsPanel();
				screenIntent.setClass(getApplicationContext(), TrtActivity.class);
				startActivity(screenIntent);
				_fadeTransition();
				copy.edit().putString("pal", "").commit();
				screenFlags.edit().putString("Robin", "60").commit();
			}
		});
		
		// Same launch as linear3, except pal is stored as "hvb".
		linear6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_hideSettingsPanel();
				screenIntent.setClass(getApplicationContext(), TrtActivity.class);
				startActivity(screenIntent);
				_fadeTransition();
				copy.edit().putString("pal", "hvb").commit();
				screenFlags.edit().putString("Robin", "60").commit();
			}
		});
		
		// Starts its screen and sets Robin in xx, as the other menu cards do.
		linear4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_hideSettingsPanel();
				screenIntent.setClass(getApplicationContext(), YtyActivity.class);
				startActivity(screenIntent);
				_fadeTransition();
				screenFlags.edit().putString("Robin", "60").commit();
			}
		});
		
		// Starts its screen and sets Robin in xx, as the other menu cards do.
		linear5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_hideSettingsPanel();
				screenIntent.setClass(getApplicationContext(), YuyActivity.class);
				startActivity(screenIntent);
				_fadeTransition();
				screenFlags.edit().putString("Robin", "60").commit();
			}
		});
		
		// Opens the image picker; onActivityResult turns the chosen file into the wallpaper of
		// linear1.
		imageview261.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				startActivityForResult(bb, REQ_CD_BB);
				_hideSettingsPanel();
			}
		});
		
		// Mode 1 lets the picked colour repaint linear1 and be saved as Colour.
		textview287.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_clickAnimation(textview287);
				_showColorPicker(1);
			}
		});
		
		textview286.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_clickAnimation(textview286);
				
				
				
		// Offers the two slider modes; each opens _showStyleSlider preset to the value stored for
		// that mode.
		PopupMenu b3 = new PopupMenu(MainActivity.this, textview286);
				Menu message = b3.getMenu();
				message.add("Shadow");
				message.add("Reduse");
				b3.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener(){
					@Override
					public boolean onMenuItemClick(MenuItem _item) {
						String m = _item.getTitle().toString();
						
						switch (m)
						{
							case  "Shadow": {
								// "100" selects the shadow mode in _showStyleSlider, and any other string
								// selects the radius. Both entries are parsed as numbers and are
								// seeded by _applyTheme before this menu can be used.
								_showStyleSlider("100", Double.parseDouble(same.getString("shadow", "")));
								return true;
							}
							case  "Reduse": {
								// An empty mode string selects the radius branch of
								// _showStyleSlider.
								_showStyleSlider("", Double.parseDouble(same.getString("Reduse", "")));
								return true;
							}
							default:
							return false;
						}
					}
				});
				b3.show();
					
						}
		});
		
		textview285.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_clickAnimation(textview285);
				// The shared builder is set up again on every tap before create(), so the
				// listeners always belong to the latest tap.
				resetDialogBuilder.setIcon(R.drawable.ic_settings_black);
				resetDialogBuilder.setTitle("RESETTING ");
				resetDialogBuilder.setMessage("Are You Sure You Want To Resetting All ?");
				resetDialogBuilder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						// Writes the same defaults that _applyTheme seeds on first run, then
						// repaints at once: radius 15, no shadow, white square background.
						same.edit().putString("shadow", "0").commit();
						same.edit().putString("Reduse", "15").commit();
						// With Colour empty and wallpaper removed, _applyTheme sets no background
						// on linear1 at later launches.
						same.edit().putString("Colour", "").commit();
						same.edit().remove("wallpaper").commit();
						_styleCards(15, 0);
						_SX_CornerRadius_card(linear1, "#FFFFFF", 0);
					}
				});
				resetDialogBuilder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
					
					}
				});
				resetDialogBuilder.create().show();
			}
		});
		
		// The only handler that shows the settings panel linear621; most other actions hide it
		// again through _hideSettingsPanel.
		w9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
				linear621.setVisibility(View.VISIBLE);
				_Drawer(drawerAnimator, drawerLayout, false);
			}
		});
		
		// Bottom sheet with two link buttons. It closes the drawer first.
		w5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_Drawer(drawerAnimator, drawerLayout, false);
				BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(MainActivity.this);
				View sheetView = getLayoutInflater().inflate(R.layout.yyy1, null);
				bottomSheetDialog.setContentView(sheetView);
				// design_bottom_sheet is the Material container of the sheet; making it
				// transparent lets the rounded corners of bg show.
				View parent = (View) bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet);
				parent.setBackgroundResource(android.R.color.transparent);
				TextView t1 = sheetView.findViewById(R.id.t1);
				TextView t3 = sheetView.findViewById(R.id.t3);
				TextView t2 = sheetView.findViewById(R.id.t2);
				TextView t4 = sheetView.findViewById(R.id.t4);
				TextView t5 = sheetView.findViewById(R.id.t5);
				TextView b1 = sheetView.findViewById(R.id.b1);
				TextView b2 = sheetView.findViewById(R.id.b2);
				ImageView i1 = sheetView.findViewById(R.id.i1);
				LinearLayout bg = sheetView.findViewById(R.id.bg);
				LinearLayout li = sheetView.findViewById(R.id.li);
				// bg: white fill, black ripple, radius 15 and no stroke, so the stroke colour has
				// no visible effect.
				_rippleRoundStroke(bg, "#FFFFFF", "#000000", 15, 0, "#000000");
				_clickAnimation(b1);
				_font(t1);
				_font(t2);
				_font(t3);
				_font(t4);
				_font(t5);
				_font(b1);
				_font(b2);
				_clickAnimation(b2);
				_radius_to(li, 30, 10, "#FFFFFF");
				i1.setElevation(0.1f);
				b1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Open OnClick Privacy Policy
						bottomSheetDialog.dismiss();
						// setLink is shared with b2 and _openUrl, so the action and data are set
						// again before each launch.
						setLink.setAction(Intent.ACTION_VIEW);
						setLink.setData(Uri.parse("https://policy-site.example/p/privacy-policy-multi-view-tube-browser.html?m=1"));
						startActivity(setLink);
					}
				});
				b2.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Open the mail app to contact
						bottomSheetDialog.dismiss();
						setLink.setAction(Intent.ACTION_VIEW);
						setLink.setData(Uri.parse("mailto:contact@policy-site.example"));
						startActivity(setLink);
					}
				});
				bottomSheetDialog.setCancelable(true);
				bottomSheetDialog.show();
			}
		});
		
		// Shares the store link as plain text through a chooser, then closes the drawer.
		linear219.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				shares = "https://play.google.com/store/apps/details?id=com.MiveTec.Tube.Browser";
				Intent l = new Intent(Intent.ACTION_SEND);
				l.setType("text/plain");
				l.putExtra(Intent.EXTRA_TEXT, shares);
				startActivity(Intent.createChooser(l, "shares using"));
				_Drawer(drawerAnimator, drawerLayout, false);
			}
		});
		
		// Opens the store page for this app after closing the drawer.
		linear220.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_Drawer(drawerAnimator, drawerLayout, false);
				storeIntent.setAction(Intent.ACTION_VIEW);
				storeIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.MiveTec.Tube.Browser"));
				startActivity(storeIntent);
			}
		});
		
		// Opens the developer's store listing, then closes the drawer.
		linear221.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				storeIntent.setAction(Intent.ACTION_VIEW);
				storeIntent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"));
				startActivity(storeIntent);
				_Drawer(drawerAnimator, drawerLayout, false);
			}
		});
	}
	
	/**
	 * Styles the views bound by initialize, loads the banner and schedules a one-second task. The
	 * empty hooks _hide, _bvv and _fdsx run at fixed points in this sequence.
	 */
	private void initializeLogic() {
		_hide();
		// themeColor must hold a colour before _applyTheme and _styleCards run. They pass it to Color.parseColor,
		// which throws on anything that is not a colour string.
		themeColor = "#FFFFFF";
		// lin_menu gets radius 0, a white fill and elevation 15. The stroke width is 0, so
		// _Card_View never parses the empty stroke colour.
		_Card_View(lin_menu, 0, "#FFFFFF", 15, 0, "");
		// The ad SDK is initialised before _loadBannerAd creates and loads the banner.
		AudienceNetworkAds.initialize(this);
		_applyTheme();
		_font(textview103);
		_font(textview101);
		_font(textview102);
		_font(textview1);
		_font(textview2);
		_font(title_text);
		_font(textview100);
		_font(textview285);
		_font(textview286);
		_font(textview287);
		// The settings panel starts hidden; only w9 shows it.
		_hideSettingsPanel();
		_font(textview17);
		_font(textview18);
		_font(textview19);
		_font(textview20);
		_font(textview21);
		_font(textview22);
		_font(textview289);
		_loadBannerAd();
		// Clears cache and history before the timer task loads an empty URL into webview2.
		webview2.clearCache(true);
		webview2.clearHistory();
		// Timer tasks run on the timer's own thread, so hiding kolkata and loading webview2 are
		// posted to the UI thread.
		hideTask = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						kolkata.setVisibility(View.GONE);
						webview2.loadUrl("");
					}
				});
			}
		};
		// Runs once after 1000 ms; _timer.cancel in onDestroy drops it if the activity ends first.
		_timer.schedule(hideTask, 1000);
		_bvv();
		_fdsx();
	}
	
	/**
	 * Handles only REQ_CD_BB; every other request code goes to default.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case REQ_CD_BB:
			if (resultCode == Activity.RESULT_OK) {
				// FileUtil turns each returned URI into a path. When several images come back,
				// only the first one is used.
				ArrayList<String> _filePath = new ArrayList<>();
				if (data != null) {
					// Multi-select replies carry their items in ClipData; a single pick may arrive
					// through getData instead.
					if (data.getClipData() != null) {
						for (int _index = 0; _index < data.getClipData().getItemCount(); _index++) {
							ClipData.Item _item = data.getClipData().getItemAt(_index);
							_filePath.add(com.MiveTec.Tube.Browser.FileUtil.convertUriToFilePath(getApplicationContext(), _item.getUri()));
						}
					}
					else {
						_filePath.add(com.MiveTec.Tube.Browser.FileUtil.convertUriToFilePath(getApplicationContext(), data.getData()));
					}
				}
				wallpaperPath = _filePath.get(0);
				// Only non-empty paths ending in .png or .jpg are used; for example, a .jpeg or
				// .webp path is ignored.
				if (wallpaperPath.length() > 0) {
					if (wallpaperPath.endsWith(".png") || wallpaperPath.endsWith(".jpg")) {
						_setImageBackground(linear1, wallpaperPath);
						// Saving wallpaper and clearing Colour makes _applyTheme restore this
						// image on the next launch, because it checks wallpaper first.
						same.edit().putString("wallpaper", wallpaperPath).commit();
						same.edit().putString("Colour", "").commit();
					}
				}
			}
			break;
			default:
			break;
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the timer thread along with any hideTask that has not run yet.
		_timer.cancel();
	}
	
	@Override
	public void onBackPressed() {
		// 0 is View.VISIBLE, so back first closes an open drawer and only otherwise asks whether
		// to exit.
		if ((drawerLayout.getVisibility() == 0)) {
			_Drawer(drawerAnimator, drawerLayout, false);
		} else {
			exitDialogBuilder.setIcon(R.drawable.suman);
			exitDialogBuilder.setTitle("Multi View Browser Lite");
			// The concatenation gives a newline followed by the question text.
			exitDialogBuilder.setMessage("".concat("\nDo You Exit ".concat(" ?")));
			exitDialogBuilder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface _dialog, int _which) {
					// finishAffinity ends this activity and those beneath it in the same task.
					finishAffinity();
				}
			});
			exitDialogBuilder.setNegativeButton("MORE APP", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface _dialog, int _which) {
					exitStoreIntent.setAction(Intent.ACTION_VIEW);
					exitStoreIntent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"));
					startActivity(exitStoreIntent);
				}
			});
			exitDialogBuilder.setNeutralButton("⭐ Rating App", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface _dialog, int _which) {
					exitStoreIntent.setAction(Intent.ACTION_VIEW);
					exitStoreIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.MiveTec.Tube.Browser"));
					startActivity(exitStoreIntent);
				}
			});
			exitDialogBuilder.create().show();
		}
	}
	
	/**
	 * Scales the view from 90% to full size over 300 ms, pivoting halfway across and 70% down.
	 * fillAfter keeps the final full-size state.
	 */
	public void _clickAnimation(final View _targ) {
		ScaleAnimation anim1 = new ScaleAnimation(0.90f, 01.0f, 0.90f, 1f, ScaleAnimation.RELATIVE_TO_SELF, .50f, ScaleAnimation.RELATIVE_TO_SELF, .70f);
		anim1.setDuration(300);
		anim1.setFillAfter(true);
		_targ.startAnimation(anim1);
	}
	
	
	/**
	 * Rounded background with elevation; the stroke applies only when the width _s is non-zero.
	 * Any # is stripped and a single one is added, so "FFFFFF" and "#FFFFFF" both parse as white.
	 */
	public void _Card_View(final View _th, final double _r, final String _color, final double _e, final double _s, final String _sc) {
		if (_s == 0) {
			android.graphics.drawable.GradientDrawable R = new android.graphics.drawable.GradientDrawable(); R.setCornerRadius((float)_r); R.setColor(Color.parseColor("#".concat(_color.replace("#", ""))));_th.setBackground(R);_th.setElevation((float)_e);
		}
		else {
			android.graphics.drawable.GradientDrawable R = new android.graphics.drawable.GradientDrawable(); R.setStroke((int)_s,Color.parseColor("#".concat(_sc.replace("#", "")))); R.setCornerRadius((float)_r);R.setColor(Color.parseColor("#".concat(_color.replace("#", ""))));_th.setBackground(R);_th.setElevation((float)_e);
		}
	}
	
	
	/**
	 * Gives the status bar themeColor and the navigation bar white, then restores the card style
	 * and the background of linear1 from "same".
	 */
	public void _applyTheme() {
		Window w = getWindow();
		navigationBarColor = "#FFFFFF";
		

w.setStatusBarColor(Color.parseColor(themeColor));

// Light status bar icons, then light status and navigation bar icons
		w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
		w.setNavigationBarColor(Color.parseColor(navigationBarColor));
		
		// On first run this seeds shadow = "0" and Reduse = "15" and applies _styleCards(15, 0). When
		// both values are set, _styleCards runs twice with the same values.
		if (same.getString("shadow", "").length() > 0) {
			_styleCards(Double.parseDouble(same.getString("Reduse", "")), Double.parseDouble(same.getString("shadow", "")));
		}
		else {
			same.edit().putString("shadow", "0").commit();
		}
		if (same.getString("Reduse", "").length() > 0) { _styleCards(Double.parseDouble(same.getString("Reduse", "")), Double.parseDouble(same.getString("shadow", "")));
		}
		else {
			same.edit().putString("Reduse", "15").commit();
			_styleCards(15, 0);
		}
		// Wallpaper comes before Colour. When neither is set, linear1 keeps the background that
		// the layout defines.
		if (same.getString("wallpaper", "").length() > 0) {
			_setImageBackground(linear1, same.getString("wallpaper", "")); }
		else {
			if (same.getString("Colour", "").length() > 0) { _SX_CornerRadius_card(linear1, same.getString("Colour", ""), 0); }
		}
	}
	
	
	/**
	 * Opens this app's store page through _openUrl.
	 */
	public void _blogClicked() {
		_openUrl("https://play.google.com/store/apps/details?id=com.MiveTec.Tube.Browser");
	}
	
	
	/**
	 * Called right after startActivity so this fade replaces the default transition for that
	 * launch.
	 */
	public void _fadeTransition() {
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
	
	
	/**
	 * Reuses the shared setLink intent, setting its action and data again on each call.
	 */
	public void _openUrl(final String _url) {
		setLink.setAction(Intent.ACTION_VIEW);
		setLink.setData(Uri.parse(_url));
		startActivity(setLink);
	}
	
	
	/**
	 * Creates a new Typeface from the bundled asset on every call and applies it in normal style.
	 */
	public void _font(final TextView _textview) {
		_textview.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/productsans.ttf"), Typeface.NORMAL);
	}
	
	
	/**
	 * Solid rounded background plus elevation. _clr is parsed as given, so it must include its #,
	 * unlike the colours passed to _Card_View.
	 */
	public void _radius_to(final View _view, final double _radius, final double _elevation, final String _clr) {
		android.graphics.drawable.GradientDrawable radius = new android.graphics.drawable.GradientDrawable();
		radius.setColor(Color.parseColor(_clr));
		radius.setCornerRadius((float)_radius);
		_view.setElevation((float)_elevation);
		_view.setBackground(radius); }
	
	
	/**
	 * Wraps a rounded, stroked shape in a RippleDrawable so touches show the _pressed colour. The
	 * single empty state set gives that colour to every state. Only the stroke colour gets the #
	 * normalisation.
	 */
	public void _rippleRoundStroke(final View _view, final String _focus, final String _pressed, final double _round, final double _stroke, final String _strokeClr) {
		android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable(); GG.setColor(Color.parseColor(_focus)); GG.setCornerRadius((float)_round); GG.setStroke((int)_stroke, Color.parseColor("#".concat(_strokeClr.replace("#", "")))); android.content.res.ColorStateList pressedColor = new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{ Color.parseColor(_pressed)});
		android.graphics.drawable.RippleDrawable RE = new android.graphics.drawable.RippleDrawable(pressedColor, (android.graphics.drawable.Drawable) GG, null); _view.setBackground(RE);
	}
	
	
	/**
	 * Flat background. The radius is cast to int first, so 7.8 becomes 7.
	 */
	public void _SX_CornerRadius_card(final View _th, final String _color, final double _radius) { android.graphics.drawable.GradientDrawable R = new android.graphics.drawable.GradientDrawable();
		R.setColor(Color.parseColor(_color));
		
		R.setCornerRadius((int)_radius);
		_th.setBackground(R);
	}
	
	
	/**
	 * Dialog with a slider. Each move stores the value under Without; textview1 copies Without
	 * into shadow for mode "100", or into Reduse otherwise, and restyles the cards. textview2 only
	 * dismisses, so nothing is saved to shadow or Reduse.
	 */
	public void _showStyleSlider(final String _ccc50, final double _percent) {
		final AlertDialog ccc50 = new AlertDialog.Builder(MainActivity.this).create();
		final View inflate = getLayoutInflater().inflate(R.layout.ccc50, null);
		ccc50.setView(inflate);
		
		final TextView textview2 = (TextView)inflate.findViewById(R.id.textview2);
		final TextView textview4 = (TextView)inflate.findViewById(R.id.textview4);
		final TextView textview1 = (TextView)inflate.findViewById(R.id.textview1);
		final SeekBar seekbar1 = (SeekBar)inflate.findViewById(R.id.seekbar1);
		// The limit of 60 applies to both the radius and the shadow mode.
		seekbar1.setMax(60);
		
		_font(textview1);
		_font(textview2);
		_font(textview4);
		final double p = _percent;
		// The (int) and (long) casts truncate; a stored "15" gives progress 15 and the label "15".
		seekbar1.setProgress((int)p);
		textview4.setText(String.valueOf((long)(p)));
		// Start from the shown value so OK applies it even when the bar is not moved
		same.edit().putString("Without", String.valueOf((long)(p))).commit();
		
		seekbar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){
			@Override
			public void onProgressChanged(SeekBar _param1, int _param2, boolean _param3)
			{
				final int _progressValue = _param2;
				
				textview4.setText(String.valueOf((long)(_progressValue)));
				same.edit().putString("Without", String.valueOf((long)(_progressValue))).commit();
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar _param1)
			{
				
			}
			
			@Override
			public void onStopTrackingTouch(SeekBar _param1)
			{
				
			}
		});
		
		textview2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
				ccc50.dismiss();
			}
		});
		
		textview1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Mode "100": with the slider at 20 and Reduse at 15, shadow becomes 20 and
				// _styleCards(15, 20) runs. In the other mode Reduse becomes 20 and the current
				// shadow is kept.
				if (_ccc50.equals("100")) {
					same.edit().putString("shadow", same.getString("Without", "")).commit();
					_styleCards(Double.parseDouble(same.getString("Reduse", "")), Double.parseDouble(same.getString("Without", "")));
				}
				else {
					same.edit().putString("Reduse", same.getString("Without", "")).commit();
					_styleCards(Double.parseDouble(same.getString("Without", "")), Double.parseDouble(same.getString("shadow", "")));
				}
				ccc50.dismiss();
			}
		});
		
		ccc50.setCancelable(true);ccc50.show();
	}
	
	
	/**
	 * Passes 1024 x 1024 as the requested size to FileUtil's decoder and sets the resulting bitmap
	 * as the view's background.
	 */
	public void _setImageBackground(final View _view, final String _path) {
		_view.setBackground(new BitmapDrawable(getResources(), FileUtil.decodeSampleBitmapFromPath(_path, 1024, 1024)));
	}
	
	
	public void _Color_Picker_Dialog() {
		
	}
	
	
	/**
	 * Stores the mode in applycolor, then shows the wheel starting at white; the chosen colour
	 * arrives in UpdateColor.colorChanged.
	 */
	public void _showColorPicker(final double _apply) {
		applycolor = _apply;
		ColorPickerDialog colorPickerDialog = new ColorPickerDialog(MainActivity.this, new UpdateColor(), Color.WHITE);
		colorPickerDialog.show();
	}
	/**
	 * Receives the confirmed colour from the wheel, turns it into a colour string and, in mode 1,
	 * applies it to linear1 and saves it.
	 */
	public class UpdateColor implements ColorPickerDialog.OnColorChangedListener {
		@Override
		public void colorChanged(int color) {
			int alpha = Color.alpha(color);
			int red = Color.red(color);
			int green = Color.green(color);
			int blue = Color.blue(color);
			// Alpha comes first, giving #AARRGGBB; opaque red becomes "#FFFF0000", which
			// Color.parseColor reads back as the same colour.
			chosenColor = String.format(Locale.getDefault(), "#%02X%02X%02X%02X", alpha, red, green, blue);
			final String _s = chosenColor;
			// Strips and adds # again so PickedColor always has exactly one leading #.
			PickedColor = "#".concat(_s.replace("#", ""));
			// Only acts when _showColorPicker was called with 1, so other callers of the picker do not repaint
			// linear1.
			if ((applycolor == 1)) {
				{
					_SX_CornerRadius_card(linear1, PickedColor, 0);
					// Wallpaper is removed so _applyTheme, which checks wallpaper before Colour, applies
					// this colour on the next launch.
					same.edit().remove("wallpaper").commit();
					same.edit().putString("Colour", PickedColor).commit();
				}
			}
		}}
	
	/**
	 * Colour wheel dialog. Its view reports a colour only when the centre swatch is released; the
	 * dialog passes that colour to the caller's listener and dismisses itself.
	 */
	public static class ColorPickerDialog extends android.app.Dialog {
		
		public interface OnColorChangedListener {
			void colorChanged(int color);
		}
		
		private OnColorChangedListener mListener;
		private int mInitialColor;
		
		public ColorPickerDialog(Context context, OnColorChangedListener listener, int initialColor) {
			super(context);
			this.mListener = listener;
			this.mInitialColor = initialColor;
		}
		
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Wraps the caller's listener so that confirming a colour also closes the dialog.
			OnColorChangedListener l = new OnColorChangedListener() {
				public void colorChanged(int color) {
					mListener.colorChanged(color);
					dismiss();
				}
			};
			setContentView(new ColorPickerView(getContext(), l, mInitialColor));
			// A transparent window background leaves only the drawn ring and swatch visible.
			getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		}
		
		/**
		 * Draws a ring swept through mColors and a centre swatch. Dragging on the ring sets the
		 * swatch colour, and a press that starts and ends inside the swatch confirms it.
		 */
		private static class ColorPickerView extends View {
			private Paint mPaint;
			private Paint mCenterPaint;
			private final int[] mColors;
			private OnColorChangedListener mListener;
			
			/**
			 * Only rounds; pinToByte clamps the result to 0..255 separately.
			 */
			private int floatToByte(float x) {
				final int n = Math.round(x);
				return n;
			}
			
			/**
			 * Scales by horizontal physical dpi over 160 (DENSITY_DEFAULT); at xdpi 320, 132 dp
			 * becomes 264 px.
			 */
			private int dpToPx(int dp) {
				float density = getContext().getResources().getDisplayMetrics().xdpi;
				return Math.round(dp * (density / DisplayMetrics.DENSITY_DEFAULT));
			}
			
			
			/**
			 * Field initialisers run after super(c), so getContext() is already set here. CENTER_X
			 * and CENTER_Y are equal, which keeps the view square.
			 */
			private int CENTER_X = dpToPx(132);
			private int CENTER_Y = dpToPx(132);
			private int CENTER_RADIUS = dpToPx(40);
			
			/**
			 * Clamps to a colour channel range; for example, -12 becomes 0 and 300 becomes 255.
			 */
			private int pinToByte(int n) {
				if (n < 0) {
					n = 0;
				}
				else if (n > 255) {
					n = 255;
				}
				return n;
			}
			
			
			/**
			 * Moves from s towards d by fraction p; ave(0, 255, 0.5f) = 0 + round(127.5) = 128.
			 */
			private int ave(int s, int d, float p) {
				return s + java.lang.Math.round(p *( d - s));
			}
			
			/**
			 * Maps unit 0..1 onto the colour stops. With 9 stops and unit 0.3, p = 0.3 * 8 = 2.4,
			 * so stops 2 and 3 are blended at 40%. Values at or outside the ends return the end
			 * stops.
			 */
			private int interpColor(int colors[], float unit) {
				if (unit <= 0) {
					return colors[0];
				}
				if (unit >= 1) {
					return colors[colors.length - 1];
				}
				
				float p = unit * (colors.length - 1);
				int i = (int)p;
				p -= i;
				
// now p is just the fractional part [0...1) and i is the index
				int c0 = colors[i];
				int c1 = colors[i + 1];
				int a = ave(Color.alpha(c0), Color.alpha(c1), p);
				int r = ave(Color.red(c0), Color.red(c1), p);
				int g = ave(Color.green(c0), Color.green(c1), p);
				int b = ave(Color.blue(c0), Color.blue(c1), p);
				return Color.argb(a, r, g, b);
			}
			
			/**
			 * Turns the hue by rad: RGB to YUV, rotation about axis 0, then back to RGB. Only the
			 * 3x3 RGB coefficients of the matrix are used, alpha is copied over, and each channel
			 * is rounded and clamped.
			 */
			private int rotateColor(int color, float rad) {
				float deg = rad * 180 / 3.1415927f;
				int r = Color.red(color);
				int g = Color.green(color);
				int b = Color.blue(color);
				
				ColorMatrix cm = new ColorMatrix();
				ColorMatrix tmp = new ColorMatrix();
				
				cm.setRGB2YUV();
				tmp.setRotate(0, deg);
				cm.postConcat(tmp);
				tmp.setYUV2RGB();
				cm.postConcat(tmp);
				
				final float[] a = cm.getArray();
				
				int ir = floatToByte(a[0] * r + a[1] * g + a[2] * b);
				int ig = floatToByte(a[5] * r + a[6] * g + a[7] * b);
				int ib = floatToByte(a[10] * r + a[11] * g + a[12] * b);
				
				return Color.argb(Color.alpha(color), pinToByte(ir),
						pinToByte(ig), pinToByte(ib));
			}
			
			/**
			 * Float approximation used by onTouchEvent to turn the touch angle into a 0..1
			 * position.
			 */
			private static final float PI = 3.1415926f;
			
			/**
			 * The last stop repeats the first so the sweep has no seam at angle 0. The gradient is
			 * centred on the origin, which matches onDraw moving the canvas to the view centre.
			 */
			ColorPickerView(Context c, OnColorChangedListener l, int color) {
				super(c);
				mListener = l;
				mColors = new int[]{
					0xFFFFFFFF, 0xFFFF00FF, 0xFF0000FF, 0xFF00FFFF, 0xFF00FF00,
					0xFFFFFF00, 0xFFFF0000, 0xFF000000, 0xFFFFFFFF};
				Shader s = new SweepGradient(0, 0, mColors, null);
				
				mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
				mPaint.setShader(s);
				mPaint.setStyle(Paint.Style.STROKE);
				// A 64 dp ring; onDraw subtracts half of this width so the ring stays inside the
				// view.
				mPaint.setStrokeWidth(dpToPx(64));
				
				mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
				// The swatch starts at the initial colour passed to the dialog.
				mCenterPaint.setColor(color);
				mCenterPaint.setStrokeWidth(5);
			}
			
			/**
			 * mTrackingCenter records that the gesture began in the swatch; mHighlightCenter
			 * records whether the finger is still inside it.
			 */
			private boolean mTrackingCenter;
			private boolean mHighlightCenter;
			
			@Override
			protected void onDraw(Canvas canvas) {
				// At xdpi 320, CENTER_X is 264 px and the stroke is 128 px, so the ring's centre
				// line sits at radius 264 - 64 = 200 px.
				float r = CENTER_X - mPaint.getStrokeWidth() * 0.5f;
				
				// Both offsets use CENTER_X; this works because CENTER_Y has the same value.
				canvas.translate(CENTER_X, CENTER_X);
				
				canvas.drawOval(new RectF(-r, -r, r, r), mPaint);
				canvas.drawCircle(0, 0, CENTER_RADIUS, mCenterPaint);
				
				// While a swatch press is tracked, a halo is drawn: fully opaque with the finger
				// inside, half opaque (0x80) once it leaves.
				if (mTrackingCenter) {
					int color = mCenterPaint.getColor();
					mCenterPaint.setStyle(Paint.Style.STROKE);
					
					if (mHighlightCenter) {
						mCenterPaint.setAlpha(0xFF);
					}
					else {
						mCenterPaint.setAlpha(0x80);
					}
					
					float StrokeWidth = mCenterPaint.getStrokeWidth();
					canvas.drawCircle(0, 0,
							CENTER_RADIUS + StrokeWidth,
							mCenterPaint);
					
					// Switching back to FILL and the saved colour undoes the stroke style and the
					// alpha changed for the halo.
					mCenterPaint.setStyle(Paint.Style.FILL);
					mCenterPaint.setColor(color);
				}
			}
			
			@Override
			protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
				// Fixed square size; the measure specs are ignored.
				setMeasuredDimension(CENTER_X * 2, CENTER_Y * 2);
			}
			
			@Override
			public boolean onTouchEvent(MotionEvent event) {
				// Coordinates relative to the centre, so the distance from the origin decides
				// whether a touch is in the swatch.
				float x = event.getX() - CENTER_X;
				float y = event.getY() - CENTER_Y;
				boolean inCenter = java.lang.Math.hypot(x, y) <= CENTER_RADIUS;
				
				switch (event.getAction()) {
					// A press outside the swatch falls through into ACTION_MOVE, so the first
					// touch on the ring already picks a colour.
					case MotionEvent.ACTION_DOWN:
					mTrackingCenter = inCenter;
					if (inCenter) {
						mHighlightCenter = true;
						invalidate();
						break;
					}
					case MotionEvent.ACTION_MOVE:
					if (mTrackingCenter) {
						if (mHighlightCenter != inCenter) {
							mHighlightCenter = inCenter;
							invalidate();
						}
					}
					else {
						float angle = (float)java.lang.Math.atan2(y, x);
// need to turn angle [-PI ... PI] into unit [0....1]
						float unit = angle / (2 * PI);
						if (unit < 0) {
							unit += 1;
						}
						mCenterPaint.setColor(interpColor(mColors, unit));
						invalidate();
					}
					break;
					case MotionEvent.ACTION_UP:
					// Only a gesture that started in the swatch and ends inside it reports the
					// colour; a release elsewhere just removes the halo.
					if (mTrackingCenter) {
						if (inCenter) {
							mListener.colorChanged(mCenterPaint.getColor());
						}
						mTrackingCenter = false;    // so we draw w/o halo
						invalidate();
					}
					break;
				}
				// Consumes every event so that MOVE and UP keep arriving for this view.
				return true;
			}
		}
		
	}
	
	
	/**
	 * Gives one radius and elevation to the five menu cards, each filled with themeColor and given
	 * a border and ripple by _sx2.
	 */
	public void _styleCards(double roundValue, double shadowValue) {
		_sx2(linear2, roundValue, shadowValue, themeColor, true);
		_sx2(linear3, roundValue, shadowValue, themeColor, true);
		_sx2(linear6, roundValue, shadowValue, themeColor, true);
		_sx2(linear4, roundValue, shadowValue, themeColor, true);
		_sx2(linear5, roundValue, shadowValue, themeColor, true);
	}
	
	
	public void _bvv() {
	}
	
	
	/**
	 * With ripple, a shape with a 2 px stroke in stroke_c is wrapped in a #212121 ripple and the
	 * view is made clickable. Without ripple, only a rounded fill is set. Both paths truncate the
	 * radius and shadow, so 15.9 becomes 15.
	 */
	public void _sx2(final View _targetView, final double _radius, final double _shadow, final String _bgColor, final boolean _withRipple) {
		stroke_c = "#000000";
		if (_withRipple) {
			{
				GradientDrawable gd = new GradientDrawable();
				gd.setColor(Color.parseColor(_bgColor));
				gd.setCornerRadius((int)_radius);
				_targetView.setElevation((int)_shadow);
				gd.setStroke(2, Color.parseColor(stroke_c));
				ColorStateList rippleColor = new ColorStateList(new int[][]{new int[]{}}, new int[]{ Color.parseColor("#212121")});
				RippleDrawable rd = new RippleDrawable(rippleColor, gd, null);
				_targetView.setClickable(true);
				_targetView.setBackground(rd);
			}
		}
		else {
			android.graphics.drawable.GradientDrawable R = new android.graphics.drawable.GradientDrawable();
			R.setColor(Color.parseColor(_bgColor));
			R.setCornerRadius((int)_radius);
			_targetView.setBackground(R);
			_targetView.setElevation((int)_shadow);
		}
	}
	
	
	public void _fdsx() {
	}
	
	
	/**
	 * Called at the start of most click handlers so the panel does not stay open behind other
	 * actions.
	 */
	public void _hideSettingsPanel() {
		linear621.setVisibility(View.GONE);
	}
	
	
	public void _hide() {
	}
	
	
	/**
	 * Every call adds a new 50 dp high AdView to adContainer and requests an ad; initializeLogic
	 * calls it once.
	 */
	public void _loadBannerAd() {
		final com.facebook.ads.AdView adView = new com.facebook.ads.AdView(MainActivity.this, "YOUR_PLACEMENT_ID", com.facebook.ads.AdSize.BANNER_HEIGHT_50);
		adContainer.addView(adView);
		adView.loadAd();
	}
	
	
	/**
	 * Slides _targView along translationX using the shared animator. Opening shows the view and
	 * animates from the getDip(-900)-based offset to minus the display width; closing runs the
	 * same pair in reverse.
	 */
	public void _Drawer(final ObjectAnimator _objectAnimator, final View _targView, final boolean _move) {
		if (_move) {
			// visible = isOn
			_targView.setVisibility(View.VISIBLE);
			_objectAnimator.setTarget(_targView);
			_objectAnimator.setPropertyName("translationX");
			_objectAnimator.setFloatValues(SketchwareUtil.getDip(getApplicationContext(), -900) - SketchwareUtil.getDisplayWidthPixels(getApplicationContext()), (0 - SketchwareUtil.getDisplayWidthPixels(getApplicationContext())));
			// A repeat count of 0 plays the animation once, so the REVERSE mode has no effect
			// here.
			_objectAnimator.setRepeatMode(ObjectAnimator.REVERSE);
			_objectAnimator.setRepeatCount(0);
			_objectAnimator.setInterpolator(new LinearInterpolator());
			_objectAnimator.start();
		}
		else {
			// Target, property and interpolator are not set in this branch; they carry over from
			// the most recent open call.
			_objectAnimator.setFloatValues((0 - SketchwareUtil.getDisplayWidthPixels(getApplicationContext())), SketchwareUtil.getDip(getApplicationContext(), -900) - SketchwareUtil.getDisplayWidthPixels(getApplicationContext()));
			_objectAnimator.start();
			_targView.setVisibility(View.GONE);
		}
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		// Short toast through the application context.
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
	
	@Deprecated
	public int getRandom(int _min, int _max) {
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
		return _result; }
	
	@Deprecated
	public float getDip(int _input){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
