/*
 * Function object bound to a TokenProvider receiver that forwards a token to the receiver's
 * storeToken and returns the resulting Completable.
 */
package app.videoform2;

import io.reactivex.Completable;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;
import push.token.TokenProvider;
import app.util.FunctionReferenceImpl;

public final class DeviceDataCacheFunction
    extends FunctionReferenceImpl
    implements Function1<String, Completable> {

  public DeviceDataCacheFunction(Object receiver) {
    super(1, receiver, TokenProvider.class, "cache",
        "cache(Ljava/lang/String;)Lio/reactivex/Completable;", 0);
  }

  @Override
  @NotNull
  public final Completable invoke(@NotNull String token) {
    // The receiver passed to the constructor must be a TokenProvider, or this cast throws
    // ClassCastException.
    return ((TokenProvider) receiver).storeToken(token);
  }
}
