/*
 * Base class with two empty constructors; neither stores anything.
 */
package app.iterators;

public class FileWalkBase {
    public FileWalkBase() {}

    public FileWalkBase(int value) {}
}
