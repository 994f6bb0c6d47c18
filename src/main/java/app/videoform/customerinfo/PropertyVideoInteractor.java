/*
 * Contract for the customer-info step of a video form. It covers observing, paging, updating and
 * deleting the draft form's data, reading the form's Integer, and importing customer info from a
 * contact Uri. All of these return Rx streams, most of them wrapped in Result.
 */
package app.videoform.customerinfo;

import app.agent.CustomerInfo;

import android.content.ContentResolver;
import android.net.Uri;

import io.reactivex.Observable;
import io.reactivex.Single;

import app.data.mapper.Result;
import app.data.mapper.ResultHolder;

import org.jetbrains.annotations.NotNull;

public interface PropertyVideoInteractor {
  @NotNull
  Observable<Result<CustomerInfo>> observeCustomerInfo();

  @NotNull
  Single<Result<CustomerInfo>> loadCustomerInfoPage(int currentPage);

  @NotNull
  Single<Result<ResultHolder>> updateVideoFormCustomerInfo(@NotNull CustomerInfo formContent);

  @NotNull
  Single<Result<ResultHolder>> deleteVideoFormData();

  /**
   * This is the only method here whose value is not wrapped in Result.
   */
  @NotNull
  Single<Integer> getVideoFormCount();

  @NotNull
  Single<Result<CustomerInfo>> loadCustomerInfoFromContact(@NotNull ContentResolver cr, @NotNull Uri data);
}
