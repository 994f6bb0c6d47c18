/*
 * Adapts a raw list of contact items into a Single of contact models by passing it to the
 * repository's static conversion.
 */
package app.contactlist;

import java.util.ArrayList;

import io.reactivex.functions.Function;

public final class ContactListMapper implements Function {

    public ContactListMapper() {}

    @Override
    public final Object apply(Object value) throws Exception {
        return ContactListRepository.toContactModels((ArrayList) value);
    }

    public ContactListMapper(int i) {}
}
