/*
 * Spinner adapter that shows each StateModelResponse as one spinner_item_layout row holding its
 * name and id. The same row view serves both the closed spinner and its drop-down list.
 */
package com.solbetor.orangewallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solbetor.orangewallet.model.StateModelResponse;

import java.util.ArrayList;

public class StateSpinnerAdpter extends ArrayAdapter {

    public StateSpinnerAdpter(Context context,ArrayList<StateModelResponse> arrayList) {
        // Resource id 0 is passed because both view methods inflate the row layout themselves
        // instead of using ArrayAdapter's default.
        super(context, 0, arrayList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return initView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return initView(position, convertView, parent);
    }



    private View initView(int position, View convertView, ViewGroup parent){

        // A recycled row is reused when one is offered. If the item is null, the row keeps
        // whatever text it last held.
        if(convertView==null){
            convertView=LayoutInflater.from(getContext()).inflate(R.layout.spinner_item_layout,parent,false);
        }
        TextView tvName,tv_id;
        tvName=convertView.findViewById(R.id.tv_name);
        tv_id=convertView.findViewById(R.id.tv_id);
        StateModelResponse stateModelResponse= (StateModelResponse) getItem(position);

        if(stateModelResponse!=null){
            tvName.setText(stateModelResponse.getName());
            tv_id.setText(stateModelResponse.getId());

        }
        return convertView;
    }

}
