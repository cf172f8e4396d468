/*
 * Lets a user file a withdrawal request from their wallet. onCreate loads the wallet balance into
 * AcountBalance, and typing an amount fills the admin charge, TDS charge and net amount fields (5%
 * each, plus a flat 10 deducted). An optional image is picked and uploaded, and the photo name the
 * server returns is kept in uploadFileResponseModels for the request. BTN_CLICK checks the amount
 * against the balance and a 150 minimum, then posts the request with the charge fields as shown.
 * Every network reply comes back through the one backgroundResult callback, which branches on the
 * key each call was tagged with and dismisses that call's dialog.
 */
package com.solbetor.orangewallet;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.solbetor.orangewallet.NetworkModel.InsertResponseModel;
import com.solbetor.orangewallet.NetworkModel.UploadFileResponseModel;
import com.solbetor.orangewallet.NetworkModel.DashboardNetworkModel;
import com.solbetor.orangewallet.Utils.BackgroundResult;
import com.solbetor.orangewallet.Utils.GetPathFromURI;
import com.solbetor.orangewallet.Utils.User;
import com.solbetor.orangewallet.Utils.api;
import com.solbetor.orangewallet.Utils.resultData;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class WidthrawlRequestActivity extends AppCompatActivity {
    private EditText tvGPayNumber;
    private EditText tvPhonePeNumber;
    private EditText etPaytmNumber;
    private EditText tvWidthrwlAmount;
    private EditText etPassword;
    private Button btnSubmitRequest;
    private TextView tvWidthrawlBalance;
    /**
     * Holds the dialog returned by the latest wallet fetch; it is replaced on each refetch, so the
     * "firstData" reply dismisses the current one.
     */
    Dialog walletDialog;
    private Dialog dialog;
    private Dialog dialog1;
    CheckBox checkBox;


    /**
     * AdminCharge, TDSCharge and NetAmount are filled only by code, and BTN_CLICK sends their text
     * exactly as displayed.
     */
    private EditText UserID,UserName,AcountBalance,EnterAmount,AdminCharge,TDSCharge,NetAmount;
    private String userid;
    private User user;
    private Float floatNumber,floatBalance;
    private double adminCharge=0,tdsCharge=0,netAmount=0;
    /**
     * Set by the "file" reply and null until an upload succeeds; while it is null, BTN_CLICK sends
     * an empty img.
     */
    UploadFileResponseModel[]uploadFileResponseModels;
    /**
     * Dialogs returned by api.postFile and api.postData, each dismissed when its matching "file"
     * or "update" reply arrives.
     */
    Dialog fileDialog,insertDialog;
    ImageView imageView;
    /**
     * Used both as the permission request code and as the picker's activity request code, so
     * onRequestPermissionsResult and onActivityResult both key on it.
     */
    private final static int PICK_PHOTO_FOR_AVATAR = 100;
    private static final int PICK_FROM_GALLERY = 200;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_widthrawl_request);
        LinearLayout layout = findViewById(R.id.widthdrawleRequest);
        layout.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.load_acttivity_animation));
        user = new User(WidthrawlRequestActivity.this);
        // user.getName() serves as the user id in every request path and payload in this class.
        userid = user.getName();
        setSupportActionBar((Toolbar)findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Widthrawl Request");

        checkBox=(CheckBox)findViewById(R.id.checkbox);
        UserID=(EditText)findViewById(R.id.WId_User);
        UserID.setText(user.getName());
        UserName=(EditText)findViewById(R.id.WId_UserName);
        UserName.setText(user.getUsername());
        AcountBalance=(EditText)findViewById(R.id.WID_Amount);
        EnterAmount=(EditText)findViewById(R.id.WID_EnterAmount);
        AdminCharge=(EditText)findViewById(R.id.WID_AdminCharge);
        TDSCharge=(EditText)findViewById(R.id.TDSCharge);
        NetAmount=(EditText)findViewById(R.id.NetAmount);
        imageView=(ImageView)findViewById(R.id.CameraImage);
        // backgroundResult is an instance field initialized at construction, so it already exists
        // here even though it is declared below; the reply arrives under "firstData".
        walletDialog = api.fetchData(this,"firstData",  "GetTotalWallet/"+user.getName(), backgroundResult);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Without read permission the picker is deferred: the grant comes back in
                    // onRequestPermissionsResult, which opens a picker itself.
                    if (ActivityCompat.checkSelfPermission(WidthrawlRequestActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // you need to request permissions...
                        ActivityCompat.requestPermissions(WidthrawlRequestActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PICK_PHOTO_FOR_AVATAR);
                    } else {
                        pickImage();
                    }
                } catch (Exception error) {
                    error.printStackTrace();
                }
            }
        });

        EnterAmount.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Recomputes the charges on every keystroke, with no minimum check; "", "0" and "."
            // count as no amount and clear the fields. Example: 200 gives admin 10.0, TDS 10.0 and
            // net 200 - 20 - 10 = 170.0.
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if(!s.toString().equals("") && !s.toString().equals("0") && !s.toString().equals("."))
                {
                    // The derived fields are made read-only so that the values sent are the ones
                    // computed here.
                    AdminCharge.setEnabled(false);
                    TDSCharge.setEnabled(false);
                    NetAmount.setEnabled(false);
                    Double d1 = Double.valueOf(s.toString());
                    double tdsCharge= (Double.valueOf(s.toString())*5)/100;
                    double admin= (Double.valueOf(s.toString())*5)/100;
                    double netAmount=(Double.valueOf(s.toString()))-(admin+tdsCharge+10);

                    AdminCharge.setText(String.valueOf(admin));
                    TDSCharge.setText(String.valueOf(tdsCharge));
                    NetAmount.setText(String.valueOf(netAmount));

                }
                else
                {
                    AdminCharge.setText("");
                    TDSCharge.setText("");
                    NetAmount.setText("");
                }

            }
        });

        // Ticking the box is the confirmation: it rechecks the amount, enforces the 150 minimum
        // and recomputes the same charges before the amount field is locked below.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AdminCharge.setEnabled(false);
                TDSCharge.setEnabled(false);
                NetAmount.setEnabled(false);
                if (!checkBox.isChecked())
                {
                    Toast.makeText(WidthrawlRequestActivity.this, "checkboxClick", Toast.LENGTH_SHORT).show();
                }
                if (EnterAmount.getText().toString().isEmpty() || EnterAmount.getText().toString().trim().equals(".")) {


                    Toast.makeText(WidthrawlRequestActivity.this, "Fill Amount", Toast.LENGTH_SHORT).show();
                    // Changing the state runs this listener again with the box unchecked, so the
                    // amount stays editable.
                    checkBox.setChecked(false);


                }
                else {
                    floatNumber = Float.valueOf(EnterAmount.getText().toString().trim());
                    // The balance stays empty when the wallet did not answer.
                    if (!AcountBalance.getText().toString().trim().isEmpty())
                        floatBalance = Float.valueOf(AcountBalance.getText().toString().trim());

                    // Below 150 the box is unticked instead of locking the amount; for example 120
                    // is refused and 150 passes.
                    if (floatNumber < 150) {
                        Toast.makeText(WidthrawlRequestActivity.this, "Please Enter  Amount Greater than 150", Toast.LENGTH_SHORT).show();
                        checkBox.setChecked(false);
                    }

                    else {

                    Double d1=Double.valueOf(EnterAmount.getText().toString().trim());
                    double tdsCharge=(Double.valueOf(EnterAmount.getText().toString().trim())*5)/100;
                    double admin= (Double.valueOf(EnterAmount.getText().toString().trim())*5)/100;
                    // Same formula as the text watcher: 5% admin, 5% TDS and a flat 10. For
                    // example, 1000 gives 50.0, 50.0 and 890.0.
                    double netAmount=(Double.valueOf(EnterAmount.getText().toString().trim())-admin-tdsCharge)-10;

                    AdminCharge.setText(String.valueOf(admin));
                    TDSCharge.setText(String.valueOf(tdsCharge));
                    NetAmount.setText(String.valueOf(netAmount));

                    }

                }
                // The amount stays editable unless the confirmation held.
                EnterAmount.setEnabled(!checkBox.isChecked());
            }
        });


    }
    /**
     * Single callback for all replies; the key each request was tagged with picks the branch, and
     * each branch dismisses its own dialog whether or not data arrived.
     */
    BackgroundResult backgroundResult=new BackgroundResult() {
        @Override
        public void result(resultData resultData) {
            Gson gson=new Gson();
            if(resultData.getKey().equals("firstData")){
                if(resultData.getData()!=null) {
                    // The reply is an array; only the first element's balance is shown.
                    DashboardNetworkModel[] datadetail=gson.fromJson(resultData.getData(),DashboardNetworkModel[].class);

                    AcountBalance.setText(datadetail[0].getBalance());
                }else{
                    Toast.makeText(WidthrawlRequestActivity.this, "Your Connection is Slow ", Toast.LENGTH_SHORT).show();
                }
                walletDialog.dismiss();
            }
            else if(resultData.getKey().equals("file")){
                if(resultData.getData()!=null) {
                    uploadFileResponseModels=gson.fromJson(resultData.getData(),UploadFileResponseModel[].class);
                    // The uploaded image is loaded from the server using the photo name in the
                    // reply, with a placeholder shown until it arrives.
                    Glide.with(WidthrawlRequestActivity.this).load("https://portal.acme-pay.example/documents/"+uploadFileResponseModels[0].getPhotoname()).apply(new RequestOptions().placeholder(R.drawable.unnamed)).into(imageView);
                }else{
                    Toast.makeText(WidthrawlRequestActivity.this, "Your Connection is Slow ", Toast.LENGTH_SHORT).show();
                }
                fileDialog.dismiss();
            }
            else if(resultData.getKey().equals("update")){
                if(resultData.getData()!=null) {
                    InsertResponseModel[] insertResponseModels=gson.fromJson(resultData.getData(),InsertResponseModel[].class);
                    // A msg of "1" means the request was accepted; anything else is shown to the
                    // user as the server's message.
                    if(insertResponseModels[0].getMsg().equals("1")) {
                        Toast.makeText(WidthrawlRequestActivity.this, "Widthrawle Request successfull..!", Toast.LENGTH_SHORT).show();
                        // Refetching reassigns walletDialog, so the "firstData" branch dismisses
                        // this new dialog and the shown balance is refreshed after the request.
                        walletDialog=api.fetchData(WidthrawlRequestActivity.this,"firstData",  "GetTotalWallet/"+user.getName() , backgroundResult);
                        

                    }else{
                        Toast.makeText(WidthrawlRequestActivity.this, ""+insertResponseModels[0].getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(WidthrawlRequestActivity.this, "Your Connection is Slow ", Toast.LENGTH_SHORT).show();
                }
                insertDialog.dismiss();
            }
        }
    };
    /**
     * Opens a generic content picker limited to images; the result returns to onActivityResult
     * under PICK_PHOTO_FOR_AVATAR.
     */
    public void pickImage() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.setType("image/*");
        startActivityForResult(i, PICK_PHOTO_FOR_AVATAR);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, where resultCode is not RESULT_OK, and other request codes are ignored.
        if (requestCode == PICK_PHOTO_FOR_AVATAR && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            // The content URI is turned into a file path so api.postFile can send the file; the
            // reply comes back under "file".
            String selectedPath = GetPathFromURI.getPathFromUri(this, data.getData());
            File file=new File(selectedPath);
            fileDialog=api.postFile(this,"file",  "UploadPhoto/"+user.getName(), file, backgroundResult);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PICK_PHOTO_FOR_AVATAR:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // After a grant, the gallery is opened through ACTION_PICK rather than
                    // pickImage, with the same request code, so the result follows the same upload
                    // path. A denial does nothing.
                    startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_PHOTO_FOR_AVATAR);
                }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }





    /**
     * Submits the request. Checks run in order: amount present, amount strictly below the balance,
     * then at least 150. Example: with a balance of 500, an amount of 500 is refused and 300 is
     * accepted; 100 hits the minimum and clears the charge fields.
     */
    public void BTN_CLICK(View view) {
        if (EnterAmount.getText().toString().isEmpty() || EnterAmount.getText().toString().equals(".")){
            EnterAmount.setError("Fill the Amount ");
            EnterAmount.requestFocus();
        }
        else {
            Float AmountNumber=Float.valueOf(EnterAmount.getText().toString());

            // An empty balance (the wallet did not answer) is refused as too low.
            if (!AcountBalance.getText().toString().isEmpty() && AmountNumber<Float.valueOf(AcountBalance.getText().toString()))
            {
                if (AmountNumber<150)
                {
                    Toast.makeText(this, "Please Enter  Amount Greater than 150", Toast.LENGTH_SHORT).show();
                    AdminCharge.setText("");
                    TDSCharge.setText("");
                    NetAmount.setText("");
                }
                else {
                    // Charges are taken from the displayed fields, so they reflect the last text
                    // watcher or checkbox computation rather than a fresh one.
                    JSONObject request = new JSONObject();
                    try {
                        request.put("userid", user.getName());
                        request.put("amount", EnterAmount.getText().toString());
                        request.put("img", uploadFileResponseModels == null ? "" : uploadFileResponseModels[0].getPhotoname());
                        request.put("mentionby", user.getName());
                        request.put("AdminCharge", AdminCharge.getText().toString());
                        request.put("TDSCharge", TDSCharge.getText().toString());
                        request.put("NetAmount", NetAmount.getText().toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The reply comes back under "update", and insertDialog is dismissed there.
                    insertDialog = api.postData(WidthrawlRequestActivity.this, "update", "InsertWithdrawlRequest", request, backgroundResult);
                }

            }
            else {
                Toast.makeText(this, "Fill the less Amount for Your Account Balance", Toast.LENGTH_SHORT).show();
            }




        }


    }

    private static void GetData(Context destinationActivity) {
    }
}
