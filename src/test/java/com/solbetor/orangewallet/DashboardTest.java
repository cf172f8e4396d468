/*
 * Checks the signed-in shell against the stub server: MainActivity's navigation header, drawer and
 * back-press handling, the dashboard figures, the recharge history popup and the wallet screen.
 * Figures are compared as the exact strings the views show, so formats such as "2.0" and "22.50"
 * are part of what is tested. Because every figure arrives asynchronously, the tests first wait
 * for a known balance text and only then read the other views.
 */
package com.solbetor.orangewallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.solbetor.orangewallet.Utils.User;
import com.solbetor.orangewallet.stub.Db;
import com.solbetor.orangewallet.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The drawer shell, the dashboard, the recharge history popup and the wallet. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Signs the member in, opens the app and waits for the dashboard's figures. */
    private static View dashboard(String member, String balance) throws Exception {
        TestApp.signIn(member);
        View root = TestApp.openMain().findViewById(R.id.fragment_container);
        TestApp.idleUntilText(root, R.id.tvBalance, balance);
        return root;
    }

    /** Waits for the drawer to settle closed (frames here don't draw, so the slide is stepped). */
    private static void closed(DrawerLayout drawer) throws InterruptedException {
        TestApp.idleUntil(() -> {
            drawer.computeScroll();
            return !drawer.isDrawerOpen(GravityCompat.START);
        });
    }

    @Test
    public void drawerShowsMemberOpensScreensAndBackClosesItFirst() throws Exception {
        TestApp.signIn("OW1001");
        MainActivity main = TestApp.openMain();
        View header = ((NavigationView) main.findViewById(R.id.navigationview)).getHeaderView(0);
        assertEquals("OW1001", text(header, R.id.tvheader_userid));
        assertEquals("Ravi Kumar", text(header, R.id.tv_haeder_username));
        // The header is filled from the stored member: the id, the name and a profile image.
        assertNotNull(((ImageView) header.findViewById(R.id.profile_image)).getDrawable());

        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Opened without animation, so the item tap starts from a fully open drawer.
        drawer.openDrawer(GravityCompat.START, false);
        // openDrawerItem returns the fragment it showed. The drawer then slides shut, which is why
        // the test waits for it.
        assertTrue(TestApp.openDrawerItem(main, R.id.nav_wallet) instanceof WalletFragment);
        closed(drawer);

        drawer.openDrawer(GravityCompat.START, false);
        // With the drawer open, the first back press only closes it and shows no exit toast. The
        // second press shows the toast, and the activity still does not finish.
        main.onBackPressed();
        closed(drawer);
        assertFalse(ShadowToast.showedToast("Press once again to exit"));
        main.onBackPressed();
        assertEquals("Press once again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void dashboardShowsEachMembersOwnFigures() throws Exception {
        View root = dashboard("OW1001", "5500");
        // The rest of the member's figures are exact texts; the team counts print as decimals and
        // the diamond figure with two places.
        assertEquals("6200", text(root, R.id.tvCredit));
        assertEquals("700", text(root, R.id.tvDebit));
        assertEquals("50", text(root, R.id.tvLeftBV));
        assertEquals("450", text(root, R.id.tvDirectLineIncome));
        assertEquals("1", text(root, R.id.tvLeftDirect));
        assertEquals("2", text(root, R.id.tvRightDirect));
        assertEquals("2.0", text(root, R.id.tvLeftTeam));
        assertEquals("2.0", text(root, R.id.tvRight_Team));
        assertEquals("54", text(root, R.id.tvSilver));
        assertEquals("22.50", text(root, R.id.tvDiamond));
        assertEquals("active", text(root, R.id.DashBoardtvStatus));

        // Signing in as a second member in the same test replaces every figure, so nothing carries
        // over from the first member.
        root = dashboard("OW1002", "700");
        assertEquals("225", text(root, R.id.tvDirectLineIncome));
        assertEquals("1.0", text(root, R.id.tvLeftTeam));
        assertEquals("0.0", text(root, R.id.tvRight_Team));
        assertEquals("0", text(root, R.id.tvSilver));
    }

    @Test
    public void dashboardAndRechargeHistoryWithoutReplyShowSlowConnection() throws Exception {
        // The server has no reply for an unknown id, so both the dashboard load and the recharge
        // history tap end in the slow-connection toast.
        new User(RuntimeEnvironment.getApplication()).setName("OW9999");
        View root = TestApp.openMain().findViewById(R.id.fragment_container);
        TestApp.idleUntil(() -> "Your Internate Connection is Slow".equals(ShadowToast.getTextOfLatestToast()));
        // Clears the first toast so that the second wait can only pass on a new one.
        ShadowToast.reset();
        root.findViewById(R.id.textView4).performClick();
        TestApp.idleUntil(() -> "Your Internate Connection is Slow".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps "View Recharge History" and returns the popup's list once it is filled. */
    private static RecyclerView rechargeHistory(View root) throws InterruptedException {
        root.findViewById(R.id.textView4).performClick();
        // The tap opens a dialog whose list is filled later, so the helper waits until an adapter
        // is set.
        Dialog popup = ShadowDialog.getLatestDialog();
        RecyclerView list = popup.findViewById(R.id.ViewRechargeRecyclerView);
        TestApp.idleUntil(() -> list.getAdapter() != null);
        return list;
    }

    @Test
    public void rechargeHistoryListsTheMembersRecharges() throws Exception {
        View root = dashboard("OW1001", "5500");
        // The history is requested on the tap, so rows added now are seen. The second row belongs
        // to another member and must be filtered out, leaving one row.
        server.db.table("recharges").add(Db.row("UserId", "OW1001", "Mobile", "9876500001", "Operator", "Jio",
                "RechargeAmount", "199", "RechargeExpireOn", "14/01/2027", "RechargeRenevalOn", "15/01/2027",
                "IsRechargeSuccess", "Success", "Date", "15/12/2026"));
        server.db.table("recharges").add(Db.row("UserId", "OW1002", "RechargeAmount", "99"));
        RecyclerView list = rechargeHistory(root);
        RecyclerView.Adapter adapter = list.getAdapter();
        assertEquals(1, adapter.getItemCount());
        // Creating and binding a holder by hand reads the row's texts without waiting for the list
        // to lay itself out.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, 0);
        // Labels and values alternate. Mobile, operator and date are in the row data but are not
        // shown.
        assertEquals(Arrays.asList("User Id: ", "OW1001", "Amount: ", "199", "Expires on: ", "14/01/2027",
                "Renewal on: ", "15/01/2027", "Status: ", "Success"), TestApp.texts(row.itemView));
    }

    @Test
    public void rechargeHistoryOfAMemberWithNoneIsEmpty() throws Exception {
        // A member with no recharges gets an adapter with zero rows, not a missing adapter.
        assertEquals(0, rechargeHistory(dashboard("OW1002", "700")).getAdapter().getItemCount());
    }

    @Test
    public void walletShowsTotalsAsTheDashboardAndFollowsDebits() throws Exception {
        TestApp.signIn("OW1001");
        MainActivity main = TestApp.openMain();
        TestApp.idleUntilText(main.findViewById(R.id.fragment_container), R.id.tvBalance, "5500");
        View root = TestApp.openDrawerItem(main, R.id.nav_wallet).getView();
        // The wallet shows the same totals as the dashboard, with labels and spacing that differ
        // on each line, so they are checked as exact strings.
        TestApp.idleUntilText(root, R.id.tvBalance, "Balance Rs. : 5500/-");
        assertEquals("Credit Rs. :6200/-", text(root, R.id.tvCredit));
        assertEquals("Debit Rs. : 700/-", text(root, R.id.tvDebit));

        // db.charge debits the wallet directly on the server and reports success. Reopening the
        // wallet fetches the balance again: 5500 − 500 = 5000.
        assertTrue(server.db.charge("OW1001", 500, "Withdrawal"));
        root = TestApp.openDrawerItem(main, R.id.nav_wallet).getView();
        TestApp.idleUntilText(root, R.id.tvBalance, "Balance Rs. : 5000/-");
    }
}
