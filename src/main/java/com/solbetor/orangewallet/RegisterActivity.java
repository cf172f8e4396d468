/*
 * Decides on launch whether to skip sign-in. The stored-id check runs before setContentView, so a
 * signed-in member never sees the register layout. Sign-in is added only on a fresh start; after
 * recreation the fragment manager restores whichever fragment was showing.
 */
package com.solbetor.orangewallet;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.solbetor.orangewallet.Utils.User;

/**
 * The launcher. A stored member id goes straight on to MainActivity; otherwise the sign-in screen
 * shows in R.id.registert_frameLayout, where sign-in and sign-up swap each other.
 */
public class RegisterActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The whole sign-in test is whether the stored member id is empty. return ends onCreate
        // before the layout and toolbar are set up.
        if (!new User(this).getName().isEmpty()) {
            startActivity(new Intent(RegisterActivity.this, MainActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_register);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Acme Purse");
        // savedInstanceState is non-null on recreation, such as after rotation, when the fragment
        // manager restores sign-in or sign-up itself. Replacing it again here would always reset
        // to sign-in.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.registert_frameLayout, new SignInFragment()).commit();
        }
    }
}
