/*
 * Describes the PxActivityRisk business object as one shared definition that maps nine named
 * fields onto columns of table taskriskx in database PMDB. Records are keyed by a risk id together
 * with an activity id. The field constants, key arrays, FieldDef array and two lookup maps are
 * static data set in text order. The single instance, created by the last static field, passes
 * them all to StaticBusinessObjectDef, and getInstance returns it. The definition reports that
 * records can't be created and has no search indices.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

public class PxActivityRiskDef extends StaticBusinessObjectDef {

  public static final String PXACTIVITYRISK_BO_NAME = "PxActivityRisk";
  public static final String PXACTIVITYRISK_SERVER_BO_NAME = "PxActivityRisk";
  public static final String PXACTIVITYRISK_INTEGRATION_BO_NAME = "";

  private static final String tableName = "taskriskx";
  private static final java.lang.String databaseName = "PMDB";

  private static final String defaultSortField = null;
  private static final String defaultFilter = null;

  // -------------------------------------------------------------------------
  // public field ids - data fields table
  //

  public static final int ID_RiskId = 0;
  /**
   * Forms the primary key together with ActivityId, so a record is identified by the pair, for
   * example risk 7 with activity 40.
   */
  public static final String FLD_RiskId = "RiskId";

  public static final int ID_ActivityId = 1;
  public static final String FLD_ActivityId = "ActivityId";

  public static final int ID_ProjectName = 2;
  public static final String FLD_ProjectName = "ProjectName";

  /**
   * The FieldDef for this field reads the riskname column.
   */
  public static final int ID_RiskTitle = 3;
  public static final String FLD_RiskTitle = "RiskTitle";

  public static final int ID_ActivityCode = 4;
  public static final String FLD_ActivityCode = "ActivityCode";

  public static final int ID_ProjectShortName = 5;
  public static final String FLD_ProjectShortName = "ProjectShortName";

  public static final int ID_ActivityName = 6;
  public static final String FLD_ActivityName = "ActivityName";

  /**
   * CreateDate and LastUpdateDate are the only fields using FieldAccess.ReadOnly; all others use
   * FieldAccess.None.
   */
  public static final int ID_CreateDate = 7;
  public static final String FLD_CreateDate = "CreateDate";

  public static final int ID_LastUpdateDate = 8;
  public static final String FLD_LastUpdateDate = "LastUpdateDate";

  // -------------------------------------------------------------------------
  // key field ids
  //

  private static final int[] primaryKeyIds = {
          ID_RiskId
                      ,   ID_ActivityId
  };

  /**
   * No alternate keys; the composite RiskId and ActivityId pair is the only key.
   */
  private static final int[] alternateKeyIds = {

  };

  // -------------------------------------------------------------------------
  // related key fields
  //

  private static final String[] relatedKeyNames = null;
  private static final String relatedKeyPrefix = null;

  // -------------------------------------------------------------------------
  // joined objects
  //

  private static final JoinedObjectDef[] joinedObjects = {

  };

  // -------------------------------------------------------------------------
  // FieldDef list
  //

  private static final FieldDef[] fieldDefs = {
          new FieldDef(ID_RiskId, FLD_RiskId, "=taskriskx.risk_id", 4006, FieldAccess.None, false, false, null, null),
          new FieldDef(ID_ActivityId, FLD_ActivityId, "=taskriskx.task_id", 4006, FieldAccess.None, false, false, null, null),
          new FieldDef(ID_ProjectName, FLD_ProjectName, "=taskriskx.projectname", 4010, FieldAccess.None, false, false, null, null),
          new FieldDef(ID_RiskTitle, FLD_RiskTitle, "=taskriskx.riskname", 4010, FieldAccess.None, false, false, null, null),
          new FieldDef(ID_ActivityCode, FLD_ActivityCode, "=taskriskx.activityid", 4010, FieldAccess.None, false, false, null, null),
          new FieldDef(ID_ProjectShortName, FLD_ProjectShortName, "=taskriskx.projectid", 4010, FieldAccess.None, false, false, null, null),
          new FieldDef(ID_ActivityName, FLD_ActivityName, "=taskriskx.activityname", 4010, FieldAccess.None, false, false, null, null),
          new FieldDef(ID_CreateDate, FLD_CreateDate, "=taskriskx.create_date", 4001, FieldAccess.ReadOnly, false, false, null, null),
          new FieldDef(ID_LastUpdateDate, FLD_LastUpdateDate, "=taskriskx.update_date", 4001, FieldAccess.ReadOnly, false, false, null, null),
  };

  /**
   * Derived from fieldDefs by inherited helpers; these lines must follow the array because static
   * fields initialise in text order.
   */
  private static final Map<String, Integer> fieldIdByName = fieldIndexByName(fieldDefs);
  private static final Map<String, Integer> fieldIndexByName = fieldIndexByIntegrationName(fieldDefs);

  // -------------------------------------------------------------------------
  // public singleton retrieval
  //

  public static PxActivityRiskDef getInstance() {
    // Returns the instance set by the final static field, after all the data it uses is ready.
    return PXACTIVITYRISK_DEF;
  }

  /**
   * Empty arrays rather than null, so callers of the search getters can loop without a null check.
   */
  private static String[] searchIndices = {};
  private static String searchDisplayField = null;
  private static String[] searchStoredFields = {};

  // -------------------------------------------------------------------------
  // private singleton definition
  //

  private PxActivityRiskDef() {
    // Argument order must match the StaticBusinessObjectDef constructor; each value passed is
    // static data already set when the final static field calls this constructor.
    super(PXACTIVITYRISK_BO_NAME,
            PXACTIVITYRISK_SERVER_BO_NAME,
            PXACTIVITYRISK_INTEGRATION_BO_NAME,
            tableName,
            databaseName,
            false,
            false,
            primaryKeyIds,
            alternateKeyIds,
            -1,
            -1,
            fieldDefs,
            fieldIdByName,
            fieldIndexByName,
            joinedObjects,
            relatedKeyNames,
            relatedKeyPrefix,
            false,
            defaultFilter,
            defaultSortField
    );
  }

  @java.lang.Override
  public String toString() {
    // For example, this yields BusinessObjectDef[PxActivityRisk].
    return "BusinessObjectDef[" + PXACTIVITYRISK_BO_NAME + "]";
  }

  @java.lang.Override
  public boolean canCreate() {
    // Returns false in every case.
    return false;
  }

  @java.lang.Override
  public String[] getSearchIndices() {
    // Returns the shared empty array itself rather than a new one.
    return searchIndices;
  }

  @java.lang.Override
  public String getSearchDisplayField() {
    return searchDisplayField;
  }

  @java.lang.Override
  public String[] getSearchStoredFields() {
    return searchStoredFields;
  }

  // -------------------------------------------------------------------------
  // public singleton instance
  //

  public static final PxActivityRiskDef PXACTIVITYRISK_DEF = new PxActivityRiskDef();
}
