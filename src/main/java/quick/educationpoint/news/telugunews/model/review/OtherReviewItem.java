/*
 * LoganSquare model of one review. The fields are package-private so the generated mapper can set
 * them. rating is text such as "4.0", which the dialog shows as 4 stars.
 */
package quick.educationpoint.news.telugunews.model.review;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class OtherReviewItem {
    @JsonField
    String name;
    @JsonField
    String review;
    @JsonField
    String rating;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReview() {
        return review;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }
}
