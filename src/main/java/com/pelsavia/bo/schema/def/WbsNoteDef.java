/*
 * Holds fixed metadata for the WbsNote business object. A note is a row in the wbsmemo table of
 * the PMDB database, described by 22 field definitions, with three joins that bring in topic,
 * project and WBS columns. The note's own id is the primary key, and the WBS plus topic pair is
 * declared unique. Class initialization builds the constants, arrays and lookup maps in textual
 * order, and the single WBSNOTE_DEF instance then passes them to the StaticBusinessObjectDef
 * constructor and adds its unique constraint. The remaining overrides return fixed answers for
 * toString, creation and search.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * This class contains metadata for the <i>WbsNote</i> object.
 *
 * <p>
 *          <b>Default Field Mapping Information</b>
 * <table WIDTH="100%" border="1" CELLSPACING="1">
 * <tr><td><b>Field Name</b></td>
 *    <td><b>Field Id</b></td>
 *    <td><b>Database Column(s)</b></td>
 *    <td><b>Functional Access</b></td>
 * </tr>
 * <tr><td>WbsNoteId</td><td>0</td><td>WBS_MEMO_ID </td><td>None</td></tr>
* <tr><td>ProjectId</td><td>1</td><td>PROJ_ID </td><td>None</td></tr>
* <tr><td>ProjectShortName</td><td>2</td><td>project.proj_short_name </td><td>None</td></tr>
* <tr><td>WbsId</td><td>3</td><td>WBS_ID </td><td>None</td></tr>
* <tr><td>WbsShortName</td><td>4</td><td>projwbs.wbs_short_name </td><td>None</td></tr>
* <tr><td>WbsName</td><td>5</td><td>projwbs.wbs_name </td><td>None</td></tr>
* <tr><td>TopicId</td><td>6</td><td>MEMO_TYPE_ID </td><td>None</td></tr>
* <tr><td>Note</td><td>7</td><td>WBS_MEMO </td><td>None</td></tr>
* <tr><td>RawTextNote</td><td>8</td><td>Note </td><td>None</td></tr>
* <tr><td>NotebookTopic</td><td>9</td><td>memotype.memo_type </td><td>None</td></tr>
* <tr><td>Topic</td><td>10</td><td>memotype.memo_type </td><td>None</td></tr>
* <tr><td>ProjectFlag</td><td>11</td><td>projwbs.proj_node_flag </td><td>None</td></tr>
* <tr><td>ProjectProjectFlag</td><td>12</td><td>project.project_flag </td><td>None</td></tr>
* <tr><td>AvailableForEps</td><td>13</td><td>memotype.eps_flag </td><td>ReadOnly</td></tr>
* <tr><td>AvailableForProject</td><td>14</td><td>memotype.proj_flag </td><td>ReadOnly</td></tr>
* <tr><td>AvailableForWbs</td><td>15</td><td>memotype.wbs_flag </td><td>ReadOnly</td></tr>
* <tr><td>AvailableForActivity</td><td>16</td><td>memotype.task_flag </td><td>ReadOnly</td></tr>
* <tr><td>CreateDate</td><td>17</td><td>CREATE_DATE </td><td>ReadOnly</td></tr>
* <tr><td>LastUpdateDate</td><td>18</td><td>UPDATE_DATE </td><td>ReadOnly</td></tr>
* <tr><td>CreateUser</td><td>19</td><td>CREATE_USER </td><td>ReadOnly</td></tr>
* <tr><td>LastUpdateUser</td><td>20</td><td>UPDATE_USER </td><td>ReadOnly</td></tr>
* <tr><td>IsBaseline</td><td>21</td><td> </td><td>None</td></tr>
 * </table>
 */

public class WbsNoteDef extends StaticBusinessObjectDef
{

    /**
     * The business-object name and the server name are the same string, while the integration name
     * is "ProjectNote". The constructor receives all three as its first three arguments, in this
     * order.
     */
    public static final String  WBSNOTE_BO_NAME = "WbsNote";
    public static final String  WBSNOTE_SERVER_BO_NAME = "WbsNote";
    public static final String  WBSNOTE_INTEGRATION_BO_NAME = "ProjectNote";
    /**
     * Own-table query references and join conditions below spell the table name out as wbsmemo
     * rather than using this constant, so renaming the table means editing those strings as well.
     */
    private static final String  tableName = "wbsmemo";
    private static final String  databaseName = "PMDB";
    /**
     * Each field has an ID constant and a name constant. The ID equals the position of its
     * FieldDef in fieldDefs (0 through 21), and the name equals that FieldDef's field-name
     * argument. The IDs are also used in primaryKeyIndices, the join arrays and the unique
     * constraint, so adding, removing or reordering a field means shifting all of these together
     * with the array order.
     */
    public static final int     ID_WbsNoteId = 0;
    public static final String  FLD_WbsNoteId = "WbsNoteId";
    /**
     * ProjectId, WbsId and TopicId hold the foreign ids used in the three join conditions. Their
     * annotations carry refersTo Project, WBS and NotebookTopic respectively, and only ProjectId
     * and TopicId also carry notNull,true.
     */
    public static final int     ID_ProjectId = 1;
    public static final String  FLD_ProjectId = "ProjectId";
    public static final int     ID_ProjectShortName = 2;
    public static final String  FLD_ProjectShortName = "ProjectShortName";
    public static final int     ID_WbsId = 3;
    public static final String  FLD_WbsId = "WbsId";
    public static final int     ID_WbsShortName = 4;
    public static final String  FLD_WbsShortName = "WbsShortName";
    public static final int     ID_WbsName = 5;
    public static final String  FLD_WbsName = "WbsName";
    public static final int     ID_TopicId = 6;
    public static final String  FLD_TopicId = "TopicId";
    /**
     * Note and RawTextNote are the only fields with type code 4018, and both are annotated
     * filterable,false and orderable,false.
     */
    public static final int     ID_Note = 7;
    public static final String  FLD_Note = "Note";
    /**
     * Unlike the other query references, this one has no leading "=" and is the bare text Note,
     * the same string as FLD_Note, rather than a qualified column. It is also annotated
     * access,ReadOnly.
     */
    public static final int     ID_RawTextNote = 8;
    public static final String  FLD_RawTextNote = "RawTextNote";
    /**
     * NotebookTopic and Topic both read memotype.memo_type. NotebookTopic has no precision and a
     * null annotation, while Topic has precision 40 and the annotation name NotebookTopicName.
     * "NotebookTopic" is also the target name given to the memotype join.
     */
    public static final int     ID_NotebookTopic = 9;
    public static final String  FLD_NotebookTopic = "NotebookTopic";
    public static final int     ID_Topic = 10;
    public static final String  FLD_Topic = "Topic";
    public static final int     ID_ProjectFlag = 11;
    public static final String  FLD_ProjectFlag = "ProjectFlag";
    public static final int     ID_ProjectProjectFlag = 12;
    public static final String  FLD_ProjectProjectFlag = "ProjectProjectFlag";
    /**
     * IDs 13 to 16 are flags read from the joined memotype row. Each is declared with
     * FieldAccess.ReadOnly, type code 4009, precision 1 and ODSExposed,false in its annotation.
     */
    public static final int     ID_AvailableForEps = 13;
    public static final String  FLD_AvailableForEps = "AvailableForEps";
    public static final int     ID_AvailableForProject = 14;
    public static final String  FLD_AvailableForProject = "AvailableForProject";
    public static final int     ID_AvailableForWbs = 15;
    public static final String  FLD_AvailableForWbs = "AvailableForWbs";
    public static final int     ID_AvailableForActivity = 16;
    public static final String  FLD_AvailableForActivity = "AvailableForActivity";
    /**
     * IDs 17 to 20 are the create and update audit columns of wbsmemo. Together with IDs 13 to 16,
     * they are the only fields passed FieldAccess.ReadOnly in the access slot. Fields such as
     * ProjectShortName, WbsName and Topic keep FieldAccess.None and record access,ReadOnly only in
     * their annotation.
     */
    public static final int     ID_CreateDate = 17;
    public static final String  FLD_CreateDate = "CreateDate";
    public static final int     ID_LastUpdateDate = 18;
    public static final String  FLD_LastUpdateDate = "LastUpdateDate";
    public static final int     ID_CreateUser = 19;
    public static final String  FLD_CreateUser = "CreateUser";
    public static final int     ID_LastUpdateUser = 20;
    public static final String  FLD_LastUpdateUser = "LastUpdateUser";
    /**
     * IsBaseline is the highest ID, so fieldDefs must hold exactly 22 entries for every ID to have
     * its definition.
     */
    public static final int     ID_IsBaseline = 21;
    public static final String  FLD_IsBaseline = "IsBaseline";
    
    /**
     * Position 0 is ID_WbsNoteId, so the note's own wbs_memo_id column forms the primary key, and
     * no optional key fields are declared.
     */
    private static final int[]  primaryKeyIndices = new int[]{0};
    private static final int[]  optionalKeyIndices = new int[]{};
    /**
     * The key fields are the WBS and topic ids, the same two fields covered by the unique
     * constraint set in the constructor. Changing one list without the other leaves them out of
     * step.
     */
    private static final String[]   keyFieldNames = new String[]{FLD_WbsId,FLD_TopicId};
    private static final String  sortField = null;
    /**
     * Each join names the local field whose column appears in its SQL condition and uses
     * DeleteMethod.Nothing. Memotype is joined through TopicId and feeds NotebookTopic, Topic and
     * the four AvailableFor flags. Project is joined through ProjectId and feeds ProjectShortName,
     * ProjectProjectFlag and IsBaseline. Projwbs is joined through WbsId and feeds WbsShortName,
     * WbsName and ProjectFlag. Removing a join leaves those query references naming a table that
     * is no longer joined.
     */
    private static final JoinedObjectDef[] joinedObjects = new JoinedObjectDef[]{
      new JoinedObjectDef(null,
                          "wbsmemo.memo_type_id=memotype.memo_type_id",
                          WBSNOTE_BO_NAME,
                          new int[]{ID_TopicId},
                          "NotebookTopic",
                          new int[]{0},
                          DeleteMethod.Nothing,
                          false),
      new JoinedObjectDef("Project",
                          "wbsmemo.proj_id=project.proj_id",
                          WBSNOTE_BO_NAME,
                          new int[]{ID_ProjectId},
                          "Projwbs",
                          new int[]{27},
                          DeleteMethod.Nothing,
                          false),
      new JoinedObjectDef("Projwbs",
                          "wbsmemo.wbs_id=projwbs.wbs_id",
                          WBSNOTE_BO_NAME,
                          new int[]{ID_WbsId},
                          "Projwbs",
                          new int[]{0},
                          DeleteMethod.Nothing,
                          false)
    };
    /**
     * Entries appear in ID order, one per constant above, and every entry has empty update and
     * create references. Most query references are "=" followed by a qualified column. IsBaseline
     * instead uses a SQL decode that yields 'N' when project.orig_proj_id is null and 'Y'
     * otherwise: a project row with no original id reads 'N', one with an id reads 'Y'. IsBaseline
     * is also the only entry with true in the external-order slot. Annotations are |-separated
     * key,value pairs, while NotebookTopic, ProjectFlag and ProjectProjectFlag pass null.
     */
    private static final FieldDef[]  fieldDefs = new FieldDef[]{
    
    // WbsNoteId: wbsmemo.wbs_memo_id
      new FieldDef(ID_WbsNoteId,              // field id
                   FLD_WbsNoteId,             // field name
                   "=wbsmemo.wbs_memo_id",    // query reference
                   "",                        // update reference
                   "",                        // create reference
                   4006,                      // type
                   FieldAccess.None,          // access
                   null,                      // default value
                   null,                      // allowed values
                   FieldRollupType.NONE,       // spread type
                   null,                  // type reference
                   null,                      // type designator field Id
                   1111,                      // updatable
                   null,                      // due to joins
                   false,                     // null indicator in primary record
                   false,                     // datetime format
                   false,                     // is external order field
                   false,                     // numbers as strings
                   null,                      // access control field
                   null,                      // access control privilege
                   null,                      // access control sub object definition type
                   null,                      // access control sub object field name
                   null,                      // number precision
                   null,                      // dictionary currency field id
                   null,                      // validation group
                   "filterable,true|orderable,true|name,ObjectId|notNull,true"),       // annotation

            // ProjectId: wbsmemo.proj_id
            new FieldDef(ID_ProjectId,
                   FLD_ProjectId,
                   "=wbsmemo.proj_id",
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
                   "filterable,true|orderable,true|name,ProjectObjectId|refersTo,Project|notNull,true"),       // annotation

            // ProjectShortName: project.proj_short_name
            new FieldDef(ID_ProjectShortName,
                   FLD_ProjectShortName,
                   "=project.proj_short_name",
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
                   FieldDef.parseNumber("20"),
                   null,
                   null,
                   "name,ProjectId|filterable,true|orderable,true|access,ReadOnly"),       // annotation

            // WbsId: wbsmemo.wbs_id
            new FieldDef(ID_WbsId,
                   FLD_WbsId,
                   "=wbsmemo.wbs_id",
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
                   "filterable,true|orderable,true|name,WBSObjectId|refersTo,WBS"),       // annotation

            // WbsShortName: projwbs.wbs_short_name
            new FieldDef(ID_WbsShortName,
                   FLD_WbsShortName,
                   "=projwbs.wbs_short_name",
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
                   FieldDef.parseNumber("20"),
                   null,
                   null,
                   "name,WBSCode|filterable,true|orderable,true|access,ReadOnly"),       // annotation

            // WbsName: projwbs.wbs_name
            new FieldDef(ID_WbsName,
                   FLD_WbsName,
                   "=projwbs.wbs_name",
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
                   FieldDef.parseNumber("100"),
                   null,
                   null,
                   "filterable,true|orderable,true|name,WBSName|access,ReadOnly"),       // annotation

            // TopicId: wbsmemo.memo_type_id
            new FieldDef(ID_TopicId,
                   FLD_TopicId,
                   "=wbsmemo.memo_type_id",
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
                   "filterable,true|orderable,true|name,NotebookTopicObjectId|refersTo,NotebookTopic|notNull,true"),       // annotation

            // Note: wbsmemo.wbs_memo
            new FieldDef(ID_Note,
                   FLD_Note,
                   "=wbsmemo.wbs_memo",
                   "",
                   "",
                   4018,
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
                   "filterable,false|orderable,false|name,Note"),       // annotation

            // RawTextNote: Note
            new FieldDef(ID_RawTextNote,
                   FLD_RawTextNote,
                   "Note",
                   "",
                   "",
                   4018,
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
                   "filterable,false|orderable,false|access,ReadOnly|name,RawTextNote"),       // annotation

            // NotebookTopic: memotype.memo_type
            new FieldDef(ID_NotebookTopic,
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
                   null,
                   null,
                   null,
                   null),       // annotation

            // Topic: memotype.memo_type
            new FieldDef(ID_Topic,
                   FLD_Topic,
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
                   "filterable,true|orderable,true|name,NotebookTopicName|access,ReadOnly"),       // annotation

            // ProjectFlag: projwbs.proj_node_flag
            new FieldDef(ID_ProjectFlag,
                   FLD_ProjectFlag,
                   "=projwbs.proj_node_flag",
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
                   null,
                   null,
                   null,
                   null),       // annotation

            // ProjectProjectFlag: project.project_flag
            new FieldDef(ID_ProjectProjectFlag,
                   FLD_ProjectProjectFlag,
                   "=project.project_flag",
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
                   null,
                   null,
                   null,
                   null),       // annotation

            // AvailableForEps: memotype.eps_flag
            new FieldDef(ID_AvailableForEps,
                   FLD_AvailableForEps,
                   "=memotype.eps_flag",
                   "",
                   "",
                   4009,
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
                   FieldDef.parseNumber("1"),
                   null,
                   null,
                   "filterable,true|orderable,true|name,AvailableForEPS|access,ReadOnly|ODSExposed,false"),       // annotation

            // AvailableForProject: memotype.proj_flag
            new FieldDef(ID_AvailableForProject,
                   FLD_AvailableForProject,
                   "=memotype.proj_flag",
                   "",
                   "",
                   4009,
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
                   FieldDef.parseNumber("1"),
                   null,
                   null,
                   "filterable,true|orderable,true|name,AvailableForProject|access,ReadOnly|ODSExposed,false"),       // annotation

            // AvailableForWbs: memotype.wbs_flag
            new FieldDef(ID_AvailableForWbs,
                   FLD_AvailableForWbs,
                   "=memotype.wbs_flag",
                   "",
                   "",
                   4009,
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
                   FieldDef.parseNumber("1"),
                   null,
                   null,
                   "filterable,true|orderable,true|name,AvailableForWBS|access,ReadOnly|ODSExposed,false"),       // annotation

            // AvailableForActivity: memotype.task_flag
            new FieldDef(ID_AvailableForActivity,
                   FLD_AvailableForActivity,
                   "=memotype.task_flag",
                   "",
                   "",
                   4009,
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
                   FieldDef.parseNumber("1"),
                   null,
                   null,
                   "filterable,true|orderable,true|name,AvailableForActivity|access,ReadOnly|ODSExposed,false"),       // annotation

            // CreateDate: wbsmemo.create_date
            new FieldDef(ID_CreateDate,
                   FLD_CreateDate,
                   "=wbsmemo.create_date",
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
                   "name,CreateDate|filterable,true|orderable,true|access,ReadOnly"),       // annotation

            // LastUpdateDate: wbsmemo.update_date
            new FieldDef(ID_LastUpdateDate,
                   FLD_LastUpdateDate,
                   "=wbsmemo.update_date",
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
                   "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"),       // annotation

            // CreateUser: wbsmemo.create_user
            new FieldDef(ID_CreateUser,
                   FLD_CreateUser,
                   "=wbsmemo.create_user",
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
                   "name,CreateUser|filterable,true|orderable,true|access,ReadOnly"),       // annotation

            // LastUpdateUser: wbsmemo.update_user
            new FieldDef(ID_LastUpdateUser,
                   FLD_LastUpdateUser,
                   "=wbsmemo.update_user",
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
                   "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly"),       // annotation

            // IsBaseline: decode(project.orig_proj_id, null, 'N', 'Y')
            new FieldDef(ID_IsBaseline,
                   FLD_IsBaseline,
                   "=decode(project.orig_proj_id, null, 'N', 'Y')",
                   "",
                   "",
                   4017,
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
                   "name,IsBaseline|filterable,true|orderable,true|access,ReadOnly")       // annotation

    };

    /**
     * This object declares no search indices, no search display field and no stored search fields.
     * The three getters at the end return these values directly.
     */
    private static String[] searchIndices = new String[]{};
    private static String searchDisplayField = null;
    private static String[] searchStoredFields = new String[]{};

  /**
   * Java runs static initializers in textual order, so this map must stay below fieldDefs. If it
   * were moved above, it would be built from a null array.
   */
  private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fieldDefs);

  /**
   * This map is built from the same fieldDefs through the inherited integration-name indexer and
   * needs the same placement below fieldDefs.
   */
  private static final Map<String, Integer> fieldIdsByColumn = fieldIndexByIntegrationName(fieldDefs);

  /**
   * This is the only instance, because the constructor is private. It must be declared after every
   * static it reads: the constructor runs during class initialization, and moving this line higher
   * would pass null for fieldDefs, the key and join arrays and both maps. String constants such as
   * tableName are compile-time constants and would not be affected.
   */
  public static final WbsNoteDef WBSNOTE_DEF = new WbsNoteDef();

    /**
     * Private, so the definition can only be obtained through WBSNOTE_DEF.
     */
    private WbsNoteDef()
    {
        // Arguments are positional and must match the superclass parameter order exactly. The
        // names, table, database, key arrays, field definitions, maps, joins, key field names and
        // sort field are passed together with fixed literals.
        super(
            WBSNOTE_BO_NAME,
            WBSNOTE_SERVER_BO_NAME,
            WBSNOTE_INTEGRATION_BO_NAME,
            tableName,
            databaseName,
            false,
            false,
            primaryKeyIndices,
            optionalKeyIndices,
            -1,
            -1,
            fieldDefs,
            fieldIdsByName,
            fieldIdsByColumn,
            joinedObjects,
            keyFieldNames,
            sortField,
            false
        );
        
        // This is assigned after super returns because the constraint is given this, which cannot
        // be referenced before the superclass constructor completes. It declares the TopicId and
        // WbsId pair unique, matching keyFieldNames.
        uniqueConstraints =
            new UniqueConstraintDef[]{
                                       new UniqueConstraintDef(this, new int[]{ID_TopicId,ID_WbsId}, "null")
                                     };
    }
    
    /**
     * Produces "BusinessObjectDef[WbsNote]", using the object name rather than the integration
     * name.
     */
    @Override
    public String toString()
    {
        return "BusinessObjectDef[" + WBSNOTE_BO_NAME + "]";
    }
    
    /**
     * Reports unconditionally that WbsNote objects can be created.
     */
    @Override
    public boolean canCreate()
    {
        return true;
    }

    /**
     * Returns the same static array on every call, which here is empty.
     */
    @Override
    public String[] getSearchIndices()
    {
        return searchIndices;
    }

    /**
     * Returns the null display field set above.
     */
    @Override
    public String  getSearchDisplayField()
    {
        return searchDisplayField;
    }

    /**
     * Returns the same static array on every call, which here is empty.
     */
    @Override
    public String[] getSearchStoredFields()
    {
        return searchStoredFields;
    }
}
