/*
 * Shows the user's referrals in a RecyclerView, one row per referred member. Each row carries ten
 * text fields: serial number, user id, name, mobile, standing position, registration and
 * activation dates, parent user id, parent level and status. onCreateViewHolder inflates the row
 * layout and caches its views in the holder. onBindViewHolder reads the model at the position and
 * passes all ten values to setdata, which only sets text, so formatting must already be done in
 * the model.
 */
package com.solbetor.orangewallet.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetor.orangewallet.R;
import com.solbetor.orangewallet.model.MyReferralsModel;

import java.util.List;

public class MyReferralsAdapter extends RecyclerView.Adapter<MyReferralsAdapter.ViewHolder> {
    private List<MyReferralsModel> myReferralsModels;

    public MyReferralsAdapter(List<MyReferralsModel> myReferralsModels) {
        this.myReferralsModels = myReferralsModels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull  ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.my_referrals_item_layout,parent,false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Ten arguments passed strictly by position; their order must stay in step with setdata's
        // parameter list or values land in the wrong column.
        holder.setdata(myReferralsModels.get(position).getsNo(),
                myReferralsModels.get(position).getUserId(),
                myReferralsModels.get(position).getUserName(),
                myReferralsModels.get(position).getMobile(),
                myReferralsModels.get(position).getStandingPosition(),
                myReferralsModels.get(position).getRegistrationDate(),
                myReferralsModels.get(position).getActivationDate(),
                myReferralsModels.get(position).getParentUserId(),
                myReferralsModels.get(position).getParentLevel(),
                myReferralsModels.get(position).getStaus());
    }

    @Override
    public int getItemCount() {
        return myReferralsModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Bound once in the constructor from the row layout and reused whenever the holder is
         * recycled.
         */
        private TextView tvSNo,tvUserId,tvUserName,tvMobile,tvStandingPosition,tvRegDate,tvActivationDate,tvParentUserId,tvParentLevel,tvStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvSNo=itemView.findViewById(R.id.myReferalls_SNo);
            tvUserId=itemView.findViewById(R.id.myReferalls_UserId);
            tvUserName=itemView.findViewById(R.id.myReferalls_UserName);
            tvMobile=itemView.findViewById(R.id.myReferalls_Mobile);
            tvStandingPosition=itemView.findViewById(R.id.myReferalls_StandingPosition);
            tvRegDate=itemView.findViewById(R.id.myReferalls_RegDate);
            tvActivationDate=itemView.findViewById(R.id.myReferalls_ActivationDate);
            tvParentUserId=itemView.findViewById(R.id.myReferalls_ParentUserId);
            tvParentLevel=itemView.findViewById(R.id.myReferalls_ParentLevel);
            tvStatus=itemView.findViewById(R.id.myReferalls_Status);
        }

        /**
         * Sets every field on each call, so no text from a previously bound referral survives
         * recycling.
         */
        public void setdata(String serialNo, String userId, String userName, String mobile, String standingPosition, String regDate, String activationDate, String parentUserId, String parentLevel, String statusText) {
            tvSNo.setText(serialNo);
            tvUserId.setText(userId);
            tvUserName.setText(userName);
            tvMobile.setText(mobile);
            tvStandingPosition.setText(standingPosition);
            tvRegDate.setText(regDate);
            tvActivationDate.setText(activationDate);
            tvParentUserId.setText(parentUserId);
            tvParentLevel.setText(parentLevel);
            tvStatus.setText(statusText);
        }
    }
}
