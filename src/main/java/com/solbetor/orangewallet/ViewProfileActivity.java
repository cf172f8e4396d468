/*
 * Shows the signed-in user's full profile, read-only. onCreate binds one text view per profile
 * field and then requests the user's details under key "viewprofile". The callback copies the
 * first returned record into those views and closes the progress dialog on every path. Leaving by
 * the back button takes a second press within two seconds.
 */
package com.solbetor.orangewallet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.solbetor.orangewallet.NetworkModel.UserDetail;
import com.solbetor.orangewallet.Utils.BackgroundResult;
import com.solbetor.orangewallet.Utils.User;
import com.solbetor.orangewallet.Utils.api;
import com.solbetor.orangewallet.Utils.resultData;

public class ViewProfileActivity extends AppCompatActivity {

    /**
     * Source of the user id placed in the request path.
     */
    User user;
    private  String userid;
     /**
      * Progress dialog from fetchData; the callback closes it after a filled result, an empty
      * result and a missing payload.
      */
     private Dialog dialog;

    private TextView tvSponsorId,tvSponsorName,tvUserId,tvUserName,tvMobile,tvFatherName,tvMotherName,tvEmail,tvGender,tvAddress,tvAadharNo,
    tvCountryName,tvStateName,tvCityName,tvAreaName,tvPinCode,tvDateOfBirth,tvNomineeName,tvNomineeRelation,tvGPayNo,tvPayTMNo,tvPhonePe,tvUPI,
    tvAcHolderName,tvAcNumber,tvIFSCCode,tvPanNumber,tvBankName,tvBranchName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_profile);

        ConstraintLayout layout = (ConstraintLayout)findViewById(R.id.View_profile);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.load_acttivity_animation);

        layout.setAnimation(animation);

        user=new User(ViewProfileActivity.this);
        userid = user.getName();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("View Profile");


        // The personal-details block slides in from the right while the whole screen plays its
        // load animation.
        LinearLayout linearLayout=(LinearLayout)findViewById(R.id.personal_lyt);
        Animation slideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_from_right);

        linearLayout.setAnimation(slideAnimation);

        tvSponsorId = (TextView) findViewById(R.id.tvSponsorId);
        tvSponsorName = (TextView) findViewById(R.id.tvSponsorname);
        tvUserId = (TextView) findViewById(R.id.tvUserId);
        tvUserName = (TextView) findViewById(R.id.tvUsername);
        tvMobile = (TextView) findViewById(R.id.tvMobileNumber);
        tvFatherName = (TextView)findViewById(R.id.tvFatherName);
        tvMotherName = (TextView)findViewById(R.id.tvMobileName);
        tvEmail = (TextView)findViewById(R.id.tvEmailId);
        tvGender = (TextView)findViewById(R.id.tvGender);
        tvAddress = (TextView)findViewById(R.id.tvAddress);
        tvAadharNo = (TextView)findViewById(R.id.tvAadharNo);
        tvCountryName = (TextView)findViewById(R.id.tvCountryName);
        tvStateName = (TextView)findViewById(R.id.tvState);
        tvCityName = (TextView)findViewById(R.id.tvCity);
        tvAreaName = (TextView)findViewById(R.id.tvAreaName);
        tvPinCode = (TextView)findViewById(R.id.tvPinCode);
        tvDateOfBirth = (TextView)findViewById(R.id.tvDateOfBirth);
        tvNomineeName = (TextView)findViewById(R.id.tvNomineeName);
        tvNomineeRelation = (TextView)findViewById(R.id.tvNomineeRelation);
        tvGPayNo = (TextView)findViewById(R.id.tvGPayNo);
        tvPayTMNo = (TextView)findViewById(R.id.tvPayTMNo);
        tvPhonePe = (TextView)findViewById(R.id.tvPhonePeNo);
        tvUPI = (TextView)findViewById(R.id.tvUPI);
        tvAcHolderName = (TextView)findViewById(R.id.tvAcHolderName);
        tvAcNumber = (TextView)findViewById(R.id.tvAcNumber);
        tvIFSCCode = (TextView)findViewById(R.id.tvIFSCCode);
        tvPanNumber = (TextView)findViewById(R.id.tvPANnumber);
        tvBankName = (TextView)findViewById(R.id.tvBankName);
        tvBranchName = (TextView)findViewById(R.id.tvBranchName);


        // Sent only after every text view is bound, because the callback writes to them; the reply
        // comes back under key "viewprofile".
        dialog = api.fetchData(ViewProfileActivity.this,"viewprofile","getuserdetail/"+user.getName(),backgroundResult);
    }

    /**
     * Field-initialized, so it exists before onCreate hands it to fetchData; replies under any
     * other key are ignored.
     */
    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData rs) {

            Gson gson = new Gson();
            if(rs.getKey().equals("viewprofile"))
            {
                if(rs.getData()!=null)
                {
                    // Only the first record is shown, and each field is set exactly as returned.
                    // An empty array shows a toast and leaves the fields empty.
                    UserDetail []list = gson.fromJson(rs.getData(), UserDetail[].class);
                    if(list.length==0)
                    {
                        Toast.makeText(ViewProfileActivity.this,"Profile not found..!",Toast.LENGTH_SHORT).show();
                        // The dialog is closed here because the early return skips the dismiss at
                        // the end of this branch.
                        dialog.dismiss();
                        return;
                    }
                    tvSponsorId.setText(list[0].getSponserId());
                    tvSponsorName.setText(list[0].getSponsername());
                    tvUserId.setText(list[0].getUserId());
                    tvUserName.setText(list[0].getUserName());
                    tvMobile.setText(list[0].getMobile());
                    tvFatherName.setText(list[0].getFatherName());
                    tvMotherName.setText(list[0].getMotherName());
                    tvEmail.setText(list[0].getEmail());
                    tvGender.setText(list[0].getGender());
                    tvAddress.setText(list[0].getAddress());
                    tvAadharNo.setText(list[0].getAadharNo());
                    tvCountryName.setText(list[0].getCountryName());
                    tvStateName.setText(list[0].getStateName());
                    tvCityName.setText(list[0].getCityName());
                    tvAreaName.setText(list[0].getAreaName());
                    tvPinCode.setText(list[0].getPincode());
                    tvDateOfBirth.setText(list[0].getDateofBirth());
                    tvNomineeName.setText(list[0].getNomineeName());
                    tvNomineeRelation.setText(list[0].getNomineeRelation());
                    tvGPayNo.setText(list[0].getGPay());
                    tvPayTMNo.setText(list[0].getPaytmno());
                    tvPhonePe.setText(list[0].getPhonePe());
                    tvUPI.setText(list[0].getUPI());
                    tvAcHolderName.setText(list[0].getAccountHolderName());
                    tvAcNumber.setText(list[0].getAccountNo());
                    tvIFSCCode.setText(list[0].getIFSCCode());
                    tvPanNumber.setText(list[0].getPanNumber());
                    tvBankName.setText(list[0].getBankName());
                    tvBranchName.setText(list[0].getBranchName());

                   dialog.dismiss();
                }
                else
                {
                    // A null payload is reported as a slow connection and leaves every field
                    // empty.
                    Toast.makeText(ViewProfileActivity.this,""+"Your Connection is Slow",Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            }
        }
    };

    /**
     * Time of the last unconfirmed back press, in milliseconds. Being static, it lasts across
     * instances of this screen in the same process, and it starts at zero, so the first press only
     * shows the toast.
     */
    private static long back_pressed;
    @Override
    public void onBackPressed() {

        // Exits only if the previous press came less than 2000 ms ago. Example: a press at 10000
        // ms stores 10000; a second at 11500 ms exits since 12000 > 11500, while one at 12500 ms
        // shows the toast again and stores 12500.
        if (back_pressed + 2000 > System.currentTimeMillis()) super.onBackPressed();
        else {
            Toast.makeText(getBaseContext(), "Press once again to exit", Toast.LENGTH_SHORT).show();
            back_pressed = System.currentTimeMillis();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow finishes the screen at once, without the double-press check the back button
        // uses.
        if(id == android.R.id.home)
        {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
