/*
 * Keeps a process-wide set of four event counters, chosen by an integer type from 0 to 3, behind a
 * lazily created singleton. Every method is synchronized on the one instance, so increments and
 * reads from different threads do not interleave.
 */
package com.ironsource.mediationsdk.counter;

public class EventCounter {

    private static EventCounter instance;
    /**
     * Types 0, 1 and 2 start at 1, while type 3 starts at 0.
     */
    private int countType1 = 1;
    private int countType2 = 1;
    private int countType0 = 1;
    private int countType3 = 0;

    public static synchronized EventCounter getInstance() {
        if (instance == null) {
            instance = new EventCounter();
        }
        return instance;
    }

    /**
     * A type outside 0..3 is ignored without error.
     */
    public synchronized void increment(int eventCounterType) {
        switch (eventCounterType) {
            case 0:
                countType0++;
                break;
            case 1:
                countType1++;
                break;
            case 2:
                countType2++;
                break;
            case 3:
                countType3++;
                break;
            default:
                break;
        }
    }

    public synchronized int getCount(int eventCounterType) {
        int requestedCount;

        switch (eventCounterType) {
            case 0:
                requestedCount = countType0;
                break;
            case 1:
                requestedCount = countType1;
                break;
            case 2:
                requestedCount = countType2;
                break;
            case 3:
                requestedCount = countType3;
                break;
            default:
                // Any type outside 0..3 yields -1 rather than an exception.
                requestedCount = -1;
                break;
        }

        return requestedCount;
    }
}
