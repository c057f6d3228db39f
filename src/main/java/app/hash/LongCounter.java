/*
 * Counter contract: add a delta, read the total via get2, and increment by one.
 */
package app.hash;

public interface LongCounter {
    void add(long to);
    long get2();
    void increment();
}
