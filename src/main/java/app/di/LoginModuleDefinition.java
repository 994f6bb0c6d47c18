/*
 * Function1 declaration lambda for loginModule: invoke casts the Module it receives and declares
 * on it a scope keyed to LoginFragment, returning Unit as a Kotlin lambda must.
 */
package app.di;

import org.koin.core.qualifier.TypeQualifier;

import kotlin.Unit;

import com.melrerix.videosuite.ui.login.view.LoginFragment;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.module.Module;

/**
 * Login module definition
 */
public final class LoginModuleDefinition extends Lambda implements Function1 {

    public static final LoginModuleDefinition INSTANCE = new LoginModuleDefinition(1);

    public LoginModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {

        // The argument is cast to Module; any other type fails here with ClassCastException.
        registerLoginScope((Module) o);

        return Unit.INSTANCE;
    }

    /**
     * Login scope
     */
    public final void registerLoginScope(@NotNull Module module) {
        // A TypeQualifier over LoginFragment's Kotlin class names the scope. Koin runs
        // LoginScopeDefinition.INSTANCE on the scope builder to add the view model, use case and
        // repository entries.
        module.scope(new TypeQualifier(Reflection.getOrCreateKotlinClass(LoginFragment.class)), LoginScopeDefinition.INSTANCE);
    }

    public LoginModuleDefinition(int arity) {
        super(arity);
    }
}
