/*
 * Loads the signed-in member's e-pin report once, in onCreate. The callback, keyed "report",
 * parses the reply into EPinReportNetworkModel rows, converts each row into an EPinReportModel
 * with a serial from 1, sets an EPinReportAdapter over the list and dismisses the progress dialog.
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
import com.solbetor.orangewallet.NetworkModel.EPinReportNetworkModel;
import com.solbetor.orangewallet.Utils.BackgroundResult;
import com.solbetor.orangewallet.Utils.User;
import com.solbetor.orangewallet.Utils.api;
import com.solbetor.orangewallet.Utils.resultData;
import com.solbetor.orangewallet.adapter.EPinReportAdapter;
import com.solbetor.orangewallet.model.EPinReportModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the signed-in member's e-pins: who generated and used each, amount, status, date and pin
 * number. An unused pin can be copied from its row.
 */
public class EPinReportActivity extends AppCompatActivity {
    private User user;
    private RecyclerView recyclerView;
    /**
     * Dialog returned by api.fetchData, closed in the callback.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epin_report);
        user = new User(EPinReportActivity.this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("E-Pin Report");
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(EPinReportActivity.this));

        // The lower-case path is followed by the member id from User.
        dialog = api.fetchData(EPinReportActivity.this, "report", "getepinreport/" + user.getName(), backgroundResult);
    }

    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData resultData) {
            // The key must match the one passed in onCreate; other keys are ignored.
            if (resultData.getKey().equals("report")) {
                if (resultData.getData() != null) {
                    // The reply is parsed as an array of network rows in server order.
                    EPinReportNetworkModel[] pins = new Gson().fromJson(resultData.getData(), EPinReportNetworkModel[].class);
                    List<EPinReportModel> modelList = new ArrayList<>();
                    // Serials count from 1, so the n-th row shows n.
                    int serial = 1;
                    for (EPinReportNetworkModel pin : pins) {
                        // Fields map in order to serial, generating user, using user, amount,
                        // status, date and pin number.
                        modelList.add(new EPinReportModel(String.valueOf(serial), pin.getGenerateUserId(), pin.getUsedUserId(),
                                pin.getAmount(), pin.getEPinStatus(), pin.getMentionDate(), pin.getEPinNo()));
                        serial++;
                    }
                    // An empty array yields an empty list.
                    recyclerView.setAdapter(new EPinReportAdapter(modelList));
                } else {
                    // Null data leaves the list empty and shows only a toast.
                    Toast.makeText(EPinReportActivity.this, "Your Interenet Connection Slow ", Toast.LENGTH_SHORT).show();
                }
                // Dismissed whether or not data came.
                dialog.dismiss();
            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up arrow finishes the activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
