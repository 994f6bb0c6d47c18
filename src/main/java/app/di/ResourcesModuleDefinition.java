package app.di;

import Id.e_2;

import Jd.f_2;

import Od.c_2;

import Pd.d_2;

import Va.Pair;
import Va.Unit;

import app.errors.ErrorMessageProvider;
import app.registration.SingletonRegistration;

import org.jetbrains.annotations.NotNull;

import sb.Function1;

import tb.Lambda;
import tb.Reflection;

/**
 * Dependencies injection definition: Resources
 */
public final class ResourcesModuleDefinition extends Lambda implements Function1 {

    public static final ResourcesModuleDefinition INSTANCE = new ResourcesModuleDefinition(1);

    public ResourcesModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {

        registerResourcesSingleton((Ld.a_2) o);

        return Unit.a;
    }

    /**
     * Register Resources as singletons
     *
     * @param module -- module to declare into
     */
    public final void registerResourcesSingleton(@NotNull Ld.a_2 module) {

        //----Error Message Provider--------------------------------------------------------------------
        ResourcesDefinition definition = ResourcesDefinition.INSTANCE;
        // ErrorMessageProvider is registered with the qualifier from d_2.a() and kind Singleton,
        // directly on the module rather than inside a scope builder like the login entries.
        c_2 rootScopeQualifier = d_2.a();
        e_2 singletonKind = e_2.Singleton;
        Xa.L_2 noSecondaryTypes = Xa.L_2.n;
        f_2 instanceFactory = SingletonRegistration.register(
                new Id.a_2<>(
                        rootScopeQualifier,
                        Reflection.d(ErrorMessageProvider.class),
                        null,
                        definition,
                        singletonKind,
                        noSecondaryTypes
                ),
                module
        );
        // The factory is passed to u only when the module's a flag is set; otherwise only
        // SingletonRegistration.register has seen it.
        if (module.a) {
            module.u(instanceFactory);
        }
        new Pair<>(module, instanceFactory);
        //----------------------------------------------------------------------------------------------
    }

    public ResourcesModuleDefinition(int arity) {
        super(arity);
    }
}
