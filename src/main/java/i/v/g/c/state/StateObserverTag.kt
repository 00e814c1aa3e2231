/*
 * Declares a file-private tag constant that nothing in this file reads.
 */
package i.v.g.c.state

private const val TAG = "IStateObserver"
