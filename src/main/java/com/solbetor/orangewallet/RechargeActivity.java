/*
 * Hosts the recharge screen and fills its frame once the server answers a "CheckMobileNoUpdated"
 * check for the user's name. backgroundResult reads the first message of that answer. "0" puts an
 * UpdateToUser fragment in the frame and "1" puts a RechargeNow fragment there, and then the
 * callback dismisses the dialog the fetch returned.
 */
package com.solbetor.orangewallet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.solbetor.orangewallet.NetworkModel.InsertResponseModel;
import com.solbetor.orangewallet.Utils.BackgroundResult;
import com.solbetor.orangewallet.Utils.User;
import com.solbetor.orangewallet.Utils.api;
import com.solbetor.orangewallet.Utils.resultData;

public class RechargeActivity extends AppCompatActivity {
    private FrameLayout frameLayout;
    private FragmentManager fm;
    private FragmentTransaction ft;
    private User user;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Recharge Now");

        user = new User(this);
        frameLayout = findViewById(R.id.Reacharge_Frame);
        // Kept in a field because the callback dismisses it once the answer arrives.
        dialog = api.fetchData(this, "CheckMobileNoUpdated", "CheckMobileNoUpdated/" + user.getName(), backgroundResult);

    }

    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData data) {
            Gson gson = new Gson();

            if (data.getKey().equals("CheckMobileNoUpdated")) {
                if (data.getData() != null) {
                    InsertResponseModel[] model = gson.fromJson(data.getData(), InsertResponseModel[].class);

                    // A message other than "0" or "1" leaves the frame empty, but the dialog is
                    // still dismissed.
                    if (model[0].getMsg().equals("0")) {
                        fm = getSupportFragmentManager();
                        ft = fm.beginTransaction();
                        ft.setCustomAnimations(R.anim.top_rotate, R.anim.out_animation);
                        // replace removes any fragment already in the frame before adding the new
                        // one, using the enter and exit animations set above.
                        ft.replace(R.id.Reacharge_Frame, new UpdateToUser());
                        ft.commit();
                    } else if (model[0].getMsg().equals("1")) {
                         fm = getSupportFragmentManager();
                         ft = fm.beginTransaction();
                        ft.setCustomAnimations(R.anim.top_rotate, R.anim.out_animation);
                        ft.replace(R.id.Reacharge_Frame, new RechargeNow());
                        ft.commit();
                    }
                } else {
                    // A null answer adds no fragment, so the frame stays empty.
                    Toast.makeText(RechargeActivity.this, "Check Connection", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow, enabled in onCreate, closes the activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
