/*
 * Fetches the blocked-apps list from the configured server with an asynchronous Retrofit call. For
 * each listed package it asks the PackageManager whether the package is installed. For each one
 * that is, it posts a long toast to the main thread. A missing body or a failed call ends the
 * check silently.
 */
package compat;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.compat.AppConfig;

import com.dalsavo.smkputrabangsabontang.callback.CallbackBlok;
import com.dalsavo.smkputrabangsabontang.models.Blok;
import com.dalsavo.smkputrabangsabontang.rest.RestAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * When apps are added or replaced: checks the device's apps against the vendor's blocked-apps list and names each
 * blocked one that is installed.
 */
public final class AppChangeHandler implements Callback<CallbackBlok> {
    public final Context context;

    public AppChangeHandler(Context context) {
        this.context = context;
    }

    public static void handle(Context context) {
        // The handler keeps only the application context, so a pending call does not hold on to
        // the calling activity or receiver.
        RestAdapter.createAPI(new AppConfig(context, 5).getServerUrl()).get_blok().enqueue(new AppChangeHandler(context.getApplicationContext()));
    }

    @Override
    public void onResponse(Call<CallbackBlok> call, Response<CallbackBlok> response) {
        // Retrofit gives a null body for a non-success response, so nothing is checked then.
        if (response.body() == null) return;
        for (Blok blok : response.body().posts) {
            try {
                // Flags 0 asks for no extra data. NameNotFoundException marks the package as
                // absent and skips only that entry, and the loop goes on.
                context.getPackageManager().getPackageInfo(blok.package_name, 0);
                // Posting to the main looper keeps Toast on a looper thread whichever thread
                // delivers the response; one toast is queued per installed blocked app.
                new Handler(Looper.getMainLooper()).post(() ->
                        Toast.makeText(context, blok.nama + " terpasang: aplikasi ini dilarang selama ujian", Toast.LENGTH_LONG).show());
            } catch (PackageManager.NameNotFoundException notInstalled) {
                // not on this device
            }
        }
    }

    /**
     * Network and parsing failures are dropped, so no check runs and nothing is shown.
     */
    @Override
    public void onFailure(Call<CallbackBlok> call, Throwable t) {
    }
}
