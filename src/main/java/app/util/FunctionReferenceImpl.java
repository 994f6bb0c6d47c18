package app.util;

/**
 * Base of the Java classes that stand for a bound method reference (receiver::method) and
 * implement Function1&lt;A, B&gt;. Kotlin's own FunctionReferenceImpl cannot be used for them from Java:
 * it inherits the raw Function type, which javac refuses to combine with Function1&lt;A, B&gt;
 * ("Function cannot be inherited with different arguments"). This class keeps the same constructor
 * (arity, receiver, owner class, method name, JVM signature, flags) and the receiver the
 * subclasses' invoke casts and calls.
 */
public abstract class FunctionReferenceImpl {
    protected final Object receiver;
    private final String name;
    private final String signature;

    public FunctionReferenceImpl(int arity, Object receiver, Class<?> owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.name = name;
        this.signature = signature;
    }

    @Override
    public String toString() {
        return "function " + name + " " + signature;
    }
}
