package compat;

import java.util.Arrays;
import java.util.List;

import okhttp3.Protocol;

/**
 * The HTTP protocols the API client offers, best first.
 */
public final class AppProtocol {
    /** HTTP/2 where the server offers it, else HTTP/1.1. */
    public static final AppProtocol DEFAULT = new AppProtocol(Protocol.HTTP_2, Protocol.HTTP_1_1);

    public final List<Protocol> protocols;

    public AppProtocol(Protocol... protocols) {
        this.protocols = Arrays.asList(protocols);
    }
}
