/*
 * Withdrawal menu with two tiles: one opens WidthrawlRequestActivity, the other
 * WidthrawlRequestDetailActivity. The tiles are found in onCreateView and get their click
 * listeners in onViewCreated, which runs after it, so both fields are already bound.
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

public class WidthrawlFragment extends Fragment  {

    private LinearLayout llWidthrawlRequest,llWidthrawlRequestReport;

    public WidthrawlFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_widthrawl, container, false);

        llWidthrawlRequest = (LinearLayout)view.findViewById(R.id.llWidthrawlReqest);
        llWidthrawlRequestReport = (LinearLayout)view.findViewById(R.id.llWidthrawlReqestReport);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        llWidthrawlRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tile starts its activity through the host activity, and this fragment
                // expects no result back from it.
                Intent intent = new Intent(getContext(), WidthrawlRequestActivity.class);
                getActivity().startActivity(intent);
            }
        });

        llWidthrawlRequestReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), WidthrawlRequestDetailActivity.class);
                getActivity().startActivity(intent);
            }
        });

    }

}
