/*
 * Routes the user from the home screen to the rest of the app and, on every start, asks the
 * server's settings endpoint whether the app is switched off. The six match cards store their
 * match type in the MATCH_TYPE preferences and open the match list with the card's label as the
 * "name" extra. Five other buttons open their screens with a slide transition. Every launch goes
 * through the shared SHUVO_NEW_ACTIVITY intent, which _open replaces, so extras must be added
 * after _open and before startActivity.
 */
package com.mk.tour;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/** The hub: the match types and the screens that nothing else opens. */
public class MehediHomeActivity extends AppCompatActivity {

	/**
	 * Index i pairs with Match[i], with R.id.Match1 at index 0, so this array needs at least
	 * Match.length entries; tapping Match4 stores "CS 2V2".
	 */
	private static final String[] MATCH_TYPES = {"BR MATCH", "BR SURVIVAL", "Clash Squad", "CS 2V2", "Lone Wolf", "Free"};

	/**
	 * _open replaces this before each launch, so extras from an earlier launch never carry over.
	 */
	private Intent SHUVO_NEW_ACTIVITY = new Intent();
	private HashMap<String, Object> gett = new HashMap<>();

	private TextView Tv1;
	private LinearLayout Profile;
	private LinearLayout[] Match = new LinearLayout[6];
	private LinearLayout AddMoney;
	private LinearLayout Withdraw;
	private LinearLayout Rules;
	private LinearLayout Developer;

	private SharedPreferences Api;
	private SharedPreferences MATCH_TYPE;
	private SharedPreferences home_pic;
	private RequestNetwork get;
	private RequestNetwork.RequestListener _get_request_listener;

	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.mehedi_home);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}

	private void initialize(Bundle _savedInstanceState) {
		Tv1 = findViewById(R.id.Tv1);
		Profile = findViewById(R.id.Profile);
		Match[0] = findViewById(R.id.Match1);
		Match[1] = findViewById(R.id.Match2);
		Match[2] = findViewById(R.id.Match3);
		Match[3] = findViewById(R.id.Match4);
		Match[4] = findViewById(R.id.Match5);
		Match[5] = findViewById(R.id.Match6);
		AddMoney = findViewById(R.id.AddMoney);
		Withdraw = findViewById(R.id.Withdraw);
		Rules = findViewById(R.id.Rules);
		Developer = findViewById(R.id.Developer);
		Api = getSharedPreferences("Api", Activity.MODE_PRIVATE);
		MATCH_TYPE = getSharedPreferences("MATCH_TYPE", Activity.MODE_PRIVATE);
		home_pic = getSharedPreferences("home_pic", Activity.MODE_PRIVATE);
		get = new RequestNetwork(this);

		for (int i = 0; i < Match.length; i++) {
			final String type = MATCH_TYPES[i];
			// The card's first child must be a TextView, or the cast fails during setup. Its text
			// is read at click time, so a name applied later from home_pic is the one passed on.
			final TextView label = (TextView) Match[i].getChildAt(0);
			Match[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// commit writes synchronously, so the type is stored before the match list
					// starts.
					MATCH_TYPE.edit().putString("Type", type).commit();
					_open(MehediFreefireActivity.class);
					SHUVO_NEW_ACTIVITY.putExtra("name", label.getText().toString());
					startActivity(SHUVO_NEW_ACTIVITY);
				}
			});
		}
		Profile.setOnClickListener(_opener(MehediProfileActivity.class));
		AddMoney.setOnClickListener(_opener(MehediPaymentActivity.class));
		Withdraw.setOnClickListener(_opener(MehediWithdrawActivity.class));
		Rules.setOnClickListener(_opener(MehediRulesActivity.class));
		Developer.setOnClickListener(_opener(MehediDeveloperActivity.class));

		_get_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				try {
					// On a parse failure the answer is ignored and gett keeps its old value. An
					// empty body parses to null, which the check below handles.
					gett = new Gson().fromJson(_param2, new TypeToken<HashMap<String, Object>>(){}.getType());
				} catch (Exception e) {
					return;
				}
				// Only an "app" value equal to "off", ignoring case, closes the app; a missing key
				// or any other value keeps home open.
				if (gett != null && gett.containsKey("app") && gett.get("app").toString().equalsIgnoreCase("off")) {
					_open(OffActivity.class);
					// The notice extra is always present, empty when the server sends none, while
					// contact is added only when the server sends it.
					SHUVO_NEW_ACTIVITY.putExtra("no", gett.containsKey("notice") ? gett.get("notice").toString() : "");
					if (gett.containsKey("contact")) {
						SHUVO_NEW_ACTIVITY.putExtra("contact", gett.get("contact").toString());
					}
					startActivity(SHUVO_NEW_ACTIVITY);
					finish();
				}
			}

			@Override
			public void onErrorResponse(String _param1, String _param2) {
			}
		};
	}

	private void initializeLogic() {
		AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
		Tv1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), Typeface.NORMAL);
		for (int i = 0; i < Match.length; i++) {
			// Preference keys are 1-based, so name_1 labels Match[0]; an empty or missing name
			// keeps the layout's label.
			String name = home_pic.getString("name_" + (i + 1), "");
			if (!name.isEmpty()) {
				((TextView) Match[i].getChildAt(0)).setText(name);
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// This runs on every start, not only on creation, so returning to home checks the switch
		// again. The URL is the stored base plus setting.php; an empty base leaves just
		// setting.php.
		get.startRequestNetwork("POST", Api.getString("Url", "").concat("setting.php"), "", _get_request_listener);
	}

	private void _open(Class<?> _screen) {
		SHUVO_NEW_ACTIVITY = new Intent();
		SHUVO_NEW_ACTIVITY.setClass(getApplicationContext(), _screen);
	}

	private View.OnClickListener _opener(final Class<?> _screen) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_open(_screen);
				startActivity(SHUVO_NEW_ACTIVITY);
				overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			}
		};
	}
}
