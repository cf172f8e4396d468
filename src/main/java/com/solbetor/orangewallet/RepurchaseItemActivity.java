/*
 * Sets up a toolbar with an up arrow and a two-column grid, then fetches the product list from the
 * web service while a loading dialog shows. The request sends no member id, so every member sees
 * the same list. The callback maps each product to a display model and sets a new adapter, or
 * shows a toast for an empty or failed reply. Every path closes the dialog. Nothing in this
 * activity handles taps; any tap behaviour lives in PurchaseAdapter.
 */
package com.solbetor.orangewallet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetor.orangewallet.NetworkModel.ProductNetworkModel;
import com.solbetor.orangewallet.Utils.LoadingDialog;
import com.solbetor.orangewallet.Utils.MyWebServices;
import com.solbetor.orangewallet.adapter.PurchaseAdapter;
import com.solbetor.orangewallet.model.PurchaseModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The repurchase products in a grid; a tap opens the product's detail.
 */
public class RepurchaseItemActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private MyWebServices api;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repurchase_item);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Products");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = (RecyclerView) findViewById(R.id.product_recyclerview);
        // With two columns, five products fill three rows, and the last row holds one item.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        api = MyWebServices.retrofit.create(MyWebServices.class);
        Call<List<ProductNetworkModel>> call = api.GetProductDetail();
        // The null dialog field is passed in, and the returned dialog is kept so that both
        // callback paths can dismiss it.
        dialog = LoadingDialog.ShowDialog(this, false, dialog);
        call.enqueue(new Callback<List<ProductNetworkModel>>() {
            @Override
            public void onResponse(Call<List<ProductNetworkModel>> call, Response<List<ProductNetworkModel>> response) {
                if (response.isSuccessful()) {
                    // A successful but empty array shows "Data Not Found" rather than an empty
                    // grid.
                    if (response.body().size() > 0) {
                        List<PurchaseModel> list = new ArrayList<>();
                        for (ProductNetworkModel model : response.body()) {
                            // Only the id, image, name and amount are carried into the display
                            // model; any other fields of the reply are dropped.
                            list.add(new PurchaseModel(model.getProductID(), model.getProductImage(), model.getProductName(), model.getAmount()));
                        }
                        recyclerView.setAdapter(new PurchaseAdapter(list));
                    } else {
                        Toast.makeText(RepurchaseItemActivity.this, "Data Not Found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A reply whose status is not 2xx lands here, with a generic message.
                    Toast.makeText(RepurchaseItemActivity.this, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                }
                // The dialog closes after either branch of a completed response.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<ProductNetworkModel>> call, Throwable t) {
                // onFailure covers network and parsing errors and shows the exception's own
                // message.
                Toast.makeText(RepurchaseItemActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes this screen and returns to the screen that started it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
