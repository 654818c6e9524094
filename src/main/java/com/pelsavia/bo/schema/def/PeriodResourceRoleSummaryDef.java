/*
 * Builds the one static definition of the PeriodResourceRoleSummary business object, mapped onto
 * the trsrcsumfn table. Its first six fields are identifiers, and the remaining twenty-two are
 * cost and unit amounts that all roll up with SUM. The object has a single key field and nothing
 * else to relate it elsewhere: no alternate key, no name fields, no joins and an empty integration
 * name. As in the Obs definition, the static arrays and maps are set up in textual order and read
 * by the constructor only when PERIODRESOURCEROLESUMMARY_DEF is created, so that field must stay
 * below them. The object answers false to canCreate and exposes no search indices.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

public class PeriodResourceRoleSummaryDef extends StaticBusinessObjectDef {
   /**
    * The constructor is private, so PERIODRESOURCEROLESUMMARY_DEF is the only instance. Unlike the
    * Obs definition, it sets no sequence number and no unique constraint after super returns.
    */
   private PeriodResourceRoleSummaryDef(){
    // The arguments are passed in the same order as in the Obs definition. Here altKeyIds is
    // empty, nameFields is null and joinedObjectDefs has no entries, so the superclass receives an
    // object with only a primary key and its fields.
    super(PERIODRESOURCEROLESUMMARY_BO_NAME,
    PERIODRESOURCEROLESUMMARY_SERVER_BO_NAME,
    PERIODRESOURCEROLESUMMARY_INTEGRATION_BO_NAME,
    tableName53,
    databaseName,
    false,
    false,
    keyIds,
    altKeyIds,
    -1,
    -1,
    
    fieldDefs63,
    fieldIndexByName,
    fieldIndexByAlias,
    joinedObjectDefs,
    nameFields,
    sortOrder,
    false
    );
  }
  
  public static final String PERIODRESOURCEROLESUMMARY_BO_NAME = "PeriodResourceRoleSummary";
  /**
   * The integration name is empty, unlike the other two names.
   */
  public static final String PERIODRESOURCEROLESUMMARY_INTEGRATION_BO_NAME = "";
 
  public static final String PERIODRESOURCEROLESUMMARY_SERVER_BO_NAME = "PeriodResourceRoleSummary";
 
  /**
   * All 28 column expressions below are prefixed with this table name, for example
   * "=trsrcsumfn.act_cost" for ActualCost.
   */
  private static final String tableName53 = "trsrcsumfn";
  private static final String databaseName = "PMDB";
 
 
  /**
   * Each ID_ constant equals both the slot of its FieldDef in fieldDefs63 and that FieldDef's
   * first argument. For example, ID_RoleId is 4 and fieldDefs63[4] is built with 4 and FLD_RoleId,
   * mapped to role_id. Indices 0 to 5 are the identifier fields.
   */
  public static final int ID_PeriodResourceRoleSummaryId =  0;
  public static final String FLD_PeriodResourceRoleSummaryId =  "PeriodResourceRoleSummaryId";

  public static final int ID_FinancialPeriodId =  1;
  public static final String FLD_FinancialPeriodId =  "FinancialPeriodId";

  public static final int ID_ProjectId =  2;
  public static final String FLD_ProjectId =  "ProjectId";

  public static final int ID_ResourceId =  3;
  public static final String FLD_ResourceId =  "ResourceId";

  public static final int ID_RoleId =  4;
  public static final String FLD_RoleId =  "RoleId";

  public static final int ID_AssignmentSummaryId =  5;
  public static final String FLD_AssignmentSummaryId =  "AssignmentSummaryId";

  /**
   * From index 6 on, each field is a cost or a unit amount. Index 6 and 7 are both costs and 8 and
   * 9 are both units; from 10 to 27 the indices alternate, with even indices costs and odd indices
   * units.
   */
  public static final int ID_ActualCost =  6;
  public static final String FLD_ActualCost =  "ActualCost";

  public static final int ID_ActualOvertimeCost =  7;
  public static final String FLD_ActualOvertimeCost =  "ActualOvertimeCost";

  public static final int ID_ActualOvertimeUnits =  8;
  public static final String FLD_ActualOvertimeUnits =  "ActualOvertimeUnits";

  public static final int ID_ActualUnits =  9;
  public static final String FLD_ActualUnits =  "ActualUnits";

  public static final int ID_ActualRegularCost =  10;
  public static final String FLD_ActualRegularCost =  "ActualRegularCost";

  public static final int ID_ActualRegularUnits =  11;
  public static final String FLD_ActualRegularUnits =  "ActualRegularUnits";

  public static final int ID_RemainingCost =  12;
  public static final String FLD_RemainingCost =  "RemainingCost";

  public static final int ID_RemainingUnits =  13;
  public static final String FLD_RemainingUnits =  "RemainingUnits";

  public static final int ID_RemainingLateCost =  14;
  public static final String FLD_RemainingLateCost =  "RemainingLateCost";

  public static final int ID_RemainingLateUnits =  15;
  public static final String FLD_RemainingLateUnits =  "RemainingLateUnits";

  public static final int ID_StaffedRemainingLateCost =  16;
  public static final String FLD_StaffedRemainingLateCost =  "StaffedRemainingLateCost";

  public static final int ID_StaffedRemainingLateUnits =  17;
  public static final String FLD_StaffedRemainingLateUnits =  "StaffedRemainingLateUnits";

  public static final int ID_StaffedRemainingCost =  18;
  public static final String FLD_StaffedRemainingCost =  "StaffedRemainingCost";

  public static final int ID_StaffedRemainingUnits =  19;
  public static final String FLD_StaffedRemainingUnits =  "StaffedRemainingUnits";

  public static final int ID_PlannedCost =  20;
  public static final String FLD_PlannedCost =  "PlannedCost";

  public static final int ID_PlannedUnits =  21;
  public static final String FLD_PlannedUnits =  "PlannedUnits";

  public static final int ID_AtCompletionCost =  22;
  public static final String FLD_AtCompletionCost =  "AtCompletionCost";

  public static final int ID_AtCompletionUnits =  23;
  public static final String FLD_AtCompletionUnits =  "AtCompletionUnits";

  public static final int ID_UnstaffedRemainingLateCost =  24;
  public static final String FLD_UnstaffedRemainingLateCost =  "UnstaffedRemainingLateCost";

  public static final int ID_UnstaffedRemainingLateUnits =  25;
  public static final String FLD_UnstaffedRemainingLateUnits =  "UnstaffedRemainingLateUnits";

  public static final int ID_UnstaffedRemainingCost =  26;
  public static final String FLD_UnstaffedRemainingCost =  "UnstaffedRemainingCost";

  public static final int ID_UnstaffedRemainingUnits =  27;
  public static final String FLD_UnstaffedRemainingUnits =  "UnstaffedRemainingUnits";

  /**
   * The key is field 0, PeriodResourceRoleSummaryId. The alternate key array is empty rather than
   * null.
   */
  private static final int[] keyIds = new int[] {0};
  private static final int[] altKeyIds = new int[] {};
  /**
   * Unlike altKeyIds, nameFields is null here, not an empty array, and sortOrder is null as well.
   */
  private static final String[] nameFields = null;
  private static final String sortOrder = null;

  /**
   * This array is empty, so no other object is reached through a join from this definition.
   */
  private static final JoinedObjectDef[] joinedObjectDefs =
  	new JoinedObjectDef[] {
       
    };
	
  /**
   * The size, 28, must match the ID_ constants 0 to 27. The static block fills every slot before
   * fieldIndexByName and fieldIndexByAlias read the array.
   */
  private static final FieldDef[] fieldDefs63 = new FieldDef[28];
  static{
    // The six identifier fields (0 to 5) share one type code and use FieldRollupType.NONE. Every
    // FieldDef in this array has a null metadata string, so none carries name, filterable,
    // orderable or access entries.
    fieldDefs63[0] = new FieldDef(0,FLD_PeriodResourceRoleSummaryId,"=trsrcsumfn.trsrc_sum_fin_id","", "", 4006,FieldAccess.None,null,null,FieldRollupType.NONE, null,null,1111, null, false,false,false,false,null,null,null,null,null,null,null,null);
    fieldDefs63[1] = new FieldDef(1,FLD_FinancialPeriodId,"=trsrcsumfn.fin_dates_id","", "", 4006,FieldAccess.None,null,null,FieldRollupType.NONE, null,null,1111, null, false,false,false,false,null,null,null,null,null,null,null,null);
    fieldDefs63[2] = new FieldDef(2,FLD_ProjectId,"=trsrcsumfn.proj_id","", "", 4006,FieldAccess.None,null,null,FieldRollupType.NONE, null,null,1111, null, false,false,false,false,null,null,null,null,null,null,null,null);
    fieldDefs63[3] = new FieldDef(3,FLD_ResourceId,"=trsrcsumfn.rsrc_id","", "", 4006,FieldAccess.None,null,null,FieldRollupType.NONE, null,null,1111, null, false,false,false,false,null,null,null,null,null,null,null,null);
    fieldDefs63[4] = new FieldDef(4,FLD_RoleId,"=trsrcsumfn.role_id","", "", 4006,FieldAccess.None,null,null,FieldRollupType.NONE, null,null,1111, null, false,false,false,false,null,null,null,null,null,null,null,null);
    fieldDefs63[5] = new FieldDef(5,FLD_AssignmentSummaryId,"=trsrcsumfn.taskrsrc_sum_id","", "", 4006,FieldAccess.None,null,null,FieldRollupType.NONE, null,null,1111, null, false,false,false,false,null,null,null,null,null,null,null,null);
    // Fields 6 to 27 all use FieldRollupType.SUM. Cost fields share one type code and unit fields
    // another; for example, ActualCost at index 6 maps to act_cost, and ActualUnits at index 9
    // maps to act_qty.
    fieldDefs63[6] = new FieldDef(6,FLD_ActualCost,"=trsrcsumfn.act_cost","", "", 4002,FieldAccess.None,null,null,FieldRollupType.SUM, null,null,1111, null, false,false,false,false,null,null,null,null,null,null,null,null);
    fieldDefs63[7] = new FieldDef(7,FLD_ActualOvertimeCost,"=trsrcsumfn.act_ot_cost","", "", 4002,FieldAccess.None,null,null,FieldRollupType.SUM, null,null,1111, null, false,false,false,false,null,null,null,null,null,null,null,null);
    fieldDefs63[8] = new FieldDef(8,FLD_ActualOvertimeUnits,"=trsrcsumfn.act_ot_qty","", "", 4003,FieldAccess.None,null,null,FieldRollupType.SUM, null,null,1111, null, false,false,false,false,null,null,null,null,null,null,null,null);
    fieldDefs63[9] = new FieldDef(9,FLD_ActualUnits,"=trsrcsumfn.act_qty","", "", 4003,FieldAccess.None,null,null,FieldRollupType.SUM, null,null,1111, null, false,false,false,false,null,null,null,null,null,null,null,null);
    fieldDefs63[10] = new FieldDef(10,FLD_ActualRegularCost,"=trsrcsumfn.act_reg_cost","", "", 4002,FieldAccess.None,null,null,FieldRollupType.SUM, null,null,1111, null, false,false,false,false,null,null,null,null,null,null,null,null);
    fieldDefs63[11] = new FieldDef(11,FLD_ActualRegularUnits,"=trsrcsumfn.act_reg_qty","", "", 4003,FieldAccess.None,null,null,FieldRollupType.SUM, null,null,1111, null, false,false,false,false,null,null,null,null,null,null,null,null);
    fieldDefs63[12] = new FieldDef(12,FLD_RemainingCost,"=trsrcsumfn.remain_cost","", "", 4002,FieldAccess.None,null,null,FieldRollupType.SUM, null,null,1111, null, false,false,false,false,null,null,null,null,null,null,null,null);
    fieldDefs63[13] = new FieldDef(13,FLD_RemainingUnits,"=trsrcsumfn.remain_qty","", "", 4003,FieldAccess.None,null,null,FieldRollupType.SUM, null,null,1111, null, false,false,false,false,null,null,null,null,null,null,null,null);
    fieldDefs63[14] = new FieldDef(14,FLD_RemainingLateCost,"=trsrcsumfn.late_remain_cost","", "", 4002,FieldAccess.None,null,null,FieldRollupType.SUM, null,null,1111, null, false,false,false,false,null,null,null,null,null,null,null,null);
    fieldDefs63[15] = new FieldDef(15,FLD_RemainingLateUnits,"=trsrcsumfn.late_remain_qty","", "", 4003,FieldAccess.None,null,null,FieldRollupType.SUM, null,null,1111, null, false,false,false,false,null,null,null,null,null,null,null,null);
    // The staffed, plain and unstaffed variants are each mapped to separate columns
    // (staffed_remain_cost, remain_cost and unstaffed_remain_cost) rather than being derived from
    // one another.
    fieldDefs63[16] = new FieldDef(16,FLD_StaffedRemainingLateCost,"=trsrcsumfn.staffed_late_remain_cost","", "", 4002,FieldAccess.None,null,null,FieldRollupType.SUM, null,null,1111, null, false,false,false,false,null,null,null,null,null,null,null,null);
    fieldDefs63[17] = new FieldDef(17,FLD_StaffedRemainingLateUnits,"=trsrcsumfn.staffed_late_remain_qty","", "", 4003,FieldAccess.None,null,null,FieldRollupType.SUM, null,null,1111, null, false,false,false,false,null,null,null,null,null,null,null,null);
    fieldDefs63[18] = new FieldDef(18,FLD_StaffedRemainingCost,"=trsrcsumfn.staffed_remain_cost","", "", 4002,FieldAccess.None,null,null,FieldRollupType.SUM, null,null,1111, null, false,false,false,false,null,null,null,null,null,null,null,null);
    fieldDefs63[19] = new FieldDef(19,FLD_StaffedRemainingUnits,"=trsrcsumfn.staffed_remain_qty","", "", 4003,FieldAccess.None,null,null,FieldRollupType.SUM, null,null,1111, null, false,false,false,false,null,null,null,null,null,null,null,null);
    // The Planned fields read the target_cost and target_qty columns, and the AtCompletion fields
    // at 22 and 23 read total_cost and total_qty.
    fieldDefs63[20] = new FieldDef(20,FLD_PlannedCost,"=trsrcsumfn.target_cost","", "", 4002,FieldAccess.None,null,null,FieldRollupType.SUM, null,null,1111, null, false,false,false,false,null,null,null,null,null,null,null,null);
    fieldDefs63[21] = new FieldDef(21,FLD_PlannedUnits,"=trsrcsumfn.target_qty","", "", 4003,FieldAccess.None,null,null,FieldRollupType.SUM, null,null,1111, null, false,false,false,false,null,null,null,null,null,null,null,null);
    fieldDefs63[22] = new FieldDef(22,FLD_AtCompletionCost,"=trsrcsumfn.total_cost","", "", 4002,FieldAccess.None,null,null,FieldRollupType.SUM, null,null,1111, null, false,false,false,false,null,null,null,null,null,null,null,null);
    fieldDefs63[23] = new FieldDef(23,FLD_AtCompletionUnits,"=trsrcsumfn.total_qty","", "", 4003,FieldAccess.None,null,null,FieldRollupType.SUM, null,null,1111, null, false,false,false,false,null,null,null,null,null,null,null,null);
    fieldDefs63[24] = new FieldDef(24,FLD_UnstaffedRemainingLateCost,"=trsrcsumfn.unstaffed_late_remain_cost","", "", 4002,FieldAccess.None,null,null,FieldRollupType.SUM, null,null,1111, null, false,false,false,false,null,null,null,null,null,null,null,null);
    fieldDefs63[25] = new FieldDef(25,FLD_UnstaffedRemainingLateUnits,"=trsrcsumfn.unstaffed_late_remain_qty","", "", 4003,FieldAccess.None,null,null,FieldRollupType.SUM, null,null,1111, null, false,false,false,false,null,null,null,null,null,null,null,null);
    fieldDefs63[26] = new FieldDef(26,FLD_UnstaffedRemainingCost,"=trsrcsumfn.unstaffed_remain_cost","", "", 4002,FieldAccess.None,null,null,FieldRollupType.SUM, null,null,1111, null, false,false,false,false,null,null,null,null,null,null,null,null);
    fieldDefs63[27] = new FieldDef(27,FLD_UnstaffedRemainingUnits,"=trsrcsumfn.unstaffed_remain_qty","", "", 4003,FieldAccess.None,null,null,FieldRollupType.SUM, null,null,1111, null, false,false,false,false,null,null,null,null,null,null,null,null);
  }

    
	/**
	 * These empty arrays and the null display field are what the search getters return, as shared
	 * static instances.
	 */
	private static String [] searchIndices = new String[0];
	                   
	private static String searchDisplayField = null;
                       
	private static String [] searchStoredFields = new String[0];

	                   
	



  @Override
  public String [] getSearchIndices(){
    return searchIndices;
  }
  @Override  
  public String getSearchDisplayField(){
    return searchDisplayField;
  }
  @Override
  public String [] getSearchStoredFields(){
  	return searchStoredFields;
  }

  /**
   * Returning false here holds for every instance, since PERIODRESOURCEROLESUMMARY_DEF is the only
   * one.
   */
  @Override
  public boolean canCreate(){return false;}
  
  /**
   * Both maps are built from the filled fieldDefs63, one keyed by field name and one by
   * integration name. They must be declared above the singleton so that the constructor receives
   * them non-null.
   */
  private static final Map<String, Integer> fieldIndexByName =
    fieldIndexByName(fieldDefs63);

  private static final Map<String, Integer> fieldIndexByAlias =
    fieldIndexByIntegrationName(fieldDefs63);

  /**
   * This must remain below every static array and map the constructor reads. Declared earlier, it
   * would hand null for keyIds, fieldDefs63, joinedObjectDefs and the two maps to the superclass
   * constructor.
   */
  public static final PeriodResourceRoleSummaryDef PERIODRESOURCEROLESUMMARY_DEF = new PeriodResourceRoleSummaryDef();
  
  @Override
  public String toString(){
    return "BusinessObjectDef[PeriodResourceRoleSummary]";
  }
}
