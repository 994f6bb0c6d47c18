/*
 * Returning true from onClose tells SearchView that the close was handled, so its default clearing
 * and collapsing are skipped.
 */
package app.property.search;

import androidx.appcompat.widget.SearchView;

import com.melrerix.property.search.view.PropertySearchFragment;

public final class SearchQueryListener implements SearchView.OnCloseListener {
    public SearchQueryListener() {
    }

    @Override
    public final boolean onClose() {
        return true;
    }

    public SearchQueryListener(int i) {
    }
}
