/*
 * Runs a splash screen that animates in, shows staged loading text and a progress bar, then routes
 * the user once a network probe answers. onCreate binds the views and builds the listeners before
 * initializeLogic schedules its tasks. onStart sends a GET probe through RequestNetwork. On
 * success the listener writes to the "Api" preferences and, a second later, opens the home screen
 * if the "Auth" preference LOGIN equals "YES", or the registration screen otherwise. On failure it
 * shows a custom exit-or-retry dialog. Every delayed step shares the single _timer, which
 * onDestroy cancels, and each step posts its view work back to the main thread with runOnUiThread.
 */
package com.mk.tour;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MehediSplashActivity extends AppCompatActivity {
	
	/**
	 * Backs every TimerTask in this activity, including the repeating progress task. Cancelling it
	 * in onDestroy drops all pending tasks at once. A cancelled Timer rejects new schedules with
	 * IllegalStateException, which is why the probe listener checks isDestroyed before scheduling.
	 */
	private Timer _timer = new Timer();
	
	/**
	 * Counter for the progress task. It is a double but only ever holds whole numbers, so the
	 * exact comparison with 100 in that task is reliable.
	 */
	private double progressValue = 0;
	private String encryptedMessage = "";
	private String Data = "";
	
	/**
	 * A single Intent is reused for navigation, and its target class is set just before each
	 * startActivity call.
	 */
	private Intent NEW_ACTIVITY = new Intent();
	private ObjectAnimator object = new ObjectAnimator();
	
	private LinearLayout BG;
	private LinearLayout linear5;
	private CardView x;
	private TextView Tv1;
	private TextView Version;
	private TextView s;
	private LinearLayout linear6;
	private TextView Tv_1;
	private ProgressBar progress;
	private LinearLayout linear1;
	private ImageView ICON;
	private LinearLayout Dot1;
	private LinearLayout Dot2;
	private LinearLayout Dot3;
	
	/**
	 * Used only for the reachability probe started in onStart, with _WiFi_request_listener
	 * receiving the outcome.
	 */
	private RequestNetwork WiFi;
	private RequestNetwork.RequestListener _WiFi_request_listener;
	private OnCompleteListener<InstanceIdResult> FCM_onCompleteListener;
	private SharedPreferences Api;
	private SharedPreferences Auth;
	/**
	 * Holds whichever TimerTask was created most recently. Each reassignment happens after the
	 * previous task has been handed to _timer, so earlier tasks still run; cancelling stays with
	 * _timer.
	 */
	private TimerTask Time;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The layout must be inflated before initialize runs, since every findViewById there
		// depends on it.
		setContentView(R.layout.mehedi_splash);
		initialize(_savedInstanceState);
				// Firebase must be initialised before initializeLogic, because _subscribeToTopic calls
				// FirebaseMessaging.getInstance().
				FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	/**
	 * Binds views, opens the two preference files and builds the probe and messaging listeners.
	 * The listeners are only stored here; onStart triggers the probe listener.
	 */
	private void initialize(Bundle _savedInstanceState) {
		BG = findViewById(R.id.BG);
		linear5 = findViewById(R.id.linear5);
		x = findViewById(R.id.x);
		Tv1 = findViewById(R.id.Tv1);
		Version = findViewById(R.id.Version);
		s = findViewById(R.id.s);
		linear6 = findViewById(R.id.linear6);
		Tv_1 = findViewById(R.id.Tv_1);
		progress = findViewById(R.id.progress);
		linear1 = findViewById(R.id.linear1);
		ICON = findViewById(R.id.ICON);
		Dot1 = findViewById(R.id.Dot1);
		Dot2 = findViewById(R.id.Dot2);
		Dot3 = findViewById(R.id.Dot3);
		WiFi = new RequestNetwork(this);
		Api = getSharedPreferences("Api", Activity.MODE_PRIVATE);
		Auth = getSharedPreferences("Auth", Activity.MODE_PRIVATE);
		
		// Any completed response counts as success: the method, tag, body and headers passed in
		// are not inspected.
		_WiFi_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				// Stores under "Url" a string rebuilt at runtime from a byte table. commit writes
				// synchronously, so the value is on disk before the navigation task can start the
				// next screen.
				Api.edit().putString("Url", new Object() {
					int value;
					
					@Override
					public String toString() {
						value = 192512;
						byte[] _b = {(byte)(212992 >>> 11), (byte)(928 >>> 3), (byte)(464 >>> 2), (byte)(1792 >>> 4), (byte)(7536640 >>> 16), (byte)(464 >>> 3), (byte)(49283072 >>> 20), (byte)(12320768 >>> 18), (byte)(27904 >>> 8), (byte)(13696 >>> 7), (byte)(368 >>> 3), (byte)(436 >>> 2), (byte)(6848 >>> 6), (byte)(13369344 >>> 17), (byte)(408 >>> 2), (byte)(464 >>> 2), (byte)(113664 >>> 10), (byte)(468 >>> 2), (byte)(59768832 >>> 19), (byte)(6029312 >>> 17), (byte)(15204352 >>> 17), (byte)(227328 >>> 11), (byte)(114688 >>> 10), (byte)(94 >>> 1), (byte)(332 >>> 2), (byte)(202 >>> 1), (byte)(228 >>> 1), (byte)(30208 >>> 8), (byte)(3360 >>> 5), (byte)(792 >>> 3), (byte)(105906176 >>> 20), (byte)(12320768 >>> 18), (byte)(43520 >>> 9), (byte)(920 >>> 3), (byte)(51712 >>> 9), (byte)(29884416 >>> 18), (byte)(108 >>> 1), (byte)(7471104 >>> 17), (byte)(31457280 >>> 18), (byte)(192512 >>> 12)};
						return new String(_b);
					}
				}.toString())
				.commit();
				// Both branches set "Notice" to "YES" and finish this activity 1000 ms after the
				// probe succeeds. onStart repeats the probe each time the activity becomes
				// visible, and each success schedules another navigation; only the first one
				// runs, since the activity is finishing by then. None is scheduled once the
				// activity is destroyed, as onDestroy cancels its timer.
				if (isDestroyed()) return;
				// Navigation task, run on the main thread. It picks the destination from the login
				// flag at the moment it fires, not when the probe answered.
				Time = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// When several probe successes have each scheduled this task, this
								// check lets only the first one start an activity.
								if (isFinishing()) return;
								// A missing LOGIN key reads as "", which fails the comparison and
								// leads to registration.
								if (Auth.getString("LOGIN", "").equals("YES")) {
									Api.edit().putString("Notice", "YES").commit();
									NEW_ACTIVITY.setClass(getApplicationContext(), MehediHomeActivity.class);
									startActivity(NEW_ACTIVITY);
									// Called right after startActivity so that the slide
									// animations replace the default transition.
									overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
									finish();
								}
								else {
									Api.edit().putString("Notice", "YES").commit();
									NEW_ACTIVITY.setClass(getApplicationContext(), MehediRegistrationActivity.class);
									startActivity(NEW_ACTIVITY);
									overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
									finish();
								}
							}
						});
					}
				};
				_timer.schedule(Time, 1000);
			}
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				// Uses a main-thread Handler rather than _timer, so onDestroy's cancel does not
				// stop this 50 ms post. The isFinishing check inside covers the case where the
				// activity is already closing.
				new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
					@Override
					public void run() {
						if (isFinishing()) return;
						// Sizes below are in dp scaled by density; for example, at density 2.0 the
						// 24 dp padding becomes 48 px.
						float density = getResources().getDisplayMetrics().density;
						LinearLayout root = new LinearLayout(MehediSplashActivity.this);
						root.setOrientation(LinearLayout.VERTICAL);
						root.setGravity(Gravity.CENTER_HORIZONTAL);
						int pad = (int) (24 * density);
						root.setPadding(pad, pad, pad, pad);
						GradientDrawable cardBg = new GradientDrawable();
						cardBg.setColor(0xFFFFFFFF);
						cardBg.setCornerRadius(22 * density);
						root.setBackground(cardBg);
						TextView iconView = new TextView(MehediSplashActivity.this);
						iconView.setText("!");
						iconView.setTextSize(32);
						iconView.setTypeface(Typeface.DEFAULT_BOLD);
						iconView.setTextColor(0xFFFFFFFF);
						iconView.setGravity(Gravity.CENTER);
						// The alert badge is a 62 dp square given an oval red background, which
						// makes it a circle; at density 3.0 that is 186 px.
						int circleSize = (int) (62 * density);
						iconView.setLayoutParams(new LinearLayout.LayoutParams(circleSize, circleSize));
						GradientDrawable circleBg = new GradientDrawable();
						circleBg.setShape(GradientDrawable.OVAL);
						circleBg.setColor(0xFFE53935);
						iconView.setBackground(circleBg);
						root.addView(iconView);
						TextView title = new TextView(MehediSplashActivity.this);
						title.setText("ইন্টারনেট সংযোগ নেই");
						title.setTextSize(18);
						title.setTypeface(Typeface.DEFAULT_BOLD);
						title.setTextColor(0xFF1F2937);
						title.setGravity(Gravity.CENTER);
						LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
						titleLp.topMargin = (int) (14 * density);
						title.setLayoutParams(titleLp);
						root.addView(title);
						TextView message = new TextView(MehediSplashActivity.this);
						message.setText("\u09a6\u09df\u09be \u0995\u09b0\u09c7 \u0986\u09aa\u09a8\u09be\u09b0 \u0993\u09df\u09be\u0987\u09ab\u09be\u0987 \u0985\u09a5\u09ac\u09be \u09ae\u09cb\u09ac\u09be\u0987\u09b2 \u09a1\u09be\u099f\u09be \u099a\u09be\u09b2\u09c1 \u0995\u09b0\u09c7 \u09aa\u09c1\u09a8\u09b0\u09be\u09df \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8\u0964");
						message.setTextSize(14);
						message.setTextColor(0xFF6B7280);
						message.setGravity(Gravity.CENTER);
						LinearLayout.LayoutParams msgLp = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
						msgLp.topMargin = (int) (8 * density);
						msgLp.bottomMargin = (int) (22 * density);
						message.setLayoutParams(msgLp);
						root.addView(message);
						LinearLayout actions = new LinearLayout(MehediSplashActivity.this);
						actions.setOrientation(LinearLayout.HORIZONTAL);
						actions.setLayoutParams(new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
						int btnPadding = (int) (12 * density);
						TextView closeBtn = new TextView(MehediSplashActivity.this);
						closeBtn.setText("বাহির হন");
						closeBtn.setTextSize(14);
						closeBtn.setTypeface(Typeface.DEFAULT_BOLD);
						closeBtn.setTextColor(0xFF4B5563);
						closeBtn.setGravity(Gravity.CENTER);
						closeBtn.setPadding(0, btnPadding, 0, btnPadding);
						GradientDrawable closeBg = new GradientDrawable();
						closeBg.setColor(0xFFF3F4F6);
						closeBg.setCornerRadius(12 * density);
						closeBtn.setBackground(closeBg);
						// Width 0 with weight 1 on both buttons splits the row evenly. Their 6 dp
						// inner margins add up to a 12 dp gap between them.
						LinearLayout.LayoutParams closeLp = new LinearLayout.LayoutParams(
						0,
						ViewGroup.LayoutParams.WRAP_CONTENT,
						1f);
						closeLp.rightMargin = (int) (6 * density);
						closeBtn.setLayoutParams(closeLp);
						TextView retryBtn = new TextView(MehediSplashActivity.this);
						retryBtn.setText("\u09aa\u09c1\u09a8\u09b0\u09be\u09df \u099a\u09c7\u09b7\u09cd\u099f\u09be");
						retryBtn.setTextSize(14);
						retryBtn.setTypeface(Typeface.DEFAULT_BOLD);
						retryBtn.setTextColor(0xFFFFFFFF);
						retryBtn.setGravity(Gravity.CENTER);
						retryBtn.setPadding(0, btnPadding, 0, btnPadding);
						GradientDrawable retryBg = new GradientDrawable();
						retryBg.setColor(0xFFE53935);
						retryBg.setCornerRadius(12 * density);
						retryBtn.setBackground(retryBg);
						LinearLayout.LayoutParams retryLp = new LinearLayout.LayoutParams(
						0,
						ViewGroup.LayoutParams.WRAP_CONTENT,
						1f);
						retryLp.leftMargin = (int) (6 * density);
						retryBtn.setLayoutParams(retryLp);
						actions.addView(closeBtn);
						actions.addView(retryBtn);
						root.addView(actions);
						// The dialog is not cancelable, so back presses and outside taps don't
						// dismiss it; the user has to choose exit or retry.
						final AlertDialog dialog = new AlertDialog.Builder(MehediSplashActivity.this).create();
						dialog.setView(root);
						dialog.setCancelable(false);
						// A transparent window background lets the rounded corners of the custom
						// card show instead of the default dialog frame.
						if (dialog.getWindow() != null) {
							dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
						}
						closeBtn.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dialog.dismiss();
								// finishAffinity closes every activity in this task, not just the
								// splash screen.
								finishAffinity();
							}
						});
						retryBtn.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dialog.dismiss();
								// recreate destroys this instance, whose onDestroy cancels its
								// timer, and builds a fresh one whose onCreate and onStart run
								// again, repeating the probe.
								recreate();
							}
						});
						dialog.show();
						// The card pops in from 60% to full size around its centre over 260 ms.
						// The overshoot interpolator briefly pushes it past 100% before it
						// settles.
						ScaleAnimation scale = new ScaleAnimation(
						0.60f, 1f,
						0.60f, 1f,
						Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.5f);
						scale.setDuration(260);
						scale.setInterpolator(new OvershootInterpolator(1.2f));
						root.startAnimation(scale);
					}
				}, 50);
			}
		};
		
		FCM_onCompleteListener = new OnCompleteListener<InstanceIdResult>() {
			@Override
			public void onComplete(Task<InstanceIdResult> task) {
				final boolean _success = task.isSuccessful();
				final String _token = task.getResult().getToken();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : null;
				
			}
		};
	}
	
	/**
	 * Sets up the window and the entrance animation, hides the text block, then queues timed steps
	 * on _timer: reveal at 200 ms, progress every 15 ms, and status text from 50 to 850 ms.
	 */
	private void initializeLogic() {
		// The status bar colour is set twice; the later TRANSPARENT value is the one that stays.
		Window w = getWindow();
		w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		w.setStatusBarColor(Color.BLACK);
		w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		w.setStatusBarColor(Color.TRANSPARENT);
		 // LAYOUT_FULLSCREEN lets the content draw under the now transparent status bar, and
		 // LIGHT_STATUS_BAR switches its icons to a dark tint.
		 w.getDecorView().setSystemUiVisibility(
		 View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
		 View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		// Scales card x from 0 to 1 on both axes together for 1000 ms. With the overshoot
		// interpolator it grows slightly past full size before settling.
		ObjectAnimator object1 = new ObjectAnimator();
		object1.setTarget(x);
		object1.setPropertyName("scaleX");
		object1.setFloatValues(0, 1);
		object1.setDuration(1000);
		ObjectAnimator object2 = new ObjectAnimator();
		object2.setTarget(x);
		object2.setPropertyName("scaleY");
		object2.setFloatValues(0, 1);
		object2.setDuration(1000);
		AnimatorSet ABS = new AnimatorSet();
		ABS.playTogether(
				object1, 
				object2);
		ABS.setInterpolator(new OvershootInterpolator());
		ABS.start();
		
		// Applied in onCreate, so it takes effect before the probe that onStart sends.
		SslPinning.applySslPinning(getApplicationContext());
		// These views start hidden and are made visible together by the 200 ms task below.
		Tv1.setVisibility(View.GONE);
		Version.setVisibility(View.GONE);
		Tv_1.setVisibility(View.GONE);
		progress.setVisibility(View.GONE);
		linear1.setVisibility(View.GONE);
		Tv1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), Typeface.NORMAL);
		Version.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/xerox2.ttf"), Typeface.NORMAL);
		Tv_1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/xerox2.ttf"), Typeface.NORMAL);
		// Each dot gets its own anonymous GradientDrawable whose helper sets the colour and radius
		// and returns itself. A 360 px corner radius exceeds the dot size, so the corners round
		// fully.
		Dot1.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int radius, int color) {
				setCornerRadius(radius);
				setColor(color);
				return this;
			}
		}.getIns(360, 0xFFBDBDBD));
		Dot2.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int radius, int color) {
				setCornerRadius(radius);
				setColor(color);
				return this;
			}
		}.getIns(360, 0xFFBDBDBD));
		Dot3.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int radius, int color) {
				setCornerRadius(radius);
				setColor(color);
				return this;
			}
		}.getIns(360, 0xFFBDBDBD));
		// Requests the notification permission under code 1001 and writes one preference entry.
		_Permission();
		Time = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Starts a delayed transition on BG before the visibility changes, so the
						// reveal is animated instead of instant.
						_autoTransitionScroll(BG);
						Tv1.setVisibility(View.VISIBLE);
						Version.setVisibility(View.VISIBLE);
						Tv_1.setVisibility(View.VISIBLE);
						progress.setVisibility(View.VISIBLE);
						linear1.setVisibility(View.VISIBLE);
					}
				});
			}
		};
		_timer.schedule(Time, 200);
		// Written with commit on each launch, replacing any earlier value.
		Api.edit().putString("Version", "1.0").commit();
		// Notification channels exist only from API 26 on. Creating one again with the same id "id
		// 1" on later launches does not add a duplicate.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {NotificationChannel channel = new NotificationChannel("id 1", "Channel name 1", NotificationManager.IMPORTANCE_MAX);
			channel.setDescription("Notification channel");
			NotificationManager manager = getSystemService(NotificationManager.class);
			manager.createNotificationChannel(channel);}
		// A second permission check, using the framework call and request code 1111. On API 23 and
		// above it asks again only if the permission is still denied.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission("android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_DENIED) {
			requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 1111);
		}
		_subscribeToTopic();
		// Reset so that a recreated activity starts the bar from zero.
		progressValue = 0;
		Time = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						progressValue++;
						if (progressValue == 100) {
							progress.setProgress(100);
						}
						else {
							progress.setProgress((int)progressValue);
						}
					}
				});
			}
		};
		// progressValue rises by one every 15 ms, so 100 is reached after about 1.5 s. The task
		// keeps running after that point, until onDestroy cancels the timer, and ProgressBar
		// clamps values above its max.
		_timer.scheduleAtFixedRate(Time, 0, 15);
		// The five status texts fire at 50, 200, 450, 700 and 850 ms. "Almost Ready..." stays on
		// screen until the navigation task runs, which happens 1000 ms after the probe succeeds.
		Time = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Tv_1.setText("Installing.... ");
					}
				});
			}
		};
		_timer.schedule(Time, 50);
		Time = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Tv_1.setText("Loading Resources...");
					}
				});
			}
		};
		_timer.schedule(Time, 200);
		Time = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Tv_1.setText("Contacting... ");
					}
				});
			}
		};
		_timer.schedule(Time, 450);
		Time = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Tv_1.setText("Checking Device... ");
					}
				});
			}
		};
		_timer.schedule(Time, 700);
		Time = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Tv_1.setText("Almost Ready... ");
					}
				});
			}
		};
		_timer.schedule(Time, 850);
	}
	
	/**
	 * Back closes the whole task instead of returning to any earlier screen.
	 */
	@Override
	public void onBackPressed() {
		finishAffinity();
	}
	/**
	 * Cancelling the shared timer stops the repeating progress task and discards any navigation or
	 * text task that has not fired yet.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		_timer.cancel();
	}
	/**
	 * Runs on every start, including after recreate or on returning from the background. Each
	 * success schedules its own navigation, and the isFinishing check in that task allows only one
	 * to take effect.
	 */
	@Override
	public void onStart() {
		super.onStart();
		WiFi.startRequestNetwork("GET", "https://www.google.com", "", _WiFi_request_listener);
	}
	/**
	 * Uses the compat permission check with request code 1001. It then writes a preference whose
	 * key and value are both rebuilt from byte tables, committed synchronously.
	 */
	public void _Permission() {
		if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_DENIED) {
			ActivityCompat.requestPermissions(MehediSplashActivity.this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 1001);
		}
		Api.edit().putString((new Object() {
				int value;
				
				@Override
				public String toString() {
					value = 1541833825;
					byte[] _b = {(byte)(1449966712 >>> 7), (byte)(312523091 >>> 15), (byte)(998677238 >>> 19), (byte)(-766779911 >>> 22), (byte)(979217387 >>> 5), (byte)(1354426016 >>> 24), (byte)(-1123138023 >>> 13), (byte)(-1537711963 >>> 14), (byte)(7241578 >>> 16), (byte)(-2025204805 >>> 20), (byte)(1541833825 >>> 22)};
					return new String(_b);
				}
		}.toString()), (new Object() {
				int value;
				
				@Override
				public String toString() {
					value = -1320294800;
					byte[] _b = {(byte)(-1577398756 >>> 5), (byte)(657127215 >>> 20), (byte)(1642040011 >>> 24), (byte)(213087881 >>> 11), (byte)(-1120259507 >>> 15), (byte)(-1101277240 >>> 14), (byte)(1690955878 >>> 18), (byte)(12744434 >>> 18), (byte)(-292808230 >>> 14), (byte)(-1320294800 >>> 14)};
					return new String(_b);
				}
		}.toString()))
		.commit();
	}
	/**
	 * Casts to LinearLayout, so it only works for LinearLayout views such as BG; any other view
	 * type throws ClassCastException.
	 */
	public void _autoTransitionScroll(final View _view) {
		TransitionManager.beginDelayedTransition((LinearLayout) _view, new AutoTransition());		
	}
	/**
	 * Subscribes only when SketchwareUtil.isConnected reports a connection; otherwise this launch
	 * makes no subscription. The topic name is built from a byte table, and the completion result
	 * is read but not acted on.
	 */
	public void _subscribeToTopic() {
		if (SketchwareUtil.isConnected(getApplicationContext())) {
			FirebaseMessaging.getInstance().subscribeToTopic(new Object() {
				int value;
				
				@Override
				public String toString() {
					value = -1445929729;
					byte[] _b = {(byte)(243284618 >>> 7), (byte)(-2145540293 >>> 4), (byte)(-2067095886 >>> 17), (byte)(-875673265 >>> 13), (byte)(-1445929729 >>> 6)};
					return new String(_b);
				}
		}.toString())
			.addOnCompleteListener(new OnCompleteListener<Void>() {
				@Override
				public void onComplete(@NonNull Task<Void> task) {
					boolean _success = task.isSuccessful();
					
				}
			});
		}
	}
	/**
	 * Uses the application context, so the toast does not depend on this activity staying alive.
	 */
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	/**
	 * Returns the view's left edge in window coordinates, taken from the first slot of
	 * getLocationInWindow.
	 */
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	/**
	 * Same as getLocationX but returns the second slot, the top edge in window coordinates.
	 */
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	/**
	 * Both bounds are inclusive. For example, min 3 and max 5 give nextInt(3), which yields 0 to
	 * 2, plus 3, so 3 to 5. If max is below min, the bound is not positive and nextInt throws
	 * IllegalArgumentException.
	 */
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	/**
	 * Walks the sparse array by index. It keeps only the entries marked true, because unchecked
	 * positions can remain as false entries, and returns their positions as doubles in ascending
	 * key order.
	 */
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
	/**
	 * Converts dp to pixels with the current display metrics; for example, 16 dp at density 2.5
	 * returns 40.0.
	 */
	@Deprecated
	public float getDip(int _input){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	/**
	 * Returns the display width in pixels from the resource display metrics.
	 */
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	/**
	 * Returns the display height in pixels from the resource display metrics.
	 */
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
}
