/*
 * Answers Koin requests for VideoFormDataSource with an app.videoform3 VideoFormRepository. That
 * repository is assembled from four use cases, draft, status update, customer info and sender
 * info, each resolved unqualified from the same scope.
 */
package app.di;

import app.videoform3.VideoFormDataSource;
import app.videoform3.VideoFormRepository;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;

import app.videoform2.GetVideoFormCustomerInfoUseCase;
import app.videoform2.GetDraftVideoFormUseCase;
import app.videoform2.GetVideoFormSenderInfoUseCase;
import app.videoform2.UpdateVideoFormStatusUseCase;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class CongratulationPresenterFactory {

    public static final Function2<Scope, ParametersHolder, VideoFormDataSource> presenterFactory = (scope, parameters) -> {
        // This VideoFormRepository is the app.videoform3 class, not the app.video.maker one that
        // the use-case factories inject. Its arguments go in the order draft, status, customer
        // info, sender info.
        return new VideoFormRepository(
                (GetDraftVideoFormUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetDraftVideoFormUseCase.class), null, null),
                (UpdateVideoFormStatusUseCase) scope.get(Reflection.getOrCreateKotlinClass(UpdateVideoFormStatusUseCase.class),
                        null, null),
                (GetVideoFormCustomerInfoUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetVideoFormCustomerInfoUseCase.class), null,
                        null),
                (GetVideoFormSenderInfoUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetVideoFormSenderInfoUseCase.class), null,
                        null));
    };
}
