package com.priratec.net.bean.base

/**
 * State of a request as the repositories post it with its response.
 */
enum class DataState {
    STATE_LOADING,
    STATE_SUCCESS,
    STATE_EMPTY,
    STATE_FAILED,
    STATE_ERROR,
    STATE_NOT_CONNECT
}
