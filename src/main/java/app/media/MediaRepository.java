package app.media;

/**
 * Repository of the property's media, injected into PropertyMediaViewModel. No member of it is
 * called yet.
 */
public interface MediaRepository {
}
