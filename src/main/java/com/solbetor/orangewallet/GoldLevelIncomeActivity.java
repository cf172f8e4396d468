/*
 * Shows the rows returned by the GetGoldLevelIncomeReport endpoint for the name held by User in a
 * vertical list, and lets the user pick a from and a to date. onCreate wires the views and
 * toolbar, then calls api.fetchData with the key "data", the user's name as the last path segment
 * and the backgroundResult field as callback. That callback parses the JSON into
 * SilverResponceModel rows, fills the RecyclerView and dismisses the Dialog that fetchData
 * returned. Each date field opens a picker that writes day/month/year text into the field and a
 * month/day/year string into convertedFromDate or convertedToDate, and the two image views clear
 * the visible text.
 */
package com.solbetor.orangewallet;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.solbetor.orangewallet.adapter.SilverLevelAdpter;
import com.solbetor.orangewallet.model.SilverResponceModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class GoldLevelIncomeActivity extends AppCompatActivity {
    /**
     * Hold the picked dates as day/month/year text with day and month padded to two digits;
     * tapping either field builds and shows a new picker each time.
     */
    EditText editTextFrom, editTextTo;
    private DatePickerDialog fromDatePickerDialog, toDatePickerDialog;
    ImageView imageViewFrom, imageViewTo;
    private User user;
    private RecyclerView recyclerView;
    /**
     * Returned by api.fetchData and dismissed by backgroundResult once the "data" result arrives,
     * so it has to be assigned before that callback runs.
     */
    private Dialog dialog;
    /**
     * Same dates as the text fields but ordered month/day/year; only the pickers set them, and the
     * clear icons leave them unchanged.
     */
    private String convertedFromDate, convertedToDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_level_income);
        // User is built from this activity's context, and its getName() supplies the path segment
        // of the report request below.
        user = new User(this);

        imageViewFrom = findViewById(R.id.IMG_GoldLevelIncomefrom);
        imageViewTo = findViewById(R.id.IMG_GoldLevelIncometo);
        editTextFrom = findViewById(R.id.GoldLevelIncomeFrom);
        editTextTo = findViewById(R.id.GoldLevelIncomeTo);
        recyclerView = findViewById(R.id.GoldLevelIncomeRecycclerView);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Gold Level Income");

        // The adapter set later in backgroundResult needs a layout manager to place its rows; this
        // one stacks them vertically.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(linearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // backgroundResult is a field initialised when the activity is constructed, so it is
        // already non-null here; the "data" key passed here is the one the callback checks before
        // handling the result.
        dialog = api.fetchData(this, "data", "GetGoldLevelIncomeReport/" + user.getName(), backgroundResult);

        editTextFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date from the device calendar.
                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);

                fromDatePickerDialog = new DatePickerDialog(GoldLevelIncomeActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // Pads day and month to two digits independently, giving four
                                // cases. DatePicker months are zero-based, so monthOfYear + 1 is
                                // the shown month: day 5 with monthOfYear 2 gives 05/03/year in
                                // the field and 03/05/year in convertedFromDate, while day 15 with
                                // monthOfYear 10 gives 15/11/year and 11/15/year.
                                if (dayOfMonth > 0 && dayOfMonth <= 9) {
                                    if (monthOfYear + 1 > 0 && monthOfYear + 1 <= 9) {
                                        editTextFrom.setText("0" + dayOfMonth + "/" + "0" + (monthOfYear + 1) + "/" + year);
                                        convertedFromDate = "0" + (monthOfYear + 1) + "/" + "0" + dayOfMonth + "/" + year;
                                    } else {
                                        editTextFrom.setText("0" + dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
                                        convertedFromDate = (monthOfYear + 1) + "/" + "0" + dayOfMonth + "/" + year;
                                    }
                                } else {
                                    if (monthOfYear + 1 > 0 && monthOfYear + 1 <= 9) {
                                        editTextFrom.setText(dayOfMonth + "/" + "0" + (monthOfYear + 1) + "/" + year);
                                        convertedFromDate = "0" + (monthOfYear + 1) + "/" + dayOfMonth + "/" + year;
                                    } else {
                                        editTextFrom.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
                                        convertedFromDate = (monthOfYear + 1) + "/" + dayOfMonth + "/" + year;
                                    }
                                }
                            }
                        }, year, month, day);
                fromDatePickerDialog.show();
            }
        });

        // Same padding rules as the from picker, writing to editTextTo and convertedToDate
        // instead.
        editTextTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);

                toDatePickerDialog = new DatePickerDialog(GoldLevelIncomeActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                if (dayOfMonth > 0 && dayOfMonth <= 9) {
                                    if (monthOfYear + 1 > 0 && monthOfYear + 1 <= 9) {
                                        editTextTo.setText("0" + dayOfMonth + "/" + "0" + (monthOfYear + 1) + "/" + year);
                                        convertedToDate = "0" + (monthOfYear + 1) + "/" + "0" + dayOfMonth + "/" + year;
                                    } else {
                                        editTextTo.setText("0" + dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
                                        convertedToDate = (monthOfYear + 1) + "/" + "0" + dayOfMonth + "/" + year;
                                    }
                                } else {
                                    if (monthOfYear + 1 > 0 && monthOfYear + 1 <= 9) {
                                        editTextTo.setText(dayOfMonth + "/" + "0" + (monthOfYear + 1) + "/" + year);
                                        convertedToDate = "0" + (monthOfYear + 1) + "/" + dayOfMonth + "/" + year;
                                    } else {
                                        editTextTo.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
                                        convertedToDate = (monthOfYear + 1) + "/" + dayOfMonth + "/" + year;
                                    }
                                }
                            }
                        }, year, month, day);
                toDatePickerDialog.show();
            }
        });

        // Empties only the visible from text; convertedFromDate keeps the last picked value.
        imageViewFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextFrom.setText("");
            }
        });

        imageViewTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextTo.setText("");
            }
        });
    }//end oncreate

    /**
     * Callback handed to api.fetchData. Results whose key is not "data" are ignored entirely, and
     * the dialog is not dismissed for them.
     */
    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData resultData) {
            Gson gson = new Gson();
            if (resultData.getKey().equals("data")) {
                if (resultData.getData() != null) {
                    // Gson maps the JSON array onto SilverResponceModel objects; an empty array
                    // yields an empty list and an adapter with no rows, while text that is not
                    // valid JSON makes fromJson throw.
                    SilverResponceModel[] silverResponceModels = gson.fromJson(resultData.getData(), SilverResponceModel[].class);
                    List<SilverResponceModel> list = new ArrayList<>();
                    for (SilverResponceModel s : silverResponceModels) {
                        // Each row is rebuilt with the constant "1" as its first argument rather
                        // than a value from the response. The other nine fields are copied across
                        // in order.
                        list.add(new SilverResponceModel(String.valueOf(1),
                                s.getUserid(),
                                s.getFromuserid(),
                                s.getDirectincome(),
                                s.getAdminper(),
                                s.getAdmincharge(),
                                s.getTdsper(),
                                s.getTdscharge(),
                                s.getPaybleamount(),
                                s.getEntrydate()));
                    }
                    // A fresh adapter replaces any earlier one on each result.
                    SilverLevelAdpter silverLevelAdpter = new SilverLevelAdpter(list);
                    recyclerView.setAdapter(silverLevelAdpter);
                } else {
                    // A null payload shows a short toast and leaves the list as it was.
                    Toast.makeText(GoldLevelIncomeActivity.this, "Unknow Error", Toast.LENGTH_SHORT).show();
                }
                // Runs after both the null and non-null branches, so the dialog closes after every
                // "data" result.
                dialog.dismiss();
            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate; it closes this screen and reports
        // the event as handled, while other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
