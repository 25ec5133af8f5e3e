/*
 * Makes Retrofit services for the backend. createService adds a fixed Authorization header to
 * every request through an OkHttp interceptor and parses bodies with Gson. builder is the shared
 * starting point that RestApiBuilder also uses, so both read API_BASE_URL at build time.
 */
package quick.educationpoint.news.telugunews.New;

import android.os.Handler;
import android.os.Looper;

import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit services that answer with Gson models and send basic auth.
 */
public class ServiceGenerator {
    /**
     * The backend's address, which RestApiBuilder uses too.
     */
    public static String API_BASE_URL = "http://localhost:8080/";

    public static <S> S createService(Class<S> serviceClass, String username, String password) {
        // The header is encoded once per service and captured by the interceptor, so new
        // credentials need a new service.
        final String credentials = Credentials.basic(username, password);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("Authorization", credentials).build()))
                .build();
        return builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(serviceClass);
    }

    /**
     * Callbacks run on the main thread, as the screens that they update need.
     */
    public static Retrofit.Builder builder() {
        return new Retrofit.Builder()
                .baseUrl(API_BASE_URL)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post);
    }
}
