/*
 * Shows purchase report rows in a RecyclerView: serial number, bill number, taxable amount, CGST
 * and SGST amounts and net amount. onCreateViewHolder inflates the row layout, and the holder's
 * constructor looks up its text views and the invoice button once. onBindViewHolder reads the
 * model at the position and passes seven strings to setData, which fills the six text views.
 * Amounts are shown as received, with no parsing or totals computed here.
 */
package com.solbetor.orangewallet.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetor.orangewallet.R;
import com.solbetor.orangewallet.model.PurchaseReportModel;

import java.util.List;

public class PurchaseReportAdapter extends RecyclerView.Adapter<PurchaseReportAdapter.ViewHolder> {
    private List<PurchaseReportModel> purchaseReportModels;

    public PurchaseReportAdapter(List<PurchaseReportModel> purchaseReportModels) {
        this.purchaseReportModels = purchaseReportModels;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).
                inflate(R.layout.purchase_report_item_layout,parent,false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Seven values in setData's parameter order; the taxable amount goes in third place, and
        // the purchase id is passed last.
        holder.setData(purchaseReportModels.get(position).getSno(),
                purchaseReportModels.get(position).getBillno(),
                purchaseReportModels.get(position).getTaxableamount(),
                purchaseReportModels.get(position).getCgstamount(),
                purchaseReportModels.get(position).getSgstamount(),
                purchaseReportModels.get(position).getNetamount(),
                purchaseReportModels.get(position).getPurchaseid());
    }
    @Override
    public int getItemCount() {
        return purchaseReportModels.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The taxable amount is shown in tvincome, as the layout id keeps that name.
         */
        private TextView tvsno,tvBillNo,tvincome,tvCGSTAmount,tvTotalSGSTAmount,tvNetAmount;
        private Button btnInvoice;
        public ViewHolder(View view){
            super(view);
            tvsno=view.findViewById(R.id.tvsno);
            tvBillNo=view.findViewById(R.id.tvBillNo);
            tvincome=view.findViewById(R.id.tvincome);
            tvCGSTAmount=view.findViewById(R.id.tvCGSTAmount);
            tvTotalSGSTAmount=view.findViewById(R.id.tvTotalSGSTAmount);
            tvNetAmount=view.findViewById(R.id.tvNetAmount);
            btnInvoice=view.findViewById(R.id.invoicebtn);
            // Set once per holder in the constructor rather than on each bind.
            btnInvoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

        }
        /**
         * Parameters map by position: income receives the taxable amount and amount receives the
         * net amount. Each call overwrites all six text views, so a recycled row keeps no text
         * from its earlier record.
         */
        private void setData(String sno,String billno,String income,String cgstamount,String sgstamount,String amount,String purchaseId) {
            tvsno.setText(sno);
            tvBillNo.setText(billno);
            tvincome.setText(income);
            tvCGSTAmount.setText(cgstamount);
            tvTotalSGSTAmount.setText(sgstamount);
            tvNetAmount.setText(amount);

        }
    }
}
