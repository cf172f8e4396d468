/*
 * Fetches the signed-in member's deposit requests once, in onCreate, and lists them. The api call
 * returns a progress dialog that is kept in dialog. The callback, matched by key "request", parses
 * the reply into DepositRequestDetailModel rows, rebuilds each row with a serial number, hands the
 * list to DepositRequestDetailAdapter and dismisses the dialog.
 */
package com.solbetor.orangewallet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.solbetor.orangewallet.Utils.BackgroundResult;
import com.solbetor.orangewallet.Utils.User;
import com.solbetor.orangewallet.Utils.api;
import com.solbetor.orangewallet.Utils.resultData;
import com.solbetor.orangewallet.adapter.DepositRequestDetailAdapter;
import com.solbetor.orangewallet.model.DepositRequestDetailModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's deposit requests, numbered from 1 in the order the server lists them; each row can
 * open its receipt.
 */
public class DepositRequestDetailActivity extends AppCompatActivity {

    private User user;
    private RecyclerView recyclerView;
    /**
     * Progress dialog returned by api.fetchData; the callback dismisses it.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_request_detail);
        user = new User(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Deposit Request Detail");
        recyclerView = (RecyclerView) findViewById(R.id.rvDepositRequestDetail);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The path carries the member id followed by a fixed "/0".
        dialog = api.fetchData(this, "request", "GetDepositRequestDetail/" + user.getName() + "/0", backgroundResult);
    }

    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData resultData) {
            if (resultData.getKey().equals("request")) {
                if (resultData.getData() != null) {
                    // The reply is parsed as a JSON array of rows in server order.
                    DepositRequestDetailModel[] models = new Gson().fromJson(resultData.getData(), DepositRequestDetailModel[].class);
                    List<DepositRequestDetailModel> modelList = new ArrayList<>();
                    // Serials start at 1 and follow server order. Each row is rebuilt with its
                    // serial string as the first argument and every other field copied, so the
                    // third row gets "3".
                    int serial = 1;
                    for (DepositRequestDetailModel model : models) {
                        modelList.add(new DepositRequestDetailModel(String.valueOf(serial), model.getDepositAccountNo(), model.getDepositBank(), model.getIfscCode(), model.getAccountHolderName(), model.getBranchName(), model.getUserId(), model.getAccountBalance(), model.getAmount(), model.getDepositMode(), model.getTransactionId(), model.getNarration(), model.getImg()));
                        serial++;
                    }
                    // An empty array gives an adapter with no rows.
                    recyclerView.setAdapter(new DepositRequestDetailAdapter(modelList));
                } else {
                    // Null data leaves the list without an adapter, so nothing is shown.
                    Toast.makeText(DepositRequestDetailActivity.this, "Your Interenet Connection Slow ", Toast.LENGTH_SHORT).show();
                }
                // Dismissed whether or not data came.
                dialog.dismiss();
            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
