/*
 * Deposit menu fragment with two tappable rows. One opens DepositRequestActivity and the other
 * opens DepositRequestDetailActivity.
 */
package com.solbetor.orangewallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class DepositFragment extends Fragment {

    private LinearLayout llDepositRequest , llDepositRequestDetail;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The rows are looked up here and kept in fields, because onViewCreated runs after this
        // method and attaches their click listeners.
        View view=inflater.inflate(R.layout.fragment_deposit,container,false);

        llDepositRequest=view.findViewById(R.id.llDepositRequest);
        llDepositRequestDetail=view.findViewById(R.id.llDepositReqestReport);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        llDepositRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the activity from the fragment's context without finishing anything, so
                // this menu stays beneath the new screen.
                Intent intent=new Intent(getContext(), DepositRequestActivity.class);
                startActivity(intent);
            }
        });


        llDepositRequestDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(),DepositRequestDetailActivity.class);
                startActivity(intent);
            }
        });
    }

}
