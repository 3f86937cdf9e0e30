package bc

/**
 * What a tap on a list row asks for. Several screens dispatch on [ordinal], so the first fourteen
 * entries keep their positions: 1 to 4 and 13 are the share-like actions (copy, share chooser,
 * WhatsApp, Messenger, share link), 5 edit, 6 draw, 7 favourite, 8 bookmark, 9 open the category.
 */
enum class ActionType {
    /**
     * SELECT is ordinal 0, which is why the actions listed above start at 1.
     */
    SELECT,
    COPY,
    SHARE,
    SHARE_WA,
    SHARE_FB,
    EDIT,
    DRAW,
    FAV,
    BOOKMARK,
    SHOW_CAT,
    OPTIONS,
    DELETE,
    LOAD_MORE,
    LINK,
    /**
     * Entries from here on are not held in place by that rule. Adding new entries at the end keeps
     * every existing ordinal.
     */
    POST_REPORT,
    POST_DELETE,
    FILTER,
    BTN_CHIP_ALL,
    BTN_CHIP_ALL_US,
    BTN_CHIP_ZAHRANI,
    BTN_CHIP_ALMAHRI,
    BTN_CHIP_SOKOTRY,
    BTN_CHIP_HADHRAMI,
    BTN_CHIP_ADNANI,
    BTN_CHIP_ALL_ADV,
    BTN_CHIP_TABOOS,
    BTN_CHIP_GIRLS,
    BTN_CHIP_EXPRESSIONS,
    BTN_CHIP_JOBS,
    BTN_CHIP_PICS,
    BTN_CHIP_ALL_REGS,
    BTN_CHIP_ALL_NATS,
    MESSAGE;

    /**
     * Other names some screens give the same actions.
     */
    companion object {
        @JvmField val TXT = COPY
        @JvmField val IMAGE = SHARE
        @JvmField val TEN_RINGTONE = SHARE_WA
        @JvmField val TEN_NOTIFICATION = SHARE_FB
        @JvmField val GO_TO_BOOKMARK = BOOKMARK

        @JvmField val COPY_ACTION = COPY
        @JvmField val SHARE_ACTION = SHARE
        @JvmField val WEB_WHATSAPP_SHARE_ACTION = SHARE_WA
        @JvmField val AD_ACTION = SHARE_FB
        @JvmField val EDIT_ACTION = EDIT
        @JvmField val TOTAL_LIKE = DRAW
        @JvmField val FAVORITE_ACTION = FAV
        @JvmField val TOTAL_PAGES_ACTION = SHOW_CAT
        @JvmField val DELETE_ACTION = DELETE
        @JvmField val PLAY_ACTION = LINK

        @JvmField val PROFILE = COPY
        @JvmField val PROFILE_RECEIVED = SHARE
        @JvmField val PROFILE_SENT = SHARE_WA
        @JvmField val POST_CORRECT = SHARE_FB
        @JvmField val POST_DRAFT = EDIT
        @JvmField val POST_DETAIL = DRAW
        @JvmField val LIKE = FAV
        @JvmField val POST_MENU_MORE = OPTIONS
    }
}
