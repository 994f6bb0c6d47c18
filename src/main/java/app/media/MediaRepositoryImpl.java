package app.media;

/**
 * The property's media repository that PropertyMediaViewModel is built with (PropertyCustomerInfoScopeDefinition).
 * The interface declares no member yet, so there is nothing for it to do.
 */
public final class MediaRepositoryImpl implements MediaRepository {
}
