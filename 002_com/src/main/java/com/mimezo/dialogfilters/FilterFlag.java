package com.mimezo.dialogfilters;

/**
 * One chat-type flag of a dialog filter: its icon, its title and its bit in the filter's flags.
 * The subclasses (ContactsFilter, BotsFilter, MutedFilter, ...) each hold one shared instance.
 */
public abstract class FilterFlag {
   public final int icon;
   public final int titleRes;
   public final int mask;

   public FilterFlag(int icon, int titleRes, int mask) {
      this.icon = icon;
      this.titleRes = titleRes;
      this.mask = mask;
   }

   /** This flag when {@code flags} has its bit, else null. */
   public final FilterFlag forFlags(int flags) {
      return (flags & mask) != 0 ? this : null;
   }
}
