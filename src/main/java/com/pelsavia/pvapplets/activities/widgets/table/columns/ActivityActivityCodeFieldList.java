package com.pelsavia.pvapplets.activities.widgets.table.columns;

import com.pelsavia.bo.schema.def.ActivityActivityCodeDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.FieldList;

import java.util.ArrayList;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;

/**
 * Contains all the BO fields available to assigned Activity Codes.
 */

public class ActivityActivityCodeFieldList extends FieldList {
    /**
     * Primary constructor.
     * 
     * @param stringLocalizer
     *            String localize used to translate BO field prompts.
     */
    public ActivityActivityCodeFieldList(StringLocalizer stringLocalizer) {
        super(stringLocalizer);
        // Field definitions are registered here, after the base constructor has finished, so they
        // are in place before the instance is used.
        buildBoFieldDefMap();
    }

    /**
     * Adds the available BO fields explicitly, one by one.
     */
    private void buildBoFieldDefMap() {
        // Add all the BO field defs.
        addFieldDef(
                ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_DEF
                        .findField(ActivityActivityCodeDef.FLD_ActivityCodeType),
                ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_BO_NAME);

        // Each field is looked up in the activity code BO definition and registered under the
        // activity code BO name.
        addFieldDef(
                ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_DEF
                        .findField(ActivityActivityCodeDef.FLD_ShortName),
                ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_BO_NAME);

        addFieldDef(
                ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_DEF
                        .findField(ActivityActivityCodeDef.FLD_ActivityCodeName),
                ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_BO_NAME);

    }

    /**
     * Initialize the fields that should be shown by default.
     */
    @Override
    public void initDefaultFields() {
        // A new list replaces any earlier defaults, so calling this again does not stack up
        // duplicates.
        m_defaultFields = new ArrayList<>();

        m_defaultFields.add(ActivityActivityCodeDef.FLD_ActivityCodeType);
        m_defaultFields.add(ActivityActivityCodeDef.FLD_ShortName);
        m_defaultFields.add(ActivityActivityCodeDef.FLD_ActivityCodeName);
    }

    /**
     * The table column model callbacks below do nothing; column changes need no handling in this
     * list.
     */
    public void columnAdded(TableColumnModelEvent e) {
    }

    public void columnMarginChanged(ChangeEvent e) {
    }

    public void columnMoved(TableColumnModelEvent e) {
    }

    public void columnRemoved(TableColumnModelEvent e) {
    }

    public void columnSelectionChanged(ListSelectionEvent e) {
    }
}
