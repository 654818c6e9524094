/*
 * Describes the TemplateCategory business object as one fixed, shared definition. It names the
 * backing table tmplcatg and maps four fields to its columns through "=tmplcatg.column"
 * expressions. It sets a one-field primary key, builds the display name from TemplateCategoryName,
 * and adds a uniqueness rule on that same name. The static arrays are built first, and two lookup
 * maps are then derived from fieldDefs through inherited static helpers. Only after that is
 * TEMPLATECATEGORY_DEF created, whose private constructor hands everything to
 * StaticBusinessObjectDef. The instance refuses creation of new records and reports empty search
 * settings.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * The constructor is private, so TEMPLATECATEGORY_DEF is the only instance and every caller shares
 * it.
 */
public class TemplateCategoryDef
    extends StaticBusinessObjectDef
{
    /**
     * The business object name and the server name are both "TemplateCategory", and they become
     * the first two constructor arguments to the parent.
     */
    public static final String TEMPLATECATEGORY_BO_NAME = "TemplateCategory";

    public static final String TEMPLATECATEGORY_SERVER_BO_NAME = "TemplateCategory";

    public static final String TEMPLATECATEGORY_INTEGRATION_BO_NAME = "";

    /**
     * Every field expression below starts with this table name, so renaming the table means
     * editing each "=tmplcatg." expression as well.
     */
    private static final String tableName = "tmplcatg";

    private static final String databaseName = "PMDB";

    // Field ids.
    public static final int ID_TemplateCategoryId = 0;

    /**
     * Each ID_ constant equals the position of its FieldDef in fieldDefs, 0 to 3, and each FLD_
     * constant is the name passed beside it. fieldIndexByName is built from those names, so a new
     * field needs the next id, a matching FLD_ name and a FieldDef appended in that position.
     */
    public static final String FLD_TemplateCategoryId = "TemplateCategoryId";

    public static final int ID_TemplateCategoryName = 1;

    /**
     * TemplateCategoryName is the only entry in nameFieldNames and the only field in the unique
     * constraint. Its definition also passes FieldDef.parseNumber("255") in a slot the other three
     * fields leave null.
     */
    public static final String FLD_TemplateCategoryName = "TemplateCategoryName";

    public static final int ID_ProjectFlag = 2;

    /**
     * ProjectFlag and ProcessFlag use the same type code, 4009, and differ only in the column they
     * read.
     */
    public static final String FLD_ProjectFlag = "ProjectFlag";

    public static final int ID_ProcessFlag = 3;

    public static final String FLD_ProcessFlag = "ProcessFlag";

    // Primary key field ids.
    private static final int[] primaryKeyFieldIds = {
              ID_TemplateCategoryId
    };

    // Auxiliary field ids.
    private static final int[] auxiliaryFieldIds =
    {
    };

    // Field names that make up the "name" of an instance of this business
    // object; suitable for use in displays or on reports.
    private static final String[] nameFieldNames =
    {
            FLD_TemplateCategoryName
    };

    // Default ordering field
    private static final String defaultOrderField = null;

    // Joined objects (relationships)
    private static final JoinedObjectDef[] joinedObjectDefs =
    {
    };

    // Field definitions.
    private static final FieldDef[] fieldDefs =
    {
            new FieldDef(
                  ID_TemplateCategoryId,                                   // fieldId
                  FLD_TemplateCategoryId,                               // name
                  "=tmplcatg.tmplcatg_catg_id",                  // expression
                  "",
                  "",
                  4006,                      // type
                  FieldAccess.None,                                        // access
                  null,
                  null,
                  FieldRollupType.NONE,                                    // rollupType
                  null,
                  null,
                  0x0457,
                  null,

                  // flags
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
                  ID_TemplateCategoryName,                                   // fieldId
                  FLD_TemplateCategoryName,                               // name
                  "=tmplcatg.catg_name",                  // expression
                  "",
                  "",
                  4010,                      // type
                  FieldAccess.None,                                        // access
                  null,
                  null,
                  FieldRollupType.NONE,                                    // rollupType
                  null,
                  null,
                  0x0457,
                  null,

                  // flags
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
                  null
            ),
            new FieldDef(
                  ID_ProjectFlag,                                   // fieldId
                  FLD_ProjectFlag,                               // name
                  "=tmplcatg.project_flag",                  // expression
                  "",
                  "",
                  4009,                      // type
                  FieldAccess.None,                                        // access
                  null,
                  null,
                  FieldRollupType.NONE,                                    // rollupType
                  null,
                  null,
                  0x0457,
                  null,

                  // flags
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
                  ID_ProcessFlag,                                   // fieldId
                  FLD_ProcessFlag,                               // name
                  "=tmplcatg.process_flag",                  // expression
                  "",
                  "",
                  4009,                      // type
                  FieldAccess.None,                                        // access
                  null,
                  null,
                  FieldRollupType.NONE,                                    // rollupType
                  null,
                  null,
                  0x0457,
                  null,

                  // flags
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
    };

    // Searches
    private static String[] searchIndices =
    {
    };

    /**
     * Null rather than a field name, so getSearchDisplayField returns null and callers must handle
     * that.
     */
    private static String searchDisplayField = null;

    /**
     * Both search arrays are empty rather than null, so their getters return zero-length arrays.
     */
    private static String[] searchStoredFields =
    {
    };


    // Hashed index by field name.
    private static final Map<String, Integer> fieldIndexByName = fieldIndexByName(fieldDefs);

    // Hashed index by local integration name.
    private static final Map<String, Integer> fieldIndexByKey = fieldIndexByIntegrationName(fieldDefs);

    // Static business object definition instance
    public static final TemplateCategoryDef TEMPLATECATEGORY_DEF = new TemplateCategoryDef();

    /**
     * This runs while the class initializes, when TEMPLATECATEGORY_DEF is assigned. That
     * assignment comes after fieldDefs, the key arrays and both maps, so every argument is already
     * set. Declaring the instance above them would pass null for those arrays and maps.
     */
    private TemplateCategoryDef()
    {
        // The names, table, database, key arrays, field definitions, both lookup maps, joined
        // objects, name fields and order field go in the positional order the parent constructor
        // takes.
        super(TEMPLATECATEGORY_BO_NAME,
              TEMPLATECATEGORY_SERVER_BO_NAME,
              TEMPLATECATEGORY_INTEGRATION_BO_NAME,
              tableName,
              databaseName,
              false,
              false,
              primaryKeyFieldIds,
              auxiliaryFieldIds,
              -1,
              -1,
              fieldDefs,
              fieldIndexByName,
              fieldIndexByKey,
              joinedObjectDefs,
              nameFieldNames,
              defaultOrderField,
              false);

        // uniqueConstraints is assigned after super returns because the constraint needs this,
        // which Java does not allow in the super call's arguments. Only ID_TemplateCategoryName is
        // listed, so two categories with the same name conflict while the flags may repeat freely.
        uniqueConstraints = new UniqueConstraintDef[]{
              new UniqueConstraintDef(this,
                                      new int[] {
                                          ID_TemplateCategoryName
                                      }, // Field ids.
                                      "null")
        };
    }

    @Override
    public String toString()
    {
        return "BusinessObjectDef[TemplateCategory]";
    }

    /**
     * Indicates whether a TemplateCategory may be created.
     */
    @Override
    public boolean canCreate()
    {
        // Always false, whatever the state of the definition.
        return false;
    }

    @Override
    public String[] getSearchIndices()
    {
        // Returns the same static empty array on every call.
        return searchIndices;
    }

    @Override
    public String getSearchDisplayField()
    {
        return searchDisplayField;
    }

    @Override
    public String[] getSearchStoredFields()
    {
        return searchStoredFields;
    }
}
