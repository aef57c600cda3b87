package com.mk.tour;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the tests need of the Android host: preferences, extras and a main looper run until an answer arrives. */
final class Host {
	private Host() {
	}

	static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/** A user as the splash and registration leave one: logged in, with the server address stored. */
	static void loggedIn(String username, String password) {
		context().getSharedPreferences("Api", Context.MODE_PRIVATE).edit().putString("Url", "https://mk-tour.invalid/api/").commit();
		context().getSharedPreferences("Auth", Context.MODE_PRIVATE).edit().putString("LOGIN", "YES").putString("username", username).putString("password", password).commit();
	}

	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(screen, intent == null ? new Intent(context(), screen) : intent.setClass(context(), screen));
		return controller.setup().get();
	}

	/** Runs the main looper, real time passing, until the condition holds. */
	static void until(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	static Intent nextStarted() {
		return shadowOf((Application) context()).getNextStartedActivity();
	}
}
