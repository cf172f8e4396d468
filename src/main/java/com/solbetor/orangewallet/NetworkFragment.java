/*
 * Network menu fragment. onCreateView inflates the layout and looks up four TextViews, and
 * onViewCreated, which runs after it, attaches click listeners that each open a team screen. Both
 * downline labels open DownLineTeamActivity and differ only in the "sp" extra: "1" for the left
 * label and "2" for the right. The other two labels open DirectTeamActivity and
 * MyReferralsActivity with no extras.
 */
package com.solbetor.orangewallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class NetworkFragment extends Fragment {

    private TextView tvDirectTeam,
    tvLeftDownlineTeam,
    tvRightDownlineTeam,
    tvMyReferrals;

    /**
     * Empty public no-argument constructor, which the framework needs in order to recreate the
     * fragment.
     */
    public NetworkFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.fragment_network,container,false);

        tvDirectTeam = (TextView)view.findViewById(R.id.tvDirectTeam);
        // The left team label is held in tvLeftDownlineTeam.
        tvLeftDownlineTeam = (TextView)view.findViewById(R.id.tvLeftDownlineTeam);
        tvRightDownlineTeam = (TextView)view.findViewById(R.id.tvRightDownlineTeam);
        tvMyReferrals = (TextView)view.findViewById(R.id.tvReferrals);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Listeners are set here rather than in onCreateView. The fields are already assigned,
        // because onCreateView returns before this runs.
        super.onViewCreated(view, savedInstanceState);

        tvDirectTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getContext() is the hosting activity's context while the fragment is attached.
                Intent intent = new Intent(getContext(), DirectTeamActivity.class);
                startActivity(intent);
            }
        });

        tvLeftDownlineTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), DownLineTeamActivity.class);
                // The "sp" value separates this launch from the right label's, which sends "2" to
                // the same activity.
                intent.putExtra("sp","1");
                startActivity(intent);
            }
        });

        tvRightDownlineTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), DownLineTeamActivity.class);
                intent.putExtra("sp","2");
                startActivity(intent);
            }
        });

        tvMyReferrals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MyReferralsActivity.class);
                startActivity(intent);
            }
        });
    }
}
