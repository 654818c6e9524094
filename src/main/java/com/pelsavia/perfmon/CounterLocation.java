/*
 * Pairs a server index with a counter index to address one counter of one server.
 */
package com.pelsavia.perfmon;

public class CounterLocation {

    public int serverIndex;
    public int counter;

    CounterLocation(int iServerDataIndex, int iCounter) {
        serverIndex = iServerDataIndex;
        counter = iCounter;
    }

}
