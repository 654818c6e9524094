/*
 * Defines the fixed schema of the NonWorkType business object: its own columns in the nonwork
 * table of the PMDB database, keyed by NonWorkTypeId, plus resource-hour columns brought in
 * through an outer join to rsrchour. Static initialization runs in order. It builds the field
 * array, then the name and integration-name lookup maps from that array, then the one shared
 * instance. The private constructor hands all of these to StaticBusinessObjectDef, then attaches
 * the sequence-number field and two single-field unique constraints. The overrides report the
 * object as global and not creatable, with no search indexing.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.SequenceNumberDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * Holds no per-instance data of its own; everything the instance exposes comes from the static
 * arrays below or from the base-class fields the constructor sets.
 */
public class NonWorkTypeDef extends StaticBusinessObjectDef
{

  /**
   * Overrides the base answer with a constant true that no field or constructor argument affects.
   */
  @Override
  public boolean isGlobal() 
  {
    return true;
  }
  
  
  //###############################################
  //Normal public member
  //###############################################
  public static final String NONWORKTYPE_BO_NAME = "NonWorkType";
  /**
   * The BO and server names are the same string, while the integration name below differs. The
   * constructor passes all three in the order BO, server, integration.
   */
  public static final String NONWORKTYPE_SERVER_BO_NAME = "NonWorkType";
  public static final String NONWORKTYPE_INTEGRATION_BO_NAME = "OverheadCode";

  private static final String tableName = "nonwork";
  private static final String databaseName  = "PMDB";

  //##### Field constants
  
  public static final int ID_NonWorkTypeId = 0; 
  /**
   * Each ID_ constant equals the position of its FieldDef in fieldDefs (NonWorkTypeId is entry 0,
   * LastUpdateUser is entry 12), and each FLD_ constant is the name stored in that same entry.
   * Adding a field therefore means adding both constants and an array entry at the matching
   * position.
   */
  public static final String FLD_NonWorkTypeId  = "NonWorkTypeId";
  public static final int ID_NonWorkCode = 1; 
  public static final String FLD_NonWorkCode  = "NonWorkCode";
  public static final int ID_NonWorkType = 2; 
  public static final String FLD_NonWorkType  = "NonWorkType";
  /**
   * IDs 3 through 7 read columns of rsrchour, not nonwork, so their values exist only through the
   * join declared in joinedObjectDefs.
   */
  public static final int ID_ResourceHourId = 3; 
  public static final String FLD_ResourceHourId  = "ResourceHourId";
  public static final int ID_ResourceId = 4; 
  public static final String FLD_ResourceId  = "ResourceId";
  public static final int ID_TimesheetId = 5; 
  public static final String FLD_TimesheetId  = "TimesheetId";
  public static final int ID_PendingOverTimeHourCount = 6; 
  public static final String FLD_PendingOverTimeHourCount  = "PendingOverTimeHourCount";
  public static final int ID_PendingHourCount = 7; 
  public static final String FLD_PendingHourCount  = "PendingHourCount";
  /**
   * Named again in the constructor's SequenceNumberDef, so a change to this ID must be mirrored
   * there.
   */
  public static final int ID_SequenceNumber = 8; 
  public static final String FLD_SequenceNumber  = "SequenceNumber";
  /**
   * This and the three fields after it are ReadOnly twice over: in the FieldAccess argument and in
   * the access entry of their property string.
   */
  public static final int ID_CreateDate = 9; 
  public static final String FLD_CreateDate  = "CreateDate";
  public static final int ID_LastUpdateDate = 10; 
  public static final String FLD_LastUpdateDate  = "LastUpdateDate";
  public static final int ID_CreateUser = 11; 
  public static final String FLD_CreateUser  = "CreateUser";
  public static final int ID_LastUpdateUser = 12; 
  public static final String FLD_LastUpdateUser  = "LastUpdateUser";
  
  
  //###############################################
  //fields/joins required by constructor
  //###############################################
  private static final int[] keyFieldIds = new int[] {ID_NonWorkTypeId};
  /**
   * Empty, so the only key is the single field NonWorkTypeId given in keyFieldIds.
   */
  private static final int[] secondaryKeyIds = new int[] {};
  /**
   * Lists the same two fields that the constructor turns into two separate UniqueConstraintDef
   * entries. Code and type are each unique on their own, not as a pair, and the two lists must be
   * kept in step.
   */
  private static final String[] uniqueFieldNames = new String[] {
    FLD_NonWorkCode,
    FLD_NonWorkType
  };
  /**
   * Null, so no extra condition is handed to the base class to narrow which nonwork rows belong to
   * this object.
   */
  private static final String filterClause = null;
  
  /**
   * The single join links nonwork.nonwork_type_id to rsrchour.nonwork_type_id in the *= outer-join
   * notation. A nonwork row is still returned when no resource-hour row matches; the rsrchour
   * columns are then null.
   */
  private static final JoinedObjectDef[] joinedObjectDefs =
  {  new JoinedObjectDef(
        null, 
        "nonwork.nonwork_type_id*=rsrchour.nonwork_type_id", 
        NONWORKTYPE_BO_NAME,
        new int[]{ID_ResourceHourId},
        "ResourceHour",
        new int[]{ID_NonWorkTypeId},
        DeleteMethod.Nothing,
        false)
   };
 
  
  /**
   * Each entry pairs an ID and a name with a column expression prefixed by =. The five rsrchour
   * entries have a null property string, so they carry no filterable, orderable or name settings.
   * The nonwork entries expose an external name, such as ObjectId for the key and Name for the
   * code.
   */
  private static final FieldDef[] fieldDefs =
  {
    new FieldDef(
      ID_NonWorkTypeId, 
      FLD_NonWorkTypeId, 
      "=nonwork.nonwork_type_id", 
      "", 
      "", 
      4006, 
      FieldAccess.None, 
      null, 
      null, 
      FieldRollupType.NONE, 
      null, 
      null, 
      1111, 
      null, 
      false, 
      false, 
      true, 
      false, 
      null, 
      null, 
      null, 
      null, 
      null, 
      null, 
      null, 
      "filterable,true|orderable,true|name,ObjectId"
    ),
    
    new FieldDef(
      ID_NonWorkCode, 
      FLD_NonWorkCode, 
      "=nonwork.nonwork_code", 
      "", 
      "", 
      4010, 
      FieldAccess.None, 
      null, 
      null, 
      FieldRollupType.NONE, 
      null, 
      null, 
      1111, 
      null, 
      false, 
      false, 
      true, 
      false, 
      null, 
      null, 
      null, 
      null, 
      FieldDef.parseNumber("32"), 
      null, 
      null, 
      "filterable,true|orderable,true|name,Name|notEmpty,true"
    ),
    
    new FieldDef(
      ID_NonWorkType, 
      FLD_NonWorkType, 
      "=nonwork.nonwork_type", 
      "", 
      "", 
      4010, 
      FieldAccess.None, 
      null, 
      null, 
      FieldRollupType.NONE, 
      null, 
      null, 
      1111, 
      null, 
      false, 
      false, 
      true, 
      false, 
      null, 
      null, 
      null, 
      null, 
      FieldDef.parseNumber("40"), 
      null, 
      null, 
      "filterable,true|orderable,true|name,Description"
    ),
    
    new FieldDef(
      ID_ResourceHourId, 
      FLD_ResourceHourId, 
      "=rsrchour.rsrc_hr_id", 
      "", 
      "", 
      4006, 
      FieldAccess.None, 
      null, 
      null, 
      FieldRollupType.NONE, 
      null, 
      null, 
      1111, 
      null, 
      false, 
      false, 
      false, 
      false, 
      null, 
      null, 
      null, 
      null, 
      null, 
      null, 
      null, 
      null
    ),
    
    new FieldDef(
      ID_ResourceId, 
      FLD_ResourceId, 
      "=rsrchour.rsrc_id", 
      "", 
      "", 
      4006, 
      FieldAccess.None, 
      null, 
      null, 
      FieldRollupType.NONE, 
      null, 
      null, 
      1111, 
      null, 
      false, 
      false, 
      false, 
      false, 
      null, 
      null, 
      null, 
      null, 
      null, 
      null, 
      null, 
      null
    ),
    
    new FieldDef(
      ID_TimesheetId, 
      FLD_TimesheetId, 
      "=rsrchour.ts_id", 
      "", 
      "", 
      4006, 
      FieldAccess.None, 
      null, 
      null, 
      FieldRollupType.NONE, 
      null, 
      null, 
      1111, 
      null, 
      false, 
      false, 
      false, 
      false, 
      null, 
      null, 
      null, 
      null, 
      null, 
      null, 
      null, 
      null
    ),
    
    new FieldDef(
      ID_PendingOverTimeHourCount, 
      FLD_PendingOverTimeHourCount, 
      "=rsrchour.pend_ot_hr_cnt", 
      "", 
      "", 
      4005, 
      FieldAccess.None, 
      null, 
      null, 
      FieldRollupType.NONE, 
      null, 
      null, 
      1111, 
      null, 
      false, 
      false, 
      false, 
      false, 
      null, 
      null, 
      null, 
      null, 
      null, 
      null, 
      null, 
      null
    ),
    
    new FieldDef(
      ID_PendingHourCount, 
      FLD_PendingHourCount, 
      "=rsrchour.pend_hr_cnt", 
      "", 
      "", 
      4005, 
      FieldAccess.None, 
      null, 
      null, 
      FieldRollupType.NONE, 
      null, 
      null, 
      1111, 
      null, 
      false, 
      false, 
      false, 
      false, 
      null, 
      null, 
      null, 
      null, 
      null, 
      null, 
      null, 
      null
    ),
    
    new FieldDef(
      ID_SequenceNumber, 
      FLD_SequenceNumber, 
      "=nonwork.seq_num", 
      "", 
      "", 
      4007, 
      FieldAccess.None, 
      null, 
      null, 
      FieldRollupType.NONE, 
      null, 
      null, 
      1111, 
      null, 
      false, 
      false, 
      true, 
      false, 
      null, 
      null, 
      null, 
      null, 
      null, 
      null, 
      null, 
      "filterable,true|orderable,true|name,SequenceNumber"
    ),
    
    new FieldDef(
      ID_CreateDate, 
      FLD_CreateDate, 
      "=nonwork.create_date", 
      "", 
      "", 
      4001, 
      FieldAccess.ReadOnly, 
      null, 
      null, 
      FieldRollupType.NONE, 
      null, 
      null, 
      1111, 
      null, 
      false, 
      false, 
      false, 
      false, 
      null, 
      null, 
      null, 
      null, 
      null, 
      null, 
      null, 
      "name,CreateDate|filterable,true|orderable,true|access,ReadOnly"
    ),
    
    new FieldDef(
      ID_LastUpdateDate, 
      FLD_LastUpdateDate, 
      "=nonwork.update_date", 
      "", 
      "", 
      4001, 
      FieldAccess.ReadOnly, 
      null, 
      null, 
      FieldRollupType.NONE, 
      null, 
      null, 
      1111, 
      null, 
      false, 
      false, 
      false, 
      false, 
      null, 
      null, 
      null, 
      null, 
      null, 
      null, 
      null, 
      "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"
    ),
    
    new FieldDef(
      ID_CreateUser, 
      FLD_CreateUser, 
      "=nonwork.create_user", 
      "", 
      "", 
      4010, 
      FieldAccess.ReadOnly, 
      null, 
      null, 
      FieldRollupType.NONE, 
      null, 
      null, 
      1111, 
      null, 
      false, 
      false, 
      false, 
      false, 
      null, 
      null, 
      null, 
      null, 
      null, 
      null, 
      null, 
      "name,CreateUser|filterable,true|orderable,true|access,ReadOnly"
    ),
    
    new FieldDef(
      ID_LastUpdateUser, 
      FLD_LastUpdateUser, 
      "=nonwork.update_user", 
      "", 
      "", 
      4010, 
      FieldAccess.ReadOnly, 
      null, 
      null, 
      FieldRollupType.NONE, 
      null, 
      null, 
      1111, 
      null, 
      false, 
      false, 
      false, 
      false, 
      null, 
      null, 
      null, 
      null, 
      null, 
      null, 
      null, 
      "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly"
    )
    
  };
  
  /**
   * Empty or null, so the three search getters at the end report no index, display field or stored
   * fields.
   */
  private static String[] searchIndices = new String[] {};
  private static String searchDisplayField = null;
  private static String[] searchStoredFields = new String[] {};

  // Companion index maps for reverse lookup
  private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fieldDefs);
  /**
   * Both maps are built from fieldDefs during static initialization, which Java runs in textual
   * order. fieldDefs must therefore stay declared above these maps, and the NONWORKTYPE_DEF
   * singleton must stay below them. If the singleton moved above them, the constructor would
   * receive null arrays and maps.
   */
  private static final Map<String, Integer> fieldIdsByColumn = fieldIndexByIntegrationName(fieldDefs);
  
  // Singleton instance
  public static final NonWorkTypeDef NONWORKTYPE_DEF = new NonWorkTypeDef();

  /**
   * Private, so NONWORKTYPE_DEF remains the only instance, created once when the class
   * initializes.
   */
  private NonWorkTypeDef() 
  {
    // keyFieldIds and the two lookup maps must describe the same fieldDefs array passed beside
    // them, since the maps were derived from it and the key IDs index into it.
    super(
      NONWORKTYPE_BO_NAME, 
      NONWORKTYPE_SERVER_BO_NAME, 
      NONWORKTYPE_INTEGRATION_BO_NAME, 
      tableName, 
      databaseName, 
      false, 
      false, 
      keyFieldIds, 
      secondaryKeyIds, 
      -1, 
      -1, 
      fieldDefs, 
      fieldIdsByName, 
      fieldIdsByColumn, 
      joinedObjectDefs, 
      uniqueFieldNames, 
      filterClause, 
      false
    );
    
    // Assigned after super returns because SequenceNumberDef needs this instance. It names the
    // single seq_num field.
    sequenceNumber = new SequenceNumberDef(
      this, 
      new int[]{ID_SequenceNumber}
    ); 
    
    // Each constraint holds one field, which makes code and type unique independently rather than
    // as one combined key.
    uniqueConstraints = new UniqueConstraintDef[] 
    {
      new UniqueConstraintDef(
        this, 
        new int[]
        {
          ID_NonWorkCode
        }, 
        "null"
      ), 
      
      new UniqueConstraintDef(
        this, 
        new int[]
        {
          ID_NonWorkType
        }, 
        "null"
      )
      
    };
  }

  /**
   * Yields BusinessObjectDef[NonWorkType].
   */
  @Override
  public String toString() {
    return "BusinessObjectDef[" + NONWORKTYPE_BO_NAME + "]";
  }

  /**
   * Returns false unconditionally, the opposite of NotebookTopicDef. Callers that consult
   * canCreate get no creation through this definition.
   */
  @Override
  public boolean canCreate() 
  {
    return false;
  }

  /**
   * Returns the shared static array itself, not a copy, so a caller that writes into it changes
   * what every later caller sees. The same holds for getSearchStoredFields.
   */
  @Override
  public String[] getSearchIndices() {
    return searchIndices;
  }

  @Override
  public String getSearchDisplayField() {
    return searchDisplayField;
  }

  @Override
  public String[] getSearchStoredFields() {
    return searchStoredFields;
  }
}
