/*
 * Builds a VideoFormUploadViewModel for Koin from an ErrorMessageProvider and a
 * VideoFormDataSource, both resolved unqualified from the calling scope.
 */
package app.di;

import app.videoform3.VideoFormDataSource;

import app.errors.ErrorMessageProvider;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;

import app.upload.viewmodel.VideoFormUploadViewModel;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class CongratulationViewModelFactory {

    /**
     * PropertyCongratulationScope declares VideoFormDataSource as scoped. Every view model this
     * factory makes inside one scope instance therefore receives the same data source.
     */
    public static final Function2<Scope, ParametersHolder, VideoFormUploadViewModel> viewModelFactory = (scope, parameters) ->
            new VideoFormUploadViewModel(
                    (ErrorMessageProvider) scope.get(Reflection.getOrCreateKotlinClass(ErrorMessageProvider.class), null, null),
                    (VideoFormDataSource) scope.get(Reflection.getOrCreateKotlinClass(VideoFormDataSource.class), null, null));
}
