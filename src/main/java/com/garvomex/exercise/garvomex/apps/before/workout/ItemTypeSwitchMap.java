/*
 * Holds a lookup table from WorkoutList.ItemType ordinals to small case numbers, filled once by
 * the static initializer when the class is first used.
 */
package com.garvomex.exercise.garvomex.apps.before.workout;

public  abstract class  ItemTypeSwitchMap {
    // Maps each ItemType ordinal to its case index in switch statements.
    public static final int[] $SwitchMap$com$garvomex$exercise$garvomex$apps$before$workout$WorkoutList$ItemType = new int[WorkoutList.ItemType.values().length];

    static {
        // The four listed constants get 1 to 4. Any other constant keeps the 0 from array
        // creation, and the array is sized by values().length, so every ordinal has a slot.
        $SwitchMap$com$garvomex$exercise$garvomex$apps$before$workout$WorkoutList$ItemType[WorkoutList.ItemType.HEADER.ordinal()] = 1;
        $SwitchMap$com$garvomex$exercise$garvomex$apps$before$workout$WorkoutList$ItemType[WorkoutList.ItemType.RULES.ordinal()] = 2;
        $SwitchMap$com$garvomex$exercise$garvomex$apps$before$workout$WorkoutList$ItemType[WorkoutList.ItemType.NOTIFICATION.ordinal()] = 3;
        $SwitchMap$com$garvomex$exercise$garvomex$apps$before$workout$WorkoutList$ItemType[WorkoutList.ItemType.CATEGORY.ordinal()] = 4;
    }
}
