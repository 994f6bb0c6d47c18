/*
 * Streams stored property data as Property models. The constructor hands both scheduler providers
 * to the FlowableUseCase base and keeps the repository. buildUseCaseObservable ignores its
 * ResultHolder argument, so null is accepted. It maps every item from
 * PropertyRepository.observePropertyData through the shared PropertyToModelMapper, which calls
 * VideoMapperKt.toDataVideo.
 */
package app.domain;

import usecase.FlowableUseCase;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import io.reactivex.Observable;

import app.data.mapper.ResultHolder;

import app.property2.PropertyRepository;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.agent.Property;

import kotlin.jvm.internal.Intrinsics;

public final class GetPropertiesUseCase extends FlowableUseCase<Property, ResultHolder> {

    @NotNull
    public final PropertyRepository propertyRepository;

    public GetPropertiesUseCase(@NotNull SchedulerProvider threadExecutor, @NotNull ThreadSchedulerProvider postExecutionThread, @NotNull PropertyRepository propertyRepository) {
        // Java requires super to run first, so the providers reach the base constructor before the
        // checkNotNullParameter calls below can reject a null.
        super(threadExecutor, postExecutionThread);

        Intrinsics.checkNotNullParameter(threadExecutor, "threadExecutor");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        Intrinsics.checkNotNullParameter(propertyRepository, "propertyRepository");

        this.propertyRepository = propertyRepository;
    }

    @Override
    @NotNull
    public Observable<Property> buildUseCaseObservable(@Nullable ResultHolder params) {
        Observable<Property> map = this.propertyRepository.observePropertyData().map(PropertyToModelMapper.instance::invoke);
        Intrinsics.checkNotNullExpressionValue(map, "map(...)");
        return map;
    }
}
