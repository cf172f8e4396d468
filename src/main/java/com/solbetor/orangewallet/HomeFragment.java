/*
 * Shows the signed-in user's dashboard. On creation it binds the name, the profile picture and a
 * set of figure labels. Once the view exists, it asks the api helper for the dashboard under key
 * "dashboard" and keeps the returned progress dialog. Tapping the recharge label starts a second
 * fetch under key "ViewRecharge" and opens a dialog holding an empty list. Both replies arrive in
 * one shared BackgroundResult, which branches on the key, fills the labels or the list, and
 * dismisses the matching progress dialog.
 */
package com.solbetor.orangewallet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.solbetor.orangewallet.NetworkModel.DashboardNetworkModel;
import com.solbetor.orangewallet.Utils.BackgroundResult;
import com.solbetor.orangewallet.Utils.User;
import com.solbetor.orangewallet.Utils.api;
import com.solbetor.orangewallet.Utils.resultData;
import com.solbetor.orangewallet.adapter.ViewRechargeAdpter;
import com.solbetor.orangewallet.model.ViewRechargeResponseModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {

    /**
     * Labels for dashboard figures, each bound in onCreateView. Apart from tvUsername, set from
     * the stored user, and tvviewRecharge, which acts as the button for the recharge report, they
     * are written only by the "dashboard" branch of backgroundResult.
     */
    private TextView tvUsername, tvCredit, tvDebit, tvBalance, tvDirectIncome, tvLeftDirect, tvRightDirect, tvLeftTeam, tvRightTeam,
            tvCurrentMonthSponcer, tvSilver, tvGold, tvPlatinum, tvDiamond, tvBlueDiamond, tvSaphire, tvCrown, tvUpgrade, tvLeftBV, tvRightBV,tvviewRecharge;
    TextView tvStatus;
    private CircleImageView profileImage;
    private RecyclerView viewRecharegeRecylerView;
    /**
     * Progress dialogs returned by api.fetchData, one per request key. Each is dismissed by its
     * own branch of backgroundResult, so it must be assigned before that branch handles a reply.
     */
    private Dialog dashboardDialog, rechargeDialog;
    /**
     * Built in onCreateView and read in onViewCreated and in the click handler; the fragment
     * lifecycle runs onCreateView first, so it is set before either of those runs.
     */
    User user;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        user = new User(getContext());
        tvUsername = (TextView) view.findViewById(R.id.userName);
        profileImage = (CircleImageView) view.findViewById(R.id.profile_image);

        tvUsername.setText(user.getUsername());


        // Loads the picture from a fixed base URL plus the stored image name, showing the bundled
        // placeholder while it loads.
        Glide.with(getContext()).load("https://app.example/documents/" + user.getProfileImage()).apply(new RequestOptions().placeholder(R.drawable.unnamed)).into(profileImage);
        tvviewRecharge=(TextView) view.findViewById(R.id.textView4);

        tvCredit = (TextView) view.findViewById(R.id.tvCredit);
        tvDebit = (TextView) view.findViewById(R.id.tvDebit);
        tvBalance = (TextView) view.findViewById(R.id.tvBalance);
        tvLeftBV = (TextView) view.findViewById(R.id.tvLeftBV);
        tvRightBV = (TextView) view.findViewById(R.id.tvRightBV);
        tvStatus = (TextView) view.findViewById(R.id.DashBoardtvStatus);
        tvDirectIncome = (TextView) view.findViewById(R.id.tvDirectLineIncome);
        tvLeftDirect = (TextView) view.findViewById(R.id.tvLeftDirect);
        tvRightDirect = (TextView) view.findViewById(R.id.tvRightDirect);
        tvLeftTeam = (TextView) view.findViewById(R.id.tvLeftTeam);
        tvRightTeam = (TextView) view.findViewById(R.id.tvRight_Team);
        tvCurrentMonthSponcer = (TextView) view.findViewById(R.id.currentSponcerMonth);
        tvSilver = (TextView) view.findViewById(R.id.tvSilver);
        tvGold = (TextView) view.findViewById(R.id.tvGold);
        tvPlatinum = (TextView) view.findViewById(R.id.tvPlatinum);
        tvDiamond = (TextView) view.findViewById(R.id.tvDiamond);
        tvBlueDiamond = (TextView) view.findViewById(R.id.tvBlueDiamond);
        tvSaphire = (TextView) view.findViewById(R.id.tvSaphire);
        tvCrown = (TextView) view.findViewById(R.id.tvCrown);
        tvUpgrade = (TextView) view.findViewById(R.id.tvUpgrade);
        tvviewRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The returned progress dialog is kept in rechargeDialog so the "ViewRecharge" branch of
                // the callback can dismiss it.
                rechargeDialog = api.fetchData(getContext(), "ViewRecharge", "GetRechargeReport/" + user.getName(), backgroundResult);
                // This list gets only a layout manager here. Its adapter is set in the
                // "ViewRecharge" branch of backgroundResult, which relies on
                // viewRecharegeRecylerView having been assigned a few lines below by the time the
                // reply arrives.
                Dialog dialog= new Dialog(getContext());
                dialog.setContentView(R.layout.diloglyout);
                // Makes the dialog span the full screen width while its height follows the
                // content.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                viewRecharegeRecylerView = (RecyclerView) dialog.findViewById(R.id.ViewRechargeRecyclerView);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                viewRecharegeRecylerView.setLayoutManager(linearLayoutManager);
                dialog.show();

            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView, so user and the labels that the "dashboard" branch writes to
        // are already bound; the user name is appended to the endpoint path.
        dashboardDialog = api.fetchData(getContext(), "dashboard", "GetUserDashboardDetail/" + user.getName(), backgroundResult);
    }

    /**
     * Single callback for both requests this fragment makes. The key given to api.fetchData picks
     * the branch, and a key matching neither branch does nothing.
     */
    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData result) {
            Gson gson = new Gson();

            if (result.getKey().equals("dashboard")) {
                if (result.getData() != null) {
                    // The reply is parsed as a JSON array and only its first element is shown, so
                    // the array must hold at least one entry.
                    DashboardNetworkModel[] dashboardNetworkModel = gson.fromJson(result.getData(), DashboardNetworkModel[].class);
                    tvCredit.setText(dashboardNetworkModel[0].getCredit());
                    tvStatus.setText(dashboardNetworkModel[0].getCurrentStatus());

                    tvBalance.setText(dashboardNetworkModel[0].getBalance());
                    tvDebit.setText(dashboardNetworkModel[0].getDebit());
                    tvLeftBV.setText(dashboardNetworkModel[0].getLeftbv());
                    tvRightBV.setText(dashboardNetworkModel[0].getRightbv());
                    tvDirectIncome.setText(dashboardNetworkModel[0].getDirectincome());
                    tvLeftBV.setText(dashboardNetworkModel[0].getLeftbv());
                    tvRightBV.setText(dashboardNetworkModel[0].getRightbv());
                    tvLeftDirect.setText(dashboardNetworkModel[0].getLeftdirect());
                    tvRightDirect.setText(dashboardNetworkModel[0].getRighdirect());
                    // Both strings must parse as numbers. They print in float form, so "3" shows
                    // as "3.0".
                    float right_team_count = Float.valueOf(dashboardNetworkModel[0].getRighteam());
                    tvRightTeam.setText(String.valueOf(right_team_count));
                    float left_team_count = Float.valueOf(dashboardNetworkModel[0].getLeftteam());
                    tvLeftTeam.setText(String.valueOf(left_team_count));
                    tvCurrentMonthSponcer.setText(dashboardNetworkModel[0].getCurrentmonthsponsor());
                    tvSilver.setText(dashboardNetworkModel[0].getSilverLevelIncome());
                    tvGold.setText(dashboardNetworkModel[0].getGoldLevelIncome());
                    tvPlatinum.setText(dashboardNetworkModel[0].getGoldRoiIncome());
                    tvDiamond.setText(dashboardNetworkModel[0].getSilverRoiIncome());
                    tvBlueDiamond.setText(dashboardNetworkModel[0].getBluediamond());
                    tvSaphire.setText(dashboardNetworkModel[0].getSaphhire());
                    tvCrown.setText(dashboardNetworkModel[0].getCrown());
                    tvUpgrade.setText(dashboardNetworkModel[0].getUpgrade());
                } else {
                    // Null data is the only failure case handled here; the labels keep their
                    // previous text.
                    Toast.makeText(getContext(), "Your Internate Connection is Slow", Toast.LENGTH_SHORT).show();
                }
                // Dismissed on success and on null data alike, so the progress dialog closes once
                // a dashboard reply arrives.
                dashboardDialog.dismiss();
            }
            else  if(result.getKey().equals("ViewRecharge")){
                // Null data is treated as a slow connection, as for the dashboard.
                if (result.getData() != null) {
                    ViewRechargeResponseModel[] viewRechargeResponseModel=gson.fromJson(result.getData(),ViewRechargeResponseModel[].class);

                    List<ViewRechargeResponseModel>viewRechargeResponseModelList=new ArrayList<>();
                    // Each parsed row is copied into a new model whose first field is the running
                    // index as a string, starting at 0, so three rows are numbered "0", "1", "2".
                    int sNo=0;
                    for (ViewRechargeResponseModel model: viewRechargeResponseModel){
                        viewRechargeResponseModelList.add(new ViewRechargeResponseModel(String.valueOf(sNo),model.getUserId(),model.getRechargeAmount(),model.getRechargeExpireOn(),model.getRechargeRenevalOn(),model.getIsRechargeSuccess()));
                        sNo++;
                    }
                    ViewRechargeAdpter viewRechargeAdpter = new ViewRechargeAdpter(viewRechargeResponseModelList);
                    // A new adapter replaces any earlier one each time a recharge report arrives.
                    viewRecharegeRecylerView.setAdapter(viewRechargeAdpter);
                    viewRechargeAdpter.notifyDataSetChanged();
                } else {
                    Toast.makeText(getContext(), "Your Internate Connection is Slow", Toast.LENGTH_SHORT).show();
                }

                // Dismissed whether or not data came back.
                rechargeDialog.dismiss();
            }
        }
    };
}
