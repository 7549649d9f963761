/*
 * A single integer constant fixed at compile time, named for a widget info entry.
 */
package com.garvomex.exercise.garvomex.apps.before.workout;

public final class xml {
    public static final int simple_widget_info=0x7f150000;
}
