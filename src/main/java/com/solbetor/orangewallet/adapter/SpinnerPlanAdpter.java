/*
 * Supplies spinner rows for a list of GetPlanModel items, each showing a plan's name, id and
 * amount. The closed spinner view and each drop-down entry come from initView. initView reuses the
 * given row or inflates spinner_item_layout, casts the item at the position and copies its three
 * fields into tv_name, tv_id and tv_value.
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
import com.solbetor.orangewallet.model.GetPlanModel;

import java.util.ArrayList;

public class SpinnerPlanAdpter extends ArrayAdapter {


    public SpinnerPlanAdpter(Context context, ArrayList<GetPlanModel> items){
        // Layout resource 0 is never inflated by ArrayAdapter, since both getView and
        // getDropDownView are overridden here.
        super(context,0,items);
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
        // A new row is inflated only when none is offered for reuse; a reused row has its old text
        // overwritten below.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.spinner_item_layout, parent, false);
        }

        TextView tvName = convertView.findViewById(R.id.tv_name);
        TextView tvId = convertView.findViewById(R.id.tv_id);
        TextView tvValue = convertView.findViewById(R.id.tv_value);

        // getItem returns Object on the raw adapter, so this cast requires the list to hold
        // GetPlanModel elements.
        GetPlanModel item = (GetPlanModel) getItem(position);

        // When the item is null, nothing is set, and a recycled row keeps the previous plan's
        // text.
        if(item != null) {
            tvName.setText(item.getPlanName());
            tvId.setText(item.getId());
            tvValue.setText(item.getPlanAmount());
        }

        return convertView;
    }
}
