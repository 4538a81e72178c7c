package v7

import v5.PageData

/** One page of my orders for the list. */
class OrderListState(val pageData: PageData?)
