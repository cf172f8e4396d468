/*
 * Drives the sign-in, sign-up, in-app registration and log-out screens end to end against the stub
 * server from TestApp. Each test types into views and clicks, then waits with TestApp.idle or
 * idleUntil for the server's reply. It then checks toasts, the next started activity, the stored
 * User, or the rows in server.db. Five members are seeded, so a successful registration gets the
 * id OW1006, and a rejected one leaves the members table at five rows. Tests that swap an endpoint
 * with server.on save the old one and put it back in a finally block.
 */
package com.solbetor.orangewallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.solbetor.orangewallet.Utils.User;
import com.solbetor.orangewallet.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Sign-in, sign-up, new registration from inside, log out. */
@RunWith(RobolectricTestRunner.class)
public class AuthTest {

    /**
     * Tests read its db to see what a request actually stored, not only what the screen reported.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
    }

    /**
     * Only sets the text. Nothing is sent to the server until a button is clicked.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The click runs first and TestApp.idle follows, so work queued by the click gets a chance to
     * run. Checks that run in the click itself therefore show their toasts at once, while server
     * replies still need idleUntil.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        TestApp.idle();
    }

    /**
     * Polls until the latest toast equals text, so it outlasts the asynchronous reply. An earlier
     * toast with different text does not satisfy it.
     */
    private static void toast(String text) throws InterruptedException {
        TestApp.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Spinners are filled from a server reply, so this waits until the adapter exists and holds
     * more than position entries. Selecting before that would be out of range.
     */
    private static void choose(Spinner spinner, int position) throws InterruptedException {
        TestApp.idleUntil(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > position);
        spinner.setSelection(position);
        TestApp.idle();
    }

    /**
     * Returns the members row whose UserId matches; its keys are the server's column names, such
     * as ParentUserId and Status.
     */
    private Map<String, String> member(String id) {
        return server.db.find("members", "UserId", id);
    }

    /** Fills the member part of a sign-up form: sponsor/parent checks, side, name, mobile, address. */
    private static void fill(Activity a, String parent, int side, String name, String mobile) throws InterruptedException {
        type(a, R.id.etSingUpUplineId, parent);
        // Clears the parent name first so that the wait below sees the answer to this lookup and
        // not a name left over from an earlier fill.
        type(a, R.id.etSignUpParentName, "");
        click(a, R.id.btnParentCheck);
        // Waits for the parent check reply to fill in the name before the side is picked.
        TestApp.idleUntil(() -> !text(a, R.id.etSignUpParentName).isEmpty());
        // side is a radio button id, not a position; clicking it picks the standing side under the
        // parent.
        click(a, side);
        type(a, R.id.etSignUpUsername, name);
        type(a, R.id.etSignUpMobile, mobile);
        type(a, R.id.etSignUpAddress, "3 River Lane");
    }

    @Test
    public void launcherOpensSignIn() throws Exception {
        // Launching the app shows RegisterActivity with the sign-in fragment in its frame.
        RegisterActivity a = (RegisterActivity) TestApp.launch();
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.registert_frameLayout) instanceof SignInFragment);
        assertTrue(TestApp.texts(a.getWindow().getDecorView()).contains("New member? Sign Up"));
    }

    @Test
    public void signInStoresMemberAndOpensMain() throws Exception {
        Activity a = TestApp.launch();
        type(a, R.id.etSignInUserId, "OW1002");
        type(a, R.id.etSignInPassword, "anita@123");
        click(a, R.id.btnSignIn);
        // Successful sign-in is detected by the screen finishing, not by a toast.
        TestApp.idleUntil(a::isFinishing);
        MainActivity main = TestApp.next();
        // The User store keeps the member id under getName and the display name under getUsername,
        // and also saves the sponsor id.
        User user = new User(main);
        assertEquals("OW1002", user.getName());
        assertEquals("Anita Sharma", user.getUsername());
        assertEquals("OW1001", user.getSponserId());
        assertEquals("Anita Sharma", text(main, R.id.userName));
    }

    @Test
    public void signInRejectsEmptyFieldAndWrongPassword() throws Exception {
        Activity a = TestApp.launch();
        type(a, R.id.etSignInUserId, "OW1002");
        click(a, R.id.btnSignIn);
        // Checked without waiting, because the empty-password check runs in the click before any
        // request is sent.
        assertEquals("Enter password!", ShadowToast.getTextOfLatestToast());
        type(a, R.id.etSignInPassword, "ravi@123");
        click(a, R.id.btnSignIn);
        // A wrong password is rejected by the server, so this waits for the toast. Afterwards
        // nothing is stored and the screen stays open.
        toast("Invalid user id or password!");
        assertFalse(a.isFinishing());
        assertEquals("", new User(a).getName());
    }

    @Test
    public void signUpThenSignInAsTheNewMember() throws Exception {
        Activity a = TestApp.launch();
        // Switches from the sign-in form to the sign-up form.
        click(a, R.id.tvSignInSignUp);
        type(a, R.id.etSingUpSponsorId, "OW1003");
        click(a, R.id.btnCheck);
        // The sponsor check fills in the sponsor name from the server. Waiting for it keeps the
        // later steps from racing the reply.
        TestApp.idleUntilText(a.getWindow().getDecorView(), R.id.etSignUpSponsorName, "Vikram Singh");
        fill(a, "OW1003", R.id.rbSignUpRight, "Meena Iyer", "9876500010");
        type(a, R.id.etSignUpCreatePassword, "meena@777");
        type(a, R.id.etSignUpConfirmPassword, "meena@777");
        click(a, R.id.btnSignUpRegisterNow);
        TestApp.idleUntil(a::isFinishing);

        CongratulationActivity c = TestApp.next();
        // The congratulation screen receives the new id asynchronously; OW1006 is the next id
        // after the five seeded members.
        TestApp.idleUntilText(c.getWindow().getDecorView(), R.id.tvuserid, "OW1006");
        assertEquals("Vikram Singh", text(c, R.id.sponsorname));
        // The password shown on this screen is read back and reused below, so the sign-in uses
        // exactly what the screen reported.
        String password = text(c, R.id.tvpassword);
        assertEquals("meena@777", password);
        assertEquals("OW1003", member("OW1006").get("ParentUserId"));
        // Picking the right radio button is stored on the server as StandingPosition "2".
        assertEquals("2", member("OW1006").get("StandingPosition"));

        // Login from the congratulation screen opens sign-in with the new id already filled in.
        click(c, R.id.btnclogin);
        Activity signIn = TestApp.next();
        assertEquals("OW1006", text(signIn, R.id.etSignInUserId));
        type(signIn, R.id.etSignInPassword, password);
        click(signIn, R.id.btnSignIn);
        TestApp.idleUntil(signIn::isFinishing);
        // Checks the intent that the sign-in screen started, then checks that the new member's
        // name was stored.
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Meena Iyer", new User(signIn).getUsername());
    }

    @Test
    public void signUpRejectsUnknownSponsorTakenMobileTakenSideAndUnmatchedPassword() throws Exception {
        Activity a = TestApp.launch();
        click(a, R.id.tvSignInSignUp);
        // An unknown sponsor is rejected at the check step with a toast, before the rest of the
        // form is used.
        type(a, R.id.etSingUpSponsorId, "OW9999");
        click(a, R.id.btnCheck);
        toast("Sponsor Id Invalid!");

        type(a, R.id.etSingUpSponsorId, "OW1001");
        // This mobile number belongs to an existing member, so registration stops at the mobile
        // check.
        fill(a, "OW1003", R.id.rbSignUpRight, "Meena Iyer", "9876500002");
        click(a, R.id.btnSignUpRegisterNow);
        toast("Mobile number already exist!..");

        // The new mobile number passes, but the left side under this parent is already taken, so
        // the server asks for another parent.
        fill(a, "OW1001", R.id.rbSignUpLeft, "Meena Iyer", "9876500010");
        click(a, R.id.btnSignUpRegisterNow);
        toast("Please enter another parent id!..");
        // Only the confirm password is filled in, so the two passwords differ and the screen
        // refuses.
        type(a, R.id.etSignUpConfirmPassword, "meena@777");
        click(a, R.id.btnSignUpRegisterNow);
        toast("Confirm password not match..!");
        // After four rejections the screen is still open and the members table still holds its
        // five seeded rows.
        assertFalse(a.isFinishing());
        assertEquals(5, server.db.table("members").size());
    }

    @Test
    public void newRegistrationWithEPinUsesThePin() throws Exception {
        TestApp.signIn("OW1001");
        MainActivity main = TestApp.openMain();
        // The add-new menu item opens registration with the signed-in member already filled in as
        // sponsor.
        shadowOf(main).clickMenuItem(R.id.nav_add_new);
        NewRegistrationActivity n = TestApp.next();
        assertEquals("OW1001", text(n, R.id.etSingUpSponsorId));
        // Choosing E-pin brings in the plan and pin spinners. Both fill from the server, and
        // position 1 is picked in each.
        click(n, R.id.rbEPin);
        choose(n.findViewById(R.id.planSpinner), 1);
        choose(n.findViewById(R.id.epinSpinner), 1);
        fill(n, "OW1004", R.id.rbSignUpRight, "Kiran Rao", "9876500011");
        // The parent lookup has filled in the parent's name before the register click.
        assertEquals("Pooja Verma", text(n, R.id.etSignUpParentName));
        click(n, R.id.btnSignUpRegisterNow);
        TestApp.idleUntil(n::isFinishing);

        CongratulationActivity c = TestApp.next();
        TestApp.idleUntilText(c.getWindow().getDecorView(), R.id.tvuserid, "OW1006");
        // After a registration made from inside the app, the congratulation screen hides its login
        // button and leaves only the dashboard button.
        assertEquals(View.GONE, c.findViewById(R.id.btnclogin).getVisibility());
        // Registering with a pin marks EP500101 as used by the new member and makes the member
        // active at once.
        Map<String, String> pin = server.db.find("epins", "EPinNo", "EP500101");
        assertEquals("Used", pin.get("EPinStatus"));
        assertEquals("OW1006", pin.get("UsedUserId"));
        assertEquals("OW1004", member("OW1006").get("ParentUserId"));
        assertEquals("active", member("OW1006").get("Status"));
        click(c, R.id.btngotoDashboard);
        assertTrue(TestApp.next() instanceof MainActivity);
    }

    @Test
    public void newRegistrationFreeSendsTheParentAndPasswordAndRejectsATakenSide() throws Exception {
        TestApp.signIn("OW1001");
        // The same registration screen, reached from the sign-up drawer entry without choosing a
        // pin.
        TestApp.openDrawerItem(TestApp.openMain(), R.id.nav_newsignup);
        NewRegistrationActivity n = TestApp.next();
        fill(n, "OW1001", R.id.rbSignUpLeft, "Kiran Rao", "9876500011");
        // Only the confirm password is filled in, so the password check refuses before any request
        // goes out.
        type(n, R.id.etSignUpConfirmPassword, "kiran@777");
        click(n, R.id.btnSignUpRegisterNow);
        toast("Confirm password not match..!");
        // Once both passwords match, the request is sent and the server rejects the taken left
        // side under this parent.
        type(n, R.id.etSignUpCreatePassword, "kiran@777");
        click(n, R.id.btnSignUpRegisterNow);
        toast("Please enter another parent id!..");

        // Refilling with another parent and the right side succeeds. The typed password is stored
        // for the member, and without a pin the member starts deactive.
        fill(n, "OW1002", R.id.rbSignUpRight, "Kiran Rao", "9876500011");
        click(n, R.id.btnSignUpRegisterNow);
        TestApp.idleUntil(n::isFinishing);
        assertEquals("kiran@777", member("OW1006").get("Password"));
        assertEquals("OW1002", member("OW1006").get("ParentUserId"));
        assertEquals("2", member("OW1006").get("StandingPosition"));
        assertEquals("deactive", member("OW1006").get("Status"));
    }

    @Test
    public void newRegistrationWithoutPlansAsksForAPlan() throws Exception {
        TestApp.signIn("OW1001");
        // Replaces getplan with a handler that returns null, keeping the old endpoint so that
        // finally can put it back even if a wait fails.
        StubServer.Endpoint plans = server.on("getplan", r -> null);
        NewRegistrationActivity n;
        try {
            TestApp.openDrawerItem(TestApp.openMain(), R.id.nav_newsignup);
            n = TestApp.next();
            // The null plan reply shows the slow-connection toast as the screen opens.
            toast("Your Interenet Connection Slow ");
        } finally {
            server.on("getplan", plans);
        }
        // With no plans loaded, choosing E-pin and registering stops at the plan check, which
        // toasts at once without a request.
        click(n, R.id.rbEPin);
        click(n, R.id.btnSignUpRegisterNow);
        assertEquals("Select plan...!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logOutClearsMemberAndShowsSignIn() throws Exception {
        TestApp.signIn("OW1001");
        MainActivity main = TestApp.openMain();
        // Log out finishes main, clears the stored member id and opens RegisterActivity on the
        // sign-in fragment.
        TestApp.openDrawerItem(main, R.id.nav_logout);
        assertTrue(main.isFinishing());
        assertEquals("", new User(main).getName());
        RegisterActivity r = TestApp.next();
        assertTrue(r.getSupportFragmentManager().findFragmentById(R.id.registert_frameLayout) instanceof SignInFragment);
    }
}
