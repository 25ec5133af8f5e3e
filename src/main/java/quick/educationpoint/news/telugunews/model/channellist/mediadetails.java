/*
 * Gson model of one link: name is the label, and url is what opening the link views.
 */
package quick.educationpoint.news.telugunews.model.channellist;

/**
 * One link of a media item.
 */
public class mediadetails {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
