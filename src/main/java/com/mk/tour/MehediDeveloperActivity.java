/*
 * Shows a static info screen: onCreate binds the layout views, wires two click handlers and then
 * styles the text and the system bars. The top image and the back key both close the screen with
 * the same slide-out animation. The underlined text view opens an external link through a view
 * intent. The deprecated helpers below stand alone, and nothing in this class calls them.
 */
package com.mk.tour;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.Random;

public class MehediDeveloperActivity extends AppCompatActivity {
	
	private Intent SHUVO_NEW_ACTIVITY = new Intent();
	/**
	 * Reused for every tap on the link text; setAction and setData overwrite the action and data
	 * on each click, so nothing from an earlier tap carries over.
	 */
	private Intent SHUVO_LINKS = new Intent();
	
	private LinearLayout BG;
	private LinearLayout TopBar;
	private LinearLayout Bg1;
	private LinearLayout Bg2;
	private LinearLayout Bg3;
	private ImageView Img1;
	private TextView Tv1;
	private TextView Tv2;
	private TextView Tv3;
	private TextView Tv4;
	private TextView Tv5;
	private TextView Tv7;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.mehedi_developer);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		
		BG = findViewById(R.id.BG);
		TopBar = findViewById(R.id.TopBar);
		Bg1 = findViewById(R.id.Bg1);
		Bg2 = findViewById(R.id.Bg2);
		Bg3 = findViewById(R.id.Bg3);
		Img1 = findViewById(R.id.Img1);
		Tv1 = findViewById(R.id.Tv1);
		Tv2 = findViewById(R.id.Tv2);
		Tv3 = findViewById(R.id.Tv3);
		Tv4 = findViewById(R.id.Tv4);
		Tv5 = findViewById(R.id.Tv5);
		Tv7 = findViewById(R.id.Tv7);
		
		Img1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// overridePendingTransition must come after finish so the slide animations replace
				// the default exit transition.
				finish();
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
			}
		});
		
		Tv7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// ACTION_VIEW with an https Uri lets the system choose a browser or a matching
				// app; if nothing can handle it, startActivity throws ActivityNotFoundException.
				SHUVO_LINKS.setAction(Intent.ACTION_VIEW);
				SHUVO_LINKS.setData(Uri.parse("https://t.me/example_dev"));
				startActivity(SHUVO_LINKS);
			}
		});
	}
	
	private void initializeLogic() {
		// Each call loads the same asset font again; if the asset file is missing, createFromAsset
		// throws and onCreate stops.
		Tv1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/xerox.ttf"), Typeface.NORMAL);
		Tv2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/xerox.ttf"), Typeface.NORMAL);
		Tv3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/xerox.ttf"), Typeface.NORMAL);
		Tv4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/xerox.ttf"), Typeface.NORMAL);
		Tv5.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/xerox.ttf"), Typeface.NORMAL);
		Tv7.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/xerox.ttf"), Typeface.NORMAL);
		Window SystemBar = getWindow();
		// Clearing the translucent flag and enabling system bar backgrounds lets setStatusBarColor
		// take effect; the fullscreen layout flag then draws content under the transparent bar
		// with dark icons.
		SystemBar.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		SystemBar.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		SystemBar.setStatusBarColor(Color.TRANSPARENT);
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		// The night-mode setting applies to the whole process, so it forces the light theme for
		// every activity, not only this one, and can recreate running activities.
		AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
		// OR-ing keeps the existing paint flags, such as antialiasing, and only adds the
		// underline.
		Tv7.setPaintFlags(Tv7.getPaintFlags() | android.graphics.Paint.UNDERLINE_TEXT_FLAG);
		Tv3.setTextSize(14);
		Tv4.setTextSize(14);
	}
	
	@Override
	public void onBackPressed() {
		finish();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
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
		// Bounds are inclusive: for min 1 and max 6, nextInt(6) yields 0 to 5, which the shift
		// turns into 1 to 6; a max below min gives a non-positive bound and nextInt throws.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// The array can keep entries with a false value for rows that were unchecked, which is why
		// valueAt is tested.
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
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
