/*
 * A metric whose integer value callers can reset or adjust step by step.
 */
package com.pelsavia.infr.performance;

public interface WritableMetric extends Metric{
   
    public void reset();
    public void increment();
    public void decrement();
    public void add(int delta);
    public void subtract(int delta);

}
