/*
 * Describes the upload call that sends a video's details to a web page. The request turns the user
 * token, customer, device, property, sales agent and video URL into one multipart form, then adds
 * the thumbnail file as a file part. Required values are always sent, while optional text is sent
 * only when non-empty and optional numbers only when positive. The response carries status,
 * message and a video key, and success depends on the status alone.
 */
package com.melrerix.data.network.model

import app.remote.DeviceDataRemote
import app.remote.PropertyUploadAgentRemote
import app.remote.PropertyUploadCustomerRemote
import app.remote.PropertyUploadRemote

import com.google.gson.annotations.SerializedName

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Upload video REST API
 */
internal sealed class RestApiPreUploadVideoToWebPage {

    data class Request(
        val userToken: String,
        val customer: PropertyUploadCustomerRemote,
        val device: DeviceDataRemote,
        val property: PropertyUploadRemote,
        val agentInfo: PropertyUploadAgentRemote,
        val thumbnailFile: File,
        val videoUrl: String
    ) {

        /**
         * A getter, so each access builds a new MultipartBody from the current field values;
         * toString builds one as well.
         */
        val body: MultipartBody
            get() = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .apply {
                    // The token goes in the form body here, not in the query string as in the
                    // token request.
                    addFormDataPart("jwt", userToken)

                    //customer info
                    addFormDataPart("customer[first_name]", customer.firstName)
                    addFormDataPart("customer[last_name]", customer.lastName)
                    // An optional text field is added only when it is neither null nor empty;
                    // orEmpty just supplies the non-null String the call needs, since null is
                    // already excluded.
                    if (customer.phone?.isNotEmpty() == true)
                        addFormDataPart("customer[phone]", customer.phone.orEmpty())
                    if (customer.email?.isNotEmpty() == true)
                        addFormDataPart("customer[email]", customer.email.orEmpty())

                    //device data
                    addFormDataPart("device[device_id]", device.token)
                    addFormDataPart("device[device_type]", device.type)

                    //property info
                    addFormDataPart("property[address]", property.address)
                    if (property.city?.isNotEmpty() == true)
                        addFormDataPart("property[city]", property.city.orEmpty())
                    if (property.state?.isNotEmpty() == true)
                        addFormDataPart("property[state]", property.state.orEmpty())
                    if (property.propertyType?.isNotEmpty() == true)
                        addFormDataPart("property[property_type]", property.propertyType.orEmpty())

                    // Null is treated as 0, so a missing or non-positive year is left out, e.g.
                    // yearBuilt 1998 is sent as "1998", while null or 0 is omitted.
                    if ((property.yearBuilt ?: 0) > 0)
                        addFormDataPart("property[year_built]", property.yearBuilt.toString())
                    // Float fields follow the same rule, and Float.toString keeps the decimal,
                    // e.g. lotSize 0.25f is sent as "0.25" and squareFootage 1200f as "1200.0".
                    if ((property.lotSize ?: 0f) > 0f)
                        addFormDataPart("property[lot_size]", property.lotSize.toString())
                    if ((property.squareFootage ?: 0f) > 0f)
                        addFormDataPart("property[house_size]", property.squareFootage.toString())
                    if ((property.bedroomsCount ?: 0f) > 0f)
                        addFormDataPart("property[bedrooms]", property.bedroomsCount.toString())
                    if ((property.bathroomsCount ?: 0f) > 0f)
                        addFormDataPart("property[bathrooms]", property.bathroomsCount.toString())
                    if ((property.price ?: 0f) > 0f)
                        addFormDataPart("property[price]", property.price.toString())

                    if (property.description?.isNotEmpty() == true)
                        addFormDataPart("property[description]", property.description.orEmpty())

                    //SalesAgent info
                    addFormDataPart("sales_rep[uuid]", agentInfo.uuid)
                    addFormDataPart("sales_rep[email]", agentInfo.email)
                    addFormDataPart("sales_rep[first_name]", agentInfo.firstName)
                    addFormDataPart("sales_rep[last_name]", agentInfo.lastName)
                    addFormDataPart("sales_rep[phone]", agentInfo.phone)
                    // Broker, licence number, MLS, website and profile URL are optional and follow
                    // the non-empty rule.
                    if (agentInfo.broker?.isNotEmpty() == true)
                        addFormDataPart("sales_rep[broker]", agentInfo.broker.orEmpty())
                    if (agentInfo.licenceNumber?.isNotEmpty() == true)
                        addFormDataPart(
                            "sales_rep[license_number]",
                            agentInfo.licenceNumber.orEmpty()
                        )

                    if (agentInfo.mls?.isNotEmpty() == true)
                        addFormDataPart("sales_rep[mls]", agentInfo.mls.orEmpty())
                    if (agentInfo.website?.isNotEmpty() == true)
                        addFormDataPart("sales_rep[website]", agentInfo.website.orEmpty())
                    if (agentInfo.profilePhotoUrlRemote?.isNotEmpty() == true)
                        addFormDataPart(
                            "sales_rep[profile]",
                            agentInfo.profilePhotoUrlRemote.orEmpty()
                        )

                    //video info
                    addFormDataPart("video", videoUrl)

                    // The thumbnail is sent under its own file name as application/octet-stream;
                    // asRequestBody reads the file only when the body is written, so the file must
                    // still exist and be readable at send time.
                    addFormDataPart(
                        "thumbnail",
                        thumbnailFile.name,
                        thumbnailFile
                            .asRequestBody(
                                "application/octet-stream".toMediaTypeOrNull()
                            )
                    )
                }
                .build()

        override fun toString(): String = body.toString()
    }

    data class Response(
        @SerializedName("status") val status: Int,
        @SerializedName("message") val message: String?,
        @SerializedName("key") val videoKey: String?
    ) {
        /**
         * Only status 200 counts as success; videoKey can still be null, so callers must check it
         * before use.
         */
        fun isSuccess() = (status == 200)
    }
}
