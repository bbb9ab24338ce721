package com.bumptech.glide;

import android.app.Activity;

import app.compat.GlideRequests;

/**
 * Stand-in for Glide's RequestManagerRetriever: b(activity) gives the app's request manager (GlideRequests), as the
 * app's generated Glide module would.
 */
public final class RequestManagerRetriever {
    public final Glide glide;

    public RequestManagerRetriever(Glide glide) {
        this.glide = glide;
    }

    public GlideRequests b(Activity activity) {
        return new GlideRequests(glide, activity);
    }
}
