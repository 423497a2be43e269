/*
 * Reified shortcuts pass T::class to ResponseAdapter read and write, and noinline lets trunk be
 * forwarded as a value.
 */
@file:JvmName("ResponseAdapterKt")

package ae.lanlerex.shared.data.network

inline fun <reified T : ServerModel> ResponseAdapter.read(noinline trunk: () -> Any?): ServerModel? {
    return read(trunk, T::class)
}

inline fun <reified T : ServerModel> ResponseAdapter.write(noinline trunk: () -> Any?): ByteArray? {
    return write(trunk, T::class)
}
