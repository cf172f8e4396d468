/*
 * Shows a scrolling list of silver-level income entries, one row per SilverResponceModel.
 * onCreateViewHolder inflates silverlevellayout into a MyViews holder, which finds its four text
 * views once. onBindViewHolder passes the entry's user id, from-user id, direct income and entry
 * date to SendData, which writes them into those views.
 */
package com.solbetor.orangewallet.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetor.orangewallet.R;
import com.solbetor.orangewallet.model.SilverResponceModel;

import java.util.List;

public class SilverLevelAdpter extends RecyclerView.Adapter<SilverLevelAdpter.MyViews> {
    /**
     * Holds the caller's list object itself, so later changes to that list are visible here, but
     * RecyclerView redraws only after the adapter is notified.
     */
    List<SilverResponceModel> dataList;

    public SilverLevelAdpter(List<SilverResponceModel> dataList) {
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public MyViews onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       // attachToRoot is false because RecyclerView adds the row to the parent itself.
       View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.silverlevellayout,parent,false);
        return new MyViews(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViews holder, int position) {

        // Direct income is the value shown in the Amount view; these four getters must stay in
        // SendData's parameter order.
        holder.SendData(dataList.get(position).getUserid(),dataList.get(position).getFromuserid(),
                dataList.get(position).getDirectincome(),dataList.get(position).getEntrydate()
        );

    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so an empty list shows no rows and a null list fails
        // here.
        return dataList.size();
    }

    /**
     * As a non-static inner class, each holder keeps a reference to its enclosing adapter.
     */
    public class MyViews extends RecyclerView.ViewHolder {
        TextView UserId,FromUserId, Amount, Date;

        /**
         * Views are looked up once per holder, so binding a recycled row only sets text.
         */
        public MyViews(@NonNull View view) {
            super(view);
            UserId=view.findViewById(R.id.SilverLevelIncomeLyoutUserId);
            FromUserId=view.findViewById(R.id.SilverLevelIncomeLyoutFromId);
            Amount=view.findViewById(R.id.SilverLevelIncomeLyoutAmount);
            Date=view.findViewById(R.id.SilverLevelIncomeLyoutDate);

        }
        /**
         * userId fills the user id, fromUserId the from-user id, amount the amount and date the date. Swapping
         * arguments puts values under the wrong labels without any error.
         */
        public void  SendData(String userId,String fromUserId,String amount,String date){
            UserId.setText(userId);
            FromUserId.setText(fromUserId);
            Amount.setText(amount);
            Date.setText(date);

        }
    }
}
