package db.random

import java.util.Random

/**
 * [RandomBase] implementation whose [Random] instance is taken from [implStorage].
 */
internal class RandomHolder : RandomBase() {

  private val implStorage = ImplStorage()

  /**
   * Every call is delegated to implStorage; this class keeps no Random of its own.
   */
  override fun random(): Random = implStorage.get()
}
