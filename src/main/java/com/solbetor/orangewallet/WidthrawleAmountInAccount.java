/*
 * Files a withdrawal to a bank account. onCreate fetches the wallet balance under the key "wallet"
 * into WidthrawlBalance. The submit button validates the amount and account fields, computes the
 * charges itself and posts the request under the key "update". Both replies come back through
 * backgroundResult, which shows the outcome, refetches the balance after a successful request and
 * dismisses the matching dialog.
 */
package com.solbetor.orangewallet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.solbetor.orangewallet.NetworkModel.DashboardNetworkModel;
import com.solbetor.orangewallet.NetworkModel.InsertResponseModel;
import com.solbetor.orangewallet.Utils.BackgroundResult;
import com.solbetor.orangewallet.Utils.User;
import com.solbetor.orangewallet.Utils.api;
import com.solbetor.orangewallet.Utils.resultData;

import org.json.JSONException;
import org.json.JSONObject;

public class WidthrawleAmountInAccount extends AppCompatActivity {

    private User user;
    EditText WidthrawlBalance,
            WidthrawlAmount,
    WidthrawlAcountNumber,
    WidthrawlAcHolderName,
    IFSCCode;
    Button SubmitButton;
    /**
     * Dialogs returned by api.fetchData and api.postData, each dismissed in the backgroundResult
     * branch that handles its reply.
     */
    private Dialog walletDialog, insertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_widthrawle_amount_in_account);
        setSupportActionBar((Toolbar)findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Widthrawl Amount in Acount");

        user=new User(this);
        WidthrawlBalance=(EditText)findViewById(R.id.etWidthdrwaleBalance);
        WidthrawlAmount=(EditText)findViewById(R.id.etWidthdrwlAmount);
        WidthrawlAcountNumber=(EditText)findViewById(R.id.etWidthdrawlAcountNumber);
        WidthrawlAcHolderName=(EditText)findViewById(R.id.etWidthdraelAcountHolderName);
        IFSCCode=(EditText)findViewById(R.id.etWidthdrawlIFSCCode);
        SubmitButton=(Button)findViewById(R.id.SendWidthdrawlButton);
        // backgroundResult is an instance field set at construction, so it is already available
        // here.
        walletDialog = api.fetchData(this, "wallet", "gettotalwallet/" + user.getName(), backgroundResult);

        // A withdrawal request as WidthrawlRequestActivity makes it (same checks and charges),
        // naming the bank account to pay it into.
        SubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: amount present, account details present, amount strictly
                // below the balance, then at least 150; only the first failing check is reported.
                if (WidthrawlAmount.getText().toString().isEmpty() || WidthrawlAmount.getText().toString().equals(".")) {
                    WidthrawlAmount.setError("Fill the Amount ");
                    WidthrawlAmount.requestFocus();
                } else if (WidthrawlAcountNumber.getText().toString().isEmpty() || WidthrawlAcHolderName.getText().toString().isEmpty() || IFSCCode.getText().toString().isEmpty()) {
                    Toast.makeText(WidthrawleAmountInAccount.this, "Fill the Account Details", Toast.LENGTH_SHORT).show();
                } else {
                    double amount = Double.valueOf(WidthrawlAmount.getText().toString());
                    // An empty balance (the wallet did not answer) is refused as too low.
                    if (WidthrawlBalance.getText().toString().isEmpty() || amount >= Double.valueOf(WidthrawlBalance.getText().toString())) {
                        Toast.makeText(WidthrawleAmountInAccount.this, "Fill the less Amount for Your Account Balance", Toast.LENGTH_SHORT).show();
                    } else if (amount < 150) {
                        Toast.makeText(WidthrawleAmountInAccount.this, "Please Enter  Amount Greater than 150", Toast.LENGTH_SHORT).show();
                    } else {
                        // The charges are computed here at submit time rather than read from
                        // fields. One 5% value serves as both the admin and the TDS charge; for
                        // example, 1000 gives 50.0 each and net 1000 - 100 - 10 = 890.0.
                        double charge = amount * 5 / 100;
                        JSONObject request = new JSONObject();
                        try {
                            request.put("userid", user.getName());
                            // The amount is sent as typed, while the charges and net are sent as
                            // String.valueOf of a double, for example "50.0".
                            request.put("amount", WidthrawlAmount.getText().toString());
                            request.put("mentionby", user.getName());
                            request.put("AdminCharge", String.valueOf(charge));
                            request.put("TDSCharge", String.valueOf(charge));
                            request.put("NetAmount", String.valueOf(amount - charge - charge - 10));
                            // The bank details go with a fixed payment mode; no image field is
                            // sent from this screen.
                            request.put("PaymentMode", "Bank Transfer");
                            request.put("AccountNumber", WidthrawlAcountNumber.getText().toString());
                            request.put("AccountHolderName", WidthrawlAcHolderName.getText().toString());
                            request.put("IFSCCode", IFSCCode.getText().toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        insertDialog = api.postData(WidthrawleAmountInAccount.this, "update", "InsertWithdrawlRequest", request, backgroundResult);
                    }
                }
            }
        });
    }

    /**
     * Branches on the key each request was tagged with; replies with any other key are ignored.
     */
    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData resultData) {
            Gson gson = new Gson();
            if (resultData.getKey().equals("wallet")) {
                if (resultData.getData() != null) {
                    // Only the first element of the reply array supplies the balance.
                    WidthrawlBalance.setText(gson.fromJson(resultData.getData(), DashboardNetworkModel[].class)[0].getBalance());
                } else {
                    Toast.makeText(WidthrawleAmountInAccount.this, "Your Connection is Slow ", Toast.LENGTH_SHORT).show();
                }
                walletDialog.dismiss();
            } else if (resultData.getKey().equals("update")) {
                if (resultData.getData() != null) {
                    InsertResponseModel[] insertResponseModels = gson.fromJson(resultData.getData(), InsertResponseModel[].class);
                    // A msg of "1" means accepted and triggers a balance refetch, which reassigns
                    // walletDialog so the "wallet" branch dismisses the new dialog; any other
                    // message is shown as received.
                    if (insertResponseModels[0].getMsg().equals("1")) {
                        Toast.makeText(WidthrawleAmountInAccount.this, "Widthrawle Request successfull..!", Toast.LENGTH_SHORT).show();
                        walletDialog = api.fetchData(WidthrawleAmountInAccount.this, "wallet", "gettotalwallet/" + user.getName(), backgroundResult);
                    } else {
                        Toast.makeText(WidthrawleAmountInAccount.this, "" + insertResponseModels[0].getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(WidthrawleAmountInAccount.this, "Your Connection is Slow ", Toast.LENGTH_SHORT).show();
                }
                // Dismissed whether or not data arrived.
                insertDialog.dismiss();
            }
        }
    };
}
