/*
 * Robolectric tests that walk the app's main screens against the fake server from HostNetwork.
 * They cover splash offline handling, registration and login, home navigation and the off screen,
 * the match list, joining, the profile password change, and the rules and developer screens. The
 * class also provides the view helpers that DetailsTest imports: the text lookups, toast, findText
 * and bind. Tests change and read the fake server's data directly through
 * HostNetwork.SERVER.state, both to set up cases and to check results.
 */
package com.mk.tour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.mk.tour.stub.HostNetwork;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {

	@Before
	public void network() throws Exception {
		HostNetwork.install();
		// Granted before each test, so screens that check for storage read permission find it
		// held.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
	}

	/**
	 * Builds the extras the join screen receives. key fills both "Id", as "BR-" plus key, and
	 * "Match Key".
	 */
	static Intent joinExtras(String key, String entry, String fee, String joined, String need) {
		return new Intent().putExtra("Title", "BR Evening Solo").putExtra("Time", "01/01/2099 at 08:00 PM").putExtra("Map", "Bermuda")
				.putExtra("Prize", "500").putExtra("Need", need).putExtra("Join", joined).putExtra("Entry", entry).putExtra("Fee", fee)
				.putExtra("Id", "BR-" + key).putExtra("Match Key", key).putExtra("Type", "BR MATCH");
	}

	/**
	 * Reads a TextView's text by id from the screen's decor view; a missing or non-text view
	 * throws.
	 */
	static String text(android.app.Activity screen, int id) {
		return text(screen.getWindow().getDecorView(), id);
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The text of the latest toast, plain or built from views. */
	static String toast() {
		Toast toast = ShadowToast.getLatestToast();
		if (toast == null) return "";
		if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
		StringBuilder all = new StringBuilder();
		collect(toast.getView(), all);
		return all.toString();
	}

	private static void collect(View view, StringBuilder all) {
		if (view instanceof TextView) all.append(((TextView) view).getText()).append(' ');
		if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), all);
	}

	/**
	 * Searches the fake server's users in order. It returns the live map, so later server changes
	 * show in it, or null when no user has that name.
	 */
	static Map<String, String> user(String name) {
		for (Map<String, String> u : HostNetwork.SERVER.state.users) if (u.get("username").equals(name)) return u;
		return null;
	}

	@Test
	public void splashOfflineShowsTheDialogRetryProbesAgainAndExitEndsTheTask() {
		// With the network off, the splash must show its offline dialog.
		HostNetwork.setOnline(false);
		MehediSplashActivity splash = Host.open(MehediSplashActivity.class, null);
		Host.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		Dialog offline = ShadowDialog.getLatestDialog();
		HostNetwork.setOnline(true);
		// The retry button is found by its exact label.
		TextView retry = findText(offline.getWindow().getDecorView(), "\u09aa\u09c1\u09a8\u09b0\u09be\u09df \u099a\u09c7\u09b7\u09cd\u099f\u09be");
		retry.performClick();
		// Waits until the splash has stored the Url in the Api preferences.
		Host.until(() -> Host.context().getSharedPreferences("Api", 0).contains("Url"));
		// nobody logged in: registration opens
		Intent next;
		// Drains started intents until one targets registration, skipping any others started
		// first.
		do {
			Host.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
			next = Host.nextStarted();
		} while (next.getComponent() == null || !next.getComponent().getClassName().equals(MehediRegistrationActivity.class.getName()));

		HostNetwork.setOnline(false);
		MehediSplashActivity second = Host.open(MehediSplashActivity.class, null);
		// The owner check makes sure this dialog belongs to the second splash, not the first.
		Host.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().getOwnerActivity() != splash);
		findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "বাহির হন").performClick();
		// Tapping the exit label finishes the splash.
		assertTrue(second.isFinishing());
	}

	/**
	 * Searches depth-first for a TextView whose whole text equals text, and returns the first hit
	 * or null.
	 */
	static TextView findText(View root, String text) {
		if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return (TextView) root;
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				TextView found = findText(((ViewGroup) root).getChildAt(i), text);
				if (found != null) return found;
			}
		}
		return null;
	}

	@Test
	public void registrationRegistersLogsInAndRefusesBadInput() {
		// Only the base URL is stored, so nobody is logged in.
		Host.context().getSharedPreferences("Api", 0).edit().putString("Url", "https://mk-tour.invalid/api/").commit();
		MehediRegistrationActivity screen = Host.open(MehediRegistrationActivity.class, null);
		// With every field empty, the message appears at once, before any request.
		screen.findViewById(R.id.Register).performClick();
		assertEquals("Please Fill All The Details", text(screen, R.id.Error));

		((EditText) screen.findViewById(R.id.Username)).setText("rahim");
		((EditText) screen.findViewById(R.id.Email)).setText("r@example.com");
		((EditText) screen.findViewById(R.id.Number)).setText("0170");
		((EditText) screen.findViewById(R.id.Password)).setText("pass12");
		screen.findViewById(R.id.Register).performClick();
		Host.until(() -> text(screen, R.id.Error).length() > 0);
		// This username already exists on the fake server.
		assertEquals("Username Already Taken", text(screen, R.id.Error));

		// Login reuses the filled fields, and the fake server refuses this password.
		screen.findViewById(R.id.Login).performClick();
		Host.until(() -> text(screen, R.id.Error).equals("Wrong Username Or Password"));

		((EditText) screen.findViewById(R.id.Username)).setText("newplayer");
		screen.findViewById(R.id.Register).performClick();
		// A fresh username registers: the screen finishes, Home is started, Auth holds the login
		// flag and the username, and the server now lists the user.
		Host.until(screen::isFinishing);
		assertEquals(MehediHomeActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
		assertEquals("YES", Host.context().getSharedPreferences("Auth", 0).getString("LOGIN", ""));
		assertEquals("newplayer", Host.context().getSharedPreferences("Auth", 0).getString("username", ""));
		assertNotNull(user("newplayer"));
	}

	@Test
	public void homeOpensEachScreenAndTheOffScreenWhenTheAppIsOff() {
		Host.loggedIn("rahim", "secret1");
		MehediHomeActivity home = Host.open(MehediHomeActivity.class, null);
		// Match4 is index 3, so "CS 2V2" is both the name extra and the stored Type.
		home.findViewById(R.id.Match4).performClick();
		Intent list = Host.nextStarted();
		assertEquals(MehediFreefireActivity.class.getName(), list.getComponent().getClassName());
		assertEquals("CS 2V2", list.getStringExtra("name"));
		assertEquals("CS 2V2", Host.context().getSharedPreferences("MATCH_TYPE", 0).getString("Type", ""));
		// buttons and screens are parallel arrays: each button must start the screen at the same
		// index.
		int[] buttons = {R.id.Profile, R.id.AddMoney, R.id.Withdraw, R.id.Rules, R.id.Developer};
		Class<?>[] screens = {MehediProfileActivity.class, MehediPaymentActivity.class, MehediWithdrawActivity.class, MehediRulesActivity.class, MehediDeveloperActivity.class};
		for (int i = 0; i < buttons.length; i++) {
			home.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), Host.nextStarted().getComponent().getClassName());
		}

		// Switching the fake server's settings off before a new home opens makes its start-up
		// check finish it and start OffActivity.
		HostNetwork.SERVER.state.settings.put("app", "off");
		HostNetwork.SERVER.state.settings.put("notice", "Server update tonight");
		MehediHomeActivity closed = Host.open(MehediHomeActivity.class, null);
		Host.until(closed::isFinishing);
		Intent off = Host.nextStarted();
		assertEquals(OffActivity.class.getName(), off.getComponent().getClassName());
		// The off screen shows the notice, and its button opens the contact link from the
		// settings.
		OffActivity offScreen = Host.open(OffActivity.class, off);
		assertEquals("Server update tonight", text(offScreen, R.id.textview2));
		offScreen.findViewById(R.id.button1).performClick();
		assertEquals("https://t.me/mk_tour_support", Host.nextStarted().getDataString());

		// A contact that is not the expected kind of link gives a Wrong Link toast, and no contact
		// at all gives Error No link.
		OffActivity wrong = Host.open(OffActivity.class, new Intent().putExtra("contact", "http://plain.example"));
		wrong.findViewById(R.id.button1).performClick();
		assertTrue(toast().contains("Wrong Link"));
		OffActivity none = Host.open(OffActivity.class, new Intent());
		none.findViewById(R.id.button1).performClick();
		assertTrue(toast().contains("Error No link"));
	}

	/**
	 * Creates a holder for view type 0 and binds position into it, which gives a row apart from
	 * the list's laid-out children. Every position is bound into a type-0 holder.
	 */
	static View bind(RecyclerView list, int position) {
		RecyclerView.Adapter adapter = list.getAdapter();
		RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
		adapter.bindViewHolder(holder, position);
		return holder.itemView;
	}

	@Test
	public void matchListShowsTheServersMatchesWithTheirStatesAndDialogs() {
		Host.loggedIn("rahim", "secret1");
		// Stores the type as a home card tap would.
		Host.context().getSharedPreferences("MATCH_TYPE", 0).edit().putString("Type", "BR MATCH").commit();
		// The controller is kept so the screen can be paused, stopped and destroyed at the end.
		ActivityController<MehediFreefireActivity> controller = Robolectric.buildActivity(MehediFreefireActivity.class, new Intent(Host.context(), MehediFreefireActivity.class).putExtra("name", "BR MATCH")).setup();
		MehediFreefireActivity screen = controller.get();
		RecyclerView list = screen.findViewById(R.id.MatchView);
		Host.until(() -> list.getAdapter() != null && list.getVisibility() == View.VISIBLE);
		// The fake server holds three BR MATCH matches, which bind as open, full and closed in
		// that order.
		assertEquals(3, list.getAdapter().getItemCount());
		// Waits until the first row has been laid out with a width.
		Host.until(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.Title).getWidth() > 0);
		View open = bind(list, 0), full = bind(list, 1), closed = bind(list, 2);
		assertEquals("BR Evening Solo", text(open, R.id.Title));
		assertEquals("500 TK", text(open, R.id.Prize));
		assertEquals("0/48", text(open, R.id.Joiner));
		assertEquals("Join", text(open, R.id.Tv7));
		assertEquals("Match Full", text(full, R.id.Tv7));
		assertEquals("Registration Closed", text(closed, R.id.Tv7));
		// Waits for the category picture address under url_1 in home_pic, then for the row's image
		// to load.
		Host.until(() -> Host.context().getSharedPreferences("home_pic", 0).getString("url_1", "").endsWith("/category1.png"));
		ImageView picture = bind(list, 0).findViewById(R.id.Img1);
		Host.until(() -> picture.getDrawable() != null);

		// Room on the open match shows the dialog with img1; on the closed match it shows 5521 in
		// tv3.
		open.findViewById(R.id.Room).performClick();
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.img1));
		closed.findViewById(R.id.Room).performClick();
		assertEquals("5521", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv3));
		// Price shows the prize breakdown, one place per line.
		open.findViewById(R.id.Price).performClick();
		assertEquals("1st: 300 TK\n2nd: 200 TK", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.Msg2));
		// Join starts MehediJoinActivity with the tapped match's key.
		open.findViewById(R.id.Join).performClick();
		Intent join = Host.nextStarted();
		assertEquals(MehediJoinActivity.class.getName(), join.getComponent().getClassName());
		assertEquals("1", join.getStringExtra("Match Key"));

		// a match the user has joined
		HostNetwork.SERVER.state.players.add(Map.of("matchid", "1", "username", "rahim", "name", "RahimFF"));
		// Refresh reloads the list, and the player row just added for this user makes the first
		// card read Joined.
		screen.findViewById(R.id.imageview_refresh).performClick();
		Host.until(() -> list.getVisibility() == View.VISIBLE);
		View joined = bind(list, 0);
		assertEquals("Joined", text(joined, R.id.Tv7));

		// leaving the screen stops the cards' countdowns
		Host.until(() -> text(joined, R.id.day).endsWith("s "));
		String left = text(joined, R.id.day);
		controller.pause().stop().destroy();
		long end = System.currentTimeMillis() + 2500;
		Host.until(() -> System.currentTimeMillis() > end);
		assertEquals(left, text(joined, R.id.day));
	}

	@Test
	public void joinSendsTheSquadTakesTheFeeAndRefreshesTheList() {
		Host.loggedIn("rahim", "secret1");
		MehediJoinActivity join = Host.open(MehediJoinActivity.class, joinExtras("1", "Squad", "20", "0", "48"));
		// Squad means four players at a fee of 20 each: 4 × 20 = 80.
		join.findViewById(R.id.Squad).performClick();
		assertEquals("Paid : 80", text(join, R.id.Fee3));
		String[] names = {"Ra", "Rb", "Rc", "Rd"};
		int[] fields = {R.id.Player1, R.id.Player2, R.id.Player3, R.id.Player4};
		for (int i = 0; i < 4; i++) ((EditText) join.findViewById(fields[i])).setText(names[i]);
		join.findViewById(R.id.Join).performClick();
		// Join only shows the confirm view with the names; Confirm is what sends them.
		assertEquals(View.VISIBLE, join.findViewById(R.id.ConfirmView).getVisibility());
		assertEquals("Player 4 : Rd", text(join, R.id.Name4));
		join.findViewById(R.id.Confirm).performClick();
		Host.until(() -> join.findViewById(R.id.SuccessBG).getVisibility() == View.VISIBLE);
		// After success, the user's balance on the fake server reads 20, the first match has 4
		// players and the Finish preference holds True.
		assertEquals("20", user("rahim").get("balance"));
		assertEquals("4", HostNetwork.SERVER.state.matches.get(0).get("playerjoin"));
		assertEquals("True", Host.context().getSharedPreferences("Finish", 0).getString("Finish", ""));
		// the group link comes with the settings, whose answer may arrive after the join's
		Host.until(() -> {
			join.findViewById(R.id.Link).performClick();
			Intent group = Host.nextStarted();
			return group != null && group.getDataString().equals("https://t.me/mk_tour_group");
		});

		// a second join of the same match is refused by the server
		MehediJoinActivity again = Host.open(MehediJoinActivity.class, joinExtras("1", "Squad", "20", "4", "48"));
		again.findViewById(R.id.Solo).performClick();
		((EditText) again.findViewById(R.id.Player1)).setText("Ra");
		again.findViewById(R.id.Join).performClick();
		again.findViewById(R.id.Confirm).performClick();
		Host.until(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().equals("You Have Already Joined"));
	}

	@Test
	public void joinChecksNamesBeforeConfirming() {
		Host.loggedIn("rahim", "secret1");
		MehediJoinActivity join = Host.open(MehediJoinActivity.class, joinExtras("1", "Squad", "20", "0", "48"));
		// Duo means two players at 20 each, so 40.
		join.findViewById(R.id.Duo).performClick();
		assertEquals("Paid : 40", text(join, R.id.Fee3));
		// Empty names put Required on Player1 before anything is sent.
		join.findViewById(R.id.Join).performClick();
		assertEquals("Required", ((EditText) join.findViewById(R.id.Player1)).getError().toString());
		((EditText) join.findViewById(R.id.Player1)).setText(" Ra");
		((EditText) join.findViewById(R.id.Player2)).setText("Rb");
		// A leading space in a name is refused with a toast.
		join.findViewById(R.id.Join).performClick();
		assertTrue(toast().contains("স্পেস"));
		((EditText) join.findViewById(R.id.Player1)).setText("Rb");
		// Two equal names are refused as well, and the confirm view stays hidden.
		join.findViewById(R.id.Join).performClick();
		assertTrue(toast().contains("একনাম"));
		assertEquals(View.GONE, join.findViewById(R.id.ConfirmView).getVisibility());

		// Joined equal to need, 2 of 2, shows MATCH IS FULL and disables Join.
		MehediJoinActivity full = Host.open(MehediJoinActivity.class, joinExtras("2", "Solo", "10", "2", "2"));
		assertEquals("MATCH IS FULL", text(full, R.id.Tv26));
		assertTrue(!full.findViewById(R.id.Join).isEnabled());
	}

	@Test
	public void profileShowsTheUserAndChangesThePassword() {
		Host.loggedIn("rahim", "secret1");
		MehediProfileActivity profile = Host.open(MehediProfileActivity.class, null);
		// Waits for the profile details to load from the fake server.
		Host.until(() -> text(profile, R.id.email).equals("rahim@example.com"));
		assertEquals("01711000001", text(profile, R.id.phone));
		EditText old = profile.findViewById(R.id.E1), fresh = profile.findViewById(R.id.E2), confirm = profile.findViewById(R.id.E3);
		View change = profile.findViewById(R.id.textview5);
		// Each case below gives its own toast: empty fields, new and confirm passwords differing,
		// a new password under six characters, and then a wrong old password.
		change.performClick();
		assertEquals("Please Fill All The Details", ShadowToast.getTextOfLatestToast());
		old.setText("secret1"); fresh.setText("abcdef"); confirm.setText("abcdeg");
		change.performClick();
		assertEquals("New Password And Confirm Password Do Not Match", ShadowToast.getTextOfLatestToast());
		fresh.setText("abc"); confirm.setText("abc");
		change.performClick();
		assertEquals("Password Minimum 6 Digit", ShadowToast.getTextOfLatestToast());
		old.setText("wrong1"); fresh.setText("abcdef"); confirm.setText("abcdef");
		change.performClick();
		assertEquals("Old Password Is Incorrect", ShadowToast.getTextOfLatestToast());
		old.setText("secret1");
		change.performClick();
		// The accepted change updates both the Auth preference and the fake server's record.
		Host.until(() -> "Password changed successfully".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("abcdef", Host.context().getSharedPreferences("Auth", 0).getString("password", ""));
		assertEquals("abcdef", user("rahim").get("password"));
	}

	@Test
	public void rulesShowEachTabsRuleUnderTheServersNames() {
		Host.loggedIn("rahim", "secret1");
		MehediRulesActivity rules = Host.open(MehediRulesActivity.class, null);
		// Waits for the first tab's rule and for Tv14 to show the server-sent name "CS 2V2".
		Host.until(() -> text(rules, R.id.Rules).equals("BR MATCH rules") && text(rules, R.id.Tv14).equals("CS 2V2"));
		// List4 and List6 switch the rule text to the rules of those tabs.
		rules.findViewById(R.id.List4).performClick();
		assertEquals("CS 2V2 rules", text(rules, R.id.Rules));
		rules.findViewById(R.id.List6).performClick();
		assertEquals("Free match rules", text(rules, R.id.Rules));
	}

	@Test
	public void developerShowsItsTextsOpensTheLinkAndCloses() {
		MehediDeveloperActivity developer = Host.open(MehediDeveloperActivity.class, null);
		// Tv2 only needs some text, Tv7 opens the link and Img1 closes the screen.
		assertTrue(text(developer, R.id.Tv2).length() > 0);
		developer.findViewById(R.id.Tv7).performClick();
		assertEquals("https://t.me/example_dev", Host.nextStarted().getDataString());
		developer.findViewById(R.id.Img1).performClick();
		assertTrue(developer.isFinishing());
	}
}
