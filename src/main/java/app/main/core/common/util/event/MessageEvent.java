package app.main.core.common.util.event;

/**
 * A message on the event bus: a code saying what happened, and its data.
 */
public class MessageEvent {
    public final int what;
    public final Object data;

    public MessageEvent(int what, Object data) {
        this.what = what;
        this.data = data;
    }

    public int getCode() {
        return what;
    }
}
