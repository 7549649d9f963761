/*
 * Three consecutive, distinct integer constants fixed at compile time, one for each named entry.
 */
package com.garvomex.exercise.garvomex.apps.before.workout;

public final class raw {
    public static final int end_exercise=0x7f110000;
    public static final int mraid=0x7f110001;
    public static final int start_exercise=0x7f110002;
}
