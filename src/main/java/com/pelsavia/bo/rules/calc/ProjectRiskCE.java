/*
 * Computes the exposure fields of project risk rows from the impact probability, taken as a
 * percentage. Each of the four exposure methods walks every row and writes probability times its
 * own impact value divided by 100 into the matching exposure column. dispatch routes requested
 * fields through ProjectRiskFieldCalc. calc_UDFTypesAssigned hands the risk key field ids to the
 * inherited UDF routine.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.ProjectRiskDef;
import com.pelsavia.bo.schema.fieldcalc.ProjectRiskFieldCalc;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ProjectRiskCE extends CalculateEngineImpl
{
  static
  {
    CalculateEngineImpl.initFieldDefs(ProjectRiskDef.PROJECTRISK_DEF);
  }
  
  public ProjectRiskCE(LDBEngine ldbEngine)
  {
    super(ldbEngine, ProjectRiskDef.PROJECTRISK_DEF);
  }
  
  @Override
  public void dispatch(String field, PrmRowSet rowSet, Map<String, Integer> fieldColMap) throws IOException, PhoenixException, SQLException {
    ProjectRiskFieldCalc.applyCalc(this, field, rowSet, fieldColMap);
  }
  

  /**
   * Example: probability 25 and impact non-labor units 400 give 25 * 400 / 100 = 100 exposure
   * units.
   */
  public void calc_ExposureNonLaborUnits(PrmRowSet rowSet, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int colIdx_impactProbability = findColumnId("ImpactProbability", fieldColMap);
    // The impact column is looked up as "ImpactNonlaborUnits" with a lower-case l, unlike the
    // exposure field name, so any rename must keep both spellings matched.
    int colIdx_impactNonLaborUnits = findColumnId("ImpactNonlaborUnits", fieldColMap);
    int colIdx_exposureNonLaborUnits = findColumnId("ExposureNonLaborUnits", fieldColMap);
    

    rowSet.beforeFirst();
    while (rowSet.next()) {
      double impactProbability = rowSet.getDouble(colIdx_impactProbability);
      double impactNonLaborUnits = rowSet.getDouble(colIdx_impactNonLaborUnits);
      // Division by 100 converts the percentage to a fraction; a probability of 100 copies the
      // impact unchanged and 0 gives 0.
      rowSet.updateDouble(colIdx_exposureNonLaborUnits, impactProbability * impactNonLaborUnits / 100.0D);
    }
  }
  


  public void calc_ExposureExpenses(PrmRowSet rowSet, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int colIdx_impactProbability = findColumnId("ImpactProbability", fieldColMap);
    // The exposure here is based on the impact expense cost field.
    int colIdx_impactExpenses = findColumnId("ImpactExpenseCost", fieldColMap);
    int colIdx_exposureExpenses = findColumnId("ExposureExpenses", fieldColMap);
    

    rowSet.beforeFirst();
    while (rowSet.next()) {
      double impactProbability = rowSet.getDouble(colIdx_impactProbability);
      double impactExpenses = rowSet.getDouble(colIdx_impactExpenses);
      // Example: probability 40 and impact expense cost 250 give 40 * 250 / 100 = 100.
      rowSet.updateDouble(colIdx_exposureExpenses, impactProbability * impactExpenses / 100.0D);
    }
  }
  

  /**
   * Same formula as the other exposures, applied to labor units.
   */
  public void calc_ExposureLaborUnits(PrmRowSet rowSet, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int colIdx_impactProbability = findColumnId("ImpactProbability", fieldColMap);
    int colIdx_impactLaborUnits = findColumnId("ImpactLaborUnits", fieldColMap);
    int colIdx_exposureLaborUnits = findColumnId("ExposureLaborUnits", fieldColMap);
    

    rowSet.beforeFirst();
    while (rowSet.next()) {
      double impactProbability = rowSet.getDouble(colIdx_impactProbability);
      double impactLaborUnits = rowSet.getDouble(colIdx_impactLaborUnits);
      // Example: probability 50 and impact labor units 80 give 50 * 80 / 100 = 40.
      rowSet.updateDouble(colIdx_exposureLaborUnits, impactProbability * impactLaborUnits / 100.0D);
    }
  }
  


  /**
   * Same formula, applied to material units; every row is overwritten, with no check for a missing
   * column.
   */
  public void calc_ExposureMaterialUnits(PrmRowSet rowSet, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int colIdx_impactProbability = findColumnId("ImpactProbability", fieldColMap);
    int colIdx_impactMaterialUnits = findColumnId("ImpactMaterialUnits", fieldColMap);
    int colIdx_exposureMaterialUnits = findColumnId("ExposureMaterialUnits", fieldColMap);
    

    rowSet.beforeFirst();
    while (rowSet.next()) {
      double impactProbability = rowSet.getDouble(colIdx_impactProbability);
      double impactMaterialUnits = rowSet.getDouble(colIdx_impactMaterialUnits);
      // Example: probability 10 and impact material units 30 give 10 * 30 / 100 = 3.
      rowSet.updateDouble(colIdx_exposureMaterialUnits, impactProbability * impactMaterialUnits / 100.0D);
    }
  }
  
  /**
   * The object id, UDF types assigned and project id fields identify risk rows to the shared user
   * field routine.
   */
  public void calc_UDFTypesAssigned(PrmRowSet rowSet, Map<String, Integer> fieldColMap)
    throws SQLException, IOException, PrmRowSetException, PhoenixException { int objectIdFieldId = ProjectRiskDef.ID_RiskId;
    int udfTypesFieldId = ProjectRiskDef.ID_UDFTypesAssigned;
    int projectIdFieldId = ProjectRiskDef.ID_ProjectId;
    
    // The risk business object name lets the shared routine look up the UDF values for risks.
    applyUdfValuesByKey(rowSet, objectIdFieldId, udfTypesFieldId, projectIdFieldId, fieldColMap, ProjectRiskDef.PROJECTRISK_BO_NAME);
  }
}
