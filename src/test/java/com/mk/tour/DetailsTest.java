/*
 * Robolectric tests of the match details screen, run against the fake server that
 * HostNetwork.install() sets up before each test. Each test logs a user in, opens the screen with
 * extras built by details(), and uses Host.until to run the main looper until background answers
 * appear. They cover the header fields, the participants list with its per-row edit control, and
 * the rename dialog from validation through a successful and a failed rename.
 */
package com.mk.tour;

import static com.mk.tour.JobsTest.bind;
import static com.mk.tour.JobsTest.findText;
import static com.mk.tour.JobsTest.text;
import static com.mk.tour.JobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.mk.tour.stub.HostNetwork;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

	@Before
	public void network() throws Exception {
		HostNetwork.install();
	}

	/** The extras MehediFreefireActivity passes when a match card is tapped. */
	static Intent details(String key, String fee, String joined, String cheak) {
		// The 2099 time keeps the match in the future, and key fills both the title and "Match
		// Key".
		return new Intent().putExtra("Title", "Match " + key).putExtra("Time", "01/01/2099 at 08:00 PM").putExtra("Map", "Bermuda")
				.putExtra("Prize", "500").putExtra("Need", "48").putExtra("Join", joined).putExtra("Entry", "Solo").putExtra("Fee", fee)
				.putExtra("Kill", "10").putExtra("Type", "BR MATCH").putExtra("Match Key", key).putExtra("cheak", cheak);
	}

	@Test
	public void detailsShowTheMatchItsRulesAndTheNotJoinedDialog() {
		Host.loggedIn("karim", "secret2");
		// A fee of "0" shows as Free; with nobody joined the screen shows the empty-list text and
		// the dialog holding R.id.e.
		MehediDetailsActivity screen = Host.open(MehediDetailsActivity.class, details("1", "0", "0", "Join"));
		assertEquals("Match 1", text(screen, R.id.Title));
		assertEquals("Free", text(screen, R.id.Entry));
		assertEquals("0", text(screen, R.id.FeeX));
		assertEquals("No Participants Registered", text(screen, R.id.Tv11));
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.e));
		Host.until(() -> text(screen, R.id.Rules).equals("BR MATCH rules"));
		// A nonzero fee shows as Paid.
		assertEquals("Paid", text(Host.open(MehediDetailsActivity.class, details("1", "20", "0", "Joined")), R.id.Entry));
	}

	private RecyclerView players(MehediDetailsActivity screen) {
		RecyclerView list = screen.findViewById(R.id.JoinerView);
		// Waits for the two rows that the fake server holds for that match.
		Host.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
		return list;
	}

	@Test
	public void joinedPlayersShowWithAnEditControlOnlyOnTheUsersOwnRows() {
		Host.loggedIn("karim", "secret2");
		RecyclerView list = players(Host.open(MehediDetailsActivity.class, details("2", "10", "2", "Joined")));
		// bind makes detached rows, so they can be inspected apart from what the list has laid
		// out.
		View own = bind(list, 0), other = bind(list, 1);
		assertEquals("1", text(own, R.id.Position));
		assertEquals("KarimFF", text(own, R.id.Name));
		assertEquals("OtherFF", text(other, R.id.Name));
		assertEquals(View.VISIBLE, own.findViewById(R.id.edit_button).getVisibility());
		assertEquals(View.GONE, other.findViewById(R.id.edit_button).getVisibility());
	}

	/**
	 * Taps the row's edit control, types into the first EditText of the newest dialog and taps the
	 * button carrying the save label. It returns the dialog so the caller can check errors.
	 */
	private Dialog rename(View row, String name) {
		row.findViewById(R.id.edit_button).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		EditText input = find(dialog.getWindow().getDecorView());
		input.setText(name);
		findText(dialog.getWindow().getDecorView(), "সেভ করুন").performClick();
		return dialog;
	}

	/**
	 * Searches depth-first and returns the first EditText met, or null.
	 */
	private static EditText find(View view) {
		if (view instanceof EditText) return (EditText) view;
		if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
			EditText found = find(((ViewGroup) view).getChildAt(i));
			if (found != null) return found;
		}
		return null;
	}

	@Test
	public void renameRefusesBadNamesAndSendsAGoodOne() {
		Host.loggedIn("karim", "secret2");
		MehediDetailsActivity screen = Host.open(MehediDetailsActivity.class, details("2", "10", "2", "Joined"));
		RecyclerView list = players(screen);
		// renames as a user does, once the screen has loaded: the rules answer replaces the map that the rename's answer reads
		Host.until(() -> text(screen, R.id.Rules).equals("BR MATCH rules"));
		View own = bind(list, 0);
		own.findViewById(R.id.edit_button).performClick();
		assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "⚡ চার্জ কাটা হবে: 5"));
		// An empty name sets the Required error on the input.
		assertEquals("Required", find(rename(own, "").getWindow().getDecorView()).getError().toString());
		// The current name is refused with a toast, and so is another player's name written in
		// different case.
		rename(own, "KarimFF");
		assertTrue(toast().contains("আগের নামই"));
		rename(own, "otherff");
		assertTrue(toast().contains("একনাম"));

		// A new name succeeds: the rebound row shows it, and the user's balance on the fake server
		// reads 0.
		rename(own, "KarimPro");
		Host.until(() -> findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "SUCCESSFUL") != null);
		assertEquals("KarimPro", text(bind(list, 0), R.id.Name));
		assertEquals("0", JobsTest.user("karim").get("balance"));

		// The next rename fails, and the row keeps the earlier name.
		rename(bind(list, 0), "KarimMax");
		Host.until(() -> findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "FAILED") != null);
		assertEquals("KarimPro", text(bind(list, 0), R.id.Name));
	}
}
