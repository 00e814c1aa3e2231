/*
 * Defines a plain exception type that carries no message and no cause.
 */
package i.v.g.c.error

class SessionExpiredException() : Exception()
