/*
 * Searches for property addresses that match a text query on behalf of the current user. The
 * user's token and the query go to fetchVoiceAudios on the upload service. The returned
 * PropertyAddressData list is mapped to PropertyAddress objects. The whole stream is wrapped into
 * Result values by toResultObservable.
 */
package app.property

import android.util.Log
import app.account2.AccountRepository
import app.agent.PropertyAddress
import app.data.PropertyAddressData
import app.data.mapper.Result
import app.data.mapper.VideoMapperKt
import app.data.mapper.RxResultsKt
import app.estate.video.ErrorLogger
import app.rx.schedulers.SchedulerProvider
import app.rx.schedulers.ThreadSchedulerProvider
import io.reactivex.Observable
import upload.UploadService
import usecase.FlowableUseCase

class GetPropertyAddressUseCase(
    threadExecutor: SchedulerProvider,
    postExecutionThread: ThreadSchedulerProvider,
    private val propertySearchRepository: UploadService,
    private val userRepository: AccountRepository
) : FlowableUseCase<Result<ArrayList<PropertyAddress>>, String?>(
    threadExecutor,
    postExecutionThread
) {

    /**
     * Records a new Throwable holding only the message, so the original stack trace is lost; a
     * null query prints as "null".
     */
    class AddressSearchErrorLogger(val query: String?) : (Throwable) -> Unit {
        override fun invoke(it: Throwable) {
            val message = "Failed to search address $query: ${it.localizedMessage}"
            ErrorLogger.log(Log.ERROR, "GetPropertyAddressUseCase", message)
            ErrorLogger.recordError(Throwable(message))
        }
    }

    /**
     * The search starts once per user emitted by observeUser and uses that user's token.
     */
    override fun buildUseCaseObservable(params: String?): Observable<Result<ArrayList<PropertyAddress>>> {
        val observable = userRepository.observeUser()
            .flatMapObservable {
                searchAddresses(it.token, params)
            }
        return RxResultsKt.toResultObservable(observable)
    }

    fun searchAddresses(
        token: String,
        query: String?
    ): Observable<ArrayList<PropertyAddress>> {

        val failure = AddressSearchErrorLogger(query)

        return propertySearchRepository.fetchVoiceAudios(
            token,
            query ?: ""
        ).doOnError(failure)
            .map(PropertyAddressMapper)
    }

    object PropertyAddressMapper : (ArrayList<PropertyAddressData>) -> ArrayList<PropertyAddress> {
        override fun invoke(response: ArrayList<PropertyAddressData>): ArrayList<PropertyAddress> {
            return VideoMapperKt.toDomainList(response) as ArrayList<PropertyAddress>
        }
    }
}
