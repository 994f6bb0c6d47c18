package items;

/**
 * One message template source as listed to the user: its id and title.
 */
public class ItemModel {
    private final int id;
    private final String title;

    public ItemModel(int id, String title) {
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
