package compat;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

/**
 * The OkHttp client that the API client's calls go through, with the timeouts and protocol of its config
 * (OkHttp's calls read them through these getters).
 */
public final class ConfiguredHttpClient extends OkHttpClient {
    public final ClientConfig config;

    public ConfiguredHttpClient(ClientConfig config) {
        this.config = config;
    }

    @Override
    public int connectTimeoutMillis() {
        return config.connectTimeout;
    }

    @Override
    public int readTimeoutMillis() {
        return config.readTimeout;
    }

    @Override
    public int writeTimeoutMillis() {
        return config.writeTimeout;
    }

    @Override
    public List<Protocol> protocols() {
        return config.protocol.protocols;
    }
}
