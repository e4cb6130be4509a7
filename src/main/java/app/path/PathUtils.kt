package app.path

import java.nio.file.Path
import java.nio.file.Paths

internal object PathUtils {
    @JvmField
    val EMPTY_PATH: Path = Paths.get("")
    @JvmField
    val PARENT_PATH: Path = Paths.get("..")
    /**
     * Normalizes both paths, then makes path relative to base, e.g. path "a/b/c", base "a" gives
     * "b/c". Throws IllegalArgumentException when base begins with more ".." than path, e.g. base
     * "../x", path "y".
     */
    fun relativize(path: Path, base: Path): Path {
        val normSrc = base.normalize() //normalize the path
        val normDest = path.normalize()
        val srcPathToDest = normSrc.relativize(normDest)
        val nSrc = normSrc.nameCount
        val nDest = normDest.nameCount
        val min = Math.min(nSrc, nDest)

        // every leading ".." of the base must also be a ".." in the path
        for (i in 0 until min) {
            // Only the leading run of ".." in base is checked.
            if (normSrc.getName(i) != PARENT_PATH) {
                break
            } else if (normDest.getName(i) == PARENT_PATH) {
                continue
            } else {
                throw IllegalArgumentException("Unable to compute relative path")
            }
        }

        // use the relative path unless the base is empty and differs from the path
        var result = normDest
        if (normDest == normSrc || normSrc != EMPTY_PATH) {
            val normalComponents: String = srcPathToDest.toString() // get string for the path
            val separator = srcPathToDest.fileSystem.separator     // separator
            // A leading separator is stripped so the result stays relative, e.g. "/b" becomes "b".
            result = if (normalComponents.startsWith(separator)) {
                srcPathToDest.fileSystem.getPath(normalComponents.substring(srcPathToDest.fileSystem.separator.length))
            } else {
                srcPathToDest
            }
        }
        return result
    }
}
