/*
 * Supplies the rows of a spinner that lists e-pins, showing each pin number next to its amount.
 * The closed selection and the dropdown entries both go through initView, so they share one layout
 * and look the same.
 */
package com.solbetor.orangewallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solbetor.orangewallet.R;
import com.solbetor.orangewallet.model.GetEpinResponseModel;

import java.util.ArrayList;

public class EpinSpinnerAdpter extends ArrayAdapter {
    public EpinSpinnerAdpter(Context context, ArrayList<GetEpinResponseModel> epins) {
        // The resource id 0 is passed because initView inflates its own layout and ArrayAdapter's
        // default view is never used.
        super(context, 0,epins);
    }

    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {


        return initView(position, convertView, parent);

    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return initView(position, convertView, parent);
    }



    private View initView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as is; inflation happens only when the spinner has none to
        // offer.
        if ( convertView == null ) {
            convertView	=	LayoutInflater.from( getContext() ).inflate(R.layout.spinner_item_layout, parent, false );
        }
        TextView name=(convertView).findViewById( R.id.tv_name );
        TextView amount=(convertView).findViewById( R.id.tv_id );
        GetEpinResponseModel	model	=	( GetEpinResponseModel )getItem( position );
        // A null item skips the update, leaving whatever text the reused view already held.
        if ( model != null ) {
            name.setText(model.getEPinNo() );
            amount.setText((model.getAmount()) );
        }

        return convertView;
    }
}
