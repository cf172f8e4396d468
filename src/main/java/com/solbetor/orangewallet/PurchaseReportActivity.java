/*
 * Sets up a toolbar with an up arrow and a vertical list. It then asks the web service for the
 * purchase report of the member id stored in User, showing a loading dialog while it waits.
 * Retrofit delivers the reply to the callback, which turns each record into a display row with a
 * running serial number and hands the rows to a new adapter. An empty reply, an error status or a
 * network failure shows a toast instead. Every path through the callback dismisses the dialog that
 * onCreate opened.
 */
package com.solbetor.orangewallet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetor.orangewallet.NetworkModel.PurchaseReportNetworkModel;
import com.solbetor.orangewallet.Utils.LoadingDialog;
import com.solbetor.orangewallet.Utils.MyWebServices;
import com.solbetor.orangewallet.Utils.User;
import com.solbetor.orangewallet.adapter.PurchaseReportAdapter;
import com.solbetor.orangewallet.model.PurchaseReportModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The member's purchases: bill number, taxable amount, CGST, SGST and net amount of each.
 */
public class PurchaseReportActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private MyWebServices api;
    private User user;
    /**
     * This field is kept so that the asynchronous callback can dismiss the loading dialog that
     * onCreate opened.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_report);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The getSupportActionBar() calls work only after setSupportActionBar above; moving them
        // before it leaves no action bar to configure.
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Purchase Report");
        // A press on the up arrow reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = (RecyclerView) findViewById(R.id.purchase_report_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        user = new User(this);
        api = MyWebServices.retrofit.create(MyWebServices.class);
        // getName() returns the value that SignInFragment stored with setName from the login
        // reply, so the report is fetched for that member.
        Call<List<PurchaseReportNetworkModel>> call = api.GetPurchaseReport(user.getName());
        // The current dialog field, which is null on first creation, is passed in. The returned
        // dialog is kept for both callback paths.
        dialog = LoadingDialog.ShowDialog(this, false, dialog);
        // enqueue returns at once. On Android, Retrofit runs the callback on the main thread, so
        // the toasts and setAdapter below touch views from the right thread.
        call.enqueue(new Callback<List<PurchaseReportNetworkModel>>() {
            @Override
            public void onResponse(Call<List<PurchaseReportNetworkModel>> call, Response<List<PurchaseReportNetworkModel>> response) {
                if (response.isSuccessful()) {
                    // A successful reply with an empty array counts as "no data", not as an error.
                    if (response.body().size() > 0) {
                        List<PurchaseReportModel> list = new ArrayList<>();
                        // The serial number is the row's position in the reply, counting from 1.
                        // With three records the rows show "1", "2" and "3", whatever the server
                        // ids are.
                        int sno = 1;
                        for (PurchaseReportNetworkModel model : response.body()) {
                            list.add(new PurchaseReportModel(String.valueOf(sno++), model.getBillNo(), model.getTTaxableAmount(),
                                    model.getTCGST(), model.getTSGST(), model.getTotalAmount(), model.getPurchaseId()));
                        }
                        // The list is fully built before the adapter is created, so the adapter
                        // never sees a partial report.
                        recyclerView.setAdapter(new PurchaseReportAdapter(list));
                    } else {
                        Toast.makeText(PurchaseReportActivity.this, "Data Not Found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A reply whose status is not 2xx, such as 500, ends up here.
                    Toast.makeText(PurchaseReportActivity.this, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                }
                // The dismiss comes after both branches, so the dialog closes on empty, filled and
                // error replies alike.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<PurchaseReportNetworkModel>> call, Throwable t) {
                // onFailure covers network and conversion errors; the Throwable's message is shown
                // as it is.
                Toast.makeText(PurchaseReportActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow just finishes this screen, which returns to whichever screen started it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
