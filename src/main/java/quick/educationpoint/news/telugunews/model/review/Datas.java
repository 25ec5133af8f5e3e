/*
 * Parsed by LoganSquare, not Gson, through the @JsonField names. The own review also arrives as a
 * list, which is empty when the user has none.
 */
package quick.educationpoint.news.telugunews.model.review;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * The asking user's own review, and the others' reviews of the page.
 */
@JsonObject
public class Datas {
    @JsonField(name = "my_review")
    List<MyReviewItem> myReview;
    @JsonField(name = "other_review")
    List<OtherReviewItem> otherReview;

    public List<MyReviewItem> getMyReview() {
        return myReview;
    }

    public List<OtherReviewItem> getOtherReview() {
        return otherReview;
    }
}
