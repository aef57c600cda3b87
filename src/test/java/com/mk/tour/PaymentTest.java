/*
 * Robolectric tests for the deposit screen, MehediPaymentActivity. Each test runs against
 * HostNetwork's loopback server, which is reset first, and with user rahim logged in. open()
 * starts the screen and counts it as ready once DepositBG is visible. fill() reads the highlight
 * colour of a payment-method button. verify() types a transaction id and an amount, presses
 * Verify, and waits for a dialog carrying the expected title. Results are checked both on screen
 * and directly in HostNetwork.SERVER.state, where deposit records and admin notifications land.
 */
package com.mk.tour;

import static com.mk.tour.JobsTest.findText;
import static com.mk.tour.JobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
	private MehediPaymentActivity screen;

	@Before
	public void network() throws Exception {
		// install() reloads every server record from the seed and turns the network back on.
		// Without it, a changed deposit_mode or an earlier setOnline(false) would carry over into
		// the next test.
		HostNetwork.install();
		Host.loggedIn("rahim", "secret1");
	}

	private void open() {
		screen = Host.open(MehediPaymentActivity.class, null);
		// DepositBG becoming visible is the readiness condition handed to Host.until; clicks made
		// before that could hit a screen that has not loaded its data.
		Host.until(() -> screen.findViewById(R.id.DepositBG).getVisibility() == View.VISIBLE);
	}

	private static int fill(View method) {
		// Assumes the button background is a RippleDrawable whose layer 0 is a GradientDrawable;
		// any other setup throws ClassCastException. The result is the ARGB fill, for example
		// 0xFFFAFAFA for a method that is not selected.
		return ((GradientDrawable) ((RippleDrawable) method.getBackground()).getDrawable(0)).getColor().getDefaultColor();
	}

	private void verify(String trx, String amount, String expectedTitle) {
		((EditText) screen.findViewById(R.id.Transaction)).setText(trx);
		((EditText) screen.findViewById(R.id.Taka)).setText(amount);
		screen.findViewById(R.id.Verify).performClick();
		// The isShowing check matters because getLatestDialog can still return the previous,
		// dismissed dialog. Only a newly shown dialog with the title should satisfy the wait.
		Host.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), expectedTitle) != null);
		// Dismissing here leaves no dialog showing, so the next verify call waits for a fresh one.
		ShadowDialog.getLatestDialog().dismiss();
	}

	@Test
	public void methodsShowTheirNumbersAndColoursAndCopy() {
		open();
		// Selecting bKash should show its number, a hint containing *247#, its own fill colour and
		// the Img9 marker.
		screen.findViewById(R.id.bKashD).performClick();
		assertEquals("01800000001", text(screen, R.id.DpNumber));
		assertTrue(text(screen, R.id.Tv9).contains("*247#"));
		assertEquals(0xFFFCE4EC, fill(screen.findViewById(R.id.bKashD)));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.Img9).getVisibility());
		// Choosing Rocket moves the highlight: Rocket takes its own fill and bKash drops back to
		// 0xFFFAFAFA.
		screen.findViewById(R.id.RocketD).performClick();
		assertEquals("018000000033", text(screen, R.id.DpNumber));
		assertEquals(0xFFF3E5F5, fill(screen.findViewById(R.id.RocketD)));
		assertEquals(0xFFFAFAFA, fill(screen.findViewById(R.id.bKashD)));
		// Copy puts the number currently shown, Rocket's, on the system clipboard.
		screen.findViewById(R.id.Copy).performClick();
		ClipboardManager clipboard = (ClipboardManager) Host.context().getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("018000000033", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		// Pressing the already selected method again deselects it: the fill returns to 0xFFFAFAFA
		// and Img13 is hidden.
		screen.findViewById(R.id.RocketD).performClick();
		assertEquals(0xFFFAFAFA, fill(screen.findViewById(R.id.RocketD)));
		assertEquals(View.GONE, screen.findViewById(R.id.Img13).getVisibility());
	}

	@Test
	public void manualDepositChecksItsInputAndIsKeptPending() {
		open();
		// The dialogs reveal the order of checks: transaction id first, then amount, then method.
		// The 100 with no method gets SELECT METHOD, so the method check runs before the limit
		// check.
		verify("", "", "TRANSACTION ID REQUIRED");
		verify("TX1", "", "AMOUNT REQUIRED");
		verify("TX1", "100", "SELECT METHOD");
		screen.findViewById(R.id.NagadD).performClick();
		// With Nagad chosen, 10 is refused as below the minimum, while 100 passes.
		verify("TX1", "10", "MINIMUM LIMIT");
		verify("TX1", "100", "REQUEST SUBMITTED");
		// A successful request clears the transaction field, and the server holds the record as
		// Pending.
		assertEquals("", text(screen, R.id.Transaction));
		assertEquals("Pending", HostNetwork.SERVER.state.deposits.get(0).get("status"));
		assertEquals("Nagad", HostNetwork.SERVER.state.deposits.get(0).get("method"));
		// The admin notification arrives through a separate request, so the test waits for it
		// instead of asserting at once.
		Host.until(() -> !HostNetwork.SERVER.state.notifications.isEmpty());
		assertEquals("admin", HostNetwork.SERVER.state.notifications.get(0).get("target"));
		// Submitting TX1 a second time is expected to produce the NOTICE / ERROR dialog.
		verify("TX1", "100", "NOTICE / ERROR");
	}

	@Test
	public void autoDepositCreditsAKnownTransactionOnce() {
		// The mode is set before open() so the screen reads Auto when it loads.
		HostNetwork.SERVER.state.settings.put("deposit_mode", "Auto");
		open();
		assertEquals(View.GONE, screen.findViewById(R.id.TL4).getVisibility());
		screen.findViewById(R.id.bKashD).performClick();
		// In Auto mode the amount is left empty. The credit comes from the server's matching
		// payment, raising rahim's balance to 150.
		verify("AUTO123", "", "DEPOSIT SUCCESSFUL");
		assertEquals("150", JobsTest.user("rahim").get("balance"));
		// Reusing AUTO123 and trying the unknown NOPE999 both give TRANSACTION NOTICE, and the
		// balance stays at 150, so the credit happens once.
		verify("AUTO123", "", "TRANSACTION NOTICE");
		verify("NOPE999", "", "TRANSACTION NOTICE");
		assertEquals("150", JobsTest.user("rahim").get("balance"));
	}

	@Test
	public void aLostConnectionIsReportedAndFreesTheScreen() {
		open();
		screen.findViewById(R.id.NagadD).performClick();
		// The connection is cut only after the screen has loaded, so the Verify request is the one
		// that fails. HostNetwork then throws ConnectException with the message the toast is
		// expected to show.
		HostNetwork.setOnline(false);
		((EditText) screen.findViewById(R.id.Transaction)).setText("TX1");
		((EditText) screen.findViewById(R.id.Taka)).setText("100");
		screen.findViewById(R.id.Verify).performClick();
		Host.until(() -> "Network is unreachable".equals(ShadowToast.getTextOfLatestToast()));
		// The progress dialog must be gone, leaving the screen usable, and no deposit may reach
		// the server.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(HostNetwork.SERVER.state.deposits.isEmpty());

		// Clearing toasts keeps the old message from satisfying the next wait.
		ShadowToast.reset();
		// A fresh screen opened while offline must report the same failure while loading.
		Host.open(MehediPaymentActivity.class, null);
		Host.until(() -> "Network is unreachable".equals(ShadowToast.getTextOfLatestToast()));
	}
}
