/*
 * Declares setType by integer id and listing types as ItemHeader entries.
 */
package media.storage;

import headers.ItemHeader;

import java.util.ArrayList;

public interface TypeStore {
    void setType(int id);

    ArrayList<ItemHeader> getTypesList();
}
