package quick.educationpoint.news.telugunews.model.review;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * The asking user's own review: a review item of the same fields.
 */
@JsonObject
public class MyReviewItem extends OtherReviewItem {
}
