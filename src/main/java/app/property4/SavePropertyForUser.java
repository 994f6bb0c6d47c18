/*
 * Takes the current user and asks the property repository to fetch property info, using that
 * user's token and the property data captured at construction.
 */
package app.property4;

import app.data.PropertyData;

import io.reactivex.SingleSource;

import org.jetbrains.annotations.NotNull;

import app.data.UserData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SavePropertyForUser extends Lambda<SingleSource<? extends PropertyData>> implements Function1<UserData, SingleSource<? extends PropertyData>> {

    private final SavePropertyUseCase useCase;

    private final PropertyData propertyData;

    public SavePropertyForUser(SavePropertyUseCase useCase, PropertyData propertyData) {
        super(1);
        this.useCase = useCase;
        this.propertyData = propertyData;
    }

    @Override
    public final SingleSource<? extends PropertyData> invoke(@NotNull UserData user) {
        // The returned single emits the repository's result, which saveProperty then passes to
        // CopyPropertyId so the captured thumbnail is put back.
        return useCase.propertyRepository.fetchPropertyInfo(user.token, propertyData);
    }
}
