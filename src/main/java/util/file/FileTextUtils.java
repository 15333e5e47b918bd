/*
 * Static entry points for reading, writing, copying and naming files. readText and writeText
 * forward to FileTextIo, while copyTo and toPathString forward to the same-named static methods of
 * the base class FileUtilsBase.
 */
package util.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

public abstract class FileTextUtils extends FileUtilsBase {
    public static String readText(File file, Charset charset, int bufferSizeBytes, Object obj) throws IOException {
        return FileTextIo.readText(file, charset, bufferSizeBytes, obj);
    }

    public static void writeText(File file, String text, Charset charset, int mode, Object obj) throws IOException {
        FileTextIo.writeText(file, text, charset, mode, obj);
    }

    /**
     * The call names FileUtilsBase explicitly, so it reaches the base class method rather than
     * this one, and the arguments pass through unchanged.
     */
    public static File copyTo(File file, File file2, boolean overwrite, int mask) throws IOException {
        return FileUtilsBase.copyTo(file, file2, overwrite, mask);
    }

    public static String toPathString(File file) {
        return FileUtilsBase.toPathString(file);
    }
}
