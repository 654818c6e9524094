package com.pelsavia.infr.threadpool;

/**
 * Marker Interface
 * <p> LongRunningJobs are automatically allowed to run an extended period of time before being
 * bumped from the thread.
 */
public interface LongRunningJob extends Executable {

}
