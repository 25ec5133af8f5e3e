/*
 * Review-list endpoint that returns raw text, because its service is built with the scalars
 * converter; the caller parses the text itself.
 */
package quick.educationpoint.news.telugunews.Network;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RestApi {
    /**
     * One page of a media's reviews, as the JSON text of a RateandReview.
     */
    @FormUrlEncoded
    @POST("viewlist")
    Call<String> viewlist(@FieldMap HashMap<String, String> fields);
}
