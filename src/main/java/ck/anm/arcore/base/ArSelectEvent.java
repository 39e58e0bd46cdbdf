/*
 * Immutable value type wrapping one selection flag, with copy helpers and value-based equals,
 * hashCode and toString, all derived from that single field.
 */
package ck.anm.arcore.base;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ArSelectEvent {
   public final boolean selected;

   public ArSelectEvent(boolean select) {
      this.selected = select;
   }

   public final boolean getSelected() {
      return this.selected;
   }

   @NotNull
   public final ArSelectEvent copy(boolean select) {
      return new ArSelectEvent(select);
   }

   // 掩码第 1 位被置位时沿用当前对象的值
   public static ArSelectEvent copy$default(ArSelectEvent event, boolean select, int mask, Object unused) {
      if ((mask & 1) != 0) {
         select = event.selected;
      }

      return event.copy(select);
   }

   public final boolean component1() {
      return this.selected;
   }

   @Override
   @NotNull
   public String toString() {
      return "ArSelectEvent(select=" + this.selected + ")";
   }

   @Override
   public int hashCode() {
      return Boolean.hashCode(this.selected);
   }

   @Override
   public boolean equals(@Nullable Object other) {
      // The same instance is equal at once; otherwise equality needs an ArSelectEvent with the
      // same flag, which matches hashCode's use of that flag.
      if (this != other) {
         if (other instanceof ArSelectEvent) {
            ArSelectEvent event = (ArSelectEvent)other;
            if (this.selected == event.selected) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
