// Stand-in for the interface that mvp/base/Lookup.kt's Accessor extends, not a public name of a served
// library: a marker with no members of its own.
package core

interface Tracked
