/*
 * Resolves the definitions of a started Koin one at a time and sorts each outcome into a count or
 * a list. run walks the instance registry's factories and resolves each one, either in the root
 * scope or in a throwaway scope created for the definition's scope qualifier and closed
 * afterwards. A resolution outcome is sorted into resolved, failures or needParameters. describe
 * and causes turn a definition and its thrown chain into text, and report joins the results into
 * one summary.
 */
package com.melrerix.videosuite.testing;

import org.koin.core.Koin;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.error.DefinitionParameterException;
import org.koin.core.error.NoParameterFoundException;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Resolves every definition of a started Koin, each in its own scope (a fresh scope for scoped definitions), the way
 * Koin's own module check does without koin-test: a definition that cannot be built is reported with the cause.
 * Definitions that need call-site parameters (parametersOf) are listed apart: they cannot be built without them.
 */
public final class KoinCheck {

    /** One line per definition that failed to resolve. */
    public final List<String> failures = new ArrayList<>();
    /** One line per definition that needs parameters from its caller. */
    public final List<String> needParameters = new ArrayList<>();
    /**
     * Count of definitions whose resolution returned a non-null value.
     */
    public int resolved;

    public static KoinCheck run(Koin koin) {
        KoinCheck check = new KoinCheck();
        // Identity keys make a factory that is registered under several keys get checked only
        // once.
        Map<InstanceFactory<?>, Boolean> seen = new IdentityHashMap<>();
        Qualifier root = ScopeRegistry.Companion.getRootScopeQualifier();
        // Numbers each created scope so that its id is unique, for example koin-check-0, then
        // koin-check-1.
        int scopeNumber = 0;
        for (InstanceFactory<?> factory : koin.getInstanceRegistry().getInstances().values()) {
            if (seen.put(factory, Boolean.TRUE) != null) {
                continue;
            }
            BeanDefinition<?> definition = factory.getBeanDefinition();
            // Root definitions are resolved in the shared root scope; any other definition needs a
            // new scope of its own qualifier.
            boolean rootDefinition = root.equals(definition.getScopeQualifier());
            Scope scope = rootDefinition
                    ? koin.getScopeRegistry().getRootScope()
                    : koin.createScope("koin-check-" + scopeNumber++, definition.getScopeQualifier(), null);
            try {
                // No parameters are passed, so a definition that reads parametersOf throws here.
                Object value = scope.get(definition.getPrimaryType(), definition.getQualifier(), null);
                // A null result counts as a failure, not as resolved.
                if (value == null) {
                    check.failures.add(describe(definition) + ": null");
                } else {
                    check.resolved++;
                }
            } catch (Throwable error) {
                if (needsParameters(error)) {
                    check.needParameters.add(describe(definition));
                } else {
                    check.failures.add(describe(definition) + ": " + causes(error));
                }
            } finally {
                // Only scopes made by this check are closed; the root scope belongs to the running
                // Koin.
                if (!rootDefinition) {
                    scope.close();
                }
            }
        }
        // Sorting makes the report's order independent of the registry's iteration order.
        Collections.sort(check.failures);
        Collections.sort(check.needParameters);
        return check;
    }

    public String report() {
        StringBuilder text = new StringBuilder();
        text.append("Koin: ").append(resolved).append(" resolved, ").append(failures.size()).append(" failed, ")
                .append(needParameters.size()).append(" need parameters\n");
        for (String line : failures) {
            text.append("  FAILED ").append(line).append('\n');
        }
        for (String line : needParameters) {
            text.append("  needs parameters ").append(line).append('\n');
        }
        return text.toString();
    }

    private static String describe(BeanDefinition<?> definition) {
        return definition.getKind() + " " + definition.getPrimaryType().getQualifiedName()
                + (definition.getQualifier() != null ? " named " + definition.getQualifier().getValue() : "")
                + " in " + definition.getScopeQualifier().getValue();
    }

    private static boolean needsParameters(Throwable error) {
        // The whole cause chain is searched, so a parameter exception wrapped by Koin's creation
        // error still counts.
        for (Throwable t = error; t != null; t = t.getCause()) {
            if (t instanceof NoParameterFoundException || t instanceof DefinitionParameterException) {
                return true;
            }
        }
        return false;
    }

    private static String causes(Throwable error) {
        StringBuilder text = new StringBuilder();
        for (Throwable t = error; t != null; t = t.getCause()) {
            // Joins the outer and inner throwables, for example "InstanceCreationException msg <-
            // IllegalStateException msg".
            if (text.length() > 0) {
                text.append(" <- ");
            }
            text.append(t.getClass().getSimpleName()).append(' ').append(t.getMessage());
            // Stops on a throwable that names itself as its cause, which would otherwise loop
            // forever.
            if (t.getCause() == t) {
                break;
            }
        }
        return text.toString();
    }
}
