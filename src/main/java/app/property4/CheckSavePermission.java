package app.property4;

import app.data.PropertyData;

import ka.K_2;
import ka.Q_2;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CheckSavePermission extends Lambda<Q_2<? extends Boolean>> implements Function1<PropertyData, Q_2<? extends Boolean>> {

    private final SavePropertyUseCase useCase;

    public CheckSavePermission(SavePropertyUseCase useCase) {
        super(1);
        this.useCase = useCase;
    }

    @Override
    public final Q_2<? extends Boolean> invoke(@NotNull PropertyData it) {
        // Combines hasPropertyData with the result of deleting the data's photos. The result is
        // true only when both emit true.
        return K_2.K1(useCase.propertyRepository.hasPropertyData(it), useCase.propertyPhotoListRepository.deletePhotos(it.photosList), new BooleanAndCombiner());
    }

}
