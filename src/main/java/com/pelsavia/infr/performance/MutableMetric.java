/*
 * An integer counter whose changes are guarded by a read-write lock. Every change takes the write
 * lock, and reads take the read lock, so concurrent readers never see a value in the middle of
 * being updated.
 */
package com.pelsavia.infr.performance;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class MutableMetric implements WritableMetric {
   
   private String name;
   /**
    * These fields are protected so that subclasses such as ResettingMetric can work on the same
    * value under the same lock.
    */
   protected ReadWriteLock lock;
   protected int value;
   
   public MutableMetric(String name) {
      
      this.name = name;
      
      this.lock = new ReentrantReadWriteLock();
      this.value = 0;
   }
   
   public void reset() {
      lock.writeLock().lock();
      try {
         this.value =0;
      }
      finally {
         lock.writeLock().unlock();
      }
   }

   public void increment() {
      lock.writeLock().lock();
      try {
         value++;
      }
      finally {
         lock.writeLock().unlock();
      }
   }

   public void decrement() {
      lock.writeLock().lock();
      try {
         value--;
      }
      finally {
         lock.writeLock().unlock();
      }
   }

   public void subtract(int delta) {
      lock.writeLock().lock();
      try {
         // A negative delta raises the value; for example, subtracting -2 from 5 gives 7.
         value -=delta;
      }
      finally {
         lock.writeLock().unlock();
      }
   }

   public void add(int delta) {
      lock.writeLock().lock();
      try {
         value +=delta;
      }
      finally {
         lock.writeLock().unlock();
      }
   }

   public String getName() {
      return name;
   }

   public int getValue() {
      // Several threads can read at the same time, but a read waits while any writer holds the
      // lock.
      lock.readLock().lock();
      try {
         return value;
      }
      finally {
         lock.readLock().unlock();
      }
   }
}
