package app.io

/**
 * The order in which [FileTreeWalk] yields a directory against its contents.
 */
enum class FileWalkDirection {
    /** A directory comes before its contents. */
    TOP_DOWN,

    /** A directory comes after its contents. */
    BOTTOM_UP
}
