/*
 * One test on a field name; a FieldPattern matches when any of its matchers does.
 */
package app.fields;

/**
 * Decides whether a field's name belongs to a {@link FieldPattern}.
 */
public interface FieldMatcher {

    boolean matches(String name);
}
