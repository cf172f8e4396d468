/*
 * Shows the user's cart and leads on to address selection. The static LoadData posts a cart query
 * that carries only the user name and the device IP. It turns each returned line into a CartModel,
 * appends one summary row with item count, total and savings, and writes the total to the footer
 * text. LoadData is static and works through the static RecyclerView and total view that onCreate
 * sets, so onCreate must run first. Continue fetches the user's addresses and opens
 * MyAddressesActivity if any exist or AddAddressActivity if none, closing the cart either way.
 */
package com.solbetor.orangewallet;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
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

public class MyCartActivity extends AppCompatActivity {

    private Button continueBtn;
    private MyWebServices api;
    private User user;

    private Dialog dialog;
    private Dialog addressDialog;

    /**
     * Static so LoadData can refresh them; they point at the views of the most recently created
     * cart screen.
     */
    private static RecyclerView cartItemsRecyclerView;
    private static TextView total_cart_amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_cart);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("My Cart");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        user = new User(this);
        api = MyWebServices.retrofit.create(MyWebServices.class);

        cartItemsRecyclerView = findViewById(R.id.cart_item_recyclerview);
        continueBtn = findViewById(R.id.cart_continue_button);
        total_cart_amount = findViewById(R.id.total_cart_amount);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        cartItemsRecyclerView.setLayoutManager(linearLayoutManager);

        // dialog has not been assigned at this point. LoadData shows its own loading dialog and
        // keeps the one that ShowDialog returns.
        LoadData(user,api,dialog,this);


        continueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The address list is fetched again only to choose the next screen; its contents
                // are not used here.
                Call<List<RepurchaseDeliveryAddressNetworkModel>> getAddressCall = api.GetRepurchaseDeliveryAddress(user.getName(), "0");
                addressDialog = LoadingDialog.ShowDialog(MyCartActivity.this, false, addressDialog);
                getAddressCall.enqueue(new Callback<List<RepurchaseDeliveryAddressNetworkModel>>() {
                    @Override
                    public void onResponse(Call<List<RepurchaseDeliveryAddressNetworkModel>> call, Response<List<RepurchaseDeliveryAddressNetworkModel>> response) {
                        if (response.isSuccessful()) {

                            // With at least one address the user picks from MyAddressesActivity,
                            // which loads the list itself. With none, AddAddressActivity opens to
                            // create one. finish closes the cart in both cases.
                            if (response.body().size() > 0) {
                                Intent myAddressesIntent = new Intent(MyCartActivity.this, MyAddressesActivity.class);
                                startActivity(myAddressesIntent);
                                finish();

                            } else {

                                   Intent addAddressIntent = new Intent(MyCartActivity.this, AddAddressActivity.class);
                                   startActivity(addAddressIntent);
                                   finish();

                            }
                        } else {
                            // An unsuccessful reply keeps the cart open, so Continue can be
                            // pressed again.
                            Toast.makeText(MyCartActivity.this, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                        }
                        addressDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<List<RepurchaseDeliveryAddressNetworkModel>> call, Throwable t) {
                        Toast.makeText(MyCartActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                        addressDialog.dismiss();
                    }
                });
            }
        });
    }

    static CartAdapter cartItemAdapter;

    public static void LoadData(User user, MyWebServices api, Dialog dialog,Context context) {
        // Of the PurchaseCardModel fields, only the user name and IP.getIPAddress(true) are
        // filled; all the others are null.
        Call<List<CartNetworkModel>> call = api.GetPurchaseCardDetail(new PurchaseCardModel
                (null,null,null,null,null,null,
                        null,null,null,null,null,null,
                        null,null,null,null,
                        null,null,null,user.getName(), IP.getIPAddress(true))
        );

        // The dialog that ShowDialog returns is kept in finalDialog, so both callbacks dismiss the
        // one actually shown.
        Dialog finalDialog = LoadingDialog.ShowDialog(context, false, dialog);

        call.enqueue(new Callback<List<CartNetworkModel>>() {
            @Override
            public void onResponse(Call<List<CartNetworkModel>> call, Response<List<CartNetworkModel>> response) {
                if (response.isSuccessful()) {

                    if (response.body().size() > 0) {
                        List<CartModel> cartModelList = new ArrayList<>();

                        double totalAmount = 0.0, savedAmount = 0.0;
                        // count counts lines, not units: two lines of quantity 3 each read "Price
                        // (2 Items)".
                        int count = 0;

                        CartModel cartModel = null;
                        for (CartNetworkModel model : response.body()) {
                            // Type 0 marks an item row, with its prices shown as "Rs.<value>/-".
                            // Quantity goes through Integer.valueOf, so a non-numeric quantity
                            // throws NumberFormatException inside onResponse, and so would a
                            // non-numeric amount in Double.valueOf.
                            cartModel = new CartModel(0,model.getImage(),model.getProductName(),
                                    0,"Rs." + model.getTaxableAmt()+ "/-",
                                    "Rs." + model.getAmount()+ "/-",Integer.valueOf(model.getQuantity()),0,0,model.getId()
                            );
                            cartModelList.add(cartModel);
                            // Two lines with TTaxableAmt 200 and 150 and TotalAmount 250 and 150
                            // give totalAmount 350.0 and savedAmount 50.0. They show as
                            // "Rs.350.0/-" and "Rs.50.0/-", since String.valueOf on a double keeps
                            // the ".0".
                            totalAmount += Double.valueOf(model.getTTaxableAmt());
                            // The saving is the cut price less the price, over the line's quantity.
                            savedAmount += Double.valueOf(model.getTotalAmount()) - Double.valueOf(model.getTTaxableAmt());
                            count++;
                        }

                        // The trailing type 1 row is the price summary: the count label, the
                        // total, "Free", the total again and the savings.
                        cartModelList.add(new CartModel(1, "Price (" + String.valueOf(count) + " Items)", "Rs." + String.valueOf(totalAmount) + "/-", "Free", "Rs." + String.valueOf(totalAmount) + "/-", "Rs." + String.valueOf(savedAmount) + "/-"));

                        total_cart_amount.setText("Rs." + String.valueOf(totalAmount) + "/-");

                        // A new adapter replaces any earlier one on each load, so the list shows
                        // only this reply.
                        cartItemAdapter = new CartAdapter(cartModelList);
                        cartItemsRecyclerView.setAdapter(cartItemAdapter);
                        cartItemAdapter.notifyDataSetChanged();

                    } else {
                        // An empty cart clears both the list and the footer total, so rows from an
                        // earlier load do not linger.
                        cartItemsRecyclerView.setAdapter(null);
                        total_cart_amount.setText("");
                        Toast.makeText(context, "Data Not Found!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // An unsuccessful reply leaves the previous list and total on screen.
                    Toast.makeText(context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                }
                finalDialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<CartNetworkModel>> call, Throwable t) {
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
                finalDialog.dismiss();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.my_cart_menu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Up finishes the cart screen and consumes the click.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == R.id.nav_add_new) {

            // This is the cart item of the shop screens. Here the cart is already on top, so it
            // is kept instead of a second cart being opened over it.
            startActivity(new Intent(MyCartActivity.this, MyCartActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));

        }

        return super.onOptionsItemSelected(item);
    }
}
