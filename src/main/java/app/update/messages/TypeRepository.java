package app.update.messages;

import java.util.ArrayList;

import app.model2.DealerTypes;

/**
 * Repository for managing message template types
 */
public interface TypeRepository {

    /**
     * Get Type List
     * @return all types
     */
    ArrayList<DealerTypes> getTypesList();

    /**
     * Save the given type as the message template type
     * @param typeId type id
     */
    void deleteType(int typeId);
}
