/*
 * Shows income records in a RecyclerView, one row per record with serial number, source user id,
 * income, admin charge, date and payable amount. onCreateViewHolder inflates the row layout once
 * per holder, and onBindViewHolder copies the six string fields of the model at the position into
 * that holder. The values are displayed as received; the adapter does no arithmetic between
 * income, charge and payable amount.
 */
package com.solbetor.orangewallet.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetor.orangewallet.R;
import com.solbetor.orangewallet.model.IncomeReportModel;

import java.util.List;

public class IncomeReportAdapter extends RecyclerView.Adapter<IncomeReportAdapter.ViewHolder> {
    private List<IncomeReportModel> incomeReportModels;

    public IncomeReportAdapter(List<IncomeReportModel> incomeReportModels) {
        this.incomeReportModels = incomeReportModels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).
                inflate(R.layout.income_report_item_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The six getters follow setData's parameter order: serial, from-user id, income, admin
        // charge, date, payable amount.
        holder.setData(incomeReportModels.get(position).getSno(),
                incomeReportModels.get(position).getFromuserid(),
                incomeReportModels.get(position).getIncome(),
                incomeReportModels.get(position).getAdmincharge(),
                incomeReportModels.get(position).getDate(),
                incomeReportModels.get(position).getPayableamount());
    }

    @Override
    public int getItemCount() {
        return incomeReportModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Found once per holder and reused on every bind.
         */
        private TextView tvsno,tvfromuserid,tvincome,tvadmincharge,tvdate,tvpayableamount;
        public ViewHolder(View view){
            super(view);
            tvsno=view.findViewById(R.id.tvsno);
            tvfromuserid=view.findViewById(R.id.tvfromuserid);
            tvincome=view.findViewById(R.id.tvincome);
            tvadmincharge=view.findViewById(R.id.tvadmincharge);
            tvdate=view.findViewById(R.id.tvdate);
            tvpayableamount=view.findViewById(R.id.tvpayableamount);
        }

        /**
         * Private, yet callable from onBindViewHolder because Java lets an enclosing class reach
         * the private members of its inner class.
         */
        private void setData(String sno,String fromuserid,String income,String admincharge,String date,String payableamount) {
            tvsno.setText(sno);
            tvfromuserid.setText(fromuserid);
            tvincome.setText(income);
            tvadmincharge.setText(admincharge);
            tvdate.setText(date);
            tvpayableamount.setText(payableamount);
        }
    }
}
