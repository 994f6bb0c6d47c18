package json.core;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonProcessingException;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonStreamContext;
import com.fasterxml.jackson.core.json.DupDetector;

/**
 * Context object used by the generator to keep track of relative
 * context location within output, as well as other minor pieces of
 * information (current name for Objects etc).
 */
public class JsonWriteContext extends JsonStreamContext
{
    /**
     * Return codes of writeValue and writeFieldName; the last two mean the call is not allowed in
     * the current state.
     */
    public final static int STATUS_OK_AS_IS = 0;
    public final static int STATUS_OK_AFTER_COMMA = 1;
    public final static int STATUS_OK_AFTER_COLON = 2;
    public final static int STATUS_OK_AFTER_SPACE = 3; // in root context
    public final static int STATUS_EXPECT_VALUE = 4;
    public final static int STATUS_EXPECT_NAME = 5;

    /**
     * Parent context for this context; null for root context.
     */
    public final JsonWriteContext _parent;

    // // // Return state information:

    /**
     * Name of the field of which value is to be written; only
     * set for OBJECT contexts
     */
    public String _currentName;
    
    /**
     * Assigned current value (via {@link #setCurrentValue}) for this context.
     */
    public Object _currentValue;

    /**
     * True between writeFieldName and the matching writeValue in an object.
     */
    public boolean _expectingName;

    /*
    /**********************************************************
    /* Simple instance reuse slot for the child context
    /**********************************************************
     */
    
    public JsonWriteContext _child;

    public DupDetector _dups;
    
    /*
    /**********************************************************
    /* Life-cycle
    /**********************************************************
     */

    public JsonWriteContext(int type, JsonWriteContext parent,
            DupDetector dups)
    {
        super();
        _type = type;
        _parent = parent;
        _dups = dups;
        // b stays -1 until the first value is written and then holds the index of the last value.
        _index = -1;
    }

    public JsonWriteContext reset(int type)
    {
        _type = type;
        _index = -1;
        _currentName = null;
        _expectingName = false;
        _currentValue = null;
        if (_dups != null) { _dups.reset(); }
        return this;
    }
    
    @Deprecated
    public static JsonWriteContext createRoot() {
        return createRoot(null);
    }

    /**
     * Factory method used for constructing root level context
     */
    public static JsonWriteContext createRoot(DupDetector dups) {
        // type 0: root
        return new JsonWriteContext(0, null, dups);
    }

    public JsonWriteContext withDupDetector(DupDetector dups) {
        _dups = dups;
        return this;
    }

    /*
    /**********************************************************
    /* Public API, accessors
    /* (b: current name, i: whether a current name is set,
    /*  c: current value, p: set current value, e: parent)
    /**********************************************************
    */

    public final JsonWriteContext getParent() { return _parent; }

    @Override
    public final String getCurrentName() { return _currentName; }

    @Override
    public boolean hasCurrentName() { return (_currentName != null); }
    
    @Override
    public Object getCurrentValue() { return _currentValue; }
    @Override
    public void setCurrentValue(Object v) { _currentValue = v; }

    public DupDetector getDupDetector() { return _dups; }
    
    /*
    /**********************************************************
    /* Public API, output state modification
    /**********************************************************
     */

    /**
     * Method call when starting output of a new value.
     * Argument is needed to verify that proper separators are being
     * output, as well as correct output state.
     *
     * @return One of constants from {@link JsonWriteContext},
     *   indicating how separators should be handled (if any); or error
     *   code, if output state does not allow value to be output
     */
    public int writeValue()
    {
        // Object:
        if (_type == 2) {
            // A value in an object needs a preceding field name.
            if (!_expectingName) {
                return STATUS_EXPECT_NAME;
            }
            _expectingName = false;
            // The index advances only when the value is written, not at the name.
            ++_index;
            return STATUS_OK_AFTER_COLON;
        }

        // Ok, array?
        if (_type == 1) {
            int ix = _index;
            ++_index;
            // Example: the first element gets STATUS_OK_AS_IS and each later one gets
            // STATUS_OK_AFTER_COMMA.
            return (ix >= 0) ? STATUS_OK_AFTER_COMMA : STATUS_OK_AS_IS;
        }

        // Nope, root context
        // No commas within root context, but need space
        ++_index;
        // Root values are never comma-separated. The first is written as is and later ones after a
        // space.
        return (_index == 0) ? STATUS_OK_AS_IS : STATUS_OK_AFTER_SPACE;
    }

    /**
     * Method called before trying to write a field name, to get
     * correct separator to use (or error indicator)
     *
     * @return One of constants from {@link JsonWriteContext},
     *   indicating how separators should be handled (if any); or error
     *   code, if field name is not expected in current context.
     */
    public int writeFieldName(String name) throws JsonProcessingException
    {
        // Names are accepted only in an object, and only when no name is already waiting for its
        // value.
        if ((_type != 2) || _expectingName) {
            return STATUS_EXPECT_VALUE;
        }
        _expectingName = true;
        // State is updated before the duplicate check, so an exception from it leaves the name
        // recorded.
        _currentName = name;
        if (_dups != null) { _checkDup(_dups, name); }
        // b is still -1 before the first value, so only the first name goes without a comma.
        return (_index < 0) ? STATUS_OK_AS_IS : STATUS_OK_AFTER_COMMA;
    }

    private final void _checkDup(DupDetector dd, String name) throws JsonProcessingException
    {
        if (dd.isDup(name)) {
            Object src = dd.getSource();
            throw new JsonGenerationException("Duplicate field '"+name+"'",
                    (src instanceof JsonGenerator) ? ((JsonGenerator) src) : null);
        }
    }

    /**
     * Single reused child slot, as in JsonReadContext: a new child array or object resets and
     * returns the same instance.
     */
    public JsonWriteContext createChildArray()
    {
        JsonWriteContext ctxt = _child;
        if (ctxt == null) {
            _child = ctxt = new JsonWriteContext(1, this,
                    (_dups == null) ? null : _dups.child());
            return ctxt;
        }
        ctxt.reset(1);
        return ctxt;
    }

    public JsonWriteContext createChildObject()
    {
        JsonWriteContext ctxt = _child;
        if (ctxt == null) {
            _child = ctxt = new JsonWriteContext(2, this,
                    (_dups == null) ? null : _dups.child());
            return ctxt;
        }
        ctxt.reset(2);
        return ctxt;
    }

    public JsonStreamContext e() {
        return _parent;
    }

    /**
     * Only the value is cleared; name and index are left for reset.
     */
    public JsonWriteContext closeAndGetParent() {
        _currentValue = null;
        return _parent;
    }
}
