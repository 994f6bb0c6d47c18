package app.util;

/**
 * Base of the Java classes that stand for a bound method reference (receiver::method) and
 * implement Function1&lt;A, B&gt;. Kotlin's own FunctionReferenceImpl cannot be used for them from Java:
 * it inherits the raw Function type, which javac refuses to combine with Function1&lt;A, B&gt;
 * ("Function cannot be inherited with different arguments"). This class keeps the same constructor
 * and the receiver the subclasses' invoke casts and calls; the rest only describes the method.
 */
public abstract class FunctionReferenceImpl {
    protected final Object receiver;
    private final int arity;
    private final Class<?> owner;
    private final String name;
    private final String signature;
    private final int flags;

    public FunctionReferenceImpl(int arity, Object receiver, Class<?> owner, String name, String signature, int flags) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    public int getArity() {
        return arity;
    }

    public Object getBoundReceiver() {
        return receiver;
    }

    public Class<?> getOwner() {
        return owner;
    }

    public String getName() {
        return name;
    }

    public String getSignature() {
        return signature;
    }

    @Override
    public String toString() {
        return "function " + name + " (Kotlin reflection is not available)";
    }
}
