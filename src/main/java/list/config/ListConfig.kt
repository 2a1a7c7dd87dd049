package list.config

/** A list page's settings: the layout shown while the list is empty. */
open class ListConfig {
    var emptyLayoutRes: Int = 0
        private set

    fun setEmptyLayout(layoutRes: Int): ListConfig = apply { emptyLayoutRes = layoutRes }
}
