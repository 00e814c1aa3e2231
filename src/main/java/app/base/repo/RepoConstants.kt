/*
 * Holds the log tag constant, visible only within this file.
 */
package app.base.repo

private const val TAG = "BaseRepository"
