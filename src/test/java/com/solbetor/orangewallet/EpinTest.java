/*
 * Exercises the e-pin screens opened from the drawer's e-pin menu: generating pins from the
 * wallet, activating a member with a pin, and the pin and transfer reports, all against the stub
 * server. Every screen is reached the same way: a fresh main activity, the e-pin menu, then one
 * row. Results are checked on screen and in server.db, where OW1001 is seeded with a 5500 balance
 * and three pins, the first of them unused. Tests that break endpoints with null handlers put the
 * saved ones back in finally.
 */
package com.solbetor.orangewallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetor.orangewallet.Utils.User;
import com.solbetor.orangewallet.stub.Db;
import com.solbetor.orangewallet.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class EpinTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
        // Every test acts as this member, so the balances and pin counts below are its own.
        TestApp.signIn("OW1001");
    }

    /** Opens the drawer's e-pin menu and taps a row. */
    private View menu() throws Exception {
        // Opens a new main activity on each call and returns the view of the e-pin fragment.
        return TestApp.openDrawerItem(TestApp.openMain(), R.id.nav_epin).getView();
    }

    private <T extends Activity> T open(int row) throws Exception {
        // The row id decides which activity starts, so the caller's variable type must match it.
        menu().findViewById(row).performClick();
        return TestApp.next();
    }

    private static void toast(String text) throws InterruptedException {
        // Waits until the latest toast has this exact text, which covers replies that arrive
        // asynchronously.
        TestApp.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void choose(Spinner spinner, int position) throws InterruptedException {
        // Plan and pin spinners fill from server replies, so this waits until the adapter holds
        // the position before selecting it.
        TestApp.idleUntil(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > position);
        spinner.setSelection(position);
        TestApp.idle();
    }

    @Test
    public void menuRowsOpenTheFourScreens() throws Exception {
        View menu = menu();
        int[] rows = {R.id.llGenerateEpin, R.id.llActivateUserWithEpin, R.id.llEPinReport, R.id.llEPinTransferReport};
        Class<?>[] screens = {GeneratEpinActivation.class, ActivateUserWithEpinActivity.class, EPinReportActivity.class, EPinTransferReportActivity.class};
        // The two arrays pair up by index. Each row must start its matching activity, which is
        // read from the application's queue of started intents.
        for (int i = 0; i < rows.length; i++) {
            menu.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void generatesPinsOutOfTheWallet() throws Exception {
        GeneratEpinActivation a = open(R.id.llGenerateEpin);
        // The wallet balance appears once its request returns.
        TestApp.idleUntilText(a.getWindow().getDecorView(), R.id.tvGeneratedAccountBalance, "5500");
        choose(a.findViewById(R.id.SpinnerPlan), 1);
        ((EditText) a.findViewById(R.id.NumberEpin)).setText("2");
        choose(a.findViewById(R.id.SpinnerPlan), 2); // the plan changed after the count: the total follows
        // With the plan at position 2, one pin costs 1000, so two pins total 2000.
        assertEquals("1000", ((EditText) a.findViewById(R.id.tvGeneratedEpinAmount)).getText().toString());
        assertEquals("2000", ((EditText) a.findViewById(R.id.tvGeneratedTotalAmount)).getText().toString());
        a.findViewById(R.id.Generatedbtn).performClick();
        toast("Success");

        Db db = server.db;
        // The wallet pays for both pins: 5500 − 2000 = 3500.
        assertEquals(3500, db.balance("OW1001"), 0);
        List<Map<String, String>> pins = db.where("epins", "OwnerId", "OW1001");
        // Three seeded pins plus the two new ones make five. The last one is for plan 2 and starts
        // unused.
        assertEquals(5, pins.size());
        assertEquals("2", pins.get(4).get("PlanId"));
        assertEquals("Unused", pins.get(4).get("EPinStatus"));
        List<Map<String, String>> transfers = db.where("epintransfers", "userid", "OW1001");
        // The batch is also logged as a transfer to the member, with a count of 2.
        assertEquals("2", transfers.get(transfers.size() - 1).get("noofepin"));
    }

    @Test
    public void generateChecksPlanCountAndBalance() throws Exception {
        GeneratEpinActivation a = open(R.id.llGenerateEpin);
        Spinner plan = a.findViewById(R.id.SpinnerPlan);
        EditText count = a.findViewById(R.id.NumberEpin);
        // Position 0 is the entry with no plan chosen, so the click stops at the plan check
        // without sending a request.
        choose(plan, 0);
        a.findViewById(R.id.Generatedbtn).performClick();
        assertEquals("Please Select Plan", ShadowToast.getTextOfLatestToast());

        choose(plan, 2);
        a.findViewById(R.id.Generatedbtn).performClick();
        // A plan without a count sets an error on the count field instead of showing a toast.
        assertEquals("PLease Fille the Amount", count.getError().toString());

        // 6 Gold pins cost 6000, more than the 5500 in the wallet
        count.setText("6");
        a.findViewById(R.id.Generatedbtn).performClick();
        // The server refuses, and both the balance and the pin count stay at their seeded values.
        toast("Unsuccess");
        assertEquals(5500, server.db.balance("OW1001"), 0);
        assertEquals(3, server.db.where("epins", "OwnerId", "OW1001").size());
    }

    @Test
    public void generateWithoutWalletReplyShowsSlowConnection() throws Exception {
        // The server has no wallet reply for an unknown member, which shows as the slow-connection
        // toast when the screen opens.
        new User(RuntimeEnvironment.getApplication()).setName("OW9999");
        open(R.id.llGenerateEpin);
        toast("Your Connection is Slow ");
    }

    @Test
    public void activatesAMemberWithAPin() throws Exception {
        ActivateUserWithEpinActivity a = open(R.id.llActivateUserWithEpin);
        choose(a.findViewById(R.id.Sp_Plan), 1);
        choose(a.findViewById(R.id.Sp_Epin), 1);
        // Choosing a pin of plan 1 fills in that plan's amount, 500.
        assertEquals("500", ((EditText) a.findViewById(R.id.tvActiveAmount)).getText().toString());
        ((EditText) a.findViewById(R.id.tvActiveUserId)).setText("OW1005");
        ((CheckBox) a.findViewById(R.id.checkboxuserid)).setChecked(true);
        View root = a.getWindow().getDecorView();
        // Ticking the box looks the member up; the wait confirms that the name has arrived before
        // the sponsor is entered.
        TestApp.idleUntilText(root, R.id.tvUserActivationName, "Suresh Patel");
        ((EditText) a.findViewById(R.id.tvSponcerActiveUserId)).setText("OW1003");
        ((CheckBox) a.findViewById(R.id.checkboxsponceruserid)).setChecked(true);
        TestApp.idleUntilText(root, R.id.tvSponcerUserActivationName, "Vikram Singh");
        // The submit button is reached as the last child of the form that holds the member field.
        ViewGroup form = (ViewGroup) a.findViewById(R.id.tvActiveUserId).getParent();
        form.getChildAt(form.getChildCount() - 1).performClick();
        toast("Activation successfull..!");

        // The pin is marked used by the member, who becomes active with today's date and the new
        // sponsor saved.
        Map<String, String> pin = server.db.find("epins", "EPinNo", "EP500101");
        assertEquals("Used", pin.get("EPinStatus"));
        assertEquals("OW1005", pin.get("UsedUserId"));
        Map<String, String> member = server.db.find("members", "UserId", "OW1005");
        assertEquals("active", member.get("Status"));
        // Compared with Db.today so the check holds on any day the test runs.
        assertEquals(Db.today(), member.get("ActivationDate"));
        assertEquals("OW1003", member.get("SponserId"));
    }

    @Test
    public void activateChecksPlanMemberAndStatus() throws Exception {
        ActivateUserWithEpinActivity a = open(R.id.llActivateUserWithEpin);
        choose(a.findViewById(R.id.Sp_Plan), 0);
        // BTN_CLICK is called directly with null, so the handler must not depend on its view
        // argument.
        a.BTN_CLICK(null);
        assertEquals("Please Select Plan", ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.tvActiveUserId)).setText("OW9999");
        ((CheckBox) a.findViewById(R.id.checkboxuserid)).setChecked(true);
        // An unknown member id brings the InCorrect toast; below, an unknown sponsor brings the
        // Empty toast.
        toast("InCorrect");
        ((EditText) a.findViewById(R.id.tvSponcerActiveUserId)).setText("OW9999");
        ((CheckBox) a.findViewById(R.id.checkboxsponceruserid)).setChecked(true);
        toast("Empty");

        // OW1002 is already active: the pin stays unused
        choose(a.findViewById(R.id.Sp_Plan), 1);
        choose(a.findViewById(R.id.Sp_Epin), 1);
        ((EditText) a.findViewById(R.id.tvActiveUserId)).setText("OW1002");
        a.BTN_CLICK(null);
        toast("User Id already active..!");
        // Refusing an already active member leaves the pin unused.
        assertEquals("Unused", server.db.find("epins", "EPinNo", "EP500101").get("EPinStatus"));
    }

    @Test
    public void activateReportsFailedRequests() throws Exception {
        // Three endpoints return null. Each phase restores one of them so the next failure can be
        // reached: plans, then the pin list, then the activation.
        StubServer.Endpoint plans = server.on("getplan", r -> null);
        StubServer.Endpoint pins = server.on("getepinnodetail", r -> null);
        StubServer.Endpoint activate = server.on("ActivateUserWithEPin", r -> null);
        try {
            open(R.id.llActivateUserWithEpin);
            // With no plans, opening the screen toasts Null.
            toast("Null");
            server.on("getplan", plans);
            // Clears the old toast so that the next wait cannot pass on it.
            ShadowToast.reset();
            ActivateUserWithEpinActivity a = open(R.id.llActivateUserWithEpin);
            choose(a.findViewById(R.id.Sp_Plan), 1);
            // Plans load now, but picking one asks for pins, and that null reply toasts Null
            // again.
            toast("Null");
            server.on("getepinnodetail", pins);
            // Plan 2 is picked rather than plan 1 because setting the same position again does not
            // fire the selection listener, so no new pin request would go out.
            choose(a.findViewById(R.id.Sp_Plan), 2);
            choose(a.findViewById(R.id.Sp_Epin), 1);
            ((EditText) a.findViewById(R.id.tvActiveUserId)).setText("OW1005");
            ((CheckBox) a.findViewById(R.id.checkboxuserid)).setChecked(true);
            a.BTN_CLICK(null);
            // The activation itself returns null, which is reported as the unknown-error toast.
            toast("Unknows error occurred..!");
        } finally {
            server.on("getplan", plans);
            server.on("getepinnodetail", pins);
            server.on("ActivateUserWithEPin", activate);
        }
    }

    @Test
    public void reportListsPinsAndCopiesAnUnusedOne() throws Exception {
        EPinReportActivity a = open(R.id.llEPinReport);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Waits for at least two laid-out rows because the checks below read the first two
        // children.
        TestApp.idleUntil(() -> list.getAdapter() != null && list.getChildCount() >= 2);
        // All three of the member's pins are listed.
        assertEquals(3, list.getAdapter().getItemCount());
        // The first pin is unused: its Used By value is empty, so no text sits between that label
        // and Amount, and it shows a Copy button.
        assertEquals(List.of("S.No", "1", "Generated By", "OW1001", "Used By", "Amount", "500", "Status", "Unused", "Date", "15/01/2026",
                "E-Pin No", "EP500101", "Copy"), TestApp.texts(list.getChildAt(0)));
        View used = list.getChildAt(1);
        assertTrue(TestApp.texts(used).contains("OW1004"));
        // A used pin shows the member who used it and hides its copy button.
        assertEquals(View.GONE, used.findViewById(R.id.btnCopyEPinNo).getVisibility());

        // Copy puts the pin number on the clipboard and confirms it with a toast.
        list.getChildAt(0).findViewById(R.id.btnCopyEPinNo).performClick();
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("EP500101", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("EPin No: EP500101 Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void transferReportListsTheMembersTransfers() throws Exception {
        EPinTransferReportActivity a = open(R.id.llEPinTransferReport);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Exactly one transfer row: the seeded batch of three pins.
        TestApp.idleUntil(() -> list.getChildCount() == 1);
        assertEquals(List.of("S.No", "1", "User Id", "OW1001", "No. of E-Pins", "3", "Date", "15/01/2026"), TestApp.texts(list.getChildAt(0)));
    }
}
