/*
 * Exposes dealer authorization to callers that need only success or failure. It builds a
 * DealerAuthorizer from the context, forwards both calls to it and reduces its DealerInfo result
 * to a plain onSuccess.
 */
package app.dealer.facade;

import app.dealer.DealerInfo;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.dealer.auth.DealerAuth;
import app.dealer.auth.DealerAuthorizer;

/**
 * This class manage dealer's authorization and authorization result
 */
public class AuthWrapper implements AuthFacade {

    /**
     * Typed as the interface, so another DealerAuth can be assigned in place of the one the
     * constructor creates.
     */
    public DealerAuth delegate;
    public Context context;

    /**
     * Constructor
     *
     * @param context app context
     */
    public AuthWrapper(@NonNull Context context) {
        this.context = context;
        delegate = new DealerAuthorizer(context);
    }

    @Override
    public boolean needsAuthorization() {
        return delegate.needsAuthorization();
    }


    @Override
    public void authorize(final String login, final String password, FacadeCallback callback) {
        delegate.authorize(login, password, new DealerAuth.AuthCallback() {
            @Override
            public void onSuccess(DealerInfo dealer) {
                // A success with a null dealer is reported as a failure, so callers see onSuccess
                // only when dealer info exists.
                if (dealer != null) {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                    return;
                }
                if (callback != null) {
                    callback.onFail("Something went wrong: failed authorization (dealer info is null)");
                }
            }

            @Override
            public void onFail(String errMessage) {
                if (callback != null) {
                    // Empty messages become a generic text; with a null callback the outcome is
                    // dropped.
                    if (TextUtils.isEmpty(errMessage)) {
                        errMessage = "Something went wrong: failed authorization";
                    }
                    callback.onFail(errMessage);
                }
            }
        });

    }
}
