package com.landetor.common.ui.constants

/** A category's lock_type_id values. */
enum class CategoryLockTypeEnum(val value: Int) {
    FREE(0),
    VIDEO_LOCK(1),
    PREMIUM(2)
}
