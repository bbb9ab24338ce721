package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for Glide, with only the members this app reaches (under their shrunk names): Glide.b(context).b(activity)
 * gives the app's GlideRequests, and load() shows the placeholder, fetches the picture off the main thread and shows it.
 */
public final class Glide {
    public final Context context;

    private Glide(Context context) {
        this.context = context;
    }

    public static RequestManagerRetriever b(Context context) {
        return new RequestManagerRetriever(new Glide(context.getApplicationContext()));
    }

    public void load(String url, int placeholder, ImageView view) {
        view.setImageResource(placeholder);
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    view.post(() -> view.setImageBitmap(bitmap));
                }
            } catch (IOException e) {
                Log.w("Glide", "Load failed for " + url, e);
            }
        }).start();
    }
}
