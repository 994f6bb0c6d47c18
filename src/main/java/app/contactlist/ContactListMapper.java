package app.contactlist;

import java.util.ArrayList;

import app.rx.o_2;

public final class ContactListMapper implements o_2 {

    public ContactListMapper() {}

    @Override
    public final Object apply(Object value) throws Exception {
        // Any value that is not an ArrayList throws ClassCastException.
        return ContactListRepository.toContactModels((ArrayList) value);
    }

    public ContactListMapper(int i) {}
}
