package cn.belvabex.event;

/**
 * One countdown tick: the seconds left after the tick.
 */
public class CountdownEvent {
    public final int seconds;

    public CountdownEvent(int number) {
        super();
        // For example, 600 left before the tick gives 599.
        this.seconds = number - 1;
    }
}
