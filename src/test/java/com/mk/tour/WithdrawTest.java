/*
 * Tests for the withdraw screen, MehediWithdrawActivity. The setup opens the screen for rahim on a
 * freshly reset server and waits until it shows a winning balance of 250 and the 50 minimum.
 * send() types a number into E1 and an amount into E2, presses textview5, and waits for a dialog
 * with the expected title. One test walks through the refusals; the other submits a valid Bkash
 * request and checks the record, the refreshed balance and the admin notification.
 */
package com.mk.tour;

import static com.mk.tour.JobsTest.findText;
import static com.mk.tour.JobsTest.text;
import static org.junit.Assert.assertEquals;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.widget.EditText;

import com.mk.tour.stub.HostNetwork;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
	private MehediWithdrawActivity screen;

	@Before
	public void open() throws Exception {
		HostNetwork.install();
		Host.loggedIn("rahim", "secret1");
		screen = Host.open(MehediWithdrawActivity.class, null);
		Host.until(() -> text(screen, R.id.Gaming).equals("250") && text(screen, R.id.textview1).equals("MINIMUM WITHDRAW 50"));
	}

	private static int fill(View card) {
		return ((GradientDrawable) ((RippleDrawable) card.getBackground()).getDrawable(0)).getColor().getDefaultColor();
	}

	private void send(String number, String amount, String expectedTitle) {
		((EditText) screen.findViewById(R.id.E1)).setText(number);
		((EditText) screen.findViewById(R.id.E2)).setText(amount);
		screen.findViewById(R.id.textview5).performClick();
		// isShowing is not checked here; consecutive calls expect different titles, so an earlier
		// dismissed dialog cannot match.
		Host.until(() -> ShadowDialog.getLatestDialog() != null && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), expectedTitle) != null);
		ShadowDialog.getLatestDialog().dismiss();
	}

	@Test
	public void withdrawRefusesBadInput() {
		send("01711000001", "100", "SELECT METHOD");
		// Selecting cardview4 gives it the 0xFFFEC107 fill, while cardview3 keeps 0xFFC5CAE8.
		screen.findViewById(R.id.cardview4).performClick();
		assertEquals(0xFFFEC107, fill(screen.findViewById(R.id.cardview4)));
		assertEquals(0xFFC5CAE8, fill(screen.findViewById(R.id.cardview3)));
		send("", "", "REQUIRED FIELDS");
		// 050 is refused as invalid even though its value equals the minimum of 50.
		send("01711000001", "050", "INVALID AMOUNT");
		send("01711000001", "30", "MINIMUM LIMIT");
		send("0171", "100", "INVALID NUMBER");
		// 300 exceeds the 250 winning balance; this refusal comes from the server as NOTICE /
		// ERROR.
		send("01711000001", "300", "NOTICE / ERROR");
		// None of the refused requests may change the winning balance.
		assertEquals("250", JobsTest.user("rahim").get("winning"));
	}

	@Test
	public void withdrawSendsTheRequestAndRefreshesTheBalance() {
		// cardview3 is the method that reaches the server as Bkash.
		screen.findViewById(R.id.cardview3).performClick();
		send("01711000001", "100", "WITHDRAW SUCCESSFUL");
		assertEquals("", text(screen, R.id.E2));
		// The balance refresh happens after the dialog, so the test waits for 250 minus 100, which
		// is 150.
		Host.until(() -> text(screen, R.id.Gaming).equals("150"));
		assertEquals("Bkash", HostNetwork.SERVER.state.withdrawals.get(0).get("method"));
		Host.until(() -> !HostNetwork.SERVER.state.notifications.isEmpty());
		assertEquals("admin", HostNetwork.SERVER.state.notifications.get(0).get("target"));
	}
}
