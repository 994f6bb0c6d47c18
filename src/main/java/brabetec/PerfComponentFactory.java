/*
 * Supplies the Firebase Performance instance to Firebase's component system: each create call
 * hands the given ComponentContainer to FirebasePerfRegistrar.providesFirebasePerformance and
 * returns its result unchanged, typed as Object.
 */
package brabetec;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.perf.FirebasePerfRegistrar;

public final class PerfComponentFactory implements ComponentFactory {
    public PerfComponentFactory() {
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        return FirebasePerfRegistrar.providesFirebasePerformance(componentContainer);
    }

    public PerfComponentFactory(int i) {
    }
}
