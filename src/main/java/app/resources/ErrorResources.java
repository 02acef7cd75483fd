package app.resources;

/**
 * The id is public and not final, so any class can reassign it.
 */
public abstract class ErrorResources {

    // Android resource id
    public static int errorTextId = 2131296622;
}
