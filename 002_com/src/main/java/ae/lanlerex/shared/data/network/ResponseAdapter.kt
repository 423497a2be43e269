/*
 * Reads a ServerModel or writes bytes for a class, given a trunk function.
 */
package ae.lanlerex.shared.data.network

import kotlin.reflect.KClass

interface ResponseAdapter {
    fun read(trunk: () -> Any?, clazz: KClass<*>): ServerModel?
    fun write(trunk: () -> Any?, clazz: KClass<*>): ByteArray?
}
