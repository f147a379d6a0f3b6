/*
 * Shows a saved list of either bookmarks or browsing history, and lets the user search, open,
 * share, copy and delete its entries. The mode is bookmarks when the "kolkat" string in the "xx"
 * preferences is non-empty, and history otherwise. Both lists are stored as Gson JSON arrays of
 * string maps in the "Home Set" preferences, under "Daya" for bookmarks and "history" for history.
 * Each load parses the whole array into listmap or sa and binds a fresh adapter that draws the
 * entries last-first. Opening an entry writes its url to "Days" and finishes the activity, and
 * each delete writes the shortened array back before reloading it.
 */
package com.MiveTec.Tube.Browser;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.facebook.ads.AudienceNetworkAds;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * One screen serves both modes by sharing the same layout, search bar and delete dialogs, while
 * keeping separate lists, adapters and preference keys for each mode.
 */
public class BoolActivity extends AppCompatActivity {
	
	/**
	 * True while the search bar (da) is showing. The linear230 click toggles it, and
	 * _updateBookmarkViews and _updateHistoryViews close the bar whenever it is set.
	 */
	private boolean searchOpen = false;
	private String themeColor = "";
	private String shares = "";
	private HashMap<String, Object> dss = new HashMap<>();
	
	/**
	 * Holds the last query, trimmed. A query made only of spaces trims to empty, so no filtering
	 * runs for it.
	 */
	private String edittext_string = "";
	/**
	 * Index that walks from the last entry down to 0 during filtering. It is kept as a double and
	 * cast to int at each use.
	 */
	private double list_number = 0;
	/**
	 * Entry count taken before filtering starts, so the loop runs once per original entry even
	 * while entries are being removed.
	 */
	private double list_number2 = 0;
	/**
	 * Scratch value that Listview2Adapter overwrites for each row it draws, so it only ever holds
	 * the values of the last row drawn.
	 */
	private String url = "";
	private String domain = "";
	/**
	 * Scratch value that Listview1Adapter overwrites per row with the untruncated title.
	 */
	private String historyTitle = "";
	
	private ArrayList<HashMap<String, Object>> kon = new ArrayList<>();
	/**
	 * Bookmark entries currently bound to listview2. After a search this is the filtered list, not
	 * the full stored array.
	 */
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	/**
	 * History entries bound to listview1. It plays the same role in history mode that listmap
	 * plays in bookmark mode.
	 */
	private ArrayList<HashMap<String, Object>> sa = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> history = new ArrayList<>();
	
	private LinearLayout linear53;
	private LinearLayout linear228;
	private LinearLayout ad2;
	private LinearLayout linear137;
	private ImageView title;
	private LinearLayout linear55;
	private LinearLayout da;
	private TextView textview2;
	private LinearLayout linear230;
	private LinearLayout linear22;
	private LinearLayout set;
	private EditText search;
	private ImageView imageview51;
	private ImageView imageview69;
	private ImageView imageview49;
	private LinearLayout lp;
	private ListView listview2;
	private ListView listview1;
	private LinearLayout hhhg;
	private ImageView imageview67;
	private TextView textview1;
	private ImageView imageview68;
	private TextView use;
	
	/**
	 * The "xx" preferences. A non-empty "kolkat" selects bookmark mode, and "ICM" records whether
	 * the search bar is open.
	 */
	private SharedPreferences screenFlags;
	/**
	 * Both builders are reused between clicks, and each use sets its icon, title, message and
	 * buttons again before create().
	 */
	private AlertDialog.Builder deleteAllDialogBuilder;
	private AlertDialog.Builder deleteDialogBuilder;
	/**
	 * The "Home Set" preferences. They hold the "Daya" bookmark array, the "history" array and the
	 * "Days" url that is written when an entry is opened.
	 */
	private SharedPreferences Home_Set;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The layout must be set before initialize looks up views, and initialize must run before
		// initializeLogic, which relies on those fields.
		setContentView(R.layout.bool);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear53 = (LinearLayout) findViewById(R.id.linear53);
		linear228 = (LinearLayout) findViewById(R.id.linear228);
		ad2 = (LinearLayout) findViewById(R.id.ad2);
		linear137 = (LinearLayout) findViewById(R.id.linear137);
		title = (ImageView) findViewById(R.id.title);
		linear55 = (LinearLayout) findViewById(R.id.linear55);
		da = (LinearLayout) findViewById(R.id.da);
		textview2 = (TextView) findViewById(R.id.textview2);
		linear230 = (LinearLayout) findViewById(R.id.linear230);
		linear22 = (LinearLayout) findViewById(R.id.linear22);
		set = (LinearLayout) findViewById(R.id.set);
		search = (EditText) findViewById(R.id.search);
		imageview51 = (ImageView) findViewById(R.id.imageview51);
		imageview69 = (ImageView) findViewById(R.id.imageview69);
		imageview49 = (ImageView) findViewById(R.id.imageview49);
		lp = (LinearLayout) findViewById(R.id.lp);
		listview2 = (ListView) findViewById(R.id.listview2);
		listview1 = (ListView) findViewById(R.id.listview1);
		hhhg = (LinearLayout) findViewById(R.id.hhhg);
		imageview67 = (ImageView) findViewById(R.id.imageview67);
		textview1 = (TextView) findViewById(R.id.textview1);
		imageview68 = (ImageView) findViewById(R.id.imageview68);
		use = (TextView) findViewById(R.id.use);
		screenFlags = getSharedPreferences("xx", Activity.MODE_PRIVATE);
		deleteAllDialogBuilder = new AlertDialog.Builder(this);
		deleteDialogBuilder = new AlertDialog.Builder(this);
		Home_Set = getSharedPreferences("Home Set", Activity.MODE_PRIVATE);
		
		// Tapping the title image acts exactly like the back button.
		title.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_handleBack();
			}
		});
		
		linear230.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The same view both opens and closes the search bar, so the open state must be
				// tracked in searchOpen.
				if (searchOpen) {
					_closeSearchBar();
				}
				else {
					searchOpen = true;
					da.setVisibility(View.VISIBLE);
					textview2.setVisibility(View.GONE);
					linear230.setVisibility(View.GONE);
					// Any non-empty "ICM" value marks the search bar as open for _handleBack; _closeSearchBar and
					// initializeLogic reset it to "".
					screenFlags.edit().putString("ICM", "JC").commit();
					// Focus is requested first so that showSoftInput has a focused editor to
					// attach to. Any failure while showing the keyboard is ignored.
					search.requestFocus();
					try {
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.showSoftInput(search, InputMethodManager.SHOW_IMPLICIT);
					}
					catch (Exception e) {
						
					}
				}
			}
		});
		
		linear22.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				deleteAllDialogBuilder.setIcon(R.drawable.ic_delete_black);
				deleteAllDialogBuilder.setTitle("Delete All");
				deleteAllDialogBuilder.setMessage("Are You Sure You Want To Delete All Favourite Text ?");
				deleteAllDialogBuilder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface _dialog, int _which) {
						// The mode flag is read at click time. Bookmark mode empties listmap,
						// saves it and shows a toast; history mode does the same for sa and
						// "history" but shows no message.
						if (screenFlags.getString("kolkat", "").length() > 0) {
							listmap.clear();
							// This writes "[]" instead of removing the key, so later loads parse
							// an empty list rather than returning early.
							Home_Set.edit().putString("Daya", new Gson().toJson(listmap)).commit();
							_refreshBookmarkList();
							_updateBookmarkViews();
							SketchwareUtil.showMessage(getApplicationContext(), "Delete All Successful");
						}
						else {
							sa.clear();
							Home_Set.edit().putString("history", new Gson().toJson(sa)).commit();
							_refreshHistoryList();
							_updateHistoryViews();
						}
					}
				});
				deleteAllDialogBuilder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface _dialog, int _which) {
						
					}
				});
				deleteAllDialogBuilder.create().show();
			}
		});
		
		search.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				final String _charSeq = _param1.toString();
				// Each keystroke re-reads the full stored array, so filtering always starts from
				// every entry and never from the previous result. When the key is empty, the lists
				// are left untouched.
				if (screenFlags.getString("kolkat", "").length() > 0) {
					edittext_string = _charSeq.trim();
					if (!Home_Set.getString("Daya", "").equals("")) {
						listmap = new Gson().fromJson(Home_Set.getString("Daya", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
						if (edittext_string.length() > 0) {
							list_number = listmap.size() - 1;
							list_number2 = listmap.size();
							{
								int _repeat230 = (int)(list_number2);
								// The loop walks from the last index down so that a removal never
								// shifts entries not yet checked. Example: titles "a.com", "b.org"
								// and "a.net" with query "A". Ignoring case, indices 2 and 0
								// contain "a" and stay, index 1 is removed, and 2 entries remain.
								for (int _repeatidx230 = 0; _repeatidx230 < _repeat230; _repeatidx230++) {
									if (!listmap.get((int)list_number).get("title").toString().toLowerCase().contains(edittext_string.toLowerCase())) {
										listmap.remove((int)(list_number));
									}
									list_number--;
								}
							}
						}
						// The filtered result stays in listmap, so a later _delete indexes into
						// exactly what the user sees.
						listview2.setAdapter(new Listview2Adapter(listmap));
						((BaseAdapter)listview2.getAdapter()).notifyDataSetChanged();
						if (listmap.size() > 0) {
							listview2.setVisibility(View.VISIBLE);
							hhhg.setVisibility(View.GONE);
							listview1.setVisibility(View.GONE);
						}
						else {
							listview2.setVisibility(View.GONE);
							listview1.setVisibility(View.GONE);
							hhhg.setVisibility(View.VISIBLE);
							// The empty-state message quotes the raw text from the field,
							// untrimmed.
							use.setText("No result found ".concat(search.getText().toString()));
						}
					}
				}
				else {
					edittext_string = _charSeq.trim();
					if (!Home_Set.getString("history", "").equals("")) {
						sa = new Gson().fromJson(Home_Set.getString("history", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
						if (edittext_string.length() > 0) {
							list_number = sa.size() - 1;
							list_number2 = sa.size();
							{
								int _repeat236 = (int)(list_number2);
								// Same backward filtering over sa, matched against each history
								// entry's "title".
								for (int _repeatidx236 = 0; _repeatidx236 < _repeat236; _repeatidx236++) {
									if (!sa.get((int)list_number).get("title").toString().toLowerCase().contains(edittext_string.toLowerCase())) {
										sa.remove((int)(list_number));
									}
									list_number--;
								}
							}
						}
						listview1.setAdapter(new Listview1Adapter(sa));
						((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
						if (sa.size() > 0) {
							listview1.setVisibility(View.VISIBLE);
							listview2.setVisibility(View.GONE);
							hhhg.setVisibility(View.GONE);
						}
						else {
							listview1.setVisibility(View.GONE);
							hhhg.setVisibility(View.VISIBLE);
							use.setText("No result found ".concat(search.getText().toString()));
							listview2.setVisibility(View.GONE);
						}
					}
				}
				// The clear icon follows the raw text, so typing only spaces still shows it even
				// though no filtering runs.
				if (_charSeq.length() > 0) {
					imageview51.setVisibility(View.VISIBLE);
				}
				else {
					imageview51.setVisibility(View.INVISIBLE);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				
			}
			
			@Override
			public void afterTextChanged(Editable _param1) {
				
			}
		});
		
		imageview51.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Clearing the text fires the watcher with an empty query, which rebinds the full
				// stored list for the current mode.
				search.setText("");
				imageview51.setVisibility(View.INVISIBLE);
			}
		});
	}
	
	private void initializeLogic() {
		// The search bar starts hidden and only the linear230 click shows it.
		da.setVisibility(View.GONE);
		AudienceNetworkAds.initialize(this);
		_font(textview2);
		_font(search);
		_font(textview1);
		_font(use);
		_add();
		_loadBannerAd();
		search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView _v, int _actionId, KeyEvent _event) {
				// Only the keyboard's search action is handled here, and it just hides the
				// keyboard because filtering already ran on each keystroke. Any other action
				// returns false so default handling still runs.
				if (_actionId == EditorInfo.IME_ACTION_SEARCH) {
					_search_block();
					return true;
				}
				return false;
			}
		});
		imageview51.setVisibility(View.INVISIBLE);
		listview1.setVerticalScrollBarEnabled(false);
		listview2.setVerticalScrollBarEnabled(false);
		// The mode is chosen once here; the history branch retitles the page and loads "history"
		// through _loadHistory.
		if (screenFlags.getString("kolkat", "").length() > 0) {
			// Bookmark mode keeps the layout's default titles and hint, and shows listview2
			// through _getData.
			listview1.setVisibility(View.GONE);
			_getData();
			_updateBookmarkViews();
		}
		else {
			listview2.setVisibility(View.GONE);
			listview1.setVisibility(View.VISIBLE);
			textview2.setText("HISTORY PAGE ");
			textview1.setText("History Page Empty ");
			imageview67.setImageResource(R.drawable.utd);
			_loadHistory();
			_updateHistoryViews();
			search.setHint("Search History");
		}
		_styleSystemBars();
		// Radius 0, elevation 15 and stroke 0 give linear53 a square #F5F5F5 background with no
		// border.
		_Card_View(linear53, 0, "#F5F5F5", 15, 0, "");
		// Clears any "ICM" value left in preferences from an earlier visit, so the first back
		// press finishes instead of being treated as a search-bar close.
		screenFlags.edit().putString("ICM", "").commit();
	}
	
	@Override
	public void onBackPressed() {
		_handleBack();
	}
	/**
	 * Loads bookmarks from "Daya" into listmap and binds listview2. An empty key returns early and
	 * leaves listmap and the adapter as they were, which is why initializeLogic still calls
	 * _updateBookmarkViews afterward.
	 */
	public void _getData() {
		if (Home_Set.getString("Daya", "").equals("")) {
			return;
		}
		listmap = new Gson().fromJson(Home_Set.getString("Daya", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		listview2.setAdapter(new Listview2Adapter(listmap));
		((BaseAdapter)listview2.getAdapter()).notifyDataSetChanged();
		_updateBookmarkViews();
	}
	
	
	/**
	 * Only hides the keyboard, since results are already shown as the user types.
	 */
	public void _search_block() {
		_isKeyboardShown(false, search);
	}
	
	
	/**
	 * Binds bookmark maps whose "title" holds the url, in reverse order: position p shows entry
	 * size-1-p, so with 5 entries position 0 shows index 4. Every click handler below converts the
	 * position the same way.
	 */
	public class Listview2Adapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Listview2Adapter(ArrayList<HashMap<String, Object>> _arr) {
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
		public View getView(final int _position, View _view, ViewGroup _viewGroup) {
			LayoutInflater _inflater = getLayoutInflater();
			View _v = _view;
			// A recycled row is reused, and only a null view is inflated.
			if (_v == null) {
				_v = _inflater.inflate(R.layout.aaa, null);
			}
			
			final LinearLayout linear5 = (LinearLayout) _v.findViewById(R.id.linear5);
			final ImageView imageview1 = (ImageView) _v.findViewById(R.id.imageview1);
			final LinearLayout linear6 = (LinearLayout) _v.findViewById(R.id.linear6);
			final TextView textview1 = (TextView) _v.findViewById(R.id.textview1);
			final TextView textview2 = (TextView) _v.findViewById(R.id.textview2);
			
			_sx2(linear5, 10, 0, "#FFFFFF", true);
			_font(textview2);
			_font(textview1);
			if (_data.get(_data.size() - 1 - _position).containsKey("title")) {
				textview2.setText(_data.get(_data.size() - 1 - _position).get("title").toString());
				textview2.setVisibility(View.VISIBLE);
				url = _data.get(_data.size() - 1 - _position).get("title").toString();
				domain = "";
				try {
					URL _us = new URL(url);
					domain = _us.getHost();
				} catch (MalformedURLException error_ign) { }
				if (domain.length() > 0) {
					// Loads a 64-pixel favicon for the host from Google's favicon service through
					// Glide.
					Glide.with(getApplicationContext()).load(Uri.parse("https://www.google.com/s2/favicons?sz=64&domain_url=".concat(domain))).into(imageview1);
				}
				else {
					imageview1.setImageResource(R.drawable.ic_grade_black);
				}
			}
			else {
				textview2.setVisibility(View.GONE);
			}
			if (_data.get(_data.size() - 1 - _position).containsKey("note")) {
				textview1.setText(_data.get(_data.size() - 1 - _position).get("note").toString());
				textview1.setVisibility(View.VISIBLE);
			}
			else {
				textview1.setVisibility(View.GONE);
			}
			linear5.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View _view) {
					// The popup menu is anchored to the row's url text.
					PopupMenu menu = new PopupMenu (BoolActivity.this , textview2);
					menu.getMenu().add("Delete");
					menu.getMenu().add("Share");
					menu.getMenu().add("Copy Url");
					menu.getMenu().add("Copy Title");
					
					menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
						@Override
						public boolean onMenuItemClick(android.view.MenuItem menuItem) {
									// Menu items are matched by their displayed title text, so
									// renaming a menu entry also requires changing its case label.
									switch (menuItem.getTitle().toString()) {
									
								case "Copy Url":
									break;
									
								case "Copy Title":
									
									((ClipboardManager)getSystemService(BoolActivity .this.getApplicationContext() .CLIPBOARD_SERVICE)) .setPrimaryClip(ClipData.newPlainText("clipboard",_data.get(_data.size() - 1 - _position).get("note").toString()));
									return true;
									
								case "Share":
									// Builds "Title - " plus the "note" value, followed by a
									// newline, " and Url - " and the "title" value.
									shares="Title - "+_data.get(_data.size() - 1 - _position).get("note").toString().concat("\n and Url - "+_data.get(_data.size() - 1 - _position).get("title").toString());
									{
										Intent _sendIntent = new Intent(android.content.Intent.ACTION_SEND);
										_sendIntent.setType("text/plain");
										_sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, shares);
										startActivity(Intent.createChooser(_sendIntent, "shares using"));
									}
									break;
									
								case "Delete":
									deleteDialogBuilder.setIcon(R.drawable.ic_delete_black);
									deleteDialogBuilder.setTitle("Delete");
									deleteDialogBuilder.setMessage("Are you sure you want to delete Bookmark?");
									deleteDialogBuilder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface _dialog, int _which) {
											// The position is converted to a list index only when
											// YES is pressed, using the same _data list the row
											// was drawn from.
											_delete(_data.size() - 1 - _position);
										}
									});
									deleteDialogBuilder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface _dialog, int _which) {
											
										}
									});
									deleteDialogBuilder.create().show();
									return true;
								
								default:
									return false;
									}
							// "Copy Url" and "Share" both end by copying the bookmark's url
							((ClipboardManager)getSystemService(BoolActivity .this.getApplicationContext() .CLIPBOARD_SERVICE)) .setPrimaryClip(ClipData.newPlainText("clipboard",_data.get(_data.size() - 1 - _position).get("title").toString()));
							return true;

						}
					});
					menu.show();
					return true;
				}
			});
			
			linear5.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// Saves the entry's url, its "title", under "Days" before leaving via _finishWithAd.
					Home_Set.edit().putString("Days", _data.get(_data.size() - 1 - _position).get("title").toString()).commit();
					_finishWithAd();
				}
			});
			
			return _v;
		}
	}
	
	
	/**
	 * Binds history maps with "url", "title" and "domain" keys, also last-first. A row missing url
	 * or title is hidden with GONE rather than left out of the list.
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
		public View getView(final int _position, View _view, ViewGroup _viewGroup) {
			LayoutInflater _inflater = getLayoutInflater();
			View _v = _view;
			if (_v == null) {
				_v = _inflater.inflate(R.layout.aaa, null);
			}
			
			final LinearLayout linear5 = (LinearLayout) _v.findViewById(R.id.linear5);
			final ImageView imageview1 = (ImageView) _v.findViewById(R.id.imageview1);
			final LinearLayout linear6 = (LinearLayout) _v.findViewById(R.id.linear6);
			final TextView textview1 = (TextView) _v.findViewById(R.id.textview1);
			final TextView textview2 = (TextView) _v.findViewById(R.id.textview2);
			
			_font(textview1);
			_font(textview2);
			_sx2(linear5, 10, 0, "#FFFFFF", true);
			RequestManager _glide = Glide.with(getApplicationContext());
			// The favicon comes from the stored "domain" value, not from parsing the url.
			_glide.load(Uri.parse("https://www.google.com/s2/favicons?sz=64&domain_url=".concat(_data.get(_data.size() - 1 - _position).get("domain").toString()))).into(imageview1);
			if (_data.get(_data.size() - 1 - _position).containsKey("url")) {
				textview2.setText(_data.get(_data.size() - 1 - _position).get("url").toString());
			}
			else {
				linear5.setVisibility(View.GONE);
			}
			if (_data.get(_data.size() - 1 - _position).containsKey("title")) {
				historyTitle = _data.get(_data.size() - 1 - _position).get("title").toString();
				textview1.setText(historyTitle);
				// Titles longer than 34 characters are shortened with "..."
				if (34 < textview1.getText().toString().length()) {
					// Example: a 40-character title shows as its first 34 characters plus "...",
					// 37 characters in all.
					textview1.setText(historyTitle.substring(0, 34).concat("..."));
				}
				else {
					textview1.setText(historyTitle);
				}
			}
			else {
				linear5.setVisibility(View.GONE);
			}
			
			linear5.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// Saves the entry's url under "Days" before leaving via _finishWithAd.
					Home_Set.edit().putString("Days", _data.get(_data.size() - 1 - _position).get("url").toString()).commit();
					_finishWithAd();
				}
			});
			
			linear5.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View _view) {
					PopupMenu menu = new PopupMenu (BoolActivity.this , textview2);
					menu.getMenu().add("Delete");
					menu.getMenu().add("Share");
					menu.getMenu().add("Copy Url");
					menu.getMenu().add("Copy Title");
					
					menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
						@Override
						public boolean onMenuItemClick(MenuItem menuItem) {
							switch (menuItem.getTitle().toString()) {
								
								case "Copy Url":
									((ClipboardManager)getSystemService(BoolActivity .this.getApplicationContext() .CLIPBOARD_SERVICE)) .setPrimaryClip(ClipData.newPlainText("clipboard",_data.get(_data.size() - 1 - _position).get("url").toString()));
									SketchwareUtil.showMessage(getApplicationContext(), "Copy To Clipboard ");
									return true;
									
								case "Copy Title":
									((ClipboardManager)getSystemService(BoolActivity .this.getApplicationContext() .CLIPBOARD_SERVICE)) .setPrimaryClip(ClipData.newPlainText("clipboard",_data.get(_data.size() - 1 - _position).get("title").toString()));
									SketchwareUtil.showMessage(getApplicationContext(), "Copy To Clipboard ");
									return true;
									
								case "Share":
									// Builds "Title - " plus the title, followed by a newline, "
									// and Url - " and the url, then offers it to any app that
									// accepts plain text.
									shares="Title - "+_data.get(_data.size() - 1 - _position).get("title").toString().concat("\n and Url - "+_data.get(_data.size() - 1 - _position).get("url").toString());
									{
										Intent _sendIntent = new Intent(android.content.Intent.ACTION_SEND);
										_sendIntent.setType("text/plain");
										_sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, shares);
										startActivity(Intent.createChooser(_sendIntent, "shares using"));
									}
									return true;
									
								case "Delete":
									deleteDialogBuilder.setIcon(R.drawable.ic_delete_black);
									deleteDialogBuilder.setTitle("Delete");
									deleteDialogBuilder.setMessage("Are you sure you want to delete History?");
									deleteDialogBuilder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface _dialog, int _which) {
											// Converts the row position to the index in sa, then
											// deletes that entry.
											_deleteHistoryItem(_data.size() - 1 - _position);
										}
									});
									deleteDialogBuilder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface _dialog, int _which) {
											
										}
									});
									deleteDialogBuilder.create().show();
									return true;
									
								default:
									return false;
							}
						}
					});
					menu.show();
					return true;
				}
			});
			
			return _v;
		}
	}
	
	
	/**
	 * Passing true shows the keyboard for _view. Passing false hides it using whichever view
	 * currently has focus, so _view is ignored in that case.
	 */
	public void _isKeyboardShown(final boolean _isOpenInstance, final TextView _view) {
		if (_isOpenInstance) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(_view, InputMethodManager.SHOW_IMPLICIT);
		} else {
			View view = getCurrentFocus();
			InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}
	
	
	/**
	 * Rebinds listview2 with a fresh adapter over the current listmap. This matters whenever
	 * listmap has been replaced by a new list object.
	 */
	public void _refreshBookmarkList() {
		listview2.setAdapter(new Listview2Adapter(listmap));
		((BaseAdapter)listview2.getAdapter()).notifyDataSetChanged();
	}
	
	
	/**
	 * Prefixing "#" after stripping any "#" lets colors be passed with or without it. A stroke of
	 * 0 skips the border; any other value draws a border that many pixels wide.
	 */
	public void _Card_View(final View _view, final double _round, final String _color, final double _elevation, final double _strokes, final String _strokes_color) {
		if(_strokes == 0) {
			android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
			gd.setCornerRadius((float)_round);
			gd.setColor(Color.parseColor("#" + _color.replace("#","")));
			_view.setBackground(gd);
			_view.setElevation((float)_elevation);
		}
		else {
			android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
			gd.setStroke((int)_strokes, Color.parseColor("#" + _strokes_color.replace("#","")));
			gd.setCornerRadius((float)_round);
			gd.setColor(Color.parseColor("#" + _color.replace("#","")));
			_view.setBackground(gd);
			_view.setElevation((float)_elevation);
		}
	}
	
	
	/**
	 * An empty list shows the lp empty state, keeps the delete-all button (linear22) INVISIBLE so
	 * it still takes up its space, and hides the search trigger; a non-empty list does the
	 * reverse. An open search bar is also closed, which clears the query.
	 */
	public void _updateBookmarkViews() {
		if (listmap.size() > 0) {
			lp.setVisibility(View.GONE);
			linear22.setVisibility(View.VISIBLE);
			linear230.setVisibility(View.VISIBLE);
		}
		else {
			lp.setVisibility(View.VISIBLE);
			linear22.setVisibility(View.INVISIBLE);
			linear230.setVisibility(View.GONE);
		}
		if (searchOpen) {
			_closeSearchBar();
		}
	}
	
	
	/**
	 * When _clck is true, the rounded fill is wrapped in a ripple and the view is made clickable;
	 * otherwise the view only gets the plain rounded fill.
	 */
	public void _sx2(final View _v, final double _r, final double _bew, final String _c, final boolean _clck) {
		if (_clck) {
			android.graphics.drawable.GradientDrawable rad = new android.graphics.drawable.GradientDrawable();
			rad.setColor(Color.parseColor(_c));
			rad.setCornerRadius((int)_r);
			_v.setElevation((int)_bew);
			// A single empty state set matches every state, so the ripple color is always #212121.
			android.content.res.ColorStateList clr = new android.content.res.ColorStateList(
					new int[][]{
							new int[]{}
					},
					new int[] {
							Color.parseColor("#212121")
					}
			);
			// With no mask passed, the ripple is clipped to the rounded fill drawable.
			android.graphics.drawable.RippleDrawable ripdr = new android.graphics.drawable.RippleDrawable(clr,rad,null);
			_v.setClickable(true);
			_v.setBackground(ripdr);
		}
		else {
			android.graphics.drawable.GradientDrawable rad = new android.graphics.drawable.GradientDrawable();
			rad.setColor(Color.parseColor(_c));
			rad.setCornerRadius((int)_r);
			_v.setBackground(rad);
			_v.setElevation((int)_bew);
		}
	}
	
	
	/**
	 * Draws a rounded fill with a fixed 2-pixel border. Both colors go to parseColor unchanged, so
	 * they must already include "#".
	 */
	public void _moreblock(final View _v, final String _stroke_color, final double _round, final String _color) {
		android.graphics.drawable.GradientDrawable fr = new android.graphics.drawable.GradientDrawable();
		fr.setColor(Color.parseColor(_color));
		fr.setCornerRadius((float)_round);
		fr.setStroke(2, Color.parseColor(_stroke_color));
		_v.setBackground(fr);
	}
	
	
	/**
	 * A non-empty "ICM" means a back press only closes the search bar, and only when searchOpen is
	 * also true. Otherwise the activity finishes through _finishWithAd.
	 */
	public void _handleBack() {
		if (screenFlags.getString("ICM", "").length() > 0) {
			if (searchOpen) {
				_closeSearchBar();
			}
		}
		else {
			_finishWithAd();
		}
	}
	
	
	/**
	 * Resets searchOpen and "ICM" together, so the toggle and _handleBack stay in agreement.
	 */
	public void _closeSearchBar() {
		searchOpen = false;
		da.setVisibility(View.GONE);
		textview2.setVisibility(View.VISIBLE);
		linear230.setVisibility(View.VISIBLE);
		search.setEnabled(false);
		search.setEnabled(true);
		// Clearing the text fires the search watcher, which rebinds the full stored list for the
		// current mode.
		search.setText("");
		screenFlags.edit().putString("ICM", "").commit();
	}
	
	
	/**
	 * History counterpart of _getData: an empty "history" key returns early, otherwise sa is
	 * parsed, bound and the views are updated.
	 */
	public void _loadHistory() {
		if (Home_Set.getString("history", "").equals("")) {
			return;
		}
		sa = new Gson().fromJson(Home_Set.getString("history", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		listview1.setAdapter(new Listview1Adapter(sa));
		((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
		_updateHistoryViews();
	}
	
	
	public void _refreshHistoryList() {
		listview1.setAdapter(new Listview1Adapter(sa));
		((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
	}
	
	
	/**
	 * History-mode counterpart of _updateBookmarkViews, keyed on sa instead of listmap.
	 */
	public void _updateHistoryViews() {
		if (sa.size() > 0) {
			lp.setVisibility(View.GONE);
			linear22.setVisibility(View.VISIBLE);
			linear230.setVisibility(View.VISIBLE);
		}
		else {
			lp.setVisibility(View.VISIBLE);
			linear22.setVisibility(View.INVISIBLE);
			linear230.setVisibility(View.GONE);
		}
		if (searchOpen) {
			_closeSearchBar();
		}
	}
	
	
	public void _styleSystemBars() {
		themeColor = "#F5F5F5";
		getWindow().setStatusBarColor(Color.parseColor(themeColor));
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		// This call replaces the flags set just before it, leaving both the light-status and
		// light-navigation flags, so bar icons draw dark on the #F5F5F5 bars.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
		getWindow().setNavigationBarColor(Color.parseColor(themeColor));
	}
	
	
	/**
	 * Starts loading an interstitial, then finishes right away with a fade. The listener shows the
	 * ad from onAdLoaded if loading succeeds and logs the message under "AdError" otherwise.
	 * Callers must write any state they need, such as "Days", before calling it.
	 */
	public void _finishWithAd() {
		final com.facebook.ads.InterstitialAd IntersialX = new com.facebook.ads.InterstitialAd(this,"YOUR_INTERSTITIAL_PLACEMENT_ID");
		IntersialX.loadAd(
				IntersialX.buildLoadAdConfig().withAdListener(
						new com.facebook.ads.InterstitialAdListener() {
							@Override
							public void onError(com.facebook.ads.Ad ad,
												com.facebook.ads.AdError error) {
								Log.e("AdError", error.getErrorMessage());}
							@Override
							public void onAdLoaded(com.facebook.ads.Ad ad) {
								IntersialX.show();}
							@Override
							public void onAdClicked(com.facebook.ads.Ad ad) {
							}
							public void onInterstitialDisplayed(com.facebook.ads.Ad _Interstitial) {
							}
							public void onInterstitialDismissed(com.facebook.ads.Ad _Interstitial) {
							}
							@Override
							public void onLoggingImpression(com.facebook.ads.Ad ad) {
							}}).build());
		finish();
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
	
	
	public void _font(final TextView _view) {
		// The font is loaded from assets again on every call, including once per drawn list row.
		_view.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/productsans.ttf"), Typeface.NORMAL);
	}
	
	
	public void _clickAnimation(final View _view) {
		// Scales from 90% to 100% around a pivot at 50% of the width and 70% of the height over
		// 300 ms. fillAfter keeps the final scale.
		ScaleAnimation scal = new ScaleAnimation(0.9f,1.0f,0.9f,1.0f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.7f);
		scal.setDuration(300);
		scal.setFillAfter(true);
		_view.startAnimation(scal);
	}
	
	
	public void _delete(final double _list_position) {
		// The entry leaves the shown list, which a search filter may have narrowed, and the full
		// stored list, which is what is written back.
		ArrayList<HashMap<String, Object>> _stored = new Gson().fromJson(Home_Set.getString("Daya", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		// listmap.remove returns the removed map, and the stored list then drops the first entry
		// equal to it by HashMap equality. With two identical bookmarks, only the first one stored
		// is removed.
		_stored.remove(listmap.remove((int)(_list_position)));
		Home_Set.edit().putString("Daya", new Gson().toJson(_stored)).commit();
		_refreshBookmarkList();
		// Re-reads "Daya" just written above. It is "[]" rather than empty, so the reload and the
		// _updateBookmarkViews visibility update both run.
		_getData();
	}
	
	
	public void _deleteHistoryItem(final double _list_position) {
		ArrayList<HashMap<String, Object>> _stored = new Gson().fromJson(Home_Set.getString("history", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		// Same as _delete: the map removed from sa by index is then removed by equality from the
		// stored "history" array.
		_stored.remove(sa.remove((int)(_list_position)));
		Home_Set.edit().putString("history", new Gson().toJson(_stored)).commit();
		_refreshHistoryList();
		// Reloads history from storage after the write above, which also refreshes the empty-state
		// views through _updateHistoryViews.
		_loadHistory();
	}
	
	
	public void _loadBannerAd() {
		// The banner view is added to ad2 before loading so it has a place in the layout when the
		// ad arrives.
		com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, "YOUR_BANNER_PLACEMENT_ID", com.facebook.ads.AdSize.BANNER_HEIGHT_50);
		ad2.addView(adView);
		adView.loadAd();
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		// Returns the view's x position in window coordinates, not screen coordinates.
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
		// Both bounds are inclusive. Example: min 3 and max 5 give nextInt(3), which returns 0 to
		// 2, shifted to 3 to 5. When max is less than min, nextInt receives a bound that is not
		// positive and throws.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		// Collects only the positions whose checked value is true, returned as doubles.
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts dp to pixels using the display density, so 10 at density 2.0 gives 20.0.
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
	
	
	public void _add() {
	}
	
}
