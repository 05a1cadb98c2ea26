/*
 * A step screen with two buttons: back finishes it and returns to whatever screen opened it, while
 * next opens premiumoption5.
 */
package com.torvanor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class premiumoption2 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premiumoption2);

        Button back = findViewById(R.id.back);
        Button next = findViewById(R.id.next);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen is not finished here, so back from premiumoption5 returns to it.
                startActivity(new Intent(premiumoption2.this, premiumoption5.class));
            }
        });
    }
}
