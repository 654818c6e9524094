package com.pelsavia.bo.base.datemgr;

import java.io.Serializable;

/**
 * A DateMgr object whose values have been computed by a combination of one or
 * more DateMgr objects.
 * <p>
 * Since CalculatedDateMgrs can be computed, a CalculatedDateMgr can be just a
 * place holder for information.  In other words, all values are not
 * necessarily populated.
 */
public class CalculatedDateMgr
   extends AbstractDateMgr
   implements Serializable
{  

   /**
    * Create an Empty CalculatedDateMgr.  Call this constructor when creating
    * DateMgr information from non user input.
    *
    * @param weekStart Start day for a week.
    * @param id the id of this DateMgr.
    * @param name the name of this DateMgr.
    * @param customInterval this should be passed in as null or emptyString when not from
    * user input.
    * @param unitType this should be passed in as null or emptyString when not from
    * user input.
    * @param unitAbbrev this should be passed in as null or emptyString when not from
    * user input.
    */
   CalculatedDateMgr(int weekStart, String id, String name,
                     String customInterval, String unitType, String unitAbbrev)
   {
      super(weekStart, id, name, customInterval, unitType, unitAbbrev);
   }


   /**
    * Return a shallow clone of this AbstractDateMgr object.
    *
    * @return a shallow clone of this AbstractDateMgr object.
    */
   
   public Object clone()
   {
      return super.clone();
   }

   @Override
   public void addDateMgr(DateMgr mgr, boolean subtract)
   {
      // A null mgr leaves this object unchanged, including its unit type.
      if (mgr != null)
      {
         int size = mgr.getCount();
         for (int i = 0; i < size; i++)
         {
            // Before adding, subtracting must find time value: 
            int index = findDateItem(mgr.getDate(i), 3);
            if (!subtract)
               setValue(index, getValue(index) + mgr.getValue(i));
            else
               setValue(index, getValue(index) - mgr.getValue(i));
         }
      
         // Set the unit type properties.
         String srcType = getUnitType();
         String mgrType = mgr.getUnitType();
         // An empty or null own unit type takes the other manager's type and abbreviation, so the
         // first operand decides the units.
         if (srcType == null || srcType.equals(""))
         {
            setUnitType(mgrType);
            setUnitAbbrev(mgr.getUnitAbbrev());
         }
         else if (mgrType != null && !mgrType.equals(""))
         {
            // If the unit types differ, or either of them is "1" - unit -
            // the result becomes an expression ("2") without an abbreviation.
            if (!srcType.equals(mgrType) || (srcType.equals("1")  ||  mgrType.equals("1")))
            {
               setUnitType("2");
               setUnitAbbrev(null);
            }
         }
      }
   }
}
