/*
 * Fetches results from a repository session using the stored ids, tags, filters, bounds, sort
 * order, options and timeout, and returns the awaited value. invoke builds a fresh copy through
 * create and runs it, so each call gets its own started flag. The first invokeSuspend starts the
 * fetch and awaits it. A resumed call checks the result for failure and returns it.
 */
package unnamed

import kotlin.coroutines.Continuation

class ResultFetchCoroutine(
    val repository: Repository,
    continuation: Continuation<*>?,
    val ids: List<*>,
    val tags: List<*>,
    val filters: List<*>,
    val startBound: Bound,
    val endBound: Bound,
    val sortOrder: Bound,
    val options: Options,
    val timeoutMillis: Long
) : SuspendLambdaBase(2, continuation), ComposableFunction {
    var started = false

    override fun create(continuation: Continuation<*>?, value: Any?): Continuation<*> =
        ResultFetchCoroutine(
            repository,
            continuation,
            ids,
            tags,
            filters,
            startBound,
            endBound,
            sortOrder,
            options,
            timeoutMillis
        )

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p2 as Continuation<*>?, p1) as ResultFetchCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        if (started) {
            throwOnFailure(result)
            return result
        }
        // A failure carried in result is rethrown before any fetch begins.
        throwOnFailure(result)
        val request = repository.openSession().fetch(
            ids,
            tags,
            filters,
            startBound,
            endBound,
            sortOrder,
            options,
            timeoutMillis,
            null
        )
        // Marked before awaiting so a resumed call returns the result directly.
        started = true
        return (request as ResultDeferred).await(this)
    }
}
