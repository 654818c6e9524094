/*
 * Contract for a named integer reading; both accessors may throw PhoenixException.
 */
package com.pelsavia.infr.performance;

import com.pelsavia.PhoenixException;

/**
 * Defines a metric.
 */
public interface Metric {

   public String getName() throws PhoenixException;
   public int    getValue() throws PhoenixException;
}
