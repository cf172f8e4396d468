/*
 * Lists addresses in one of two modes, fixed when the adapter is built. When MODE equals
 * DeliveryActivity.SELECT_ADDRESS, a check icon marks the selected row. Tapping another row moves
 * the selected flag in the shared model list and reports the old and new positions to
 * MyAddressesActivity.refressItem. In any other mode, each row has a menu icon that shows its
 * option container. All click handlers share preSelectedPosition, so its value at the moment of a
 * click decides which positions are reported.
 */
package com.solbetor.orangewallet.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetor.orangewallet.DeliveryActivity;
import com.solbetor.orangewallet.MyAddressesActivity;
import com.solbetor.orangewallet.R;
import com.solbetor.orangewallet.model.AddressesModel;

import java.util.List;

public class AddressesAdapter extends RecyclerView.Adapter<AddressesAdapter.ViewHolder> {

    private List<AddressesModel> addressesModelList;
    /**
     * -1 means no row recorded. In MODE 0 this is the selected row's position, taken from the list
     * here and again when that row is bound. Otherwise it is the row whose options were last opened.
     */
    private int preSelectedPosition = -1;

    /**
     * Compared only with DeliveryActivity.SELECT_ADDRESS; any other value gets the options layout.
     */
    private int MODE;

    public AddressesAdapter(List<AddressesModel> addressesModelList,int MODE) {
        this.addressesModelList = addressesModelList;
        this.MODE = MODE;
        // If several items are flagged as selected, the last one wins. For example, flags on rows
        // 1 and 3 leave preSelectedPosition at 3.
        if (MODE == DeliveryActivity.SELECT_ADDRESS) {
            for (int i = 0; i < addressesModelList.size(); i++) {
                if (addressesModelList.get(i).getSelected()) preSelectedPosition = i;
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.addresses_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        String fullname = addressesModelList.get(position).getFullname();
        String address = addressesModelList.get(position).getAddress();
        String pincode = addressesModelList.get(position).getPincode();
        String id = addressesModelList.get(position).getId();

        // The position is captured at bind time, and the click handlers use that value rather than
        // asking the holder for its position when clicked.
        holder.setData(fullname, address, pincode, addressesModelList.get(position).getSelected(),position,id);

    }

    @Override
    public int getItemCount() {
        return addressesModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView fullname;
        private TextView address;
        private TextView pincode;
        private ImageView icon;
        private LinearLayout optionContainer;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            fullname = itemView.findViewById(R.id.addresses_item_name);
            address = itemView.findViewById(R.id.addresses_item_address);
            pincode = itemView.findViewById(R.id.addresses_item_pincode);
            icon = itemView.findViewById(R.id.addresses_item_icon_view);
            optionContainer = itemView.findViewById(R.id.option_container);
        }

        private void setData(String fullname, String address, String pincode, Boolean selected,int position,String id) {
            this.fullname.setText(fullname);
            this.address.setText(address);
            this.pincode.setText(pincode);

            if (MODE == DeliveryActivity.SELECT_ADDRESS){
                icon.setImageResource(R.drawable.ic_check_black_24dp);
                // Holders are recycled, so the icon must be hidden again when the row is not
                // selected. Otherwise a check left over from another row would still show.
                if (selected){
                    icon.setVisibility(View.VISIBLE);
                    // Binding a selected row resets preSelectedPosition to that row, keeping it in
                    // step with the model flags.
                    preSelectedPosition = position;
                }

                else
                    icon.setVisibility(View.GONE);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // preSelectedPosition is -1 only when no row is selected. The flags
                        // change on the shared list before the activity is given the old and new
                        // positions.
                        if (preSelectedPosition != position) {
                            // Example: row 2 is selected and row 4 is tapped. Row 4 becomes true
                            // and row 2 false, refressItem(2, 4, id of row 4) is called, and
                            // preSelectedPosition becomes 4. Tapping row 4 again does nothing.
                            addressesModelList.get(position).setSelected(true);
                            if (preSelectedPosition != -1)
                                addressesModelList.get(preSelectedPosition).setSelected(false);
                            MyAddressesActivity.refressItem(preSelectedPosition, position,id);
                            preSelectedPosition = position;
                        }
                    }
                });
            }else {

                // The options are hidden on every bind, so a recycled holder does not keep another
                // row's open options.
                optionContainer.setVisibility(View.GONE);
                icon.setImageResource(R.drawable.ic_more_vert_black_24dp);
                icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        optionContainer.setVisibility(View.VISIBLE);

                        // Both arguments carry the previously opened row, or -1 if none was
                        // opened, before the field moves to this row. For example, opening row 1
                        // and then row 3 calls refressItem(1, 1, id of row 3) and leaves 3
                        // recorded.
                        MyAddressesActivity.refressItem(preSelectedPosition,preSelectedPosition,id);
                        preSelectedPosition = position;
                    }
                });

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Tapping a row body reports the last opened row and then resets the field
                        // to -1, so a second tap reports -1.
                        MyAddressesActivity.refressItem(preSelectedPosition,preSelectedPosition,id);

                        preSelectedPosition = -1;
                    }
                });

            }
        }
    }
}
