/*
 * Adapts a SourceState to ReadableSource, passing reads through only while enabled is true and
 * otherwise reporting zero.
 */
package unnamed

class DelayedSource(
    val source: SourceState,
    var enabled: Boolean
) : ReadableSource {
    override fun readNow(position: Long, kind: Int, bound: Long): Long =
        if (enabled && !source.reader.isExhausted()) {
            source.commit(
                source.toExternal(
                    source.reader.advance(
                        source.toExternal(source.toInternal(bound))
                    )
                )
            )
        } else {
            0L
        }

    override suspend fun readSuspending(position: Long, offset: Long): LongValue =
        if (enabled) {
            LongValue(
                LongValue.combine(
                    offset,
                    if (source.closed) 0L else source.read(offset).value
                )
            )
        } else {
            LongValue(0L)
        }
}
