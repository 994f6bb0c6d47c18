/*
 * Rx step that takes saved property data, runs the repository existence check and the deletion of
 * that data's photo list side by side, and combines their two boolean results with AND.
 */
package app.property4;

import app.data.PropertyData;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CheckSavePermission extends Lambda<SingleSource<? extends Boolean>> implements Function1<PropertyData, SingleSource<? extends Boolean>> {

    private final SavePropertyUseCase useCase;

    public CheckSavePermission(SavePropertyUseCase useCase) {
        super(1);
        this.useCase = useCase;
    }

    @Override
    public final SingleSource<? extends Boolean> invoke(@NotNull PropertyData it) {
        // Single.zip subscribes to both sources and emits only after both succeed; if either one
        // fails, the combined single fails.
        return Single.zip(useCase.propertyRepository.hasPropertyData(it), useCase.propertyPhotoListRepository.deletePhotos(it.photosList), new BooleanAndCombiner());
    }

}
