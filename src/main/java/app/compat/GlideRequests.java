package app.compat;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

// The app's request manager, which Glide.b(context).b(activity) gives.
public final class GlideRequests extends RequestManager {

    public GlideRequests(Glide glide, Context context) {
        super(glide, context);
    }
}
