/*
 * Helpers the tests share to drive the app under Robolectric with a paused main looper. server()
 * and signIn() prepare state; launch(), next() and openMain() build activities from the intents
 * the app itself fires; idle(), idleUntil() and texts() let tests wait on the screen and read it.
 * Screens are reached only by following started intents, so a helper that expects a start fails
 * when none was queued.
 */
package com.solbetor.orangewallet;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.solbetor.orangewallet.Utils.User;
import com.solbetor.orangewallet.stub.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Shared set-up of the tests: the stub server, a signed-in member, and starting screens the way the
 * app starts them.
 */
public final class TestApp {

    private TestApp() {
    }

    /** Starts the stub server, or puts its tables back to their seed. */
    public static StubServer server() throws Exception {
        return StubServer.start();
    }

    /** Stores a seeded member as signed in, as the sign-in screen does. */
    public static void signIn(String userId) throws Exception {
        // An id missing from the seed gives null here, and the next reads throw
        // NullPointerException.
        Map<String, String> m = server().db.find("members", "UserId", userId);
        User user = new User(RuntimeEnvironment.getApplication());
        user.setName(m.get("UserId"));
        user.setUsername(m.get("UserName"));
        user.setProfileImage(m.get("PhotoImage"));
        user.setSponserId(m.get("SponserId"));
    }

    /** Starts the manifest's launcher activity. */
    public static Activity launch() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // This is null when the manifest declares no launcher activity, which the assertion
        // reports.
        Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        assertNotNull("no launcher activity", intent);
        return start(intent);
    }

    /** Starts the activity that the app asked for last, with the intent it gave. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next() throws Exception {
        // Robolectric removes the intent as it returns it, so each started activity is taken once,
        // and a second call needs a second start.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        return (T) start(intent);
    }

    private static Activity start(Intent intent) throws Exception {
        // This needs an explicit intent; one with no component fails here with
        // NullPointerException.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume and makes it visible, as the
        // system would.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** A signed-in member's start: the launcher hands on to the drawer screen. */
    public static MainActivity openMain() throws Exception {
        launch();
        // The launcher's own activity is dropped; the screen returned is the one it started, and
        // the cast fails if that is not MainActivity.
        return next();
    }

    /** Taps a drawer item and returns the screen it put in the container. */
    public static Fragment openDrawerItem(MainActivity main, int itemId) {
        NavigationView nav = main.findViewById(R.id.navigationview);
        nav.getMenu().performIdentifierAction(itemId, 0);
        idle();
        // This is null when the item put no fragment in the container.
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Lets the main thread run what is due. */
    public static void idle() {
        // The looper's clock moves 20 ms and everything due by then runs; no real time passes.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Runs the main thread until the condition holds, while background work (requests) finishes. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the screen");
            }
            // The looper clock is simulated, so this sleep is what gives background requests real
            // time to finish.
            Thread.sleep(20);
        }
    }

    /** Runs the main thread until the view's text is the one expected. */
    public static void idleUntilText(View root, int id, String expected) throws InterruptedException {
        idleUntil(() -> expected.equals(((TextView) root.findViewById(id)).getText().toString()));
    }

    /** Every text shown under a view, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A hidden view drops its whole subtree, so texts under a gone parent never appear.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their labels and input are collected, and
        // empty texts are skipped. Each parent is visited before its children, which are taken in
        // order.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
