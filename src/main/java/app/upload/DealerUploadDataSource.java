/*
 * Adds to UploadDataSource two lookups that each yield a dealer id as a Single.
 */
package app.upload;

import io.reactivex.Single;

public interface DealerUploadDataSource extends UploadDataSource{

    Single<Integer> getDealerIdOf(int BranchId);

    Single<Integer> getCurrentDealerId();
}
