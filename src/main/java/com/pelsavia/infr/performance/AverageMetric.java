/*
 * Accumulates integer samples and reports their integer average. Reading the average clears the
 * running totals, so each reading covers only the samples added since the previous one.
 */
package com.pelsavia.infr.performance;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AverageMetric implements SampledMetric {

   private String name;
   private ReadWriteLock lock;
   private int total;
   private int count;
   
   public AverageMetric(String name) {
      this.name = name;
      this.lock = new ReentrantReadWriteLock();
      this.total = 0;
      this.count = 0;
   }

   public void addSample(int sample) {
      lock.writeLock().lock();
      try {
         total +=sample;
         count++;
      }
      finally {
         lock.writeLock().unlock();
      }
   }

   /**
    * The average is truncated by integer division: samples 3, 3 and 4 give a total of 10 and a
    * count of 3, so the result is 3. The total and count are then cleared.
    */
   public int getValue() {
      lock.readLock().lock();
      try {
         int ret;
         
         // With no samples, the method returns 0 instead of dividing by zero.
         if (count > 0) ret = total / count;
         else ret =0;
         
         total =0;
         count =0;
         
         return ret;
      }
      finally {
         lock.readLock().unlock();
      }
   }

   public String getName() {
      return name;
   }
}
