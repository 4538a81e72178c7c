/*
 * Stores up to ten integer settings indexed by id, with a bit in flags marking which ids have been
 * set. set ignores out-of-range ids, and merge copies only the ids set in the other instance. The
 * accessors fall back to defaults when an id's bit is clear.
 */
package stream

/** Performance-critical values from a peer concerning a data stream. */
public class Settings {
  public var flags: Int = 0
    private set

  private val values = IntArray(SIZE)

  public fun valueAt(i: Int): Int = values[i]

  public fun headerTableSize(): Int =
      if (flags and 0x02 != 0) values[1] else -1

  public fun initialWindowSize(): Int =
      if (flags and 0x80 != 0) values[7] else DEFAULT_INITIAL_WINDOW_SIZE

  public fun maxFrameSize(): Int =
      if (flags and 0x10 != 0) values[4] else Int.MAX_VALUE

  public operator fun get(id: Int): Int = values[id]

  public fun isSet(id: Int): Boolean {
    val bit = 1 shl id
    return flags and bit != 0
  }

  public fun merge(other: Settings) {
    for (i in 0 until SIZE) {
      if (other.isSet(i)) set(i, other.valueAt(i))
    }
  }

  public fun set(id: Int, value: Int): Settings {
    if (id in values.indices) {
      flags = flags or (1 shl id)
      values[id] = value
    }
    return this
  }

  /**
   * Counts set ids; for example, after set(1, x) and set(7, y), flags is 0x82 and size is 2.
   */
  public fun size(): Int = flags.countOneBits()

  public companion object {
    public const val SIZE: Int = 10
    public const val DEFAULT_INITIAL_WINDOW_SIZE: Int = 64 * 1024 - 1
  }
}
