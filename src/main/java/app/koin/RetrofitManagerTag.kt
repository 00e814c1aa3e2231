/*
 * Declares a file-private tag constant that nothing in this file reads.
 */
package app.koin

private const val TAG = "RetrofitManager"
