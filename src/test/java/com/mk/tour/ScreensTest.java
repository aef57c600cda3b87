package com.mk.tour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.mk.tour.stub.HostNetwork;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Before
	public void network() throws Exception {
		HostNetwork.install();
	}

	@Test
	public void splashProbesTheServerAndSendsALoggedInUserHome() {
		Host.loggedIn("rahim", "secret1");
		MehediSplashActivity splash = Host.open(MehediSplashActivity.class, null);
		assertEquals("Welcome", ShadowToast.getTextOfLatestToast());
		assertTrue(!FirebaseApp.getApps(Host.context()).isEmpty());
		Host.until(splash::isFinishing);
		Intent next = Host.nextStarted();
		assertEquals(MehediHomeActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(Host.context().getSharedPreferences("Api", 0).getString("Url", "").length() > 0);
		assertEquals("YES", Host.context().getSharedPreferences("Api", 0).getString("Notice", ""));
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
		assertNotNull(Host.open(OffActivity.class, new Intent().putExtra("no", "Closed")).findViewById(R.id.button1));
		assertNotNull(Host.open(MehediFreefireActivity.class, new Intent().putExtra("name", "BR MATCH")).findViewById(R.id.MatchView));
		MehediJoinActivity join = Host.open(MehediJoinActivity.class, JobsTest.joinExtras("1", "Squad", "20", "0", "48"));
		assertEquals("Entry Fee : 20", ((TextView) join.findViewById(R.id.Fee1)).getText().toString());
	}
}
