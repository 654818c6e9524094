/*
 * Fills derived fields of project issue rows. dispatch sends each requested field to
 * ProjectIssueFieldCalc, which can reach the two calculations here. calc_UDFTypesAssigned hands
 * the issue's key field ids and business object name to the inherited applyUdfValuesByKey routine.
 * calc_RawTextNote delegates to the inherited setRawTextNotes.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.ProjectIssueDef;
import com.pelsavia.bo.schema.fieldcalc.ProjectIssueFieldCalc;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ProjectIssueCE extends CalculateEngineImpl
{
  static
  {
    CalculateEngineImpl.initFieldDefs(ProjectIssueDef.PROJECTISSUE_DEF);
  }
  
  public ProjectIssueCE(LDBEngine ldbEngine)
  {
    super(ldbEngine, ProjectIssueDef.PROJECTISSUE_DEF);
  }
  
  @Override
  public void dispatch(String field, PrmRowSet rowSet, Map<String, Integer> fieldColMap) throws IOException, PhoenixException, SQLException {
    // Passes this engine to the router so it can call back into the calc_ methods below.
    ProjectIssueFieldCalc.applyCalc(this, field, rowSet, fieldColMap);
  }
  

  /**
   * The object id, UDF types assigned and project id fields identify issue rows to the shared user
   * field routine.
   */
  public void calc_UDFTypesAssigned(PrmRowSet rowSet, Map<String, Integer> fieldColMap)
    throws SQLException, IOException, PrmRowSetException, PhoenixException { int objectIdFieldId = ProjectIssueDef.ID_IssueId;
    int udfTypesFieldId = ProjectIssueDef.ID_UDFTypesAssigned;
    int projectIdFieldId = ProjectIssueDef.ID_ProjectId;
    
    // Field ids are passed, not column indexes, so the shared routine resolves the columns itself
    // through fieldColMap.
    applyUdfValuesByKey(rowSet, objectIdFieldId, udfTypesFieldId, projectIdFieldId, fieldColMap, ProjectIssueDef.PROJECTISSUE_BO_NAME);
  }
  
  /**
   * Declares fewer checked exceptions than the UDF method because the inherited note routine needs
   * only row-set access.
   */
  public void calc_RawTextNote(PrmRowSet rowSet, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException {
    setRawTextNotes(rowSet, fieldColMap);
  }
}
