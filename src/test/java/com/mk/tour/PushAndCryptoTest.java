/*
 * Tests for FCMService notifications and for CryptoUtils. deliver() builds the service through
 * Robolectric, passes it one message, and requires exactly one posted notification, on channel
 * mk_tour_dnd_bypass_v27, which it returns. The data-message test also follows the alarm the
 * service plays and checks that the alarm volume and ringer mode come back afterwards. The crypto
 * test round-trips text under passwords of several lengths and checks wrong or damaged input.
 */
package com.mk.tour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import android.media.AudioManager;
import android.media.RingtoneManager;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class PushAndCryptoTest {

	private Notification deliver(RemoteMessage message) {
		// Each call makes a new service instance. Robolectric starts each test with an empty
		// NotificationManager, so a test that calls deliver once sees exactly one notification.
		FCMService service = Robolectric.buildService(FCMService.class).create().get();
		service.onMessageReceived(message);
		NotificationManager manager = (NotificationManager) Host.context().getSystemService(Context.NOTIFICATION_SERVICE);
		List<Notification> posted = shadowOf(manager).getAllNotifications();
		assertEquals(1, posted.size());
		assertEquals("mk_tour_dnd_bypass_v27", posted.get(0).getChannelId());
		return posted.get(0);
	}

	@Test
	public void dataMessagePostsANotificationThatOpensTheLauncherAndPlaysTheAlarm() {
		// the device's alarm sound, handed to Robolectric's media player
		DataSource alarm = DataSource.toDataSource(Host.context(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
		// Registers the alarm URI with ShadowMediaPlayer, 300 ms long and with no preparation
		// delay, so that setting it as a data source is accepted.
		ShadowMediaPlayer.addMediaInfo(alarm, new ShadowMediaPlayer.MediaInfo(300, 0));
		AtomicReference<ShadowMediaPlayer> player = new AtomicReference<>();
		// Keeps the shadow of the player the service creates, so its data source and state can be
		// checked.
		ShadowMediaPlayer.setCreateListener((created, shadow) -> player.set(shadow));
		AudioManager audio = (AudioManager) Host.context().getSystemService(Context.AUDIO_SERVICE);
		// Alarm volume 2 and silent ringer mode are set up front; the final wait expects these
		// exact values back.
		audio.setStreamVolume(AudioManager.STREAM_ALARM, 2, 0);
		audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		StringBuilder longBody = new StringBuilder();
		for (int i = 0; i < 1100; i++) longBody.append('x');
		// The message body is 1100 characters, and the match extra 7 should travel into the
		// notification's intent.
		Notification posted = deliver(new RemoteMessage.Builder("app@fcm").addData("title", "Room ready").addData("message", longBody.toString()).addData("match", "7").build());
		assertEquals("Room ready", posted.extras.getString(Notification.EXTRA_TITLE));
		// The posted text is expected to be 1003 characters, not the 1100 sent.
		assertEquals(1003, posted.extras.getCharSequence(Notification.EXTRA_TEXT).length());
		Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
		assertEquals(MehediSplashActivity.class.getName(), opens.getComponent().getClassName());
		assertTrue(opens.hasCategory(Intent.CATEGORY_LAUNCHER));
		assertEquals("7", opens.getStringExtra("match"));
		// The player must have used the alarm URI and reached END, the state it enters once
		// released.
		Host.until(() -> player.get() != null && alarm.equals(player.get().getDataSource()) && player.get().getState() == ShadowMediaPlayer.State.END);
		// the user's own levels come back once the alarm has played
		Host.until(() -> audio.getStreamVolume(AudioManager.STREAM_ALARM) == 2 && audio.getRingerMode() == AudioManager.RINGER_MODE_SILENT);
	}

	@Test
	public void notificationMessageWithoutBodyGetsTheDefaultText() {
		Bundle bundle = new Bundle();
		// gcm.n.e set to 1 makes RemoteMessage treat the bundle as a notification message. Only a
		// title is given, with no body.
		bundle.putString("gcm.n.e", "1");
		bundle.putString("gcm.n.title", "Match started");
		Notification posted = deliver(new RemoteMessage(bundle));
		assertEquals("Match started", posted.extras.getString(Notification.EXTRA_TITLE));
		// A missing body is replaced by this fixed default text.
		assertEquals("নতুন একটি নোটিফিকেশন এসেছে!", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
	}

	@Test
	public void cryptoRoundTripsAndReportsItsErrors() {
		// Covers passwords shorter than, exactly, and longer than 16 characters, plus one made of
		// non-ASCII characters.
		for (String password : new String[]{"short", "exactly16chars!!", "a password longer than sixteen", "পাসওয়ার্ড"}) {
			String sealed = CryptoUtils.encrypt("room 5521 / mk55", password);
			assertNotEquals("room 5521 / mk55", sealed);
			assertEquals("room 5521 / mk55", CryptoUtils.decrypt(sealed, password));
		}
		String sealed = CryptoUtils.encrypt("room 5521 / mk55", "right");
		// assertNotEquals also passes when decrypt returns null, so this only requires that a
		// wrong password never yields the plaintext.
		assertNotEquals("room 5521 / mk55", CryptoUtils.decrypt(sealed, "wrong"));
		// failures give null, never a text that could pass for the data
		assertNull(CryptoUtils.decrypt("AAAA", "right"));
		// Keeps the first 32 characters of a real ciphertext; this assumes sealed is longer than
		// 32, otherwise substring throws.
		assertNull(CryptoUtils.decrypt(sealed.substring(0, 32), "right"));
	}
}
