/*
 * Merges the lookup and holder contracts into one interface that adds no members.
 */
package mvp.base

interface Bridge<T : Any, V> : Lookup<T, V>, Holder<V>
