/*
 * Shows the signed-in user's silver level income report as a vertical list, with From and To date
 * fields that are filled through date pickers. onCreate binds the views and toolbar, sets up the
 * RecyclerView, then starts a fetch through api.fetchData and keeps the returned dialog so that
 * backgroundResult can dismiss it when the "data" reply arrives. That callback turns the JSON
 * array into SilverResponceModel rows and hands them to a new SilverLevelAdpter. Each date picker
 * writes a day-first text into its field and a month-first string into convertedFromDate or
 * convertedToDate. The clear icons empty only the visible fields.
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

public class SilverLevelIncomeActivity extends AppCompatActivity {

    ImageView imageViewFrom, imageViewTo;
    EditText editTextFrom, editTextTo;
    private DatePickerDialog fromDatePickerDialog, toDatePickerDialog;
    /**
     * Month-first copies of the picked dates, with the day and month zero-padded to two digits.
     * Only the picker callbacks set them, so clearing a field with its icon leaves these values as
     * they were.
     */
    private String convertedFromDate, convertedToDate;
    private RecyclerView recyclerView;
    private User user;
    /**
     * Progress dialog returned by api.fetchData in onCreate; only the "data" branch of
     * backgroundResult dismisses it.
     */
    private Dialog dialog;
    /**
     * Receives the reply of the fetch started in onCreate. Only the "data" key is handled, and any
     * other key leaves the dialog showing.
     */
    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData resultData) {
            Gson gson = new Gson();
            if (resultData.getKey().equals("data")) {
                if (resultData.getData() != null) {
                    // The body is read as a JSON array, and each element of it becomes one model.
                    SilverResponceModel models[] = gson.fromJson(resultData.getData(), SilverResponceModel[].class);
                    List<SilverResponceModel>list=new ArrayList<>();
                    for (SilverResponceModel m:models
                         ) {
                        // Each row is rebuilt with "1" as its first constructor argument, whatever
                        // the response held there. The other nine values are copied across in the
                        // same order.
                        list.add(new SilverResponceModel(String.valueOf(1),m.getUserid(),m.getFromuserid(),m.getDirectincome(),m.getAdminper(),m.getAdmincharge(),m.getTdsper()
                        ,m.getTdscharge(),m.getPaybleamount(),m.getEntrydate()));
                    }
                    // A fresh adapter is made for each reply, so it replaces any list already on
                    // screen instead of adding to it.
                    SilverLevelAdpter silverLevelAdpter = new SilverLevelAdpter(list);
                    recyclerView.setAdapter(silverLevelAdpter);
                    silverLevelAdpter.notifyDataSetChanged();
                } else {
                    // With a null body nothing is listed and only this toast appears; the dismiss
                    // below still runs on this path.
                    Toast.makeText(SilverLevelIncomeActivity.this, "UnKnow Error", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }


        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The User must exist before the fetch at the end of onCreate, which puts user.getName()
        // into the request path.
        user=new User(this);
        setContentView(R.layout.activity_silver_level_income);
        imageViewFrom = findViewById(R.id.IMG_SilverLevelIncome);
        imageViewTo = findViewById(R.id.IMG_SilverLevelIncome2);
        editTextFrom = findViewById(R.id.SilverLevelIncomeFrom);
        editTextTo = findViewById(R.id.SilverLevelIncomeTo);
        recyclerView = findViewById(R.id.SilverLevelRecycclerView);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // getSupportActionBar returns this toolbar only after setSupportActionBar installs it, so
        // the three calls below must come after this one.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // The up arrow enabled here is handled in onOptionsItemSelected, where it closes the
        // screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Silver Level Income");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The request path is "GetSilverLevelIncomeReport/" followed by the user's name, and the
        // reply is tagged "data" so that backgroundResult can match it.
        dialog = api.fetchData(this, "data", "GetSilverLevelIncomeReport/" + user.getName(), backgroundResult);
        editTextFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap opens the picker on today's date, not on the date picked last time.
                final Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

                fromDatePickerDialog = new DatePickerDialog(SilverLevelIncomeActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker passes a zero-based month, hence month + 1. The > 0 tests
                        // always hold for picker values, so only the <= 9 tests choose among the
                        // four branches, which zero-pad a one-digit day or month. For example, day
                        // 5 with month index 2 shows "05/03/" plus the year and stores "03/05/"
                        // plus the year. Day 12 with month index 10 shows "12/11/…" and stores
                        // "11/12/…".
                        if (dayOfMonth > 0 && dayOfMonth <= 9) {
                            if ((month + 1) > 0 && (month + 1) <= 9) {
                                editTextFrom.setText("0" + dayOfMonth + "/0" + (month + 1) + "/" + year);
                                convertedFromDate =  "0" + (month + 1)+"/0" + dayOfMonth + "/" + year;
                            } else {
                                editTextFrom.setText("0" + dayOfMonth + "/" + (month + 1) + "/" + year);
                                convertedFromDate = (month + 1)+"/0" + dayOfMonth + "/" + year;
                            }
                        } else {
                            if ((month + 1) > 0 && (month + 1) <= 9) {
                                editTextFrom.setText(dayOfMonth + "/0" + (month + 1) + "/" + year);
                                convertedFromDate =  "0" + (month + 1)+"/" + dayOfMonth + "/" + year;
                            } else {
                                editTextFrom.setText(dayOfMonth + "/" + (month + 1) + "/" + year);
                                convertedFromDate = (month + 1)+"/" + dayOfMonth + "/" + year;
                            }
                        }

                    }
                }, year, month, dayOfMonth);
                fromDatePickerDialog.show();

            }
        });

        editTextTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

                toDatePickerDialog = new DatePickerDialog(SilverLevelIncomeActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Same padding as the From picker, but writing to editTextTo and
                        // convertedToDate. For example, day 9 with month index 9 fails the month
                        // <= 9 test (10), so the field shows "09/10/…" and "10/09/…" is stored.
                        if (dayOfMonth > 0 && dayOfMonth <= 9) {
                            if ((month + 1) > 0 && (month + 1) <= 9) {
                                editTextTo.setText("0" + dayOfMonth + "/0" + (month + 1) + "/" + year);
                                convertedToDate = "0" + (month + 1)+"/" + "0" + dayOfMonth +"/" + year;
                            } else {
                                editTextTo.setText("0" + dayOfMonth + "/" + (month + 1) + "/" + year);
                                convertedToDate =  (month + 1)+"/0" + dayOfMonth+ "/" + year;
                            }
                        } else {
                            if ((month + 1) > 0 && (month + 1) <= 9) {
                                editTextTo.setText(dayOfMonth + "/0" + (month + 1) + "/" + year);
                                convertedToDate =  "0" + (month + 1)+"/" + dayOfMonth+ "/" + year;
                            } else {
                                editTextTo.setText(dayOfMonth + "/" + (month + 1) + "/" + year);
                                convertedToDate = (month + 1)+"/" + dayOfMonth+ "/" + year;
                            }
                        }

                    }
                }, year, month, dayOfMonth);
                toDatePickerDialog.show();

            }
        });

        // Clears only the visible text; convertedFromDate keeps the last picked value.
        imageViewFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextFrom.setText("");
            }
        });

        // Clears only the To field's text; convertedToDate is not reset.
        imageViewTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextTo.setText("");
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up arrow, enabled in onCreate, and it closes this
        // screen. Every other item falls through to the default handling.
        if(item.getItemId()==android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
