/*
 * Shows the user's wallet balance and the payouts made to one fund account, previews the charges
 * on a withdrawal amount as it is typed, and posts a payout request. onCreate starts two fetches,
 * keyed "wallet" and "spinnerData". Their answers come back through the shared backgroundResult
 * callback, which tells them apart by key and dismisses the matching dialog. The submit handler
 * checks the transfer mode, the amount and the loaded balance before posting with key "Insert". A
 * reply message of "1" starts both fetches again, so the balance and the list refresh.
 */
package com.solbetor.orangewallet;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.solbetor.orangewallet.NetworkModel.InsertResponseModel;
import com.solbetor.orangewallet.NetworkModel.DashboardNetworkModel;
import com.solbetor.orangewallet.Utils.BackgroundResult;
import com.solbetor.orangewallet.Utils.User;
import com.solbetor.orangewallet.Utils.api;
import com.solbetor.orangewallet.Utils.resultData;
import com.solbetor.orangewallet.adapter.RazorpayPayoutAdapter;
import com.solbetor.orangewallet.model.FoundAccountResponseAcounntItemBankAccount;
import com.solbetor.orangewallet.model.PayoutResponse;
import com.solbetor.orangewallet.model.RazorpayPayoutModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RealisePayoutActitvity extends AppCompatActivity {

  /**
   * Dialog returned by api.postData for the payout request; the "Insert" branch of
   * backgroundResult dismisses it.
   */
  Dialog InsertDailog;
  String AccountId;
  Spinner selectSpinner;
  /**
   * Dialog of the "spinnerData" fetch, which loads the payout list. It is replaced each time that
   * fetch is started again after a successful payout.
   */
  Dialog spinnerDailog;
  /**
   * Holds the balance text from the wallet fetch; the submit checks parse it back as a Float.
   */
  EditText WidthdrawleBalance;
  EditText WidthdrawleAmountNumber;
  TextView AdminCharge;
  TextView TDSCharge;
  TextView NetAmount;
  String AccountNumber;
  /**
   * Fund account whose payouts are listed and paid into, set from the "fundaccountid" intent extra
   * in onCreate. Being static, it is shared by every instance of this activity and keeps the last
   * value set.
   */
  static String fundaccountid = "";
  Dialog WalletDailog;
  private User user;

  RadioButton NEFT;
  RadioButton IMPS;
  Button submitBtn;
  RecyclerView recyclerView;

  String SpinnerAmount;
  String SpinnerID;
  ArrayList<FoundAccountResponseAcounntItemBankAccount> dataList = new ArrayList<>();
  /**
   * One request body reused across clicks: each put overwrites the same keys, so a later
   * submission sends the latest values.
   */
  JSONObject jsonObject;
  /**
   * Receives every network answer on this screen. The key passed to api.fetchData or api.postData
   * selects the branch, and each branch dismisses the dialog that call returned.
   */
  BackgroundResult backgroundResult = new BackgroundResult() {
    @Override
    public void result(resultData data) {
      Gson gson = new Gson();
      if (data.getKey().equals("spinnerData")) {
        if (data.getData() != null) {
          PayoutResponse response = gson.fromJson(data.getData(), PayoutResponse.class);
          List<RazorpayPayoutModel> list = new ArrayList<>();
          // Serial number follows the position in the full payout list
          int count = 1;
          for (RazorpayPayoutModel payout : response.items) {
            if (fundaccountid.equals(payout.getFund_account_id())) {
              list.add(new RazorpayPayoutModel(String.valueOf(count), payout.getAmount(), payout.getCurrency(),
                  payout.getStatus()));
            }
            // Count advances for every item, matched or not, so serials can have gaps. With items
            // for accounts A, B, A and fundaccountid A, the rows are numbered 1 and 3.
            count++;
          }
          // A new adapter is built on every answer and replaces the list shown before.
          RazorpayPayoutAdapter adapter = new RazorpayPayoutAdapter(list);
          recyclerView.setAdapter(adapter);
          adapter.notifyDataSetChanged();

        } else {
          Toast.makeText(RealisePayoutActitvity.this, "Un know Error", Toast.LENGTH_SHORT).show();
        }
        // Runs on both success and null data, so the dialog closes after any answer.
        spinnerDailog.dismiss();
      } else if (data.getKey().equals("wallet")) {
        if (data.getData() != null) {
          DashboardNetworkModel[] model = gson.fromJson(data.getData(), DashboardNetworkModel[].class);
          // Only the first element of the returned array is read; its balance string is shown as
          // it is.
          WidthdrawleBalance.setText(model[0].getBalance());
        } else {
          Toast.makeText(RealisePayoutActitvity.this, "Un know Error", Toast.LENGTH_SHORT).show();
        }
        WalletDailog.dismiss();
      } else if (data.getKey().equals("Insert")) {
        InsertResponseModel[] model = gson.fromJson(data.getData(), InsertResponseModel[].class);

        if (data.getData() != null) {
          // "1" means the payout was recorded, so both fetches start again to show the new balance
          // and list. Any other message is shown to the user as the error text.
          if (model[0].getMsg().equals("1")) {
            // These new dialogs replace the fields, so the dismiss calls in the wallet and
            // spinnerData branches close them.
            WalletDailog =
                api.fetchData(RealisePayoutActitvity.this, "wallet", "gettotalwallet/" + user.getName(),
                    backgroundResult);
            spinnerDailog =
                api.fetchData(RealisePayoutActitvity.this, "spinnerData", "GetRazorpayPayout", backgroundResult);
            Toast.makeText(RealisePayoutActitvity.this, "Success", Toast.LENGTH_SHORT).show();
          } else {
            Toast.makeText(RealisePayoutActitvity.this, "" + model[0].getMsg(), Toast.LENGTH_SHORT).show();
          }
        } else {
          Toast.makeText(RealisePayoutActitvity.this, "Unknow Error", Toast.LENGTH_SHORT).show();
        }
        InsertDailog.dismiss();
      }
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_realise_payout_actitvity);
    selectSpinner = findViewById(R.id.Sp_FoundAccount);
    WidthdrawleBalance = findViewById(R.id.RealsePayoutWidthdrawlBalance);
    WidthdrawleAmountNumber = findViewById(R.id.RealsePayoutWidthdrawleAmount);
    AdminCharge = findViewById(R.id.Re_tvAdminCharge);
    TDSCharge = findViewById(R.id.Re_tvTDSCharge);
    NetAmount = findViewById(R.id.Re_NetAmount);
    user = new User(RealisePayoutActitvity.this);

    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayShowTitleEnabled(true);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle("Release Payout");

    // Read before the list fetch starts below, so the filter in the spinnerData branch compares
    // against this screen's account.
    fundaccountid = getIntent().getStringExtra("fundaccountid");
    recyclerView = findViewById(R.id.RecyclerView);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(linearLayoutManager);

    // Radio Button
    NEFT = findViewById(R.id.Neft);
    IMPS = findViewById(R.id.IMPS);

    // Both fetches start before the listeners are attached; their answers land in
    // backgroundResult.
    WalletDailog = api.fetchData(RealisePayoutActitvity.this, "wallet", "gettotalwallet/" + user.getName(),
        backgroundResult);
    spinnerDailog =
        api.fetchData(RealisePayoutActitvity.this, "spinnerData", "GetRazorpayPayout", backgroundResult);
    submitBtn = findViewById(R.id.RealisePayOutButton);

    WidthdrawleAmountNumber.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text, "0" and a lone "." count as no amount and clear the preview; any other text
        // is parsed as a double.
        if (!s.toString().equals("") && !s.toString().equals("0") && !s.toString().equals(".")) {
          double amount = Double.valueOf(s.toString());
          double tds = Double.valueOf(s.toString().trim()) * 5 / 100;
          double admin = Double.valueOf(s.toString().trim()) * 5 / 100;
          // TDS and admin charge are each 5% of the amount, and a flat 10 more comes off the net.
          // Typing 200 gives 10.0, 10.0 and a net of 200 - 10 - 10 - 10 = 170.0.
          double net = Double.valueOf(s.toString().trim()) - admin - tds-10;
          // These texts are sent unchanged as tdscharge, admincharge and netamount, so the request
          // carries the previewed values.
          AdminCharge.setText(String.valueOf(admin));
          TDSCharge.setText(String.valueOf(tds));
          NetAmount.setText(String.valueOf(net));
        } else {
          AdminCharge.setText("");
          TDSCharge.setText("");
          NetAmount.setText("");
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    jsonObject = new JSONObject();

    submitBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The NEFT and IMPS branches run the same checks and build the same body; only the mode
        // field differs.
        if (NEFT.isChecked() || IMPS.isChecked()) {
          if (NEFT.isChecked()) {
            // Rejects an empty or lone "." amount before any Float parsing.
            if (!WidthdrawleAmountNumber.getText().toString().equals("") && !WidthdrawleAmountNumber.getText().toString().equals(".")) {
              // An empty balance (the wallet did not answer) is refused as too low.
              if (!WidthdrawleBalance.getText().toString().isEmpty() && Float.valueOf(WidthdrawleAmountNumber.getText().toString()) < Float.valueOf(WidthdrawleBalance.getText().toString())) {

                // The amount must be strictly below the balance and at least 150. With a balance
                // of 500, both 150 and 499 pass, 500 is refused as balance low, and 149 as too
                // small.
                if (Float.valueOf(WidthdrawleAmountNumber.getText().toString()) < 150) {
                  Toast.makeText(RealisePayoutActitvity.this, "Please Enter  Amount Greater than 150", Toast.LENGTH_SHORT).show();
                } else {
                  try {
                    // Besides the transfer fields, the body carries the three computed charges and
                    // the user's name as userid.
                    jsonObject.put("account_number", "YOUR_RAZORPAYX_ACCOUNT_NUMBER");
                    jsonObject.put("fund_account_id", fundaccountid);
                    jsonObject.put("amount", WidthdrawleAmountNumber.getText().toString());
                    jsonObject.put("currency", "INR");
                    jsonObject.put("mode", "NEFT");
                    jsonObject.put("tdscharge", TDSCharge.getText().toString());
                    jsonObject.put("admincharge", AdminCharge.getText().toString());
                    jsonObject.put("netamount", NetAmount.getText().toString());
                    jsonObject.put("purpose", "refund");
                    // Sent as the string "true", not as a JSON boolean.
                    jsonObject.put("queue_if_low_balance", "true");
                    jsonObject.put("reference_id", "Acme Transaction ID 12345");
                    jsonObject.put("narration", "Acme Corp Fund Transfer");
                    jsonObject.put("random_key_1", "Make it so.");
                    jsonObject.put("random_key_2", "Tea. Earl Grey. Hot.");
                    jsonObject.put("userid", user.getName());
                    // The returned dialog is dismissed in the "Insert" branch of backgroundResult.
                    InsertDailog = api.postData(RealisePayoutActitvity.this, "Insert", "InsertRazorpayPayout", jsonObject,
                        backgroundResult);
                  } catch (JSONException e) {
                    // A JSONException only logs the trace, and no request is posted.
                    e.printStackTrace();
                  }
                }
              } else {
                // Also reached when the wallet answer never filled the balance.
                Toast.makeText(RealisePayoutActitvity.this, "Widthrawl balance low", Toast.LENGTH_SHORT).show();
              }
            } else {
              Toast.makeText(RealisePayoutActitvity.this, "Enter amount you want to widthrawl", Toast.LENGTH_SHORT).show();
            }
          } else {
            // IMPS branch; the checks run in the same order as the NEFT branch above.
            if (!WidthdrawleAmountNumber.getText().toString().equals("") && !WidthdrawleAmountNumber.getText().toString().equals(".")) {
              if (!WidthdrawleBalance.getText().toString().isEmpty() && Float.valueOf(WidthdrawleAmountNumber.getText().toString()) < Float.valueOf(WidthdrawleBalance.getText().toString())) {
                if (Float.valueOf(WidthdrawleAmountNumber.getText().toString()) < 150) {
                  Toast.makeText(RealisePayoutActitvity.this, "Please Enter  Amount Greater than 150", Toast.LENGTH_SHORT).show();
                } else {
                  try {
                    jsonObject.put("account_number", "YOUR_RAZORPAYX_ACCOUNT_NUMBER");
                    jsonObject.put("fund_account_id", fundaccountid);
                    jsonObject.put("amount", WidthdrawleAmountNumber.getText().toString());
                    jsonObject.put("currency", "INR");
                    // The only field that differs from the NEFT body.
                    jsonObject.put("mode", "IMPS");
                    jsonObject.put("tdscharge", TDSCharge.getText().toString());
                    jsonObject.put("admincharge", AdminCharge.getText().toString());
                    jsonObject.put("netamount", NetAmount.getText().toString());
                    jsonObject.put("purpose", "refund");
                    jsonObject.put("queue_if_low_balance", "true");
                    jsonObject.put("reference_id", "Acme Transaction ID 12345");
                    jsonObject.put("narration", "Acme Corp Fund Transfer");
                    jsonObject.put("random_key_1", "Make it so.");
                    jsonObject.put("random_key_2", "Tea. Earl Grey. Hot.");
                    jsonObject.put("userid", user.getName());
                    // Reuses the same dialog field, which the "Insert" branch dismisses.
                    InsertDailog =
                        api.postData(RealisePayoutActitvity.this, "Insert", "InsertRazorpayPayout", jsonObject,
                            backgroundResult);
                  } catch (JSONException e) {
                    e.printStackTrace();
                  }
                }
              } else {
                Toast.makeText(RealisePayoutActitvity.this, "Widthrawl balance low", Toast.LENGTH_SHORT).show();
              }
            } else {
              Toast.makeText(RealisePayoutActitvity.this, "Enter amount you want to widthrawl", Toast.LENGTH_SHORT).show();
            }
          }
        } else {
          Toast.makeText(RealisePayoutActitvity.this, "Please Select Any Transaction Mode", Toast.LENGTH_SHORT).show();
        }
      }
    });
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar up arrow, enabled in onCreate, closes this screen.
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

}
