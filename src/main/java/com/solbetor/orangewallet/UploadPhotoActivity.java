/*
 * Lets the signed-in user see and replace their profile photo. On start it requests the current
 * profile under key "view" and draws its photo into the round image view. Choosing a photo passes
 * a storage-permission check and a system picker, and onActivityResult turns the picked content
 * into a file and uploads it under key "file". One shared callback routes each reply by its key. A
 * finished upload starts a second request, key "update", that records the new file name on the
 * profile, and each branch closes the progress dialog its own request returned.
 */
package com.solbetor.orangewallet;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.solbetor.orangewallet.NetworkModel.InsertResponseModel;
import com.solbetor.orangewallet.NetworkModel.UploadFileResponseModel;
import com.solbetor.orangewallet.NetworkModel.UserDetail;
import com.solbetor.orangewallet.Utils.BackgroundResult;
import com.solbetor.orangewallet.Utils.GetPathFromURI;
import com.solbetor.orangewallet.Utils.User;
import com.solbetor.orangewallet.Utils.api;
import com.solbetor.orangewallet.Utils.resultData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadPhotoActivity extends AppCompatActivity {

    /**
     * Progress dialogs returned by the api calls, one per request key; the matching branch of
     * backgroundResult dismisses each, so each must be assigned when its request starts.
     */
    Dialog uploadDialog,updateDialog,viewDialog;
    private CircleImageView imageView;
    private Button btnChoose;
    /**
     * Local user record: its name is the user id in every request path, and it receives the new
     * photo name after an upload.
     */
    User user;
    /**
     * Request code shared by the permission request and both picker launches, so every pick
     * reaches the same branch of onActivityResult.
     */
    private static final int PICK_PHOTO_FOR_AVATAR = 100;
    private static final int PICK_FROM_GALLERY = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_photo);

        ConstraintLayout layout = (ConstraintLayout)findViewById(R.id.upload_photo);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.load_acttivity_animation);

        layout.setAnimation(animation);

        user = new User(UploadPhotoActivity.this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Upload Photo");

        imageView = (CircleImageView) findViewById(R.id.chooseImage);
        btnChoose = (Button) findViewById(R.id.tvChoose);
         // Loads the current profile under key "view". The "view" branch of backgroundResult
         // dismisses the returned dialog, so viewDialog must be set before that callback runs.
         viewDialog = api.fetchData(this,"view","GetUserDetail/"+user.getName(),backgroundResult);

        btnChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (ActivityCompat.checkSelfPermission(UploadPhotoActivity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // Ask for storage access before opening the picker
                        String[] PERMISSIONS_STORAGE = {
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        };
                        ActivityCompat.requestPermissions(UploadPhotoActivity.this, PERMISSIONS_STORAGE, PICK_PHOTO_FOR_AVATAR);
                    } else {
                        pickImage();
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Opens any app that can return an image; the choice comes back to onActivityResult under
     * PICK_PHOTO_FOR_AVATAR.
     */
    public void pickImage()
    {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent,PICK_PHOTO_FOR_AVATAR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick returns a code other than RESULT_OK and is ignored, as is an OK result
        // that carries no data.
        if (requestCode == PICK_PHOTO_FOR_AVATAR && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            // The picker hands back a content URI, which is resolved to a file-system path because
            // postFile takes a File.
            String filePath = GetPathFromURI.getPathFromUri(this, data.getData());
            File file  = new File(filePath);
            uploadDialog = api.postFile(this,"file","UploadPhoto/"+user.getName(),file,backgroundResult);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Only the storage request is handled, and a denial or cancelled request leaves the
            // screen as it was. After a grant the media-store picker opens instead of pickImage,
            // under the same request code, so its result takes the same upload path.
            case PICK_PHOTO_FOR_AVATAR: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(photoPickerIntent, PICK_PHOTO_FOR_AVATAR);

                }
            }
        }
    }



    /**
     * One callback serves all three requests, which are told apart by the key given to each api
     * call; a key with no branch is ignored. As a field initializer it exists before onCreate
     * passes it to fetchData. In every branch a null payload is reported as a slow connection.
     */
    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData rs) {
            Gson gson = new Gson();
            if(rs.getKey().equals("file"))
            {
                if(rs.getData()!=null)
                {
                    // The upload reply is a JSON array, and only its first entry is used: it holds
                    // the user id and the stored photo name.
                    UploadFileResponseModel []list = gson.fromJson(rs.getData(),UploadFileResponseModel[].class);
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("userid",list[0].getUserid());
                        jsonObject.put("image",list[0].getPhotoname());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Second step: the server-side file name is written to the profile under key
                    // "update". updateDialog is set here and dismissed in the "update" branch.
                    updateDialog = api.postData(UploadPhotoActivity.this,"update","UpdateProfileImage",jsonObject,backgroundResult);

                    // The new photo loads from the remote documents folder by its stored name,
                    // with the default avatar shown while it loads, and the same name is saved on
                    // the local user.
                    Glide.with(UploadPhotoActivity.this)
                            .load("https://files.sample-host.example/documents/"+list[0].getPhotoname())
                            .apply(new RequestOptions().placeholder(R.drawable.unnamed))
                            .into(imageView);
                    user.setProfileImage(list[0].getPhotoname());
                }
                else
                {
                    Toast.makeText(UploadPhotoActivity.this,"Your Interenet Connection Slow ",Toast.LENGTH_SHORT).show();
                }
                // Runs on success and failure alike, so the upload dialog always closes; on
                // success the update request has already started by this point.
                uploadDialog.dismiss();

            }
            else if(rs.getKey().equals("update"))
            {
                if(rs.getData()!=null)
                {
                    InsertResponseModel []list = gson.fromJson(rs.getData(),InsertResponseModel[].class);

                    // The update reply reports success as msg "1", and any other value counts as
                    // failure.
                    if(list[0].getMsg().equals("1"))
                    {
                        Toast.makeText(UploadPhotoActivity.this,"Profile image updated successfull..!",Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        Toast.makeText(UploadPhotoActivity.this,"Profile image updated unsuccessfull..!",Toast.LENGTH_SHORT).show();
                    }

                }
                else
                {
                    Toast.makeText(UploadPhotoActivity.this,"Your Interenet Connection Slow ",Toast.LENGTH_SHORT).show();
                }
                updateDialog.dismiss();
            }
          else if(rs.getKey().equals("view"))
            {
                if(rs.getData()!=null)
                {
                    UserDetail []list = gson.fromJson(rs.getData(),UserDetail[].class);
                    // An empty array means no profile came back, so the image keeps its layout
                    // default and a toast says so.
                    if(list.length>0)
                    {
                        Glide.with(UploadPhotoActivity.this)
                                .load("https://files.sample-host.example/documents/"+list[0].getPhotoImage())
                                .apply(new RequestOptions().placeholder(R.drawable.unnamed))
                                .into(imageView);
                    }
                    else
                    {
                        Toast.makeText(UploadPhotoActivity.this,"Profile image not loaded.!",Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    Toast.makeText(UploadPhotoActivity.this,"Your Interenet Connection Slow ",Toast.LENGTH_SHORT).show();
                }
                viewDialog.dismiss();
            }

        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow simply closes this screen.
        if(id == android.R.id.home)
        {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }



}
