/*
 * Turns a Retrofit call into two lambdas, so callers need no Callback class. A 2xx answer goes to
 * onSuccess. A non-2xx answer or a dropped connection goes to onError.
 */
package quick.educationpoint.news.telugunews.Network;

import java.util.function.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class NetworkRequestNew {
    /**
     * Runs the call in the background and hands its body to onSuccess, or what went wrong (an
     * HttpException for an answer other than 2xx) to onError.
     */
    public static <T> void performAsyncRequest(Call<T> call, Consumer<T> onSuccess, Consumer<Throwable> onError) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful()) {
                    // The body can be null even on a 2xx answer that has no content, so onSuccess
                    // must accept null.
                    onSuccess.accept(response.body());
                } else {
                    onError.accept(new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                onError.accept(t);
            }
        });
    }
}
