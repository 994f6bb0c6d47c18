package adapter;

/**
 * Event handler of a bound list. Rows report a click with onClick(model), which by default goes on
 * to onItemClick; long clicks and item changes do nothing unless overridden. DefaultImpls gives
 * the defaults to Kotlin-style callers.
 */
public interface ItemAdapter {
    default void onClick(Object item) {
        onItemClick(item);
    }

    default void onItemClick(Object item) {
    }

    default void onItemLongClick(Object item) {
    }

    default void onItemsChanged(Item item) {
    }

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void onClick(ItemAdapter adapter, Object item) {
            adapter.onItemClick(item);
        }

        public static void onItemClick(ItemAdapter adapter, Object item) {
        }

        public static void onItemLongClick(ItemAdapter adapter, Object item) {
        }

        public static void onItemsChanged(ItemAdapter adapter, Item item) {
        }
    }
}
