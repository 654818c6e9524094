/*
 * Fills portal-settings rows from a per-project property blob. For each row, calc_Settings fetches
 * the blob stored under this business object's name for that project and writes it into the
 * Settings column. XmlFieldSync then spreads the Settings content into the row's other fields. The
 * two custom portlet fields are decoded afterwards with Base64URLEncoder, and only when they were
 * requested.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.base.XmlFieldSync;
import com.pelsavia.bo.base.util.Base64URLEncoder;
import com.pelsavia.bo.schema.def.ProjPortalSettingsDef;
import com.pelsavia.bo.schema.fieldcalc.ProjPortalSettingsCalcDispatch;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ProjPortalSettingsCE extends CalculateEngineImpl
{
  static {
    CalculateEngineImpl.initFieldDefs(ProjPortalSettingsDef.PROJPORTALSETTINGS_DEF);
  }
  
  public ProjPortalSettingsCE(LDBEngine ldbEngine)
  {
    super(ldbEngine, ProjPortalSettingsDef.PROJPORTALSETTINGS_DEF);
  }
  

































  @Override
  public void dispatch(String field, PrmRowSet rowSet, Map<String, Integer> fieldColMap)
    throws IOException, PhoenixException, SQLException
  {
    ProjPortalSettingsCalcDispatch.dispatchField(this, field, rowSet, fieldColMap);
  }
  







































  /**
   * The column indexes are found by field name; findColumnId returns -1 for a field absent from
   * fieldColMap, which the two checks below rely on.
   */
  public void calc_Settings(PrmRowSet rowSet, Map<String, Integer> fieldColMap)
    throws SQLException, IOException, PrmRowSetException, PhoenixException
  {
    int colIdx_settings = findColumnId("Settings", fieldColMap);
     int colIdx_projId = findColumnId("ProjectId", fieldColMap);
    
    rowSet.beforeFirst();
    
    while (rowSet.next()) {
      String projectIdStr = rowSet.getString(colIdx_projId);
      // The property is keyed by project id plus getBOName(), so every row of the same project
      // receives the same blob.
      String blobValue = ldbEngine.getProjPropValue(projectIdStr, getBOName());
      rowSet.updateString(colIdx_settings, blobValue);
      
      // This must follow the Settings update above, because the XML sync reads the value just
      // written into the current row.
      XmlFieldSync.updateRowSetFromXml(rowSet, "Settings", ProjPortalSettingsDef.PROJPORTALSETTINGS_DEF);
      // The portlet name and URL come out of the XML still encoded, so each is decoded in place,
      // but only when the caller asked for that column.
      if (findColumnId("CustomPortletName", fieldColMap) != -1) {
        rowSet.updateString("CustomPortletName", Base64URLEncoder.decode(rowSet.getString("CustomPortletName")));
      }
      if (findColumnId("CustomPortletUrl", fieldColMap) != -1) {
        rowSet.updateString("CustomPortletUrl", Base64URLEncoder.decode(rowSet.getString("CustomPortletUrl")));
      }
    } }
}
