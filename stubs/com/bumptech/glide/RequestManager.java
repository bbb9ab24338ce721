package com.bumptech.glide;

import android.content.Context;

/**
 * Stand-in for Glide's RequestManager: the two fields this app reads.
 */
public class RequestManager {
    public final Glide glide;
    public final Context context;

    public RequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }
}
