/*
 * Uploads a property slideshow in two steps: uploadSlideShow wraps the user token, device,
 * customer, agent, property, slideshow data and optional audio and background files into a
 * SlideshowUploadApi.Request, and getUploadResult sends that request as a multipart body and turns
 * the reply into the server's video key. Callers must chain them, passing the first Single's
 * request to the second; nothing is sent until the second is subscribed.
 */
package slideshow

import com.melrerix.network.client.ApiLocateMyHouseClient
import api.upload.SlideshowUploadApi
import app.common.AppException
import app.remote.DeviceDataRemote
import app.remote.PropertyUploadAgentRemote
import app.remote.PropertyUploadCustomerRemote
import app.remote.PropertyUploadRemote
import app.remote.UploadPropertySlideshowRemote
import io.reactivex.Single
import io.reactivex.SingleEmitter
import retrofit2.Response
import java.io.File

class SlideShowUploader(private val apiClient: ApiLocateMyHouseClient) : UploadRepository {

    override fun uploadSlideShow(
        userToken: String,
        device: DeviceDataRemote,
        customerInfo: PropertyUploadCustomerRemote,
        agentInfo: PropertyUploadAgentRemote,
        property: PropertyUploadRemote,
        slideShow: UploadPropertySlideshowRemote,
        audio: File?,
        bg: File?
    ): Single<SlideshowUploadApi.Request> {
        // Request building is deferred until subscription; arguments go to emitUpload by position,
        // with customerInfo before device, so the order must match its parameter list.
        return Single.create { emitter ->
            emitUpload(
                userToken,
                customerInfo,
                device,
                property,
                agentInfo,
                slideShow,
                audio,
                bg,
                emitter
            )
        }
    }

    override fun getUploadResult(request: SlideshowUploadApi.Request): Single<String> {
        // Any AppException thrown inside mapResult ends this Single with onError rather than a
        // value.
        return apiClient.uploadPropertySlideShow(request.toMultipartBody()).map(::mapResult)
    }

    private companion object {
        private fun mapResult(result: Response<SlideshowUploadApi.Response>): String =
            with(result) {
                this.body().let { response ->

                    //Response is not successful
                    if (!this.isSuccessful || response == null) {
                        throw AppException(
                            "Cannot upload property slideshow. " +
                                    "Network error. Response: ${this.code()} - ${this.message()}",
                            0
                        )
                    }

                    //If success response
                    if (response.isSuccess) {
                        return@let response.videoKey
                    }

                    throw AppException(
                        "Failed to upload slideshow. Server Response: ${response.status} - ${response.message}",
                        0
                    )
                }
            }

        private fun emitUpload(
            userToken: String,
            customerInfo: PropertyUploadCustomerRemote,
            device: DeviceDataRemote,
            property: PropertyUploadRemote,
            agentInfo: PropertyUploadAgentRemote,
            slideShow: UploadPropertySlideshowRemote,
            audio: File?,
            bg: File?,
            emitter: SingleEmitter<SlideshowUploadApi.Request>
        ) {
            // Skips emitting when the subscriber has already disposed.
            if (emitter.isDisposed) return

            emitter.onSuccess(
                SlideshowUploadApi.Request(
                    userToken,
                    customerInfo,
                    device,
                    property,
                    agentInfo,
                    slideShow,
                    audio,
                    bg
                )
            )
        }
    }
}
