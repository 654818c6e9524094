/*
 * Describes the PxActivityPeriodActual business object as one shared definition that maps five
 * named fields onto columns of table taskfinx in database PMDB. Its records are keyed by a
 * financial period id and an activity id together. Static field constants, key arrays, FieldDefs
 * and lookup maps are built in text order, and the final static field then creates the single
 * instance that passes them all to StaticBusinessObjectDef. The definition reports that it can't
 * create records and has no search indices.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

public class PxActivityPeriodActualDef extends StaticBusinessObjectDef {

  public static final String PXACTIVITYPERIODACTUAL_BO_NAME = "PxActivityPeriodActual";
  public static final String PXACTIVITYPERIODACTUAL_SERVER_BO_NAME = "PxActivityPeriodActual";
  public static final String PXACTIVITYPERIODACTUAL_INTEGRATION_BO_NAME = "";

  private static final String tableName = "taskfinx";
  private static final java.lang.String databaseName = "PMDB";

  private static final String defaultSortField = null;
  private static final String defaultFilter = null;

  // -------------------------------------------------------------------------
  // public field ids - data fields table
  //

  public static final int ID_FinancialPeriodId = 0;
  /**
   * The first of the two primary key fields; a record is identified by this id together with
   * ActivityId, for example period 12 with activity 40.
   */
  public static final String FLD_FinancialPeriodId = "FinancialPeriodId";

  public static final int ID_ActivityId = 1;
  public static final String FLD_ActivityId = "ActivityId";

  public static final int ID_WbsId = 2;
  public static final String FLD_WbsId = "WbsId";

  /**
   * CreateDate and LastUpdateDate are the only fields marked FieldAccess.ReadOnly.
   */
  public static final int ID_CreateDate = 3;
  public static final String FLD_CreateDate = "CreateDate";

  public static final int ID_LastUpdateDate = 4;
  public static final String FLD_LastUpdateDate = "LastUpdateDate";

  // -------------------------------------------------------------------------
  // key field ids
  //

  private static final int[] primaryKeyIds = {
          ID_FinancialPeriodId
                      ,   ID_ActivityId
  };

  /**
   * Empty rather than null, since the composite primary key already identifies each record.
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
          new FieldDef(ID_FinancialPeriodId, FLD_FinancialPeriodId, "=taskfinx.fin_dates_id", 4006, FieldAccess.None, false, false, null, null),
          new FieldDef(ID_ActivityId, FLD_ActivityId, "=taskfinx.task_id", 4006, FieldAccess.None, false, false, null, null),
          new FieldDef(ID_WbsId, FLD_WbsId, "=taskfinx.wbsobjectid", 4006, FieldAccess.None, false, false, null, null),
          new FieldDef(ID_CreateDate, FLD_CreateDate, "=taskfinx.create_date", 4001, FieldAccess.ReadOnly, false, false, null, null),
          new FieldDef(ID_LastUpdateDate, FLD_LastUpdateDate, "=taskfinx.update_date", 4001, FieldAccess.ReadOnly, false, false, null, null),
  };

  /**
   * Both maps come from fieldDefs through inherited helpers and must stay below it, because static
   * fields initialise top to bottom.
   */
  private static final Map<String, Integer> fieldIdByName = fieldIndexByName(fieldDefs);
  private static final Map<String, Integer> fieldIndexByName = fieldIndexByIntegrationName(fieldDefs);

  // -------------------------------------------------------------------------
  // public singleton retrieval
  //

  public static PxActivityPeriodActualDef getInstance() {
    // Returns the instance built by the last static field.
    return PXACTIVITYPERIODACTUAL_DEF;
  }

  /**
   * The list fields are empty arrays and the display field is null.
   */
  private static String[] searchIndices = {};
  private static String searchDisplayField = null;
  private static String[] searchStoredFields = {};

  // -------------------------------------------------------------------------
  // private singleton definition
  //

  private PxActivityPeriodActualDef() {
    // All arguments are static data that is already set, because the instance field is declared
    // after everything it needs.
    super(PXACTIVITYPERIODACTUAL_BO_NAME,
            PXACTIVITYPERIODACTUAL_SERVER_BO_NAME,
            PXACTIVITYPERIODACTUAL_INTEGRATION_BO_NAME,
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
    // For example, this yields BusinessObjectDef[PxActivityPeriodActual].
    return "BusinessObjectDef[" + PXACTIVITYPERIODACTUAL_BO_NAME + "]";
  }

  @java.lang.Override
  public boolean canCreate() {
    // Returns false in every case.
    return false;
  }

  @java.lang.Override
  public String[] getSearchIndices() {
    // Returns the shared empty array itself.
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

  public static final PxActivityPeriodActualDef PXACTIVITYPERIODACTUAL_DEF = new PxActivityPeriodActualDef();
}
