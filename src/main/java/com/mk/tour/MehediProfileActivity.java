/*
 * Shows the signed-in user's profile and lets them change their password through a remote
 * endpoint. onStart posts a get request with the username and password held in the Auth
 * preferences, and its listener fills the name, email and phone views from the JSON reply. The
 * submit view checks the three password fields and then posts a change request; that request's
 * listener stores the new password locally on success. Both requests share the header and
 * parameter map fields, are skipped when vpn() finds a tunnel interface, and take their base URL
 * from the Url entry of the Api preferences.
 */
package com.mk.tour;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class MehediProfileActivity extends AppCompatActivity {
	
	private LinearLayout BGX;
	private LinearLayout Topbar;
	private ScrollView vscroll1;
	private ImageView Img1;
	private TextView Tv1;
	private LinearLayout BG;
	private CardView cardview1;
	private CardView cardview2;
	private CardView cardview3;
	private LinearLayout linear1;
	private CircleImageView circleimageview1;
	private TextView Name1;
	private TextView email;
	private LinearLayout linear2;
	private LinearLayout linear3;
	private LinearLayout linear4;
	private LinearLayout linear5;
	private LinearLayout linear6;
	private ImageView imageview1;
	private TextView textview1;
	private ImageView imageview2;
	private TextView name2;
	private ImageView imageview3;
	private TextView email2;
	private ImageView imageview4;
	private TextView phone;
	private LinearLayout linear9;
	private LinearLayout linear10;
	private LinearLayout linear11;
	private LinearLayout linear12;
	private LinearLayout linear13;
	private TextView textview5;
	private ImageView imageview6;
	private TextView textview3;
	private ImageView imageview7;
	private EditText E1;
	private ImageView imageview8;
	private EditText E2;
	private ImageView imageview9;
	private EditText E3;
	
	/**
	 * Request header map; it is replaced with a new instance before each request is built.
	 */
	private HashMap<String, Object> IM_PRANTO = new HashMap<>();
	/**
	 * Form parameters for the request being built; like the header map, it is replaced before each
	 * use and cleared once the request has started.
	 */
	private HashMap<String, Object> Map = new HashMap<>();
	/**
	 * Loads the profile in onStart. Its listener is assigned in initialize, which runs in onCreate
	 * before onStart, so the listener exists when the first request starts.
	 */
	private RequestNetwork SQL;
	private RequestNetwork.RequestListener _SQL_request_listener;
	private SharedPreferences Auth;
	private SharedPreferences Api;
	/**
	 * Holds the last parsed profile reply.
	 */
	private HashMap<String, Object> Map2 = new HashMap<>();
	/**
	 * Sends the password change with the tag Cng, which its listener checks.
	 */
	private RequestNetwork cng;
	private RequestNetwork.RequestListener _cng_request_listener;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.mehedi_profile);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		
		BGX = findViewById(R.id.BGX);
		Topbar = findViewById(R.id.Topbar);
		vscroll1 = findViewById(R.id.vscroll1);
		Img1 = findViewById(R.id.Img1);
		Tv1 = findViewById(R.id.Tv1);
		BG = findViewById(R.id.BG);
		cardview1 = findViewById(R.id.cardview1);
		cardview2 = findViewById(R.id.cardview2);
		cardview3 = findViewById(R.id.cardview3);
		linear1 = findViewById(R.id.linear1);
		circleimageview1 = findViewById(R.id.circleimageview1);
		Name1 = findViewById(R.id.Name1);
		email = findViewById(R.id.email);
		linear2 = findViewById(R.id.linear2);
		linear3 = findViewById(R.id.linear3);
		linear4 = findViewById(R.id.linear4);
		linear5 = findViewById(R.id.linear5);
		linear6 = findViewById(R.id.linear6);
		imageview1 = findViewById(R.id.imageview1);
		textview1 = findViewById(R.id.textview1);
		imageview2 = findViewById(R.id.imageview2);
		name2 = findViewById(R.id.name2);
		imageview3 = findViewById(R.id.imageview3);
		email2 = findViewById(R.id.email2);
		imageview4 = findViewById(R.id.imageview4);
		phone = findViewById(R.id.phone);
		linear9 = findViewById(R.id.linear9);
		linear10 = findViewById(R.id.linear10);
		linear11 = findViewById(R.id.linear11);
		linear12 = findViewById(R.id.linear12);
		linear13 = findViewById(R.id.linear13);
		textview5 = findViewById(R.id.textview5);
		imageview6 = findViewById(R.id.imageview6);
		textview3 = findViewById(R.id.textview3);
		imageview7 = findViewById(R.id.imageview7);
		E1 = findViewById(R.id.E1);
		imageview8 = findViewById(R.id.imageview8);
		E2 = findViewById(R.id.E2);
		imageview9 = findViewById(R.id.imageview9);
		E3 = findViewById(R.id.E3);
		SQL = new RequestNetwork(this);
		Auth = getSharedPreferences("Auth", Activity.MODE_PRIVATE);
		Api = getSharedPreferences("Api", Activity.MODE_PRIVATE);
		cng = new RequestNetwork(this);
		
		Img1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				finish();
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
			}
		});
		
		// Returning true consumes the long press, so holding the button never also fires the
		// submit click.
		textview5.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View _param1) {
				return true;
			}
		});
		
		textview5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The checks run in order and stop at the first failure, each with its own
				// message: empty fields, then new and confirm not matching, then a new password
				// that is too short, then a wrong old password.
				if ((E1.getText().toString().equals("") || (E2.getText().toString().equals("") || E3.getText().toString().equals("")))) {
					SketchwareUtil.showMessage(getApplicationContext(), "Please Fill All The Details");
				}
				else {
					if (E2.getText().toString().equals(E3.getText().toString())) {
						// The length must exceed 5, so at least six characters are needed: "abcde"
						// is rejected and "abcdef" passes.
						if (5 < E2.getText().toString().length()) {
							// The old password is compared on the device with the copy stored in
							// the Auth preferences.
							if (E1.getText().toString().equals(Auth.getString("password", ""))) {
								// When a tunnel interface is found, nothing is sent and no message
								// is shown.
								if (!vpn()) {
									IM_PRANTO = new HashMap<>();
									Map = new HashMap<>();
									Map.put("type", "password");
									Map.put("username", Auth.getString("username", ""));
									Map.put("oldpass", E1.getText().toString());
									Map.put("newpass", E3.getText().toString());
									// The client key header value is built at run time from a byte
									// array by the anonymous object's toString.
									IM_PRANTO.put("X_CLIENT_KEY", new Object() {
										int t;
										public String toString() {
											t = -1909537720;
											return new String(new byte[]{(byte)(1020275214 >>> 5), (byte)(1838464419 >>> 14), (byte)(352705250 >>> 18), (byte)(-744065826 >>> 22), (byte)(985680513 >>> 5), (byte)(1335684449 >>> 24), (byte)(-140484733 >>> 8), (byte)(314679491 >>> 22), (byte)(-1132104219 >>> 17), (byte)(-1909537720 >>> 4)});
										}
									}.toString());
									cng.setHeaders(IM_PRANTO);
									cng.setParams(Map, 0);
									// The target is the stored Url with cng.php appended; with no
									// stored Url, cng.php is used on its own.
									cng.startRequestNetwork("POST", Api.getString("Url", "").concat("cng.php"), "Cng", _cng_request_listener);
									Map.clear();
									IM_PRANTO.clear();
								}
							}
							else {
								SketchwareUtil.showMessage(getApplicationContext(), "Old Password Is Incorrect");
							}
						}
						else {
							SketchwareUtil.showMessage(getApplicationContext(), "Password Minimum 6 Digit");
						}
					}
					else {
						SketchwareUtil.showMessage(getApplicationContext(), "New Password And Confirm Password Do Not Match");
					}
				}
			}
		});
		
		_SQL_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				// A missing key makes get return null and toString throw, so an incomplete reply
				// ends in the catch and its message. For example, a reply with username but no
				// email sets both name views first.
				final String _response = _param2;
				try {
					// Gson parses the reply into a map with string keys; text that is not JSON
					// throws and lands in the catch.
					Map2 = new Gson().fromJson(_response, new TypeToken<HashMap<String, Object>>(){}.getType());
					Name1.setText(Map2.get("username").toString());
					name2.setText(Map2.get("username").toString());
					email.setText(Map2.get("email").toString());
					email2.setText(Map2.get("email").toString());
					phone.setText(Map2.get("number").toString());
				} catch (Exception e) {
					SketchwareUtil.showMessage(getApplicationContext(), "Error parsing data!");
				}
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				
			}
		};
		
		_cng_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				final String _tag = _param1;
				final String _response = _param2;
				// Only the Cng tag is expected here; any other tag shows a generic message.
				if (_tag.equals("Cng")) {
					// Each known failure text is shown as it is and unknown text is shown raw, so
					// only the exact success string changes stored state.
					if (_response.equals("Password Change Failed")) {
						SketchwareUtil.showMessage(getApplicationContext(), "Password Change Failed");
					}
					else {
						if (_response.equals("No User Found")) {
							SketchwareUtil.showMessage(getApplicationContext(), "No User Found");
						}
						else {
							if (_response.equals("Password Changed Failed")) {
								SketchwareUtil.showMessage(getApplicationContext(), "Password Changed Failed");
							}
							else {
								if (_response.equals("Password changed successfully")) {
									// commit writes synchronously, so the next onStart sends the
									// updated password. The value comes from the new-password
									// field, which matched the confirm field when the form was
									// submitted.
									Auth.edit().putString("password", E2.getText().toString()).commit();
									SketchwareUtil.showMessage(getApplicationContext(), "Password changed successfully");
								}
								else {
									SketchwareUtil.showMessage(getApplicationContext(), _response);
								}
							}
						}
					}
				}
				else {
					SketchwareUtil.showMessage(getApplicationContext(), "Something Is Wrong");
				}
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				
			}
		};
	}
	
	private void initializeLogic() {
		androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO);
		Window SystemBar = getWindow();
		SystemBar.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		SystemBar.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		SystemBar.setStatusBarColor(Color.TRANSPARENT);
		// From API 30 on, the insets controller sets dark status bar icons and
		// setDecorFitsSystemWindows(false) draws content edge to edge; older releases get the same
		// look from the deprecated layout and light-status flags.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			// Android 11+ (API 30+)
			SystemBar.setDecorFitsSystemWindows(false);
			WindowInsetsController controller = SystemBar.getInsetsController();
			if (controller != null) {
				controller.setSystemBarsAppearance(
						WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
						WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
				);
			}
		} else {
			// Android 10 and below
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
			);
		}
		// The braces that follow are plain nested blocks; each view is styled only if it was found
		// in the layout.
		if (Tv1 != null) {Tv1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/logout.ttf"), Typeface.NORMAL);
}{
			if (textview5 != null) {textview5.setElevation(8f);
// Dark fill, translucent white ripple, a 24 px corner radius and a zero-width stroke, so no border
// is drawn.
_RippleRound(textview5, "#1E293B", "#40FFFFFF", 24, 0, "#000000");
}
{
				if (vscroll1 != null) {_removeScrollBar(vscroll1);
}
			}
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// This runs each time the screen becomes visible, so coming back from another screen
		// reloads the profile.
		if (!vpn()) {
			IM_PRANTO = new HashMap<>();
			Map = new HashMap<>();
			Map.put("type", "get");
			Map.put("username", Auth.getString("username", ""));
			Map.put("password", Auth.getString("password", ""));
			// The same run-time client key header as in the password request.
			IM_PRANTO.put("X_CLIENT_KEY", new Object() {
				int t;
				public String toString() {
					t = -1909537720;
					return new String(new byte[]{(byte)(1020275214 >>> 5), (byte)(1838464419 >>> 14), (byte)(352705250 >>> 18), (byte)(-744065826 >>> 22), (byte)(985680513 >>> 5), (byte)(1335684449 >>> 24), (byte)(-140484733 >>> 8), (byte)(314679491 >>> 22), (byte)(-1132104219 >>> 17), (byte)(-1909537720 >>> 4)});
				}
			}.toString());
			SQL.setHeaders(IM_PRANTO);
			SQL.setParams(Map, 0);
			// The endpoint path is also built at run time and appended to the stored base Url.
			SQL.startRequestNetwork("POST", Api.getString("Url", "").concat(new Object() {
				int t;
				public String toString() {
					t = -152997556;
					return new String(new byte[]{(byte)(-1163032037 >>> 23), (byte)(-744763215 >>> 19), (byte)(992823669 >>> 19), (byte)(1277387493 >>> 1), (byte)(1134307021 >>> 19), (byte)(-1531225317 >>> 18), (byte)(1339408415 >>> 10), (byte)(-1335327069 >>> 16), (byte)(-152997556 >>> 17)});
				}
			}.toString()), "Get", _SQL_request_listener);
			Map.clear();
			IM_PRANTO.clear();
		}
	}
	
	@Override
	public void onBackPressed() {
		finish();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
	
	/**
	 * Gives the view a rounded solid background wrapped in a ripple. The stroke color has any
	 * leading hash removed and one added back, so "000000" and "#000000" both parse. The other two
	 * colors must already be valid for Color.parseColor, or it throws IllegalArgumentException.
	 */
	public void _RippleRound(final View _view, final String _focus, final String _pressed, final double _round, final double _stroke, final String _strokeclr) {
		android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable();
		GG.setColor(Color.parseColor(_focus));
		GG.setCornerRadius((float)_round);
		GG.setStroke((int)_stroke, Color.parseColor("#"+_strokeclr.replace("#", "")));
		// A single empty state set matches every state, so the ripple always uses the pressed
		// color; with a null mask, the ripple is clipped to the rounded content.
		android.content.res.ColorStateList clrs = new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{Color.parseColor(_pressed)});
		android.graphics.drawable.RippleDrawable RE = new android.graphics.drawable.RippleDrawable(clrs, GG, null);
		_view.setBackground(RE);
	}
	
	public void _vpn() {
	}
	
	/**
	 * Returns true when an interface name contains tun, ppp or pptp, for example tun0 or ppp0; any
	 * exception while listing the interfaces gives false.
	 */
	public boolean vpn() {
		try {
			// keeps the last name of an interface that was up
			String last = "";
			for(java.util.Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();){
				java.net.NetworkInterface intf = en.nextElement();
				// last changes only for interfaces that are up, so a down interface tests the most
				// recent up name again; the loop returns at the first match.
				if(intf.isUp()) last = intf.getName();
				// Logs the tracked name for every interface, with repeats for interfaces that are
				// down.
				Log.d("DEBUG","IFACE NAME: " + last );
				if (last.contains("tun") || last.contains("ppp") || last.contains("pptp")) {
					return true;}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}return false;
	}
	
	public void _removeScrollBar(final View _view) {
		_view.setVerticalScrollBarEnabled(false);
		_view.setHorizontalScrollBarEnabled(false);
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
		// The range min to max is inclusive. max - min + 1 must be positive or nextInt throws,
		// which also happens when the span overflows int.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		// getCheckedItemPositions returns null when the list has no choice mode, so callers must
		// set one first; false entries left by unchecked rows are filtered out.
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		// For an input of 16 at density 2.0, this returns 32.0 pixels.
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
