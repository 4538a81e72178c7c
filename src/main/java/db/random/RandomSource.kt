package db.random

import java.io.Serializable

/**
 * Abstract provider of random integers.
 */
public abstract class RandomSource {
  public abstract fun nextInt(): Int

  /**
   * Default implementation for [RandomSource] which delegates to the platform's
   * random number generator.
   */
  public companion object DefaultRandomSource : RandomSource(), Serializable {
    private val instance: RandomSource = platform.Platform.current.defaultRandom()

    /**
     * Java serialization writes SerializedDefault in place of this object, so the companion's
     * fields are never serialized.
     */
    private fun writeReplace(): Any = SerializedDefault

    override fun nextInt(): Int = instance.nextInt()

    /**
     * Serialized form that resolves back to the [DefaultRandomSource] singleton.
     */
    object SerializedDefault : Serializable {
      private const val serialVersionUID: Long = 0

      // Resolves back to the companion object, so deserializing never creates a second
      // DefaultRandomSource.
      private fun readResolve(): Any = RandomSource
    }
  }
}
