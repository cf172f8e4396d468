/*
 * Robolectric tests that walk the repurchase shop end to end (product list, detail, cart, address,
 * delivery, order and purchase report) against a stub server whose Db they seed and check. Screens
 * are reached through helpers: open goes through the main screen's drawer, product opens a detail
 * and types a quantity, and addAddress, cart and delivery carry the flow on, while nextWhen waits
 * for the activity that a reply makes the app start. open, nextWhen, row and asOnDevice are static
 * so RechargeTest reuses them. setUp must call asOnDevice before any request, since Retrofit picks
 * its callback thread only once.
 */
package com.solbetor.orangewallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

/** The repurchase shop, entered from the drawer's Repurchase menu. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    private Db db;

    @Before
    public void setUp() throws Exception {
        db = TestApp.server().db;
        asOnDevice();
    }

    /**
     * As on a device: Retrofit answers on the main thread (it picks that once, from the VM's name
     * "Dalvik"; OkHttp picks its platform the same way and keeps the JVM's).
     */
    static void asOnDevice() throws ClassNotFoundException {
        // The real VM name is kept so it can be put back afterwards.
        String vm = System.getProperty("java.vm.name");
        // OkHttp's Platform is loaded first, while the name is still the JVM's, so it keeps the
        // JVM platform.
        Class.forName("okhttp3.internal.platform.Platform");
        // While the name reads "Dalvik", Retrofit's Platform class initialises and picks the main
        // thread for callbacks.
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } finally {
            // Restored in finally so the fake name never outlives the class loading, even if that
            // loading throws.
            System.setProperty("java.vm.name", vm);
        }
    }

    @Test
    public void productListOpensDetail() throws Exception {
        TestApp.signIn("OW1001");
        RepurchaseItemActivity list = open(R.id.PurchaseProduct);
        RecyclerView rv = list.findViewById(R.id.product_recyclerview);
        View first = row(rv, 0);
        // The stub is seeded with three products.
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Herbal Tea 250 g", "Rs. 236/-"), TestApp.texts(first));

        first.performClick();
        RepurchaseItemDetailActivity detail = TestApp.next();
        // The price arrives in a reply, so the test waits for it before reading the other fields.
        TestApp.idleUntilText(detail.findViewById(android.R.id.content), R.id.tvProductPrice, "Rs. 236");
        assertEquals("Herbal Tea 250 g", text(detail, R.id.tvProductName));
        assertEquals("200", text(detail, R.id.tvTaxableAmount));
    }

    @Test
    public void addToCartStoresLineTotals() throws Exception {
        TestApp.signIn("OW1001");
        RepurchaseItemDetailActivity detail = product(0, "2");
        // Quantity 2 at a taxable 200 gives 400.0, and its CGST of 36.0 is 9% of that.
        assertEquals("400.0", text(detail, R.id.tvTotalTaxableAmount));
        assertEquals("36.0", text(detail, R.id.tvTotalCGSTAmt));

        detail.findViewById(R.id.btnAddToCard).performClick();
        toast("Added in card successfull..!");
        Map<String, String> line = db.find("carts", "UserId", "OW1001");
        assertEquals("2", line.get("Quantity"));
        // The stored line keeps "400" while the screen shows "400.0".
        assertEquals("400", line.get("TTaxableAmt"));
    }

    @Test
    public void cartQuantityAndRemovalShowAtOnce() throws Exception {
        TestApp.signIn("OW1001");
        // Product 2 goes into the cart first, so it is the cart's row 0, ahead of product 0.
        product(2, "1").findViewById(R.id.btnAddToCard).performClick();
        toast("Added in card successfull..!");
        // Cleared so the next wait does not match the identical toast from the first add.
        ShadowToast.reset();
        RepurchaseItemDetailActivity detail = product(0, "1");
        detail.findViewById(R.id.btnAddToCard).performClick();
        toast("Added in card successfull..!");
        MyCartActivity cart = cart(detail);
        RecyclerView rv = cart.findViewById(R.id.cart_item_recyclerview);
        // Total 350 = Aloe Vera Gel's 150 plus product 0's 200.
        TestApp.idleUntilText(cart.findViewById(android.R.id.content), R.id.total_cart_amount, "Rs.350.0/-");
        assertEquals(Arrays.asList("Aloe Vera Gel 200 ml", "Rs.150/-", "Rs.177/-", "Qty: 1", "Remove"), TestApp.texts(row(rv, 0)));

        row(rv, 0).findViewById(R.id.cart_product_qunatity).performClick();
        Dialog qty = ShadowDialog.getLatestDialog();
        ((EditText) qty.findViewById(R.id.quantity_number)).setText("3");
        qty.findViewById(R.id.quantity_ok_button).performClick();
        // With quantity 3: 3 × 150 + 200 = 650; the price row's last figure, 117.0, is 18% of 650.
        TestApp.idleUntilText(cart.findViewById(android.R.id.content), R.id.total_cart_amount, "Rs.650.0/-");
        assertEquals(Arrays.asList("PRICE DETAILS", "Price (2 Items)", "Rs.650.0/-", "Delivery", "Free", "Total Amount", "Rs.650.0/-",
                "Rs.117.0/-"), TestApp.texts(row(rv, 2)));

        row(rv, 0).findViewById(R.id.tvRemoveItem).performClick();
        // Removing Aloe Vera Gel leaves only the 200 line.
        TestApp.idleUntilText(cart.findViewById(android.R.id.content), R.id.total_cart_amount, "Rs.200.0/-");
        row(rv, 0).findViewById(R.id.tvRemoveItem).performClick();
        // Once the last line goes the adapter is dropped, the total field is emptied and no cart
        // rows remain.
        TestApp.idleUntil(() -> rv.getAdapter() == null);
        assertEquals("", text(cart, R.id.total_cart_amount));
        assertTrue(db.where("carts", "UserId", "OW1001").isEmpty());
    }

    @Test
    public void emptyCartShowsNothing() throws Exception {
        TestApp.signIn("OW1001");
        // The detail is only a way to reach the cart here; nothing is added, so the cart finds no
        // lines.
        MyCartActivity cart = cart(product(0, ""));
        toast("Data Not Found!");
        assertNull(((RecyclerView) cart.findViewById(R.id.cart_item_recyclerview)).getAdapter());
    }

    @Test
    public void buyNowWithoutAddressAddsOneAndPlacesOrderWithItsSide() throws Exception {
        TestApp.signIn("OW1002");
        // Removing state 2's cities makes picking that state yield no cities, which later drives
        // the "Select City" check.
        db.table("cities").removeAll(db.where("cities", "StateId", "2"));
        AddAddressActivity add = addAddress();
        Spinner state = add.findViewById(R.id.stateSpinner);
        Spinner city = add.findViewById(R.id.citySpinner);
        TestApp.idleUntil(() -> state.getCount() == 3);
        state.setSelection(1);
        TestApp.idleUntil(() -> city.getCount() == 3);
        city.setSelection(2);
        TestApp.idle();
        add.findViewById(R.id.save_button).performClick();
        // Side is checked before anything else, even with state and city picked.
        assertEquals("Please select LEFT or RIGHT", ShadowToast.getTextOfLatestToast());
        ((RadioButton) add.findViewById(R.id.rbRight)).setChecked(true);
        state.setSelection(2);
        // Picking the state without cities brings "Data Not Found!" before save is tried.
        toast("Data Not Found!");
        add.findViewById(R.id.save_button).performClick();
        assertEquals("Select City", ShadowToast.getTextOfLatestToast());
        state.setSelection(1);
        TestApp.idleUntil(() -> city.getCount() == 3);
        city.setSelection(2);
        TestApp.idle();
        add.findViewById(R.id.save_button).performClick();

        DeliveryActivity delivery = nextWhen(DeliveryActivity.class);
        // The address text joins locality, flat number, city and state.
        TestApp.idleUntilText(delivery.findViewById(android.R.id.content), R.id.shipping_detail_address, "MG Road,7,Pune,Maharashtra");
        TestApp.idleUntilText(delivery.findViewById(android.R.id.content), R.id.total_cart_amount, "Rs.200.0/-");
        // Row 1 of the delivery list shows the 36.0 of tax on the 200 line.
        assertTrue(TestApp.texts(row(delivery.findViewById(R.id.delivery_recycler_view), 1)).contains("Rs.36.0/-"));
        delivery.findViewById(R.id.cart_continue_button).performClick();

        OrderDetailActivity order = nextWhen(OrderDetailActivity.class);
        TestApp.idleUntilText(order.findViewById(android.R.id.content), R.id.cart_total_price, "Rs.200.0/-");
        TestApp.idleUntilText(order.findViewById(android.R.id.content), R.id.shipping_detail_fullname, "Anita Sharma");
        assertEquals("Price (1 Items)", text(order, R.id.cart_total_items));
        assertEquals("You saved Rs.36.0/- on this order", text(order, R.id.cart_saved_amount));
        Map<String, String> purchase = db.find("purchases", "UserID", "OW1002");
        // Right is stored as side "2"; the left order in another test is stored as "1".
        assertEquals("2", purchase.get("Side"));
        assertEquals(500, db.balance("OW1002"), 0);
        assertTrue(db.where("carts", "UserId", "OW1002").isEmpty());
    }

    @Test
    public void addressWithoutStatesAsksForState() throws Exception {
        TestApp.signIn("OW1002");
        // With no states, the state spinner never gets a choice, so save must ask for one.
        db.table("states").clear();
        AddAddressActivity add = addAddress();
        toast("Data Not Found!");
        ((RadioButton) add.findViewById(R.id.rbLeft)).setChecked(true);
        add.findViewById(R.id.save_button).performClick();
        assertEquals("Select State", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addressListRotatedPicksAnAddressBelowTheFirst() throws Exception {
        TestApp.signIn("OW1001");
        StubServer stub = TestApp.server();
        // Five more addresses give OW1001 six, the last one at row 5, "Name 6".
        for (int i = 2; i <= 6; i++) {
            db.insert("addresses", "Id", Db.row("UserId", "OW1001", "Name", "Name " + i, "Locality", "Road", "HouseNo", "1", "CityId", "1", "StateId", "1"));
        }
        product(0, "1").findViewById(R.id.btnBuyNow).performClick();
        TestApp.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The intent is taken out so the screen can be built with a controller that can recreate
        // it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<MyAddressesActivity> screen;
        synchronized (stub) { // the stub answers one request at a time: this one waits while the screen rotates
            screen = Robolectric.buildActivity(MyAddressesActivity.class, intent).setup();
            Dialog loading = ShadowDialog.getLatestDialog();
            screen.recreate();
            // The first instance's loading dialog must be closed by the recreation even while its
            // request is still waiting.
            assertFalse(loading.isShowing());
        }
        // Scrolling to row 5 leaves the list at its end before the second rotation.
        row(screen.get().findViewById(R.id.my_addresses_addresses_recyclerview), 5);
        screen.recreate(); // rotated with the list scrolled to its end: the first row is not shown
        row(screen.get().findViewById(R.id.my_addresses_addresses_recyclerview), 5).performClick();
        ((RadioButton) screen.get().findViewById(R.id.rbLeft)).setChecked(true);
        screen.get().findViewById(R.id.my_addresses_delivered_here_button).performClick();
        DeliveryActivity delivery = nextWhen(DeliveryActivity.class);
        // "Name 6" reaching delivery shows the tap picked the clicked row, not the first.
        TestApp.idleUntilText(delivery.findViewById(android.R.id.content), R.id.shipping_detail_fullname, "Name 6");
    }

    @Test
    public void cartContinueToAddressesPlacesOrderListedInReport() throws Exception {
        TestApp.signIn("OW1001");
        RepurchaseItemDetailActivity detail = product(0, "2");
        detail.findViewById(R.id.btnAddToCard).performClick();
        toast("Added in card successfull..!");
        MyCartActivity cart = cart(detail);
        TestApp.idleUntilText(cart.findViewById(android.R.id.content), R.id.total_cart_amount, "Rs.400.0/-");
        cart.findViewById(R.id.cart_continue_button).performClick();
        DeliveryActivity delivery = delivery(nextWhen(MyAddressesActivity.class), R.id.rbLeft);
        TestApp.idleUntilText(delivery.findViewById(android.R.id.content), R.id.total_cart_amount, "Rs.400.0/-");
        delivery.findViewById(R.id.cart_continue_button).performClick();

        OrderDetailActivity order = nextWhen(OrderDetailActivity.class);
        TestApp.idleUntilText(order.findViewById(android.R.id.content), R.id.shipping_detail_fullname, "Ravi Kumar");
        assertEquals("1", db.find("purchases", "UserID", "OW1001").get("Side"));
        // 5500 before the order, less the 400 order: 5100.
        assertEquals(5100, db.balance("OW1001"), 0);
        order.findViewById(R.id.btnGoToHome).performClick();
        // Going home from the order returns to the product list.
        nextWhen(RepurchaseItemActivity.class);

        PurchaseReportActivity report = open(R.id.PurchaseReport);
        RecyclerView rv = report.findViewById(R.id.purchase_report_recyclerview);
        assertEquals(Arrays.asList("S.No.", "1", "Bill No.", "OWB1001", "Taxable Amount", "400", "CGST", "36", "SGST", "36",
                "Net Amount", "400", "Invoice"), TestApp.texts(row(rv, 0)));
    }

    @Test
    public void tooLowWalletKeepsCartAndBalance() throws Exception {
        TestApp.signIn("OW1001");
        product(1, "6").findViewById(R.id.btnBuyNow).performClick();
        DeliveryActivity delivery = delivery(nextWhen(MyAddressesActivity.class), R.id.rbRight);
        TestApp.idleUntilText(delivery.findViewById(android.R.id.content), R.id.total_cart_amount, "Rs.6000.0/-");
        delivery.findViewById(R.id.cart_continue_button).performClick();
        // 6 × 1000 = 6000 is more than the 5500 balance, so the order is refused and cart, balance
        // and purchases stay as they were.
        toast("Repurchase amount low!");
        assertEquals(1, db.where("carts", "UserId", "OW1001").size());
        assertEquals(5500, db.balance("OW1001"), 0);
        assertTrue(db.table("purchases").isEmpty());
    }

    /** The signed-in member's Repurchase menu, then one of its rows. */
    static <T extends Activity> T open(int rowId) throws Exception {
        MainActivity main = TestApp.openMain();
        // Loading dialogs on the main screen must close before the drawer is opened.
        TestApp.idleUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        Fragment menu = TestApp.openDrawerItem(main, R.id.nav_Repurchase);
        menu.getView().findViewById(rowId).performClick();
        return TestApp.next();
    }

    /** A product's detail from the product list, with the quantity typed. */
    private static RepurchaseItemDetailActivity product(int index, String qty) throws Exception {
        RepurchaseItemActivity list = open(R.id.PurchaseProduct);
        row(list.findViewById(R.id.product_recyclerview), index).performClick();
        RepurchaseItemDetailActivity detail = TestApp.next();
        // The detail's request must have filled the price before the quantity is typed.
        TestApp.idleUntil(() -> text(detail, R.id.tvProductPrice).length() > 0);
        ((EditText) detail.findViewById(R.id.etQty)).setText(qty);
        return detail;
    }

    /** Buy now without an address: the add-address form, filled in but for state, city and side. */
    private static AddAddressActivity addAddress() throws Exception {
        product(0, "1").findViewById(R.id.btnBuyNow).performClick();
        AddAddressActivity add = nextWhen(AddAddressActivity.class);
        int[] fields = {R.id.name, R.id.mobile, R.id.alternate_mobile, R.id.locality, R.id.flat_no, R.id.pincode};
        String[] values = {"Anita Sharma", "9876500002", "9876500012", "MG Road", "7", "411001"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) add.findViewById(fields[i])).setText(values[i]);
        }
        return add;
    }

    /** The cart, from the screen's cart menu item. */
    private static MyCartActivity cart(Activity from) throws Exception {
        // Idling first lets the screen's options menu be set up before its item is clicked.
        TestApp.idle();
        shadowOf(from).clickMenuItem(R.id.nav_add_new);
        return nextWhen(MyCartActivity.class);
    }

    /** Deliver to the first address, on a side. */
    private static DeliveryActivity delivery(MyAddressesActivity addresses, int side) throws Exception {
        // The list has loaded once the first address, "Ravi Kumar", shows; a first tap without a
        // side must be refused with a toast.
        TestApp.idleUntil(() -> TestApp.texts(addresses.findViewById(android.R.id.content)).contains("Ravi Kumar"));
        addresses.findViewById(R.id.my_addresses_delivered_here_button).performClick();
        assertEquals("Please select LEFT or RIGHT", ShadowToast.getTextOfLatestToast());
        ((RadioButton) addresses.findViewById(side)).setChecked(true);
        addresses.findViewById(R.id.my_addresses_delivered_here_button).performClick();
        return nextWhen(DeliveryActivity.class);
    }

    /** The next screen, once the app has asked for one (after a request). */
    static <T extends Activity> T nextWhen(Class<T> cls) throws Exception {
        // Peeking does not consume the intent; TestApp.next then takes it and the class check
        // confirms which screen opened.
        TestApp.idleUntil(() -> shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        T next = TestApp.next();
        assertEquals(cls, next.getClass());
        return next;
    }

    static View row(RecyclerView rv, int i) throws InterruptedException {
        TestApp.idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > i);
        // RecyclerView only binds rows near the visible part, so it scrolls there before asking
        // for the holder.
        rv.scrollToPosition(i);
        TestApp.idleUntil(() -> rv.findViewHolderForAdapterPosition(i) != null);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static void toast(String text) throws InterruptedException {
        // Only the latest toast is compared, so an earlier toast with the same text would match
        // too.
        TestApp.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
