/*
 * Shows the signed-in user's silver ROI income report, titled "Silver Daily Income", as a vertical
 * list, with From and To date fields filled through date pickers. onCreate binds the views and
 * toolbar, configures the RecyclerView and requests the report via api.fetchData, keeping the
 * returned dialog for backgroundResult to dismiss. The "data" reply is parsed into
 * SilverResponceModel rows and shown with SilverLevelAdpter, the same model and adapter the level
 * income screen uses. Each picker writes a day-first date into its field and a month-first copy
 * into convertedFromDate or convertedToDate.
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

public class SilverRoiIncomeActivity extends AppCompatActivity {

    ImageView imageViewFrom, imageViewTo;
    EditText editTextFrom, editTextTo;
    private DatePickerDialog fromDatePickerDialog, toDatePickerDialog;
    /**
     * Month-first versions of the picked dates, with two-digit day and month. Only the picker
     * callbacks write them; the clear icons do not touch them.
     */
    private String convertedFromDate, convertedToDate;
    private RecyclerView recyclerView;
    private User user;
    /**
     * Holds the progress dialog from the fetch in onCreate until the "data" reply dismisses it.
     */
    private Dialog dialog;
    /**
     * Callback for the report request. Only replies tagged "data" are handled, and only that
     * branch closes the dialog.
     */
    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData resultData) {
            Gson gson = new Gson();
            if (resultData.getKey().equals("data")) {
                if (resultData.getData() != null) {
                    // The reply is expected to be a JSON array, with one model per element.
                    SilverResponceModel models[] = gson.fromJson(resultData.getData(), SilverResponceModel[].class);
                    List<SilverResponceModel>list=new ArrayList<>();
                    for (SilverResponceModel m:models
                    ) {
                        // Every row gets "1" as its first constructor argument instead of the
                        // parsed value. The remaining nine fields are passed through unchanged and
                        // in order.
                        list.add(new SilverResponceModel(String.valueOf(1),m.getUserid(),m.getFromuserid(),m.getDirectincome(),m.getAdminper(),m.getAdmincharge(),m.getTdsper()
                                ,m.getTdscharge(),m.getPaybleamount(),m.getEntrydate()));
                    }
                    // A new adapter replaces whatever list was shown before. setAdapter alone
                    // makes the RecyclerView lay out the new rows.
                    SilverLevelAdpter silverLevelAdpter = new SilverLevelAdpter(list);
                    recyclerView.setAdapter(silverLevelAdpter);
                } else {
                    // A null body lists nothing and only shows this toast, but the dialog is still
                    // dismissed below.
                    Toast.makeText(SilverRoiIncomeActivity.this, "Unknow Error", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }

        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_silver_roi_income);
        // The User only has to exist before the fetch below, which appends user.getName() to the
        // endpoint.
        user=new User(this);
        imageViewFrom = findViewById(R.id.IMG_SilverRoiIncomefrom);
        imageViewTo = findViewById(R.id.IMG_SilverRoiIncometo);
        editTextFrom = findViewById(R.id.SilverRoiLevelIncomeFrom);
        editTextTo = findViewById(R.id.SilverRoiLevelIncomeTo);
        recyclerView = findViewById(R.id.SilverRoiLevelRecycclerView);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar becomes the action bar here, which is what lets the following
        // getSupportActionBar calls return it.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Silver Daily Income");
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Requests "GetSilverRoiIncomeReport/" plus the user's name, tagged "data"; the returned
        // dialog stays up until the callback dismisses it.
        dialog = api.fetchData(this, "data", "GetSilverRoiIncomeReport/" + user.getName(), backgroundResult);
        editTextFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker always starts on the current date rather than on an earlier choice.
                final Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

                fromDatePickerDialog = new DatePickerDialog(SilverRoiIncomeActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The month from DatePicker counts from 0, so month + 1 is what gets
                        // shown. A day or month from 1 to 9 gets a leading "0", and the > 0 checks
                        // never fail for picker output. For example, day 3 with month index 0
                        // shows "03/01/…" and stores "01/03/…".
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

                toDatePickerDialog = new DatePickerDialog(SilverRoiIncomeActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Mirrors the From picker for the To field. For example, day 25 with month
                        // index 11 gives month 12, with no padding on either part, so the field
                        // shows "25/12/…" and "12/25/…" is stored.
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

        // Empties the From text only; the stored month-first date remains.
        imageViewFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextFrom.setText("");
            }
        });

        // Empties the To text only; convertedToDate keeps its value.
        imageViewTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextTo.setText("");
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id is the up arrow enabled in onCreate, and selecting it finishes the activity;
        // other items go to the superclass.
        if(item.getItemId()==android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
