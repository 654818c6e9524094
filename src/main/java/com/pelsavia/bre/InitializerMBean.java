/*
 * Management interface exposing the initializer's state and its start and stop operations.
 */
package com.pelsavia.bre;

public interface InitializerMBean {
  State state();

  void stop();

  void start();
}
