package app.receiver;

import com.melrerix.data.service.MainService;

import java.util.ArrayList;

import io.reactivex.functions.Function;

/**
 * Maps a raw list to the MainService model
 */
public final class ServiceListMapper implements Function {
    public ServiceListMapper() {}

    @Override
    public final Object apply(Object entity) {
        // The input must be an ArrayList; any other type fails here with a ClassCastException.
        return (ArrayList) entity;
    }

    public ServiceListMapper(int i) {}
}
