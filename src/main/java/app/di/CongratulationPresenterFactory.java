package app.di;

import app.videoform3.VideoFormDataSource;
import datasource.VideoFormDataSourceImpl;

import sb.p_2;

import tb.m0_2;
import tb.n0_2;

import app.videoform2.GetVideoFormCustomerInfoUseCase;
import app.videoform2.GetVideoFormDraftUseCase;
import app.videoform2.GetVideoFormSenderInfoUseCase;
import app.videoform2.UpdateVideoFormStatusUseCase;

public final class CongratulationPresenterFactory {

    public static final p_2<Qd.a_2, Nd.a_2, VideoFormDataSource> presenterFactory = (scope, parameters) -> {
        n0_2 reflection;
        // The result is a VideoFormDataSourceImpl typed as VideoFormDataSource, built from the
        // four use cases registered in the congratulation scope.
        return new VideoFormDataSourceImpl(
                (GetVideoFormDraftUseCase) scope.p(m0_2.d(GetVideoFormDraftUseCase.class), null, null),
                (UpdateVideoFormStatusUseCase) scope.p((reflection = m0_2.a).d(UpdateVideoFormStatusUseCase.class),
                        null, null),
                (GetVideoFormCustomerInfoUseCase) scope.p(reflection.d(GetVideoFormCustomerInfoUseCase.class), null,
                        null),
                (GetVideoFormSenderInfoUseCase) scope.p(reflection.d(GetVideoFormSenderInfoUseCase.class), null,
                        null));
    };
}
