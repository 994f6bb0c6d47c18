package app.update.messages;

import java.util.ArrayList;

import app.model2.MessageSource;

/**
 * Repository for managing message template sources
 */
public interface SourceRepository {

    /**
     * Receive Sources List
     * @return source list
     */
    ArrayList<MessageSource> getSourcesList();

    /**
     * Save the given source as the message template source
     * @param sourceId source id
     */
    void deleteSource(int sourceId);
}
