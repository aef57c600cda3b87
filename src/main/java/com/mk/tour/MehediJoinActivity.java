/*
 * Implements a match-joining screen. The caller passes the match details as Intent extras, and the
 * user enters one, two or four player names and confirms them before the screen posts a join
 * request. onCreate binds the views and wires the listeners in initialize, then runs
 * initializeLogic. That call happens either right away or after the storage permission prompt
 * returns. initializeLogic fills the texts from the extras, styles the views and fetches a
 * settings reply that may supply the group link. The Entry field, set by the Solo, Duo and Squad
 * buttons, controls the fee multiplier, which name fields are checked and which of _Join1, _Join2
 * or _Join4 the Confirm button calls. Four panels (JoinView, LoadingView, ConfirmView, SuccessBG)
 * are swapped by visibility. A reply of "Join Successfully" stores a flag in the "Finish"
 * preferences and shows the success panel.
 */
package com.mk.tour;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Keeps the whole join flow's state in instance fields, so the handlers below talk to each other
 * through Entry, EntryFee, Fee, Group and the shared request helpers rather than through
 * parameters.
 */
public class MehediJoinActivity extends AppCompatActivity {
	
	/**
	 * Cancelled in onDestroy so that no task scheduled on it can run after the activity is gone.
	 */
	private Timer _timer = new Timer();
	
	private LinearLayout BG;
	private LinearLayout TopBar;
	private LinearLayout bg15;
	private ImageView Img1;
	private LinearLayout Bg1;
	private LinearLayout Bg10;
	private LinearLayout Join;
	private TextView Title1;
	private TextView Time1;
	private LinearLayout Bg2;
	private TextView Margin1;
	private LinearLayout Bg4;
	private LinearLayout Bg5;
	/**
	 * Bg6 to Bg9 are rows shown one, two or four at a time by the mode buttons, matching how many
	 * Player fields the Join check reads for that mode.
	 */
	private LinearLayout Bg6;
	private LinearLayout Bg7;
	private LinearLayout Bg8;
	private LinearLayout Bg9;
	private TextView Prize1;
	private LinearLayout Bg3;
	private TextView Fee1;
	private TextView Tv1;
	private LinearLayout Solo;
	private LinearLayout Duo;
	private LinearLayout Squad;
	private TextView Tv2;
	private TextView Tv3;
	private TextView Tv4;
	/**
	 * Player1 to Player4 are limited to 14 characters by filters set in initializeLogic; their
	 * text is read both by the Join check and again, trimmed, by the _Join methods.
	 */
	private EditText Player1;
	private EditText Player2;
	private EditText Player3;
	private EditText Player4;
	private TextView Tv26;
	private TextView Tv9;
	/**
	 * JoinView, LoadingView, ConfirmView and SuccessBG are the panels the handlers switch between
	 * by setting their visibility.
	 */
	private LinearLayout JoinView;
	private LinearLayout LoadingView;
	private LinearLayout ConfirmView;
	private LinearLayout SuccessBG;
	private ProgressBar Load1;
	private LinearLayout Bg11;
	private TextView Title2;
	private TextView Time2;
	private LinearLayout Bg12;
	private TextView Margin2;
	private LinearLayout Bg13;
	private TextView Prize2;
	private LinearLayout Bg14;
	private TextView Fee2;
	private TextView Tv5;
	/**
	 * Name1 to Name4 and PlayerName1 to PlayerName4 are always filled and shown or hidden together
	 * by the Join handler, so both sets list the same players.
	 */
	private TextView Name1;
	private TextView Name2;
	private TextView Name3;
	private TextView Name4;
	private TextView Margin3;
	private LinearLayout Bg16;
	private LinearLayout Edit;
	private LinearLayout Confirm;
	private TextView Tv6;
	private TextView Tv7;
	private LinearLayout Bg18;
	private LinearLayout Bg17;
	private TextView Title3;
	private TextView Time3;
	private LinearLayout Bg22;
	private TextView Margin4;
	private LinearLayout Bg19;
	private LinearLayout Link;
	private LinearLayout Done;
	private ImageView Img3;
	private TextView Tv8;
	private TextView Prize3;
	private LinearLayout Bg20;
	private TextView Fee3;
	private TextView PlayerName1;
	private TextView PlayerName2;
	private TextView PlayerName3;
	private TextView PlayerName4;
	private TextView Margin5;
	private TextView Tv12;
	private ImageView Img2;
	private TextView Tv10;
	private TextView Tv11;
	
	private RequestNetwork WiFi;
	/**
	 * Carries the join POST; its headers and params are replaced on every _Join call before the
	 * request starts.
	 */
	private RequestNetwork JOIN;
	/**
	 * Holds the server base address under "Url", read for both the settings request and the join
	 * request.
	 */
	private SharedPreferences Api;
	/**
	 * Supplies "Fcm", "username" and "password" to the join request; empty username or password
	 * blocks the request.
	 */
	private SharedPreferences Auth;
	/**
	 * Receives "Finish" = "True" once a join reply reports success.
	 */
	private SharedPreferences Finish;
	/**
	 * Sends the single settings request from initializeLogic; its listener may set Group.
	 */
	private RequestNetwork get;
	
	/**
	 * Created lazily by _Loading on first show and reused afterwards; dismissing does not discard
	 * it.
	 */
	private ProgressDialog prog;
	/**
	 * Empty until a mode button is pressed; while empty, the Join button does nothing and Confirm
	 * shows "Choose A Valid Option".
	 */
	private String Entry = "";
	private String Played = "";
	private String Balance = "";
	private String Winning = "";
	private HashMap<String, Object> FreeFire = new HashMap<>();
	/**
	 * Whole-number total fee for the chosen mode, shown as "Paid" and sent as "entryfee"; it stays
	 * empty until a mode button is pressed.
	 */
	private String EntryFee = "";
	private HashMap<String, Object> SHUVO_USERS = new HashMap<>();
	private String Joined = "";
	private HashMap<String, Object> Joining = new HashMap<>();
	private HashMap<String, Object> Statistics = new HashMap<>();
	private String Prize = "";
	private String MN = "";
	private String Group = "";
	/**
	 * Raw "Fee" extra, parsed as a double each time a mode button computes EntryFee.
	 */
	private String Fee = "";
	private String FcmID = "";
	private String Need = "";
	private String All = "";
	private String TrxID = "";
	private double Pos = 0;
	private String Key = "";
	private String Numbers = "";
	private String UpperCase = "";
	private String Entry_Fee = "";
	private String Type = "";
	/**
	 * Header map rebuilt on each join call to hold the single X_CLIENT_KEY header.
	 */
	private HashMap<String, Object> IM_PRANTO = new HashMap<>();
	/**
	 * Form-field map rebuilt on each join call, so fields from an earlier mode never carry over.
	 */
	private HashMap<String, Object> Post = new HashMap<>();
	private String Name = "";
	private String Number = "";
	/**
	 * Holds the parsed settings reply; it is replaced on every reply.
	 */
	private HashMap<String, Object> gett = new HashMap<>();
	private ArrayList<String> Choice = new ArrayList<>();
	
	private Intent SHUVO_NEW_ACTIVITY = new Intent();
	private TimerTask SHUVO_TIMER;
	private Intent SHUVO_LINK = new Intent();
	private RequestNetwork.RequestListener _WiFi_request_listener;
	private RequestNetwork.RequestListener _JOIN_request_listener;
	private RequestNetwork.RequestListener _get_request_listener;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		// The layout must be inflated before initialize runs, since initialize looks up every view
		// by id.
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.mehedi_join);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		// If the permission is still denied, setup waits for onRequestPermissionsResult; otherwise
		// it runs straight away.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED){
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1000);
		}
		else {
			initializeLogic();
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int _requestCode, String[] _permissions, int[] _grantResults) {
		// Any result for request code 1000 continues setup, whether the permission was granted or
		// not, so the screen is built in both cases.
		super.onRequestPermissionsResult(_requestCode, _permissions, _grantResults);
		
		if (_requestCode == 1000) {
			initializeLogic();
		}
	}
	
	/**
	 * Binds every view, creates the three request helpers and three preference files, and attaches
	 * all click and network listeners. The network listeners are assigned here but used only when
	 * later requests start.
	 */
	private void initialize(Bundle _savedInstanceState) {
		BG = findViewById(R.id.BG);
		TopBar = findViewById(R.id.TopBar);
		JoinView = findViewById(R.id.JoinView);
		LoadingView = findViewById(R.id.LoadingView);
		ConfirmView = findViewById(R.id.ConfirmView);
		SuccessBG = findViewById(R.id.SuccessBG);
		Img1 = findViewById(R.id.Img1);
		Bg1 = findViewById(R.id.Bg1);
		Bg10 = findViewById(R.id.Bg10);
		Join = findViewById(R.id.Join);
		Title1 = findViewById(R.id.Title1);
		Time1 = findViewById(R.id.Time1);
		Bg2 = findViewById(R.id.Bg2);
		Margin1 = findViewById(R.id.Margin1);
		Bg4 = findViewById(R.id.Bg4);
		Bg5 = findViewById(R.id.Bg5);
		Bg6 = findViewById(R.id.Bg6);
		Bg7 = findViewById(R.id.Bg7);
		Bg8 = findViewById(R.id.Bg8);
		Bg9 = findViewById(R.id.Bg9);
		Prize1 = findViewById(R.id.Prize1);
		Bg3 = findViewById(R.id.Bg3);
		Fee1 = findViewById(R.id.Fee1);
		Tv1 = findViewById(R.id.Tv1);
		Solo = findViewById(R.id.Solo);
		Duo = findViewById(R.id.Duo);
		Squad = findViewById(R.id.Squad);
		Tv2 = findViewById(R.id.Tv2);
		Tv3 = findViewById(R.id.Tv3);
		Tv4 = findViewById(R.id.Tv4);
		Player1 = findViewById(R.id.Player1);
		Player2 = findViewById(R.id.Player2);
		Player3 = findViewById(R.id.Player3);
		Player4 = findViewById(R.id.Player4);
		Tv26 = findViewById(R.id.Tv26);
		Tv9 = findViewById(R.id.Tv9);
		Load1 = findViewById(R.id.Load1);
		Bg11 = findViewById(R.id.Bg11);
		Title2 = findViewById(R.id.Title2);
		Time2 = findViewById(R.id.Time2);
		Bg12 = findViewById(R.id.Bg12);
		Margin2 = findViewById(R.id.Margin2);
		Bg13 = findViewById(R.id.Bg13);
		bg15 = findViewById(R.id.bg15);
		Prize2 = findViewById(R.id.Prize2);
		Bg14 = findViewById(R.id.Bg14);
		Fee2 = findViewById(R.id.Fee2);
		Tv5 = findViewById(R.id.Tv5);
		Name1 = findViewById(R.id.Name1);
		Name2 = findViewById(R.id.Name2);
		Name3 = findViewById(R.id.Name3);
		Name4 = findViewById(R.id.Name4);
		Margin3 = findViewById(R.id.Margin3);
		Bg16 = findViewById(R.id.Bg16);
		Edit = findViewById(R.id.Edit);
		Confirm = findViewById(R.id.Confirm);
		Tv6 = findViewById(R.id.Tv6);
		Tv7 = findViewById(R.id.Tv7);
		Bg18 = findViewById(R.id.Bg18);
		Bg17 = findViewById(R.id.Bg17);
		Title3 = findViewById(R.id.Title3);
		Time3 = findViewById(R.id.Time3);
		Bg22 = findViewById(R.id.Bg22);
		Margin4 = findViewById(R.id.Margin4);
		Bg19 = findViewById(R.id.Bg19);
		Link = findViewById(R.id.Link);
		Done = findViewById(R.id.Done);
		Img3 = findViewById(R.id.Img3);
		Tv8 = findViewById(R.id.Tv8);
		Prize3 = findViewById(R.id.Prize3);
		Bg20 = findViewById(R.id.Bg20);
		Fee3 = findViewById(R.id.Fee3);
		PlayerName1 = findViewById(R.id.PlayerName1);
		PlayerName2 = findViewById(R.id.PlayerName2);
		PlayerName3 = findViewById(R.id.PlayerName3);
		PlayerName4 = findViewById(R.id.PlayerName4);
		Margin5 = findViewById(R.id.Margin5);
		Tv12 = findViewById(R.id.Tv12);
		Img2 = findViewById(R.id.Img2);
		Tv10 = findViewById(R.id.Tv10);
		Tv11 = findViewById(R.id.Tv11);
		WiFi = new RequestNetwork(this);
		JOIN = new RequestNetwork(this);
		Api = getSharedPreferences("Api", Activity.MODE_PRIVATE);
		Auth = getSharedPreferences("Auth", Activity.MODE_PRIVATE);
		Finish = getSharedPreferences("Finish", Activity.MODE_PRIVATE);
		get = new RequestNetwork(this);
		
		// Top-bar back icon: from the confirm panel it returns to the form with the typed names
		// kept; from any other panel it closes the screen with a slide animation.
		Img1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (ConfirmView.getVisibility() == View.VISIBLE) {
					_TransitionManager(BG, 300);
					JoinView.setVisibility(View.VISIBLE);
					LoadingView.setVisibility(View.GONE);
					ConfirmView.setVisibility(View.GONE);
					SuccessBG.setVisibility(View.GONE);
				}
				else {
					finish();
					overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
				}
			}
		});
		
		// Validates the names for the chosen mode and moves to the confirm panel. The checks run
		// in a fixed order: empty fields get an inline error, then a leading or trailing space
		// shows an error toast, then a repeated name shows another error toast. With Entry still
		// empty, no branch matches and the tap has no effect.
		Join.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				String P1 = Player1.getText().toString();
				String P2 = Player2.getText().toString();
				String P3 = Player3.getText().toString();
				String P4 = Player4.getText().toString();
				if (Entry.equals("Solo")) {
					if (P1.isEmpty()) {
						Player1.setError("This Field Is Required");
					}
					else {
						// Names are not trimmed here, so " Ali" or "Ali " is rejected with the
						// space message even though _Join1 would trim it.
						if (P1.startsWith(" ") || P1.endsWith(" ")) {
							_statusToast("নামের শুরুতে বা শেষে স্পেস দেওয়া যাবে না", "error");
						}
						else {
							SuccessBG.setVisibility(View.GONE);
							JoinView.setVisibility(View.GONE);
							ConfirmView.setVisibility(View.VISIBLE);
							Name1.setText("Player 1 : ".concat(P1));
							PlayerName1.setText("Player 1 : ".concat(P1));
							Name1.setVisibility(View.VISIBLE);
							Name2.setVisibility(View.GONE);
							Name3.setVisibility(View.GONE);
							Name4.setVisibility(View.GONE);
							PlayerName1.setVisibility(View.VISIBLE);
							PlayerName2.setVisibility(View.GONE);
							PlayerName3.setVisibility(View.GONE);
							PlayerName4.setVisibility(View.GONE);
						}
					}
				}
				else {
					if (Entry.equals("Duo")) {
						// Each empty field gets its own error because the inner checks are
						// separate ifs, not an else chain.
						if (P1.isEmpty() || P2.isEmpty()) {
							if (P1.isEmpty()) {
								Player1.setError("Required");
							}
							if (P2.isEmpty()) {
								Player2.setError("Required");
							}
						}
						else {
							if (P1.startsWith(" ") || P1.endsWith(" ") || P2.startsWith(" ") || P2.endsWith(" ")) {
								_statusToast("নামের শুরুতে বা শেষে স্পেস দেওয়া যাবে না", "error");
							}
							else {
								// The comparison is case-sensitive, so "Ali" and "ali" count as
								// different names and pass.
								if (P1.equals(P2)) {
									_statusToast("একনাম ২বার ব্যবহার করা যাবে না", "error");
								}
								else {
									SuccessBG.setVisibility(View.GONE);
									JoinView.setVisibility(View.GONE);
									ConfirmView.setVisibility(View.VISIBLE);
									Name1.setText("Player 1 : ".concat(P1));
									Name2.setText("Player 2 : ".concat(P2));
									PlayerName1.setText("Player 1 : ".concat(P1));
									PlayerName2.setText("Player 2 : ".concat(P2));
									Name1.setVisibility(View.VISIBLE);
									Name2.setVisibility(View.VISIBLE);
									Name3.setVisibility(View.GONE);
									Name4.setVisibility(View.GONE);
									PlayerName1.setVisibility(View.VISIBLE);
									PlayerName2.setVisibility(View.VISIBLE);
									PlayerName3.setVisibility(View.GONE);
									PlayerName4.setVisibility(View.GONE);
								}
							}
						}
					}
					else {
						if (Entry.equals("Squad")) {
							// All empty fields are flagged in one tap, since each of the four
							// checks runs on its own.
							if (P1.isEmpty() || P2.isEmpty() || P3.isEmpty() || P4.isEmpty()) {
								if (P1.isEmpty()) {
									Player1.setError("Required");
								}
								if (P2.isEmpty()) {
									Player2.setError("Required");
								}
								if (P3.isEmpty()) {
									Player3.setError("Required");
								}
								if (P4.isEmpty()) {
									Player4.setError("Required");
								}
							}
							else {
								if (P1.startsWith(" ") || P1.endsWith(" ") || P2.startsWith(" ") || P2.endsWith(" ") || P3.startsWith(" ") || P3.endsWith(" ") || P4.startsWith(" ") || P4.endsWith(" ")) {
									_statusToast("নামের শুরুতে বা শেষে স্পেস দেওয়া যাবে না", "error");
								}
								else {
									// These six comparisons cover every pair among four names, so
									// any repeat blocks the confirm panel.
									if (P1.equals(P2) || P1.equals(P3) || P1.equals(P4) || P2.equals(P3) || P2.equals(P4) || P3.equals(P4)) {
										_statusToast("একনাম ২বার ব্যবহার করা যাবে না", "error");
									}
									else {
										// LoadingView is not touched here; it is already hidden on
										// the connected path that shows the form.
										SuccessBG.setVisibility(View.GONE);
										JoinView.setVisibility(View.GONE);
										ConfirmView.setVisibility(View.VISIBLE);
										Name1.setText("Player 1 : ".concat(P1));
										Name2.setText("Player 2 : ".concat(P2));
										Name3.setText("Player 3 : ".concat(P3));
										Name4.setText("Player 4 : ".concat(P4));
										PlayerName1.setText("Player 1 : ".concat(P1));
										PlayerName2.setText("Player 2 : ".concat(P2));
										PlayerName3.setText("Player 3 : ".concat(P3));
										PlayerName4.setText("Player 4 : ".concat(P4));
										Name1.setVisibility(View.VISIBLE);
										Name2.setVisibility(View.VISIBLE);
										Name3.setVisibility(View.VISIBLE);
										Name4.setVisibility(View.VISIBLE);
										PlayerName1.setVisibility(View.VISIBLE);
										PlayerName2.setVisibility(View.VISIBLE);
										PlayerName3.setVisibility(View.VISIBLE);
										PlayerName4.setVisibility(View.VISIBLE);
									}
								}
							}
						}
					}
				}
			}
		});
		
		Solo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Entry is set first, so Confirm dispatches by this mode even if the later lines
				// change.
				Entry = "Solo";
				// The fee is truncated to a whole number; for example, Fee "12.5" gives EntryFee
				// "12".
				EntryFee = String.valueOf((long)(Double.parseDouble(Fee)));
				Fee3.setText("Paid : ".concat(EntryFee));
				Bg6.setVisibility(View.VISIBLE);
				Bg7.setVisibility(View.GONE);
				Bg8.setVisibility(View.GONE);
				Bg9.setVisibility(View.GONE);
				// The selected button is drawn solid amber with no border, and the other two get
				// the grey unselected look with a 2 px border.
				_RippleRound(Solo, "#FEC107", "#FEC107", 12, 0, "#757575");
				_RippleRound(Duo, "#CFCAE8", "#9E9E9E", 12, 2, "#757575");
				_RippleRound(Squad, "#CFCAE8", "#9E9E9E", 12, 2, "#757575");
			}
		});
		
		Duo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Entry = "Duo";
				// Two players pay twice the fee and the product is truncated; for example, "12.5"
				// × 2 = 25.0 gives "25", and "10.7" × 2 = 21.4 gives "21".
				EntryFee = String.valueOf((long)((Double.parseDouble(Fee)) * 2));
				Fee3.setText("Paid : ".concat(EntryFee));
				Bg6.setVisibility(View.VISIBLE);
				Bg7.setVisibility(View.VISIBLE);
				Bg8.setVisibility(View.GONE);
				Bg9.setVisibility(View.GONE);
				_RippleRound(Duo, "#FEC107", "#FEC107", 12, 0, "#757575");
				_RippleRound(Solo, "#CFCAE8", "#9E9E9E", 12, 2, "#757575");
				_RippleRound(Squad, "#CFCAE8", "#9E9E9E", 12, 2, "#757575");
			}
		});
		
		Squad.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Entry = "Squad";
				// Four players pay four times the fee; for example, "12.5" × 4 = 50.0 gives "50".
				EntryFee = String.valueOf((long)((Double.parseDouble(Fee)) * 4));
				Fee3.setText("Paid : ".concat(EntryFee));
				Bg6.setVisibility(View.VISIBLE);
				Bg7.setVisibility(View.VISIBLE);
				Bg8.setVisibility(View.VISIBLE);
				Bg9.setVisibility(View.VISIBLE);
				_RippleRound(Squad, "#FEC107", "#FEC107", 12, 0, "#757575");
				_RippleRound(Duo, "#CFCAE8", "#9E9E9E", 12, 2, "#757575");
				_RippleRound(Solo, "#CFCAE8", "#9E9E9E", 12, 2, "#757575");
			}
		});
		
		// Returns to the form and keeps the typed names, so the user can correct them and press
		// Join again.
		Edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_TransitionManager(BG, 300);
				JoinView.setVisibility(View.VISIBLE);
				LoadingView.setVisibility(View.GONE);
				ConfirmView.setVisibility(View.GONE);
			}
		});
		
		// Dispatches on Entry to the join method that posts one, two or four names.
		Confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (Entry.equals("Solo")) {
					_Join1();
				}
				else {
					if (Entry.equals("Duo")) {
						_Join2();
					}
					else {
						if (Entry.equals("Squad")) {
							_Join4();
						}
						else {
							SketchwareUtil.showMessage(getApplicationContext(), "Choose A Valid Option");
						}
					}
				}
			}
		});
		
		Link.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (Group.startsWith("https://")) {
					SHUVO_LINK.setAction(Intent.ACTION_VIEW);
					SHUVO_LINK.setData(Uri.parse(Group));
					startActivity(SHUVO_LINK);
				}
			}
		});
		
		Done.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				finish();
				overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
			}
		});
		
		// Both callbacks ignore their arguments.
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
				final String _response = _param2;
				// The dialog is closed before the reply is checked, so it never stays up after an
				// answer arrives.
				_Loading(false, "Confirm Joining....");
				// The match is exact, so any other text, including a different case or extra
				// whitespace, is treated as a failure and shown to the user as is.
				if (_response.equals("Join Successfully")) {
					// commit writes synchronously, so the flag is stored before the success panel
					// appears.
					Finish.edit().putString("Finish", "True").commit();
					_TransitionManager(BG, 300);
					SuccessBG.setVisibility(View.VISIBLE);
					JoinView.setVisibility(View.GONE);
					LoadingView.setVisibility(View.GONE);
					ConfirmView.setVisibility(View.GONE);
					SketchwareUtil.showMessage(getApplicationContext(), "Successfully Joined");
				}
				else {
					SketchwareUtil.showMessage(getApplicationContext(), _response);
				}
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				// The loading dialog cannot be cancelled, so close it on failure too
				_Loading(false, "");
				SketchwareUtil.showMessage(getApplicationContext(), _param2);
			}
		};
		
		_get_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				final String _response = _param2;
				try {
					// Gson returns null for an empty body and throws for malformed JSON; both
					// cases end in the empty catch and leave Group unchanged.
					gett = new Gson().fromJson(_response, new TypeToken<HashMap<String, Object>>(){}.getType());
					// Only the "supportg" key is used; any value is converted with toString, so a
					// number or nested object becomes its string form.
					if (gett.containsKey("supportg")) {
						Group = gett.get("supportg").toString();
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
	 * Sets up the window, fonts and drawables, fills the match data, picks the starting panel and
	 * then starts the settings request. It runs once, from onCreate or after the permission
	 * result.
	 */
	private void initializeLogic() {
		// Makes the status bar transparent with dark icons and lets the layout draw behind it.
		Window w = getWindow(); w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			w.setStatusBarColor(Color.TRANSPARENT);
			w.getDecorView().setSystemUiVisibility(
			View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		// This setting applies to the whole process, not only to this screen.
		AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
		Tv9.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), Typeface.NORMAL);
		_ProgressColors(Load1, "#48454E");
		// Runs while Entry is still empty, so none of its "Paid" branches fire; the fee line is
		// filled later by the mode buttons.
		_Pranto_Match_Data();
		// With a connection, the form is shown; without one, only the loading panel is shown and
		// the form stays hidden.
		if (SketchwareUtil.isConnected(getApplicationContext())) {
			LoadingView.setVisibility(View.GONE);
			ConfirmView.setVisibility(View.GONE);
			JoinView.setVisibility(View.VISIBLE);
			SuccessBG.setVisibility(View.GONE);
		}
		else {
			LoadingView.setVisibility(View.VISIBLE);
			ConfirmView.setVisibility(View.GONE);
			JoinView.setVisibility(View.GONE);
			SuccessBG.setVisibility(View.GONE);
		}
		// setFilters replaces any filters declared in the layout; a 14-character cap also
		// truncates pasted text.
		Player1.setFilters(new InputFilter[] {new InputFilter.LengthFilter(14)});
		Player2.setFilters(new InputFilter[] {new InputFilter.LengthFilter(14)});
		Player3.setFilters(new InputFilter[] {new InputFilter.LengthFilter(14)});
		Player4.setFilters(new InputFilter[] {new InputFilter.LengthFilter(14)});
		{
			// Two identical colours give a plain white fill; the radius is in pixels, and a stroke
			// width of 0 draws no border.
			int[] colors = new int[]{
						Color.parseColor("#ffffff"), 
						Color.parseColor("#ffffff")
					};
					GradientDrawable wd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
					wd.setCornerRadii(new float[]{16,16,16,16,16,16,16,16});
					wd.setStroke(0, Color.parseColor("#000000"));
					Bg1.setElevation(8);
					Bg1.setBackground(wd);
		}
		{
			int[] colors = new int[]{
						Color.parseColor("#ffffff"), 
						Color.parseColor("#ffffff")
					};
					GradientDrawable wd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
					wd.setCornerRadii(new float[]{16,16,16,16,16,16,16,16});
					wd.setStroke(0, Color.parseColor("#000000"));
					Bg11.setElevation(8);
					Bg11.setBackground(wd);
		}
		// All three mode buttons start unselected, so no mode is highlighted until the user picks
		// one.
		_RippleRound(Solo, "#CFCAE8", "#9E9E9E", 12, 2, "#757575");
		_RippleRound(Duo, "#CFCAE8", "#9E9E9E", 12, 2, "#757575");
		_RippleRound(Squad, "#CFCAE8", "#9E9E9E", 12, 2, "#757575");
		// A radius of 360 px rounds these buttons fully into pills at typical button heights.
		_RippleRound(Join, "#674FA3", "#FFFFFF", 360, 0, "#FFFFFF");
		_RippleRound(Edit, "#674FA3", "#FFFFFF", 360, 0, "#FFFFFF");
		_RippleRound(Confirm, "#674FA3", "#FFFFFF", 360, 0, "#FFFFFF");
		Title1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/xerox.ttf"), Typeface.NORMAL);
		Time1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), Typeface.NORMAL);
		Prize1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), Typeface.NORMAL);
		Fee1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), Typeface.NORMAL);
		Tv1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/xerox.ttf"), Typeface.NORMAL);
		Title2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/xerox.ttf"), Typeface.NORMAL);
		Time2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), Typeface.NORMAL);
		Prize2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), Typeface.NORMAL);
		Fee2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), Typeface.NORMAL);
		Tv5.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/xerox.ttf"), Typeface.NORMAL);
		Name1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), Typeface.NORMAL);
		Name2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), Typeface.NORMAL);
		Name3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), Typeface.NORMAL);
		Name4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), Typeface.NORMAL);
		// The small text size must be set before the dash loop below, because that loop measures
		// the text at its final size.
		Margin1.setTextSize(7);
		Margin2.setTextSize(7);
		Margin3.setTextSize(7);
		Margin4.setTextSize(7);
		Margin5.setTextSize(7);
		{
			int[] colors = new int[]{
						Color.parseColor("#ffffff"), 
						Color.parseColor("#ffffff")
					};
					GradientDrawable wd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
					wd.setCornerRadii(new float[]{13,13,13,13,13,13,13,13});
					wd.setStroke(0, Color.parseColor("#000000"));
					Bg18.setElevation(8);
					Bg18.setBackground(wd);
		}
		Title3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/xerox.ttf"), Typeface.NORMAL);
		Tv8.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), Typeface.NORMAL);
		Time3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), Typeface.NORMAL);
		Prize3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), Typeface.NORMAL);
		Fee3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), Typeface.NORMAL);
		PlayerName1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), Typeface.NORMAL);
		PlayerName2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), Typeface.NORMAL);
		PlayerName3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), Typeface.NORMAL);
		PlayerName4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), Typeface.NORMAL);
		Tv9.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), Typeface.NORMAL);
		Tv10.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/latobold.ttf"), Typeface.NORMAL);
		_RippleRound(Link, "#F67C01", "#FFFFFF", 360, 0, "#FFFFFF");
		_RippleRound(Done, "#674FA3", "#FFFFFF", 360, 0, "#FFFFFF");
		// Each anonymous subclass exists only to configure itself inline: 12 px corner radius, a 2
		// px grey border and a white fill.
		Bg6.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns(12, 2, 0XFF9E9E9E, 0XFFFFFFFF));
		Bg7.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns(12, 2, 0XFF9E9E9E, 0XFFFFFFFF));
		Bg8.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns(12, 2, 0XFF9E9E9E, 0XFFFFFFFF));
		Bg9.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns(12, 2, 0XFF9E9E9E, 0XFFFFFFFF));
		// The name rows stay hidden until a mode button shows the right number of them.
		Bg6.setVisibility(View.GONE);
		Bg7.setVisibility(View.GONE);
		Bg8.setVisibility(View.GONE);
		Bg9.setVisibility(View.GONE);
		// Fill each margin line with a dashed pattern up to the screen width
		DisplayMetrics dm = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(dm);
				int width = dm.widthPixels; 
				TextView[] tvs = {Margin1, Margin2, Margin3, Margin4, Margin5};
				// Each line gets "-_-_-" appended and is re-measured with an unspecified spec
				// until its natural width reaches the screen width. The do-while always adds at
				// least one chunk. For example, if a chunk measured 20 px on a 1080 px screen, the
				// loop would run 54 times.
				for ( int i = 0; i < tvs.length; i++) {
					 TextView tv = tvs[i];
					 final String text = "-_-_-";
					 StringBuilder builder = new StringBuilder();
					 do {
						 builder.append(text);
						 tv.setText(builder.toString());
						 tv.measure(0, 0);
					 } while (tv.getMeasuredWidth() < width);
					 // Single-line mode keeps the now over-wide string from wrapping onto a second
					 // row.
					 tv.setSingleLine(true);
				};
		// Unlike the join URL, no slash is inserted here, so the stored Url must already end with
		// one for "setting.php" to land in the right place.
		get.startRequestNetwork("POST", Api.getString("Url", "").concat("setting.php"), "", _get_request_listener);
	}
	@Override
	public void onBackPressed() {
		finish();
		overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		_timer.cancel();
	}
	
	
	/**
	 * Builds a rounded fill with an optional border, wrapped in a ripple. The stroke colour has
	 * any "#" removed and added back, so "757575" and "#757575" both parse. The stroke width is
	 * truncated to an int, and the radius is in pixels.
	 */
	public void _RippleRound(final View _view, final String _focus, final String _pressed, final double _round, final double _stroke, final String _strokeColor) {
		android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable();
		GG.setColor(Color.parseColor(_focus));
		GG.setCornerRadius((float)_round);
		GG.setStroke((int) _stroke,
		Color.parseColor("#" + _strokeColor.replace("#", "")));
		// A colour list with one empty state set matches every state. With a null mask, the ripple
		// is clipped to the rounded content, not the view's rectangle.
		android.graphics.drawable.RippleDrawable RE = new android.graphics.drawable.RippleDrawable(new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{Color.parseColor(_pressed)}), GG, null);
		_view.setBackground(RE);
	}
	
	
	public void _ProgressColors(final ProgressBar _progressbar, final String _hexcode) {
		// SRC_IN recolours the spinner's drawable while keeping its shape.
		_progressbar.getIndeterminateDrawable().setColorFilter(Color.parseColor(_hexcode),
		android.graphics.PorterDuff.Mode.SRC_IN);
	}
	
	
	/**
	 * Shows or hides one shared, non-cancellable spinner dialog, with the message updated on each
	 * show. Hiding before it was ever shown does nothing.
	 */
	public void _Loading(final boolean _visible, final String _message) {
		if (_visible) {
			if (prog == null) {
				prog = new ProgressDialog(MehediJoinActivity.this);
				prog.setMax(100);
				prog.setIndeterminate(true);
				prog.setCancelable(false);
				prog.setCanceledOnTouchOutside(false);
			};
			prog.setMessage(_message);
			prog.show();
			try {
				// Looks up the platform's internal progress view by its resource name; if it is
				// missing, the dialog keeps its default colour, and any error is ignored.
				ProgressBar progressbar = prog.findViewById(
				getResources().getIdentifier("progress", "id", "android")
				);
				if (progressbar != null) {
					progressbar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#147368"),
					android.graphics.PorterDuff.Mode.SRC_IN);
				}
			}
			catch (Exception ignored) {}
		}
		else {
			if (prog != null) {
				prog.dismiss();
			}
		}
	}
	
	
	/**
	 * Must be called before the visibility changes it should animate, since it records the current
	 * layout and animates the next change. The view must be a LinearLayout or the cast throws.
	 */
	public void _TransitionManager(final View _view, final double _duration) {
		LinearLayout v = (LinearLayout) _view;
		AutoTransition tran = new AutoTransition();
		tran.setDuration((long) _duration);
		TransitionManager.beginDelayedTransition(v, tran);
	}
	
	
	/**
	 * Copies the Intent extras into the three copies of each label and into fields. It expects
	 * "Title", "Time", "Fee", "Prize", "Entry", "Join" and "Need" to be present; "Fee", "Prize"
	 * and "Entry" cannot be null here, and "Join" and "Need" must be numeric.
	 */
	public void _Pranto_Match_Data() {
		Title1.setText(getIntent().getStringExtra("Title"));
		Title2.setText(getIntent().getStringExtra("Title"));
		Title3.setText(getIntent().getStringExtra("Title"));
		Time1.setText(getIntent().getStringExtra("Time"));
		Time2.setText(getIntent().getStringExtra("Time"));
		Time3.setText(getIntent().getStringExtra("Time"));
		Fee = getIntent().getStringExtra("Fee");
		Fee1.setText("Entry Fee : ".concat(getIntent().getStringExtra("Fee")));
		Fee2.setText("Entry Fee : ".concat(getIntent().getStringExtra("Fee")));
		if (Entry.equals("Solo")) {
			Fee3.setText("Paid : ".concat(getIntent().getStringExtra("Fee")));
		}
		if (Entry.equals("Duo")) {
			Fee3.setText("Paid : ".concat(String.valueOf((long)(Double.parseDouble(getIntent().getStringExtra("Fee")) * 2))));
		}
		if (Entry.equals("Squad")) {
			Fee3.setText("Paid : ".concat(String.valueOf((long)(Double.parseDouble(getIntent().getStringExtra("Fee")) * 4))));
		}
		Prize1.setText("Win Prize : ".concat(getIntent().getStringExtra("Prize")));
		Prize2.setText("Win Prize : ".concat(getIntent().getStringExtra("Prize")));
		Prize3.setText("Total Win Prize : ".concat(getIntent().getStringExtra("Prize")));
		Prize = getIntent().getStringExtra("Prize");
		MN = getIntent().getStringExtra("Id");
		// The "Entry" extra names the largest team size allowed: "Solo" shows one button, "Duo"
		// shows two and "Squad" shows all three. Any other value leaves the layout's default
		// visibility.
		if (getIntent().getStringExtra("Entry").equals("Solo")) {
			Solo.setVisibility(View.VISIBLE);
			Duo.setVisibility(View.GONE);
			Squad.setVisibility(View.GONE);
		}
		else {
			if (getIntent().getStringExtra("Entry").equals("Duo")) {
				Solo.setVisibility(View.VISIBLE);
				Duo.setVisibility(View.VISIBLE);
				Squad.setVisibility(View.GONE);
			}
			else {
				if (getIntent().getStringExtra("Entry").equals("Squad")) {
					Solo.setVisibility(View.VISIBLE);
					Duo.setVisibility(View.VISIBLE);
					Squad.setVisibility(View.VISIBLE);
				}
			}
		}
		// "Greater than or equal to" marks the match as full; for example, Join "48" with Need
		// "48" disables joining, while "47" against "48" keeps it open.
		if (Double.parseDouble(getIntent().getStringExtra("Join")) > Double.parseDouble(getIntent().getStringExtra("Need")) || Double.parseDouble(getIntent().getStringExtra("Need")) == Double.parseDouble(getIntent().getStringExtra("Join"))) {
			Join.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(360, 0XFFE3DCE4));
			Tv26.setText("MATCH IS FULL");
			Tv26.setTextColor(0XFF9B969C);
			// Disabling the button blocks the whole Join tap handler, so a full match can never
			// reach the confirm panel.
			Join.setEnabled(false);
		}
		Joined = getIntent().getStringExtra("Join");
		Need = getIntent().getStringExtra("Need");
	}
	
	
	/**
	 * Posts a one-player join. In order, it checks the VPN, collects the trimmed inputs, checks
	 * that they are present and that there is a connection, shows the dialog and sends the
	 * request. Each early exit returns before the dialog is shown, so no dismiss is needed there.
	 */
	public void _Join1() {
		if(vpn()){
			SketchwareUtil.showMessage(getApplicationContext(), "দয়া করে VPN বন্ধ করে আবার চেষ্টা করুন!");
			return;
		}
		
		try {
			String matchId = "";
			// The match id comes from the "Match Key" extra, which is separate from the "Id" extra
			// stored in MN.
			if (getIntent() != null && getIntent().hasExtra("Match Key") && getIntent().getStringExtra("Match Key") != null) {
				matchId = getIntent().getStringExtra("Match Key").trim();
			}
			String p1 = (Player1 != null && Player1.getText() != null) ? Player1.getText().toString().trim() : "";
			// The title is read back from the displayed label rather than from the extra.
			String title = (Title1 != null && Title1.getText() != null) ? Title1.getText().toString().trim() : "";
			String fee = (EntryFee != null) ? EntryFee.trim() : "0";
			String url = (Api != null && Api.getString("Url", "") != null) ? Api.getString("Url", "").trim() : "";
			String fcm = (Auth != null && Auth.getString("Fcm", "") != null) ? Auth.getString("Fcm", "").trim() : "";
			String uname = (Auth != null && Auth.getString("username", "") != null) ? Auth.getString("username", "").trim() : "";
			String pass = (Auth != null && Auth.getString("password", "") != null) ? Auth.getString("password", "").trim() : "";
			// An empty "Fcm" value does not block the request; it is sent as an empty field.
			if (matchId.isEmpty() || p1.isEmpty() || title.isEmpty() || url.isEmpty() || uname.isEmpty() || pass.isEmpty()) {
				SketchwareUtil.showMessage(getApplicationContext(), "সবগুলো তথ্য সঠিকভাবে পূরণ করুন!");
				return;
			}
			if (!SketchwareUtil.isConnected(getApplicationContext())) {
				SketchwareUtil.showMessage(getApplicationContext(), "ইন্টারনেট সংযোগ নেই!");
				return;
			}
			_Loading(true, "Confirm Joining.... ");
			IM_PRANTO = new HashMap<>();
			Post = new HashMap<>();
			Post.put("matchid", matchId);
			Post.put("type", "Solo");
			Post.put("name1", p1);
			Post.put("title", title);
			Post.put("entryfee", fee);
			Post.put("fcm", fcm);
			Post.put("username", uname);
			Post.put("password", pass);
			// Header value and endpoint path are assembled from shifted integers
			String headerValue = new Object() { int t; public String toString() { byte[] buf = new byte[10]; t = -1909537720; buf[0] = (byte) (1020275214 >>> 5); buf[1] = (byte) (1838464419 >>> 14); buf[2] = (byte) (352705250 >>> 18); buf[3] = (byte) (-744065826 >>> 22); buf[4] = (byte) (985680513 >>> 5); buf[5] = (byte) (1335684449 >>> 24); buf[6] = (byte) (-140484733 >>> 8); buf[7] = (byte) (314679491 >>> 22); buf[8] = (byte) (-1132104219 >>> 17); buf[9] = (byte) (-1909537720 >>> 4); return new String(buf); } }.toString();
			String apiUrl = new Object() { int t; public String toString() { byte[] buf = new byte[14]; t = 1941453718; buf[0] = (byte) (1779831437 >>> 24); buf[1] = (byte) (466573114 >>> 22); buf[2] = (byte) (-852116864 >>> 21); buf[3] = (byte) (544086830 >>> 16); buf[4] = (byte) (100871148 >>> 5); buf[5] = (byte) (713932092 >>> 13); buf[6] = (byte) (1311425477 >>> 9); buf[7] = (byte) (22879268 >>> 14); buf[8] = (byte) (1855217351 >>> 1); buf[9] = (byte) (1510685203 >>> 22); buf[10] = (byte) (1152920397 >>> 18); buf[11] = (byte) (1841495608 >>> 18); buf[12] = (byte) (911961375 >>> 5); buf[13] = (byte) (1941453718 >>> 15); return new String(buf); } }.toString();
			IM_PRANTO.put("X_CLIENT_KEY", headerValue);
			if (JOIN != null) {
				JOIN.setHeaders(IM_PRANTO);
				JOIN.setParams(Post, 0);
				// Ensures exactly one slash between the base and the path: a base ending "api"
				// gets "/" added, while one ending "api/" is used as is.
				String finalUrl = url.endsWith("/") ? url.concat(apiUrl) : url.concat("/").concat(apiUrl);
				JOIN.startRequestNetwork("POST", finalUrl, "Get", _JOIN_request_listener);
			}
			else {
				_Loading(false, "");
				SketchwareUtil.showMessage(getApplicationContext(), "নেটওয়ার্ক ইঞ্জিন প্রস্তুত নয়!");
			}
		}
		catch (Exception e) {
			_Loading(false, "");
			SketchwareUtil.showMessage(getApplicationContext(), "ত্রুটি: আবার চেষ্টা করুন!");
		}
	}
	
	
	/**
	 * Same flow as _Join1, but with type "Duo" and both "name1" and "name2" required and sent.
	 */
	public void _Join2() {
		if(vpn()){
			SketchwareUtil.showMessage(getApplicationContext(), "দয়া করে VPN বন্ধ করে আবার চেষ্টা করুন!");
			return;
		}
		
		try {
			String matchId = "";
			if (getIntent() != null && getIntent().hasExtra("Match Key") && getIntent().getStringExtra("Match Key") != null) {
				matchId = getIntent().getStringExtra("Match Key").trim();
			}
			String p1 = (Player1 != null && Player1.getText() != null) ? Player1.getText().toString().trim() : "";
			String p2 = (Player2 != null && Player2.getText() != null) ? Player2.getText().toString().trim() : "";
			String title = (Title1 != null && Title1.getText() != null) ? Title1.getText().toString().trim() : "";
			String fee = (EntryFee != null) ? EntryFee.trim() : "0";
			String url = (Api != null && Api.getString("Url", "") != null) ? Api.getString("Url", "").trim() : "";
			String fcm = (Auth != null && Auth.getString("Fcm", "") != null) ? Auth.getString("Fcm", "").trim() : "";
			String uname = (Auth != null && Auth.getString("username", "") != null) ? Auth.getString("username", "").trim() : "";
			String pass = (Auth != null && Auth.getString("password", "") != null) ? Auth.getString("password", "").trim() : "";
			if (matchId.isEmpty() || p1.isEmpty() || p2.isEmpty() || title.isEmpty() || url.isEmpty() || uname.isEmpty() || pass.isEmpty()) {
				SketchwareUtil.showMessage(getApplicationContext(), "সবগুলো তথ্য সঠিকভাবে পূরণ করুন!");
				return;
			}
			if (!SketchwareUtil.isConnected(getApplicationContext())) {
				SketchwareUtil.showMessage(getApplicationContext(), "ইন্টারনেট সংযোগ নেই!");
				return;
			}
			_Loading(true, "Confirm Joining.... ");
			IM_PRANTO = new HashMap<>();
			Post = new HashMap<>();
			Post.put("matchid", matchId);
			Post.put("type", "Duo");
			Post.put("name1", p1);
			Post.put("name2", p2);
			Post.put("title", title);
			Post.put("entryfee", fee);
			Post.put("fcm", fcm);
			Post.put("username", uname);
			Post.put("password", pass);
			// Header value and endpoint path are assembled from shifted integers
			String headerValue = new Object() { int t; public String toString() { byte[] buf = new byte[10]; t = -1909537720; buf[0] = (byte) (1020275214 >>> 5); buf[1] = (byte) (1838464419 >>> 14); buf[2] = (byte) (352705250 >>> 18); buf[3] = (byte) (-744065826 >>> 22); buf[4] = (byte) (985680513 >>> 5); buf[5] = (byte) (1335684449 >>> 24); buf[6] = (byte) (-140484733 >>> 8); buf[7] = (byte) (314679491 >>> 22); buf[8] = (byte) (-1132104219 >>> 17); buf[9] = (byte) (-1909537720 >>> 4); return new String(buf); } }.toString();
			String apiUrl = new Object() { int t; public String toString() { byte[] buf = new byte[14]; t = 1941453718; buf[0] = (byte) (1779831437 >>> 24); buf[1] = (byte) (466573114 >>> 22); buf[2] = (byte) (-852116864 >>> 21); buf[3] = (byte) (544086830 >>> 16); buf[4] = (byte) (100871148 >>> 5); buf[5] = (byte) (713932092 >>> 13); buf[6] = (byte) (1311425477 >>> 9); buf[7] = (byte) (22879268 >>> 14); buf[8] = (byte) (1855217351 >>> 1); buf[9] = (byte) (1510685203 >>> 22); buf[10] = (byte) (1152920397 >>> 18); buf[11] = (byte) (1841495608 >>> 18); buf[12] = (byte) (911961375 >>> 5); buf[13] = (byte) (1941453718 >>> 15); return new String(buf); } }.toString();
			IM_PRANTO.put("X_CLIENT_KEY", headerValue);
			if (JOIN != null) {
				JOIN.setHeaders(IM_PRANTO);
				JOIN.setParams(Post, 0);
				String finalUrl = url.endsWith("/") ? url.concat(apiUrl) : url.concat("/").concat(apiUrl);
				JOIN.startRequestNetwork("POST", finalUrl, "Get", _JOIN_request_listener);
			}
			else {
				_Loading(false, "");
				SketchwareUtil.showMessage(getApplicationContext(), "নেটওয়ার্ক ইঞ্জিন প্রস্তুত নয়!");
			}
		}
		catch (Exception e) {
			_Loading(false, "");
			SketchwareUtil.showMessage(getApplicationContext(), "ত্রুটি: আবার চেষ্টা করুন!");
		}
	}
	
	
	/**
	 * Same flow as _Join1, but with type "Squad" and all four names required and sent as "name1"
	 * to "name4".
	 */
	public void _Join4() {
		if(vpn()){
			SketchwareUtil.showMessage(getApplicationContext(), "দয়া করে VPN বন্ধ করে আবার চেষ্টা করুন!");
			return;
		}
		
		try {
			String matchId = "";
			if (getIntent() != null && getIntent().hasExtra("Match Key") && getIntent().getStringExtra("Match Key") != null) {
				matchId = getIntent().getStringExtra("Match Key").trim();
			}
			String p1 = (Player1 != null && Player1.getText() != null) ? Player1.getText().toString().trim() : "";
			String p2 = (Player2 != null && Player2.getText() != null) ? Player2.getText().toString().trim() : "";
			String p3 = (Player3 != null && Player3.getText() != null) ? Player3.getText().toString().trim() : "";
			String p4 = (Player4 != null && Player4.getText() != null) ? Player4.getText().toString().trim() : "";
			String title = (Title1 != null && Title1.getText() != null) ? Title1.getText().toString().trim() : "";
			String fee = (EntryFee != null) ? EntryFee.trim() : "0";
			String url = (Api != null && Api.getString("Url", "") != null) ? Api.getString("Url", "").trim() : "";
			String fcm = (Auth != null && Auth.getString("Fcm", "") != null) ? Auth.getString("Fcm", "").trim() : "";
			String uname = (Auth != null && Auth.getString("username", "") != null) ? Auth.getString("username", "").trim() : "";
			String pass = (Auth != null && Auth.getString("password", "") != null) ? Auth.getString("password", "").trim() : "";
			if (matchId.isEmpty() || p1.isEmpty() || p2.isEmpty() || p3.isEmpty() || p4.isEmpty() || title.isEmpty() || url.isEmpty() || uname.isEmpty() || pass.isEmpty()) {
				SketchwareUtil.showMessage(getApplicationContext(), "সবগুলো তথ্য সঠিকভাবে পূরণ করুন!");
				return;
			}
			if (!SketchwareUtil.isConnected(getApplicationContext())) {
				SketchwareUtil.showMessage(getApplicationContext(), "ইন্টারনেট সংযোগ নেই!");
				return;
			}
			_Loading(true, "Confirm Joining.... ");
			IM_PRANTO = new HashMap<>();
			Post = new HashMap<>();
			Post.put("matchid", matchId);
			Post.put("type", "Squad");
			Post.put("name1", p1);
			Post.put("name2", p2);
			Post.put("name3", p3);
			Post.put("name4", p4);
			Post.put("title", title);
			Post.put("entryfee", fee);
			Post.put("fcm", fcm);
			Post.put("username", uname);
			Post.put("password", pass);
			// Header value and endpoint path are assembled from shifted integers
			String headerValue = new Object() { int t; public String toString() { byte[] buf = new byte[10]; t = -1909537720; buf[0] = (byte) (1020275214 >>> 5); buf[1] = (byte) (1838464419 >>> 14); buf[2] = (byte) (352705250 >>> 18); buf[3] = (byte) (-744065826 >>> 22); buf[4] = (byte) (985680513 >>> 5); buf[5] = (byte) (1335684449 >>> 24); buf[6] = (byte) (-140484733 >>> 8); buf[7] = (byte) (314679491 >>> 22); buf[8] = (byte) (-1132104219 >>> 17); buf[9] = (byte) (-1909537720 >>> 4); return new String(buf); } }.toString();
			String apiUrl = new Object() { int t; public String toString() { byte[] buf = new byte[14]; t = 1941453718; buf[0] = (byte) (1779831437 >>> 24); buf[1] = (byte) (466573114 >>> 22); buf[2] = (byte) (-852116864 >>> 21); buf[3] = (byte) (544086830 >>> 16); buf[4] = (byte) (100871148 >>> 5); buf[5] = (byte) (713932092 >>> 13); buf[6] = (byte) (1311425477 >>> 9); buf[7] = (byte) (22879268 >>> 14); buf[8] = (byte) (1855217351 >>> 1); buf[9] = (byte) (1510685203 >>> 22); buf[10] = (byte) (1152920397 >>> 18); buf[11] = (byte) (1841495608 >>> 18); buf[12] = (byte) (911961375 >>> 5); buf[13] = (byte) (1941453718 >>> 15); return new String(buf); } }.toString();
			IM_PRANTO.put("X_CLIENT_KEY", headerValue);
			if (JOIN != null) {
				JOIN.setHeaders(IM_PRANTO);
				JOIN.setParams(Post, 0);
				String finalUrl = url.endsWith("/") ? url.concat(apiUrl) : url.concat("/").concat(apiUrl);
				JOIN.startRequestNetwork("POST", finalUrl, "Get", _JOIN_request_listener);
			}
			else {
				_Loading(false, "");
				SketchwareUtil.showMessage(getApplicationContext(), "নেটওয়ার্ক ইঞ্জিন প্রস্তুত নয়!");
			}
		}
		catch (Exception e) {
			_Loading(false, "");
			SketchwareUtil.showMessage(getApplicationContext(), "ত্রুটি: আবার চেষ্টা করুন!");
		}
	}
	
	/**
	 * Reports true when any interface name contains "tun", "ppp" or "pptp"; for example, "tun0" or
	 * "ppp0" match. Any exception during the scan gives false.
	 */
	public boolean vpn() {
		try
		{
			String interfaceName = "";
			for(NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces()))
			{
				// The name is updated only for interfaces that are up, so a down interface
				// re-tests the name of the last up interface, or the empty string before the
				// first.
				if(networkInterface.isUp()) {
					interfaceName = networkInterface.getName();
				}
				Log.d("DEBUG", "IFACE NAME: " + interfaceName);
				// Interface names that mark a VPN tunnel
				if(interfaceName.contains("tun") || interfaceName.contains("ppp") || interfaceName.contains("pptp"))
				{
					return true;
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Shows a pill-shaped toast: type "success" gives green with a check mark, and any other type
	 * gives red with a cross. Any failure while building or showing it is ignored.
	 */
	public void _statusToast(final String _message, final String _type) {
		try {
			android.widget.LinearLayout l = new android.widget.LinearLayout(getApplicationContext());
			l.setOrientation(android.widget.LinearLayout.HORIZONTAL);
			l.setGravity(Gravity.CENTER_VERTICAL);
			
			int px25 = 25;
			// The padding is in raw pixels: 50 on the left, 25 on top and bottom, and 60 on the
			// right (25 × 2.4).
			l.setPadding(px25 * 2, px25, (int)(px25 * 2.4), px25);
			
			android.graphics.drawable.GradientDrawable bg = new android.graphics.drawable.GradientDrawable();
			bg.setCornerRadius(100f);
			
			String color = _type.equals("success") ? "#4CAF50" : "#F44336";
			String symbol = _type.equals("success") ? "✓" : "✕";
			bg.setColor(Color.parseColor(color));
			l.setBackground(bg);
				
				TextView icon = new TextView(getApplicationContext());
				icon.setText(symbol);
				icon.setTextColor(Color.WHITE);
				icon.setTextSize(20);
				icon.setTypeface(Typeface.DEFAULT_BOLD);
				l.addView(icon);
				
				TextView t = new TextView(getApplicationContext());
				t.setText(_message);
				t.setTextColor(Color.WHITE);
				t.setTextSize(15);
				t.setPadding(px25, 0, 0, 0);
				t.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
				l.addView(t);
				
				Toast customToast = new Toast(getApplicationContext());
				customToast.setView(l);
				customToast.setDuration(Toast.LENGTH_SHORT);
				// The toast sits 250 px above the bottom edge, centred horizontally.
				customToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, px25 * 10);
				
				// Simple modern animation
				l.setAlpha(0f);
				l.setTranslationX(-300f);
				l.animate().alpha(1f).translationX(0f).setDuration(600).setInterpolator(new android.view.animation.DecelerateInterpolator()).start();
				icon.setScaleX(0f);
				icon.setScaleY(0f);
				icon.animate().scaleX(1f).scaleY(1f).setDuration(800).setInterpolator(new android.view.animation.OvershootInterpolator()).start();
				
				customToast.show();
				
			} catch (Exception e) {
			}
	}
	public void _vpn() {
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
		// Both ends are inclusive; for example, min 1 and max 6 give nextInt(6) + 1, which is 1 to
		// 6. If max is less than min, nextInt gets a non-positive bound and throws.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		// The list must be in a choice mode; with CHOICE_MODE_NONE this array is null.
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			// Only positions whose value is true are kept, since the sparse array can also hold
			// unchecked entries.
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts dp to pixels; for example, 8 dp at density 2.0 gives 16.0.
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
	
}
