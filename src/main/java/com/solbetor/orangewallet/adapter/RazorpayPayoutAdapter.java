/*
 * Lists payout records in a RecyclerView with serial number, amount, currency and status.
 * onBindViewHolder reads the model at the position and passes its four strings to sendData.
 * sendData parses the amount and divides it by 100 before showing it, while the other fields are
 * shown as received.
 */
package com.solbetor.orangewallet.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetor.orangewallet.R;
import com.solbetor.orangewallet.model.RazorpayPayoutModel;

import java.util.List;

public class RazorpayPayoutAdapter extends RecyclerView.Adapter<RazorpayPayoutAdapter.ViewHolder> {
    private List<RazorpayPayoutModel> razorpayPayoutModels;

    public RazorpayPayoutAdapter(List<RazorpayPayoutModel> razorpayPayoutModels) {
        this.razorpayPayoutModels = razorpayPayoutModels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).
                inflate(R.layout.razorpay_payout_item_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
         // Four values in sendData's parameter order: serial, amount, currency, status.
         holder.sendData(razorpayPayoutModels.get(position).getSno(),
                 razorpayPayoutModels.get(position).getAmount(),
                 razorpayPayoutModels.get(position).getCurrency(),
                 razorpayPayoutModels.get(position).getStatus());
    }

    @Override
    public int getItemCount() {
        return razorpayPayoutModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvsno,tvAmount,tvCurrency,tvstatus,tvcreatedon;

        public ViewHolder(@NonNull View view) {
            super(view);
            // The serial number view is looked up by the id epinreport_sNo, so the payout row
            // layout must define a view with that id.
            tvsno=view.findViewById(R.id.epinreport_sNo);
            tvAmount=view.findViewById(R.id.tvAmount);
            tvCurrency=view.findViewById(R.id.tvCurrency);
            tvstatus=view.findViewById(R.id.tvstatus);
            tvcreatedon=view.findViewById(R.id.tvcreatedon);

        }

        public void sendData(String serialNo, String amount, String currency, String status) {
            tvsno.setText(serialNo);
            // The amount arrives in hundredths of the currency unit
            float rawAmount=Float.valueOf(amount);
            // Example: "12550" parses to 12550.0, divided by 100.0 gives 125.5 and shows as
            // "125.5"; "10000" shows as "100.0".
            double displayAmount=rawAmount/100.0;
            tvAmount.setText(String.valueOf(displayAmount));
            tvCurrency.setText(currency);
            tvstatus.setText(status);
        }
    }
}
