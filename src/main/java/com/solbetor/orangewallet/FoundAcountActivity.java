/*
 * Collects bank account details (holder name, account number, IFSC) and posts them with the
 * contact id received through the launching intent to create a fund account. On success it opens
 * the payout screen with the returned fund account id. onCreate requests the stored details of the
 * signed-in user to prefill the three fields. Every network reply arrives through the single
 * backgroundResult callback, which picks a branch by the key the request was started with and
 * dismisses the dialog that request returned, so each dialog field must be assigned when its
 * request starts.
 */
package com.solbetor.orangewallet;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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
import com.solbetor.orangewallet.NetworkModel.RazorpayResponseModelItemModel;
import com.solbetor.orangewallet.NetworkModel.UserDetail;
import com.solbetor.orangewallet.Utils.BackgroundResult;
import com.solbetor.orangewallet.Utils.User;
import com.solbetor.orangewallet.Utils.api;
import com.solbetor.orangewallet.Utils.resultData;
import com.solbetor.orangewallet.adapter.SpinnerAdapter;
import com.solbetor.orangewallet.model.RazorPaySpinnerResponseModel;
import com.solbetor.orangewallet.model.SpinnerModel;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FoundAcountActivity extends AppCompatActivity {
    private User user;

    Dialog dialog;
    Dialog InsertDailog;
    /**
     * Overwritten in onCreate with the "contactid" intent extra and sent as contact_id.
     * getStringExtra gives null when the extra is absent, and JSONObject.put with a null value
     * leaves the key out of the payload.
     */
    String contactid = "";
    String fundaccountid = "";
    Button btn;
    Dialog spinnerDailog;
    /**
     * Filled by the contact spinner's listener from the selected row's tv_id and tv_name views;
     * the submit payload uses contactid instead.
     */
    String SelectedContactID;
    String SelectedContactName;
    String Planavalue;
    EditText etHoldeName;
    EditText etHolderNumber;
    EditText etIFSC;
    Spinner spinner;

    /**
     * Shared by every request in this screen: the key string passed to api.fetchData or
     * api.postData comes back in resultData and selects the branch below.
     */
    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData resultData) {
            Gson gson = new Gson();
            if (resultData.getKey().equals("data")) {
                UserDetail[] userDetails = gson.fromJson(resultData.getData(), UserDetail[].class);
                // Only the first element of the detail array is used to prefill the fields. The
                // user can still edit them before submitting. Without stored details (no reply or
                // an empty array) they stay empty.
                if (userDetails != null && userDetails.length > 0) {
                    etHoldeName.setText(userDetails[0].getAccountHolderName());
                    etHolderNumber.setText(userDetails[0].getAccountNo());
                    etIFSC.setText(userDetails[0].getIFSCCode());
                }
                // Closes the dialog returned by the user-detail request in onCreate, whether or
                // not details were found.
                dialog.dismiss();
            } else if (resultData.getKey().equals("spinner")) {
                if (resultData.getData() != null) {
                    RazorPaySpinnerResponseModel razorPaySpinnerResponseModel = gson.fromJson(resultData.getData(), RazorPaySpinnerResponseModel.class);
                    ArrayList<SpinnerModel> arrayList = new ArrayList<>();
                    // The placeholder row with id "0" sits at position 0, ahead of the fetched
                    // contacts.
                    arrayList.add(new SpinnerModel("0", "Select Contact"));
                    for (RazorpayResponseModelItemModel razorpayResponseModelItemModel : razorPaySpinnerResponseModel.items) {
                        // Each row shows the name followed by the contact in brackets, for example
                        // name "A" and contact "123" give "A(123)".
                        arrayList.add(new SpinnerModel(razorpayResponseModelItemModel.getId(), razorpayResponseModelItemModel.getName() + "(" + razorpayResponseModelItemModel.getContact() + ")"));
                    }
                    SpinnerAdapter dataAdapter = new SpinnerAdapter(FoundAcountActivity.this, arrayList);
                    spinner.setAdapter(dataAdapter);
                    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            String item = parent.getItemAtPosition(position).toString();
                            spinner.setSelection(position);
                            // The ids are read from the views of the row the spinner shows as
                            // selected, so the adapter's row layout must contain tv_id and
                            // tv_name.
                            View vv = parent.getSelectedView();
                            TextView idtxtview = (TextView) vv.findViewById(R.id.tv_id);
                            TextView nametxtview = (TextView) vv.findViewById(R.id.tv_name);
                            SelectedContactName = nametxtview.getText().toString();
                            SelectedContactID = idtxtview.getText().toString();

                        }

                        public void onNothingSelected(AdapterView<?> arg0) {
                        }
                    });

                } else {
                    Toast.makeText(FoundAcountActivity.this, "Create Found Fail", Toast.LENGTH_SHORT).show();
                    spinnerDailog.dismiss();
                }
                spinnerDailog.dismiss();
            } else if (resultData.getKey().equals("Insert")) {
                if (resultData.getData() != null) {
                    InsertResponseModel[] insertResponseModels = gson.fromJson(resultData.getData(), InsertResponseModel[].class);
                    // Only the first element is checked, and a msg of "1" means the fund account
                    // was created.
                    if (insertResponseModels[0].getMsg().equals("1")) {
                        Intent intent = new Intent(FoundAcountActivity.this, RealisePayoutActitvity.class);
                        // The new id travels to the payout screen as the "fundaccountid" extra.
                        // finish removes this form from the back stack, so Back does not return to
                        // it.
                        intent.putExtra("fundaccountid", insertResponseModels[0].getFundAccountId()
                        );
                        startActivity(intent);
                        finish();
                        Toast.makeText(FoundAcountActivity.this, "Success", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(FoundAcountActivity.this, "Un Success", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(FoundAcountActivity.this, "Information incorrect!", Toast.LENGTH_SHORT).show();
                }
                // Dismissed on every outcome of the insert, including a missing reply.
                InsertDailog.dismiss();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_found_acount);
        user = new User(this);
        spinner = (Spinner) findViewById(R.id.Sp_SelectContact);
        etHoldeName = (EditText) findViewById(R.id.FoundAccountHolderName);
        etHolderNumber = (EditText) findViewById(R.id.FoundAccountNumber);
        etIFSC = (EditText) findViewById(R.id.FoundAccountIFSCCode);
        btn = (Button) findViewById(R.id.FoundAccountBtn);
        Toolbar mActionBarToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mActionBarToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Create Found Account");

        contactid = getIntent().getStringExtra("contactid");

        // The user's id from User forms the last path segment, and the returned dialog is kept so
        // the "data" branch can dismiss it.
        dialog = api.fetchData(FoundAcountActivity.this, "data", "getuserdetail/" + user.getName(), backgroundResult);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The payload is built from the field text at click time, so edits made after
                // prefilling are sent. A JSONException is only logged, and the post still goes out
                // with whatever was added.
                JSONObject js = new JSONObject();
                try {

                    js.put("contact_id", contactid);
                    js.put("name", etHoldeName.getText().toString());
                    js.put("ifsc", etIFSC.getText().toString());
                    js.put("account_number", etHolderNumber.getText().toString());
                    js.put("userid", user.getName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Each click starts a new request and replaces InsertDailog, which the "Insert"
                // branch dismisses.
                InsertDailog = api.postData(FoundAcountActivity.this, "Insert", "InsertRazorpayFundAccount", js, backgroundResult);
            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes this screen, like Back.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
