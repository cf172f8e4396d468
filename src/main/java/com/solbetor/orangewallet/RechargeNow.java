/*
 * Fragment that shows the user's stored mobile recharge details and sends a recharge request.
 * onCreateView starts two fetches: "btnCheck" decides whether the recharge button is visible, and
 * "GetMobileDetail" fills the number, operator, amount and renewal fields and stores spkey. The
 * button, wired in onViewCreated, posts those values with key "recharge". The answer's status
 * sends the host activity to the success or failed screen and finishes it. All three answers pass
 * through one callback, which picks a branch by key and dismisses that call's dialog.
 */
package com.solbetor.orangewallet;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.solbetor.orangewallet.NetworkModel.InsertResponseModel;
import com.solbetor.orangewallet.Utils.BackgroundResult;
import com.solbetor.orangewallet.Utils.User;
import com.solbetor.orangewallet.Utils.api;
import com.solbetor.orangewallet.Utils.resultData;
import com.solbetor.orangewallet.model.RechargeDetailsResponceModel;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargeNow extends Fragment {
    private Button RechargeNowBtn;
    private EditText etMobile;
    private EditText Operator;
    private EditText RechargeAmount;
    private EditText RechargeRenevaleOn;
    private Dialog checkDialog;
    private Dialog detailDialog;
    private User user;
    /**
     * Static, so it is shared by all instances and keeps the value from the last detail fetch. It
     * stays null until that answer arrives.
     */
    private static String spkey;
    private Dialog rechargeDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_recharge_now, container, false);
        user = new User(getContext());

        RechargeNowBtn = view.findViewById(R.id.RechargeBtn);
        etMobile = view.findViewById(R.id.tvMobileNumber);
        Operator = view.findViewById(R.id.tvOperators);
        RechargeAmount = view.findViewById(R.id.tvRechargeAmount);
        RechargeRenevaleOn = view.findViewById(R.id.tvRechargeRenevale);

        // Both fetches are keyed by the user's name. They start only after the views above are
        // found, because the callback writes into those views.
        checkDialog = api.fetchData(getContext(), "btnCheck", "CheckRecharge/" + user.getName(), backgroundResult);
        detailDialog = api.fetchData(getContext(), "GetMobileDetail", "GetMobileDetail/" + user.getName(), backgroundResult);

        return view;
    }

    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData data) {
            Gson gson = new Gson();
            if (data.getKey().equals("btnCheck")) {
                if (data.getData() != null) {
                    InsertResponseModel[] model = gson.fromJson(data.getData(), InsertResponseModel[].class);

                    // "0" hides the button and "1" shows it; any other value leaves the layout's
                    // default visibility.
                    if (model[0].getMsg().equals("0")) {
                        RechargeNowBtn.setVisibility(View.GONE);
                    } else if (model[0].getMsg().equals("1")) {
                        RechargeNowBtn.setVisibility(View.VISIBLE);
                    }
                } else {
                    Toast.makeText(getContext(), "slow internet Connection", Toast.LENGTH_SHORT).show();
                }
                checkDialog.dismiss();
            } else if (data.getKey().equals("GetMobileDetail")) {
                if (data.getData() != null) {
                    RechargeDetailsResponceModel[] model = gson.fromJson(data.getData(), RechargeDetailsResponceModel[].class);
                    etMobile.setText(model[0].getMobile());
                    Operator.setText(model[0].getOperator());
                    RechargeAmount.setText(model[0].getAmount());
                    // Not shown on screen; it is held only for the recharge request body.
                    spkey = model[0].getSpkey();
                    RechargeRenevaleOn.setText(model[0].getRenevalOn());
                } else {
                    Toast.makeText(getContext(), "slow internet Connection", Toast.LENGTH_SHORT).show();
                }
                detailDialog.dismiss();

            } else if (data.getKey().equals("recharge")) {
                if (data.getData() != null) {
                    InsertResponseModel[] model = gson.fromJson(data.getData(), InsertResponseModel[].class);
                    // Status "1" or "2" counts as success and any other status opens the failed
                    // screen. Either way the host activity finishes, so back does not return to
                    // the form.
                    if (model[0].getStatus().equals("1") || model[0].getStatus().equals("2")) {
                        Intent intent = new Intent(getContext(), RechargeSuccessActivity.class);
                        getActivity().startActivity(intent);
                        getActivity().finish();
                    } else {

                        Intent intent = new Intent(getContext(), RechargeFailedActivity.class);
                        getActivity().startActivity(intent);
                        getActivity().finish();
                    }

                } else {
                    Toast.makeText(getContext(), "slow internet Connection", Toast.LENGTH_SHORT).show();
                }
                rechargeDialog.dismiss();
            }
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RechargeNowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The body is built from the current field texts, so any edits the user made to
                // the filled values are sent.
                JSONObject object = new JSONObject();
                try {
                    object.put("mobile", etMobile.getText().toString());
                    object.put("amount", RechargeAmount.getText().toString());
                    // If the detail fetch has not answered, spkey is null, and org.json drops a
                    // key put with a null value.
                    object.put("spkey", spkey);
                    object.put("customerid", user.getName());
                    object.put("rechargetype", "auto");
                } catch (JSONException e) {
                    // The exception is only logged; the request below is still posted with
                    // whatever keys were added before it.
                    e.printStackTrace();
                }
                // The returned dialog is dismissed in the "recharge" branch of backgroundResult.
                rechargeDialog = api.postData(getContext(), "recharge", "MobileRecharge", object, backgroundResult);
            }
        });
    }
}
