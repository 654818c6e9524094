/*
 * Drives RLWLock through two upgrades on separate threads. The test thread holds both a load lock
 * and a read lock. One thread upgrades the load lock to write and must wait while the read lock is
 * held. A second thread then upgrades the read lock to load, and both upgrades must complete with
 * the expected lock types.
 */
package com.pelsavia.common;

import static org.junit.Assert.*;

import org.junit.Test;

public class RLWLockTest {
    @Test(timeout = 10000)
    public void lastReaderUpgradingWakesTheLoadHolderWaitingForWrite() throws Exception {
        final RLWLock lock = new RLWLock();
        final int[] types = new int[2];
        // The test thread takes the load and read locks here, and the two threads started below do
        // the upgrading and dropping.
        lock.acquireLoadLock();
        lock.acquireReadLock();
        Thread writer = new Thread() {
            @Override
            public void run() {
                try {
                    types[0] = lock.upgradeLock(RLWLock.TYPE_LOAD);
                    lock.dropLock(types[0]);
                } catch (InterruptedException e) {
                }
            }
        };
        // As daemon threads they cannot keep the JVM running if an upgrade never returns, while
        // the 10-second test timeout and 3-second joins bound the wait.
        writer.setDaemon(true);
        writer.start();
        // Polls until the writer is parked in WAITING, so the reader's upgrade starts only after
        // the write upgrade is blocked; otherwise the reader could go first and the intended order
        // would not be exercised.
        while (writer.getState() != Thread.State.WAITING)
            Thread.sleep(5);
        Thread reader = new Thread() {
            @Override
            public void run() {
                try {
                    types[1] = lock.upgradeLock(RLWLock.TYPE_READ);
                    lock.dropLock(types[1]);
                } catch (InterruptedException e) {
                }
            }
        };
        reader.setDaemon(true);
        reader.start();
        writer.join(3000);
        reader.join(3000);
        // The writer must end up with write and the reader with load, each read from the shared
        // array after its join.
        assertEquals(RLWLock.TYPE_WRITE, types[0]);
        assertEquals(RLWLock.TYPE_LOAD, types[1]);
    }
}
