/*
 * Builds the repurchase menu screen, where each of three tiles starts its own activity: the top-up
 * tile opens recharge, the product tile opens the repurchase item list, and the report tile opens
 * the purchase report. It keeps no state beyond the tile views.
 */
package com.solbetor.orangewallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

public class Repurchase_fragments extends Fragment {

    /**
     * The three clickable tiles, found in onCreateView from the inflated layout.
     */
    LinearLayout RepurchaseTopUp,PurchaseProduct,PurchaseReport;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_repurchase_fragments, container, false);

        RepurchaseTopUp=(LinearLayout)root.findViewById(R.id.RepuchaseTopUp);
        PurchaseProduct=(LinearLayout)root.findViewById(R.id.PurchaseProduct);
        PurchaseReport=(LinearLayout)root.findViewById(R.id.PurchaseReport);

        RepurchaseTopUp.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The host activity is the context for the intent. A click can only arrive while
                // the view is attached, so there is a host at that point.
                Intent intent=new Intent(Repurchase_fragments.this.getActivity(),
                        RechargeActivity.class);
                startActivity(intent);
            }
        });

        PurchaseProduct.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent=new Intent(Repurchase_fragments.this.getActivity(),
                        RepurchaseItemActivity.class);
                startActivity(intent);
            }
        });
        PurchaseReport.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent=new Intent(Repurchase_fragments.this.getActivity(),
                        PurchaseReportActivity.class);
                startActivity(intent);
            }
        });


        return root;
    }
}
