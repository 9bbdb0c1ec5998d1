/*
 * Copies one file's bytes into another file through an 8 KB buffer.
 */
package net.selrozo.b2b2c.android.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileSizeUtil {

    /** Copies source to target, replacing target. */
    public static void copy(File source, File target) throws IOException {
        InputStream in = new FileInputStream(source);
        try {
            // Opening the output truncates the target, and it is opened only after the source
            // opened, so a missing source leaves the target untouched.
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    // Only the n bytes read this round are written, since the last read usually
                    // fills just part of the buffer.
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
