/*
 * Signs a user up or in by posting to user.php under the stored base URL, with a "type" of
 * register or login. Register needs all four fields, login only username and password. The
 * server's plain-text answer decides the outcome: exactly "Register Successfully" or "Login
 * Successfully" stores the login flag and credentials in the Auth preferences and replaces this
 * screen with Home. Any other answer, and any network error text, is shown in Error.
 */
package com.mk.tour;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;

/** Registers a new user or logs an existing one in, then opens Home. */
public class MehediRegistrationActivity extends AppCompatActivity {

	private EditText Username;
	private EditText Email;
	private EditText Number;
	private EditText Password;
	private TextView Error;
	private LinearLayout Register;
	private LinearLayout Login;

	private HashMap<String, Object> Map = new HashMap<>();
	private Intent SHUVO_NEW_ACTIVITY = new Intent();
	private SharedPreferences Api;
	private SharedPreferences Auth;
	private RequestNetwork USER;
	private RequestNetwork.RequestListener _USER_request_listener;

	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.mehedi_registration);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
	}

	private void initialize(Bundle _savedInstanceState) {
		Username = findViewById(R.id.Username);
		Email = findViewById(R.id.Email);
		Number = findViewById(R.id.Number);
		Password = findViewById(R.id.Password);
		Error = findViewById(R.id.Error);
		Register = findViewById(R.id.Register);
		Login = findViewById(R.id.Login);
		Api = getSharedPreferences("Api", Activity.MODE_PRIVATE);
		Auth = getSharedPreferences("Auth", Activity.MODE_PRIVATE);
		USER = new RequestNetwork(this);

		Register.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_send("register", Username, Email, Number, Password);
			}
		});
		Login.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_send("login", Username, Password);
			}
		});

		_USER_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				// These are exact, case-sensitive matches, so any other text, even with extra
				// whitespace, is shown as an error.
				if (_param2.equals("Register Successfully") || _param2.equals("Login Successfully")) {
					// Stores the username trimmed and the password untrimmed, the same values
					// _send posted.
					Auth.edit().putString("LOGIN", "YES").putString("username", Username.getText().toString().trim()).putString("password", Password.getText().toString()).commit();
					SHUVO_NEW_ACTIVITY.setClass(getApplicationContext(), MehediHomeActivity.class);
					startActivity(SHUVO_NEW_ACTIVITY);
					finish();
				}
				else {
					Error.setText(_param2);
				}
			}

			@Override
			public void onErrorResponse(String _param1, String _param2) {
				Error.setText(_param2);
			}
		};
	}

	private void _send(String _type, EditText... _fields) {
		for (EditText field : _fields) {
			// Whitespace-only counts as empty, and the first empty field stops the send before any
			// request goes out.
			if (field.getText().toString().trim().isEmpty()) {
				Error.setText("Please Fill All The Details");
				return;
			}
		}
		// Removes an earlier error before the new request goes out.
		Error.setText("");
		Map = new HashMap<>();
		Map.put("type", _type);
		Map.put("username", Username.getText().toString().trim());
		Map.put("password", Password.getText().toString());
		if (_type.equals("register")) {
			Map.put("email", Email.getText().toString().trim());
			Map.put("number", Number.getText().toString().trim());
		}
		// setParams ignores its second argument.
		USER.setParams(Map, 0);
		USER.startRequestNetwork("POST", Api.getString("Url", "").concat("user.php"), _type, _USER_request_listener);
		// Clearing here does not affect the request, which copied the params when it started.
		Map.clear();
	}
}
