/*
 * Decides, for one activity record, which activity fields may be edited and which constraint-type
 * choices to offer, and records which other fields each field depends on. A static dependency
 * table, filled once when the class loads and shared by all instances, is read by
 * getDependantFields, which also derives dependencies for field names carrying a ':' or '_'
 * suffix. The editability checks read status, type or constraint type from the BusinessObject and
 * answer false when a read throws PhoenixException. The constraint-list methods come in
 * description/value pairs built in the same order and localized through the instance's
 * StringLocalizer. The secondary lists depend on the primary constraint type already stored on the
 * record.
 */
package com.pelsavia.guisupport.pvapplets.pmapp.rules;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ActivityCodeTypeDef;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.i18n.StringLocalizerFactory;
import com.pelsavia.common.util.EncodingUtil;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.enm.ActivityType;
import com.pelsavia.enm.ConstraintType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An instance keeps no state besides its localizer, so one instance can answer for any number of
 * activities; every check reads what it needs from the BusinessObject passed in.
 */
public class ActivityFieldDefinition
{
    /*
     * dependantFieldMap - Map of field names that have interdependence on other
     * fields. Put the target field into the map with a list of the sources as
     * an array. E.g.
     * 
     * dependantFieldMap.put(ActivityDef.FLD_ActualDuration, new String[] {
     * ActivityDef.FLD_ActivityStatus, ActivityDef.FLD_ActualFinish });
     */
    private final static Map<String, String[]> dependantFieldMap = new HashMap<String, String[]>();

    /**
     * Fixed at construction and used only by the methods that build constraint descriptions; the
     * value lists and editability checks never touch it.
     */
    private final StringLocalizer localizer;

    /**
     * Keys are target fields and values are the source fields they depend on. The arrays stored
     * here are the ones getDependantFields hands out, and a second put with an existing key
     * replaces the earlier sources rather than adding to them.
     */
    static
    {
        // The duration entries list status and type, the same two fields that
        // isActualDurationEditable and isRemainingDurationEditable read, so a change to what those
        // rules read should be mirrored here.
        dependantFieldMap.put(ActivityDef.FLD_ActualDuration, new String[] { ActivityDef.FLD_ActivityStatus,
                                                                            ActivityDef.FLD_ActivityType });
        dependantFieldMap.put(ActivityDef.FLD_RemainingDuration, new String[] { ActivityDef.FLD_ActivityStatus,
                                                                               ActivityDef.FLD_ActivityType });
        dependantFieldMap.put(ActivityDef.FLD_AtCompletionDuration, new String[] { ActivityDef.FLD_ActivityStatus,
                                                                                  ActivityDef.FLD_ActivityType });
        // Labor and non-labor unit fields depend on status only, matching the status-only tests in
        // the units editability methods further down.
        dependantFieldMap.put(ActivityDef.FLD_ActualLaborUnits, new String[] { ActivityDef.FLD_ActivityStatus });
        dependantFieldMap.put(ActivityDef.FLD_RemainingLaborUnits, new String[] { ActivityDef.FLD_ActivityStatus });
        dependantFieldMap.put(ActivityDef.FLD_ActualNonLaborUnits, new String[] { ActivityDef.FLD_ActivityStatus });
        dependantFieldMap.put(ActivityDef.FLD_RemainingNonLaborUnits, new String[] { ActivityDef.FLD_ActivityStatus });
        // Each ID field depends on a name field because its display value is taken from that name,
        // as getWbsIdDisplayValue, getCalendarIdDisplayValue and getPrimaryResourceIdDisplayValue
        // show.
        dependantFieldMap.put(ActivityDef.FLD_WbsId, new String[] { ActivityDef.FLD_WbsName });
        dependantFieldMap.put(ActivityDef.FLD_CalendarId, new String[] { ActivityDef.FLD_CalendarName });
        dependantFieldMap.put(ActivityDef.FLD_PrimaryResourceId, new String[] { ActivityDef.FLD_PrimaryResourceName });
        dependantFieldMap.put(ActivityDef.FLD_PlannedDuration, new String[] { ActivityDef.FLD_ActivityType });
        // Date fields depend on the activity type and calendar; the expected, actual and plain
        // finish dates also depend on the remaining finish, and the matching start dates below on
        // the remaining start.
        dependantFieldMap.put(ActivityDef.FLD_ExpectFinishDate, new String[] { ActivityDef.FLD_ActivityType,
                                                                              ActivityDef.FLD_CalendarId,
                                                                              ActivityDef.FLD_RemainingFinish });
        dependantFieldMap.put(ActivityDef.FLD_FinishDate, new String[] { ActivityDef.FLD_ActivityType,
                                                                        ActivityDef.FLD_CalendarId,
                                                                        ActivityDef.FLD_RemainingFinish });
        dependantFieldMap.put(ActivityDef.FLD_PlannedFinish, new String[] { ActivityDef.FLD_ActivityType,
                                                                           ActivityDef.FLD_CalendarId });
        dependantFieldMap.put(ActivityDef.FLD_ActualFinish, new String[] { ActivityDef.FLD_ActivityType,
                                                                          ActivityDef.FLD_CalendarId,
                                                                          ActivityDef.FLD_RemainingFinish });
        dependantFieldMap.put(ActivityDef.FLD_RemainingFinish, new String[] { ActivityDef.FLD_ActivityType,
                                                                             ActivityDef.FLD_CalendarId });
        dependantFieldMap.put(ActivityDef.FLD_StartDate, new String[] { ActivityDef.FLD_ActivityType,
                                                                       ActivityDef.FLD_CalendarId,
                                                                       ActivityDef.FLD_RemainingStart });
        dependantFieldMap.put(ActivityDef.FLD_PlannedStart, new String[] { ActivityDef.FLD_ActivityType,
                                                                          ActivityDef.FLD_CalendarId });
        dependantFieldMap.put(ActivityDef.FLD_ActualStart, new String[] { ActivityDef.FLD_ActivityType,
                                                                         ActivityDef.FLD_CalendarId,
                                                                         ActivityDef.FLD_RemainingStart });
        dependantFieldMap.put(ActivityDef.FLD_RemainingStart, new String[] { ActivityDef.FLD_ActivityType,
                                                                            ActivityDef.FLD_CalendarId });
        // The constraint date is listed under the constraint type because isConstraintDateEditable
        // reads that type.
        dependantFieldMap.put(ActivityDef.FLD_ConstraintDate, new String[] { ActivityDef.FLD_ConstraintType,
                                                                            ActivityDef.FLD_CalendarId,
                                                                            ActivityDef.FLD_RemainingStart });
        dependantFieldMap.put(ActivityDef.FLD_SuspendDate, new String[] { ActivityDef.FLD_CalendarId,
                                                                         ActivityDef.FLD_RemainingStart });
        dependantFieldMap.put(ActivityDef.FLD_ResumeDate, new String[] { ActivityDef.FLD_CalendarId,
                                                                        ActivityDef.FLD_RemainingFinish });
        dependantFieldMap.put(ActivityDef.FLD_PlannedLaborUnits, new String[] { ActivityDef.FLD_ActivityType });
        dependantFieldMap.put(ActivityDef.FLD_PlannedNonLaborUnits, new String[] { ActivityDef.FLD_ActivityType });
        // This entry's source is a business-object name from ActivityCodeTypeDef rather than an
        // ActivityDef field.
        dependantFieldMap.put(ActivityDef.FLD_ActivityCodeTypeId, new String[] { ActivityCodeTypeDef.ACTIVITYCODETYPE_BO_NAME });
        // These two entries chain: ConstraintDate2 depends on ConstraintType2, which depends on
        // ConstraintType. getDependantFields returns only direct sources, so a caller must follow
        // the chain itself to see that the primary type affects the secondary date.
        dependantFieldMap.put(ActivityDef.FLD_ConstraintType2, new String[] { ActivityDef.FLD_ConstraintType });
        dependantFieldMap.put(ActivityDef.FLD_ConstraintDate2, new String[] { ActivityDef.FLD_ConstraintType2 });
    }

    /** Constructor for the given locale, used to localize strings.
     */
    public ActivityFieldDefinition(String language, String country, String variant)
    {
        // The factory supplies the localizer for the given language, country and variant.
        this.localizer = StringLocalizerFactory.getStringLocalizer(language, country, variant);
    }

    /**
     * Constructor supplied with a StringLocalizer, used to localize
     * strings.
     * 
     * @param localizer 	
     */
    public ActivityFieldDefinition(StringLocalizer localizer)
    {
        // Stored as given; it is passed straight to every getDescription call, so it should be
        // usable before the description methods run.
        this.localizer = localizer;
    }

    /**
     * This method return a list of field dependencies, those values for which
     * will need to be set before this field, and checked to see if this needs
     * to change.
     *
     * @return a list of fields which this field depends on, or null if there are none
     * @param fieldname -
     *            the field to get the dependencies for
     */
    public List<String> getDependantFields(String fieldname)
    {
        // The suffixed expansion is computed first, and an exact key below overrides it. A name
        // matching neither way yields null, not an empty list. fieldname must be non-null because
        // expandDynamicFields calls indexOf on it.
        List<String> list = expandDynamicFields(fieldname);
        if (dependantFieldMap.get(fieldname) != null)
        {
            // Arrays.asList wraps the stored array without copying. The list is fixed-size, so add
            // and remove throw UnsupportedOperationException, and set would write into the shared
            // static table for every instance.
            list = Arrays.asList(dependantFieldMap.get(fieldname));
        }
        return list;
    }

    // For a field name of the form "base:suffix" or "base_suffix", returns the
    // dependencies of the base field, each carrying the same suffix.
    private List<String> expandDynamicFields(String fieldName)
    {
        // Stays null unless the name has a separator and its base is a key in the table.
        List<String> list = null;
        // A ':' takes precedence, and '_' is looked for only when no ':' exists. Either way the
        // first occurrence splits the name, so "A:B_C" gives base "A" and suffix ":B_C".
        int separatorIndex = fieldName.indexOf(':');
        if (separatorIndex == -1)
        {
            separatorIndex = fieldName.indexOf('_');
        }
        if (separatorIndex != -1)
        {
            // The base is the text before the separator. The suffix, taken at the add below,
            // includes the separator itself.
            String dynamicFieldName = fieldName.substring(0, separatorIndex);

            if (dependantFieldMap.get(dynamicFieldName) != null)
            {
                list = new ArrayList<String>();
                for (int i = 0; i < dependantFieldMap.get(dynamicFieldName).length; i++)
                {
                    // Each source gets the caller's suffix appended. If base K maps to {S1, S2},
                    // field "K:3" yields ["S1:3", "S2:3"], and "K_3" yields ["S1_3", "S2_3"].
                    list.add(dependantFieldMap.get(dynamicFieldName)[i] + fieldName.substring(separatorIndex));
                }
            }
        }
        return list;
    }

    /**
     * Actual duration is editable only for a completed activity that is neither kind of milestone.
     * An IN_PROGRESS task gives false, and a COMPLETED task gives true.
     */
    public boolean isActualDurationEditable(BusinessObject bo)
    {
        try
        {
            boolean chkStatus;
            boolean chkType;
            chkStatus = ActivityStatus.getActivityStatus((String) bo.getRawValue(ActivityDef.FLD_ActivityStatus)) == ActivityStatus.COMPLETED;
            // The type is read and converted twice, and either read may throw PhoenixException,
            // which leads to the false answer below.
            chkType = ActivityType.getActivityType((String) bo.getRawValue(ActivityDef.FLD_ActivityType)) != ActivityType.MILESTONE
                      && ActivityType.getActivityType((String) bo.getRawValue(ActivityDef.FLD_ActivityType)) != ActivityType.FINISH_MILESTONE;

            return chkStatus && chkType;

        }
        catch (PhoenixException phe)
        {
            // When a required field cannot be read, the field is treated as not editable rather
            // than letting the exception reach the caller.
            return false;
        }
    }

    /**
     * Remaining duration is editable for NOT_STARTED or IN_PROGRESS non-milestones. For those
     * activities it is the status complement of actual duration: IN_PROGRESS allows remaining but
     * not actual, and COMPLETED allows actual but not remaining.
     */
    public boolean isRemainingDurationEditable(BusinessObject bo)
    {
        try
        {
            boolean chkStatus;
            boolean chkType;
            ActivityStatus activityStatus = ActivityStatus.getActivityStatus((String) bo.getRawValue(ActivityDef.FLD_ActivityStatus));
            chkStatus = activityStatus == ActivityStatus.NOT_STARTED || activityStatus == ActivityStatus.IN_PROGRESS;
            ActivityType activityType = ActivityType.getActivityType((String) bo.getRawValue(ActivityDef.FLD_ActivityType));
            chkType = activityType != ActivityType.MILESTONE && activityType != ActivityType.FINISH_MILESTONE;

            return chkStatus && chkType;

        }
        catch (PhoenixException phe)
        {
            return false;
        }
    }

    /** AtCompletionDuration - same rules as RemainingDuration.
     * 
     * @param testActivity the activity being edited.
     * @return boolean
     */
    public boolean isAtCompletionDurationEditable(BusinessObject testActivity)
    {
        // Delegates, so any change to the remaining-duration rule also changes at-completion
        // duration.
        return isRemainingDurationEditable(testActivity);
    }

    public boolean isPlannedDurationEditable(BusinessObject bo)
    {
        try
        {
            // planned duration is not editable if the activity is a milestone.
            ActivityType activityType = ActivityType.getActivityType((String) bo.getRawValue(ActivityDef.FLD_ActivityType));
            // Both milestone kinds are excluded; the status plays no part.
            return activityType != ActivityType.MILESTONE && activityType != ActivityType.FINISH_MILESTONE;
        }
        catch (PhoenixException phe)
        {
            return false;
        }
    }

    /**
     * Expected finish is editable for any status except COMPLETED, and for any type except the two
     * milestone kinds and LEVEL_OF_EFFORT. An in-progress LEVEL_OF_EFFORT activity therefore gives
     * false.
     */
    public boolean isExpectFinishDateEditable(BusinessObject bo)
    {
        try
        {
            boolean chkStatus;
            boolean chkType;
            chkStatus = ActivityStatus.getActivityStatus((String) bo.getRawValue(ActivityDef.FLD_ActivityStatus)) != ActivityStatus.COMPLETED;

            ActivityType activityType = ActivityType.getActivityType((String) bo.getRawValue(ActivityDef.FLD_ActivityType));
            chkType = activityType != ActivityType.MILESTONE && activityType != ActivityType.FINISH_MILESTONE
                      && activityType != ActivityType.LEVEL_OF_EFFORT;

            return chkStatus && chkType;

        }
        catch (PhoenixException phe)
        {
            return false;
        }
    }

    public boolean isConstraintDateEditable(BusinessObject bo)
    {
        try
        {
            // Any primary constraint other than NULL makes the constraint date editable.
            return ConstraintType.getConstraintType((String) bo.getRawValue(ActivityDef.FLD_ConstraintType)) != ConstraintType.NULL;
        }
        catch (PhoenixException phe)
        {
            return false;
        }
    }

    public boolean isConstraintType2Editable(BusinessObject bo)
    {
        try
        {
            boolean editable = false;

            // The primary type is read and converted once per comparison. For an activity that is
            // neither kind of milestone, these five are exactly the primary values for which the
            // secondary lists below are non-null.
            editable = ConstraintType.getConstraintType((String) bo.getRawValue(ActivityDef.FLD_ConstraintType)) == ConstraintType.START_ON_OR_AFTER
                       || ConstraintType.getConstraintType((String) bo.getRawValue(ActivityDef.FLD_ConstraintType)) == ConstraintType.START_ON_OR_BEFORE
                       || ConstraintType.getConstraintType((String) bo.getRawValue(ActivityDef.FLD_ConstraintType)) == ConstraintType.FINISH_ON_OR_AFTER
                       || ConstraintType.getConstraintType((String) bo.getRawValue(ActivityDef.FLD_ConstraintType)) == ConstraintType.FINISH_ON_OR_BEFORE
                       || ConstraintType.getConstraintType((String) bo.getRawValue(ActivityDef.FLD_ConstraintType)) == ConstraintType.AS_LATE_AS_POSSIBLE;

            return editable;
        }
        catch (PhoenixException phe)
        {
            return false;
        }
    }

    public boolean isConstraintDate2Editable(BusinessObject bo)
    {
        try
        {
            // This reads the secondary constraint type, not the primary, so the second date
            // follows ConstraintType2 alone.
            return ConstraintType.getConstraintType((String) bo.getRawValue(ActivityDef.FLD_ConstraintType2)) != ConstraintType.NULL;
        }
        catch (PhoenixException phe)
        {
            return false;
        }
    }

    /**
     * Builds the primary constraint labels for the activity's type. Each branch uses the same
     * order as getConstraintTypeEnumValues, so label i describes value i; a change to one list
     * needs the same change in the other.
     */
    public String[] getConstraintTypeEnumDescriptions(BusinessObject bo)
    {
        try
        {
            String type = (String) bo.getRawValue(ActivityDef.FLD_ActivityType);

            // Calling equals on the constant means a null type falls through to the general branch
            // instead of throwing.
            if (ActivityType.FINISH_MILESTONE.toString().equals(type))
            {
                // A finish milestone is offered NULL, as-late-as-possible and the four
                // finish-related constraints, six entries in all.
                String[] primaryConstraintDescriptions = new String[6];
                primaryConstraintDescriptions[0] = ConstraintType.NULL.getDescription(localizer);
                primaryConstraintDescriptions[1] = ConstraintType.AS_LATE_AS_POSSIBLE.getDescription(localizer);
                primaryConstraintDescriptions[2] = ConstraintType.FINISH_ON.getDescription(localizer);
                primaryConstraintDescriptions[3] = ConstraintType.FINISH_ON_OR_AFTER.getDescription(localizer);
                primaryConstraintDescriptions[4] = ConstraintType.FINISH_ON_OR_BEFORE.getDescription(localizer);
                primaryConstraintDescriptions[5] = ConstraintType.MANDATORY_FINISH.getDescription(localizer);

                return primaryConstraintDescriptions;
            }
            else if (ActivityType.MILESTONE.toString().equals(type))
            {
                // A milestone is offered NULL, as-late-as-possible and the four start-related
                // constraints, in this order.
                String[] primaryConstraintDescriptions = new String[6];
                primaryConstraintDescriptions[0] = ConstraintType.NULL.getDescription(localizer);
                primaryConstraintDescriptions[1] = ConstraintType.AS_LATE_AS_POSSIBLE.getDescription(localizer);
                primaryConstraintDescriptions[2] = ConstraintType.MANDATORY_START.getDescription(localizer);
                primaryConstraintDescriptions[3] = ConstraintType.START_ON.getDescription(localizer);
                primaryConstraintDescriptions[4] = ConstraintType.START_ON_OR_AFTER.getDescription(localizer);
                primaryConstraintDescriptions[5] = ConstraintType.START_ON_OR_BEFORE.getDescription(localizer);

                return primaryConstraintDescriptions;
            }
            else
            {
                String[] descriptions = ConstraintType.getEnumDescriptions(localizer);
                // Sized one larger than the enum's descriptions so NULL can sit at index 0 and
                // every enum description shifts up by one.
                String[] primaryConstraintDescriptions = new String[descriptions.length + 1];
                //add ConstraintType.NULL
                primaryConstraintDescriptions[0] = ConstraintType.NULL.getDescription(localizer);
                for (int i = 0; i < descriptions.length; i++)
                {
                    primaryConstraintDescriptions[i + 1] = descriptions[i];
                }
                return primaryConstraintDescriptions;
            }
        }
        catch (PhoenixException pe)
        {
            // The fallback returns the enum descriptions without the leading NULL entry, so it is
            // one shorter than the general branch would have been.
            return ConstraintType.getEnumDescriptions(localizer);
        }
    }

    /**
     * Builds the secondary constraint labels allowed alongside the stored primary constraint, or
     * null when the primary allows no secondary.
     */
    public String[] getConstraintType2EnumDescriptions(BusinessObject bo)
    {  
        try
        {
            String type = (String) bo.getRawValue(ActivityDef.FLD_ActivityType);
            // A primary constraint value must be stored before this is called. equals is invoked
            // on it below, and only PhoenixException is caught, so a null value propagates as
            // NullPointerException.
            String primaryConstraintValue = (String) bo.getRawValue(ActivityDef.FLD_ConstraintType);
            String[] secondaryConstraintDescriptions;

            if (ActivityType.FINISH_MILESTONE.toString().equals(type))
            {
                // For a finish milestone, as-late-as-possible or finish-on-or-after as primary is
                // offered finish-on-or-before as secondary.
                if (primaryConstraintValue.equals(ConstraintType.AS_LATE_AS_POSSIBLE.toString())
                    || primaryConstraintValue.equals(ConstraintType.FINISH_ON_OR_AFTER.toString()))
                {
                    secondaryConstraintDescriptions = new String[2];
                    secondaryConstraintDescriptions[0] = ConstraintType.NULL.getDescription(localizer);
                    secondaryConstraintDescriptions[1] = ConstraintType.FINISH_ON_OR_BEFORE.getDescription(localizer);

                    return secondaryConstraintDescriptions;
                }
                else if (primaryConstraintValue.equals(ConstraintType.FINISH_ON_OR_BEFORE.toString()))
                {
                    secondaryConstraintDescriptions = new String[2];
                    secondaryConstraintDescriptions[0] = ConstraintType.NULL.getDescription(localizer);
                    secondaryConstraintDescriptions[1] = ConstraintType.FINISH_ON_OR_AFTER.getDescription(localizer);

                    return secondaryConstraintDescriptions;
                }

                // Any other primary, such as FINISH_ON or MANDATORY_FINISH, allows no secondary;
                // isConstraintType2Editable is false for these too.
                return null;
            }
            else if (ActivityType.MILESTONE.toString().equals(type))
            {
                // For a milestone, the same pairing applies with start constraints: an on-or-after
                // or as-late-as-possible primary gets on-or-before, and the reverse.
                if (primaryConstraintValue.equals(ConstraintType.AS_LATE_AS_POSSIBLE.toString())
                    || primaryConstraintValue.equals(ConstraintType.START_ON_OR_AFTER.toString()))
                {
                    secondaryConstraintDescriptions = new String[2];
                    secondaryConstraintDescriptions[0] = ConstraintType.NULL.getDescription(localizer);
                    secondaryConstraintDescriptions[1] = ConstraintType.START_ON_OR_BEFORE.getDescription(localizer);

                    return secondaryConstraintDescriptions;
                }
                else if (primaryConstraintValue.equals(ConstraintType.START_ON_OR_BEFORE.toString()))
                {
                    secondaryConstraintDescriptions = new String[2];
                    secondaryConstraintDescriptions[0] = ConstraintType.NULL.getDescription(localizer);
                    secondaryConstraintDescriptions[1] = ConstraintType.START_ON_OR_AFTER.getDescription(localizer);

                    return secondaryConstraintDescriptions;
                }

                return null;
            }
            else
            {
                // Ordinary activities get three entries: NULL plus one start and one finish
                // constraint of the opposite direction.
                secondaryConstraintDescriptions = new String[3];
                // Example: a task whose primary is FINISH_ON_OR_AFTER gets [NULL,
                // START_ON_OR_BEFORE, FINISH_ON_OR_BEFORE]. A primary of FINISH_ON_OR_BEFORE gets
                // [NULL, START_ON_OR_AFTER, FINISH_ON_OR_AFTER].
                if (primaryConstraintValue.equals(ConstraintType.START_ON_OR_AFTER.toString())
                    || primaryConstraintValue.equals(ConstraintType.FINISH_ON_OR_AFTER.toString())
                    || primaryConstraintValue.equals(ConstraintType.AS_LATE_AS_POSSIBLE.toString()))
                {
                    secondaryConstraintDescriptions[0] = ConstraintType.NULL.getDescription(localizer);
                    secondaryConstraintDescriptions[1] = ConstraintType.START_ON_OR_BEFORE.getDescription(localizer);
                    secondaryConstraintDescriptions[2] = ConstraintType.FINISH_ON_OR_BEFORE.getDescription(localizer);

                    return secondaryConstraintDescriptions;
                }
                else if (primaryConstraintValue.equals(ConstraintType.START_ON_OR_BEFORE.toString())
                         || primaryConstraintValue.equals(ConstraintType.FINISH_ON_OR_BEFORE.toString()))
                {
                    secondaryConstraintDescriptions[0] = ConstraintType.NULL.getDescription(localizer);
                    secondaryConstraintDescriptions[1] = ConstraintType.START_ON_OR_AFTER.getDescription(localizer);
                    secondaryConstraintDescriptions[2] = ConstraintType.FINISH_ON_OR_AFTER.getDescription(localizer);

                    return secondaryConstraintDescriptions;
                }

                // Primaries outside these five, such as START_ON or MANDATORY_START, return null
                // even though the array was already allocated.
                return null;
            }
        }
        catch (PhoenixException phe)
        {
            // A read failure gives the same null as "no secondary allowed", so callers cannot tell
            // the two apart.
            return null;
        }
    }

    /**
     * Returns the stored constraint codes matching getConstraintTypeEnumDescriptions position by
     * position, with the same type branches.
     */
    public String[] getConstraintTypeEnumValues(BusinessObject bo)
    {
        try
        {
            String type = (String) bo.getRawValue(ActivityDef.FLD_ActivityType);

            if (ActivityType.FINISH_MILESTONE.toString().equals(type))
            {
                String[] primaryConstraintValues = new String[6];
                primaryConstraintValues[0] = ConstraintType.NULL.toString();
                primaryConstraintValues[1] = ConstraintType.AS_LATE_AS_POSSIBLE.toString();
                primaryConstraintValues[2] = ConstraintType.FINISH_ON.toString();
                primaryConstraintValues[3] = ConstraintType.FINISH_ON_OR_AFTER.toString();
                primaryConstraintValues[4] = ConstraintType.FINISH_ON_OR_BEFORE.toString();
                primaryConstraintValues[5] = ConstraintType.MANDATORY_FINISH.toString();

                return primaryConstraintValues;
            }
            else if (ActivityType.MILESTONE.toString().equals(type))
            {
                String[] primaryConstraintValues = new String[6];

                primaryConstraintValues[0] = ConstraintType.NULL.toString();
                primaryConstraintValues[1] = ConstraintType.AS_LATE_AS_POSSIBLE.toString();
                primaryConstraintValues[2] = ConstraintType.MANDATORY_START.toString();
                primaryConstraintValues[3] = ConstraintType.START_ON.toString();
                primaryConstraintValues[4] = ConstraintType.START_ON_OR_AFTER.toString();
                primaryConstraintValues[5] = ConstraintType.START_ON_OR_BEFORE.toString();

                return primaryConstraintValues;
            }
            else
            {
                // Despite its name, this holds enum values, not descriptions, and NULL is
                // prepended to them as in the description method.
                String[] descriptions = ConstraintType.getEnumValues();
                String[] primaryConstraintValues = new String[descriptions.length + 1];
                // add ConstraintType.NULL
                primaryConstraintValues[0] = ConstraintType.NULL.toString();

                for (int i = 0; i < descriptions.length; i++)
                {
                    primaryConstraintValues[i + 1] = descriptions[i];
                }

                return primaryConstraintValues;
            }
        }
        catch (PhoenixException pe)
        {
            // As with the descriptions, the fallback omits the leading NULL value.
            return ConstraintType.getEnumValues();
        }
    }

    /**
     * Returns the secondary constraint codes using the same pairings, order and null cases as
     * getConstraintType2EnumDescriptions. The same non-null primary value is required.
     */
    public String[] getConstraintType2EnumValues(BusinessObject bo)
    {
        String[] secondaryConstraintValues;
        try
        {
            String type = (String) bo.getRawValue(ActivityDef.FLD_ActivityType);
            String primaryConstraintValue = (String) bo.getRawValue(ActivityDef.FLD_ConstraintType);

            if (ActivityType.FINISH_MILESTONE.toString().equals(type))
            {
                // Finish milestone: an as-late-as-possible or finish-on-or-after primary pairs
                // with finish-on-or-before.
                if (primaryConstraintValue.equals(ConstraintType.AS_LATE_AS_POSSIBLE.toString())
                    || primaryConstraintValue.equals(ConstraintType.FINISH_ON_OR_AFTER.toString()))
                {
                    secondaryConstraintValues = new String[2];
                    secondaryConstraintValues[0] = ConstraintType.NULL.toString();
                    secondaryConstraintValues[1] = ConstraintType.FINISH_ON_OR_BEFORE.toString();

                    return secondaryConstraintValues;
                }
                else if (primaryConstraintValue.equals(ConstraintType.FINISH_ON_OR_BEFORE.toString()))
                {
                    secondaryConstraintValues = new String[2];
                    secondaryConstraintValues[0] = ConstraintType.NULL.toString();
                    secondaryConstraintValues[1] = ConstraintType.FINISH_ON_OR_AFTER.toString();

                    return secondaryConstraintValues;
                }

                return null;
            }
            else if (ActivityType.MILESTONE.toString().equals(type))
            {
                // Milestone: an as-late-as-possible or start-on-or-after primary pairs with
                // start-on-or-before.
                if (primaryConstraintValue.equals(ConstraintType.AS_LATE_AS_POSSIBLE.toString())
                    || primaryConstraintValue.equals(ConstraintType.START_ON_OR_AFTER.toString()))
                {
                    secondaryConstraintValues = new String[2];
                    secondaryConstraintValues[0] = ConstraintType.NULL.toString();
                    secondaryConstraintValues[1] = ConstraintType.START_ON_OR_BEFORE.toString();

                    return secondaryConstraintValues;
                }
                else if (primaryConstraintValue.equals(ConstraintType.START_ON_OR_BEFORE.toString()))
                {
                    secondaryConstraintValues = new String[2];
                    secondaryConstraintValues[0] = ConstraintType.NULL.toString();
                    secondaryConstraintValues[1] = ConstraintType.START_ON_OR_AFTER.toString();

                    return secondaryConstraintValues;
                }

                return null;
            }
            else
            {
                secondaryConstraintValues = new String[3];

                // Ordinary activities: the three on-or-after-like primaries get the two
                // on-or-before types, keeping the positions used by the description list.
                if (primaryConstraintValue.equals(ConstraintType.START_ON_OR_AFTER.toString())
                    || primaryConstraintValue.equals(ConstraintType.FINISH_ON_OR_AFTER.toString())
                    || primaryConstraintValue.equals(ConstraintType.AS_LATE_AS_POSSIBLE.toString()))
                {
                    secondaryConstraintValues[0] = ConstraintType.NULL.toString();
                    secondaryConstraintValues[1] = ConstraintType.START_ON_OR_BEFORE.toString();
                    secondaryConstraintValues[2] = ConstraintType.FINISH_ON_OR_BEFORE.toString();

                    return secondaryConstraintValues;
                }
                else if (primaryConstraintValue.equals(ConstraintType.START_ON_OR_BEFORE.toString())
                         || primaryConstraintValue.equals(ConstraintType.FINISH_ON_OR_BEFORE.toString()))
                {
                    secondaryConstraintValues[0] = ConstraintType.NULL.toString();
                    secondaryConstraintValues[1] = ConstraintType.START_ON_OR_AFTER.toString();
                    secondaryConstraintValues[2] = ConstraintType.FINISH_ON_OR_AFTER.toString();

                    return secondaryConstraintValues;
                }

                // Null for any primary without a secondary pairing, matching the description
                // method.
                return null;
            }
        }
        catch (PhoenixException phe)
        {
            return null;
        }
    }

    //----------------------------------------------------------------------------------------------
    // Rules for ActualLaborUnits & RemainingLaborUnits.
    // ActivityStatus Values / NOT_STARTED / IN_PROGRESS / COMPLETED
    //--------------------------------------------------------------------------------
    // Actual Labor Units    /    N             Y             Y
    // Remaining Labor Units /    Y             Y             N
    //----------------------------------------------------------------------------------------------

    public boolean isActualLaborUnitsEditable(BusinessObject bo)
    {
        try
        {
            // The unit editability methods read only the status, consistent with the table above
            // and the status-only entries in the dependency map.
            ActivityStatus status =
            ActivityStatus.getActivityStatus((String) bo.getRawValue(ActivityDef.FLD_ActivityStatus));
            // Actual units are editable once the activity has started, that is IN_PROGRESS or
            // COMPLETED.
            return (status == ActivityStatus.COMPLETED || status == ActivityStatus.IN_PROGRESS);
        } catch(PhoenixException phe)
        {
            return false;
        }
    }

    public boolean isActualNonLaborUnitsEditable(BusinessObject bo)
    {
        // Non-labor units share the labor rule, so changing one changes both.
        return isActualLaborUnitsEditable(bo);
    }

    public boolean isRemainingLaborUnitsEditable(BusinessObject bo)
    {
        try
        {
            ActivityStatus status =
            ActivityStatus.getActivityStatus((String) bo.getRawValue(ActivityDef.FLD_ActivityStatus));
            // Remaining units are editable until the activity completes, that is NOT_STARTED or
            // IN_PROGRESS.
            return (status == ActivityStatus.NOT_STARTED || status == ActivityStatus.IN_PROGRESS);
        } catch(PhoenixException phe)
        {
            return false;
        }
    }
    public boolean isRemainingNonLaborUnitsEditable(BusinessObject bo)
    {
        return isRemainingLaborUnitsEditable(bo);
    }
    
    public boolean isPlannedLaborUnitsEditable(BusinessObject bo)
    {
        try
        {
            // planned labor units is not editable if the activity is a milestone.
            ActivityType activityType = ActivityType.getActivityType(
                (String)bo.getRawValue(ActivityDef.FLD_ActivityType));
            // Planned units depend only on the type, so both milestone kinds give false whatever
            // the status.
            return activityType != ActivityType.MILESTONE && activityType != ActivityType.FINISH_MILESTONE;
        } catch(PhoenixException phe)
        {
            return false;
        }
    }

    public boolean isPlannedNonLaborUnitsEditable(BusinessObject bo)
    {
      // Shares the planned labor units rule.
      return isPlannedLaborUnitsEditable(bo);
    }
    
    //----------------------------
    // get wbs, calendar & primary resource display strings
    //----------------------------
    public String getWbsIdDisplayValue(BusinessObject bo)
    {
        try
        {
            // Returns the stored WBS name as is, including null when no name is stored. The empty
            // string is returned only when the read throws.
            return bo.getRawString(ActivityDef.FLD_WbsName);
        } catch(PhoenixException e)
        {
            return "";
        }
    }

    public String getCalendarIdDisplayValue(BusinessObject bo)
    {
        try
        {
            String name = bo.getRawString(ActivityDef.FLD_CalendarName);
            // A missing calendar name becomes an empty string, so decodeHTML is never called with
            // null.
            if (name == null)
            {
                return "";
            }
            // The stored calendar name is HTML-decoded before display; the WBS and resource names
            // are returned without decoding.
            return EncodingUtil.decodeHTML(name);
        } catch(PhoenixException e)
        {
            return "";
        }
    }

    public String getPrimaryResourceIdDisplayValue(BusinessObject bo)
    {
        try
        {
            String primaryRsrcId = bo.getRawString(ActivityDef.FLD_PrimaryResourceId);
            // The ID is checked first, so an activity with no primary resource shows an empty
            // string even if a name is stored. The name itself is not null-checked.
            if (primaryRsrcId == null)
            {
                return "";
            }
            return bo.getRawString(ActivityDef.FLD_PrimaryResourceName);
        } catch(PhoenixException e)
        {
            return "";
        }
    }

    //----------------------------------------------------------------------------------------------
    // Rules for finish dates. The field is not editable if the activity is a milestone.
    //----------------------------------------------------------------------------------------------

    public boolean isFinishDateEditable(BusinessObject bo)
    {
        try
        {
            // Only MILESTONE is excluded here, so a FINISH_MILESTONE keeps editable finish dates.
            return ActivityType.getActivityType((String)bo.getRawValue(ActivityDef.FLD_ActivityType))
            != ActivityType.MILESTONE;
        } catch(PhoenixException phe)
        {
            return false;
        }
    }
    public boolean isPlannedFinishEditable(BusinessObject bo)
    {
        // The planned, actual and remaining finish dates all share this one type rule.
        return isFinishDateEditable(bo);
    }

    public boolean isActualFinishEditable(BusinessObject bo)
    {
        return isFinishDateEditable(bo);
    }
    
    public boolean isRemainingFinishEditable(BusinessObject bo)
    {
        return isFinishDateEditable(bo);
    }

    //----------------------------------------------------------------------------------------------
    // Rules for Start Dates. The field is not editable if the activity is a finish milestone.
    //----------------------------------------------------------------------------------------------

    public boolean isStartDateEditable(BusinessObject bo)
    {
        try
        {
            // Only FINISH_MILESTONE is excluded. Together with the finish rule, a MILESTONE can
            // edit start dates but not finish dates, and a FINISH_MILESTONE the reverse.
            return ActivityType.getActivityType((String)bo.getRawValue(ActivityDef.FLD_ActivityType))
            != ActivityType.FINISH_MILESTONE;
        } catch(PhoenixException phe)
        {
            return false;
        }
    }

    public boolean isPlannedStartEditable(BusinessObject bo)
    {
        // The planned, actual and remaining start dates all share this one type rule.
        return isStartDateEditable(bo);
    }
    
    public boolean isActualStartEditable(BusinessObject bo)
    {
        return isStartDateEditable(bo);
    }
    
    public boolean isRemainingStartEditable(BusinessObject bo)
    {
        return isStartDateEditable(bo);
    }
}
