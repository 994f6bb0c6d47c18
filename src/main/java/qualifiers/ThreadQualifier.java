package qualifiers;

/**
 * Koin qualifiers (named(...)) that tell the IO scheduler binding from the main-thread one.
 */
public enum ThreadQualifier {
    THREAD_IO,
    THREAD_MAIN
}
