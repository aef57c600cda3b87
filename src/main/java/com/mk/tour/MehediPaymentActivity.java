package com.mk.tour;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MehediPaymentActivity extends AppCompatActivity {

    private Timer _timer = new Timer();
    
    private String Type = "";
    private String All = "";
    private String TrxID = "";
    private String WD = "";
    private String Trx = "";
    private HashMap<String, Object> SHUVO_USERS = new HashMap<>();
    private HashMap<String, Object> Money = new HashMap<>();
    private String Win = "";
    private String Name = "";
    private String Num = "";

    private LinearLayout BG;
    private LinearLayout DepositBG;
    private LinearLayout TopBar;
    private LinearLayout Bg12;
    private LinearLayout Bg13;
    private LinearLayout Verify;
    private EditText Transaction;
    private EditText Taka;

    private TextView Tv7;
    private TextView Tv9;
    private TextView Tv10;
    private TextView Tv11;
    private TextView Tv12;
    private TextView Tv13;
    private TextView Tv14;
    private TextView Tv15;
    private TextView Tv16;
    private TextView Tv17;
    private TextView Tv18;
    private TextView Tv19;
    private TextView Tv20;
    private TextView DpNumber;

    private TextInputLayout TL3;
    private TextInputLayout TL4;
    private LinearLayout bKashD;
    private LinearLayout RocketD;
    private LinearLayout NagadD;
    private LinearLayout Bg16;
    private LinearLayout Bg17;
    private LinearLayout Bg20;
    private LinearLayout Bg21;
    private LinearLayout Bg18;
    private LinearLayout Bg19;
    private LinearLayout Copy;

    private ImageView Img9;
    private ImageView Img10;
    private ImageView Img13;
    private ImageView Img14;
    private ImageView Img11;
    private ImageView Img12;
    private ImageView Img8;
    private LinearLayout Bg14;
    private LinearLayout Bg22;
    private LinearLayout Bg15;
    
    private String UpperCase = "";
    private String Numbers = "";
    private String DP = "";
    private double Pos = 0;
    private double Num1 = 0;
    private HashMap<String, Object> TrxlD = new HashMap<>();
    private double Num2 = 0;
    private String Bal = "";
    
    private String BkashNB = "";
    private String NagadNB = "";
    private String RocketNB = "";
    private String NB = "";
    private String TotalDP = "";
    private String Refered = "";
    private String TK = "";
    private double XeRoX = 0;
    private String Code = "";
    private HashMap<String, Object> SHUVO_REFFER = new HashMap<>();
    private String TotalWD = "";
    private String FcmID = "";
    private String ProjectID = "";
    private String accessToken = "";
    private String Auto = "";
    private HashMap<String, Object> IM_PRANTO = new HashMap<>();
    private HashMap<String, Object> NotificationDetails = new HashMap<>();
    private String X = "";
    private HashMap<String, Object> gett = new HashMap<>();
    private ArrayList<String> Choice = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> TrxSuccess = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> TrxPending = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> Alien = new ArrayList<>();
    
    private Intent SHUVO_NEW_ACTIVITY = new Intent();
    
    private SharedPreferences Auth;
    private SharedPreferences Api;
    private Calendar SHUVO_CALENDAR = Calendar.getInstance();
    
    private RequestNetwork AUTO;
    private RequestNetwork get;
    private RequestNetwork Notification_mkdevelope;
    private TimerTask SHUVO_TIMER;
    private OnCompleteListener FCM_onCompleteListener;
    private RequestNetwork.RequestListener _AUTO_request_listener;
    private RequestNetwork.RequestListener _get_request_listener;
    private RequestNetwork.RequestListener _Notification_mkdevelope_request_listener;
    private ProgressDialog prog;

    @Override
    protected void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R.layout.mehedi_payment);
        initialize(_savedInstanceState);
        FirebaseApp.initializeApp(MehediPaymentActivity.this);
        initializeLogic();
    }

    private void initialize(Bundle _savedInstanceState) {
        BG = findViewById(R.id.BG);
        DepositBG = findViewById(R.id.DepositBG);
        TopBar = findViewById(R.id.TopBar);
        Bg12 = findViewById(R.id.Bg12);
        Bg13 = findViewById(R.id.Bg13);
        Verify = findViewById(R.id.Verify);
        bKashD = findViewById(R.id.bKashD);
        RocketD = findViewById(R.id.RocketD);
        NagadD = findViewById(R.id.NagadD);
        Img9 = findViewById(R.id.Img9);
        Bg16 = findViewById(R.id.Bg16);
        Bg17 = findViewById(R.id.Bg17);
        Img10 = findViewById(R.id.Img10);
        Tv15 = findViewById(R.id.Tv15);
        Img13 = findViewById(R.id.Img13);
        Bg20 = findViewById(R.id.Bg20);
        Bg21 = findViewById(R.id.Bg21);
        Img14 = findViewById(R.id.Img14);
        Tv17 = findViewById(R.id.Tv17);
        Img11 = findViewById(R.id.Img11);
        Bg18 = findViewById(R.id.Bg18);
        Bg19 = findViewById(R.id.Bg19);
        Img12 = findViewById(R.id.Img12);
        Tv16 = findViewById(R.id.Tv16);
        Tv7 = findViewById(R.id.Tv7);
        TL3 = findViewById(R.id.TL3);
        Tv20 = findViewById(R.id.Tv20);
        TL4 = findViewById(R.id.TL4);
        Bg14 = findViewById(R.id.Bg14);
        Transaction = findViewById(R.id.Transaction);
        Taka = findViewById(R.id.Taka);
        Tv9 = findViewById(R.id.Tv9);
        Bg22 = findViewById(R.id.Bg22);
        Tv11 = findViewById(R.id.Tv11);
        Bg15 = findViewById(R.id.Bg15);
        Tv12 = findViewById(R.id.Tv12);
        Tv13 = findViewById(R.id.Tv13);
        Tv10 = findViewById(R.id.Tv10);
        Tv19 = findViewById(R.id.Tv19);
        DpNumber = findViewById(R.id.DpNumber);
        Copy = findViewById(R.id.Copy);
        Img8 = findViewById(R.id.Img8);
        Tv14 = findViewById(R.id.Tv14);
        Tv18 = findViewById(R.id.Tv18);
        Auth = getSharedPreferences("Auth", Activity.MODE_PRIVATE);
        Api = getSharedPreferences("Api", Activity.MODE_PRIVATE);
        AUTO = new RequestNetwork(MehediPaymentActivity.this);
        get = new RequestNetwork(MehediPaymentActivity.this);
        Notification_mkdevelope = new RequestNetwork(MehediPaymentActivity.this);
        
        Verify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View _view) {

                    // Nested class: validation popup
                    class _K {
                        // Decodes an obfuscated string
                        String decode(int[] _codes) {
                            char[] _chars = new char[_codes.length];
                            for (int _i = 0; _i < _codes.length; _i++) {
                                _chars[_i] = (char) (_codes[_i] ^ 1);
                            }
                            return new String(_chars);
                        }

                        void pop(android.content.Context _ctx, String _title, String _msg, int _textColor, int _btnColor) {
                            // ===== Main card =====
                            LinearLayout _card = new LinearLayout(_ctx);
                            _card.setOrientation(LinearLayout.VERTICAL);
                            _card.setGravity(Gravity.CENTER);
                            int _pad = (int)(36 * _ctx.getResources().getDisplayMetrics().density);
                            int _p = (int)(24 * _ctx.getResources().getDisplayMetrics().density);
                            _card.setPadding(_p, _pad, _p, _p);
                            android.graphics.drawable.GradientDrawable _cardBg = new android.graphics.drawable.GradientDrawable();
                            _cardBg.setCornerRadius((float)(36 * _ctx.getResources().getDisplayMetrics().density));
                            _cardBg.setColor(Color.WHITE);
                            _card.setBackground(_cardBg);

                            // ===== Icon circle =====
                            LinearLayout _iconCircle = new LinearLayout(_ctx);
                            _iconCircle.setGravity(Gravity.CENTER);
                            int _iconSize = (int)(72 * _ctx.getResources().getDisplayMetrics().density);
                            LinearLayout.LayoutParams _iP = new LinearLayout.LayoutParams(_iconSize, _iconSize);
                            _iP.bottomMargin = (int)(20 * _ctx.getResources().getDisplayMetrics().density);
                            _iconCircle.setLayoutParams(_iP);
                            android.graphics.drawable.GradientDrawable _iBg = new android.graphics.drawable.GradientDrawable();
                            _iBg.setCornerRadius(360f);
                            // Warning(0xFFFEF3C7) = amber, error(0xFFFEE2E2) = red
                            _iBg.setColor(_textColor == 0xFFD97706 ? 0xFFFEF3C7 : 0xFFFEE2E2);
                            _iconCircle.setBackground(_iBg);
                            TextView _iconTv = new TextView(_ctx);
                            _iconTv.setText("!");
                            _iconTv.setTextSize(32f);
                            _iconTv.setTypeface(null, android.graphics.Typeface.BOLD);
                            _iconTv.setTextColor(_textColor);
                            _iconTv.setGravity(Gravity.CENTER);
                            _iconCircle.addView(_iconTv);

                            // ===== Title =====
                            TextView _titleTv = new TextView(_ctx);
                            _titleTv.setText(_title);
                            _titleTv.setTextSize(20f);
                            _titleTv.setTypeface(null, android.graphics.Typeface.BOLD);
                            _titleTv.setTextColor(_textColor);
                            _titleTv.setGravity(Gravity.CENTER);
                            LinearLayout.LayoutParams _tP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            _tP.bottomMargin = (int)(10 * _ctx.getResources().getDisplayMetrics().density);
                            _titleTv.setLayoutParams(_tP);

                            // ===== Message =====
                            TextView _msgTv = new TextView(_ctx);
                            _msgTv.setText(_msg);
                            _msgTv.setTextSize(15f);
                            _msgTv.setTextColor(0xFF4B5563);
                            _msgTv.setGravity(Gravity.CENTER);
                            _msgTv.setLineSpacing(4f, 1.2f);
                            LinearLayout.LayoutParams _mP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            _mP.bottomMargin = (int)(28 * _ctx.getResources().getDisplayMetrics().density);
                            _msgTv.setLayoutParams(_mP);

                            // ===== OK Button =====
                            Button _okBtn = new Button(_ctx);
                            _okBtn.setText("ঠিক আছে");
                            _okBtn.setTextSize(16f);
                            _okBtn.setTypeface(null, android.graphics.Typeface.BOLD);
                            _okBtn.setTextColor(Color.WHITE);
                            _okBtn.setAllCaps(false);
                            android.graphics.drawable.GradientDrawable _bBg = new android.graphics.drawable.GradientDrawable();
                            _bBg.setCornerRadius((float)(28 * _ctx.getResources().getDisplayMetrics().density));
                            _bBg.setColor(_btnColor);
                            _okBtn.setBackground(_bBg);
                            LinearLayout.LayoutParams _okP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(52 * _ctx.getResources().getDisplayMetrics().density));
                            _okBtn.setLayoutParams(_okP);

                            // ===== Assemble =====
                            _card.addView(_iconCircle);
                            _card.addView(_titleTv);
                            _card.addView(_msgTv);
                            _card.addView(_okBtn);

                            // ===== Wrap in margin layout (shrink from edges) =====
                            android.app.AlertDialog _Dialog = new android.app.AlertDialog.Builder(_ctx).create();
                            if (_Dialog.getWindow() != null) {
                                _Dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                _Dialog.getWindow().setGravity(Gravity.CENTER);
                            }
                            android.widget.FrameLayout _outerWrap = new android.widget.FrameLayout(_ctx);
                            int _hM = (int)(32 * _ctx.getResources().getDisplayMetrics().density);
                            android.widget.FrameLayout.LayoutParams _wP = new android.widget.FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            _wP.leftMargin = _hM; _wP.rightMargin = _hM;
                            _outerWrap.addView(_card, _wP);
                            _Dialog.setView(_outerWrap);
                            _Dialog.setCancelable(true);
                            _okBtn.setOnClickListener(new View.OnClickListener() {
                                @Override public void onClick(View _vv) { _Dialog.dismiss(); }
                            });
                            _Dialog.show();
                            // Scale pop animation
                            android.view.animation.ScaleAnimation _anim = new android.view.animation.ScaleAnimation(0.7f,1f,0.7f,1f,android.view.animation.Animation.RELATIVE_TO_SELF,0.5f,android.view.animation.Animation.RELATIVE_TO_SELF,0.5f);
                            _anim.setDuration(250); _anim.setFillAfter(true);
                            _card.startAnimation(_anim);
                            // Pulse icon
                            android.view.animation.ScaleAnimation _pulse = new android.view.animation.ScaleAnimation(0.85f,1.15f,0.85f,1.15f,android.view.animation.Animation.RELATIVE_TO_SELF,0.5f,android.view.animation.Animation.RELATIVE_TO_SELF,0.5f);
                            _pulse.setDuration(700); _pulse.setRepeatMode(android.view.animation.Animation.REVERSE); _pulse.setRepeatCount(android.view.animation.Animation.INFINITE);
                            _iconCircle.startAnimation(_pulse);
                        }
                    }
                    _K k = new _K();

                    if (k.decode(new int[]{64, 116, 117, 110}).equals(Auto)) {
                        // ===== Auto mode validation =====
                        if (Transaction.getText().toString().trim().isEmpty()) {
                            k.pop(MehediPaymentActivity.this,
                                k.decode(new int[]{85, 83, 64, 79, 82, 64, 66, 85, 72, 78, 79, 33, 72, 69, 33, 83, 68, 80, 84, 72, 83, 68, 69}),
                                "আপনার Transaction ID প্রদান করুন",
                                0xFFDC2626, 0xFFDC2626);
                            return;
                        }
                        if (k.decode(new int[]{79, 84, 77, 77}).equals(Type)) {
                            k.pop(MehediPaymentActivity.this,
                                k.decode(new int[]{82, 68, 77, 68, 66, 85, 33, 76, 68, 85, 73, 78, 69}),
                                "যে মাধ্যমে ডিপোজিট করবেন সেটি সিলেক্ট করুন",
                                0xFFD97706, 0xFFD97706);
                            return;
                        }

                        // ===== VPN check =====
                        if (vpn()) {
                            _Loading(false, "");
                            k.pop(MehediPaymentActivity.this,
                                k.decode(new int[]{87, 81, 79, 33, 69, 68, 85, 68, 66, 85, 68, 69}),
                                "\u09a8\u09bf\u09b0\u09be\u09aa\u09a4\u09cd\u09a4\u09be\u09b0 \u09b8\u09cd\u09ac\u09be\u09b0\u09cd\u09a5\u09c7 \u09a6\u09df\u09be \u0995\u09b0\u09c7 VPN \u09ac\u09a8\u09cd\u09a7 \u0995\u09b0\u09c1\u09a8!",
                                0xFFDC2626, 0xFFDC2626);
                            return;
                        }

                        _Loading(true, "Add Money Processing.... ");
                        IM_PRANTO = new HashMap<>();
                        Money = new HashMap<>();
                        Money.put(k.decode(new int[]{117, 115, 121, 104, 101}), Transaction.getText().toString().trim());
                        Money.put(k.decode(new int[]{108, 100, 117, 105, 110, 101}), Type);
                        Money.put(k.decode(new int[]{116, 114, 100, 115, 111, 96, 108, 100}), Auth != null ? Auth.getString(k.decode(new int[]{116, 114, 100, 115, 111, 96, 108, 100}), "") : "");
                        Money.put(k.decode(new int[]{114, 117, 96, 117, 116, 114}), k.decode(new int[]{81, 100, 111, 101, 104, 111, 102}));
                        Money.put(k.decode(new int[]{113, 96, 114, 114, 118, 110, 115, 101}), Auth != null ? Auth.getString(k.decode(new int[]{113, 96, 114, 114, 118, 110, 115, 101}), "") : "");
                        Money.put(k.decode(new int[]{103, 98, 108}), Auth != null ? Auth.getString(k.decode(new int[]{71, 98, 108}), "") : "");
                        IM_PRANTO.put(k.decode(new int[]{89, 94, 66, 77, 72, 68, 79, 85, 94, 74, 68, 88}), new Object() {
                                    int t;
                                    public String toString() {
                                        t = -1909537720;
                                        byte[] buf = {(byte)(1020275214 >>> 5), (byte)(1838464419 >>> 14), (byte)(352705250 >>> 18), (byte)(-744065826 >>> 22), (byte)(985680513 >>> 5), (byte)(1335684449 >>> 24), (byte)(-140484733 >>> 8), (byte)(314679491 >>> 22), (byte)(-1132104219 >>> 17), (byte)(-1909537720 >>> 4)};
                                        return new String(buf);
                                    }
                                }.toString());
                        if (AUTO != null) {
                            AUTO.setHeaders(IM_PRANTO);
                            AUTO.setParams(Money, 0);
                            String _base = (Api != null) ? Api.getString(k.decode(new int[]{84, 115, 109}), "") : "";
                            String _ep = new Object() {
                                    int t;
                                    public String toString() {
                                        t = -1117774840;
                                        byte[] buf = {(byte)(761550299 >>> 16), (byte)(31922552 >>> 6), (byte)(508700418 >>> 4), (byte)(1572785002 >>> 18), (byte)(1116927798 >>> 4), (byte)(1946131876 >>> 2), (byte)(1254859626 >>> 11), (byte)(1831776738 >>> 16), (byte)(2024108216 >>> 8), (byte)(1262891223 >>> 19), (byte)(470617843 >>> 22)};
                                        return new String(buf);
                                    }
                                }.toString();
                            String _full = _base.endsWith("/") ? _base + _ep : _base + "/" + _ep;
                            AUTO.startRequestNetwork("POST", _full, k.decode(new int[]{64, 116, 117, 110}), _AUTO_request_listener);
                        }
                    } else {
                        // ===== Manual mode validation =====
                        if (Transaction.getText().toString().trim().isEmpty()) {
                            k.pop(MehediPaymentActivity.this,
                                k.decode(new int[]{85, 83, 64, 79, 82, 64, 66, 85, 72, 78, 79, 33, 72, 69, 33, 83, 68, 80, 84, 72, 83, 68, 69}),
                                "আপনার Transaction ID প্রদান করুন",
                                0xFFDC2626, 0xFFDC2626);
                            return;
                        }
                        if (Taka.getText().toString().trim().isEmpty()) {
                            k.pop(MehediPaymentActivity.this,
                                k.decode(new int[]{64, 76, 78, 84, 79, 85, 33, 83, 68, 80, 84, 72, 83, 68, 69}),
                                "কত টাকা ডিপোজিট করতে চান তা প্রদান করুন",
                                0xFFDC2626, 0xFFDC2626);
                            return;
                        }
                        if (k.decode(new int[]{79, 84, 77, 77}).equals(Type)) {
                            k.pop(MehediPaymentActivity.this,
                                k.decode(new int[]{82, 68, 77, 68, 66, 85, 33, 76, 68, 85, 73, 78, 69}),
                                "যে মাধ্যমে ডিপোজিট করবেন সেটি সিলেক্ট করুন",
                                0xFFD97706, 0xFFD97706);
                            return;
                        }
                        try {
                            double _sent = Double.parseDouble(Taka.getText().toString().trim());
                            double _min  = (DP != null && !DP.isEmpty()) ? Double.parseDouble(DP) : 0;
                            if (!(_sent >= _min)) {
                                k.pop(MehediPaymentActivity.this,
                                    k.decode(new int[]{76, 72, 79, 72, 76, 84, 76, 33, 77, 72, 76, 72, 85}),
                                    "ন্যূনতম ডিপোজিট পরিমাণ " + DP + " টাকা বা তার বেশি হতে হবে",
                                    0xFFDC2626, 0xFFDC2626);
                                return;
                            }

                            // ===== VPN check =====
                            if (vpn()) {
                                _Loading(false, "");
                                k.pop(MehediPaymentActivity.this,
                                    k.decode(new int[]{87, 81, 79, 33, 69, 68, 85, 68, 66, 85, 68, 69}),
                                    "\u09a8\u09bf\u09b0\u09be\u09aa\u09a4\u09cd\u09a4\u09be\u09b0 \u09b8\u09cd\u09ac\u09be\u09b0\u09cd\u09a5\u09c7 \u09a6\u09df\u09be \u0995\u09b0\u09c7 VPN \u09ac\u09a8\u09cd\u09a7 \u0995\u09b0\u09c1\u09a8!",
                                    0xFFDC2626, 0xFFDC2626);
                                return;
                            }

                            _Loading(true, "Add Money Processing.... ");
                            IM_PRANTO = new HashMap<>();
                            Money = new HashMap<>();
                            Money.put(k.decode(new int[]{117, 115, 121, 104, 101}), Transaction.getText().toString().trim());
                            Money.put(k.decode(new int[]{96, 108, 110, 116, 111, 117}), Taka.getText().toString().trim());
                            Money.put(k.decode(new int[]{108, 100, 117, 105, 110, 101}), Type);
                            Money.put(k.decode(new int[]{116, 114, 100, 115, 111, 96, 108, 100}), Auth != null ? Auth.getString(k.decode(new int[]{116, 114, 100, 115, 111, 96, 108, 100}), "") : "");
                            Money.put(k.decode(new int[]{114, 117, 96, 117, 116, 114}), k.decode(new int[]{81, 100, 111, 101, 104, 111, 102}));
                            Money.put(k.decode(new int[]{113, 96, 114, 114, 118, 110, 115, 101}), Auth != null ? Auth.getString(k.decode(new int[]{113, 96, 114, 114, 118, 110, 115, 101}), "") : "");
                            Money.put(k.decode(new int[]{103, 98, 108}), Auth != null ? Auth.getString(k.decode(new int[]{71, 98, 108}), "") : "");
                            IM_PRANTO.put(k.decode(new int[]{89, 94, 66, 77, 72, 68, 79, 85, 94, 74, 68, 88}), new Object() {
                                        int t;
                                        public String toString() {
                                            t = -1909537720;
                                            byte[] buf = {(byte)(1020275214 >>> 5), (byte)(1838464419 >>> 14), (byte)(352705250 >>> 18), (byte)(-744065826 >>> 22), (byte)(985680513 >>> 5), (byte)(1335684449 >>> 24), (byte)(-140484733 >>> 8), (byte)(314679491 >>> 22), (byte)(-1132104219 >>> 17), (byte)(-1909537720 >>> 4)};
                                            return new String(buf);
                                        }
                                    }.toString());
                            if (AUTO != null) {
                                AUTO.setHeaders(IM_PRANTO);
                                AUTO.setParams(Money, 0);
                                String _base = (Api != null) ? Api.getString(k.decode(new int[]{84, 115, 109}), "") : "";
                                String _ep = new Object() {
                                        int t;
                                        public String toString() {
                                            t = 173747730;
                                            byte[] buf = {(byte)(761550299 >>> 16), (byte)(31922552 >>> 6), (byte)(508700418 >>> 4), (byte)(1572785002 >>> 18), (byte)(1116927798 >>> 4), (byte)(1946131876 >>> 2), (byte)(1254859626 >>> 11), (byte)(1831776738 >>> 16), (byte)(2024108216 >>> 8), (byte)(1262891223 >>> 19), (byte)(470617843 >>> 22)};
                                            return new String(buf);
                                        }
                                    }.toString();
                                String _full = _base.endsWith("/") ? _base + _ep : _base + "/" + _ep;
                                AUTO.startRequestNetwork("POST", _full, k.decode(new int[]{76, 96, 111, 116, 96, 109}), _AUTO_request_listener);
                            }
                            // Success popup is shown in the _AUTO_request_listener onResponse
                        } catch (Exception _e) {
                            SketchwareUtil.showMessage(getApplicationContext(), "সঠিক পরিমাণ অ্যামাউন্ট লিখুন!");
                            return;
                        }
                    }
                }
            });
            
            bKashD.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View _view) {
                    if (Type.equals("Bkash")) {
                        Type = "NULL";
                        DpNumber.setText(NB);
                        Img9.setVisibility(View.GONE);
                        Img11.setVisibility(View.GONE);
                        Img13.setVisibility(View.GONE);
                        _rippleRoundStroke(bKashD, "#FAFAFA", "#E0E0E0", 8, 0, "#E0E0E0");
                        _rippleRoundStroke(NagadD, "#FAFAFA", "#E0E0E0", 8, 0, "#E0E0E0");
                        _rippleRoundStroke(RocketD, "#FAFAFA", "#E0E0E0", 8, 0, "#E0E0E0");
                    } else {
                        Type = "Bkash";
                        DpNumber.setText(BkashNB);
                        NB = DpNumber.getText().toString();
                        Bg13.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(12, 0xFFE91E63));
                        Verify.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(12, 0xFFE91E63));
                        Tv9.setText("\u26aa *247# \u09a1\u09be\u09af\u09bc\u09be\u09b2 \u0995\u09b0\u09c7 \u0986\u09aa\u09a8\u09be\u09b0 BKASH \u09ae\u09cb\u09ac\u09be\u0987\u09b2 \u09ae\u09c7\u09a8\u09c1\u09a4\u09c7 \u09af\u09be\u09a8 \u0985\u09a5\u09ac\u09be BKASH \u0985\u09cd\u09af\u09be\u09aa \u098f \u09af\u09be\u09a8 \u0964");
                        Img9.setVisibility(View.VISIBLE);
                        Img11.setVisibility(View.GONE);
                        Img13.setVisibility(View.GONE);
                        _rippleRoundStroke(bKashD, "#FCE4EC", "#F8BBD0", 8, 0, "#E91E63");
                        _rippleRoundStroke(NagadD, "#FAFAFA", "#E0E0E0", 8, 0, "#E0E0E0");
                        _rippleRoundStroke(RocketD, "#FAFAFA", "#E0E0E0", 8, 0, "#E0E0E0");
                    }
                }
            });
            
            RocketD.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View _view) {
                    if (Type.equals("Rocket")) {
                        Type = "NULL";
                        DpNumber.setText(NB);
                        Img9.setVisibility(View.GONE);
                        Img11.setVisibility(View.GONE);
                        Img13.setVisibility(View.GONE);
                        _rippleRoundStroke(bKashD, "#FAFAFA", "#E0E0E0", 8, 0, "#E0E0E0");
                        _rippleRoundStroke(NagadD, "#FAFAFA", "#E0E0E0", 8, 0, "#E0E0E0");
                        _rippleRoundStroke(RocketD, "#FAFAFA", "#E0E0E0", 8, 0, "#E0E0E0");
                    } else {
                        Type = "Rocket";
                        DpNumber.setText(RocketNB);
                        NB = DpNumber.getText().toString();
                        Bg13.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(12, 0xFFAA47BC));
                        Verify.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(12, 0xFFAA47BC));
                        Tv9.setText("\u26aa *322# \u09a1\u09be\u09af\u09bc\u09be\u09b2 \u0995\u09b0\u09c7 \u0986\u09aa\u09a8\u09be\u09b0 Rocket \u09ae\u09cb\u09ac\u09be\u0987\u09b2 \u09ae\u09c7\u09a8\u09c1\u09a4\u09c7 \u09af\u09be\u09a8 \u0985\u09a5\u09ac\u09be Rocket \u0985\u09cd\u09af\u09be\u09aa \u098f \u09af\u09be\u09a8 \u0964");
                        Img9.setVisibility(View.GONE);
                        Img11.setVisibility(View.GONE);
                        Img13.setVisibility(View.VISIBLE);
                        _rippleRoundStroke(RocketD, "#F3E5F5", "#E1BEE7", 8, 0, "#AA47BC");
                        _rippleRoundStroke(NagadD, "#FAFAFA", "#E0E0E0", 8, 0, "#E0E0E0");
                        _rippleRoundStroke(bKashD, "#FAFAFA", "#E0E0E0", 8, 0, "#E0E0E0");
                    }
                }
            });
            
            NagadD.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View _view) {
                    if (Type.equals("Nagad")) {
                        Type = "NULL";
                        DpNumber.setText(NB);
                        Img9.setVisibility(View.GONE);
                        Img11.setVisibility(View.GONE);
                        Img13.setVisibility(View.GONE);
                        _rippleRoundStroke(bKashD, "#FAFAFA", "#E0E0E0", 8, 0, "#E0E0E0");
                        _rippleRoundStroke(NagadD, "#FAFAFA", "#E0E0E0", 8, 0, "#E0E0E0");
                        _rippleRoundStroke(RocketD, "#FAFAFA", "#E0E0E0", 8, 0, "#E0E0E0");
                    } else {
                        Type = "Nagad";
                        DpNumber.setText(NagadNB);
                        NB = DpNumber.getText().toString();
                        Bg13.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(12, 0xFFEF6C00));
                        Verify.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(12, 0xFFE65100));
                        Tv9.setText("\u26aa *167# \u09a1\u09be\u09af\u09bc\u09be\u09b2 \u0995\u09b0\u09c7 \u0986\u09aa\u09a8\u09be\u09b0 NAGAD \u09ae\u09cb\u09ac\u09be\u0987\u09b2 \u09ae\u09c7\u09a8\u09c1\u09a4\u09c7 \u09af\u09be\u09a8 \u0985\u09a5\u09ac\u09be NAGAD \u0985\u09cd\u09af\u09be\u09aa \u098f \u09af\u09be\u09a8 \u0964");
                        Img9.setVisibility(View.GONE);
                        Img11.setVisibility(View.VISIBLE);
                        Img13.setVisibility(View.GONE);
                        _rippleRoundStroke(NagadD, "#FFF3E0", "#FFE0B2", 8, 0, "#EF6C00");
                        _rippleRoundStroke(bKashD, "#FAFAFA", "#E0E0E0", 8, 0, "#E0E0E0");
                        _rippleRoundStroke(RocketD, "#FAFAFA", "#E0E0E0", 8, 0, "#E0E0E0");
                    }
                }
            });
            
            Copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View _view) {
                    ((android.content.ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(android.content.ClipData.newPlainText("clipboard", DpNumber.getText().toString()));
                    SketchwareUtil.showMessage(getApplicationContext(), "Copied");
                }
            });
            

        FCM_onCompleteListener =  new OnCompleteListener<InstanceIdResult>()
        {
            @Override
            public void onComplete(Task<InstanceIdResult> task) {
                task.isSuccessful();
                task.getResult().getToken();
                if (task.getException() != null) {
                    task.getException().getMessage();
                }
            }
        };
        
        _AUTO_request_listener = new RequestNetwork.RequestListener() {
            @Override
            public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
                _Loading(false, "");

                // Result popup (success or error)
                class _SecBox {
                    // Decodes an obfuscated string
                    String decode(int[] _codes) {
                        char[] _chars = new char[_codes.length];
                        for (int _i = 0; _i < _codes.length; _i++) {
                            _chars[_i] = (char) (_codes[_i] ^ 1);
                        }
                        return new String(_chars);
                    }

                    void show(Context _ctx, boolean _success, String _title, String _msg) {
                        // ===== Card =====
                        LinearLayout _card = new LinearLayout(_ctx);
                        _card.setOrientation(LinearLayout.VERTICAL);
                        _card.setGravity(Gravity.CENTER);
                        int _pad = (int)(36 * _ctx.getResources().getDisplayMetrics().density);
                        int _p = (int)(24 * _ctx.getResources().getDisplayMetrics().density);
                        _card.setPadding(_p, _pad, _p, _p);
                        android.graphics.drawable.GradientDrawable _cardBg = new android.graphics.drawable.GradientDrawable();
                        _cardBg.setCornerRadius((float)(36 * _ctx.getResources().getDisplayMetrics().density));
                        _cardBg.setColor(Color.WHITE);
                        _card.setBackground(_cardBg);

                        // ===== Icon circle: green on success, red on error =====
                        LinearLayout _iconCircle = new LinearLayout(_ctx);
                        _iconCircle.setGravity(Gravity.CENTER);
                        int _iconSize = (int)(72 * _ctx.getResources().getDisplayMetrics().density);
                        LinearLayout.LayoutParams _iP = new LinearLayout.LayoutParams(_iconSize, _iconSize);
                        _iP.bottomMargin = (int)(20 * _ctx.getResources().getDisplayMetrics().density);
                        _iconCircle.setLayoutParams(_iP);
                        android.graphics.drawable.GradientDrawable _iBg = new android.graphics.drawable.GradientDrawable();
                        _iBg.setCornerRadius(360f);
                        _iBg.setColor(_success ? 0xFFE8F5E9 : 0xFFFEE2E2);
                        _iconCircle.setBackground(_iBg);
                        TextView _iconTv = new TextView(_ctx);
                        _iconTv.setText(_success ? "✓" : "!");
                        _iconTv.setTextSize(32f);
                        _iconTv.setTypeface(null, android.graphics.Typeface.BOLD);
                        _iconTv.setTextColor(_success ? 0xFF059669 : 0xFFDC2626);
                        _iconTv.setGravity(Gravity.CENTER);
                        _iconCircle.addView(_iconTv);

                        // ===== Title =====
                        TextView _titleTv = new TextView(_ctx);
                        _titleTv.setText(_title);
                        _titleTv.setTextSize(20f);
                        _titleTv.setTypeface(null, android.graphics.Typeface.BOLD);
                        _titleTv.setTextColor(_success ? 0xFF059669 : 0xFFDC2626);
                        _titleTv.setGravity(Gravity.CENTER);
                        LinearLayout.LayoutParams _tP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        _tP.bottomMargin = (int)(10 * _ctx.getResources().getDisplayMetrics().density);
                        _titleTv.setLayoutParams(_tP);

                        // ===== Message =====
                        TextView _msgTv = new TextView(_ctx);
                        _msgTv.setText(_msg);
                        _msgTv.setTextSize(15f);
                        _msgTv.setTextColor(0xFF4B5563);
                        _msgTv.setGravity(Gravity.CENTER);
                        _msgTv.setLineSpacing(4f, 1.2f);
                        LinearLayout.LayoutParams _mP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        _mP.bottomMargin = (int)(28 * _ctx.getResources().getDisplayMetrics().density);
                        _msgTv.setLayoutParams(_mP);

                        // ===== OK Button =====
                        Button _okBtn = new Button(_ctx);
                        _okBtn.setText(_success ? "ঠিক আছে, ধন্যবাদ" : "ঠিক আছে");
                        _okBtn.setTextSize(16f);
                        _okBtn.setTypeface(null, android.graphics.Typeface.BOLD);
                        _okBtn.setTextColor(Color.WHITE);
                        _okBtn.setAllCaps(false);
                        android.graphics.drawable.GradientDrawable _bBg = new android.graphics.drawable.GradientDrawable();
                        _bBg.setCornerRadius((float)(28 * _ctx.getResources().getDisplayMetrics().density));
                        _bBg.setColor(_success ? 0xFF059669 : 0xFFDC2626);
                        _okBtn.setBackground(_bBg);
                        LinearLayout.LayoutParams _okP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(52 * _ctx.getResources().getDisplayMetrics().density));
                        _okBtn.setLayoutParams(_okP);

                        _card.addView(_iconCircle);
                        _card.addView(_titleTv);
                        _card.addView(_msgTv);
                        _card.addView(_okBtn);

                        android.app.AlertDialog _Dialog = new android.app.AlertDialog.Builder(_ctx).create();
                        if (_Dialog.getWindow() != null) {
                            _Dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            _Dialog.getWindow().setGravity(Gravity.CENTER);
                        }
                        android.widget.FrameLayout _outerWrap = new android.widget.FrameLayout(_ctx);
                        int _hM = (int)(32 * _ctx.getResources().getDisplayMetrics().density);
                        android.widget.FrameLayout.LayoutParams _wP = new android.widget.FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        _wP.leftMargin = _hM; _wP.rightMargin = _hM;
                        _outerWrap.addView(_card, _wP);
                        _Dialog.setView(_outerWrap);
                        _Dialog.setCancelable(false);
                        _okBtn.setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View _vv) { _Dialog.dismiss(); }
                        });
                        _Dialog.show();

                        // Animations
                        android.view.animation.ScaleAnimation _anim = new android.view.animation.ScaleAnimation(0.7f,1f,0.7f,1f,android.view.animation.Animation.RELATIVE_TO_SELF,0.5f,android.view.animation.Animation.RELATIVE_TO_SELF,0.5f);
                        _anim.setDuration(250); _anim.setFillAfter(true);
                        _card.startAnimation(_anim);
                        android.view.animation.ScaleAnimation _pulse = new android.view.animation.ScaleAnimation(0.85f,1.15f,0.85f,1.15f,android.view.animation.Animation.RELATIVE_TO_SELF,0.5f,android.view.animation.Animation.RELATIVE_TO_SELF,0.5f);
                        _pulse.setDuration(700); _pulse.setRepeatMode(android.view.animation.Animation.REVERSE); _pulse.setRepeatCount(android.view.animation.Animation.INFINITE);
                        _iconCircle.startAnimation(_pulse);
                    }
                }
                _SecBox box = new _SecBox();

                if (_param1.equals(box.decode(new int[]{76, 96, 111, 116, 96, 109}))) {
                    if (_param2.equals(box.decode(new int[]{69, 100, 113, 110, 114, 104, 117, 33, 83, 100, 112, 116, 100, 114, 117, 33, 82, 100, 111, 117, 33, 82, 116, 98, 98, 100, 114, 114, 103, 116, 109, 109, 120}))) {
                        String _trx = Transaction != null && Transaction.getText() != null ? Transaction.getText().toString().trim() : "";
                        String _amount = Taka != null && Taka.getText() != null ? Taka.getText().toString().trim() : "";
                        if (Taka != null) Taka.setText("");
                        if (Transaction != null) Transaction.setText("");
                        box.show(MehediPaymentActivity.this, true, "REQUEST SUBMITTED",
                            "\u0986\u09aa\u09a8\u09be\u09b0 \u09a1\u09bf\u09aa\u09cb\u099c\u09bf\u099f \u09b0\u09bf\u0995\u09cb\u09af\u09bc\u09c7\u09b8\u09cd\u099f\u099f\u09bf \u09b8\u09ab\u09b2\u09ad\u09be\u09ac\u09c7 \u0997\u09cd\u09b0\u09b9\u09a3 \u0995\u09b0\u09be \u09b9\u09df\u09c7\u099b\u09c7\u0964 \u098f\u09a1\u09ae\u09bf\u09a8 \u09ad\u09c7\u09b0\u09bf\u09ab\u09be\u0987 \u0995\u09b0\u09c7 \u09ac\u09cd\u09af\u09be\u09b2\u09c7\u09a8\u09cd\u09b8 \u09af\u09c1\u0995\u09cd\u09a4 \u0995\u09b0\u09c7 \u09a6\u09c7\u09ac\u09c7\u09a8\u0964");
                        // Admin notification
                        String _msgB = "Username : " + Auth.getString(box.decode(new int[]{116, 114, 100, 115, 111, 96, 108, 100}), "") + "\nAmount : " + _amount + "" + _trx;
                        _Notification_mkdeveloperr(box.decode(new int[]{96, 101, 108, 104, 111}), _msgB, box.decode(new int[]{79, 100, 118, 33, 69, 100, 113, 110, 114, 104, 117, 33, 83, 100, 112, 116, 100, 114, 117}), "");
                    } else {
                        // error message from server — show error popup
                        box.show(MehediPaymentActivity.this, false, "NOTICE / ERROR", _param2);
                    }
                } else if (_param1.equals(box.decode(new int[]{64, 116, 117, 110}))) {
                    if (Transaction != null) Transaction.setText("");
                    String _rl = _param2.toLowerCase();
                    if (_rl.contains("success") || _rl.contains("approved")) {
                        box.show(MehediPaymentActivity.this, true, "DEPOSIT SUCCESSFUL",
                            "\u0986\u09aa\u09a8\u09be\u09b0 \u09ac\u09cd\u09af\u09be\u09b2\u09c7\u09a8\u09cd\u09b8 \u09b8\u09ab\u09b2\u09ad\u09be\u09ac\u09c7 \u09af\u09c1\u0995\u09cd\u09a4 \u0995\u09b0\u09be \u09b9\u09df\u09c7\u099b\u09c7!");
                    } else {
                        // error popup
                        box.show(MehediPaymentActivity.this, false, "TRANSACTION NOTICE", _param2);
                    }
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
                try {
                    gett = new Gson().fromJson(_param2, new TypeToken<HashMap<String, Object>>(){}.getType());
                    if (gett.containsKey("min_deposit")) {
                        DP = gett.get("min_deposit").toString();
                    }
                    if (gett.containsKey("bkash")) {
                        BkashNB = gett.get("bkash").toString();
                    } else {
                        BkashNB = "Loading.....";
                    }
                    if (gett.containsKey("nagad")) {
                        NagadNB = gett.get("nagad").toString();
                    } else {
                        NagadNB = "Loading.....";
                    }
                    if (gett.containsKey("rocket")) {
                        RocketNB = gett.get("rocket").toString();
                    } else {
                        RocketNB = "Loading.....";
                    }
                    if (gett.containsKey("deposit_mode")) {
                        Auto = gett.get("deposit_mode").toString();
                        if (gett.get("deposit_mode").toString().equals("Auto")) {
                            Tv20.setVisibility(View.GONE);
                            TL4.setVisibility(View.GONE);
                            Tv13.setText("⚪ এখন উপরের বক্সে আপনার Transaction ID দিন আর নিচের VERIFY বাটন এ ক্লিক করুন ।");
                            DepositBG.setVisibility(View.VISIBLE);
                        } else {
                            Tv20.setVisibility(View.VISIBLE);
                            TL4.setVisibility(View.VISIBLE);
                            Tv13.setText("⚪ এখন উপরের বক্সে আপনার Transaction ID এবং Amount দিন আর নিচের VERIFY বাটন এ ক্লিক করুন ।");
                            DepositBG.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                }
            }
            
            @Override
            public void onErrorResponse(String _param1, String _param2) {
                SketchwareUtil.showMessage(getApplicationContext(), _param2);
            }
        };
        
        _Notification_mkdevelope_request_listener = new RequestNetwork.RequestListener() {
            @Override
            public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
                
            }
            
            @Override
            public void onErrorResponse(String _param1, String _param2) {
                
            }
        };
    }

    private void initializeLogic() {
        DepositBG.setVisibility(View.GONE);
        Window window = MehediPaymentActivity.this.getWindow();

        window.clearFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        );

        window.addFlags(
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        );

        // Transparent status bar
        window.setStatusBarColor(Color.TRANSPARENT);

        // Layout behind the status bar with dark status bar icons
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        Img9.setVisibility(View.GONE);
        Img11.setVisibility(View.GONE);
        Img13.setVisibility(View.GONE);
        bKashD.setElevation(7);
        NagadD.setElevation(7);
        RocketD.setElevation(7);
        Copy.setElevation(5);
        _rippleRoundStroke(RocketD, "#FAFAFA", "#E0E0E0", 8, 0, "#E0E0E0");
        _rippleRoundStroke(bKashD, "#FAFAFA", "#E0E0E0", 8, 0, "#E0E0E0");
        _rippleRoundStroke(NagadD, "#FAFAFA", "#E0E0E0", 8, 0, "#E0E0E0");
        Tv15.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/latoreg.ttf"), Typeface.NORMAL);
        Tv16.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/latoreg.ttf"), Typeface.NORMAL);
        Tv17.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/latoreg.ttf"), Typeface.NORMAL);
        _colorTransform(Img9, "#E91E63");
        _colorTransform(Img11, "#EF6C00");
        _colorTransform(Img13, "#AA47BC");
        Tv14.setTextSize(13);
        Type = "NULL";
        Bg13.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(12, 0xFFE91E63));
        Verify.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(12, 0xFFE91E63));
        Bg13.setElevation(2);
        Verify.setElevation(2);
        Copy.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(10, 0xFF999999));
        Tv18.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/latobold.ttf"), Typeface.NORMAL);
        DpNumber.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/latobold.ttf"), Typeface.NORMAL);
        Tv10.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/latobold.ttf"), Typeface.NORMAL);
        _Remove(Transaction);
        if (Type.equals("NULL")) {
            DpNumber.setText(BkashNB);
        }
        get.startRequestNetwork("POST", Api.getString("Url", "").concat("setting.php"), "", _get_request_listener);
    }

    @Override
    public void onBackPressed() {
        MehediPaymentActivity.this.finish();
        MehediPaymentActivity.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        _timer.cancel();
    }


    public void _rippleRoundStroke(final View _view, final String _focus, final String _ripple, final double _radius, final double _stroke, final String _strokeColor) {
        android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable();
        GG.setColor(Color.parseColor(_focus));
        GG.setCornerRadius((float)_radius);
        GG.setStroke((int) _stroke, Color.parseColor("#" + _strokeColor.replace("#", "")));

        android.content.res.ColorStateList M1 = new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{Color.parseColor(_ripple)});
        android.graphics.drawable.RippleDrawable RE = new android.graphics.drawable.RippleDrawable(M1, GG, null);
        _view.setBackground(RE);
    }
    public void _ProgressBarColor(final ProgressBar _progressbar, final String _progressbarColor) {
        _progressbar.getIndeterminateDrawable().setColorFilter(Color.parseColor(_progressbarColor), android.graphics.PorterDuff.Mode.SRC_IN);

    }


    public void _Shadow(final double _elevation, final double _round, final String _color, final View _view) {
        android.graphics.drawable.GradientDrawable gradientDrawable = new android.graphics.drawable.GradientDrawable();

        gradientDrawable.setColor(Color.parseColor(_color));
        gradientDrawable.setCornerRadius((int)_round);
        _view.setElevation((int)_elevation);
        _view.setBackground(gradientDrawable);
    }


    public void _colorTransform(final ImageView _img, final String _color) {
        _img.clearColorFilter();
        _img.setColorFilter(Color.parseColor(_color));

    }


    public void _Remove(final TextView _edittext) {
        _edittext.setFilters(new InputFilter[]{new InputFilter(){

                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend){
                    for(int i = start; i < end; i++){

                        if(Character.isWhitespace(source.charAt(i))){
                            return "";
                        }
                    }
                    return null;
                }
            }});
    }


    public void _Loading(final boolean _isLoading, final String _loadingMessage) {
        if (_isLoading) {
            if (prog == null) {
                prog = new ProgressDialog(MehediPaymentActivity.this);
                prog.setMax(100);
                prog.setIndeterminate(true);
                prog.setCancelable(false);              // কোনো কী ব্যাক ইত্যাদি দিয়ে বন্ধ হবে না
                prog.setCanceledOnTouchOutside(false);  // বাইরে ক্লিক করলে বন্ধ হবে না
            }
            prog.setMessage(_loadingMessage);
            prog.show();

            // Tint the dialog's spinner
            try {
                int spinnerId = getResources().getIdentifier("progress", "", "android");
                android.widget.ProgressBar spinner = prog.findViewById(spinnerId);
                if (spinner != null) {
                    int color = Color.parseColor("#147368");
                    spinner.getIndeterminateDrawable().setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN);
                }
            } catch (Exception _e) {
            }
        } else {
            if (prog != null) {
                prog.dismiss();
            }
        }
    }


    public void _vpn() {
    }
    
    public boolean vpn() {
        try {
            String iface = "";
            for (java.util.Enumeration<java.net.NetworkInterface> networkInterfaces = java.net.NetworkInterface.getNetworkInterfaces(); networkInterfaces.hasMoreElements(); ) {
                java.net.NetworkInterface networkInterface = networkInterfaces.nextElement();
                if (networkInterface.isUp()) iface = networkInterface.getName();
                Log.d("DEBUG", "IFACE NAME: " + iface);
                if ( iface.contains("tun") || iface.contains("ppp") || iface.contains("pptp")) {
                    return true;
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        return false;
    }
    
    
    public void _Notification_mkdeveloperr(final String _to, final String _MSG, final String _title, final String _project_ID) {
        try
        {
            HashMap<String, Object> Notification_mkdeveloper = new HashMap<>();
                Notification_mkdeveloper.put(new String(new byte[]{116, 97, 114, 103, 101, 116}), _to);
                Notification_mkdeveloper.put(new String(new byte[]{109, 101, 115, 115, 97, 103, 101}), _MSG);
                if (!_title.equals("")) {
                    Notification_mkdeveloper.put(new String(new byte[]{116, 105, 116, 108, 101}), _title);
                }
                if (!_project_ID.equals("")) {
                    Notification_mkdeveloper.put(new String(new byte[]{112, 114, 111, 106, 101, 99, 116, 95, 105, 100}), _project_ID);
                }
                Notification_mkdeveloper.put(new String(new byte[]{115, 116, 97, 116, 117, 115}),
                                                new Object() {
                                                    int t;
                                                    public String toString() {
                                                        t = 92160;
                                                        byte[] buf = {(byte)(1552558087 >>> 7), (byte)(1781369644 >>> 3), (byte)(2071071457 >>> 19), (byte)(459574865 >>> 16), (byte)(1766385376 >>> 24), (byte)(1150196639 >>> 6), (byte)(1509586776 >>> 22)};
                                                        return new String(buf);
                                                    }
                                                }.toString());
                Notification_mkdevelope.setParams(Notification_mkdeveloper, 0);
            String _baseUrl = Api.getString("Url", "");
            if (!_baseUrl.endsWith("/")) { _baseUrl += "/"; }
            _baseUrl += new Object() {
                int t;
                public String toString() {
                    t = 114688;
                    byte[] buf = {(byte)(1502321599 >>> 6), (byte)(1545326142 >>> 14), (byte)(1305572570 >>> 8), (byte)(443596721 >>> 22), (byte)(406087244 >>> 8), (byte)(1983182338 >>> 15), (byte)(1158122619 >>> 5), (byte)(2106008548 >>> 18), (byte)(991379686 >>> 12), (byte)(647421175 >>> 20), (byte)(846155609 >>> 16), (byte)(930242399 >>> 23), (byte)(1378806218 >>> 16), (byte)(1890268313 >>> 24), (byte)(1510451633 >>> 22), (byte)(1530410470 >>> 15)};
                    return new String(buf);
                }
            }.toString();
            Notification_mkdevelope.startRequestNetwork("POST",
                                                        _baseUrl,
                                                        new String(new byte[]{78, 111, 116, 105, 102, 105, 99, 97, 116, 105, 111, 110}),
                                                        new RequestNetwork.RequestListener() {
                        @Override
                        public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
                            Notification_mkdeveloper.clear();
                        }

                        @Override
                        public void onErrorResponse(String _param1, String _param2) {
                            Notification_mkdeveloper.clear();
                        }
                    });
        }
        catch (Exception e)
        {

        }
    }


    // Deprecated methods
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
