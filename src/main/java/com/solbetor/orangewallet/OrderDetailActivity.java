/*
 * Shows a finished order. onCreate reads the "addressid" and "purchaseid" extras, then fires two
 * independent Retrofit calls through MyWebServices: one for the purchase lines and one for the
 * delivery address. The replies may arrive in either order, and each call has its own loading
 * dialog field that only its callback closes. The purchase reply fills the price, item count and
 * savings labels, and the address reply fills the shipping labels from the first entry. The home
 * button starts RepurchaseItemActivity and finishes this screen.
 */
package com.solbetor.orangewallet;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.solbetor.orangewallet.NetworkModel.PurchaseDetailNetworkModel;
import com.solbetor.orangewallet.NetworkModel.RepurchaseDeliveryAddressNetworkModel;
import com.solbetor.orangewallet.Utils.LoadingDialog;
import com.solbetor.orangewallet.Utils.MyWebServices;
import com.solbetor.orangewallet.Utils.User;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderDetailActivity extends AppCompatActivity {

    private TextView shipping_detail_fullname,shipping_detail_address,
        shipping_detail_pincode,
        cart_total_items_price,
        cart_total_items,
        cart_total_price,
        cart_saved_amount;
    /**
     * Ids supplied by the launching screen and passed unchanged to the two API calls. Either is
     * null if its extra was not set.
     */
    private String addressid,
        purchaseid;
    private Button btnGoToHome;
    private User user;
    private MyWebServices api;
    /**
     * Two dialogs rather than one, since both requests are in flight at once and each callback
     * dismisses only its own.
     */
    private Dialog purchaseDialog,addressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Order Detail");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        shipping_detail_fullname = (TextView)findViewById(R.id.shipping_detail_fullname);
        shipping_detail_address = (TextView)findViewById(R.id.shipping_detail_address);
        shipping_detail_pincode = (TextView)findViewById(R.id.shipping_detail_pincode);
        cart_total_items_price = (TextView)findViewById(R.id.cart_total_items_price);
        cart_total_items = (TextView)findViewById(R.id.cart_total_items);
        cart_total_price = (TextView)findViewById(R.id.cart_total_price);
        cart_saved_amount = (TextView)findViewById(R.id.cart_saved_amount);
        btnGoToHome = (Button)findViewById(R.id.btnGoToHome);

        addressid = getIntent().getStringExtra("addressid");
        purchaseid = getIntent().getStringExtra("purchaseid");
        user = new User(this);
        api = MyWebServices.retrofit.create(MyWebServices.class);
        // The purchase id comes first here, while the address call below takes the user id first.
        // The argument order follows each MyWebServices method.
        Call<List<PurchaseDetailNetworkModel>> call = api.GetPurchaseDetail(purchaseid,user.getName());
        purchaseDialog = LoadingDialog.ShowDialog(this,false,purchaseDialog);
        // enqueue runs the request off the main thread, and Retrofit on Android delivers
        // onResponse and onFailure on the main thread, so the views can be updated directly.
        call.enqueue(new Callback<List<PurchaseDetailNetworkModel>>() {
            @Override
            public void onResponse(Call<List<PurchaseDetailNetworkModel>> call, Response<List<PurchaseDetailNetworkModel>> response) {
                if (response.isSuccessful()){
                    if (response.body().size()>0){
                        // Totals are summed from string amounts via Double.valueOf. For lines with
                        // taxable amounts 80.0 and 120.0 and totals 100.0 and 150.0, price is
                        // 200.0 and saved is 50.0. An amount that does not parse throws
                        // NumberFormatException.
                        double price=0.0, saved=0.0;
                        int i=0;
                        for (PurchaseDetailNetworkModel networkModel:response.body()){
                            price += Double.valueOf(networkModel.getTTaxableAmount());
                            // The saving is the line's full amount less the taxable amount paid,
                            // as the cart shows each item's price against its cut price.
                            saved += Double.valueOf(networkModel.getTotalAmount()) - Double.valueOf(networkModel.getTTaxableAmount());
                            i++;
                        }
                        // i counts the response lines, so two lines show "Price (2 Items)".
                        cart_total_items.setText("Price ("+String.valueOf(i)+" Items)");
                        // The same sum fills both total labels. String.valueOf(double) always
                        // prints a decimal part, so 200 shows as "Rs.200.0/-".
                        cart_total_price.setText("Rs."+String.valueOf(price)+"/-");
                        cart_total_items_price.setText("Rs."+String.valueOf(price)+"/-");
                        cart_saved_amount.setText("You saved Rs."+String.valueOf(saved)+"/- on this order");
                    }else {
                        // An empty list leaves the price labels at their layout defaults.
                        Toast.makeText(OrderDetailActivity.this, "Data Not Found", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    // Non-2xx HTTP replies land here. Network errors go to onFailure instead.
                    Toast.makeText(OrderDetailActivity.this, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                }
                // Reached on every onResponse path, so the dialog closes whatever the reply held.
                purchaseDialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<PurchaseDetailNetworkModel>> call, Throwable t) {
                Toast.makeText(OrderDetailActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                purchaseDialog.dismiss();
            }
        });

        Call<List<RepurchaseDeliveryAddressNetworkModel>> deliveryDetailCall = api.GetRepurchaseDeliveryAddress(user.getName(),addressid);
        addressDialog = LoadingDialog.ShowDialog(this,false,addressDialog);
        deliveryDetailCall.enqueue(new Callback<List<RepurchaseDeliveryAddressNetworkModel>>() {
            @Override
            public void onResponse(Call<List<RepurchaseDeliveryAddressNetworkModel>> call, Response<List<RepurchaseDeliveryAddressNetworkModel>> response) {
                if (response.isSuccessful()){
                    // Only the first address in the list is shown, and any further entries are
                    // ignored.
                    if (response.body().size()>0){
                        shipping_detail_fullname.setText(response.body().get(0).getName());
                        // The parts are joined with commas in the order locality, house number,
                        // city, state, with no check for empty parts.
                        shipping_detail_address.setText(response.body().get(0).getLocality()+","+
                                response.body().get(0).getHouseNo()+","+
                                        response.body().get(0).getCityName()+","+
                                                response.body().get(0).getStateName());
                        shipping_detail_pincode.setText(response.body().get(0).getPinCode());
                    }else {
                        Toast.makeText(OrderDetailActivity.this, "Data Not Found", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(OrderDetailActivity.this, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                }
                addressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<RepurchaseDeliveryAddressNetworkModel>> call, Throwable t) {
                Toast.makeText(OrderDetailActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                addressDialog.dismiss();
            }
        });

        // Going home opens RepurchaseItemActivity and finishes this screen, so pressing back from
        // there does not return to the order detail.
        btnGoToHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderDetailActivity.this,RepurchaseItemActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow just closes the screen, without starting RepurchaseItemActivity as
        // btnGoToHome does.
        if (id == android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
