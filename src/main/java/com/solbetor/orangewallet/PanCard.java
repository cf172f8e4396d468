/*
 * Lets the user attach a card photo and number and submit them in two server steps. Tapping the
 * image either requests storage permission or opens a picker. onActivityResult then resolves the
 * chosen file's path and uploads it through api.postFile under the key "file". backgroundResult
 * stores the upload reply in uploadFileResponseModels and loads the stored photo into the preview
 * with Glide. Pancard_submit, which the layout binds, then posts the returned user id and photo
 * name with the typed number under "update", and the same callback reports the outcome in a toast.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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

public class PanCard extends AppCompatActivity {

    private static final int PICK_FROM_GALLERY = 200;
    ImageView imageView;
    /**
     * Used as both the permission request code and the picker request code, so onActivityResult
     * and onRequestPermissionsResult each compare against it.
     */
    private static final int PICK_PHOTO_FOR_AVATAR = 100;
    String realPath=null;
    EditText et_userid,et_username,et_panumber;
    String PanCard_NUmber;
    Dialog uploadDialog,updateDialog;
    User user;
    File file;
    /**
     * Holds the server's reply to the photo upload. Only its first element is read, for the stored
     * user id and photo name.
     */
    private UploadFileResponseModel[] uploadFileResponseModels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pan_card);

        user = new User(this);

        et_userid =(EditText) findViewById(R.id.KYC_PinCardUserId);
        et_username =(EditText) findViewById(R.id.PinCard_userName);
        et_panumber =(EditText) findViewById(R.id.PinCard_Card_number);
        imageView =(ImageView) findViewById(R.id.img_PinCard);

        // The id and name fields are filled from the stored User, so only the number and the photo
        // come from the person using the screen.
        et_userid.setText(user.getName());
        et_username.setText(user.getUsername());

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Pan Card");

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    // If read access is missing, the permission request is made and the picker
                    // opens later from onRequestPermissionsResult. Otherwise the picker opens at
                    // once.
                    if (ActivityCompat.checkSelfPermission(PanCard.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED){
                        ActivityCompat.requestPermissions(PanCard.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                PICK_PHOTO_FOR_AVATAR);
                    }
                    else{
                        pickImage();
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    public void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent,PICK_PHOTO_FOR_AVATAR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored.
        if (requestCode == PICK_PHOTO_FOR_AVATAR && resultCode == RESULT_OK) {
            // A RESULT_OK reply can still carry no intent, and then there is nothing to load.
            if (data==null){
                return;
            }
            Uri selectedImage = data.getData();
            imageView.setImageURI(selectedImage);

            // The preview shows the URI before the upload finishes. Submit proceeds only once
            // realPath is set here and the upload's reply has filled uploadFileResponseModels.
            realPath = GetPathFromURI.getPathFromUri(PanCard.this,selectedImage);
            file = new File(realPath);
            // The upload path ends in the user id. The returned dialog is kept so that the "file"
            // branch of backgroundResult can dismiss it.
            uploadDialog = api.postFile(PanCard.this,"file",
                    "UploadPhoto/"+user.getName(),file,backgroundResult);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,  String permissions[],  int[] grantResults) {
        // Only the first grant result is checked. Given the request order, that is
        // READ_EXTERNAL_STORAGE.
        if (requestCode == PICK_PHOTO_FOR_AVATAR && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            // After a grant, the picker opens with ACTION_PICK on the media store instead of
            // pickImage's ACTION_GET_CONTENT. Both replies use the same request code and are
            // handled alike.
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_PHOTO_FOR_AVATAR);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Click handler referenced from the layout, so its name and its single View parameter must
     * stay as they are. The checks run in order, so an empty number field is reported before a
     * missing photo.
     */
    public void Pancard_submit(View view) {

        if (et_panumber.getText().toString().isEmpty()){
            et_panumber.setError("Empty");
            et_panumber.requestFocus();
        }else if (realPath == null || uploadFileResponseModels == null){
            Toast.makeText(this, "please select image", Toast.LENGTH_SHORT).show();
        }else {
            // A JSONException from put is only logged, so the post still goes out with whatever
            // fields were added.
            JSONObject parms = new JSONObject();
            try {
                // The user id sent is the one echoed back by the upload reply, not the text in
                // et_userid.
                parms.put("userid",uploadFileResponseModels[0].getUserid());
                parms.put("panimage",uploadFileResponseModels[0].getPhotoname());
                parms.put("pannumber",et_panumber.getText().toString().trim());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            updateDialog = api.postData(PanCard.this,"update", "UploadPanCardImage",parms,backgroundResult);
        }
    }

    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData data) {
            Gson gson = new Gson();
            // Replies are routed by the key passed to postFile or postData, and each branch
            // dismisses only the dialog its own request opened.
            if (data.getKey().equals("file")){
                if (data.getData() != null){
                    uploadFileResponseModels = gson.fromJson(data.getData(),UploadFileResponseModel[].class);
                    // The preview is reloaded from the server's stored copy, with the unnamed
                    // drawable shown while it loads.
                    Glide.with(PanCard.this)
                            .load("https://app.service.example/documents/"+uploadFileResponseModels[0].getPhotoname())
                            .apply(new RequestOptions().placeholder(R.drawable.unnamed))
                            .into(imageView);
                }else {
                    Toast.makeText(getApplicationContext(), "Please Check Your Connection \n Connection To Slow", Toast.LENGTH_SHORT).show();
                }
                uploadDialog.dismiss();
            }
            else if (data.getKey().equals("update")){
                if (data.getData() != null){
                    InsertResponseModel[] insertResponseModels =gson.fromJson(data.getData(), InsertResponseModel[].class);
                    // A msg of "1" in the first element means success, and any other value counts
                    // as failure.
                    if (insertResponseModels[0].getMsg().equals("1")){
                        Toast.makeText(getApplicationContext(), "Pan Card upload successfull..!", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Toast.makeText(getApplicationContext(), "Pan Card upload unsuccessfull..!", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(getApplicationContext(), "Please Check Your Connection \n Connection To Slow", Toast.LENGTH_SHORT).show();
                }
                updateDialog.dismiss();
            }
        }
    };
}
