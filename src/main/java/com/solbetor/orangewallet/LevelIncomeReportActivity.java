/*
 * Lets the user pick a date range and fetch their level income report as a list. Each of the two
 * date fields opens a date picker that writes the chosen day as day/month/year text. The search
 * button packs both texts with the stored user id into a JSON body and posts it under key
 * "binary", keeping the returned progress dialog. The callback parses the reply into numbered
 * rows, shows them through a fresh adapter, and dismisses that dialog.
 */
package com.solbetor.orangewallet;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.solbetor.orangewallet.NetworkModel.IncomeReportNetworkModel;
import com.solbetor.orangewallet.Utils.BackgroundResult;
import com.solbetor.orangewallet.Utils.User;
import com.solbetor.orangewallet.Utils.api;
import com.solbetor.orangewallet.Utils.resultData;
import com.solbetor.orangewallet.adapter.IncomeReportAdapter;
import com.solbetor.orangewallet.model.IncomeReportModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LevelIncomeReportActivity extends AppCompatActivity {

    private EditText etfrom, etto;
    private Button btnSearch;
    private RecyclerView recyclerView;
    private User user;
    /**
     * Holds the progress dialog of the most recent search; the callback dismisses whatever this
     * field holds when a reply arrives.
     */
    private Dialog dialog;
    /**
     * Each holds the last picker shown; every tap on a date field builds a new one.
     */
    private DatePickerDialog toDatePickerDialog, fromDatePickerDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_income_report);
        ConstraintLayout constraintLayout= (ConstraintLayout) findViewById(R.id.level_income);
        Animation animation= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.load_acttivity_animation);
        constraintLayout.setAnimation(animation);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // Shows the up arrow, whose clicks reach onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Level Income Report");

        user = new User(LevelIncomeReportActivity.this);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        etfrom = (EditText) findViewById(R.id.etFrom);
        etto = (EditText) findViewById(R.id.etTo);
        btnSearch = (Button) findViewById(R.id.btnSearch);

        // The list needs a layout manager before the callback sets an adapter, or RecyclerView
        // lays out nothing.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        etto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each picker opens on today's date, not on the text already in the field.
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // current year
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

                // date picker dialog
                toDatePickerDialog = new DatePickerDialog(LevelIncomeReportActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            // DatePicker months are zero-based, hence the +1: day 5 with
                            // monthOfYear 2 writes "5/3/" and then the year, with neither day nor
                            // month zero-padded.
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // set day of month , month and year value in the edit text
                                etto.setText(dayOfMonth + "/"
                                        + (monthOfYear + 1) + "/" + year);
                            }
                        }, mYear, mMonth, mDay);
                toDatePickerDialog.show();
            }
        });
        etfrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // current year
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                // date picker dialog
                fromDatePickerDialog = new DatePickerDialog(LevelIncomeReportActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            // Uses the same text format as the end date; the server receives both
                            // strings exactly as shown in the fields.
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // set day of month , month and year value in the edit text
                                etfrom.setText( dayOfMonth + "/"
                                        + (monthOfYear + 1) + "/" + year);
                            }
                        }, mYear, mMonth, mDay);
                fromDatePickerDialog.show();
            }
        });


        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A date field left untouched is sent as an empty string, and round is always sent
                // empty.
                JSONObject request = new JSONObject();
                try {
                    request.put("from", etfrom.getText().toString());
                    request.put("to", etto.getText().toString());
                    // The stored user name fills the userid field.
                    request.put("userid", user.getName());
                    request.put("round", "");
                } catch (JSONException e) {
                    // Only logged; the post below still runs with whatever fields were added
                    // before the failure.
                    e.printStackTrace();
                }

                // The key "binary" routes the reply to the matching branch of backgroundResult.
                dialog = api.postData(LevelIncomeReportActivity.this, "binary", "GetLevelIncomeReport", request, backgroundResult);
            }
        });
    }

    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData result) {
            Gson gson = new Gson();
            // Only the "binary" key is handled, the only key this screen posts.
            if (result.getKey().equals("binary")) {
                if (result.getData()!=null) {
                    IncomeReportNetworkModel[] incomeReportNetworkModels = gson.fromJson(result.getData(), IncomeReportNetworkModel[].class);
                    List<IncomeReportModel> incomeReportModels = new ArrayList<>();

                    // Serial numbers start at 1 and rise by one per row, because sno++ yields the
                    // old value before incrementing; a reply with three entries shows "1", "2",
                    // "3".
                    int sno = 1;
                    for (IncomeReportNetworkModel incomeReportNetworkModel : incomeReportNetworkModels)
                        incomeReportModels.add(new IncomeReportModel(String.valueOf(sno++), incomeReportNetworkModel.getFromuserid(), incomeReportNetworkModel.getDirectincome(), incomeReportNetworkModel.getAdmincharge(), incomeReportNetworkModel.getEntrydate(), incomeReportNetworkModel.getPaybleamount()));

                    // Each search builds a new adapter and replaces the previous list outright.
                    IncomeReportAdapter adapter = new IncomeReportAdapter(incomeReportModels);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }else {
                    // Null data is the only failure case handled; the list keeps whatever it
                    // showed before.
                    Toast.makeText(LevelIncomeReportActivity.this,"Your Interenet Connection Slow ",Toast.LENGTH_SHORT).show();
                }
                // Dismissed on both paths, so the progress dialog closes once a reply arrives.
                dialog.dismiss();
            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this activity; any other item falls through to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
