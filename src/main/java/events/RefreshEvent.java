/*
 * Event carrying one nullable Boolean flag, fixed at construction and read through getFlag.
 */
package events;

public final class RefreshEvent {

    private final Boolean flag;

    public RefreshEvent(Boolean flag) {
        this.flag = flag;
    }

    public Boolean getFlag() {
        return flag;
    }
}
