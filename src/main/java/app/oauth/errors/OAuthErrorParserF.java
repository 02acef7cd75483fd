/*
 * Passes the text of every "error" and "error_description" field in a byte buffer to an
 * OAuthErrorSinkH.Listener, in the order the cursor yields them. Fields match by name and the TEXT
 * type. parseError only forwards to parseErrorFields.
 */
package app.oauth.errors;

import app.fields.FieldPattern;
import app.fields.FieldReader;
import app.fields.FieldSpecs;
import app.fields.FieldTypes;
import app.fields.FieldMatcher;
import app.fields.impl.ByteFieldReader;
import app.fields.impl.NameMatcher;

public abstract class OAuthErrorParserF {

    public static final void parseError(OAuthErrorSinkH.Listener listener, byte[] bytes) {
        parseErrorFields(listener, bytes);
    }

    /**
     * Everything is built anew on each call, so calls share no state.
     */
    public static final void parseErrorFields(OAuthErrorSinkH.Listener listener, byte[] bytes) {
        FieldReader reader = new ByteFieldReader(bytes);
        // Define all field patterns
        FieldPattern errorPattern = new FieldPattern(FieldTypes.Type.TEXT, new FieldMatcher[]{new NameMatcher("error")});
        FieldPattern descriptionPattern = new FieldPattern(FieldTypes.Type.TEXT, new FieldMatcher[]{new NameMatcher("error_description")});
        FieldSpecs.Builder specBuilder = new FieldSpecs.Builder();
        specBuilder.add(errorPattern);
        specBuilder.add(descriptionPattern);
        FieldReader.Cursor cursor = reader.select(specBuilder.build());

        // Process fields: report matches, skip others, stop at the end
        while (true) {
            Integer fieldIndex = cursor.next();
            // Each occurrence is reported, so a repeated field calls the listener more than once,
            // and input without either field produces no calls.
            if (fieldIndex != null && fieldIndex == errorPattern.index()) {
                listener.onError(cursor.value());
            } else if (fieldIndex != null && fieldIndex == descriptionPattern.index()) {
                listener.onErrorDescription(cursor.value());
            } else if (fieldIndex == null) {
                return;
            } else {
                // Unmatched fields go through skip() instead of value(), so their contents never
                // reach the listener.
                cursor.skip();
            }
        }
    }
}
