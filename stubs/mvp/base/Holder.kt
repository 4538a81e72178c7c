// Stand-in for the interface that mvp/base/Lookup.kt and Bridge.kt extend, not a public name of a served
// library: it marks a holder of V and has no members of its own.
package mvp.base

interface Holder<V>
