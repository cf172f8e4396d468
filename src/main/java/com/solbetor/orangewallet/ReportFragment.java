/*
 * Inflates seven report labels in onCreateView, then in onViewCreated wires them all to one shared
 * listener. The listener picks the activity class from the clicked view's id. The order matters:
 * onViewCreated uses the fields that onCreateView has just set. The intents carry no extras, so
 * each report screen looks up the member by itself.
 */
package com.solbetor.orangewallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Menu of income reports. Each label opens its report screen, which reads the user itself.
 */
public class ReportFragment extends Fragment {

    /**
     * Each field matches one layout id used as a case in the listener's switch.
     */
    private TextView tvLevelIncome, tvMatchingIncome, tvAutoPoolIncome, tvSilverLevelIncome, tvSilverRoiIncome, tvGoldLevelIncome, tvGoldRoiIncome;

    /**
     * The fragment framework needs a public no-argument constructor to recreate the fragment after
     * a configuration change or process restore.
     */
    public ReportFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report, container, false);
        tvLevelIncome = (TextView) view.findViewById(R.id.tvLevelIncome);
        tvMatchingIncome = (TextView) view.findViewById(R.id.tvMatchingIncome);
        tvAutoPoolIncome = (TextView) view.findViewById(R.id.tvAutoPoolIncome);
        tvSilverLevelIncome = (TextView) view.findViewById(R.id.tvSilverLevelIncome);
        tvSilverRoiIncome = (TextView) view.findViewById(R.id.tvSilverRoiIncome);
        tvGoldLevelIncome = (TextView) view.findViewById(R.id.tvGoldLevelIncome);
        tvGoldRoiIncome = (TextView) view.findViewById(R.id.tvGoldRoiIncome);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One listener serves all seven labels; the clicked view's id alone decides which screen
        // opens.
        View.OnClickListener open = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Class<?> screen;
                // A switch on R.id values compiles only where those ids are constants, as they are
                // in an app module.
                switch (v.getId()) {
                    case R.id.tvLevelIncome:
                        screen = LevelIncomeReportActivity.class;
                        break;
                    case R.id.tvMatchingIncome:
                        // The tvMatchingIncome label maps to BinaryIncomeReportActivity.
                        screen = BinaryIncomeReportActivity.class;
                        break;
                    case R.id.tvAutoPoolIncome:
                        screen = AutoPoolIncomeReportActivity.class;
                        break;
                    case R.id.tvSilverLevelIncome:
                        screen = SilverLevelIncomeActivity.class;
                        break;
                    case R.id.tvSilverRoiIncome:
                        screen = SilverRoiIncomeActivity.class;
                        break;
                    case R.id.tvGoldLevelIncome:
                        screen = GoldLevelIncomeActivity.class;
                        break;
                    // The default case catches tvGoldRoiIncome and any other view given this
                    // listener. Only the seven labels below receive it, so in practice the default
                    // means gold ROI.
                    default:
                        screen = GoldRoiIncomeActivity.class;
                }
                startActivity(new Intent(getContext(), screen));
            }
        };
        // Every label must be registered here; a label left out would do nothing when tapped.
        tvLevelIncome.setOnClickListener(open);
        tvMatchingIncome.setOnClickListener(open);
        tvAutoPoolIncome.setOnClickListener(open);
        tvSilverLevelIncome.setOnClickListener(open);
        tvSilverRoiIncome.setOnClickListener(open);
        tvGoldLevelIncome.setOnClickListener(open);
        tvGoldRoiIncome.setOnClickListener(open);
    }
}
