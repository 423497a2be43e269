/*
 * A Throwable subclass that carries no message and no cause.
 */
package ae.lanlerex.shared.data.network

class UserUnauthorizedException(): Throwable()
