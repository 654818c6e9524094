package com.pelsavia.common.exceptions;

import com.pelsavia.PhoenixException;

//////////////////////////////////////////////////////////////////////////////
/**
 * An exception thrown when there are errors with updating
 * the resource planning data. 
 */
//////////////////////////////////////////////////////////////////////////////

public class ResourcePlanningUpdateException extends PhoenixException
{
  /**
   * Serial version.
   */
  static final long serialVersionUID = 6873187013432848303L;

  /**
   * Construct an ResourcePlanningUpdateException given a message and a enclosed exception
   * @param strMessage the message in this Exception
   * @param t The cause to this Exception
   */
  public ResourcePlanningUpdateException (String strMessage, Throwable t)
  {
    // Chains the failure that stopped the resource planning update, so its stack trace stays
    // reachable through getCause().
    super (strMessage, t);
  }
  
  /**
   * Construct an ResourcePlanningUpdateException given a message
   * @param strMessage - the message in this Exception
   */
  public ResourcePlanningUpdateException (String strMessage)
  {
    // Message-only form, for update errors found by checks rather than caught from another
    // exception.
    super (strMessage);
  }

}
