package app.di;

import Od.d_2;

import Va.Unit;

import com.melrerix.videosuite.ui.login.view.LoginFragment;

import org.jetbrains.annotations.NotNull;

import sb.Function1;

import tb.Lambda;
import tb.Reflection;

/**
 * Login module definition
 */
public final class LoginModuleDefinition extends Lambda implements Function1 {

    /**
     * Arity 1 matches invoke's single argument.
     */
    public static final LoginModuleDefinition INSTANCE = new LoginModuleDefinition(1);

    public LoginModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {

        // The argument is cast to Ld.a_2; any other type fails here with ClassCastException.
        registerLoginScope((Ld.a_2) o);

        return Unit.a;
    }

    /**
     * Login scope
     */
    public final void registerLoginScope(@NotNull Ld.a_2 module) {
        module.x(new d_2(Reflection.d(LoginFragment.class)), LoginScopeDefinition.INSTANCE);
    }

    public LoginModuleDefinition(int arity) {
        super(arity);
    }
}
