/*
 * Lets a caller walk one object's fields: select takes the patterns and returns a cursor, and next
 * names each field by pattern index. The caller then reads or skips that field's value before
 * asking for the next field.
 */
package app.fields;

/**
 * Reads the fields of one object, selected by {@link FieldSpecs}.
 */
public interface FieldReader {

    Cursor select(FieldSpecs specs);

    interface Cursor {

        /**
         * Moves to the next field and gives the index of the pattern that matches its name,
         * {@link FieldSpecs#UNMATCHED} when none does, or null after the last field.
         */
        Integer next();

        /** Reads the current field's value as text. */
        String value();

        /** Passes over the current field's value, whatever it holds. */
        void skip();
    }
}
