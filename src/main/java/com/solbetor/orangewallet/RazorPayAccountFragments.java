/*
 * Inflates a two-row payout menu and gives each LinearLayout row a click that starts one activity
 * with a bare intent. This fragment passes no data onward, so neither the contact screen nor the
 * withdrawal screen gets anything from it.
 */
package com.solbetor.orangewallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

/**
 * Payout menu. The payout account row starts the contact screen, which routes on to the fund
 * account or payout screen (with the "fundaccountid" it needs); the other row withdraws to a bank
 * account.
 */
public class RazorPayAccountFragments extends Fragment {

    /**
     * Both rows are set in onCreateView from the freshly inflated layout. Their names follow the
     * layout ids as spelled.
     */
    private LinearLayout llPayoutAccount, llWidthrawlInAccount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_razor_pay_account, container, false);
        llPayoutAccount = (LinearLayout) view.findViewById(R.id.llPayoutAccount);
        llWidthrawlInAccount = (LinearLayout) view.findViewById(R.id.llWidthrawlInAccount);

        llPayoutAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No extras are put here. The fundaccountid that the later screens need is not
                // produced by this fragment.
                startActivity(new Intent(getContext(), CreateContactActivity.class));
            }
        });

        llWidthrawlInAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This opens the withdrawal screen directly and skips the contact step.
                startActivity(new Intent(getContext(), WidthrawleAmountInAccount.class));
            }
        });
        return view;
    }
}
