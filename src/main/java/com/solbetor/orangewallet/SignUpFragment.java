/*
 * Runs the registration screen: it binds the form's views, checks the sponsor and parent ids
 * against the server, fills the state and city spinners, and posts a new user. Every network call
 * goes through startAsyc, which shows a loading dialog and runs MyAsyncTask with a key string. All
 * responses come back to the one backgroundResult callback, which picks a branch by that key,
 * updates the form or opens the next screen, and dismisses the dialog. onCreateView must run
 * before onViewCreated, because the listeners use the view fields that onCreateView assigns.
 */
package com.solbetor.orangewallet;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.solbetor.orangewallet.NetworkModel.CityModel;
import com.solbetor.orangewallet.NetworkModel.InsertUser;
import com.solbetor.orangewallet.NetworkModel.StateModel;
import com.solbetor.orangewallet.NetworkModel.UserNameModel;
import com.solbetor.orangewallet.Utils.BackgroundResult;
import com.solbetor.orangewallet.Utils.LoadingDialog;
import com.solbetor.orangewallet.Utils.MyAsyncTask;
import com.solbetor.orangewallet.Utils.URL;
import com.solbetor.orangewallet.Utils.resultData;
import com.solbetor.orangewallet.adapter.SpinnerAdapter;
import com.solbetor.orangewallet.model.SpinnerModel;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * View fields are set in onCreateView and read later by click listeners and by the network
 * callback, so they only hold live views between onCreateView and the end of the fragment's view.
 */
public class SignUpFragment extends Fragment {

    /**
     * Sponsor id typed by the user. Non-empty text is required both for the name lookup behind
     * btnCheck and for registration.
     */
    private EditText etSponserId;
    private EditText etSponsorName;
    private Button btnCheck;

    private EditText etUsername;
    private EditText etMobileNumber;
    private EditText etAddress;

    private Button btnRegister;
    private TextView btnBackToLogin;

    /**
     * Container that lives in the host activity, not in this fragment's layout. setFragment uses
     * its id as the target of the replace.
     */
    private FrameLayout parentFrameLayout;

    private EditText etCreatePassword;
    private EditText etConfirmPassword;

    /**
     * Left and right standing position. Listeners in onViewCreated keep at most one of them
     * checked, and registration maps them to "1" and "2".
     */
    private RadioButton rbLeft;
    private RadioButton rbRight;

    private Button btnParentCheck;
    private EditText etParentUserId;
    private EditText etParentUserName;
    private EditText etEPinNo;
    /**
     * Loading dialog shared by all requests. startAsyc passes the current dialog to
     * LoadingDialog.ShowDialog and stores the one it returns. The callback dismisses whatever this
     * field holds when a result arrives, so overlapping requests all point at the latest dialog.
     */
    private Dialog dialog;
    
    private Spinner stateSpinner;
    private Spinner citySpinner;

    /**
     * Builds a GET url by appending the state id to the city-list path, for example "7" gives
     * ".../getcitylist/7". The response arrives under key "city" and rebuilds the city spinner.
     */
    public void loadCity(String stateId){
        startAsyc("https://app.example/getcitylist/"+stateId, "city",null,"GET");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_sign_up, container, false);

        etSponserId = view.findViewById(R.id.etSingUpSponsorId);
        etSponsorName = view.findViewById(R.id.etSignUpSponsorName);
        btnCheck = view.findViewById(R.id.btnCheck);
        etUsername = view.findViewById(R.id.etSignUpUsername);
        etMobileNumber = view.findViewById(R.id.etSignUpMobile);
        etAddress = view.findViewById(R.id.etSignUpAddress);
        btnRegister = view.findViewById(R.id.btnSignUpRegisterNow);
        btnBackToLogin = view.findViewById(R.id.tvSignUpLoginNow);
        // Looked up through getActivity(), so the fragment must be attached to an activity whose
        // layout contains registert_frameLayout.
        parentFrameLayout = getActivity().findViewById(R.id.registert_frameLayout);
        etCreatePassword = view.findViewById(R.id.etSignUpCreatePassword);
        etConfirmPassword = view.findViewById(R.id.etSignUpConfirmPassword);
        rbLeft = view.findViewById(R.id.rbSignUpLeft);
        rbRight = view.findViewById(R.id.rbSignUpRight);
        btnParentCheck = view.findViewById(R.id.btnParentCheck);
        etParentUserId = view.findViewById(R.id.etSingUpUplineId);
        etParentUserName = view.findViewById(R.id.etSignUpParentName);

        return view;
    }

    /**
     * Packs url, key, body and HTTP method into a URL object and runs it on MyAsyncTask. The
     * callback tells responses apart only by the key string, so each caller's key must match a
     * branch in backgroundResult. The dialog is shown before execute so it exists by the time the
     * result dismisses it.
     */
    private void startAsyc(String url, String key, JSONObject jsonObject,String method) {
        URL urlCls = new URL();
        urlCls.setKey(key);
        urlCls.setUrl(url);
        urlCls.setJsonObject(jsonObject);
        urlCls.setMethod(method);
        dialog= LoadingDialog.ShowDialog(getContext(),false,dialog);
        MyAsyncTask myAsyncTask = new MyAsyncTask(backgroundResult);
        myAsyncTask.execute(urlCls);
    }

    /**
     * City adapter and lists are rebuilt from scratch on each city or state response. Each list
     * starts with a placeholder row whose id is "0".
     */
    SpinnerAdapter cityadapter;
    ArrayList<SpinnerModel> citylist;
    ArrayList<SpinnerModel> stateList;

    /**
     * Registration payload built by the register button and handed to startAsyc.
     */
    JSONObject object;

    /**
     * Single result handler for every request. A null payload on a known key shows the
     * slow-connection toast, and an unrecognised key shows the same toast. The dismiss at the end
     * runs after every branch.
     */
    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData resultData) {
            Gson gson =new Gson();
            if (resultData.getKey().equals("username")){
                if (resultData.getData()!=null) {

                    // The lookup returns a JSON array. Only the first element's name is used, and
                    // an empty array means the id matched no user.
                    UserNameModel[] userNameModels = gson.fromJson(resultData.getData(), UserNameModel[].class);
                    if (userNameModels.length>0){
                        etSponsorName.setText(userNameModels[0].getUserName());
                    }else {
                        Toast.makeText(getContext(), "Sponsor Id Invalid!", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(getActivity(),"Your Interenet Connection Slow ",Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }else if (resultData.getKey().equals("parentname")){
                if (resultData.getData()!=null) {

                    UserNameModel[] userNameModels = gson.fromJson(resultData.getData(), UserNameModel[].class);
                    if (userNameModels.length>0){
                        etParentUserName.setText(userNameModels[0].getUserName());
                    }else {
                        Toast.makeText(getContext(), "Parent Id Invalid!", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(getContext(),"Your Interenet Connection Slow ",Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
            else if (resultData.getKey().equals("state")) {
                if (resultData.getData()!=null){
                    stateList=new ArrayList<>();
                    // Placeholder at position 0 with id "0". The selection listener skips position
                    // 0, and checkState treats "0" as nothing chosen.
                    stateList.add(new SpinnerModel("0","Select State"));

                    StateModel[] stateModels = gson.fromJson(resultData.getData(),StateModel[].class);
                    for (StateModel stateModel:stateModels){
                        stateList.add(new SpinnerModel(stateModel.getStateId(),stateModel.getStateName()));
                    }
                    SpinnerAdapter adapter = new SpinnerAdapter(getContext(),stateList);
                    stateSpinner.setAdapter(adapter);

                    stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                        {
                            stateSpinner.setSelection(position);
                            if (position!=0){
                                // The id is read from the selected row's tv_id TextView rather
                                // than from stateList. It is passed to loadCity, so picking a
                                // state fetches that state's cities.
                                TextView tvId = view.findViewById(R.id.tv_id);
                                String stateId = tvId.getText().toString();
                                loadCity(stateId);
                            }
                        }
                        @Override
                        public void onNothingSelected(AdapterView<?> parent) { }
                    });

                }else {
                    Toast.makeText(getContext(),"Your Interenet Connection Slow ",Toast.LENGTH_SHORT).show();
                }
            }
            else if (resultData.getKey().equals("city")) {
                if (resultData.getData()!=null){
                    citylist=new ArrayList<>();
                    // Same placeholder scheme as the state list: position 0 carries id "0", which
                    // checkCity treats as no city chosen.
                    citylist.add(new SpinnerModel("0","Select City"));

                    CityModel[] cityModels = gson.fromJson(resultData.getData(),CityModel[].class);
                    for (CityModel cityModel:cityModels){
                        citylist.add(new SpinnerModel(cityModel.getCityId(),cityModel.getCityName()));
                    }
                    // A new adapter replaces the old one, so choosing another state discards the
                    // previous state's cities.
                    cityadapter = new SpinnerAdapter(getContext(),citylist);
                    citySpinner.setAdapter(cityadapter);

                    citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                        {
                            citySpinner.setSelection(position);
                        }
                        @Override
                        public void onNothingSelected(AdapterView<?> parent) { }
                    });

                }else {
                    Toast.makeText(getContext(),"Your Interenet Connection Slow ",Toast.LENGTH_SHORT).show();
                }
            }
            else if (resultData.getKey().equals("insertuser")){
                if (resultData.getData()!=null){

                    // Only the first row's Column1 is read, so the response must contain at least
                    // one element.
                    InsertUser[] insertUsers = gson.fromJson(resultData.getData(),InsertUser[].class);
                    // "f", "a" and "m" are error codes; anything else is the new user id
                    if (insertUsers[0].getColumn1().equals("f")){
                        Toast.makeText(getContext(),"Registration failed!..",Toast.LENGTH_SHORT).show();
                    }
                    else  if (insertUsers[0].getColumn1().equals("a")){
                        Toast.makeText(getContext(),"Mobile number already exist!..",Toast.LENGTH_SHORT).show();
                    }
                    else if (insertUsers[0].getColumn1().equals("m")){
                        Toast.makeText(getContext(),"Please enter another parent id!..",Toast.LENGTH_SHORT).show();
                    }else
                    {
                        // Success path: the returned id goes to CongratulationActivity as "userid"
                        // with type "outside". Finishing the activity removes the sign-up screen
                        // from the back stack.
                        Intent intent = new Intent(getContext(),CongratulationActivity.class);
                        intent.putExtra("userid",insertUsers[0].getColumn1());
                        intent.putExtra("type","outside");
                        getActivity().startActivity(intent);
                        getActivity().finish();
                    }

                }else {
                    Toast.makeText(getContext(),"Your Interenet Connection Slow ",Toast.LENGTH_SHORT).show();
                }
            }
            else {
                Toast.makeText(getActivity(),"Your Interenet Connection Slow ",Toast.LENGTH_SHORT).show();
            }
            // Also closes the dialog for the state, city and insertuser branches, which have no
            // dismiss of their own.
            dialog.dismiss();
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Checking one radio button unchecks the other. That uncheck fires the other listener with
        // isChecked false, which does nothing, so the two listeners do not call each other in a
        // loop.
        rbLeft.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked){
                    rbRight.setChecked(false);
                }
            }
        });
        rbRight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked){
                    rbLeft.setChecked(false);
                }
            }
        });

        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The lookup runs only for a non-empty id, and the raw text is appended to the
                // path. A reply under key "username" fills the sponsor name field.
                if (checkSponsorId()){

                    startAsyc("https://app.example/getusername/"+etSponserId.getText().toString(),"username",null,"GET");
                }
                else{
                    Toast.makeText(getContext(),"Enter sponsor id!",Toast.LENGTH_SHORT).show();
                }

            }
        });

        btnParentCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (checkParentId()){

                    // Same endpoint as the sponsor lookup. The "parentname" key sends the reply to
                    // the parent name field instead.
                    startAsyc("https://app.example/getusername/"+etParentUserId.getText().toString(),"parentname",null,"GET");
                }
                else{
                    Toast.makeText(getContext(),"Enter Parent id!",Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnBackToLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Returns to the login form by swapping SignInFragment into the shared container.
                setFragment(new SignInFragment());
            }
        });

        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in order: sponsor id, standing position, username, mobile, address,
                // then password match. The first failure shows its toast and stops. A badly formed
                // mobile number shows two toasts, the 10-digit one from checkMobile and then
                // "Enter Mobile Number!".
                if (checkSponsorId()){
                    if (checkStandingPosition()){
                        if (checkUsername()){

                            if (checkMobile()){

                                if (checkAddress()){

                                    // Only equality is tested, so two empty password fields match
                                    // and registration goes ahead.
                                    if (!MatchPassword()) {
                                        Toast.makeText(getContext(),"Confirm password not match..!",Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    object = new JSONObject();
                                    try {
                                        if (checkSponsorId()){
                                            object.put("sponsorid", etSponserId.getText().toString());
                                        }else{
                                            object.put("sponsorid","");
                                        }
                                        object.put("username",etUsername.getText().toString());
                                        // Fields that this form does not collect are sent as empty
                                        // strings.
                                        object.put("dateofbirth","");
                                        object.put("gender","");
                                        object.put("email","");
                                        object.put("mobile",etMobileNumber.getText().toString());
                                        object.put("address",etAddress.getText().toString());
                                        // City and state ids are sent as the fixed value "0", not
                                        // read from the spinners.
                                        object.put("cityid","0");
                                        object.put("stateid","0");
                                        object.put("areaname","");
                                        object.put("pincode","");
                                        object.put("mentionby","");
                                        object.put("password",etCreatePassword.getText().toString());
                                        object.put("epinno","");
                                        // Exactly one button is checked at this point, because
                                        // checkStandingPosition passed and the listeners keep the
                                        // two exclusive. Left sends "1" and right sends "2".
                                        if (rbLeft.isChecked())
                                        {
                                            object.put("standingposition","1");
                                        }
                                        if (rbRight.isChecked())
                                        {
                                            object.put("standingposition","2");
                                        }
                                        object.put("regtype","free");
                                        object.put("othercity","");
                                        // The parent id is trimmed, unlike the other fields. It
                                        // may be empty, because the register path never calls
                                        // checkParentId.
                                        object.put("parentuserid",etParentUserId.getText().toString().trim());

                                        // The server's answer comes back under key "insertuser"
                                        // and is read as an error code or a new user id.
                                        startAsyc("https://app.example/InsertUser","insertuser",object,"POST");

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                else {
                                    Toast.makeText(getContext(),"Enter Address!",Toast.LENGTH_SHORT).show();
                                }
                            }
                            else {
                                Toast.makeText(getContext(),"Enter Mobile Number!",Toast.LENGTH_SHORT).show();
                            }
                        }
                        else {
                            Toast.makeText(getContext(),"Enter username..!", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else {
                        Toast.makeText(getContext(),"Select Left OR Right",Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    Toast.makeText(getContext(),"Enter Sponsor Id!",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Checks only for non-empty text, so an entry made of spaces passes.
     */
    private boolean checkSponsorId()
    {
        return  (!etSponserId.getText().toString().equals(""));
    }

    private boolean checkParentId()
    {
        return  (!etParentUserId.getText().toString().equals(""));
    }

    /**
     * Passes when either standing-position button is checked.
     */
    private boolean checkStandingPosition()
    {
        return  (rbRight.isChecked()||rbLeft.isChecked());
    }

    private boolean checkEPinNo()
    {
        // Non-empty check on the e-pin field.
        return  (!etEPinNo.getText().toString().equals(""));
    }

    private boolean checkUsername()
    {
        return  (!etUsername.getText().toString().equals(""));
    }

    private boolean checkMobile()
    {
        // An empty field fails without a toast, and the caller shows the message. A non-empty
        // entry passes only as 10 digits. For example, "98765" or a 12-character entry fails and
        // shows the 10-digit toast.
        if (!etMobileNumber.getText().toString().equals("")) {

           if (etMobileNumber.getText().toString().matches("[0-9]{10}")) {
               return true;
           }
           else {
               Toast.makeText(getContext(), "Enter 10 digit mobile number!", Toast.LENGTH_SHORT).show();
               return false;
           }
        }
        else {
            return false;
        }
    }

    /**
     * Reads the id from the selected row's tv_id view. The placeholder row's "0" counts as no
     * state chosen.
     */
    private boolean checkState()
    {
        TextView tvId = (TextView) stateSpinner.getSelectedView().findViewById(R.id.tv_id);
        String stateId = tvId.getText().toString();
        return  (!stateId.equals("0"));
    }

    /**
     * Same test for the city spinner: an id of "0" means the placeholder row is still selected.
     */
    private boolean checkCity()
    {
        TextView tvId = (TextView) citySpinner.getSelectedView().findViewById(R.id.tv_id);
        String cityId = tvId.getText().toString();
       return  (!cityId.equals("0"));
    }

    private boolean checkAddress()
    {
        return  (!etAddress.getText().toString().equals(""));
    }

    private boolean checkCreatePassword()
    {
        return  (!etCreatePassword.getText().toString().equals(""));
    }

    private boolean checkConfirmPassword()
    {
        return  (!etConfirmPassword.getText().toString().equals(""));
    }

    /**
     * Exact, case-sensitive comparison of the two password fields.
     */
    private boolean MatchPassword()
    {
        String createPass = etCreatePassword.getText().toString();
        String confirmPass = etConfirmPassword.getText().toString();
        if (createPass.equals(confirmPass))
        {
            return true;
        }
        else{
            return false;
        }
    }

    /**
     * Replaces the contents of the activity's container with the given fragment and plays custom
     * enter and exit animations. No back-stack entry is added, so Back does not return to this
     * form.
     */
    private void setFragment(Fragment fragment)
    {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.top_rotate,R.anim.out_animation);
        fragmentTransaction.replace(parentFrameLayout.getId(),fragment);
        fragmentTransaction.commit();
    }
}
