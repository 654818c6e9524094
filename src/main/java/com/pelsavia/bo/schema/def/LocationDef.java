package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

/**
 * This class provides a singleton implementation of the {@link StaticBusinessObjectDef}
 * class for the Location business object.
 */
public class LocationDef extends StaticBusinessObjectDef
{
    /**
     * The client-side business object name.
     */
    public static final String LOCATION_BO_NAME = "Location"; // NOI18N
    /**
     * The integration business object name.
     */
    public static final String LOCATION_INTEGRATION_BO_NAME = "Location"; // NOI18N
    /**
     * The server-side business object name.
     */
    public static final String LOCATION_SERVER_BO_NAME = "Location"; // NOI18N
    /**
     * The database table name.
     */
    private static final String tableName = "location"; // NOI18N
    /**
     * The database schema name.
     */
    private static final String schemaName = "PMDB"; // NOI18N
    /**
     * The related history table name.
     */
    private static final String historyTableName = null;
    /**
     * The related history schema name.
     */
    private static final String historySchemaName = null;
    /**
     * The id for the LocationId field.
     */
    public static final int ID_LocationId = 0;
    /**
     * The name for the LocationId field.
     */
    public static final String FLD_LocationId = "LocationId"; // NOI18N
    /**
     * The id for the LocationType field.
     */
    public static final int ID_LocationType = 1;
    /**
     * The name for the LocationType field.
     */
    public static final String FLD_LocationType = "LocationType"; // NOI18N
    /**
     * The id for the LocationName field.
     */
    public static final int ID_LocationName = 2;
    /**
     * The name for the LocationName field.
     */
    public static final String FLD_LocationName = "LocationName"; // NOI18N
    /**
     * The id for the AddressLine1 field.
     */
    public static final int ID_AddressLine1 = 3;
    /**
     * The name for the AddressLine1 field.
     */
    public static final String FLD_AddressLine1 = "AddressLine1"; // NOI18N
    /**
     * The id for the AddressLine2 field.
     */
    public static final int ID_AddressLine2 = 4;
    /**
     * The name for the AddressLine2 field.
     */
    public static final String FLD_AddressLine2 = "AddressLine2"; // NOI18N
    /**
     * The id for the AddressLine3 field.
     */
    public static final int ID_AddressLine3 = 5;
    /**
     * The name for the AddressLine3 field.
     */
    public static final String FLD_AddressLine3 = "AddressLine3"; // NOI18N
    /**
     * The id for the CityName field.
     */
    public static final int ID_CityName = 6;
    /**
     * The name for the CityName field.
     */
    public static final String FLD_CityName = "CityName"; // NOI18N
    /**
     * The id for the MunicipalityName field.
     */
    public static final int ID_MunicipalityName = 7;
    /**
     * The name for the MunicipalityName field.
     */
    public static final String FLD_MunicipalityName = "MunicipalityName"; // NOI18N
    /**
     * The id for the StateName field.
     */
    public static final int ID_StateName = 8;
    /**
     * The name for the StateName field.
     */
    public static final String FLD_StateName = "StateName"; // NOI18N
    /**
     * The id for the StateCode field.
     */
    public static final int ID_StateCode = 9;
    /**
     * The name for the StateCode field.
     */
    public static final String FLD_StateCode = "StateCode"; // NOI18N
    /**
     * The id for the CountryName field.
     */
    public static final int ID_CountryName = 10;
    /**
     * The name for the CountryName field.
     */
    public static final String FLD_CountryName = "CountryName"; // NOI18N
    /**
     * The id for the CountryCode field.
     */
    public static final int ID_CountryCode = 11;
    /**
     * The name for the CountryCode field.
     */
    public static final String FLD_CountryCode = "CountryCode"; // NOI18N
    /**
     * The id for the PostalCode field.
     */
    public static final int ID_PostalCode = 12;
    /**
     * The name for the PostalCode field.
     */
    public static final String FLD_PostalCode = "PostalCode"; // NOI18N
    /**
     * The id for the Longitude field.
     */
    public static final int ID_Longitude = 13;
    /**
     * The name for the Longitude field.
     */
    public static final String FLD_Longitude = "Longitude"; // NOI18N
    /**
     * The id for the Latitude field.
     */
    public static final int ID_Latitude = 14;
    /**
     * The name for the Latitude field.
     */
    public static final String FLD_Latitude = "Latitude"; // NOI18N
    /**
     * The id for the DeleteSessionId field.
     */
    public static final int ID_DeleteSessionId = 15;
    /**
     * The name for the DeleteSessionId field.
     */
    public static final String FLD_DeleteSessionId = "DeleteSessionId"; // NOI18N
    /**
     * The id for the CreateDate field.
     */
    public static final int ID_CreateDate = 16;
    /**
     * The name for the CreateDate field.
     */
    public static final String FLD_CreateDate = "CreateDate"; // NOI18N
    /**
     * The id for the LastUpdateDate field.
     */
    public static final int ID_LastUpdateDate = 17;
    /**
     * The name for the LastUpdateDate field.
     */
    public static final String FLD_LastUpdateDate = "LastUpdateDate"; // NOI18N
    /**
     * The id for the DeleteDate field.
     */
    public static final int ID_DeleteDate = 18;
    /**
     * The name for the DeleteDate field.
     */
    public static final String FLD_DeleteDate = "DeleteDate"; // NOI18N
    /**
     * The id for the CreateUser field.
     */
    public static final int ID_CreateUser = 19;
    /**
     * The name for the CreateUser field.
     */
    public static final String FLD_CreateUser = "CreateUser"; // NOI18N
    /**
     * The id for the LastUpdateUser field.
     */
    public static final int ID_LastUpdateUser = 20;
    /**
     * The name for the LastUpdateUser field.
     */
    public static final String FLD_LastUpdateUser = "LastUpdateUser"; // NOI18N
    /**
     * The primary key field information.
     */
    private static final int[] primaryKeyIds = {
        ID_LocationId
    };
    /**
     * The secondary key field information.
     */
    private static final int[] secondaryKeyIds = new int[0];
    /**
     * The indexed field information.
     */
    private static final String[] indexedFieldNames = {
        FLD_LocationName,
        FLD_Latitude,
        FLD_Longitude
    };
    /**
     * The base filter.
     */
    private static final String baseFilter = null;
    /**
     * Other business objects joined to this business object.
     */
    private static final JoinedObjectDef[] joinedObjects = new JoinedObjectDef[0];
    /**
     * The field defs.
     */
    private static final FieldDef[] fieldDefs = {
        new FieldDef(
            ID_LocationId,
            FLD_LocationId, "=location.location_id", 
            4006, FieldAccess.None, 
            false, false, null, null)

            .setIntegrationAttributes("filterable,true|orderable,true|name,ObjectId"),

        new FieldDef(
            ID_LocationType,
            FLD_LocationType, "=location.location_type", 
            4010, FieldAccess.None, 
            false, false, null, null)

            .setLengthRanges(null, 24),

        new FieldDef(
            ID_LocationName,
            FLD_LocationName, "=location.location_name", 
            4010, FieldAccess.None, 
            false, false, null, null)

            .setLengthRanges(null, 255)

            .setIntegrationAttributes("filterable,true|orderable,true|name,Name")
            .setODS("name,locationname"),

        new FieldDef(
            ID_AddressLine1,
            FLD_AddressLine1, "=location.address_line1", 
            4010, FieldAccess.None, 
            false, false, null, null)

            .setLengthRanges(null, 200)

            .setIntegrationAttributes("filterable,true|orderable,true|name,AddressLine1"),

        new FieldDef(
            ID_AddressLine2,
            FLD_AddressLine2, "=location.address_line2", 
            4010, FieldAccess.None, 
            false, false, null, null)

            .setLengthRanges(null, 200)

            .setIntegrationAttributes("filterable,true|orderable,true|name,AddressLine2"),

        new FieldDef(
            ID_AddressLine3,
            FLD_AddressLine3, "=location.address_line3", 
            4010, FieldAccess.None, 
            false, false, null, null)

            .setLengthRanges(null, 200),

        new FieldDef(
            ID_CityName,
            FLD_CityName, "=location.city_name", 
            4010, FieldAccess.None, 
            false, false, null, null)

            .setLengthRanges(null, 200)

            .setIntegrationAttributes("filterable,true|orderable,true|name,City"),

        new FieldDef(
            ID_MunicipalityName,
            FLD_MunicipalityName, "=location.municipality_name", 
            4010, FieldAccess.None, 
            false, false, null, null)

            .setLengthRanges(null, 200)

            .setIntegrationAttributes("filterable,true|orderable,true|name,Municipality"),

        new FieldDef(
            ID_StateName,
            FLD_StateName, "=location.state_name", 
            4010, FieldAccess.None, 
            false, false, null, null)

            .setLengthRanges(null, 200)

            .setIntegrationAttributes("filterable,true|orderable,true|name,State"),

        new FieldDef(
            ID_StateCode,
            FLD_StateCode, "=location.state_code", 
            4010, FieldAccess.None, 
            false, false, null, null)

            .setLengthRanges(null, 2)

            .setIntegrationAttributes("filterable,true|orderable,true|name,StateCode"),

        new FieldDef(
            ID_CountryName,
            FLD_CountryName, "=location.country_name", 
            4010, FieldAccess.None, 
            false, false, null, null)

            .setLengthRanges(null, 200)

            .setIntegrationAttributes("filterable,true|orderable,true|name,Country"),

        new FieldDef(
            ID_CountryCode,
            FLD_CountryCode, "=location.country_code", 
            4010, FieldAccess.None, 
            false, false, null, null)

            .setLengthRanges(null, 3)

            .setIntegrationAttributes("filterable,true|orderable,true|name,CountryCode"),

        new FieldDef(
            ID_PostalCode,
            FLD_PostalCode, "=location.postal_code", 
            4010, FieldAccess.None, 
            false, false, null, null)

            .setLengthRanges(null, 20)

            .setIntegrationAttributes("filterable,true|orderable,true|name,PostalCode"),

        new FieldDef(
            ID_Longitude,
            FLD_Longitude, "=location.longitude", 
            4005, FieldAccess.None, 
            false, false, null, null)

            .setIntegrationAttributes("filterable,true|orderable,true|name,Longitude"),

        new FieldDef(
            ID_Latitude,
            FLD_Latitude, "=location.latitude", 
            4005, FieldAccess.None, 
            false, false, null, null)

            .setIntegrationAttributes("filterable,true|orderable,true|name,Latitude"),

        new FieldDef(
            ID_DeleteSessionId,
            FLD_DeleteSessionId, "=location.delete_session_id", 
            4007, FieldAccess.None, 
            false, false, null, null),

        new FieldDef(
            ID_CreateDate,
            FLD_CreateDate, "=location.create_date", 
            4001, FieldAccess.ReadOnly, 
            false, false, null, null)

            .setIntegrationAttributes("filterable,true|orderable,true|name,CreateDate"),

        new FieldDef(
            ID_LastUpdateDate,
            FLD_LastUpdateDate, "=location.update_date", 
            4001, FieldAccess.ReadOnly, 
            false, false, null, null)

            .setIntegrationAttributes("filterable,true|orderable,true|name,LastUpdateDate"),

        new FieldDef(
            ID_DeleteDate,
            FLD_DeleteDate, "=location.delete_date", 
            4001, FieldAccess.ReadOnly, 
            false, false, null, null),

        new FieldDef(
            ID_CreateUser,
            FLD_CreateUser, "=location.create_user", 
            4010, FieldAccess.ReadOnly, 
            false, false, null, null)

            .setLengthRanges(null, 255)

            .setIntegrationAttributes("filterable,true|orderable,true|name,CreateUser"),

        new FieldDef(
            ID_LastUpdateUser,
            FLD_LastUpdateUser, "=location.update_user", 
            4010, FieldAccess.ReadOnly, 
            false, false, null, null)

            .setLengthRanges(null, 255)

            .setIntegrationAttributes("filterable,true|orderable,true|name,LastUpdateUser")

    };
    /**
     * Search object information.
     */
    private static String[] searchIndices = {};
    /**
     * These search arrays are never reassigned here, and the getters return the same instances on
     * every call. An empty index list with a null display field leaves Location with no search
     * indices, display field or stored fields. Filling any one of them alone changes what the
     * getters report without touching the others.
     */
    private static String searchDisplayField = null;
    /**
     * This array stays empty to match searchIndices. When indices are added, the stored fields
     * should name the same field names used in fieldDefs, such as FLD_LocationName, so lookups by
     * name resolve.
     */
    private static String[] searchStoredFields = {};
    /**
     * Maps field names to their field indices.
     */
    private static final Map<String, Integer> fieldIdByName =
        getFieldIndexByName(fieldDefs);
    /**
     * Maps field integration names to their field indices.
     */
    private static final Map<String, Integer> fieldIdByColumn =
        getFieldIndexByIntegrationName(fieldDefs);

    /**
     * The singleton instance.
     */
    public static final LocationDef LOCATION_DEF = new LocationDef();

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isGlobal()
    {
        // Returning true marks Location as a global object rather than one scoped to a parent. No
        // field in fieldDefs refers to a parent record; the only key is LocationId. Changing this
        // to false would make callers treat location rows as owned, with no field here to say by
        // whom.
        return true;
    }

    /**
     * Returns the singleton instance.
     */
    public static LocationDef getInstance()
    {
        // This returns the instance built during static initialization. Any caller that runs after
        // the class has loaded gets the same object, so per-instance state such as
        // uniqueConstraints is shared across the whole program.
        return LOCATION_DEF;
    }

    /**
     * Ctor.
     */
    private LocationDef()
    {
        // Static fields initialise in textual order. fieldDefs, fieldIdByName and fieldIdByColumn
        // are all declared above LOCATION_DEF, so they are already filled when this constructor
        // runs. Moving the singleton declaration above them would pass nulls here. The field ids 0
        // to 20 equal each FieldDef's position in fieldDefs. A new field should take the next id
        // and go at the matching position, because both maps are built from this array. The two -1
        // arguments and the false flags are handed on unchanged, and history schema and table are
        // null, so no history table is named for locations.
        super(
            LOCATION_BO_NAME,
            LOCATION_SERVER_BO_NAME,
            LOCATION_INTEGRATION_BO_NAME,
            tableName,
            schemaName,
            false,
            false,
            primaryKeyIds,
            secondaryKeyIds,
            -1,
            -1,
            fieldDefs,
            fieldIdByName,
            fieldIdByColumn,
            joinedObjects,
            indexedFieldNames,
            baseFilter,
            false,
            historySchemaName,
            historyTableName);

        // This assignment comes after super because the constraint takes this, which cannot be
        // passed before the superclass constructor has run. The single constraint covers
        // LocationName alone, so two locations may not share a name even when their addresses
        // differ. LocationName is also listed in indexedFieldNames and has a 255-character limit.
        uniqueConstraints =
            new UniqueConstraintDef[]
            {
                new UniqueConstraintDef(this, new int[] {
                    ID_LocationName }, "null")
            };
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString()
    {
        // The text is fixed and does not include field values, so two Location defs would print
        // alike. Only one exists, because the constructor is private.
        return "BusinessObjectDef[Location]";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean canCreate()
    {
        // Returning true allows new Location records. LocationId is the sole primary key and is
        // not marked required, unlike the key fields in the other defs.
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String[] getSearchIndices()
    {
        // Returns the shared static array without copying it.
        return searchIndices;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getSearchDisplayField()
    {
        // Null while no search display field is configured.
        return searchDisplayField;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String[] getSearchStoredFields()
    {
        // Returns the shared static array without copying it.
        return searchStoredFields;
    }
}
