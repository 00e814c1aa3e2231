/*
 * Gives subclasses three shorthands that start a coroutine in viewModelScope on the Default, IO or
 * Main dispatcher. The work is cancelled when the ViewModel is cleared, and each call returns the
 * launched Job.
 */
package com.priratec.common.base.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() {

    fun launchOnDefault(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(Dispatchers.Default) {
        block()
    }

    fun launchOnIO(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(Dispatchers.IO) {
        block()
    }

    fun launchOnMain(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(Dispatchers.Main) {
        block()
    }
}
