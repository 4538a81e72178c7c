/*
 * Builds a fresh RankAdapter on each call and serves as a lazy initializer.
 */
package app.rank.presenter

import rankadapter.RankAdapter

object RankContentPresenterModelFactory : () -> RankAdapter {
  override fun invoke(): RankAdapter {
    return RankAdapter()
  }
}
