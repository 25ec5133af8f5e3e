/*
 * Top-level LoganSquare model for viewlist. page is read from a JSON number into an int, and data
 * wraps the own and other reviews in Datas entries.
 */
package quick.educationpoint.news.telugunews.model.review;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * The answer of viewlist: one page of a media's reviews; page is the number of pages.
 */
@JsonObject
public class RateandReview {
    @JsonField
    String status;
    @JsonField
    int page;
    @JsonField
    List<Datas> data;

    public String getStatus() {
        return status;
    }

    public int getPage() {
        return page;
    }

    public List<Datas> getData() {
        return data;
    }
}
