package app.compat;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

// One picture load: the url, the placeholder shown until it has loaded, and the view that shows it.
public final class GlideRequest {
    public final Glide glide;
    public final GlideRequests requests;
    public final Class<?> type;
    public final Context context;
    public String url;
    public int placeholder;

    public GlideRequest(Glide glide, GlideRequests requests, Class<?> type, Context context) {
        this.glide = glide;
        this.requests = requests;
        this.type = type;
        this.context = context;
    }

    public final GlideRequest load(String url) {
        this.url = url;
        return this;
    }

    public final GlideRequest placeholder(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public final GlideRequest autoClone() {
        return this;
    }

    public final GlideRequest apply(ImageOptions options) {
        return this;
    }

    public final GlideRequest diskCacheStrategy(CacheStrategy strategy) {
        return this;
    }

    public final void into(ImageView view) {
        glide.load(url, placeholder, view);
    }
}
