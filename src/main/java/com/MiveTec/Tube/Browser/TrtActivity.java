/*
 * Collects a URL or search text and an optional short number, then opens TttpActivity. Before it
 * opens, the entry is saved to a JSON history list, and the chosen values are committed to the
 * "copy" preferences. Two panels share the screen. ip1 holds the tab options and ip2 holds the
 * history list. A non-empty "history" preference marks ip2 as open, and the title button, the back
 * handling and _closeHistory all check or change it. Listview2Adapter shows the history newest
 * first and lets a row be reused, copied or deleted. At start, initialize binds every view and
 * listener before initializeLogic styles them, loads ads and loads the history.
 */
package com.MiveTec.Tube.Browser;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class TrtActivity extends AppCompatActivity {
	
	/**
	 * Cancelled in onDestroy so its thread does not outlive the activity.
	 */
	private Timer _timer = new Timer();
	
	/**
	 * Holds the look settings read by _applyTheme: "Reduse", "shadow", "wallpaper" and "Colour".
	 */
	private SharedPreferences same;
	/**
	 * Holds the "KID'S" switch flag, which _resetKidsMode clears on create and on every resume.
	 */
	private SharedPreferences screenFlags;
	/**
	 * Main store for this screen: the history JSON under "umbrella", the "history" panel flag, the
	 * "none" search flag and the values handed to TttpActivity.
	 */
	private SharedPreferences copy;
	
	
	private LinearLayout lin_menu;
	private LinearLayout linear12;
	private ImageView imageview2;
	private TextView title_text;
	private ImageView imageview200;
	private LinearLayout ip1;
	private LinearLayout ip2;
	private LinearLayout linear2;
	private LinearLayout linear13;
	private LinearLayout linear3;
	private LinearLayout linear4;
	private EditText search;
	private ImageView imageview202;
	private LinearLayout linear11;
	private EditText edittext1;
	private ImageView imageview203;
	private Switch switch1;
	private LinearLayout linear9;
	private LinearLayout linear5;
	private LinearLayout linear6;
	private LinearLayout lp1;
	private ListView listview2;
	private ImageView imageview199;
	private TextView textview1;
	private TextView textview2;
	private TextView textview3;
	private TextView textview4;
	private TextView textview5;
	private TextView textview136;
	private TextView textview137;
	private TextView textview6;
	
	private TimerTask bml;
	private AlertDialog.Builder alertBuilder;
	
	private String themeColor = "";
	/**
	 * Rebuilt by each _addToHistory call, so an entry already in his is never changed by a later
	 * add.
	 */
	private HashMap<String, Object> historyItem = new HashMap<>();
	private String clipdata = "";
	private double amount = 0;
	private String p = "";
	private String p2 = "";
	private String p3a = "";
	private String p4 = "";
	private String p5 = "";
	private String p6 = "";
	private String love = "";
	private String p1a = "";
	private String p2a = "";
	private String p3b = "";
	private String p4a = "";
	private String p5a = "";
	private String p6a = "";
	private String palak = "";
	private String Suman = "";
	private String domain = "";
	/**
	 * Scratch fields that getView overwrites for each row it binds, so they only hold the last
	 * row's values.
	 */
	private String url = "";
	private String interstitialsadsunit = "";
    private String stroke_c = "";

    /**
     * History list, oldest entry first; the adapter reverses the order. _loadHistory replaces it
     * with a fresh list parsed from storage.
     */
    private ArrayList<HashMap<String, Object>> his = new ArrayList<>();
    /**
     * One intent is reused by all three option cards; only its target class is set, so no extras
     * travel with it.
     */
    private Intent tabIntent = new Intent();

	private LinearLayout adContainer;
    private Calendar calendar = Calendar.getInstance();
    private Intent setLink = new Intent();
    private TimerTask ui;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trt);
		// Views must be bound here first, because initializeLogic styles them and reads from them.
		initialize(savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle savedInstanceState) {
		
		lin_menu = findViewById(R.id.lin_menu);
		linear12 = findViewById(R.id.linear12);
		adContainer = findViewById(R.id.ad2);
		imageview2 = findViewById(R.id.imageview2);
		title_text = findViewById(R.id.title_text);
		imageview200 = findViewById(R.id.imageview200);
		ip1 = findViewById(R.id.ip1);
		ip2 = findViewById(R.id.ip2);
		textview5 = findViewById(R.id.textview5);
		linear2 = findViewById(R.id.linear2);
		linear9 = findViewById(R.id.linear9);
		linear13 = findViewById(R.id.linear13);
		textview4 = findViewById(R.id.textview4);
		linear3 = findViewById(R.id.linear3);
		linear4 = findViewById(R.id.linear4);
		search = findViewById(R.id.search);
		imageview202 = findViewById(R.id.imageview202);
		textview6 = findViewById(R.id.textview6);
		linear11 = findViewById(R.id.linear11);
		textview137 = findViewById(R.id.textview137);
		edittext1 = findViewById(R.id.edittext1);
		imageview203 = findViewById(R.id.imageview203);
		switch1 = findViewById(R.id.switch1);
		linear5 = findViewById(R.id.linear5);
		linear6 = findViewById(R.id.linear6);
		textview2 = findViewById(R.id.textview2);
		textview1 = findViewById(R.id.textview1);
		textview3 = findViewById(R.id.textview3);
		lp1 = findViewById(R.id.lp1);
		listview2 = findViewById(R.id.listview2);
		imageview199 = findViewById(R.id.imageview199);
		textview136 = findViewById(R.id.textview136);
		copy = getSharedPreferences("copy", Activity.MODE_PRIVATE);
		alertBuilder = new AlertDialog.Builder(this);
		screenFlags = getSharedPreferences("xx", Activity.MODE_PRIVATE);
		same = getSharedPreferences("same", Activity.MODE_PRIVATE);
		
		imageview2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_handleBack();
			}
		});
		
		// Title button toggles between the options panel and the history panel, and records the
		// open state in the "history" preference.
		imageview200.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
                search.setEnabled(false);
                search.setEnabled(true);
                edittext1.setEnabled(false);
                edittext1.setEnabled(true);
                title_text.setText("History ");
				// A non-empty flag means history is showing, so this branch returns to the options
				// panel and clears the flag. In the other branch, any non-empty value marks the
				// panel as open.
				if (copy.getString("history", "").length() > 0) {
					ip1.setVisibility(View.VISIBLE);
					ip2.setVisibility(View.GONE);
					copy.edit().putString("history", "").commit();
				} else {
					ip1.setVisibility(View.GONE);
					ip2.setVisibility(View.VISIBLE);
					// The button is hidden while history is open, so the panel is left by back or
					// by picking a row, both of which call _closeHistory.
					imageview200.setVisibility(View.INVISIBLE);
					copy.edit().putString("history", "kgb").commit();
				}
            }
		});
		
		// First of three option cards. They differ only in the "multiple" value ("3", "2" or "1")
		// and in whether the activity starts before or after the values are saved.
		linear4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// When "pal" is set, the number field is shown (see initializeLogic) and is
				// required. Otherwise "Suman" is stored as "60".
				if (copy.getString("pal", "").length() > 0) {
					if (search.getText().toString().length() > 0) {
						if (edittext1.getText().toString().length() > 0) {
							tabIntent.setClass(getApplicationContext(), TttpActivity.class);
							// startActivity only queues the launch, so the values committed below
							// in this same handler are already stored when TttpActivity is
							// created.
							startActivity(tabIntent);
							_fadeTransition();
                            // _addToHistory reads the search field, so it must run before
                            // search.setText("") clears it.
                            _addToHistory(search);
							copy.edit().putString("multiple", "3").commit();
							copy.edit().putString("please", "").commit();
							copy.edit().putString("Suman", edittext1.getText().toString()).commit();
							copy.edit().putString("url", search.getText().toString()).commit();
							search.setText("");
						} else {
							SketchwareUtil.showMessage(getApplicationContext(), "Write Time ");
						}
					} else {
						SketchwareUtil.showMessage(getApplicationContext(), "Write Or Paste Url");
					}
				} else {
					if (search.getText().toString().length() > 0) {
						tabIntent.setClass(getApplicationContext(), TttpActivity.class);
						startActivity(tabIntent);
						_fadeTransition();
                        _addToHistory(search);
						copy.edit().putString("multiple", "3").commit();
						copy.edit().putString("please", "").commit();
						copy.edit().putString("Suman", "60").commit();
						copy.edit().putString("url", search.getText().toString()).commit();
						search.setText("");
					} else {
						SketchwareUtil.showMessage(getApplicationContext(), "Write Or Paste Url");
					}
				}
			}
		});
		
		// Mirrors whether the search field has text into the "none" preference, and switches the
		// side icon between clear and paste.
		search.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence _charSeq, int _start, int _before, int _count) {
				String _charSequence = _charSeq.toString();
				if (_charSequence.length() > 0) {
					imageview202.setImageResource(R.drawable.ic_clear_white);
					copy.edit().putString("none", "1").commit();
				} else {
					copy.edit().putString("none", "").commit();
					imageview202.setImageResource(R.drawable.ic_content_paste_black);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				
			}
			
			@Override
			public void afterTextChanged(Editable _param1) {
				
			}
		});
		
		imageview202.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_clickAnimation(imageview202);
				// Reads the flag kept by the search watcher: with text, the button clears the
				// field; when empty, it pastes from the clipboard.
				if (copy.getString("none", "").length() > 0) {
					search.setText("");
					copy.edit().putString("none", "").commit();
				} else {
					_getClipboardData(search);
				}
			}
		});
		
		// Shows the clear icon only while the number field has text. It is hidden again when the
		// field is emptied, including by onResume.
		edittext1.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence _charSeq, int _start, int _before, int _count) {
				String _charSequence = _charSeq.toString();
				if (_charSequence.length() > 0) {
					imageview203.setImageResource(R.drawable.ic_clear_white);
					imageview203.setVisibility(View.VISIBLE);
				} else {
					imageview203.setVisibility(View.INVISIBLE);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				
			}
			
			@Override
			public void afterTextChanged(Editable _param1) {
				
			}
		});
		
		imageview203.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				edittext1.setText("");
			}
		});
		
		switch1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The flag is written on click only. _resetKidsMode unchecks the switch with
				// setChecked, which fires no click, so it clears the flag itself.
				if (switch1.isChecked()) {
					screenFlags.edit().putString("KID'S", "Yes").commit();
				} else {
					screenFlags.edit().putString("KID'S", "").commit();
				}
			}
		});
		
		// Same checks as the other cards, but here the history and preferences are saved before
		// the activity starts.
		linear5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (copy.getString("pal", "").length() > 0) {
					if (search.getText().toString().length() > 0) {
						if (edittext1.getText().toString().length() > 0) {
                            _addToHistory(search);
							copy.edit().putString("multiple", "1").commit();
							copy.edit().putString("please", "").commit();
							copy.edit().putString("Suman", edittext1.getText().toString()).commit();
							copy.edit().putString("url", search.getText().toString()).commit();
							tabIntent.setClass(getApplicationContext(), TttpActivity.class);
							startActivity(tabIntent);
							_fadeTransition();
							search.setText("");
						} else {
							SketchwareUtil.showMessage(getApplicationContext(), "Write Time ");
						}
					} else {
						SketchwareUtil.showMessage(getApplicationContext(), "Write Or Paste Url");
					}
				} else {
					if (search.getText().toString().length() > 0) {
                        _addToHistory(search);
						copy.edit().putString("multiple", "1").commit();
						copy.edit().putString("please", "").commit();
						copy.edit().putString("Suman", "60").commit();
						copy.edit().putString("url", search.getText().toString()).commit();
						tabIntent.setClass(getApplicationContext(), TttpActivity.class);
						startActivity(tabIntent);
						_fadeTransition();
						search.setText("");
					} else {
						SketchwareUtil.showMessage(getApplicationContext(), "Write Or Paste Url");
					}
				}
			}
		});
		
		linear6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (copy.getString("pal", "").length() > 0) {
					if (search.getText().toString().length() > 0) {
						if (edittext1.getText().toString().length() > 0) {
							tabIntent.setClass(getApplicationContext(), TttpActivity.class);
							startActivity(tabIntent);
							_fadeTransition();
                            _addToHistory(search);
							copy.edit().putString("multiple", "2").commit();
							copy.edit().putString("please", "").commit();
							copy.edit().putString("Suman", edittext1.getText().toString()).commit();
							copy.edit().putString("url", search.getText().toString()).commit();
							search.setText("");
						} else {
							SketchwareUtil.showMessage(getApplicationContext(), "Write Time ");
						}
					} else {
						SketchwareUtil.showMessage(getApplicationContext(), "Write Or Paste Url");
					}
				} else {
					if (search.getText().toString().length() > 0) {
						tabIntent.setClass(getApplicationContext(), TttpActivity.class);
						startActivity(tabIntent);
						_fadeTransition();
                        _addToHistory(search);
						copy.edit().putString("multiple", "2").commit();
						copy.edit().putString("please", "").commit();
						copy.edit().putString("Suman", "60").commit();
						copy.edit().putString("url", search.getText().toString()).commit();
						search.setText("");
					} else {
						SketchwareUtil.showMessage(getApplicationContext(), "Write Or Paste Url");
					}
				}
			}
		});
	}
	
	private void initializeLogic() {
		_applyTheme();
		// The Audience Network SDK is initialized here, before _add requests the banner ad.
		AudienceNetworkAds.initialize(this);
		_resetKidsMode();
		_add();
		_font(title_text);
		_font(textview1);
		_font(textview2);
		_font(textview3);
		_font(textview4);
		_font(textview5);
		_font(textview6);
		_font(switch1);
		// Caps the number field at 3 characters and starts its counter at "0 / 3".
		_EditTextLimit(edittext1, 3, textview137);
		imageview203.setVisibility(View.INVISIBLE);
		_Card_View(lin_menu, 0, "#FFFFFF", 15, 0, "");
		// The number row is visible only when "pal" holds a value, which matches the handlers that
		// require that field only in that case.
		if (copy.getString("pal", "").length() > 0) {
			linear9.setVisibility(View.VISIBLE);
		} else {
			linear9.setVisibility(View.GONE);
		}
		// Each new instance starts on the options panel, whatever state was stored before.
		copy.edit().putString("history", "").commit();
		_loadHistory();
		if (screenFlags.getString("Suman", "").length() > 0) {
			screenFlags.edit().putString("Suman", "").commit();
		}
	}
	
	@Override
	public void onBackPressed() {
        _handleBack();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The kids switch and the number field are reset every time the screen returns to the
		// front. Clearing the field fires its watchers, so the counter reads "0 / 3" and the clear
		// icon hides.
		_resetKidsMode();
		edittext1.setText("");

    }
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		_timer.cancel();
	}
	
	
	public void _clickAnimation(final View _view) {
		// Grows from 90% to full size around a point half way across and 70% down the view.
		// Because of setFillAfter, the view stays at full scale afterwards.
		ScaleAnimation s1 = new ScaleAnimation(0.90f, 1f, 0.90f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.7f);
		
		s1.setDuration(300);
		s1.setFillAfter(true);
		
		_view.startAnimation(s1);
	}
	
	
	/**
	 * Any '#' in a colour is stripped and one is put back, so "FFFFFF" and "#FFFFFF" both parse. A
	 * stroke of 0 selects the branch with no border.
	 */
	public void _Card_View(final View _view, final double _round, final String _color, final double _shadow, final double _stroke, final String _strokeColor) {
		if (_stroke == 0) {
			android.graphics.drawable.GradientDrawable C = new android.graphics.drawable.GradientDrawable();
			
			C.setCornerRadius((float)_round);
			C.setColor(Color.parseColor("#" + _color.replace("#", "")));
			_view.setBackground(C);
			_view.setElevation((float)_shadow);
		} else {
			android.graphics.drawable.GradientDrawable CO = new android.graphics.drawable.GradientDrawable();
			
			
			CO.setStroke((int)_stroke, Color.parseColor("#" + _strokeColor.replace("#", "")));
			CO.setCornerRadius((float)_round);
			CO.setColor(Color.parseColor("#" + _color.replace("#", "")));
			_view.setBackground(CO);
			_view.setElevation((float)_shadow);
		}
	}
	
	
	/**
	 * Both colours go straight to Color.parseColor, so they must already include the '#'. The
	 * border is fixed at 2 pixels.
	 */
	public void _moreblock(final View _view, final String _border, final double _CornerRadius, final String _c) {
		android.graphics.drawable.GradientDrawable g = new android.graphics.drawable.GradientDrawable();
		g.setColor(Color.parseColor(_c));
		g.setCornerRadius((float)_CornerRadius);
		g.setStroke(2, Color.parseColor(_border));
		_view.setBackground(g);
	}
	
	public void _applyTheme() {

        // themeColor must be set before _styleCards runs, because _styleCards uses it as the card background colour.
        themeColor = "#FFFFFF";
		
		Window window = getWindow();
		window.setStatusBarColor(Color.parseColor(themeColor));
		// setSystemUiVisibility replaces the flags rather than adding to them, so only the second
		// call's combined value stays.
		window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		window.getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setNavigationBarColor(Color.parseColor(themeColor));
		// Portrait is requested here, on every create.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Both "Reduse" and "shadow" are parsed as doubles whenever either one is stored, so they
        // are expected to be saved together. When both are present, _styleCards runs twice with the same
        // values.
        if(same.getString("shadow", "").length()> 0){
            _styleCards(Double.parseDouble(same.getString("Reduse", "")),
                    Double.parseDouble(same.getString("shadow", "")));
        }
        if(same.getString("Reduse", "").length()> 0){
            _styleCards(Double.parseDouble(same.getString("Reduse", "")),
                    Double.parseDouble(same.getString("shadow", "")));
        }

        // A wallpaper path wins over a plain colour. When neither is stored, ip1 keeps its layout
        // background.
        if (same.getString("wallpaper", "").length() > 0) {
            _setImageBackground(ip1, same.getString("wallpaper", ""));
        } else if(same.getString("Colour", "").length()> 0) {
            _SX_CornerRadius_card(ip1, same.getString("Colour", ""), 0);
        }
	}
	/**
	 * Fills the view with light grey and 50-pixel corners.
	 */
	public void _hh(View view) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setColor(Color.parseColor("#EEEEEE"));      // background color
		drawable.setCornerRadius(50f);                         // radius in pixels
		view.setBackground(drawable);
	}

    /**
     * Binds history rows in reverse. Row position p reads _data index size-1-p, so with 5 entries
     * row 0 shows index 4, the newest.
     */
    public class Listview2Adapter extends BaseAdapter {
		ArrayList<HashMap<String, Object>> _data;
		
		public Listview2Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return  _data.size();
		}
		
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return  _data.get(_index);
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
				// A recycled row view is reused as is. Every row field and listener is set again
				// below, so old content and positions do not leak into the new row.
				_view = _inflater.inflate(R.layout.hhh, null);
			}
			
			final LinearLayout linear5 = _view.findViewById(R.id.linear5);
			final ImageView imageview1 = _view.findViewById(R.id.imageview1);
			final LinearLayout linear6 = _view.findViewById(R.id.linear6);
			final TextView textview1 = _view.findViewById(R.id.textview1);
			final TextView textview2 = _view.findViewById(R.id.textview2);
			
			_sa(linear5, 10, 0, "#FFFFFF", true);
			_font(textview2);
			_font(textview1);
			// Entries with no "timeline" key keep whatever date text the reused view last held.
			if (_data.get(((_data.size() - 1) - _position)).containsKey("timeline")) {
				calendar = Calendar.getInstance();
				// The stored "time" is compared with today's date in the same "E, dd MMM yyyy"
				// pattern that _addToHistory writes. If either pattern changes, no entry matches and every
				// row shows the full date instead of "Today".
				if (_data.get(((_data.size() - 1) - _position)).get("time").toString().equals(new SimpleDateFormat("E, dd MMM yyyy").format(calendar.getTime()))) {
					textview2.setText("Today - ".concat((_data.get(((_data.size() - 1) - _position)).get("timer").toString())));
				} else {
					textview2.setText("Time - ".concat((_data.get(((_data.size() - 1) - _position)).get("time").toString().concat(" - ".concat((_data.get(((_data.size() - 1) - _position)).get("timer").toString()))))));
				}
			}
			if (_data.get(((_data.size() - 1) - _position)).containsKey("title")) {
				textview1.setText(_data.get(((_data.size() - 1) - _position)).get("title").toString());
				url = _data.get(((_data.size() - 1) - _position)).get("title").toString();
				// WEB_URL accepts text with no scheme, such as "example.com". new URL needs a
				// protocol and throws for such text, so domain stays empty and the search icon is
				// shown.
				if (android.util.Patterns.WEB_URL.matcher(url).matches()) {
					textview1.setTextColor(0xFF2196F3);
					// Clear the host of a previous row so an unparsable entry falls back to the search icon
					domain = "";
					try {
						URL uri = new URL(url);
						domain = uri.getHost();
						
					} catch (MalformedURLException e) {
						
					}
					if (domain.length() > 0) {
						// The host is passed to Google's favicon service, and Glide loads the
						// returned icon into the row.
						Glide.with(getApplicationContext()).load(Uri.parse("https://www.google.com/s2/favicons?sz=64&domain_url=".concat(domain))).into(imageview1);
					} else {
						imageview1.setImageResource(R.drawable.ic_search_black);
					}
				} else {
					imageview1.setImageResource(R.drawable.ic_search_black);
				}
			}
			
			linear5.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// The reversed index is passed on, because _selectHistoryItem reads his by
					// storage order.
					_selectHistoryItem((_data.size() - 1) - _position);
				}
			});
			
			linear5.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View _view) {
					// Long press opens a two-item menu. The branches are matched by the item
					// titles, so a title must be renamed in both places.
					PopupMenu popup = new PopupMenu(TrtActivity.this, linear5);
					final Menu menu = popup.getMenu();
					menu.add("Copy Title");
					menu.add("Delete");
					popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
						@Override
						public boolean onMenuItemClick(MenuItem menuItem) {
							String title = menuItem.getTitle().toString() ;
							switch (title){
								case "Copy Title":{
									// Copy code
									((ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", _data.get((_data.size() - 1) - _position).get("title").toString()));
									SketchwareUtil.showMessage(getApplicationContext(), "Copy To Clipboard ");
									return true;}
								case "Delete":{
									// Delete code
									alertBuilder.setIcon(R.drawable.ic_delete_black);
									alertBuilder.setTitle("DELETE ");
									alertBuilder.setMessage("Delete ".concat((_data.get(((_data.size() - 1) - _position)).get("title").toString()).concat(" ?")));
									alertBuilder.setPositiveButton("Yes ", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface _dialog, int _which) {
											_deleteHistoryItem((_data.size() - 1) - _position);
										}
									});
									alertBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface _dialog, int _which) {

										}
									});
									alertBuilder.create().show();
									return true;}
								default:return false;
							}
						}
					});
					popup.show();
					return true;
				}
			});
			
			return _view;
		}
	}
	
	/**
	 * _position is a list index that the caller has already reversed. The list is saved before the
	 * adapter is rebuilt, and _loadHistory then reloads his from the saved JSON, so memory and
	 * storage agree after a delete.
	 */
	public void _deleteHistoryItem(final double _position) {
        // The double index is cut to an int, so a position such as 2.0 removes element 2.
        his.remove((int)_position);
        copy.edit().putString("umbrella", new Gson().toJson(his)).commit();
        listview2.setAdapter(new Listview2Adapter(his));
        ((BaseAdapter)listview2.getAdapter()).notifyDataSetChanged();
        _loadHistory();
        _updateEmptyView();
	}
	
	/**
	 * When nothing is stored, his and the current adapter are left as they are, but the empty view
	 * is still refreshed from his.
	 */
	public void _loadHistory() {
        if (!copy.getString("umbrella", "").equals("")) {
            // Gson parses the JSON into a new list, so adapters made before this call keep
            // pointing at the old list.
            his = new Gson().fromJson(copy.getString("umbrella", ""), new TypeToken<ArrayList<HashMap<String, Object>>>() { }.getType());
            listview2.setAdapter(new Listview2Adapter(his));
            ((BaseAdapter)listview2.getAdapter()).notifyDataSetChanged();
        }
        _updateEmptyView();
	}
	
	/**
	 * Shows the lp1 placeholder only when his is empty, and the list otherwise.
	 */
	public void _updateEmptyView() {
        if (his.size()>0 ){
            lp1.setVisibility(View.GONE);
            listview2.setVisibility(View.VISIBLE);
        } else {
            lp1.setVisibility(View.VISIBLE);
            listview2.setVisibility(View.GONE);
        }
	}
	
	public void _addToHistory(TextView _text) {
        // Reloading first means the new entry is added to the stored list, not to a copy in memory
        // that may be out of date.
        _loadHistory();
        calendar = Calendar.getInstance();
        historyItem = new HashMap<>();
        historyItem.put("title", _text.getText().toString());
        // "timer" holds a 12-hour clock time such as "03:07 PM" and "time" holds the weekday and
        // full date. "timeline" holds only the day of the month; the adapter checks only that the
        // key exists.
        historyItem.put("timer", new SimpleDateFormat("hh:mm a").format(calendar.getTime()));
        historyItem.put("time", new SimpleDateFormat("E, dd MMM yyyy").format(calendar.getTime()));
        historyItem.put("timeline", new SimpleDateFormat("dd").format(calendar.getTime()));
        his.add(historyItem);
        copy.edit().putString("umbrella", new Gson().toJson(his)).commit();
        // Reloading after the save rebuilds the adapter, so the new entry appears at the top of
        // the list.
        _loadHistory();
	}
	
	/**
	 * Used by the adapter rows. The radius and elevation are cut to whole pixels, and the ripple
	 * variant also makes the view clickable.
	 */
	public void _sa(View view, double cornerRadiusDp, double elevationDp,
							   String color, boolean enableRipple) {
		if (enableRipple) {
			GradientDrawable background = new GradientDrawable();
			background.setColor(Color.parseColor(color));
			background.setCornerRadius((int) cornerRadiusDp);
			view.setElevation((int) elevationDp);
			
			// Ripple effect
			int[][] states = new int[][] {
					new int[]{}
			};
			int[] colors = new int[] {
					Color.parseColor("#212121") // Ripple color
			};
			ColorStateList rippleColors = new ColorStateList(states, colors);
			RippleDrawable rippleDrawable = new RippleDrawable(rippleColors, background, null);

			view.setClickable(true); // Needed to trigger ripple
			view.setBackground(rippleDrawable);
		} else {
			GradientDrawable background = new GradientDrawable();
			background.setColor(Color.parseColor(color));
			background.setCornerRadius((int) cornerRadiusDp);
			view.setBackground(background);
			view.setElevation((int) elevationDp);
		}
	}
	
	public void _resetKidsMode() {
		// Only the "Yes" value is acted on. Clearing it and unchecking the switch makes each
		// resume start with the option off.
		if (screenFlags.getString("KID'S", "").equals("Yes")) {
			screenFlags.edit().putString("KID'S", "").commit();
			switch1.setChecked(false);
		}
	}
	
	/**
	 * Back from the history panel returns to the tab options. Otherwise the activity finishes
	 * through _finishWithAd.
	 */
	public void _handleBack() {
		if (copy.getString("history", "").length() > 0) {
			_closeHistory();
		} else {
            _finishWithAd();
		}
	}
	
	/**
	 * Puts the text of the first item of the primary clip into _textview. A message is shown when
	 * there is no clip, or its first item holds no text (an image or a URI).
	 */
	public void _getClipboardData(final TextView _textview) {
		ClipboardManager clipboard = (ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE);
		ClipData clip = clipboard.getPrimaryClip();
		if (clip != null && clip.getItemAt(0).getText() != null) {
			clipdata = clip.getItemAt(0).getText().toString();
			_textview.setText(clipdata);
		} else {
			SketchwareUtil.showMessage(getApplicationContext(), "Clipboard is empty!");
		}
	}
	
	public void _SX_CornerRadius_card(final View _view, final String _color, final double _border_radius) {
		android.graphics.drawable.GradientDrawable bge = new android.graphics.drawable.GradientDrawable();
		bge.setColor(Color.parseColor(_color));
		bge.setCornerRadius((int)_border_radius);
		_view.setBackground(bge);
	}
	
	
	public void _setImageBackground(View targetView, String imagePath) {
		Bitmap bitmap = FileUtil.decodeSampleBitmapFromPath(imagePath, 1024, 1024);
		BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
		targetView.setBackground(drawable);
	}
	
	// Applies the saved corner radius and elevation to the option cards
	public void _styleCards(double cornerRadius, double elevation) {
		_sx2(linear6, cornerRadius, elevation, themeColor, true);
		_sx2(linear4, cornerRadius, elevation, themeColor, true);
		_sx2(linear5, cornerRadius, elevation, themeColor, true);
		_sx2(linear2, cornerRadius, elevation, themeColor, false);
		_sx2(linear13, cornerRadius, elevation, themeColor, false);
		_sx2(linear11, cornerRadius, elevation, themeColor, false);
	}
	
	// Leaves the history view and shows the tab options again
	public void _closeHistory() {
		ip1.setVisibility(View.VISIBLE);
		ip2.setVisibility(View.GONE);
		// Shows the title button again after the history panel hid it.
		imageview200.setVisibility(View.VISIBLE);
		copy.edit().putString("history", "").commit();
		title_text.setText("Multiple Tab");
	}
	
	public void _selectHistoryItem(final double _position) {
        // Setting the text fires the search watcher, so the paste icon becomes the clear icon and
        // "none" is set.
        search.setText(his.get((int)_position).get("title").toString());
        _closeHistory();

    }
	
	public void _finishWithAd() {
		// The ad loads in the background; show is only called from onAdLoaded, not here.
		final InterstitialAd interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
		// Create listeners for the Interstitial Ad
		InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
			@Override
			public void onInterstitialDisplayed(Ad ad) {
				// Interstitial ad displayed callback

			}
			
			@Override
			public void onInterstitialDismissed(Ad ad) {
				// Interstitial dismissed callback

			}
			
			@Override
			public void onError(Ad ad, AdError adError) {
				// Load or show failures are only logged under the "AdError" tag, and the activity
				// finishes either way.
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
		
		interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());



        // finish runs right after the load request, without waiting for any ad callback.
        finish();
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
	public void _fadeTransition() {
		// Must run right after startActivity, or after finish, to replace that transition with a
		// fade.
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

	}
	
	public void _add() {
		_loadBannerAd();
	}
	
	public void _font(final TextView _text) {
		// The typeface is loaded from the asset again on every call, including once per bound
		// history row.
		_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/productsans.ttf"), Typeface.NORMAL);
	}
	
	public void _sx2(View view, double cornerRadiusDp, double elevationDp,
									  String backgroundColor, boolean enableRipple) {
		// The border colour is fixed to black on every call, and stroke_c holds it.
		stroke_c = "#000000";
		if (enableRipple) {
			GradientDrawable background = new GradientDrawable();
			background.setColor(Color.parseColor(backgroundColor)); // Background color
			background.setCornerRadius((int) cornerRadiusDp);       // Round corner
			view.setElevation((int) elevationDp);                   // Shadow effect
			
			background.setStroke(2, Color.parseColor(stroke_c));
			
			// Ripple effect
			int[][] states = new int[][] {
					new int[]{}
			};
			int[] colors = new int[] {
					Color.parseColor("#212121") // Ripple color
			};
			ColorStateList rippleColors = new ColorStateList(states, colors);
			RippleDrawable rippleDrawable = new RippleDrawable(rippleColors, background, null);
			
			view.setClickable(true); // Needed to trigger ripple
			view.setBackground(rippleDrawable);
		} else {
			GradientDrawable background = new GradientDrawable();
			background.setColor(Color.parseColor(backgroundColor)); // Background color
			
			// Both branches draw a 2-pixel border, whichever option the caller picks.
			background.setStroke(2, Color.parseColor(stroke_c));
			
			background.setCornerRadius((int) cornerRadiusDp);       // Round corner
			view.setBackground(background);
			view.setElevation((int) elevationDp);                   // Shadow effect
		}
	}
	
	/**
	 * The counter text is built as length, then " / ", then limit. A limit of 3 with two
	 * characters typed gives "2 / 3".
	 */
	public void _EditTextLimit(final TextView _edittext, final double _limit, final TextView _output_tv) {
		_output_tv.setText((String.valueOf((long)(_edittext.getText().toString().length())).concat(" / ".concat(String.valueOf((long)(_limit))))));
		_edittext.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				final String _text = _param1.toString();
				_output_tv.setText((String.valueOf((long)(_edittext.getText().toString().length())).concat(" / ".concat(String.valueOf((long)(_limit))))));
			}
			
			public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
			}
			
			public void afterTextChanged(Editable _param1) {
			}
		});
		// LengthFilter blocks input beyond the limit, so the counter cannot pass "limit / limit"
		// through typing.
		_edittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter((int)_limit)});
	}

    public void _loadBannerAd() {

        // Instantiate an AdView object.
        final AdView adView =
                new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // Add the AdView to the ad container view.
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();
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
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// Both ends are inclusive: with min 1 and max 6, nextInt(6) gives 0 to 5, and adding 1
		// gives 1 to 6.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// SparseBooleanArray can also hold positions that were unchecked with a false value, so
		// only true entries are collected.
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		// Converts a dp value to pixels with the current display density.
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
	
}
