/*
 * Describes the ProjectPortfolio business object to the StaticBusinessObjectDef base class. It
 * defines twenty-two fields: most are read from the pfolio table, UserName comes from joined users
 * rows, and several have an expression that names other fields instead of a column. The private
 * constructor passes the static key, field, map and join data to the superclass and then declares
 * a unique constraint over UserId and PortfolioName. The single instance PROJECTPORTFOLIO_DEF is
 * declared after all of that data, because static initializers run in textual order. Search
 * indexing covers the name, description and user name, with the name as display field, and the
 * object reports that it can be created and is global.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;
import com.pelsavia.enm.PortfolioType;

import java.util.Map;

/**
 * <p> Defines the schema for ProjectPortfolio objects.
 */
public class ProjectPortfolioDef extends StaticBusinessObjectDef
{
   /**
    * Private, so PROJECTPORTFOLIO_DEF is the only instance. It runs during class initialization,
    * after every static field it reads has been set.
    */
   private ProjectPortfolioDef()
   {
      // The super call must be the first statement, so the inherited uniqueConstraints field can
      // only be assigned after it, on the constructed object. The constraint's third argument is
      // the four-character string "null", not a null reference.
      super(ProjectPortfolioDef.PROJECTPORTFOLIO_BO_NAME,
            ProjectPortfolioDef.PROJECTPORTFOLIO_SERVER_BO_NAME,
            ProjectPortfolioDef.PROJECTPORTFOLIO_INTEGRATION_BO_NAME,
            ProjectPortfolioDef.tableAlias,
            ProjectPortfolioDef.databaseName,
            false,
            false,
            ProjectPortfolioDef.keyFieldIds,
            ProjectPortfolioDef.ignoredFieldIds,
            -1,
            -1,
            ProjectPortfolioDef.fieldDefs,
            ProjectPortfolioDef.fieldIndexByName,
            ProjectPortfolioDef.fieldIndexByTag,
            ProjectPortfolioDef.joinedObjects,
            ProjectPortfolioDef.foreignKeyNames,
            ProjectPortfolioDef.orderByField,
            false
            );

      // Unique Constraints

      uniqueConstraints = new UniqueConstraintDef[] {
         // UserId, PortfolioName

         new UniqueConstraintDef(
            this,
            new int[] { ID_UserId, ID_PortfolioName },
            "null"
            ),
      };
   }

   // BO Names

   public static final String PROJECTPORTFOLIO_BO_NAME = "ProjectPortfolio";

   /**
    * All three names are the string ProjectPortfolio.
    */
   public static final String PROJECTPORTFOLIO_SERVER_BO_NAME =
      "ProjectPortfolio";

   public static final String PROJECTPORTFOLIO_INTEGRATION_BO_NAME = "ProjectPortfolio";

   // Table Alias and Database Name

   private static final String tableAlias = "pfolio";

   /**
    * The alias pfolio, declared just above, prefixes every own-table column expression and the
    * left side of both join conditions.
    */
   private static final String databaseName = "PMDB";

   // Field IDs and Names

   public static final int ID_PortfolioId = 0;

   /**
    * PortfolioId is the single primary-key field and the key of the ProjectProjectPortfolio join.
    * Its attribute string adds notNull,true.
    */
   public static final String FLD_PortfolioId = "PortfolioId";

   /**
    * UserId is matched to users.user_id by the User join and, together with PortfolioName, forms
    * the unique constraint built in the constructor.
    */
   public static final int ID_UserId = 1;

   public static final String FLD_UserId = "UserId";

   /**
    * PortfolioName reads pfolio.pfolio_name with the parsed number 40 and notEmpty,true. It is
    * also the search display field and the only entry of foreignKeyNames.
    */
   public static final int ID_PortfolioName = 2;

   public static final String FLD_PortfolioName = "PortfolioName";

   /**
    * The default value comes from PortfolioType.getPortfolioType("pt_man").toString(), which is
    * evaluated once while fieldDefs is initialized. If that call throws, it surfaces as an
    * ExceptionInInitializerError and the class cannot be used.
    */
   public static final int ID_PortfolioType = 3;

   public static final String FLD_PortfolioType = "PortfolioType";

   /**
    * IncludeClosedProjects and IncludeWhatifProjects read flag columns with the default string
    * "false" and the parsed number 1. The second carries the attribute name IncludeWhatIfProjects,
    * with a capital I.
    */
   public static final int ID_IncludeClosedProjects = 4;

   public static final String FLD_IncludeClosedProjects =
      "IncludeClosedProjects";

   public static final int ID_IncludeWhatifProjects = 5;

   public static final String FLD_IncludeWhatifProjects =
      "IncludeWhatifProjects";

   /**
    * PortfolioDescription reads pfolio.pfolio_descr with the parsed number 255 and is one of the
    * three search index fields.
    */
   public static final int ID_PortfolioDescription = 6;

   public static final String FLD_PortfolioDescription = "PortfolioDescription";

   /**
    * UserName reads users.user_name, which the query has only through the User join. It is
    * FieldAccess.ReadOnly and is indexed for search.
    */
   public static final int ID_UserName = 7;

   public static final String FLD_UserName = "UserName";

   /**
    * PortfolioData maps pfolio.pfolio_data and is one of the two fields named by the ProjectFilter
    * expression.
    */
   public static final int ID_PortfolioData = 8;

   public static final String FLD_PortfolioData = "PortfolioData";

   /**
    * ProjectList, ProjectIdList, ProjectIdArray, ProjectUnstaffedStaffedData and HasScenarios all
    * use the bare field name PortfolioId as their expression, instead of an '='-prefixed column,
    * and have no attribute string.
    */
   public static final int ID_ProjectList = 9;

   public static final String FLD_ProjectList = "ProjectList";

   public static final int ID_ProjectIdList = 10;

   public static final String FLD_ProjectIdList = "ProjectIdList";

   /**
    * ProjectIdArray passes 1111 in the position where the neighbouring list fields pass 4010.
    */
   public static final int ID_ProjectIdArray = 11;

   public static final String FLD_ProjectIdArray = "ProjectIdArray";

   /**
    * ProjectFilter's expression is the comma-separated text "PortfolioType, PortfolioData", built
    * from the two field-name constants. ReapplyProjectFilter names PortfolioType alone.
    */
   public static final int ID_ProjectFilter = 12;

   public static final String FLD_ProjectFilter = "ProjectFilter";

   public static final int ID_ReapplyProjectFilter = 13;

   public static final String FLD_ReapplyProjectFilter = "ReapplyProjectFilter";

   public static final int ID_ProjectUnstaffedStaffedData = 14;

   public static final String FLD_ProjectUnstaffedStaffedData = "ProjectUnstaffedStaffedData";

   /**
    * UpperPortfolioName is computed as upper(pfolio.pfolio_name), so the name Alpha yields ALPHA.
    * It is read-only.
    */
   public static final int ID_UpperPortfolioName = 15;

   public static final String FLD_UpperPortfolioName = "UpperPortfolioName";

   /**
    * HasScenarios is read-only and, like the list fields above, names PortfolioId rather than a
    * column.
    */
   public static final int ID_HasScenarios = 16;

   public static final String FLD_HasScenarios = "HasScenarios";

   /**
    * CreateDate, LastUpdateDate, CreateUser and LastUpdateUser are read-only audit columns.
    * LastRefreshDate, declared among them, uses FieldAccess.None instead.
    */
   public static final int ID_CreateDate = 17;

   public static final String FLD_CreateDate = "CreateDate";

   public static final int ID_LastUpdateDate = 18;

   public static final String FLD_LastUpdateDate = "LastUpdateDate";

   public static final int ID_LastRefreshDate = 19;

   public static final String FLD_LastRefreshDate = "LastRefreshDate";

   public static final int ID_CreateUser = 20;

   public static final String FLD_CreateUser = "CreateUser";

   public static final int ID_LastUpdateUser = 21;

   public static final String FLD_LastUpdateUser = "LastUpdateUser";

   // Field Definition IDs

   /**
    * <p> Field Ids that make up the primary key.
    */
   private static final int[] keyFieldIds = new int[] { ID_PortfolioId };

   /**
    * No field IDs are listed as ignored; the array is empty rather than null.
    */
   private static final int[] ignoredFieldIds = new int[0];

   /**
    * The list holds only PortfolioName; the join key fields PortfolioId and UserId are not in it.
    */
   private static final String foreignKeyNames[] = new String[] { FLD_PortfolioName, };

   /**
    * No default ordering is given. In both joins below, *= is the outer-join operator with pfolio
    * on the preserved side, so a portfolio row is kept even without a matching prpfolio or users
    * row. Only the ProjectProjectPortfolio join uses DeleteMethod.DeleteRow, and it passes null
    * where the User join passes "User".
    */
   private static final String orderByField = null;

   // Joins...

   private static final JoinedObjectDef joinedObjects[] = new JoinedObjectDef[] {
      new JoinedObjectDef(
         null,
         "pfolio.pfolio_id*=prpfolio.pfolio_id",
         PROJECTPORTFOLIO_BO_NAME,
         new int[] { ID_PortfolioId },
         "ProjectProjectPortfolio",
         new int[] { 0 },
         DeleteMethod.DeleteRow,
         false
         ),
      new JoinedObjectDef(
         "User",
         "pfolio.user_id*=users.user_id",
         ProjectPortfolioDef.PROJECTPORTFOLIO_BO_NAME,
         new int[] { ID_UserId },
         "User",
         new int[] { 1 },
         DeleteMethod.Nothing,
         false
         ),
   };

   /**
    * <p> Field descriptions.
    */
   private static final FieldDef fieldDefs[] = new FieldDef[] {
      // PortfolioId (0)

      new FieldDef(
         ID_PortfolioId,
         FLD_PortfolioId,
         "=pfolio.pfolio_id",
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
         "name,ObjectId|filterable,true|orderable,true|notNull,true"
         ),

      // UserId (1)

      new FieldDef(
         ID_UserId,
         FLD_UserId,
         "=pfolio.user_id",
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
         "name,UserObjectId|filterable,true|orderable,true"
         ),

      // PortfolioName (2)

      new FieldDef(
         ID_PortfolioName,
         FLD_PortfolioName,
         "=pfolio.pfolio_name",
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
         "name,Name|filterable,true|orderable,true|notEmpty,true"
         ),

      // PortfolioType (3)

      new FieldDef(
         ID_PortfolioType,
         FLD_PortfolioType,
         "=pfolio.pfolio_type",
         "",
         "",
         4011,
         FieldAccess.None,
         PortfolioType.getPortfolioType("pt_man").toString(),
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
         "PortfolioType",
         FieldDef.parseNumber("20"),
         null,
         null,
         "filterable,true|orderable,true|access,ReadOnly|name,Type"
         ),

      // IncludeClosedProjects (4)

      new FieldDef(
         ID_IncludeClosedProjects,
         FLD_IncludeClosedProjects,
         "=pfolio.closed_proj_flag",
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
         "filterable,true|orderable,true|name,IncludeClosedProjects"
         ),

      // IncludeWhatifProjects (5)

      new FieldDef(
         ID_IncludeWhatifProjects,
         FLD_IncludeWhatifProjects,
         "=pfolio.whatif_proj_flag",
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
         "filterable,true|orderable,true|name,IncludeWhatIfProjects"
         ),

      // PortfolioDescription (6)

      new FieldDef(
         ID_PortfolioDescription,
         FLD_PortfolioDescription,
         "=pfolio.pfolio_descr",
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
         FieldDef.parseNumber("255"),
         null,
         null,
         "name,Description|filterable,true|orderable,true"
         ),

      // UserName (7)

      new FieldDef(
         ID_UserName,
         FLD_UserName,
         "=users.user_name",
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
         FieldDef.parseNumber("32"),
         null,
         null,
         "filterable,true|orderable,true|name,UserName|access,ReadOnly"
         ),

      // PortfolioData (8)

      new FieldDef(
         ID_PortfolioData,
         FLD_PortfolioData,
         "=pfolio.pfolio_data",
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
         null
         ),

      // ProjectList (9)

      new FieldDef(
         ID_ProjectList,
         FLD_ProjectList,
         FLD_PortfolioId,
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

      // ProjectIdList (10)

      new FieldDef(
         ID_ProjectIdList,
         FLD_ProjectIdList,
         FLD_PortfolioId,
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

      // ProjectIdArray (11)

      new FieldDef(
         ID_ProjectIdArray,
         FLD_ProjectIdArray,
         FLD_PortfolioId,
         "",
         "",
         1111,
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

      // ProjectFilter (12)

      new FieldDef(
         ID_ProjectFilter,
         FLD_ProjectFilter,
         FLD_PortfolioType + ", " + FLD_PortfolioData,
         "",
         "",
         4023,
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

      // ReapplyProjectFilter (13)

      new FieldDef(
         ID_ReapplyProjectFilter,
         FLD_ReapplyProjectFilter,
         FLD_PortfolioType,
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

      // ProjectUnstaffedStaffedData (14)

      new FieldDef(
         ID_ProjectUnstaffedStaffedData,
         FLD_ProjectUnstaffedStaffedData,
         FLD_PortfolioId,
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

      // UpperPortfolioName (15)

      new FieldDef(
         ID_UpperPortfolioName,
         FLD_UpperPortfolioName,
         "=upper(pfolio.pfolio_name)",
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
         null
         ),

      // HasScenarios (16)

      new FieldDef(
         ID_HasScenarios,
         FLD_HasScenarios,
         FLD_PortfolioId,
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

      // CreateDate (17)

      new FieldDef(
         ID_CreateDate,
         FLD_CreateDate,
         "=pfolio.create_date",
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

      // LastUpdateDate (18)

      new FieldDef(
         ID_LastUpdateDate,
         FLD_LastUpdateDate,
         "=pfolio.update_date",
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

      // LastRefreshDate (19)

      new FieldDef(
         ID_LastRefreshDate,
         FLD_LastRefreshDate,
         "=pfolio.last_refresh_date",
         "",
         "",
         4001,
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

      // CreateUser (20)

      new FieldDef(
         ID_CreateUser,
         FLD_CreateUser,
         "=pfolio.create_user",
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

      // LastUpdateUser (21)

      new FieldDef(
         ID_LastUpdateUser,
         FLD_LastUpdateUser,
         "=pfolio.update_user",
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

   }; // fieldDefs

   /**
    * <p> Field names and field indexes.
    */
   private static final Map<String, Integer> fieldIndexByName = fieldIndexByName(fieldDefs);

   /**
    * Both maps are derived from fieldDefs and must stay declared after it, where fieldDefs already
    * holds its entries.
    */
   private static final Map<String, Integer> fieldIndexByTag = fieldIndexByIntegrationName(fieldDefs);

   // ==========================
   // Search Index Definitions
   // ==========================

   private static String[] searchIndexFields = new String[] { FLD_PortfolioName,
         FLD_PortfolioDescription, FLD_UserName, };

   /**
    * PortfolioName, which is also in the index list, serves as the display field.
    */
   private static String searchDisplayField = FLD_PortfolioName;

   /**
    * The stored-field list is empty.
    */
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
      return "BusinessObjectDef[ProjectPortfolio]";
   }

   // //////////////////////////////////////////////////////////////////////
   // Instance Members
   // //////////////////////////////////////////////////////////////////////

   public static final ProjectPortfolioDef PROJECTPORTFOLIO_DEF =
      new ProjectPortfolioDef();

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
      // Returns the non-final static array itself, so a caller that writes into it changes the
      // three index field names for every later caller.
      return ProjectPortfolioDef.searchIndexFields;
   }

   /**
    * <p> Returns the business object field name used as the search display
    * field.
    *
    * @return business object field name.
    */
   @Override
   public String getSearchDisplayField()
   {
      // Returns the field name PortfolioName.
      return ProjectPortfolioDef.searchDisplayField;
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
      // Returns the shared empty array.
      return ProjectPortfolioDef.searchStoredFieldNames;
   }

   /**
    * Returns true; objects of this type can be created.
    *
    * @return boolean
    */
   @Override
   public boolean canCreate()
   {
      // Always reports that ProjectPortfolio objects may be created.
      return true;
   }

   /**
    * Returns true; this business object is global.
    *
    * @return boolean
    */
   @Override
   public boolean isGlobal()
   {
      // Always true here, whereas ProjectFundingDef leaves isGlobal to the superclass.
      return true;
   }
} // class ProjectPortfolioDef
