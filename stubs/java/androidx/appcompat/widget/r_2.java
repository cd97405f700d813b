// Stand-in for the obfuscated androidx.appcompat helper r_2: only d(path), whether a file is usable.
package androidx.appcompat.widget;

import java.io.File;

public final class r_2 {
    private r_2() {
    }

    /** True when the path names an existing, readable file. */
    public static boolean d(String path) {
        File file = new File(path);
        return file.exists() && file.isFile() && file.canRead();
    }
}
