/*
 * Loads the e-pin transfer report once, in onCreate, and lists it. The callback is keyed "report".
 * It parses the reply into EPinTransferReportNetworkModel rows and keeps only the user id, pin
 * count and date of each, adding a serial from 1. It then sets an EPinTransferReportAdapter and
 * dismisses the dialog that api.fetchData returned.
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
import com.solbetor.orangewallet.NetworkModel.EPinTransferReportNetworkModel;
import com.solbetor.orangewallet.Utils.BackgroundResult;
import com.solbetor.orangewallet.Utils.User;
import com.solbetor.orangewallet.Utils.api;
import com.solbetor.orangewallet.Utils.resultData;
import com.solbetor.orangewallet.adapter.EPinTransferReportAdapter;
import com.solbetor.orangewallet.model.EPinTransferReportModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the e-pin transfers to the signed-in member: who received the pins, how many, and when.
 */
public class EPinTransferReportActivity extends AppCompatActivity {
    private User user;
    private RecyclerView recyclerView;
    /**
     * Progress dialog shown during the fetch.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epin_transfer_report);
        user = new User(EPinTransferReportActivity.this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("E-Pin Transfer Report");
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(EPinTransferReportActivity.this));

        // The path is the lower-case prefix followed by the member id.
        dialog = api.fetchData(EPinTransferReportActivity.this, "report", "getepintransferreport/" + user.getName(), backgroundResult);
    }

    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData resultData) {
            // Only "report" is handled, the one key this screen sends.
            if (resultData.getKey().equals("report")) {
                if (resultData.getData() != null) {
                    // The reply is parsed as a JSON array in server order.
                    EPinTransferReportNetworkModel[] transfers = new Gson().fromJson(resultData.getData(), EPinTransferReportNetworkModel[].class);
                    List<EPinTransferReportModel> modelList = new ArrayList<>();
                    // The serial starts at 1 and rises by one per row.
                    int serial = 1;
                    for (EPinTransferReportNetworkModel transfer : transfers) {
                        // Any other fields of the network row are dropped here; only userid,
                        // noofepin and mentionDate reach the display model.
                        modelList.add(new EPinTransferReportModel(String.valueOf(serial), transfer.getUserid(), transfer.getNoofepin(), transfer.getMentionDate()));
                        serial++;
                    }
                    // An empty array gives an adapter with no rows.
                    recyclerView.setAdapter(new EPinTransferReportAdapter(modelList));
                } else {
                    // Null data leaves the list empty.
                    Toast.makeText(EPinTransferReportActivity.this, "Your Interenet Connection Slow ", Toast.LENGTH_SHORT).show();
                }
                // Closed on every "report" result.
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
