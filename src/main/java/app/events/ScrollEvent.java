/*
 * Immutable value that holds one int index. Equality, hash and text are all derived from that
 * index, and getIndex and getIndexValue both return the same field.
 */
package app.events;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

public final class ScrollEvent {
	
	public final int index;
	
	public ScrollEvent(int index) {
		this.index = index;
	}
	
	public final int getIndex() {
		return index;
	}
	
	@Keep
	public final ScrollEvent copy(int index) {
		return new ScrollEvent(index);
	}
	
	// Bit 0 of mask set: the copy keeps the source event's index
	public static
	ScrollEvent copy(app.events.ScrollEvent event, int index, int mask, Object unused) {
		if ((mask & 1) != 0) {
			index = event.index;
		}
		
		return event.copy(index);
	}
	
	@Override
	@Keep
	public String toString() {
		return "ScrollEvent(index=" + index + ")";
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
		return this == who || who instanceof ScrollEvent && this.index == ((ScrollEvent) who).index;
	}
}
