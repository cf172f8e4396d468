/*
 * Lists e-pin transfer records in a RecyclerView, each row showing a serial number, a user id, a
 * pin count and a date. onCreateViewHolder inflates the row layout, and onBindViewHolder reads the
 * model at the position and hands its four strings to setData. Values are shown exactly as
 * received; nothing is parsed or formatted.
 */
package com.solbetor.orangewallet.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetor.orangewallet.R;
import com.solbetor.orangewallet.model.EPinTransferReportModel;

import java.util.List;

public class EPinTransferReportAdapter extends RecyclerView.Adapter<EPinTransferReportAdapter.ViewHolder> {
    private List<EPinTransferReportModel> ePinTransferReportModels;

    public EPinTransferReportAdapter(List<EPinTransferReportModel> ePinTransferReportModels) {
        this.ePinTransferReportModels = ePinTransferReportModels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.epin_transfer_report_item_layout,parent,false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The four getters are passed in the same order as setData's parameters; swapping two
        // would put text in the wrong column.
        holder.setData(ePinTransferReportModels.get(position).getSno(),
                ePinTransferReportModels.get(position).getUserId(),
                ePinTransferReportModels.get(position).getNumberOfPin(),
                ePinTransferReportModels.get(position).getDate());
    }

    @Override
    public int getItemCount() {
        return ePinTransferReportModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once in the constructor and reused for every bind, so binding only sets text.
         */
        private TextView sno,userid,noOfpin,epinTransferdate;
        public ViewHolder(View view){
            super(view);
            sno=view.findViewById(R.id.epin_Transfer_Report_Sno);
            userid=view.findViewById(R.id.epin_Transfer_Report_User_id);
            noOfpin=view.findViewById(R.id.epin_Transfer_Report_No_of_pin);
            epinTransferdate=view.findViewById(R.id.epin_Transfer_Report_date);
        }

        /**
         * Every field is overwritten on each bind, so a recycled row keeps no text from its
         * previous record.
         */
        public void setData(String serialNo, String uid, String noOfPin, String date) {
            sno.setText(serialNo);
            userid.setText(uid);
            noOfpin.setText(noOfPin);
            epinTransferdate.setText(date);

        }
    }
}
