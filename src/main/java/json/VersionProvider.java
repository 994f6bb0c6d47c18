package json;

/**
 * Interface that denotes an object that exposes its own version.
 */
public interface VersionProvider {
    /**
     * Method called to access version of this object.
     * 
     * @return Version of the object
     */
    public Version version();
}
