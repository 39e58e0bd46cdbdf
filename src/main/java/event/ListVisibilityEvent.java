package event;

/** Tells the AR screens whether the place list may be shown. */
public final class ListVisibilityEvent {
    public final boolean visible;

    public ListVisibilityEvent(boolean visible) {
        this.visible = visible;
    }
}
