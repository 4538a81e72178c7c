// The platform that db/random/RandomSource.kt asks for its default generator (not a public name of a served
// library; kept beside the fragment it needs, outside stubs/, so that stubs/ compiles without db/): on the JVM
// that is db.random.RandomHolder's per-thread java.util.Random.
package platform

import db.random.RandomHolder
import db.random.RandomSource

class Platform private constructor() {

    fun defaultRandom(): RandomSource = object : RandomSource() {
        private val holder = RandomHolder()

        override fun nextInt(): Int = holder.random().nextInt()
    }

    companion object {
        val current = Platform()
    }
}
