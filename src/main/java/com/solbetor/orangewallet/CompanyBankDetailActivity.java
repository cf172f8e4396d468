/*
 * Shows the company's payment and bank details in read-only text views. onCreate fills in the
 * views, then immediately starts api.fetchData for GetCompanyBankDetail/0 under the key
 * "bankdetail". The backgroundResult callback parses the returned JSON array and copies the first
 * record's wallet numbers, UPI id and account fields into the text views, then dismisses the
 * dialog that fetchData returned. The views must be looked up before the fetch starts, because the
 * callback writes into them.
 */
package com.solbetor.orangewallet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.solbetor.orangewallet.NetworkModel.CompaynyBankDetailNetworkModel;
import com.solbetor.orangewallet.Utils.BackgroundResult;
import com.solbetor.orangewallet.Utils.User;
import com.solbetor.orangewallet.Utils.api;
import com.solbetor.orangewallet.Utils.resultData;

public class CompanyBankDetailActivity extends AppCompatActivity {


    /**
     * Each view shows one field of the first record returned.
     */
    private TextView tvGPayNo,tvPayTMNo,tvPhonePe,tvUPI,tvAcHolderName,tvAcNumber,tvIFSCCode,
            tvBankName,tvBranchName;

    User user;
    private String userid;
    /**
     * Holds the dialog returned by fetchData so the callback can dismiss it once the reply is
     * handled.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_bank_detail);
        // The entry animation is attached to the root layout so the screen animates in.
        ConstraintLayout layout = findViewById(R.id.Company_Bank_details);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.load_acttivity_animation);
        layout.setAnimation(animation);
        user = new User(this);
        userid = user.getName();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayShowTitleEnabled(true);
        // Enabling the up arrow is what makes android.R.id.home reach onOptionsItemSelected.
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setTitle("Company Bank Detail");
        tvGPayNo = findViewById(R.id.tvGPayNo);
        tvPayTMNo = findViewById(R.id.tvPayTMNo);
        tvPhonePe = findViewById(R.id.tvPhonePeNo);
        tvUPI = findViewById(R.id.tvUPI);
        tvAcHolderName = findViewById(R.id.tvAcHolderName);
        tvAcNumber = findViewById(R.id.tvAcNumber);
        tvIFSCCode = findViewById(R.id.tvIFSCCode);
        tvBankName = findViewById(R.id.tvBankName);
        tvBranchName = findViewById(R.id.tvBranchName);

        // The fetch runs on every onCreate, so the details are requested again each time the
        // screen is created. The key "bankdetail" must match the callback's getKey check.
        dialog = api.fetchData(this, "bankdetail", "GetCompanyBankDetail/0", backgroundResult);

    }

    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData resultData) {

            Gson gson = new Gson();
            // A result under any other key is ignored, including the dismiss.
            if (resultData.getKey().equals("bankdetail")) {
                if (resultData.getData() != null) {
                    CompaynyBankDetailNetworkModel[] compaynyBankDetailNetworkModels = gson.fromJson(resultData.getData(), CompaynyBankDetailNetworkModel[].class);

                    // An empty array leaves every view with its layout text. When several records
                    // come back, only the first is shown.
                    if (compaynyBankDetailNetworkModels.length>0){
                        tvGPayNo.setText(compaynyBankDetailNetworkModels[0].getGPay());
                        tvPayTMNo.setText(compaynyBankDetailNetworkModels[0].getPayTM());
                        tvPhonePe.setText(compaynyBankDetailNetworkModels[0].getPhonePe());
                        tvUPI.setText(compaynyBankDetailNetworkModels[0].getUPI());
                        tvAcHolderName.setText(compaynyBankDetailNetworkModels[0].getAccountHolderName());
                        tvAcNumber.setText(compaynyBankDetailNetworkModels[0].getAccountNo());
                        tvIFSCCode.setText(compaynyBankDetailNetworkModels[0].getIFSCCode());
                        tvBankName.setText(compaynyBankDetailNetworkModels[0].getBankName());
                        tvBranchName.setText(compaynyBankDetailNetworkModels[0].getBranchName());

                    }
                } else {
                    // Null data shows the slow-connection toast, and the views keep their layout
                    // text.
                    Toast.makeText(CompanyBankDetailActivity.this, "Your Connection is Slow ", Toast.LENGTH_SHORT).show();
                }
                // The dismiss runs after both the data branch and the null-data branch.
                dialog.dismiss();
            }
        }
    };


    /**
     * The up arrow finishes this screen, and any other item goes to the default handling.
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
}
