package app.compat;

public final class MethodSwitchMap {
    // Method number (1 get memoized is-initialized, 2 set it, 3 message info, 4 new instance, 5 new builder,
    // 6 default instance, 7 parser) to its case in dynamicMethod.
    public static final int[] ordinals = {6, 7, 3, 1, 2, 4, 5};
}
