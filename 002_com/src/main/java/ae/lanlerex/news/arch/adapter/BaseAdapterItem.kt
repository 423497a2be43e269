package ae.lanlerex.news.arch.adapter

/**
 * Base item
 */
open class BaseAdapterItem
