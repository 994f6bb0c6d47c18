package app.di;

import app.videoform3.VideoFormDataSource;

import app.errors.ErrorMessageProvider;

import sb.p_2;

import tb.m0_2;

import app.upload.viewmodel.VideoFormUploadViewModel;

public final class CongratulationViewModelFactory {

    /**
     * VideoFormDataSource is resolved without a qualifier. In the congratulation scope that type
     * is built by CongratulationPresenterFactory.presenterFactory.
     */
    public static final p_2<Qd.a_2, Nd.a_2, VideoFormUploadViewModel> viewModelFactory = (scope, parameters) ->
            new VideoFormUploadViewModel(
                    (ErrorMessageProvider) scope.p(m0_2.d(ErrorMessageProvider.class), null, null),
                    (VideoFormDataSource) scope.p(m0_2.a.d(VideoFormDataSource.class), null, null));
}
