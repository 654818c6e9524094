package com.pelsavia.guisupport.fieldproviders;

import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;

import java.util.Map;
import java.util.TreeMap;

/**
 * This class provides some example field groups that should be included in a Project grouping
 * field drop-down.  This class also includes functionality to add project UDFs, and project
 * code fields to the provided field groups.  The fields provided by this class are by no means
 * extensive.  They are merely a subset of fields relevant to a project.
 * <p/>
 * An application feature may wish to have its own custom listing of fields that it wants to
 * display.  In that case, this class can be subclassed, and the method/s overridden to
 * provide the custom field groups.
 *
 */
public class ProjectGroupingFieldProvider extends BaseProjectFieldProvider
{

  /**
   * Group names that getGroupingFieldGroups can produce. The first eight match the keys it passes
   * to addFieldGroup; keep this list in step when a group is added there or renamed.
   */
  static public final String[] AVAILABLE_FIELD_GROUPS = {"Budget", "Cost", "Dates", "Durations",
      "EarnedValue", "General", "Summary", "Units", "User_Defined", "ProjectCodes"};

  /**
   * Built lazily by getGroupingFieldGroups and then reused. It stays null until the first call,
   * and later calls return the same map, so changes made to it by a caller are seen by every later
   * caller.
   */
  private Map<String, Map<String, FieldDef>> groupingFieldGroups;

  /**
   * Constructor
   *
   * @param psession the <CODE>PSessionCommands</CODE> for the connection
   */
  public ProjectGroupingFieldProvider(PSessionCommands psession)
  {
    super(psession);
  }

  /**
   * No-argument constructor for subclasses.
   */
  protected ProjectGroupingFieldProvider()
  {
    super();
  }

  /**
   * Constructs and returns a map of grouping field groups.  A field group is a grouping, by user
   * labeled name, of a list of related {@link FieldDef}s.  Its entry in the overall map is of the format
   * name-fieldDef map.
   * <p/>
   * A Field group entry contains a name for the field group, and the value for the entry is a map of
   * {@link com.pelsavia.bo.defs.FieldDef} where the <code>String</code> key is the field's name.
   * <p/>
   * This method employs the field group methods offered by this class.  And it combines the results of those operations into
   * a Map for returning.  The map is built once and cached.
   *
   * @return a Map of Field groups where each value Map contains a list of properly formatted name-fieldDef entries.
   */
  public Map<String, Map<String, FieldDef>> getGroupingFieldGroups()
  {
    // The check-then-build is not synchronized. Two threads calling this at the same time on one
    // instance can each build a map, and the last assignment wins.
    if (groupingFieldGroups == null) {
      // A TreeMap keeps the groups sorted by name whatever order they are added in, so reordering
      // the calls below does not change the drop-down order.
      groupingFieldGroups = new TreeMap<String, Map<String, FieldDef>>();
      addFieldGroup(groupingFieldGroups, "Budget", getBudgetFields());
      addFieldGroup(groupingFieldGroups, "Cost", getCostFields());
      addFieldGroup(groupingFieldGroups, "Dates", getDateFields());
      addFieldGroup(groupingFieldGroups, "Durations", getDurationFields());
      addFieldGroup(groupingFieldGroups, "EarnedValue", getEarnedValueFields());
      addFieldGroup(groupingFieldGroups, "General", getGeneralFields());
      addFieldGroup(groupingFieldGroups, "Summary", getSummaryFields());
      addFieldGroup(groupingFieldGroups, "Units", getUnitsFields());

      // The UDF and project-code groups are added last and need a database round trip through the
      // session. The ":" argument is passed to the base-class helpers unchanged.
      addUDFsToFieldMap(groupingFieldGroups, loadProjectUDFs(), ":");

      addProjectCodesFieldGroup(groupingFieldGroups, ":");
    }
    return groupingFieldGroups;
  }

  /**
   * Returns a zero-length array.
   */
  @Override
  public FieldDef[] getActivityCountFields()
  {
    // Activity-count fields are left out of project grouping. An empty array keeps the inherited
    // contract of never returning null.
    return new FieldDef[]{};
  }

  /**
   * Baseline fields are left out of project grouping, so this returns an empty array rather than
   * null.
   */
  @Override
  public FieldDef[] getBaselineFields()
  {
    return new FieldDef[]{};
  }

  /**
   * Obtains and returns an array of some of the available budget fields.
   *
   * @return an array of <code>FieldDef</code>
   */
  @Override
  public FieldDef[] getBudgetFields()
  {

    // Each findField lookup runs on every call, and its result goes into the array as returned. A
    // new array is built each time, so callers may change it without affecting later calls.
    return new FieldDef[]{
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_IndependentETCLaborUnits),
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_IndependentETCTotalCost),
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_OriginalBudget)
    };
  }

  /**
   * Obtains and returns an array of some of the available cost fields.
   *
   * @return an array of <code>FieldDef</code>
   */
  @Override
  public FieldDef[] getCostFields()
  {

    return new FieldDef[]{
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ActualExpenseCost),
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ActualLaborCost),
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ActualNonLaborCost),
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ActualMaterialCost),
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ActualThisPeriodLaborCost),
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ActualThisPeriodMaterialCost),
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ActualThisPeriodNonLaborCost),
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_RemainingExpenseCost),
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_RemainingLaborCost),
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_RemainingNonLaborCost),
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_RemainingMaterialCost),
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_BaseExpenseCost),
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_BaseLaborCost),
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_BaseNonLaborCost),
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_BaseMaterialCost)
    };
  }

  /**
   * Obtains and returns an array of some of the available date fields.
   *
   * @return an array of <code>FieldDef</code>
   */
  @Override
  public FieldDef[] getDateFields()
  {
    return new FieldDef[]{
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ActualStart),
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ActualFinish),
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_AnticipatedStart),
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_AnticipatedFinish),
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectForecastStart),
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_BLStart),
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_BLFinish),
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectPlannedStart),
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectScheduledFinish)
    };
  }

  /**
   * Obtains and returns an array of some of the available duration fields.
   *
   * @return an array of <code>FieldDef</code>
   */
  @Override
  public FieldDef[] getDurationFields()
  {
    return new FieldDef[]{
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ActualDuration),
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_AtCompletionDuration),
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_BLDuration),
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_RemainingDuration),
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_TotalFloat)
    };
  }

  /**
   * Obtains and returns an array of some of the available earned value fields.
   *
   * @return an array of <code>FieldDef</code>
   */
  @Override
  public FieldDef[] getEarnedValueFields()
  {
    return new FieldDef[]{
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_EarnedValueCostBCWP),
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_EarnedValueLaborUnits),
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_EstimateToComplete),
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_EstimateToCompleteLaborUnits),
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_PlannedValueCostBCWS),
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_PlannedValueLaborUnits)
    };
  }

  /**
   * Obtains and returns an array of some of the available general fields.
   *
   * @return an array of <code>FieldDef</code>
   */
  @Override
  public FieldDef[] getGeneralFields()
  {

    return new FieldDef[]{
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectPriority),
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ResourceId),
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ObsId),
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectRiskLevel),
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectStrategicPriority),
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_StatusCode),
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ParentWbsId)
    };
  }

  /**
   * Percent-complete fields are left out of project grouping. getGroupingFieldGroups does not ask
   * for this group.
   */
  @Override
  public FieldDef[] getPercentCompleteFields()
  {

    return new FieldDef[]{};
  }

  /**
   * Returns the summary flag and the two summarization dates for the project.
   */
  @Override
  public FieldDef[] getSummaryFields()
  {
    return new FieldDef[]{
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_SummaryDataFlag),
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectLastSummarizedDate),
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_SummarizedDataDate)
    };
  }

  /**
   * Obtains and returns an array of some of the available units fields.
   *
   * @return an array of <code>FieldDef</code>
   */
  @Override
  public FieldDef[] getUnitsFields()
  {
    return new FieldDef[]{
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ActualLaborUnits),
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ActualNonlaborUnits),
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ActualThisPeriodLaborUnits),
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ActualThisPeriodNonLaborUnits),
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_BLLaborUnits),
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_BLBudgetedNonlaborUnits),
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_RemainingLaborUnits),
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_RemainingNonlaborUnits)
    };
  }

}
