/*
 * Gson model of one media item. Its snake_case JSON keys are mapped to camelCase fields. Every
 * value stays a String, the rating included, so screens parse avg_rating themselves; for example,
 * "3.5" is shown as 3.5 stars.
 */
package quick.educationpoint.news.telugunews.model.channellist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One media item. avg_rating is a number as text, "0" when unrated.
 */
public class Datum {
    @SerializedName("media_id")
    private String mediaId;
    private String name;
    private String description;
    @SerializedName("avg_rating")
    private String avgRating;
    @SerializedName("media_detail")
    private List<mediadetails> mediaDetail;

    public String getMediaId() {
        return mediaId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getAvgRating() {
        return avgRating;
    }

    public List<mediadetails> getMediaDetail() {
        return mediaDetail;
    }
}
