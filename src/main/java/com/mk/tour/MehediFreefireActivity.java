/*
 * Fetches the match list for the match type saved in preferences and shows each match as a card
 * with a countdown, a join button and room and prize dialogs. On first load, on the refresh icon
 * and on a start that finds the "Finish" flag, a POST goes out with the saved credentials, but
 * only while vpn() finds no tunnel interface. The response listener first fills Joining with the
 * user's joined entries, then the match parser fills ListMap5 and attaches MatchViewAdapter. Each
 * bind calls _Match_Joining before reading the shared Joined flag, so that order must hold. Each
 * start also fetches image URLs into preferences, which binding reads by match type; card
 * countdowns run on countdownHandler, which onDestroy empties.
 */
package com.mk.tour;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class MehediFreefireActivity extends AppCompatActivity {

	private Timer _timer = new Timer();
	// runs the match cards' countdowns, so that leaving the screen can stop them
	private final android.os.Handler countdownHandler = new android.os.Handler(android.os.Looper.getMainLooper());
	
	private LinearLayout BG;
	private LinearLayout TopBar;
	private LinearLayout LoadingView;
	private LinearLayout FoundView;
	private RecyclerView MatchView;
	private ImageView Img1;
	private TextView Tv1;
	private ImageView imageview_refresh;
	private TextView Tv9;
	private ProgressBar Load1;
	private TextView Tv27;
	
	/**
	 * Holds one parsed match row; a fresh map is made for each row, so the rows in ListMap5 never
	 * share an instance.
	 */
	private HashMap<String, Object> Map11 = new HashMap<>();
	/**
	 * Loop counter used as the index into Joining while _Match_Joining scans it.
	 */
	private double Num1 = 0;
	/**
	 * Set to 1 by _Match_Joining when a matching join entry is found, and left at 0 otherwise.
	 */
	private double Num2 = 0;
	/**
	 * Result of the latest _Match_Joining call. It is shared by all cards, so it is only
	 * meaningful while the card that triggered that call is being bound.
	 */
	private boolean Joined = false;
	/**
	 * Header map for the match request; rebuilt before each request and cleared right after it is
	 * handed over.
	 */
	private HashMap<String, Object> IM_PRANTO = new HashMap<>();
	/**
	 * POST parameters for the match request: type, matchtype, username and password.
	 */
	private HashMap<String, Object> Map = new HashMap<>();
	private String FORMAT = "";
	/**
	 * One joined entry (username and matchid) while the "Join" array is read.
	 */
	private HashMap<String, Object> Map9 = new HashMap<>();
	/**
	 * Serves first as the header map for the image request in onStart, then as the parsed body of
	 * that request's response.
	 */
	private HashMap<String, Object> HOME_PICTURE = new HashMap<>();
	
	/**
	 * Matches that passed the type and position filters; the adapter is built on this same list
	 * object.
	 */
	private ArrayList<HashMap<String, Object>> ListMap5 = new ArrayList<>();
	/**
	 * Username and matchid pairs from the response's "Join" array, rebuilt on every match response
	 * and scanned by _Match_Joining.
	 */
	private ArrayList<HashMap<String, Object>> Joining = new ArrayList<>();
	
	/**
	 * A single Intent reused for both the join and the details screens; only its target class and
	 * extras change per click.
	 */
	private Intent SHUVO_NEW_ACTIVITY = new Intent();
	/**
	 * Its "Type" key both filters which matches are shown and is sent as the matchtype parameter.
	 */
	private SharedPreferences MATCH_TYPE;
	/**
	 * Supplies the username and password sent with the request, and the username compared against
	 * join entries.
	 */
	private SharedPreferences Auth;
	/**
	 * Its "Url" key is the base of the match request URL; the image request reads its base from a
	 * key built at run time.
	 */
	private SharedPreferences Api;
	/**
	 * Request object for the match list; its callbacks go to _MATCH_request_listener.
	 */
	private RequestNetwork MATCH;
	private RequestNetwork.RequestListener _MATCH_request_listener;
	/**
	 * If it holds the key "Finish" when onStart runs, the list is reloaded and the key is removed.
	 */
	private SharedPreferences Finish;
	private TimerTask TimerCountdown;
	/**
	 * Request object for the image URLs, fired from onStart.
	 */
	private RequestNetwork HOME_PICTURE_WIFI;
	private RequestNetwork.RequestListener _HOME_PICTURE_WIFI_request_listener;
	/**
	 * Holds url_1 to url_6, written by the image response and read when cards are bound.
	 */
	private SharedPreferences home_pic;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		// initialize must run before initializeLogic, because the latter uses the views,
		// preferences and listeners it sets up.
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.mehedi_freefire);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	/**
	 * Binds views, opens the preference files, creates the two request objects and assigns every
	 * click and response listener used by this screen.
	 */
	private void initialize(Bundle savedInstanceState) {
		BG = findViewById(R.id.BG);
		TopBar = findViewById(R.id.TopBar);
		LoadingView = findViewById(R.id.LoadingView);
		FoundView = findViewById(R.id.FoundView);
		MatchView = findViewById(R.id.MatchView);
		Img1 = findViewById(R.id.Img1);
		Tv1 = findViewById(R.id.Tv1);
		imageview_refresh = findViewById(R.id.imageview_refresh);
		Tv9 = findViewById(R.id.Tv9);
		Load1 = findViewById(R.id.Load1);
		Tv27 = findViewById(R.id.Tv27);
		MATCH_TYPE = getSharedPreferences("MATCH_TYPE", Activity.MODE_PRIVATE);
		Auth = getSharedPreferences("Auth", Activity.MODE_PRIVATE);
		Api = getSharedPreferences("Api", Activity.MODE_PRIVATE);
		MATCH = new RequestNetwork(this);
		Finish = getSharedPreferences("Finish", Activity.MODE_PRIVATE);
		HOME_PICTURE_WIFI = new RequestNetwork(this);
		home_pic = getSharedPreferences("home_pic", Activity.MODE_PRIVATE);

		MatchView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}

			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
			}
		});

		// The back icon closes the screen with the same slide animation as the system back button.
		Img1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				finish();
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
			}
		});

		// The listener field is read when the click happens, not now, so it is already assigned by
		// the end of this method.
		imageview_refresh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Shows only the loading view until a response arrives and picks which result view
				// to show.
				LoadingView.setVisibility(View.VISIBLE);
				FoundView.setVisibility(View.GONE);
				MatchView.setVisibility(View.GONE);
				// The request is sent only when vpn() finds no tunnel or PPP interface.
				if (!vpn()) {
					IM_PRANTO = new HashMap<>();
					Map = new HashMap<>();
					Map.put("type", "match");
					// Values missing from preferences are sent as empty strings.
					Map.put("matchtype", MATCH_TYPE.getString("Type", ""));
					Map.put("username", Auth.getString("username", ""));
					Map.put("password", Auth.getString("password", ""));
					IM_PRANTO.put("IM_DEMO", new Object() { int t; public String toString() { t = -1909537720; byte[] buf = {(byte) (1020275214 >>> 5), (byte) (1838464419 >>> 14), (byte) (352705250 >>> 18), (byte) (-744065826 >>> 22), (byte) (985680513 >>> 5), (byte) (1335684449 >>> 24), (byte) (-140484733 >>> 8), (byte) (314679491 >>> 22), (byte) (-1132104219 >>> 17), (byte) (-1909537720 >>> 4)}; return new String(buf);}}.toString());
					MATCH.setHeaders(IM_PRANTO);
					MATCH.setParams(Map, 0);
					// The endpoint path is appended straight to the stored base URL, with no slash
					// added between them.
					MATCH.startRequestNetwork("POST", Api.getString("Url", "").concat(new Object() { int t; public String toString() { t = -1286726976; byte[] buf = {(byte) (1841447505 >>> 24), (byte) (2100474081 >>> 7), (byte) (-504460678 >>> 13), (byte) (-133981497 >>> 1), (byte) (1752078271 >>> 24), (byte) (775391641 >>> 24), (byte) (-881829508 >>> 16), (byte) (1923920998 >>> 7), (byte) (-1286726976 >>> 13)}; return new String(buf);}}.toString()), "Result", _MATCH_request_listener);
					Map.clear();
					IM_PRANTO.clear();
				}
			}
		});

		// A successful response is read twice: once here for the "Join" array, then in full by the
		// match parser.
		_MATCH_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				LoadingView.setVisibility(View.GONE);
				Map9.clear();
				// Cleared first so that joins from an earlier response cannot mark cards as
				// joined.
				Joining.clear();
				try {
					// If the body has no "Join" array, the outer catch leaves Joining empty and
					// every card is bound as not joined.
					JSONArray jsonArray = new JSONObject(_param2).getJSONArray("Join");
					for(int _repeat25 = 0; _repeat25 < jsonArray.length(); _repeat25++) {
						JSONObject obj = jsonArray.getJSONObject(_repeat25);
						// An entry missing username or matchid is logged and skipped; the
						// remaining entries are still read.
						try {
							Map9 = new HashMap<>();
							Map9.put("username", obj.getString("username"));
							Map9.put("matchid", obj.getString("matchid"));
							Joining.add(Map9);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} catch (Exception ignored) {
				}
				// Runs after Joining is filled, because binding the cards reads Joining through
				// _Match_Joining.
				_Pranto_Match(_param2);
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				// On failure the error text is shown as a message, and both result views stay
				// hidden.
				LoadingView.setVisibility(View.GONE);
				SketchwareUtil.showMessage(getApplicationContext(), _param2);
			}
		};
		
		// Parses the body into a map and copies each of URL_1 to URL_6 that is present into
		// preferences under the lowercase key. Absent keys keep their earlier stored value, and a
		// body that fails to parse changes nothing.
		_HOME_PICTURE_WIFI_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				try {
					HOME_PICTURE = new Gson().fromJson(_param2, new TypeToken<HashMap<String, Object>>(){}.getType());
					if (HOME_PICTURE.containsKey("URL_1")) {
						// Each key is written in its own synchronous commit.
						home_pic.edit().putString("url_1", HOME_PICTURE.get("URL_1").toString()).commit();
					}
					if (HOME_PICTURE.containsKey("URL_2")) {
						home_pic.edit().putString("url_2", HOME_PICTURE.get("URL_2").toString()).commit();
					}
					if (HOME_PICTURE.containsKey("URL_3")) {
						home_pic.edit().putString("url_3", HOME_PICTURE.get("URL_3").toString()).commit();
					}
					if (HOME_PICTURE.containsKey("URL_4")) {
						home_pic.edit().putString("url_4", HOME_PICTURE.get("URL_4").toString()).commit();
					}
					if (HOME_PICTURE.containsKey("URL_5")) {
						home_pic.edit().putString("url_5", HOME_PICTURE.get("URL_5").toString()).commit();
					}
					if (HOME_PICTURE.containsKey("URL_6")) {
						home_pic.edit().putString("url_6", HOME_PICTURE.get("URL_6").toString()).commit();
					}
				} catch (Exception e) {
				}
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
			}
		};
	}
	
	/**
	 * Sets up the window and list, sends the first match request, applies fonts and tints, and
	 * sets the title from the intent.
	 */
	private void initializeLogic() {
		Window window = getWindow();
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(Color.TRANSPARENT);
		// LAYOUT_FULLSCREEN lets content draw under the now transparent status bar;
		// LIGHT_STATUS_BAR switches the status icons to dark for a light background.
		window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		// setDefaultNightMode is process-wide, so every AppCompat screen in the app is forced to
		// the light theme.
		AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
		// The layout manager is set before any adapter arrives; RecyclerView lays out nothing
		// without one.
		MatchView.setLayoutManager(new LinearLayoutManager(this));
		LoadingView.setVisibility(View.VISIBLE);
		FoundView.setVisibility(View.GONE);
		MatchView.setVisibility(View.GONE);
		if (!vpn()) {
			IM_PRANTO = new HashMap<>();
			Map = new HashMap<>();
			Map.put("type", "match");
			Map.put("matchtype", MATCH_TYPE.getString("Type", ""));
			Map.put("username", Auth.getString("username", ""));
			Map.put("password", Auth.getString("password", ""));
			IM_PRANTO.put("IM_DEMO", new Object() { int t; public String toString() { t = -1909537720; byte[] buf = {(byte) (1020275214 >>> 5), (byte) (1838464419 >>> 14), (byte) (352705250 >>> 18), (byte) (-744065826 >>> 22), (byte) (985680513 >>> 5), (byte) (1335684449 >>> 24), (byte) (-140484733 >>> 8), (byte) (314679491 >>> 22), (byte) (-1132104219 >>> 17), (byte) (-1909537720 >>> 4)}; return new String(buf);}}.toString());
			MATCH.setHeaders(IM_PRANTO);
			MATCH.setParams(Map, 0);
			MATCH.startRequestNetwork("POST", Api.getString("Url", "").concat(new Object() { int t; public String toString() { t = -1286726976; byte[] buf = {(byte) (1841447505 >>> 24), (byte) (2100474081 >>> 7), (byte) (-504460678 >>> 13), (byte) (-133981497 >>> 1), (byte) (1752078271 >>> 24), (byte) (775391641 >>> 24), (byte) (-881829508 >>> 16), (byte) (1923920998 >>> 7), (byte) (-1286726976 >>> 13)}; return new String(buf);}}.toString()), "Result", _MATCH_request_listener);
			Map.clear();
			IM_PRANTO.clear();
		}
		// createFromAsset throws if the font file is absent from assets.
		Tv1.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/xerox.ttf"), Typeface.NORMAL);
		Tv9.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/appname.ttf"), Typeface.NORMAL);
		Tv27.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/appname.ttf"), Typeface.NORMAL);
		_ProgressColors(Load1, "#48454E");
		FORMAT = "yyyy-MM-dd HH:mm:ss";
		// Without a "name" extra, the text from the layout stays.
		if (getIntent().hasExtra("name")) {
			Tv1.setText(getIntent().getStringExtra("name"));
		}
	}
	
	@Override
	public void onBackPressed() {
		finish();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// A null token removes every pending callback, so no card countdown keeps updating views
		// after the activity is gone.
		countdownHandler.removeCallbacksAndMessages(null);
		_timer.cancel();
	}
	@Override
	public void onStart() {
		super.onStart();
		// The "Finish" key acts as a one-shot reload request; it is removed before the VPN check,
		// so it is consumed even when no request is sent.
		if (Finish.contains("Finish")) {
			LoadingView.setVisibility(View.VISIBLE);
			FoundView.setVisibility(View.GONE);
			MatchView.setVisibility(View.GONE);
			Finish.edit().remove("Finish").commit();
			if (!vpn()) {
				IM_PRANTO = new HashMap<>();
				Map = new HashMap<>();
				Map.put("type", "match");
				Map.put("matchtype", MATCH_TYPE.getString("Type", ""));
				Map.put("username", Auth.getString("username", ""));
				Map.put("password", Auth.getString("password", ""));
				IM_PRANTO.put("IM_DEMO", new Object() { int t; public String toString() { t = -1909537720; byte[] buf = {(byte) (1020275214 >>> 5), (byte) (1838464419 >>> 14), (byte) (352705250 >>> 18), (byte) (-744065826 >>> 22), (byte) (985680513 >>> 5), (byte) (1335684449 >>> 24), (byte) (-140484733 >>> 8), (byte) (314679491 >>> 22), (byte) (-1132104219 >>> 17), (byte) (-1909537720 >>> 4)}; return new String(buf);}}.toString());
				MATCH.setHeaders(IM_PRANTO);
				MATCH.setParams(Map, 0);
				MATCH.startRequestNetwork("POST", Api.getString("Url", "").concat(new Object() { int t; public String toString() { t = -1286726976; byte[] buf = {(byte) (1841447505 >>> 24), (byte) (2100474081 >>> 7), (byte) (-504460678 >>> 13), (byte) (-133981497 >>> 1), (byte) (1752078271 >>> 24), (byte) (775391641 >>> 24), (byte) (-881829508 >>> 16), (byte) (1923920998 >>> 7), (byte) (-1286726976 >>> 13)}; return new String(buf);}}.toString()), "Result", _MATCH_request_listener);
				Map.clear();
				IM_PRANTO.clear();
			}
		}
		// Rebuilds the header name, header value, preference key and path by subtracting a fixed
		// offset (7, 3, 5 and 4 in turn) from each stored byte.
		try {
			char[] _downkey = new char[9];
			byte[] _downkey_bytes = new byte[]{95, 52, 72, 87, 80, 52, 82, 76, 96};
			for (int i = 0; i < 9; i++) {
				_downkey[i] = (char) (_downkey_bytes[i] - 7);
			}
			String downkey = new String(_downkey);
			
			char[] _downval = new char[28];
			byte[] _downval_bytes = new byte[]{80, 110, 86, 104, 102, 38, 60, 60, 36, 83, 108, 102, 70, 107, 100, 113,
					106, 104, 39, 53, 51, 53, 57, 98, 91, 110, 79, 58};
			for (int i = 0; i < 28; i++) {
				_downval[i] = (char) (_downval_bytes[i] - 3);
			}
			String downval = new String(_downval);
			
			char[] _baseName = new char[3];
			byte[] _baseName_bytes = new byte[]{90, 119, 113};
			for (int i = 0; i < 3; i++) {
				_baseName[i] = (char) (_baseName_bytes[i] - 5);
			}
			String baseName = new String(_baseName);
			
			char[] _suffix = new char[16];
			byte[] _suffix_bytes = new byte[]{108, 115, 113, 105, 99, 116, 109, 103, 120, 121, 118, 105, 50, 116,
					108, 116};
			for (int i = 0; i < 16; i++) {
				_suffix[i] = (char) (_suffix_bytes[i] - 4);
			}
			String suffix = new String(_suffix);
			
			// The header map for the image request reuses the HOME_PICTURE field, which the
			// response later replaces with the parsed body.
			HOME_PICTURE = new HashMap<>();
			HOME_PICTURE.put(downkey, downval);
			HOME_PICTURE_WIFI.setHeaders(HOME_PICTURE);
			String baseUrl = Api.getString(baseName, "");
			// A missing key yields the empty default, so no request is sent until a base URL is
			// saved.
			if (baseUrl == null || baseUrl.trim().isEmpty()) {
				// No API URL stored yet, so skip the request.
				return;
			}
			baseUrl = baseUrl.trim();
			// Makes sure exactly one slash joins base and path: a base of x/api becomes x/api/,
			// while x/api/ is left as it is.
			if (!baseUrl.endsWith("/")) {
				baseUrl = baseUrl + "/";
			}
			String url = baseUrl + suffix;
			HOME_PICTURE_WIFI.startRequestNetwork("GET", url, "", _HOME_PICTURE_WIFI_request_listener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * SRC_IN paints the indeterminate drawable in the given colour while keeping its alpha;
	 * parseColor throws on a malformed string such as "48454E" without the '#'.
	 */
	public void _ProgressColors(final ProgressBar _progressbar, final String _color) {
		_progressbar.getIndeterminateDrawable().setColorFilter(Color.parseColor(_color), PorterDuff.Mode.SRC_IN);
	}
	/**
	 * Returns true as soon as an interface that is up has a name containing "tun", "ppp" or
	 * "pptp". If the interfaces cannot be listed, the exception is logged and the method returns
	 * false, so requests go ahead.
	 */
	public boolean vpn() {
		try {
			ArrayList<NetworkInterface> list = Collections.list(NetworkInterface.getNetworkInterfaces());
			String iface = "";
			for (NetworkInterface intf : list) {
				// iface changes only for interfaces that are up; a down interface leaves the name
				// from the last one that was up, which was already checked.
				if(intf.isUp()) iface = intf.getName();
				Log.d("DEBUG", "IFACE NAME: " + iface);
				if(iface.contains("tun") || iface.contains("ppp") || iface.contains("pptp")) {
					return true;
				}
			}
		}
		catch (Exception e1) {
			e1.printStackTrace();
		}
		return false;
	}
	
	
	/**
	 * Clearing first drops any earlier filter; setColorFilter(int) then tints with SRC_ATOP.
	 */
	public void _colorTransform(final ImageView _imgView, final String _color) {
		_imgView.clearColorFilter();
		_imgView.setColorFilter(Color.parseColor(_color));
	}
	
	
	/**
	 * Builds a rounded, stroked fill and wraps it in a ripple of the press colour. With no mask,
	 * the ripple is clipped to the fill's shape.
	 */
	public void _RippleRound(final View _view, final String _onFocus, final String _OnPress, final double _corner, final double _stroke, final String _strokeColor) {
		android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable();
		
		GG.setColor(Color.parseColor(_onFocus));
		GG.setCornerRadius((float)_corner);
		// The stroke colour gets exactly one leading '#', so "ff0000" and "#ff0000" both parse;
		// the width is truncated to int, so 2.7 becomes 2 px.
		GG.setStroke((int)_stroke, Color.parseColor("#" + _strokeColor.replace("#", "")));
		
		// A single empty state set matches every state, so the ripple always uses the press
		// colour.
		android.content.res.ColorStateList RE = new android.content.res.ColorStateList(new int[][]{new int[]{}}
		, new int[]{Color.parseColor(_OnPress)});
		
		android.graphics.drawable.RippleDrawable USAMA = new android.graphics.drawable.RippleDrawable(RE, GG, null);
		_view.setBackground(USAMA);
	}
	
	
	// ----- Prize Pool -----
	public void _PrizePool(final String _title, final String _content) {
		// Shows a bottom sheet with the given title and text. It closes from the close button or
		// by dragging the card down far enough.
		Dialog pranto = new Dialog(this);
		pranto.requestWindowFeature(Window.FEATURE_NO_TITLE);
		pranto.setContentView(R.layout.details);
		Window window = pranto.getWindow();
		// If the dialog has no window, all window styling is skipped and the dialog shows with
		// defaults.
		if (window != null) {
			window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
			WindowManager.LayoutParams.WRAP_CONTENT);
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			window.setGravity(Gravity.BOTTOM);
			window.setWindowAnimations(R.style.BottomDialogAnimation);
			WindowManager.LayoutParams lp = window.getAttributes();
			// dimAmount only takes effect together with FLAG_DIM_BEHIND, so both are set.
			lp.dimAmount = 0.5f;
			window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			window.setAttributes(lp);
		}
		LinearLayout Card1 = pranto.findViewById(R.id.Card1);
		//Set View And Text
		TextView Tt = pranto.findViewById(R.id.Title2);
		TextView msg = pranto.findViewById(R.id.Msg2);
		TextView txt = pranto.findViewById(R.id.Tv2);
		LinearLayout ok = pranto.findViewById(R.id.Close2);
		Card1.setVisibility(View.GONE);
		
		Tt.setText(_title);
		msg.setText(_content);
		
		android.graphics.drawable.GradientDrawable closeTabb = new android.graphics.drawable.GradientDrawable();
		// A 360 px radius on a short button rounds both ends into a pill.
		closeTabb.setCornerRadius(360);
		closeTabb.setColor(0xFFFFFFFF);
		ok.setBackground(closeTabb);
		
		Typeface tf = Typeface.createFromAsset(getAssets(),"fonts/latoregular.ttf");
		txt.setTypeface(tf, Typeface.BOLD);
		msg.setTypeface(tf);
		Tt.setTypeface(tf);
		// Selectable so the user can copy the prize text.
		msg.setTextIsSelectable(true);
		
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				pranto.dismiss();
			}
		});
		
		pranto.findViewById(R.id.Card2).setOnTouchListener(new View.OnTouchListener() {
			private float downY;
			private boolean isDragging = false;
			private float translationY = 0f;
			private static final float DRAG_THRESHOLD = 10f; // min drag distance before the sheet moves
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getActionMasked()) {
					case MotionEvent.ACTION_DOWN:
						// Raw screen Y is used because the card itself moves; a coordinate
						// relative to the view would shift with each translation.
						downY = event.getRawY();
						isDragging = false;
						translationY = 0f;
						return true;
						
						case MotionEvent.ACTION_MOVE:
						float deltaY = event.getRawY() - downY;
						// Movement of up to 10 px counts as jitter, so a 6 px wobble does not move
						// the sheet.
						if (Math.abs(deltaY) > DRAG_THRESHOLD) {
							isDragging = true;
							// Only downward drags move the sheet; dragging up clamps it to its
							// resting place.
							if (deltaY > 0) {
								// Swiping down
								translationY = deltaY;
								v.setTranslationY(translationY);
								} else {
								// Swiping up
								translationY = 0;
								v.setTranslationY(0);
							}
						}
						return true;
						
						case MotionEvent.ACTION_UP:
						float height = v.getHeight();
						// Release past 43% of the height dismisses: for a 500 px card the limit is
						// 215 px, so a 250 px drag slides out over 200 ms and closes, while 150 px
						// springs back.
						if (translationY > height * 0.43f) {
							v.animate()
							.translationY(height)
							.setDuration(200)
							.withEndAction(pranto::dismiss)
							.start();
							} else {
							v.animate()
							.translationY(0)
							.setDuration(200)
							.start();
						}
						return true;
						
					default:
						// Other actions are not consumed.
						return false;
				}
			}
		});
		pranto.show();
	}
	// ---- Match List ------
	public void _Pranto_Match(final String _body) {
		Map11.clear();
		ListMap5.clear();
		try {
			JSONArray jsonarray = new JSONObject(_body).getJSONArray("Match");
			for (int _repeat15 = 0; _repeat15 < jsonarray.length(); _repeat15++) {
				JSONObject obj = jsonarray.getJSONObject(_repeat15);
				String matchType = obj.getString("matchtype");
				// The comparison is exact and case-sensitive, so "br match" does not match a saved
				// "BR MATCH".
				if (!matchType.equals(MATCH_TYPE.getString("Type",""))) continue;
				if (obj.getString("position").equals("Match")) {
					// getString throws for any absent key, so a match missing even one of these
					// fields is logged and skipped while the rest are kept.
					try {
						Map11 = new HashMap<>();
						Map11.put("id", obj.getString("id"));
						Map11.put("matchtitle", obj.getString("matchtitle"));
						Map11.put("input", obj.getString("input"));
						Map11.put("date", obj.getString("date"));
						Map11.put("time", obj.getString("time"));
						Map11.put("matchtime", obj.getString("matchtime"));
						Map11.put("totalprize", obj.getString("totalprize"));
						Map11.put("perkill", obj.getString("perkill"));
						Map11.put("entryfee", obj.getString("entryfee"));
						Map11.put("matchmap", obj.getString("matchmap"));
						Map11.put("playerneed", obj.getString("playerneed"));
						Map11.put("prizelist", obj.getString("prizelist"));
						Map11.put("matchentry", obj.getString("matchentry"));
						Map11.put("matchid", obj.getString("matchid"));
						Map11.put("matchtype", obj.getString("matchtype"));
						Map11.put("position", obj.getString("position"));
						Map11.put("matchurl", obj.getString("matchurl"));
						Map11.put("registration", obj.getString("registration"));
						Map11.put("playerjoin", obj.getString("playerjoin"));
						Map11.put("roomid", obj.getString("roomid"));
						Map11.put("roompass", obj.getString("roompass"));
						ListMap5.add(Map11);
						MatchView.setAdapter(new MatchViewAdapter(ListMap5));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} catch (Exception ignored) {
		}
		// Show or hide views based on the number of matches.
		if (ListMap5.size() > 0) {
			FoundView.setVisibility(View.GONE);
			MatchView.setVisibility(View.VISIBLE);
		} else {
			FoundView.setVisibility(View.VISIBLE);
			MatchView.setVisibility(View.GONE);
		}
	}
	
	
	/**
	 * Scans Joining for an entry with the saved username and a matchid equal to _id, and sets
	 * Joined from the result. For example, with username u1 and entries (u1, 7) and (u2, 9), _id
	 * "7" gives true, and "9" gives false because that entry's user differs.
	 */
	public void _Match_Joining(final String _id) {
		Num1 = 0;
		Num2 = 0;
		int count = Joining.size();
		for (int _repeat28 = 0; _repeat28 < count; _repeat28++) {
			// toString on a missing key would throw, but every entry put into Joining has both
			// keys.
			if (Joining.get((int)Num1).get("username").toString().equals(Auth.getString("username", "")) && Joining.get((int)Num1).get("matchid").toString().equals(_id)) {
				Num2 = 1;
				Joined = true;
			}
			Num1++;
		}
		// Joined is reset only when nothing matched; a hit has already set it to true inside the
		// loop.
		if (Num2 != 0) {
		} else {
			Joined = false;
		}
	}
	
	/**
	 * Shows the room dialog with a clock icon, for a joined user whose match has neither room id
	 * nor password yet; tapping the close text dismisses it.
	 */
	public void _Room_False(final String _title) {
		final AlertDialog Dialog = new AlertDialog.Builder(this).create();
		View inflate = getLayoutInflater().inflate(R.layout.my_room, null);
		// A transparent window background lets the layout's rounded corners show instead of the
		// default dialog frame.
		Dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		Dialog.setView(inflate);
		
		LinearLayout bg3 = inflate.findViewById(R.id.Bg3);
		LinearLayout bg2 = inflate.findViewById(R.id.Bg2);
		ImageView img1 = inflate.findViewById(R.id.img1);
		TextView tv1 = inflate.findViewById(R.id.tv1);
		TextView tv2 = inflate.findViewById(R.id.tv2);
		TextView tv3 = inflate.findViewById(R.id.tv3);
		//set Image
		img1.setImageResource(R.drawable.icon_access_time_round);
		
		// bg3
		int[] colors3 = new int[]{Color.parseColor("#8BC34A"), Color.parseColor("#00BCD4")};
		android.graphics.drawable.GradientDrawable gd3 = new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.TL_BR, colors3);
		// Eight values are four corners times x and y, so every corner gets a 25 px radius.
		gd3.setCornerRadii(new float[]{25f, 25f, 25f, 25f, 25f, 25f, 25f, 25f});
		// A zero-width stroke draws no border.
		gd3.setStroke(0, Color.parseColor("#000000"));
		bg3.setElevation(0f);
		bg3.setBackground(gd3);
		
		// bg2 
		int[] colors2 = new int[]{Color.parseColor("#f8f9fa"), Color.parseColor("#f8f9fa")};
		android.graphics.drawable.GradientDrawable gd2 = new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM, colors2);
		gd2.setCornerRadii(new float[]{25f, 25f, 25f, 25f, 25f, 25f, 25f, 25f});
		gd2.setStroke(0, Color.parseColor("#000000"));
		bg2.setElevation(0f);
		bg2.setBackground(gd2);
		
		tv1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Dialog.dismiss();
			}

		});
		// Back or a tap outside also closes it.
		Dialog.setCancelable(true);
		Dialog.show();
	}
	
	
	/**
	 * Same dialog as _Room_False but with a cancel icon, shown when the user has not joined the
	 * match.
	 */
	public void _Not_Room(final String _title) {
		final AlertDialog Dialog = new AlertDialog.Builder(this).create();
		View inflate = getLayoutInflater().inflate(R.layout.my_room, null);
		Dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		Dialog.setView(inflate);
		
		LinearLayout bg3 = inflate.findViewById(R.id.Bg3);
		LinearLayout bg2 = inflate.findViewById(R.id.Bg2);
		ImageView img1 = inflate.findViewById(R.id.img1);
		TextView tv1 = inflate.findViewById(R.id.tv1);
		TextView tv2 = inflate.findViewById(R.id.tv2);
		TextView tv3 = inflate.findViewById(R.id.tv3);
		
		img1.setImageResource(R.drawable.icon_cancel_round);
		
		int[] colors3 = new int[]{Color.parseColor("#8BC34A"), Color.parseColor("#00BCD4")};
		android.graphics.drawable.GradientDrawable gd3 = new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.TL_BR, colors3);
		gd3.setCornerRadii(new float[]{25f, 25f, 25f, 25f, 25f, 25f, 25f, 25f});
		gd3.setStroke(0, Color.parseColor("#000000"));
		bg3.setElevation(0f);
		bg3.setBackground(gd3);
		
		int[] colors2 = new int[]{Color.parseColor("#f8f9fa"), Color.parseColor("#f8f9fa")};
		android.graphics.drawable.GradientDrawable gd2 = new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM, colors2);
		gd2.setCornerRadii(new float[]{25f, 25f, 25f, 25f, 25f, 25f, 25f, 25f});
		gd2.setStroke(0, Color.parseColor("#000000"));
		bg2.setElevation(0f);
		bg2.setBackground(gd2);
		
		tv1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Dialog.dismiss();
			}
			
		});
		Dialog.setCancelable(true);
		Dialog.show();
	}
	
	
	/**
	 * Shows the room title, id and password, with icons that copy the id or the password to the
	 * clipboard.
	 */
	public void _Room_Id(final String _title, final String _id, final String _password) {
		final AlertDialog Dialog = new AlertDialog.Builder(this).create();
		View inflate = getLayoutInflater().inflate(R.layout.room_id, null);
		Dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		Dialog.setView(inflate);
		
		LinearLayout bg3 = inflate.findViewById(R.id.Bg3);
		LinearLayout bg2 = inflate.findViewById(R.id.Bg2);
		ImageView img1 = inflate.findViewById(R.id.img1);
		ImageView img2 = inflate.findViewById(R.id.img2);
		TextView tv1 = inflate.findViewById(R.id.tv1);
		TextView tv2 = inflate.findViewById(R.id.tv2);
		TextView tv3 = inflate.findViewById(R.id.tv3);
		TextView tv4 = inflate.findViewById(R.id.tv4);
		
		tv1.setText("Close");
		tv2.setText(_title);
		tv3.setText(_id);
		tv4.setText(_password);
		
		// bg3
		int[] colors3 = new int[]{Color.parseColor("#8BC34A"), Color.parseColor("#00BCD4")};
		android.graphics.drawable.GradientDrawable gd3 = new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.TL_BR, colors3);
		gd3.setCornerRadii(new float[]{25f, 25f, 25f, 25f, 25f, 25f, 25f, 25f});
		gd3.setStroke(0, Color.parseColor("#000000"));
		bg3.setElevation(0f);
		bg3.setBackground(gd3);

		int[] colors2 = new int[]{Color.parseColor("#f8f9fa"), Color.parseColor("#f8f9fa")};
		android.graphics.drawable.GradientDrawable gd2 = new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM, colors2);
		gd2.setCornerRadii(new float[]{25f, 25f, 25f, 25f, 25f, 25f, 25f, 25f});
		gd2.setStroke(0, Color.parseColor("#000000"));
		bg2.setElevation(0f);
		bg2.setBackground(gd2);
		
		tv1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Dialog.dismiss();
			}
		});

		img1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", _id));
				SketchwareUtil.showMessage(getApplicationContext(), "Room Id Copied! ");
			}
		});

		img2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", _password));
				SketchwareUtil.showMessage(getApplicationContext(), "Password Copied! ");
			}
		});

		Dialog.setCancelable(true);
		Dialog.show();
	}
	
	@Deprecated
	public void showMessage(String _s) {
		// A short toast built on the application context.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int[] _location = new int[2];
		// The coordinates are relative to the window, not to the screen.
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int[] _location = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// Both ends are inclusive: min 3 and max 5 give nextInt(3), that is 0 to 2, which becomes
		// 3 to 5. A max below min makes the bound non-positive, and Random throws.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		// Returns the checked positions in ascending key order, as doubles.
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		// Converts dp to pixels with the screen density: 10 dp at density 2.0 gives 20.0 px.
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
	 * Binds each match row into a card. It keeps the list it is given, the same ListMap5 instance,
	 * so its item count follows that list.
	 */
	public class MatchViewAdapter extends RecyclerView.Adapter<MatchViewAdapter.ViewHolder> {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public MatchViewAdapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _viewType) {
			LayoutInflater _inflater = getLayoutInflater();
			// Inflated without a parent, so layout params are set by hand: full width and wrapped
			// height.
			View _v = _inflater.inflate(R.layout.match, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}
		
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			
			final CardView card = _view.findViewById(R.id.card);
			final LinearLayout Bg1 = _view.findViewById(R.id.Bg1);
			final LinearLayout linear7 = _view.findViewById(R.id.linear7);
			final LinearLayout Bg2 = _view.findViewById(R.id.Bg2);
			final LinearLayout linear1 = _view.findViewById(R.id.linear1);
			final LinearLayout linear2 = _view.findViewById(R.id.linear2);
			final LinearLayout Bg8 = _view.findViewById(R.id.Bg8);
			final LinearLayout Bg11 = _view.findViewById(R.id.Bg11);
			final LinearLayout TimerBG = _view.findViewById(R.id.TimerBG);
			final LinearLayout Bg69 = _view.findViewById(R.id.Bg69);
			final TextView MatchNumber = _view.findViewById(R.id.MatchNumber);
			final CardView cardview1 = _view.findViewById(R.id.cardview1);
			final LinearLayout linear6 = _view.findViewById(R.id.linear6);
			final ImageView Img1 = _view.findViewById(R.id.Img1);
			final TextView Title = _view.findViewById(R.id.Title);
			final TextView Time = _view.findViewById(R.id.Time);
			final CardView cardview3 = _view.findViewById(R.id.cardview3);
			final CardView cardview4 = _view.findViewById(R.id.cardview4);
			final CardView cardview5 = _view.findViewById(R.id.cardview5);
			final LinearLayout Bg5 = _view.findViewById(R.id.Bg5);
			final TextView Tv1 = _view.findViewById(R.id.Tv1);
			final TextView Prize = _view.findViewById(R.id.Prize);
			final LinearLayout Bg6 = _view.findViewById(R.id.Bg6);
			final TextView Tv3 = _view.findViewById(R.id.Tv3);
			final TextView Kill = _view.findViewById(R.id.Kill);
			final LinearLayout Bg7 = _view.findViewById(R.id.Bg7);
			final TextView Tv5 = _view.findViewById(R.id.Tv5);
			final TextView Fee = _view.findViewById(R.id.Fee);
			final LinearLayout linear3 = _view.findViewById(R.id.linear3);
			final LinearLayout linear4 = _view.findViewById(R.id.linear4);
			final LinearLayout linear5 = _view.findViewById(R.id.linear5);
			final TextView Type = _view.findViewById(R.id.Type);
			final TextView Map = _view.findViewById(R.id.Map);
			final TextView Version = _view.findViewById(R.id.Version);
			final LinearLayout Bg9 = _view.findViewById(R.id.Bg9);
			final LinearLayout Join = _view.findViewById(R.id.Join);
			final ProgressBar progress = _view.findViewById(R.id.progress);
			final LinearLayout Bg10 = _view.findViewById(R.id.Bg10);
			final LinearLayout Bg12 = _view.findViewById(R.id.Bg12);
			final LinearLayout Bg13 = _view.findViewById(R.id.Bg13);
			final TextView Spots = _view.findViewById(R.id.Spots);
			final TextView Joiner = _view.findViewById(R.id.Joiner);
			final TextView Tv7 = _view.findViewById(R.id.Tv7);
			final LinearLayout Room = _view.findViewById(R.id.Room);
			final LinearLayout Price = _view.findViewById(R.id.Price);
			final ImageView imageview1 = _view.findViewById(R.id.imageview1);
			final TextView textview1 = _view.findViewById(R.id.textview1);
			final ImageView imageview2 = _view.findViewById(R.id.imageview2);
			final TextView textview2 = _view.findViewById(R.id.textview2);
			final ImageView Img7 = _view.findViewById(R.id.Img7);
			final TextView sttext = _view.findViewById(R.id.sttext);
			final TextView day = _view.findViewById(R.id.day);

			// Must come before the registration and room branches below, which read the Joined
			// flag this call sets.
			_Match_Joining(_data.get(_position).get("id").toString());
			card.setCardBackgroundColor(Color.TRANSPARENT);
			Title.setText(_data.get(_position).get("matchtitle").toString());
			Time.setText(_data.get(_position).get("matchtime").toString());
			Fee.setText(_data.get(_position).get("entryfee").toString());
			Prize.setText(_data.get(_position).get("totalprize").toString().concat(" TK"));
			Type.setText(_data.get(_position).get("matchentry").toString());
			MatchNumber.setText("#".concat(_data.get(_position).get("id").toString()));
			Map.setText(_data.get(_position).get("matchmap").toString());
			Kill.setText(_data.get(_position).get("perkill").toString());
			Version.setText("MOBILE");
			// Shows joined over needed, for example "12/48".
			Joiner.setText(_data.get(_position).get("playerjoin").toString().concat("/".concat(_data.get(_position).get("playerneed").toString())));
			// Needed minus joined: need "48" and join "12" give "Only 36 Spots Are Left". Both
			// fields must parse as numbers here.
			Spots.setText("Only ".concat(String.valueOf((long)(Double.parseDouble(_data.get(_position).get("playerneed").toString())-Double.parseDouble(_data.get(_position).get("playerjoin").toString()))).concat(" Spots Are Left")));
			// Fractions are truncated, so "12.7" sets the progress to 12.
			progress.setMax((int)Double.parseDouble(_data.get(_position).get("playerneed").toString()));
			progress.setProgress((int)Double.parseDouble(_data.get(_position).get("playerjoin").toString()));

			// Timer
			final String inputDate = _data.get(_position).get("input").toString();

			// Clear previous callback if exists
			if (day.getTag() != null) {
				// A recycled view still carries the previous card's runnable in its tag; removing
				// it stops that countdown from writing over this card.
				countdownHandler.removeCallbacks((Runnable) day.getTag());
			}

			// A new formatter is made for each bind. The fixed zone makes the "input" time be read
			// as that zone's wall clock, whatever zone the device uses.
			final java.text.SimpleDateFormat dateFormat = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
			dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Dhaka"));

			// Each tick checks that it is still the runnable stored in the tag, recomputes the
			// time left, shows it and schedules the next tick one second later.
			Runnable timerRunnable = new Runnable() {
				@Override
				public void run() {
					try {
						// Check if this is still the active view
						if (day.getTag() != this) return;
						// The target is parsed again on every tick; a malformed string lands in
						// the catch below.
						Date futureDate = dateFormat.parse(inputDate);
						long millisUntilFinished = futureDate.getTime() - System.currentTimeMillis();

						if (millisUntilFinished > 0) {
							// For 90,061,000 ms: days = 1, hours = 25 % 24 = 1, minutes = 1501 %
							// 60 = 1, seconds = 90061 % 60 = 1, which gives "01d : 01h : 01m : 01s
							// ".
							long days = millisUntilFinished / (24 * 60 * 60 * 1000);
							long hours = millisUntilFinished / (60 * 60 * 1000) % 24;
							long minutes = millisUntilFinished / (60 * 1000) % 60;
							long seconds = millisUntilFinished / 1000 % 60;

							StringBuilder formattedTime = new StringBuilder();
							// Leading zero units are dropped but inner ones are kept: 65,000 ms
							// gives "01m : 05s ", and exactly one day gives "01d : 00h : 00m : 00s
							// ".
							if (days > 0) {
								formattedTime.append(String.format("%02dd : ", days));
							}
							if (hours > 0 || days > 0) {
								formattedTime.append(String.format("%02dh : ", hours));
							}
							if (minutes > 0 || hours > 0 || days > 0) {
								formattedTime.append(String.format("%02dm : ", minutes));
							}
							formattedTime.append(String.format("%02ds ", seconds));

							day.setText(formattedTime.toString());

							Img7.setVisibility(View.VISIBLE);
							sttext.setVisibility(View.VISIBLE);

							// Rescheduled only while time remains, so the chain ends on its own
							// once the target passes.
							countdownHandler.postDelayed(this, 1000);
						} else {
							// Once the target time is reached or past, the ticking stops and the
							// timer icon and label are hidden.
							day.setText("Room Created Join Now");
							Img7.setVisibility(View.GONE);
							sttext.setVisibility(View.GONE);
						}
					} catch (Exception e) {
						// A parse failure stops the ticking, with this text left showing.
						day.setText("Timer Error");
					}
				}
			};

			// Store the runnable in the TextView's tag so we can remove it later
			day.setTag(timerRunnable);
			// Start the timer
			countdownHandler.post(timerRunnable);
			_colorTransform(imageview2, "#667eea");
			
			_colorTransform(imageview1, "#667eea");
			// Only the exact string "ON" opens registration; any other value shows the closed
			// label.
			if (_data.get(_position).get("registration").toString().equals("ON")) {
				// A joined card gets a blue pill, an empty click handler and a disabled button.
				if (Joined) {
					int[] c1 = new int[]{Color.parseColor("#0ABDE3"), Color.parseColor("#006BA6")};
					android.graphics.drawable.GradientDrawable join1 = new android.graphics.drawable.GradientDrawable(
					android.graphics.drawable.GradientDrawable.Orientation.TL_BR,
					c1
					);
					join1.setCornerRadii(new float[]{360f, 360f, 360f, 360f, 360f, 360f, 360f, 360f});
					join1.setStroke(0, Color.parseColor("#000000"));
					Join.setElevation(0f);
					Join.setBackground(join1);
					Join.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							
						}
					});
					Tv7.setText("Joined");
					Join.setEnabled(false);
					} else {
					// Both negations reduce to joined < needed: 47 of 48 can be joined, while 48
					// of 48 or 50 of 48 count as full.
					if (!(Double.parseDouble(_data.get(_position).get("playerjoin").toString())>Double.parseDouble(_data.get(_position).get("playerneed").toString())) && !(Double.parseDouble(_data.get(_position).get("playerjoin").toString())==Double.parseDouble(_data.get(_position).get("playerneed").toString()))) {
						int[] c1 = new int[]{Color.parseColor("#8BC34A"), Color.parseColor("#00BCD4")};
						android.graphics.drawable.GradientDrawable join1 = new android.graphics.drawable.GradientDrawable(
						android.graphics.drawable.GradientDrawable.Orientation.TL_BR,
						c1
						);
						join1.setCornerRadii(new float[]{25f, 25f, 25f, 25f, 25f, 25f, 25f, 25f});
						join1.setStroke(0, Color.parseColor("#000000"));
						Join.setElevation(0f);
						Join.setBackground(join1);
						Tv7.setText("Join");
						Join.setEnabled(true);
						
						// Sends the match details to the join screen. "Id" carries matchid and
						// "Match Key" carries id.
						Join.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View _view) {
								SHUVO_NEW_ACTIVITY.setClass(getApplicationContext(), MehediJoinActivity.class);
								SHUVO_NEW_ACTIVITY.putExtra("Title", _data.get(_position).get("matchtitle").toString());
								SHUVO_NEW_ACTIVITY.putExtra("Time", _data.get(_position).get("matchtime").toString());
								SHUVO_NEW_ACTIVITY.putExtra("Map", _data.get(_position).get("matchmap").toString());
								SHUVO_NEW_ACTIVITY.putExtra("Prize", _data.get(_position).get("totalprize").toString());
								SHUVO_NEW_ACTIVITY.putExtra("Need", _data.get(_position).get("playerneed").toString());
								SHUVO_NEW_ACTIVITY.putExtra("Join", _data.get(_position).get("playerjoin").toString());
								SHUVO_NEW_ACTIVITY.putExtra("Entry", _data.get(_position).get("matchentry").toString());
								SHUVO_NEW_ACTIVITY.putExtra("Fee", _data.get(_position).get("entryfee").toString());
								SHUVO_NEW_ACTIVITY.putExtra("Id", _data.get(_position).get("matchid").toString());
								SHUVO_NEW_ACTIVITY.putExtra("Match Key", _data.get(_position).get("id").toString());
								SHUVO_NEW_ACTIVITY.putExtra("Type", _data.get(_position).get("matchtype").toString());
								startActivity(SHUVO_NEW_ACTIVITY);
								overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
							}
						});
						Room.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View _view) {
								SketchwareUtil.showMessage(getApplicationContext(), "Room Details Not Available");
							}
						});
						} else {
						// A full match gets a red pill and a disabled button.
						int[] c1 = new int[]{Color.parseColor("#FF6B6B"), Color.parseColor("#EE5A24")};
						android.graphics.drawable.GradientDrawable join1 = new android.graphics.drawable.GradientDrawable(
						android.graphics.drawable.GradientDrawable.Orientation.TL_BR,
						c1
						);
						join1.setCornerRadii(new float[]{360f, 360f, 360f, 360f, 360f, 360f, 360f, 360f});
						join1.setStroke(0, Color.parseColor("#000000"));
						Join.setElevation(0f);
						Join.setBackground(join1);
						Join.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View _view) {
								
							}
						});
						Tv7.setText("Match Full");
						Join.setEnabled(false);
					}
				}
				} else {
				// Registration closed: the button is disabled, with an empty click handler.
				Join.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						
					}
				});
				Tv7.setText("Registration Closed");
				Join.setEnabled(false);
			}
			// Chooses the room dialog: joined with both room fields "False" shows the waiting
			// dialog, joined with values shows the room id dialog, and not joined shows the
			// not-joined dialog.
			if (Joined) {
				if (_data.get(_position).get("roomid").toString().equals("False") && _data.get(_position).get("roompass").toString().equals("False")) {
					Room.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
							_Room_False(_data.get(_position).get("matchtitle").toString());
						}
					});
					} else {
					Room.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
							_Room_Id(_data.get(_position).get("matchtitle").toString(), _data.get(_position).get("roomid").toString(), _data.get(_position).get("roompass").toString());
						}
					});
				}
				} else {
				Room.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						_Not_Room(_data.get(_position).get("matchtitle").toString());
					}
				});
			}
			// Opens the prize bottom sheet with the match title and the prizelist text.
			Price.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					_PrizePool(_data.get(_position).get("matchtitle").toString(), _data.get(_position).get("prizelist").toString());
				}
			});
			card.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// Opens the details screen. "cheak" carries the button's current label, such
					// as "Join", "Joined", "Match Full" or "Registration Closed".
					SHUVO_NEW_ACTIVITY.setClass(getApplicationContext(), MehediDetailsActivity.class);
					SHUVO_NEW_ACTIVITY.putExtra("Title", _data.get(_position).get("matchtitle").toString());
					SHUVO_NEW_ACTIVITY.putExtra("Time", _data.get(_position).get("matchtime").toString());
					SHUVO_NEW_ACTIVITY.putExtra("Map", _data.get(_position).get("matchmap").toString());
					SHUVO_NEW_ACTIVITY.putExtra("Prize", _data.get(_position).get("totalprize").toString());
					SHUVO_NEW_ACTIVITY.putExtra("Need", _data.get(_position).get("playerneed").toString());
					SHUVO_NEW_ACTIVITY.putExtra("Join", _data.get(_position).get("playerjoin").toString());
					SHUVO_NEW_ACTIVITY.putExtra("Entry", _data.get(_position).get("matchentry").toString());
					SHUVO_NEW_ACTIVITY.putExtra("Fee", _data.get(_position).get("entryfee").toString());
					SHUVO_NEW_ACTIVITY.putExtra("Kill", _data.get(_position).get("perkill").toString());
					SHUVO_NEW_ACTIVITY.putExtra("Type", _data.get(_position).get("matchtype").toString());
					SHUVO_NEW_ACTIVITY.putExtra("Match Key", _data.get(_position).get("id").toString());
					SHUVO_NEW_ACTIVITY.putExtra("cheak", Tv7.getText().toString());
					startActivity(SHUVO_NEW_ACTIVITY);
					overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
				}
			});
			// Image
			if (_data.get(_position).get("matchtype").toString().equals("BR MATCH")) {
				// The match type picks which stored URL (url_1 to url_6) loads into the card
				// image. Types are compared exactly, and a type matching none of the six loads no
				// image.
				Glide.with(getApplicationContext()).load(Uri.parse(home_pic.getString("url_1", ""))).into(Img1);
			}
			if (_data.get(_position).get("matchtype").toString().equals("BR SURVIVAL")) {
				Glide.with(getApplicationContext()).load(Uri.parse(home_pic.getString("url_2", ""))).into(Img1);
			}
			if (_data.get(_position).get("matchtype").toString().equals("Clash Squad")) {
				Glide.with(getApplicationContext()).load(Uri.parse(home_pic.getString("url_3", ""))).into(Img1);
			}
			if (_data.get(_position).get("matchtype").toString().equals("CS 2V2")) {
				Glide.with(getApplicationContext()).load(Uri.parse(home_pic.getString("url_4", ""))).into(Img1);
			}
			if (_data.get(_position).get("matchtype").toString().equals("Lone Wolf")) {
				Glide.with(getApplicationContext()).load(Uri.parse(home_pic.getString("url_5", ""))).into(Img1);
			}
			if (_data.get(_position).get("matchtype").toString().equals("Free")) {
				Glide.with(getApplicationContext()).load(Uri.parse(home_pic.getString("url_6", ""))).into(Img1);
			}
		}
		
		@Override
		public int getItemCount() {
			// Counts the shared list, so clearing ListMap5 also empties what this adapter reports.
			return _data.size();
		}
		
		/**
		 * Holds only the item view; the child views are looked up again on every bind.
		 */
		public class ViewHolder extends RecyclerView.ViewHolder {
			public ViewHolder(View v) {
				super(v);
			}
		}
	}

	public void _vpn() {
	}
}
