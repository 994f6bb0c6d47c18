package app.data.mapper;

import app.agent.AgentInfo;
import app.data.UserProfileData;

import org.jetbrains.annotations.NotNull;

public final class UserMapperKt {

    /**
     * Passes eighteen values in one fixed order. Both AgentInfo types share a simple name, so the
     * source type is fully qualified and the result uses the imported app.agent type.
     */
    @NotNull
    public static final AgentInfo toUserEntity(@NotNull app.model2.AgentInfo agentInfo) {

        return new AgentInfo(
                agentInfo.getAgentId(),
                agentInfo.getFirstName(),
                agentInfo.getLastName(),
                agentInfo.getAddress(),
                agentInfo.getCity(),
                agentInfo.getState(),
                agentInfo.getCountry(),
                agentInfo.getZipCode(),
                agentInfo.getPhone(),
                agentInfo.getEmail(),
                agentInfo.getWebsite(),
                agentInfo.getCompany(),
                agentInfo.getMiddleName(),
                agentInfo.isShowLicenseNumber(),
                agentInfo.getAvatarLocalUrl(),
                agentInfo.getFax(),
                agentInfo.isDefaultSalesRep(),
                agentInfo.getUuid()
        );
    }

    /**
     * Keeps only identity and contact fields, starting with the uuid rather than the agent id; the
     * trailing null, 512 and null arguments are passed as given.
     */
    @NotNull
    public static final UserProfileData toDomainUser(@NotNull app.model2.AgentInfo agentInfo) {

        return new UserProfileData(
                agentInfo.getUuid(),
                agentInfo.getEmail(),
                agentInfo.getFirstName(),
                agentInfo.getLastName(),
                agentInfo.getPhone(),
                agentInfo.getMiddleName(),
                agentInfo.getCompany(),
                agentInfo.getWebsite(),
                agentInfo.getFax(),
                null,
                512,
                null
        );
    }

    /**
     * Works in the opposite direction to toUserEntity, reading public fields in the order of the
     * app.model2 constructor.
     */
    @NotNull
    public static final app.model2.AgentInfo toUserDataModel(@NotNull AgentInfo agentInfo) {

        return new app.model2.AgentInfo(
                agentInfo.id,
                agentInfo.firstName,
                agentInfo.lastName,
                agentInfo.address,
                agentInfo.city,
                agentInfo.state,
                agentInfo.country,
                agentInfo.zipCode,
                agentInfo.phone,
                agentInfo.email,
                agentInfo.webSite,
                agentInfo.broker,
                agentInfo.licenseNumber,
                agentInfo.isShowLicenseNumber,
                agentInfo.avatarLocalUrl,
                agentInfo.avatarRemoteUrl,
                agentInfo.isDefaultSalesRep,
                agentInfo.uuid
        );
    }
}
