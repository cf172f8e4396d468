/*
 * Exercises the profile screens from the drawer's "My Profile" menu and the KYC uploads from its
 * "KYC" menu, always as OW1001. Helpers open a drawer row, answer the image picker with given
 * bytes, press the screen's Submit button by its text, and wait for a toast or for the loading
 * dialog to close. Tests check the screen, then the stub's members and kyc tables and its files
 * map. One test swaps the stub's getuserdetail endpoint and puts the previous one back in a
 * finally block.
 */
package com.solbetor.orangewallet;

import static com.solbetor.orangewallet.TestApp.idleUntil;
import static com.solbetor.orangewallet.TestApp.idleUntilText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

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

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;

/** The profile screens (drawer "My Profile") and the KYC uploads (drawer "KYC"). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private Db db;

    @Before
    public void setUp() throws Exception {
        StubServer server = TestApp.server();
        db = server.db;
        // Every test here starts signed in as OW1001.
        TestApp.signIn("OW1001");
    }

    /** Opens a row of a drawer menu screen and returns the activity it starts. */
    private static <T extends Activity> T open(int drawerItem, int row) throws Exception {
        // TestApp.next returns the activity the row's click started, cast to whatever the caller
        // assigns it to.
        TestApp.openDrawerItem(TestApp.openMain(), drawerItem).getView().findViewById(row).performClick();
        return TestApp.next();
    }

    /** Taps a view that opens the image picker and answers it with a picked image. */
    private static void pick(Activity a, View target, byte[] image) {
        // The permission is granted before the tap so it can open the picker that is answered
        // below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        target.performClick();
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        // The URI carries the image length, so picks of different sizes in one test, such as
        // "front" (5 bytes) and "back-side" (9 bytes), get distinct URIs.
        Uri uri = Uri.parse("content://gallery.example/images/" + image.length + ".jpg");
        // A supplier hands out a fresh stream on each open, so the screen can read the picked
        // image more than once.
        shadowOf(a.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(image));
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** Taps the screen's Submit button (wired by android:onClick). */
    private static void submit(Activity a) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, "Submit", View.FIND_VIEWS_WITH_TEXT);
        // Presses the first match, so the screen must have no earlier view whose text matches
        // "Submit".
        found.get(0).performClick();
    }

    private static void idleUntilToast(String text) throws InterruptedException {
        // Runs the looper until the newest toast's text equals the given text exactly, trailing
        // spaces included.
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void idleUntilLoaded() throws InterruptedException {
        // Only the most recent dialog is checked, so it must be the screen's loader.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void viewProfileShowsTheMembersDetails() throws Exception {
        ViewProfileActivity a = open(R.id.nav_myprofile, R.id.tvViewProfile);
        // The username appearing shows the profile request has answered and filled the screen.
        idleUntilText(a.getWindow().getDecorView(), R.id.tvUsername, "Ravi Kumar");
        assertEquals("OW1001", text(a, R.id.tvUserId));
        assertEquals("Sita Devi", text(a, R.id.tvMobileName));
        // Country, state and city are joined so a single assertion covers all three.
        assertEquals("India/Maharashtra/Mumbai", text(a, R.id.tvCountryName) + "/" + text(a, R.id.tvState) + "/" + text(a, R.id.tvCity));
        assertEquals("HDFC0000123", text(a, R.id.tvIFSCCode));
    }

    @Test
    public void editedProfileIsStoredAndThenShown() throws Exception {
        EditProfileActivity a = open(R.id.nav_myprofile, R.id.tvEditProfile);
        Spinner city = a.findViewById(R.id.tvCity);
        // the stored country, state and city are chosen once their lists arrive
        idleUntil(() -> city.getCount() == 3 && city.getSelectedItemPosition() == 1);
        assertEquals("Ravi Kumar", text(a, R.id.tvUsername));
        assertEquals(1, ((Spinner) a.findViewById(R.id.tvState)).getSelectedItemPosition());
        type(a, R.id.tvUsername, "Ravi K. Sharma");
        type(a, R.id.tvEmailId, "ravi@new.example");
        city.setSelection(2);
        // The screen toasts "2" when the new city is chosen; waiting for it makes sure the
        // listener ran before saving.
        idleUntilToast("2");
        a.findViewById(R.id.tvDateOfBirth).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months count from 0, so 2 is March, and the date shows day/month/year as 5/3/1991.
        picker.updateDate(1991, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the picker's callback fill the date field before saving.
        TestApp.idle();
        a.findViewById(R.id.btnEditProfile).performClick();
        idleUntilToast("Profile updated successfull...!");

        ViewProfileActivity v = open(R.id.nav_myprofile, R.id.tvViewProfile);
        idleUntilText(v.getWindow().getDecorView(), R.id.tvUsername, "Ravi K. Sharma");
        assertEquals("ravi@new.example", text(v, R.id.tvEmailId));
        assertEquals("Pune", text(v, R.id.tvCity));
        // Reopening the view screen confirms that the edited fields were stored, not just shown in
        // the form.
        assertEquals("5/3/1991", text(v, R.id.tvDateOfBirth));
    }

    @Test
    public void emptyOrFailedProfileLoadsCloseTheirLoaders() throws Exception {
        Fragment menu = TestApp.openDrawerItem(TestApp.openMain(), R.id.nav_myprofile);
        StubServer stub = TestApp.server();
        // the stub knows no OW9999: its profile comes back empty, and then the request fails
        new User(RuntimeEnvironment.getApplication()).setName("OW9999");
        // Holds the stub's original getuserdetail handler, which stub.on returns when it is
        // replaced.
        StubServer.Endpoint detail = null;
        try {
            // First pass: the unknown member's profile comes back empty; second pass: the swapped
            // handler answers null, which makes the request fail.
            for (String toast : new String[] {"Profile not found..!", "Your Connection is Slow"}) {
                for (int row : new int[] {R.id.tvViewProfile, R.id.tvEditProfile}) {
                    menu.getView().findViewById(row).performClick();
                    Activity screen = TestApp.next();
                    // Every loader must close in both the empty and the failing case, or this wait
                    // never ends.
                    idleUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
                    // trim drops the trailing space the slow-connection toast carries.
                    assertEquals(toast, ShadowToast.getTextOfLatestToast().trim());
                    // the edit screen closes rather than offer an empty form to save over the profile
                    assertEquals(row == R.id.tvEditProfile, screen.isFinishing());
                }
                // Swapped only once, after the first pass, so detail keeps the original handler
                // rather than the replacement.
                if (detail == null) detail = stub.on("getuserdetail", r -> null);
            }
        } finally {
            // Runs even when an assertion fails, so later requests get the normal handler back.
            stub.on("getuserdetail", detail);
        }
    }

    @Test
    public void changedPasswordReplacesTheOldOne() throws Exception {
        ChangePasswordActivity a = open(R.id.nav_myprofile, R.id.tvChangePassword);
        type(a, R.id.tvOldPassword, "ravi@123");
        type(a, R.id.tvNewPassword, "newpass@1");
        type(a, R.id.tvConfirmPassword, "newpass@1");
        a.findViewById(R.id.btnChangePassword).performClick();
        idleUntilToast("Password changed successfull..!");
        // The stub's member row now holds the new password.
        assertEquals("newpass@1", db.find("members", "UserId", "OW1001").get("Password"));

        // The same fields again now carry a wrong old password, so the change is refused.
        a.findViewById(R.id.btnChangePassword).performClick();
        idleUntilToast("Credential Incorrect..!");

        // signed out, the old password is refused and the new one signs in
        new User(a).remove();
        // After remove clears the stored user, launch starts at sign-in.
        Activity signIn = TestApp.launch();
        type(signIn, R.id.etSignInUserId, "OW1001");
        type(signIn, R.id.etSignInPassword, "ravi@123");
        signIn.findViewById(R.id.btnSignIn).performClick();
        idleUntilToast("Invalid user id or password!");
        type(signIn, R.id.etSignInPassword, "newpass@1");
        signIn.findViewById(R.id.btnSignIn).performClick();
        // A successful sign-in finishes the sign-in screen and stores the member id.
        idleUntil(signIn::isFinishing);
        assertEquals("OW1001", new User(a).getName());
    }

    @Test
    public void changePasswordChecksItsFieldsFirst() throws Exception {
        ChangePasswordActivity a = open(R.id.nav_myprofile, R.id.tvChangePassword);
        View button = a.findViewById(R.id.btnChangePassword);
        button.performClick();
        // Empty fields are checked in order, old then confirm, each with its own toast and no
        // request.
        assertEquals("Enter old password..!", ShadowToast.getTextOfLatestToast());
        type(a, R.id.tvOldPassword, "ravi@123");
        type(a, R.id.tvNewPassword, "newpass@1");
        button.performClick();
        assertEquals("Enter confirm password..!", ShadowToast.getTextOfLatestToast());
        type(a, R.id.tvConfirmPassword, "newpass@2");
        button.performClick();
        assertEquals("Confirm password not match..!", ShadowToast.getTextOfLatestToast());
        // A mismatched confirmation leaves the stored password untouched.
        assertEquals("ravi@123", db.find("members", "UserId", "OW1001").get("Password"));
    }

    @Test
    public void uploadedPhotoBecomesTheProfileImage() throws Exception {
        UploadPhotoActivity a = open(R.id.nav_myprofile, R.id.tvUploadPhoto);
        // Waits for the screen's loader to close before picking.
        idleUntilLoaded();
        byte[] photo = "photo-bytes".getBytes();
        pick(a, a.findViewById(R.id.tvChoose), photo);
        idleUntilToast("Profile image updated successfull..!");
        // The stored profile image name matches the members row's PhotoImage.
        String name = new User(a).getProfileImage();
        assertEquals(name, db.find("members", "UserId", "OW1001").get("PhotoImage"));
        // the drawer header and the dashboard load it from the documents path
        try (InputStream in = new URL("https://files.example/documents/" + name).openStream()) {
            // The file served at that name returns the picked bytes unchanged.
            assertArrayEquals(photo, in.readAllBytes());
        }
    }

    @Test
    public void panCardIsStoredAgainstTheMember() throws Exception {
        PanCard a = open(R.id.nav_kycmenu, R.id.tvKYCPan_Card);
        pick(a, a.findViewById(R.id.img_PinCard), "pan-image".getBytes());
        // Waits for the loader to close before typing and submitting.
        idleUntilLoaded();
        type(a, R.id.PinCard_Card_number, "ABCDE1234F");
        submit(a);
        idleUntilToast("Pan Card upload successfull..!");
        Map<String, String> k = db.find("kyc", "UserId", "OW1001");
        // Kind and Number are joined to check both in one assertion.
        assertEquals("pan ABCDE1234F", k.get("Kind") + " " + k.get("Number"));
        assertArrayEquals("pan-image".getBytes(), db.files.get(k.get("Image")));
    }

    @Test
    public void aadhaarFrontAndBackAreStoredAgainstTheMember() throws Exception {
        AddressProof a = open(R.id.nav_kycmenu, R.id.tvKYCAddress_proof);
        pick(a, a.findViewById(R.id.img_Addra_front_side), "front".getBytes());
        // Each side uploads as soon as it is picked, with its own toast, before the form is
        // submitted.
        idleUntilToast("Front Image Uploaded Successfullly");
        pick(a, a.findViewById(R.id.img_Addra_back_side), "back-side".getBytes());
        idleUntilToast("Back Image Upload Successfully ");
        type(a, R.id.Addar_Card_Number, "123412341234");
        submit(a);
        idleUntilToast("Aadhar card uploaded successfull..!");
        Map<String, String> k = db.find("kyc", "UserId", "OW1001");
        assertEquals("aadhar 123412341234", k.get("Kind") + " " + k.get("Number"));
        assertArrayEquals("front".getBytes(), db.files.get(k.get("Image")));
        // The two sides are kept as separate files, under Image and BackImage.
        assertArrayEquals("back-side".getBytes(), db.files.get(k.get("BackImage")));
    }

    @Test
    public void passbookIsStoredAgainstTheMember() throws Exception {
        PassBookAddress a = open(R.id.nav_kycmenu, R.id.tvKYCPassbook_check);
        pick(a, a.findViewById(R.id.img_Passbook), "cheque".getBytes());
        idleUntilLoaded();
        type(a, R.id.Passbook_AccountNumber, "50100012345678");
        submit(a);
        idleUntilToast("Passbook upload successfull..!");
        Map<String, String> k = db.find("kyc", "UserId", "OW1001");
        assertEquals("passbook 50100012345678", k.get("Kind") + " " + k.get("Number"));
        assertArrayEquals("cheque".getBytes(), db.files.get(k.get("Image")));
    }

    @Test
    public void kycFormsNeedANumberAndAnImage() throws Exception {
        PanCard pan = open(R.id.nav_kycmenu, R.id.tvKYCPan_Card);
        submit(pan);
        // An empty number is marked on the field itself, before any image check.
        assertEquals("Empty", ((EditText) pan.findViewById(R.id.PinCard_Card_number)).getError().toString());
        type(pan, R.id.PinCard_Card_number, "ABCDE1234F");
        submit(pan);
        // With a number but no picked image, submit is refused by a toast.
        assertEquals("please select image", ShadowToast.getTextOfLatestToast());

        AddressProof aadhaar = open(R.id.nav_kycmenu, R.id.tvKYCAddress_proof);
        submit(aadhaar);
        // The Aadhaar form marks an empty number with "Check" instead.
        assertEquals("Check", ((EditText) aadhaar.findViewById(R.id.Addar_Card_Number)).getError().toString());

        PassBookAddress passbook = open(R.id.nav_kycmenu, R.id.tvKYCPassbook_check);
        submit(passbook);
        assertEquals("Empty", ((EditText) passbook.findViewById(R.id.Passbook_AccountNumber)).getError().toString());
        type(passbook, R.id.Passbook_AccountNumber, "50100012345678");
        submit(passbook);
        assertEquals("please select image", ShadowToast.getTextOfLatestToast());
        // Lets any pending request run, so the absence of a kyc row is not just a timing accident.
        TestApp.idle();
        assertNull(db.find("kyc", "UserId", "OW1001"));
    }
}
