/*
 * Describes the ResourcePortfolio business object as static metadata over the rfolio table in
 * PMDB; its integration name is ResourceTeam. Fourteen fields cover rfolio columns, the user_name
 * column of the users table, and two list fields that name PortfolioId instead of a column. Two
 * joins tie a portfolio to rsrfolio rows through rfolio_id and to users through user_id. Statics
 * initialize top to bottom, and the single RESOURCEPORTFOLIO_DEF, created last, passes all of them
 * to the StaticBusinessObjectDef constructor. That constructor also receives a null filter clause
 * and a unique constraint over user and name.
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

/**
 * Class ResourcePortfolioDef
 *
 * FIELD DEFINITIONS
 *     0 PortfolioId
 *     1 UserId
 *     2 PortfolioName
 *     3 PortfolioType
 *     4 PortfolioDescription
 *     5 PortfolioData
 *     6 UserName
 *     7 ResourceList
 *     8 ResourceProjectList
 *     9 UpperPortfolioName
 *    10 CreateDate
 *    11 LastUpdateDate
 *    12 CreateUser
 *    13 LastUpdateUser
 */
public class ResourcePortfolioDef
extends StaticBusinessObjectDef
{
    ///////////////////////////////////////////////////////////////////////////
    // STATIC VARIABLES
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Business object names.
     */
    public static final String
        RESOURCEPORTFOLIO_BO_NAME             = "ResourcePortfolio",
        RESOURCEPORTFOLIO_INTEGRATION_BO_NAME = "ResourceTeam",
        RESOURCEPORTFOLIO_SERVER_BO_NAME      = "ResourcePortfolio";

    /**
     * Table definition info
     */
    private static final String
        tableName = "rfolio",
        databaseName = "PMDB";

    /**
     * Field ids
     */
    public static final int
    ID_PortfolioId                   =  0,
        ID_UserId				  =  1,
        ID_PortfolioName             =  2,
    ID_PortfolioType             =  3,
        ID_PortfolioDescription      =  4,
        ID_PortfolioData             =  5,
        ID_UserName       		  =  6,
        ID_ResourceList              =  7,
        ID_ResourceProjectList       =  8,
        ID_UpperPortfolioName        =  9,
        ID_CreateDate                = 10,
        ID_LastUpdateDate            = 11,
        ID_CreateUser                = 12,
        ID_LastUpdateUser            = 13;

    /**
     * Names are listed in id order. Each FieldDef takes its ID_ constant as the first argument and
     * this name as the second, and the ID_ value also equals the entry's position in fieldDefs.
     * The joins use ID_PortfolioId and ID_UserId, and keyFieldNames reuses two of these names, so
     * a rename or renumbering must keep all of them aligned.
     */
    public static final String
        FLD_PortfolioId 				= "PortfolioId",
        FLD_UserId 						= "UserId",
        FLD_PortfolioName 				= "PortfolioName",
        FLD_PortfolioType 			= "PortfolioType",
        FLD_PortfolioDescription 		= "PortfolioDescription",
        FLD_PortfolioData				= "PortfolioData",
        FLD_UserName 					= "UserName",
        FLD_ResourceList				= "ResourceList",
        FLD_ResourceProjectList 		= "ResourceProjectList",
        FLD_UpperPortfolioName	 		= "UpperPortfolioName",
        FLD_CreateDate                  = "CreateDate",
        FLD_LastUpdateDate              = "LastUpdateDate",
        FLD_CreateUser                  = "CreateUser",
        FLD_LastUpdateUser              = "LastUpdateUser";

    /**
     * Key info
     */

    private static final int[]
        primaryKeyIds     = new int[] { ID_PortfolioId },
        secondaryKeyIds   = new int[] { };
    /**
     * The two key names are PortfolioName and ResourceList. ResourceList maps to no rfolio column
     * but names the PortfolioId field. The unique constraint set up in the constructor uses a
     * different pair, UserId with PortfolioName.
     */
    private static final String[]
        keyFieldNames = new String[] {  FLD_PortfolioName, FLD_ResourceList };

    /*
     * Filter clause.
     */
    private static final String
        filterClause = null;


    /**
     * Joined Object Definitions
     */
    private static final JoinedObjectDef[]
        joinedObjectDefs = new JoinedObjectDef[] {
        new JoinedObjectDef(
            null,
            "rfolio.rfolio_id*=rsrfolio.rfolio_id",
            RESOURCEPORTFOLIO_BO_NAME,
            new int[] { ID_PortfolioId },
            "ResourceResourcePortfolio",
            new int[] { 0 },
            DeleteMethod.DeleteRow,
            false
        ),
	new JoinedObjectDef(
            "User",	
            "rfolio.user_id*=users.user_id",
            RESOURCEPORTFOLIO_BO_NAME,
            new int[] { ID_UserId },
            "User",
            new int[] { 1 },
            DeleteMethod.Nothing,
            false
        )
    };

    /**
     * Field Definitions
     */
    private static final FieldDef[]
        fieldDefs = new FieldDef[] {
        new FieldDef(
            ID_PortfolioId,
            FLD_PortfolioId,
            "=rfolio.rfolio_id",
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
            "name,ObjectId|filterable,true|orderable,true"),
        new FieldDef(
            ID_UserId,
            FLD_UserId,
            "=rfolio.user_id",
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
            true,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            "name,UserObjectId|filterable,true|orderable,true"),			
        new FieldDef(
            ID_PortfolioName,
            FLD_PortfolioName,
            "=rfolio.rfolio_name",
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
            "filterable,true|orderable,true|name,Name|notEmpty,true"),
        new FieldDef(
            ID_PortfolioType,
            FLD_PortfolioType,
            "=rfolio.rfolio_type",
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
            null),
        new FieldDef(
            ID_PortfolioDescription,
            FLD_PortfolioDescription,
            "=rfolio.rfolio_descr",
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
            "filterable,true|orderable,true|name,Description"),
        new FieldDef(
                ID_PortfolioData,
                FLD_PortfolioData,
                "=rfolio.rfolio_data",
                "",
                "",
                4018,
                FieldAccess.ServerOnly,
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
                "filterable,true|orderable,true|name,UserName|access,ReadOnly"),
        new FieldDef(
                ID_ResourceList,
                FLD_ResourceList,
                "PortfolioId",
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
                true,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null),
        new FieldDef(
                ID_ResourceProjectList ,
                FLD_ResourceProjectList,
                "PortfolioId",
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
                true,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null),
        new FieldDef(
                ID_UpperPortfolioName,
                FLD_UpperPortfolioName,
                "=upper(rfolio.rfolio_name)",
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
                ID_CreateDate,
                FLD_CreateDate,
                "=rfolio.create_date",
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
                "=rfolio.update_date",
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
                "=rfolio.create_user",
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
                "=rfolio.update_user",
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
     * Search settings are empty arrays and a null display field. Nothing in this class assigns
     * them again, so the getters below return these same values on every call.
     */
    private static String[] searchIndices = new String[0];
    private static String
            searchDisplayField = null;
    private static String[] searchStoredFields = new String[0];

    /**
     * This map is built from fieldDefs, so it must stay below that array; placed above it,
     * fieldIndexByName would get null. In the indexed definitions, ObjectId and UserObjectId are
     * the attribute names of the two id fields. PortfolioData is ServerOnly, while UserName,
     * UpperPortfolioName and the audit fields are ReadOnly. PortfolioType takes its default from
     * PortfolioType.getPortfolioType("pt_man").toString() during class initialization, so a null
     * result from that lookup would throw before any instance exists.
     */
    private static final java.util.Map<String, Integer> fieldIdByName = fieldIndexByName(fieldDefs);

    /**
     * This map comes from the same source but is keyed by integration name. Both maps reach super
     * together with fieldDefs, so all three describe one set of fields.
     */
    private static final java.util.Map<String, Integer> fieldIdByColumn = fieldIndexByIntegrationName(fieldDefs);

    /**
     * Global instance of this object definition.
     */
    public static final ResourcePortfolioDef
        RESOURCEPORTFOLIO_DEF = new ResourcePortfolioDef();

    /*
     * Are instances of this BO global (vs. project-specific)?
     */
    public boolean
    isGlobal()
    {
        // The fields defined here tie a portfolio to a user through UserId, and none of them
        // refers to a project.
        return true;
    }

    ///////////////////////////////////////////////////////////////////////////
    // CONSTRUCTORS
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Called only once, to create this BusinessObjectDef.
     */
    private
    ResourcePortfolioDef()
    {
        // The name constants are declared in BO, integration, server order but passed as BO,
        // server, integration. The integration slot therefore receives "ResourceTeam" and the
        // other two get "ResourcePortfolio". The join list holds two entries: rfolio_id linked to
        // field 0 of ResourceResourcePortfolio with DeleteMethod.DeleteRow and a null name, and
        // user_id linked to field 1 of User with DeleteMethod.Nothing. The second entry is the
        // only join naming the users table that UserName reads from. filterClause is null, so no
        // row filter string is supplied.
        super(RESOURCEPORTFOLIO_BO_NAME,
              RESOURCEPORTFOLIO_SERVER_BO_NAME,
              RESOURCEPORTFOLIO_INTEGRATION_BO_NAME,
              tableName,
              databaseName,
              false,                // hasDeletedField
              false,                // hasLockedFlag
              primaryKeyIds,
              secondaryKeyIds,
              -1,                   // creationStageFieldId
              -1,                   // creationDateFieldId
              fieldDefs,
              fieldIdByName,
              fieldIdByColumn,
              joinedObjectDefs,
              keyFieldNames,
              filterClause,
              false);               // fieldsUpdatable

        // This is assigned after super returns because the constraint is given this. It covers
        // UserId and PortfolioName together rather than the name alone, so a repeated name under a
        // different UserId forms a different pair.
        uniqueConstraints = new UniqueConstraintDef[] {
            new UniqueConstraintDef(this, new int[] { ID_UserId, ID_PortfolioName }, "null")
        };
    }

    ///////////////////////////////////////////////////////////////////////////
    // INSTANCE METHODS
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Display the BusinessObjectDef.
     */
    public String
    toString()
    {
        // Gives "BusinessObjectDef[ResourcePortfolio]", using the BO name rather than the
        // integration name ResourceTeam.
        return "BusinessObjectDef[" + RESOURCEPORTFOLIO_BO_NAME + "]";
    }

    /*
     * Can an instance of this class be instantiated in some context other than
     * the static initializer?
     */
    public boolean
    canCreate()
    {
        return true;
    }

    /**
     * Gets the search indices
     */
    public String[] getSearchIndices()
    {
        // Returns the shared static array rather than a copy, so any write by a caller would be
        // seen by every later caller.
        return searchIndices;
    }

    /**
     * Gets the search display name
     */
    public String getSearchDisplayField()
    {
        // Returns null, not an empty string, since the field keeps its initial value.
        return searchDisplayField;
    }

    /**
     * Gets the search stored fields
     */
    public String[] getSearchStoredFields()
    {
        // Like getSearchIndices, this returns the shared empty static array directly.
        return searchStoredFields;
    }

}
