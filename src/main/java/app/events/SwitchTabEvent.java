/*
 * Immutable event carrying a single int index. Two events are equal exactly when their indexes
 * match, and the hash code follows the same index.
 */
package app.events;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

public final class SwitchTabEvent {
	
	public final int index;
	
	public SwitchTabEvent(int index) {
		this.index = index;
	}
	
	public final int getIndex() {
		return index;
	}
	
	@Keep
	public final SwitchTabEvent copy(int index) {
		return new SwitchTabEvent(index);
	}
	
	// Bit 0 of mask set: the copy keeps the source event's index
	public static app.events.SwitchTabEvent copy(app.events.SwitchTabEvent event, int index, int mask, Object unused) {
		if ((mask & 1) != 0) {
			index = event.index;
		}
		
		return event.copy(index);
	}
	
	@Override
	@Keep
	public String toString() {
		return "SwitchTabEvent(index=" + index + ")";
	}
	
	public final int getIndexValue() {
		return index;
	}
	
	@Override
	public int hashCode() {
		return Integer.hashCode(index);
	}
	
	@Override
	public boolean equals(@NonNull Object who) {
		return this == who || who instanceof SwitchTabEvent && this.index == ((SwitchTabEvent) who).index;
	}
}
