/*
 * Gson model. status is text, not a boolean, so callers compare it with "true"; data can be empty
 * on a refusal.
 */
package quick.educationpoint.news.telugunews.model.Login;

import java.util.List;

/**
 * The answer of login: status "true" with the user in data, else a message.
 */
public class LoginResponse {
    private String status;
    private String msg;
    private List<Datum> data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<Datum> getData() {
        return data;
    }
}
