/*
 * Defines the schema of the PxProjectCodeHierarchy business object: twenty-one fields, each read
 * from a column of the projectcodehierarchy table in the PMDB database, with the parent and child
 * object IDs as the key pair and no joined objects. Static initializers run in declaration order,
 * so the field definitions are built first, then the name and column lookup maps derived from
 * them, and only then the single instance, whose constructor hands all of these to
 * StaticBusinessObjectDef. The overrides report that objects of this type cannot be created and
 * that it has no search indices, no search display field and no stored search fields.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

/**
 * Object schema for the PxProjectCodeHierarchy business object.
 */
public class PxProjectCodeHierarchyDef
    extends StaticBusinessObjectDef
{

    /**
     * Business object names.
     */
    public static final String PXPROJECTCODEHIERARCHY_BO_NAME = "PxProjectCodeHierarchy";
    /**
     * Same string as the business object name; the two are passed as the first two arguments of
     * the base constructor.
     */
    public static final String PXPROJECTCODEHIERARCHY_SERVER_BO_NAME = "PxProjectCodeHierarchy";
    public static final String PXPROJECTCODEHIERARCHY_INTEGRATION_BO_NAME = "";

    /**
     * The name of the PxProjectCodeHierarchy database table.
     */
    private static final String tableName = "projectcodehierarchy";

    /**
     * The name of the PxProjectCodeHierarchy database name.
     */
    private static final String databaseName = "PMDB";

    /**
     * The PxProjectCodeHierarchy secondary key field names.
     */
    private static final String secondaryName = null;

    /**
     * The PxProjectCodeHierarchy tertiary key field names.
     */
    private static final String tertiaryName = null;


    /**
     * Field indices for PxProjectCodeHierarchy fields.
     */
    public static final int ID_ParentObjectId = 0;
    /**
     * Each field's ID equals its position in fieldDefs, running from 0 here to 20 for FullPath.
     * ParentObjectId reads column parentcodevalueobjectid and is the first of the two key fields.
     */
    public static final String FLD_ParentObjectId = "ParentObjectId";

    public static final int ID_ChildObjectId = 1;
    /**
     * ChildObjectId reads childcodevalueobjectid. Together with ParentObjectId it makes up
     * keyFieldIds and keyFieldNames, so a record is identified by the parent-child pair.
     */
    public static final String FLD_ChildObjectId = "ChildObjectId";

    public static final int ID_CodeTypeId = 2;
    /**
     * CodeTypeId reads codetypeobjectid and CodeTypeName reads codetypename; these code type
     * fields are not part of the key.
     */
    public static final String FLD_CodeTypeId = "CodeTypeId";

    public static final int ID_CodeTypeName = 3;
    public static final String FLD_CodeTypeName = "CodeTypeName";

    public static final int ID_CodeTypeSequenceNumber = 4;
    public static final String FLD_CodeTypeSequenceNumber = "CodeTypeSequenceNumber";

    public static final int ID_IsSecure = 5;
    /**
     * IsSecure reads codetypeissecure, not a column named after the field. It is the only
     * definition here given a length range, with null as the first bound and 1 as the second.
     */
    public static final String FLD_IsSecure = "IsSecure";

    public static final int ID_MaxCodeValueWeight = 6;
    /**
     * MaxCodeValueWeight, CodeTypeWeight, ParentCodeValueWeight and ChildCodeValueWeight are the
     * four fields given a value range, each from 0 to 999999 as parsed by FieldDef.parseNumber.
     */
    public static final String FLD_MaxCodeValueWeight = "MaxCodeValueWeight";

    public static final int ID_CodeTypeWeight = 7;
    public static final String FLD_CodeTypeWeight = "CodeTypeWeight";

    public static final int ID_ParentName = 8;
    /**
     * The parent fields at IDs 8 to 11 (name, short name, sequence number, weight) read
     * parentcodevalue-prefixed columns, and the child fields at IDs 12 to 15 mirror them with
     * childcodevalue-prefixed columns, in the same order.
     */
    public static final String FLD_ParentName = "ParentName";

    public static final int ID_ParentShortName = 9;
    public static final String FLD_ParentShortName = "ParentShortName";

    public static final int ID_ParentSequenceNumber = 10;
    public static final String FLD_ParentSequenceNumber = "ParentSequenceNumber";

    public static final int ID_ParentCodeValueWeight = 11;
    public static final String FLD_ParentCodeValueWeight = "ParentCodeValueWeight";

    public static final int ID_ChildName = 12;
    /**
     * ChildName is ID 12, which is ParentName's ID plus 4; every child field is offset from its
     * parent counterpart in this way, for example ParentCodeValueWeight 11 and
     * ChildCodeValueWeight 15.
     */
    public static final String FLD_ChildName = "ChildName";

    public static final int ID_ChildShortName = 13;
    public static final String FLD_ChildShortName = "ChildShortName";

    public static final int ID_ChildSequenceNumber = 14;
    public static final String FLD_ChildSequenceNumber = "ChildSequenceNumber";

    public static final int ID_ChildCodeValueWeight = 15;
    public static final String FLD_ChildCodeValueWeight = "ChildCodeValueWeight";

    public static final int ID_ParentDepth = 16;
    /**
     * ParentDepth and ChildDepth read parentlevelsbelowroot and childlevelsbelowroot, so their
     * field names do not match their column names when tracing queries.
     */
    public static final String FLD_ParentDepth = "ParentDepth";

    public static final int ID_ChildDepth = 17;
    public static final String FLD_ChildDepth = "ChildDepth";

    public static final int ID_LevelsBetween = 18;
    /**
     * LevelsBetween reads the levelsbetween column directly instead of subtracting the two depth
     * fields in this class.
     */
    public static final String FLD_LevelsBetween = "LevelsBetween";

    public static final int ID_ChildHasChildren = 19;
    /**
     * ChildHasChildren reads childhaschildren and uses a type code of its own among these fields.
     */
    public static final String FLD_ChildHasChildren = "ChildHasChildren";

    public static final int ID_FullPath = 20;
    /**
     * FullPath is the last field, ID 20, and reads fullpathname. A new field would take ID 21 and
     * a FieldDef appended at the end of fieldDefs, so that IDs keep matching positions.
     */
    public static final String FLD_FullPath = "FullPath";


    /**
     * PxProjectCodeHierarchy key fields (field indices).
     */
    private static final int keyFieldIds[] = {
        ID_ParentObjectId,
        ID_ChildObjectId
    };

    /**
     * PxProjectCodeHierarchy auxiliary fields (field indices).
     */
    private static final int auxiliaryFieldIds[] = {
    };

    /**
     * PxProjectCodeHierarchy key field names.
     */
    private static final String keyFieldNames[] = {
        FLD_ParentObjectId,
        FLD_ChildObjectId
    };

    /**
     * PxProjectCodeHierarchy sort column name.
     */
    private static final String sortFieldName = null;

    /**
     * PxProjectCodeHierarchy joined objects.
     */
    private static final JoinedObjectDef joinedObjects[] = {
    };

    /**
     * PxProjectCodeHierarchy field definitions.
     */
    private static final FieldDef fieldDefs[] = {
        new FieldDef(
            ID_ParentObjectId,
            FLD_ParentObjectId,
            "=projectcodehierarchy.parentcodevalueobjectid",
            4006,
            FieldAccess.None,
            false, false, null, null
        ),
        new FieldDef(
            ID_ChildObjectId,
            FLD_ChildObjectId,
            "=projectcodehierarchy.childcodevalueobjectid",
            4006,
            FieldAccess.None,
            false, false, null, null
        ),
        new FieldDef(
            ID_CodeTypeId,
            FLD_CodeTypeId,
            "=projectcodehierarchy.codetypeobjectid",
            4006,
            FieldAccess.None,
            false, false, null, null
        ),
        new FieldDef(
            ID_CodeTypeName,
            FLD_CodeTypeName,
            "=projectcodehierarchy.codetypename",
            4010,
            FieldAccess.None,
            false, false, null, null
        ),
        new FieldDef(
            ID_CodeTypeSequenceNumber,
            FLD_CodeTypeSequenceNumber,
            "=projectcodehierarchy.codetypesequencenumber",
            4007,
            FieldAccess.None,
            false, false, null, null
        ),
        new FieldDef(
            ID_IsSecure,
            FLD_IsSecure,
            "=projectcodehierarchy.codetypeissecure",
            4017,
            FieldAccess.None,
            false, false, null, null
        ).setLengthRanges(null, 1),
        new FieldDef(
            ID_MaxCodeValueWeight,
            FLD_MaxCodeValueWeight,
            "=projectcodehierarchy.maxcodevalueweight",
            4005,
            FieldAccess.None,
            false, false, null, null
        ).setValueRanges(FieldDef.parseNumber("0"), FieldDef.parseNumber("999999")),
        new FieldDef(
            ID_CodeTypeWeight,
            FLD_CodeTypeWeight,
            "=projectcodehierarchy.codetypeweight",
            4005,
            FieldAccess.None,
            false, false, null, null
        ).setValueRanges(FieldDef.parseNumber("0"), FieldDef.parseNumber("999999")),
        new FieldDef(
            ID_ParentName,
            FLD_ParentName,
            "=projectcodehierarchy.parentcodevaluename",
            4010,
            FieldAccess.None,
            false, false, null, null
        ),
        new FieldDef(
            ID_ParentShortName,
            FLD_ParentShortName,
            "=projectcodehierarchy.parentcodevalueshortname",
            4010,
            FieldAccess.None,
            false, false, null, null
        ),
        new FieldDef(
            ID_ParentSequenceNumber,
            FLD_ParentSequenceNumber,
            "=projectcodehierarchy.parentcodevaluesequencenumber",
            4007,
            FieldAccess.None,
            false, false, null, null
        ),
        new FieldDef(
            ID_ParentCodeValueWeight,
            FLD_ParentCodeValueWeight,
            "=projectcodehierarchy.parentcodevalueweight",
            4005,
            FieldAccess.None,
            false, false, null, null
        ).setValueRanges(FieldDef.parseNumber("0"), FieldDef.parseNumber("999999")),
        new FieldDef(
            ID_ChildName,
            FLD_ChildName,
            "=projectcodehierarchy.childcodevaluename",
            4010,
            FieldAccess.None,
            false, false, null, null
        ),
        new FieldDef(
            ID_ChildShortName,
            FLD_ChildShortName,
            "=projectcodehierarchy.childcodevalueshortname",
            4010,
            FieldAccess.None,
            false, false, null, null
        ),
        new FieldDef(
            ID_ChildSequenceNumber,
            FLD_ChildSequenceNumber,
            "=projectcodehierarchy.childcodevaluesequencenumber",
            4007,
            FieldAccess.None,
            false, false, null, null
        ),
        new FieldDef(
            ID_ChildCodeValueWeight,
            FLD_ChildCodeValueWeight,
            "=projectcodehierarchy.childcodevalueweight",
            4005,
            FieldAccess.None,
            false, false, null, null
        ).setValueRanges(FieldDef.parseNumber("0"), FieldDef.parseNumber("999999")),
        new FieldDef(
            ID_ParentDepth,
            FLD_ParentDepth,
            "=projectcodehierarchy.parentlevelsbelowroot",
            4007,
            FieldAccess.None,
            false, false, null, null
        ),
        new FieldDef(
            ID_ChildDepth,
            FLD_ChildDepth,
            "=projectcodehierarchy.childlevelsbelowroot",
            4007,
            FieldAccess.None,
            false, false, null, null
        ),
        new FieldDef(
            ID_LevelsBetween,
            FLD_LevelsBetween,
            "=projectcodehierarchy.levelsbetween",
            4007,
            FieldAccess.None,
            false, false, null, null
        ),
        new FieldDef(
            ID_ChildHasChildren,
            FLD_ChildHasChildren,
            "=projectcodehierarchy.childhaschildren",
            4009,
            FieldAccess.None,
            false, false, null, null
        ),
        new FieldDef(
            ID_FullPath,
            FLD_FullPath,
            "=projectcodehierarchy.fullpathname",
            4010,
            FieldAccess.None,
            false, false, null, null
        )
    };

    /**
     * PxProjectCodeHierarchy searchable index name list.
     */
    private static String searchIndexNames[] = {
    };

    /**
     * PxProjectCodeHierarchy searchable display field name.
     */
    private static String searchDisplayFieldName = null;

    /**
     * PxProjectCodeHierarchy searchable stored field name list.
     */
    private static String searchStoredFieldNames[] = {
    };

    /**
     * PxProjectCodeHierarchy field name-index mapping.
     */
    private static final Map<String, Integer> fieldIdsByName =
        fieldIndexByName(fieldDefs);

    /**
     * PxProjectCodeHierarchy field column-index mapping.
     */
    private static final Map<String, Integer> fieldIdsByColumn =
        fieldIndexByIntegrationName(fieldDefs);

    /**
     * The PxProjectCodeHierarchy singleton instance.
     */
    public static final PxProjectCodeHierarchyDef PXPROJECTCODEHIERARCHY_DEF =
        new PxProjectCodeHierarchyDef();

    /**
     * Access the singleton PxProjectCodeHierarchy definition object.
     */
    public static PxProjectCodeHierarchyDef getInstance()
    {
        // Returns the instance created during class initialization. The JVM runs that
        // initialization once, so every caller gets the same object without extra locking.
        return PXPROJECTCODEHIERARCHY_DEF;
    }

    /**
     * Private constructor; this is a singleton class.
     */
    private PxProjectCodeHierarchyDef()
    {
        // Runs while the static fields are still being initialized. It sees the filled arrays and
        // maps only because PXPROJECTCODEHIERARCHY_DEF is declared after them; if that declaration
        // moved higher, keyFieldIds, fieldDefs and both maps would still be null here.
        // secondaryName and tertiaryName are both null.
        super(PXPROJECTCODEHIERARCHY_BO_NAME,
              PXPROJECTCODEHIERARCHY_SERVER_BO_NAME,
              PXPROJECTCODEHIERARCHY_INTEGRATION_BO_NAME,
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

    @Override
    public String toString()
    {
        // Yields BusinessObjectDef[PxProjectCodeHierarchy].
        return "BusinessObjectDef[" + PXPROJECTCODEHIERARCHY_BO_NAME + ']';
    }

    /**
     * Objects of this type cannot be created.
     */
    @Override
    public boolean canCreate()
    {
        // Returns false whatever the state; every field definition here also uses
        // FieldAccess.None.
        return false;
    }

    /**
     * Get the array of searchable index names.
     */
    @Override
    public String[] getSearchIndices()
    {
        // Returns the static array itself, which is empty, so callers see zero search indices.
        return searchIndexNames;
    }

    /**
     * Get the searchable display field.
     */
    @Override
    public String getSearchDisplayField()
    {
        // Returns null as initialized, not an empty string, so callers must handle a missing
        // display field.
        return searchDisplayFieldName;
    }

    /**
     * Get the array of searchable stored fields.
     */
    @Override
    public String[] getSearchStoredFields()
    {
        // Returns the same empty static array on every call.
        return searchStoredFieldNames;
    }
}
