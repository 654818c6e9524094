package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.StaffingAnalysisViewPrefDef;
import com.pelsavia.bo.schema.fieldcalc.StaffingAnalysisViewPrefFieldCalc;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

/**
 * Calculate Engine for the StaffingAnalysisViewPref object
 */

public class StaffingAnalysisViewPrefCE extends AbstractViewPrefCE {

  /**
   * Prefix added to field names when looking up stored preference keys.
   */
  public static final String VIEW_PREF_NAMESPACE = "Preference.";
  /**
   * Fields that depend on GroupCalc; each is filled from the loaded preference values.
   */
  private static final String[] groupCalcFields = StaffingAnalysisViewPrefDef.STAFFINGANALYSISVIEWPREF_DEF
    .getDirectDependentFields(StaffingAnalysisViewPrefDef.FLD_GroupCalc);

  static {
    // Registers the definition once at class load, ahead of any instance.
    initFieldDefs(StaffingAnalysisViewPrefDef.STAFFINGANALYSISVIEWPREF_DEF);
  }

  /**
   * Constructor.
   * 
   * @param engine
   *          The Database Engine
   */
  public StaffingAnalysisViewPrefCE(LDBEngine engine) {
    super(engine, StaffingAnalysisViewPrefDef.STAFFINGANALYSISVIEWPREF_DEF);
  }

  /** {@inheritDoc} */
  @Override
  public void dispatch(String fieldName, PrmRowSet prs,
    Map<String, Integer> fieldColMap) throws IOException, PhoenixException,
    SQLException {
    StaffingAnalysisViewPrefFieldCalc.calculateField(this, fieldName, prs,
      fieldColMap);
  }

  /**
   * LOAD function for AllFieldsSynonym field.
   * <p>
   * @param prs
   *        The Set of Objects
   * @param fieldMap
   *        Map of the Field to its Position
   * @throws PhoenixException
   *         thrown if there is a Database Error
   * @throws IOException
   *         thrown if there is a Database Error
   * @throws SQLException
   *         thrown if there is a Database Error
   */
  public void calc_AllFieldsSynonym(PrmRowSet prs,
    Map<String, Integer> fieldMap) throws PhoenixException, IOException,
    SQLException {
    // Ordinal 0 is the view preference id used to look up stored values.
    int viewPrefIdIndex = findColumnIdByFieldId(StaffingAnalysisViewPrefDef.ID_ViewPrefId, fieldMap);
    loadViewPrefValues(prs, fieldMap, viewPrefIdIndex);
  }


  /**
   * LOAD function for GroupCalc field.
   * <p>
   * @param prs
   *        The Set of Objects
   * @param fieldMap
   *        Map of the Field to its Position
   * @throws PhoenixException
   *         thrown if there is a Database Error
   * @throws IOException
   *         thrown if there is a Database Error
   * @throws SQLException
   *         thrown if there is a Database Error
   */
  public void calc_GroupCalc(PrmRowSet prs, Map<String, Integer> fieldMap)
    throws PhoenixException, IOException, SQLException {
    // Loads the same preference values as AllFieldsSynonym; either field triggers the full load.
    int viewPrefIdIndex = findColumnIdByFieldId(StaffingAnalysisViewPrefDef.ID_ViewPrefId, fieldMap);
    loadViewPrefValues(prs, fieldMap, viewPrefIdIndex);
  }


  /**
   * Called back by the base load with the key to value map for one row; missing keys are handled
   * by updateColumnFromMap.
   */
  @Override
  protected void applyViewPrefValues(PrmRowSet prs,
    Map<String, String> columnValueMap) {
    String ns = VIEW_PREF_NAMESPACE;
    for (int i = 0; i < groupCalcFields.length; i++) {
      updateColumnFromMap(prs, columnValueMap, ns, groupCalcFields[i]);
    }
  }

}
