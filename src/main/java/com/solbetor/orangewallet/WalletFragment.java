/*
 * Shows the signed-in user's wallet totals. onCreateView binds the three labels and the user
 * record. onViewCreated runs after it and requests the totals under key "wallet", and the callback
 * writes credit, debit and balance from the first returned record.
 */
package com.solbetor.orangewallet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.solbetor.orangewallet.NetworkModel.DashboardNetworkModel;
import com.solbetor.orangewallet.Utils.BackgroundResult;
import com.solbetor.orangewallet.Utils.User;
import com.solbetor.orangewallet.Utils.api;
import com.solbetor.orangewallet.Utils.resultData;

public class WalletFragment extends Fragment {

    private TextView tvCredit, tvDebit, tvBalance;
    private User user;
    private Dialog dialog;

    public WalletFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallet, container, false);
        user = new User(getContext());
        tvCredit = (TextView)view.findViewById(R.id.tvCredit);
        tvDebit = (TextView)view.findViewById(R.id.tvDebit);
        tvBalance = (TextView)view.findViewById(R.id.tvBalance);


        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // user is already set by onCreateView, which runs before this method, so its name can go
        // into the request path.
        dialog = api.fetchData(getContext(),"wallet","gettotalwallet/"+user.getName(),backgroundResult);
    }


    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData rs) {
            Gson gson = new Gson();
            if(rs.getKey().equals("wallet")) {
                if (rs.getData() != null) {
                    DashboardNetworkModel []list = gson.fromJson(rs.getData(), DashboardNetworkModel[].class);
                    if(list.length>0)
                    {
                        // Each label wraps the raw value, so a credit of 500 reads "Credit Rs.
                        // :500/-". An empty array leaves the layout's default text in place.
                        tvCredit.setText("Credit Rs. :"+list[0].getCredit()+"/-");
                        tvDebit.setText("Debit Rs. : "+list[0].getDebit()+"/-");
                        tvBalance.setText("Balance Rs. : "+list[0].getBalance()+"/-");
                    }
                }
                else
                {
                    Toast.makeText(getContext(),"Your Interenet Connection Slow ",Toast.LENGTH_SHORT).show();
                }
                // Closed whether data arrived or not.
                dialog.dismiss();
            }

        }
    };
}
