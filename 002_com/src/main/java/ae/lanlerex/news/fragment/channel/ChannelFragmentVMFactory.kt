/*
 * Builds a ChannelFragmentVM for the given channelId through SafeViewModelFactory's createImpl
 * hook.
 */
package ae.lanlerex.news.fragment.channel

import ae.lanlerex.shared.arch.SafeViewModelFactory

internal class ChannelFragmentVMFactory(private val channelId: String) :
    SafeViewModelFactory() {
    override fun createImpl(): ChannelFragmentVM = ChannelFragmentVM(channelId)
}
