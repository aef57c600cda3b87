/*
 * Start example: plays the Android host's part and no more. It points the network at the
 * stand-in server, launches the launcher activity (MehediSplashActivity) for a registered user,
 * lets it run, and prints which screen opened and what it shows.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
package com.mk.tour.stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mk.tour.MehediSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Logs a user in through the "Auth" preferences, runs the splash activity under Robolectric until
 * it finishes or 15 seconds pass, then opens the activity it requested and prints visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		HostNetwork.install();
		Application app = RuntimeEnvironment.getApplication();
		app.getSharedPreferences("Auth", Context.MODE_PRIVATE).edit().putString("LOGIN", "YES").putString("username", "rahim").putString("password", "secret1").commit();
		Activity splash = Robolectric.buildActivity(MehediSplashActivity.class).setup().get();
		System.out.println("Launched: " + splash.getClass().getSimpleName() + " showing: " + texts(splash.getWindow().getDecorView()));
		long end = System.currentTimeMillis() + 15000;
		while (!splash.isFinishing() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(10);
		}
		// Robolectric records started intents instead of launching them as Android would, so the
		// next screen is built here.
		Intent next = shadowOf(app).getNextStartedActivity();
		if (next == null) {
			System.out.println("The splash is still showing: " + texts(splash.getWindow().getDecorView()));
			return;
		}
		@SuppressWarnings("unchecked")
		Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
		Activity opened = Robolectric.buildActivity(screen, next).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		System.out.println("Opened: " + screen.getSimpleName() + " showing: " + texts(opened.getWindow().getDecorView()));
	}

	private static String texts(View view) {
		StringBuilder all = new StringBuilder();
		if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) all.append('[').append(((TextView) view).getText()).append("] ");
		if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
		return all.toString();
	}
}
