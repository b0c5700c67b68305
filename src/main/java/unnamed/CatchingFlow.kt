package unnamed

import kotlin.coroutines.coroutineContext

class CatchingFlow(
    val upstream: Flow,
    val handler: ErrorHandler,
    val index: Byte
) : Flow {
    override suspend fun collect(collector: FlowCollector) {
        if (index == 0.toByte()) {
            // runs the handler once the upstream has finished, with or without an error
            try {
                upstream.collect(collector)
            } catch (e: Throwable) {
                ErrorHandling.runHandler(ErrorWrapper(e), handler, e)
                // The error is rethrown after the handler runs, so the collector still sees the
                // failure.
                throw e
            }
            // After normal completion the handler gets a null cause and emits through a guarded
            // collector, which is released even if it throws.
            val guarded = GuardedCollector(collector, coroutineContext)
            try {
                handler.invoke(guarded, null)
            } finally {
                guarded.releaseIntercepted()
            }
        } else {
            // hands an upstream error, if any, to the handler
            val cause = FlowSource.collectCatching(upstream, collector)
            if (cause != null)
                handler.invoke(collector, cause)
        }
    }
}
