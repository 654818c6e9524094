/*
 * A metric that is fed individual integer samples instead of being set directly.
 */
package com.pelsavia.infr.performance;

public interface SampledMetric extends Metric {

   public void addSample(int val);
}
