/*
 * Lazily flattens a LongSource into longs: the listed values first, then one value for each set
 * bit of hi and of lo.
 */
package unnamed

// 依序產生所有值：先是 value 陣列，再是 hi、lo 兩個 64 位元遮罩中以 base 為起點的值
fun LongSource.longBits(): Sequence<Long> = sequence {
    val values = value
    if (values != null) {
        // 逐一送出 value 陣列中的值
        for (element in values) {
            yield(element)
        }
    }
    if (hi != 0L) {
        for (index in 0 until 64) {
            if ((hi and (1L shl index)) != 0L) {
                yield(base + index)
            }
        }
    }
    if (lo != 0L) {
        for (index in 0 until 64) {
            if (((1L shl index) and lo) != 0L) {
                // Bit i of lo maps to base + 64 + i, continuing after hi's range; base 100 with
                // bit 3 gives 167.
                yield(base + index + 64L)
            }
        }
    }
}
