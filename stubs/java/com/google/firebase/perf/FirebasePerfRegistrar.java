// Plain stand-in for firebase-perf's registrar (its served version needs firebase-config, which no registry here
// serves): the performance component it provides is absent, so it provides nothing. Only the member the app calls.
package com.google.firebase.perf;

import com.google.firebase.components.ComponentContainer;

public class FirebasePerfRegistrar {

    public static Object providesFirebasePerformance(ComponentContainer container) {
        return null;
    }
}
