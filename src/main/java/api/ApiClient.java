/*
 * Builds one Retrofit service over its own OkHttp client, with Gson bodies and RxJava 1
 * Observables; the three getters hand out that same instance.
 */
package api;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Retrofit service. The server's address is the system property "safar.server".
 */
public class ApiClient {

    public static final String SERVER_PROPERTY = "safar.server";
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8765/";

    private final ApiService service;

    public ApiClient() {
        // Retrofit rejects a base URL whose path does not end in "/", which is why getBaseUrl
        // appends one.
        service = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /** The server's address, ending with "/"; every image, video and page address starts with it. */
    public static String getBaseUrl() {
        String url = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
        // A property value "x" becomes "x/" and "x/" is kept as it is; DEFAULT_SERVER applies only
        // when the property is unset.
        return url.endsWith("/") ? url : url + "/";
    }

    public ApiService getApiService() {
        return service;
    }

    public ApiService getService() {
        return service;
    }

    public ApiService getApi() {
        return service;
    }
}
