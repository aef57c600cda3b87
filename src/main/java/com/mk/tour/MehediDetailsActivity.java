/*
 * Shows one match's details screen and lets the signed-in player rename their own entry in that
 * match's participant list. onCreate binds the views and builds the network listeners, then
 * initializeLogic fills the match fields from the launching Intent's extras, styles the page and
 * keeps a loading view up until a short random delay passes. Each onStart posts the match id and
 * the stored credentials through JOIN, unless a tunnel-like interface is found, and always posts
 * to rules.php through rules. The JOIN listener turns an array or object response into
 * JoinersView, which backs JoinerViewAdapter, and shows a result dialog when Map1 holds an
 * "action" key. Each row's edit dialog sends its request through the same JOIN and listener, and
 * Map1 and IM_PRANTO act as shared request buffers that several callbacks rebuild.
 */
package com.mk.tour;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class MehediDetailsActivity extends AppCompatActivity {

	/**
	 * The one Timer for the screen. onDestroy cancels it, which also drops SHUVO_TIMER if it has
	 * not fired yet. A cancelled Timer cannot schedule again.
	 */
	private Timer _timer = new Timer();

	private LinearLayout BG;
	private LinearLayout TopBar;
	private SmoothNestedScrollView Scroll;
	private LinearLayout LoadingView;
	private ImageView Img1;
	private TextView Tv1;
	private LinearLayout JoiningView;
	private TextView Title;
	private LinearLayout Bg3;
	private LinearLayout Bg9;
	private LinearLayout Bg10;
	private TextView Tv7;
	private LinearLayout Bg11;
	private LinearLayout Bg12;
	private TextView Margin2;
	private TextView Tv9;
	private TextView Rules;
	private TextView Margin3;
	private LinearLayout bg;
	private LinearLayout Bg4;
	private LinearLayout Bg5;
	private LinearLayout Bg6;
	private TextView Tv1971;
	private TextView TypeX;
	private TextView Tv2;
	private TextView Version;
	private TextView Tv3;
	private TextView Map;
	private LinearLayout Bg7;
	private LinearLayout Bg8;
	private TextView Tv4;
	private TextView Entry;
	private TextView Tv5;
	private TextView FeeX;
	private TextView Tv6;
	private TextView Time;
	private LinearLayout Bg13;
	private LinearLayout Bg14;
	private TextView Tv12;
	private TextView Prize;
	private TextView Tv13;
	private TextView Kill;
	private TextView Tv14;
	private TextView Tv11;
	private RecyclerView JoinerView;
	private TextView Tv1952;
	private ProgressBar Load1;

	private RequestNetwork WiFi;
	private AlertDialog.Builder SHUVO_DIALOG;
	private RequestNetwork JOIN;
	/**
	 * Auth supplies the "username" and "password" read in onStart. It also supplies the local user
	 * that each row is compared against to decide ownership.
	 */
	private SharedPreferences Auth;
	/**
	 * Api holds the base "Url" that every request path is appended to. The JOIN listener also
	 * stores the latest name_change_fee here.
	 */
	private SharedPreferences Api;
	private RequestNetwork rules;
	
	private TimerTask SHUVO_TIMER;
	private RequestNetwork.RequestListener _WiFi_request_listener;
	private RequestNetwork.RequestListener _JOIN_request_listener;
	private RequestNetwork.RequestListener _rules_request_listener;

	private double JoiningValue = 0;
	/**
	 * Delay in milliseconds before the loading view gives way to the scroll content, drawn once in
	 * initializeLogic.
	 */
	private double Limit = 0;
	private String Type = "";
	private String Fee = "";
	/**
	 * Header map for JOIN. It is rebuilt before each request and emptied after the onStart
	 * request.
	 */
	private HashMap<String, Object> IM_PRANTO = new HashMap<>();
	/**
	 * Serves two uses. It is the parameter map for JOIN requests, and it is also the map the rules
	 * listener parses its response into. The JOIN listener reads "action", "new_name" and
	 * "old_name" from whatever map Map1 holds when a response arrives.
	 */
	private HashMap<String, Object> Map1 = new HashMap<>();
	/**
	 * Backing list shared with JoinerViewAdapter. The JOIN listener clears and refills this same
	 * instance, so the adapter's reference stays valid and a notify call is enough to refresh it.
	 */
	private ArrayList<HashMap<String, Object>> JoinersView = new ArrayList<>();
	private Intent SHUVO_NEW_ACTIVITY = new Intent();


	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.mehedi_details);
		// initialize must run before initializeLogic, because it binds every view field and
		// creates the listeners that later steps and onStart use.
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}

	/**
	 * Binds the layout views, creates the three RequestNetwork clients and the two preference
	 * stores, and defines the request listeners. No request is sent here.
	 */
	private void initialize(Bundle _savedInstanceState) {

		BG = findViewById(R.id.BG);
		TopBar = findViewById(R.id.TopBar);
		Scroll = findViewById(R.id.Scroll);
		LoadingView = findViewById(R.id.LoadingView);
		Img1 = findViewById(R.id.Img1);
		Tv1 = findViewById(R.id.Tv1);
		JoiningView = findViewById(R.id.JoiningView);
		Title = findViewById(R.id.Title);
		Bg3 = findViewById(R.id.Bg3);
		Bg9 = findViewById(R.id.Bg9);
		Bg10 = findViewById(R.id.Bg10);
		Tv7 = findViewById(R.id.Tv7);
		Bg11 = findViewById(R.id.Bg11);
		Bg12 = findViewById(R.id.Bg12);
		Margin2 = findViewById(R.id.Margin2);
		Tv9 = findViewById(R.id.Tv9);
		Rules = findViewById(R.id.Rules);
		Margin3 = findViewById(R.id.Margin3);
		bg = findViewById(R.id.bg);
		Bg4 = findViewById(R.id.Bg4);
		Bg5 = findViewById(R.id.Bg5);
		Bg6 = findViewById(R.id.Bg6);
		Tv1971 = findViewById(R.id.Tv1971);
		TypeX = findViewById(R.id.TypeX);
		Tv2 = findViewById(R.id.Tv2);
		Version = findViewById(R.id.Version);
		Tv3 = findViewById(R.id.Tv3);
		Map = findViewById(R.id.Map);
		Bg7 = findViewById(R.id.Bg7);
		Bg8 = findViewById(R.id.Bg8);
		Tv4 = findViewById(R.id.Tv4);
		Entry = findViewById(R.id.Entry);
		Tv5 = findViewById(R.id.Tv5);
		FeeX = findViewById(R.id.FeeX);
		Tv6 = findViewById(R.id.Tv6);
		Time = findViewById(R.id.Time);
		Bg13 = findViewById(R.id.Bg13);
		Bg14 = findViewById(R.id.Bg14);
		Tv12 = findViewById(R.id.Tv12);
		Prize = findViewById(R.id.Prize);
		Tv13 = findViewById(R.id.Tv13);
		Kill = findViewById(R.id.Kill);
		Tv14 = findViewById(R.id.Tv14);
		Tv11 = findViewById(R.id.Tv11);
		JoinerView = findViewById(R.id.JoinerView);
		Tv1952 = findViewById(R.id.Tv1952);
		Load1 = findViewById(R.id.Load1);
		WiFi = new RequestNetwork(this);
		SHUVO_DIALOG = new AlertDialog.Builder(this);
		JOIN = new RequestNetwork(this);
		Auth = getSharedPreferences("Auth", Activity.MODE_PRIVATE);
		Api = getSharedPreferences("Api", Activity.MODE_PRIVATE);
		rules = new RequestNetwork(this);

		Img1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
				// The back arrow closes the screen with the same slide transition as
				// onBackPressed.
				finish();
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

			}
		});

		// Both overrides only call super, so scrolling the participant list has no extra effect.
		JoinerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}
			
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
			}
		});

		_WiFi_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {

			}

			@Override
			public void onErrorResponse(String _param1, String _param2) {

			}
		};

		_JOIN_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				try {
					// A null or blank body is ignored completely. The list, the fee preference and
					// any pending dialog stay as they were.
					if (_param2 == null || _param2.trim().isEmpty()) {

					} else {
						final String jsonString = _param2.trim();

						if (JoinersView == null) {
							JoinersView = new ArrayList<>();
						}

						// The TypeToken keeps the generic type, so Gson builds a list of
						// string-keyed maps rather than raw objects.
						final Type listType = new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType();
						final Gson gson = new Gson();
						// These are the defaults for a body that starts with neither "[" nor "{".
						// In that case the status stays empty, so any dialog shows FAILED with the
						// message "Error", and "5" is stored as the fee.
						String responseStatus = "";
						String serverMessage = "Error";
						String serverFee = "5";

						// A bare JSON array replaces the list and is treated as a success, with no
						// status field needed.
						if (jsonString.startsWith("[")) {
							
							ArrayList<HashMap<String, Object>> rawList = gson.fromJson(jsonString, listType);
							JoinersView.clear();
							if (rawList != null) {
								JoinersView.addAll(rawList);
							}
							responseStatus = "success";

						} else if (jsonString.startsWith("{")) {
							
							// An object response supplies status, message and fee. Its rows
							// replace the list only when "data" is an array. Otherwise the
							// previous rows stay shown.
							JSONObject jsonResponse = new JSONObject(jsonString);
							responseStatus = jsonResponse.optString("status", "");
							serverMessage = jsonResponse.optString("message", "Error");
							serverFee = jsonResponse.optString("name_change_fee", "5");
							if (jsonResponse.has("data")) {
								JSONArray dataArray = jsonResponse.optJSONArray("data");
								if (dataArray != null) {
									ArrayList<HashMap<String, Object>> rawList = gson.fromJson(dataArray.toString(), listType);
									JoinersView.clear();
									if (rawList != null) {
										JoinersView.addAll(rawList);
									}
								}
							}
						}

						// The fee is written on every non-blank response. If the server omits the
						// field, the stored value falls back to "5".
						Api.edit().putString("name_change_fee", serverFee).apply();

						if (!JoinersView.isEmpty()) {
							// The adapter is created lazily on the first non-empty result. Later
							// results only notify it, since it already wraps JoinersView.
							if (JoinerView.getAdapter() == null) {
								JoinerView.setAdapter(new JoinerViewAdapter(JoinersView));
							} else {
								JoinerView.getAdapter().notifyDataSetChanged();
							}
							JoinerView.setVisibility(View.VISIBLE);
						} else if (jsonString.startsWith("[")) {
							JoinerView.setVisibility(View.GONE);
						}

						// The result dialog appears only when Map1 carries an "action" key. That
						// key is removed at the end of this branch, so one request yields at most
						// one dialog.
						if (Map1 != null && Map1.containsKey("action")) {

							final boolean isSuccess = "success".equalsIgnoreCase(responseStatus);
							final Activity act = MehediDetailsActivity.this;

							// Stops here if the activity is going away, because showing a dialog
							// on a finishing activity has no valid window.
							if (act.isFinishing() || act.isDestroyed()) return;

							// Applies a successful rename locally to the first row whose name
							// equals old_name, or to the only row when the list has exactly one.
							// For example, with rows "A" and "B", old "B" and new "C", row 1
							// becomes "C" and the adapter is notified.
							if (isSuccess && Map1.containsKey("new_name")) {
								final String newName = String.valueOf(Map1.get("new_name"));
								final String oldNameVal = Map1.containsKey("old_name") ? String.valueOf(Map1.get("old_name")) : "";
								for (int i = 0; i < JoinersView.size(); i++) {
									HashMap<String, Object> item = JoinersView.get(i);
									if (item != null && item.containsKey("name") && (String.valueOf(item.get("name")).equals(oldNameVal) || JoinersView.size() == 1)) {
										item.put("name", newName);
										if (JoinerView.getAdapter() != null) JoinerView.getAdapter().notifyDataSetChanged();
										break;
									}
								}
							}

							// Pixel sizes below are dp values times this density. At density 3,
							// for example, the 24dp side padding becomes 72px.
							final float dp = act.getResources().getDisplayMetrics().density;

							LinearLayout root = new LinearLayout(act);
							root.setOrientation(LinearLayout.VERTICAL);
							root.setGravity(Gravity.CENTER);
							root.setPadding((int)(24 * dp), (int)(36 * dp), (int)(24 * dp), (int)(24 * dp));
							GradientDrawable cardBg = new GradientDrawable();
							cardBg.setCornerRadius(32 * dp);
							cardBg.setColor(0xFFFFFFFF);
							root.setBackground(cardBg);

							LinearLayout iconWrapper = new LinearLayout(act);
							iconWrapper.setGravity(Gravity.CENTER);
							LinearLayout.LayoutParams iwParams = new LinearLayout.LayoutParams((int)(72 * dp), (int)(72 * dp));
							iwParams.bottomMargin = (int)(18 * dp);
							iconWrapper.setLayoutParams(iwParams);
							GradientDrawable iconBg = new GradientDrawable();
							iconBg.setShape(GradientDrawable.OVAL);
							// Success uses green tints and any other status uses red, applied to
							// the icon, title and button alike.
							int iconBgColor = isSuccess ? 0xFFE8F5E9 : 0xFFFEE2E2;
							iconBg.setColor(iconBgColor);
							iconWrapper.setBackground(iconBg);

							TextView iconView = new TextView(act);
							iconView.setText(isSuccess ? "✓" : "!");
							iconView.setTextSize(30f);
							iconView.setTypeface(null, android.graphics.Typeface.BOLD);
							int iconTextColor = isSuccess ? 0xFF059669 : 0xFFEF4444;
							iconView.setTextColor(iconTextColor);
							iconView.setGravity(Gravity.CENTER);
							iconWrapper.addView(iconView);

							TextView title = new TextView(act);
							title.setText(isSuccess ? "SUCCESSFUL" : "FAILED");
							title.setTextSize(19f);
							title.setTypeface(null, android.graphics.Typeface.BOLD);
							int titleColor = isSuccess ? 0xFF059669 : 0xFFEF4444;
							title.setTextColor(titleColor);
							title.setGravity(Gravity.CENTER);
							LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.WRAP_CONTENT,
									LinearLayout.LayoutParams.WRAP_CONTENT
							);
							titleParams.bottomMargin = (int)(8 * dp);
							title.setLayoutParams(titleParams);

							TextView msgView = new TextView(act);
							msgView.setText(serverMessage);
							msgView.setTextSize(14.5f);
							msgView.setTextColor(0xFF4B5563);
							msgView.setGravity(Gravity.CENTER);
							msgView.setLineSpacing(3f, 1.15f);
							LinearLayout.LayoutParams msgParams = new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.WRAP_CONTENT,
									LinearLayout.LayoutParams.WRAP_CONTENT
							);
							msgParams.bottomMargin = (int)(24 * dp);
							msgView.setLayoutParams(msgParams);

							Button btn = new Button(act);
							btn.setText(isSuccess ? "ঠিক আছে, ধন্যবাদ" : "ক্লোজ করুন");
							btn.setTextSize(15f);
							btn.setTypeface(null, android.graphics.Typeface.BOLD);
							btn.setTextColor(0xFFFFFFFF);
							btn.setAllCaps(false);
							GradientDrawable btnBg = new GradientDrawable();
							btnBg.setCornerRadius(24 * dp);
							btnBg.setColor(isSuccess ? 0xFF059669 : 0xFFEF4444);
							btn.setBackground(btnBg);
							btn.setLayoutParams(new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.MATCH_PARENT,
									(int)(48 * dp)
							));

							root.addView(iconWrapper);
							root.addView(title);
							root.addView(msgView);
							root.addView(btn);

							// The window background is made transparent so the rounded white
							// card's corners show instead of the default dialog frame.
							AlertDialog alertDialog = new AlertDialog.Builder(act).create();
							if (alertDialog.getWindow() != null) {
								alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
							}

							// The FrameLayout wrapper is there so the 28dp left and right margins
							// actually apply to the card inside the dialog.
							android.widget.FrameLayout wrapper = new android.widget.FrameLayout(act);
							int hPad = (int)(28 * dp);
							android.widget.FrameLayout.LayoutParams wrapParams = new android.widget.FrameLayout.LayoutParams(
									LinearLayout.LayoutParams.MATCH_PARENT,
									LinearLayout.LayoutParams.WRAP_CONTENT
							);
							wrapParams.leftMargin  = hPad;
							wrapParams.rightMargin = hPad;
							wrapper.addView(root, wrapParams);

							alertDialog.setView(wrapper);
							// The dialog cannot be cancelled, so only its button closes it.
							alertDialog.setCancelable(false);

							btn.setOnClickListener(v -> alertDialog.dismiss());
							alertDialog.show();

							// Grows the card from 88% to full size around its centre over 180ms.
							// setFillAfter keeps the final scale.
							ScaleAnimation sa = new ScaleAnimation(
									0.88f, 1f, 0.88f, 1f,
									Animation.RELATIVE_TO_SELF, 0.5f,
									Animation.RELATIVE_TO_SELF, 0.5f
							);
							sa.setDuration(180);
							sa.setFillAfter(true);
							root.startAnimation(sa);

							Map1.remove("action");
						}
					}
				} catch (Exception e) {
					// Any exception, such as malformed JSON or a Gson type mismatch, ends up here
					// and shows a toast. Changes already made to the list before the failure stay
					// in place.
					SketchwareUtil.showMessage(getApplicationContext(), "Error parsing data!");
				}
			}

			@Override
			public void onErrorResponse(String _param1, String _param2) {

			}
		};

		_rules_request_listener = new RequestNetwork.RequestListener() {
			// Chooses which rules text to show by matching the Intent's "Type" extra to keys r1
			// through r6. An unknown type leaves Rules unchanged, and every exception is swallowed
			// silently.
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				final String _response = _param2;
				
				try {
					// This replaces the shared Map1 with the parsed rules map. Any later read of
					// Map1 by the JOIN listener sees this map instead.
					Map1 = new Gson().fromJson(_response, new TypeToken<HashMap<String, Object>>(){}.getType());
					if (getIntent().getStringExtra("Type").equals("BR MATCH")) {
						if (Map1.containsKey("r1")) {
							Rules.setText(Map1.get("r1").toString());
						}
					}else
					if (getIntent().getStringExtra("Type").equals("BR SURVIVAL")) {
						if (Map1.containsKey("r2")) {
							Rules.setText(Map1.get("r2").toString());
						}
					}else
					if (getIntent().getStringExtra("Type").equals("Clash Squad")) {
						if (Map1.containsKey("r3")) {
							Rules.setText(Map1.get("r3").toString());
						}
					}else
					if (getIntent().getStringExtra("Type").equals("CS 2V2")) {
						if (Map1.containsKey("r4")) {
							Rules.setText(Map1.get("r4").toString());
						}
					}else
					if (getIntent().getStringExtra("Type").equals("Lone Wolf")) {
						if (Map1.containsKey("r5")) {
							Rules.setText(Map1.get("r5").toString());
						}
					}else
					if (getIntent().getStringExtra("Type").equals("Free")) {
						if (Map1.containsKey("r6")) {
							Rules.setText(Map1.get("r6").toString());
						}
					}
				} catch (Exception e) {
				}
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				
			}
		};
	}
	
	private void initializeLogic() {
		// The joined-only section starts hidden and is shown below only when the "cheak" extra
		// equals "Joined".
		bg.setVisibility(View.GONE);
		Window w = getWindow();
		// Draws content edge to edge under a transparent status bar with dark status icons.
		w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		w.setStatusBarColor(Color.TRANSPARENT);
		w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		// setDefaultNightMode applies to the whole app process, not just this screen.
		androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO);
		// Fills the match fields first, so the font and size changes below apply to text that is
		// already set.
		_Pranto_Match_Data();
		Margin2.setTextSize(8);
		Margin3.setTextSize(8);
		
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		int screenWidth = displayMetrics.widthPixels;
		TextView[] textViews = { Margin2, Margin3 };
		for (TextView textView : textViews) {
			StringBuilder builder = new StringBuilder();
			// Appends "- - - " until the measured width reaches the screen width. measure(0, 0) is
			// unconstrained, so it reports the text's natural width. The do-while adds at least
			// one chunk, and single-line mode then clips any overshoot rather than wrapping it.
			do {
				builder.append("- - - "); 
				textView.setText(builder.toString());
				textView.measure(0, 0);
			} while (textView.getMeasuredWidth() < screenWidth);
			textView.setSingleLine(true);
		}
		Limit = SketchwareUtil.getRandom(100, 500);
		// When online, the content appears after Limit milliseconds. When offline, no timer is
		// scheduled and the loading view stays up.
		if (SketchwareUtil.isConnected(getApplicationContext())) {
			LoadingView.setVisibility(View.VISIBLE);
			Scroll.setVisibility(View.GONE);
			SHUVO_TIMER = new TimerTask() {
				@Override
				public void run() {
					// TimerTask runs on the Timer's background thread, so the visibility changes
					// are posted to the UI thread.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							LoadingView.setVisibility(View.GONE);
							Scroll.setVisibility(View.VISIBLE);
						}
					});
				}
			};
			_timer.schedule(SHUVO_TIMER, (int)(Limit));
		}
		else {
			LoadingView.setVisibility(View.VISIBLE);
			Scroll.setVisibility(View.GONE);
		}
		// A missing "cheak" extra changes nothing. "Joined" reveals bg, and any other value hides
		// bg and shows the not_join dialog.
		if (getIntent().hasExtra("cheak")) {
			if (getIntent().getStringExtra("cheak").equals("Joined")) {
				bg.setVisibility(View.VISIBLE);
			}
			else {
				bg.setVisibility(View.GONE);
				final AlertDialog Dialog = new AlertDialog.Builder(this).create();
				LayoutInflater inflater = getLayoutInflater();
				View convertView = inflater.inflate(R.layout.not_join, null);
				LinearLayout b = convertView.findViewById(R.id.b);
				// This local bg shadows the field and refers to the dialog layout's own view.
				LinearLayout bg = convertView.findViewById(R.id.bg);
				LinearLayout c = convertView.findViewById(R.id.c);
				LinearLayout e = convertView.findViewById(R.id.e);
				Dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
				Dialog.setView(convertView);
				// Each anonymous GradientDrawable's getIns takes a corner radius, stroke width,
				// stroke colour and fill colour, then returns itself so it can be passed straight
				// to setBackground. Here b ends up fully transparent.
				b.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns(0, 0, 0x00000000, 0x00000000));
				bg.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns(40, 1, 0xFFffffff, 0xFFffffff));
				c.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns(40, 1, 0xFFFFEBEE, 0xFFFFEBEE));
				e.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns(40, 1, 0xFFF44336, 0xFFF44336));
				// Both e and c simply dismiss the dialog. Neither one starts any other action.
				e.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						Dialog.dismiss();
					}
				});
				c.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						Dialog.dismiss();
					}
				});
				Dialog.show();
			}
		}
		// Every call loads the font from assets again rather than reusing a single Typeface
		// instance.
		Tv1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/xerox.ttf"), Typeface.NORMAL);
		Title.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/xerox.ttf"), Typeface.NORMAL);
		TypeX.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/xerox.ttf"), Typeface.NORMAL);
		Version.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/xerox.ttf"), Typeface.NORMAL);
		Map.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/xerox.ttf"), Typeface.NORMAL);
		Entry.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/xerox.ttf"), Typeface.NORMAL);
		Time.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/xerox.ttf"), Typeface.NORMAL);
		FeeX.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/xerox.ttf"), Typeface.NORMAL);
		Prize.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/xerox.ttf"), Typeface.NORMAL);
		Kill.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/xerox.ttf"), Typeface.NORMAL);
		Tv7.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/xerox.ttf"), Typeface.NORMAL);
		Tv9.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/xerox.ttf"), Typeface.NORMAL);
		Tv11.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/xerox.ttf"), Typeface.NORMAL);
		Tv14.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/latobold.ttf"), Typeface.NORMAL);
		Tv1952.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), Typeface.NORMAL);
		TypeX.setTextSize(13);
		Version.setTextSize(13);
		Map.setTextSize(13);
		Entry.setTextSize(13);
		Time.setTextSize(13);
		FeeX.setTextSize(13);
		Prize.setTextSize(13);
		Kill.setTextSize(13);
		Bg4.setElevation(5);
		Bg5.setElevation(5);
		Bg6.setElevation(5);
		Bg7.setElevation(5);
		Bg8.setElevation(5);
		Bg10.setElevation(5);
		Bg13.setElevation(5);
		Bg14.setElevation(5);
		// The two-argument getIns sets only the corner radius and fill colour, giving each card a
		// white background with 12px corners.
		Bg4.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(12, 0xFFFFFFFF));
		Bg5.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(12, 0xFFFFFFFF));
		Bg6.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(12, 0xFFFFFFFF));
		Bg7.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(12, 0xFFFFFFFF));
		Bg8.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(12, 0xFFFFFFFF));
		Bg10.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(12, 0xFFFFFFFF));
		Bg13.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(12, 0xFFFFFFFF));
		Bg14.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(12, 0xFFFFFFFF));
		// Tints the indeterminate spinner. SRC_IN keeps the spinner's shape and replaces its
		// colour.
		_ProgressColors(Load1, "#48454E");
		// The layout manager is set here, and the adapter arrives later from the JOIN listener
		// once rows exist.
		JoinerView.setLayoutManager(new LinearLayoutManager(this));
	}
	
	
	@Override
	public void onBackPressed() {
		
		finish();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling stops a pending SHUVO_TIMER, so it cannot touch views after the activity is
		// destroyed.
		_timer.cancel();
	}
	
	@Override
	public void onStart() {
		// Runs each time the screen becomes visible, so returning from another screen fetches the
		// participants and the rules again.
		super.onStart();
		// When vpn() finds a tunnel-like interface, the participant request is skipped, but the
		// rules request below still goes out.
		if(!vpn()) {
			IM_PRANTO = new HashMap<>();
			Map1 = new HashMap<>();
			// The parameters are the match id from the "Match Key" extra and the stored
			// credentials, with empty strings when none are saved.
			Map1.put("matchid", getIntent().getStringExtra("Match Key"));
			Map1.put("username", Auth.getString("username", ""));
			Map1.put("password", Auth.getString("password", ""));
			// The header value is produced at runtime by an anonymous object's toString.
			IM_PRANTO.put("X_APP_TAG", new Object() { int t; @Override public String toString() { t = -1909537720; byte[] buf = {(byte)(1020275214 >>> 5), (byte)(1838464419 >>> 14), (byte)(352705250 >>> 18), (byte)(-744065826 >>> 22), (byte)(985680513 >>> 5), (byte)(1335684449 >>> 24), (byte)(-140484733 >>> 8), (byte)(314679491 >>> 22), (byte)(-1132104219 >>> 17), (byte)(-1909537720 >>> 4)}; return new String(buf);} }.toString());
			JOIN.setHeaders(IM_PRANTO);
			JOIN.setParams(Map1, 0);
			// Posts to the stored base Url followed by a path built at runtime, tagged "Get", with
			// the response going to _JOIN_request_listener.
			JOIN.startRequestNetwork("POST", Api.getString("Url", "").concat(new Object() { int t; @Override public String toString() { t = -1359716928; byte[] buf = {(byte)(2063713209 >>> 10), (byte)(34106546 >>> 8), (byte)(1471875363 >>> 11), (byte)(1836200906 >>> 3), (byte)(1127169734 >>> 19), (byte)(959129731 >>> 23), (byte)(926750724 >>> 20), (byte)(535781468 >>> 1), (byte)(275273155 >>> 2), (byte)(13754708 >>> 17), (byte)(45915194 >>> 6)}; return new String(buf);} }.toString()), "Get", _JOIN_request_listener);
			// Both maps are emptied straight after the call. This leaves Map1 without an "action"
			// key, so this fetch normally shows no result dialog.
			Map1.clear();
			IM_PRANTO.clear();
		}
		// Uses an empty tag, and its response replaces Map1 through the rules listener.
		rules.startRequestNetwork("POST", Api.getString("Url", "").concat("rules.php"), "", _rules_request_listener);
	}
	
	public void _ProgressColors(final ProgressBar _prog, final String _color) {
		// Color.parseColor throws IllegalArgumentException on a malformed colour string.
		_prog.getIndeterminateDrawable().setColorFilter(Color.parseColor(_color), PorterDuff.Mode.SRC_IN);
	}
	
	
	/**
	 * The Intent must carry Title, Time, Map, Fee, Prize, Kill and Join. Fee and Join must parse
	 * as numbers, and a missing Fee, Prize, Kill or Join extra throws here.
	 */
	public void _Pranto_Match_Data() {
		Title.setText(getIntent().getStringExtra("Title"));
		Time.setText(getIntent().getStringExtra("Time"));
		Map.setText(getIntent().getStringExtra("Map"));
		// Any value equal to zero, such as "0" or "0.0", is labelled Free. Every other number is
		// labelled Paid.
		if (Double.parseDouble(getIntent().getStringExtra("Fee")) == 0) {
			Entry.setText("Free");
		}
		else {
			Entry.setText("Paid");
		}
		FeeX.setText(getIntent().getStringExtra("Fee").concat(""));
		Prize.setText(getIntent().getStringExtra("Prize").concat(""));
		Kill.setText(getIntent().getStringExtra("Kill").concat(""));
		// A Join count of zero shows a toast and also replaces the participants heading text.
		if (Double.parseDouble(getIntent().getStringExtra("Join")) == 0) {
			SketchwareUtil.showMessage(getApplicationContext(), "No Participants Registered");
			Tv11.setText("No Participants Registered");
		}
	}
	
	
	public boolean vpn() {
		// Returns true as soon as a checked name contains "tun", "ppp" or "pptp". Any exception
		// while listing interfaces makes the method return false.
		try {
			// The last name of an interface that was up is checked for every interface
			Iterator<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator(); String name = ""; while (interfaces.hasNext()) { NetworkInterface intf = interfaces.next(); if (intf.isUp()) name = intf.getName(); Log.d("DEBUG", "IFACE NAME: " + name); if (name.contains("tun") || name.contains("ppp") || name.contains("pptp")) return true; }
		} catch (Exception ex) { ex.printStackTrace(); }; return false;
	}
	
	
	public void _vpn() {
	}
	
	
	/**
	 * A type of "success" gives a green check, and any other type gives a red cross. The toast
	 * sits 250px above the bottom edge. Failures while building or showing it are swallowed.
	 */
	public void _statusToast(final String _text, final String _type) {
		try {
			LinearLayout dynamicLayout = new LinearLayout(getApplicationContext());
			dynamicLayout.setOrientation(android.widget.LinearLayout.HORIZONTAL);
			dynamicLayout.setGravity(Gravity.CENTER_VERTICAL);
			dynamicLayout.setPadding(50, 25, 60, 25);
			GradientDrawable design = new GradientDrawable();
			design.setCornerRadius(100f);
			design.setColor(Color.parseColor(_type.equals("success") ? "#4CAF50" : "#F44336"));
			dynamicLayout.setBackground(design);
			TextView iconText = new TextView(getApplicationContext());
			iconText.setText(_type.equals("success") ? "✓" : "✕");
			iconText.setTextColor(0xFFFFFFFF);
			iconText.setTextSize(20);
			iconText.setTypeface(Typeface.DEFAULT_BOLD);
			dynamicLayout.addView(iconText);

			TextView msgText = new TextView(getApplicationContext());
			msgText.setText(_text);
			msgText.setTextColor(0xFFFFFFFF);
			msgText.setTextSize(15);
			msgText.setPadding(25, 0, 0, 0);
			msgText.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
			dynamicLayout.addView(msgText);

			Toast customToast = new Toast(getApplicationContext());
			customToast.setView(dynamicLayout);
			customToast.setDuration(Toast.LENGTH_SHORT);
			customToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 250);

			// The pill fades in while sliding 300px from the left over 600ms. The icon separately
			// grows from zero size with an overshoot over 800ms.
			dynamicLayout.setAlpha(0f);
			dynamicLayout.setTranslationX(-300f);
			dynamicLayout.animate()
			.alpha(1f)
			.translationX(0f)
			.setDuration(600)
			.setInterpolator(new android.view.animation.DecelerateInterpolator())
			.start();

			iconText.setScaleX(0f);
			iconText.setScaleY(0f);
			iconText.animate()
			.scaleX(1f)
			.scaleY(1f)
			.setDuration(800)
			.setInterpolator(new android.view.animation.OvershootInterpolator())
			.start();
			customToast.show();
		} catch (Exception e) {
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
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts dp to pixels, so an input of 16 at density 2 returns 32.0.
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
	
	/**
	 * Renders the participant rows from the list it is given, which is JoinersView. It reads that
	 * list live, so edits made in place appear after a notify.
	 */
	public class JoinerViewAdapter extends RecyclerView.Adapter<JoinerViewAdapter.ViewHolder> {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public JoinerViewAdapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _viewType) {
			LayoutInflater _inflater = getLayoutInflater();
			// The row is inflated without a parent, so RecyclerView layout params are set
			// explicitly to give it full width and wrapped height.
			View _v = _inflater.inflate(R.layout.joiner, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}
		
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {

			final View _v = _holder.itemView;

			LinearLayout Bg = _v.findViewById(R.id.Bg);
			TextView Position = _v.findViewById(R.id.Position);
			TextView Name = _v.findViewById(R.id.Name);
			LinearLayout edit = _v.findViewById(R.id.edit_button);
			ImageView im = _v.findViewById(R.id.imageview2);
			
			// Skips binding when the position is outside the list or the row map is null, leaving
			// the recycled view as it was.
			if (_data == null || _position < 0 || _position >= _data.size()) {
				return;
			}
			
			HashMap<String, Object> _dataItem = _data.get(_position);
			if (_dataItem == null) {
				return;
			}

			// === Card Design ===
			float density = getResources().getDisplayMetrics().density;
			android.graphics.drawable.GradientDrawable card = new android.graphics.drawable.GradientDrawable();
			card.setColor(0xFFFFFFFF);
			card.setCornerRadius(16 * density);
			card.setStroke((int)(1.2f * density), 0xFFE2E8F0);
			Bg.setBackground(card);
			Bg.setElevation(3 * density);

			// Card height wraps its content
			android.view.ViewGroup.LayoutParams cardParams = Bg.getLayoutParams();
			if (cardParams != null) {
				cardParams.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
				Bg.setLayoutParams(cardParams);
			}

			// Consistent left/right padding
			int pad = (int)(14 * density);
			int padV = (int)(10 * density);
			Bg.setPadding(pad, padV, pad, padV);

			// === Edit Button Style ===
			android.graphics.drawable.GradientDrawable editBg = new android.graphics.drawable.GradientDrawable();
			editBg.setColor(0xFFEFF6FF);
			editBg.setCornerRadius(20 * density);
			editBg.setStroke((int)(1.2f * density), 0xFFBFDBFE);
			edit.setBackground(editBg);
			int epadH = (int)(12 * density);
			int epadV = (int)(6 * density);
			edit.setPadding(epadH, epadV, epadH, epadV);

			// === Typography ===
			try {
				// Falls back to the default bold font if the asset cannot be loaded.
				Typeface bold = Typeface.createFromAsset(getAssets(), "fonts/xerox.ttf");
				Position.setTypeface(bold, Typeface.BOLD);
				Name.setTypeface(bold, Typeface.BOLD);
			} catch (Exception e) {
				Position.setTypeface(Typeface.DEFAULT_BOLD);
				Name.setTypeface(Typeface.DEFAULT_BOLD);
			}

			// Position
			Position.setText(String.valueOf(_position + 1));
			// The badge shows a 1-based rank, so the row at index 0 displays "1".
			Position.setTextColor(0xFF2563EB);
			Position.setGravity(Gravity.CENTER);
			Position.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);

			// Name
			final String K_NAME = new String(new byte[]{110, 97, 109, 101});
			final String K_USER = new String(new byte[]{117, 115, 101, 114, 110, 97, 109, 101});
			final String K_KEY = new String(new byte[]{105, 115, 95, 111, 119, 110, 101, 114});
			final String K_MATCH = new String(new byte[]{121, 101, 115});
			
			// The name comes from the K_NAME key, then "player_name", and is empty if neither key
			// is present.
			Object nObj = _dataItem.get(K_NAME);
			if (nObj == null) nObj = _dataItem.get("player_name");
			String currentName = nObj != null ? nObj.toString() : "";
			Name.setText(currentName);
			Name.setTextColor(0xFF0F172A);
			Name.setGravity(Gravity.CENTER_VERTICAL);
			Name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
			
			// Name takes the remaining width of the row
			try {
				ViewGroup.LayoutParams lp = Name.getLayoutParams();
				// The width and weight are changed only when Name sits in a LinearLayout. Any
				// other parent leaves its params untouched.
				if (lp instanceof LinearLayout.LayoutParams) {
					((LinearLayout.LayoutParams) lp).width = 0;
					((LinearLayout.LayoutParams) lp).weight = 1f;
					Name.setLayoutParams(lp);
				}
			} catch (Exception ignored) {}

			// === Ownership check (case-insensitive) ===
			final String loc = Auth.getString(K_USER, "").trim();
			// Both values are trimmed, and each is empty when its key is missing.
			final String uu = _dataItem.get(K_USER) != null ? _dataItem.get(K_USER).toString().trim() : "";
			final String um = _dataItem.get(K_KEY) != null ? _dataItem.get(K_KEY).toString().trim() : "";
			
			// A row belongs to the user when its K_KEY value equals K_MATCH ignoring case, or when
			// the local and row usernames are both non-empty and equal ignoring case, such as
			// "abc" and "ABC". Two empty usernames never count as a match.
			boolean isOwner = K_MATCH.equalsIgnoreCase(um)
					|| (!loc.isEmpty() && !uu.isEmpty() && loc.equalsIgnoreCase(uu));
			
			// The visibility is set on every bind because holders are recycled. Without this, a
			// reused row would keep the previous row's edit button.
			if (isOwner) {
				edit.setVisibility(View.VISIBLE);
			} else {
				edit.setVisibility(View.GONE);
			}

			// === Edit name dialog ===
			edit.setOnClickListener(new View.OnClickListener() {
				// A new listener is attached on each bind. It captures that bind's _position and
				// density and builds the rename dialog from code.
				@Override public void onClick(View v) {
					final Activity act = MehediDetailsActivity.this;
					// Opens nothing if the activity is finishing or destroyed.
					if (act.isFinishing() || act.isDestroyed()) return;
					
					// === ROOT CARD ===
					LinearLayout root = new LinearLayout(act);
					root.setOrientation(LinearLayout.VERTICAL);
					root.setGravity(Gravity.CENTER);
					root.setPadding((int)(24*density), (int)(24*density), (int)(24*density), (int)(20*density));
					GradientDrawable rBg = new GradientDrawable();
					rBg.setCornerRadius(28 * density);
					rBg.setColor(0xFFFFFFFF);
					rBg.setStroke((int)(1 * density), 0xFFF1F5F9);
					root.setBackground(rBg);
					root.setElevation(14f);

					// === ICON BADGE ===
					LinearLayout iconBox = new LinearLayout(act);
					iconBox.setGravity(Gravity.CENTER);
					LinearLayout.LayoutParams iParams = new LinearLayout.LayoutParams((int)(64*density), (int)(64*density));
					iParams.bottomMargin = (int)(14*density);
					iconBox.setLayoutParams(iParams);
					GradientDrawable iBg = new GradientDrawable();
					iBg.setShape(GradientDrawable.OVAL);
					iBg.setColor(0xFFEFF6FF);
					iBg.setStroke((int)(1.5f*density), 0xFFDBEAFE);
					iconBox.setBackground(iBg);
					TextView iconCoin = new TextView(act);
					iconCoin.setText("✎"); iconCoin.setTextSize(26f); iconCoin.setTextColor(0xFF2563EB);
					iconCoin.setGravity(Gravity.CENTER);
					iconBox.addView(iconCoin);

					// === TITLE & SUBTITLE ===
					TextView title = new TextView(act);
					title.setText("নাম পরিবর্তন করুন");
					title.setTextSize(20f); title.setTypeface(null, Typeface.BOLD); title.setTextColor(0xFF0F172A);
					title.setGravity(Gravity.CENTER);
					LinearLayout.LayoutParams tP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					tP.bottomMargin = (int)(4*density); title.setLayoutParams(tP);

					TextView sub = new TextView(act);
					sub.setText("টুর্নামেন্টের জন্য আপনার নতুন গেমের নাম লিখুন");
					sub.setTextSize(13f); sub.setTextColor(0xFF64748B); sub.setGravity(Gravity.CENTER);
					LinearLayout.LayoutParams sP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					sP.bottomMargin = (int)(16*density); sub.setLayoutParams(sP);

					// === FEE BANNER ===
					String feeVal = Api.getString(new String(new byte[]{110, 97, 109, 101, 95, 99, 104, 97, 110, 103, 101, 95, 102, 101, 101}), "5");
					if (feeVal.trim().isEmpty()) feeVal = "5";
					LinearLayout feeBox = new LinearLayout(act);
					feeBox.setOrientation(LinearLayout.HORIZONTAL);
					feeBox.setGravity(Gravity.CENTER);
					LinearLayout.LayoutParams fBP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					fBP.bottomMargin = (int)(18*density); feeBox.setLayoutParams(fBP);
					GradientDrawable fBg = new GradientDrawable();
					fBg.setCornerRadius(14*density); fBg.setColor(0xFFFFF1F2);
					fBg.setStroke((int)(1*density), 0xFFFECDD3); feeBox.setBackground(fBg);
					feeBox.setPadding((int)(12*density), (int)(10*density), (int)(12*density), (int)(10*density));
					TextView feeTxt = new TextView(act);
					feeTxt.setText("⚡ চার্জ কাটা হবে: " + feeVal + "");
					feeTxt.setTextSize(15f); feeTxt.setTypeface(null, Typeface.BOLD); feeTxt.setTextColor(0xFFE11D48);
					feeTxt.setGravity(Gravity.CENTER);
					feeBox.addView(feeTxt);

					// === INPUT FIELD ===
					final EditText input = new EditText(act);
					// The old name is whatever the row displays when the button is tapped. It
					// pre-fills the input and is compared against the new name later.
					final String oldName = Name.getText().toString();
					
					input.setText(oldName); input.setTextIsSelectable(true);
					input.setTextSize(15f); input.setTextColor(0xFF0F172A);
					input.setHint("নতুন নাম লিখুন..."); input.setHintTextColor(0xFF94A3B8);
					input.setSingleLine(true);
					input.setPadding((int)(16*density), (int)(12*density), (int)(16*density), (int)(12*density));
					GradientDrawable iBG = new GradientDrawable();
					iBG.setCornerRadius(14*density); iBG.setColor(0xFFF8FAFC);
					iBG.setStroke((int)(1.2f*density), 0xFFCBD5E1); input.setBackground(iBG);
					LinearLayout.LayoutParams iLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)(50*density));
					iLP.bottomMargin = (int)(20*density); input.setLayoutParams(iLP);

					// === BUTTONS ROW ===
					LinearLayout rBtnBox = new LinearLayout(act);
					rBtnBox.setOrientation(LinearLayout.HORIZONTAL); rBtnBox.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
					
					Button cancelBtn = new Button(act);
					cancelBtn.setText("বাতিল"); cancelBtn.setTextSize(15f); cancelBtn.setTypeface(null, Typeface.BOLD);
					cancelBtn.setTextColor(0xFF64748B); cancelBtn.setAllCaps(false);
					GradientDrawable cDrawable = new GradientDrawable();
					cDrawable.setCornerRadius(14*density); cDrawable.setColor(0xFFF1F5F9); cancelBtn.setBackground(cDrawable);
					// With weights 1 and 1.4, Cancel takes about 42% of the row's width and Save
					// about 58%, less the 8dp gap.
					LinearLayout.LayoutParams cLP = new LinearLayout.LayoutParams(0, (int)(48*density), 1f);
					cLP.rightMargin = (int)(8*density); cancelBtn.setLayoutParams(cLP);

					Button saveBtn = new Button(act);
					saveBtn.setText("সেভ করুন"); saveBtn.setTextSize(15f); saveBtn.setTypeface(null, Typeface.BOLD);
					saveBtn.setTextColor(0xFFFFFFFF); saveBtn.setAllCaps(false);
					saveBtn.setElevation(2f * density);
					GradientDrawable sDrawable = new GradientDrawable();
					sDrawable.setCornerRadius(14*density); sDrawable.setColor(0xFF2563EB); saveBtn.setBackground(sDrawable);
					LinearLayout.LayoutParams sLP = new LinearLayout.LayoutParams(0, (int)(48*density), 1.4f);
					saveBtn.setLayoutParams(sLP);

					rBtnBox.addView(cancelBtn); rBtnBox.addView(saveBtn);

					root.addView(iconBox); root.addView(title); root.addView(sub);
					root.addView(feeBox); root.addView(input); root.addView(rBtnBox);

					final AlertDialog Dialog = new AlertDialog.Builder(act).create();
					if (Dialog.getWindow() != null) {
						Dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
						Dialog.getWindow().setGravity(Gravity.CENTER);
					}
					FrameLayout container = new FrameLayout(act);
					FrameLayout.LayoutParams cP = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					// Adds a 24dp margin on each side, so the card never touches the screen edges.
					cP.leftMargin = cP.rightMargin = (int)(24*density);
					container.addView(root, cP);
					// Unlike the result dialog, this one can be dismissed with back or by tapping
					// outside.
					Dialog.setView(container); Dialog.setCancelable(true); Dialog.show();

					// Animate pop-in
					ScaleAnimation pop = new ScaleAnimation(0.85f, 1f, 0.85f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
					// The card scales from 85% to full size over 220ms.
					pop.setDuration(220); pop.setFillAfter(true); root.startAnimation(pop);

					// The icon pulses between 92% and 108% size, reversing each time and repeating
					// for as long as the dialog is shown.
					ScaleAnimation iconPulse = new ScaleAnimation(0.92f, 1.08f, 0.92f, 1.08f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
					iconPulse.setDuration(800); iconPulse.setRepeatMode(Animation.REVERSE); iconPulse.setRepeatCount(Animation.INFINITE);
					iconBox.startAnimation(iconPulse);

					cancelBtn.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View cv){ Dialog.dismiss(); } });

					// === Save handler ===
					saveBtn.setOnClickListener(new View.OnClickListener() {
						@Override public void onClick(View v) {
							// The input is trimmed first. An empty result marks the field with an
							// error and sends nothing.
							String newName = input.getText() != null ? input.getText().toString().trim() : "";
							if (newName.isEmpty()) { input.setError(new String(new byte[]{82, 101, 113, 117, 105, 114, 101, 100})); return; }
							if (newName.startsWith(" ") || newName.endsWith(" ")) { _statusToast("নামের শুরুতে বা শেষে স্পেস দেওয়া যাবে না", "error"); return; }
							// A name equal to the displayed old name is rejected with an error
							// toast.
							if (newName.equals(oldName)) { _statusToast("আপনি আগের নামই দিয়েছেন", "error"); return; }

							// Rejects a name already used by any other row, ignoring case, and
							// skips the row being edited. So with rows "abc" and "Def", renaming
							// row 0 to "def" is refused, while "ABC" is accepted.
							int total = _data.size();
							for (int i = 0; i < total; i++) {
								if (i == _position) continue;
								HashMap<String, Object> other = _data.get(i);
								if (other != null && other.get(K_NAME) != null) {
									if (newName.equalsIgnoreCase(other.get(K_NAME).toString())) {
										_statusToast("একনাম ২বার ব্যবহার করা যাবে না", "error"); return;
									}
								}
							}

							// Builds fresh parameter and header maps with keys produced at runtime
							// and sends them through JOIN. The response therefore goes to
							// _JOIN_request_listener, which refreshes the list from its body.
							IM_PRANTO = new HashMap<>();
							Map1 = new HashMap<>();
							Map1.put(new String(new byte[]{109, 97, 116, 99, 104, 105, 100}), getIntent().getStringExtra(new String(new byte[]{77, 97, 116, 99, 104, 32, 75, 101, 121})));
							Map1.put(new String(new byte[]{117, 115, 101, 114, 110, 97, 109, 101}), Auth.getString(new String(new byte[]{117, 115, 101, 114, 110, 97, 109, 101}), ""));
							Map1.put(new String(new byte[]{112, 97, 115, 115, 119, 111, 114, 100}), Auth.getString(new String(new byte[]{112, 97, 115, 115, 119, 111, 114, 100}), ""));
							Map1.put(new String(new byte[]{97, 99, 116, 105, 111, 110}), new String(new byte[]{114, 101, 110, 97, 109, 101}));
							Map1.put(new String(new byte[]{111, 108, 100, 95, 110, 97, 109, 101}), oldName);
							Map1.put(new String(new byte[]{110, 101, 119, 95, 110, 97, 109, 101}), newName);
							IM_PRANTO.put(new String(new byte[]{88, 95, 67, 76, 73, 69, 78, 84, 95, 75, 69, 89}), new Object() { int t; @Override public String toString() { t = -1909537720; byte[] buf = {(byte)(1020275214 >>> 5), (byte)(1838464419 >>> 14), (byte)(352705250 >>> 18), (byte)(-744065826 >>> 22), (byte)(985680513 >>> 5), (byte)(1335684449 >>> 24), (byte)(-140484733 >>> 8), (byte)(314679491 >>> 22), (byte)(-1132104219 >>> 17), (byte)(-1909537720 >>> 4)}; return new String(buf);} }.toString());
							Map1.put(new String(new byte[]{97, 99, 116, 105, 111, 110}), new String(new byte[]{114, 101, 110, 97, 109, 101}));
							JOIN.setHeaders(IM_PRANTO);
							JOIN.setParams(Map1, 0);
							JOIN.startRequestNetwork("POST", Api.getString(new String(new byte[]{85, 114, 108}), "").concat(new Object() { int t; @Override public String toString() { t = -1359716928; byte[] buf = {(byte)(2063713209 >>> 10), (byte)(34106546 >>> 8), (byte)(1471875363 >>> 11), (byte)(1836200906 >>> 3), (byte)(1127169734 >>> 19), (byte)(959129731 >>> 23), (byte)(926750724 >>> 20), (byte)(535781468 >>> 1), (byte)(275273155 >>> 2), (byte)(13754708 >>> 17), (byte)(45915194 >>> 6)}; return new String(buf);} }.toString()), new String(new byte[]{82, 101, 110, 97, 109, 101}), _JOIN_request_listener);
							// The dialog closes as soon as the request starts, without waiting for
							// the server's response.
							Dialog.dismiss();
						}
					});
				}
			});
		}
		
		@Override
		public int getItemCount() {
			// Reads the size of the live list, so rows added or cleared by the JOIN listener are
			// counted once the adapter is notified.
			return _data.size();
		}
		
		/**
		 * The holder caches no child views, so onBindViewHolder looks each one up by id on every
		 * bind.
		 */
		public class ViewHolder extends RecyclerView.ViewHolder {
			public ViewHolder(View v) {
				super(v);
			}
		}
	}
}
