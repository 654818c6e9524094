/*
 * Manages one SystemApplicationContext built from the configuration string. start creates and
 * refreshes it, registers a shutdown hook and marks STARTED; stop closes it, drops it and marks
 * STOPPED. Both check whether a context exists, so a repeated call does nothing.
 */
package com.pelsavia.bre;

final class Initializer implements InitializerMBean {

  private final String configuration;

  private State state;

  private SystemApplicationContext context;

  Initializer(final String config) {
    state = State.STOPPED;
    this.configuration = config;
  }

  @Override
  public synchronized void start() {
    if (context == null) {
      context = new SystemApplicationContext(configuration, Initializer.class, null);
      context.setClassLoader(Initializer.class.getClassLoader());
      context.refresh();
      context.registerShutdownHook();
      afterStart();
      state = State.STARTED;
    }
  }

  @Override
  public synchronized void stop() {
    if (context != null) {
      context.close();
      context = null;
      state = State.STOPPED;
    }
  }

  @Override
  public synchronized State state() {
    return state;
  }

  private void afterStart() {
    // NOP
  }
}
