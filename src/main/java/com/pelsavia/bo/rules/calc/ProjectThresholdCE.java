/*
 * Resolves project threshold from and to dates from their stored date expressions. calc_FromDate
 * and calc_ToDate each pick their date and expression columns by field id and share
 * applyDateExpressions. That helper evaluates each non-blank expression for the row's project
 * through ProjectThresholdUE. It then blanks the expression column when the text is a plain
 * number.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.rules.update.ProjectThresholdUE;
import com.pelsavia.bo.schema.def.ProjectThresholdDef;
import com.pelsavia.bo.schema.fieldcalc.ProjectThresholdFieldCalc;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ProjectThresholdCE extends CalculateEngineImpl
{
  static
  {
    CalculateEngineImpl.initFieldDefs(ProjectThresholdDef.PROJECTTHRESHOLD_DEF);
  }
  
  public ProjectThresholdCE(LDBEngine ldbEngine)
  {
    super(ldbEngine, ProjectThresholdDef.PROJECTTHRESHOLD_DEF);
  }
  
  @Override
  public void dispatch(String fieldName, PrmRowSet rowSet, Map<String, Integer> fieldColMap) throws IOException, PhoenixException, SQLException
  {
    ProjectThresholdFieldCalc.applyCalc(this, fieldName, rowSet, fieldColMap);
  }
  



  /**
   * Writes the evaluated from-date for every row that has a from-date expression.
   */
  public void calc_FromDate(PrmRowSet rowSet, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int iProjIdCol = findColumnIdByFieldId(ProjectThresholdDef.ID_ProjectId, fieldColMap);
    int iFromDateCol = findColumnIdByFieldId(ProjectThresholdDef.ID_FromDate, fieldColMap);
    int iFromDateExpressionCol = findColumnIdByFieldId(ProjectThresholdDef.ID_FromDateExpression, fieldColMap);
    
    applyDateExpressions(rowSet, iProjIdCol, iFromDateCol, iFromDateExpressionCol);
  }
  



  /**
   * Same as calc_FromDate, but for the to-date column and its expression.
   */
  public void calc_ToDate(PrmRowSet rowSet, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int iProjIdCol = findColumnIdByFieldId(ProjectThresholdDef.ID_ProjectId, fieldColMap);
    int iToDateCol = findColumnIdByFieldId(ProjectThresholdDef.ID_ToDate, fieldColMap);
    int iToDateExpressionCol = findColumnIdByFieldId(ProjectThresholdDef.ID_ToDateExpression, fieldColMap);
    
    applyDateExpressions(rowSet, iProjIdCol, iToDateCol, iToDateExpressionCol);
  }
  


  /**
   * The caller supplies the column indexes, so the one loop serves both date pairs.
   */
  private void applyDateExpressions(PrmRowSet rowSet, int iProjIdCol, int iDateCol, int iExpressionCol)
    throws SQLException, PrmRowSetException
  {
    rowSet.beforeFirst();
    while (rowSet.next()) {
      String expression = rowSet.getString(iExpressionCol);
      // A null or whitespace-only expression leaves both the date and the expression unchanged.
      if ((expression != null) && (expression.trim().length() > 0)) {
        try {
          // The project id is wrapped in an ObjectId so the expression is evaluated in that
          // project's context.
          rowSet.updateObject(iDateCol,
              ProjectThresholdUE.getDateFromExpression(ldbEngine.getPTransaction(), new ObjectId(rowSet.getInt(iProjIdCol)), expression, true));
        } catch (Exception e) {
          // A failure is logged and the loop goes on, so one bad expression neither stops the
          // other rows nor changes this row's date.
          LogMgrRegistry.getLogger2(ProjectThresholdCE.class).error("Failed calculating Project Threshold date", e);
        }
        
        // a plain number is not kept as an expression
        try
        {
          // Example: "15" parses, so the expression column becomes ""; "abc" throws, the exception
          // is swallowed, and the text stays.
          Double.parseDouble(expression);
          rowSet.updateObject(iExpressionCol, "");
        }
        catch (Exception ignored) {}
      }
    }
  }
}
