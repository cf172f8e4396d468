/*
 * Fetches the signed-in member's direct team once, in onCreate, and shows it in a RecyclerView.
 * The callback is matched by key "directteam". It parses the reply into
 * DirectTeamUserResponceModel rows, rebuilds each row with a running serial in place of its first
 * field, passes the list to DirectTeamAdapter, and dismisses the dialog that api.fetchData
 * returned.
 */
package com.solbetor.orangewallet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.solbetor.orangewallet.Utils.BackgroundResult;
import com.solbetor.orangewallet.Utils.User;
import com.solbetor.orangewallet.Utils.api;
import com.solbetor.orangewallet.Utils.resultData;
import com.solbetor.orangewallet.adapter.DirectTeamAdapter;
import com.solbetor.orangewallet.model.DirectTeamUserResponceModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the members the signed-in user sponsored. One GET is sent from onCreate.
 */
public class DirectTeamActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private User user;
    private Dialog dialog;

    /**
     * This field is initialised before onCreate runs, so it already exists when onCreate passes it
     * to api.fetchData.
     */
    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData resultData) {
            Gson gson = new Gson();
            // Results with any other key are ignored.
            if (resultData.getKey().equals("directteam")) {
                if (resultData.getData() != null) {
                    DirectTeamUserResponceModel[] rows = gson.fromJson(resultData.getData(), DirectTeamUserResponceModel[].class);
                    List<DirectTeamUserResponceModel> list = new ArrayList<>();
                    // The post-increment in the loop gives the first row "1", the second "2", and
                    // so on.
                    int i = 1;
                    for (DirectTeamUserResponceModel m : rows) {
                        // Every other field is copied unchanged from the parsed row.
                        list.add(new DirectTeamUserResponceModel(String.valueOf(i++), m.getUserId(), m.getSponserId(), m.getUserName(), m.getGender(),
                                m.getMobile(), m.getAddress(), m.getRegDate(), m.getParentUserId(), m.getParentname(), m.getStandingPosition(),
                                m.getStatus1(), m.getSponsername()));
                    }
                    // A fresh adapter holds the whole list; an empty reply array gives an empty
                    // list.
                    recyclerView.setAdapter(new DirectTeamAdapter(list));
                } else {
                    // Null data leaves the list without an adapter.
                    Toast.makeText(DirectTeamActivity.this, "Your Interenet Connection Slow ", Toast.LENGTH_SHORT).show();
                }
                // Dismissed on every "directteam" result.
                dialog.dismiss();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direct_team);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Direct Team");
        user = new User(this);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The path is the fixed prefix followed by the member id from User.
        dialog = api.fetchData(this, "directteam", "GetDirectTeam/" + user.getName(), backgroundResult);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up arrow finishes the activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
