package json;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.io.IOException;

/**
 * Base class that defines the API for reading and writing trees of
 * {@link JsonNode} instances.
 */
public abstract class JsonCodec
{
    /**
     * Holds no state; subclasses provide all reading, writing and tree construction.
     */
    public JsonCodec() {}

    /**
     * Reads a tree from the given parser.
     * 
     * @return root of the content that was read
     */
    public abstract <T extends JsonNode> T readValue(JsonParser jsonParser) throws IOException, JsonProcessingException;

    /**
     * Writes the given tree using the given generator.
     */
    public abstract void writeTree(JsonGenerator jsonGenerator, JsonNode rootNode) throws IOException, JsonProcessingException;

    public abstract JsonNode root();

    public abstract JsonNode emptyNode();

    /**
     * Constructs a parser that iterates over the contents of the given tree.
     * 
     * @param rootNode Root node of the tree that the resulting {@link JsonParser} will iterate over
     * 
     * @return {@link JsonParser} constructed for given {@code rootNode}
     */
    public abstract JsonParser treeAsTokens(JsonNode rootNode);

    /**
     * The int argument is ignored, so this is equivalent to the no-argument constructor.
     */
    public JsonCodec(int unused) {}
}
