/*
 * Activates another member's account with an e-pin tied to a chosen plan. onCreate shows the
 * signed-in user's id and name and requests the plan list. Each request goes through api.fetchData
 * or api.postData with a string key, and the shared backgroundResult callback branches on that key
 * to fill the plan and e-pin spinners, show looked-up user and sponsor names, or report the
 * activation result, then dismisses the dialog stored for that request. Picking a plan requests
 * its e-pins, and picking an e-pin sets the amount field. BTN_CLICK checks the plan, the e-pin and
 * the user checkbox before posting the activation.
 */
package com.solbetor.orangewallet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.solbetor.orangewallet.NetworkModel.InsertResponseModel;
import com.solbetor.orangewallet.NetworkModel.UserDetail;
import com.solbetor.orangewallet.Utils.BackgroundResult;
import com.solbetor.orangewallet.Utils.User;
import com.solbetor.orangewallet.Utils.api;
import com.solbetor.orangewallet.Utils.resultData;
import com.solbetor.orangewallet.adapter.EpinSpinnerAdpter;
import com.solbetor.orangewallet.adapter.SelectPlanAdpter;
import com.solbetor.orangewallet.model.GetEpinResponseModel;
import com.solbetor.orangewallet.model.GetPlan;
import com.solbetor.orangewallet.model.SpinnerModel;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivateUserWithEpinActivity extends AppCompatActivity {

    /**
     * Plan and e-pin spinners. Their adapters are set only inside backgroundResult, after the plan
     * and e-pin data arrive.
     */
    private Spinner activateSelectePlan, activateSelecteEpin;
    /**
     * PlanId is the id text of the selected plan row. It is "0" for the placeholder row and null
     * until a plan row is selected, and BTN_CLICK rejects both.
     */
    private String PlanId, Plantext;
    /**
     * These hold the dialogs returned by the fetch calls so that the matching callback branch can
     * dismiss them.
     */
    private Dialog PlanDialog, EPinDialog;
    /**
     * Both are set by the e-pin spinner listener. BTN_CLICK treats a null EpinID or "Select Epin"
     * as no e-pin chosen.
     */
    private String EpinID,EpinAmount;
    private int EpinPosition;
    private String userid = null;
    EditText ActivateUserId;
    private User user;
    /**
     * These hold the dialogs from the user and sponsor lookups, which the "View" and "ViewSponcer"
     * branches dismiss.
     */
    private Dialog ViewUserDailog,ViewSponcerdailog;
    private EditText ActivateUserName;
    private EditText userId,UserId, UserName, SponcerId, SponcerName;
    private EditText activatedUserId, activatedUserName;
    private CheckBox checkBox,activeChecks,sponcerCheckbox;
    public EditText UserAmount;
    private Spinner activatedEpin;
    private Button activeNowButton;
    private String SpinnerData;
    /**
     * This holds the dialog from the activation post, which the "inserData" branch dismisses.
     */
    private Dialog InsertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activate_user_with_epin);
        LinearLayout MainLayout = findViewById(R.id.active_user_with_Epin);
        // Plays the load animation on the root layout as the screen opens.
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.load_acttivity_animation);
        MainLayout.setAnimation(animation);

        user = new User(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // The up arrow enabled here is handled in onOptionsItemSelected, which closes the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Activate User With E-Pin");
        activateSelectePlan = findViewById(R.id.Sp_Plan);
        activateSelecteEpin = findViewById(R.id.Sp_Epin);

        ActivateUserId = (EditText) (findViewById(R.id.tvActiveUserId));
        checkBox = (CheckBox) (findViewById(R.id.checkboxuserid));
        //get Views(Edittext) id
        UserId = findViewById(R.id.User);
        UserName = findViewById(R.id.UserName);
        ActivateUserName = findViewById(R.id.tvUserActivationName);

        SponcerId = findViewById(R.id.tvSponcerActiveUserId);
        SponcerName = findViewById(R.id.tvSponcerUserActivationName);
        UserAmount = findViewById(R.id.tvActiveAmount);
        sponcerCheckbox = (CheckBox) findViewById(R.id.checkboxsponceruserid);

        // getName is used as the signed-in user's id here, in the e-pin request path and in the
        // posted "userid" field. getUsername fills only the display field.
        UserId.setText(user.getName());
        UserName.setText(user.getUsername());

        // Starts the plan fetch. Its reply arrives under the key "PlanData", and that branch
        // builds the plan spinner and attaches its listener.
        PlanDialog = api.fetchData(this, "PlanData", "getplan", backgroundResult);

        // The listener runs on both ticking and unticking. When an id is present it looks up
        // "getuserdetail/<id>" under the key "View". With an empty id it unticks the box again, so
        // BTN_CLICK, which needs this box ticked, stays blocked.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (ActivateUserId.getText().toString().isEmpty()) {
                    Toast.makeText(ActivateUserWithEpinActivity.this, "Enter User Id", Toast.LENGTH_SHORT).show();
                    checkBox.setChecked(false);
                } else {
                    ViewUserDailog = api.fetchData(ActivateUserWithEpinActivity.this, "View", "getuserdetail/" + ActivateUserId.getText().toString(), backgroundResult);
                }
            }
        });
        // Unlike the user checkbox, this box stays ticked when the sponsor id is empty. A present
        // id is looked up under the key "ViewSponcer" to fill SponcerName.
        sponcerCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (SponcerId.getText().toString().isEmpty())
                {
                    Toast.makeText(ActivateUserWithEpinActivity.this, "Please Enter Sponcer Id", Toast.LENGTH_SHORT).show();

                }else
                {
                    ViewSponcerdailog = api.fetchData(ActivateUserWithEpinActivity.this, "ViewSponcer", "getuserdetail/" + SponcerId.getText().toString(), backgroundResult);
                }
            }
        });
    }

    ArrayList<SpinnerModel> planList;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A single callback serves every request. The key given to fetchData or postData selects the
     * branch.
     */
    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData data) {
            Gson gson = new Gson();
            // Gson returns null for null or empty input. In that case the code shows a toast and
            // uses an empty array, so the spinner still gets the placeholder row.
            if (data.getKey().equals("PlanData")) {
                ArrayList<GetPlan> plansList = new ArrayList<>();
                // The placeholder row sits at position 0 with id "0", which BTN_CLICK rejects, so
                // a real plan must be chosen.
                plansList.add(new GetPlan("0", "Select Plan", "Select Plan"));
                GetPlan[] plans = gson.fromJson(data.getData(), GetPlan[].class);
                if (plans == null) {
                    Toast.makeText(ActivateUserWithEpinActivity.this, "Null", Toast.LENGTH_SHORT).show();
                    plans = new GetPlan[0];
                }
                for (GetPlan getplan : plans) {
                    plansList.add(new GetPlan(getplan.getId(), getplan.getPlanName(), getplan.getPlanAmount()));

                }
                SelectPlanAdpter planAdpter = new SelectPlanAdpter(getApplicationContext(), plansList);
                activateSelectePlan.setAdapter(planAdpter);
                PlanDialog.dismiss();


                //PLAN SPINNER ON SELECTED
                activateSelectePlan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        parent.getItemAtPosition(position).toString();
                        activateSelectePlan.setSelection(position);

                        // The ids are read from the selected row's views rather than from the list
                        // data. This depends on the adapter's row layout containing tv_id and
                        // tv_name.
                        View vw = parent.getSelectedView();
                        TextView tv_id = (TextView) vw.findViewById(R.id.tv_id);
                        TextView tv_name = (TextView) vw.findViewById(R.id.tv_name);
                        PlanId = tv_id.getText().toString().trim();
                        Plantext = tv_name.getText().toString();

                        // Each plan selection requests the e-pins for the signed-in user and that
                        // plan. For example, user "U1" with plan "3" requests
                        // "getepinnodetail/U1/3", and the reply comes back under "getEpin".
                        if (PlanId.equals("5")) {
                            EPinDialog = api.fetchData(ActivateUserWithEpinActivity.this, "getEpin", "getepinnodetail/" + user.getName() + "/" + PlanId, backgroundResult);
                        } else {
                            EPinDialog = api.fetchData(ActivateUserWithEpinActivity.this, "getEpin" , "getepinnodetail/" + user.getName() + "/" + PlanId, backgroundResult);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

            } else if (data.getKey().equals("getEpin"))
            {

                // When data is null or empty, the previous e-pin adapter and listener stay in
                // place and only a toast is shown.
                if (data.getData() != null && data.getData().length()>0)
                    {
                    ArrayList<GetEpinResponseModel> epinList = new ArrayList<>();
                    // A placeholder entry at position 0 comes before the fetched e-pins.
                    epinList.add(new GetEpinResponseModel("Select Epin", ""));
                    GetEpinResponseModel[] epins = gson.fromJson(data.getData(), GetEpinResponseModel[].class);
                    for (GetEpinResponseModel getepin : epins) {
                        epinList.add(new GetEpinResponseModel(getepin.getEPinNo(), getepin.getAmount()));
                    }
                    EpinSpinnerAdpter spinnerAdpter = new EpinSpinnerAdpter(getApplicationContext(), epinList);
                    activateSelecteEpin.setAdapter(spinnerAdpter);
                    EPinDialog.dismiss();


                    activateSelecteEpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            SpinnerData = parent.getItemAtPosition(position).toString();
                            EpinPosition = position;
                            View vw = parent.getSelectedView();
                            TextView tv_id = (TextView) vw.findViewById(R.id.tv_id);
                            TextView tv_name = (TextView) vw.findViewById(R.id.tv_name);
                            // EpinAmount is read from tv_id and EpinID from tv_name. EpinID is the
                            // value posted as "epinno".
                            EpinAmount = tv_id.getText().toString();
                            EpinID = tv_name.getText().toString();
                            // The amount field is for display only. The posted JSON carries only
                            // the e-pin number, not this amount.
                            UserAmount.setText(EpinAmount);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                } else {
                    Toast.makeText(ActivateUserWithEpinActivity.this, "Null", Toast.LENGTH_SHORT).show();
                }
                EPinDialog.dismiss();


                //For Activated User id
            } else if (data.getKey().equals("View")) {
                UserDetail[] userDetailList = gson.fromJson(data.getData(), UserDetail[].class);

                // Only the first matching record's name is used. An empty result shows a toast and
                // leaves the name field unchanged.
                if (data.getData() != null && userDetailList.length > 0) {
                    ActivateUserName.setText(userDetailList[0].getUserName());

                } else {
                    Toast.makeText(ActivateUserWithEpinActivity.this, "InCorrect", Toast.LENGTH_SHORT).show();
                }
                ViewUserDailog.dismiss();


                //For Activated sponcer id
            } else if (data.getKey().equals("ViewSponcer")) {
                UserDetail[] userDetailList = gson.fromJson(data.getData(), UserDetail[].class);

                // This mirrors the "View" branch but writes the sponsor's name.
                if (data.getData() != null && userDetailList.length > 0) {
                    SponcerName.setText(userDetailList[0].getUserName());

                } else {
                    Toast.makeText(ActivateUserWithEpinActivity.this, "Empty", Toast.LENGTH_SHORT).show();
                }
                ViewSponcerdailog.dismiss();



                //Result of the activation request
            } else if (data.getKey().equals("inserData")) {
                // Column1 of the reply's first element is a status code: "t" means activated, "n"
                // means the e-pin is not active, and "f" means the user is already active. A null
                // reply or any other code is reported as an unknown error.
                InsertResponseModel[] responseData = gson.fromJson(data.getData(), InsertResponseModel[].class);
                if (responseData == null) {
                    Toast.makeText(ActivateUserWithEpinActivity.this, "Unknows error occurred..!", Toast.LENGTH_SHORT).show();
                } else if (responseData[0].getColumn1().equals("t")) {
                    Toast.makeText(ActivateUserWithEpinActivity.this, "Activation successfull..!", Toast.LENGTH_SHORT).show();
                } else if (responseData[0].getColumn1().equals("n")) {
                    Toast.makeText(ActivateUserWithEpinActivity.this, "EPin No not active..!", Toast.LENGTH_SHORT).show();
                } else if (responseData[0].getColumn1().equals("f")) {
                    Toast.makeText(ActivateUserWithEpinActivity.this, "User Id already active..!", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ActivateUserWithEpinActivity.this, "Unknows error occurred..!", Toast.LENGTH_SHORT).show();
                }
                InsertDialog.dismiss();
            }
        }
    };

    //click function
    public void BTN_CLICK(View view) {
        // The checks run in order (plan, then e-pin, then user checkbox), and only the first
        // failure is shown.
        if (PlanId == null || PlanId.equals("0")) {
            Toast.makeText(this, "Please Select Plan", Toast.LENGTH_SHORT).show();
        } else if (EpinID == null || EpinID.equals("Select Epin")) {
            Toast.makeText(this, "Please Select Epin", Toast.LENGTH_SHORT).show();
        } else if (!checkBox.isChecked()) {
            Toast.makeText(this, "Please select checkbox" , Toast.LENGTH_SHORT).show();
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                // The posted fields are the user to activate, the signed-in user, the selected
                // e-pin number and the sponsor id. The sponsor id can be empty, because BTN_CLICK
                // does not check the sponsor field or its checkbox.
                jsonObject.put("activateuserid",ActivateUserId.getText().toString());
                jsonObject.put("userid", user.getName());
                jsonObject.put("epinno", EpinID);
                jsonObject.put("SponserId", SponcerId.getText().toString());

            } catch (JSONException e) {
                // If a put fails, the stack trace is printed and the request is still posted with
                // whatever fields were already added.
                e.printStackTrace();
            }
            // The reply is handled under the key "inserData". InsertDialog is kept so that branch
            // can dismiss it.
            InsertDialog = api.postData(ActivateUserWithEpinActivity.this, "inserData", "ActivateUserWithEPin", jsonObject, backgroundResult);
        }
    }
}
