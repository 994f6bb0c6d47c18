package picker;

/**
 * One row of a wheel picker: the text shown for it.
 */
public class ListItem {
    private final String label;

    public ListItem(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
