/*
 * Describes the ProjectFunding business object to the StaticBusinessObjectDef base class. It
 * defines sixteen fields, read from the projfund table or from fundsrc, project and projwbs rows
 * brought in by three join definitions, along with a one-field primary key and two foreign-key
 * fields. All of this data sits in private static arrays and maps that the private constructor
 * hands to the superclass. The single instance PROJECTFUNDING_DEF is created by a static
 * initializer placed after them, because Java runs static initializers in textual order and an
 * earlier placement would pass null arrays. The search accessors return empty arrays and a null
 * display field, and canCreate reports true.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * <p> Defines the schema for ProjectFunding objects.
 */
public class ProjectFundingDef extends StaticBusinessObjectDef
{
   /**
    * Private, so PROJECTFUNDING_DEF is the only instance. It runs during class initialization,
    * when every static array and map it reads has already been assigned.
    */
   private ProjectFundingDef()
   {
      // The name, alias and database constants are compile-time constants and are usable at any
      // point. keyFieldIds, fieldDefs, joinedObjects and the two maps are ordinary static fields,
      // and they hold values here only because they are declared above PROJECTFUNDING_DEF.
      super(ProjectFundingDef.PROJECTFUNDING_BO_NAME,
            ProjectFundingDef.PROJECTFUNDING_SERVER_BO_NAME,
            ProjectFundingDef.PROJECTFUNDING_INTEGRATION_BO_NAME,
            ProjectFundingDef.tableAlias,
            ProjectFundingDef.databaseName,
            false,
            false,
            ProjectFundingDef.keyFieldIds,
            ProjectFundingDef.ignoredFieldIds,
            -1,
            -1,
            ProjectFundingDef.fieldDefs,
            ProjectFundingDef.fieldIndexByName,
            ProjectFundingDef.fieldIndexByTag,
            ProjectFundingDef.joinedObjects,
            ProjectFundingDef.foreignKeyNames,
            ProjectFundingDef.orderByField,
            false
            );
   }

   // BO Names

   public static final String PROJECTFUNDING_BO_NAME = "ProjectFunding";

   /**
    * All three names are the same string, so the object is called ProjectFunding in each of the
    * three name arguments of the constructor.
    */
   public static final String PROJECTFUNDING_SERVER_BO_NAME = "ProjectFunding";

   public static final String PROJECTFUNDING_INTEGRATION_BO_NAME =
      "ProjectFunding";

   // Table Alias and Database Name

   private static final String tableAlias = "projfund";

   /**
    * The alias projfund, declared just above, prefixes every own-table column expression in
    * fieldDefs and the left side of each join condition, so renaming it means editing those
    * strings too.
    */
   private static final String databaseName = "PMDB";

   // Field IDs and Names

   public static final int ID_ProjectFundingId = 0;

   /**
    * Field 0 is the only entry of keyFieldIds and reads projfund.proj_fund_id; its attribute
    * string carries name,ObjectId.
    */
   public static final String FLD_ProjectFundingId =
      "ProjectFundingId";

   /**
    * The ID values run from 0 to 15 in the same order as the entries of fieldDefs, so each ID
    * equals the position of its definition in that array.
    */
   public static final int ID_FundingExpense = 1;

   /**
    * FundingExpense reads projfund.fund_cost with the default string "0" and carries the attribute
    * name Amount.
    */
   public static final String FLD_FundingExpense = "FundingExpense";

   public static final int ID_FundingWeight = 2;

   /**
    * FundingWeight reads projfund.fund_wt, also defaults to "0", and its attribute string adds
    * max,unbounded to the name FundShare.
    */
   public static final String FLD_FundingWeight = "FundingWeight";

   /**
    * FundingId reads projfund.fund_id. It is the key of the FundingSource join, whose condition
    * matches it to fundsrc.fund_id, and it is one of the two foreignKeyNames.
    */
   public static final int ID_FundingId = 3;

   public static final String FLD_FundingId = "FundingId";

   /**
    * FundingSourceName reads fundsrc.fund_name, a column present in the query only through the
    * FundingSource join. It is FieldAccess.ReadOnly and passes the parsed number 100.
    */
   public static final int ID_FundingSourceName = 4;

   public static final String FLD_FundingSourceName = "FundingSourceName";

   /**
    * ProjectId reads projfund.proj_id and is the key field of both the Project join and the
    * Projwbs join.
    */
   public static final int ID_ProjectId = 5;

   public static final String FLD_ProjectId = "ProjectId";

   /**
    * WbsId and WbsName read projwbs columns. The Projwbs join adds projwbs.proj_node_flag='Y' to
    * its condition, so only projwbs rows with that flag can supply these values. WbsId is
    * read-only and marked exposed,false.
    */
   public static final int ID_WbsId = 6;

   public static final String FLD_WbsId = "WbsId";

   public static final int ID_WbsName = 7;

   public static final String FLD_WbsName = "WbsName";

   /**
    * ProjectName and ProjectProjectFlag read project columns from the Project join. ProjectName
    * carries the attribute name ProjectId, which is a different field from this object's own
    * ProjectId at index 5.
    */
   public static final int ID_ProjectName = 8;

   public static final String FLD_ProjectName = "ProjectName";

   public static final int ID_ProjectProjectFlag = 9;

   public static final String FLD_ProjectProjectFlag =
      "ProjectProjectFlag";

   /**
    * Fields 10 to 13 are projfund audit columns, all FieldAccess.ReadOnly.
    */
   public static final int ID_CreateDate = 10;

   public static final String FLD_CreateDate = "CreateDate";

   public static final int ID_LastUpdateDate = 11;

   public static final String FLD_LastUpdateDate = "LastUpdateDate";

   public static final int ID_CreateUser = 12;

   public static final String FLD_CreateUser = "CreateUser";

   public static final int ID_LastUpdateUser = 13;

   public static final String FLD_LastUpdateUser = "LastUpdateUser";

   /**
    * IsBaseline is computed with DECODE on project.orig_proj_id: a null value yields 'N' and any
    * other value yields 'Y'. For example, orig_proj_id 42 gives 'Y'.
    */
   public static final int ID_IsBaseline = 14;

   public static final String FLD_IsBaseline = "IsBaseline";

   /**
    * IsScenario yields 'Y' only when project.orig_proj_id equals project.proj_id. For example, 7
    * and 7 give 'Y', 7 and 9 give 'N', and a null orig_proj_id gives 'N' against a non-null
    * proj_id.
    */
   public static final int ID_IsScenario = 15;

   public static final String FLD_IsScenario = "IsScenario";

   // Field Definition IDs

   /**
    * <p> Field Ids that make up the primary key.
    */
   private static final int[] keyFieldIds = new int[] { ID_ProjectFundingId };

   /**
    * No field IDs are listed as ignored; the array is empty rather than null.
    */
   private static final int[] ignoredFieldIds = new int[0];

   /**
    * These are the two fields whose attribute strings carry refersTo entries, pointing at
    * FundingSource and Project.
    */
   private static final String foreignKeyNames[] = new String[] {
      FLD_FundingId, FLD_ProjectId, };

   /**
    * No default ordering field is given. The joins that follow each start from projfund and use
    * DeleteMethod.Nothing. Project and Projwbs both key on ProjectId, while FundingSource keys on
    * FundingId.
    */
   private static final String orderByField = null;

   // Joins...

   private static final JoinedObjectDef joinedObjects[] = new JoinedObjectDef[] {
      new JoinedObjectDef(
         "FundingSource",
         "projfund.fund_id=fundsrc.fund_id",
         PROJECTFUNDING_BO_NAME,
         new int[] { ID_FundingId },
         "FundingSource",
         new int[] { 1 },
         DeleteMethod.Nothing,
         false
         ),
      new JoinedObjectDef(
         "Project",
         "projfund.proj_id=project.proj_id",
         PROJECTFUNDING_BO_NAME,
         new int[] { ID_ProjectId },
         "Projwbs",
         new int[] { 27 },
         DeleteMethod.Nothing,
         false
         ),
      new JoinedObjectDef(
         "Projwbs",
         "projfund.proj_id=projwbs.proj_id AND projwbs.proj_node_flag='Y'",
         PROJECTFUNDING_BO_NAME,
         new int[] { ID_ProjectId },
         "Projwbs",
         new int[] { 4 },
         DeleteMethod.Nothing,
         false
         ),
   };

   /**
    * <p> Field descriptions.
    */
   private static final FieldDef fieldDefs[] = new FieldDef[] {
      // ProjectFundingId (0)

      new FieldDef(
         ID_ProjectFundingId,
         FLD_ProjectFundingId,
         "=projfund.proj_fund_id",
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
         true,
         null,
         null,
         null,
         null,
         null,
         null,
         null,
         "filterable,true|orderable,true|name,ObjectId"
         ),

      // FundingExpense (1)

      new FieldDef(
         ID_FundingExpense,
         FLD_FundingExpense,
         "=projfund.fund_cost",
         "",
         "",
         4002,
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
         false,
         false,
         null,
         null,
         null,
         null,
         null,
         null,
         null,
         "filterable,true|orderable,true|name,Amount"
         ),

      // FundingWeight (2)

      new FieldDef(
         ID_FundingWeight,
         FLD_FundingWeight,
         "=projfund.fund_wt",
         "",
         "",
         4012,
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
         false,
         false,
         null,
         null,
         null,
         null,
         null,
         null,
         null,
         "filterable,true|orderable,true|name,FundShare|max,unbounded"
         ),

      // FundingId (3)

      new FieldDef(
         ID_FundingId,
         FLD_FundingId,
         "=projfund.fund_id",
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
         "filterable,true|orderable,true|name,FundingSourceObjectId|refersTo,FundingSource"
         ),

      // FundingSourceName (4)

      new FieldDef(
         ID_FundingSourceName,
         FLD_FundingSourceName,
         "=fundsrc.fund_name",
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
         true,
         false,
         null,
         null,
         null,
         null,
         FieldDef.parseNumber("100"),
         null,
         null,
         null
         ),

      // ProjectId (5)

      new FieldDef(
         ID_ProjectId,
         FLD_ProjectId,
         "=projfund.proj_id",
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
         "filterable,true|orderable,true|name,ProjectObjectId|refersTo,Project"
         ),

      // WbsId (6)

      new FieldDef(
         ID_WbsId,
         FLD_WbsId,
         "=projwbs.wbs_id",
         "",
         "",
         4006,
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
         true,
         false,
         null,
         null,
         null,
         null,
         null,
         null,
         null,
         "exposed,false|name,EPSObjectId|access,Full"
         ),

      // WbsName (7)

      new FieldDef(
         ID_WbsName,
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
         null
         ),

      // ProjectName (8)

      new FieldDef(
         ID_ProjectName,
         FLD_ProjectName,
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
         true,
         false,
         null,
         null,
         null,
         null,
         FieldDef.parseNumber("20"),
         null,
         null,
         "name,ProjectId|filterable,true|access,ReadOnly|orderable,true"
         ),

      // ProjectProjectFlag (9)

      new FieldDef(
         ID_ProjectProjectFlag,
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
         null
         ),

      // CreateDate (10)

      new FieldDef(
         ID_CreateDate,
         FLD_CreateDate,
         "=projfund.create_date",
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

      // LastUpdateDate (11)

      new FieldDef(
         ID_LastUpdateDate,
         FLD_LastUpdateDate,
         "=projfund.update_date",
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

      // CreateUser (12)

      new FieldDef(
         ID_CreateUser,
         FLD_CreateUser,
         "=projfund.create_user",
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

      // LastUpdateUser (13)

      new FieldDef(
         ID_LastUpdateUser,
         FLD_LastUpdateUser,
         "=projfund.update_user",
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
         ),

      // IsBaseline (14)

      new FieldDef(
         ID_IsBaseline,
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
         "name,IsBaseline|filterable,true|orderable,true|access,ReadOnly"
         ),

      // IsScenario (15)

      new FieldDef(
         ID_IsScenario,
         FLD_IsScenario,
         "=decode(project.orig_proj_id, project.proj_id, 'Y', 'N')",
         "",
         "",
         4017,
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
         null
         ),

   }; // fieldDefs

   /**
    * <p> Field names and field indexes.
    */
   private static final Map<String, Integer> fieldIndexByName = fieldIndexByName(fieldDefs);

   /**
    * Both maps are built from fieldDefs by inherited static helpers, so they must stay declared
    * after fieldDefs. Above it, they would receive a null array.
    */
   private static final Map<String, Integer> fieldIndexByTag = fieldIndexByIntegrationName(fieldDefs);

   // ==========================
   // Search Index Definitions
   // ==========================

   private static String[] searchIndexFields = new String[0];

   /**
    * With no index fields, a null display field and no stored fields, the search accessors below
    * return these values as they are.
    */
   private static String searchDisplayField = null;

   private static String[] searchStoredFieldNames = new String[0];

   /**
    * <p> Returns a String representation of this BusinessObjectDef.
    *
    * @return String representation of this BusinessObjectDef.
    */
   @Override
   public String toString()
   {
      // Fixed text naming the definition; it contains no field values.
      return "BusinessObjectDef[ProjectFunding]";
   }

   // //////////////////////////////////////////////////////////////////////
   // Instance Members
   // //////////////////////////////////////////////////////////////////////

   public static final ProjectFundingDef PROJECTFUNDING_DEF =
      new ProjectFundingDef();

   // //////////////////////////////////////////////////////////////////////
   // Accessor Methods
   // //////////////////////////////////////////////////////////////////////

   /**
    * <p> Returns a String array of the business object field names used to
    * populate the search index.
    *
    * @return String array of business object field names.
    */
   @Override
   public String[] getSearchIndices()
   {
      // Returns the static array itself, not a copy, so a caller that writes into it changes what
      // every later caller sees.
      return ProjectFundingDef.searchIndexFields;
   }

   /**
    * <p> Returns the business object field name used as the search display
    * field.
    *
    * @return business object field name, or null if there is none.
    */
   @Override
   public String getSearchDisplayField()
   {
      // Always null here, since searchDisplayField is assigned nothing but null in this class.
      return ProjectFundingDef.searchDisplayField;
   }

   /**
    * <p> Returns a String array of the business object field names stored
    * in the search index.
    *
    * @return String array of business object field names.
    */
   @Override
   public String[] getSearchStoredFields()
   {
      return ProjectFundingDef.searchStoredFieldNames;
   }

   @Override
   public boolean canCreate()
   {
      // Always reports that ProjectFunding objects may be created.
      return true;
   }
} // class ProjectFundingDef
