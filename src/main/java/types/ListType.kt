package types

/**
 * The kind of list a message row is shown in. MessageViewHolder picks the visible buttons by
 * [ordinal] (cases 0, 2, 4 and 6 below; the other kinds show the default row).
 */
enum class ListType {
    /**
     * Order matters because rows switch on ordinal. Inserting or reordering entries changes which
     * buttons show.
     */
    CAT,
    NEW,
    FAV,
    SEARCH,
    TOP,
    RAN,
    INSTANT_POST,
    POSTS_FAV
}
