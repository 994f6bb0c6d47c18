/*
 * Builds a Koin module that registers one AppNewDatabase singleton in the root scope. Koin runs
 * DatabaseModuleDefinition on the Module being built, and that creates the bean definition.
 * DatabaseFactory builds the database the first time it is requested, using the Context resolved
 * from the same scope.
 */
package app.di.database;

import app.di8.FlowFactory;

import com.melrerix.database.AppNewDatabase;

import android.content.Context;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import org.koin.dsl.ModuleDSLKt;

public final class DatabaseModule {

    @NotNull
    public static Module getDatabaseModule() {
        return databaseModule;
    }

    /**
     * Built once when the class is initialised; passing false starts the module with its
     * createdAtStart flag off.
     */
    @NotNull
    public static final Module databaseModule =
            ModuleDSLKt.module(false, DatabaseModuleDefinition.INSTANCE);

    public static final class DatabaseModuleDefinition
            extends Lambda implements Function1 {

        public static final DatabaseModuleDefinition INSTANCE = new DatabaseModuleDefinition();

        public DatabaseModuleDefinition() {
            // Arity 1 matches the single Module parameter of invoke.
            super(1);
        }

        public DatabaseModuleDefinition(int arity) {
            super(arity);
        }

        /**
         * The definition has no qualifier and no secondary types, so the database can be looked up
         * only by the AppNewDatabase type itself. Kind.Singleton means every lookup shares one
         * instance.
         */
        public final void invoke(
                @NotNull Module $receiver) {
            //single AppNewDatabase definition in the root scope
            SingleInstanceFactory binding = FlowFactory.create(
                    new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AppNewDatabase.class), null, DatabaseFactory.INSTANCE, Kind.Singleton, EmptyList.INSTANCE),
                    $receiver);
            // For a module marked created-at-start, the binding is queued so the database is built
            // when Koin starts instead of on first lookup.
            if ($receiver.get_createdAtStart()) {
                $receiver.prepareForCreationAtStart(binding);
            }
            new Pair<>($receiver, binding);
        }

        @Override
        public Object invoke(Object module) {
            this.invoke((Module) module);
            // Kotlin's Function1 must return an object, so this bridge returns Unit after the
            // typed call.
            return Unit.INSTANCE;
        }

        public static final class DatabaseFactory extends Lambda<AppNewDatabase> implements Function2<Scope, ParametersHolder, AppNewDatabase> {

            public static final DatabaseFactory INSTANCE = new DatabaseFactory();

            public DatabaseFactory() {
                // Arity 2 matches the two parameters of invoke.
                super(2);
            }

            public DatabaseFactory(int arity) {
                super(arity);
            }

            //creates the database with the Context taken from the scope
            @NotNull
            @Override
            public final AppNewDatabase invoke(@NotNull Scope $receiver, @NotNull ParametersHolder params) {
                // A Context definition must already exist in the scope, or Koin's get fails and
                // the database cannot be resolved.
                return AppNewDatabase.Companion.create(
                        (Context) ($receiver.get(Reflection.getOrCreateKotlinClass(Context.class), null, null)));
            }
        }
    }
}
