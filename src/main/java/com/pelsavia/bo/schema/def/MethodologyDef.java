package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;
import com.pelsavia.enm.MethodologyStatus;
import com.pelsavia.enm.MethodologyType;

import java.util.Map;

/**
 * Definition for the "Methodology" business object.
 */
public class MethodologyDef extends StaticBusinessObjectDef {
  /** The business object name. */
  public static final String METHODOLOGY_BO_NAME =
    "Methodology";

  /** The integration business object name. */
  public static final String METHODOLOGY_INTEGRATION_BO_NAME =
    "Methodology";

  /** The server business object name. */
  public static final String METHODOLOGY_SERVER_BO_NAME =
    "Methodology";

  /** The table name used to store "Methodology" business object. */
  private static final String tableName = "template";

  /** The database name used to store "Methodology" business object. */
  private static final String databaseName = "MMDB";

  /** Field id for {@link #FLD_MethodologyId}. */
  public static final int ID_MethodologyId = 0;
  /** Field name for the "MethodologyId" field. */
  public static final String FLD_MethodologyId = "MethodologyId";
  /** Field id for {@link #FLD_MethodologyName}. */
  public static final int ID_MethodologyName = 1;
  /** Field name for the "MethodologyName" field. */
  public static final String FLD_MethodologyName = "MethodologyName";
  /** Field id for {@link #FLD_MethodologyAddDate}. */
  public static final int ID_MethodologyAddDate = 2;
  /** Field name for the "MethodologyAddDate" field. */
  public static final String FLD_MethodologyAddDate = "MethodologyAddDate";
  /** Field id for {@link #FLD_MethodologyCheckoutFlag}. */
  public static final int ID_MethodologyCheckoutFlag = 3;
  /** Field name for the "MethodologyCheckoutFlag" field. */
  public static final String FLD_MethodologyCheckoutFlag =
    "MethodologyCheckoutFlag";
  /** Field id for {@link #FLD_MethodologyType}. */
  public static final int ID_MethodologyType = 4;
  /** Field name for the "MethodologyType" field. */
  public static final String FLD_MethodologyType = "MethodologyType";
  /** Field id for {@link #FLD_MethodologyStatus}. */
  public static final int ID_MethodologyStatus = 5;
  /** Field name for the "MethodologyStatus" field. */
  public static final String FLD_MethodologyStatus = "MethodologyStatus";
  /** Field id for {@link #FLD_LowLaborCost}. */
  public static final int ID_LowLaborCost = 6;
  /** Field name for the "LowLaborCost" field. */
  public static final String FLD_LowLaborCost = "LowLaborCost";
  /** Field id for {@link #FLD_HighLaborCost}. */
  public static final int ID_HighLaborCost = 7;
  /** Field name for the "HighLaborCost" field. */
  public static final String FLD_HighLaborCost = "HighLaborCost";
  /** Field id for {@link #FLD_LowNonlaborCost}. */
  public static final int ID_LowNonlaborCost = 8;
  /** Field name for the "LowNonlaborCost" field. */
  public static final String FLD_LowNonlaborCost = "LowNonlaborCost";
  /** Field id for {@link #FLD_HighNonlaborCost}. */
  public static final int ID_HighNonlaborCost = 9;
  /** Field name for the "HighNonlaborCost" field. */
  public static final String FLD_HighNonlaborCost = "HighNonlaborCost";
  /** Field id for {@link #FLD_LowMaterialCost}. */
  public static final int ID_LowMaterialCost = 10;
  /** Field name for the "LowMaterialCost" field. */
  public static final String FLD_LowMaterialCost = "LowMaterialCost";
  /** Field id for {@link #FLD_HighMaterialCost}. */
  public static final int ID_HighMaterialCost = 11;
  /** Field name for the "HighMaterialCost" field. */
  public static final String FLD_HighMaterialCost = "HighMaterialCost";
  /** Field id for {@link #FLD_LowExpenseCost}. */
  public static final int ID_LowExpenseCost = 12;
  /** Field name for the "LowExpenseCost" field. */
  public static final String FLD_LowExpenseCost = "LowExpenseCost";
  /** Field id for {@link #FLD_HighExpenseCost}. */
  public static final int ID_HighExpenseCost = 13;
  /** Field name for the "HighExpenseCost" field. */
  public static final String FLD_HighExpenseCost = "HighExpenseCost";
  /** Field id for {@link #FLD_LowTotalCost}. */
  public static final int ID_LowTotalCost = 14;
  /** Field name for the "LowTotalCost" field. */
  public static final String FLD_LowTotalCost = "LowTotalCost";
  /** Field id for {@link #FLD_HighTotalCost}. */
  public static final int ID_HighTotalCost = 15;
  /** Field name for the "HighTotalCost" field. */
  public static final String FLD_HighTotalCost = "HighTotalCost";

  /** The collection of field ids that make up the primary key. */
  private static final int[] primaryKeyIds = new int[]
    {
      ID_MethodologyId
    };

  /** The collection of field ids that make up alternate key. */
  private static final int[] alternateKeyIds = new int[]
    {
    };

  /** Field names for the display fields */
  private static final String [] displayFieldNames = new String[]
    {
      FLD_MethodologyName, // MethodologyName
      FLD_MethodologyAddDate, // MethodologyAddDate
      FLD_MethodologyType, // MethodologyType
      FLD_MethodologyStatus, // MethodologyStatus
    };

  /** Default order by */
  private static final String defaultOrderBy = null;

  /** The collection of JoinedObjects. */
  private static final JoinedObjectDef[] joinedObjects =
    new JoinedObjectDef[] {
    }; // end "joinedObjects"

  /** The collection of static field definitions for the MethodologyDef BO. */
  private static final FieldDef[] fieldDefs = new FieldDef[]
    {
      new FieldDef(ID_MethodologyId,FLD_MethodologyId,"=template.template_id","","",4006,FieldAccess.None,null,null,FieldRollupType.NONE,null,null,1111,null,false,false,true,false,null,null,null,null,null,null,null,"filterable,true|orderable,true|name,ObjectId"),

      new FieldDef(ID_MethodologyName,FLD_MethodologyName,"=template.template_name","","",4010,FieldAccess.None,null,null,FieldRollupType.NONE,null,null,1111,null,false,false,true,false,null,null,null,null,FieldDef.parseNumber("100"),null,null,"filterable,true|orderable,true|name,Name"),

      new FieldDef(ID_MethodologyAddDate,FLD_MethodologyAddDate,"=template.add_date","","",4001,FieldAccess.None,null,null,FieldRollupType.NONE,null,null,1111,null,false,false,true,false,null,null,null,null,null,null,null,null),

      new FieldDef(ID_MethodologyCheckoutFlag,FLD_MethodologyCheckoutFlag,"=template.checkout_flag","","",4009,FieldAccess.None,"N",null,FieldRollupType.NONE,null,null,1111,null,false,false,true,false,null,null,null,null,FieldDef.parseNumber("1"),null,null,null),

      new FieldDef(ID_MethodologyType,FLD_MethodologyType,"=template.template_type","","",4011,FieldAccess.None,MethodologyType.getMethodologyType("base").toString(),null,FieldRollupType.NONE,null,null,1111,null,false,false,true,false,null,null,null,"MethodologyType",null,null,null,"filterable,true|orderable,true|name,Type"),

      new FieldDef(ID_MethodologyStatus,FLD_MethodologyStatus,"=template.status_code","","",4011,FieldAccess.None,MethodologyStatus.getMethodologyStatus("available").toString(),null,FieldRollupType.NONE,null,null,1111,null,false,false,true,false,null,null,null,"MethodologyStatus",null,null,null,null),

      new FieldDef(ID_LowLaborCost,FLD_LowLaborCost,"=template.low_work_cost","","",4002,FieldAccess.None,"0",null,FieldRollupType.NONE,null,null,1111,null,false,false,false,false,null,null,null,null,null,null,null,null),

      new FieldDef(ID_HighLaborCost,FLD_HighLaborCost,"=template.high_work_cost","","",4002,FieldAccess.None,"0",null,FieldRollupType.NONE,null,null,1111,null,false,false,false,false,null,null,null,null,null,null,null,null),

      new FieldDef(ID_LowNonlaborCost,FLD_LowNonlaborCost,"=template.low_equip_cost","","",4002,FieldAccess.None,"0",null,FieldRollupType.NONE,null,null,1111,null,false,false,false,false,null,null,null,null,null,null,null,null),

      new FieldDef(ID_HighNonlaborCost,FLD_HighNonlaborCost,"=template.high_equip_cost","","",4002,FieldAccess.None,"0",null,FieldRollupType.NONE,null,null,1111,null,false,false,false,false,null,null,null,null,null,null,null,null),

      new FieldDef(ID_LowMaterialCost,FLD_LowMaterialCost,"=template.low_mat_cost","","",4002,FieldAccess.None,"0",null,FieldRollupType.NONE,null,null,1111,null,false,false,false,false,null,null,null,null,null,null,null,null),

      new FieldDef(ID_HighMaterialCost,FLD_HighMaterialCost,"=template.high_mat_cost","","",4002,FieldAccess.None,"0",null,FieldRollupType.NONE,null,null,1111,null,false,false,false,false,null,null,null,null,null,null,null,null),

      new FieldDef(ID_LowExpenseCost,FLD_LowExpenseCost,"=template.low_expense_cost","","",4002,FieldAccess.None,"0",null,FieldRollupType.NONE,null,null,1111,null,false,false,false,false,null,null,null,null,null,null,null,null),

      new FieldDef(ID_HighExpenseCost,FLD_HighExpenseCost,"=template.high_expense_cost","","",4002,FieldAccess.None,"0",null,FieldRollupType.NONE,null,null,1111,null,false,false,false,false,null,null,null,null,null,null,null,null),

      new FieldDef(ID_LowTotalCost,FLD_LowTotalCost,"={ORA}decode(template.low_mat_cost, NULL, template.low_work_cost+template.low_equip_cost+template.low_expense_cost, template.low_work_cost+template.low_equip_cost+template.low_mat_cost+template.low_expense_cost){/ORA} {SS} CASE WHEN template.low_mat_cost IS NULL THEN template.low_work_cost+template.low_equip_cost+template.low_expense_cost ELSE template.low_work_cost+template.low_equip_cost+template.low_mat_cost+template.low_expense_cost END {/SS}","","",4002,FieldAccess.None,"0",null,FieldRollupType.NONE,null,null,1111,null,false,false,false,false,null,null,null,null,null,null,null,null),

      new FieldDef(ID_HighTotalCost,FLD_HighTotalCost,"={ORA}decode(template.high_mat_cost, NULL, template.high_work_cost+template.high_equip_cost+template.high_expense_cost, template.high_work_cost+template.high_equip_cost+template.high_mat_cost+template.high_expense_cost){/ORA} {SS} CASE WHEN template.high_mat_cost IS NULL THEN template.high_work_cost+template.high_equip_cost+template.high_expense_cost ELSE template.high_work_cost+template.high_equip_cost+template.high_mat_cost+template.high_expense_cost END {/SS}","","",4002,FieldAccess.None,"0",null,FieldRollupType.NONE,null,null,1111,null,false,false,false,false,null,null,null,null,null,null,null,null)
    }; // end "fieldDefs"


    /** Field name for the search indices */
    private static String[] searchIndices = new String[0];

    /** Field name for the search display field */
    private static String searchDisplayField = null;

    /** Field names for the search stored fields */
    private static String[] searchStoredFields = new String [0];

  /** Definitions of fields keyed by name. */
  private final static Map<String, Integer> fieldIdsByName =
    fieldIndexByName(fieldDefs);

  /** Definitions of fields keyed by integration name. */
  private final static Map<String, Integer> fieldIdsByAlias =
    fieldIndexByIntegrationName(fieldDefs);

  /**
   * Private so that METHODOLOGY_DEF stays the only instance. That field is declared last in the
   * class, so every static array and map passed to super is already built when this runs. Moving
   * the instance above them would hand null to the superclass.
   */
  private MethodologyDef()
  {
    // Field ids in the primary key and display lists are positions in fieldDefs. For example,
    // ID_MethodologyStatus = 5 is the sixth entry. A new field must take the next id and be
    // appended at that position.
    super(
      METHODOLOGY_BO_NAME,
      METHODOLOGY_SERVER_BO_NAME,
      METHODOLOGY_INTEGRATION_BO_NAME,
      tableName,
      databaseName,
      false, false,
      primaryKeyIds,
      alternateKeyIds,
      -1,
      -1,
      fieldDefs,
      fieldIdsByName,
      fieldIdsByAlias,
      joinedObjects,
      displayFieldNames,
      defaultOrderBy,
      false);
  }

  /**
   * Methodology is reported as global rather than scoped to a parent, whatever the caller passes.
   */
  @Override
  public boolean isGlobal()
  {
    // This is a constant answer. No field of the row is consulted.
    return true;
  }

  /**
   * A fixed label naming the business object, used for display and logging of the definition
   * itself.
   */
  @Override
  public String toString()
  {
    return "BusinessObjectDef[Methodology]";
  }

  /**
   * New methodologies cannot be created through this definition. Its fields still describe
   * defaults, such as status "available" and zero costs, for rows that exist.
   */
  @Override
  public boolean canCreate() {
    // Always false, in contrast to MethodologyWbsDef, which allows creation.
    return false;
  }

  /**
   * No search indices are defined, so an empty array is returned rather than null.
   */
  @Override
  public String[] getSearchIndices() {
    return searchIndices;
  }

  /**
   * There is no search display field, so callers must handle null here.
   */
  @Override
  public String getSearchDisplayField() {
    return searchDisplayField;
  }

  /**
   * There are no stored search fields. Like getSearchIndices, this returns a zero-length array,
   * not null.
   */
  @Override
  public String[] getSearchStoredFields() {
    return searchStoredFields;
  }

  /** The static reference to this business object type. */
  public static final MethodologyDef METHODOLOGY_DEF = new MethodologyDef();
}
