/*
 * Gson maps the JSON key user_id to userId; email keeps its JSON name. Both stay as the server's
 * strings.
 */
package quick.educationpoint.news.telugunews.model.Login;

import com.google.gson.annotations.SerializedName;

/**
 * The user that a login answers with.
 */
public class Datum {
    @SerializedName("user_id")
    private String userId;
    private String email;

    public String getUserId() {
        return userId;
    }

    public String getEmail() {
        return email;
    }
}
