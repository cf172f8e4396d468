/*
 * Shows and edits the signed-in user's profile. On creation it requests the user's details and the
 * country list through api.fetchData, and every response comes back to the one backgroundResult
 * callback, which tells requests apart by their key string. Loading the profile fills the form and
 * stores the user's country, state and city ids, which the spinner listeners use once to preselect
 * rows. Choosing a country requests its states and choosing a state requests its cities, so the
 * three lists load as a chain. The save button gathers the form into a JSON object and posts it
 * under the key "edit", and each request's progress dialog is dismissed in the branch that handles
 * its key.
 */
package com.solbetor.orangewallet;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.solbetor.orangewallet.NetworkModel.CountryNetworkModel;
import com.solbetor.orangewallet.NetworkModel.InsertResponseModel;
import com.solbetor.orangewallet.NetworkModel.UserDetail;
import com.solbetor.orangewallet.Utils.BackgroundResult;
import com.solbetor.orangewallet.Utils.User;
import com.solbetor.orangewallet.Utils.api;
import com.solbetor.orangewallet.Utils.resultData;
import com.solbetor.orangewallet.adapter.SpinnerAdapter;
import com.solbetor.orangewallet.model.SpinnerModel;
import com.solbetor.orangewallet.model.StateModelResponse;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class EditProfileActivity extends AppCompatActivity {

    private EditText tvUserId, tvUserName, tvMobile, tvFatherName, tvMotherName, tvEmail,tvGender,tvAddress,tvAadharNo,tvAreaName,tvPinCode,tvDateOfBirth,tvNomineeName;
    private EditText tvNomineeRelation, tvGPayNo, tvPayTMNo, tvPhonePe, tvUPI, tvAcHolderName, tvAcNumber, tvIFSCCode, tvPanNumber, tvBankName, tvBranchName;
    private Button btnEditProfile;
    private Spinner tvCountryName,tvStateName,tvCityName;
    /**
     * One progress dialog per request, kept so the result branch for the same key can dismiss it;
     * statedialog and citydialog are replaced each time a new country or state starts another
     * request.
     */
    private Dialog dialog, countrydialog,statedialog,citydialog, insertdialog;
    private User user;
    /**
     * countryid, stateid and cityid start at "0", the id of each list's placeholder row, and hold
     * an id from the loaded profile until the matching spinner has jumped to it once. CITYID is
     * the city sent on save and stays null until a city row past the placeholder is selected.
     */
    private String userid, countryid="0", stateid="0", cityid="0", CITYID;
    String CityId, CityName;
    private DatePickerDialog datePickerDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);

        //Edit Profile page Layout
        ConstraintLayout editLayout=findViewById(R.id.Edit_lyt);
        editLayout.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.load_acttivity_animation));

        //Userid and Name
        user = new User(this);
        // User.getName() supplies the user id here, in the profile request path and in the save
        // payload.
        userid = user.getName();

        //ToolBar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // The up arrow this enables is handled in onOptionsItemSelected, which closes the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Edit Profile");

        // Personal Detail
        tvUserId = (EditText) findViewById(R.id.tvUserId);
        tvUserName = (EditText) findViewById(R.id.tvUsername);
        tvMobile = (EditText) findViewById(R.id.tvMobileNumber);
        tvFatherName = (EditText) findViewById(R.id.tvFatherName);
        tvMotherName = (EditText) findViewById(R.id.tvMobileName);
        tvEmail = (EditText) findViewById(R.id.tvEmailId);
        tvGender=(EditText)findViewById(R.id.tvGender);
        tvAddress=(EditText)findViewById(R.id.tvAddress);
        tvAadharNo = (EditText) findViewById(R.id.etAadharNo);

        tvCountryName=(Spinner)findViewById(R.id.tvCountryName);
        tvStateName=(Spinner)findViewById(R.id.tvState);
        tvCityName=(Spinner)findViewById(R.id.tvCity);
        tvAreaName=(EditText)findViewById(R.id.tvAreaName);
        tvPinCode=(EditText)findViewById(R.id.tvPinCode);
        tvDateOfBirth=(EditText)findViewById(R.id.tvDateOfBirth);
        tvNomineeName=(EditText)findViewById(R.id.tvNomineeName);
        tvNomineeRelation = (EditText) findViewById(R.id.tvNomineeRelation);

        //Account Details
        tvGPayNo = (EditText) findViewById(R.id.tvGPayNo);
        tvPayTMNo = (EditText) findViewById(R.id.tvPayTMNo);
        tvPhonePe = (EditText) findViewById(R.id.tvPhonePeNo);
        tvUPI = (EditText) findViewById(R.id.tvUPI);
        tvAcHolderName = (EditText) findViewById(R.id.tvAcHolderName);
        tvAcNumber = (EditText) findViewById(R.id.tvAcNumber);
        tvIFSCCode = (EditText) findViewById(R.id.tvIFSCCode);
        tvPanNumber = (EditText) findViewById(R.id.tvPANnumber);
        tvBankName = (EditText) findViewById(R.id.tvBankName);
        tvBranchName = (EditText) findViewById(R.id.tvBranchName);

        btnEditProfile=(Button)findViewById(R.id.btnEditProfile);

        //Progress Dialog
        dialog = api.fetchData(this, "viewprofile", "getuserdetail/" + user.getName(), backgroundResult);

        //Country
        countrydialog= api.fetchData(this,"country","getcountry/",backgroundResult);


        tvDateOfBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker always opens on today's date, not on the date already shown in the
                // field.
                final Calendar cal = Calendar.getInstance();
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DAY_OF_MONTH);

                datePickerDialog = new DatePickerDialog(EditProfileActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        // DatePicker months count from zero, so one is added: picking 5 March 2000
                        // gives monthOfYear 2 and writes "5/3/2000", with no zero padding of day
                        // or month.
                        tvDateOfBirth.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
                    }
                }, year, month, day);
                datePickerDialog.show();

            }
        });
        btnEditProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The user id comes from the stored User, not from the editable tvUserId field, so
               // editing that field does not change which profile is updated.
               JSONObject jsonObject=new JSONObject();
               try {
                   jsonObject.put("userid",user.getName());
                   jsonObject.put("username",tvUserName.getText().toString());
                   jsonObject.put("email",tvEmail.getText().toString());
                   jsonObject.put("dateofbirth",tvDateOfBirth.getText().toString());
                   jsonObject.put("gender",tvGender.getText().toString());
                   jsonObject.put("mobile",tvMobile.getText().toString());
                   jsonObject.put("address",tvAddress.getText().toString());
                   // CITYID is set only by the city spinner's callback, so it carries the last
                   // real city row picked on this screen.
                   jsonObject.put("cityid",CITYID);
                   jsonObject.put("areaname",tvAreaName.getText().toString());
                   jsonObject.put("pincode",tvPinCode.getText().toString());
                   jsonObject.put("accountholdername",tvAcHolderName.getText().toString());
                   jsonObject.put("accountno",tvAcNumber.getText().toString());
                   jsonObject.put("ifsccode",tvIFSCCode.getText().toString());
                   jsonObject.put("bankname",tvBankName.getText().toString());
                   jsonObject.put("branchname",tvBranchName.getText().toString());
                   jsonObject.put("pannumber",tvPanNumber.getText().toString());
                   jsonObject.put("nomineename",tvNomineeName.getText().toString());
                   jsonObject.put("nomineerelation",tvNomineeRelation.getText().toString());
                   jsonObject.put("gpay",tvGPayNo.getText().toString());
                   jsonObject.put("phonepe",tvPhonePe.getText().toString());
                   jsonObject.put("upi",tvUPI.getText().toString());
                   jsonObject.put("fathername",tvFatherName.getText().toString());
                   jsonObject.put("mothername",tvMotherName.getText().toString());
               } catch (JSONException e) {
                   // A JSONException only prints its trace; the request below is still posted with
                   // whatever keys were put before the failure.
                   e.printStackTrace();
               }
               // The reply returns to backgroundResult under the key "edit", whose branch shows
               // the outcome and closes insertdialog.
               insertdialog=api.postData(EditProfileActivity.this,"edit","UpdateProfile",jsonObject,backgroundResult);

            }
        });
    }

    /**
     * Handles every request this screen makes; the key given to fetchData or postData picks the
     * branch, and each branch ends by dismissing the dialog its own request opened, whether the
     * data arrived or not.
     */
    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(final resultData data) {
            Gson gson = new Gson();
            if (data.getKey().equals("viewprofile")) {
                // A null payload is treated as a failed or slow connection in every branch.
                if (data.getData() != null) {
                    // The response is an array, and only its first element is used. An empty array
                    // shows a toast and closes the screen, so no empty form can be saved over the profile.
                    UserDetail[] userDetail = gson.fromJson(data.getData(), UserDetail[].class);
                    if (userDetail.length == 0) {
                        Toast.makeText(EditProfileActivity.this, "Profile not found..!", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                        finish();
                        return;
                    }
                    tvUserId.setText(userDetail[0].getUserId());
                    tvUserName.setText(userDetail[0].getUserName());
                    tvMobile.setText(userDetail[0].getMobile());
                    tvFatherName.setText(userDetail[0].getFatherName());
                    tvMotherName.setText(userDetail[0].getMotherName());
                    tvEmail.setText(userDetail[0].getEmail());
                    tvGender.setText(userDetail[0].getGender());
                    tvAddress.setText(userDetail[0].getAddress());
                    tvAadharNo.setText(userDetail[0].getAadharNo());
                    // remembered ids preselect the spinners once their lists load
                    countryid=userDetail[0].getCountryid();
                    stateid=userDetail[0].getStateid();
                    cityid=userDetail[0].getCityId();
                    tvAreaName.setText(userDetail[0].getAreaName());
                    tvPinCode.setText(userDetail[0].getPincode());
                    tvDateOfBirth.setText(userDetail[0].getDateofBirth());
                    tvNomineeName.setText(userDetail[0].getNomineeName());
                    tvNomineeRelation.setText(userDetail[0].getNomineeRelation());
                    tvGPayNo.setText(userDetail[0].getGPay());
                    tvPayTMNo.setText(userDetail[0].getPaytmno());
                    tvPhonePe.setText(userDetail[0].getPhonePe());
                    tvUPI.setText(userDetail[0].getUPI());
                    tvAcHolderName.setText(userDetail[0].getAccountHolderName());
                    tvAcNumber.setText(userDetail[0].getAccountNo());
                    tvIFSCCode.setText(userDetail[0].getIFSCCode());
                    tvPanNumber.setText(userDetail[0].getPanNumber());
                    tvBankName.setText(userDetail[0].getBankName());
                    tvBranchName.setText(userDetail[0].getBranchName());
                    // The progress dialog closes here, and in the no-data branch after its toast,
                    // where the screen closes too.
                    dialog.dismiss();
                } else {
                    // Without profile data the screen closes, unlike the list branches, which only
                    // show a toast and stay open.
                    Toast.makeText(EditProfileActivity.this, "Your Connection is Slow ", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    finish();
                }
            } else if(data.getKey().equals("country")){
                if (data.getData() != null) {
                    CountryNetworkModel[] countryNetworkModels = gson.fromJson(data.getData(), CountryNetworkModel[].class);
                    final ArrayList<SpinnerModel> models = new ArrayList<>();
                    // Position 0 is always a placeholder with id "0"; this is why the listeners
                    // ignore position 0 and why "0" in countryid means no remembered id.
                    models.add(new SpinnerModel("0", "Select Country"));

                    for (CountryNetworkModel countryNetworkModel : countryNetworkModels) {
                        models.add(new SpinnerModel(countryNetworkModel.getCountryId(), countryNetworkModel.getCountryName()));
                    }
                    SpinnerAdapter spinnerAdapter = new SpinnerAdapter(EditProfileActivity.this, models);
                    tvCountryName.setAdapter(spinnerAdapter);
                    spinnerAdapter.notifyDataSetChanged();

                    tvCountryName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // On the first callback after the adapter is set, a remembered
                            // countryid moves the spinner to its row and is reset to "0"; that
                            // change of selection calls this listener again with the new position,
                            // which then passes the check below and loads the states. A null id
                            // skips the block.
                            if (countryid != null) {
                                if (!countryid.equals("0")) {
                                    int pos = getIndex(tvCountryName, countryid);
                                    tvCountryName.setSelection(pos);
                                    countryid = "0";
                                } else {
                                    tvCountryName.setSelection(position);
                                }
                            }
                            if (position != 0) {
                                // The id is read from the row view's tv_id text rather than from
                                // the adapter item at that position.
                                TextView text = view.findViewById(R.id.tv_id);
                                final String COUNTRYID = text.getText().toString();
                                // Each new country starts a fresh state request, and the state
                                // branch replaces the state adapter and listener, so an earlier
                                // state choice is dropped.
                                statedialog=api.fetchData(EditProfileActivity.this,"state","getstate/"+COUNTRYID,backgroundResult);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });


                } else {
                    Toast.makeText(EditProfileActivity.this, "Your Connection is Slow ", Toast.LENGTH_SHORT).show();
                }
                // Runs on success and failure alike, so the progress dialog never stays open after
                // the reply.
                countrydialog.dismiss();
            }else if(data.getKey().equals("state")){
                if (data.getData() != null) {
                    StateModelResponse[] stateModelResponses = gson.fromJson(data.getData(), StateModelResponse[].class);
                    final ArrayList<StateModelResponse> stateModelResponsesList = new ArrayList<>();
                    stateModelResponsesList.add(new StateModelResponse("0", "Select State"));

                    for (StateModelResponse model : stateModelResponses) {
                        stateModelResponsesList.add(new StateModelResponse(model.getId(), model.getName()));
                    }

                    // State and city lists both hold StateModelResponse rows in a
                    // StateSpinnerAdpter, the item type getIndex casts to when preselecting.
                    StateSpinnerAdpter stateSpinnerAdpter = new StateSpinnerAdpter(getApplicationContext(), stateModelResponsesList);
                    tvStateName.setAdapter(stateSpinnerAdpter);
                    stateSpinnerAdpter.notifyDataSetChanged();

                    tvStateName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            parent.getItemAtPosition(position).toString();
                            tvStateName.setSelection(position);

                            parent.getSelectedView();

                            // Same one-time preselection as the country list: a remembered stateid
                            // moves the spinner to its row, is reset to "0", and the callback that
                            // follows loads that state's cities.
                            if (stateid != null) {
                                if (!stateid.equals("0")) {
                                    int pos =getIndex(tvStateName,stateid);
                                    tvStateName.setSelection(pos);
                                    stateid = "0";
                                } else {
                                    tvStateName.setSelection(position);
                                }
                            }

                            if(position!=0){
                                TextView text = (TextView) view.findViewById(R.id.tv_id);
                                String STATEID = text.getText().toString();
                                // Each state selection past the placeholder requests a new city
                                // list, which replaces the city adapter and listener.
                                citydialog=api.fetchData(EditProfileActivity.this,"city","getcity/"+STATEID,backgroundResult);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                } else {
                    Toast.makeText(EditProfileActivity.this, "Your Connection is Slow ", Toast.LENGTH_SHORT).show();
                }
                statedialog.dismiss();
            }else if(data.getKey().equals("city")){
                if (data.getData() != null) {
                    // Cities are parsed into StateModelResponse, the same id and name shape used
                    // for states.
                    StateModelResponse[] stateModelResponses = gson.fromJson(data.getData(), StateModelResponse[].class);
                    final ArrayList<StateModelResponse> stateModelResponsesList = new ArrayList<>();
                    stateModelResponsesList.add(new StateModelResponse("0", "Select City"));

                    for (StateModelResponse model : stateModelResponses) {
                        stateModelResponsesList.add(new StateModelResponse(model.getId(), model.getName()));
                    }

                    StateSpinnerAdpter cityAdapter = new StateSpinnerAdpter(getApplicationContext(), stateModelResponsesList);
                    tvCityName.setAdapter(cityAdapter);
                    cityAdapter.notifyDataSetChanged();
                    tvCityName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // A remembered cityid is applied once, like the country and state ids;
                            // the callback caused by the move then sets CITYID from the chosen
                            // row.
                            if (cityid != null) {
                                if (!cityid.equals("0")) {
                                    int pos = getIndex(tvCityName, cityid);
                                    tvCityName.setSelection(pos);
                                    cityid = "0";
                                } else {
                                    tvCityName.setSelection(position);
                                }
                            }
                            // Only a real city row sets CITYID; landing on the placeholder, as
                            // after a new state's list loads, leaves the previous CITYID in place.
                            if (position != 0) {
                                TextView text = (TextView) view.findViewById(R.id.tv_id);
                                CITYID = text.getText().toString();
                                Toast.makeText(EditProfileActivity.this, ""+CITYID, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                } else {
                    Toast.makeText(EditProfileActivity.this, "Your Connection is Slow ", Toast.LENGTH_SHORT).show();
                }
                citydialog.dismiss();
            }else if(data.getKey().equals("edit")){
                if(data.getData()!=null){
                    InsertResponseModel[] insertResponseModels=gson.fromJson(data.getData(),InsertResponseModel[].class);
                    // The reply is an array whose first element's Column1 is "t" on success; any
                    // other text is shown to the user as the message.
                    if(insertResponseModels[0].getColumn1().equals("t")){
                        Toast.makeText(EditProfileActivity.this, "Profile updated successfull...!", Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(EditProfileActivity.this, insertResponseModels[0].getColumn1(), Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(EditProfileActivity.this, "Your Connection is Slow ", Toast.LENGTH_SHORT).show();
                }
                insertdialog.dismiss();
            }
        }
    };

    /**
     * Linear search for the first spinner item whose id equals the given id, returning 0, the
     * placeholder row, when nothing matches or the spinner is empty. For example, items with ids
     * "0", "12" and "15" and the id "15" give 2, while "99" gives 0. Every item is cast to
     * StateModelResponse, so the spinner's adapter must hold that type.
     */
    private int getIndex(Spinner spinner, String id) {
        int indexCounter = 0;
        for (int i = 0; i < spinner.getCount(); i++) {
            StateModelResponse response = (StateModelResponse) spinner.getItemAtPosition(i);
            if (response.getId().equals(id)) {
                indexCounter = i;
                break;
            } else {
                indexCounter = 0;
            }
        }
        return indexCounter;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The toolbar's up arrow reports android.R.id.home; it finishes this activity rather than
        // starting a parent screen, and any other item goes to the default handling.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
