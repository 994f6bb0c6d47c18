package com.melrerix.data.network.converter.xml;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converter factory for XML with Simple XML: request bodies are written by
 * CustomXmlRequestBodyConverter, responses read by CustomXmlResponseBodyConverter after
 * replaceSpecialCharacters. Only class types are converted; others are left to other factories.
 */
public final class CustomXmlConverterFactory extends Converter.Factory {
    private final Serializer serializer;
    private final boolean strict;

    private CustomXmlConverterFactory(Serializer serializer, boolean strict) {
        this.serializer = serializer;
        this.strict = strict;
    }

    /**
     * A factory with a default Persister, reading in strict mode.
     */
    public static CustomXmlConverterFactory create() {
        return new CustomXmlConverterFactory(new Persister(), true);
    }

    /**
     * Escapes each "&" that does not start a character or entity reference, so that raw
     * ampersands in server text do not make the document ill-formed.
     */
    public static String replaceSpecialCharacters(String xml) {
        return xml.replaceAll("&(?!(amp|lt|gt|quot|apos|#[0-9]+|#x[0-9a-fA-F]+);)", "&amp;");
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (!(type instanceof Class)) {
            return null;
        }
        return new CustomXmlResponseBodyConverter<>((Class<?>) type, serializer, strict);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        if (!(type instanceof Class)) {
            return null;
        }
        return new CustomXmlRequestBodyConverter<>(serializer);
    }
}
