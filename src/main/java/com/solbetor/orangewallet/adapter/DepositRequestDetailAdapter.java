/*
 * Lists deposit requests in a RecyclerView, one row per DepositRequestDetailModel.
 * onBindViewHolder pulls thirteen fields from the model at the position and passes them to the
 * holder's setData. setData fills seven labels and sets the attachment button to open
 * ViewDepositRecieptActivity with that row's image and serial number.
 */
package com.solbetor.orangewallet.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetor.orangewallet.R;
import com.solbetor.orangewallet.ViewDepositRecieptActivity;
import com.solbetor.orangewallet.model.DepositRequestDetailModel;

import java.util.List;

public class DepositRequestDetailAdapter extends RecyclerView.Adapter<DepositRequestDetailAdapter.ViewHolder> {

    /**
     * Kept by reference; getItemCount and onBindViewHolder read it directly, so its size sets the
     * row count.
     */
    private List<DepositRequestDetailModel> depositRequestDetailModelList;

    public DepositRequestDetailAdapter(List<DepositRequestDetailModel> depositRequestDetailModelList) {
        this.depositRequestDetailModelList = depositRequestDetailModelList;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.deposite_request_detail_item_layout,parent,false);

        return  new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The argument order must match setData's parameter list exactly. All thirteen are
        // Strings, so a swap would compile but show a value in the wrong label.
        holder.setData(  depositRequestDetailModelList.get(position).getSno() ,depositRequestDetailModelList.get(position).getDepositAccountNo() ,depositRequestDetailModelList.get(position).getDepositBank() ,depositRequestDetailModelList.get(position).getIfscCode() ,depositRequestDetailModelList.get(position).getAccountHolderName() ,depositRequestDetailModelList.get(position).getBranchName() ,depositRequestDetailModelList.get(position).getUserId() ,depositRequestDetailModelList.get(position).getAccountBalance() , depositRequestDetailModelList.get(position).getAmount() ,depositRequestDetailModelList.get(position).getDepositMode() ,depositRequestDetailModelList.get(position).getTransactionId() , depositRequestDetailModelList.get(position).getNarration() ,depositRequestDetailModelList.get(position).getImg());
    }


    @Override
    public int getItemCount() {
        return depositRequestDetailModelList.size();
    }

    /**
     * Looks up the row's labels and button once, so binding only sets text and the click listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView  tvsno  , tvuserId, tvaccountBalance, tvamount, tvdepositMode, tvtransactionId, tvnarration;
        private Button btnViewAttachment;



        public ViewHolder(@NonNull View itemView) {
            super(itemView);

           tvsno =itemView.findViewById(R.id.tvSNo);
             tvuserId =itemView.findViewById(R.id.tvUserId);
           tvaccountBalance =itemView.findViewById(R.id.tvAccountBalance);
           tvamount =itemView.findViewById(R.id.tvEnterAmount);
           tvdepositMode =itemView.findViewById(R.id.tvDepositMode);
           tvtransactionId =itemView.findViewById(R.id.tvTransactionIdChequeNo);
           tvnarration =itemView.findViewById(R.id.tvNarration);
          btnViewAttachment =itemView.findViewById(R.id.btnViewAttachment);


        }



        /**
         * The bank name, account number, IFSC code, holder name and branch are received here but
         * not shown.
         */
        private void setData( String sno ,String depositAccountNo ,String depositBank ,String ifscCode ,String accountHolderName ,String branchName ,String userId ,String accountBalance , String amount ,String depositMode ,String transactionId , String narration ,String img)
            {

                tvsno.setText(sno);
                tvuserId.setText(userId);
                tvaccountBalance.setText(accountBalance);
                tvamount.setText(amount);
                tvdepositMode.setText(depositMode);
                tvtransactionId.setText(transactionId);
                tvnarration.setText(narration);

              // The listener is replaced on every bind, so a recycled row opens the receipt of the
              // item now bound, not that of an earlier one.
              btnViewAttachment.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {

                      // Extras are passed under the keys "reciept" (the image value) and "sno";
                      // any reader must use these exact spellings.
                      Intent intent = new Intent(itemView.getContext(), ViewDepositRecieptActivity.class);
                      intent.putExtra("reciept",img);
                      intent.putExtra("sno",sno);
                      itemView.getContext().startActivity(intent);

                  }
              });

            }
    }
}
