/*
 * Supplies the parameters for a phase search run by the inherited search loader. The constructor
 * stores the load fields, search fields and search value, and each getter returns its value
 * unchanged, along with the phase BO name. getCondition returns null, so no extra restriction is
 * added, and results are sorted by SequenceNumber.
 */
package com.pelsavia.guisupport.activities;

import com.pelsavia.bo.schema.def.PhaseDef;
import com.pelsavia.guisupport.common.AbstractSearchDataLoader;

import java.util.Properties;

public class WbsPhaseSearchDataLoader
    extends AbstractSearchDataLoader
{

   private static final long serialVersionUID = 5277570447657715737L;

   private String searchValue;
   private String[] loadFields;
   private String[] searchFields;

   public WbsPhaseSearchDataLoader(Properties properties, String[] loadFields, String[] searchFields, String searchValue)
   {
      super(properties);
      this.loadFields = loadFields;
      this.searchFields = searchFields;
      this.searchValue = searchValue;
   }

   @Override
   public String getBOType()
   {
      return PhaseDef.PHASE_BO_NAME;
   }

   @Override
   public String getCondition()
   {
      // Null means no condition beyond the search fields and value.
      return null;
   }

   @Override
   public String[] getLoadFields()
   {
      return loadFields;
   }

   @Override
   public String[] getSearchFields()
   {
      return searchFields;
   }

   @Override
   public String getSearchValue()
   {
      return searchValue;
   }

   @Override
   public String getOrderBy() {
      // The "order by" keywords are part of the returned string.
      return "order by SequenceNumber";
   }
}
