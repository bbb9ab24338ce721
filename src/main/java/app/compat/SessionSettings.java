/*
 * Message holding a log source, endpoint, data type, enabled flag and policy number, with presence
 * bits for each field and a shared default instance registered when the class loads. dynamicMethod
 * answers numbered requests for a new instance, a builder, schema info, the default instance or
 * the lazily created parser.
 */
package app.compat;

public final class SessionSettings extends GeneratedMessageLite {
    private static final SessionSettings defaultInstance = new SessionSettings();
    /**
     * Volatile, so that the double-checked creation in dynamicMethod publishes a fully built
     * parser to other threads.
     */
    private static volatile MessageParser parser;
    /**
     * Presence bits: 1 logSource, 2 endpoint, 4 dataType, 8 enabled, 0x10 policy.
     */
    private int bitField;
    /**
     * Raw enum number, read through getPolicy.
     */
    private int policy;
    /**
     * Strings start empty rather than null.
     */
    private String logSource = "";
    private String dataType = "";
    private String endpoint = "";
    private boolean enabled;

    public static SessionSettings getDefaultInstance() {
        return defaultInstance;
    }

    public final boolean hasPolicy() {
        return (this.bitField & 0x10) != 0;
    }

    public final boolean hasEnabled() {
        return (this.bitField & 8) != 0;
    }

    @Override
    public final Object dynamicMethod(int mode) {
        // mode is 1-based and remapped through MethodSwitchMap.ordinals, so the case numbers are
        // ordinals rather than raw modes; unmapped results throw UnsupportedOperationException.
        return switch (MethodSwitchMap.ordinals[mode - 1]) {
            case 1 -> new SessionSettings();
            case 2 -> new SessionSettingsBuilder(defaultInstance);
            case 3 -> {
                Object[] info = new Object[]{"", "", PolicyVerifier.instance, "", "", "", ""};
                yield new MessageInfo(defaultInstance, "", info);
            }
            case 4 -> defaultInstance;
            case 5 -> {
                MessageParser parserInstance = parser;
                // Re-reading under the class lock means concurrent first callers all share one
                // parser.
                if (parserInstance == null) {
                    synchronized (SessionSettings.class) {
                        parserInstance = parser;
                        if (parserInstance == null) {
                            parser = parserInstance = new DefaultMessageParser();
                        }
                    }
                    yield parserInstance;
                }
                yield parserInstance;
            }
            case 7 -> null;
            case 6 -> (byte)1;
            default -> throw new UnsupportedOperationException();
        };
    }

    public final int getPolicy() {
        // A 0 from PolicyType.forNumber is reported as 1, so callers always get a nonzero policy.
        int v = PolicyType.forNumber(this.policy);
        return v == 0 ? 1 : v;
    }

    public final String getLogSource() {
        return this.logSource;
    }

    public final String getEndpoint() {
        return this.endpoint;
    }

    public final String getDataType() {
        return this.dataType;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final boolean hasLogSource() {
        return (this.bitField & 1) != 0;
    }

    public final boolean hasDataType() {
        return (this.bitField & 4) != 0;
    }

    public final boolean hasEndpoint() {
        return (this.bitField & 2) != 0;
    }

    static {
        // Registers the shared default instance with the base class when the class loads.
        GeneratedMessageLite.registerDefaultInstance(SessionSettings.class, defaultInstance);
    }
}
