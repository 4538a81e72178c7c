// Stand-in for the base class of db/random/RandomHolder.kt, not a public name of a served library: it hands
// out the java.util.Random that its subclass keeps.
package db.random

import java.util.Random

internal abstract class RandomBase {
    abstract fun random(): Random
}
