package params

import v4.Displayable

// The first three values are accepted but not stored.
class StringParams(ignoredFirst: String? = null,
                   ignoredSecond: String? = null,
                   ignoredThird: String? = null,
                   val firstValue: String? = null,
                   val secondValue: String? = null,
                   val thirdValue: String? = null) : Displayable
