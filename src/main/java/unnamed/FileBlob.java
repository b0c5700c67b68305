/*
 * Value type for a report file: a name plus raw bytes. Equality, hashing and text all use both.
 */
package unnamed;

import java.util.Arrays;

public final class FileBlob extends ReportFile {
    public final String filename;
    public final byte[] contents;

    public FileBlob(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof ReportFile) {
                ReportFile file = (ReportFile) obj;
                FileBlob other = (FileBlob) file;
                // Names must be equal, and the byte arrays must match element by element rather
                // than by reference.
                if (this.filename.equals(other.filename)) {
                    byte[] otherContents = (file instanceof FileBlob ? (FileBlob) file : other).contents;
                    if (Arrays.equals(this.contents, otherContents)) {
                        return true;
                    }
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // For a name hash h and a contents hash c, the result is ((h ^ 1000003) * 1000003) ^ c, so
        // files that are equal here hash equally.
        return (this.filename.hashCode() ^ 1000003) * 1000003 ^ Arrays.hashCode(this.contents);
    }

    @Override
    public String toString() {
        CharSequence name = (CharSequence)this.filename;
        // Arrays.toString lists every byte, so large contents produce a long string.
        String contentsText = Arrays.toString(this.contents);
        String text = "File{filename=" + name + ", contents=" + contentsText + "}";
        return text;
    }
}
