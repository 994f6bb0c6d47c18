/*
 * Uploads a photo in two steps: the remote source first builds a request from the user token, the
 * file and a kind tag, then the request it emits is flat-mapped into the upload call, whose Single
 * yields a String. The profile and property methods differ only in that tag ("profile" or
 * "property") and in their mapper class. Each mapper is a local class that reaches the
 * repository's remoteSource and is applied through a static helper that passes it to
 * FunctionWrapper.checkedInvoke.
 */
package app.photo2;

import util.FunctionWrapper;

import api.upload.PhotoUploadApi;


import java.io.File;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PhotoUploadRepository implements PhotoUploadSource {

    @NotNull
    public final PhotoUploadApi remoteSource;

    /**
     * checkNotNullParameter throws before the assignment, so the final field is never null once an
     * instance exists.
     */
    public PhotoUploadRepository(@NotNull PhotoUploadApi remoteSource) {
        Intrinsics.checkNotNullParameter(remoteSource, "remoteSource");
        this.remoteSource = remoteSource;
    }

    /**
     * These static entry points forward to flatMapProfile and flatMapProperty; the two pairs run
     * identical code and differ only in name.
     */
    public static SingleSource profileSourceOf(Function1 mapper, Object given0) {
        return flatMapProfile(mapper, given0);
    }

    public static SingleSource propertySourceOf(Function1 mapper, Object given0) {
        return flatMapProperty(mapper, given0);
    }

    public static final PhotoUploadApi getRemoteSource(PhotoUploadRepository $this) {
        return $this.remoteSource;
    }

    /**
     * Passes the mapper and the element, each with a label, to FunctionWrapper.checkedInvoke and
     * casts the result to SingleSource; any other result type throws ClassCastException.
     */
    public static final SingleSource flatMapProfile(Function1 mapper, Object given0) {
        return (SingleSource) FunctionWrapper.checkedInvoke(mapper, "$tmp0", given0, "p0", given0);
    }

    public static final SingleSource flatMapProperty(Function1 mapper, Object given0) {
        return (SingleSource) FunctionWrapper.checkedInvoke(mapper, "$tmp0", given0, "p0", given0);
    }

    @NotNull
    @Override
    public Single<String> uploadProfilePhoto(@NotNull String userToken, @NotNull File photoFile) {
        Intrinsics.checkNotNullParameter(userToken, "userToken");
        Intrinsics.checkNotNullParameter(photoFile, "photoFile");
        // The "profile" tag given to createRequest is the only difference from
        // uploadPropertyPhoto.
        Single requestSingle = this.remoteSource.createRequest(userToken, photoFile, "profile");
        final class ProfileMapper extends Lambda<SingleSource<? extends String>>
                implements Function1<PhotoUploadApi.Request, SingleSource<? extends String>> {
            ProfileMapper() {
                super(1);
            }

            @Override
            public final SingleSource<? extends String> invoke(@NotNull PhotoUploadApi.Request it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Uses the enclosing repository's remoteSource, so the upload goes through the
                // same api that built the request.
                return remoteSource.uploadPhoto(it);
            }
        }
        Function1 mapper = new ProfileMapper();
        // The upload is subscribed only after the request Single emits; an error from
        // createRequest reaches the caller and no upload is attempted.
        Single<String> result = requestSingle.flatMap(given0 -> flatMapProfile(mapper, given0));
        Intrinsics.checkNotNullExpressionValue(result, "flatMap(...)");
        return result;
    }

    @NotNull
    @Override
    public Single<String> uploadPropertyPhoto(@NotNull String userToken, @NotNull File photoFile) {
        Intrinsics.checkNotNullParameter(userToken, "userToken");
        Intrinsics.checkNotNullParameter(photoFile, "photoFile");
        Single requestSingle = this.remoteSource.createRequest(userToken, photoFile, "property");
        final class PropertyMapper extends Lambda<SingleSource<? extends String>>
                implements Function1<PhotoUploadApi.Request, SingleSource<? extends String>> {
            PropertyMapper() {
                super(1);
            }

            @Override
            public final SingleSource<? extends String> invoke(@NotNull PhotoUploadApi.Request it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return remoteSource.uploadPhoto(it);
            }
        }
        Function1 mapper = new PropertyMapper();
        Single<String> result = requestSingle.flatMap(given0 -> flatMapProperty(mapper, given0));
        Intrinsics.checkNotNullExpressionValue(result, "flatMap(...)");
        return result;
    }
}
