/*
 * Lets the user enter a delivery address, pick a state and then a city from server lists, and save
 * it. onCreate fetches states and fills the state spinner; picking a real state calls LoadCity,
 * which refills the city spinner. Both spinners put a placeholder row with id "0" first, and every
 * id is read back from the selected row's tv_id view. The save click checks the fields in order,
 * then posts the model. A non-"0" reply opens DeliveryActivity and closes this screen.
 */
package com.solbetor.orangewallet;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.solbetor.orangewallet.NetworkModel.InsertResponseModel;
import com.solbetor.orangewallet.NetworkModel.PostModel.RepurchaseDeliveryAddressModel;
import com.solbetor.orangewallet.Utils.LoadingDialog;
import com.solbetor.orangewallet.Utils.MyWebServices;
import com.solbetor.orangewallet.Utils.User;
import com.solbetor.orangewallet.model.SpinnerModel;
import com.solbetor.orangewallet.model.StateModelResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for adding a delivery address. States load on create and cities load per chosen state.
 * Save posts the form and then opens DeliveryActivity with the returned id as "addressid" and the
 * chosen side as "sp".
 */
public class AddAddressActivity extends AppCompatActivity {

    private Button saveBtn;
    private EditText name,mobile,alternate_mobile,locality,flat_no,pincode,landmark;
    private Dialog stateDialog,cityDialog,saveDialog;
    private Spinner stateSpinner,citySpinner;
    private RadioButton rbLeft,rbRight;
    /**
     * Only cityid is read in this class: a value other than "0" makes the next city selection jump
     * to that id's row once, and it is then reset to "0".
     */
    private  String countryid ="0", stateid = "0",cityid = "0";
    private MyWebServices api;
    private User user;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Add a new address");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        user = new User(this);
        // One service proxy is built here and reused by the state, city and save calls.
        api = MyWebServices.retrofit.create(MyWebServices.class);

        saveBtn = findViewById(R.id.save_button);
        stateSpinner = findViewById(R.id.stateSpinner);
        citySpinner = findViewById(R.id.citySpinner);

        locality = findViewById(R.id.locality);
        flat_no = findViewById(R.id.flat_no);
        pincode = findViewById(R.id.pincode);
        landmark = findViewById(R.id.landmark);
        name = findViewById(R.id.name);
        mobile = findViewById(R.id.mobile);
        alternate_mobile = findViewById(R.id.alternate_mobile);
        rbLeft = findViewById(R.id.rbLeft);
        rbRight = findViewById(R.id.rbRight);




        // The state list is requested with the fixed argument "1". The loading dialog is shown
        // before the call is queued, and every response or failure path dismisses it.
        Call<List<StateModelResponse>> call = api.GetState("1");
        stateDialog = LoadingDialog.ShowDialog(AddAddressActivity.this,false,stateDialog);
        call.enqueue(new Callback<List<StateModelResponse>>() {
            @Override
            public void onResponse(Call<List<StateModelResponse>> call, final Response<List<StateModelResponse>> response) {
                if(response.isSuccessful()){
                    // An empty list shows a toast and sets no adapter, so the state spinner has no
                    // selected view and a later save stops at "Select State".
                    if(response.body().size() > 0){
                        ArrayList<StateModelResponse>stateList = new ArrayList<StateModelResponse>();
                        // The placeholder takes position 0, so real states start at position 1;
                        // for example, three states from the server give four rows.
                        stateList.add(new StateModelResponse("0","Select State"));
                        for (StateModelResponse value:response.body()) {
                            stateList.add(new StateModelResponse(value.getId(),value.getName()));
                        }
                        StateSpinnerAdpter adpter =  new StateSpinnerAdpter(getApplicationContext(),stateList);

                        stateSpinner.setAdapter(adpter);
                        adpter.notifyDataSetChanged();
                        stateDialog.dismiss();

                        // The listener is attached after the adapter is set. The first selection
                        // event, for position 0, is ignored by the i!=0 check, so no city request
                        // goes out until the user picks a real state.
                        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                stateSpinner.setSelection(i);
                                if(i!=0){
                                    // The id comes from the row view's tv_id text, not from the
                                    // list, so it depends on the adapter putting the id into that
                                    // view.
                                    String stateID = ((TextView) view.findViewById(R.id.tv_id)).getText().toString();
                                    if(!stateID.equals("0")){
                                        LoadCity(stateID);
                                    }
                                }



                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });


                    }else{
                        Toast.makeText(AddAddressActivity.this,"Data Not Found!", Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    Toast.makeText(AddAddressActivity.this,"Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                }
                stateDialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<StateModelResponse>> call, Throwable t) {

                Toast.makeText(AddAddressActivity.this,"", Toast.LENGTH_SHORT).show();
                stateDialog.dismiss();
            }
        });

saveBtn.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
// Required fields are checked in this order, and only the first empty one gets its prompt. Text is
// trimmed, so blank input counts as empty. Landmark is never checked and may be sent empty.
if(!name.getText().toString().trim().equals("")){
if(!mobile.getText().toString().trim().equals("")){
if(!alternate_mobile.getText().toString().trim().equals("")){
if(!locality.getText().toString().trim().equals("")){
if(!flat_no.getText().toString().trim().equals("")){
if(!pincode.getText().toString().trim().equals("")){
// A side must be chosen; it is sent to the next screen, not in the saved address.
if(rbLeft.isChecked() || rbRight.isChecked()){
    // Ids come from the selected row views. Either spinner still on its placeholder row, or left
    // without rows by a failed or empty load, gives "0" and stops the save with a prompt.
    String stateID = stateSpinner.getSelectedView() == null ? "0" : ((TextView) stateSpinner.getSelectedView().findViewById(R.id.tv_id)).getText().toString();
    if(!stateID.equals("0")){

        String cityID = citySpinner.getSelectedView() == null ? "0" : ((TextView) citySpinner.getSelectedView().findViewById(R.id.tv_id)).getText().toString();
        if(!cityID.equals("0")){

            // The trimmed fields, the ids read from the spinners and user.getName() go into the
            // model in this argument order.
            RepurchaseDeliveryAddressModel model = new RepurchaseDeliveryAddressModel(name.getText().toString().trim(),
                    mobile.getText().toString().trim(),
                    alternate_mobile.getText().toString().trim(),
                    locality.getText().toString().trim(),
                    flat_no.getText().toString().trim(),
                    pincode.getText().toString().trim(),
                    cityID,
                    stateID,
                    landmark.getText().toString().trim(),
                    user.getName());
            Call<List<InsertResponseModel>> insertCall = api.InsertRepurchaseDeliveryAddress(model);
            saveDialog = LoadingDialog.ShowDialog(AddAddressActivity.this,false,saveDialog);
            insertCall.enqueue(new Callback<List<InsertResponseModel>>() {
                @Override
                public void onResponse(Call<List<InsertResponseModel>> call, Response<List<InsertResponseModel>> response) {
                    if(response.isSuccessful()){
                        if(response.body().size() > 0){
                            // The first reply item's msg is used as the new address id. If it is
                            // "0", no screen opens and no toast appears; the dialog is still
                            // dismissed below.
                            if(!response.body().get(0).getMsg().equals("0")){
                                Intent goToDeliveryIntent = new Intent(AddAddressActivity.this,DeliveryActivity.class);
                                goToDeliveryIntent.putExtra("addressid",response.body().get(0).getMsg());
                                // The side goes on as "1" for left and "2" for right.
                                goToDeliveryIntent.putExtra("sp", rbLeft.isChecked() ? "1" : "2");
                                startActivity(goToDeliveryIntent);
                                // Finishing here takes the form off the back stack, so going back
                                // from DeliveryActivity does not show it again.
                                finish();

                        }

                        }else{
                            Toast.makeText(AddAddressActivity.this,"Data Not Found",Toast.LENGTH_SHORT).show();
                        }

                    }else{
                        Toast.makeText(AddAddressActivity.this,"Unknown Error Occurred",Toast.LENGTH_SHORT).show();
                    }
                    saveDialog.dismiss();

                }

                @Override
                public void onFailure(Call<List<InsertResponseModel>> call, Throwable t) {
                    Toast.makeText(AddAddressActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
                    saveDialog.dismiss();
                }
            });

        }else{
            Toast.makeText(AddAddressActivity.this, "Select City", Toast.LENGTH_SHORT).show();
        }

    }else{
        Toast.makeText(AddAddressActivity.this,"Select State",Toast.LENGTH_SHORT).show();
    }
}else{
    Toast.makeText(AddAddressActivity.this, "Please select LEFT or RIGHT", Toast.LENGTH_SHORT).show();
}
}else{
    Toast.makeText(AddAddressActivity.this,"Enter pin code",Toast.LENGTH_SHORT).show();
}
}else{
    Toast.makeText(AddAddressActivity.this,"Enter flat no. or building no.",Toast.LENGTH_SHORT).show();
}
}else{
    Toast.makeText(AddAddressActivity.this,"Enter locality",Toast.LENGTH_SHORT).show();
}
}else{
    Toast.makeText(AddAddressActivity.this,"Enter alternate mobile",Toast.LENGTH_SHORT).show();
}

}else{

    Toast.makeText(AddAddressActivity.this,"Enter mobile",Toast.LENGTH_SHORT).show();
}
}else{
    Toast.makeText(AddAddressActivity.this,"Enter name",Toast.LENGTH_SHORT).show();
}
    }
});
    }
    /**
     * Fetches cities for the given state id and replaces the city adapter. It uses the same
     * placeholder row 0 with id "0" as the state list, and its own loading dialog. The previous
     * state's cities are cleared first, so a failed or empty load leaves no city to save.
     */
    private void LoadCity(String stateID) {

        // The empty adapter goes in before the request, so the old cities vanish right away, even
        // while the new list is still loading.
        citySpinner.setAdapter(new StateSpinnerAdpter(getApplicationContext(), new ArrayList<StateModelResponse>()));


        Call<List<StateModelResponse>> call = api.GetCity(stateID);
        cityDialog = LoadingDialog.ShowDialog(AddAddressActivity.this,false,cityDialog);
        call.enqueue(new Callback<List<StateModelResponse>>() {
            @Override
            public void onResponse(Call<List<StateModelResponse>> call, final Response<List<StateModelResponse>> response) {
                if(response.isSuccessful()){
                    if(response.body().size() > 0){
                        ArrayList<StateModelResponse>cityList = new ArrayList<StateModelResponse>();
                        // Same placeholder scheme as the states: position 0 has id "0", which the
                        // save check rejects as "Select City".
                        cityList.add(new StateModelResponse("0","Select City"));
                        for (StateModelResponse value:response.body()) {
                            cityList.add(new StateModelResponse(value.getId(),value.getName()));
                        }
                        StateSpinnerAdpter adpter =  new StateSpinnerAdpter(getApplicationContext(),cityList);

                        citySpinner.setAdapter(adpter);
                        adpter.notifyDataSetChanged();
                        cityDialog.dismiss();

                        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                citySpinner.setSelection(i);

                                // If cityid holds a real id, the selection moves to that id's row,
                                // or to row 0 when it is not found, and cityid is reset so this
                                // happens only once. Otherwise the tapped row stays selected.
                                if(cityid!=null){
                                    if(!cityid.equals("0")){
                                        int spinnerPosition = getIndex(citySpinner,cityid);
                                        citySpinner.setSelection(spinnerPosition);
                                        cityid = "0";
                                    }
                                    else{
                                        citySpinner.setSelection(i);
                                    }
                                }

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });


                    }else{
                        Toast.makeText(AddAddressActivity.this,"Data Not Found!", Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    Toast.makeText(AddAddressActivity.this,"Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                }
                cityDialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<StateModelResponse>> call, Throwable t) {

                Toast.makeText(AddAddressActivity.this,""+t.getMessage(), Toast.LENGTH_SHORT).show();
                cityDialog.dismiss();
            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The toolbar uses the cart screen's menu, whose nav_add_new item is handled in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.my_cart_menu,menu);
        return super.onCreateOptionsMenu(menu);
    }
    /**
     * Scans the rows in order and returns the first position whose item id equals value. Each item
     * is cast to SpinnerModel.
     */
    private int getIndex(Spinner sp, String value) {
        for (int i = 0; i < sp.getCount(); i++) {
            if (((SpinnerModel) sp.getItemAtPosition(i)).getId().equals(value)) {
                return i;
            }
        }
        // An id that is not found falls back to position 0, the placeholder row.
        return 0;
    }
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow closes this screen without saving.
        if(item.getItemId() == android.R.id.home){
            finish();
            return true;
        }
        // The add item opens MyCartActivity but does not return true, so the call still falls
        // through to the superclass.
        if(item.getItemId() == R.id.nav_add_new){
            Intent intent = new Intent(AddAddressActivity.this,MyCartActivity.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }
}
