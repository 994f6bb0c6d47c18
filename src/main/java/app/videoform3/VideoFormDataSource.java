/*
 * Asynchronous loaders for video form data, each giving a single Result that holds customer info,
 * a video form, or agent info.
 */
package app.videoform3;

import app.agent.AgentInfo;
import app.agent.CustomerInfo;
import app.agent.VideoForm;
import app.data.mapper.Result;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface VideoFormDataSource {

    @NotNull
    Single<Result<CustomerInfo>> loadDraftForms();

    @NotNull
    Single<Result<VideoForm>> loadVideoFormItems();

    @NotNull
    Single<Result<AgentInfo>> loadSenderForms();

}
