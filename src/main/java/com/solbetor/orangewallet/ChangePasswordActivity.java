/*
 * Lets the logged-in user change their password. The button checks the three fields in order (old,
 * new, confirm not empty, then new equal to confirm) and shows a toast for the first check that
 * fails. Only when every check passes does it post the user id, old and new passwords and a fixed
 * role through api.postData under the key "change". The backgroundResult callback reads the first
 * element of the returned JSON array and picks a toast from its Column1 value before dismissing
 * the dialog that postData returned.
 */
package com.solbetor.orangewallet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.solbetor.orangewallet.NetworkModel.InsertResponseModel;
import com.solbetor.orangewallet.Utils.BackgroundResult;
import com.solbetor.orangewallet.Utils.User;
import com.solbetor.orangewallet.Utils.api;
import com.solbetor.orangewallet.Utils.resultData;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordActivity extends AppCompatActivity {

    private EditText etOldPassword,etNewPassword,etConfirmPassword;
    private Button btnChangePassword;

    /**
     * Holds the dialog returned by postData so the callback can dismiss it after the reply is
     * handled.
     */
    private Dialog dialog;
    /**
     * Supplies the user id, through getName, for the request body.
     */
    User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // The entry animation is attached to the root layout so the screen animates in when
        // opened.
        ConstraintLayout layout = findViewById(R.id.change_password);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.load_acttivity_animation);
        layout.setAnimation(animation);
        user = new User(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        this.getSupportActionBar().setDisplayShowTitleEnabled(true);
        // Enabling the up arrow is what makes android.R.id.home reach onOptionsItemSelected.
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setTitle("Change Password");
        etOldPassword = findViewById(R.id.tvOldPassword);
        etNewPassword = findViewById(R.id.tvNewPassword);
        etConfirmPassword = findViewById(R.id.tvConfirmPassword);

        btnChangePassword = findViewById(R.id.btnChangePassword);

        btnChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The checks are nested so that only the first empty field is reported: with old
                // filled and new empty, the user sees only "Enter new password..!".
                if (!etOldPassword.getText().toString().equals(""))
                {
                    if (!etNewPassword.getText().toString().equals(""))
                    {
                        if (!etConfirmPassword.getText().toString().equals(""))
                        {
                            // The comparison is exact and case-sensitive, so "Abc" and "abc" count
                            // as a mismatch.
                            if(etNewPassword.getText().toString().equals(etConfirmPassword.getText().toString()))
                            {
                                // A JSONException is only logged here, and the request is sent
                                // with whatever keys were added before it.
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("userid",user.getName());
                                    jsonObject.put("password",etOldPassword.getText().toString());
                                    jsonObject.put("newpassword",etNewPassword.getText().toString());
                                    // The role is always sent as the fixed value "User", whoever
                                    // is logged in.
                                    jsonObject.put("role","User");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // The key "change" must match the getKey check in the callback, or
                                // the reply is dropped without the dialog being dismissed.
                                dialog= api.postData(ChangePasswordActivity.this,"change","ChangePassword",jsonObject,backgroundResult);
                            }
                            else
                            {
                                Toast.makeText(ChangePasswordActivity.this, "Confirm password not match..!", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else
                        {
                            Toast.makeText(ChangePasswordActivity.this, "Enter confirm password..!", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else
                    {
                        Toast.makeText(ChangePasswordActivity.this, "Enter new password..!", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    Toast.makeText(ChangePasswordActivity.this, "Enter old password..!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData resultData) {

            Gson gson = new Gson();
            if (resultData.getKey().equals("change")) {
                if (resultData.getData() != null) {
                    // The reply is parsed as an array, and only its first element's Column1
                    // decides the outcome.
                    InsertResponseModel[] insertResponseModels = gson.fromJson(resultData.getData(), InsertResponseModel[].class);
                    // "t" means the change succeeded and "f" means the old password was rejected.
                    // Any other value falls through to the unknown-error toast.
                    if (insertResponseModels[0].getColumn1().equals("t"))
                    {
                        Toast.makeText(ChangePasswordActivity.this, "Password changed successfull..!", Toast.LENGTH_SHORT).show();
                    }
                    else if (insertResponseModels[0].getColumn1().equals("f"))
                    {
                        Toast.makeText(ChangePasswordActivity.this, "Credential Incorrect..!", Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        Toast.makeText(ChangePasswordActivity.this, "Unknown error..!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Null data is treated as a network problem. The fields keep their text so the
                    // user can try again.
                    Toast.makeText(ChangePasswordActivity.this, "Your Connection is Slow ", Toast.LENGTH_SHORT).show();
                }
                // The dismiss runs after every branch inside the "change" key check.
                dialog.dismiss();
            }
        }
    };

    /**
     * The up arrow closes this screen, and other items fall through to the default handling.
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
