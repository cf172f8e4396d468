/*
 * Shows a member list in a RecyclerView, one row per DirectTeamUserResponceModel. onBindViewHolder
 * reads the model at the position and passes its fields, in a fixed order, to SendData. SendData
 * fills twelve labels and colours the status label according to its value.
 */
package com.solbetor.orangewallet.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetor.orangewallet.R;
import com.solbetor.orangewallet.model.DirectTeamUserResponceModel;

import java.util.List;

public class DirectTeamAdapter extends RecyclerView.Adapter<DirectTeamAdapter.ViewHolder> {

    /**
     * Read by position on each bind; its size is the row count.
     */
    private List<DirectTeamUserResponceModel> directTeamModels;

    public DirectTeamAdapter(List<DirectTeamUserResponceModel> directTeamModels) {
        this.directTeamModels = directTeamModels;
    }


    @NonNull
    @Override
    public DirectTeamAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.direct_team_item_layout,parent,false);

        return  new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DirectTeamAdapter.ViewHolder holder, int position) {

        // Thirteen String arguments whose order must match SendData's parameters. A swap compiles
        // without error and shows values in the wrong labels.
        holder.SendData(directTeamModels.get(position).getSno() ,directTeamModels.get(position).getUserId(),directTeamModels.get(position).getSponserId(),directTeamModels.get(position).getSponsername()  ,directTeamModels.get(position).getUserName() , directTeamModels.get(position).getGender() ,directTeamModels.get(position).getMobile()  ,directTeamModels.get(position).getAddress() ,directTeamModels.get(position).getRegDate() ,directTeamModels.get(position).getParentUserId() ,directTeamModels.get(position).getParentname() ,directTeamModels.get(position).getStandingPosition(), directTeamModels.get(position).getStatus1());
    }

    @Override
    public int getItemCount() {
        return directTeamModels.size();
    }

    /**
     * Each label is found once in the constructor; SendData then only sets text and colour.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView  Sno  , UserId,UserName, Gender, Mobile, Address, RegistrationDate,ParentId,ParentName,SponcerId,SponcerName,Status;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            Sno =itemView.findViewById(R.id.directs_SNo);
            UserId  =itemView.findViewById(R.id.directs_UserId);
            UserName = itemView.findViewById(R.id.directs_User_Name);
            Gender = itemView.findViewById(R.id.directs_Gender);
            Mobile =itemView.findViewById(R.id.directs_Mobile);
            Address =itemView.findViewById(R.id.directs_Address);
            RegistrationDate =itemView.findViewById(R.id.directs_D_O_J);
            ParentId =itemView.findViewById(R.id.directs_ParentID);
            ParentName  =itemView.findViewById(R.id.directs_ParentName);
            SponcerId =itemView.findViewById(R.id.directs_SponcerId);
            SponcerName =itemView.findViewById(R.id.directs_SponcerName);
            Status =itemView.findViewById(R.id.directs_Status);

        }

        /**
         * Every text field is set on each bind so a reused holder shows no old values.
         */
        public void SendData( String sno , String userId,String sponserId,String sponsername  , String userName , String gender , String mobile  , String address , String regDate , String parentUserId  , String parentname , String standingPosition, String status)
            {


                Sno.setText(sno);
                UserId.setText(userId);
                UserName.setText(userName);
                Gender.setText(gender);
                Mobile.setText(mobile);
                Address.setText(address);
                RegistrationDate.setText(regDate);
                ParentId.setText(parentUserId);
                ParentName.setText(parentname);

                SponcerId.setText(sponserId);
                SponcerName.setText(sponsername);

                // The match is exact and case-sensitive: "Active" is shown in green and "Deactive"
                // in red. Any other value is shown in the layout's text colour. A null status
                // throws here.
                if (status.equals("Active"))
                {
                    Status.setTextColor(Color.GREEN);
                    Status.setText(status);
                }
                else if (status.equals("Deactive"))
                {
                    Status.setTextColor(Color.RED);
                    Status.setText(status);
                }
                else
                {
                    // The colour is also set explicitly in this branch, because a recycled holder
                    // may still carry green or red from a previous row.
                    Status.setTextColor(Color.parseColor("#212121"));
                    Status.setText(status);
                }

            }
    }
}
