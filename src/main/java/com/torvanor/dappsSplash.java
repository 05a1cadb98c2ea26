/*
 * Fetches the JSON at the app_structure_url string resource, parses it with Gson into the shared
 * AppTimeHandler.appStructureBase, and only then picks the next screen. Retrofit runs the request
 * asynchronously and posts its callbacks to the main looper, so the toast and the activity starts
 * run on the UI thread. A non-success status, a body that can't be read or parsed, or a network
 * failure all show an error toast and leave the splash open.
 */
package com.torvanor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.torvanor.Tools.AppTimeHandler;
import com.torvanor.datamodel.AppStructureBase;
import com.torvanor.retrofit.ApiiInterface;

import okhttp3.HttpUrl;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

// the launcher: loads the app structure, then opens the terms on the first run, else the promo or the home
public class dappsSplash extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String url = getString(R.string.app_structure_url);
        // The base URL is only the configured URL resolved against "/", meaning its scheme and
        // host, while the full URL goes to the call itself; a URL of host/a/s.json gives the base
        // host/.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HttpUrl.get(url).resolve("/"))
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();

        retrofit.create(ApiiInterface.class).getAppStructure(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (!response.isSuccessful()) {
                        showBug();
                        return;
                    }
                    // Parsing must finish before showNextScreen, which reads splash_ad from this
                    // shared field; a read or parse exception falls to the catch below.
                    AppTimeHandler.appStructureBase = new Gson().fromJson(response.body().string(), AppStructureBase.class);
                    showNextScreen();
                } catch (Exception e) {
                    showBug();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showBug();
            }
        });
    }

    private void showNextScreen() {
        // The flag defaults to false, so until app_conditions is stored as true the terms screen
        // opens whatever splash_ad holds.
        if (!getSharedPreferences("shareddiff", MODE_PRIVATE).getBoolean("app_conditions", false)) {
            startActivity(new Intent(this, dappsTermsActivity.class));
        } else if (AppTimeHandler.appStructureBase.getSplash_ad() == 1) {
            startActivity(new Intent(this, SplashAd.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        // Finishing removes the splash from the back stack, so back from the next screen does not
        // return here.
        finish();
    }

    private void showBug() {
        // Nothing retries the request, so the user stays on the splash after this message.
        Toast.makeText(this, getString(R.string.app_bug_txt), Toast.LENGTH_LONG).show();
    }
}
