/*
 * Computes currency row fields. calc_IsBaseCurrency compares each row's CurrencyId with the
 * currency id held in global preferences and writes Y or N into IsBaseCurrency. dispatch hands
 * routing by field name to PrmCurrencyCalcDispatcher.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.fieldcalc.PrmCurrencyCalcDispatcher;
import com.pelsavia.bo.schema.def.PrmCurrencyDef;
import com.pelsavia.bo.schema.server.GlobalPreferences;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class PrmCurrencyCE extends CalculateEngineImpl
{
  static 
  {
      initFieldDefs(PrmCurrencyDef.PRMCURRENCY_DEF);
  }

  public PrmCurrencyCE(LDBEngine ldbEngine)
  {
      super(ldbEngine, PrmCurrencyDef.PRMCURRENCY_DEF);
  }


  @Override
  public void dispatch(String fieldName, PrmRowSet prs, Map<String, Integer> fieldColMap)
          throws IOException, PhoenixException, SQLException
  {
      PrmCurrencyCalcDispatcher.calculateForField(this, fieldName, prs, fieldColMap);
  }


  /**
   * Every row gets exactly one of Y or N: Y only where its CurrencyId matches the base currency
   * from global preferences.
   */
  public void calc_IsBaseCurrency( PrmRowSet prs, Map<String, Integer> fieldmap ) throws PrmRowSetException, PhoenixException
  {
      GlobalPreferences prefs = getGlobalPreferences();
      ObjectId cuid = prefs.getCurrencyId();
      int colA = findColumnId("IsBaseCurrency", fieldmap);
      int colId = findColumnId("CurrencyId", fieldmap);

      // Rewinds so the loop visits every row from the first one.
      prs.beforeFirst();
      
      int id;

      while( prs.next())
      {
        id = prs.getInt(colId);
        // The int id is wrapped in an ObjectId so it can be compared with equals against the
        // preference value, which is also an ObjectId.
        if( cuid.equals(new ObjectId(id)))
           prs.updateString(colA, "Y"); //$NON-NLS-1$
        else
           prs.updateString(colA, "N"); //$NON-NLS-1$
      }
  }
}
