/*
 * Both constructors call the superclass with 0, whatever argument is given.
 */
package app.iterators;

public class DepthFileWalk extends FileWriter {
    public DepthFileWalk() {
        super(0);
    }

    public DepthFileWalk(int value) {
        super(0);
    }
}
