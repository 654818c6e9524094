/*
 * Keeps two static tables of comparison choices, one for project-level sections and one for
 * activity-level sections, and hands out copies of them. Each entry pairs a check box with two
 * small integers, a false flag and the comparator names that the box stands for; the box label
 * comes from the application localizer when the class initialises. Because of that,
 * AppContextHolder's localizer must be available before this class is first used. The getters
 * return fresh arrays that still share the same option objects and check boxes.
 */
package com.pelsavia.integration.app.schedcomp;

import com.pelsavia.integration.app.common.AppContextHolder;

import javax.swing.JCheckBox;

public final class ComparisonOptions2
{
    public static final String ENTERPRISE_LABEL = "Enterprise";
    /**
     * Six project entries: the first integer is 0 or 1, and within each group the second runs 1 to
     * 3. The two added/deleted entries map one box to a pair of names, so one choice brings in
     * both the added and the deleted comparator. Each label lookup passes an empty default.
     */
    private static CheckBoxOption[] projectOptions =
    {
        new CheckBoxOption(0, 1, new JCheckBox(AppContextHolder.getInstance().getLocalizer().getLocalString("button.generalprojectdata", "")), false, new String[]
        {
            "ProjectComparator"
        }), new CheckBoxOption(0, 2, new JCheckBox(AppContextHolder.getInstance().getLocalizer().getLocalString("button.generalwbsdata", "")), false, new String[]
        {
            "WBSStructureComparator"
        }), new CheckBoxOption(0, 3, new JCheckBox(AppContextHolder.getInstance().getLocalizer().getLocalString("button.addeddeletedwbs", "")), false, new String[]
        {
            "WBSAddedComparator", "WBSDeletedComparator"
        }), new CheckBoxOption(1, 1, new JCheckBox(AppContextHolder.getInstance().getLocalizer().getLocalString("button.projectbudgetdata", "")), false, new String[]
        {
            "ProjectExpensesComparator"
        }), new CheckBoxOption(1, 2, new JCheckBox(AppContextHolder.getInstance().getLocalizer().getLocalString("button.schedulingoptions", "")), false, new String[]
        {
            "ProjectScheduleOptionsComparator"
        }), new CheckBoxOption(1, 3, new JCheckBox(AppContextHolder.getInstance().getLocalizer().getLocalString("button.addeddeletedactivities", "")), false, new String[]
        {
            "ProjectActivityAddedComparator", "ProjectActivityDeletedComparator"
        })
    };
    /**
     * Fourteen activity entries: seven have first integer 0 and seven have 1, and the second runs
     * 1 to 7 in each group. Several boxes cover more than one comparator: relationships and
     * notebook topics/steps carry five names each and activity codes carries three, so selecting
     * one box brings in all of them.
     */
    private static CheckBoxOption[] activityOptions =
    {
        new CheckBoxOption(0, 1, new JCheckBox(AppContextHolder.getInstance().getLocalizer().getLocalString("button.generalactivitydata", "")), false, new String[]
        {
            "ActivityComparator"
        }), new CheckBoxOption(0, 2, new JCheckBox(AppContextHolder.getInstance().getLocalizer().getLocalString("button.costs", "")), false, new String[]
        {
            "ActivityCostsComparator"
        }), new CheckBoxOption(0, 3, new JCheckBox(AppContextHolder.getInstance().getLocalizer().getLocalString("button.units", "")), false, new String[]
        {
            "ActivityUnitsComparator"
        }), new CheckBoxOption(0, 4, new JCheckBox(AppContextHolder.getInstance().getLocalizer().getLocalString("button.durations", "")), false, new String[]
        {
            "ActivityDurationComparator"
        }), new CheckBoxOption(0, 5, new JCheckBox(AppContextHolder.getInstance().getLocalizer().getLocalString("button.dates", "")), false, new String[]
        {
            "ActivityDatesComparator"
        }), new CheckBoxOption(0, 6, new JCheckBox(AppContextHolder.getInstance().getLocalizer().getLocalString("button.percentcomplete", "")), false, new String[]
        {
            "ActivityPercentCompleteComparator"
        }), new CheckBoxOption(0, 7, new JCheckBox(AppContextHolder.getInstance().getLocalizer().getLocalString("button.constraints", "")), false, new String[]
        {
            "ActivityConstraintsComparator"
        }), new CheckBoxOption(1, 1, new JCheckBox(AppContextHolder.getInstance().getLocalizer().getLocalString("button.addeddeletedassignments", "")), false, new String[]
        {
            "ResAssAddedComparator", "ResAssDeletedComparator"
        }), new CheckBoxOption(1, 2, new JCheckBox(AppContextHolder.getInstance().getLocalizer().getLocalString("button.generalresourceassignmentdata", "")), false, new String[]
        {
            "ResourceAssignmentComparator"
        }), new CheckBoxOption(1, 3, new JCheckBox(AppContextHolder.getInstance().getLocalizer().getLocalString("button.addeddeletedexpenses", "")), false, new String[]
        {
            "ActivityExpenseAddedComparator", "ActivityExpenseDeletedComparator"
        }), new CheckBoxOption(1, 4, new JCheckBox(AppContextHolder.getInstance().getLocalizer().getLocalString("button.generalexpensesdata", "")), false, new String[]
        {
            "ActivityExpenseComparator"
        }), new CheckBoxOption(1, 5, new JCheckBox(AppContextHolder.getInstance().getLocalizer().getLocalString("button.relationships", "")), false, new String[]
        {
            "PRAAddedComparator", "SRAAddedComparator", "PRADeletedComparator", "SRADeletedComparator", "RelationshipGeneralComparator"
        }), new CheckBoxOption(1, 6, new JCheckBox(AppContextHolder.getInstance().getLocalizer().getLocalString("button.activitycodes", "")), false, new String[]
        {
            "ActivityCodeAddedComparator", "ActivityCodeDeletedComparator", "ActivityCodeComparator"
        }), new CheckBoxOption(1, 7, new JCheckBox(AppContextHolder.getInstance().getLocalizer().getLocalString("button.notebooktopicssteps", "")), false, new String[]
        {
            "ActivityNotesAddedComparator", "ActivityNotesDeletedComparator", "ActivityStepsComparator", "ActivityStepsAddedComparator", "ActivityStepsDeletedComparator"
        })
    };

    /**
     * Returns true unconditionally; no state or setting is consulted.
     */
    public static boolean isEnabled()
    {
        return true;
    }
    /**
     * Copies the array with System.arraycopy so a caller can reorder or replace slots without
     * touching the static table. The CheckBoxOption elements themselves are shared, so a change to
     * a box's state is seen by every later caller.
     */
    public static CheckBoxOption[] getProjectOptions()
    {
        CheckBoxOption[] original = projectOptions;
        CheckBoxOption[] copy = new CheckBoxOption[original.length];
        System.arraycopy(original, 0, copy, 0, original.length);
        return copy;
    }
    /**
     * Same shallow copy as the project getter, here over the fourteen activity entries.
     */
    public static CheckBoxOption[] getActivityOptions()
    {
        CheckBoxOption[] original = activityOptions;
        CheckBoxOption[] copy = new CheckBoxOption[original.length];
        System.arraycopy(original, 0, copy, 0, original.length);
        return copy;
    }
}
