/*
 * Holds patterns in the order they were added and maps a field name to the index of the first one
 * that matches, so that order settles names several patterns accept.
 */
package app.fields;

import java.util.ArrayList;
import java.util.List;

/**
 * The patterns that a {@link FieldReader.Cursor} selects, each at its index.
 */
public final class FieldSpecs {

    /** The index given to a field that no pattern matches. */
    public static final int UNMATCHED = -1;

    private final List<FieldPattern> patterns;

    /**
     * Private, so instances come only from Builder.build.
     */
    private FieldSpecs(List<FieldPattern> patterns) {
        this.patterns = patterns;
    }

    /**
     * Returns the index of the first pattern that matches the name, or {@link #UNMATCHED}.
     */
    public int indexOf(String name) {
        // The scan runs in insertion order, so if patterns at 0 and 1 both match "error", the
        // answer is 0.
        for (FieldPattern pattern : patterns) {
            if (pattern.matches(name)) {
                return pattern.index();
            }
        }
        return UNMATCHED;
    }

    public static final class Builder {

        private final List<FieldPattern> patterns = new ArrayList<>();

        /**
         * Gives the pattern the next index, in the order added.
         */
        public Builder add(FieldPattern pattern) {
            // The index is the list size before adding: the first pattern gets 0 and the second
            // gets 1.
            pattern.index = patterns.size();
            patterns.add(pattern);
            return this;
        }

        public FieldSpecs build() {
            // The list is copied, so later add calls on this builder do not reach an already built
            // FieldSpecs.
            return new FieldSpecs(new ArrayList<>(patterns));
        }
    }
}
