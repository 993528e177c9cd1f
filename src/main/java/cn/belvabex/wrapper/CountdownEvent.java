package cn.belvabex.wrapper;

/**
 * Converts a 1-based number to a 0-based index.
 */
public class CountdownEvent {
    public final int index;

    public CountdownEvent(int number) {
        super();
        // For example, 1 gives index 0 and 3 gives index 2.
        this.index = number - 1;
    }
}
