/*
 * Each item class is mapped to a row that pairs a view factory with a presenter factory, and a
 * row's index in rows is its view type. The registration hooks run lazily, on the first
 * getItemViewType or onCreateViewHolder call. Items arrive through setItems, setPageData or direct
 * edits to items(). Binding the last row while hasMore is set fires one load-more request, and it
 * fires again only after setPageData sets hasMore back on.
 */
package adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import v4.BasePresenter
import v4.Displayable
import v5.PageData

/**
 * A list adapter that maps each item class to a view factory and a presenter factory. Subclasses
 * register their rows in one of the four hooks, which run once before the first row is made.
 */
abstract class BaseRegistry : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Its position in rows is the view type that getItemViewType returns for matching items.
     */
    private class Row(val type: Class<*>, val viewFactory: (ViewGroup) -> View, val presenterFactory: (View) -> BasePresenter<View, Any>)

    /**
     * The presenter is made once per view and is reused on every rebind of that holder.
     */
    private class Holder(view: View, val presenter: BasePresenter<View, Any>) : RecyclerView.ViewHolder(view)

    /**
     * Order counts: an exact class match wins, and if there is none, the first row whose type
     * isInstance of the item is used.
     */
    private val rows = ArrayList<Row>()
    private val items = ArrayList<Displayable>()
    private var registered = false
    /**
     * Cleared when load-more fires, so the listener runs once per page.
     */
    private var hasMore = false
    private var onLoadMore: (() -> Unit)? = null
    private var onRetry: (() -> Unit)? = null

    protected open fun register() {}
    protected open fun registerAll() {}
    protected open fun registerFactories() {}
    protected open fun registerItems() {}

    @Suppress("UNCHECKED_CAST")
    fun <M : Any, V : View> register(type: Class<out M>, viewFactory: (ViewGroup) -> V, presenterFactory: (V) -> BasePresenter<V, M>) {
        // The cast erases V and M so every row fits one list, and the presenter is then handed
        // items that matched type by class or by isInstance.
        rows.add(Row(type, viewFactory, presenterFactory as (View) -> BasePresenter<View, Any>))
    }

    fun <M : Any, V : View> registerItem(type: Class<out M>, viewFactory: (ViewGroup) -> V, presenterFactory: (V) -> BasePresenter<V, M>) =
        register(type, viewFactory, presenterFactory)

    fun setItems(list: List<Displayable>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Returns the backing list itself, so any edit made through it shows only after the caller
     * notifies the adapter.
     */
    fun items(): MutableList<Displayable> = items

    fun clearData() {
        items.clear()
        hasMore = false
        // Also drops hasMore, so no load-more fires until another page arrives.
        notifyDataSetChanged()
    }

    fun setOnLoadMore(listener: () -> Unit) {
        onLoadMore = listener
    }

    /** Asks for the next page too when no load-more listener is set (the Home list's fetchData). */
    fun setOnRetry(listener: () -> Unit) {
        onRetry = listener
    }

    /** A pulled page replaces the rows, any other page is appended. */
    fun setPageData(page: PageData) {
        if (page.isPulling) items.clear()
        // A page with null items adds nothing, and a pulled page with null items leaves the list
        // empty.
        page.items?.let { items.addAll(it) }
        hasMore = page.hasMore
        notifyDataSetChanged()
    }

    private fun ensureRegistered() {
        if (registered) return
        // Set before the hooks run, so a hook that reaches this method again does not register
        // twice.
        registered = true
        register()
        registerAll()
        registerFactories()
        registerItems()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        ensureRegistered()
        val item = items[position]
        // With rows [Base, Sub] and a Sub item, the exact match gives 1. Without it, isInstance
        // would pick Base at 0.
        val exact = rows.indexOfFirst { it.type == item.javaClass }
        val index = if (exact >= 0) exact else rows.indexOfFirst { it.type.isInstance(item) }
        // Throws IllegalStateException for an item class with no matching row.
        check(index >= 0) { "no row registered for ${item.javaClass.name}" }
        return index
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        ensureRegistered()
        val row = rows[viewType]
        val view = row.viewFactory(parent)
        return Holder(view, row.presenterFactory(view))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as Holder).presenter.bindModel(items[position])
        // With 20 items, binding position 19 while hasMore is true posts the listener once.
        if (position == items.size - 1 && hasMore) {
            // Cleared before posting, so rebinding the last row does not fire it again.
            hasMore = false
            (onLoadMore ?: onRetry)?.let { listener -> holder.itemView.post { listener() } }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as Holder).presenter.unbind()
    }
}
