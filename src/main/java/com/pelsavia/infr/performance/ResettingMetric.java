/*
 * A counter that clears itself each time it is read, so each reading is the net change since the
 * previous one.
 */
package com.pelsavia.infr.performance;

public class ResettingMetric extends MutableMetric {
   
   public ResettingMetric(String name) {
      super(name);
   }
   
   @Override
   public int getValue() {
      lock.readLock().lock();
      try {
         // For example, three increments followed by a read return 3, and a second read right
         // after returns 0.
         int ret = value;
         value = 0;
         return ret;
      }
      finally {
         lock.readLock().unlock();
      }
   }

}
