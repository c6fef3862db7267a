/*
 * Plain mutable holder of a file's name, path and size, with a readable toString.
 */
package e.media.browser.app.model;

public class MediaFile {
    public String name;
    public String path;
    public long size;

    @Override
    public String toString() {
        return "MediaFile{name=" + name + ", path=" + path + ", size=" + size + "}";
    }
}
