/*
 * Delivery step of a checkout. onCreate starts two independent requests, one for the cart lines
 * and one for the chosen delivery address, each with its own loading dialog, and wires the
 * continue button to place the order. The cart reply becomes a list of item rows plus a closing
 * price summary row shown by CartAdapter, and the total is also shown in the bottom bar. Placing
 * the order sends the user name, the "sp" extra and the address id. A purchase id in the reply
 * leads to OrderDetailActivity, while "-1" means the repurchase amount is too low.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetor.orangewallet.NetworkModel.CartNetworkModel;
import com.solbetor.orangewallet.NetworkModel.InsertResponseModel;
import com.solbetor.orangewallet.NetworkModel.PostModel.AddPurchaseModel;
import com.solbetor.orangewallet.NetworkModel.PostModel.PurchaseCardModel;
import com.solbetor.orangewallet.NetworkModel.RepurchaseDeliveryAddressNetworkModel;
import com.solbetor.orangewallet.Utils.IP;
import com.solbetor.orangewallet.Utils.LoadingDialog;
import com.solbetor.orangewallet.Utils.MyWebServices;
import com.solbetor.orangewallet.Utils.User;
import com.solbetor.orangewallet.adapter.CartAdapter;
import com.solbetor.orangewallet.model.CartModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeliveryActivity extends AppCompatActivity {

    private Toolbar toolbar;

    private RecyclerView deliveryRecyclerView;
    private TextView total_cart_amount;

    private Button cart_continue_button;

    private TextView shipping_detail_fullname;
    private TextView shipping_detail_address;
    private TextView shipping_detail_pincode;

    private Button changeOrAddNewAddressButton;
    private User user;
    /**
     * Retrofit service created from MyWebServices.retrofit; all three calls on this screen go
     * through it.
     */
    private MyWebServices api;
    private Dialog cartDialog;
    /**
     * addressid and sp come from the intent and are sent unchanged with the address lookup and the
     * purchase.
     */
    private String addressid,sp;
    private Dialog addressDialog,purchaseDialog;
    /**
     * Passed as the "MODE" extra so the address list opens for choosing an address.
     */
    public static final int SELECT_ADDRESS = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Delivery");

        user = new User(this);
        api = MyWebServices.retrofit.create(MyWebServices.class);
        addressid = getIntent().getStringExtra("addressid");
        sp = getIntent().getStringExtra("sp");
        deliveryRecyclerView = findViewById(R.id.delivery_recycler_view);
        changeOrAddNewAddressButton = findViewById(R.id.shipping_detail_change_or_add_address_button);

        shipping_detail_fullname = findViewById(R.id.shipping_detail_fullname);
        shipping_detail_address = findViewById(R.id.shipping_detail_address);
        shipping_detail_pincode = findViewById(R.id.shipping_detail_pincode);

        cart_continue_button = findViewById(R.id.cart_continue_button);
        total_cart_amount = findViewById(R.id.total_cart_amount);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        deliveryRecyclerView.setLayoutManager(linearLayoutManager);

        // Only the last two constructor arguments are filled: the user name and the device IP
        // address from IP.getIPAddress(true). Every other field is left null.
        PurchaseCardModel purchaseCardModel = new PurchaseCardModel(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, user.getName(), IP.getIPAddress(true));
        Call<List<CartNetworkModel>> call = api.GetPurchaseCardDetail(purchaseCardModel);
        // The previous dialog value is passed in and the returned one replaces it. The cart
        // callbacks dismiss it on every outcome.
        cartDialog = LoadingDialog.ShowDialog(this, false, cartDialog);
        // Retrofit's enqueue runs the request in the background and calls back on the main thread,
        // which is why the callbacks can update views directly.
        call.enqueue(new Callback<List<CartNetworkModel>>() {
            @Override
            public void onResponse(Call<List<CartNetworkModel>> call, Response<List<CartNetworkModel>> response) {
                if (response.isSuccessful()) {
                    // An empty list shows a toast and leaves the list, the total and the address
                    // button untouched.
                    if (response.body().size() > 0) {

                        List<CartModel> cartModelList = new ArrayList<>();
                        double totalAmount = 0, savedAmount = 0;
                        int i = 0;
                        for (CartNetworkModel model : response.body()) {

                            // Each item becomes a type-0 row. The quantity string must parse as an
                            // int, and the two amounts are shown as "Rs.<value>/-" exactly as
                            // received.
                            CartModel cartModel = new CartModel(0, model.getImage(), model.getProductName(), 0, "Rs." + model.getTaxableAmt() + "/-", "Rs." + model.getAmount() + "/-", Integer.valueOf(model.getQuantity()), 0, 0, model.getId());
                            cartModelList.add(cartModel);
                            // The total sums each line's TTaxableAmt, and the savings add each
                            // line's TotalAmount minus that TTaxableAmt. For example, lines with
                            // TTaxableAmt "100" and "50" and TotalAmount "120" and "60" give
                            // totalAmount 150.0 and savedAmount 30.0.
                            totalAmount = totalAmount + Double.valueOf(model.getTTaxableAmt());
                            savedAmount = savedAmount + Double.valueOf(model.getTotalAmount()) - Double.valueOf(model.getTTaxableAmt());
                            i++;
                        }
                        // The summary is a type-1 row added last. With the example above it reads
                        // "Price (2 Items)", "Rs.150.0/-", the literal "Free", "Rs.150.0/-" and
                        // "Rs.30.0/-"; String.valueOf on a double always keeps the decimal part.
                        cartModelList.add(new CartModel(1, "Price (" + String.valueOf(i) + " Items)", "Rs." + String.valueOf(totalAmount) + "/-", "Free", "Rs." + String.valueOf(totalAmount) + "/-", "Rs." + String.valueOf(savedAmount) + "/-"));

                        CartAdapter cartAdapter = new CartAdapter(cartModelList, true, true);
                        deliveryRecyclerView.setAdapter(cartAdapter);
                        total_cart_amount.setText("Rs." + String.valueOf(totalAmount) + "/-");
                        cartAdapter.notifyDataSetChanged();

                        // The change-address button becomes visible only after a non-empty cart
                        // has loaded.
                        changeOrAddNewAddressButton.setVisibility(View.VISIBLE);
                        changeOrAddNewAddressButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent myAddressesIntent = new Intent(DeliveryActivity.this, MyAddressesActivity.class);
                                myAddressesIntent.putExtra("MODE", SELECT_ADDRESS);
                                startActivity(myAddressesIntent);
                                // This screen finishes as the address list opens, rather than
                                // waiting for a result from it.
                                finish();
                            }
                        });
                    } else {
                        Toast.makeText(DeliveryActivity.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(DeliveryActivity.this, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                }
                cartDialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<CartNetworkModel>> call, Throwable t) {
                // Network failures show the exception message as a toast and then close the
                // dialog.
                Toast.makeText(DeliveryActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                cartDialog.dismiss();
            }
        });

        // Runs alongside the cart request. The two replies may arrive in either order, which is
        // harmless because each updates only its own views and dialog.
        Call<List<RepurchaseDeliveryAddressNetworkModel>> addressCall = api.GetRepurchaseDeliveryAddress(user.getName(), addressid);
        addressDialog = LoadingDialog.ShowDialog(this, false, addressDialog);
        addressCall.enqueue(new Callback<List<RepurchaseDeliveryAddressNetworkModel>>() {
            @Override
            public void onResponse(Call<List<RepurchaseDeliveryAddressNetworkModel>> call, Response<List<RepurchaseDeliveryAddressNetworkModel>> response) {
                if (response.isSuccessful()) {
                    if (response.body().size() > 0) {
                        shipping_detail_fullname.setText(response.body().get(0).getName());
                        // Only the first record is used. The address line joins locality, house
                        // number, city and state with commas, in that order.
                        shipping_detail_address.setText(response.body().get(0).getLocality() + "," + response.body().get(0).getHouseNo() + "," + response.body().get(0).getCityName() + "," + response.body().get(0).getStateName());
                        shipping_detail_pincode.setText(response.body().get(0).getPinCode());
                    } else {
                        Toast.makeText(DeliveryActivity.this, "Data Not Found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(DeliveryActivity.this, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                }
                addressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<RepurchaseDeliveryAddressNetworkModel>> call, Throwable t) {
                Toast.makeText(DeliveryActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                addressDialog.dismiss();
            }
        });

        cart_continue_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second argument is left null; the purchase is identified by the user name,
                // the "sp" extra and the chosen address id.
                AddPurchaseModel addPurchaseModel = new AddPurchaseModel(user.getName(), null, sp, addressid);
                Call<List<InsertResponseModel>> purchaseCall = api.AddPurchase(addPurchaseModel);
                purchaseDialog = LoadingDialog.ShowDialog(DeliveryActivity.this, false, purchaseDialog);
                purchaseCall.enqueue(new Callback<List<InsertResponseModel>>() {
                    @Override
                    public void onResponse(Call<List<InsertResponseModel>> call, Response<List<InsertResponseModel>> response) {
                        if (response.isSuccessful()) {
                            if (response.body().size() > 0) {
                                // Reply code "-1" signals a low repurchase amount, and any other
                                // code is passed on as the new purchase id.
                                if(!response.body().get(0).getMsg().equals("-1")) {
                                    Intent intent = new Intent(DeliveryActivity.this, OrderDetailActivity.class);
                                    intent.putExtra("purchaseid", response.body().get(0).getMsg());
                                    intent.putExtra("addressid", addressid);
                                    startActivity(intent);
                                    finish();
                                }else {
                                    Toast.makeText(DeliveryActivity.this, "Repurchase amount low!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(DeliveryActivity.this, "Data Not Found", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(DeliveryActivity.this, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                        }
                        // Every response path reaches this dismiss, and onFailure below dismisses
                        // too, so each finished call closes its dialog.
                        purchaseDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<List<InsertResponseModel>> call, Throwable t) {
                        Toast.makeText(DeliveryActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                        purchaseDialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen the same way Back does.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
