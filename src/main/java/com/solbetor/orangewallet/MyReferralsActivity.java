/*
 * Shows the signed-in user's referral list. onCreate sets up the animated layout, the toolbar and
 * a vertical RecyclerView, shows a loading dialog, then starts MyAsyncTask with a GET request
 * keyed "myreferral" whose path ends in the user's name. The task reports back through the
 * backgroundResult field. That callback parses the JSON array with Gson into numbered
 * MyReferralsModel rows, installs a new MyReferralsAdapter and dismisses the dialog. The dialog
 * and recyclerView fields must be set before the task starts, because the callback uses both.
 */
package com.solbetor.orangewallet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.solbetor.orangewallet.NetworkModel.MyReferralsNetworkModel;
import com.solbetor.orangewallet.Utils.BackgroundResult;
import com.solbetor.orangewallet.Utils.LoadingDialog;
import com.solbetor.orangewallet.Utils.MyAsyncTask;
import com.solbetor.orangewallet.Utils.URL;
import com.solbetor.orangewallet.Utils.User;
import com.solbetor.orangewallet.Utils.resultData;
import com.solbetor.orangewallet.adapter.MyReferralsAdapter;
import com.solbetor.orangewallet.model.MyReferralsModel;

import java.util.ArrayList;
import java.util.List;

public class MyReferralsActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private Dialog dialog;
    private User user;
    /**
     * Callback handed to MyAsyncTask. It reacts only to results keyed "myreferral", so a result
     * with any other key leaves the dialog open.
     */
    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData data) {
            Gson gson = new Gson();
            if (data.getKey().equals("myreferral")){
                if (data.getData() != null){
                    MyReferralsNetworkModel[] myReferralsNetworkModels = gson.fromJson(data.getData(),MyReferralsNetworkModel[].class);
                    List<MyReferralsModel> items = new ArrayList<>();
                    // Row numbers start at 1 and follow the server's array order, so three entries
                    // become rows "1", "2" and "3". This serial is passed as the first
                    // MyReferralsModel argument.
                    int i=1;
                    for (MyReferralsNetworkModel networkModel:myReferralsNetworkModels){
                        items.add(new MyReferralsModel(String.valueOf(i),networkModel.getUserid(),networkModel.getUserName(),networkModel.getMobile(),
                                networkModel.getStandingposition(),networkModel.getRegDate(),networkModel.getActivationdate(),
                                networkModel.getParentuserid(),networkModel.getLvl(),networkModel.getStatus()));
                        i++;
                    }
                    // A fresh adapter replaces any previous one on each result instead of updating
                    // an existing list.
                    MyReferralsAdapter adapter = new MyReferralsAdapter(items);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }else {
                    // A null payload is treated as a slow or failed connection. The list keeps
                    // whatever adapter it had, which on first load is none.
                    Toast.makeText(MyReferralsActivity.this, "Your Interenet Connection Slow ", Toast.LENGTH_SHORT).show();
                }
                // Runs on both branches, so the dialog closes whether or not data arrived.
                dialog.dismiss();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_referrals);
        ConstraintLayout constraintLayout = (ConstraintLayout)findViewById(R.id.my_refferals);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.load_acttivity_animation);
        constraintLayout.setAnimation(animation);
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("MyReferrals");
        user = new User(this);
        user.getName();
        recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        URL url = new URL();
        // The user id from User.getName() is appended directly onto the request path.
        url.setUrl("https://app.service.example/GetUplineTeam/"+user.getName());
        // This key must match the "myreferral" check in backgroundResult, or the reply is ignored.
        url.setKey("myreferral");
        url.setMethod("GET");
        // The returned dialog is stored before execute so that it exists when the callback
        // dismisses it.
        dialog = LoadingDialog.ShowDialog(this,false,dialog);
        new MyAsyncTask(backgroundResult).execute(url);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes this screen and returns to whatever opened it.
        if (id == android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
