/*
 * A lifecycle adapter that forwards the ON_CREATE event to onCreate on the wrapped permission
 * requester. Every other event is ignored, and so is every onAny pass. When a method-calls logger
 * is supplied, onCreate runs only if the logger approves the call.
 */
package com.melrerix.common.ui.lifecycle;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

import app.permission.PermissionRequester;

public class RuntimePermissionObserver_LifecycleAdapter implements GeneratedAdapter {
    public final PermissionRequester mReceiver;

    public RuntimePermissionObserver_LifecycleAdapter(PermissionRequester permissionRequester) {
        this.mReceiver = permissionRequester;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger methodCallsLogger) {
        boolean hasLogger = methodCallsLogger != null;
        // No handler is registered for the onAny pass, so it returns before any event is checked.
        if (onAny) {
            return;
        }
        if (event != Lifecycle.Event.ON_CREATE || (hasLogger && !methodCallsLogger.approveCall("onCreate", 1))) {
            return;
        }
        this.mReceiver.onCreate();
    }
}
