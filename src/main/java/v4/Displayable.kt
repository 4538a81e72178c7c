package v4

/** Marker of a model that a list row can show. */
interface Displayable
