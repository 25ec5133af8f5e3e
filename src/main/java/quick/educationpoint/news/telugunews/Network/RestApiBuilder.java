/*
 * Uses ServiceGenerator's base URL and main-thread callbacks but, unlike createService, sends no
 * auth header and leaves bodies as Strings.
 */
package quick.educationpoint.news.telugunews.Network;

import quick.educationpoint.news.telugunews.New.ServiceGenerator;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the RestApi, whose answers are the raw JSON text.
 */
public class RestApiBuilder {
    public static RestApi buildRetrofitService() {
        return ServiceGenerator.builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()
                .create(RestApi.class);
    }
}
