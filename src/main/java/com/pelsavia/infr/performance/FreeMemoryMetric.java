/*
 * Reports the JVM's current free heap memory, in bytes, as a metric.
 */
package com.pelsavia.infr.performance;

import com.pelsavia.common.strcon.StringConstantsFactory;

public class FreeMemoryMetric implements Metric {
   
   private Runtime runtime;

   public FreeMemoryMetric() {
      this.runtime = Runtime.getRuntime();
   }
   
   public String getName() {
      // The name is not stored in the class; it is looked up from the shared string-constant table
      // on each call.
      return StringConstantsFactory.getStringConstant(141);
   }

   public int getValue() {
      return (int) runtime.freeMemory();
   }
   

}
