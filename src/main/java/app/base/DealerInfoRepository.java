/*
 * Contract to reset, read and asynchronously update the current dealer's info, with a callback
 * that reports how an update ended.
 */
package app.base;

import app.dealer.DealerInfo;

public interface DealerInfoRepository {

    void resetDealerInfo();

    DealerInfo getDealerInfo();

    void updateDealerInfo(DealerInfo dataDealerInfo, UpdateCallback callback);

    interface UpdateCallback {
        void onSuccess();

        void onFail(String message);
    }
}
