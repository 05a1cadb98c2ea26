/*
 * Terms screen that records a date string in preferences, shows privacy policy and terms links
 * taken from the shared configuration, and on Accept stores a consent flag and moves on. The next
 * screen is SplashAd when the configuration's splash ad flag is 1, otherwise MainActivity. This
 * activity finishes in both cases. Any exception during setup is swallowed, so the screen stays as
 * far as setup got.
 */
package com.torvanor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.torvanor.Tools.AppTimeHandler;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class dappsTermsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);

        try {
            Date time = new Date();
            // A fixed GMT-06:00 zone is used, so the stored date follows that offset and not the
            // device zone.
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT-06:00"));
            calendar.setTime(time);

            // store a "month/day/year" date three days ahead
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, hence the +1. For example, month index 2 with day 5
            // gives "3/8/" followed by the year.
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH) + 3;

            String dateText = month + "/" + day + "/" + year;
            // Written to the "isRated" file under "time", which is separate from the "shareddiff"
            // file that holds the consent flag.
            SharedPreferences sharedPreferences = getSharedPreferences("isRated", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("time", dateText).apply();

            TextView termsTextView = findViewById(R.id.tv_terms_conds);
            termsTextView.setClickable(true);
            // LinkMovementMethod makes the anchor tags produced by Html.fromHtml clickable.
            termsTextView.setMovementMethod(LinkMovementMethod.getInstance());
            String text;

            // Links are shown only when both URLs are non-null and non-empty. Otherwise a toast
            // appears and the text view keeps its layout text.
            if (AppTimeHandler.appStructureBase != null && AppTimeHandler.appStructureBase.getPrivacy_link() != null && !AppTimeHandler.appStructureBase.getPrivacy_link().equals("")
                    && AppTimeHandler.appStructureBase.getTerm_link() != null && !AppTimeHandler.appStructureBase.getTerm_link().equals("")) {
                // The "&amp;" renders as an ampersand once Html.fromHtml parses the string.
                text = "By Clicking on Accept Button you will accept <a href='" + AppTimeHandler.appStructureBase.getPrivacy_link() + "'> Privacy Policy </a>"
                        + ", <a href='" + AppTimeHandler.appStructureBase.getTerm_link() + "'> Terms &amp; Conditions </a>";
                termsTextView.setText(Html.fromHtml(text));
            } else {
                try{
                    Toast.makeText(this,getString(R.string.app_bug_txt),Toast.LENGTH_SHORT).show();
                }catch (Exception e){

                }
            }

            Button accept = findViewById(R.id.btnAccept);
            accept.setOnClickListener(v -> {
                SharedPreferences localStorage = getSharedPreferences("shareddiff", MODE_PRIVATE);
                SharedPreferences.Editor editor1 = localStorage.edit();

                // Stored in "shareddiff" under "app_conditions". apply writes the value
                // asynchronously.
                editor1.putBoolean("app_conditions", true).apply();

                showNextScreen();

            });

        } catch (Exception e) {

        }

    }

    private void showNextScreen() {

        try {

            // A null configuration throws here and lands in the catch, which shows a toast and
            // stays on this screen without navigating.
            if (AppTimeHandler.appStructureBase.getSplash_ad() == 1) {

                startActivity(new Intent(this, SplashAd.class));

                finish();

            } else {

                startActivity(new Intent(this, MainActivity.class));

                finish();
            }

        } catch (Exception e) {

            try{
                Toast.makeText(this,getString(R.string.app_bug_txt),Toast.LENGTH_LONG).show();
            }catch (Exception ee){

            }
        }
    }
}
