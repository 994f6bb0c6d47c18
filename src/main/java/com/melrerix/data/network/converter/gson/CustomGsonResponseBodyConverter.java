package com.melrerix.data.network.converter.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Converter that removes the "?(" and ");" wrapper from a json response before it is parsed by Gson
 */
class CustomGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    public CustomGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    /**
     * Removes every "?(" and every ");" anywhere in the text, not only the outer wrapper. Example:
     * ?({"a":1}); becomes {"a":1}.
     */
    private String removeWrongCharacters(String inputString) {
        String s1 = inputString.replaceAll("\\?\\(", "");
        return s1.replaceAll("\\);", "");
    }

    /**
     * Reads the whole body into memory. readLine drops line breaks, so the lines are joined with
     * nothing between them. A read error is rethrown wrapped in an unchecked exception. Returns null when
     * nothing is left after stripping.
     */
    private Reader replaceCharacters(Reader reader) {
        StringBuilder rawString = new StringBuilder();
        BufferedReader br = null;
        try {
            br = new BufferedReader(reader);

            String s;
            while ((s = br.readLine()) != null) {
                rawString.append(s);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        String editedResponse = removeWrongCharacters(rawString.toString());
        if (editedResponse.length() > 0)
            return new InputStreamReader(new ByteArrayInputStream(editedResponse.getBytes()), UTF_8);
        else
            return null;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {

        Reader reader = value.charStream();
        Reader reader1;
        try {
            reader1 = replaceCharacters(reader);
        } catch (RuntimeException e) {
            if (e.getCause() instanceof IOException) throw (IOException) e.getCause();
            throw e;
        }
        if (reader1 == null) reader1 = reader;

        // The JsonReader parses the stripped copy, not the raw body stream.
        JsonReader jsonReader = gson.newJsonReader(reader1);
        try {
            return adapter.read(jsonReader);
        } finally {
            // The body is closed even when parsing throws.
            value.close();
        }

    }

}
