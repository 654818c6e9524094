/*
 * Shared constants; several use -1 to mark an absent value, packet, index or selection.
 */
package com.pelsavia.perfmon;

public interface MonitorConstants
{
  int MaxValue = Integer.MAX_VALUE;
  int NoValue = -1;
  int NoPacketId = -1;
  int NoIndex = -1;
  int NoSelection = -1;
  float DefaultScale = 1.0f;
}
