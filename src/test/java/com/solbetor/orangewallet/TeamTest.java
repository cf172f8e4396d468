/*
 * Checks three screens reached from the drawer's Network menu against the seed tree in the class
 * comment. Each test signs a member in, goes through the launcher and main screen, taps a menu
 * row, and reads every visible text of the screen that row starts. The tall screen set in Config
 * lets every list row be laid out, so rows can be picked by child index.
 */
package com.solbetor.orangewallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The drawer's Network menu. Seed tree: OW1001 has OW1002 (left, parent of OW1004 on its left) and
 * OW1003 (right, parent of OW1005 on its left); OW1001 sponsored 1002, 1003 and the deactive 1005.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class TeamTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every test starts against the stub server before anything is
        // launched.
        TestApp.server();
    }

    /** Signs in, opens the Network menu, taps a row and waits until the screen shows the text. */
    private static Activity open(String member, int row, String shown) throws Exception {
        TestApp.signIn(member);
        return open(row, shown);
    }

    private static Activity open(int row, String shown) throws Exception {
        TestApp.openDrawerItem(TestApp.openMain(), R.id.nav_network).getView().findViewById(row).performClick();
        Activity a = TestApp.next();
        // The expected text is the sign that the list has arrived; without it idleUntil fails
        // after 15 seconds.
        TestApp.idleUntil(() -> TestApp.texts(a.getWindow().getDecorView()).contains(shown));
        return a;
    }

    private static List<String> texts(Activity a) {
        return TestApp.texts(a.getWindow().getDecorView());
    }

    @Test
    public void directTeamListsTheSponsoredMembers() throws Exception {
        TestApp.signIn("OW1001");
        // Made after signIn, which calls server() itself, and followed only by the two-argument
        // open, so no other server() call comes between this change and the screen's request.
        TestApp.server().db.find("members", "UserId", "OW1003").put("Status", "pending"); // neither active nor deactive
        Activity a = open(R.id.tvDirectTeam, "Suresh Patel");
        List<String> t = texts(a);
        assertTrue(t.toString(), t.containsAll(List.of("OW1002", "OW1003", "OW1005", "Vikram Singh", "Active", "Deactive")));
        // OW1004 sits below OW1002 and was not sponsored by OW1001, so the direct list must leave
        // it out.
        assertFalse(t.contains("OW1004"));
        // Rows 0, 1 and 2 hold OW1002, OW1003 and OW1005 in that order; the deactive OW1005 shows
        // its status capitalised and in red.
        TextView status = ((RecyclerView) a.findViewById(R.id.recyclerView)).getChildAt(2).findViewById(R.id.directs_Status);
        assertEquals("Deactive", status.getText().toString());
        assertEquals(Color.RED, status.getCurrentTextColor());
        TextView pending = ((RecyclerView) a.findViewById(R.id.recyclerView)).getChildAt(1).findViewById(R.id.directs_Status);
        assertEquals("Pending", pending.getText().toString());
    }

    @Test
    public void leftAndRightDownlineSplitTheTree() throws Exception {
        List<String> left = texts(open("OW1001", R.id.tvLeftDownlineTeam, "Pooja Verma"));
        assertTrue(left.toString(), left.containsAll(List.of("OW1002", "OW1004", "Anita Sharma", "2")));
        assertFalse(left.contains("OW1003") || left.contains("OW1005"));
        List<String> right = texts(open("OW1001", R.id.tvRightDownlineTeam, "Suresh Patel"));
        // Unlike the direct list, this screen shows the seed status as stored, in lower case.
        assertTrue(right.toString(), right.containsAll(List.of("OW1003", "OW1005", "deactive")));
        assertFalse(right.contains("OW1002") || right.contains("OW1004"));
    }

    @Test
    public void myReferralsListsTheMembersAbove() throws Exception {
        List<String> t = texts(open("OW1004", R.id.tvReferrals, "Ravi Kumar"));
        // The members above OW1004 are its parent OW1002 and OW1001 above that.
        assertTrue(t.toString(), t.containsAll(List.of("OW1002", "Anita Sharma", "9876500002", "1", "OW1001", "2")));
    }
}
