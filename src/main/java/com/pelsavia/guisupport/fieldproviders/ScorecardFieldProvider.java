package com.pelsavia.guisupport.fieldproviders;

import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Provides project related fields for scorecards.  This listing includes
 * core project fields, project UDFs, and project codes.  There is also
 * a method which returns groups of fields that are appropriate for waterline indicators.
 */
public class ScorecardFieldProvider extends BaseProjectFieldProvider {
  /**
   * Group names that getColumnFieldGroups can produce. The first eleven match its addFieldGroup
   * keys, and the last two come from the UDF and project-code helpers.
   */
  public static final String[] COLUMN_FIELD_GROUPS = new String[]{
      "ActivityCount", "Baseline", "Budget", "Cost", "Dates", "Durations", "EarnedValue",
      "General", "PercentComplete", "Summary", "Units", "User_Defined", "ProjectCodes"};
  public static final String []SORT_FIELD_GROUPS = {
      "ActivityCount", "Baseline", "Budget", "Cost", "Dates", "Durations", "EarnedValue",
      "General", "PercentComplete", "Summary", "Units", "User_Defined", "ProjectCodes"};
  /**
   * This array is not final, so any code can reassign it. It lists the groups that
   * getWaterlineLimitGroups builds, plus User_Defined, which comes from the UDF query.
   */
  public static String []WATERLINE_LIMIT_FIELD_GROUPS = {
    "ActivityCount", "Budget", "Cost", "Durations", "EarnedValue",
    "General", "PercentComplete", "Units", "User_Defined"};

  /**
   * These keys give the insertion order of getWaterlineFilterTypes. Callers compare stored filter
   * types against these strings, so changing a value breaks filters that were saved before.
   */
  public static final String WATERLINE_LESS_THAN = "lessThan";
  public static final String WATERLINE_LESS_THAN_OR_EQUAL_TO = "lessThanOrEqualTo";
  public static final String WATERLINE_GREATER_THAN = "greaterThan";
  public static final String WATERLINE_GREATER_THAN_OR_EQUAL_TO = "greaterThanOrEqualTo";


  /**
   * Built lazily by getColumnFieldGroups and shared by getSortFieldGroups. It is never rebuilt
   * once set.
   */
  private Map<String, Map<String, FieldDef>> columnFieldGroups;

  /**
   * Constructor
   *
   * @param psession the <CODE>PSessionCommands</CODE> for the connection
   */
  public ScorecardFieldProvider(PSessionCommands psession)
  {
    super(psession);
  }

  /**
   * No-argument constructor for subclasses.
   */
  protected ScorecardFieldProvider()
  {
    super();
  }

  /**
   * Assembles and returns the field groups map for scorecard columns, including
   * project UDFs and project codes.  The map is built once and cached.
   *
   * @return a field group map for scorecard columns.
   */
  public Map<String, Map<String, FieldDef>> getColumnFieldGroups()
  {
    // The lazy build is not synchronized. Concurrent first calls on one instance may each build
    // the map.
    if (columnFieldGroups == null) {
      columnFieldGroups = new TreeMap<String, Map<String, FieldDef>>();
      addFieldGroup(columnFieldGroups, "ActivityCount", getActivityCountFields());
      addFieldGroup(columnFieldGroups, "Baseline", getBaselineFields());
      addFieldGroup(columnFieldGroups, "Budget", getBudgetFields());
      addFieldGroup(columnFieldGroups, "Cost", getCostFields());
      addFieldGroup(columnFieldGroups, "Dates", getDateFields());
      addFieldGroup(columnFieldGroups, "Durations", getDurationFields());
      addFieldGroup(columnFieldGroups, "EarnedValue", getEarnedValueFields());
      addFieldGroup(columnFieldGroups, "General", getGeneralFields());
      addFieldGroup(columnFieldGroups, "PercentComplete", getPercentCompleteFields());
      addFieldGroup(columnFieldGroups, "Summary", getSummaryFields());
      addFieldGroup(columnFieldGroups, "Units", getUnitsFields());


      addUDFsToFieldMap(columnFieldGroups, loadProjectUDFs(), ":");
      
      addProjectCodesFieldGroup(columnFieldGroups, ":");
    }
    return columnFieldGroups;
  }

  /**
   * Gets the field groups used for sorting: the column field groups, with the
   * Name field added to the General group.
   * @return The groups.
   */
  public Map<String, Map<String, FieldDef>> getSortFieldGroups() {
      // The copy is shallow: the outer map is new, but the inner group maps are still the cached
      // column ones.
      Map<String, Map<String, FieldDef>>sortFields =
              new TreeMap<String, Map<String, FieldDef>>(getColumnFieldGroups());
      
      // getFieldGroup returns the cached column map for General, so addNameField puts Name into
      // the column groups as well. The same key is overwritten on each call, so repeated calls do
      // not add duplicates.
      Map<String, FieldDef> general = getFieldGroup("General", sortFields);
      addNameField(general);
      
      return sortFields;      
  }

  /**
   * Adds the Name field, under its localized label, to the specified fieldGroup.  Also, adds an entry
   * in fieldTranslationMap mapping the fieldID of Name, to the localized label.
   *
   * @param fieldGroup the fieldGroup to which to add a name field.
   */
  protected void addNameField(Map<String, FieldDef> fieldGroup)
  {
    // The label is localized with the session's locale, so it becomes both the map key and the
    // translation for FLD_Name.
    String localizedName = getPsession().getStringLocalizer().getLocalString("lbl.Name");
    fieldGroup.put(localizedName, ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_Name));
    getFieldTranslationMap().put(ProjwbsDef.FLD_Name, localizedName);
  }


  /**
   * Returns a map of waterline filter types for the waterline filter button.
   *  
   * @return the waterline filter type map, defining filter types and corresponding
   *          internationalized keys.
   */
  public Map<String, String> getWaterlineFilterTypes( ) {
      // A LinkedHashMap keeps insertion order, so the filter button lists the types from less-than
      // through greater-than-or-equal rather than in alphabetical order.
      LinkedHashMap<String, String> filterTypes = new LinkedHashMap<String, String>( ) ;
      filterTypes.put( WATERLINE_LESS_THAN, "portfolioScorecards.isLessThan" ) ;
      filterTypes.put( WATERLINE_LESS_THAN_OR_EQUAL_TO, "portfolioScorecards.isLessThanOrEquals" ) ;
      filterTypes.put( WATERLINE_GREATER_THAN, "portfolioScorecards.isGreaterThan" ) ;
      filterTypes.put( WATERLINE_GREATER_THAN_OR_EQUAL_TO, "portfolioScorecards.isGreaterThanOrEquals" ) ;
      
      return filterTypes ;
  }
  
  /**
   * Constructs the field groups for waterline limit fields, including the
   * numeric project UDFs that have a summary method.
   * 
   * @return The mapping of group names to field groups.
   */
   public Map<String, Map<String, FieldDef>> getWaterlineLimitGroups() {
     // Unlike the column groups, this map is built fresh on every call and is not cached. The
     // Budget and General groups here use waterline-specific field lists.
     TreeMap<String, Map<String, FieldDef>>fieldGroupMap =
             new TreeMap<String, Map<String, FieldDef>>() ;
     addFieldGroup(fieldGroupMap, "Budget", getWaterlineBudgetFields()) ;
     addFieldGroup(fieldGroupMap, "Cost", getCostFields()) ;
     addFieldGroup(fieldGroupMap, "Durations", getDurationFields()) ;
     addFieldGroup(fieldGroupMap, "EarnedValue", getEarnedValueFields()) ;
     addFieldGroup(fieldGroupMap, "General", getWaterlineGeneralFields());
     addFieldGroup(fieldGroupMap, "Units", getUnitsFields()) ;
     addFieldGroup(fieldGroupMap, "ActivityCount", getActivityCountFields());
     addFieldGroup(fieldGroupMap, "PercentComplete", getPercentCompleteFields());
     // An empty udfTypeId is passed through to the UDF query. The data-type string is a quoted,
     // comma-separated list, so only integer, two-decimal float and money UDFs are added.
     addUdfFieldGroups(fieldGroupMap, "", 
             "'FT_INT', 'FT_FLOAT_2_DECIMALS', 'FT_MONEY'") ;

     return fieldGroupMap ; 
   }

   /**
    * Adds the UDFs matching the udf filter clause and the given data types
    * to the fieldGroupMap.
    * 
    * @param fieldGroupMap the map to which to add the udf group
    * @param udfTypeId the udf type id passed to the udf query
    * @param udfDataTypes the supported data types for the udfs.
    */
   protected void addUdfFieldGroups(Map<String, Map<String, FieldDef>>fieldGroupMap,
           String udfTypeId, String udfDataTypes) {
     addUDFsToFieldMap(fieldGroupMap,
             queryUserDefinedFields( getUdfColumnList(), 
                     getUdfFilterClause(), 
                     udfTypeId, udfDataTypes ), ":");
     
   }

   /**
    * Returns the udf columns needed for the udf row set, used to fetch
    * udfs for adding to the field group list.
    * 
    * @return the udf column list.
    */
   protected String getUdfColumnList( ) {
       return "UDFTypeId, UDFTypeLabel, UDFDataType" ;
   }

   /**
    * Returns the filter clause for fetching udfs that should be added to the
    * field group list: project udfs whose summary method is not NONE.
    * 
    * @return the filter clause for fetching udf fields.
    */
   protected String getUdfFilterClause( ) {
       // Limits the query to project UDFs that roll up. Those whose summary method is NONE are
       // excluded, because a waterline needs a summarized value.
       return "UDFBusinessObjectType = 'PROJECT' AND " +
              "SummaryMethod <> '" +
                 FieldRollupType.NONE.name( ) + "'" ;
   }

   
   /**
    * Returns the general project fields that are useful for building
    * waterlines.
    * 
    * @return The waterline general fields.
    */
    public FieldDef[] getWaterlineGeneralFields() {
      return new FieldDef[]{
        ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectScore)
      };
    }

  /**
   * Returns a list of budget related fields that are useful for waterline indicators.
   *
   * @return The waterline budget fields.
   */
  public FieldDef[] getWaterlineBudgetFields() {
    return new FieldDef[] {
      ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_CurrentBudget),
      ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_CurrentVariance),
      ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_DistributedCurrentBudget),
      ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_OriginalBudget),
      ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProposedBudget),
      ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_TotalBenefitPlan),
      ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_TotalBenefitPlanTally),
      ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_TotalFunding),
      ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_TotalSpendingPlan),
      ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_TotalSpendingPlanTally),
      ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_UnallocatedBudget),
      ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_UndistributedCurrentVariance),
      ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_IndependentETCLaborUnits),
      ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_IndependentETCTotalCost),
      ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_NetPresentValue)
    };
  }

}
