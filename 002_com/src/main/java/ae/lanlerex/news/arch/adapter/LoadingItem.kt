package ae.lanlerex.news.arch.adapter

/**
 * A special adapter item that marks the loading row of the [LoadingAdapterDecorator].
 */
class LoadingItem : BaseAdapterItem()
