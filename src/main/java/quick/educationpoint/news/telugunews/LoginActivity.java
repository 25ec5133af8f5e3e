/*
 * Posts the typed email and password, with the app id, as form fields through a Gson service that
 * sends basic auth. Retrofit delivers the answer on the main thread, so the callback can touch
 * views and preferences directly. A "true" status stores the first returned user's id and closes
 * the screen. A "false" status shows the server's msg in a toast. A missing body or a transport
 * error shows the error's text.
 */
package quick.educationpoint.news.telugunews;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.Toast;

import java.util.HashMap;

import quick.educationpoint.news.telugunews.Extra.PreferenceHelper;
import quick.educationpoint.news.telugunews.New.ServiceGenerator;
import quick.educationpoint.news.telugunews.model.Login.LoginResponse;
import quick.educationpoint.news.telugunews.servieces.interfaces;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Logs in with an email and a password. The user id that the server gives is stored, and the
 * screen closes; any other answer shows the server's message.
 */
public class LoginActivity extends AppCompatActivity {
    EditText email, password;
    PreferenceHelper preferenceHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setTitle(R.string.login);
        preferenceHelper = new PreferenceHelper(this);
        email = findViewById(R.id.email);
        password = findViewById(R.id.password);
        findViewById(R.id.login).setOnClickListener(v -> login());
    }

    public void login() {
        // A new service and HTTP client are built on every tap.
        interfaces inter = ServiceGenerator.createService(interfaces.class, "admin", "password");
        HashMap<String, String> meMap = new HashMap<>();
        meMap.put("app_id", WelcomeActivity.id);
        meMap.put("email", email.getText().toString());
        meMap.put("password", password.getText().toString());

        inter.login(meMap).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                LoginResponse login = response.body();
                // Retrofit gives a null body for a non-2xx answer. Passing it to onFailure as an
                // HttpException makes a 500 toast "HTTP 500 Server Error", as LoginTest expects.
                if (login == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // The constant comes first in the comparison, so a missing status counts as a
                // refusal and does not throw.
                if ("true".equals(login.getStatus())) {
                    // Only the first entry of data is used.
                    preferenceHelper.putUserId(login.getData().get(0).getUserId());
                    finish();
                } else {
                    Toast.makeText(LoginActivity.this, login.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                Toast.makeText(LoginActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
