/*
 * Smoke tests that open the app's screens against HostNetwork's loopback server. The splash test
 * counts the Timer threads the splash starts and checks that it probes the server, stores the Api
 * preferences and hands a logged-in user to MehediHomeActivity. The second test empties the
 * server's settings, rules and categories and requires that no screen finishes on those answers.
 * The last test opens each screen and looks up one view from its layout.
 */
package com.mk.tour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.mk.tour.stub.HostNetwork;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Before
	public void network() throws Exception {
		HostNetwork.install();
	}

	@Test
	public void splashProbesTheServerAndSendsALoggedInUserHome() {
		Host.loggedIn("rahim", "secret1");
		// Snapshot of live threads, so threads the splash creates can be told apart.
		// java.util.Timer names its threads Timer-N by default.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		ActivityController<MehediSplashActivity> controller = Robolectric.buildActivity(MehediSplashActivity.class).setup();
		MehediSplashActivity splash = controller.get();
		List<Thread> timers = Thread.getAllStackTraces().keySet().stream().filter(t -> !before.contains(t) && t.getName().startsWith("Timer-")).collect(Collectors.toList());
		// Exactly one new Timer thread must exist after setup.
		assertEquals(1, timers.size());
		assertEquals("Welcome", ShadowToast.getTextOfLatestToast());
		assertTrue(!FirebaseApp.getApps(Host.context()).isEmpty());
		// The splash counts as done once it is finishing. The next started intent must then target
		// the home screen.
		Host.until(splash::isFinishing);
		Intent next = Host.nextStarted();
		assertEquals(MehediHomeActivity.class.getName(), next.getComponent().getClassName());
		// The splash leaves a non-empty Url and the Notice flag YES in the Api preferences.
		assertTrue(Host.context().getSharedPreferences("Api", 0).getString("Url", "").length() > 0);
		assertEquals("YES", Host.context().getSharedPreferences("Api", 0).getString("Notice", ""));
		// once the splash is gone, its timer stops
		controller.pause().stop().destroy();
		// A Timer thread ends only when the timer is cancelled, so this fails if destroying the
		// splash leaves it running.
		Host.until(() -> !timers.get(0).isAlive());
	}

	@Test
	public void screensOutliveAnEmptyOrBrokenServerAnswer() {
		Host.loggedIn("rahim", "secret1");
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
		// With these fields null, setting.php and rules.php answer with the JSON text null.
		HostNetwork.SERVER.state.settings = null;
		HostNetwork.SERVER.state.rules = null;
		// the category request then gets the stand-in's error page
		HostNetwork.SERVER.state.categories = null;
		MehediWithdrawActivity withdraw = Host.open(MehediWithdrawActivity.class, null);
		MehediJoinActivity join = Host.open(MehediJoinActivity.class, JobsTest.joinExtras("1", "Solo", "20", "0", "48"));
		MehediRulesActivity rules = Host.open(MehediRulesActivity.class, null);
		MehediDetailsActivity details = Host.open(MehediDetailsActivity.class, DetailsTest.details("1", "0", "0", "Join"));
		// commit() writes the match type synchronously, so it is stored before the list screen
		// reads it.
		Host.context().getSharedPreferences("MATCH_TYPE", 0).edit().putString("Type", "BR MATCH").commit();
		MehediFreefireActivity list = Host.open(MehediFreefireActivity.class, new Intent().putExtra("name", "BR MATCH"));
		Host.until(() -> list.findViewById(R.id.MatchView).getVisibility() == View.VISIBLE);
		// Lets two seconds of wall-clock time pass, so failures that surface late can still finish
		// a screen before the check.
		long end = System.currentTimeMillis() + 2000;
		Host.until(() -> System.currentTimeMillis() > end);
		// All five screens must still be open.
		for (Activity screen : new Activity[]{withdraw, join, rules, details, list}) assertFalse(screen.isFinishing());
	}

	@Test
	public void everyScreenOpensWithItsLayout() {
		Host.loggedIn("rahim", "secret1");
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
		assertNotNull(Host.open(MehediRegistrationActivity.class, null).findViewById(R.id.Register));
		assertNotNull(Host.open(MehediHomeActivity.class, null).findViewById(R.id.Match1));
		assertNotNull(Host.open(MehediProfileActivity.class, null).findViewById(R.id.E1));
		assertNotNull(Host.open(MehediRulesActivity.class, null).findViewById(R.id.Rules));
		assertNotNull(Host.open(MehediDeveloperActivity.class, null).findViewById(R.id.Tv7));
		// OffActivity is opened with its no extra set to Closed.
		assertNotNull(Host.open(OffActivity.class, new Intent().putExtra("no", "Closed")).findViewById(R.id.button1));
		assertNotNull(Host.open(MehediFreefireActivity.class, new Intent().putExtra("name", "BR MATCH")).findViewById(R.id.MatchView));
		MehediJoinActivity join = Host.open(MehediJoinActivity.class, JobsTest.joinExtras("1", "Squad", "20", "0", "48"));
		// For a Squad entry the screen shows the fee extra, 20, unchanged.
		assertEquals("Entry Fee : 20", ((TextView) join.findViewById(R.id.Fee1)).getText().toString());
	}
}
