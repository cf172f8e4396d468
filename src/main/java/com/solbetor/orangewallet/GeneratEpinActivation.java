/*
 * Generates a chosen number of E-pins under a selected plan, charged as the plan amount times that
 * number. onCreate shows the user's id and name from User and starts two requests, the wallet
 * balance and the plan list. Each request returns a dialog that the shared backgroundResult
 * callback dismisses when the reply with the matching key arrives. Choosing a plan copies its
 * amount into EpinAmount, and the text watcher on NumberOfEpin multiplies it by the entered count
 * into TotalAccountBalance. The submit button checks plan, amount, count and total in that order
 * before posting the request keyed "insert".
 */
package com.solbetor.orangewallet;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.solbetor.orangewallet.NetworkModel.InsertResponseModel;
import com.solbetor.orangewallet.NetworkModel.DashboardNetworkModel;
import com.solbetor.orangewallet.Utils.BackgroundResult;
import com.solbetor.orangewallet.Utils.User;
import com.solbetor.orangewallet.Utils.api;
import com.solbetor.orangewallet.Utils.resultData;
import com.solbetor.orangewallet.adapter.EpinSpinnerAdpter;
import com.solbetor.orangewallet.adapter.SpinnerPlanAdpter;
import com.solbetor.orangewallet.model.GetEpinResponseModel;
import com.solbetor.orangewallet.model.GetPlanModel;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class GeneratEpinActivation extends AppCompatActivity {
    /**
     * Assigned only by the plan spinner's selection listener, so it holds a value only after the
     * plan list has loaded and a row has been selected.
     */
    private String PlanName;
    private User user;
    /**
     * The selected row's tv_id text, sent as planid. The placeholder row gives "0".
     */
    private String PlanID;
    private String Planavalue;

    EditText UserId, UserName, EpinAmount, AccountBalance, TotalAccountBalance, NumberOfEpin;
    Button SubmitButton;
    Spinner Epin, Plan;

    /**
     * Each dialog is returned by the request that shows it and is dismissed in the callback branch
     * with the same key.
     */
    Dialog EPinDialog;
    Dialog WalletDilog;
    Dialog PlanDailog;
    Dialog finalinsertDailog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generat_epin_activation);
        user = new User(GeneratEpinActivation.this);
        Toolbar mActionBarToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mActionBarToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Generet Epin");
        UserId = (EditText) findViewById(R.id.tvGeneratedUserId);
        UserName = (EditText) findViewById(R.id.tvGeneratedUserName);
        UserId.setText(user.getName());
        UserName.setText(user.getUsername());
        EpinAmount = (EditText) findViewById(R.id.tvGeneratedEpinAmount);
        AccountBalance = (EditText) findViewById(R.id.tvGeneratedAccountBalance);
        TotalAccountBalance = (EditText) findViewById(R.id.tvGeneratedTotalAmount);
        Plan = (Spinner) findViewById(R.id.SpinnerPlan);
        SubmitButton = (Button) findViewById(R.id.Generatedbtn);
        NumberOfEpin = (EditText) findViewById(R.id.NumberEpin);
        // The balance and plan requests run together, and their replies may arrive in either order
        // because each branch handles only its own key.
        WalletDilog = api.fetchData(GeneratEpinActivation.this, "Balance", "gettotalwallet/" + user.getName(), backgroundResult);
        PlanDailog = api.fetchData(GeneratEpinActivation.this, "PlanData", "getplan", backgroundResult);
        NumberOfEpin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty or "0" count clears the total, and the submit check then rejects the
                // empty total.
                if (s.toString().equals("") || s.toString().equals("0"))
                    TotalAccountBalance.setText("");
                else {
                    if (!EpinAmount.getText().toString().equals("")) {
                        // The total is plan amount times count, for example amount "500" and count
                        // "3" give "1500".
                        TotalAccountBalance.setText(String.valueOf(Integer.valueOf(EpinAmount.getText().toString()) * Integer.valueOf(s.toString())));
                    } else
                        Toast.makeText(GeneratEpinActivation.this, "Please select plan", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        SubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject jsonObject = new JSONObject();
                // PlanName holds the selected row's tv_name text. "Select Plan" means the
                // placeholder row is chosen.
                if (PlanName.equals("Select Plan")) {
                    Toast.makeText(GeneratEpinActivation.this, "Please Select Plan", Toast.LENGTH_SHORT).show();
                } else if (EpinAmount.getText().toString().isEmpty()) {
                    EpinAmount.setError("Please fill E-Pin  Amount");
                    EpinAmount.requestFocus();
                } else if (NumberOfEpin.getText().toString().isEmpty()) {
                    NumberOfEpin.setError("PLease Fille the Amount");
                    NumberOfEpin.requestFocus();
                } else if (TotalAccountBalance.getText().toString().isEmpty()) {
                    TotalAccountBalance.setError("Please file the Number of Epin");
                    TotalAccountBalance.requestFocus();
                } else {
                    try {
                        jsonObject.put("noofepin", NumberOfEpin.getText().toString());
                        jsonObject.put("generateuserid", user.getName());
                        // The computed total is sent as amount, not the per-pin plan amount. All
                        // values go as strings.
                        jsonObject.put("amount", TotalAccountBalance.getText().toString());
                        jsonObject.put("mentionby", user.getName());
                        jsonObject.put("planid", PlanID);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The lowercase key "insert" is what routes the reply to the matching branch
                    // below.
                    finalinsertDailog = api.postData(GeneratEpinActivation.this, "insert", "UserGenerateEPin", jsonObject, backgroundResult);
                }
            }
        });
    }


    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData resultData) {
            Gson gson = new Gson();
            if (resultData.getKey().equals("Balance")) {
                if (resultData.getData() != null) {
                    DashboardNetworkModel[] dashboardNetworkModels = gson.fromJson(resultData.getData(), DashboardNetworkModel[].class);
                    // Only the first element's balance is shown.
                    AccountBalance.setText(dashboardNetworkModels[0].getBalance());
                } else
                    Toast.makeText(GeneratEpinActivation.this, "Your Connection is Slow ", Toast.LENGTH_SHORT).show();
                // Dismissed whether or not a reply came, so a missing balance only shows a toast.
                WalletDilog.dismiss();
            } else if (resultData.getKey().equals("PlanData")) {
                ArrayList<GetPlanModel> arrayList = new ArrayList<>();
                // Placeholder at position 0 with id "0" and an empty amount. Selecting it sets
                // EpinAmount to "" and PlanName to "Select Plan", which the submit check
                // rejects.
                arrayList.add(new GetPlanModel("0", "Select Plan", ""));
                // Gson returns null for a null reply, which the check below handles.
                GetPlanModel[] getPlanModels = gson.fromJson(resultData.getData(), GetPlanModel[].class);
                // Without a reply only the placeholder is listed.
                if (getPlanModels != null)
                    for (GetPlanModel getPlanModel : getPlanModels) {
                        arrayList.add(new GetPlanModel(getPlanModel.getId(), getPlanModel.getPlanName(), getPlanModel.getPlanAmount()));
                    }
                SpinnerPlanAdpter dataAdapter = new SpinnerPlanAdpter(getApplicationContext(), arrayList);
                // The adapter is replaced on each plan reply, and the listener is attached right
                // after it.
                Plan.setAdapter(dataAdapter);
                PlanDailog.dismiss();
                // A Spinner normally reports its initial selection at position 0 once laid out,
                // which sets PlanName to "Select Plan" and clears EpinAmount.
                Plan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> arg0, View arg1,
                                               int position, long id) {

                        String item = arg0.getItemAtPosition(position).toString();
                        Plan.setSelection(position);
                        // The plan fields come from the views of the selected row, so the
                        // SpinnerPlanAdpter row layout must contain tv_id, tv_name and tv_value.
                        View vv = arg0.getSelectedView();
                        TextView idtxtview = (TextView) vv.findViewById(R.id.tv_id);
                        TextView nametxtview = (TextView) vv.findViewById(R.id.tv_name);
                        TextView valutxtview = (TextView) vv.findViewById(R.id.tv_value);
                        PlanName = nametxtview.getText().toString();
                        PlanID = idtxtview.getText().toString();
                        Planavalue = valutxtview.getText().toString();
                        // Copying the plan value here is what enables the total calculation in the
                        // count watcher. Setting the count again recomputes the total for this plan.
                        EpinAmount.setText(Planavalue);
                        // Setting the count to its own text triggers onTextChanged again, so the
                        // total is recomputed with the new amount. For example, switching from a
                        // 500 plan to a 1000 plan with count "2" moves the total from 1000 to
                        // 2000.
                        NumberOfEpin.setText(NumberOfEpin.getText().toString());

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {

                    }
                });
            } else if (resultData.getKey().equals("getEpin")) {
                ArrayList<GetEpinResponseModel> arrayList = new ArrayList<GetEpinResponseModel>();
                // A placeholder "Select Epin" row with an empty amount is listed first, followed
                // by each returned pin number and amount.
                arrayList.add(new GetEpinResponseModel("Select Epin", ""));
                GetEpinResponseModel[] epinModels = gson.fromJson(resultData.getData(), GetEpinResponseModel[].class);
                for (GetEpinResponseModel getEpinResponseModel : epinModels) {
                    arrayList.add(new GetEpinResponseModel(getEpinResponseModel.getEPinNo(), getEpinResponseModel.getAmount()));
                }
                EpinSpinnerAdpter dataAdapter = new EpinSpinnerAdpter(getApplicationContext(), arrayList);
                Epin.setAdapter(dataAdapter);
                EPinDialog.dismiss();
            } else if (resultData.getKey().equals("insert")) {
                // Only the first element's column1 is checked.
                InsertResponseModel[] insertResponseModel = gson.fromJson(resultData.getData(), InsertResponseModel[].class);
                // A column1 of "t" means the pins were generated. Any other value, or no reply, is
                // reported as failure.
                if (insertResponseModel != null && insertResponseModel[0].getColumn1().equals("t"))
                    Toast.makeText(GeneratEpinActivation.this, "Success", Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(GeneratEpinActivation.this, "Unsuccess", Toast.LENGTH_SHORT).show();
                // Closes the submit dialog on every outcome, so the form stays open for another
                // try.
                finalinsertDailog.dismiss();
            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow finishes the screen, like Back.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
