/*
 * Declares the Administration business object over the admin_config table in PMDB, with five
 * fields and no primary or secondary key, no joins and no unique constraint. FullName, Type and
 * Value each read one column, and Configuration reads config_data. Name is given the text FullName
 * instead of a column expression. The static arrays and maps are built first and then passed into
 * the private constructor when ADMINISTRATION_DEF, the last static field, is created. canCreate
 * returns false, and the search settings are empty.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

public class AdministrationDef extends StaticBusinessObjectDef
{
    public static final String ADMINISTRATION_BO_NAME = "Administration";
    public static final String ADMINISTRATION_INTEGRATION_BO_NAME = "";
    public static final String ADMINISTRATION_SERVER_BO_NAME = "Administration";
    private static final String tableName = "admin_config";
    private static final String schemaName = "PMDB";

    /**
     * Unlike the two other definitions, this constructor assigns neither sequenceNumber nor
     * uniqueConstraints after super. Those fields keep whatever the superclass leaves in them.
     */
    private AdministrationDef()
    {
        super(ADMINISTRATION_BO_NAME,
            ADMINISTRATION_SERVER_BO_NAME,
            ADMINISTRATION_INTEGRATION_BO_NAME,
            tableName,
            schemaName,
            false, 
            false,
            primaryKeyIds,
            secondaryKeyIds,
            -1, 
            -1,
            fieldDefs,
            fieldIndexByName,
            fieldIndexByKey,
            joinedObjects,
            nameFieldNames,
            sortFieldName,
            false);
    }

    /**
     * ID_ values are the positions in fieldDefs, from FullName at 0 to Configuration at 4.
     */
    public static final int ID_FullName = 0;
    public static final String FLD_FullName = "FullName";
    public static final int ID_Name = 1;
    public static final String FLD_Name = "Name";
    public static final int ID_Type = 2;
    public static final String FLD_Type = "Type";
    public static final int ID_Value = 3;
    public static final String FLD_Value = "Value";
    public static final int ID_Configuration = 4;
    public static final String FLD_Configuration = "Configuration";

    /**
     * Both key arrays are empty, so no field is declared as a key for this object.
     */
    private static final int[] primaryKeyIds = 
    {
    };

    private static final int[] secondaryKeyIds = 
    {
    };

    /**
     * FullName and Type together serve as the name fields. Two rows with the same config_name but
     * different config_type therefore get different name values.
     */
    private static final String[] nameFieldNames = 
    {
        FLD_FullName,
        FLD_Type,
    };

    private static final String sortFieldName = null;

    /**
     * No joins are declared, so all five fields come from admin_config alone.
     */
    private static final JoinedObjectDef[] joinedObjects =
    {
    };
    /**
     * FullName, Type and Value use the "=admin_config.column" form. Name has no leading '=' and
     * holds the text FullName, matching FLD_FullName. FullName, Name and Type pass true in the
     * boolean slot where Value and Configuration pass false. None of the entries has a trailing
     * key,value string.
     */
    private static final FieldDef[] fieldDefs =
    {
        new FieldDef(
            ID_FullName,
            FLD_FullName,
            "=admin_config.config_name",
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
            null, 
            null, 
            null,
            null),

        new FieldDef(
            ID_Name,
            FLD_Name,
            "FullName",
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
            null, 
            null, 
            null,
            null),

        new FieldDef(
            ID_Type,
            FLD_Type,
            "=admin_config.config_type",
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
            null, 
            null, 
            null,
            null),

        new FieldDef(
            ID_Value,
            FLD_Value,
            "=admin_config.config_value",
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
            null),

        new FieldDef(
            ID_Configuration,
            FLD_Configuration,
            "=admin_config.config_data",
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
            null),
    };

    /**
     * Both maps are derived from fieldDefs and must stay below it, because a forward simple-name
     * reference would not compile.
     */
    private static final Map<String, Integer> fieldIndexByName = fieldIndexByName(fieldDefs); 
    private static final Map<String, Integer> fieldIndexByKey = fieldIndexByIntegrationName(fieldDefs); 

    /**
     * These three are not passed to the constructor and are read only by the getters below.
     */
    private static String[] searchIndices = new String[0];
    private static String searchDisplayField = null;
    private static String[] searchStoredFields = new String[0];
    /**
     * Created last, after every array and map its constructor passes in.
     */
    public static final AdministrationDef ADMINISTRATION_DEF = new AdministrationDef(); 

    @Override
    public String toString()
    {
        return "BusinessObjectDef[Administration]";
    }

    @Override
    public boolean canCreate()
    {
        // Always false for this object, regardless of stored data.
        return false;
    }

    @Override
    public String[] getSearchIndices()
    {
        // Returns the same zero-length array on every call.
        return searchIndices;
    }

    @Override
    public String getSearchDisplayField()
    {
        // Returns null, because no display field is set.
        return searchDisplayField;
    }

    @Override
    public String[] getSearchStoredFields()
    {
        return searchStoredFields;
    }
}
