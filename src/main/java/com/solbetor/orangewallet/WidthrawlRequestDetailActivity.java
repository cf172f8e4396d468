/*
 * Shows the current user's withdrawal request history. onCreate sets up a vertical RecyclerView,
 * shows a loading dialog and starts a MyAsyncTask GET tagged "request". When the reply arrives,
 * backgroundResult parses it, renumbers the rows from 1, hands them to a new
 * WidthrawlRequestDetailAdapter and dismisses the dialog.
 */
package com.solbetor.orangewallet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.solbetor.orangewallet.Utils.BackgroundResult;
import com.solbetor.orangewallet.Utils.LoadingDialog;
import com.solbetor.orangewallet.Utils.MyAsyncTask;
import com.solbetor.orangewallet.Utils.URL;
import com.solbetor.orangewallet.Utils.User;
import com.solbetor.orangewallet.Utils.resultData;
import com.solbetor.orangewallet.adapter.WidthrawlRequestDetailAdapter;
import com.solbetor.orangewallet.model.WidthrawlRequestDetailModel;

import java.util.ArrayList;
import java.util.List;

public class WidthrawlRequestDetailActivity extends AppCompatActivity {
      private  User user;
      private String userid;
      private RecyclerView recyclerView;

      private Dialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_widthrawl_request_detail);
        ConstraintLayout constraintLayout = findViewById(R.id.widthtrawle_request_details);
        constraintLayout.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.load_acttivity_animation));
        user = new User(WidthrawlRequestDetailActivity.this);
        userid = user.getName();
        setSupportActionBar((Toolbar)findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Widthrawl Request Detail");
        recyclerView = findViewById(R.id.recyclerView2);
        LinearLayoutManager layoutManager = new LinearLayoutManager(WidthrawlRequestDetailActivity.this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The URL object carries the address, the method and the key the reply is tagged with;
        // that key must match the check in backgroundResult.
        URL url =new URL();
        url.setUrl("https://portal.acme-pay.example/GetWithdrawlRequestDetail/"+userid+"/0");
        url.setMethod("GET");
        url.setKey("request");
        // Shown before the task starts so that the reply can dismiss it.
        dialog= LoadingDialog.ShowDialog(this,false,dialog);
        new MyAsyncTask(backgroundResult).execute(url);

    }
    BackgroundResult backgroundResult=new BackgroundResult() {
        // One Gson instance is kept in the callback and reused for every reply.
        Gson gson=new Gson();
        @Override
        public void result(resultData resultData) {
            if(resultData.getKey().equals("request")){
                if (resultData.getData()!=null) {
                    WidthrawlRequestDetailModel[] models = gson.fromJson(resultData.getData(), WidthrawlRequestDetailModel[].class);
                    List<WidthrawlRequestDetailModel> modelList=new ArrayList<>();
                    // Server rows are copied into new models in reply order, with a 1-based serial
                    // in the first field; three rows get serials 1, 2 and 3.
                    int serial =1;
                    for(WidthrawlRequestDetailModel model:models){
                        // Arguments are positional, so their order must match the model
                        // constructor's.
                        modelList.add(new WidthrawlRequestDetailModel(String.valueOf(serial),model.getMentionDate(),model.getApproveDate(),model.getTotalAmount(),model.getTDSCharge(),model.getAdminCharge(),model.getAmount(),model.getStatus(),model.getPaymentMode(),model.getTransactionId()));
                        serial++;
                    }
                    // A new adapter replaces any earlier one; an empty reply array gives an empty
                    // list.
                    WidthrawlRequestDetailAdapter adapter = new WidthrawlRequestDetailAdapter(modelList);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
                else{
                    Toast.makeText(WidthrawlRequestDetailActivity.this,"Your Interenet Connection Slow ",Toast.LENGTH_SHORT).show();
                }
                // Dismissed on both branches, so the loading dialog closes whether or not data
                // arrived.
                dialog.dismiss();

            }

        }
    };
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
