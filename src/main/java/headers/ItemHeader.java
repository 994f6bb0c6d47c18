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

    /** The type id (the form type's code); the same value as getId. */
    public int getType() {
        return id;
    }

    /** The type id; the same value as getId. */
    public int getTypeId() {
        return id;
    }
}
