/*
 * Robolectric tests that drive mobile recharge through the app's screens against the stub server,
 * then check both the shown text and the rows the stub's Db stored. Each test signs in a member,
 * opens the recharge screen from the Repurchase menu with ShopTest.open, and uses screen to wait
 * until the recharge frame holds the fragment it expects before touching its views. A member
 * without a stored mobile sees UpdateToUser first, and saving leads on to RechargeNow. A recharge
 * tap ends on the success or the failed screen, each with a button back to MainActivity.
 */
package com.solbetor.orangewallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetor.orangewallet.stub.Db;
import com.solbetor.orangewallet.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Mobile recharge, opened from the Repurchase menu's top-up row. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    private Db db;

    @Before
    public void setUp() throws Exception {
        // The stub's store is where the tests seed data and read back what the app sent.
        db = TestApp.server().db;
        // Must run before any Retrofit class loads, because the main-thread choice it makes is
        // fixed once that class is initialised.
        ShopTest.asOnDevice();
    }

    @Test
    public void registerMobileThenRechargeScreen() throws Exception {
        TestApp.signIn("OW1002");
        RechargeActivity recharge = ShopTest.open(R.id.RepuchaseTopUp);
        View update = screen(recharge, UpdateToUser.class);
        assertEquals("OW1002", ((TextView) update.findViewById(R.id.tv_UserId)).getText().toString());
        ((RadioButton) update.findViewById(R.id.mobile)).setChecked(true);
        Spinner operators = update.findViewById(R.id.opreator);
        // The operator list fills from a reply, so the test waits for all three entries before
        // picking index 2.
        TestApp.idleUntil(() -> operators.getCount() == 3);
        operators.setSelection(2);
        ((EditText) update.findViewById(R.id.etMobile)).setText("9812345678");
        update.findViewById(R.id.UpdateBtn).performClick();

        View now = screen(recharge, RechargeNow.class);
        // The amount reading "299" marks that the mobile detail reply has reached the screen.
        TestApp.idleUntilText(now, R.id.tvRechargeAmount, "299");
        assertEquals("9812345678", ((TextView) now.findViewById(R.id.tvMobileNumber)).getText().toString());
        assertEquals("Vi", ((TextView) now.findViewById(R.id.tvOperators)).getText().toString());
        // The screen shows "Vi" while the stored SPKey is "VI", so both forms are checked.
        assertEquals("VI", db.find("rechargemobiles", "UserId", "OW1002").get("SPKey"));
    }

    @Test
    public void rechargeChargesWalletAndShowsSuccess() throws Exception {
        TestApp.signIn("OW1001");
        RechargeActivity recharge = ShopTest.open(R.id.RepuchaseTopUp);
        View now = screen(recharge, RechargeNow.class);
        TestApp.idleUntilText(now, R.id.tvRechargeAmount, "239");
        // The button is only tapped once the reply has made it visible.
        TestApp.idleUntil(() -> now.findViewById(R.id.RechargeBtn).getVisibility() == View.VISIBLE);
        assertEquals("Jio", ((TextView) now.findViewById(R.id.tvOperators)).getText().toString());
        now.findViewById(R.id.RechargeBtn).performClick();

        RechargeSuccessActivity success = ShopTest.nextWhen(RechargeSuccessActivity.class);
        assertTrue(recharge.isFinishing());
        Map<String, String> row = db.find("recharges", "UserId", "OW1001");
        assertEquals("Success", row.get("IsRechargeSuccess"));
        assertEquals("239", row.get("RechargeAmount"));
        // The wallet drops by exactly the plan amount: 5500 - 239 = 5261.
        assertEquals(5500 - 239, db.balance("OW1001"), 0);
        success.findViewById(R.id.btnBackToHome).performClick();

        MainActivity home = ShopTest.nextWhen(MainActivity.class);
        // Loading dialogs must be closed first, so that the latest dialog after the tap is the
        // history one.
        TestApp.idleUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        home.findViewById(R.id.textView4).performClick();
        RecyclerView history = ShadowDialog.getLatestDialog().findViewById(R.id.ViewRechargeRecyclerView);
        List<String> texts = TestApp.texts(ShopTest.row(history, 0));
        // The expiry is read from the stored row instead of being fixed in the test, so it matches
        // whatever the stub wrote.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("239", row.get("RechargeExpireOn"), "Success")));
    }

    @Test
    public void rechargeWithTooLowBalanceFails() throws Exception {
        TestApp.signIn("OW1003");
        RechargeActivity recharge = ShopTest.open(R.id.RepuchaseTopUp);
        View now = screen(recharge, RechargeNow.class);
        TestApp.idleUntilText(now, R.id.tvRechargeAmount, "299");
        TestApp.idleUntil(() -> now.findViewById(R.id.RechargeBtn).getVisibility() == View.VISIBLE);
        now.findViewById(R.id.RechargeBtn).performClick();

        RechargeFailedActivity failed = ShopTest.nextWhen(RechargeFailedActivity.class);
        assertEquals("Failed", db.find("recharges", "UserId", "OW1003").get("IsRechargeSuccess"));
        // The failed attempt is still stored, and a balance of 0 stays at 0.
        assertEquals(0, db.balance("OW1003"), 0);
        failed.findViewById(R.id.btnBackToHome).performClick();
        assertEquals(MainActivity.class, TestApp.next().getClass());
    }

    @Test
    public void failedMobileDetailSaysSoAndClosesItsDialog() throws Exception {
        TestApp.signIn("OW1001");
        StubServer stub = TestApp.server();
        // on returns the endpoint it replaces, which the finally block puts back so later tests
        // get the normal reply.
        StubServer.Endpoint detail = stub.on("GetMobileDetail", r -> null); // the request fails (404)
        try {
            RechargeActivity recharge = ShopTest.open(R.id.RepuchaseTopUp);
            screen(recharge, RechargeNow.class);
            TestApp.idleUntil(() -> "slow internet Connection".equals(ShadowToast.getTextOfLatestToast()));
            // Besides the toast, the loading dialog must end up closed and not left hanging.
            TestApp.idleUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        } finally {
            stub.on("GetMobileDetail", detail);
        }
    }

    /** The view of the screen the recharge frame shows, once it is the one expected. */
    private static View screen(RechargeActivity recharge, Class<? extends Fragment> cls) throws InterruptedException {
        // Fragments are swapped in after replies arrive, so this polls until the frame's fragment
        // is of the wanted class.
        TestApp.idleUntil(() -> cls.isInstance(recharge.getSupportFragmentManager().findFragmentById(R.id.Reacharge_Frame)));
        return recharge.getSupportFragmentManager().findFragmentById(R.id.Reacharge_Frame).getView();
    }
}
