package com.solbetor.orangewallet;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.solbetor.orangewallet.Utils.User;

public class WidthrawleAmountInAccount extends AppCompatActivity {

    private User user;
    EditText WidthrawlBalance,
            WidthrawlAmount,
    WidthrawlAcountNumber,
    WidthrawlAcHolderName,
    IFSCCode;
    Button SubmitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_widthrawle_amount_in_account);
        setSupportActionBar((Toolbar)findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Widthrawl Amount in Acount");

        user=new User(this);
        WidthrawlBalance=(EditText)findViewById(R.id.etWidthdrwaleBalance);
        WidthrawlAmount=(EditText)findViewById(R.id.etWidthdrwlAmount);
        WidthrawlAcountNumber=(EditText)findViewById(R.id.etWidthdrawlAcountNumber);
        WidthrawlAcHolderName=(EditText)findViewById(R.id.etWidthdraelAcountHolderName);
        IFSCCode=(EditText)findViewById(R.id.etWidthdrawlIFSCCode);
        SubmitButton=(Button)findViewById(R.id.SendWidthdrawlButton);
    }
}
