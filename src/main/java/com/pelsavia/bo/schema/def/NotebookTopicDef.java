/*
 * Defines the fixed schema of the NotebookTopic business object. It covers the memotype table of
 * PMDB keyed by TopicId, a computed upper-case copy of the topic name, and four availability flags
 * that default to "false". It also declares outer joins from memotype to the wbsmemo and taskmemo
 * tables. Static initialization builds the fields, then the name and integration-name maps, then
 * the single shared instance. Its private constructor passes these to StaticBusinessObjectDef,
 * then sets the sequence field and one unique constraint on the topic name. The overrides mark the
 * object global and creatable, with no search indexing.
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
 * Unlike NonWorkTypeDef, this definition allows creation, supplies default values for its flags
 * and sequence number, and has only one uniqueness rule.
 */
public class NotebookTopicDef
  extends StaticBusinessObjectDef
{

  /**
   * Constant true, as in NonWorkTypeDef.
   */
  @Override
  public boolean isGlobal() {
    return true;
  }


  //###############################################
  //Normal public member
  //###############################################
  public static final String NOTEBOOKTOPIC_BO_NAME = "NotebookTopic";
  /**
   * All three names are the same string here. The constructor still takes them in the order BO,
   * server, integration, which differs from the declaration order.
   */
  public static final String NOTEBOOKTOPIC_INTEGRATION_BO_NAME = "NotebookTopic";
  public static final String NOTEBOOKTOPIC_SERVER_BO_NAME = "NotebookTopic";

  private static final String tableName = "memotype";
  private static final String databaseName = "PMDB";

  //##### Field constants

  public static final int ID_TopicId = 0;
  /**
   * IDs run from 0 to 11 in the same order as the entries of fieldDefs, so each ID equals its
   * entry's position, and each FLD_ name matches the name stored in that entry.
   */
  public static final String FLD_TopicId = "TopicId";
  public static final int ID_NotebookTopic = 1;
  public static final String FLD_NotebookTopic = "NotebookTopic";
  public static final int ID_UpperNotebookTopic = 2;
  /**
   * Has no column of its own: its expression is upper(memotype.memo_type) and it is ReadOnly, so
   * its value follows NotebookTopic instead of being set separately.
   */
  public static final String FLD_UpperNotebookTopic = "UpperNotebookTopic";
  public static final int ID_SequenceNum = 3;
  /**
   * Named by the constructor's SequenceNumberDef, so a change to this ID must be mirrored there.
   */
  public static final String FLD_SequenceNum = "SequenceNum";
  public static final int ID_AvailableForEps = 4;
  public static final String FLD_AvailableForEps = "AvailableForEps";
  public static final int ID_AvailableForProject = 5;
  public static final String FLD_AvailableForProject = "AvailableForProject";
  public static final int ID_AvailableForWbs = 6;
  public static final String FLD_AvailableForWbs = "AvailableForWbs";
  public static final int ID_AvailableForActivity = 7;
  public static final String FLD_AvailableForActivity = "AvailableForActivity";
  /**
   * This and the three fields after it are ReadOnly both in FieldAccess and in the access entry of
   * their property string.
   */
  public static final int ID_CreateDate = 8;
  public static final String FLD_CreateDate = "CreateDate";
  public static final int ID_LastUpdateDate = 9;
  public static final String FLD_LastUpdateDate = "LastUpdateDate";
  public static final int ID_CreateUser = 10;
  public static final String FLD_CreateUser = "CreateUser";
  public static final int ID_LastUpdateUser = 11;
  public static final String FLD_LastUpdateUser = "LastUpdateUser";


  //###############################################
  //fields/joins required by constructor
  //###############################################
  private static final int[] keyFieldIds = new int[] { ID_TopicId };
  /**
   * Empty, so TopicId alone, from keyFieldIds, identifies a row.
   */
  private static final int[] secondaryKeyIds = new int[] { };
  /**
   * Only NotebookTopic is listed, and the constructor builds one matching UniqueConstraintDef, so
   * the two must name the same field. The trailing comma is legal Java and adds no entry.
   */
  private static final String[] uniqueFieldNames = new String[] {
    FLD_NotebookTopic,
  };
  /**
   * Null, so no condition is passed to narrow which memotype rows belong to this object.
   */
  private static final String filterClause = null;

  /**
   * Two joins run from memotype.memo_type_id to wbsmemo and taskmemo in the *= outer-join
   * notation, so a topic row is kept even when no note row matches. Both pass TopicId for this
   * side and DeleteMethod.DeleteRow, where NonWorkTypeDef passes Nothing. They name WbsNote and
   * ActivityNote respectively.
   */
  private static final JoinedObjectDef[] joinedObjectDefs = { new JoinedObjectDef(
      null,
      "memotype.memo_type_id*=wbsmemo.memo_type_id",
      NOTEBOOKTOPIC_BO_NAME,
      new int[] { ID_TopicId },
      "WbsNote",
      new int[] { ID_AvailableForWbs },
      DeleteMethod.DeleteRow,
      false),
      new JoinedObjectDef(
          null,
          "memotype.memo_type_id*=taskmemo.memo_type_id",
          NOTEBOOKTOPIC_BO_NAME,
          new int[] { ID_TopicId },
          "ActivityNote",
          new int[] { ID_AvailableForWbs },
          DeleteMethod.DeleteRow,
          false)
  };

  /**
   * Unlike NonWorkTypeDef, the key and name property strings add notNull,true, and the name is
   * also notEmpty. UpperNotebookTopic has a null property string, so it carries no filterable,
   * orderable or external-name settings.
   */
  private static final FieldDef[] fieldDefs = {
    new FieldDef(
        ID_TopicId,
        FLD_TopicId,
        "=memotype.memo_type_id",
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
        "filterable,true|orderable,true|name,ObjectId|notNull,true"),

    new FieldDef(
        ID_NotebookTopic,
        FLD_NotebookTopic,
        "=memotype.memo_type",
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
        false,
        false,
        null,
        null,
        null,
        null,
        FieldDef.parseNumber("40"),
        null,
        null,
        "filterable,true|orderable,true|name,Name|notEmpty,true|notNull,true"),

    new FieldDef(
        ID_UpperNotebookTopic,
        FLD_UpperNotebookTopic,
        "=upper(memotype.memo_type)",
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
        null),

    new FieldDef(
        ID_SequenceNum,
        FLD_SequenceNum,
        "=memotype.seq_num",
        "",
        "",
        4007,
        FieldAccess.None,
        "0",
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
        "filterable,true|orderable,true|name,SequenceNumber"),

    new FieldDef(
        ID_AvailableForEps,
        FLD_AvailableForEps,
        "=memotype.eps_flag",
        "",
        "",
        4009,
        FieldAccess.None,
        "false",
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
        FieldDef.parseNumber("1"),
        null,
        null,
        "filterable,true|orderable,true|name,AvailableForEPS"),

    new FieldDef(
        ID_AvailableForProject,
        FLD_AvailableForProject,
        "=memotype.proj_flag",
        "",
        "",
        4009,
        FieldAccess.None,
        "false",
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
        FieldDef.parseNumber("1"),
        null,
        null,
        "filterable,true|orderable,true|name,AvailableForProject"),

    new FieldDef(
        ID_AvailableForWbs,
        FLD_AvailableForWbs,
        "=memotype.wbs_flag",
        "",
        "",
        4009,
        FieldAccess.None,
        "false",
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
        FieldDef.parseNumber("1"),
        null,
        null,
        "filterable,true|orderable,true|name,AvailableForWBS"),

    new FieldDef(
        ID_AvailableForActivity,
        FLD_AvailableForActivity,
        "=memotype.task_flag",
        "",
        "",
        4009,
        FieldAccess.None,
        "false",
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
        FieldDef.parseNumber("1"),
        null,
        null,
        "filterable,true|orderable,true|name,AvailableForActivity"),

    new FieldDef(
        ID_CreateDate,
        FLD_CreateDate,
        "=memotype.create_date",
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
        "name,CreateDate|filterable,true|orderable,true|access,ReadOnly"),

    new FieldDef(
        ID_LastUpdateDate,
        FLD_LastUpdateDate,
        "=memotype.update_date",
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
        "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"),

    new FieldDef(
        ID_CreateUser,
        FLD_CreateUser,
        "=memotype.create_user",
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
        "name,CreateUser|filterable,true|orderable,true|access,ReadOnly"),

    new FieldDef(
        ID_LastUpdateUser,
        FLD_LastUpdateUser,
        "=memotype.update_user",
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
        "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly")

  };

  /**
   * Empty or null, so the search getters at the end report no index, display field or stored
   * fields.
   */
  private static String[] searchIndices = new String[] {};
  private static String searchDisplayField = null;
  private static String[] searchStoredFields = new String[] {};

  // Companion index maps for reverse lookup
  private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fieldDefs);
  /**
   * Built from fieldDefs during static initialization in textual order. fieldDefs must stay above
   * these maps and NOTEBOOKTOPIC_DEF below them; otherwise the constructor would receive nulls.
   */
  private static final Map<String, Integer> fieldIdsByColumn = fieldIndexByIntegrationName(fieldDefs);

  // Singleton instance
  public static final NotebookTopicDef NOTEBOOKTOPIC_DEF = new NotebookTopicDef();

  /**
   * Private, so NOTEBOOKTOPIC_DEF remains the only instance, created once when the class
   * initializes.
   */
  private NotebookTopicDef()
  {
    // Uses the same positional argument layout as NonWorkTypeDef. The key IDs and both maps must
    // describe the fieldDefs array passed with them.
    super(
        NOTEBOOKTOPIC_BO_NAME,
        NOTEBOOKTOPIC_SERVER_BO_NAME,
        NOTEBOOKTOPIC_INTEGRATION_BO_NAME,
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

    // Assigned after super returns because SequenceNumberDef needs this instance. It names only
    // the seq_num field.
    sequenceNumber = new SequenceNumberDef(
        this,
        new int[] { ID_SequenceNum });

    // A one-element array holding the constraint on NotebookTopic. The trailing comma after the
    // element leaves the length at 1.
    uniqueConstraints = new UniqueConstraintDef[] { new UniqueConstraintDef(
            this,
            new int[] { ID_NotebookTopic },
            "null"), 
        };
  }

  /**
   * Yields BusinessObjectDef[NotebookTopic].
   */
  @Override
  public String toString() {
    return "BusinessObjectDef[" + NOTEBOOKTOPIC_BO_NAME + "]";
  }

  /**
   * Returns true, the opposite of NonWorkTypeDef, so anything checking canCreate allows creation
   * through this definition.
   */
  @Override
  public boolean canCreate() {
    return true;
  }

  /**
   * Returns the shared static array itself, not a copy, so writes by a caller are seen by all
   * later callers. The same holds for getSearchStoredFields.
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
