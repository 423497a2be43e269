/*
 * Common base for standings rows, whose subclasses pass the HEADER or ITEM view type.
 */
package ae.lanlerex.sport.fragment.common

abstract class StandingModelView(viewType: ViewType)
