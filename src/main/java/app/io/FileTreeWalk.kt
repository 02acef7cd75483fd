package app.io

import java.io.File
import java.io.IOException
import java.util.ArrayDeque

/**
 * This class is intended to implement different file traversal methods.
 *
 * @param start directory to start traversal from.
 * @param direction [FileWalkDirection] file tree walk direction: [FileWalkDirection.TOP_DOWN] by default.
 * @param onEnter optional callback function that is called upon entering a directory,
 * used to determine if the contents of this directory will be visited. If not provided, all directories are entered.
 * @param onLeave optional callback function that is called after visiting all the contents of a directory.
 * @param onFail optional callback function that is called when a directory cannot be listed.
 * @param maxDepth maximum depth of directory traversal, infinite by default.
 */
internal class FileTreeWalk private constructor(
    private val start: File,
    private val direction: FileWalkDirection = FileWalkDirection.TOP_DOWN,
    private val onEnter: ((File) -> Boolean)?,
    private val onLeave: ((File) -> Unit)?,
    private val onFail: ((File, IOException) -> Unit)?,
    private val maxDepth: Int = Int.MAX_VALUE
) : Sequence<File> {

    /**
     * This form walks with no callbacks and unlimited depth.
     */
    constructor(start: File, direction: FileWalkDirection) :
        this(start, direction, onEnter = null, onLeave = null, onFail = null)

    /** Abstract class that encapsulates file visiting in some order, beginning from a given [root]. */
    private abstract class FileTreeNode(val root: File) {
        // Returns null once this node has nothing more to yield, which tells nextFile to pop it.
        abstract fun computeNext(): File?
    }

    private abstract class DirectoryState(rootDir: File) : FileTreeNode(rootDir)

    override fun iterator(): Iterator<File> = FileTreeIterator()

    /**
     * Default iterator implementation.
     */
    private inner class FileTreeIterator : AbstractIterator<File>() {
        // Stack of directory states to be processed
        private val state = ArrayDeque<FileTreeNode>()

        // Pre-push the initial file state
        init {
            when {
                // A start that is neither a directory nor a file, such as a missing path, yields
                // an empty sequence.
                start.isDirectory -> state.push(directoryState(start))
                start.isFile -> state.push(SingleFileState(start))
                else -> done()
            }
        }

        override fun computeNext() {
            val next = nextFile()
            if (next != null) {
                setNext(next)
            } else {
                done()
            }
        }

        /**
         * Gets state for a directory based on walk [direction]
         */
        private fun directoryState(root: File): DirectoryState {
            // Top-down yields a directory before its contents. Bottom-up yields it after them.
            return when (direction) {
                FileWalkDirection.TOP_DOWN -> TopDownDirectoryState(root)
                FileWalkDirection.BOTTOM_UP -> BottomUpDirectoryState(root)
            }
        }

        /**
         * Calculate the next file to be visited
         */
        private fun nextFile(): File? {
            // Take next element from the stack
            // If it is the directory root, we have to visit it (the first time) and check exclusions,
            // so we return it, and on the next call the first branch will trigger
            var top = state.peek() ?: return null
            // Exhausted nodes are popped until one yields a file. An empty stack ends the
            // iteration.
            var rootNext = top.computeNext()
            // Check if current directory is over
            while (rootNext == null) {
                // Pop it from stack and continue with the next one
                state.pop()
                top = state.peek() ?: return null
                rootNext = top.computeNext()
            }
            // Check if we should enter this directory
            if (rootNext == top.root
                || !rootNext.isDirectory
                || state.size >= maxDepth
            ) {
                // Taken for a node's own root, for a non-directory, or once the stack depth
                // reaches maxDepth. With maxDepth 1, the start directory's children are returned
                // but never entered.
                return rootNext
            }
            // We are pushing a new directory root here
            state.push(directoryState(rootNext))
            // Recurses one level for each nested directory entered before a file is returned.
            return nextFile()
        }

        /**
         * Directory state for the bottom-up direction.
         */
        private inner class BottomUpDirectoryState(rootDir: File) : DirectoryState(rootDir) {
            private var rootVisited = false
            private var filesCache: Array<File>? = null
            private var filesIndex = 0
            private var fail = false

            override fun computeNext(): File? {
                // First all files are visited
                if (!fail && filesCache == null) {
                    // If onEnter rejects the directory, neither it nor its contents are returned,
                    // and onLeave is not called.
                    if (onEnter == null || onEnter.invoke(root)) {
                        // Obtain the file list and return files
                        filesCache = root.listFiles()
                        if (filesCache == null) {
                            onFail?.invoke(
                                root,
                                FileAccessException(root, reason = "Cannot list files in a directory")
                            )
                            // The fail flag stops further listing attempts. The directory itself
                            // is still returned afterwards.
                            fail = true
                        }
                    } else {
                        return null
                    }
                }
                if (filesCache != null && filesIndex < filesCache!!.size) {
                    return filesCache!![filesIndex++]
                }
                // Then visit the rootDir once if we didn't visit it before
                if (!rootVisited) {
                    rootVisited = true
                    // The root comes after all its entries, which is what makes this order
                    // bottom-up.
                    return root
                } else {
                    // If everything is visited, notify about the directory exit
                    onLeave?.invoke(root)
                }
                // onLeave runs on the call after the root is returned, just before this state is
                // popped.
                return null
            }
        }

        private inner class SingleFileState(rootFile: File) : FileTreeNode(rootFile) {
            private var visited = false

            override fun computeNext(): File? {
                return if (visited) {
                    null
                } else {
                    visited = true
                    root
                }
            }
        }

        /**
         * Directory state for the top-down direction.
         */
        private inner class TopDownDirectoryState(rootDir: File) : DirectoryState(rootDir) {
            private var rootVisited = false
            private var filesCache: Array<File>? = null
            private var filesIndex = 0

            override fun computeNext(): File? {
                // First root is visited
                if (!rootVisited) {
                    // A rejected directory is not returned, so its contents and onLeave are
                    // skipped as well.
                    if (onEnter == null || onEnter.invoke(root)) {
                        rootVisited = true
                        return root
                    } else {
                        return null
                    }
                }
                // Then all children
                if (filesCache != null && filesIndex >= filesCache!!.size) {
                    // If it is the last file then notify about the directory exit
                    onLeave?.invoke(root)
                    // onLeave fires once the listing is exhausted. Returning null lets nextFile
                    // pop this state.
                    return null
                }
                // Cache is not initialized
                if (filesCache == null) {
                    // Obtain the file list
                    filesCache = root.listFiles()
                    // Unlike bottom-up, a listing failure ends this state at once, because the
                    // root was already returned.
                    if (filesCache == null) {
                        // Notify about failure
                        onFail?.invoke(
                            root,
                            FileAccessException(root, reason = "Cannot list files in a directory")
                        )
                    }
                    // A null listing after a failure and an empty directory both end here, with
                    // onLeave still called.
                    if (filesCache.isNullOrEmpty()) {
                        // Deal with empty directories
                        onLeave?.invoke(root)
                        return null
                    }
                }
                return filesCache!![filesIndex++]
            }
        }
    }

}
