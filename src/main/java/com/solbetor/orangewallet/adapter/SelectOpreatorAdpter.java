/*
 * Supplies spinner rows that each show one operator name. getView and getDropDownView both
 * delegate to initView, so the closed spinner and its drop-down entries look the same. initView
 * reuses or inflates spinner_item_layout, finds the Opreator text view and writes the item's
 * operator into it.
 */
package com.solbetor.orangewallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbetor.orangewallet.R;
import com.solbetor.orangewallet.model.SelectOpreatorResponceModel;
import com.solbetor.orangewallet.model.SpinnerModel;

import java.util.List;

public class SelectOpreatorAdpter extends ArrayAdapter {

    public SelectOpreatorAdpter(@NonNull Context context, List<SpinnerModel> items) {
        // The 0 layout resource is never read, because both view methods are overridden and build
        // rows themselves.
        super(context, 0, items);
    }

    @Nullable
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return initView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return initView(position, convertView, parent);
    }

    private View initView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.spinner_item_layout, parent, false);
        }

        TextView Opreator = convertView.findViewById(R.id.Opreator);

        // getItem returns Object on this raw adapter, so the cast succeeds only when the stored
        // element is a SelectOpreatorResponceModel.
        SelectOpreatorResponceModel item = (SelectOpreatorResponceModel) getItem(position);

        // A null element leaves the row unchanged, so a recycled row keeps the operator it showed
        // before.
        if(item != null) {
            Opreator.setText(item.getOperator());
        }

        return convertView;
    }
}
