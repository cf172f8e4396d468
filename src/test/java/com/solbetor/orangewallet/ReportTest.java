/*
 * Robolectric tests of the drawer's Reports menu and the income screens it opens, against the stub
 * server's rows. setUp signs in and keeps the Reports menu's view; open taps one of its rows and
 * returns the activity that started. pick sets a date through the DatePickerDialog that the tapped
 * field opens, and search taps Search, waits for the list's adapter and collects every text in the
 * window. Binary, level and auto pool screens need Search; the silver and gold screens fill their
 * lists on opening.
 */
package com.solbetor.orangewallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The drawer's Reports menu and the income report screens it opens, signed in as OW1001 (two binary
 * rows dated 31/01 and 28/02/2026, one level row 03/02, one auto pool row 10/02, one row of each
 * silver and gold kind).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ReportTest {

    private View menu;

    @Before
    public void setUp() throws Exception {
        TestApp.server();
        TestApp.signIn("OW1001");
        menu = TestApp.openDrawerItem(TestApp.openMain(), R.id.nav_reports).getView();
    }

    private <T extends Activity> T open(int row) throws Exception {
        menu.findViewById(row).performClick();
        // TestApp.next gives back the activity that the click started.
        return TestApp.next();
    }

    /** Picks a date in the picker that a tap on the field opens (month from 0, as DatePicker counts). */
    private static void pick(Activity a, int field, int year, int month, int day) {
        a.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 1 here is February, so (2026, 1, 1) sets 1 February 2026.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the date listener write the picked date into the field before the caller
        // goes on.
        TestApp.idle();
    }

    /** Taps Search and waits for the reply's list; returns the texts on screen. */
    private static List<String> search(Activity a) throws InterruptedException {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        a.findViewById(R.id.btnSearch).performClick();
        // The adapter is only set once the reply arrives; the extra idle lets the rows bind, so
        // their texts are collected.
        TestApp.idleUntil(() -> list.getAdapter() != null);
        TestApp.idle();
        return TestApp.texts(a.getWindow().getDecorView());
    }

    @Test
    public void menuRowsOpenTheSevenReports() {
        int[] rows = {R.id.tvLevelIncome, R.id.tvMatchingIncome, R.id.tvAutoPoolIncome, R.id.tvSilverLevelIncome,
                R.id.tvSilverRoiIncome, R.id.tvGoldLevelIncome, R.id.tvGoldRoiIncome};
        Class<?>[] screens = {LevelIncomeReportActivity.class, BinaryIncomeReportActivity.class, AutoPoolIncomeReportActivity.class,
                SilverLevelIncomeActivity.class, SilverRoiIncomeActivity.class, GoldLevelIncomeActivity.class, GoldRoiIncomeActivity.class};
        // getNextStartedActivity consumes each started intent, so every pass sees the one its own
        // click started.
        for (int i = 0; i < rows.length; i++) {
            menu.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void matchingIncomeListsTheRowsInsideThePickedRange() throws Exception {
        Activity a = open(R.id.tvMatchingIncome);
        pick(a, R.id.etFrom, 2026, 1, 1);
        pick(a, R.id.etTo, 2026, 1, 28);
        // The field shows the date unpadded, "1/2/2026", while the list rows use "01/02/2026".
        assertEquals("1/2/2026", ((EditText) a.findViewById(R.id.etFrom)).getText().toString());
        List<String> texts = search(a);
        assertTrue(texts.toString(), texts.containsAll(List.of("01/02/2026", "28/02/2026", "200")));
        assertFalse(texts.contains("400"));
    }

    @Test
    public void levelIncomeWithoutDatesListsEveryRow() throws Exception {
        // With no dates picked, search sends an empty range and every level row comes back.
        List<String> texts = search(open(R.id.tvLevelIncome));
        assertTrue(texts.toString(), texts.containsAll(List.of("OW1004", "100", "5", "03/02/2026", "90")));
    }

    @Test
    public void autoPoolIncomeKeepsARowDatedOnTheRangeEnds() throws Exception {
        Activity a = open(R.id.tvAutoPoolIncome);
        pick(a, R.id.etFrom, 2026, 1, 10);
        // From and To are both 10/02, so the row on that day shows that both ends of the range
        // count.
        pick(a, R.id.etTo, 2026, 1, 10);
        List<String> texts = search(a);
        assertTrue(texts.toString(), texts.containsAll(List.of("OW1004", "150", "7.5", "10/02/2026", "135")));
    }

    @Test
    public void aRangeWithoutRowsGivesAnEmptyList() throws Exception {
        Activity a = open(R.id.tvMatchingIncome);
        pick(a, R.id.etFrom, 2026, 2, 1);
        // Month 2 is March: 1 to 31 March 2026, where no binary row is dated.
        pick(a, R.id.etTo, 2026, 2, 31);
        search(a);
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void silverAndGoldReportsListTheirKindOnOpening() throws Exception {
        int[] rows = {R.id.tvSilverLevelIncome, R.id.tvSilverRoiIncome, R.id.tvGoldLevelIncome, R.id.tvGoldRoiIncome};
        String[][] shown = {{"OW1002", "60", "15/02/2026"}, {"25", "16/02/2026"}, {"OW1003", "90", "17/02/2026"}, {"40", "18/02/2026"}};
        for (int i = 0; i < rows.length; i++) {
            Activity a = open(rows[i]);
            String[] expected = shown[i];
            // These screens load without Search, so the test waits for the row's texts; expected
            // is a fresh local so the lambda can capture it.
            TestApp.idleUntil(() -> TestApp.texts(a.getWindow().getDecorView()).containsAll(List.of(expected)));
            // The signed-in member's id appears on each of these screens as well.
            assertTrue(TestApp.texts(a.getWindow().getDecorView()).contains("OW1001"));
        }
    }
}
