/*
 * Supplies the rows of a spinner that lists bank accounts, showing each account's holder name,
 * bank name, IFSC, account number and id. The closed selection and the dropdown entries both go
 * through initView, so they share one layout and look the same.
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
import com.solbetor.orangewallet.model.FoundAccountResponseAcounntItemBankAccount;

import java.util.ArrayList;

public class ReleasePaySpinnerAdpter extends ArrayAdapter {
    public ReleasePaySpinnerAdpter(Context context, ArrayList<FoundAccountResponseAcounntItemBankAccount> bankAccounts) {
        // The resource id 0 is passed because initView inflates its own layout and ArrayAdapter's
        // default view is never used.
        super(context, 0,bankAccounts);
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
        // A recycled view is reused; inflation happens only when none is supplied.
        if ( convertView == null ) {
            convertView	=	LayoutInflater.from( getContext() ).inflate(R.layout.relisepayoutspinner, parent, false );
        }
        TextView name=(convertView).findViewById( R.id.Re_name );
        TextView banknm=(convertView).findViewById( R.id.Re_BankName );
        TextView ifsc=(convertView).findViewById( R.id.Re_Ifsc );
        TextView acnm=(convertView).findViewById( R.id.Re_AcNumber );
        TextView id=(convertView).findViewById( R.id.Re_ID );
        // The cast is needed because the raw ArrayAdapter returns Object; the items are the
        // accounts passed to the constructor.
        FoundAccountResponseAcounntItemBankAccount	model	=	( FoundAccountResponseAcounntItemBankAccount )getItem( position );
        // A null item skips the update, leaving the reused view's previous text in place.
        if ( model != null ) {
            name.setText(model.getName() );
            banknm.setText((model.getBank_name()) );
            ifsc.setText((model.getIfsc()) );
            acnm.setText((model.getAccount_number()) );
            id.setText((model.getId()) );
        }

        return convertView;
    }
}
