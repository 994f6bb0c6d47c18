package app.videoform3;

import app.agent.AgentInfo;
import app.agent.CustomerInfo;
import app.agent.VideoForm;
import app.data.mapper.Result;

import ka.K_2;

import org.jetbrains.annotations.NotNull;

/**
 * Each method wraps its loaded values in Result and never returns null.
 */
public interface VideoFormDataSource {

    @NotNull
    K_2<Result<CustomerInfo>> loadDraftForms();

    @NotNull
    K_2<Result<VideoForm>> loadVideoFormItems();

    @NotNull
    K_2<Result<AgentInfo>> loadSenderForms();

}
