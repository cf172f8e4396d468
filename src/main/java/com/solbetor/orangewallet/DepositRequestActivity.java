/*
 * Collects a deposit request and posts it once a bank has been chosen. onCreate fills the mode
 * spinner locally and starts the bank-list fetch. Tapping the receipt image opens a picker, and
 * the picked file is uploaded; the stored name that comes back is kept in img. The submit button
 * builds a JSON body from the fields and img and posts it. All three network calls report to the
 * one backgroundResult callback, which tells them apart by key ("bank", "file", "insert") and
 * dismisses the dialog that the matching api call returned.
 */
package com.solbetor.orangewallet;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.solbetor.orangewallet.NetworkModel.CompaynyBankDetailNetworkModel;
import com.solbetor.orangewallet.NetworkModel.InsertResponseModel;
import com.solbetor.orangewallet.NetworkModel.UploadFileResponseModel;
import com.solbetor.orangewallet.Utils.BackgroundResult;
import com.solbetor.orangewallet.Utils.GetPathFromURI;
import com.solbetor.orangewallet.Utils.User;
import com.solbetor.orangewallet.Utils.api;
import com.solbetor.orangewallet.Utils.resultData;
import com.solbetor.orangewallet.adapter.SpinnerAdapter;
import com.solbetor.orangewallet.model.SpinnerModel;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A member tells the company of money paid into one of its bank accounts: amount, mode, bank,
 * transaction id, narration and a receipt image (uploaded first, then named in the request).
 */
public class DepositRequestActivity extends AppCompatActivity {

    private EditText etAmount, etTransactionId, etNarration;
    private Spinner spMode, spBank;
    private ImageView ivReciept;
    private User user;
    /**
     * Each dialog holds what api.fetchData, api.postFile or api.postData returned for one key;
     * backgroundResult dismisses the dialog that matches the key of each result.
     */
    private Dialog bankDialog, fileDialog, insertDialog;
    /**
     * Stored file name from the last successful upload. It starts empty, so a request sent before
     * any upload carries an empty img value.
     */
    private String img = "";
    /**
     * Request code that links the picker result in onActivityResult back to the receipt tap.
     */
    private static final int PICK_RECIEPT = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_request);
        // The member id from user.getName() is sent as both UserId and MentionBy, and it ends the
        // upload path.
        user = new User(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Deposit Request");

        etAmount = (EditText) findViewById(R.id.etDepositAmount);
        etTransactionId = (EditText) findViewById(R.id.etDepositTransactionId);
        etNarration = (EditText) findViewById(R.id.etDepositNarration);
        spMode = (Spinner) findViewById(R.id.spDepositMode);
        spBank = (Spinner) findViewById(R.id.spDepositBank);
        ivReciept = (ImageView) findViewById(R.id.ivDepositReciept);

        // Each mode is both the id and the name of its SpinnerModel, so getName on submit returns
        // the shown text, e.g. "UPI".
        ArrayList<SpinnerModel> modes = new ArrayList<>();
        for (String mode : new String[]{"NEFT", "IMPS", "UPI", "Cash", "Cheque"}) {
            modes.add(new SpinnerModel(mode, mode));
        }
        spMode.setAdapter(new SpinnerAdapter(this, modes));
        // The bank spinner stays empty until the "bank" result arrives; the path always ends in a
        // fixed 0.
        bankDialog = api.fetchData(this, "bank", "GetCompanyBankDetail/0", backgroundResult);

        ((TextView) findViewById(R.id.tvCompanyBankDetail)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DepositRequestActivity.this, CompanyBankDetailActivity.class));
            }
        });

        ivReciept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.setType("image/*");
                startActivityForResult(i, PICK_RECIEPT);
            }
        });

        ((Button) findViewById(R.id.btnDepositRequest)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no bank list loaded yet, getSelectedItem returns null, and the bank check
                // below then stops the post.
                SpinnerModel bank = (SpinnerModel) spBank.getSelectedItem();
                // Amount is checked first and only for emptiness, so any typed text passes on to
                // the bank check.
                if (etAmount.getText().toString().isEmpty()) {
                    etAmount.setError("Fill the Amount ");
                    etAmount.requestFocus();
                } else if (bank == null) {
                    Toast.makeText(DepositRequestActivity.this, "Select the Deposit Bank", Toast.LENGTH_SHORT).show();
                } else {
                    JSONObject request = new JSONObject();
                    try {
                        request.put("UserId", user.getName());
                        request.put("Amount", etAmount.getText().toString());
                        // The mode spinner is filled locally with five entries, so a selected item
                        // exists here; getName gives e.g. "NEFT".
                        request.put("PaymentMode", ((SpinnerModel) spMode.getSelectedItem()).getName());
                        // This is the id taken from CompaynyBankDetailNetworkModel.getId when the
                        // bank list was built.
                        request.put("DepositBankID", bank.getId());
                        request.put("TransactionId", etTransactionId.getText().toString());
                        request.put("Narration", etNarration.getText().toString());
                        request.put("img", img);
                        request.put("MentionBy", user.getName());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    insertDialog = api.postData(DepositRequestActivity.this, "insert", "InsertDepositRequest", request, backgroundResult);
                }
            }
        });
    }

    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData resultData) {
            Gson gson = new Gson();
            if (resultData.getKey().equals("bank")) {
                if (resultData.getData() != null) {
                    ArrayList<SpinnerModel> banks = new ArrayList<>();
                    // The reply is parsed as a JSON array. Each bank becomes its id plus a label
                    // of bank name and account number, e.g. name "A" and account "12" give "A
                    // (12)".
                    for (CompaynyBankDetailNetworkModel bank : gson.fromJson(resultData.getData(), CompaynyBankDetailNetworkModel[].class)) {
                        banks.add(new SpinnerModel(bank.getId(), bank.getBankName() + " (" + bank.getAccountNo() + ")"));
                    }
                    spBank.setAdapter(new SpinnerAdapter(DepositRequestActivity.this, banks));
                } else {
                    Toast.makeText(DepositRequestActivity.this, "Your Connection is Slow ", Toast.LENGTH_SHORT).show();
                }
                // The dialog is dismissed whether or not data came back.
                bankDialog.dismiss();
            } else if (resultData.getKey().equals("file")) {
                if (resultData.getData() != null) {
                    // Only the first element of the upload reply is read, and its photoname
                    // replaces img, so a later upload overrides an earlier one.
                    img = gson.fromJson(resultData.getData(), UploadFileResponseModel[].class)[0].getPhotoname();
                    // Glide loads the stored file from a fixed documents base URL with the name
                    // appended, and shows no_image until the load ends.
                    Glide.with(DepositRequestActivity.this).load("https://files.sample-host.example/documents/" + img).apply(new RequestOptions().placeholder(R.drawable.no_image)).into(ivReciept);
                } else {
                    // On failure img keeps its previous value, either empty or an earlier upload's
                    // name.
                    Toast.makeText(DepositRequestActivity.this, "Upload failed", Toast.LENGTH_SHORT).show();
                }
                fileDialog.dismiss();
            } else if (resultData.getKey().equals("insert")) {
                if (resultData.getData() != null) {
                    InsertResponseModel[] insertResponseModels = gson.fromJson(resultData.getData(), InsertResponseModel[].class);
                    // Server msg "1" means the request was inserted: a toast appears and finish
                    // closes the screen. Any other msg text is shown as is, and the form stays
                    // open.
                    if (insertResponseModels[0].getMsg().equals("1")) {
                        Toast.makeText(DepositRequestActivity.this, "Deposit Request successfull..!", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(DepositRequestActivity.this, "" + insertResponseModels[0].getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(DepositRequestActivity.this, "Your Connection is Slow ", Toast.LENGTH_SHORT).show();
                }
                // Dismissed on every insert result, success or not.
                insertDialog.dismiss();
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result with data is handled; a cancelled pick does nothing.
        if (requestCode == PICK_RECIEPT && resultCode == RESULT_OK && data != null) {
            // GetPathFromURI turns the content uri into a file path so that api.postFile can send
            // a File.
            File file = new File(GetPathFromURI.getPathFromUri(this, data.getData()));
            fileDialog = api.postFile(this, "file", "UploadPhoto/" + user.getName(), file, backgroundResult);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes this screen rather than navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
