/*
 * Collects an identity card number and front and back photos for the current user and posts them
 * to the server. Tapping a photo view checks storage permission, sets the static isFront flag and
 * opens the image picker. onActivityResult uploads the chosen file, and backgroundResult stores
 * the returned photo name in front or back based on that flag. Address_btn then posts the user id,
 * both names and the number. Replies for both kinds of request come back through backgroundResult
 * and are told apart by the key "file" or "update".
 */
package com.solbetor.orangewallet;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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

public class AddressProof extends AppCompatActivity {

    EditText et_userid, et_AadharCardNumber, et_username;
    User user;
    Dialog uploadDialog, updateDialog;
    /**
     * Being static, these hold the uploaded photo names for the whole process, so they can carry
     * values over from an earlier instance of this screen. When one is still null, org.json's put
     * drops that key from the request.
     */
    static String front, back;
    /**
     * Set just before the picker opens and read again when the upload reply comes back. A second
     * pick started before the first reply arrives would change which side that reply fills.
     */
    static boolean isFront;
    ImageView imageViewFront, imageViewBack;
    private String realPath;
    private static final int PICK_PHOTO_FOR_AVATAR = 100;
    public static final int CAMERA_RUQUSEST_CODE = 101;
    File file_front_photo,file_back_photo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_proof);

        user = new User(this);
        et_userid = findViewById(R.id.Addres_id);
        et_username=findViewById(R.id.user_name);
        et_userid.setText(user.getName());
        et_username.setText(user.getUsername());
        et_AadharCardNumber = findViewById(R.id.Addar_Card_Number);
        imageViewFront = findViewById(R.id.img_Addra_front_side);
        imageViewBack = findViewById(R.id.img_Addra_back_side);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Address Proof");

        imageViewFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // When permission is missing, only the request happens. The picker does not
                    // open, and the user must tap again after granting it.
                    if (ActivityCompat.checkSelfPermission(AddressProof.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(
                                AddressProof.this,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                PICK_PHOTO_FOR_AVATAR);
                    } else {
                        isFront = true;
                        pickImage();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (ActivityCompat.checkSelfPermission(AddressProof.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(
                                AddressProof.this,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                PICK_PHOTO_FOR_AVATAR);
                    } else {
                        isFront = false;
                        pickImage();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * One callback serves both request kinds and shows its own dialog result by key. In each
     * branch, a null data string means the request produced nothing and shows a connection toast.
     */
    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData resultData) {
            Gson gson = new Gson();

            if (resultData.getKey().equals("file")) {
                if (resultData.getData() != null) {
                    // The reply is parsed as an array, and only its first element's photo name is
                    // kept.
                    UploadFileResponseModel[] list = gson.fromJson(resultData.getData(), UploadFileResponseModel[].class);
                    if (isFront) {
                        front = list[0].getPhotoname();
                        Toast.makeText(AddressProof.this, "Front Image Uploaded Successfullly", Toast.LENGTH_SHORT).show();
                    } else {
                        back = list[0].getPhotoname();
                        Toast.makeText(AddressProof.this, "Back Image Upload Successfully ", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(AddressProof.this, "Please Check Your Connection \n Connection To Slow", Toast.LENGTH_SHORT).show();
                }

                // The upload dialog is dismissed whether the upload succeeded or not.
                uploadDialog.dismiss();

            } else if (resultData.getKey().equals("update")) {
                if (resultData.getData() != null) {

                    InsertResponseModel[] list_update = gson.fromJson(resultData.getData(), InsertResponseModel[].class);

                    // A msg of "1" counts as success; any other value shows the failure toast.
                    if (list_update[0].getMsg().equals("1")) {
                        Toast.makeText(AddressProof.this, "Aadhar card uploaded successfull..!", Toast.LENGTH_SHORT).show();
                    } else
                        Toast.makeText(AddressProof.this, "Aadhar card uploaded unsuccessfull..!", Toast.LENGTH_SHORT).show();

                } else {

                    Toast.makeText(AddressProof.this, "Please Check Your Connection \n Connection To Slow", Toast.LENGTH_SHORT).show();
                }

                updateDialog.dismiss();

            }

        }


    };

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        if (item.getItemId() == android.R.id.home) {

            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    public void Address_btn(View view) {

        // Only the card number is checked here. Missing photos do not stop the submit.
        if(et_AadharCardNumber.getText().toString().isEmpty()){

            et_AadharCardNumber.setError("Check");
            et_AadharCardNumber.requestFocus();

        }else {

            JSONObject jsonObject = new JSONObject();

            try {
                // user.getName() is sent as the user id, matching the value shown in et_userid.
                jsonObject.put("userid", user.getName());
                jsonObject.put("aadharback", back);
                jsonObject.put("aadharfront", front);
                jsonObject.put("aadharno", et_AadharCardNumber.getText().toString().trim());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The helper returns the dialog it shows, which is kept so the "update" branch of
            // backgroundResult can dismiss it.
            updateDialog= api.postData(this, "update", "UploadAadharImage", jsonObject, backgroundResult);
        }
    }

    public void pickImage() {

        // ACTION_GET_CONTENT with an image type lets any content provider supply the picture. The
        // result comes back under PICK_PHOTO_FOR_AVATAR.
        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.setType("image/*");
        startActivityForResult(galleryIntent, PICK_PHOTO_FOR_AVATAR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both image views use the same request code, so the isFront flag is what tells front from
        // back.
        if (requestCode == PICK_PHOTO_FOR_AVATAR &&
                resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            Uri uri = data.getData();
            // The content Uri is turned into a file path so the upload helper can read it as a
            // File. The preview is still set from the Uri itself.
            realPath = GetPathFromURI.getPathFromUri(AddressProof.this, uri);
            File file = new File(realPath);
            if (isFront) {
                imageViewFront.setImageURI(data.getData());
                // Both sides post to the same endpoint for this user. Only isFront decides whether the
                // reply fills front or back.
                uploadDialog = api.postFile(this, "file", "UploadPhoto/" + user.getName(), file, backgroundResult);
            } else {
                imageViewBack.setImageURI(data.getData());
                uploadDialog = api.postFile(this, "file", "UploadPhoto/" + user.getName(), file, backgroundResult);
            }


        }

    }

}
