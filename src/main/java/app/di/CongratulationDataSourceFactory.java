/*
 * Builds a GetDraftVideoFormUseCase for Koin from the current scope. It looks up two scheduler
 * providers, each chosen by a named thread qualifier, and an unqualified app.video.maker
 * VideoFormRepository, then passes all three to the use case constructor.
 */
package app.di;

import qualifiers.ThreadQualifier;

import app.video.maker.VideoFormRepository;

import kotlin.jvm.functions.Function2;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import kotlin.jvm.internal.Reflection;

import app.videoform2.GetDraftVideoFormUseCase;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;

public final class CongratulationDataSourceFactory {

    /**
     * Despite the field name, this builds a GetDraftVideoFormUseCase. The IO-qualified
     * SchedulerProvider goes first, then the main-thread ThreadSchedulerProvider, then the
     * repository.
     */
    public static final Function2<Scope, ParametersHolder, GetDraftVideoFormUseCase> dataSourceFactory = (scope, parameters) -> {
        // QualifierKt.named turns the THREAD_IO value into a Koin qualifier. Koin keys definitions
        // by type plus qualifier, so a lookup of SchedulerProvider with any other qualifier, or
        // with null, would select a different definition.
        Qualifier ioQualifier = QualifierKt.named(ThreadQualifier.THREAD_IO);
        SchedulerProvider schedulerProvider =
                (SchedulerProvider) scope.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), ioQualifier, null);
        Qualifier mainQualifier = QualifierKt.named(ThreadQualifier.THREAD_MAIN);
        ThreadSchedulerProvider mainThreadSchedulerProvider =
                (ThreadSchedulerProvider) scope.get(Reflection.getOrCreateKotlinClass(ThreadSchedulerProvider.class), mainQualifier, null);
        // A null qualifier matches the unqualified VideoFormRepository definition.
        VideoFormRepository videoFormRepository =
                (VideoFormRepository) scope.get(Reflection.getOrCreateKotlinClass(VideoFormRepository.class), null, null);
        // If any of the three lookups has no matching definition, scope.get throws and no use case
        // is created.
        return new GetDraftVideoFormUseCase(schedulerProvider, mainThreadSchedulerProvider, videoFormRepository);
    };
}
