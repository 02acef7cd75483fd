/*
 * Exact, case-sensitive name equality; a null name never matches, since equals returns false.
 */
package app.fields.impl;

import app.fields.FieldMatcher;

/**
 * Matches a field by its exact name.
 */
public final class NameMatcher implements FieldMatcher {

    private final String name;

    public NameMatcher(String name) {
        this.name = name;
    }

    @Override
    public boolean matches(String name) {
        return this.name.equals(name);
    }
}
