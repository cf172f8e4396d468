/*
 * Supplies spinner rows for a list of GetPlan items, showing each plan's name, amount and id. Both
 * the closed view and the drop-down rows are built by initView. initView reuses or inflates
 * spinner_item_layout and fills its three text views from the item at the given position.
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
import com.solbetor.orangewallet.model.GetPlan;

import java.util.ArrayList;

public class SelectPlanAdpter extends ArrayAdapter {

    public SelectPlanAdpter(@NonNull Context context, ArrayList<GetPlan> getPlans) {
        // Layout resource 0 is never read, since getView and getDropDownView are both overridden.
        super(context, 0, getPlans);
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
        // Rows are inflated only when no recycled view is handed in; otherwise the old row's text
        // views are overwritten below.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.spinner_item_layout, parent, false);
        }

        TextView tvName = convertView.findViewById(R.id.tv_name);
        TextView tvId = convertView.findViewById(R.id.tv_id);
        TextView tvValue = convertView.findViewById(R.id.tv_value);

        // The raw adapter returns Object from getItem, so this cast depends on the list holding
        // GetPlan elements.
        GetPlan item = (GetPlan) getItem(position);

        // With a null item the text views are not touched, and a recycled row keeps the previous
        // plan's name, amount and id.
        if(item != null) {
            tvName.setText(item.getPlanName());
            tvValue.setText(item.getPlanAmount());
            tvId.setText(item.getId());
        }

        return convertView;
    }
}
