/*
 * Sealed base shared by the divider and match item types.
 */
package ae.lanlerex.sport.fragment.events

sealed class MatchEventItem
