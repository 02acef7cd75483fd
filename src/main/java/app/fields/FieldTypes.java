/*
 * Namespace for the Type enum, whose only kind, TEXT, is read with Cursor.value.
 */
package app.fields;

public abstract class FieldTypes {

    /**
     * The kind of value that a {@link FieldPattern} reads.
     */
    public enum Type {
        TEXT
    }
}
