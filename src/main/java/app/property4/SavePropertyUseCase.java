package app.property4;

import usecase.SingleUseCase;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;
import app.data.PropertyData;
import app.agent.Property;

import ka.K_2;
import ka.Q_2;

import app.data.mapper.RxResultsKt;
import app.data.mapper.Result;
import app.data.mapper.ResultHolder;

import app.account2.AccountRepository;
import app.property2.PropertyRepository;
import photo.repository.PhotoListRepository;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

/**
 * Saves a property for the current user, marks all its photos selected, then runs the repository
 * check. It emits only completion.
 */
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
    public K_2<Result<ResultHolder>> buildUseCaseObservable(@Nullable Property photo) {

        Function1<Property, Q_2<? extends PropertyData>> saveFunction = new Function1<Property, Q_2<? extends PropertyData>>() {
            @Override
            public Q_2<? extends PropertyData> invoke(@NotNull Property it) {
                return saveProperty(it);
            }
        };
        CheckSavePermission checkSavePermission = new CheckSavePermission(this);

        // Steps run in this order: save, mark every photo selected, combine the repository check
        // with photo deletion, then discard the boolean. The whole chain is wrapped into a Result.
        return RxResultsKt.toResultFlowable(
                K_2.q0(photo)
                        .a0(it -> saveFunction.invoke(it))
                        .s0(it -> MarkPhotosDirtyFunction.INSTANCE.invoke(it))
                        .a0(it -> checkSavePermission.invoke(it))
                        .b0(it -> ToCompletable.INSTANCE.invoke(it))
        );
    }

    /**
     * Maps the property to data and asks the repository for property info with the observed user's
     * token. It then copies the thumbnail from the mapped data onto the answer. Failures are
     * logged with the property address.
     */
    public final K_2<PropertyData> saveProperty(Property property) {
        PropertyFromPhoto propertyFromPhoto = new PropertyFromPhoto(property);
        Function1<PropertyData, Q_2<? extends PropertyData>> saveForUser = new Function1<PropertyData, Q_2<? extends PropertyData>>() {
            @Override
            public Q_2<? extends PropertyData> invoke(@NotNull PropertyData propertyData) {
                SavePropertyForUser savePropertyForUser = new SavePropertyForUser(SavePropertyUseCase.this, propertyData);
                CopyPropertyId copyPropertyId = new CopyPropertyId(propertyData);
                // Each save looks the user up again, and the token comes from that user.
                return userRepository.observeUser()
                        .a0(user -> savePropertyForUser.invoke(user))
                        .s0(it -> copyPropertyId.invoke(it));
            }
        };
        LogSaveError logSaveError = new LogSaveError(property);

        return K_2.q0(property)
                .s0(it -> propertyFromPhoto.invoke(it))
                .a0(it -> saveForUser.invoke(it))
                .R(error -> logSaveError.invoke(error));
    }

}
