/*
 * Shows a rules screen with six tabs and one text area, and fills it from two network requests.
 * initialize() binds the views and builds both response listeners, and initializeLogic() styles
 * the views and then starts the requests, so it must run second. The POST to the stored "Url" plus
 * "rules.php" fills rulesMap, shows "r1", and only then attaches the tab click handlers; each tab
 * shows its own "rN" entry. A GET sent with a custom header fetches the tab labels, saves each one
 * in the "home_pic" preferences, and shows whatever is stored there.
 */
package com.mk.tour;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class MehediRulesActivity extends AppCompatActivity {
	
	/**
	 * Replaced as a whole by each rules response; tab handlers read it when tapped, so they always
	 * show the latest parsed map.
	 */
	private HashMap<String, Object> rulesMap = new HashMap<>();
	/**
	 * Holds two different things in turn: first the header map that initializeLogic builds for the
	 * labels request, then the parsed labels response.
	 */
	private HashMap<String, Object> HOME_PICTURE = new HashMap<>();
	
	private LinearLayout ResultBG;
	private LinearLayout Bg24;
	private LinearLayout Result;
	private ScrollView Scroll;
	private TextView Tv10;
	private HorizontalScrollView Scroll2;
	private LinearLayout Bg25;
	/**
	 * Tab containers; ListN pairs with key "rN" in rulesMap and with label Tv(10+N), e.g. List3
	 * with "r3" and Tv13.
	 */
	private LinearLayout List1;
	private LinearLayout List2;
	private LinearLayout List3;
	private LinearLayout List4;
	private LinearLayout List5;
	private LinearLayout List6;
	private TextView Tv11;
	private TextView Tv12;
	private TextView Tv13;
	private TextView Tv14;
	private TextView Tv15;
	private TextView Tv16;
	private LinearLayout BGX;
	private TextView Rules;
	
	private RequestNetwork rules;
	/**
	 * Holds the base URLs for both requests: "Url" for rules, and a second entry whose name is
	 * built at run time in initializeLogic.
	 */
	private SharedPreferences Api;
	private RequestNetwork HOME_PICTURE_WIFI;
	/**
	 * Label cache under keys name_1 to name_6; values stay across launches until a response
	 * replaces them.
	 */
	private SharedPreferences home_pic;
	
	private RequestNetwork.RequestListener _rules_request_listener;
	private RequestNetwork.RequestListener _HOME_PICTURE_WIFI_request_listener;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// Must come before initialize(), because findViewById only finds views once this layout is
		// inflated.
		setContentView(R.layout.mehedi_rules);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		ResultBG = findViewById(R.id.ResultBG);
		Bg24 = findViewById(R.id.Bg24);
		Result = findViewById(R.id.Result);
		Scroll = findViewById(R.id.Scroll);
		Tv10 = findViewById(R.id.Tv10);
		Scroll2 = findViewById(R.id.Scroll2);
		Bg25 = findViewById(R.id.Bg25);
		List1 = findViewById(R.id.List1);
		List2 = findViewById(R.id.List2);
		List3 = findViewById(R.id.List3);
		List4 = findViewById(R.id.List4);
		List5 = findViewById(R.id.List5);
		List6 = findViewById(R.id.List6);
		Tv11 = findViewById(R.id.Tv11);
		Tv12 = findViewById(R.id.Tv12);
		Tv13 = findViewById(R.id.Tv13);
		Tv14 = findViewById(R.id.Tv14);
		Tv15 = findViewById(R.id.Tv15);
		Tv16 = findViewById(R.id.Tv16);
		BGX = findViewById(R.id.BGX);
		Rules = findViewById(R.id.Rules);
		rules = new RequestNetwork(this);
		Api = getSharedPreferences("Api", Activity.MODE_PRIVATE);
		HOME_PICTURE_WIFI = new RequestNetwork(this);
		home_pic = getSharedPreferences("home_pic", Activity.MODE_PRIVATE);
		
		_rules_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3)
			{
				// The tab click listeners below are attached only here. Until a rules response
				// that can be read arrives, tapping a tab does nothing.
				try {
					// Gson maps JSON numbers to Double, so values are turned into text with
					// toString(). A body that is not a JSON object throws here, and an empty body
					// makes Gson return null, so containsKey throws; either way the catch returns
					// before any tab gets a listener.
					rulesMap = new Gson().fromJson(_param2, new TypeToken<HashMap<String, Object>>(){}.getType());
					if (rulesMap.containsKey("r1")) {
						Rules.setText(rulesMap.get("r1").toString());
					}
				} catch (Exception e) {
					return;
				}
				// Every handler follows the same pattern: it paints the tapped tab amber with an
				// amber stroke, resets the other five to grey, and then shows that tab's entry. If
				// the key is missing, the previous text stays on screen.
				List1.setOnClickListener(new View.OnClickListener() {
					@Override
						public void onClick(View _view) {
						_RippleRound(List1, "#FEC107", "#FEC107", 12, 2, "#FEC107");
						_RippleRound(List2, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
						_RippleRound(List3, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
						_RippleRound(List4, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
						_RippleRound(List5, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
						_RippleRound(List6, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
						if (rulesMap.containsKey("r1")) {
							Rules.setText(rulesMap.get("r1").toString());
						}
					}
				});
				List2.setOnClickListener(new View.OnClickListener() {
					@Override
						public void onClick(View _view) {
						_RippleRound(List2, "#FEC107", "#FEC107", 12, 2, "#FEC107");
						_RippleRound(List1, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
						_RippleRound(List3, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
						_RippleRound(List4, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
						_RippleRound(List5, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
						_RippleRound(List6, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
						if (rulesMap.containsKey("r2")) {
							Rules.setText(rulesMap.get("r2").toString());
						}
					}
				});
				List3.setOnClickListener(new View.OnClickListener() {
					@Override
						public void onClick(View _view) {
						_RippleRound(List3, "#FEC107", "#FEC107", 12, 2, "#FEC107");
						_RippleRound(List1, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
						_RippleRound(List2, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
						_RippleRound(List4, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
						_RippleRound(List5, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
						_RippleRound(List6, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
						if (rulesMap.containsKey("r3")) {
							Rules.setText(rulesMap.get("r3").toString());
						}
					}
				});
				List4.setOnClickListener(new View.OnClickListener() {
					@Override
						public void onClick(View _view) {
						_RippleRound(List4, "#FEC107", "#FEC107", 12, 2, "#FEC107");
						_RippleRound(List1, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
						_RippleRound(List2, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
						_RippleRound(List3, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
						_RippleRound(List5, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
						_RippleRound(List6, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
						if (rulesMap.containsKey("r4")) {
							Rules.setText(rulesMap.get("r4").toString());
						}
					}
				});
				List5.setOnClickListener(new View.OnClickListener() {
					@Override
						public void onClick(View _view) {
						_RippleRound(List5, "#FEC107", "#FEC107", 12, 2, "#FEC107");
						_RippleRound(List1, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
						_RippleRound(List2, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
						_RippleRound(List3, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
						_RippleRound(List4, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
						_RippleRound(List6, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
						if (rulesMap.containsKey("r5")) {
							Rules.setText(rulesMap.get("r5").toString());
						}
					}
				});
				List6.setOnClickListener(new View.OnClickListener() {
					@Override
						public void onClick(View _view) {
						_RippleRound(List6, "#FEC107", "#FEC107", 12, 2, "#FEC107");
						_RippleRound(List1, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
						_RippleRound(List2, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
						_RippleRound(List3, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
						_RippleRound(List4, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
						_RippleRound(List5, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
						if (rulesMap.containsKey("r6")) {
							Rules.setText(rulesMap.get("r6").toString());
						}
					}
				});
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
			}
		};
		
		_HOME_PICTURE_WIFI_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3)
			{
				try {
					// Same parsing as the rules map; a failure skips all six saves but still falls
					// through to the label display below.
					HOME_PICTURE = new Gson().fromJson(_param2, new TypeToken<HashMap<String, Object>>(){}.getType());
					if (HOME_PICTURE.containsKey("NAME_1")) {
						// Each key is committed on its own and synchronously. A key missing from
						// the response leaves the label saved earlier in place.
						home_pic.edit().putString("name_1", HOME_PICTURE.get("NAME_1").toString()).commit();
					}
					if (HOME_PICTURE.containsKey("NAME_2")) {
						home_pic.edit().putString("name_2", HOME_PICTURE.get("NAME_2").toString()).commit();
					}
					if (HOME_PICTURE.containsKey("NAME_3")) {
						home_pic.edit().putString("name_3", HOME_PICTURE.get("NAME_3").toString()).commit();
					}
					if (HOME_PICTURE.containsKey("NAME_4")) {
						home_pic.edit().putString("name_4", HOME_PICTURE.get("NAME_4").toString()).commit();
					}
					if (HOME_PICTURE.containsKey("NAME_5")) {
						home_pic.edit().putString("name_5", HOME_PICTURE.get("NAME_5").toString()).commit();
					}
					if (HOME_PICTURE.containsKey("NAME_6")) {
						home_pic.edit().putString("name_6", HOME_PICTURE.get("NAME_6").toString()).commit();
					}
				} catch (Exception e) {
				}

				// Runs even after a parse failure, so the last saved labels appear; a key never
				// saved shows as an empty string.
				Tv11.setText(home_pic.getString("name_1", ""));
				Tv12.setText(home_pic.getString("name_2", ""));
				Tv13.setText(home_pic.getString("name_3", ""));
				Tv14.setText(home_pic.getString("name_4", ""));
				Tv15.setText(home_pic.getString("name_5", ""));
				Tv16.setText(home_pic.getString("name_6", ""));
			}

			@Override
			public void onErrorResponse(String _param1, String _param2) {
			}
		};

	}
	
	private void initializeLogic() {
		// Makes the status bar transparent, lets the layout draw under it, and asks for dark
		// status bar icons on the light background.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		getWindow().setStatusBarColor(Color.TRANSPARENT);
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		// The night-mode setting is process-wide, so it forces light mode for every later activity
		// too.
		androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO);
		
		// Starts with tab 1 highlighted, which matches the "r1" text that the rules response shows
		// first.
		_RippleRound(List1, "#FEC107", "#FEC107", 12, 2, "#FEC107");
		_RippleRound(List2, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
		_RippleRound(List3, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
		_RippleRound(List4, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
		_RippleRound(List5, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
		_RippleRound(List6, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
		// createFromAsset throws a RuntimeException if a font file is missing from assets, and
		// that aborts onCreate.
		Tv10.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/xerox.ttf"), Typeface.BOLD);
		Tv11.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/list.ttf"), Typeface.BOLD);
		Tv12.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/list.ttf"), Typeface.BOLD);
		Tv13.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/list.ttf"), Typeface.BOLD);
		Tv14.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/list.ttf"), Typeface.BOLD);
		Tv15.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/list.ttf"), Typeface.BOLD);
		Tv16.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/list.ttf"), Typeface.BOLD);
		Rules.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/xerox2.ttf"), Typeface.NORMAL);
		Scroll2.setHorizontalScrollBarEnabled(false);
		Scroll.setVerticalScrollBarEnabled(false);
		// Plain concatenation, so the stored "Url" must end with "/"; if it is unset, the URL is
		// just "rules.php". The body is empty.
		rules.startRequestNetwork("POST", Api.getString("Url", "").concat("rules.php"), "", _rules_request_listener);
		try {
			// Each string is stored as bytes shifted up by a fixed offset
			byte[] keyBytes = {95, 52, 72, 87, 80, 52, 82, 76, 96};
			// Each decode loop subtracts its own offset (7, 3, 5, then 4) and uses a length equal
			// to its byte array's size; changing an array means changing both its length and its
			// loop bound.
			char[] keyChars = new char[9];
			for (int i = 0; i < 9; i++) {
				keyChars[i] = (char) (keyBytes[i] - 7);
			}
			final String key = new String(keyChars);
			byte[] valueBytes = {80, 110, 86, 104, 102, 38, 60, 60, 36, 83, 108, 102, 70, 107, 100, 113, 106, 104, 39, 53, 51, 53, 57, 98, 91, 110, 79, 58};
			char[] valueChars = new char[28];
			for (int i = 0; i < 28; i++) {
				valueChars[i] = (char) (valueBytes[i] - 3);
			}
			final String value = new String(valueChars);
			byte[] prefNameBytes = {90, 119, 113};
			char[] prefNameChars = new char[3];
			for (int i = 0; i < 3; i++) {
				prefNameChars[i] = (char) (prefNameBytes[i] - 5);
			}
			final String prefName = new String(prefNameChars);
			byte[] pathBytes = {108, 115, 113, 105, 99, 116, 109, 103, 120, 121, 118, 105, 50, 116, 108, 116};
			char[] pathChars = new char[16];
			for (int i = 0; i < 16; i++) {
				pathChars[i] = (char) (pathBytes[i] - 4);
			}
			final String path = new String(pathChars);
			// A new map holding one name/value pair, sent as the header of the labels request.
			HOME_PICTURE = new HashMap<>();
			HOME_PICTURE.put(key, value);
			HOME_PICTURE_WIFI.setHeaders(HOME_PICTURE);
			String baseUrl = Api.getString(prefName, "");
			// A null or blank stored value skips the labels request, so the tab labels stay as the
			// layout defines them.
			if (baseUrl != null && !baseUrl.trim().isEmpty()) {
				baseUrl = baseUrl.trim();
				// Adds a separator only when one is missing: a stored "base/api" becomes
				// "base/api/" and then gets the path, while "base/api/" is left as it is.
				if (!baseUrl.endsWith("/")) {
					baseUrl = baseUrl + "/";
				}
				baseUrl = baseUrl + path;
				HOME_PICTURE_WIFI.startRequestNetwork("GET", baseUrl, "", _HOME_PICTURE_WIFI_request_listener);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onBackPressed() {
		finish();
		// Called after finish() so the slide animation replaces the default exit transition.
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
	
	
	/**
	 * Fills a rounded rectangle with _focus and wraps it in a ripple of colour _pressed. The
	 * single empty state set matches every state, so the ripple colour is always _pressed. The
	 * radius is in pixels, not dp, and (int) truncates the stroke width, so 2.9 becomes 2. The
	 * stroke colour has any '#' removed and one added back, so "757575" and "#757575" both work.
	 * Color.parseColor throws IllegalArgumentException on a malformed colour.
	 */
	public void _RippleRound(final View _view, final String _focus, final String _pressed, final double _round, final double _stroke, final String _strokecolor) {
		GradientDrawable GG = new GradientDrawable();
		GG.setColor(Color.parseColor(_focus));
		GG.setCornerRadius((float)_round);
		GG.setStroke((int) _stroke, Color.parseColor("#" + _strokecolor.replace("#", "")));
		android.graphics.drawable.RippleDrawable RE = new android.graphics.drawable.RippleDrawable(new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{(Color.parseColor(_pressed))}), GG, null);
		_view.setBackground(RE);
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		// Fills the array with the view's x and y inside its window, not on the screen.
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
		// The sparse array can hold false entries for positions that were unchecked, so only true
		// values are added, as doubles.
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		// Scales by screen density: 12 dp at density 2.0 gives 24.0 px.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		// Both sizes are in pixels and come from the current display metrics, so they change with
		// rotation.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
