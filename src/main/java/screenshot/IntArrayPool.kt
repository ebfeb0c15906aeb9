/*
 * Keeps a shared pool of int arrays so buffers of one size can be reused rather than allocated per
 * call. acquire hands out an unlocked array of exactly the requested length, or creates one, and
 * marks it locked. release unlocks it and prunes stale entries. Every access holds the holders
 * list's monitor.
 */
package screenshot;

import java.util.LinkedList;

private val holders = LinkedList<IntArrayHolder>()

internal fun acquire(size: Int): IntArray {
    synchronized(holders) {
        holders.forEach { holder: IntArrayHolder ->
            if ((holder.locked.not() && holder.data.size == size)) {
                holder.lastUsed = System.currentTimeMillis()
                holder.locked = true
                return holder.data
            }
        }
        val holder = IntArrayHolder(size)
        holders.add(holder)
        holder.lastUsed = System.currentTimeMillis()
        holder.locked = true
        return holder.data
    }
}

// Unlocks the holder of value and drops unlocked holders unused for 10 seconds
internal fun release(value: IntArray) {
    synchronized(holders) {
        val time = System.currentTimeMillis()
        // At time 50_000 the threshold is 40_000, so an unlocked holder last used at 39_999 is
        // dropped and one used at 40_000 stays.
        val thresholdTime = time - 10_000
        val iterator = holders.iterator()
        while (iterator.hasNext()) {
            val holder = iterator.next()
            // An array that did not come from acquire matches no holder and only triggers pruning.
            val fits = holder.holds(value)
            if (fits) {
                holder.unlock()
            } else {
                if (holder.isExpired(thresholdTime)) {
                    iterator.remove()
                } else {
                    continue
                }
            }
        }
    }
}

private class IntArrayHolder(size: Int) {
    var lastUsed = 0L
    var locked = false
    val data = IntArray(size = size)


    fun unlock() {
        locked = false
    }

    /**
     * Locked holders never expire, however old their timestamp.
     */
    fun isExpired(thresholdTime: Long): Boolean {
        return locked.not() && lastUsed < thresholdTime
    }

    override fun toString(): String {
        return "IntArrayHolder(size: ${data.size}, isLocked: $locked)"
    }

    fun holds(candidate: IntArray): Boolean {
        return data === candidate
    }
}
