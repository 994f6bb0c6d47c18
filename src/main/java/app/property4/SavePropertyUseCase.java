/*
 * Use case that saves a property and reports the outcome as a Result. The property is mapped to
 * domain data, property info is fetched for the observed user, and the thumbnail is carried over.
 * Every photo is then marked selected, and the repository existence check is zipped with photo
 * deletion before the flow ends as a completable. The three repositories are public so the helper
 * step classes in this package can reach them, and the two schedulers are handed to SingleUseCase.
 */
package app.property4;

import usecase.SingleUseCase;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;
import app.data.PropertyData;
import app.agent.Property;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import app.data.mapper.RxResultsKt;
import app.data.mapper.Result;
import app.data.mapper.ResultHolder;

import app.account2.AccountRepository;
import app.property2.PropertyRepository;
import photo.repository.PhotoListRepository;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

public final class SavePropertyUseCase extends SingleUseCase<Result<ResultHolder>, Property> {

    @NotNull
    public final PropertyRepository propertyRepository;

    @NotNull
    public final PhotoListRepository propertyPhotoListRepository;

    @NotNull
    public final AccountRepository userRepository;

    public SavePropertyUseCase(@NotNull SchedulerProvider threadExecutor,
                               @NotNull ThreadSchedulerProvider postExecutionThread,
                               @NotNull AccountRepository userRepository,
                               @NotNull PropertyRepository propertyRepository,
                               @NotNull PhotoListRepository propertyPhotoListRepository) {

        super(threadExecutor, postExecutionThread);

        this.userRepository = userRepository;
        this.propertyRepository = propertyRepository;
        this.propertyPhotoListRepository = propertyPhotoListRepository;
    }

    @NotNull
    @Override
    public Single<Result<ResultHolder>> buildUseCaseObservable(@Nullable Property photo) {

        Function1<Property, SingleSource<? extends PropertyData>> saveFunction = new Function1<Property, SingleSource<? extends PropertyData>>() {
            @Override
            public SingleSource<? extends PropertyData> invoke(@NotNull Property it) {
                return saveProperty(it);
            }
        };
        // Built on each call with this use case, so the zip step reads the repositories injected
        // here.
        CheckSavePermission checkSavePermission = new CheckSavePermission(this);

        // Each step runs only after the one before it emits. An error at any step skips the rest
        // and reaches toResultCompletable. ToCompletable throws away the boolean from the zip, so
        // even a false result completes.
        return RxResultsKt.toResultCompletable(
                Single.just(photo)
                        .flatMap(it -> saveFunction.invoke(it))
                        .map(it -> MarkPhotosDirtyFunction.INSTANCE.invoke(it))
                        .flatMap(it -> checkSavePermission.invoke(it))
                        .flatMapCompletable(it -> ToCompletable.INSTANCE.invoke(it))
        );
    }

    public final Single<PropertyData> saveProperty(Property property) {
        PropertyFromPhoto propertyFromPhoto = new PropertyFromPhoto(property);
        Function1<PropertyData, SingleSource<? extends PropertyData>> saveForUser = new Function1<PropertyData, SingleSource<? extends PropertyData>>() {
            @Override
            public SingleSource<? extends PropertyData> invoke(@NotNull PropertyData propertyData) {
                SavePropertyForUser savePropertyForUser = new SavePropertyForUser(SavePropertyUseCase.this, propertyData);
                // Both helpers capture the mapped data: the fetch sends it together with the
                // user's token, and the copy puts its thumbnail onto whatever the fetch returns.
                CopyPropertyId copyPropertyId = new CopyPropertyId(propertyData);
                return userRepository.observeUser()
                        .flatMap(user -> savePropertyForUser.invoke(user))
                        .map(it -> copyPropertyId.invoke(it));
            }
        };
        LogSaveError logSaveError = new LogSaveError(property);

        // doOnError logs through LogSaveError without swallowing the error, so the error still
        // reaches buildUseCaseObservable.
        return Single.just(property)
                .map(it -> propertyFromPhoto.invoke(it))
                .<PropertyData>flatMap(it -> saveForUser.invoke(it))
                .doOnError(error -> logSaveError.invoke(error));
    }

}
