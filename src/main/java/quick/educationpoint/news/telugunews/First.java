/*
 * Home screen with three buttons, each numbered 1 to 3. A tap stores that number in the static
 * type field and then opens Detail, so type is state that the two screens share.
 */
package quick.educationpoint.news.telugunews;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Offers the three kinds of media. Each button sets type and opens Detail, which lists that kind.
 */
public class First extends AppCompatActivity {
    /**
     * 1 news papers, 2 news channels, 3 Telugu special.
     */
    static int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        open(R.id.newspapers, 1);
        open(R.id.channels, 2);
        open(R.id.special, 3);
    }

    private void open(int button, final int mediaType) {
        findViewById(button).setOnClickListener(v -> {
            // Must be set before startActivity, because the number is passed through this static
            // field and not through an Intent extra.
            type = mediaType;
            startActivity(new Intent(First.this, Detail.class));
        });
    }
}
