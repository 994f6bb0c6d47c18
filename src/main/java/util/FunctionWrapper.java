package util;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bridge used by decompiled Kotlin lambdas: checks the function is not null, then applies it to
 * the argument. Called as (function, "$tmp0", value, "p0", value); the last two arguments only
 * name the value in the null check message. All methods do the same.
 */
public final class FunctionWrapper {
    private FunctionWrapper() {
    }

    public static Object invokeChecked(Function1 function, String functionName, Object value, String valueName, Object argument) {
        Intrinsics.checkNotNullParameter(function, functionName);
        return function.invoke(value);
    }

    public static Object checkedInvoke(Function1 function, String functionName, Object value, String valueName, Object argument) {
        return invokeChecked(function, functionName, value, valueName, argument);
    }

    public static Object checkAndInvoke(Function1 function, String functionName, Object value, String valueName, Object argument) {
        return invokeChecked(function, functionName, value, valueName, argument);
    }

    public static Object invoke(Function1 function, String functionName, Object value, String valueName, Object argument) {
        return invokeChecked(function, functionName, value, valueName, argument);
    }

    public static Object invokeFunction(Function1 function, String functionName, Object value, String valueName, Object argument) {
        return invokeChecked(function, functionName, value, valueName, argument);
    }
}
