/*
 * Lets the user register a payout contact. onCreate first asks the server whether one already
 * exists for the logged-in user, and the button posts a new contact as JSON. Both replies land in
 * one backgroundResult, which tells them apart by key ("View" for the check, "Insert" for the
 * post) and dismisses the dialog that belongs to each request. Depending on the reply code, the
 * user moves on to FoundAcountActivity with a contact id or to RealisePayoutActitvity with a fund
 * account id, and this screen finishes.
 */
package com.solbetor.orangewallet;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.solbetor.orangewallet.NetworkModel.InsertResponseModel;
import com.solbetor.orangewallet.Utils.BackgroundResult;
import com.solbetor.orangewallet.Utils.User;
import com.solbetor.orangewallet.Utils.api;
import com.solbetor.orangewallet.Utils.resultData;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateContactActivity extends AppCompatActivity {


    Button btn;
    EditText  Email, Contact;
    EditText Name;
    String data;
    private Random random;
    User user;
    /**
     * There are two dialogs because the check and the post are pending separately, and each branch
     * of the callback closes only its own.
     */
    Dialog postDailog,dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_contact);
        btn = findViewById(R.id.CreatContactButton);
        user=new User(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Creat Contact");

        Name = findViewById(R.id.CreatContactName);
        Email = findViewById(R.id.CreatContacteMailId);
        Contact = findViewById(R.id.CreatContact);
        random = new Random();
        data=  String.valueOf(random.nextInt());


         // Runs every time the screen opens, so a user whose check returns code "1" or "2" leaves
         // before filling in the form.
         dialog=api.fetchData(this,"View","IsRazorpayContactCreated/"+user.getName(),backgroundResult);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The three fields are sent exactly as typed. type, reference_id and the two
                // random_key entries are fixed literals sent with every request, and userid ties
                // the contact to the logged-in user.
                JSONObject contactdetaile = new JSONObject();
                try {
                    contactdetaile.put("name",Name.getText().toString());
                    contactdetaile.put("email",Email.getText().toString());
                    contactdetaile.put("contact",Contact.getText().toString());
                    contactdetaile.put("type","vendor");
                    contactdetaile.put("reference_id","Acme Contact ID 12345");
                    contactdetaile.put("random_key_1","Make it so.");
                    contactdetaile.put("random_key_2","Tea. Earl Grey. Hot");
                    contactdetaile.put("userid",user.getName());
                }catch (JSONException e){
                    e.printStackTrace();
                }

                // Each tap starts a new post and replaces postDailog with that request's dialog.
                postDailog = api.postData(CreateContactActivity.this,"Insert","InsertRazorpayContact",contactdetaile,backgroundResult);

            }
        });
    }

    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData data) {
            Gson gson = new Gson();
            if(data.getKey().equals("View")){
                if(data.getData()!=null){
                    InsertResponseModel[] insertResponseModels = gson.fromJson(data.getData(), InsertResponseModel[].class);
                   // Only the first array element is read. Code "1" forwards the contact id to
                   // FoundAcountActivity and code "2" forwards the fund account id to
                   // RealisePayoutActitvity. Any other code keeps the user on the form.
                   if(insertResponseModels[0].getMsg().equals("1")){
                       Intent intent = new Intent(CreateContactActivity.this, FoundAcountActivity.class);
                       intent.putExtra("contactid",insertResponseModels[0].getContactid());
                       startActivity(intent);
                       finish();
                   }else if(insertResponseModels[0].getMsg().equals("2")){
                       Intent intent = new Intent(CreateContactActivity.this, RealisePayoutActitvity.class);
                       intent.putExtra("fundaccountid",insertResponseModels[0].getFundAccountId());
                       startActivity(intent);
                       finish();
                   }

                }else{
                    // A missing body shows an error toast but still dismisses the check dialog
                    // below.
                    Toast.makeText(CreateContactActivity.this,"Unknow Error",Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();

            }else if(data.getKey().equals("Insert")){
                if(data.getData()!=null) {
                    InsertResponseModel[] insertResponseModels = gson.fromJson(data.getData(), InsertResponseModel[].class);
                    // Only "1" counts as success here. Every other code, and a missing body, shows
                    // the same failure toast.
                    if(insertResponseModels[0].getMsg().equals("1")){
                        Intent in=new Intent(CreateContactActivity.this,FoundAcountActivity.class);
                        in.putExtra("contactid",insertResponseModels[0].getContactid());
                        startActivity(in);
                        finish();
                        Toast.makeText(CreateContactActivity.this,"Success",Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(CreateContactActivity.this,"Contact Creation Fail",Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(CreateContactActivity.this,"Contact Creation Fail",Toast.LENGTH_SHORT).show();
                }
                postDailog.dismiss();
            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen the same way Back does.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
