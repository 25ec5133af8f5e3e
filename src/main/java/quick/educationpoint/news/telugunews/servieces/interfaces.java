/*
 * Retrofit endpoints for services made by ServiceGenerator.createService, so each call sends basic
 * auth and is parsed with Gson. The form field names come only from the caller's map; for login
 * they are app_id, email and password. The first three endpoints share the Chennallist answer.
 */
package quick.educationpoint.news.telugunews.servieces;

import java.util.HashMap;

import quick.educationpoint.news.telugunews.model.Login.LoginResponse;
import quick.educationpoint.news.telugunews.model.channellist.Chennallist;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The backend's endpoints; each posts the map's entries as form fields.
 */
public interface interfaces {
    @FormUrlEncoded
    @POST("getjoblist")
    Call<Chennallist> getjoblist(@FieldMap HashMap<String, String> fields);

    @FormUrlEncoded
    @POST("givereview")
    Call<Chennallist> givereview(@FieldMap HashMap<String, String> fields);

    @FormUrlEncoded
    @POST("giverating")
    Call<Chennallist> giverating(@FieldMap HashMap<String, String> fields);

    @FormUrlEncoded
    @POST("login")
    Call<LoginResponse> login(@FieldMap HashMap<String, String> fields);
}
