/*
 * Immutable holder of one int index, with equals, hashCode and toString based only on that value.
 * Both getters return the same field.
 */
package app.events;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

public final class TabCheckEvent {
	
	public final int index;
	
	public TabCheckEvent(int index) {
		this.index = index;
	}
	
	public final int getIndex() {
		return index;
	}
	
	@Keep
	public final TabCheckEvent copy(int index) {
		return new TabCheckEvent(index);
	}
	
	// Bit 0 of mask set: the copy keeps the source event's index
	public static TabCheckEvent copy(TabCheckEvent event, int index, int mask, Object unused) {
		if ((mask & 1) != 0) {
			index = event.index;
		}
		
		return event.copy(index);
	}
	
	@Override
	@Keep
	public String toString() {
		return "TabCheckEvent(index=" + index + ")";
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
		return this == who || who instanceof TabCheckEvent && this.index == ((TabCheckEvent) who).index;
	}
}
