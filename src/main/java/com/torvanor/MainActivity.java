/*
 * Home screen: its start button opens Continue, and pressing back opens dappsExit instead of
 * leaving. On create it stores itself in a static field, so other code can reach the current
 * instance.
 */
package com.torvanor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    public static Activity localActivity;

    @Override
    public void onBackPressed() {
        // There is no super call, so back never finishes this screen by itself.
        startActivity(new Intent(MainActivity.this, dappsExit.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        localActivity = this;

        Button start = findViewById(R.id.start);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Continue.class));
            }
        });
    }
}
