package v8

import v5.PageData

/** One page of my gift orders for the list. */
class PresentListState(val pageData: PageData?)
