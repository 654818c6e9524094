/*
 * Lifecycle states the initializer reports; a new initializer is STOPPED.
 */
package com.pelsavia.bre;

public enum State {
  STARTED, STOPPED;
}
