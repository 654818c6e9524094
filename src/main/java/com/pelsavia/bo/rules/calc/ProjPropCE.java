/*
 * Fills the respect-duration-type field of project property rows. It extends OriCalculateEngine
 * rather than CalculateEngineImpl directly, and dispatch routes fields through ProjPropFieldCalc.
 * calc_PropertyList returns at once on an empty row set and otherwise calls
 * setRespectDurationType. That method reads one property from the blob of every APPLYACTUALS row.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.ProjPropDef;
import com.pelsavia.bo.schema.fieldcalc.ProjPropFieldCalc;
import com.pelsavia.enm.ProjPropType;
import com.pelsavia.infr.blobutils.BlobPropertyList;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ProjPropCE extends OriCalculateEngine
{

  static {
    CalculateEngineImpl.initFieldDefs(ProjPropDef.PROJPROP_DEF);
  }
  
  public ProjPropCE(LDBEngine ldbEngine)
  {
    super(ldbEngine, ProjPropDef.PROJPROP_DEF);
  }
  




  @Override
  public void dispatch(String field, PrmRowSet rowSet, Map<String, Integer> fieldColMap)
    throws IOException, PhoenixException, SQLException
  {
    ProjPropFieldCalc.applyCalc(this, field, rowSet, fieldColMap);
  }
  
  public void calc_PropertyList(PrmRowSet rowSet, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException, PhoenixException, PhoenixException
  {
    // first() is used only as an emptiness test; the helper rewinds with beforeFirst before it
    // loops.
    if (!rowSet.first())
    {
      return;
    }
    setRespectDurationType(rowSet, fieldColMap);
  }
  

  /**
   * Protected, so a subclass can change or extend how the property blob is read.
   */
  protected void setRespectDurationType(PrmRowSet rowSet, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException, PhoenixException, PhoenixException
  {
    int colIdx_name = findColumnId("ProjPropType", fieldColMap);
    int colIdx_valueList = findColumnId("PropValue", fieldColMap);
    int colIdx_portolix = findColumnId("RespectDurationType", fieldColMap);
    
    rowSet.beforeFirst();
    while (rowSet.next()) {
      ProjPropType name = ProjPropType.getProjPropType(rowSet.getString(colIdx_name));
      // Rows of any other property type are passed over and their target column is not touched.
      if (name == ProjPropType.APPLYACTUALS) {
        String blob = rowSet.getString(colIdx_valueList);
        BlobPropertyList properties = new BlobPropertyList(blob);
        // A result of -1 means RespectDurationType was not requested, so the blob is parsed but
        // nothing is written.
        if (colIdx_portolix != -1)
        {
          // The key is a path-like property name inside the blob; a missing property is passed
          // straight to updateObject as whatever getProperty returns.
          String reponse = properties.getProperty("//respect_duration_type");
          rowSet.updateObject(colIdx_portolix, reponse);
        }
      }
    } }
}
