package app.compat;

public enum ImageOptions {
    DEFAULT
}
