/*
 * Lets a signed-in user pick one of three payout methods, enter an account number and an amount,
 * and post a withdraw request, with a custom rounded dialog for each outcome. On every start it
 * posts the stored credentials to fetch the winning balance when vpn() returns false, and always
 * requests the settings that supply the minimum withdraw amount. Those replies fill Minimum and
 * Winning asynchronously, so a submit can run before they arrive. Submitting checks the method and
 * the two fields, then waits a short timer delay and re-reads the inputs on the UI thread. It then
 * checks for a leading zero, the number length, the minimum and the VPN state, in that order,
 * before posting. The shared non-cancelable progress dialog from _Loading is closed by each
 * rejecting branch and by both withdraw callbacks.
 */
package com.mk.tour;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Lifecycle order matters here: onCreate binds views and installs listeners, and onStart then
 * starts the first requests against those listener fields.
 */
public class MehediWithdrawActivity extends AppCompatActivity {

	/**
	 * One Timer is shared by every delayed submit. onDestroy cancels it, so a submit still waiting
	 * when the screen closes never runs.
	 */
	private Timer _timer = new Timer();

	private LinearLayout BGX;
	private ScrollView vscroll1;
	private LinearLayout BG;
	private LinearLayout Topbar;
	private CardView cardview1;
	private CardView cardview2;
	private CardView cardview6;
	private ImageView Img1;
	private TextView Tv1;
	private LinearLayout linear10;
	private LinearLayout linear20;
	private LinearLayout linear24;
	private LinearLayout linear28;
	private LinearLayout linear21;
	private LinearLayout linear23;
	private LinearLayout linear22;
	private TextView textview6;
	private LinearLayout linear25;
	private LinearLayout linear26;
	private LinearLayout linear27;
	private TextView tv1;
	private TextView Gaming;
	private TextView textview7;
	private LinearLayout linear29;
	private TextView textview8;
	private LinearLayout linear12;
	private LinearLayout linear13;
	private LinearLayout linear5;
	private TextView tv2;
	private CardView cardview3;
	private CardView cardview4;
	private CardView cardview5;
	private LinearLayout linear14;
	private ImageView imageview1;
	private TextView tv3;
	private LinearLayout linear15;
	private ImageView imageview6;
	private TextView tv4;
	private LinearLayout linear16;
	private ImageView imageview7;
	private TextView tv5;
	private LinearLayout linear17;
	private LinearLayout linear18;
	private LinearLayout linear11;
	private LinearLayout linear19;
	private LinearLayout bgx_m;
	private TextView textview5;
	private TextView tv6;
	private ImageView imageview9;
	private EditText E1;
	private ImageView imageview10;
	private EditText E2;
	private ImageView imageview11;
	private TextView textview1;

	/**
	 * Posts credentials to fetch the balance. Replies go to _SQL_request_listener, both from
	 * onStart and after a successful withdraw.
	 */
	private RequestNetwork SQL;
	/**
	 * Private preferences that supply the username, password and Fcm values sent with the withdraw
	 * and balance requests.
	 */
	private SharedPreferences Auth;
	/**
	 * Holds the base server address under the key Url. Every request path in this class is built
	 * on top of it.
	 */
	private SharedPreferences Api;
	/**
	 * Sends the withdraw form. Replies go to _WITHDRAW_request_listener, and that listener is the
	 * one that closes the progress dialog for a sent request.
	 */
	private RequestNetwork WITHDRAW;
	/**
	 * Fetches settings in onStart. Its listener copies min_withdraw into Minimum and into
	 * textview1.
	 */
	private RequestNetwork get;
	private RequestNetwork Notification_mkdevelope;

	/**
	 * Empty until one of the three method cards is tapped. The submit handler rejects a blank or
	 * whitespace-only value with the SELECT METHOD dialog.
	 */
	private String Method = "";
	/**
	 * Header map. It is rebuilt with a single IM_PRANTO entry before each request and cleared
	 * after the balance request starts.
	 */
	private HashMap<String, Object> IM_PRANTO = new HashMap<>();
	private HashMap<String, Object> Map = new HashMap<>();
	private HashMap<String, Object> Map2 = new HashMap<>();
	/**
	 * Whole-number text of the last fetched winning value. For example, a reply value of 12.75 is
	 * stored as "12".
	 */
	private String Winning = "";
	/**
	 * Raw min_withdraw text from the settings reply. While it is empty, the minimum check treats
	 * the limit as 0. Text that is not numeric makes the delayed check throw, and the catch block
	 * then only closes the progress dialog.
	 */
	private String Minimum = "";
	/**
	 * The most recently scheduled submit task. Each tap on the submit button creates a new task
	 * and overwrites this reference.
	 */
	private TimerTask Time;
	/**
	 * Withdraw form parameters: number, amount, method, fcm, status, username and password. A new
	 * map is created for each send.
	 */
	private HashMap<String, Object> Map1 = new HashMap<>();
	/**
	 * Created lazily by _Loading and then reused, so showing and hiding always act on the same
	 * dialog instance.
	 */
	private ProgressDialog prog;
	private HashMap<String, Object> NotificationDetails = new HashMap<>();
	private String ProjectID = "";
	private String accessToken = "";
	private String X = "";
	private HashMap<String, Object> gett = new HashMap<>();

	private RequestNetwork.RequestListener _SQL_request_listener;
	private RequestNetwork.RequestListener _WITHDRAW_request_listener;
	private OnCompleteListener FCM_onCompleteListener;
	private RequestNetwork.RequestListener _get_request_listener;
	private RequestNetwork.RequestListener _Notification_mkdevelope_request_listener;

	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.mehedi_withdraw);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}

	/**
	 * Binds every view from the mehedi_withdraw layout, creates the request objects and
	 * preferences, and installs click and network listeners. The listener fields are assigned here
	 * and are read only later, in onStart or after a tap, so they are set before any request uses
	 * them.
	 */
	private void initialize(Bundle _savedInstanceState) {
		BGX = findViewById(R.id.BGX);
		vscroll1 = findViewById(R.id.vscroll1);
		BG = findViewById(R.id.BG);
		Topbar = findViewById(R.id.Topbar);
		cardview1 = findViewById(R.id.cardview1);
		cardview2 = findViewById(R.id.cardview2);
		cardview6 = findViewById(R.id.cardview6);
		Img1 = findViewById(R.id.Img1);
		Tv1 = findViewById(R.id.Tv1);
		linear10 = findViewById(R.id.linear10);
		linear20 = findViewById(R.id.linear20);
		linear24 = findViewById(R.id.linear24);
		linear28 = findViewById(R.id.linear28);
		linear21 = findViewById(R.id.linear21);
		linear23 = findViewById(R.id.linear23);
		linear22 = findViewById(R.id.linear22);
		textview6 = findViewById(R.id.textview6);
		linear25 = findViewById(R.id.linear25);
		linear26 = findViewById(R.id.linear26);
		linear27 = findViewById(R.id.linear27);
		tv1 = findViewById(R.id.tv1);
		Gaming = findViewById(R.id.Gaming);
		textview7 = findViewById(R.id.textview7);
		linear29 = findViewById(R.id.linear29);
		textview8 = findViewById(R.id.textview8);
		linear12 = findViewById(R.id.linear12);
		linear13 = findViewById(R.id.linear13);
		linear5 = findViewById(R.id.linear5);
		tv2 = findViewById(R.id.tv2);
		cardview3 = findViewById(R.id.cardview3);
		cardview4 = findViewById(R.id.cardview4);
		cardview5 = findViewById(R.id.cardview5);
		linear14 = findViewById(R.id.linear14);
		imageview1 = findViewById(R.id.imageview1);
		tv3 = findViewById(R.id.tv3);
		linear15 = findViewById(R.id.linear15);
		imageview6 = findViewById(R.id.imageview6);
		tv4 = findViewById(R.id.tv4);
		linear16 = findViewById(R.id.linear16);
		imageview7 = findViewById(R.id.imageview7);
		tv5 = findViewById(R.id.tv5);
		linear17 = findViewById(R.id.linear17);
		linear18 = findViewById(R.id.linear18);
		linear11 = findViewById(R.id.linear11);
		linear19 = findViewById(R.id.linear19);
		bgx_m = findViewById(R.id.bgx_m);
		textview5 = findViewById(R.id.textview5);
		tv6 = findViewById(R.id.tv6);
		imageview9 = findViewById(R.id.imageview9);
		E1 = findViewById(R.id.E1);
		imageview10 = findViewById(R.id.imageview10);
		E2 = findViewById(R.id.E2);
		imageview11 = findViewById(R.id.imageview11);
		textview1 = findViewById(R.id.textview1);
		// Each RequestNetwork instance gets its own listener. This keeps the balance, withdraw,
		// settings and notification replies separate.
		SQL = new RequestNetwork(this);
		Auth = getSharedPreferences("Auth", Activity.MODE_PRIVATE);
		Api = getSharedPreferences("Api", Activity.MODE_PRIVATE);
		WITHDRAW = new RequestNetwork(this);
		get = new RequestNetwork(this);
		Notification_mkdevelope = new RequestNetwork(this);

		// The top-bar image acts as a back button. It closes the screen with the same slide
		// transition as onBackPressed.
		Img1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				finish();
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
			}
		});

		// Returning true consumes the long press, so holding the card does nothing. Only a normal
		// tap selects the method.
		cardview3.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View _view) {
				return true;
			}
		});

		cardview3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Records this card's method label. The three card handlers differ only in the
				// label and in which card they highlight.
				Method = "Bkash";
				// Paints the chosen card with an amber fill and stroke and resets the other two to
				// the grey default. At most one card looks selected at a time.
				_RippleRound(cardview3, "#FEC107", "#FEC107", 20, 2, "#FEC107");
				_RippleRound(cardview4, "#C5CAE8", "#9E9E9E", 20, 2, "#757575");
				_RippleRound(cardview5, "#C5CAE8", "#9E9E9E", 20, 2, "#757575");
			}
		});

		cardview4.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View _view) {
				return true;
			}
		});

		cardview4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Second card: stores its label and highlights it, resetting the first and third
				// cards.
				Method = "Nagod";
				_RippleRound(cardview4, "#FEC107", "#FEC107", 20, 2, "#FEC107");
				_RippleRound(cardview3, "#C5CAE8", "#9E9E9E", 20, 2, "#757575");
				_RippleRound(cardview5, "#C5CAE8", "#9E9E9E", 20, 2, "#757575");
			}
		});

		cardview5.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View _view) {
				return true;
			}
		});

		cardview5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Third card: stores its label and highlights it, resetting the first and second
				// cards.
				Method = "Rocket";
				_RippleRound(cardview5, "#FEC107", "#FEC107", 20, 2, "#FEC107");
				_RippleRound(cardview3, "#C5CAE8", "#9E9E9E", 20, 2, "#757575");
				_RippleRound(cardview4, "#C5CAE8", "#9E9E9E", 20, 2, "#757575");
			}
		});

		// The submit text view also swallows long presses, so only a tap starts the submit flow.
		textview5.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View _view) {
				return true;
			}
		});

		// Validation runs in two stages. The method and empty-field checks run at once, with no
		// progress dialog. The remaining checks run later inside a delayed timer task while the
		// progress dialog is showing.
		textview5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The method check comes first. With no card tapped, the user sees SELECT METHOD
				// even if both fields are filled.
				if (Method != null && !Method.trim().isEmpty()) {
					String number;
					// Trimmed number text. A missing view or text becomes the empty string, so the
					// emptiness test below covers those cases too.
					if (E1 != null && E1.getText() != null) {
						number = E1.getText().toString().trim();
					} else {
						number = "";
					}

					String amount;
					// Amount is read the same way. The amount field is limited to four characters
					// in initializeLogic, so the largest amount that can be entered is 9999.
					if (E2 != null && E2.getText() != null) {
						amount = E2.getText().toString().trim();
					} else {
						amount = "";
					}

					// Both fields must be non-empty. The progress dialog is shown here and stays
					// up until a later branch or a withdraw callback closes it.
					if (!number.isEmpty() && !amount.isEmpty()) {
						_Loading(true, "Proccessing Withdraw...");

						// TimerTask.run executes on the Timer's background thread. All view and
						// dialog work is therefore posted back with runOnUiThread.
						Time = new TimerTask() {
							@Override
							public void run() {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										try {

											// The fields are read again at run time, so the checks
											// below use whatever the user left in the inputs when
											// the delay ended, not the values seen at tap time.
											final String number;
											if (E1 != null && E1.getText() != null) {
												number = E1.getText().toString().trim();
											} else {
												number = "";
											}

											final String amount;
											if (E2 != null && E2.getText() != null) {
												amount = E2.getText().toString().trim();
											} else {
												amount = "";
											}

											// An empty Minimum (settings not loaded yet) gives a
											// limit of 0. A non-numeric value throws
											// NumberFormatException, which lands in the catch
											// block below.
											final double Min =
													(Minimum != null && !Minimum.isEmpty())
															? Double.parseDouble(Minimum)
															: 0;

											// Parses the amount. Text such as "1e3" also parses,
											// while letters throw and end in the catch block.
											final double AmountVal =
													(!amount.isEmpty())
															? Double.parseDouble(amount)
															: 0;

											// Any amount text that begins with 0 is rejected
											// before the number or minimum checks. For example,
											// "0" and "050" both show INVALID AMOUNT, and the
											// message quotes Minimum.
											if (amount.startsWith("0")) {
												_Loading(false, "Proccessing Withdraw...");

												android.content.Context ctx = MehediWithdrawActivity.this;

												// Builds the dialog content in code: a vertical,
												// centered card holding an icon bubble, a title, a
												// message and a full-width button. Every dialog in
												// this class follows this layout, with different
												// texts and colors.
												LinearLayout main = new LinearLayout(ctx);
												main.setOrientation(LinearLayout.VERTICAL);
												main.setGravity(Gravity.CENTER);

												// Converts dp to pixels by multiplying by screen
												// density and truncating. At density 2.75, 24 dp
												// becomes 66 px and 36 dp becomes 99 px.
												int pad = (int) (ctx.getResources().getDisplayMetrics().density * 24);
												int topPad = (int) (ctx.getResources().getDisplayMetrics().density * 36);
												main.setPadding(pad, topPad, pad, pad);

												// White fill with 36 dp rounded corners. The dialog
												// window is made transparent below so these corners
												// are visible.
												GradientDrawable bg = new GradientDrawable();
												bg.setCornerRadius(ctx.getResources().getDisplayMetrics().density * 36);
												bg.setColor(0xFFFFFFFF);
												main.setBackground(bg);

												LinearLayout iconWrap = new LinearLayout(ctx);
												iconWrap.setGravity(Gravity.CENTER);

												// The icon bubble is a 72 dp square with a 20 dp gap
												// below it.
												int iconSize = (int) (ctx.getResources().getDisplayMetrics().density * 72);
												LinearLayout.LayoutParams iconLp =
														new LinearLayout.LayoutParams(iconSize, iconSize);
												iconLp.bottomMargin =
														(int) (ctx.getResources().getDisplayMetrics().density * 20);
												iconWrap.setLayoutParams(iconLp);

												GradientDrawable iconBg = new GradientDrawable();
												// A radius larger than half the side makes the 72 dp
												// square draw as a circle.
												iconBg.setCornerRadius(360);
												iconBg.setColor(0xFFFEE2E2);
												iconWrap.setBackground(iconBg);

												TextView iconText = new TextView(ctx);
												iconText.setText("!");
												iconText.setTextSize(32);
												iconText.setTypeface(null, Typeface.BOLD);
												iconText.setTextColor(0xFFDC2626);
												iconText.setGravity(Gravity.CENTER);

												iconWrap.addView(iconText);

												TextView title = new TextView(ctx);
												title.setText("INVALID AMOUNT");
												title.setTextSize(20);
												title.setTypeface(null, Typeface.BOLD);
												title.setTextColor(0xFFDC2626);
												title.setGravity(Gravity.CENTER);

												LinearLayout.LayoutParams titleLp =
														new LinearLayout.LayoutParams(
																ViewGroup.LayoutParams.WRAP_CONTENT,
																ViewGroup.LayoutParams.WRAP_CONTENT
														);
												titleLp.bottomMargin =
														(int) (ctx.getResources().getDisplayMetrics().density * 10);
												title.setLayoutParams(titleLp);

												TextView msg = new TextView(ctx);
												// The message joins Minimum verbatim. If Minimum is
												// still empty, the number part of the sentence is
												// blank.
												msg.setText("ন্যূনতম উইথড্র পরিমাণ " + Minimum + " টাকা বা তার বেশি হতে হবে");
												msg.setTextSize(15);
												msg.setTextColor(0xFF4B5563);
												msg.setGravity(Gravity.CENTER);
												msg.setLineSpacing(4, 1.2f);

												LinearLayout.LayoutParams msgLp =
														new LinearLayout.LayoutParams(
																ViewGroup.LayoutParams.WRAP_CONTENT,
																ViewGroup.LayoutParams.WRAP_CONTENT
														);
												msgLp.bottomMargin =
														(int) (ctx.getResources().getDisplayMetrics().density * 28);
												msg.setLayoutParams(msgLp);

												// Full-width red button, 52 dp tall, with its
												// all-caps transform disabled so the label keeps its
												// case.
												Button btn = new Button(ctx);
												btn.setText("ঠিক আছে");
												btn.setTextSize(16);
												btn.setTypeface(null, Typeface.BOLD);
												btn.setTextColor(0xFFFFFFFF);
												btn.setAllCaps(false);

												GradientDrawable btnBg = new GradientDrawable();
												btnBg.setCornerRadius(
														ctx.getResources().getDisplayMetrics().density * 28);
												btnBg.setColor(0xFFDC2626);
												btn.setBackground(btnBg);

												btn.setLayoutParams(
														new LinearLayout.LayoutParams(
																ViewGroup.LayoutParams.MATCH_PARENT,
																(int) (ctx.getResources()
																		.getDisplayMetrics().density * 52)
														)
												);

												main.addView(iconWrap);
												main.addView(title);
												main.addView(msg);
												main.addView(btn);

												// Builds the dialog from the activity context
												// without a title or buttons. The view is attached
												// afterwards with setView.
												final AlertDialog dialog =
														new AlertDialog.Builder(ctx).create();

												// A transparent window background stops the default
												// dialog frame from showing behind the rounded card.
												if (dialog.getWindow() != null) {
													dialog.getWindow().setBackgroundDrawableResource(
															android.R.color.transparent
													);
												}

												dialog.setView(main);
												// With cancelable off, back and outside taps do not
												// close the dialog. The button listener below is the
												// only way to dismiss it.
												dialog.setCancelable(false);

												btn.setOnClickListener(new View.OnClickListener() {
													@Override
													public void onClick(View v) {
														dialog.dismiss();
													}
												});

												dialog.show();

												// Scales the card from 70% to full size around its
												// center over 250 ms. fillAfter keeps it at full
												// size when the animation ends.
												ScaleAnimation dialogAnim = new ScaleAnimation(
														0.7f, 1f,
														0.7f, 1f,
														Animation.RELATIVE_TO_SELF, 0.5f,
														Animation.RELATIVE_TO_SELF, 0.5f
												);
												dialogAnim.setDuration(250);
												dialogAnim.setFillAfter(true);
												main.startAnimation(dialogAnim);

												// Makes the icon bubble pulse between 85% and 115%
												// every 700 ms. It reverses direction each cycle and
												// repeats without end while the dialog is open.
												ScaleAnimation pulse = new ScaleAnimation(
														0.85f, 1.15f,
														0.85f, 1.15f,
														Animation.RELATIVE_TO_SELF, 0.5f,
														Animation.RELATIVE_TO_SELF, 0.5f
												);
												pulse.setDuration(700);
												pulse.setRepeatMode(Animation.REVERSE);
												pulse.setRepeatCount(Animation.INFINITE);
												iconWrap.startAnimation(pulse);

											} else if (number.length() == 11) {

												// The number had exactly 11 characters, so now the
												// minimum is checked. With Minimum "100", an amount
												// of "150" passes and "50" falls to the MINIMUM
												// LIMIT dialog.
												if (AmountVal >= Min) {

													// The VPN check runs after all field checks. A
													// detected tunnel interface stops the request and
													// shows a dialog with the same layout and a VPN
													// title.
													if (vpn()) {

														_Loading(false, "Proccessing Withdraw...");

														android.content.Context ctx = MehediWithdrawActivity.this;

														LinearLayout main = new LinearLayout(ctx);
														main.setOrientation(LinearLayout.VERTICAL);
														main.setGravity(Gravity.CENTER);

														int pad =
																(int) (ctx.getResources().getDisplayMetrics().density * 24);
														int topPad =
																(int) (ctx.getResources().getDisplayMetrics().density * 36);
														main.setPadding(pad, topPad, pad, pad);

														GradientDrawable bg = new GradientDrawable();
														bg.setCornerRadius(
																ctx.getResources().getDisplayMetrics().density * 36);
														bg.setColor(0xFFFFFFFF);
														main.setBackground(bg);

														LinearLayout iconWrap = new LinearLayout(ctx);
														iconWrap.setGravity(Gravity.CENTER);

														int iconSize =
																(int) (ctx.getResources().getDisplayMetrics().density * 72);
														LinearLayout.LayoutParams iconLp =
																new LinearLayout.LayoutParams(iconSize, iconSize);
														iconLp.bottomMargin =
																(int) (ctx.getResources().getDisplayMetrics().density * 20);
														iconWrap.setLayoutParams(iconLp);

														GradientDrawable iconBg = new GradientDrawable();
														iconBg.setCornerRadius(360);
														iconBg.setColor(0xFFFEE2E2);
														iconWrap.setBackground(iconBg);

														TextView iconText = new TextView(ctx);
														iconText.setText("!");
														iconText.setTextSize(32);
														iconText.setTypeface(null, Typeface.BOLD);
														iconText.setTextColor(0xFFDC2626);
														iconText.setGravity(Gravity.CENTER);

														iconWrap.addView(iconText);

														TextView title = new TextView(ctx);
														title.setText("VPN DETECTED");
														title.setTextSize(20);
														title.setTypeface(null, Typeface.BOLD);
														title.setTextColor(0xFFDC2626);
														title.setGravity(Gravity.CENTER);

														LinearLayout.LayoutParams titleLp =
																new LinearLayout.LayoutParams(
																		ViewGroup.LayoutParams.WRAP_CONTENT,
																		ViewGroup.LayoutParams.WRAP_CONTENT
																);
														titleLp.bottomMargin =
																(int) (ctx.getResources().getDisplayMetrics().density * 10);
														title.setLayoutParams(titleLp);

														TextView msg = new TextView(ctx);
														msg.setText("নিরাপত্তার স্বার্থে দয়া করে VPN বন্ধ করে পুনরায় চেষ্টা করুন");
														msg.setTextSize(15);
														msg.setTextColor(0xFF4B5563);
														msg.setGravity(Gravity.CENTER);
														msg.setLineSpacing(4, 1.2f);

														LinearLayout.LayoutParams msgLp =
																new LinearLayout.LayoutParams(
																		ViewGroup.LayoutParams.WRAP_CONTENT,
																		ViewGroup.LayoutParams.WRAP_CONTENT
																);
														msgLp.bottomMargin =
																(int) (ctx.getResources().getDisplayMetrics().density * 28);
														msg.setLayoutParams(msgLp);

														Button btn = new Button(ctx);
														btn.setText("ঠিক আছে");
														btn.setTextSize(16);
														btn.setTypeface(null, Typeface.BOLD);
														btn.setTextColor(0xFFFFFFFF);
														btn.setAllCaps(false);

														GradientDrawable btnBg = new GradientDrawable();
														btnBg.setCornerRadius(
																ctx.getResources().getDisplayMetrics().density * 28);
														btnBg.setColor(0xFFDC2626);
														btn.setBackground(btnBg);

														btn.setLayoutParams(
																new LinearLayout.LayoutParams(
																		ViewGroup.LayoutParams.MATCH_PARENT,
																		(int) (ctx.getResources()
																				.getDisplayMetrics().density * 52)
																)
														);

														main.addView(iconWrap);
														main.addView(title);
														main.addView(msg);
														main.addView(btn);

														final AlertDialog dialog =
																new AlertDialog.Builder(ctx).create();

														if (dialog.getWindow() != null) {
															dialog.getWindow().setBackgroundDrawableResource(
																	android.R.color.transparent
															);
														}

														dialog.setView(main);
														dialog.setCancelable(false);

														btn.setOnClickListener(new View.OnClickListener() {
															@Override
															public void onClick(View v) {
																dialog.dismiss();
															}
														});

														dialog.show();

														ScaleAnimation dialogAnim = new ScaleAnimation(
																0.7f, 1f,
																0.7f, 1f,
																Animation.RELATIVE_TO_SELF, 0.5f,
																Animation.RELATIVE_TO_SELF, 0.5f
														);
														dialogAnim.setDuration(250);
														dialogAnim.setFillAfter(true);
														main.startAnimation(dialogAnim);

														ScaleAnimation pulse = new ScaleAnimation(
																0.85f, 1.15f,
																0.85f, 1.15f,
																Animation.RELATIVE_TO_SELF, 0.5f,
																Animation.RELATIVE_TO_SELF, 0.5f
														);
														pulse.setDuration(700);
														pulse.setRepeatMode(Animation.REVERSE);
														pulse.setRepeatCount(Animation.INFINITE);
														iconWrap.startAnimation(pulse);

														// Leaves run() so that nothing below builds or sends
														// the request while a VPN is detected.
														return;
													}

													// Fresh maps for each send, so values from an
													// earlier attempt never carry over.
													IM_PRANTO = new HashMap<>();
													Map1 = new HashMap<>();
													Map1.put("number", number);
													Map1.put("amount", amount);
													Map1.put("method", Method);
													// Sends the stored Fcm value, or an empty string
													// when the Auth preferences are missing. The
													// username and password lines follow the same
													// fallback.
													Map1.put("fcm",
															(Auth != null)
																	? Auth.getString("Fcm", "")
																	: ""
													);
													// Every new request is sent with the status Pending.
													Map1.put("status", "Pending");
													Map1.put("username",
															(Auth != null)
																	? Auth.getString("username", "")
																	: ""
													);
													Map1.put("password",
															(Auth != null)
																	? Auth.getString("password", "")
																	: ""
													);

													// The header map carries one entry keyed IM_PRANTO.
													// It is built the same way for the balance requests.
													IM_PRANTO.put("IM_PRANTO", new Object() {
														public String toString() {
															byte[] $;
															$ = new byte[] {};
															return new String($);
														}
													}
															.toString()
													);

													// In this branch the progress dialog stays open.
													// _WITHDRAW_request_listener closes it on both a
													// response and an error.
													if (WITHDRAW != null) {
														WITHDRAW.setHeaders(IM_PRANTO);
														WITHDRAW.setParams(Map1, 0);

														// The base address comes from the Api preferences. A
														// missing preferences object gives an empty base.
														String base =
																(Api != null)
																		? Api.getString("Url", "")
																		: "";

														// The endpoint file name is assembled from a byte
														// array at run time and joined to the base below.
														String action =
																new Object() {
																	public String toString() {
																		byte[] $;
																		$ = new byte[] {119, 105, 116, 104, 100, 114, 97, 119, 46, 112, 104, 112};
																		return new String($);
																	}
																}
																		.toString();

														// Adds a slash only when the base lacks one. A base
														// ending in "/api" becomes "/api/" plus the file
														// name, and a base that already ends with "/" is
														// used as is.
														String url =
																base.endsWith("/")
																		? base + action
																		: base + "/" + action;

														// Posts the form with the tag "Get". The reply
														// arrives in _WITHDRAW_request_listener.
														WITHDRAW.startRequestNetwork(
																"POST",
																url,
																"Get",
																_WITHDRAW_request_listener
														);
													}

												} else {

													// The amount is below the parsed minimum. The dialog
													// is closed first, then the MINIMUM LIMIT dialog is
													// shown with the same layout.
													_Loading(false, "Proccessing Withdraw...");

													android.content.Context ctx = MehediWithdrawActivity.this;

													LinearLayout main = new LinearLayout(ctx);
													main.setOrientation(LinearLayout.VERTICAL);
													main.setGravity(Gravity.CENTER);

													int pad =
															(int) (ctx.getResources().getDisplayMetrics().density * 24);
													int topPad =
															(int) (ctx.getResources().getDisplayMetrics().density * 36);
													main.setPadding(pad, topPad, pad, pad);

													GradientDrawable bg = new GradientDrawable();
													bg.setCornerRadius(
															ctx.getResources().getDisplayMetrics().density * 36);
													bg.setColor(0xFFFFFFFF);
													main.setBackground(bg);

													LinearLayout iconWrap = new LinearLayout(ctx);
													iconWrap.setGravity(Gravity.CENTER);

													int iconSize =
															(int) (ctx.getResources().getDisplayMetrics().density * 72);
													LinearLayout.LayoutParams iconLp =
															new LinearLayout.LayoutParams(iconSize, iconSize);
													iconLp.bottomMargin =
															(int) (ctx.getResources().getDisplayMetrics().density * 20);
													iconWrap.setLayoutParams(iconLp);

													GradientDrawable iconBg = new GradientDrawable();
													iconBg.setCornerRadius(360);
													iconBg.setColor(0xFFFEE2E2);
													iconWrap.setBackground(iconBg);

													TextView iconText = new TextView(ctx);
													iconText.setText("!");
													iconText.setTextSize(32);
													iconText.setTypeface(null, Typeface.BOLD);
													iconText.setTextColor(0xFFDC2626);
													iconText.setGravity(Gravity.CENTER);

													iconWrap.addView(iconText);

													TextView title = new TextView(ctx);
													title.setText("MINIMUM LIMIT");
													title.setTextSize(20);
													title.setTypeface(null, Typeface.BOLD);
													title.setTextColor(0xFFDC2626);
													title.setGravity(Gravity.CENTER);

													LinearLayout.LayoutParams titleLp =
															new LinearLayout.LayoutParams(
																	ViewGroup.LayoutParams.WRAP_CONTENT,
																	ViewGroup.LayoutParams.WRAP_CONTENT
															);
													titleLp.bottomMargin =
															(int) (ctx.getResources().getDisplayMetrics().density * 10);
													title.setLayoutParams(titleLp);

													TextView msg = new TextView(ctx);
													// Quotes the Minimum text exactly as received from
													// settings. A value of 100 in the settings reply
													// appears as "100.0", because Gson reads it as a
													// Double.
													msg.setText("ন্যূনতম উইথড্র পরিমাণ " + Minimum + " টাকা নির্ধারণ করা হয়েছে");
													msg.setTextSize(15);
													msg.setTextColor(0xFF4B5563);
													msg.setGravity(Gravity.CENTER);
													msg.setLineSpacing(4, 1.2f);

													LinearLayout.LayoutParams msgLp =
															new LinearLayout.LayoutParams(
																	ViewGroup.LayoutParams.WRAP_CONTENT,
																	ViewGroup.LayoutParams.WRAP_CONTENT
															);
													msgLp.bottomMargin =
															(int) (ctx.getResources().getDisplayMetrics().density * 28);
													msg.setLayoutParams(msgLp);

													Button btn = new Button(ctx);
													btn.setText("ঠিক আছে");
													btn.setTextSize(16);
													btn.setTypeface(null, Typeface.BOLD);
													btn.setTextColor(0xFFFFFFFF);
													btn.setAllCaps(false);

													GradientDrawable btnBg = new GradientDrawable();
													btnBg.setCornerRadius(
															ctx.getResources().getDisplayMetrics().density * 28);
													btnBg.setColor(0xFFDC2626);
													btn.setBackground(btnBg);

													btn.setLayoutParams(
															new LinearLayout.LayoutParams(
																	ViewGroup.LayoutParams.MATCH_PARENT,
																	(int) (ctx.getResources()
																			.getDisplayMetrics().density * 52)
															)
													);

													main.addView(iconWrap);
													main.addView(title);
													main.addView(msg);
													main.addView(btn);

													final AlertDialog dialog =
															new AlertDialog.Builder(ctx).create();

													if (dialog.getWindow() != null) {
														dialog.getWindow().setBackgroundDrawableResource(
																android.R.color.transparent
														);
													}

													dialog.setView(main);
													dialog.setCancelable(false);

													btn.setOnClickListener(new View.OnClickListener() {
														@Override
														public void onClick(View v) {
															dialog.dismiss();
														}
													});

													dialog.show();

													ScaleAnimation dialogAnim = new ScaleAnimation(
															0.7f, 1f,
															0.7f, 1f,
															Animation.RELATIVE_TO_SELF, 0.5f,
															Animation.RELATIVE_TO_SELF, 0.5f
													);
													dialogAnim.setDuration(250);
													dialogAnim.setFillAfter(true);
													main.startAnimation(dialogAnim);

													ScaleAnimation pulse = new ScaleAnimation(
															0.85f, 1.15f,
															0.85f, 1.15f,
															Animation.RELATIVE_TO_SELF, 0.5f,
															Animation.RELATIVE_TO_SELF, 0.5f
													);
													pulse.setDuration(700);
													pulse.setRepeatMode(Animation.REVERSE);
													pulse.setRepeatCount(Animation.INFINITE);
													iconWrap.startAnimation(pulse);
												}

											} else {

												// Reached when the amount has no leading zero but
												// the number is not exactly 11 characters. A
												// 10-digit entry, for example, shows INVALID NUMBER.
												_Loading(false, "Proccessing Withdraw...");

												android.content.Context ctx = MehediWithdrawActivity.this;

												LinearLayout main = new LinearLayout(ctx);
												main.setOrientation(LinearLayout.VERTICAL);
												main.setGravity(Gravity.CENTER);

												int pad =
														(int) (ctx.getResources().getDisplayMetrics().density * 24);
												int topPad =
														(int) (ctx.getResources().getDisplayMetrics().density * 36);
												main.setPadding(pad, topPad, pad, pad);

												GradientDrawable bg = new GradientDrawable();
												bg.setCornerRadius(
														ctx.getResources().getDisplayMetrics().density * 36);
												bg.setColor(0xFFFFFFFF);
												main.setBackground(bg);

												LinearLayout iconWrap = new LinearLayout(ctx);
												iconWrap.setGravity(Gravity.CENTER);

												int iconSize =
														(int) (ctx.getResources().getDisplayMetrics().density * 72);
												LinearLayout.LayoutParams iconLp =
														new LinearLayout.LayoutParams(iconSize, iconSize);
												iconLp.bottomMargin =
														(int) (ctx.getResources().getDisplayMetrics().density * 20);
												iconWrap.setLayoutParams(iconLp);

												GradientDrawable iconBg = new GradientDrawable();
												iconBg.setCornerRadius(360);
												iconBg.setColor(0xFFFEE2E2);
												iconWrap.setBackground(iconBg);

												TextView iconText = new TextView(ctx);
												iconText.setText("!");
												iconText.setTextSize(32);
												iconText.setTypeface(null, Typeface.BOLD);
												iconText.setTextColor(0xFFDC2626);
												iconText.setGravity(Gravity.CENTER);

												iconWrap.addView(iconText);

												TextView title = new TextView(ctx);
												// Title for the length failure. The input filter
												// stops entries longer than 11, so this branch
												// mostly catches shorter numbers.
												title.setText("INVALID NUMBER");
												title.setTextSize(20);
												title.setTypeface(null, Typeface.BOLD);
												title.setTextColor(0xFFDC2626);
												title.setGravity(Gravity.CENTER);

												LinearLayout.LayoutParams titleLp =
														new LinearLayout.LayoutParams(
																ViewGroup.LayoutParams.WRAP_CONTENT,
																ViewGroup.LayoutParams.WRAP_CONTENT
														);
												titleLp.bottomMargin =
														(int) (ctx.getResources().getDisplayMetrics().density * 10);
												title.setLayoutParams(titleLp);

												TextView msg = new TextView(ctx);
												msg.setText("সঠিক ১১ ডিজিটের অ্যাকাউন্ট নম্বর প্রদান করুন");
												msg.setTextSize(15);
												msg.setTextColor(0xFF4B5563);
												msg.setGravity(Gravity.CENTER);
												msg.setLineSpacing(4, 1.2f);

												LinearLayout.LayoutParams msgLp =
														new LinearLayout.LayoutParams(
																ViewGroup.LayoutParams.WRAP_CONTENT,
																ViewGroup.LayoutParams.WRAP_CONTENT
														);
												msgLp.bottomMargin =
														(int) (ctx.getResources().getDisplayMetrics().density * 28);
												msg.setLayoutParams(msgLp);

												Button btn = new Button(ctx);
												btn.setText("ঠিক আছে");
												btn.setTextSize(16);
												btn.setTypeface(null, Typeface.BOLD);
												btn.setTextColor(0xFFFFFFFF);
												btn.setAllCaps(false);

												GradientDrawable btnBg = new GradientDrawable();
												btnBg.setCornerRadius(
														ctx.getResources().getDisplayMetrics().density * 28);
												btnBg.setColor(0xFFDC2626);
												btn.setBackground(btnBg);

												btn.setLayoutParams(
														new LinearLayout.LayoutParams(
																ViewGroup.LayoutParams.MATCH_PARENT,
																(int) (ctx.getResources()
																		.getDisplayMetrics().density * 52)
														)
												);

												main.addView(iconWrap);
												main.addView(title);
												main.addView(msg);
												main.addView(btn);

												final AlertDialog dialog =
														new AlertDialog.Builder(ctx).create();

												if (dialog.getWindow() != null) {
													dialog.getWindow().setBackgroundDrawableResource(
															android.R.color.transparent
													);
												}

												dialog.setView(main);
												dialog.setCancelable(false);

												btn.setOnClickListener(new View.OnClickListener() {
													@Override
													public void onClick(View v) {
														dialog.dismiss();
													}
												});

												dialog.show();

												ScaleAnimation dialogAnim = new ScaleAnimation(
														0.7f, 1f,
														0.7f, 1f,
														Animation.RELATIVE_TO_SELF, 0.5f,
														Animation.RELATIVE_TO_SELF, 0.5f
												);
												dialogAnim.setDuration(250);
												dialogAnim.setFillAfter(true);
												main.startAnimation(dialogAnim);

												ScaleAnimation pulse = new ScaleAnimation(
														0.85f, 1.15f,
														0.85f, 1.15f,
														Animation.RELATIVE_TO_SELF, 0.5f,
														Animation.RELATIVE_TO_SELF, 0.5f
												);
												pulse.setDuration(700);
												pulse.setRepeatMode(Animation.REVERSE);
												pulse.setRepeatCount(Animation.INFINITE);
												iconWrap.startAnimation(pulse);
											}

										} catch (Exception e) {

											// Any exception during the delayed checks only closes
											// the progress dialog. The user gets no message.
											_Loading(false, "");
										}
									}
								});
							}
						};
						// Schedules the checks after a delay taken from SketchwareUtil.getRandom
						// with bounds 200 and 500, cast to int milliseconds. Each tap adds another
						// task to the shared timer.
						_timer.schedule(Time, (int) (SketchwareUtil.getRandom(200, 500)));

					} else {

						// One or both fields are empty. This dialog appears at once, and because
						// no progress dialog was opened there is nothing to close.
						android.content.Context ctx = MehediWithdrawActivity.this;

						LinearLayout main = new LinearLayout(ctx);
						main.setOrientation(LinearLayout.VERTICAL);
						main.setGravity(Gravity.CENTER);

						int pad =
								(int) (ctx.getResources().getDisplayMetrics().density * 24);
						int topPad =
								(int) (ctx.getResources().getDisplayMetrics().density * 36);
						main.setPadding(pad, topPad, pad, pad);

						GradientDrawable bg = new GradientDrawable();
						bg.setCornerRadius(
								ctx.getResources().getDisplayMetrics().density * 36
						);
						bg.setColor(0xFFFFFFFF);
						main.setBackground(bg);

						LinearLayout iconWrap = new LinearLayout(ctx);
						iconWrap.setGravity(Gravity.CENTER);

						int iconSize =
								(int) (ctx.getResources().getDisplayMetrics().density * 72);
						LinearLayout.LayoutParams iconLp =
								new LinearLayout.LayoutParams(iconSize, iconSize);
						iconLp.bottomMargin =
								(int) (ctx.getResources().getDisplayMetrics().density * 20);
						iconWrap.setLayoutParams(iconLp);

						GradientDrawable iconBg = new GradientDrawable();
						iconBg.setCornerRadius(360);
						iconBg.setColor(0xFFFEE2E2);
						iconWrap.setBackground(iconBg);

						TextView iconText = new TextView(ctx);
						iconText.setText("!");
						iconText.setTextSize(32);
						iconText.setTypeface(null, Typeface.BOLD);
						iconText.setTextColor(0xFFDC2626);
						iconText.setGravity(Gravity.CENTER);

						iconWrap.addView(iconText);

						TextView title = new TextView(ctx);
						// Title shown when the number or the amount field is blank after trimming.
						title.setText("REQUIRED FIELDS");
						title.setTextSize(20);
						title.setTypeface(null, Typeface.BOLD);
						title.setTextColor(0xFFDC2626);
						title.setGravity(Gravity.CENTER);

						LinearLayout.LayoutParams titleLp =
								new LinearLayout.LayoutParams(
										ViewGroup.LayoutParams.WRAP_CONTENT,
										ViewGroup.LayoutParams.WRAP_CONTENT
								);
						titleLp.bottomMargin =
								(int) (ctx.getResources().getDisplayMetrics().density * 10);
						title.setLayoutParams(titleLp);

						TextView msg = new TextView(ctx);
						msg.setText("দয়া করে অ্যাকাউন্ট নম্বর এবং পরিমাণ উভয়ই সঠিকভাবে পূরণ করুন");
						msg.setTextSize(15);
						msg.setTextColor(0xFF4B5563);
						msg.setGravity(Gravity.CENTER);
						msg.setLineSpacing(4, 1.2f);

						LinearLayout.LayoutParams msgLp =
								new LinearLayout.LayoutParams(
										ViewGroup.LayoutParams.WRAP_CONTENT,
										ViewGroup.LayoutParams.WRAP_CONTENT
								);
						msgLp.bottomMargin =
								(int) (ctx.getResources().getDisplayMetrics().density * 28);
						msg.setLayoutParams(msgLp);

						Button btn = new Button(ctx);
						btn.setText("ঠিক আছে");
						btn.setTextSize(16);
						btn.setTypeface(null, Typeface.BOLD);
						btn.setTextColor(0xFFFFFFFF);
						btn.setAllCaps(false);

						GradientDrawable btnBg = new GradientDrawable();
						btnBg.setCornerRadius(
								ctx.getResources().getDisplayMetrics().density * 28
						);
						btnBg.setColor(0xFFDC2626);
						btn.setBackground(btnBg);

						btn.setLayoutParams(
								new LinearLayout.LayoutParams(
										ViewGroup.LayoutParams.MATCH_PARENT,
										(int) (ctx.getResources()
												.getDisplayMetrics().density * 52)
								)
						);

						main.addView(iconWrap);
						main.addView(title);
						main.addView(msg);
						main.addView(btn);

						final AlertDialog dialog =
								new AlertDialog.Builder(ctx).create();

						if (dialog.getWindow() != null) {
							dialog.getWindow().setBackgroundDrawableResource(
									android.R.color.transparent
							);
						}

						dialog.setView(main);
						dialog.setCancelable(false);

						btn.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dialog.dismiss();
							}
						});

						dialog.show();

						ScaleAnimation dialogAnim = new ScaleAnimation(
								0.7f, 1f,
								0.7f, 1f,
								Animation.RELATIVE_TO_SELF, 0.5f,
								Animation.RELATIVE_TO_SELF, 0.5f
						);
						dialogAnim.setDuration(250);
						dialogAnim.setFillAfter(true);
						main.startAnimation(dialogAnim);

						ScaleAnimation pulse = new ScaleAnimation(
								0.85f, 1.15f,
								0.85f, 1.15f,
								Animation.RELATIVE_TO_SELF, 0.5f,
								Animation.RELATIVE_TO_SELF, 0.5f
						);
						pulse.setDuration(700);
						pulse.setRepeatMode(Animation.REVERSE);
						pulse.setRepeatCount(Animation.INFINITE);
						iconWrap.startAnimation(pulse);
					}

				} else {

					// No method card has been tapped yet. The field checks are skipped entirely.
					android.content.Context ctx = MehediWithdrawActivity.this;

					LinearLayout main = new LinearLayout(ctx);
					main.setOrientation(LinearLayout.VERTICAL);
					main.setGravity(Gravity.CENTER);

					int pad =
							(int) (ctx.getResources().getDisplayMetrics().density * 24);
					int topPad =
							(int) (ctx.getResources().getDisplayMetrics().density * 36);
					main.setPadding(pad, topPad, pad, pad);

					GradientDrawable bg = new GradientDrawable();
					bg.setCornerRadius(
							ctx.getResources().getDisplayMetrics().density * 36
					);
					bg.setColor(0xFFFFFFFF);
					main.setBackground(bg);

					LinearLayout iconWrap = new LinearLayout(ctx);
					iconWrap.setGravity(Gravity.CENTER);

					int iconSize =
							(int) (ctx.getResources().getDisplayMetrics().density * 72);
					LinearLayout.LayoutParams iconLp =
							new LinearLayout.LayoutParams(iconSize, iconSize);
					iconLp.bottomMargin =
							(int) (ctx.getResources().getDisplayMetrics().density * 20);
					iconWrap.setLayoutParams(iconLp);

					GradientDrawable iconBg = new GradientDrawable();
					iconBg.setCornerRadius(360);
					iconBg.setColor(0xFFFEE2E2);
					iconWrap.setBackground(iconBg);

					TextView iconText = new TextView(ctx);
					iconText.setText("!");
					iconText.setTextSize(32);
					iconText.setTypeface(null, Typeface.BOLD);
					iconText.setTextColor(0xFFDC2626);
					iconText.setGravity(Gravity.CENTER);

					iconWrap.addView(iconText);

					TextView title = new TextView(ctx);
					// Title for the missing-method case. Its message asks the user to choose a
					// payment method first.
					title.setText("SELECT METHOD");
					title.setTextSize(20);
					title.setTypeface(null, Typeface.BOLD);
					title.setTextColor(0xFFDC2626);
					title.setGravity(Gravity.CENTER);

					LinearLayout.LayoutParams titleLp =
							new LinearLayout.LayoutParams(
									ViewGroup.LayoutParams.WRAP_CONTENT,
									ViewGroup.LayoutParams.WRAP_CONTENT
							);
					titleLp.bottomMargin =
							(int) (ctx.getResources().getDisplayMetrics().density * 10);
					title.setLayoutParams(titleLp);

					TextView msg = new TextView(ctx);
					msg.setText("দয়া করে প্রথমে পেমেন্ট মেথড সিলেক্ট করুন");
					msg.setTextSize(15);
					msg.setTextColor(0xFF4B5563);
					msg.setGravity(Gravity.CENTER);
					msg.setLineSpacing(4, 1.2f);

					LinearLayout.LayoutParams msgLp =
							new LinearLayout.LayoutParams(
									ViewGroup.LayoutParams.WRAP_CONTENT,
									ViewGroup.LayoutParams.WRAP_CONTENT
							);
					msgLp.bottomMargin =
							(int) (ctx.getResources().getDisplayMetrics().density * 28);
					msg.setLayoutParams(msgLp);

					Button btn = new Button(ctx);
					btn.setText("ঠিক আছে");
					btn.setTextSize(16);
					btn.setTypeface(null, Typeface.BOLD);
					btn.setTextColor(0xFFFFFFFF);
					btn.setAllCaps(false);

					GradientDrawable btnBg = new GradientDrawable();
					btnBg.setCornerRadius(
							ctx.getResources().getDisplayMetrics().density * 28
					);
					btnBg.setColor(0xFFDC2626);
					btn.setBackground(btnBg);

					btn.setLayoutParams(
							new LinearLayout.LayoutParams(
									ViewGroup.LayoutParams.MATCH_PARENT,
									(int) (ctx.getResources()
											.getDisplayMetrics().density * 52)
							)
					);

					main.addView(iconWrap);
					main.addView(title);
					main.addView(msg);
					main.addView(btn);

					final AlertDialog dialog =
							new AlertDialog.Builder(ctx).create();

					if (dialog.getWindow() != null) {
						dialog.getWindow().setBackgroundDrawableResource(
								android.R.color.transparent
						);
					}

					dialog.setView(main);
					dialog.setCancelable(false);

					btn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});

					dialog.show();

					ScaleAnimation dialogAnim = new ScaleAnimation(
							0.7f, 1f,
							0.7f, 1f,
							Animation.RELATIVE_TO_SELF, 0.5f,
							Animation.RELATIVE_TO_SELF, 0.5f
					);
					dialogAnim.setDuration(250);
					dialogAnim.setFillAfter(true);
					main.startAnimation(dialogAnim);

					ScaleAnimation pulse = new ScaleAnimation(
							0.85f, 1.15f,
							0.85f, 1.15f,
							Animation.RELATIVE_TO_SELF, 0.5f,
							Animation.RELATIVE_TO_SELF, 0.5f
					);
					pulse.setDuration(700);
					pulse.setRepeatMode(Animation.REVERSE);
					pulse.setRepeatCount(Animation.INFINITE);
					iconWrap.startAnimation(pulse);
				}
			}
		});

		// Handles the balance reply. Only the winning key is read, and it updates both the Gaming
		// view and the Winning field.
		_SQL_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				try {
					final String _response = _param2;

					// Gson maps a JSON object to a HashMap in which numbers become Double. That is
					// why the value below goes through parseDouble before the cast.
					Map2=new Gson().fromJson(_response,new TypeToken<HashMap<String,Object>>(){}.getType());
					// Casting to long truncates toward zero: a winning of 12.75 displays as "12".
					// A missing key or non-JSON reply throws, and the empty catch leaves the view
					// unchanged.
					Gaming.setText("".concat(String.valueOf((long)(Double.parseDouble(Map2.get("winning").toString())))));
					Winning = "".concat(String.valueOf((long)(Double.parseDouble(Map2.get("winning").toString()))));
				} catch (Exception e) {
				}
			}

			// Network failures on the balance request are ignored, so the previous balance stays
			// on screen.
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				}
		};

		_WITHDRAW_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				// Closes the progress dialog before anything else. No reply path below can leave
				// it showing.
				_Loading(false, "Processing Withdraw...");

				try {
					final String _response = _param2;

					// Success is detected only by an exact match on the reply text. Any other
					// text, including extra whitespace, goes to the NOTICE / ERROR dialog.
					if (_response.equals("Withdraw Request Sent Successfully")) {
						// Success handling runs only while vpn() returns false. With a tunnel
						// interface up at this point, the progress dialog is already closed and no
						// dialog appears.
						if (!vpn()) {
							IM_PRANTO = new HashMap<>();
							Map = new HashMap<>();
							Map.put("type", "get");
							Map.put("username", Auth.getString("username", ""));
							Map.put("password", Auth.getString("password", ""));

							IM_PRANTO.put("IM_PRANTO", new Object() {
								public String toString() {
									byte[] $;
									$ = new byte[] {};
									return new String($);
								}
							}.toString());

							SQL.setHeaders(IM_PRANTO);
							SQL.setParams(Map, 0);

							// This path is appended to the stored base without inserting a slash,
							// unlike the withdraw URL built in the submit handler.
							SQL.startRequestNetwork(
									"POST",
									Api.getString("Url", "").concat(
											new Object() {
												public String toString() {
													byte[] $;
													$ = new byte[] {103, 101, 116, 46, 112, 104, 112};
													return new String($);
												}
											}.toString()
									),
									"Get",
									_SQL_request_listener
							);

							// Both maps are cleared after the balance request has been started.
							Map.clear();
							IM_PRANTO.clear();

							// Reads the amount before the fields are cleared below. Moving this
							// after setText("") would send an empty amount in the notification.
							String Details =
									"Username : " + Auth.getString("username", "") +
											"\nAmount : " + E2.getText().toString();

							// Sends the admin a notification request whose message holds the
							// username and amount. The image argument is empty, so no image entry
							// is added.
							_Notification_mkdeveloperr(
									"New Withdraw Request 🔔",
									Details,
									"admin",
									""
							);

							// Clears the inputs so a second tap cannot resubmit the same values.
							E1.setText("");
							E2.setText("");

							android.content.Context ctx = MehediWithdrawActivity.this;

							LinearLayout main = new LinearLayout(ctx);
							main.setOrientation(LinearLayout.VERTICAL);
							main.setGravity(Gravity.CENTER);

							int pad =
									(int) (ctx.getResources().getDisplayMetrics().density * 24);
							int topPad =
									(int) (ctx.getResources().getDisplayMetrics().density * 36);
							main.setPadding(pad, topPad, pad, pad);

							GradientDrawable bg = new GradientDrawable();
							bg.setCornerRadius(
									ctx.getResources().getDisplayMetrics().density * 36
							);
							bg.setColor(0xFFFFFFFF);
							main.setBackground(bg);

							LinearLayout iconWrap = new LinearLayout(ctx);
							iconWrap.setGravity(Gravity.CENTER);

							int iconSize =
									(int) (ctx.getResources().getDisplayMetrics().density * 72);
							LinearLayout.LayoutParams iconLp =
									new LinearLayout.LayoutParams(iconSize, iconSize);
							iconLp.bottomMargin =
									(int) (ctx.getResources().getDisplayMetrics().density * 20);
							iconWrap.setLayoutParams(iconLp);

							GradientDrawable iconBg = new GradientDrawable();
							iconBg.setCornerRadius(360);
							// A green bubble and a check-mark image replace the red "!" used by
							// the failure dialogs.
							iconBg.setColor(0xFFE8F5E9);
							iconWrap.setBackground(iconBg);

							ImageView mark = new ImageView(ctx);
							int markSize =
									(int) (ctx.getResources().getDisplayMetrics().density * 36);
							LinearLayout.LayoutParams markLp =
									new LinearLayout.LayoutParams(markSize, markSize);
							mark.setLayoutParams(markLp);
							// Shows R.drawable.mark, fitted inside a 36 dp square centered in the
							// 72 dp bubble.
							mark.setImageResource(R.drawable.mark);
							mark.setScaleType(ImageView.ScaleType.FIT_CENTER);

							iconWrap.addView(mark);

							TextView title = new TextView(ctx);
							title.setText("WITHDRAW SUCCESSFUL");
							title.setTextSize(20);
							title.setTypeface(null, Typeface.BOLD);
							title.setTextColor(0xFF065F46);
							title.setGravity(Gravity.CENTER);

							LinearLayout.LayoutParams titleLp =
									new LinearLayout.LayoutParams(
											ViewGroup.LayoutParams.WRAP_CONTENT,
											ViewGroup.LayoutParams.WRAP_CONTENT
									);
							titleLp.bottomMargin =
									(int) (ctx.getResources().getDisplayMetrics().density * 10);
							title.setLayoutParams(titleLp);

							TextView msg = new TextView(ctx);
							msg.setText(
									"আপনার উইথড্র রিকোয়েস্টটি সফলভাবে সাবমিট হয়েছে। খুব শীঘ্রই এডমিন এটি রিভিউ করে পেমেন্ট পাঠিয়ে দেবেন।"
							);
							msg.setTextSize(15);
							msg.setTextColor(0xFF4B5563);
							msg.setGravity(Gravity.CENTER);
							msg.setLineSpacing(4, 1.2f);

							LinearLayout.LayoutParams msgLp =
									new LinearLayout.LayoutParams(
											ViewGroup.LayoutParams.WRAP_CONTENT,
											ViewGroup.LayoutParams.WRAP_CONTENT
									);
							msgLp.bottomMargin =
									(int) (ctx.getResources().getDisplayMetrics().density * 28);
							msg.setLayoutParams(msgLp);

							Button btn = new Button(ctx);
							// Green button with a longer thank-you label. Like the other dialogs,
							// it is the only way to dismiss.
							btn.setText("ঠিক আছে, ধন্যবাদ");
							btn.setTextSize(16);
							btn.setTypeface(null, Typeface.BOLD);
							btn.setTextColor(0xFFFFFFFF);
							btn.setAllCaps(false);

							GradientDrawable btnBg = new GradientDrawable();
							btnBg.setCornerRadius(
									ctx.getResources().getDisplayMetrics().density * 28
							);
							btnBg.setColor(0xFF059669);
							btn.setBackground(btnBg);

							LinearLayout.LayoutParams btnLp =
									new LinearLayout.LayoutParams(
											ViewGroup.LayoutParams.MATCH_PARENT,
											(int) (ctx.getResources().getDisplayMetrics().density * 52)
									);
							btn.setLayoutParams(btnLp);

							main.addView(iconWrap);
							main.addView(title);
							main.addView(msg);
							main.addView(btn);

							final AlertDialog dialog =
									new AlertDialog.Builder(ctx).create();

							// The window background is set directly here, without the null check
							// that the submit-path dialogs use.
							dialog.getWindow().setBackgroundDrawableResource(
									android.R.color.transparent
							);

							dialog.setView(main);
							dialog.setCancelable(false);

							btn.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									dialog.dismiss();
								}
							});

							dialog.show();

							// A gentler entrance than the failure dialogs: it scales from 80%
							// instead of 70%. The pulse below swings between 92% and 108% every
							// 800 ms.
							ScaleAnimation dialogAnim = new ScaleAnimation(
									0.8f, 1f,
									0.8f, 1f,
									Animation.RELATIVE_TO_SELF, 0.5f,
									Animation.RELATIVE_TO_SELF, 0.5f
							);
							dialogAnim.setDuration(250);
							dialogAnim.setFillAfter(true);
							main.startAnimation(dialogAnim);

							ScaleAnimation pulse = new ScaleAnimation(
									0.92f, 1.08f,
									0.92f, 1.08f,
									Animation.RELATIVE_TO_SELF, 0.5f,
									Animation.RELATIVE_TO_SELF, 0.5f
							);
							pulse.setDuration(800);
							pulse.setRepeatMode(Animation.REVERSE);
							pulse.setRepeatCount(Animation.INFINITE);
							iconWrap.startAnimation(pulse);
						}

					} else {

						// Any other reply text is treated as a server notice and shown in full
						// inside a red dialog.
						android.content.Context ctx = MehediWithdrawActivity.this;

						LinearLayout main = new LinearLayout(ctx);
						main.setOrientation(LinearLayout.VERTICAL);
						main.setGravity(Gravity.CENTER);

						int pad = (int) (ctx.getResources().getDisplayMetrics().density * 24);
						int topPad = (int) (ctx.getResources().getDisplayMetrics().density * 36);
						main.setPadding(pad, topPad, pad, pad);

						GradientDrawable bg = new GradientDrawable();
						bg.setCornerRadius(
								ctx.getResources().getDisplayMetrics().density * 36
						);
						bg.setColor(0xFFFFFFFF);
						main.setBackground(bg);

						LinearLayout iconWrap = new LinearLayout(ctx);
						iconWrap.setGravity(Gravity.CENTER);

						int iconSize =
								(int) (ctx.getResources().getDisplayMetrics().density * 72);
						LinearLayout.LayoutParams iconLp =
								new LinearLayout.LayoutParams(iconSize, iconSize);
						iconLp.bottomMargin =
								(int) (ctx.getResources().getDisplayMetrics().density * 20);
						iconWrap.setLayoutParams(iconLp);

						GradientDrawable iconBg = new GradientDrawable();
						iconBg.setCornerRadius(360);
						iconBg.setColor(0xFFFEE2E2);
						iconWrap.setBackground(iconBg);

						TextView iconText = new TextView(ctx);
						iconText.setText("!");
						iconText.setTextSize(32);
						iconText.setTypeface(null, Typeface.BOLD);
						iconText.setTextColor(0xFFDC2626);
						iconText.setGravity(Gravity.CENTER);

						iconWrap.addView(iconText);

						TextView title = new TextView(ctx);
						title.setText("NOTICE / ERROR");
						title.setTextSize(20);
						title.setTypeface(null, Typeface.BOLD);
						title.setTextColor(0xFFDC2626);
						title.setGravity(Gravity.CENTER);

						LinearLayout.LayoutParams titleLp =
								new LinearLayout.LayoutParams(
										ViewGroup.LayoutParams.WRAP_CONTENT,
										ViewGroup.LayoutParams.WRAP_CONTENT
								);
						titleLp.bottomMargin =
								(int) (ctx.getResources().getDisplayMetrics().density * 10);
						title.setLayoutParams(titleLp);

						TextView msg = new TextView(ctx);
						// Displays the raw reply body as the message, so the server chooses what
						// the user reads.
						msg.setText(_response);
						msg.setTextSize(15);
						msg.setTextColor(0xFF4B5563);
						msg.setGravity(Gravity.CENTER);
						msg.setLineSpacing(4, 1.2f);

						LinearLayout.LayoutParams msgLp =
								new LinearLayout.LayoutParams(
										ViewGroup.LayoutParams.WRAP_CONTENT,
										ViewGroup.LayoutParams.WRAP_CONTENT
								);
						msgLp.bottomMargin =
								(int) (ctx.getResources().getDisplayMetrics().density * 28);
						msg.setLayoutParams(msgLp);

						Button btn = new Button(ctx);
						btn.setText("ঠিক আছে");
						btn.setTextSize(16);
						btn.setTypeface(null, Typeface.BOLD);
						btn.setTextColor(0xFFFFFFFF);
						btn.setAllCaps(false);

						GradientDrawable btnBg = new GradientDrawable();
						btnBg.setCornerRadius(
								ctx.getResources().getDisplayMetrics().density * 28
						);
						btnBg.setColor(0xFFDC2626);
						btn.setBackground(btnBg);

						btn.setLayoutParams(
								new LinearLayout.LayoutParams(
										ViewGroup.LayoutParams.MATCH_PARENT,
										(int) (ctx.getResources().getDisplayMetrics().density * 52)
								)
						);

						main.addView(iconWrap);
						main.addView(title);
						main.addView(msg);
						main.addView(btn);

						final AlertDialog dialog =
								new AlertDialog.Builder(ctx).create();

						dialog.getWindow().setBackgroundDrawableResource(
								android.R.color.transparent
						);

						dialog.setView(main);
						dialog.setCancelable(false);

						btn.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dialog.dismiss();
							}
						});

						dialog.show();

						ScaleAnimation dialogAnim = new ScaleAnimation(
								0.8f, 1f,
								0.8f, 1f,
								Animation.RELATIVE_TO_SELF, 0.5f,
								Animation.RELATIVE_TO_SELF, 0.5f
						);
						dialogAnim.setDuration(250);
						dialogAnim.setFillAfter(true);
						// This dialog only plays the entrance scale; its icon bubble is not
						// pulsed.
						main.startAnimation(dialogAnim);
					}

				} catch (Exception e) {
					// Exceptions in the reply handling are only logged. The progress dialog is
					// already closed at the top of this method.
					e.printStackTrace();
				}
			}

			@Override
			public void onErrorResponse(String _param1, String _param2) {
				// Close the non-cancelable progress dialog on network failure
				_Loading(false, "Processing Withdraw...");
			}
		};

		// Reads the success flag, the token and any exception message from an instance-ID task.
		// None of the three values is used afterwards.
		FCM_onCompleteListener = new OnCompleteListener<InstanceIdResult>() {
			@Override
			public void onComplete(Task<InstanceIdResult> task) {
				final boolean _success = task.isSuccessful();
				final String _token = task.getResult().getToken();
				final String _exception = task.getException() != null ? task.getException().getMessage() : null;

			}
		};

		// Handles the settings reply. Only min_withdraw is read, and it feeds both the label and
		// the minimum check.
		_get_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				final String _response = _param2;

				try {
					gett=new Gson().fromJson(_response,new TypeToken<HashMap<String,Object>>(){}.getType());
					// Without the key, the label and Minimum keep their earlier values. A reply of
					// 100 sets the label to "MINIMUM WITHDRAW 100.0".
					if (gett.containsKey("min_withdraw")) {
						textview1.setText("MINIMUM WITHDRAW ".concat(gett.get("min_withdraw").toString().concat("")));
						Minimum = gett.get("min_withdraw").toString();
					}
				} catch (Exception e) {
				}
			}

			// A failed settings request leaves Minimum as it was, and an empty Minimum means a
			// limit of 0.
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				}
		};

		// Both callbacks ignore the result. _Notification_mkdeveloperr supplies its own inline
		// listener when it posts.
		_Notification_mkdevelope_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
			}

			@Override
			public void onErrorResponse(String _param1, String _param2) {
				}
		};
	}

	/**
	 * Applies the one-time look: light theme, edge-to-edge status bar, input limits, card and
	 * button backgrounds, and asset fonts.
	 */
	private void initializeLogic() {
		// Forces the light theme for the app's AppCompat components.
		AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
		// Full edge-to-edge
		Window window = getWindow();
		// Clearing the translucent flag and letting the window draw the system bar background is
		// needed for the transparent status bar color to take effect.
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(Color.TRANSPARENT);

		View decor = window.getDecorView();
		// Lays content out behind the status bar and switches to dark status icons, which suits
		// the light background.
		decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		// The 11-character cap matches the exact-length check in the submit task. The 4-character
		// amount cap limits amounts to 9999.
		_editText(E1, 11);
		_editText(E2, 4);
		// Gives the three method cards their unselected grey look. Tapping a card later redraws
		// these backgrounds.
		_RippleRound(cardview3, "#C5CAE8", "#9E9E9E", 24, 2, "#757575");
		_RippleRound(cardview4, "#C5CAE8", "#9E9E9E", 24, 2, "#757575");
		_RippleRound(cardview5, "#C5CAE8", "#9E9E9E", 24, 2, "#757575");
		// Orange-tinted box for bgx_m and white rounded boxes with grey strokes for the two input
		// rows.
		_RippleRound(bgx_m, "#FFF7ED", "#FFEDD5", 20, 2, "#FDBA74");
		_RippleRound(linear11, "#FFFFFF", "#EEEEEE", 20, 2, "#9E9E9E");
		_RippleRound(linear19, "#FFFFFF", "#EEEEEE", 20, 2, "#9E9E9E");
		// The submit view gets a dark background with zero stroke width, and an 8-pixel elevation
		// that casts a shadow.
		if (textview5 != null) {
			textview5.setElevation(8f);
			_RippleRound(textview5, "#1E293B", "#40FFFFFF", 24, 0, "#000000");
		}
		// Loads three fonts from assets. A missing file makes createFromAsset throw, and that
		// would fail onCreate.
		Typeface loginF = Typeface.createFromAsset(getAssets(), "fonts/logout.ttf");
		Typeface rulesF = Typeface.createFromAsset(getAssets(), "fonts/list.ttf");
		Typeface gamingF = Typeface.createFromAsset(getAssets(), "fonts/xerox.ttf");

// নির্দিষ্ট ৩টি view এর ফন্ট প্রয়োগ
		TextView[] loginViews = {Tv1, tv2, tv6};
		// Null views are skipped, so a layout without one of these ids does not crash here.
		for (TextView v : loginViews) {
			if (v != null) v.setTypeface(loginF, Typeface.NORMAL);
		}

// tv1 এর ফন্ট প্রয়োগ
		if (tv1 != null) {
			tv1.setTypeface(rulesF, Typeface.NORMAL);
		}

// Gaming এর ফন্ট প্রয়োগ
		if (Gaming != null) {
			Gaming.setTypeface(gamingF, Typeface.NORMAL);
		}
	}

	/**
	 * Uses the same slide-out transition as the top-bar back icon.
	 */
	@Override
	public void onBackPressed() {
		finish();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling the timer drops any submit task still waiting for its delay, so it cannot
		// touch views after the activity is gone.
		_timer.cancel();
	}

	/**
	 * onStart runs each time the screen becomes visible, so the balance and minimum are refreshed
	 * on every return, not only at first launch.
	 */
	@Override
	public void onStart() {
		super.onStart();

		// The balance request is skipped while vpn() reports a tunnel interface. The settings
		// request below runs either way.
		if (!vpn()) {

			IM_PRANTO = new HashMap<>();
			Map = new HashMap<>();

			// The request type get plus the stored credentials. Empty strings are sent when
			// nothing is stored.
			Map.put("type", "get");
			Map.put("username", Auth.getString("username", ""));
			Map.put("password", Auth.getString("password", ""));

			IM_PRANTO.put("IM_PRANTO", new Object() {
				public String toString() {
					byte[] $;
					$ = new byte[] {};
					return new String($);
				}
			}
					.toString());

			// Headers and params are set before the request starts, then both maps are cleared.
			SQL.setHeaders(IM_PRANTO);
			SQL.setParams(Map, 0);

			SQL.startRequestNetwork(
					"POST",
					Api.getString("Url", "").concat(
							new Object() {
								public String toString() {
									byte[] $;
									$ = new byte[] {103, 101, 116, 46, 112, 104, 112};
									return new String($);
								}
							}
									.toString()
					),
					"Get",
					_SQL_request_listener
			);

			Map.clear();
			IM_PRANTO.clear();
		}

		// Always requests the settings file, appended straight onto the stored base without a
		// slash check.
		get.startRequestNetwork(
				"POST",
				Api.getString("Url", "").concat("setting.php"),
				"",
				_get_request_listener
		);
	}

	/**
	 * Makes a ripple background over a rounded, stroked fill: color1 fills, color2 is the ripple
	 * tint, and rad and stroke are pixels. The stroke color is stripped of any "#" and prefixed
	 * again, so "757575" and "#757575" both parse. A single empty state set in the color list
	 * applies the ripple tint in every state. With a null mask, the ripple is clipped to the
	 * fill's rounded shape.
	 */
	public void _RippleRound(final View _view, final String _color1, final String _color2, final double _rad, final double _stroke, final String _strokeColor) {
		// Background content
		android.graphics.drawable.GradientDrawable art_content = new android.graphics.drawable.GradientDrawable();
		art_content.setColor(android.graphics.Color.parseColor(_color1));
		art_content.setCornerRadius((float) _rad);
		// Stroke: _stroke = স্ট্রোক প্রস্থ, _strokeColor = স্ট্রোক রঙ
		art_content.setStroke((int) _stroke, android.graphics.Color.parseColor("#" + _strokeColor.replace("#", "")));

		// Ripple Color State List
		android.content.res.ColorStateList color_prob = new android.content.res.ColorStateList(
				new int[][]{new int[]{}},
				new int[]{android.graphics.Color.parseColor(_color2)}
		);

		// RippleDrawable created
		android.graphics.drawable.RippleDrawable rip_content = new android.graphics.drawable.RippleDrawable(color_prob, art_content, null);
		// Replaces the view's existing background, so calling this again, as the card taps do,
		// fully restyles the view.
		_view.setBackground(rip_content);
	}
	
	
	/**
	 * setFilters replaces any filters already on the field. The double length is truncated to int,
	 * so 11.9 would allow 11 characters.
	 */
	public void _editText(final TextView _edittext, final double _length) {
		// Limits the input length
		_edittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter((int)_length)});
	}
	
	
	/**
	 * Reports true when an interface name contains "tun", "ppp" or "pptp". For example, an up
	 * interface named "tun0" returns true at once. Any exception while listing interfaces returns
	 * false.
	 */
	public boolean vpn(){
		try {
			java.util.Enumeration<java.net.NetworkInterface> interfaces = java.net.NetworkInterface.getNetworkInterfaces();
			String ifName = "";
			  
			for (java.net.NetworkInterface iface : java.util.Collections.list(interfaces)) {
				// ifName changes only for interfaces that are up. A down interface is tested
				// against the last up name seen, or against the initial value if none was up yet.
				if (iface.isUp()) {
					ifName = iface.getName();
				}
				android.util.Log.d("DEBUG", "IFACE NAME: " + ifName);
				// The match is by substring, so a name like "ppp0" counts as well as exact
				// matches.
				if (ifName.contains("tun") || ifName.contains("ppp") || ifName.contains("pptp")) {
					return true;
				} 
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return false;
	}
	
	
	/**
	 * Shows or hides the shared progress dialog. Hiding before it has ever been shown does
	 * nothing, because prog is still null.
	 */
	public void _Loading(final boolean _value, final String _caption) {
		if (_value) {
			// The dialog is built only once. It is indeterminate and cannot be cancelled by back
			// or outside taps, so callers must hide it themselves.
			if (prog == null) {
				prog = new ProgressDialog(MehediWithdrawActivity.this);
				prog.setMax(100);
				prog.setIndeterminate(true);
				// ক্যানসেল যেন না করতে পারে এই জন্য setCancelable false দেওয়া উচিত
				prog.setCancelable(false);
				prog.setCanceledOnTouchOutside(false);
			}
			
			// Updates the caption on each show, so repeated shows reuse the same dialog with new
			// text.
			prog.setMessage(_caption);
			prog.show();

			try {
				// Looks up the framework id named progress. When the lookup or the view is
				// missing, the tint is skipped and any exception is swallowed.
				int progressId = getResources().getIdentifier("progress", "", "android");
				ProgressBar bar = prog.findViewById(progressId);
				if (bar != null) {
					// Tints the spinner's drawable with SRC_IN, so only the spinner shape takes
					// the teal color.
					bar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#147368"), PorterDuff.Mode.SRC_IN);
				}
			} catch (Exception e) {
			}

		} else {
			if (prog != null) {
				// dismiss hides the dialog but keeps the instance, which the next show reuses.
				prog.dismiss();
			}
		}
	}
	
	
	/**
	 * Posts a notification record to the server. The map keys, the status value, the file name and
	 * the request tag are all assembled from byte arrays at run time. Any exception is swallowed,
	 * so a failed notification never disturbs the withdraw success flow.
	 */
	public void _Notification_mkdeveloperr(final String _title, final String _message, final String _id, final String _img) {
		try {
			final HashMap<String, Object> Notification_mkdeveloper = new HashMap<>();
			// Title and message are always present. The other entries depend on the arguments.
			Notification_mkdeveloper.put(new String(new byte[]{116, 105, 116, 108, 101}), _title);
			Notification_mkdeveloper.put(new String(new byte[]{109, 101, 115, 115, 97, 103, 101}), _message);
			
			// The target entry is added only for a non-empty id. The withdraw flow passes "admin",
			// so it is included.
			if (!_id.equals("")) {
				Notification_mkdeveloper.put(new String(new byte[]{116, 97, 114, 103, 101, 116}), _id);
			}
			// The image entry is added only for a non-empty argument. The one call in this class
			// passes "", so it is left out.
			if (!_img.equals("")) {
				Notification_mkdeveloper.put(new String(new byte[]{105, 109, 97, 103, 101}), _img);
			}
			
			// Adds a fixed status entry whose value comes from a byte array.
			Notification_mkdeveloper.put(new String(new byte[]{115, 116, 97, 116, 117, 115}), new Object(){public String toString(){byte[] $;$=new byte[]{80, 101, 110, 100, 105, 110, 103};return new String($);}}.toString());
			
			// The params are set before the request starts, so the map contents at this point are
			// what gets posted.
			Notification_mkdevelope.setParams(Notification_mkdeveloper, 0);
			
			final String TargetURL = Api.getString("Url", "");
			
			// URL ঠিক করা যাতে স্ল্যাশ মিস না হয়
			String base = TargetURL.endsWith("/") ? TargetURL : TargetURL + "/";
			// The base is given a trailing slash when missing before the file name is appended. A
			// base with or without a final slash yields the same path.
			String fullPath = base.concat(new Object(){public String toString(){byte[] $;$=new byte[]{110, 111, 116, 105, 102, 105, 99, 97, 116, 105, 111, 110, 46, 112, 104, 112};return new String($);}}.toString());
			
			// Passes an inline listener instead of the _Notification_mkdevelope_request_listener
			// field.
			Notification_mkdevelope.startRequestNetwork(
					"POST", 
					fullPath, 
					new String(new byte[]{78, 111, 116, 105, 102, 105, 99, 97, 116, 105, 111, 110}), 
					new RequestNetwork.RequestListener() {
							@Override
							public void onResponse(String _tag, String _res, HashMap<String, Object> _map) {
								// সফল হলে ম্যাপ ক্লিয়ার
								Notification_mkdeveloper.clear();
							}
							@Override
							public void onErrorResponse(String _tag, String _msg) {
								// On error, as on success, the map for this call is cleared. Each
								// call builds its own local map, so one call never clears another
								// call's data.
								Notification_mkdeveloper.clear();
							}
					}
			);
		} catch (Exception e) {
		}
	}
	

	@Deprecated
	public void showMessage(String _s) {
		// Short toast using the application context, so it does not depend on this activity
		// staying alive.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		// Fills the array with the view's x and y in window coordinates. The X helper returns the
		// first slot and the Y helper below returns the second.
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
		// Both bounds are inclusive: for 200 and 500, nextInt(301) yields 0 to 300, plus 200 gives
		// 200 to 500. A max below min makes nextInt throw.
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
	public float getDip(int _input) {
		// Converts dp to pixels with the current density. At density 2.0, 16 dp returns 32.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		// Width of the current display metrics in pixels. The height helper below returns the
		// matching height.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
	
	public void _vpn () {
	}
}
