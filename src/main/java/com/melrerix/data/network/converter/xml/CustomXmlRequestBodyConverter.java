/*
 * Serializes a value to XML with the Simple serializer into an in-memory Okio buffer, then wraps
 * the bytes as a request body with an XML media type in UTF-8. Any failure, checked or unchecked,
 * is rethrown as an unchecked exception.
 */
package com.melrerix.data.network.converter.xml;

import okio.Buffer;

import java.io.IOException;
import java.io.OutputStreamWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simpleframework.xml.Serializer;

import retrofit2.Converter;

final class CustomXmlRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/xml; charset=UTF-8");
    private static final String CHARSET = "UTF-8";

    private final Serializer serializer;

    public CustomXmlRequestBodyConverter(Serializer serializer) {
        this.serializer = serializer;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer sink = new Buffer();
        try {
            OutputStreamWriter writer = new OutputStreamWriter(sink.outputStream(), CHARSET);
            serializer.write(value, writer);
            // OutputStreamWriter buffers characters, so without this flush the tail of the
            // document could be missing when the buffer's bytes are read below.
            writer.flush();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return RequestBody.create(MEDIA_TYPE, sink.readByteArray());
    }
}
