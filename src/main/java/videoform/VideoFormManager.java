/*
 * Coordinates edits to the current draft video form with RxJava. Each of the four service methods
 * first asks getDraftVideoFormUseCase for the draft as a Single, then hands the emitted VideoForm
 * to a one-argument function object, either SingleFileUploadMapper, FileListUploadMapper or a
 * local class, which reaches back into this manager's use case fields and returns the next Single
 * or Completable keyed by the form's id. The work of each function object starts only after the
 * draft Single emits. Each chain is finally passed to RxResultsKt, which turns it into the Single
 * of Result the service returns.
 */
package videoform;

import agent.GetAgentInfoUseCase;

import app.agent.VideoForm;
import app.data.mapper.Result;
import app.data.mapper.ResultHolder;
import app.data.mapper.RxResultsKt;
import app.domain.GetPropertiesUseCase;
import app.videoform2.GetDraftVideoFormUseCase;
import app.videoform2.GetVideoFormFileUseCase;
import app.videoform2.SaveTempFilesUseCase;
import app.videoform2.UpdateDraftVideoFormSenderInfoUseCase;
import app.videoform2.UpdateVideoFormPropertyInfoUseCase;

import util.FunctionWrapper;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import usecase.FlowableUseCase;
import usecase.SingleUseCase;

import java.io.File;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class VideoFormManager implements VideoFormService {

    /**
     * Source of the draft form for all four service methods; each calls execute(1) on it and works
     * only with what that Single emits.
     */
    @NotNull
    public final GetDraftVideoFormUseCase getDraftVideoFormUseCase;

    /**
     * Called by createTempVideoFile with the draft form's id to produce the File.
     */
    @NotNull
    public final GetVideoFormFileUseCase createNewTempVideoFileUseCase;

    /**
     * Shared by both add paths: SingleFileUploadMapper and FileListUploadMapper read this field
     * directly and call execute with a Pair of form id and TempVideo list.
     */
    @NotNull
    public final SaveTempFilesUseCase insertNewTempVideosUseCase;

    /**
     * Read in applyDefaultInfo as a flowable, of which only the first emission is used.
     */
    @NotNull
    public final GetPropertiesUseCase getSavedPropertyUseCase;

    /**
     * Called through PropertyUpdater with a Pair of form id and Property.
     */
    @NotNull
    public final UpdateVideoFormPropertyInfoUseCase updateVideoFormPropertyInfoUseCase;

    /**
     * Queried by applyDefaultInfo for the agent whose info becomes the form's sender.
     */
    @NotNull
    public final GetAgentInfoUseCase getDefaultAgentInfoUseCase;

    /**
     * Called through AgentInfoUpdater with a Pair of form id and AgentInfo, as the last step of
     * applyDefaultInfo.
     */
    @NotNull
    public final UpdateDraftVideoFormSenderInfoUseCase updateVideoFormSenderInfoUseCase;

    /**
     * All seven use cases are required; every one is null-checked before any field is assigned, so
     * a null argument throws before anything is stored.
     */
    public VideoFormManager(@NotNull GetDraftVideoFormUseCase getDraftVideoFormUseCase, @NotNull GetVideoFormFileUseCase createNewTempVideoFileUseCase, @NotNull SaveTempFilesUseCase insertNewTempVideosUseCase, @NotNull GetPropertiesUseCase getSavedPropertyUseCase, @NotNull UpdateVideoFormPropertyInfoUseCase updateVideoFormPropertyInfoUseCase, @NotNull GetAgentInfoUseCase getDefaultAgentInfoUseCase, @NotNull UpdateDraftVideoFormSenderInfoUseCase updateVideoFormSenderInfoUseCase) {
        Intrinsics.checkNotNullParameter(getDraftVideoFormUseCase, "getDraftVideoFormUseCase");
        Intrinsics.checkNotNullParameter(createNewTempVideoFileUseCase, "createNewTempVideoFileUseCase");
        Intrinsics.checkNotNullParameter(insertNewTempVideosUseCase, "insertNewTempVideosUseCase");
        Intrinsics.checkNotNullParameter(getSavedPropertyUseCase, "getSavedPropertyUseCase");
        Intrinsics.checkNotNullParameter(updateVideoFormPropertyInfoUseCase, "updateVideoFormPropertyInfoUseCase");
        Intrinsics.checkNotNullParameter(getDefaultAgentInfoUseCase, "getDefaultAgentInfoUseCase");
        Intrinsics.checkNotNullParameter(updateVideoFormSenderInfoUseCase, "updateVideoFormSenderInfoUseCase");
        this.getDraftVideoFormUseCase = getDraftVideoFormUseCase;
        this.createNewTempVideoFileUseCase = createNewTempVideoFileUseCase;
        this.insertNewTempVideosUseCase = insertNewTempVideosUseCase;
        this.getSavedPropertyUseCase = getSavedPropertyUseCase;
        this.updateVideoFormPropertyInfoUseCase = updateVideoFormPropertyInfoUseCase;
        this.getDefaultAgentInfoUseCase = getDefaultAgentInfoUseCase;
        this.updateVideoFormSenderInfoUseCase = updateVideoFormSenderInfoUseCase;
    }

    /**
     * The four bridge methods only forward to the matching mapTo method with the same arguments.
     */
    public static SingleSource bridgeToTempVideoFile(Function1 function1, Object obj) {
        return mapToTempVideoFile(function1, obj);
    }

    public static CompletableSource bridgeToInsertTempVideos(Function1 function1, Object obj) {
        return mapToInsertTempVideos(function1, obj);
    }

    public static CompletableSource bridgeToInsertTempVideo(Function1 function1, Object obj) {
        return mapToInsertTempVideo(function1, obj);
    }

    public static CompletableSource bridgeToApplyDefaultInfo(Function1 function1, Object obj) {
        return mapToApplyDefaultInfo(function1, obj);
    }

    /**
     * These access methods return the named field as it is, without copying or checking it.
     */
    public static final GetVideoFormFileUseCase accessCreateNewTempVideoFileUseCase(VideoFormManager videoFormManager) {
        return videoFormManager.createNewTempVideoFileUseCase;
    }

    public static final GetAgentInfoUseCase accessGetDefaultAgentInfoUseCase(VideoFormManager videoFormManager) {
        return videoFormManager.getDefaultAgentInfoUseCase;
    }

    public static final GetPropertiesUseCase accessGetSavedPropertyUseCase(VideoFormManager videoFormManager) {
        return videoFormManager.getSavedPropertyUseCase;
    }

    public static final SaveTempFilesUseCase accessInsertNewTempVideosUseCase(VideoFormManager videoFormManager) {
        return videoFormManager.insertNewTempVideosUseCase;
    }

    public static final UpdateVideoFormPropertyInfoUseCase accessUpdateVideoFormPropertyInfoUseCase(VideoFormManager videoFormManager) {
        return videoFormManager.updateVideoFormPropertyInfoUseCase;
    }

    public static final UpdateDraftVideoFormSenderInfoUseCase accessUpdateVideoFormSenderInfoUseCase(VideoFormManager videoFormManager) {
        return videoFormManager.updateVideoFormSenderInfoUseCase;
    }

    /**
     * The four mapTo methods share one body: they give function1 and obj to
     * FunctionWrapper.checkAndInvoke and cast the return to the Rx source type the caller expects,
     * so a function returning another type fails with ClassCastException at this cast.
     */
    public static final CompletableSource mapToInsertTempVideo(Function1 function1, Object obj) {
        return (CompletableSource) FunctionWrapper.checkAndInvoke(function1, "$tmp0", obj, "p0", obj);
    }

    public static final CompletableSource mapToInsertTempVideos(Function1 function1, Object obj) {
        return (CompletableSource) FunctionWrapper.checkAndInvoke(function1, "$tmp0", obj, "p0", obj);
    }

    public static final SingleSource mapToTempVideoFile(Function1 function1, Object obj) {
        return (SingleSource) FunctionWrapper.checkAndInvoke(function1, "$tmp0", obj, "p0", obj);
    }

    public static final CompletableSource mapToApplyDefaultInfo(Function1 function1, Object obj) {
        return (CompletableSource) FunctionWrapper.checkAndInvoke(function1, "$tmp0", obj, "p0", obj);
    }

    /**
     * Inserts one temp video into the draft form. Example: addTempVideo with path p waits for the
     * draft, builds [TempVideo(p)] through SingleFileUploadMapper and completes when the insert
     * completes; a failed draft lookup skips the insert entirely.
     */
    @Override // videoform.VideoFormService
    @NotNull
    public Single<Result<ResultHolder>> addTempVideo(@NotNull String filePath) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Single firstOrError = this.getDraftVideoFormUseCase.execute(1);
        final SingleFileUploadMapper singleFileUploadMapper = new SingleFileUploadMapper(filePath, this);
        // flatMapCompletable subscribes to the insert only after the draft emits, so the form id
        // is known before any TempVideo is written.
        Completable b0 = firstOrError.flatMapCompletable(obj -> VideoFormManager.mapToInsertTempVideo(singleFileUploadMapper, obj));
        Intrinsics.checkNotNullExpressionValue(b0, "flatMapCompletable(...)");
        // The chain's completion or error is handed to RxResultsKt to produce the Single of Result
        // this method returns.
        return RxResultsKt.toResultCompletable(b0);
    }

    /**
     * Batch form of addTempVideo: every path goes into one insert call rather than one per file.
     * With paths a and b the use case receives the form id and [TempVideo(a), TempVideo(b)].
     */
    @Override // videoform.VideoFormService
    @NotNull
    public Single<Result<ResultHolder>> addTempVideos(@NotNull ArrayList<String> filePathList) {
        Intrinsics.checkNotNullParameter(filePathList, "filePathList");
        Single firstOrError = this.getDraftVideoFormUseCase.execute(1);
        final FileListUploadMapper fileListUploadMapper = new FileListUploadMapper(filePathList, this);
        Completable b0 = firstOrError.flatMapCompletable(obj -> VideoFormManager.mapToInsertTempVideos(fileListUploadMapper, obj));
        Intrinsics.checkNotNullExpressionValue(b0, "flatMapCompletable(...)");
        return RxResultsKt.toResultCompletable(b0);
    }

    /**
     * Requests a new File tied to the draft form: the draft Single is flatMapped into
     * createNewTempVideoFileUseCase.execute(form.id), and the emitted File goes to toResultSingle.
     */
    @Override // videoform.VideoFormService
    @NotNull
    public Single<Result<File>> createTempVideoFile() {
        Single firstOrError = this.getDraftVideoFormUseCase.execute(1);
        // Local function object bound to this manager; invoke returns the use case's Single for
        // the given form's id, and flatMap subscribes to it only after the draft emits.
        final class TempVideoFileMapper extends Lambda<SingleSource<? extends File>> implements Function1<VideoForm, SingleSource<? extends File>> {
            TempVideoFileMapper() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public final SingleSource<? extends File> invoke(@NotNull VideoForm it2) {
                Intrinsics.checkNotNullParameter(it2, "it");
                return VideoFormManager.this.createNewTempVideoFileUseCase.execute(it2.id);
            }
        }
        final Function1 tempVideoFileMapper = new TempVideoFileMapper();
        // flatMap keeps the emitted File as the value, unlike the Completable chains of the other
        // methods, which is why toResultSingle rather than toResultCompletable is used below.
        Single flatMap = firstOrError.flatMap(obj -> VideoFormManager.mapToTempVideoFile(tempVideoFileMapper, obj));
        Intrinsics.checkNotNullExpressionValue(flatMap, "flatMap(...)");
        return RxResultsKt.toResultSingle(flatMap);
    }

    /**
     * Fills the draft form with defaults in a fixed order: saved property first, then sender info.
     * If the draft lookup fails, neither write is attempted.
     */
    @Override // videoform.VideoFormService
    @NotNull
    public Single<Result<ResultHolder>> applyDefaultInfo() {
        Single firstOrError = this.getDraftVideoFormUseCase.execute(1);
        // Writes the saved property, then the default agent as sender, into the draft form
        final class DefaultInfoMapper extends Lambda<CompletableSource> implements Function1<VideoForm, CompletableSource> {
            DefaultInfoMapper() {
                super(1);
            }

            /**
             * Same forwarding pattern as the manager's bridge methods, limited to the two writes
             * inside invoke.
             */
            public static CompletableSource bridgeToPropertyUpdate(Function1 function1, Object obj) {
                return mapToPropertyUpdate(function1, obj);
            }

            public static CompletableSource bridgeToSenderInfoUpdate(Function1 function1, Object obj) {
                return mapToSenderInfoUpdate(function1, obj);
            }

            /**
             * Both helpers cast the checkAndInvoke result to CompletableSource; they differ only
             * in which updater the calling lambda passes in.
             */
            public static final CompletableSource mapToPropertyUpdate(Function1 function1, Object obj) {
                return (CompletableSource) FunctionWrapper.checkAndInvoke(function1, "$tmp0", obj, "p0", obj);
            }

            public static final CompletableSource mapToSenderInfoUpdate(Function1 function1, Object obj) {
                return (CompletableSource) FunctionWrapper.checkAndInvoke(function1, "$tmp0", obj, "p0", obj);
            }

            @Override // kotlin.jvm.functions.Function1
            public final CompletableSource invoke(@NotNull VideoForm videoForm) {
                Intrinsics.checkNotNullParameter(videoForm, "videoForm");
                // firstOrError takes the first saved property and cancels the flowable; if the
                // flowable completes without emitting, the Single fails with
                // NoSuchElementException and the sender step below is never reached.
                Single firstOrError2 = FlowableUseCase.executeDefault(VideoFormManager.this.getSavedPropertyUseCase, null, 1, null).firstOrError();
                final PropertyUpdater propertyUpdater = new PropertyUpdater(VideoFormManager.this, videoForm);
                Completable b0 = firstOrError2.flatMapCompletable(obj -> mapToPropertyUpdate(propertyUpdater, obj));
                // executeDefault is called right here, before the property write starts; only the
                // subscription to the returned Single is held back by andThen.
                Single a2 = SingleUseCase.executeDefault(VideoFormManager.this.getDefaultAgentInfoUseCase, null, 1, null);
                final AgentInfoUpdater agentInfoUpdater = new AgentInfoUpdater(VideoFormManager.this, videoForm);
                // andThen subscribes to the sender-info chain only after the property Completable
                // completes, and an error in the property write ends the chain with the sender
                // unchanged. Example: property P and agent A give the writes (id, P) then (id, A).
                return b0.andThen(a2.flatMapCompletable(obj -> mapToSenderInfoUpdate(agentInfoUpdater, obj)));
            }
        }
        final Function1 defaultInfoMapper = new DefaultInfoMapper();
        // The nested writes run inside flatMapCompletable, so this Completable completes only
        // after both inner writes have completed.
        Completable b0 = firstOrError.flatMapCompletable(obj -> VideoFormManager.mapToApplyDefaultInfo(defaultInfoMapper, obj));
        Intrinsics.checkNotNullExpressionValue(b0, "flatMapCompletable(...)");
        return RxResultsKt.toResultCompletable(b0);
    }
}
