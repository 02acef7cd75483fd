/*
 * Tests the orders and edge cases of FileTreeWalk, stream copying through a small buffer, and the
 * messages FileAccessException builds from its files and reason.
 */
package app.io

import java.io.ByteArrayInputStream
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class IoTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun walksTreeTopDownAndBottomUp() {
        val root = folder.newFolder("root")
        val sub = File(root, "sub").apply { mkdir() }
        val a = File(root, "a.txt").apply { writeText("a") }
        val b = File(sub, "b.txt").apply { writeText("b") }
        // The tree is root holding a.txt and sub, with b.txt in sub: four entries in either
        // direction.
        val down = FileTreeWalk(root, FileWalkDirection.TOP_DOWN).toList()
        val up = FileTreeWalk(root, FileWalkDirection.BOTTOM_UP).toList()

        for (walk in listOf(down, up)) {
            assertEquals(4, walk.size)
            assertEquals(setOf(root, sub, a, b), walk.toSet())
        }
        // Only a directory's place against its contents is fixed; siblings may come in any order,
        // so positions are compared rather than whole lists.
        assertEquals(root, down.first())
        assertTrue(down.indexOf(sub) < down.indexOf(b))
        assertEquals(root, up.last())
        assertTrue(up.indexOf(b) < up.indexOf(sub))
    }

    @Test
    fun walksSingleFileAndNothingForMissingStart() {
        val file = folder.newFile("only.txt")
        assertEquals(listOf(file), FileTreeWalk(file, FileWalkDirection.TOP_DOWN).toList())
        val missing = File(folder.root, "missing")
        // A start that does not exist yields nothing rather than throwing.
        assertEquals(emptyList<File>(), FileTreeWalk(missing, FileWalkDirection.BOTTOM_UP).toList())
    }

    @Test
    fun copyToCopiesEveryByteThroughASmallBuffer() {
        val input = ByteArray(10) { it.toByte() }
        val out = ExposedByteArrayStream(4)
        // A 3-byte buffer needs four reads, 3+3+3+1, to copy all 10 bytes, and the returned count
        // is their total.
        assertEquals(10L, ByteArrayInputStream(input).copyTo(out, 3))
        // The buffer is cut to size(), so only the bytes actually written are compared.
        assertArrayEquals(input, out.getBuffer().copyOf(out.size()))
    }

    @Test
    fun fileAccessExceptionMessages() {
        // There are three message forms: file, an arrow, other file, then the reason; file and
        // reason; or the path alone.
        assertEquals("a.txt -> b.txt: denied", FileAccessException(File("a.txt"), File("b.txt"), "denied").message)
        assertEquals("a.txt: denied", FileAccessException(File("a.txt"), reason = "denied").message)
        assertEquals("a.txt", FileAccessException(File("a.txt")).message)
    }
}
