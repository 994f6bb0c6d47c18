/*
 * Contract for draft video form edits: add one or many temp video paths, get a new temp video
 * File, and apply defaults, each returned as a Single of Result.
 */
package videoform;

import java.io.File;
import java.util.ArrayList;

import io.reactivex.Single;

import app.data.mapper.Result;
import app.data.mapper.ResultHolder;

import org.jetbrains.annotations.NotNull;

public interface VideoFormService {
    @NotNull
    Single<Result<ResultHolder>> addTempVideo(@NotNull String str);

    @NotNull
    Single<Result<ResultHolder>> addTempVideos(@NotNull ArrayList<String> arrayList);

    @NotNull
    Single<Result<File>> createTempVideoFile();

    @NotNull
    Single<Result<ResultHolder>> applyDefaultInfo();
}
