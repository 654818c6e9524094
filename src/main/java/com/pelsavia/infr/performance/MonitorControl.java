/*
 * Contract for registering metrics and for starting or stopping their periodic reporting.
 */
package com.pelsavia.infr.performance;

public interface MonitorControl {

   public abstract void addCounter(Metric metric);

   public abstract void removeCounter(Metric metric);

   public abstract void startScheduling();

   public abstract void stopScheduling();


}
