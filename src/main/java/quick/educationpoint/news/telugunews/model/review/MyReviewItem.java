package quick.educationpoint.news.telugunews.model.review;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class MyReviewItem {
    @JsonField
    String name;
    @JsonField
    String review;
    @JsonField
    String rating;

    public String getName() {
        return name;
    }

    public String getReview() {
        return review;
    }

    public String getRating() {
        return rating;
    }
}
