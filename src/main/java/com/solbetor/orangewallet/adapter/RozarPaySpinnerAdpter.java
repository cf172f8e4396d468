/*
 * Supplies the rows for a spinner backed by a list of RazorPaySpinnerResponseModel items. The
 * closed spinner and its drop-down list both get their rows from initView. initView reuses a
 * recycled row when one is passed and otherwise inflates spinner_item_layout. It then looks up the
 * row's tv_name, tv_id and tv_value views, reads the item at the position and returns the row.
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
import com.solbetor.orangewallet.model.RazorPaySpinnerResponseModel;

import java.util.ArrayList;

public class RozarPaySpinnerAdpter extends ArrayAdapter {

    public RozarPaySpinnerAdpter(Context context, ArrayList<RazorPaySpinnerResponseModel> items){
        // Passing 0 as the layout resource works here because both view methods are overridden, so
        // ArrayAdapter's own inflation is never used.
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
        // A null convertView means no row is available for reuse; inflating with attachToRoot
        // false leaves it to the spinner to add the row.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.spinner_item_layout, parent, false);
        }

        TextView tvName = convertView.findViewById(R.id.tv_name);
        TextView tvId = convertView.findViewById(R.id.tv_id);
        TextView tvValue = convertView.findViewById(R.id.tv_value);

        // The adapter is raw, so getItem returns Object, and this cast succeeds only when the
        // stored element is a RazorPaySpinnerResponseModel.
        RazorPaySpinnerResponseModel item = (RazorPaySpinnerResponseModel) getItem(position);

        return convertView;
    }
}
