/*
 * Shows one deposit receipt image with its serial number. Both come from the launching intent's
 * extras "reciept" and "sno", and the image loads from the remote documents folder.
 */
package com.solbetor.orangewallet;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solbetor.orangewallet.Utils.User;

public class ViewDepositRecieptActivity extends AppCompatActivity {

    private ImageView imageView;
    private String img;
    private User user;
    private TextView tvSno;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_deposit_reciept);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Attachment");

        img = getIntent().getStringExtra("reciept");
        user=new User(ViewDepositRecieptActivity.this);

        imageView = (ImageView) findViewById(R.id.recieptImageView);
tvSno = (TextView)findViewById(R.id.tvSno);
    // With no "sno" extra the label reads "S.No : null", since string concatenation prints a null
    // as null.
    tvSno.setText("S.No : "+getIntent().getStringExtra("sno"));

        // A null or empty name shows the local no-image picture. Any other name is appended to the
        // documents base URL, and the same picture stands in while it loads.
        if(img==null || img.equals(""))
        {
            Glide.with(ViewDepositRecieptActivity.this)
                    .load(R.drawable.no_image)
                    .apply(new RequestOptions().placeholder(R.drawable.no_image))
                    .into(imageView);
        }
        else {

            Glide.with(ViewDepositRecieptActivity.this)
                    .load("https://files.sample-host.example/documents/" + img)
                    .apply(new RequestOptions().placeholder(R.drawable.no_image))
                    .into(imageView);

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow just finishes the activity.
        if(id == android.R.id.home)
        {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
