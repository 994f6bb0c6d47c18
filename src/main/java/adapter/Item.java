package adapter;

/**
 * One row of a bound list: wraps the row's model (an address, a property or a photo), which the
 * adapter binds into the row layout for that model.
 */
public class Item {
    private final Object photo;

    public Item(Object photo) {
        this.photo = photo;
    }

    /**
     * The row's model.
     */
    public Object getPhoto() {
        return photo;
    }
}
