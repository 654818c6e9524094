/*
 * Defines the ActivityExpense business object as fixed metadata over the projcost table. Each
 * field gets an int ID, a string name and a FieldDef row that maps it either to a column
 * expression or to other fields of this object. Four JoinedObjectDef entries link projcost to the
 * task, project, costtype and account tables. Static initialization builds the key arrays, joins,
 * field rows and the by-name and by-alias index maps, then creates the single instance
 * ACTIVITYEXPENSE_DEF. Its private constructor passes all of these to StaticBusinessObjectDef and
 * then adds a uniqueness rule. The overrides answer creation and search queries with fixed values.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;
import com.pelsavia.enm.AccrualType;

import java.util.Map;

/**
 * 
 * <pre>
 * Represents Primavera object: ActivityExpense
 * Table alias = projcost
 * Joins: Activity,Project,ExpenseCategory,CostAccount fields:ActivityObjectId,ProjectObjectId,ExpenseCategoryObjectId,CostAccountObjectId
 * </pre> 
 */
public class ActivityExpenseDef extends StaticBusinessObjectDef
{
  /** Business Object Name: ActivityExpense */
  public static final String  ACTIVITYEXPENSE_BO_NAME              = "ActivityExpense";
  /** Business Object Name: ActivityExpense */
  public static final String  ACTIVITYEXPENSE_SERVER_BO_NAME       = "ActivityExpense";
  /** Business Object Name: ActivityExpense */
  public static final String  ACTIVITYEXPENSE_INTEGRATION_BO_NAME  = "ActivityExpense";
  /** projcost */
  private static final String SCHEMA_OWNER                         = "projcost";
  /** PMDB */
  private static final String DATABASE_NAME                        = "PMDB";

  /** Id = 0, ObjectId field */
  public static final int     ID_ActivityExpenseId                 = 0;
  /** &lt;PrimaryKey&gt;projcost.cost_item_id&lt;/PrimaryKey&gt; */
  public static final String  FLD_ActivityExpenseId                = "ActivityExpenseId";
  /** Id = 1, RefersTo Activity primary key */
  public static final int     ID_ActivityId                        = 1;
  /** =projcost.task_id */
  public static final String  FLD_ActivityId                       = "ActivityId";
  /** Id = 2, RefersTo Foreign Object */
  public static final int     ID_ActivityCode                      = 2;
  /** =task.task_code */
  public static final String  FLD_ActivityCode                     = "ActivityCode";
  /** Id = 3, RefersTo Parent Object */
  public static final int     ID_ProjectId                         = 3;
  /** projcost.proj_id */
  public static final String  FLD_ProjectId                        = "ProjectId";
  /** Id = 4, RefersTo Foreign Object */
  public static final int     ID_ProjectShortName                  = 4;
  /** =project.proj_short_name */
  public static final String  FLD_ProjectShortName                 = "ProjectShortName";
  /** Id = 5, RefersTo ExpenseCategory primary key */
  public static final int     ID_ExpenseCategoryId                 = 5;
  /** projcost.cost_type_id */
  public static final String  FLD_ExpenseCategoryId                = "ExpenseCategoryId";
  /** Id = 6, RefersTo CostAccount primary key */
  public static final int     ID_AccountId                         = 6;
  /** projcost.acct_id */
  public static final String  FLD_AccountId                        = "AccountId";
  /** Id = 7, WBS ObjectId field and RefersTo primary key */
  public static final int     ID_WbsId                              = 7;
  /** =task.wbs_id */
  public static final String  FLD_WbsId                             = "WbsId";
  /** Id = 8 */
  public static final int     ID_ActivityExpenseName               = 8;
  /** =projcost.cost_name */
  public static final String  FLD_ActivityExpenseName              = "ActivityExpenseName";
  /** Id = 9 */
  public static final int     ID_ExpenseCategoryName               = 9;
  /** =costtype.cost_type */
  public static final String  FLD_ExpenseCategoryName              = "ExpenseCategoryName";
  /** Id = 10 */
  public static final int     ID_AccountName                       = 10;
  /** =account.acct_name */
  public static final String  FLD_AccountName                      = "AccountName";
  /** Id = 11 */
  public static final int     ID_AccountCode                       = 11;
  /** =account.acct_short_name */
  public static final String  FLD_AccountCode                      = "AccountCode";
  /** Id = 12 */
  public static final int     ID_ActivityName                      = 12;
  /** =task.task_name */
  public static final String  FLD_ActivityName                     = "ActivityName";
  /** Id = 13 */
  public static final int     ID_ActivityStatus                    = 13;
  /** =task.status_code */
  public static final String  FLD_ActivityStatus                   = "ActivityStatus";
  /** Id = 14 */
  public static final int     ID_Vendor                            = 14;
  /** =projcost.vendor_name */
  public static final String  FLD_Vendor                           = "Vendor";
  /** Id = 15 */
  public static final int     ID_AccrualType                       = 15;
  /** =projcost.cost_load_type */
  public static final String  FLD_AccrualType                      = "AccrualType";
  /** Id = 16 */
  public static final int     ID_DocumentNumber                    = 16;
  /** =projcost.po_number */
  public static final String  FLD_DocumentNumber                   = "DocumentNumber";
  /** Id = 17 */
  public static final int     ID_UnitOfMeasure                     = 17;
  /** =projcost.qty_name */
  public static final String  FLD_UnitOfMeasure                    = "UnitOfMeasure";
  /** Id = 18 */
  public static final int     ID_AutoComputeActualFlag             = 18;
  /** =projcost.auto_compute_act_flag */
  public static final String  FLD_AutoComputeActualFlag            = "AutoComputeActualFlag";
  /** Id = 19 */
  public static final int     ID_PlannedCost                       = 19;
  /** =projcost.target_cost */
  public static final String  FLD_PlannedCost                      = "PlannedCost";
  /** Id = 20 */
  public static final int     ID_ActualCost                        = 20;
  /** =projcost.act_cost */
  public static final String  FLD_ActualCost                       = "ActualCost";
  /** Id = 21 */
  public static final int     ID_RemainingCost                     = 21;
  /** =projcost.remain_cost */
  public static final String  FLD_RemainingCost                    = "RemainingCost";
  /** Id = 22 */
  public static final int     ID_RemainingLateCost                 = 22;
  /** RemainingCost */
  public static final String  FLD_RemainingLateCost                = "RemainingLateCost";
  /** Id = 23 */
  public static final int     ID_PricePerUnit                      = 23;
  /** =projcost.cost_per_qty */
  public static final String  FLD_PricePerUnit                     = "PricePerUnit";
  /** Id = 24 */
  public static final int     ID_PlannedUnit                       = 24;
  /** =projcost.target_qty */
  public static final String  FLD_PlannedUnit                      = "PlannedUnit";
  /** Id = 25 */
  public static final int     ID_ActualUnit                        = 25;
  /** PricePerUnit,ActualCost */
  public static final String  FLD_ActualUnit                       = "ActualUnit";
  /** Id = 26 */
  public static final int     ID_RemainingUnit                     = 26;
  /** PricePerUnit,RemainingCost,ActualCost,PlannedUnit,ActivityStatus,ActivityId */
  public static final String  FLD_RemainingUnit                    = "RemainingUnit";
  /** Id = 27 */
  public static final int     ID_ExpenseDescription                = 27;
  /** =projcost.cost_descr */
  public static final String  FLD_ExpenseDescription               = "ExpenseDescription";
  /** Id = 28 */
  public static final int     ID_AtCompletionUnits                 = 28;
  /** PricePerUnit,AtCompletionCosts,PlannedUnit,ActivityStatus,ActivityId */
  public static final String  FLD_AtCompletionUnits                = "AtCompletionUnits";
  /** Id = 29 */
  public static final int     ID_AtCompletionCosts                 = 29;
  /** RemainingCost,ActualCost */
  public static final String  FLD_AtCompletionCosts                = "AtCompletionCosts";
  /** Id = 30 */
  public static final int     ID_ExpensePercentComplete            = 30;
  /** RemainingCost,ActualCost */
  public static final String  FLD_ExpensePercentComplete           = "ExpensePercentComplete";
  /** Id = 31 */
  public static final int     ID_OverBudget                        = 31;
  /** RemainingCost,ActualCost,PlannedCost */
  public static final String  FLD_OverBudget                       = "OverBudget";
  /** Id = 32 */
  public static final int     ID_UDFTypesAssigned                  = 32;
  /** ActivityExpenseId,ProjectId */
  public static final String  FLD_UDFTypesAssigned                 = "UDFTypesAssigned";
  /** Id = 33 */
  public static final int     ID_CreateDate                        = 33;
  /** =projcost.create_date */
  public static final String  FLD_CreateDate                       = "CreateDate";
  /** Id = 34 */
  public static final int     ID_LastUpdateDate                    = 34;
  /** =projcost.update_date */
  public static final String  FLD_LastUpdateDate                   = "LastUpdateDate";
  /** Id = 35 */
  public static final int     ID_CreateUser                        = 35;
  /** =projcost.create_user */
  public static final String  FLD_CreateUser                       = "CreateUser";
  /** Id = 36 */
  public static final int     ID_LastUpdateUser                    = 36;
  /** =projcost.update_user */
  public static final String  FLD_LastUpdateUser                   = "LastUpdateUser";
  /** Id = 37 */
  public static final int     ID_IsBaseline                        = 37;
  /** =decode(project.orig_proj_id, null, 'N', 'Y') */
  public static final String  FLD_IsBaseline                       = "IsBaseline";

  /**
   * The primary key is the single field whose ID is 0, ActivityExpenseId, which maps to
   * projcost.cost_item_id. The array holds field IDs, not names or positions of columns, so it
   * must change together with the ID_ constants.
   */
  private static final int[]  primaryKeyIds                        = { ID_ActivityExpenseId };
  /**
   * No alternate key is declared; the empty array is passed on to the superclass as is rather than
   * as null.
   */
  private static final int[]  alternateKeyIds                      = {};
  /**
   * Name fields are given by FLD_ name strings, not by IDs, and in this order: the expense name
   * first, then the owning activity's key. This pairs with the unique constraint added in the
   * constructor, which uses the same two fields.
   */
  private static final String[] nameFieldNames                     = new String[] { FLD_ActivityExpenseName, FLD_ActivityId };
  /**
   * No default sort field is set; null is handed to the superclass unchanged.
   */
  private static final String        defaultOrderField             = null;
  
  /**
   * Each entry pairs a join condition with this object's name, the ID of the local key field that
   * carries the link, and the name of the joined object. Every entry uses DeleteMethod.Nothing and
   * false for the last argument. The Activity and Project joins use plain "=" conditions, while
   * the ExpenseCategory and CostAccount joins use "*=". Those two also correspond to the
   * ExpenseCategoryId and AccountId rows, whose third boolean is false, where the ActivityId row's
   * is true. Only the first entry has null as its leading argument; the other three name the
   * related object there.
   */
  private static final JoinedObjectDef[] joinedObjects = new JoinedObjectDef[] {
    new JoinedObjectDef(null,"projcost.task_id=task.task_id",ACTIVITYEXPENSE_BO_NAME, new int[]{ID_ActivityId},"Activity", new int[] { 0 }, DeleteMethod.Nothing, false),
    new JoinedObjectDef("Project","projcost.proj_id=project.proj_id",ACTIVITYEXPENSE_BO_NAME, new int[]{ID_ProjectId},"Projwbs", new int[]{ 27 }, DeleteMethod.Nothing, false),
    new JoinedObjectDef("ExpenseCategory","projcost.cost_type_id*=costtype.cost_type_id",ACTIVITYEXPENSE_BO_NAME, new int[]{ID_ExpenseCategoryId}, "ExpenseCategory",new int[] { 0 }, DeleteMethod.Nothing, false),
    new JoinedObjectDef("CostAccount","projcost.acct_id*=account.acct_id",ACTIVITYEXPENSE_BO_NAME, new int[]{ID_AccountId}, "Account",new int[]{ 0 }, DeleteMethod.Nothing, false),
  };

  /**
   * The rows are listed in the same order as their ID_ constants, 0 through 37, so each row's
   * position equals its ID. Inserting a row in the middle breaks that match for every later field.
   * The third argument is either an "=" expression on a joined table, such as "=task.task_code",
   * or a comma list of other field names with no "=", as for ActualUnit, RemainingUnit,
   * AtCompletionUnits, AtCompletionCosts, ExpensePercentComplete, OverBudget and UDFTypesAssigned.
   * RemainingLateCost names a single field, RemainingCost, and is the only ServerOnly field.
   */
  private static final FieldDef[] fieldDefs = new FieldDef[] {
   new FieldDef(ID_ActivityExpenseId,FLD_ActivityExpenseId,"=projcost.cost_item_id","","",4006,FieldAccess.None,null,null,FieldRollupType.NONE,null,null,0x457,null,false,false,true,false,null,null,null,null,null,null,null,"filterable,true|orderable,true|name,ObjectId|supportsEventing,true"),
   new FieldDef(ID_ActivityId,FLD_ActivityId,"=projcost.task_id","","",4006,FieldAccess.None,null,null,FieldRollupType.NONE,null,null,0x457,null,false,false,true,false,null,null,null,null,null,null,null,"filterable,true|orderable,true|name,ActivityObjectId|refersTo,Activity|supportsEventing,true"),
   new FieldDef(ID_ActivityCode,FLD_ActivityCode,"=task.task_code","","",4010,FieldAccess.None,null,null,FieldRollupType.NONE,null,null,0x457,null,false,false,true,false,null,null,null,null,FieldDef.parseNumber("20"),null,null,"filterable,true|orderable,true|access,ReadOnly|name,ActivityId"),
   new FieldDef(ID_ProjectId,FLD_ProjectId,"=projcost.proj_id","","",4006,FieldAccess.None,null,null,FieldRollupType.NONE,null,null,0x457,null,false,false,true,false,null,null,null,null,null,null,null,"filterable,true|orderable,true|access,ReadOnly|name,ProjectObjectId|refersTo,Project|supportsEventing,true"),
   new FieldDef(ID_ProjectShortName,FLD_ProjectShortName,"=project.proj_short_name","","",4010,FieldAccess.None,null,null,FieldRollupType.NONE,null,null,0x457,null,false,false,false,false,null,null,null,null,FieldDef.parseNumber("20"),null,null,"name,ProjectId|filterable,true|access,ReadOnly|orderable,true|sourceSchema,Project"),
   new FieldDef(ID_ExpenseCategoryId,FLD_ExpenseCategoryId,"=projcost.cost_type_id","","",4006,FieldAccess.None,null,null,FieldRollupType.NONE,null,null,0x457,null,false,false,false,false,null,null,null,null,null,null,null,"filterable,true|orderable,true|name,ExpenseCategoryObjectId|refersTo,ExpenseCategory|supportsEventing,true"),
   new FieldDef(ID_AccountId,FLD_AccountId,"=projcost.acct_id","","",4006,FieldAccess.None,null,null,FieldRollupType.NONE,null,null,0x457,null,false,false,false,false,null,null,null,null,null,null,null,"filterable,true|orderable,true|name,CostAccountObjectId|refersTo,CostAccount|supportsEventing,true"),
   new FieldDef(ID_WbsId,FLD_WbsId,"=task.wbs_id","","",4006,FieldAccess.None,null,null,FieldRollupType.NONE,null,null,0x457,null,false,false,false,false,null,null,null,null,null,null,null,"filterable,true|orderable,true|name,WBSObjectId|access,ReadOnly|refersTo,WBS"),
   new FieldDef(ID_ActivityExpenseName,FLD_ActivityExpenseName,"=projcost.cost_name","","",4010,FieldAccess.None,null,null,FieldRollupType.NONE,null,null,0x457,null,false,false,true,false,null,null,null,null,FieldDef.parseNumber("120"),null,null,"filterable,true|orderable,true|name,ExpenseItem|supportsEventing,true"),
   new FieldDef(ID_ExpenseCategoryName,FLD_ExpenseCategoryName,"=costtype.cost_type","","",4010,FieldAccess.None,null,null,FieldRollupType.NONE,null,null,0x457,null,false,false,false,false,null,null,null,null,FieldDef.parseNumber("36"),null,null,"filterable,true|orderable,true|access,ReadOnly|name,ExpenseCategoryName"),
   new FieldDef(ID_AccountName,FLD_AccountName,"=account.acct_name","","",4010,FieldAccess.None,null,null,FieldRollupType.NONE,null,null,0x457,null,false,false,false,false,null,null,null,null,FieldDef.parseNumber("100"),null,null,"filterable,true|orderable,true|name,CostAccountName|access,ReadOnly"),
   new FieldDef(ID_AccountCode,FLD_AccountCode,"=account.acct_short_name","","",4010,FieldAccess.None,null,null,FieldRollupType.NONE,null,null,0x457,null,false,false,false,false,null,null,null,null,FieldDef.parseNumber("20"),null,null,"filterable,true|orderable,true|name,CostAccountId|access,ReadOnly"),
   new FieldDef(ID_ActivityName,FLD_ActivityName,"=task.task_name","","",4010,FieldAccess.None,null,null,FieldRollupType.NONE,null,null,0x457,null,false,false,false,false,null,null,null,null,FieldDef.parseNumber("120"),null,null,"filterable,true|orderable,true|access,ReadOnly|name,ActivityName"),
   new FieldDef(ID_ActivityStatus,FLD_ActivityStatus,"=task.status_code","","",4011,FieldAccess.ReadOnly,null,null,FieldRollupType.NONE,null,null,0x457,null,false,false,false,false,null,null,null,"ActivityStatus",FieldDef.parseNumber("12"),null,null,null),
   new FieldDef(ID_Vendor,FLD_Vendor,"=projcost.vendor_name","","",4010,FieldAccess.None,null,null,FieldRollupType.NONE,null,null,0x457,null,false,false,false,false,null,null,null,null,FieldDef.parseNumber("100"),null,null,"filterable,true|orderable,true|name,Vendor"),
   new FieldDef(ID_AccrualType,FLD_AccrualType,"=projcost.cost_load_type","","",4011,FieldAccess.None,AccrualType.getAccrualType("cl_uniform").toString(),null,FieldRollupType.NONE,null,null,0x457,null,false,false,true,false,null,null,null,"AccrualType",FieldDef.parseNumber("12"),null,null,"filterable,true|orderable,true|name,AccrualType"),
   new FieldDef(ID_DocumentNumber,FLD_DocumentNumber,"=projcost.po_number","","",4010,FieldAccess.None,null,null,FieldRollupType.NONE,null,null,0x457,null,false,false,false,false,null,null,null,null,FieldDef.parseNumber("32"),null,null,"filterable,true|orderable,true|name,DocumentNumber"),
   new FieldDef(ID_UnitOfMeasure,FLD_UnitOfMeasure,"=projcost.qty_name","","",4010,FieldAccess.None,null,null,FieldRollupType.NONE,null,null,0x457,null,false,false,false,false,null,null,null,null,FieldDef.parseNumber("30"),null,null,"filterable,true|orderable,true|name,UnitOfMeasure"),
   new FieldDef(ID_AutoComputeActualFlag,FLD_AutoComputeActualFlag,"=projcost.auto_compute_act_flag","","",4009,FieldAccess.None,null,null,FieldRollupType.NONE,null,null,0x457,null,false,false,true,false,null,null,null,null,FieldDef.parseNumber("1"),null,null,"filterable,true|orderable,true|name,AutoComputeActuals"),
   new FieldDef(ID_PlannedCost,FLD_PlannedCost,"=projcost.target_cost","","",4002,FieldAccess.None,"0",null,FieldRollupType.NONE,null,null,0x457,null,false,false,false,false,null,null,null,null,null,null,null,"filterable,true|orderable,true|name,PlannedCost"),
   new FieldDef(ID_ActualCost,FLD_ActualCost,"=projcost.act_cost","","",4002,FieldAccess.None,"0",null,FieldRollupType.NONE,null,null,0x457,null,false,false,false,false,null,null,null,null,null,null,null,"filterable,true|orderable,true|name,ActualCost"),
   new FieldDef(ID_RemainingCost,FLD_RemainingCost,"=projcost.remain_cost","","",4002,FieldAccess.None,"0",null,FieldRollupType.NONE,null,null,0x457,null,false,false,false,false,null,null,null,null,null,null,null,"filterable,true|orderable,true|name,RemainingCost"),
   new FieldDef(ID_RemainingLateCost,FLD_RemainingLateCost,"RemainingCost","","",4002,FieldAccess.ServerOnly,"0",null,FieldRollupType.NONE,null,null,0x457,null,false,false,false,false,null,null,null,null,null,null,null,null),
   new FieldDef(ID_PricePerUnit,FLD_PricePerUnit,"=projcost.cost_per_qty","","",4002,FieldAccess.None,"0",null,FieldRollupType.NONE,null,null,0x457,null,false,false,true,false,null,null,null,null,null,null,null,"filterable,true|orderable,true|name,PricePerUnit"),
   new FieldDef(ID_PlannedUnit,FLD_PlannedUnit,"=projcost.target_qty","","",4020,FieldAccess.None,"0",null,FieldRollupType.NONE,null,null,0x457,null,false,false,true,false,null,null,null,null,null,null,null,"filterable,true|orderable,true|name,PlannedUnits"),
   new FieldDef(ID_ActualUnit,FLD_ActualUnit,"PricePerUnit,ActualCost","","",4020,FieldAccess.None,"0",null,FieldRollupType.NONE,null,null,0x457,null,false,false,false,false,null,null,null,null,null,null,null,"name,ActualUnits"),
   new FieldDef(ID_RemainingUnit,FLD_RemainingUnit,"PricePerUnit,RemainingCost,ActualCost,PlannedUnit,ActivityStatus,ActivityId","","",4020,FieldAccess.None,"0",null,FieldRollupType.NONE,null,null,0x457,null,false,false,true,false,null,null,null,null,null,null,null,"name,RemainingUnits"),
   new FieldDef(ID_ExpenseDescription,FLD_ExpenseDescription,"=projcost.cost_descr","","",4018,FieldAccess.None,null,null,FieldRollupType.NONE,null,null,0x457,null,false,false,false,false,null,null,null,null,null,null,null,"name,ExpenseDescription"),
   new FieldDef(ID_AtCompletionUnits,FLD_AtCompletionUnits,"PricePerUnit,AtCompletionCosts,PlannedUnit,ActivityStatus,ActivityId","","",4020,FieldAccess.None,"0",null,FieldRollupType.NONE,null,null,0x457,null,false,false,false,false,null,null,null,null,null,null,null,"access,ReadOnly|name,AtCompletionUnits"),
   new FieldDef(ID_AtCompletionCosts,FLD_AtCompletionCosts,"RemainingCost,ActualCost","","",4020,FieldAccess.None,"0",null,FieldRollupType.NONE,null,null,0x457,null,false,false,false,false,null,null,null,null,null,null,null,"access,ReadOnly|name,AtCompletionCost"),
   new FieldDef(ID_ExpensePercentComplete,FLD_ExpensePercentComplete,"RemainingCost,ActualCost","","",4012,FieldAccess.None,"0",null,FieldRollupType.NONE,null,null,0x457,null,false,false,false,false,null,null,null,null,null,null,null,"name,ExpensePercentComplete"),
   new FieldDef(ID_OverBudget,FLD_OverBudget,"RemainingCost,ActualCost,PlannedCost","","",4017,FieldAccess.None,null,null,FieldRollupType.NONE,null,null,0x457,null,false,false,false,false,null,null,null,null,FieldDef.parseNumber("1"),null,null,"access,ReadOnly|name,OverBudget"),
   new FieldDef(ID_UDFTypesAssigned,FLD_UDFTypesAssigned,"ActivityExpenseId,ProjectId","","",4010,FieldAccess.None,null,null,FieldRollupType.NONE,null,null,0x457,null,false,false,false,false,null,null,null,null,null,null,null,"filterable,false|orderable,false|access,NoAccess|exportByDefault,false|name,UDFTypesAssigned"),
   new FieldDef(ID_CreateDate,FLD_CreateDate,"=projcost.create_date","","",4001,FieldAccess.ReadOnly,null,null,FieldRollupType.NONE,null,null,0x457,null,false,false,false,false,null,null,null,null,null,null,null,"name,CreateDate|filterable,true|orderable,true|access,ReadOnly"),
   new FieldDef(ID_LastUpdateDate,FLD_LastUpdateDate,"=projcost.update_date","","",4001,FieldAccess.ReadOnly,null,null,FieldRollupType.NONE,null,null,0x457,null,false,false,false,false,null,null,null,null,null,null,null,"name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"),
   new FieldDef(ID_CreateUser,FLD_CreateUser,"=projcost.create_user","","",4010,FieldAccess.ReadOnly,null,null,FieldRollupType.NONE,null,null,0x457,null,false,false,false,false,null,null,null,null,null,null,null,"name,CreateUser|filterable,true|orderable,true|access,ReadOnly"),
   new FieldDef(ID_LastUpdateUser,FLD_LastUpdateUser,"=projcost.update_user","","",4010,FieldAccess.ReadOnly,null,null,FieldRollupType.NONE,null,null,0x457,null,false,false,false,false,null,null,null,null,null,null,null,"name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly"),
   new FieldDef(ID_IsBaseline,FLD_IsBaseline,"=decode(project.orig_proj_id, null, 'N', 'Y')","","",4017,FieldAccess.None,null,null,FieldRollupType.NONE,null,null,0x457,null,false,false,true,false,null,null,null,null,null,null,null,"name,IsBaseline|filterable,true|orderable,true|access,ReadOnly"),
   };

  /**
   * Search metadata is empty. The getters below return these same array instances without copying,
   * so every caller shares them.
   */
  private static String[] searchIndices = new String[] {  };
  /**
   * No field is chosen for search display; getSearchDisplayField returns this null as is.
   */
  private static String searchDisplayField = null;
  /**
   * No stored fields are listed for search; the empty array is shared by all calls to
   * getSearchStoredFields.
   */
  private static String[] searchStoredFields = new String[] {  };

  // Build the fieldIdsByName map of all the fields by name
  private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fieldDefs);
  // build the fieldIdsByAlias map of all the fields by alias
  private static final Map<String, Integer> fieldIdsByAlias = fieldIndexByIntegrationName(fieldDefs);

  /**
   * The singleton instance.
   */
  public final static ActivityExpenseDef ACTIVITYEXPENSE_DEF = new ActivityExpenseDef();

  /**
   * Private, so the only instance is ACTIVITYEXPENSE_DEF. That instance is created during static
   * initialization after fieldDefs, joinedObjects, the key arrays and both index maps are
   * assigned. These arrays are not compile-time constants, so moving the singleton's declaration
   * above them would pass nulls into super. The string constants are inlined and are not affected
   * by that order.
   */
  private ActivityExpenseDef()
  {
    // All three object names are the same string "ActivityExpense", and the schema owner
    // "projcost" matches the table prefix used in every "=projcost." field expression and join.
    // The index maps passed here were built from the same fieldDefs array. Editing a FieldDef's
    // name therefore changes what fieldIdsByName and fieldIdsByAlias resolve without any other
    // edit.
    super(
      ACTIVITYEXPENSE_BO_NAME,
      ACTIVITYEXPENSE_SERVER_BO_NAME,
      ACTIVITYEXPENSE_INTEGRATION_BO_NAME,
      SCHEMA_OWNER,
      DATABASE_NAME,
      true,
      true,
      primaryKeyIds,
      alternateKeyIds,
      -1,
      -1, 
      fieldDefs, 
      fieldIdsByName, 
      fieldIdsByAlias, 
      joinedObjects, 
      nameFieldNames, 
      defaultOrderField, 
      false);
    
    
    // Set after super returns because the constraint needs this, which Java does not allow in the
    // arguments of an explicit super call. The rule covers ActivityId together with
    // ActivityExpenseName. Two expenses named "Freight" on the same activity collide, while the
    // same name on two different activities does not. The third argument is the four-character
    // string "null", not a null reference.
    this.uniqueConstraints = new UniqueConstraintDef[]
    {
      new UniqueConstraintDef(this, new int[]{ID_ActivityId, ID_ActivityExpenseName}, "null")
    };
    
  }

  /**
   * Overrides the superclass answer with a fixed value, so creating ActivityExpense objects is
   * allowed regardless of state or input.
   */
  @Override
  public boolean canCreate()
  {
    // No check is made on fields, joins or the caller; the result is the same for every call.
    return true;
  }

  /**
   * Returns the shared empty searchIndices array; a caller that writes into it would change what
   * later callers see, although with zero length there is nothing to write.
   */
  @Override
  public String[] getSearchIndices()
  {
    // Returns the static field directly, not a copy.
    return searchIndices;
  }

  /**
   * Returns the static searchDisplayField, which is null here, so callers receive null rather than
   * an empty string.
   */
  @Override
  public String getSearchDisplayField()
  {
    // Null passes straight through; no fallback field is chosen.
    return searchDisplayField;
  }

  /**
   * Returns the shared empty searchStoredFields array, giving callers a zero-length result instead
   * of null.
   */
  @Override
  public String[] getSearchStoredFields()
  {
    // Returns the static array itself, without copying.
    return searchStoredFields;
  }

    /* (non-Javadoc)
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString()
  {
    // Returns a fixed label that embeds the object name; it does not read ACTIVITYEXPENSE_BO_NAME,
    // so a change to that constant would not show up here.
    return "BusinessObjectDef[ActivityExpense]";
  }
}
