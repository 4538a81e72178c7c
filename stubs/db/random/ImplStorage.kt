// Stand-in for the store that db/random/RandomHolder.kt takes its generator from, not a public name of a
// served library: one java.util.Random for each thread.
package db.random

import java.util.Random

internal class ImplStorage : ThreadLocal<Random>() {
    override fun initialValue(): Random = Random()
}
