package i.v.g.c.error

/**
 * Carries no message or cause.
 */
class ApiException2() : Exception()
