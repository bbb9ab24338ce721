/*
 * Shows the splash layout, loads an optional background image from the stored config, fires an
 * asynchronous config request for this package to the server, and posts a delayed action on the
 * main thread.
 */
package com.dalsavo.smkputrabangsabontang;

import app.compat.BaseActivity;
import app.compat.ConfigCallback;
import app.compat.PendingResume;
import app.compat.AppConfig;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsavo.smkputrabangsabontang.models.User;
import com.dalsavo.smkputrabangsabontang.rest.RestAdapter;

import retrofit2.Call;

public class ActivitySplash extends BaseActivity {
    public Call configCall;
    public AppConfig session;
    public User user;
    public static final int INITIAL_STATE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        session = new AppConfig(this, 5);
        // With an empty stored URL Glide is skipped and the layout's own image stays; otherwise
        // bgn shows until the download finishes, and the result is disk cached.
        if (!session.getBackgroundUrl().isEmpty()){
            ImageView image = findViewById(R.id.image_bg);
            Glide.with(this)
                    .load(session.getBackgroundUrl()).placeholder(R.drawable.bgn).diskCacheStrategy(DiskCacheStrategy.ALL).into(image);
        }
        configCall = RestAdapter.createAPI(session.getServerUrl()).getConf("com.dalsavo.smkputrabangsabontang");
        configCall.enqueue(new ConfigCallback(7, this));
        // Posted without waiting for the config response, so the 3000 ms delay counts from here
        // whatever the network does.
        new Handler().postDelayed(new PendingResume(1, this), 3000);
    }
}
