/*
 * Describes the PxActivityNote business object as one shared definition that maps nine named
 * fields onto columns of table taskmemox in database PMDB. The field constants, key arrays,
 * FieldDef array, lookup maps and search settings are built as static data in text order. The last
 * static field then creates the single instance, whose private constructor passes that data to
 * StaticBusinessObjectDef. Callers get it through getInstance and refer to fields by the ID_ and
 * FLD_ constants. The definition reports that records can't be created and has no search indices.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

/**
 * Only one instance exists, because the constructor is private and is called once by the final
 * static field.
 */
public class PxActivityNoteDef extends StaticBusinessObjectDef {

  public static final String PXACTIVITYNOTE_BO_NAME = "PxActivityNote";
  public static final String PXACTIVITYNOTE_SERVER_BO_NAME = "PxActivityNote";
  public static final String PXACTIVITYNOTE_INTEGRATION_BO_NAME = "";

  /**
   * Each FieldDef expression below begins with "=" and this table name, for example
   * "=taskmemox.memo_id".
   */
  private static final String tableName = "taskmemox";
  private static final java.lang.String databaseName = "PMDB";

  private static final String defaultSortField = null;
  private static final String defaultFilter = null;

  // -------------------------------------------------------------------------
  // public field ids - data fields table
  //

  public static final int ID_ActivityNoteId = 0;
  /**
   * Ids run from 0 to 8 in the same order as the fieldDefs entries, so each id equals its
   * FieldDef's position in that array.
   */
  public static final String FLD_ActivityNoteId = "ActivityNoteId";

  public static final int ID_RawTextNote = 1;
  public static final String FLD_RawTextNote = "RawTextNote";

  public static final int ID_Topic = 2;
  public static final String FLD_Topic = "Topic";

  public static final int ID_ActivityCode = 3;
  public static final String FLD_ActivityCode = "ActivityCode";

  public static final int ID_ProjectShortName = 4;
  public static final String FLD_ProjectShortName = "ProjectShortName";

  public static final int ID_WbsId = 5;
  public static final String FLD_WbsId = "WbsId";

  public static final int ID_ActivityName = 6;
  public static final String FLD_ActivityName = "ActivityName";

  /**
   * CreateDate and LastUpdateDate are the only fields marked FieldAccess.ReadOnly; the rest use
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
          ID_ActivityNoteId
  };

  /**
   * No alternate keys, so a note is identified by ActivityNoteId alone.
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
          new FieldDef(ID_ActivityNoteId, FLD_ActivityNoteId, "=taskmemox.memo_id", 4006, FieldAccess.None, false, false, null, null),
          new FieldDef(ID_RawTextNote, FLD_RawTextNote, "=taskmemox.rawtextnote", 4018, FieldAccess.None, false, false, null, null),
          new FieldDef(ID_Topic, FLD_Topic, "=taskmemox.notebooktopicname", 4010, FieldAccess.None, false, false, null, null),
          new FieldDef(ID_ActivityCode, FLD_ActivityCode, "=taskmemox.activityid", 4010, FieldAccess.None, false, false, null, null),
          new FieldDef(ID_ProjectShortName, FLD_ProjectShortName, "=taskmemox.projectid", 4010, FieldAccess.None, false, false, null, null),
          new FieldDef(ID_WbsId, FLD_WbsId, "=taskmemox.wbsobjectid", 4006, FieldAccess.None, false, false, null, null),
          new FieldDef(ID_ActivityName, FLD_ActivityName, "=taskmemox.activityname", 4010, FieldAccess.None, false, false, null, null),
          new FieldDef(ID_CreateDate, FLD_CreateDate, "=taskmemox.create_date", 4001, FieldAccess.ReadOnly, false, false, null, null),
          new FieldDef(ID_LastUpdateDate, FLD_LastUpdateDate, "=taskmemox.update_date", 4001, FieldAccess.ReadOnly, false, false, null, null),
  };

  /**
   * Built from fieldDefs by inherited helpers; these lines must stay below the array, since static
   * fields initialise in text order.
   */
  private static final Map<String, Integer> fieldIdByName = fieldIndexByName(fieldDefs);
  private static final Map<String, Integer> fieldIndexByName = fieldIndexByIntegrationName(fieldDefs);

  // -------------------------------------------------------------------------
  // public singleton retrieval
  //

  public static PxActivityNoteDef getInstance() {
    // Returns the instance created by the last static field, after all other static data is set.
    return PXACTIVITYNOTE_DEF;
  }

  /**
   * Empty arrays rather than null, so callers can iterate without a null check.
   */
  private static String[] searchIndices = {};
  private static String searchDisplayField = null;
  private static String[] searchStoredFields = {};

  // -------------------------------------------------------------------------
  // private singleton definition
  //

  private PxActivityNoteDef() {
    // Every argument is static data declared above, already set when the final static field calls
    // this constructor.
    super(PXACTIVITYNOTE_BO_NAME,
            PXACTIVITYNOTE_SERVER_BO_NAME,
            PXACTIVITYNOTE_INTEGRATION_BO_NAME,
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
    // For example, this yields BusinessObjectDef[PxActivityNote].
    return "BusinessObjectDef[" + PXACTIVITYNOTE_BO_NAME + "]";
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

  public static final PxActivityNoteDef PXACTIVITYNOTE_DEF = new PxActivityNoteDef();
}
