package com.mk.tour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.mk.tour.stub.HostNetwork;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
		Host.until(splash::isFinishing);
		Intent next = Host.nextStarted();
		assertEquals(MehediHomeActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(Host.context().getSharedPreferences("Api", 0).getString("Url", "").length() > 0);
		assertEquals("YES", Host.context().getSharedPreferences("Api", 0).getString("Notice", ""));
	}
}
