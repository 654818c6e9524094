package com.pelsavia.common.exceptions;

import com.pelsavia.PhoenixException;

/**
 * Exception thrown when a lease request is explicitly denied.
 *
 */
public class LeaseRequestDenied
   extends PhoenixException
{
   /**
    * A fixed serial id keeps serialized instances compatible when the class changes.
    */
   private static final long serialVersionUID = -7178889952360783619L;

   /**
    * Construct a new LeaseRequestDenied with an explanation, a
    * "caused by exception" and three optional arguments.
    */
   public LeaseRequestDenied(int iStringID, String optionalString1,
     String optionalString2, String optionalString3,
     Throwable thE)
   {
      super(iStringID, optionalString1, optionalString2, optionalString3, thE);
   }

   /**
    * Construct a new LeaseRequestDenied with an explanation and
    * three optional arguments.
    */
   public LeaseRequestDenied(int iStringID, String optionalString1,
     String optionalString2, String optionalString3)
   {
      super(iStringID, optionalString1, optionalString2, optionalString3);
   }

   /**
    * Construct a new LeaseRequestDenied with an explanation, a
    * "caused by exception" and two optional arguments.
    */
   public LeaseRequestDenied(int iStringID, String optionalString1,
     String optionalString2, Throwable thE)
   {
      super(iStringID, optionalString1, optionalString2, thE);
   }

   /**
    * Construct a new LeaseRequestDenied with an explanation and two
    * optional arguments.
    */
   public LeaseRequestDenied(int iStringID, String optionalString1,
     String optionalString2)
   {
      super(iStringID, optionalString1, optionalString2);
   }

   /**
    * Construct a new LeaseRequestDenied with an explanation, a
    * "caused by exception" and one optional argument.
    */
   public LeaseRequestDenied(int iStringID, String optionalString1,
     Throwable thE)
   {
      super(iStringID, optionalString1, thE);
   }

   /**
    * Construct a new LeaseRequestDenied with an explanation and one
    * optional argument.
    */
   public LeaseRequestDenied(int iStringID, String optionalString1)
   {
      super(iStringID, optionalString1);
   }

   /**
    * Construct a new LeaseRequestDenied with an explanation and a
    * "caused by exception".
    */
   public LeaseRequestDenied(int iStringID, Throwable thE)
   {
      super(iStringID, thE);
   }

   /**
    * Construct a new LeaseRequestDenied with an explanation only.
    */
   public LeaseRequestDenied(int iStringID)
   {
      super(iStringID);
   }


   /**
    * Construct a new LeaseRequestDenied with an explanation and a
    * "caused by exception".
    */
   public LeaseRequestDenied(String strMessage, Throwable thE)
   {
      super(strMessage, thE);
   }

   /**
    * Construct a new LeaseRequestDenied with an explanation only.
    */
   public LeaseRequestDenied(String strMessage)
   {
      super(strMessage);
   }

   /**
    * Construct a new LeaseRequestDenied with a message held in a StringBuffer.
    */
   public LeaseRequestDenied(StringBuffer sBuf)
   {
      super(sBuf);
   }
}
