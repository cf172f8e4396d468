/*
 * Inflates the KYC menu and turns taps on three of its labels into launches of separate
 * activities: the PAN card, passbook and address proof screens. Each listener builds an explicit
 * Intent from the hosting activity, so the fragment must be attached when a tap arrives.
 */
package com.solbetor.orangewallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class KYCMenuFragments extends Fragment {
    TextView Sing_up, Pan_Card, Passbook, Address_proof;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching, since the host adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_k_y_c_menu_fragments, container, false);
        Sing_up = (TextView) view.findViewById(R.id.tvViewKYCSignUp);
        Pan_Card = (TextView) view.findViewById(R.id.tvKYCPan_Card);
        Passbook = (TextView) view.findViewById(R.id.tvKYCPassbook_check);
        Address_proof = (TextView) view.findViewById(R.id.tvKYCAddress_proof);

        // Each tap starts the target activity with an Intent that carries no extras.
        Pan_Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getActivity(),PanCard.class);
                startActivity(intent);

            }
        });
        Passbook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getActivity(),PassBookAddress.class);
                startActivity(intent);
            }
        });

        Address_proof.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getActivity(),AddressProof.class);
                startActivity(intent);
            }
        });
        return view;
    }


}
