package headers;

/**
 * One message template type as listed to the user: its id and title.
 */
public class ItemHeader {
    private final int id;
    private final String title;

    public ItemHeader(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
