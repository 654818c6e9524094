/*
 * Declares the ActivityStepTemplateItem business object as static metadata over the procitem table
 * in the PMDB schema. It has eleven fields, Id as its only primary key, a sequence-number field,
 * and a uniqueness rule on GroupId together with Name. Class initialization builds the constants,
 * arrays and lookup maps in textual order and then passes them into the private constructor, which
 * creates the one instance held in ACTIVITYSTEPTEMPLATEITEM_DEF. Callers reach a field by its ID_
 * index or its FLD_ name. The overrides return a fixed text form, refuse creation and report empty
 * search settings.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.SequenceNumberDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

public class ActivityStepTemplateItemDef extends StaticBusinessObjectDef
{
    public static final String ACTIVITYSTEPTEMPLATEITEM_BO_NAME = "ActivityStepTemplateItem";
    public static final String ACTIVITYSTEPTEMPLATEITEM_INTEGRATION_BO_NAME = "ActivityStepTemplateItem";
    public static final String ACTIVITYSTEPTEMPLATEITEM_SERVER_BO_NAME = "ActivityStepTemplateItem";
    /**
     * The physical table read by every column expression in fieldDefs, such as
     * "=procitem.proc_item_id".
     */
    private static final String tableName = "procitem";
    private static final String schemaName = "PMDB";

    /**
     * The constructor is private, so the only instance is the one built at
     * ACTIVITYSTEPTEMPLATEITEM_DEF. It runs during static initialization and reads primaryKeyIds,
     * fieldDefs, both maps and the other arrays it passes. Every one of these must therefore be
     * declared above ACTIVITYSTEPTEMPLATEITEM_DEF, or super would receive null for them.
     */
    private ActivityStepTemplateItemDef()
    {
        super(ACTIVITYSTEPTEMPLATEITEM_BO_NAME,
            ACTIVITYSTEPTEMPLATEITEM_SERVER_BO_NAME,
            ACTIVITYSTEPTEMPLATEITEM_INTEGRATION_BO_NAME,
            tableName,
            schemaName,
            true, 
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

        // The superclass constructor has already returned here, so it cannot see sequenceNumber or
        // uniqueConstraints. The sequence field is named by its ID, ID_SequenceNumber, which is 2
        // and maps to procitem.seq_num.
        sequenceNumber = new SequenceNumberDef(this, new int[] { ID_SequenceNumber });

        // GroupId and Name form one combined unique key, declared by field IDs 1 and 3. Name
        // "Review" under GroupId 5 and "Review" under GroupId 7 make two different pairs. Two rows
        // both named "Review" under GroupId 5 make the same pair.
        uniqueConstraints = new UniqueConstraintDef[] {
            new UniqueConstraintDef(this, new int[] { ID_GroupId, ID_Name }, "null")
        };
    }

    /**
     * Each ID_ value equals the position of its FieldDef in fieldDefs, from Id at 0 to
     * LastUpdateUser at 10, and is also that FieldDef's first argument. Each FLD_ string is the
     * field's name. When adding a field, keep the next ID, the array slot and the name in step.
     */
    public static final int ID_Id = 0;
    public static final String FLD_Id = "Id";
    public static final int ID_GroupId = 1;
    public static final String FLD_GroupId = "GroupId";
    public static final int ID_SequenceNumber = 2;
    public static final String FLD_SequenceNumber = "SequenceNumber";
    public static final int ID_Name = 3;
    public static final String FLD_Name = "Name";
    public static final int ID_Weight = 4;
    public static final String FLD_Weight = "Weight";
    public static final int ID_Description = 5;
    public static final String FLD_Description = "Description";
    public static final int ID_UDFTypesAssigned = 6;
    public static final String FLD_UDFTypesAssigned = "UDFTypesAssigned";
    public static final int ID_CreateDate = 7;
    public static final String FLD_CreateDate = "CreateDate";
    public static final int ID_LastUpdateDate = 8;
    public static final String FLD_LastUpdateDate = "LastUpdateDate";
    public static final int ID_CreateUser = 9;
    public static final String FLD_CreateUser = "CreateUser";
    public static final int ID_LastUpdateUser = 10;
    public static final String FLD_LastUpdateUser = "LastUpdateUser";

    /**
     * Id is the sole primary key field, and secondaryKeyIds below is empty.
     */
    private static final int[] primaryKeyIds = 
    {
        ID_Id,
    };

    private static final int[] secondaryKeyIds = 
    {
    };

    /**
     * Name is the only name field, and no sort field is set.
     */
    private static final String[] nameFieldNames = 
    {
        FLD_Name,
    };

    private static final String sortFieldName = null;

    /**
     * No joins are declared, so every field is read from procitem alone.
     */
    private static final JoinedObjectDef[] joinedObjects =
    {
    };
    /**
     * Each entry gives its ID, its name and a column expression of the form "=procitem.column",
     * and most end with a '|'-separated list of key,value pairs. Those pairs rename Id to ObjectId
     * and GroupId to ActivityStepTemplateObjectId. They mark Description and UDFTypesAssigned as
     * not filterable or orderable, and give UDFTypesAssigned access NoAccess. UDFTypesAssigned
     * alone has the text "Id" with no leading '=' instead of a column. Weight alone gets the
     * string "1" and the parsed numbers 0 and 999999. Name alone gets the parsed number 120.
     */
    private static final FieldDef[] fieldDefs =
    {
        new FieldDef(
            ID_Id,
            FLD_Id,
            "=procitem.proc_item_id",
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
            "filterable,true|orderable,true|name,ObjectId|access,ReadOnly"),

        new FieldDef(
            ID_GroupId,
            FLD_GroupId,
            "=procitem.proc_group_id",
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
            "filterable,true|orderable,true|name,ActivityStepTemplateObjectId|access,ReadOnly"),

        new FieldDef(
            ID_SequenceNumber,
            FLD_SequenceNumber,
            "=procitem.seq_num",
            "",
            "",
            4007, 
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
            "filterable,true|orderable,true|name,SequenceNumber|access,ReadOnly"),

        new FieldDef(
            ID_Name,
            FLD_Name,
            "=procitem.proc_name",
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
            FieldDef.parseNumber("120"), 
            null, 
            null,
            "filterable,true|orderable,true|name,Name|access,ReadOnly"),

        new FieldDef(
            ID_Weight,
            FLD_Weight,
            "=procitem.proc_wt",
            "",
            "",
            4005, 
            FieldAccess.None, 
            "1", 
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
            FieldDef.parseNumber("0"), 
            FieldDef.parseNumber("999999"), 
            null,
            null, 
            null, 
            null,
            "filterable,true|orderable,true|name,Weight|access,ReadOnly"),

        new FieldDef(
            ID_Description,
            FLD_Description,
            "=procitem.proc_descr",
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
            "filterable,false|orderable,false|name,Description|access,ReadOnly"),

        new FieldDef(
            ID_UDFTypesAssigned,
            FLD_UDFTypesAssigned,
            "Id",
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
            "filterable,false|orderable,false|access,NoAccess|exportByDefault,false|name,UDFTypesAssigned" 

        ),

        new FieldDef(
            ID_CreateDate,
            FLD_CreateDate,
            "=procitem.create_date",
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

        new FieldDef(
            ID_LastUpdateDate,
            FLD_LastUpdateDate,
            "=procitem.update_date",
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

        new FieldDef(
            ID_CreateUser,
            FLD_CreateUser,
            "=procitem.create_user",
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

        new FieldDef(
            ID_LastUpdateUser,
            FLD_LastUpdateUser,
            "=procitem.update_user",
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
    };

    /**
     * Both maps are computed from fieldDefs, so they must stay below it: naming fieldDefs here
     * before its declaration would be an illegal forward reference. fieldIndexByKey is built by
     * fieldIndexByIntegrationName.
     */
    private static final Map<String, Integer> fieldIndexByName = fieldIndexByName(fieldDefs); 
    private static final Map<String, Integer> fieldIndexByKey = fieldIndexByIntegrationName(fieldDefs); 

    /**
     * These three search settings are not passed to the constructor. The getters read them at call
     * time and return the same zero-length arrays or null on each call.
     */
    private static String[] searchIndices = new String[0];
    private static String searchDisplayField = null;
    private static String[] searchStoredFields = new String[0];
    /**
     * This is the single instance, created last so that everything the constructor passes in is
     * already initialized.
     */
    public static final ActivityStepTemplateItemDef ACTIVITYSTEPTEMPLATEITEM_DEF = new ActivityStepTemplateItemDef(); 

    @Override
    public String toString()
    {
        // A fixed label that carries no field values.
        return "BusinessObjectDef[ActivityStepTemplateItem]";
    }

    @Override
    public boolean canCreate()
    {
        // Always false for this object. ActivityViewUsersDef in the same package returns true.
        return false;
    }

    @Override
    public String[] getSearchIndices()
    {
        // Returns the shared empty array from searchIndices.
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
        // Returns the shared empty array from searchStoredFields.
        return searchStoredFields;
    }
}
