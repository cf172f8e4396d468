/*
 * Supplies spinner rows for SpinnerModel items, showing each item's name and id. getView and
 * getDropDownView both route to initView, so the selected value and the drop-down entries share
 * spinner_item_layout. initView reuses a recycled row when one is passed and otherwise inflates a
 * new one, then fills tv_name and tv_id.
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
import com.solbetor.orangewallet.model.SpinnerModel;

import java.util.ArrayList;

public class SpinnerAdapter extends ArrayAdapter {

    public SpinnerAdapter(@NonNull Context context, ArrayList<SpinnerModel> items) {
        // The 0 layout resource goes unused because both row methods are overridden.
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
            // Inflation happens only when convertView is null; attachToRoot false leaves adding
            // the row to the spinner.
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.spinner_item_layout, parent, false);
        }

        TextView tvName = convertView.findViewById(R.id.tv_name);
        TextView tvId = convertView.findViewById(R.id.tv_id);

        // On this raw ArrayAdapter getItem returns Object, so the cast relies on every element
        // being a SpinnerModel.
        SpinnerModel item = (SpinnerModel) getItem(position);

        // A null item leaves both text views as they were, so a recycled row can still show an
        // earlier name and id.
        if(item != null) {
            tvName.setText(item.getName());
            tvId.setText(item.getId());
        }

        return convertView;
    }
}
