/*
 * Runs a load under a time limit. a() publishes the request settings and this loader's ids, then
 * runs gc under a flag-controlled timeout. Success becomes an il1, and a failure becomes an aq0
 * holding the failure and its context after it is reported to j.
 */
package dramerex

import unnamed.ConfigProvider
import unnamed.Duration
import unnamed.DurationConversions
import unnamed.DurationUnit
import unnamed.LoadCoordinator
import unnamed.LoadResult
import unnamed.ResponseHandler
import unnamed.ResultPair
import unnamed.TimeoutCancellationException
import unnamed.Timeouts
import unnamed.aq0
import unnamed.gc

class ll1(
    s: String,
    i: Int,
    @JvmField val e: cc,
    @JvmField val f: ConfigProvider,
    @JvmField val g: em2,
    @JvmField val h: s24,
    py: LoadCoordinator,
    i1: iz0,
    @JvmField val j: ResponseHandler
) : bt(s, i, h, py) {

    @JvmField
    val i: iz0 = i1

    override suspend fun a(): Any? {
        // Publish the request settings and this loader's ids before loading
        val loadState = p24.a()
        val settings = c
        loadState.a = settings
        val requestInfo = settings.b
        requestInfo.a = a
        requestInfo.c = b
        d.c()

        val result: LoadResult = try {
            val timeout = loadTimeout()
            // On timeout the exception is wrapped in v21, reported to j with the context from e,
            // and returned like any other failure.
            Timeouts.withTimeout(timeout, gc(this, null, 16))
        } catch (cy: TimeoutCancellationException) {
            val context = e.a()
            val failure = v21(cy, 1)
            j.handle(failure, context)
            return aq0(ResultPair(failure, context), 2)
        }

        return when (result) {
            is u21 -> {
                il1(result.b, this, 0)
            }
            is m21 -> {
                val context = e.a()
                j.handle(result, context)
                aq0(ResultPair(result, context), 2)
            }
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }

    private fun loadTimeout(): Long {
        // Reads the gads load-timeout flag, which defaults to 5 minutes (300,000 milliseconds).
        return (i.getFlag("gads:load_timeout:milliseconds", Duration(DurationConversions.toDuration(
            5,
            DurationUnit.MINUTES
        )), `is`.`a$21`) as Duration).rawValue
    }
}
