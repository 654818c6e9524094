package com.pelsavia.infr.threadpool;

/** 
  * Thread pool tasks that are allowed to run longer before being
  * considered stalled.
  * 
  */
public interface LongRunningTask extends Task
{
}
