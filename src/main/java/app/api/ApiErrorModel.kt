package app.api

/**
 * What an ApiCallback reports for an HTTP error: the status code and the server's message.
 */
data class ApiErrorModel(
    val status: Int,
    val message: String?
)
