/*
 * Pairs a value type with matchers that pick a field by name, and carries the position that
 * FieldSpecs.Builder assigns it.
 */
package app.fields;

/**
 * A field to select by name. Its index is given by {@link FieldSpecs.Builder#add}.
 */
public final class FieldPattern {

    public final FieldTypes.Type type;
    private final FieldMatcher[] matchers;
    /**
     * This is -1 until FieldSpecs.Builder.add sets it, the same value as FieldSpecs.UNMATCHED.
     * Only code in this package can write it.
     */
    int index = -1;

    public FieldPattern(FieldTypes.Type type, FieldMatcher[] matchers) {
        this.type = type;
        this.matchers = matchers;
    }

    public int index() {
        return index;
    }

    /**
     * Returns true on the first matcher that accepts; an empty matchers array never matches.
     */
    public boolean matches(String name) {
        for (FieldMatcher matcher : matchers) {
            if (matcher.matches(name)) {
                return true;
            }
        }
        return false;
    }
}
