/*
 * Walks one JSON object with Android's JsonReader over UTF-8 bytes. select enters the object, and
 * the cursor maps each name to a pattern index, then reads or skips its value. When the names run
 * out, the cursor closes the object. Cursor and reader share one JsonReader, so calls must
 * alternate next with value or skip, and one reader serves one object.
 */
package app.fields.impl;

import android.util.JsonReader;
import app.fields.FieldReader;
import app.fields.FieldSpecs;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/**
 * Reads the fields of one JSON object from its UTF-8 bytes.
 */
public final class ByteFieldReader implements FieldReader {

    private final JsonReader json;

    public ByteFieldReader(byte[] bytes) {
        json = new JsonReader(new InputStreamReader(new ByteArrayInputStream(bytes), StandardCharsets.UTF_8));
    }

    @Override
    public Cursor select(FieldSpecs specs) {
        try {
            // JsonReader throws IllegalStateException here when the bytes do not start with an
            // object.
            json.beginObject();
        } catch (IOException e) {
            // The Cursor methods declare no checked exceptions, so I/O errors are rethrown
            // unchecked. Malformed JSON, a MalformedJsonException, is an IOException and takes the
            // same path.
            throw new UncheckedIOException(e);
        }
        return new Cursor() {
            @Override
            public Integer next() {
                try {
                    if (!json.hasNext()) {
                        // Consuming the closing brace leaves the reader at the object's end; the
                        // null marks the last field.
                        json.endObject();
                        return null;
                    }
                    // A name no pattern matches gives UNMATCHED, and the caller is then expected
                    // to skip its value.
                    return specs.indexOf(json.nextName());
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }

            @Override
            public String value() {
                try {
                    // nextString also accepts a number and gives its text; objects, arrays,
                    // booleans and null throw IllegalStateException.
                    return json.nextString();
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }

            @Override
            public void skip() {
                try {
                    // Skips nested objects and arrays whole, so fields inside them never reach
                    // next.
                    json.skipValue();
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        };
    }
}
