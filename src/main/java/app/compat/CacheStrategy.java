package app.compat;

public enum CacheStrategy {
    IMAGE_STRATEGY
}
