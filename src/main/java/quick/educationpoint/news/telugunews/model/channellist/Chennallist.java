/*
 * Gson envelope that maps only msg and the list of media items.
 */
package quick.educationpoint.news.telugunews.model.channellist;

import java.util.List;

/**
 * The answer of getjoblist, givereview and giverating.
 */
public class Chennallist {
    private String msg;
    private List<Datum> data;

    public String getMsg() {
        return msg;
    }

    public List<Datum> getData() {
        return data;
    }
}
