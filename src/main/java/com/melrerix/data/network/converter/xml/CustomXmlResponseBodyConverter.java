/*
 * Turns a response body into an object of the target class with the Simple serializer. The whole
 * body is first read into a string, edited by CustomXmlConverterFactory.replaceSpecialCharacters,
 * and reopened as a UTF-8 reader before parsing. Once parsing starts, the body is closed whether
 * it succeeds or fails.
 */
package com.melrerix.data.network.converter.xml;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import okhttp3.ResponseBody;

import org.simpleframework.xml.Serializer;

import retrofit2.Converter;

final class CustomXmlResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Class<T> cls;
    private final Serializer serializer;
    /**
     * Passed to every read; with strict false the Simple serializer tolerates elements and
     * attributes that the target class does not map.
     */
    private final boolean strict;

    public CustomXmlResponseBodyConverter(Class<T> cls, Serializer serializer, boolean strict) {
        this.cls = cls;
        this.serializer = serializer;
        this.strict = strict;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        Reader reader = value.charStream();
        Reader reader1 = replaceCharacters(reader);
        try {
            T result = serializer.read(cls, reader1, strict);
            // A null result is turned into an exception naming the target class, so callers never
            // receive null from convert.
            if (result == null) {
                throw new IllegalStateException("Could not deserialize body as " + cls);
            }
            return result;
        } catch (RuntimeException | IOException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            value.close();
        }
    }

    /**
     * Line breaks are dropped and a read error is rethrown unchecked. Returns null when the
     * edited text is empty.
     */
    private Reader replaceCharacters(Reader reader) {
        StringBuilder rawString = new StringBuilder();
        BufferedReader br = null;
        try {
            br = new BufferedReader(reader);
            String s;
            while ((s = br.readLine()) != null)
                rawString.append(s);
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            if (br != null)
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        // The factory's replaceSpecialCharacters does the editing here, and its result alone
        // decides whether a new reader or null is returned.
        String editedResponse = CustomXmlConverterFactory.replaceSpecialCharacters(rawString.toString());
        if (editedResponse.length() > 0)
            return new InputStreamReader(new ByteArrayInputStream(editedResponse.getBytes()), UTF_8);
        else
            return null;
    }
}
