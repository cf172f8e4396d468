/*
 * Walks the payout chain reached from the drawer's payout menu: a member with no stored contact
 * gets CreateContactActivity, saving a contact leads to FoundAcountActivity, saving the fund
 * account leads to RealisePayoutActitvity, and once a fund account exists the same row goes
 * straight to payouts. It also covers the bank withdrawal form, which writes to the same
 * withdrawals table the withdrawal history lists. The helpers come from MoneyTest, and the stub Db
 * is read to confirm what each step stored.
 */
package com.solbetor.orangewallet;

import static com.solbetor.orangewallet.MoneyTest.openRow;
import static com.solbetor.orangewallet.MoneyTest.settle;
import static com.solbetor.orangewallet.MoneyTest.tapRow;
import static com.solbetor.orangewallet.MoneyTest.text;
import static com.solbetor.orangewallet.MoneyTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solbetor.orangewallet.Utils.User;
import com.solbetor.orangewallet.stub.Db;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** The payout account chain and the bank withdrawal, entered from the drawer's payout menu. */
@RunWith(RobolectricTestRunner.class)
public class PayoutTest {

    /**
     * The stub's tables, read back to confirm contacts, fund accounts, payouts and withdrawals.
     */
    private Db db;

    @Before
    public void setUp() throws Exception {
        // Fetched before each test so the checks read the tables this test's requests wrote.
        db = TestApp.server().db;
    }

    private static Intent started() {
        // Peeks without removing the intent, so two calls in a row see the same one, and null
        // means nothing has started since the last TestApp.next.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    @Test
    public void memberWithoutContactCreatesOne() throws Exception {
        TestApp.signIn("OW1004");
        CreateContactActivity a = openRow(R.id.nav_rozpay, R.id.llPayoutAccount);
        settle();
        // OW1004 has no contact, so after the lookup the row leaves the create form open and
        // starts nothing.
        assertNull("the form stays", started());
        type(a, R.id.CreatContactName, "Pooja Verma");
        type(a, R.id.CreatContacteMailId, "pooja@mail.example");
        type(a, R.id.CreatContact, "9876500004");
        a.findViewById(R.id.CreatContactButton).performClick();
        settle();

        Map<String, String> c = db.find("razorpay_contacts", "UserId", "OW1004");
        assertEquals("pooja@mail.example", c.get("email"));
        assertEquals("9876500004", c.get("contact"));
        // Saving the contact moves on to the fund account screen, handing over the contactid the
        // stub stored.
        assertEquals(FoundAcountActivity.class.getName(), started().getComponent().getClassName());
        assertEquals(c.get("contactid"), started().getStringExtra("contactid"));
    }

    @Test
    public void fundAccountFromTheProfileLeadsToPayouts() throws Exception {
        TestApp.signIn("OW1001");
        Fragment menu = TestApp.openDrawerItem(TestApp.openMain(), R.id.nav_rozpay);
        // OW1001 already has a contact, so the row's lookup skips the create form; settle waits
        // for that lookup before next takes the screen it started.
        tapRow(menu, R.id.llPayoutAccount);
        settle();
        FoundAcountActivity a = TestApp.next();
        // The fund account form then loads the member's bank details, which it shows prefilled.
        settle();
        assertEquals("Ravi Kumar", text(a, R.id.FoundAccountHolderName));
        assertEquals("50100012345678", text(a, R.id.FoundAccountNumber));
        assertEquals("HDFC0000123", text(a, R.id.FoundAccountIFSCCode));
        a.findViewById(R.id.FoundAccountBtn).performClick();
        settle();

        String fundAccount = db.find("razorpay_fund_accounts", "UserId", "OW1001").get("FundAccountId");
        // The fund account is tied to cont_1, the contact seeded for OW1001.
        assertEquals("cont_1", db.find("razorpay_fund_accounts", "UserId", "OW1001").get("contact_id"));
        Intent payout = TestApp.next().getIntent();
        // The saved FundAccountId travels to the payout screen as the fundaccountid extra.
        assertEquals(fundAccount, payout.getStringExtra("fundaccountid"));

        // Tapped again now that a fund account exists, the row skips both forms and opens payouts
        // with the same id.
        tapRow(menu, R.id.llPayoutAccount);
        settle();
        assertEquals(RealisePayoutActitvity.class.getName(), started().getComponent().getClassName());
        assertEquals(fundAccount, started().getStringExtra("fundaccountid"));
    }

    @Test
    public void payoutIsStoredInPaiseAndListed() throws Exception {
        TestApp.signIn("OW1002");
        // OW1002 already has fund account fa_1, so the row leads straight to payouts.
        openRow(R.id.nav_rozpay, R.id.llPayoutAccount);
        settle();
        RealisePayoutActitvity a = TestApp.next();
        settle();
        assertEquals("700", text(a, R.id.RealsePayoutWidthdrawlBalance));
        type(a, R.id.RealsePayoutWidthdrawleAmount, "200");
        // The net updates as the amount is typed, with no confirm step on this screen.
        assertEquals("170.0", text(a, R.id.Re_NetAmount));
        a.findViewById(R.id.Neft).performClick();
        a.findViewById(R.id.RealisePayOutButton).performClick();
        settle();

        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        assertEquals("500", text(a, R.id.RealsePayoutWidthdrawlBalance));
        Map<String, String> p = db.find("razorpay_payouts", "UserId", "OW1002");
        // Stored in paise: 200 entered becomes 200 × 100 = 20000.
        assertEquals("20000", p.get("amount"));
        assertEquals("fa_1", p.get("fund_account_id"));
        assertEquals("NEFT", p.get("mode"));
        // The payout list shows the stored 20000 paise back as 200.0, with currency INR and status
        // queued.
        TestApp.idleUntil(() -> TestApp.texts(a.getWindow().getDecorView()).contains("200.0"));
        assertTrue(TestApp.texts(a.getWindow().getDecorView()).containsAll(List.of("INR", "queued")));
    }

    @Test
    public void payoutAndBankWithdrawalWithoutStoredDetailsOrWalletReplyAreRefused() throws Exception {
        // OW9999 is unknown to the stub, so stored details and the wallet balance both come back
        // empty.
        new User(RuntimeEnvironment.getApplication()).setName("OW9999"); // unknown: details and wallet don't answer
        CreateContactActivity contact = openRow(R.id.nav_rozpay, R.id.llPayoutAccount);
        settle();
        type(contact, R.id.CreatContactName, "Guest");
        // Only a name is typed, yet the chain still moves on to the fund account screen.
        contact.findViewById(R.id.CreatContactButton).performClick();
        settle();
        FoundAcountActivity account = TestApp.next();
        settle();
        // With no stored profile details, the fund account form stays blank.
        assertEquals("", text(account, R.id.FoundAccountNumber));
        account.findViewById(R.id.FoundAccountBtn).performClick();
        settle();
        RealisePayoutActitvity payout = TestApp.next();
        settle();
        payout.findViewById(R.id.Neft).performClick();
        type(payout, R.id.RealsePayoutWidthdrawleAmount, ".");
        payout.findViewById(R.id.RealisePayOutButton).performClick();
        // "." counts as no amount, so the payout is refused before any balance check.
        assertEquals("Enter amount you want to widthrawl", ShadowToast.getTextOfLatestToast());
        type(payout, R.id.RealsePayoutWidthdrawleAmount, "200");
        payout.findViewById(R.id.RealisePayOutButton).performClick();
        // 200 is refused because no balance was loaded to cover it.
        assertEquals("Widthrawl balance low", ShadowToast.getTextOfLatestToast());
        assertTrue(db.where("razorpay_payouts", "UserId", "OW9999").isEmpty());

        WidthrawleAmountInAccount bank = openRow(R.id.nav_rozpay, R.id.llWidthrawlInAccount);
        settle();
        type(bank, R.id.etWidthdrawlAcountNumber, "30012345678");
        type(bank, R.id.etWidthdraelAcountHolderName, "Guest");
        type(bank, R.id.etWidthdrawlIFSCCode, "SBIN0001234");
        type(bank, R.id.etWidthdrwlAmount, ".");
        bank.findViewById(R.id.SendWidthdrawlButton).performClick();
        // On the bank form "." instead puts an error on the amount field.
        assertEquals("Fill the Amount ", ((TextView) bank.findViewById(R.id.etWidthdrwlAmount)).getError().toString());
        type(bank, R.id.etWidthdrwlAmount, "200");
        bank.findViewById(R.id.SendWidthdrawlButton).performClick();
        assertEquals("Fill the less Amount for Your Account Balance", ShadowToast.getTextOfLatestToast());
        // Neither screen wrote a row for the unknown member.
        assertTrue(db.where("withdrawals", "UserId", "OW9999").isEmpty());
    }

    @Test
    public void bankWithdrawalShowsInTheWithdrawalHistory() throws Exception {
        TestApp.signIn("OW1001");
        MainActivity main = TestApp.openMain();
        // main is kept so the withdrawal history can later be opened from the same drawer.
        WidthrawleAmountInAccount a = tapRow(TestApp.openDrawerItem(main, R.id.nav_rozpay), R.id.llWidthrawlInAccount);
        settle();
        assertEquals("5500", text(a, R.id.etWidthdrwaleBalance));
        type(a, R.id.etWidthdrwlAmount, "1000");
        type(a, R.id.etWidthdrawlAcountNumber, "50100012345678");
        type(a, R.id.etWidthdraelAcountHolderName, "Ravi Kumar");
        type(a, R.id.etWidthdrawlIFSCCode, "HDFC0000123");
        a.findViewById(R.id.SendWidthdrawlButton).performClick();
        settle();
        assertEquals("Widthrawle Request successfull..!", ShadowToast.getTextOfLatestToast());
        // 5500 less the 1000 withdrawn.
        assertEquals("4500", text(a, R.id.etWidthdrwaleBalance));
        assertEquals("50100012345678", db.find("withdrawals", "UserId", "OW1001").get("AccountNumber"));

        WidthrawlRequestDetailActivity history = tapRow(TestApp.openDrawerItem(main, R.id.nav_widthrawl), R.id.llWidthrawlReqestReport);
        settle();
        TestApp.idleUntil(() -> TestApp.texts(history.getWindow().getDecorView()).contains("Bank Transfer"));
        // The bank request joins the withdrawal history as row 1 with gross 1000, net 890.0,
        // status Pending and today's date from Db.today().
        assertTrue(TestApp.texts(history.getWindow().getDecorView()).containsAll(List.of("1", "1000", "890.0", "Pending", Db.today())));
    }

    @Test
    public void payoutAndBankWithdrawalRefuseAmountsBelow150OrAboveBalance() throws Exception {
        TestApp.signIn("OW1002");
        Fragment menu = TestApp.openDrawerItem(TestApp.openMain(), R.id.nav_rozpay);
        tapRow(menu, R.id.llPayoutAccount);
        settle();
        RealisePayoutActitvity payout = TestApp.next();
        settle();
        // A transfer mode is picked first so only the amount is left to refuse.
        payout.findViewById(R.id.IMPS).performClick();
        type(payout, R.id.RealsePayoutWidthdrawleAmount, "100");
        payout.findViewById(R.id.RealisePayOutButton).performClick();
        assertEquals("Please Enter  Amount Greater than 150", ShadowToast.getTextOfLatestToast());
        // 800 is above OW1002's 700 balance.
        type(payout, R.id.RealsePayoutWidthdrawleAmount, "800");
        payout.findViewById(R.id.RealisePayOutButton).performClick();
        assertEquals("Widthrawl balance low", ShadowToast.getTextOfLatestToast());

        WidthrawleAmountInAccount bank = tapRow(menu, R.id.llWidthrawlInAccount);
        settle();
        type(bank, R.id.etWidthdrawlAcountNumber, "30012345678");
        type(bank, R.id.etWidthdraelAcountHolderName, "Anita Sharma");
        type(bank, R.id.etWidthdrawlIFSCCode, "SBIN0001234");
        type(bank, R.id.etWidthdrwlAmount, "100");
        bank.findViewById(R.id.SendWidthdrawlButton).performClick();
        assertEquals("Please Enter  Amount Greater than 150", ShadowToast.getTextOfLatestToast());
        // The bank form applies the same minimum of 150 and the same balance ceiling.
        type(bank, R.id.etWidthdrwlAmount, "800");
        bank.findViewById(R.id.SendWidthdrawlButton).performClick();
        assertEquals("Fill the less Amount for Your Account Balance", ShadowToast.getTextOfLatestToast());
        settle();

        assertTrue(db.where("razorpay_payouts", "UserId", "OW1002").isEmpty());
        // The single row is OW1002's seeded withdrawal; the refused requests added none, and the
        // balance stays exactly 700.
        assertEquals(1, db.where("withdrawals", "UserId", "OW1002").size());
        assertEquals(700, db.balance("OW1002"), 0);
    }
}
