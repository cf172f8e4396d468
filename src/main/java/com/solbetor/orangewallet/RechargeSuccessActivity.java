/*
 * Shows a confirmation layout whose only action goes back to MainActivity and closes this screen.
 */
package com.solbetor.orangewallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class RechargeSuccessActivity extends AppCompatActivity {
  private  Button btnHome;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_recharge_success);

    btnHome = findViewById(R.id.btnBackToHome);

    btnHome.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A new MainActivity is started with no intent flags. finish() then removes this screen,
        // so Back cannot return to the confirmation.
        Intent intent = new Intent(RechargeSuccessActivity.this,MainActivity.class);
        startActivity(intent);
        finish();
      }
    });

  }
}
