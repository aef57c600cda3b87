/*
 * Shows a notice screen whose message comes from the launching intent's "no" extra and whose
 * button opens the intent's "contact" link in another app. onCreate inflates the layout, binds the
 * views and wires the button, initializes Firebase, then styles the button and fills the message
 * text. Failures in opening the link are reported through _statusToast, a custom pill-shaped toast
 * with a slide-in animation. Pressing back closes the whole task instead of returning to an
 * earlier screen.
 */
package com.mk.tour;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.Random;

public class OffActivity extends AppCompatActivity {

	/**
	 * Reused on every click; its action and data are overwritten each time, so no state from an
	 * earlier click carries over.
	 */
	private Intent linkIntent = new Intent();

	private LinearLayout linear1;
	private LinearLayout linear2;
	private TextView textview2;
	private TextView textview3;
	private LinearLayout linear3;
	private ImageView imageview1;
	private TextView textview1;
	private Button button1;

	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The layout must be inflated before initialize, because findViewById returns null for
		// views that are not yet in the content view.
		setContentView(R.layout.off);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}

	private void initialize(Bundle _savedInstanceState) {
		linear1 = findViewById(R.id.linear1);
		linear2 = findViewById(R.id.linear2);
		textview2 = findViewById(R.id.textview2);
		textview3 = findViewById(R.id.textview3);
		linear3 = findViewById(R.id.linear3);
		imageview1 = findViewById(R.id.imageview1);
		textview1 = findViewById(R.id.textview1);
		button1 = findViewById(R.id.button1);
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				try {
					// Intent থেকে লিংক আনা
					String link = getIntent().getStringExtra("contact");
					
					// A missing extra and a whitespace-only one are handled the same way: both
					// show the "Error No link" toast.
					if (link != null && !link.trim().isEmpty()) {
						link = link.trim();
						
						// লিংক https:// দিয়ে শুরু কিনা চেক করা
						if (link.startsWith("https://") && link.length() > 8) {
							if (linkIntent == null) {
								linkIntent = new Intent();
							}
							linkIntent.setAction(Intent.ACTION_VIEW);
							linkIntent.setData(Uri.parse(link));
							// If no installed app handles ACTION_VIEW for this URI, this throws
							// ActivityNotFoundException, which the first catch handles.
							startActivity(linkIntent);
						} else {
							_statusToast("⚠️ Wrong Link ⚠️","error");
							
						}
					}
					
					else {
						_statusToast("Error No link ","error");
						
					}
					
				} catch (ActivityNotFoundException e) {
					// Shows a fixed error message when no app can open the link.
					_statusToast("\u0995\u09cb\u09a8\u09cb \u09ac\u09cd\u09b0\u09be\u0989\u099c\u09be\u09b0 \u09aa\u09be\u0993\u09af\u09bc\u09be \u09af\u09be\u09af\u09bc\u09a8\u09bf!","error");
					
				} catch (Exception e) {
					
					// Any other failure, such as a URI that no app accepts, falls back to the same
					// wrong-link toast.
					_statusToast("⚠️ Wrong Link ⚠️","error");
					
				}

			}
		});
	}

	private void initializeLogic() {
		GradientDrawable gd = new
		GradientDrawable();
		gd.setColors(new
		int[]{Color.parseColor("#84fab0"),Color.parseColor("#8fd3f4")});
		gd.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
		// Corner radius and elevation are raw pixel values, so they look smaller on denser
		// screens.
		gd.setCornerRadius(40);
		button1.setBackground(gd);
		button1.setElevation(8);
		
		// If the "no" extra is absent, textview2 keeps the text from the layout. An empty value
		// shows the built-in fallback message, and any other value is shown as given.
		if (getIntent().hasExtra("no")) {
			if (getIntent().getStringExtra("no").equals("")) {
				textview2.setText("\u09a6\u09c1\u0983\u0996\u09bf\u09a4, \u0995\u09bf\u099b\u09c1 \u0995\u09be\u09b0\u09bf\u0997\u09b0\u09bf \u09b8\u09ae\u09b8\u09cd\u09af\u09be\u09b0 \u0995\u09be\u09b0\u09a3\u09c7 \u0985\u09a5\u09ac\u09be \u09b8\u09be\u09b0\u09cd\u09ad\u09be\u09b0 \u0986\u09aa\u09a1\u09c7\u099f\u09c7\u09b0 \u099c\u09a8\u09cd\u09af \u0985\u09cd\u09af\u09be\u09aa\u09c7\u09b0 \u09b8\u09be\u09b0\u09cd\u09ad\u09bf\u09b8 \u09b8\u09be\u09ae\u09df\u09bf\u0995\u09ad\u09be\u09ac\u09c7 \u09ac\u09a8\u09cd\u09a7 \u09b0\u09be\u0996\u09be \u09b9\u09df\u09c7\u099b\u09c7\u0964 \u0986\u09ae\u09b0\u09be \u0996\u09c1\u09ac \u09b6\u09c0\u0998\u09cd\u09b0\u0987 \u0986\u09ac\u09be\u09b0 \u0986\u09ae\u09be\u09a6\u09c7\u09b0 \u0995\u09be\u09b0\u09cd\u09af\u0995\u09cd\u09b0\u09ae \u09b6\u09c1\u09b0\u09c1 \u0995\u09b0\u09ac\u09cb\u0964 \u09b8\u09be\u09ae\u09df\u09bf\u0995 \u0985\u09b8\u09c1\u09ac\u09bf\u09a7\u09be\u09b0 \u099c\u09a8\u09cd\u09af \u0986\u09ae\u09b0\u09be \u09a6\u09c1\u0983\u0996\u09bf\u09a4\u0964");
			}
			else {
				textview2.setText(getIntent().getStringExtra("no"));
			}
		}
	}

	@Override
	public void onBackPressed() {
		// finishAffinity finishes this activity and every activity below it with the same
		// affinity, so back leaves the app's task instead of popping one screen.
		finishAffinity();
	}

	
	/**
	 * Builds a toast view in code: green with a check mark when _type is exactly "success", red
	 * with a cross for any other value. A null _type throws inside the try and is swallowed, so no
	 * toast appears.
	 */
	public void _statusToast(final String _text, final String _type) {
		try {
			// বেসিক কনটেইনার এবং স্টাইলিং
			android.widget.LinearLayout materialContainer = new android.widget.LinearLayout(getApplicationContext());
			materialContainer.setOrientation(android.widget.LinearLayout.HORIZONTAL);
			materialContainer.setGravity(android.view.Gravity.CENTER_VERTICAL);
			// Padding is in pixels: 50 left, 25 top, 60 right, 25 bottom.
			materialContainer.setPadding(50, 25, 60, 25);

			android.graphics.drawable.GradientDrawable bgShape = new android.graphics.drawable.GradientDrawable();
			bgShape.setCornerRadius(100); // গোল বর্ডার
			
			String colorHex;
			String iconChar;

			if (_type.equals("success")) {
				colorHex = "#4CAF50"; // সবুজ
				iconChar = "✓"; 
			} else {
				colorHex = "#F44336"; // লাল
				iconChar = "✕"; 
			}
			
			bgShape.setColor(android.graphics.Color.parseColor(colorHex));
			materialContainer.setBackground(bgShape);

			// --- ডিজাইন এলিমেন্ট (আইকন ও টেক্সট) ---
			android.widget.TextView iconView = new android.widget.TextView(getApplicationContext());
			iconView.setText(iconChar);
			iconView.setTextColor(android.graphics.Color.WHITE);
			iconView.setTextSize(20f);
			iconView.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
			materialContainer.addView(iconView);

			android.widget.TextView messageView = new android.widget.TextView(getApplicationContext());
			messageView.setText(_text);
			messageView.setTextColor(android.graphics.Color.WHITE);
			messageView.setTextSize(15f);
			messageView.setPadding(25, 0, 0, 0);
			messageView.setTypeface(android.graphics.Typeface.create("sans-serif-medium", android.graphics.Typeface.NORMAL));
			materialContainer.addView(messageView);

			// অ্যানিমেশন লজিক
			android.widget.Toast customToast = new android.widget.Toast(getApplicationContext());
			customToast.setView(materialContainer);
			customToast.setDuration(android.widget.Toast.LENGTH_SHORT);
			// The toast sits centred horizontally, 250 pixels above the bottom edge.
			customToast.setGravity(android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL, 0, 250);

			// কন্টেইনার অ্যানিমেশন (লেফট টু রাইট)
			materialContainer.setAlpha(0f);
			materialContainer.setTranslationX(-300f); // বাম দিকে শুরু
			materialContainer.animate()
				.alpha(1f)
				.translationX(0f) // মাঝখানে আসবে
				.setDuration(600)
				.setInterpolator(new android.view.animation.DecelerateInterpolator())
				.start();

			// আইকন ট্রান্সফরমেশন অ্যানিমেশন
			iconView.setScaleX(0f);
			iconView.setScaleY(0f);
			iconView.animate()
				.scaleX(1f)
				.scaleY(1f)
				.setDuration(800)
				.setInterpolator(new android.view.animation.OvershootInterpolator())
				.start();

			customToast.show();

		} catch (Exception e) {
			// এরর ধরার জন্য যাতে অ্যাপ ক্র্যাশ না করে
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
		// The SparseBooleanArray can hold positions marked false, so only entries whose value is
		// true are added, as doubles.
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		// Converts dp to pixels with the screen density; for example, 16 dp at density 2.0 gives
		// 32.0.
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
