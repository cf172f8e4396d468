/*
 * Shows a downline list in a RecyclerView, one row per DownLineTeamModel. onBindViewHolder reads
 * nine values from the model at the position and passes them to setData. setData writes them into
 * nine labels and colours the status by an exact, lowercase match.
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
import com.solbetor.orangewallet.model.DownLineTeamModel;

import java.util.List;

public class DownLineTeamAdapter extends RecyclerView.Adapter<DownLineTeamAdapter.ViewHolder> {
    /**
     * Read by position on each bind; its size is the row count.
     */
    private List<DownLineTeamModel> downLineTeamModels;

    public DownLineTeamAdapter(List<DownLineTeamModel> downLineTeamModels)
    {
        this.downLineTeamModels=downLineTeamModels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.downline_item_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The argument order follows setData's parameters: serial number, user id, name, parent
        // id, level, status, registration date, activation date, then parent name.
        holder.setData(downLineTeamModels.get(position).getsNo(),downLineTeamModels.get(position).getUserId(),
                downLineTeamModels.get(position).getUserName(),downLineTeamModels.get(position).getParentUserId(),downLineTeamModels.get(position).getUserLevel(),
                downLineTeamModels.get(position).getStatus(),downLineTeamModels.get(position).getRegDate(),downLineTeamModels.get(position).getActivationDate(),
                downLineTeamModels.get(position).getParentName());


    }

    @Override
    public int getItemCount() {

        return downLineTeamModels.size();
    }

    /**
     * Labels are looked up once per inflated row and reused on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tvSNo,tvuserId,tvUserName,tvParentUserId,tvUserLevel,tvStatus,tvRegDate,tvActivation,tvParentName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvSNo=itemView.findViewById(R.id.downLine_SNo);
           tvuserId=itemView.findViewById(R.id.downLine_UserId);
           tvUserName=itemView.findViewById(R.id.downLine_UserName);
           tvParentUserId=itemView.findViewById(R.id.downLine_ParentUserId);
           tvUserLevel=itemView.findViewById(R.id.downLine_UserLevel);
           tvStatus=itemView.findViewById(R.id.downLine_Status);
           tvRegDate=itemView.findViewById(R.id.downLine_RegDate);
           tvActivation=itemView.findViewById(R.id.downLine_Activation);
           tvParentName=itemView.findViewById(R.id.downLine_ParentName);

        }
        public void setData(String sNo,String userId,String userName,String parentUserId,String userLevel,String status,String regDate,
                            String activationDate,String parentName)
        {
            tvSNo.setText(sNo);
            tvuserId.setText(userId);
            tvUserName.setText(userName);
            tvParentUserId.setText(parentUserId);
            tvUserLevel.setText(userLevel);
            // The match is case-sensitive: "active" turns green and "deactive" turns red. "Active"
            // or any other value leaves the current text colour unchanged. A null status throws
            // here.
            if (status.equals("active"))
            {
                tvStatus.setTextColor(Color.GREEN);
            }
            else if (status.equals("deactive"))
            {
                tvStatus.setTextColor(Color.RED);

            }
            tvStatus.setText(status);
            tvRegDate.setText(regDate);
            tvActivation.setText(activationDate);
            tvParentName.setText(parentName);

        }
    }
}
