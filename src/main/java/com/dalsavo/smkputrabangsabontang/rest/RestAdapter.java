package com.dalsavo.smkputrabangsabontang.rest;

import compat.AppProtocol;
import compat.ClientConfig;
import compat.ConfiguredHttpClient;
import compat.Durations;
import app.compat.Preconditions;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestAdapter {
    public static ApiInterface createAPI(String urlDasar) {
        ApiInterface apiInterface;
        ClientConfig config = new ClientConfig();
        TimeUnit unit = TimeUnit.SECONDS;
        Preconditions.checkNotNull(unit, "unit");
        config.connectTimeout = Durations.toMillis(10L, unit);
        config.writeTimeout = Durations.toMillis(10L, unit);
        config.readTimeout = Durations.toMillis(30L, unit);
        AppProtocol protocol = AppProtocol.DEFAULT;
        // a different protocol invalidates the cached state
        if (!protocol.equals(config.protocol)) {
            config.cachedState = null;
        }
        config.protocol = protocol;
        ConfiguredHttpClient httpClient = new ConfiguredHttpClient(config);

        apiInterface =
                new Retrofit.Builder()
                        .baseUrl(urlDasar)
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(httpClient)
                        .build()
                        .create(ApiInterface.class);
        return apiInterface;
    }
}
