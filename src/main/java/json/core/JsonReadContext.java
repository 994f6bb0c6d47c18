package json.core;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonProcessingException;

import com.fasterxml.jackson.core.JsonLocation;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonStreamContext;
import com.fasterxml.jackson.core.json.DupDetector;

/**
 * Extension of the base stream context {@link JsonStreamContext}, which implements
 * core methods needed, and also exposes
 * more complete API to parser implementation classes.
 */
public final class JsonReadContext
    extends JsonStreamContext
{
    // // // Configuration

    /**
     * Parent context for this context; null for root context.
     */
    public final JsonReadContext _parent;

    /**
     * Optional duplicate detection object; can be null.
     */
    public DupDetector _dups;

    // // // Location information (minus source reference)

    public int _lineNr;

    public int _columnNr;

    // // // Optional state

    /**
     * Name of the current field, if any.
     */
    public String _currentName;

    /**
     * Assigned value (via {@link #setCurrentValue}).
     */
    public Object _currentValue;

    /*
    /**********************************************************
    /* Simple instance reuse slot for the child context
    /**********************************************************
     */

    public JsonReadContext _child;

    /*
    /**********************************************************
    /* Instance construction, reuse
    /**********************************************************
     */

    public JsonReadContext(JsonReadContext parent, DupDetector dups,
            int type, int lineNr, int colNr)
    {
        // Type and entry index live in the inherited fields a and b; the code uses type 0 for
        // root, 1 for arrays and 2 for objects.
        super();
        _parent = parent;
        _dups = dups;
        _type = type;
        _lineNr = lineNr;
        _columnNr = colNr;
        // -1 means no entry started yet; the first hasNextEntry call moves it to 0 and returns
        // false.
        _index = -1;
    }

    /**
     * Readies a reused child for a new array or object. Location, name, value and index all start
     * over as in the constructor.
     */
    public void reset(int type, int lineNr, int colNr) {
        _type = type;
        _index = -1;
        _lineNr = lineNr;
        _columnNr = colNr;
        _currentName = null;
        _currentValue = null;
        if (_dups != null) { _dups.reset(); }
    }

    public JsonReadContext withDupDetector(DupDetector dups) {
        _dups = dups;
        return this;
    }

    /*
    /**********************************************************
    /* Abstract method implementation
    /* (c: current value, p: set current value, e: parent,
    /*  b: current name, i: whether a current name is set)
    /**********************************************************
     */

    @Override public Object getCurrentValue() { return _currentValue; }
    @Override public void setCurrentValue(Object v) { _currentValue = v; }

    @Override
    public JsonStreamContext getParent() {
        return _parent;
    }

    @Override public String getCurrentName() { return _currentName; }
    @Override public boolean hasCurrentName() { return (_currentName != null); }

    /*
    /**********************************************************
    /* Factory methods
    /**********************************************************
     */

    /**
     * @param startLine Start line number to use
     * @param startColumn Start column number to use
     * @param dups Optional duplicate detector
     */
    public static JsonReadContext createRootAt(int startLine, int startColumn,
            DupDetector dups) {
        // type 0: root
        return new JsonReadContext(null, dups, 0, startLine, startColumn);
    }

    public static JsonReadContext createRoot(DupDetector dups) {
        return new JsonReadContext(null, dups, 0, 1, 0);
    }

    /*
    /**********************************************************
    /* Extended API
    /**********************************************************
     */

    // Start location of this context for the given source reference
    @Override public JsonLocation getStartLocation(Object srcRef) {
        // Reports the line and column given at construction or at the last reset.
        return new JsonLocation(srcRef, -1L, _lineNr, _columnNr);
    }

    public JsonReadContext getParentContext() { return _parent; }

    public DupDetector getDupDetector() { return _dups; }

    /**
     * Method that parser needs to use for notifying context of the
     * start of a new entry.
     *
     * @return True if this is not a root context and an entry was
     *   already started in it before
     */
    public boolean hasNextEntry() {
        // b is incremented on every call, root included, before a is checked. Example in an array:
        // b goes -1, 0, 1, 2 and the calls return false, true, true. In root every call returns
        // false.
        return (_index++) >= 0 && _type != 0;
    }

    /*
    /**********************************************************
    /* State changes
    /**********************************************************
     */

    public JsonReadContext createChildArray(int lineNr, int colNr)
    {
        // One child is kept per context and reused. Opening another child array or object resets
        // and returns the same instance, so an earlier child must not be used after that.
        JsonReadContext ctxt = _child;
        if (ctxt == null) {
            // The child gets the result of _dups.child(), or null when this context has none.
            _child = ctxt = new JsonReadContext(this, (_dups == null) ? null : _dups.child(),
                    1, lineNr, colNr);
        } else {
            ctxt.reset(1, lineNr, colNr);
        }
        return ctxt;
    }

    public JsonReadContext createChildObject(int lineNr, int colNr)
    {
        JsonReadContext ctxt = _child;
        if (ctxt == null) {
            _child = ctxt = new JsonReadContext(this, (_dups == null) ? null : _dups.child(),
                    2, lineNr, colNr);
            return ctxt;
        }
        ctxt.reset(2, lineNr, colNr);
        return ctxt;
    }

    /**
     * Only the value is cleared; the name stays until reset.
     */
    public JsonReadContext closeAndGetParent() {
        _currentValue = null;
        return _parent;
    }

    /**
     * The name is stored before the duplicate check, so it stays set even when the check throws.
     */
    public void setCurrentName(String name) throws JsonProcessingException {
        _currentName = name;
        DupDetector dups = _dups;
        if (dups != null) {
            checkDup(dups, name);
        }
    }

    public final void checkDup(DupDetector dups, String name) throws JsonProcessingException
    {
        // A true result from d(name) is reported as a duplicate field. The source from c() is
        // attached only when it is an JsonParser.
        if (dups.isDup(name)) {
            Object src = dups.getSource();
            throw new JsonParseException((src instanceof JsonParser) ? ((JsonParser) src) : null,
                    "Duplicate field '"+name+"'");
        }
    }
}
