/*
 * Searches for properties at an optional address on behalf of the current user. The user is read
 * once from the account repository, and its token is passed to searchProperties. There the address
 * is converted to PropertyAddressData, sent to the upload service, and the returned PropertyData
 * list is mapped to Property objects. The finished stream is wrapped into Result values by
 * toResultObservable.
 */
package app.property

import android.util.Log
import app.account2.AccountRepository
import app.agent.Property
import app.agent.PropertyAddress
import app.data.PropertyAddressData
import app.data.PropertyData
import app.data.mapper.Result
import app.data.mapper.VideoMapperKt
import app.data.mapper.RxResultsKt
import app.estate.video.ErrorLogger
import app.rx.schedulers.SchedulerProvider
import app.rx.schedulers.ThreadSchedulerProvider
import io.reactivex.Observable
import io.reactivex.Single
import upload.UploadService
import usecase.FlowableUseCase

class GetListPropertyUseCase(
    threadExecutor: SchedulerProvider,
    postExecutionThread: ThreadSchedulerProvider,
    private val propertySearchRepository: UploadService,
    private val userRepository: AccountRepository
) : FlowableUseCase<Result<ArrayList<Property>>, PropertyAddress?>(
    threadExecutor,
    postExecutionThread
) {

    /**
     * Logs and records only a new Throwable built from the message, so the original error's stack
     * trace is not kept; a null address or text shows as "null".
     */
    class PropertySearchErrorLogger(val address: PropertyAddress?) : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            val message = "Failed to search property for ${address?.text}: ${error.localizedMessage}"
            ErrorLogger.log(Log.ERROR, "GetListPropertyUseCase", message)
            ErrorLogger.recordError(Throwable(message))
        }
    }

    /**
     * observeUser is a Single, so one user emission starts exactly one search with that user's
     * token.
     */
    override fun buildUseCaseObservable(params: PropertyAddress?): Observable<Result<ArrayList<Property>>> {
        val observable = userRepository.observeUser()
            .flatMapObservable { searchProperties(it.token, params) }
        return RxResultsKt.toResultObservable(observable)
    }

    fun searchProperties(
        token: String,
        address: PropertyAddress?
    ): Observable<ArrayList<Property>> {

        // Created per call so the logged message names the address of this search.
        val failure = PropertySearchErrorLogger(address)

        return Single.just<PropertyAddress>(address)
            .map(AddressToSearchMapper)
            .flatMapObservable { propertySearchRepository.submitVoiceAudio(token, it) }
            .doOnError(failure)
            .map(PropertyListMapper)
    }

    object AddressToSearchMapper: (PropertyAddress) -> PropertyAddressData {
        override fun invoke(address: PropertyAddress): PropertyAddressData {
            return VideoMapperKt.toDomainThumbnail(address)
        }
    }

    object PropertyListMapper : (ArrayList<PropertyData>) -> ArrayList<Property> {
        override fun invoke(response: ArrayList<PropertyData>): ArrayList<Property> {
            return VideoMapperKt.toDomainList(response) as ArrayList<Property>
        }
    }
}
