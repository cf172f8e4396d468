/*
 * Shows the account details returned after a sign-up. onCreate reads the "type" and "userid"
 * extras, picks which of two navigation buttons to show, and requests the record for that user id
 * under the key "congratulation". The reply comes back through backgroundResult, which copies the
 * first record into five text views and closes the loading dialog kept from the request.
 * MyAsyncTask1 holds a second route for the same reply: it performs a GET or POST on a worker
 * thread and fills the same views from onPostExecute. Both routes share the dialog field, so the
 * request must be made before any reply is handled.
 */
package com.solbetor.orangewallet;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.solbetor.orangewallet.NetworkModel.CongratulationModel;
import com.solbetor.orangewallet.Utils.BackgroundResult;
import com.solbetor.orangewallet.Utils.HttpHelper;
import com.solbetor.orangewallet.Utils.RequestPackage;
import com.solbetor.orangewallet.Utils.URL;
import com.solbetor.orangewallet.Utils.User;
import com.solbetor.orangewallet.Utils.api;
import com.solbetor.orangewallet.Utils.resultData;

public class CongratulationActivity extends AppCompatActivity {
    private TextView tvsponsorid, tvsponsorname, tvuserid, tvusername, tvpassword;
    private Button btnlogin;
    private Button btnBack;
    private ImageView imageView;
    private String userid = null;
    private String type;
    private Dialog dialog;
    private User user;

    private static boolean isrun = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_congratulation);
        // Decides which button is shown below. Only the exact string "inside" shows the dashboard
        // button; any other value shows the login button instead.
        type = getIntent().getStringExtra("type");
        tvsponsorid = (TextView) findViewById(R.id.tvsponsorid);
        tvsponsorname = (TextView) findViewById(R.id.sponsorname);
        tvuserid = (TextView) findViewById(R.id.tvuserid);
        tvusername = (TextView) findViewById(R.id.tvUsername);
        tvpassword = (TextView) findViewById(R.id.tvpassword);
        btnlogin = findViewById(R.id.btnclogin);
        imageView = (ImageView) findViewById(R.id.imageView);
        btnBack = (Button) findViewById(R.id.btngotoDashboard);
        // Glide loads the checkmark drawable into the image view and shows the placeholder
        // drawable until it is ready.
        Glide.with(this).load(R.drawable.checkmark).apply(new RequestOptions().placeholder(R.drawable.unnamed)).into(imageView);

        {
            if (type.equals("inside")) {
                btnBack.setVisibility(View.VISIBLE);
                btnlogin.setVisibility(View.GONE);
            } else {
                btnBack.setVisibility(View.GONE);
                btnlogin.setVisibility(View.VISIBLE);
            }
            // The same user id is used twice: as the path suffix of the request and as the extra
            // handed to RegisterActivity.
            userid = getIntent().getStringExtra("userid");
            // The dialog returned here is the one the callback dismisses once the "congratulation"
            // reply arrives.
            dialog= api.fetchData(this,"congratulation","getcongratulation/"+userid,backgroundResult);
            btnlogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(CongratulationActivity.this, RegisterActivity.class);
                    intent.putExtra("userid", userid);
                    startActivity(intent);
                    // finish removes this screen, so Back from the next screen does not land here.
                    // The dashboard button below does the same.
                    finish();
                }
            });
            btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(CongratulationActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
        }

    }
    /**
     * Handles replies by key, so replies with any other key are ignored and leave the dialog open.
     * The body is parsed as a JSON array and only its first element is displayed. An empty array
     * shows a short toast instead.
     */
    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData data) {
            Gson gson = new Gson();
            if(data.getKey().equals("congratulation")){
                CongratulationModel[] congratulationModel = gson.fromJson(data.getData(), CongratulationModel[].class);
                if(data.getData()!=null && congratulationModel.length>0) {
                    tvsponsorid.setText(congratulationModel[0].getSponserId());
                    tvsponsorname.setText(congratulationModel[0].getSponsorName());
                    tvuserid.setText(congratulationModel[0].getUSerId());
                    tvusername.setText(congratulationModel[0].getUserName());
                    tvpassword.setText(congratulationModel[0].getPassword());
                }else{
                    Toast.makeText(CongratulationActivity.this,"",Toast.LENGTH_SHORT).show();
                }
                // The dialog is closed for both the filled and the empty outcome, but only inside
                // the "congratulation" branch.
                dialog.dismiss();
            }
        }
    };



    /**
     * Runs one request off the main thread and hands the result back on it. Only urls[0] is read,
     * so any further arguments have no effect.
     */
    class MyAsyncTask1 extends AsyncTask<URL, String, resultData> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected resultData doInBackground(URL... urls) {
            resultData mainData= new resultData();
            try {
                // The key is set first so that, if the request throws, onPostExecute still
                // receives a result that carries a key but no data.
                mainData.setKey(urls[0].getKey());

                // Any method other than the exact string "POST" is sent without a body.
                if(!urls[0].getMethod().equals("POST")){
                    RequestPackage requestPackage = new RequestPackage();
                    requestPackage.setRequestMethod(urls[0].getMethod());
                    requestPackage.setEndPoint(urls[0].getUrl());
                    mainData.setData(HttpHelper.downloadUrl(requestPackage));
                }else{
                    RequestPackage requestPackage = new RequestPackage();
                    requestPackage.setRequestMethod(urls[0].getMethod());
                    requestPackage.setEndPoint(urls[0].getUrl());
                    // The POST body is handed over through a static field of HttpHelper instead of
                    // the request package, so it is assigned just before downloadUrl runs.
                    HttpHelper.jsonObject=urls[0].getJsonObject();
                    mainData.setData(HttpHelper.downloadUrl(requestPackage));
                }

            } catch (Exception ex) {
                // Errors are only printed. The task still returns mainData, whose data stays
                // unset.
                ex.printStackTrace();
            }
            return mainData;
        }


        @Override
        protected void onPostExecute(resultData mainData) {
            super.onPostExecute(mainData);
            Gson gson = new Gson();
            if(mainData.getKey().equals("congratulation")){
                CongratulationModel[] congratulationModel = gson.fromJson(mainData.getData(), CongratulationModel[].class);
                // This branch checks the parsed array rather than the raw string. Gson returns
                // null for a null body, so a missing reply simply leaves the views blank.
                if (congratulationModel != null && congratulationModel.length > 0) {
                    tvsponsorid.setText(congratulationModel[0].getSponserId());
                    tvsponsorname.setText(congratulationModel[0].getSponsorName());
                    tvuserid.setText(congratulationModel[0].getUSerId());
                    tvusername.setText(congratulationModel[0].getUserName());
                    tvpassword.setText(congratulationModel[0].getPassword());
                }
            }
            // Dismissed for every key, unlike in backgroundResult.
            dialog.dismiss();
        }
    }
}
