/*
 * Reports the current size of a caller-owned collection as a metric value.
 */
package com.pelsavia.infr.performance;

import java.util.Collection;

public class CollectionSizeMetric implements Metric {

   String name;
   Collection items;
   Object lock;
   
   public CollectionSizeMetric(String name, Collection<String> items, Object lock) {
      this.name = name;
      this.items = items;
      this.lock = lock;
   }
   
   public String getName() {
      return name;
   }

   public int getValue() {
      // The caller supplies the lock, so code that changes the collection must synchronize on this
      // same object for the size to be consistent.
      synchronized (lock) {
         return items.size();
      }
   }

}
