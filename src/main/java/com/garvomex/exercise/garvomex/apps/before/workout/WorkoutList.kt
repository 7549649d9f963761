package com.garvomex.exercise.garvomex.apps.before.workout

/**
 * The home list's rows in their order: CategoriesAdapter takes an ItemType's ordinal as its view
 * type, and CATEGORY's as the first category's position.
 */
class WorkoutList {

    enum class ItemType {
        HEADER,
        RULES,
        NOTIFICATION,
        CATEGORY
    }
}
