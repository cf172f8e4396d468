/*
 * Shows e-pin report records in a RecyclerView, one inflated row per record, and lets the user
 * copy a pin number to the clipboard. onBindViewHolder reads the model at each position and passes
 * its seven fields as strings to the holder's setData. setData fills the row's text views, decides
 * whether the copy button shows, and attaches the copy action. The list given to the constructor
 * is kept as is and read on every bind and count, so later changes to it appear only after the
 * owner asks the adapter to refresh.
 */
package com.solbetor.orangewallet.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetor.orangewallet.R;
import com.solbetor.orangewallet.model.EPinReportModel;

import java.util.List;

public class EPinReportAdapter extends RecyclerView.Adapter<EPinReportAdapter.ViewHolder> {
    /**
     * Row data in display order; each adapter position indexes it directly and its size is the
     * item count.
     */
    private List<EPinReportModel> ePinReportModels;

    public EPinReportAdapter(List<EPinReportModel> ePinReportModels) {
        this.ePinReportModels = ePinReportModels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.epin_report_item_layout,parent,false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Argument order must match setData's parameters: serial number, generating user id,
        // used-by user id, amount, status, date, pin number.
        holder.setData(ePinReportModels.get(position).getSNo()
                ,ePinReportModels.get(position).getGenratedUserId(),
                ePinReportModels.get(position).getUsedId(),ePinReportModels.get(position).getAmount()
                ,ePinReportModels.get(position).getStatus(),ePinReportModels.get(position).getDate(),
                ePinReportModels.get(position).getEpinno());
    }

    @Override
    public int getItemCount() {
        return ePinReportModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView sno,gUserId,usedId,amount,status,date,tvEPinNo;
        private EditText dateFrom,dateto;
        private Button btnCopyEPinNo;
        public ViewHolder(View view){

            super(view);
            sno=view.findViewById(R.id.epinreport_sNo);
            gUserId=view.findViewById(R.id.epinGenratedUserId);
            usedId=view.findViewById(R.id.epinrportUsedUserId);
            amount=view.findViewById(R.id.epinreport_Amount);
            status=view.findViewById(R.id.epinreport_Status);
            date=view.findViewById(R.id.epinreport_Date);
            tvEPinNo=view.findViewById(R.id.tvEPinNo);
            btnCopyEPinNo=view.findViewById(R.id.btnCopyEPinNo);
        }

        public void setData(String serialNo, String gid, String uid, String amt, String stat, String dt, String epinno) {
            sno.setText(serialNo);
            gUserId.setText(gid);
            usedId.setText(uid);
            amount.setText(amt);
            status.setText(stat);
            date.setText(dt);
            tvEPinNo.setText(epinno);
            // A used pin can no longer be copied
            if(stat.equals("Used")){
                // The match is exact and case-sensitive, so only the text "Used" hides the button;
                // "used" or any other status leaves it visible.
                btnCopyEPinNo.setVisibility(View.GONE);
            } else {
                // Both branches set visibility because a recycled holder may still carry the
                // hidden state from an earlier row.
                btnCopyEPinNo.setVisibility(View.VISIBLE);
            }
            // A new listener replaces the old one on every bind and captures this row's epinno, so
            // a recycled holder copies the current pin.
            btnCopyEPinNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClipboardManager clipboardManager=(ClipboardManager)itemView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    // The first argument is only the clip's label; the copied text is the pin
                    // number alone.
                    ClipData clipData=ClipData.newPlainText("EPin No Copied",epinno);
                    clipboardManager.setPrimaryClip(clipData);
                    Toast.makeText(itemView.getContext(),"EPin No: "+epinno+" Copied",Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
