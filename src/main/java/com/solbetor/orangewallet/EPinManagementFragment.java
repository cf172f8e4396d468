/*
 * Menu fragment that ties four rows of its layout to four activities. onCreateView inflates the
 * layout and looks up the rows, and onViewCreated then adds a click listener to each, so the row
 * fields must be filled first. No extras are passed, so each opened activity works only from its
 * own state.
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

/**
 * E-pin menu: generate pins, activate a member with a pin, the pin report and the transfer report.
 * Each row opens its own activity.
 */
public class EPinManagementFragment extends Fragment {

    /**
     * Set in onCreateView and read in onViewCreated, which runs after it.
     */
    private LinearLayout llGenerateEpin, llActivateUserWithEpin, llEPinReport, llEPinTransferReport;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves the view unattached; the fragment manager adds the returned view to
        // container itself.
        View view = inflater.inflate(R.layout.fragment_epin_management, container, false);

        llGenerateEpin = view.findViewById(R.id.llGenerateEpin);
        llActivateUserWithEpin = view.findViewById(R.id.llActivateUserWithEpin);
        llEPinReport = view.findViewById(R.id.llEPinReport);
        llEPinTransferReport = view.findViewById(R.id.llEPinTransferReport);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getContext is the hosting activity while the view exists, so it serves to build the
        // intent.
        llGenerateEpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), GeneratEpinActivation.class));
            }
        });
        // Opens ActivateUserWithEpinActivity with no extras.
        llActivateUserWithEpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), ActivateUserWithEpinActivity.class));
            }
        });
        // Opens EPinReportActivity, which loads the member's pins by itself.
        llEPinReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), EPinReportActivity.class));
            }
        });
        // Opens EPinTransferReportActivity, which loads its own data.
        llEPinTransferReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), EPinTransferReportActivity.class));
            }
        });
    }
}
