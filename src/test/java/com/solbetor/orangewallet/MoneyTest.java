/*
 * Drives the wallet's deposit and withdrawal screens under Robolectric against a stub server whose
 * Db holds seeded members, balances, requests and uploaded files. Each test signs in a member,
 * walks the drawer with openRow or tapRow, fills fields, waits with settle, then checks both what
 * the screen or toast shows and the rows the stub wrote. The static helpers here are also imported
 * by PayoutTest, so changing them changes both suites.
 */
package com.solbetor.orangewallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solbetor.orangewallet.Utils.User;
import com.solbetor.orangewallet.stub.Db;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/** Deposits and withdrawals, entered from the drawer as a member does. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {

    /**
     * The stub's tables, read by the assertions to see what the app's requests actually stored.
     */
    private Db db;

    @Before
    public void setUp() throws Exception {
        // Taken before each test so the assertions read the same Db the screens' requests write
        // into.
        db = TestApp.server().db;
    }

    /** Opens a drawer item, taps one of its rows and starts the screen the row asks for. */
    static <T extends Activity> T openRow(int navId, int rowId) throws Exception {
        // T is inferred from the variable the caller assigns to, so a wrong screen type fails with
        // a ClassCastException at that assignment rather than here.
        return tapRow(TestApp.openDrawerItem(TestApp.openMain(), navId), rowId);
    }

    /**
     * The fragment must already have its view, since the row is looked up in getView();
     * TestApp.next then hands back the activity the click started.
     */
    static <T extends Activity> T tapRow(Fragment menu, int rowId) throws Exception {
        menu.getView().findViewById(rowId).performClick();
        return TestApp.next();
    }

    /** Waits until every request the screens made has answered (their loading dialogs closed). */
    static void settle() throws InterruptedException {
        // Only dialogs that were shown count; a request that never opens a loading dialog is not
        // waited for, which is why list tests add their own idleUntil on the expected text.
        TestApp.idleUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    /**
     * setText fires the field's text watchers, so a screen that recomputes amounts while typing
     * updates at once.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        // Reads through TextView, which also covers EditText, so typed fields and labels are read
        // the same way.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Answers the screen's image pick with a picture from the gallery, then lets it upload. */
    static void pickImage(Activity a) throws InterruptedException {
        // The screen must already have asked for an image with startActivityForResult; otherwise
        // there is no pending intent to answer here.
        ShadowActivity shadow = shadowOf(a);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        Uri uri = Uri.parse("content://media/external/images/receipt.png");
        // Three arbitrary bytes, not a decodable picture; the tests only check that an upload
        // under some name reached db.files.
        shadowOf(a.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        // Waits for the upload's loading dialog to close before the caller goes on to submit.
        settle();
    }

    /** A 3x2 PNG picture. */
    static byte[] png() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank 3-wide, 2-high image encoded on the test JVM, giving real PNG bytes for the
        // receipt viewer to decode.
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /** The 3x2 picture (scaled to the view), not the square placeholder. */
    private static boolean isReceipt(Bitmap b) {
        // Cross-multiplies to compare aspect ratios without integer division: 3x2 gives 6 == 6, a
        // scaled 300x200 gives 600 == 600, while a square 100x100 gives 200 vs 300 and fails.
        return b.getWidth() * 2 == b.getHeight() * 3;
    }

    @Test
    public void companyBankOpensFromTheDepositRequest() throws Exception {
        TestApp.signIn("OW1001");
        DepositRequestActivity deposit = openRow(R.id.nav_deposit, R.id.llDepositRequest);
        deposit.findViewById(R.id.tvCompanyBankDetail).performClick();
        // The bank details arrive from a request after the screen starts, hence settle before
        // reading the labels.
        CompanyBankDetailActivity bank = TestApp.next();
        settle();
        assertEquals("918020012345678", text(bank, R.id.tvAcNumber));
        assertEquals("Axis Bank", text(bank, R.id.tvBankName));
        assertEquals("orangewallet@axis", text(bank, R.id.tvUPI));
        assertEquals("9800000002", text(bank, R.id.tvGPayNo));
    }

    @Test
    public void depositRequestIsStoredWithItsReceipt() throws Exception {
        TestApp.signIn("OW1001");
        DepositRequestActivity a = openRow(R.id.nav_deposit, R.id.llDepositRequest);
        // Waits for the spinners' lists to come from the server, since selecting before they fill
        // would pick nothing.
        settle();
        ((Spinner) a.findViewById(R.id.spDepositBank)).setSelection(1);
        ((Spinner) a.findViewById(R.id.spDepositMode)).setSelection(2);
        type(a, R.id.etDepositAmount, "2500");
        type(a, R.id.etDepositTransactionId, "UPI778899");
        type(a, R.id.etDepositNarration, "Top up");
        // This tap starts the image pick that pickImage then answers.
        a.findViewById(R.id.ivDepositReciept).performClick();
        pickImage(a);
        a.findViewById(R.id.btnDepositRequest).performClick();
        settle();

        assertEquals("Deposit Request successfull..!", ShadowToast.getTextOfLatestToast());
        List<Map<String, String>> rows = db.where("deposits", "UserId", "OW1001");
        // The member already has a seeded deposit, so the newest row, the last one, is the request
        // just made.
        Map<String, String> d = rows.get(rows.size() - 1);
        assertEquals("2500", d.get("Amount"));
        assertEquals("UPI", d.get("PaymentMode"));
        assertEquals("2", d.get("DepositBankID"));
        assertEquals("UPI778899", d.get("TransactionId"));
        assertEquals("Pending", d.get("Status"));
        // The img column holds the name the receipt was stored under in the stub's files.
        assertTrue(db.files.containsKey(d.get("img")));
    }

    @Test
    public void depositHistoryListsRequestsAndOpensTheReceipt() throws Exception {
        TestApp.signIn("OW1001");
        // Puts real 3x2 PNG bytes where the seeded request's img points, so the viewer can decode
        // a picture instead of falling back to its placeholder.
        db.files.put("OW1001_receipt.png", png()); // the seeded request's receipt, uploaded earlier
        DepositRequestDetailActivity a = openRow(R.id.nav_deposit, R.id.llDepositReqestReport);
        settle();
        // The list rows can appear after the loading dialog closes, so it waits for the seeded
        // transaction id to be on screen.
        TestApp.idleUntil(() -> TestApp.texts(a.getWindow().getDecorView()).contains("AXN0501260001"));
        List<String> texts = TestApp.texts(a.getWindow().getDecorView());
        // The full text list is the failure message, so a miss shows what the screen did display.
        assertTrue(texts.toString(), texts.containsAll(List.of("1", "OW1001", "5000", "NEFT", "First deposit")));

        a.findViewById(R.id.btnViewAttachment).performClick();
        ViewDepositRecieptActivity receipt = TestApp.next();
        assertEquals("S.No : 1", text(receipt, R.id.tvSno));
        ImageView image = receipt.findViewById(R.id.recieptImageView);
        // The image loads asynchronously; isReceipt tells the 3x2 receipt from the square
        // placeholder that shows meanwhile.
        TestApp.idleUntil(() -> image.getDrawable() instanceof BitmapDrawable && isReceipt(((BitmapDrawable) image.getDrawable()).getBitmap()));
    }

    @Test
    public void withdrawalRequestStoresImageAndLowersBalance() throws Exception {
        TestApp.signIn("OW1001");
        WidthrawlRequestActivity a = openRow(R.id.nav_widthrawl, R.id.llWidthrawlReqest);
        settle();
        // 5500 is OW1001's seeded balance, the same figure the refusal test checks through
        // db.balance.
        assertEquals("5500", text(a, R.id.WID_Amount));
        // Granted before the tap so the click can go straight to the image pick that pickImage
        // answers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        a.findViewById(R.id.CameraImage).performClick();
        pickImage(a);
        type(a, R.id.WID_EnterAmount, "1000");
        a.findViewById(R.id.checkbox).performClick();
        // The net figure shown here is what gets stored as Amount, while the full 1000 and the
        // 50.0 charge are kept in their own columns.
        assertEquals("890.0", text(a, R.id.NetAmount));
        a.findViewById(R.id.WID_Submit).performClick();
        settle();

        assertEquals("Widthrawle Request successfull..!", ShadowToast.getTextOfLatestToast());
        // The shown balance falls by the full 1000 entered, not by the 890.0 net.
        assertEquals("4500", text(a, R.id.WID_Amount));
        Map<String, String> w = db.find("withdrawals", "UserId", "OW1001");
        assertEquals("1000", w.get("TotalAmount"));
        assertEquals("50.0", w.get("AdminCharge"));
        assertEquals("890.0", w.get("Amount"));
        assertTrue(db.files.containsKey(w.get("img")));
        // The withdrawal image upload leaves the member's stored profile image name empty.
        assertEquals("", new User(a).getProfileImage());
    }

    @Test
    public void withdrawalWithoutWalletReplyRefusesAmounts() throws Exception {
        // Stores an id the stub has no wallet for, so the balance request gets no answer and the
        // screen has no balance to compare against.
        new User(RuntimeEnvironment.getApplication()).setName("OW9999"); // unknown: the wallet doesn't answer
        WidthrawlRequestActivity a = openRow(R.id.nav_widthrawl, R.id.llWidthrawlReqest);
        settle();
        assertTrue(ShadowToast.showedToast("Your Connection is Slow "));
        // A lone "." is not empty yet is no number, so the checkbox shows "Fill Amount" and submit
        // marks the field with an error.
        type(a, R.id.WID_EnterAmount, ".");
        a.findViewById(R.id.checkbox).performClick();
        assertEquals("Fill Amount", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.WID_Submit).performClick();
        assertEquals("Fill the Amount ", ((EditText) a.findViewById(R.id.WID_EnterAmount)).getError().toString());
        type(a, R.id.WID_EnterAmount, "1000");
        a.findViewById(R.id.checkbox).performClick();
        assertEquals("890.0", text(a, R.id.NetAmount));
        a.findViewById(R.id.WID_Submit).performClick();
        // With no balance loaded, even a valid 1000 is refused as exceeding it.
        assertEquals("Fill the less Amount for Your Account Balance", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withdrawalHistoryListsTheMembersRequests() throws Exception {
        TestApp.signIn("OW1002");
        WidthrawlRequestDetailActivity a = openRow(R.id.nav_widthrawl, R.id.llWidthrawlReqestReport);
        settle();
        // OW1002's seeded withdrawal; its row shows a gross 100 beside a net 80.0.
        TestApp.idleUntil(() -> TestApp.texts(a.getWindow().getDecorView()).contains("IMPS110226001"));
        List<String> texts = TestApp.texts(a.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("10/02/2026", "11/02/2026", "100", "80.0", "Approved", "IMPS")));
    }

    @Test
    public void withdrawalAmountBelow150OrAboveBalanceIsRefused() throws Exception {
        TestApp.signIn("OW1001");
        WidthrawlRequestActivity a = openRow(R.id.nav_widthrawl, R.id.llWidthrawlReqest);
        settle();
        CheckBox confirm = a.findViewById(R.id.checkbox);
        type(a, R.id.WID_EnterAmount, "100");
        // 100 is under the 150 minimum, so the confirm tap is undone and the field stays editable.
        confirm.performClick();
        assertEquals("Please Enter  Amount Greater than 150", ShadowToast.getTextOfLatestToast());
        assertFalse(confirm.isChecked());
        assertTrue("the amount can be corrected", a.findViewById(R.id.WID_EnterAmount).isEnabled());
        // Submit repeats the same minimum check, so a refused confirm cannot be skipped by
        // pressing submit.
        a.findViewById(R.id.WID_Submit).performClick();
        assertEquals("Please Enter  Amount Greater than 150", ShadowToast.getTextOfLatestToast());

        type(a, R.id.WID_EnterAmount, "6000");
        // 6000 is above the 5500 balance; submit refuses it even though the checkbox was never
        // ticked.
        a.findViewById(R.id.WID_Submit).performClick();
        assertEquals("Fill the less Amount for Your Account Balance", ShadowToast.getTextOfLatestToast());
        settle();
        // After any pending request settles, nothing was written and the balance is exactly as
        // seeded, with a delta of 0.
        assertTrue(db.where("withdrawals", "UserId", "OW1001").isEmpty());
        assertEquals(5500, db.balance("OW1001"), 0);
    }
}
