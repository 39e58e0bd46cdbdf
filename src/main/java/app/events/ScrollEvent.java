package app.events;

import annotations.Keep2;
import annotations.NonNull2;

public final class ScrollEvent {
	
	public final int index;
	
	public ScrollEvent(int index) {
		this.index = index;
	}
	
	public final int getIndex() {
		return index;
	}
	
	@Keep2
	public final ScrollEvent copy(int index) {
		return new ScrollEvent(index);
	}
	
	// Bit 0 of mask set: the copy keeps the source event's index
	public static
	ScrollEvent copy(app.events.ScrollEvent who, int index, int mask, Object unused) {
		if ((mask & 1) != 0) {
			index = who.index;
		}
		
		return who.copy(index);
	}
	
	@Override
	@Keep2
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
	public boolean equals(@NonNull2 Object who) {
		return this == who || who instanceof ScrollEvent && this.index == ((ScrollEvent) who).index;
	}
}
