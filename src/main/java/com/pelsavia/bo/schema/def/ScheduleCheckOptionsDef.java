/*
 * Describes, as one static definition, the ScheduleCheckOptions business object kept in rows of
 * the projprop table of the PMDB source whose prop_name is 'schedule_check'. Each field has an
 * integer ID, a name constant and a FieldDef entry; the IDs run from 0 to 42, and each equals its
 * entry's position in fieldDefs. Only ProjectId, ProjPropType and PropValue map straight to
 * projprop columns through an = expression. Every other entry names another field instead:
 * ScheduleCheckOptionsId names ProjectId and ProjPropTypeInt, ProjPropTypeInt names ProjPropType,
 * ScheduleCheckData names PropValue, and every check flag, criterion and target names
 * ScheduleCheckData. Class initialization builds the field arrays first, then the name-to-index
 * maps from them, then the single instance, whose constructor hands all of these to
 * StaticBusinessObjectDef.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.enm.ProjPropType;

import java.util.Map;

/**
 * Static field definition class.
 *
 */
public class ScheduleCheckOptionsDef extends StaticBusinessObjectDef
{
    /**
     * BusinessObject name for ScheduleCheckOptions.
     */
    public static final String SCHEDULECHECKOPTIONS_BO_NAME =
        "ScheduleCheckOptions";

    /**
     * Same text as the business object name; the constructor passes this name, the business object
     * name and the integration name to the superclass together.
     */
    public static final String SCHEDULECHECKOPTIONS_SERVER_BO_NAME =
        "ScheduleCheckOptions";
    
    public static final String SCHEDULECHECKOPTIONS_INTEGRATION_BO_NAME = "";

    /**
     * Table and source database for the superclass constructor; the row filter passed there is
     * written against this same table, as projprop.prop_name.
     */
    private static final String tableName = "projprop";

    private static final String sourceDB = "PMDB";

    /**
     * Both ODS names are null and go to the superclass as its last two constructor arguments,
     * target before source.
     */
    private static final String odsSourceName = null;
    private static final String odsTargetName = null;

    /**
     * Each ID below is the index of its entry in fieldDefs, so a new field needs the next free ID
     * and an entry appended at that same position. ScheduleCheckOptionsId (0) is a composite that
     * names the two key fields.
     */
    public static final int ID_ScheduleCheckOptionsId = 0;
    public static final String FLD_ScheduleCheckOptionsId =
        "ScheduleCheckOptionsId";

    /**
     * ProjectId maps to projprop.proj_id, is hidden, and is the only required field.
     */
    public static final int ID_ProjectId = 1;
    public static final String FLD_ProjectId = "ProjectId";

    /**
     * ProjPropType maps to the prop_name column. ProjPropTypeInt (3) names ProjPropType as its
     * expression and is the one used in the key.
     */
    public static final int ID_ProjPropType = 2;
    public static final String FLD_ProjPropType = "ProjPropType";

    public static final int ID_ProjPropTypeInt = 3;
    public static final String FLD_ProjPropTypeInt = "ProjPropTypeInt";

    /**
     * PropValue maps to projprop.prop_value and, like ScheduleCheckData, uses
     * FieldAccess.ServerOnly; every other field uses FieldAccess.None.
     */
    public static final int ID_PropValue = 4;
    public static final String FLD_PropValue = "PropValue";

    /**
     * ScheduleCheckData names PropValue as its expression, and fields 6 to 42 all name
     * ScheduleCheckData, so every check setting depends on this one server-only field.
     */
    public static final int ID_ScheduleCheckData = 5;
    public static final String FLD_ScheduleCheckData = "ScheduleCheckData";

    /**
     * IDs 6 to 22 are the Check switches, each defaulting to "Y"; IDs 23 to 26 are criteria and
     * IDs 27 to 42 are targets.
     */
    public static final int ID_CheckLogic = 6;
    public static final String FLD_CheckLogic = "CheckLogic";

    public static final int ID_CheckNegativeLags = 7;
    public static final String FLD_CheckNegativeLags = "CheckNegativeLags";

    public static final int ID_CheckLags = 8;
    public static final String FLD_CheckLags = "CheckLags";

    public static final int ID_CheckRelationShips = 9;
    public static final String FLD_CheckRelationShips = "CheckRelationShips";

    public static final int ID_CheckHardConstraints = 10;
    public static final String FLD_CheckHardConstraints =
        "CheckHardConstraints";

    public static final int ID_CheckSoftConstraints = 11;
    public static final String FLD_CheckSoftConstraints =
        "CheckSoftConstraints";

    public static final int ID_CheckLargeFloat = 12;
    public static final String FLD_CheckLargeFloat = "CheckLargeFloat";

    public static final int ID_CheckNegativeFloat = 13;
    public static final String FLD_CheckNegativeFloat = "CheckNegativeFloat";

    public static final int ID_CheckLargeDurations = 14;
    public static final String FLD_CheckLargeDurations = "CheckLargeDurations";

    public static final int ID_CheckInvalidProgress = 15;
    public static final String FLD_CheckInvalidProgress =
        "CheckInvalidProgress";

    public static final int ID_CheckResources = 16;
    public static final String FLD_CheckResources = "CheckResources";

    public static final int ID_CheckLateActivities = 17;
    public static final String FLD_CheckLateActivities = "CheckLateActivities";

    public static final int ID_CheckCritPathTest = 18;
    public static final String FLD_CheckCritPathTest = "CheckCritPathTest";

    public static final int ID_CheckCPLITripwire = 19;
    public static final String FLD_CheckCPLITripwire = "CheckCPLITripwire";

    public static final int ID_CheckBEITripwire = 20;
    public static final String FLD_CheckBEITripwire = "CheckBEITripwire";

    public static final int ID_CheckLongLags = 21;
    public static final String FLD_CheckLongLags = "CheckLongLags";

    public static final int ID_CheckClosedProjectLinks = 22;
    public static final String FLD_CheckClosedProjectLinks =
        "CheckClosedProjectLinks";

    /**
     * Criteria defaults are 352 for large float, large duration and long lags, and 1 for
     * CPTCriteria.
     */
    public static final int ID_LargeFloatCriteria = 23;
    public static final String FLD_LargeFloatCriteria = "LargeFloatCriteria";

    public static final int ID_LargeDurationCriteria = 24;
    public static final String FLD_LargeDurationCriteria =
        "LargeDurationCriteria";

    public static final int ID_LongLagsCriteria = 25;
    public static final String FLD_LongLagsCriteria = "LongLagsCriteria";

    public static final int ID_CPTCriteria = 26;
    public static final String FLD_CPTCriteria = "CPTCriteria";

    /**
     * Target defaults are 5 for logic, lags, soft constraints, large durations, late activities,
     * critical path test, CPLI tripwire and long lags. They are 1 for negative lags, hard
     * constraints, large and negative float, progress date and resources, and 90 for
     * relationships.
     */
    public static final int ID_LogicTarget = 27;
    public static final String FLD_LogicTarget = "LogicTarget";

    public static final int ID_NegativeLagsTarget = 28;
    public static final String FLD_NegativeLagsTarget = "NegativeLagsTarget";

    public static final int ID_LagsTarget = 29;
    public static final String FLD_LagsTarget = "LagsTarget";

    public static final int ID_RelationshipTarget = 30;
    public static final String FLD_RelationshipTarget = "RelationshipTarget";

    public static final int ID_HardConstraintTarget = 31;
    public static final String FLD_HardConstraintTarget =
        "HardConstraintTarget";

    public static final int ID_SoftConstraintTarget = 32;
    public static final String FLD_SoftConstraintTarget =
        "SoftConstraintTarget";

    public static final int ID_LargeFloatTarget = 33;
    public static final String FLD_LargeFloatTarget = "LargeFloatTarget";

    public static final int ID_NegativeFloatTarget = 34;
    public static final String FLD_NegativeFloatTarget = "NegativeFloatTarget";

    public static final int ID_LargeDurationTarget = 35;
    public static final String FLD_LargeDurationTarget =
        "LargeDurationTarget";

    public static final int ID_ProgressDateTarget = 36;
    public static final String FLD_ProgressDateTarget = "ProgressDateTarget";

    public static final int ID_ResourcesTarget = 37;
    public static final String FLD_ResourcesTarget = "ResourcesTarget";

    public static final int ID_LateActivitiesTarget = 38;
    public static final String FLD_LateActivitiesTarget =
        "LateActivitiesTarget";

    public static final int ID_CriticalPathTestTarget = 39;
    public static final String FLD_CriticalPathTestTarget =
        "CriticalPathTestTarget";

    public static final int ID_CPLITripwireTarget = 40;
    public static final String FLD_CPLITripwireTarget = "CPLITripwireTarget";

    /**
     * BEITripwireTarget is the only field whose default, 0.95, has a fractional part. It uses type
     * code 4005, where the other criteria and targets use 4007.
     */
    public static final int ID_BEITripwireTarget = 41;
    public static final String FLD_BEITripwireTarget = "BEITripwireTarget";

    public static final int ID_LongLagsTarget = 42;
    public static final String FLD_LongLagsTarget = "LongLagsTarget";

    /**
     * The key is ProjectId plus ProjPropTypeInt, the same pair named in ScheduleCheckOptionsId's
     * expression, so a row is identified by its project and its property type.
     */
    private static final int[] keyFieldIds = { ID_ProjectId, ID_ProjPropTypeInt
    };

    /**
     * Empty, so no field is marked optional.
     */
    private static final int[] optionalFieldIds = {};

    /**
     * Only ProjectId is listed. ProjPropTypeInt, the other key field, is not required and gets a
     * default of "2" instead.
     */
    private static final String[] requiredFieldNames = { FLD_ProjectId
    };

    /**
     * No joined objects; every column expression in fieldDefs refers to projprop alone.
     */
    private static final JoinedObjectDef[] joinedObjectDefs = {};

    /**
     * Keep each entry at the index equal to its ID. The chained setHidden, setDefaultValue and
     * setLengthRanges calls run during class initialization, and
     * ProjPropType.getProjPropType("schedule_check") is evaluated then too, so an exception there
     * stops the class from loading.
     */
    private static final FieldDef[] fieldDefs = {
        new FieldDef(ID_ScheduleCheckOptionsId, FLD_ScheduleCheckOptionsId,
                     "ProjectId,ProjPropTypeInt", 4006,
                     FieldAccess.None, false, true, null, null),
        new FieldDef(ID_ProjectId, FLD_ProjectId, "=projprop.proj_id",
                     4007, FieldAccess.None, false, true,
                     null,
                     null).setHidden(true),
        new FieldDef(ID_ProjPropType, FLD_ProjPropType,
                     "=projprop.prop_name",
                     4011, FieldAccess.None, false, false,
                     null,
                     "ProjPropType").setDefaultValue(ProjPropType.getProjPropType("schedule_check").toString(), null).
            setLengthRanges(null, 32),
        new FieldDef(ID_ProjPropTypeInt, FLD_ProjPropTypeInt,
                     "ProjPropType",
                     4007, FieldAccess.None, true, false,
                     null, null).setDefaultValue("2", null),
        new FieldDef(ID_PropValue, FLD_PropValue, "=projprop.prop_value",
                     4010, FieldAccess.ServerOnly, false,
                     false, null, null),
        new FieldDef(ID_ScheduleCheckData, FLD_ScheduleCheckData,
                     "PropValue",
                     4010, FieldAccess.ServerOnly, false, false,
                     null, null),
        new FieldDef(ID_CheckLogic, FLD_CheckLogic,
                     "ScheduleCheckData",
                     4009, FieldAccess.None, true, false, null,
                     null).setDefaultValue("Y", null),
        new FieldDef(ID_CheckNegativeLags, FLD_CheckNegativeLags,
                     "ScheduleCheckData",
                     4009, FieldAccess.None, true, false, null,
                     null).setDefaultValue("Y", null),
        new FieldDef(ID_CheckLags, FLD_CheckLags,
                     "ScheduleCheckData",
                     4009, FieldAccess.None, true, false, null,
                     null).setDefaultValue("Y", null),
        new FieldDef(ID_CheckRelationShips, FLD_CheckRelationShips,
                     "ScheduleCheckData",
                     4009, FieldAccess.None, true, false, null,
                     null).setDefaultValue("Y", null),
        new FieldDef(ID_CheckHardConstraints, FLD_CheckHardConstraints,
                     "ScheduleCheckData",
                     4009, FieldAccess.None, true, false, null,
                     null).setDefaultValue("Y", null),
        new FieldDef(ID_CheckSoftConstraints, FLD_CheckSoftConstraints,
                     "ScheduleCheckData",
                     4009, FieldAccess.None, true, false, null,
                     null).setDefaultValue("Y", null),
        new FieldDef(ID_CheckLargeFloat, FLD_CheckLargeFloat,
                     "ScheduleCheckData",
                     4009, FieldAccess.None, true, false, null,
                     null).setDefaultValue("Y", null),
        new FieldDef(ID_CheckNegativeFloat, FLD_CheckNegativeFloat,
                     "ScheduleCheckData",
                     4009, FieldAccess.None, true, false, null,
                     null).setDefaultValue("Y", null),
        new FieldDef(ID_CheckLargeDurations, FLD_CheckLargeDurations,
                     "ScheduleCheckData",
                     4009, FieldAccess.None, true, false, null,
                     null).setDefaultValue("Y", null),
        new FieldDef(ID_CheckInvalidProgress, FLD_CheckInvalidProgress,
                     "ScheduleCheckData",
                     4009, FieldAccess.None, true, false, null,
                     null).setDefaultValue("Y", null),
        new FieldDef(ID_CheckResources, FLD_CheckResources,
                     "ScheduleCheckData",
                     4009, FieldAccess.None, true, false, null,
                     null).setDefaultValue("Y", null),
        new FieldDef(ID_CheckLateActivities, FLD_CheckLateActivities,
                     "ScheduleCheckData",
                     4009, FieldAccess.None, true, false, null,
                     null).setDefaultValue("Y", null),
        new FieldDef(ID_CheckCritPathTest, FLD_CheckCritPathTest,
                     "ScheduleCheckData",
                     4009, FieldAccess.None, true, false, null,
                     null).setDefaultValue("Y", null),
        new FieldDef(ID_CheckCPLITripwire, FLD_CheckCPLITripwire,
                     "ScheduleCheckData",
                     4009, FieldAccess.None, true, false, null,
                     null).setDefaultValue("Y", null),
        new FieldDef(ID_CheckBEITripwire, FLD_CheckBEITripwire,
                     "ScheduleCheckData",
                     4009, FieldAccess.None, true, false, null,
                     null).setDefaultValue("Y", null),
        new FieldDef(ID_CheckLongLags, FLD_CheckLongLags,
                     "ScheduleCheckData",
                     4009, FieldAccess.None, true, false, null,
                     null).setDefaultValue("Y", null),
        new FieldDef(ID_CheckClosedProjectLinks, FLD_CheckClosedProjectLinks,
                     "ScheduleCheckData",
                     4009, FieldAccess.None, true, false, null,
                     null).setDefaultValue("Y", null),
        new FieldDef(ID_LargeFloatCriteria, FLD_LargeFloatCriteria,
                     "ScheduleCheckData",
                     4007, FieldAccess.None, true, false,
                     null, null).setDefaultValue("352", null),
        new FieldDef(ID_LargeDurationCriteria, FLD_LargeDurationCriteria,
                     "ScheduleCheckData",
                     4007, FieldAccess.None, true, false,
                     null, null).setDefaultValue("352", null),
        new FieldDef(ID_LongLagsCriteria, FLD_LongLagsCriteria,
                     "ScheduleCheckData",
                     4007, FieldAccess.None, true, false,
                     null, null).setDefaultValue("352", null),
        new FieldDef(ID_CPTCriteria, FLD_CPTCriteria,
                     "ScheduleCheckData",
                     4007, FieldAccess.None, true, false,
                     null, null).setDefaultValue("1", null),
        new FieldDef(ID_LogicTarget, FLD_LogicTarget,
                     "ScheduleCheckData",
                     4007, FieldAccess.None, true, false,
                     null, null).setDefaultValue("5", null),
        new FieldDef(ID_NegativeLagsTarget, FLD_NegativeLagsTarget,
                     "ScheduleCheckData",
                     4007, FieldAccess.None, true, false,
                     null, null).setDefaultValue("1", null),
        new FieldDef(ID_LagsTarget, FLD_LagsTarget,
                     "ScheduleCheckData",
                     4007, FieldAccess.None, true, false,
                     null, null).setDefaultValue("5", null),
        new FieldDef(ID_RelationshipTarget, FLD_RelationshipTarget,
                     "ScheduleCheckData",
                     4007, FieldAccess.None, true, false,
                     null, null).setDefaultValue("90", null),
        new FieldDef(ID_HardConstraintTarget, FLD_HardConstraintTarget,
                     "ScheduleCheckData",
                     4007, FieldAccess.None, true, false,
                     null, null).setDefaultValue("1", null),
        new FieldDef(ID_SoftConstraintTarget, FLD_SoftConstraintTarget,
                     "ScheduleCheckData",
                     4007, FieldAccess.None, true, false,
                     null, null).setDefaultValue("5", null),
        new FieldDef(ID_LargeFloatTarget, FLD_LargeFloatTarget,
                     "ScheduleCheckData",
                     4007, FieldAccess.None, true, false,
                     null, null).setDefaultValue("1", null),
        new FieldDef(ID_NegativeFloatTarget, FLD_NegativeFloatTarget,
                     "ScheduleCheckData",
                     4007, FieldAccess.None, true, false,
                     null, null).setDefaultValue("1", null),
        new FieldDef(ID_LargeDurationTarget, FLD_LargeDurationTarget,
                     "ScheduleCheckData",
                     4007, FieldAccess.None, true, false,
                     null, null).setDefaultValue("5", null),
        new FieldDef(ID_ProgressDateTarget, FLD_ProgressDateTarget,
                     "ScheduleCheckData",
                     4007, FieldAccess.None, true, false,
                     null, null).setDefaultValue("1", null),
        new FieldDef(ID_ResourcesTarget, FLD_ResourcesTarget,
                     "ScheduleCheckData",
                     4007, FieldAccess.None, true, false,
                     null, null).setDefaultValue("1", null),
        new FieldDef(ID_LateActivitiesTarget, FLD_LateActivitiesTarget,
                     "ScheduleCheckData",
                     4007, FieldAccess.None, true, false,
                     null, null).setDefaultValue("5", null),
        new FieldDef(ID_CriticalPathTestTarget, FLD_CriticalPathTestTarget,
                     "ScheduleCheckData",
                     4007, FieldAccess.None, true, false,
                     null, null).setDefaultValue("5", null),
        new FieldDef(ID_CPLITripwireTarget, FLD_CPLITripwireTarget,
                     "ScheduleCheckData",
                     4007, FieldAccess.None, true, false,
                     null, null).setDefaultValue("5", null),
        new FieldDef(ID_BEITripwireTarget, FLD_BEITripwireTarget,
                     "ScheduleCheckData",
                     4005, FieldAccess.None, true, false, null,
                     null).setDefaultValue("0.95", null),
        new FieldDef(ID_LongLagsTarget, FLD_LongLagsTarget,
                     "ScheduleCheckData",
                     4007, FieldAccess.None, true, false,
                     null, null).setDefaultValue("5", null)
    };

    /**
     * The search configuration is empty: no indices, no display field and no stored fields. These
     * statics are not final, and the getters below return them as they are.
     */
    private static String[] searchIndices = {};

    private static String searchDisplayField = null;

    private static String[] searchStoredFields = {};

    /**
     * Declared after fieldDefs, so the array is already filled when getFieldIndexByName runs;
     * moving this above fieldDefs would pass it null.
     */
    private static final Map<String, Integer> fieldIdsByName =
        getFieldIndexByName(fieldDefs);

    private static final Map<String, Integer> integrationFieldIds = getFieldIndexByIntegrationName(fieldDefs);

    /**
     * Declared last among the statics, so the constructor sees every array and map above already
     * initialized. Placed earlier, it would hand the superclass nulls for every field not yet
     * initialized.
     */
    public static final ScheduleCheckOptionsDef SCHEDULECHECKOPTIONS_DEF =
        new ScheduleCheckOptionsDef();

    /**
     * Returns the one shared definition created during class initialization.
     */
    public static ScheduleCheckOptionsDef getInstance()
    {
        return SCHEDULECHECKOPTIONS_DEF;
    }

    /**
     * Private, so SCHEDULECHECKOPTIONS_DEF stays the only instance.
     */
    private ScheduleCheckOptionsDef()
    {
        // The filter string limits rows to prop_name 'schedule_check', the same text used to build
        // the ProjPropType default; keep the two consistent.
        super(SCHEDULECHECKOPTIONS_BO_NAME, SCHEDULECHECKOPTIONS_SERVER_BO_NAME, SCHEDULECHECKOPTIONS_INTEGRATION_BO_NAME, tableName, sourceDB, false,
              false, keyFieldIds, optionalFieldIds, -1, -1, fieldDefs,
              fieldIdsByName, integrationFieldIds, joinedObjectDefs, requiredFieldNames,
              "projprop.prop_name='schedule_check'", false, odsTargetName,
              odsSourceName);

        // uniqueConstraints is an inherited field assigned after super returns, since Java
        // requires the super call first. It marks ScheduleCheckOptionsId, the composite of the two
        // key fields, as unique.
        uniqueConstraints =
                new UniqueConstraintDef[] { new UniqueConstraintDef(this, new int[] { ID_ScheduleCheckOptionsId},
                                                                  "null") };
    }

    /**
     * Yields BusinessObjectDef[ScheduleCheckOptions].
     */
    @Override
    public String toString()
    {
        return "BusinessObjectDef[" + SCHEDULECHECKOPTIONS_BO_NAME + "]";
    }

    /**
     * Creation of this object is always allowed.
     */
    @Override
    public boolean canCreate()
    {
        return true;
    }

    /**
     * Returns the same empty array on every call.
     */
    @Override
    public String[] getSearchIndices()
    {
        return searchIndices;
    }

    /**
     * Returns null because no display field is set, so callers must handle null.
     */
    @Override
    public String getSearchDisplayField()
    {
        return searchDisplayField;
    }

    /**
     * Returns the same empty array on every call.
     */
    @Override
    public String[] getSearchStoredFields()
    {
        return searchStoredFields;
    }

}
