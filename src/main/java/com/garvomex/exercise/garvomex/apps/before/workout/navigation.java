/*
 * A single integer constant fixed at compile time, sharing its class's name.
 */
package com.garvomex.exercise.garvomex.apps.before.workout;

public final class navigation {
    public static final int navigation=0x7f100000;
}
