/*
 * Fills the derived privileges field of profile rows. The dispatch method hands each requested
 * field to the ProfileFieldCalc router. calc_Privileges walks every profile row and runs one
 * profpriv query per row. It writes that profile's allowed privilege numbers into the privileges
 * column as one comma-joined string.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.ProfileDef;
import com.pelsavia.bo.schema.fieldcalc.ProfileFieldCalc;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Map;

public class ProfileCE extends CalculateEngineImpl
{
  static {
    // Runs once when the class loads, before any instance exists, so the profile field definitions
    // are set up ahead of any calculation.
    CalculateEngineImpl.initFieldDefs(ProfileDef.PROFILE_DEF);
  }
  
  public ProfileCE(LDBEngine ldbEngine)
  {
    super(ldbEngine, ProfileDef.PROFILE_DEF);
  }
  

































  @Override
  public void dispatch(String field, PrmRowSet rowSet, Map<String, Integer> fieldColMap)
    throws IOException, PhoenixException, SQLException
  {
    ProfileFieldCalc.calculateField(this, field, rowSet, fieldColMap);
  }
  







































  /**
   * Both column indexes are looked up by field id rather than by name, so the ProfileId column
   * must be present for the per-row lookup to work.
   */
  public void calc_Privileges(PrmRowSet rowSet, Map<String, Integer> fieldColMap)
    throws SQLException, IOException, PrmRowSetException, PhoenixException
  {
    int colIdx_privileges = findColumnIdByFieldId(ProfileDef.ID_Privileges, fieldColMap);
    int colIdx_profId = findColumnIdByFieldId(ProfileDef.ID_ProfileId, fieldColMap);
    
    String sql = "SELECT profpriv.priv_num FROM profpriv WHERE profpriv.allow_flag = ? and profpriv.prof_id = ?";
    rowSet.beforeFirst();
    
    // The flag bind stays fixed for all rows; only the second slot is replaced with each row's
    // profile id.
    PrmBindParam[] params = { new PrmBindParam(Types.CHAR, 'Y'), null };
    
    while (rowSet.next()) {
      String profId = rowSet.getString(colIdx_profId);
      // The profile id is read as text and parsed, so a null or non-numeric id makes
      // Integer.valueOf throw and stops the whole pass.
      params[1] = new PrmBindParam(Types.INTEGER, Integer.valueOf(profId));
      PrmRowSet rsPrivs = ldbEngine.executeSelect(sql, params);
      



      // comma-separated list of the allowed privilege numbers
      StringBuffer privList = null;
      
      rsPrivs.beforeFirst();
      while (rsPrivs.next()) {
        if (privList == null) {
          privList = new StringBuffer();
        } else {
          privList.append(',');
        }
        privList.append(rsPrivs.getString(1));
      }
      
      // A profile with no allowed privileges leaves the column as it was instead of writing an
      // empty string; for example, rows 3, 7 and 12 become "3,7,12".
      if (privList != null) {
        rowSet.updateString(colIdx_privileges, privList.toString());
      }
    } }
}
