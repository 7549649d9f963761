/*
 * Integer constants fixed at compile time, one for each launcher icon variant; the three values
 * are consecutive and distinct.
 */
package com.garvomex.exercise.garvomex.apps.before.workout;

public final class mipmap {
    public static final int ic_launcher=0x7f0f0000;
    public static final int ic_launcher_foreground=0x7f0f0001;
    public static final int ic_launcher_round=0x7f0f0002;
}
