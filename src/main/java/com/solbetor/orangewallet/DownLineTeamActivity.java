/*
 * Fetches the downline for one side, chosen by the "sp" extra, and lists it. onCreate sets the
 * title from sp and sends one GET whose path ends with the member id and sp. The callback, keyed
 * "downline", parses the reply into DownLineTeamModel rows, renumbers them from 1, gives them to
 * DownLineTeamAdapter and dismisses the dialog.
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
import com.solbetor.orangewallet.adapter.DownLineTeamAdapter;
import com.solbetor.orangewallet.model.DownLineTeamModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists every member below the signed-in user on one side of the tree: extra "sp" "1" is the left
 * side, "2" the right. One GET is sent from onCreate.
 */
public class DownLineTeamActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private User user;
    private Dialog dialog;

    /**
     * Field initialiser, so the callback exists before onCreate passes it on.
     */
    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData resultData) {
            Gson gson = new Gson();
            if (resultData.getKey().equals("downline")) {
                if (resultData.getData() != null) {
                    DownLineTeamModel[] rows = gson.fromJson(resultData.getData(), DownLineTeamModel[].class);
                    List<DownLineTeamModel> list = new ArrayList<>();
                    // The serial starts at 1; i++ hands out 1, 2, 3 in the order the server sends
                    // rows.
                    int i = 1;
                    for (DownLineTeamModel m : rows) {
                        // The serial replaces the row's first field, and the other eight fields
                        // are copied as parsed.
                        list.add(new DownLineTeamModel(String.valueOf(i++), m.getUserId(), m.getUserName(), m.getParentUserId(), m.getUserLevel(),
                                m.getStatus(), m.getRegDate(), m.getActivationDate(), m.getParentName()));
                    }
                    recyclerView.setAdapter(new DownLineTeamAdapter(list));
                } else {
                    // Null data leaves the list empty.
                    Toast.makeText(DownLineTeamActivity.this, "Your Interenet Connection Slow ", Toast.LENGTH_SHORT).show();
                }
                // Dismissed whether or not rows arrived.
                dialog.dismiss();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_down_line_team);
        // The extra is read once and used both for the title and, unchanged, in the request path.
        String sp = getIntent().getStringExtra("sp");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // With the literal first, a null sp does not throw. Any value other than "1", null
        // included, gets the right-side title.
        getSupportActionBar().setTitle("1".equals(sp) ? "Left Downline Team" : "Right Downline Team");
        user = new User(this);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // E.g. member id M and sp "2" give GetDownLineTeam/M/2.
        dialog = api.fetchData(this, "downline", "GetDownLineTeam/" + user.getName() + "/" + sp, backgroundResult);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
