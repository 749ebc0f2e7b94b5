package com.dravator.rmcb.dao.model.work

/**
 * The kinds of manuscript, by the content type the server lists them under.
 */
enum class MediaType(val type: Int) {
    ARTICLE(1),
    SINGLE_PICTURE(2),
    MULTIPLE_PICTURE(3),
    VIDEO(4),
    AUDIO(5)
}
