/*
 * Fragment whose form sends a member id, mobile number and operator key to the server.
 * onCreateView binds the views and prefills the id field from user.getName(), and onViewCreated
 * then wires the two radio buttons and the Update button. All three requests report into the one
 * backgroundResult, which tells them apart by key: "Opreator" replies fill the operator spinner,
 * and "Update" replies either swap the recharge frame or show a toast. Each request's progress
 * dialog is kept in a field so that the matching branch can dismiss it.
 */
package com.solbetor.orangewallet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.solbetor.orangewallet.NetworkModel.InsertResponseModel;
import com.solbetor.orangewallet.Utils.BackgroundResult;
import com.solbetor.orangewallet.Utils.User;
import com.solbetor.orangewallet.Utils.api;
import com.solbetor.orangewallet.Utils.resultData;
import com.solbetor.orangewallet.adapter.SpinnerAdapter;
import com.solbetor.orangewallet.model.SelectOpreatorResponceModel;
import com.solbetor.orangewallet.model.SpinnerModel;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Lets the user pick an operator. Checking Mobile or DTH loads that kind's operator list into the
 * spinner. Update stores the number and operator for the member, then the recharge screen follows.
 */
public class UpdateToUser extends Fragment {
    private EditText etUserId, etMobile;
    private RadioButton mobile, DTH;
    private Spinner SpinnerOpreator;
    private User user;
    /**
     * Progress dialog of the latest operator-list request, dismissed in the "Opreator" branch.
     */
    private Dialog operatorDialog;
    private Button UpdateBtn;
    /**
     * Progress dialog of the update post, dismissed in the "Update" branch after either outcome.
     */
    private Dialog updateDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_update_to_user, container, false);
        user = new User(getContext());
        mobile = view.findViewById(R.id.mobile);
        etUserId = view.findViewById(R.id.tv_UserId);
        etMobile = view.findViewById(R.id.etMobile);
        DTH = view.findViewById(R.id.DTH);
        UpdateBtn = view.findViewById(R.id.UpdateBtn);


        // The field starts out with user.getName(), and whatever it holds when Update is tapped is
        // sent as "userid".
        etUserId.setText(user.getName());
        SpinnerOpreator = view.findViewById(R.id.opreator);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only a change to checked starts a fetch; a change to unchecked is ignored.
        mobile.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // operatorDialog is overwritten on every request, so the callback dismisses the most
                    // recent one.
                    operatorDialog = api.fetchData(getContext(), "Opreator", "GetOperatorDetail/mobile", backgroundResult);
                }
            }
        });
        // Works like the Mobile button but requests the DTH operator list, and its reply replaces
        // the spinner contents.
        DTH.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    operatorDialog = api.fetchData(getContext(), "Opreator", "GetOperatorDetail/dth", backgroundResult);
                }
            }
        });
        UpdateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getSelectedItem is null while the spinner has no adapter or an empty list, such
                // as before any operator list has loaded.
                if (SpinnerOpreator.getSelectedItem() == null) {
                    Toast.makeText(getContext(), "Select operator", Toast.LENGTH_SHORT).show();
                    return;
                }
                JSONObject object = new JSONObject();
                // If a put throws, the trace is printed and the partly filled object is still
                // posted.
                try {
                    object.put("userid", etUserId.getText().toString());
                    object.put("mobile", etMobile.getText().toString());
                    // In this class only the "Opreator" branch sets the spinner's adapter, and it
                    // fills it with SpinnerModel items, which this cast relies on.
                    object.put("spkey", ((SpinnerModel) SpinnerOpreator.getSelectedItem()).getId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Posts the JSON to UpdateMobileNo tagged "Update", and the reply comes back
                // through backgroundResult.
                updateDialog = api.postData(getContext(), "Update", "UpdateMobileNo", object, backgroundResult);
            }
        });
    }

    /**
     * "Opreator" is the tag both radio buttons use: each response rebuilds the spinner from
     * scratch. "Update" answers msg "1" once the number is stored.
     */
    BackgroundResult backgroundResult = new BackgroundResult() {
        // Both request kinds land here, so the key chooses the branch and the dialog to dismiss;
        // any other key is ignored.
        @Override
        public void result(resultData resultData) {
            Gson gson = new Gson();
            if (resultData.getKey().equals("Opreator")) {
                if (resultData.getData() != null) {
                    SelectOpreatorResponceModel selectOpreatorResponceModel[] = gson.fromJson(resultData.getData(), SelectOpreatorResponceModel[].class);
                    ArrayList<SpinnerModel> arrayList = new ArrayList<>();
                    for (SelectOpreatorResponceModel operator : selectOpreatorResponceModel
                    ) {
                        // Each operator becomes a SpinnerModel built from its SPKey and its
                        // operator name.
                        arrayList.add(new SpinnerModel(operator.getSPKey(),operator.getOperator() ));
                    }
                    // A new adapter is made for each reply, so switching between Mobile and DTH
                    // replaces the list rather than extending it.
                    SpinnerAdapter arrayAdapter = new SpinnerAdapter(getContext(),arrayList);
                    SpinnerOpreator.setAdapter(arrayAdapter);
                    arrayAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(getContext(), "Internet is slow", Toast.LENGTH_SHORT).show();
                }
                // Dismissed after both a parsed list and a null body.
                operatorDialog.dismiss();
            } else if (resultData.getKey().equals("Update")) {
                // A null body short-circuits straight to the failure toast. Otherwise only the
                // first element of the parsed array is checked.
                if (resultData.getData() != null && gson.fromJson(resultData.getData(), InsertResponseModel[].class)[0].getMsg().equals("1")) {
                    // Replaces whatever is in Reacharge_Frame with a new RechargeNow. getActivity
                    // supplies the fragment manager, so the fragment has to still be attached.
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .replace(R.id.Reacharge_Frame, new RechargeNow()).commit();
                } else {
                    Toast.makeText(getContext(), "Update failed", Toast.LENGTH_SHORT).show();
                }
                // Dismissed on success and failure alike.
                updateDialog.dismiss();
            }
        }
    };

}
