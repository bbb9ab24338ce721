package compat;

/**
 * What the API client is built with: its timeouts (milliseconds), the protocol it speaks and the state it caches
 * for that protocol (dropped when the protocol changes).
 */
public final class ClientConfig {
    public int connectTimeout = 10_000;
    public int readTimeout = 10_000;
    public int writeTimeout = 10_000;
    public AppProtocol protocol = AppProtocol.DEFAULT;
    public Object cachedState;
}
