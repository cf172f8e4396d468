/*
 * Shows a scrolling list of withdrawal requests, one row per WidthrawlRequestDetailModel.
 * onCreateViewHolder inflates widthrawl_request_detail_item_layout into a ViewHolder that caches
 * ten text views. onBindViewHolder sets the serial number directly and passes the other nine
 * fields, in a fixed order, to sendData, which copies each one into its view.
 */
package com.solbetor.orangewallet.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetor.orangewallet.R;
import com.solbetor.orangewallet.model.WidthrawlRequestDetailModel;

import java.util.List;

public class WidthrawlRequestDetailAdapter extends RecyclerView.Adapter<WidthrawlRequestDetailAdapter.ViewHolder> {

    /**
     * Holds the caller's list object itself, so changes to it show only after RecyclerView is
     * notified; getItemCount and binding both read it directly.
     */
    private List<WidthrawlRequestDetailModel> widthrawlRequestDetailModels;

    public WidthrawlRequestDetailAdapter(List<WidthrawlRequestDetailModel> widthrawlRequestDetailModels) {
        this.widthrawlRequestDetailModels = widthrawlRequestDetailModels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds each row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.
                widthrawl_request_detail_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The serial number is written here rather than in sendData, so sendData alone never
        // updates tvsno.
        holder.tvsno.setText(widthrawlRequestDetailModels.get(position).getSno());
        // Arguments are positional and must match sendData's nine parameters. getMentionDate fills
        // the request date, getTotalAmount the total and getAmount the net amount; for example, a
        // model whose amount is 90 shows 90 under NetAmount. Swapping two getters shows the values
        // under the wrong labels without any error.
        holder.sendData(widthrawlRequestDetailModels.get(position).getMentionDate(),
                widthrawlRequestDetailModels.get(position).getApproveDate(),
                widthrawlRequestDetailModels.get(position).getTotalAmount(),
                widthrawlRequestDetailModels.get(position).getTDSCharge(),
                widthrawlRequestDetailModels.get(position).getAdminCharge(),
                widthrawlRequestDetailModels.get(position).getAmount(),
                widthrawlRequestDetailModels.get(position).getStatus(),
                widthrawlRequestDetailModels.get(position).getPaymentMode(),
                widthrawlRequestDetailModels.get(position).getTransactionId());
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so an empty list shows no rows and a null list fails
        // here.
        return widthrawlRequestDetailModels.size();
    }

    /**
     * Non-static inner class, so each holder keeps a reference to the adapter that created it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        private TextView tvsno, tvDateofRequest, tvApproveDate, TotalAmount,TDSCharge,AdminCharge,NetAmount,Status,Mode,TransactionId;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // All ten views are looked up once per holder, so rebinding a recycled row only sets
            // text.
            tvsno = itemView.findViewById(R.id.tvsno);
            tvDateofRequest = itemView.findViewById(R.id.tvDateOfRequest);
            tvApproveDate = itemView.findViewById(R.id.tvApproveDate);
            TotalAmount = itemView.findViewById(R.id.tvTotalAmount);
            TDSCharge = itemView.findViewById(R.id.tvTDSCharge);
            AdminCharge = itemView.findViewById(R.id.tvAdminCharge);
            NetAmount = itemView.findViewById(R.id.tvNetAmount);
            Status = itemView.findViewById(R.id.tvStatus);
            Mode = itemView.findViewById(R.id.tvMode);
            TransactionId = itemView.findViewById(R.id.tvTransactionId);
        }

        /**
         * Nine strings in this order: request date, approve date, total, TDS charge, admin charge,
         * net amount, status, payment mode and transaction id.
         */
        public void sendData(String dateOfRequest, String approveDate, String totalAmount, String tdsCharge,
                             String adminCharge, String netAmount, String status, String mode, String transactionId) {
            // Each value is set as given, so a null argument shows as empty text in that view.
            tvDateofRequest.setText(dateOfRequest);
            tvApproveDate.setText(approveDate);
            TotalAmount.setText(totalAmount);
            TDSCharge.setText(tdsCharge);
            AdminCharge.setText(adminCharge);
            NetAmount.setText(netAmount);
            Status.setText(status);
            Mode.setText(mode);
            TransactionId.setText(transactionId);
        }
    }
}
