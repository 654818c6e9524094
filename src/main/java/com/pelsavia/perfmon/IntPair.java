/*
 * Mutable holder for two public int values, x and y.
 */
package com.pelsavia.perfmon;

public class IntPair
{
  public int x;
  public int y;
  
  IntPair(int x, int y)
  {
    this.x = x;
    this.y = y;
  }
}
