/*
 * Shows binary income report rows in a RecyclerView, with one inflated layout per model item.
 * onBindViewHolder reads ten string fields from the item at the position, and setData writes each
 * one unchanged into its own TextView in the same order. There is no formatting and no click
 * handling. The adapter holds the list it is given rather than a copy, so changes to that list
 * appear only after the adapter is notified.
 */
package com.solbetor.orangewallet.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetor.orangewallet.R;
import com.solbetor.orangewallet.model.BinaryIncomeReportModel;

import java.util.List;

public class BinaryIncomeReportAdapter  extends RecyclerView.Adapter<BinaryIncomeReportAdapter.ViewHolder> {


    /**
     * getItemCount reads this list's size on every call, so the count follows the list, but bound
     * rows refresh only after a notify call.
     */
    private List<BinaryIncomeReportModel> binaryIncomeReportModelList;


    public BinaryIncomeReportAdapter(List<BinaryIncomeReportModel> binaryIncomeReportModelList) {
        this.binaryIncomeReportModelList = binaryIncomeReportModelList;
    }

    @NonNull
    @Override
    public BinaryIncomeReportAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The parent is passed so the row's layout params resolve against the RecyclerView.
        // attachToRoot is false because the RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.binary_income_report_item_layout,parent,false);
        return new BinaryIncomeReportAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BinaryIncomeReportAdapter.ViewHolder holder, int position) {

        String sno=binaryIncomeReportModelList.get(position).getSno();
        String fromdate=binaryIncomeReportModelList.get(position).getFrom();
        String todate=binaryIncomeReportModelList.get(position).getTo();
        String userid=binaryIncomeReportModelList.get(position).getUserid();
        String pair=binaryIncomeReportModelList.get(position).getPair();
        String totalleft=binaryIncomeReportModelList.get(position).getTotalleft();
        String totalright=binaryIncomeReportModelList.get(position).getTotalright();
        String leftcarrypv=binaryIncomeReportModelList.get(position).getLeftcarryapv();
        String rightcarrypv=binaryIncomeReportModelList.get(position).getRightcarryapv();
        String matchingincome=binaryIncomeReportModelList.get(position).getBinaryincome();


        // All ten arguments are Strings, so the compiler does not catch a swap. This order must
        // match setData's parameter order exactly, for example left carry before right carry.
        holder.setData(sno,fromdate,todate,userid,pair,totalleft,totalright,leftcarrypv,rightcarrypv,matchingincome);

    }

    @Override
    public int getItemCount() {
        return binaryIncomeReportModelList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder{

        /**
         * Each view is looked up once per holder, in the constructor, and reused on every bind of
         * a recycled holder.
         */
        private TextView tvsno,tvfrom,tvto,tvuserid,tvpair,tvtotalleft,tvtotalright,tvleftcarrypv,tvrightcarrypv,tvmatchingincome;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // These ids must exist in binary_income_report_item_layout. If one is missing,
            // findViewById returns null and setText throws when the row is bound.
            tvsno=itemView.findViewById(R.id.tvsno);
            tvfrom=itemView.findViewById(R.id.tvfromdate);
            tvto=itemView.findViewById(R.id.tvtodate);
            tvuserid=itemView.findViewById(R.id.tvuserid);
            tvpair=itemView.findViewById(R.id.tvpair);
            tvtotalleft=itemView.findViewById(R.id.tvtotalleft);
            tvtotalright=itemView.findViewById(R.id.tvtotalright);
            tvleftcarrypv=itemView.findViewById(R.id.tvleftcarryPV);
            tvrightcarrypv=itemView.findViewById(R.id.tvrightcarryPV);
            tvmatchingincome=itemView.findViewById(R.id.tvmatchingincome);

        }

        /**
         * The carryleft and carryright parameters receive the left and right carry PV values that
         * the caller reads through the carryapv getters.
         */
        private void setData(String sno,String fromdate,String todate,String userid,String pair,String totalleft,String totalright,String carryleft,String carryright,String matchingincome){

            tvsno.setText(sno);
            tvfrom.setText(fromdate);
            tvto.setText(todate);
            tvuserid.setText(userid);
            tvpair.setText(pair);
            tvtotalleft.setText(totalleft);
            tvtotalright.setText(totalright);
            tvleftcarrypv.setText(carryleft);
            tvrightcarrypv.setText(carryright);
            tvmatchingincome.setText(matchingincome);
        }
    }
}
