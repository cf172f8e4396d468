/*
 * Shows a scrolling list of recharge records, one row per ViewRechargeResponseModel.
 * onCreateViewHolder inflates lyoutrechargedata and wraps it in a MyViews holder, which looks up
 * its five text views once. onBindViewHolder reads the record at the position and hands its user
 * id, amount, expiry, renewal and success values to SendData. SendData writes those values into
 * the holder's views.
 */
package com.solbetor.orangewallet.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetor.orangewallet.R;
import com.solbetor.orangewallet.model.ViewRechargeResponseModel;

import java.util.List;

public class ViewRechargeAdpter extends RecyclerView.Adapter<ViewRechargeAdpter.MyViews> {
    /**
     * Holds the caller's list object itself, so edits to that list are seen here, but rows redraw
     * only after the adapter is notified.
     */
    List<ViewRechargeResponseModel> dataList;

    public ViewRechargeAdpter(List<ViewRechargeResponseModel> dataList) {
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public MyViews onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches each row to the parent on its own.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.lyoutrechargedata,parent,false);
                return new MyViews(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViews holder, int position) {

        // Each dataList.get(position) call reads the same record; the order of the five getters
        // must match SendData's parameters, or values land under the wrong labels.
        holder.SendData(dataList.get(position).getUserId(),dataList.get(position).getRechargeAmount(),
                dataList.get(position).getRechargeExpireOn(),dataList.get(position).getRechargeRenevalOn(),
                dataList.get(position).getIsRechargeSuccess());
    }

    @Override
    public int getItemCount() {
        // Row count equals the list size: an empty list shows no rows, and a null list fails here
        // and in binding.
        return dataList.size();
    }

    /**
     * Being a non-static inner class, each holder keeps a reference to the adapter that created
     * it.
     */
    public class MyViews extends RecyclerView.ViewHolder {
        TextView UserId,RechargeAmount,RechargeExpireOn,RechargeRenevalOn,IsRechargeSuccess;

        /**
         * The five views are found once when the holder is built, so each later bind only calls
         * setText.
         */
        public MyViews(@NonNull View itemView) {
            super(itemView);
            UserId=itemView.findViewById(R.id.USerId);
            RechargeAmount=itemView.findViewById(R.id.RechargeAmount);
            RechargeExpireOn=itemView.findViewById(R.id.RechargeExpireOn);
            RechargeRenevalOn=itemView.findViewById(R.id.RechargeRenevalOn);
            IsRechargeSuccess=itemView.findViewById(R.id.IsRechargeSuccess);

        }
        /**
         * userId through isRechargeSuccess go to the user id, amount, expiry, renewal and success views in that order.
         * Every value is shown as text with no formatting.
         */
        public void SendData(String userId,String rechargeAmount,String rechargeExpireOn, String rechargeRenevalOn,String isRechargeSuccess){
            UserId.setText(userId);
            RechargeAmount.setText(rechargeAmount);
            RechargeExpireOn.setText(rechargeExpireOn);
            RechargeRenevalOn.setText(rechargeRenevalOn);
           IsRechargeSuccess.setText(isRechargeSuccess);

        }
    }

}
