package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

/**
 * Object schema for the PxProjectCodeUser business object.
 */
public class PxProjectCodeUserDef
    extends StaticBusinessObjectDef
{

    /**
     * Business object names.
     */
    public static final String PXPROJECTCODEUSER_BO_NAME = "PxProjectCodeUser";
    /**
     * The server name is identical to the business object name.
     */
    public static final String PXPROJECTCODEUSER_SERVER_BO_NAME = "PxProjectCodeUser";
    /**
     * The integration name is empty, not null.
     */
    public static final String PXPROJECTCODEUSER_INTEGRATION_BO_NAME = "";

    /**
     * The name of the PxProjectCodeUser database table.
     */
    private static final String tableName = "pcatuserx";

    /**
     * The name of the PxProjectCodeUser database name.
     */
    private static final String databaseName = "PMDB";

    /**
     * The PxProjectCodeUser secondary key field names.
     */
    private static final String secondaryName = null;

    /**
     * The PxProjectCodeUser tertiary key field names.
     */
    private static final String tertiaryName = null;


    /**
     * Field indices for PxProjectCodeUser fields.
     */
    public static final int ID_ProjectCodeId = 0;
    /**
     * ProjectCodeId and UserId are the key fields, at indices 0 and 1. Each ID_ value must match
     * the position of its entry in fieldDefs.
     */
    public static final String FLD_ProjectCodeId = "ProjectCodeId";

    public static final int ID_UserId = 1;
    public static final String FLD_UserId = "UserId";

    /**
     * The code type id is stored alongside the key, but it does not take part in it.
     */
    public static final int ID_ProjectCodeTypeId = 2;
    public static final String FLD_ProjectCodeTypeId = "ProjectCodeTypeId";

    /**
     * ProjectCodeShortName reads the codevalue column of pcatuserx, not a column named for short
     * names.
     */
    public static final int ID_ProjectCodeShortName = 3;
    public static final String FLD_ProjectCodeShortName = "ProjectCodeShortName";

    public static final int ID_UserName = 4;
    public static final String FLD_UserName = "UserName";

    /**
     * CreateDate and LastUpdateDate are the only fields marked FieldAccess.ReadOnly. All the other
     * fields use FieldAccess.None.
     */
    public static final int ID_CreateDate = 5;
    public static final String FLD_CreateDate = "CreateDate";

    public static final int ID_LastUpdateDate = 6;
    public static final String FLD_LastUpdateDate = "LastUpdateDate";


    /**
     * PxProjectCodeUser key fields (field indices).
     */
    private static final int keyFieldIds[] = {
        ID_ProjectCodeId,
        ID_UserId
    };

    /**
     * PxProjectCodeUser auxiliary fields (field indices).
     */
    private static final int auxiliaryFieldIds[] = {
    };

    /**
     * PxProjectCodeUser key field names.
     */
    private static final String keyFieldNames[] = null;

    /**
     * PxProjectCodeUser sort column name.
     */
    private static final String sortFieldName = null;

    /**
     * PxProjectCodeUser joined objects.
     */
    private static final JoinedObjectDef joinedObjects[] = {
    };

    /**
     * PxProjectCodeUser field definitions.
     */
    private static final FieldDef fieldDefs[] = {
        new FieldDef(
            ID_ProjectCodeId,
            FLD_ProjectCodeId,
            "=pcatuserx.proj_catg_id",
            4006,
            FieldAccess.None,
            false, false, null, null
        ),
        new FieldDef(
            ID_UserId,
            FLD_UserId,
            "=pcatuserx.user_id",
            4006,
            FieldAccess.None,
            false, false, null, null
        ),
        new FieldDef(
            ID_ProjectCodeTypeId,
            FLD_ProjectCodeTypeId,
            "=pcatuserx.codetypeobjectid",
            4006,
            FieldAccess.None,
            false, false, null, null
        ),
        new FieldDef(
            ID_ProjectCodeShortName,
            FLD_ProjectCodeShortName,
            "=pcatuserx.codevalue",
            4010,
            FieldAccess.None,
            false, false, null, null
        ),
        new FieldDef(
            ID_UserName,
            FLD_UserName,
            "=pcatuserx.username",
            4010,
            FieldAccess.None,
            false, false, null, null
        ),
        new FieldDef(
            ID_CreateDate,
            FLD_CreateDate,
            "=pcatuserx.create_date",
            4001,
            FieldAccess.ReadOnly,
            false, false, null, null
        ),
        new FieldDef(
            ID_LastUpdateDate,
            FLD_LastUpdateDate,
            "=pcatuserx.update_date",
            4001,
            FieldAccess.ReadOnly,
            false, false, null, null
        )
    };

    /**
     * PxProjectCodeUser searchable index name list.
     */
    private static String searchIndexNames[] = {
    };

    /**
     * PxProjectCodeUser searchable display field name.
     */
    private static String searchDisplayFieldName = null;

    /**
     * PxProjectCodeUser searchable stored field name list.
     */
    private static String searchStoredFieldNames[] = {
    };

    /**
     * PxProjectCodeUser field name-index mapping.
     */
    private static final Map<String, Integer> fieldIdsByName =
        fieldIndexByName(fieldDefs);

    /**
     * PxProjectCodeUser field column-index mapping.
     */
    private static final Map<String, Integer> fieldIdsByColumn =
        fieldIndexByIntegrationName(fieldDefs);

    /**
     * The PxProjectCodeUser singleton instance.
     */
    public static final PxProjectCodeUserDef PXPROJECTCODEUSER_DEF =
        new PxProjectCodeUserDef();

    /**
     * Access the singleton PxProjectCodeUser definition object.
     */
    public static PxProjectCodeUserDef getInstance()
    {
        // This returns the single instance built during static initialisation.
        return PXPROJECTCODEUSER_DEF;
    }

    /**
     * Private constructor; this is a singleton class.
     */
    private PxProjectCodeUserDef()
    {
        // keyFieldNames is null here, even though keyFieldIds lists two fields. The superclass
        // receives the ids but no key names. The singleton must stay declared after the field
        // maps, or they reach this call as null.
        super(PXPROJECTCODEUSER_BO_NAME,
              PXPROJECTCODEUSER_SERVER_BO_NAME,
              PXPROJECTCODEUSER_INTEGRATION_BO_NAME,
              tableName,
              databaseName,
              false,
              false,
              keyFieldIds,
              auxiliaryFieldIds,
              -1,
              -1,
              fieldDefs,
              fieldIdsByName,
              fieldIdsByColumn,
              joinedObjects,
              keyFieldNames,
              sortFieldName,
              false,
              tertiaryName,
              secondaryName);
    }

    /**
     * The text depends only on the business object name.
     */
    @Override
    public String toString()
    {
        return "BusinessObjectDef[" + PXPROJECTCODEUSER_BO_NAME + ']';
    }

    /**
     * Objects of this type cannot be created.
     */
    @Override
    public boolean canCreate()
    {
        // Always false, so PxProjectCodeUser objects are never created through this definition.
        return false;
    }

    /**
     * Get the array of searchable index names.
     */
    @Override
    public String[] getSearchIndices()
    {
        // This returns the shared, empty static array itself.
        return searchIndexNames;
    }

    /**
     * Get the searchable display field.
     */
    @Override
    public String getSearchDisplayField()
    {
        // Always null, because no search display field is defined.
        return searchDisplayFieldName;
    }

    /**
     * Get the array of searchable stored fields.
     */
    @Override
    public String[] getSearchStoredFields()
    {
        // This returns the shared, empty static array itself.
        return searchStoredFieldNames;
    }
}
