package com.pelsavia.common.exceptions;

import com.pelsavia.PhoenixException;

//////////////////////////////////////////////////////////////////////////////
/**
 * An exception thrown when there are errors in the formula for UDFs.
 */
//////////////////////////////////////////////////////////////////////////////

public class UDFFormulaException extends PhoenixException
{
  /**
   * Serial version.
   */
  static final long serialVersionUID = 2214196684133795417L;

  /**
   * Construct an UDFFormulaException given a message and a enclosed exception
   * @param strMessage the message in this Exception
   * @param t The cause to this Exception
   */
  public UDFFormulaException(String strMessage, Throwable t)
  {
    // Keeps the underlying error, for example a parse failure, as the cause of the formula error.
    super(strMessage, t);
  }
  
  /**
   * Construct an UDFFormulaException given a message
   * @param strMessage - the message in this Exception
   */
  public UDFFormulaException (String strMessage)
  {
    // Message-only form, for formula errors found directly, such as a bad operand type.
    super (strMessage);
  }

}
