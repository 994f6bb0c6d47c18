/*
 * Turns a Property model into PropertyData, asks the repository about it, and reports the outcome
 * as a Completable. buildUseCaseObservable chains the steps in order. Single.just wraps the
 * parameter and ModelToPropertyMapper converts it. PropertyCheck flat-maps the result to
 * PropertyRepository.hasPropertyData, and CompleteOnSuccess drops the Boolean. Scheduling is left
 * to the ObservableUseCase base, which receives both providers.
 */
package app.domain;

import app.agent.Property;

import app.data.PropertyData;

import app.property2.PropertyRepository;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import usecase.ObservableUseCase;

public final class SavePropertyUseCase extends ObservableUseCase<Property> {

    @NotNull
    public final PropertyRepository propertyRepository;

    public SavePropertyUseCase(@NotNull SchedulerProvider threadExecutor, @NotNull ThreadSchedulerProvider postExecutionThread, @NotNull PropertyRepository propertyRepository) {
        // The base constructor runs before the null checks, as Java requires.
        super(threadExecutor, postExecutionThread);

        Intrinsics.checkNotNullParameter(threadExecutor, "threadExecutor");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        Intrinsics.checkNotNullParameter(propertyRepository, "propertyRepository");

        this.propertyRepository = propertyRepository;
    }

    @Override
    @NotNull
    public Completable buildUseCaseObservable(@Nullable Property params) {
        // Single.just throws NullPointerException at once for a null params, so a value is
        // required here despite the Nullable annotation.
        Single<PropertyData> property = Single.just(params).map(ModelToPropertyMapper.instance::invoke);

        // A local class, so it can reach the enclosing use case's repository through
        // SavePropertyUseCase.this.
        final class PropertyCheck extends Lambda<SingleSource<? extends Boolean>> implements Function1<PropertyData, SingleSource<? extends Boolean>> {

            PropertyCheck() {
                super(1);
            }

            @Override
            public final SingleSource<? extends Boolean> invoke(@NotNull PropertyData it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return SavePropertyUseCase.this.propertyRepository.hasPropertyData(it);
            }
        }
        Single<? extends Boolean> completeOnSuccess = property.flatMap(new PropertyCheck()::invoke);

        // An error from the mapping or from hasPropertyData passes through as the Completable's
        // error.
        Completable completable = completeOnSuccess.flatMapCompletable(CompleteOnSuccess.instance::invoke);
        Intrinsics.checkNotNullExpressionValue(completable, "flatMapCompletable(...)");
        return completable;
    }
}
