/*
 * Shows the logged-in user's auto pool income entries between two chosen dates as a numbered list.
 * Tapping either date field opens a picker set to today, and the chosen date is written into that
 * field as day/month/year text. The search button packs both texts and the user name into a JSON
 * body and posts it through api.postData under the key "binary". The backgroundResult callback
 * later turns the returned JSON array into list rows, binds them to the RecyclerView and dismisses
 * the dialog that postData returned.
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

public class AutoPoolIncomeReportActivity extends AppCompatActivity {

    /**
     * Gets a new adapter after each successful search, so earlier results are replaced rather than
     * appended.
     */
    private RecyclerView recyclerView;
    /**
     * Supplies the user id, through getName, for every search request.
     */
    private User user;
    /**
     * Holds the dialog returned by the latest postData call so the callback can dismiss it once
     * the response is handled.
     */
    private Dialog dialog;

    private EditText etfrom,etto;
    private Button btnSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_pool_income_report);
        // The entry animation is attached to the root layout so the whole screen animates in when
        // it opens.
        ConstraintLayout layout = findViewById(R.id.auto_pool_income);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.load_acttivity_animation);
        layout.setAnimation(animation);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayShowTitleEnabled(true);
        // Enabling the up arrow is what makes android.R.id.home reach onOptionsItemSelected.
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setTitle("Auto Pool Income Report");
        user = new User(this);
        recyclerView = findViewById(R.id.recyclerView);
        etfrom = findViewById(R.id.etFrom);
        etto = findViewById(R.id.etTo);
        btnSearch = findViewById(R.id.btnSearch);
        // A vertical linear layout stacks the report rows top to bottom.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        etto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Each tap reads the current date again, so the picker always opens on today
                // rather than on the date chosen before.
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // current year
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

                // date picker dialog

                toDatePickerDialog = new DatePickerDialog(AutoPoolIncomeReportActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                                // DatePicker months are zero-based, so 1 is added: January arrives
                                // as 0 and is shown as month 1. Day and month get no leading zero,
                                // so day 7 appears as "7".
                                etto.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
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

                fromDatePickerDialog = new DatePickerDialog(AutoPoolIncomeReportActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                                etfrom.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
                            }
                        }, mYear, mMonth, mDay);

                fromDatePickerDialog.show();
            }
        });

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The body is built from the raw field text. If put throws, the error is only
                // logged and the request is still sent with whatever keys were added.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("from",etfrom.getText().toString());
                    jsonObject.put("to",etto.getText().toString());
                    jsonObject.put("userid",user.getName());
                    jsonObject.put("round","");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The key "binary" given here is what the callback compares against getKey, so the
                // two must change together.
                dialog= api.postData(AutoPoolIncomeReportActivity.this,"binary","AutopoolIncomeReport",jsonObject,backgroundResult);
            }
        });
    }

    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData resultData) {

            Gson gson = new Gson();

            // A result under any other key is ignored entirely, including the dialog dismiss.
            if (resultData.getKey().equals("binary")) {
                if (resultData.getData() != null) {
                    // The response data is parsed as a JSON array, with each element mapped onto
                    // IncomeReportNetworkModel.
                    IncomeReportNetworkModel[] incomeReportNetworkModels = gson.fromJson(resultData.getData(), IncomeReportNetworkModel[].class);


                    List<IncomeReportModel> list = new ArrayList<>();
                    // i starts at 1 to give each row a serial number: the first item gets "1", the
                    // second "2", and so on.
                    int i=1;
                    for (IncomeReportNetworkModel item :
                            incomeReportNetworkModels) {
                        list.add(new IncomeReportModel(String.valueOf(i),item.getFromuserid(),item.getDirectincome(),item.getAdmincharge(),item.getEntrydate(),item.getPaybleamount()));
                        i++;
                    }

                    // A new adapter is built on every search, which swaps out the previous list as
                    // a whole.
                    IncomeReportAdapter adapter = new IncomeReportAdapter(list);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                } else {
                    // Null data is treated as a network problem, and the list keeps whatever rows
                    // it showed before.
                    Toast.makeText(AutoPoolIncomeReportActivity.this, "Your Connection is Slow ", Toast.LENGTH_SHORT).show();
                }
                // The dismiss runs after both the success branch and the null-data branch.
                dialog.dismiss();
            }
        }
    };

    /**
     * The up arrow closes this screen, and any other item falls through to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each holds the picker created by the latest tap on its field and is replaced on every tap.
     */
    private DatePickerDialog toDatePickerDialog, fromDatePickerDialog;

}
