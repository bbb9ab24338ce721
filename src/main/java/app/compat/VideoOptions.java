package app.compat;

public final class VideoOptions {
    // The frame to decode, in microseconds; -1 picks the platform's choice.
    public static final VideoOptions TARGET_FRAME = new VideoOptions(-1L);

    public final Object defaultValue;

    public VideoOptions(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
