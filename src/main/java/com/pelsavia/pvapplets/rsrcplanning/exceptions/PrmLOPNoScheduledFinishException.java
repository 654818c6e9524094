/*
 * A checked exception with no state or behavior beyond its serialization id.
 */
package com.pelsavia.pvapplets.rsrcplanning.exceptions;

public class PrmLOPNoScheduledFinishException extends Exception
{
  private static final long serialVersionUID = 1216885684721522386L;

}
