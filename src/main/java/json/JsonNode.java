/*
 * Extends Jackson's TreeNode with a node-level API: numeric and token type queries, array and
 * object checks, child lookup by index, field name or JsonPointer, field name iteration and size,
 * the setField and removeField mutators, and two ways of getting a JsonParser for the node, with
 * or without an ObjectCodec.
 */
package json;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonPointer;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.ObjectCodec;
import com.fasterxml.jackson.core.TreeNode;

import java.util.Iterator;

/**
 * Node of a tree that is read and written by {@link JsonCodec}.
 */
public interface JsonNode extends TreeNode
{
    public JsonParser.NumberType numberType();

    public abstract JsonToken asToken();

    public boolean isNumber();

    public boolean isNull();

    public boolean isBoolean();

    public abstract boolean isArray();
    public abstract boolean isObject();
    
    public JsonNode get(int index);
    public JsonNode get(String fieldName);
    public JsonNode childAt(int index);
    public Iterator<String> fieldNames();
    public JsonNode withPointer(JsonPointer pointer);

    public abstract int size();

    public JsonNode setField(String fieldName) throws IllegalArgumentException;

    public JsonNode removeField(String fieldName);

    public JsonParser asParser();

    public JsonParser traverse(ObjectCodec codec);
}
