/*
 * Two-step upload. Tapping the image checks storage read permission and asks for it if missing, or
 * otherwise opens a picker. The chosen image is shown at once and uploaded, and the reply array is
 * stored. Passbook_submit, which takes the clicked View, refuses to send until an account number
 * is typed and an upload reply exists; it then posts the member id, the stored photo name and the
 * trimmed account number. Both network results reach one callback keyed "file" or "update", and
 * each branch dismisses its own dialog.
 */
package com.solbetor.orangewallet;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.solbetor.orangewallet.NetworkModel.InsertResponseModel;
import com.solbetor.orangewallet.NetworkModel.UploadFileResponseModel;
import com.solbetor.orangewallet.Utils.BackgroundResult;
import com.solbetor.orangewallet.Utils.GetPathFromURI;
import com.solbetor.orangewallet.Utils.User;
import com.solbetor.orangewallet.Utils.api;
import com.solbetor.orangewallet.Utils.resultData;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passbook or cancelled cheque upload. Picking an image uploads it at once; submit then sends the
 * returned photo name with the entered account number.
 */
public class PassBookAddress extends AppCompatActivity {

    /**
     * The permission request and both picker intents share this code, so onActivityResult accepts
     * an image from either picker.
     */
    private static final int PICK_PHOTO_FOR_AVATAR = 100;
    ImageView imageView;
    EditText et_userid, et_username, et_accountnumber;
    Dialog uploadDialog, updateDialog;
    User user;
    /**
     * Null until the first successful upload, and submit checks it. A failed later upload keeps
     * the earlier reply.
     */
    private UploadFileResponseModel[] uploadFileResponseModels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_book_address);

        user = new User(this);

        et_userid = (EditText) findViewById(R.id.Passbook_userId);
        et_username = (EditText) findViewById(R.id.Passbook_userName);
        et_accountnumber = (EditText) findViewById(R.id.Passbook_AccountNumber);
        imageView = (ImageView) findViewById(R.id.img_Passbook);

        // Id and name are prefilled from the stored User.
        et_userid.setText(user.getName());
        et_username.setText(user.getUsername());

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Passbook / Cheque");

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without storage read permission, the request below is made instead of opening a
                // picker.
                if (ActivityCompat.checkSelfPermission(PassBookAddress.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    // The answer arrives in onRequestPermissionsResult under the same code.
                    ActivityCompat.requestPermissions(PassBookAddress.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            PICK_PHOTO_FOR_AVATAR);
                } else {
                    pickImage();
                }
            }
        });
    }

    public void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_PHOTO_FOR_AVATAR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data is handled; a cancelled pick changes nothing.
        if (requestCode == PICK_PHOTO_FOR_AVATAR && resultCode == RESULT_OK && data != null) {
            Uri selectedImage = data.getData();
            // The preview appears before the upload ends, so it can show an image whose upload
            // later fails.
            imageView.setImageURI(selectedImage);
            // The content uri is turned into a path so that api.postFile can send a File; the
            // upload path ends in the member id.
            File file = new File(GetPathFromURI.getPathFromUri(this, selectedImage));
            uploadDialog = api.postFile(this, "file", "UploadPhoto/" + user.getName(), file, backgroundResult);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a granted first result opens a picker, here ACTION_PICK on external images; a
        // denial does nothing.
        if (requestCode == PICK_PHOTO_FOR_AVATAR && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_PHOTO_FOR_AVATAR);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Checks run in order: account number first, then the presence of an upload reply.
     */
    public void Passbook_submit(View view) {
        if (et_accountnumber.getText().toString().isEmpty()) {
            et_accountnumber.setError("Empty");
            et_accountnumber.requestFocus();
        } else if (uploadFileResponseModels == null) {
            Toast.makeText(this, "please select image", Toast.LENGTH_SHORT).show();
        } else {
            JSONObject parms = new JSONObject();
            try {
                parms.put("userid", user.getName());
                // Only element 0 of the stored reply is used.
                parms.put("passbookimage", uploadFileResponseModels[0].getPhotoname());
                parms.put("accountno", et_accountnumber.getText().toString().trim());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The returned dialog is kept so that the "update" branch can dismiss it.
            updateDialog = api.postData(this, "update", "UploadPassbookImage", parms, backgroundResult);
        }
    }

    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData data) {
            Gson gson = new Gson();
            if (data.getKey().equals("file")) {
                if (data.getData() != null) {
                    // This replaces any earlier reply, so submit uses the newest uploaded name.
                    uploadFileResponseModels = gson.fromJson(data.getData(), UploadFileResponseModel[].class);
                } else {
                    // Null data keeps the previous reply, if any.
                    Toast.makeText(getApplicationContext(), "Please Check Your Connection \n Connection To Slow", Toast.LENGTH_SHORT).show();
                }
                uploadDialog.dismiss();
            } else if (data.getKey().equals("update")) {
                if (data.getData() != null) {
                    InsertResponseModel[] insertResponseModels = gson.fromJson(data.getData(), InsertResponseModel[].class);
                    // Server msg "1" means success. Either way the screen stays open, so the
                    // member can resubmit.
                    if (insertResponseModels[0].getMsg().equals("1")) {
                        Toast.makeText(getApplicationContext(), "Passbook upload successfull..!", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "Passbook upload unsuccessfull..!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Please Check Your Connection \n Connection To Slow", Toast.LENGTH_SHORT).show();
                }
                // Dismissed on every "update" result.
                updateDialog.dismiss();
            }
        }
    };
}
