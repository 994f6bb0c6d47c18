package app.videoform.customerinfo;

import app.agent.CustomerInfo;

import android.content.ContentResolver;
import android.net.Uri;

import ka.B_2;
import ka.K_2;

import app.data.mapper.Result;
import app.data.mapper.ResultHolder;

import org.jetbrains.annotations.NotNull;

public interface PropertyVideoInteractor {
  @NotNull
  B_2<Result<CustomerInfo>> observeCustomerInfo();

  @NotNull
  K_2<Result<CustomerInfo>> loadCustomerInfoPage(int currentPage);

  @NotNull
  K_2<Result<ResultHolder>> updateVideoFormCustomerInfo(@NotNull CustomerInfo formContent);

  @NotNull
  K_2<Result<ResultHolder>> deleteVideoFormData();

  /**
   * Implemented as the draft form's type field, not a count of forms.
   */
  @NotNull
  K_2<Integer> getVideoFormCount();

  /**
   * Reads the contact at the uri through cr and maps it to CustomerInfo.
   */
  @NotNull
  K_2<Result<CustomerInfo>> loadCustomerInfoFromContact(@NotNull ContentResolver cr, @NotNull Uri data);
}
