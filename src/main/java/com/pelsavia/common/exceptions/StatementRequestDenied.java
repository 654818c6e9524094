package com.pelsavia.common.exceptions;

import com.pelsavia.PhoenixException;

/**
 * Exception thrown when a statement request cannot be fulfilled.
 *
 */
public class StatementRequestDenied
   extends PhoenixException
{
   /**
    * A fixed serial id keeps serialized instances compatible when the class changes.
    */
   private static final long serialVersionUID = 621916016776311071L;

   /**
    * Construct a new StatementRequestDenied with an explanation, a
    * "caused by exception" and three optional arguments.
    */
   public StatementRequestDenied(int iStringID, String optionalString1,
     String optionalString2, String optionalString3,
     Throwable thE)
   {
      super(iStringID, optionalString1, optionalString2, optionalString3, thE);
   }

   /**
    * Construct a new StatementRequestDenied with an explanation and
    * three optional arguments.
    */
   public StatementRequestDenied(int iStringID, String optionalString1,
     String optionalString2, String optionalString3)
   {
      super(iStringID, optionalString1, optionalString2, optionalString3);
   }

   /**
    * Construct a new StatementRequestDenied with an explanation, a
    * "caused by exception" and two optional arguments.
    */
   public StatementRequestDenied(int iStringID, String optionalString1,
     String optionalString2, Throwable thE)
   {
      super(iStringID, optionalString1, optionalString2, thE);
   }

   /**
    * Construct a new StatementRequestDenied with an explanation and two
    * optional arguments.
    */
   public StatementRequestDenied(int iStringID, String optionalString1,
     String optionalString2)
   {
      super(iStringID, optionalString1, optionalString2);
   }

   /**
    * Construct a new StatementRequestDenied with an explanation, a
    * "caused by exception" and one optional argument.
    */
   public StatementRequestDenied(int iStringID, String optionalString1,
     Throwable thE)
   {
      super(iStringID, optionalString1, thE);
   }

   /**
    * Construct a new StatementRequestDenied with an explanation and one
    * optional argument.
    */
   public StatementRequestDenied(int iStringID, String optionalString1)
   {
      super(iStringID, optionalString1);
   }

   /**
    * Construct a new StatementRequestDenied with an explanation and a
    * "caused by exception".
    */
   public StatementRequestDenied(int iStringID, Throwable thE)
   {
      super(iStringID, thE);
   }

   /**
    * Construct a new StatementRequestDenied with an explanation only.
    */
   public StatementRequestDenied(int iStringID)
   {
      super(iStringID);
   }

   /**
    * Construct a new StatementRequestDenied with an explanation and a
    * "caused by exception".
    */
   public StatementRequestDenied(String strMessage, Throwable thE)
   {
      super(strMessage, thE);
   }

   /**
    * Construct a new StatementRequestDenied with an explanation only.
    */
   public StatementRequestDenied(String strMessage)
   {
      super(strMessage);
   }

   /**
    * Construct a new StatementRequestDenied with a message held in a StringBuffer.
    */
   public StatementRequestDenied(StringBuffer sBuf)
   {
      super(sBuf);
   }
}
