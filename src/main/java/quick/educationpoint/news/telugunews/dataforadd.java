/*
 * Row model with only a name, filled by Gson through reflection; there is no setter.
 */
package quick.educationpoint.news.telugunews;

/**
 * A named row that Adaptor4 lists.
 */
public class dataforadd {
    private String name;

    public String getName() {
        return name;
    }
}
