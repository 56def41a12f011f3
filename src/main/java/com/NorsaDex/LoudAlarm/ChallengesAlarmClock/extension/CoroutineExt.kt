/*
 * Launches fire-and-forget coroutines on the IO or Main dispatcher, or in a ViewModel's scope on
 * IO, and sends any uncaught exception to onError, which by default does nothing. Each call adds
 * its own anonymous CoroutineExceptionHandler to the launch context.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.extension

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

fun runOnIOThread(
    block: suspend () -> Unit,
    onError: (Throwable) -> Unit = {}
) {
    // Each call makes a fresh CoroutineScope that nothing holds, so no lifecycle cancels the job;
    // it runs until block finishes or throws.
    CoroutineScope(Dispatchers.IO + object : CoroutineExceptionHandler, AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            onError(exception)
        }
    }
    ).launch {
        block()
    }
}

fun runOnMainThread(
    block: () -> Unit,
    onError: (Throwable) -> Unit = {}
) {
    CoroutineScope(Dispatchers.Main + object : CoroutineExceptionHandler, AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            onError(exception)
        }
    }
    ).launch {
        block()
    }
}

fun ViewModel.ioScope(
    block: suspend () -> Unit,
    onError: (Throwable) -> Unit = {}
) {
    // These jobs are cancelled when the ViewModel is cleared, and that cancellation is not passed
    // to onError.
    viewModelScope.launch(Dispatchers.IO + object : CoroutineExceptionHandler, AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            onError(exception)
        }
    }
    ) {
        block()
    }
}
