/*
 * Builds one Koin module when the class is initialized, binding FileStorage to a LocalFileStorage
 * singleton. ModuleDeclaration runs against the fresh Module. It wraps FileStorageDefinition in a
 * singleton bean definition and hands it, with the module, to SingleInstanceFactoryCreator.
 * FileStorageDefinition resolves an Android Context from the scope it runs in, so a Context
 * binding must already exist in the container when FileStorage is first requested.
 */
package app.di4;

import app.filestore.FileStorage;
import app.filestore.LocalFileStorage;

import android.content.Context;

import kotlin.collections.EmptyList;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;

import org.koin.dsl.ModuleDSLKt;

import app.koin.SingleInstanceFactoryCreator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.koin.core.instance.SingleInstanceFactory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Pair;
import kotlin.Unit;

import org.koin.core.module.Module;

import org.jetbrains.annotations.NotNull;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.qualifier.Qualifier;

import org.koin.core.registry.ScopeRegistry;

import org.koin.core.scope.Scope;

public final class AppModules {
    @NotNull
    public static final Module module = ModuleDSLKt.module(false, ModuleDeclaration.INSTANCE);

    @NotNull
    public static final Module getModule() {
        return module;
    }

    // Registers FileStorage as a singleton in the root scope.
    public static final class ModuleDeclaration extends Lambda implements Function1 {
        public static final ModuleDeclaration INSTANCE = new ModuleDeclaration(1);

        public ModuleDeclaration() {
            super(1);
        }

        public final void invoke(@NotNull Module $this$module) {
            Intrinsics.checkNotNullParameter($this$module, "$this$module");
            FileStorageDefinition definition = FileStorageDefinition.INSTANCE;
            // The root scope qualifier ties the singleton to the container as a whole rather than
            // to a child scope.
            Qualifier scopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind = Kind.Singleton;
            // With no secondary types the bean is found only as FileStorage; asking for
            // LocalFileStorage directly finds nothing.
            EmptyList secondaryTypes = EmptyList.INSTANCE;
            SingleInstanceFactory factory = SingleInstanceFactoryCreator.create(new BeanDefinition<>(scopeQualifier, Reflection.getOrCreateKotlinClass(FileStorage.class), null, definition, kind, secondaryTypes), $this$module);
            // Only a module flagged create-at-start queues the factory for eager creation;
            // otherwise the instance is built on first lookup.
            if ($this$module.get_createdAtStart()) {
                $this$module.prepareForCreationAtStart(factory);
            }
            new Pair<>($this$module, factory);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((Module) obj);
            return Unit.INSTANCE;
        }

        /**
         * The int is the lambda's arity: 1 for this one-argument declaration, 2 for
         * FileStorageDefinition.
         */
        public ModuleDeclaration(int i) {
            super(i);
        }

        // Creates the LocalFileStorage backed by the application Context.
        public static final class FileStorageDefinition extends Lambda<FileStorage> implements Function2<Scope, ParametersHolder, FileStorage> {
            public static final FileStorageDefinition INSTANCE = new FileStorageDefinition(2);

            public FileStorageDefinition() {
                super(2);
            }

            @Override
            @NotNull
            public final FileStorage invoke(@NotNull Scope $this$single, @NotNull ParametersHolder it) {
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // The two nulls request the unqualified Context with no parameters; if no such
                // binding exists, the lookup fails and no storage is created.
                return new LocalFileStorage((Context) $this$single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
            }

            public FileStorageDefinition(int i) {
                super(i);
            }
        }
    }
}
