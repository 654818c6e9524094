/*
 * A job the thread pool runs, then schedules again after delay() milliseconds if reschedule()
 * returns true.
 */
package com.pelsavia.infr.threadpool;

public interface Executable {

  public void execute();

  public boolean reschedule();

  public long delay();
}
