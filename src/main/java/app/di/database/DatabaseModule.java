package app.di.database;

import app.di8.FlowFactory;

import com.melrerix.database.AppNewDatabase;

import android.content.Context;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import sb.l_2;
import sb.p_2;

import tb.m0_2;

/**
 * Exposes the database module, which binds AppNewDatabase as a single definition in the root
 * scope.
 */
public final class DatabaseModule {

    @NotNull
    public static Ld.a_2 getDatabaseModule() {
        return databaseModule;
    }

    @NotNull
    public static final Ld.a_2 databaseModule =
            Sd.c_2.c(false, DatabaseModuleDefinition.INSTANCE, 1, null);

    public static final class DatabaseModuleDefinition
            extends Lambda implements l_2 {

        public static final DatabaseModuleDefinition INSTANCE = new DatabaseModuleDefinition();

        public DatabaseModuleDefinition() {
            // Arity 1 matches the one module argument taken by invoke.
            super(1);
        }

        public DatabaseModuleDefinition(int arity) {
            super(arity);
        }

        public final void invoke(
                @NotNull Ld.a_2 $receiver) {
            //single AppNewDatabase definition in the root scope
            Jd.f_2 binding = FlowFactory.createSingleFactory(
                    new Id.a_2<>(Pd.d_2.a(), m0_2.d(AppNewDatabase.class), null, DatabaseFactory.INSTANCE, Id.e_2.Singleton, EmptyList.INSTANCE),
                    $receiver);
            if ($receiver.a) {
                $receiver.u(binding);
            }
            new Pair<>($receiver, binding);
        }

        /**
         * Untyped entry point: casts the argument, delegates to the typed invoke and returns Unit.
         */
        @Override
        public Object invoke(Object module) {
            this.invoke((Ld.a_2) module);
            return Unit.INSTANCE;
        }

        public static final class DatabaseFactory extends Lambda<AppNewDatabase> implements p_2<Qd.a_2, Nd.a_2, AppNewDatabase> {

            public static final DatabaseFactory INSTANCE = new DatabaseFactory();

            public DatabaseFactory() {
                // Arity 2 matches the two parameters of Y.
                super(2);
            }

            public DatabaseFactory(int arity) {
                super(arity);
            }

            //creates the database with the Context taken from the scope
            @NotNull
            @Override
            public final AppNewDatabase Y(@NotNull Qd.a_2 $receiver, @NotNull Nd.a_2 params) {
                // The Context is looked up from the scope each time this factory runs, so a
                // Context binding must already be registered.
                return AppNewDatabase.Companion.getInstance(
                        (Context) ($receiver.p(m0_2.d(Context.class), null, null)));
            }
        }
    }
}
