/*
 * Lists the user's saved delivery addresses and lets the user pick one to deliver to. onCreate
 * asks the server for the addresses of user.getName() and turns each reply into an AddressesModel,
 * with only the first marked as default. It hands the list to AddressesAdapter together with the
 * MODE extra. The static addressid starts at the first address and is changed through the static
 * refressItem; Deliver here sends it, with the chosen side, to DeliveryActivity. The request and
 * its loading dialog are both released in onDestroy.
 */
package com.solbetor.orangewallet;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.solbetor.orangewallet.NetworkModel.RepurchaseDeliveryAddressNetworkModel;
import com.solbetor.orangewallet.Utils.LoadingDialog;
import com.solbetor.orangewallet.Utils.MyWebServices;
import com.solbetor.orangewallet.Utils.User;
import com.solbetor.orangewallet.adapter.AddressesAdapter;
import com.solbetor.orangewallet.model.AddressesModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyAddressesActivity extends AppCompatActivity {

    private TextView tvAddNewAddress;

    private RecyclerView myAddressesRecyclerView;
    /**
     * Static so refressItem can reach it without an instance; it holds the adapter of the most
     * recently loaded list and is shared by every instance.
     */
    private static AddressesAdapter addressesAdapter;
    /**
     * Id sent to DeliveryActivity; it is null while no list has loaded in this process.
     */
    private static String addressid;

    private Button deliverHereButton;

        Dialog dialog3;
    Dialog addressDialog;

    private MyWebServices api;
    private User user;

    private RadioButton rbLeft,rbRight;

    /**
     * Holds the same view as deliverHereButton: this field gets the click listener, and the other
     * has its visibility set.
     */
    private Button my_addresses_delivered_here_button;
    /** The address request, cancelled in onDestroy. */
    private Call<List<RepurchaseDeliveryAddressNetworkModel>> getAddressCall;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_addresses);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("My Addresses");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        user = new User(this);
        api = MyWebServices.retrofit.create(MyWebServices.class);

        tvAddNewAddress = findViewById(R.id.tvAddNewAddress);
        rbLeft = findViewById(R.id.rbLeft);
        rbRight = findViewById(R.id.rbRight);

        myAddressesRecyclerView = findViewById(R.id.my_addresses_addresses_recyclerview);
        deliverHereButton =(Button)findViewById(R.id.my_addresses_delivered_here_button);

        my_addresses_delivered_here_button = findViewById(R.id.my_addresses_delivered_here_button);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        myAddressesRecyclerView.setLayoutManager(layoutManager);

        tvAddNewAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent addAddressIntent = new Intent(MyAddressesActivity.this, AddAddressActivity.class);
                startActivity(addAddressIntent);
            }
        });

        my_addresses_delivered_here_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A side must be chosen: LEFT sends sp "1" and RIGHT sends "2". With neither
                // checked, only the toast shows and nothing starts.
                if (rbLeft.isChecked() || rbRight.isChecked()) {
                    String sp = "";

                    if(rbLeft.isChecked())
                    {
                      sp = "1";
                    }
                    else{
                        sp = "2";
                    }
                    Intent intent = new Intent(MyAddressesActivity.this, DeliveryActivity.class);
                    intent.putExtra("addressid", addressid);
                    intent.putExtra("sp", sp);
                    startActivity(intent);
                    // finish drops this screen so Back from DeliveryActivity does not return to
                    // the list.
                    finish();
                }
                else
                {
                    Toast.makeText(MyAddressesActivity.this, "Please select LEFT or RIGHT", Toast.LENGTH_SHORT).show();
                }
            }
        });
        getAddressCall = api.GetRepurchaseDeliveryAddress(user.getName(), "0");
        // Every response and failure path below dismisses this dialog, and so does onDestroy.
        addressDialog = LoadingDialog.ShowDialog(MyAddressesActivity.this, false, addressDialog);
        // Retrofit runs the request off the main thread and calls onResponse or onFailure on it,
        // so the callbacks can touch the views directly.
        getAddressCall.enqueue(new Callback<List<RepurchaseDeliveryAddressNetworkModel>>() {
            @Override
            public void onResponse(Call<List<RepurchaseDeliveryAddressNetworkModel>> call, Response<List<RepurchaseDeliveryAddressNetworkModel>> response) {
                if (response.isSuccessful()) {

                    // An empty list leaves the RecyclerView without an adapter and only shows the
                    // toast; addressid keeps whatever value it had before.
                    if (response.body().size() > 0) {
                        List<AddressesModel> addressesModelList = new ArrayList<>();

                        // isDefault is passed in for the first model and then cleared, so a reply
                        // of three addresses yields true, false, false.
                        boolean isDefault = true;
                        // Preselects the first address so Deliver here works before the user taps
                        // any row.
                        addressid = response.body().get(0).getId();

                        for (RepurchaseDeliveryAddressNetworkModel model : response.body()) {
                            // The address line joins locality, house number, city and state with
                            // commas and no spaces, e.g. parts A, 12, B and C give "A,12,B,C".
                            addressesModelList.add(new AddressesModel(model.getName(),model.getLocality() + "," + model.getHouseNo() + "," + model.getCityName() + "," + model.getStateName(),
                                    model.getPinCode(), isDefault, model.getId()));

                            isDefault = false;

                        }
                        // Without a MODE extra the screen acts as SELECT_ADDRESS. Only that mode
                        // shows the Deliver here button, and the mode is also passed to the
                        // adapter.
                        int mode = getIntent().getIntExtra("MODE", DeliveryActivity.SELECT_ADDRESS);
                        if (mode == DeliveryActivity.SELECT_ADDRESS) {
                            deliverHereButton.setVisibility(View.VISIBLE);
                        } else {
                            deliverHereButton.setVisibility(View.GONE);
                        }

                       addressesAdapter = new AddressesAdapter(addressesModelList, mode);
                        myAddressesRecyclerView.setAdapter(addressesAdapter);
                        ((SimpleItemAnimator) myAddressesRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                        addressesAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(MyAddressesActivity.this, "Data Not Found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MyAddressesActivity.this, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                }
                addressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<RepurchaseDeliveryAddressNetworkModel>> call, Throwable t) {
                // A request cancelled by onDestroy ends here too, after the user has left.
                if (!call.isCanceled()) {
                    Toast.makeText(MyAddressesActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
                addressDialog.dismiss();
            }
        });
    }

    /**
     * Leaving or rotating the screen cancels the address request, so its answer never reaches
     * these views, and closes its dialog with the window.
     */
    @Override
    protected void onDestroy() {
        getAddressCall.cancel();
        addressDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Expects the adapter from a successful, non-empty load, since only that path sets it. It
     * rebinds just the two affected rows, e.g. moving from row 0 to row 2 redraws rows 0 and 2,
     * then stores the new id for Deliver here.
     */
    public static void refressItem(int previousSelected, int selected, String addresid) {
        addressesAdapter.notifyItemChanged(previousSelected);
        addressesAdapter.notifyItemChanged(selected);
        addressid = addresid;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.my_cart_menu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Up finishes the screen. The add-new item of my_cart_menu opens MyCartActivity and then
        // falls through to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == R.id.nav_add_new) {

            startActivity(new Intent(MyAddressesActivity.this, MyCartActivity.class));

        }

        return super.onOptionsItemSelected(item);
    }

}
