package com.pelsavia.common;

/**
 * Allows shared read access with pseudo locking via load and write locking
 */
public class RLWLock
{

	// ================================================================================
	//
	// PROPERTIES
	//
	// ================================================================================

	public static final int TYPE_NULL = 0;

	public static final int TYPE_READ = 1;

	public static final int TYPE_LOAD = 2;

	public static final int TYPE_WRITE = 3;

	/**
	 * A load lock shuts out other loads and writes but lets readers in, and can later be upgraded
	 * to the write lock.
	 */
	private boolean loadHeld = false;

	private boolean writeHeld = false;

	private int readCount = 0;

	// ================================================================================
	//
	// PUBLIC METHODS
	//
	// ================================================================================

	public synchronized int acquireLoadLock() throws InterruptedException
	{
		// Readers are not checked here, so reads go on while a load is waited for or held.
		while (loadHeld || writeHeld) {
			wait(); // wait till load allowed
		}

		loadHeld = true;

		return TYPE_LOAD;
	}

	public synchronized int acquireWriteLock() throws InterruptedException
	{
		while (readCount > 0 || loadHeld || writeHeld) {
			wait(); // wait until write allowed
		}

		writeHeld = true;

		return TYPE_WRITE;
	}

	public synchronized int acquireReadLock() throws InterruptedException
	{
		while (writeHeld) {
			wait(); // wait until read allowed
		}

		++readCount;

		return TYPE_READ;
	}

	public synchronized int upgradeLock(int type) throws InterruptedException
	{
		if (type == TYPE_READ) {
			// The read count is released before waiting, so a writer may run before the load lock
			// is granted.
			readCount--;

			if (readCount == 0) {
				notifyAll(); // notify any locked to stop waiting
			}

			try {
				return acquireLoadLock();
			} catch (InterruptedException e) {
				++readCount; // read lock is still held by the caller

				throw e;
			}
		} else if (type == TYPE_LOAD) {
			// loadHeld stays set while waiting, so no new load or write can start; only the
			// readers must finish.
			while (readCount > 0 || writeHeld) {
				wait(); // wait before locking
			}

			writeHeld = true;
			loadHeld = false;

			return TYPE_WRITE;
		}

		// TYPE_WRITE and TYPE_NULL come back unchanged.
		return type;
	}

	public synchronized void dropLock(int type)
	{
		if (type == TYPE_WRITE) {
			writeHeld = false;

			notifyAll(); // notify any locked readers
		} else if (type == TYPE_LOAD) {
			loadHeld = false;

			notifyAll(); // notify any locked readers
		} else if (type == TYPE_READ) {
			--readCount;

			if (readCount == 0) {
				notifyAll(); // notify any locked to stop waiting
			}
		}
	}
}
