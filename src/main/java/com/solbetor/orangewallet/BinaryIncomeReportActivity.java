/*
 * Shows the logged-in user's matching income records between two chosen dates as a numbered list.
 * Tapping a date field opens a picker set to today, and the chosen date is written into that field
 * as day/month/year text. Search posts the two texts and the user name through api.postData under
 * the key "binary" to GetBinaryIncomeReport. The backgroundResult callback maps the returned JSON
 * array into ten-field rows, sets a fresh adapter, plays a slide-in layout animation through
 * layoutAnimation and dismisses the dialog that postData returned.
 */
package com.solbetor.orangewallet;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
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
import com.solbetor.orangewallet.NetworkModel.BinaryIncomeReportNetworkModel;
import com.solbetor.orangewallet.Utils.BackgroundResult;
import com.solbetor.orangewallet.Utils.User;
import com.solbetor.orangewallet.Utils.api;
import com.solbetor.orangewallet.Utils.resultData;
import com.solbetor.orangewallet.adapter.BinaryIncomeReportAdapter;
import com.solbetor.orangewallet.model.BinaryIncomeReportModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BinaryIncomeReportActivity extends AppCompatActivity {

    /**
     * Gets a new adapter after each successful search, so earlier results are replaced rather than
     * appended.
     */
    private RecyclerView recyclerView;
    private User user;
    /**
     * Holds the dialog returned by the latest postData call so the callback can dismiss it after
     * the response is handled.
     */
    private Dialog dialog;

    private EditText etfrom,etto;
    private Button btnSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binary_income_report);
        // The entry animation is attached to the root layout so the whole screen animates in.
        ConstraintLayout layout = findViewById(R.id.Binary_income_report);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.load_acttivity_animation);
        layout.setAnimation(animation);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayShowTitleEnabled(true);
        // Enabling the up arrow is what makes android.R.id.home reach onOptionsItemSelected.
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setTitle("Matching Income Report");
        user = new User(this);
        recyclerView = findViewById(R.id.recyclerView);
        etfrom = findViewById(R.id.etFrom);
        etto = findViewById(R.id.etTo);
        btnSearch = findViewById(R.id.btnSearch);

        // A vertical linear layout stacks the rows top to bottom.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        etto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The current date is read on every tap, so the picker opens on today each time.
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // current year
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

                // date picker dialog

                toDatePickerDialog = new DatePickerDialog(BinaryIncomeReportActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                                // One is added because DatePicker months are zero-based: December
                                // arrives as 11 and is shown as 12. No leading zeros are added, so
                                // day 3 appears as "3".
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

                fromDatePickerDialog = new DatePickerDialog(BinaryIncomeReportActivity.this,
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
                // Unlike the auto pool report, this body carries only from, to and userid. If put
                // throws, the error is only logged and the request still goes out.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("from",etfrom.getText().toString());
                    jsonObject.put("to",etto.getText().toString());
                    jsonObject.put("userid",user.getName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The key "binary" given here must match the getKey check in the callback, or the
                // response is dropped.
                dialog= api.postData(BinaryIncomeReportActivity.this,"binary","GetBinaryIncomeReport",jsonObject,backgroundResult);
            }
        });
    }

    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData resultData) {

            Gson gson = new Gson();

            // A result under any other key is ignored, including the dialog dismiss.
            if (resultData.getKey().equals("binary")) {
                if (resultData.getData() != null) {
                    // The response data is expected to be a JSON array, with each element mapped
                    // onto BinaryIncomeReportNetworkModel.
                    BinaryIncomeReportNetworkModel[] binaryIncomeReportNetworkModels = gson.fromJson(resultData.getData(), BinaryIncomeReportNetworkModel[].class);

                    List<BinaryIncomeReportModel> list = new ArrayList<>();
                    // i is a 1-based serial passed as the first model field: the first record gets
                    // "1", the second "2".
                    int i=1;
                    for (BinaryIncomeReportNetworkModel item : binaryIncomeReportNetworkModels) {
                        // Argument order must follow the BinaryIncomeReportModel constructor:
                        // serial, from and to dates, user id, pair, left and right totals, left
                        // and right carry, then income.
                        list.add(new BinaryIncomeReportModel(String.valueOf(i),item.getFromdate(),
                                item.getTodate(),item.getUserID(),
                                item.getPair(),item.getTotalLeft(),
                                item.getTotalRight(), item.getLeftcarryPv(),
                                item.getRightCarryPv(), item.getBinaryincome()));
                        i++;
                    }

                    BinaryIncomeReportAdapter adapter = new BinaryIncomeReportAdapter(list);
                    recyclerView.setAdapter(adapter);
                    // This is called after setAdapter because layoutAnimation reads the adapter
                    // back from the view.
                    layoutAnimation(recyclerView);
                } else {
                    // Null data is reported as a slow connection, and the previous rows stay on
                    // screen.
                    Toast.makeText(BinaryIncomeReportActivity.this, "Your Connection is Slow ", Toast.LENGTH_SHORT).show();
                }
                // The dismiss runs after both the success branch and the null-data branch.
                dialog.dismiss();
            }
        }
    };

    /**
     * Loads the slide-in layout animation onto the list, then notifies the adapter so the rows lay
     * out again and the animation plays.
     */
    private void layoutAnimation(RecyclerView recyclerView) {

        int resId = R.anim.right_animation_layout;
        LayoutAnimationController layoutAnimationController= AnimationUtils.loadLayoutAnimation(recyclerView.getContext(), resId);
        recyclerView.setLayoutAnimation(layoutAnimationController);
        // getAdapter would return null if this were called before an adapter is set.
        recyclerView.getAdapter().notifyDataSetChanged();

    }

    /**
     * The up arrow finishes this screen, and every other item goes to the default handling.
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
     * Each holds the picker from the latest tap on its field and is replaced on every tap.
     */
    private DatePickerDialog toDatePickerDialog, fromDatePickerDialog;

}
