package com.pelsavia.pvapplets.activities.widgets.table.columns;

import com.pelsavia.bo.schema.def.ActivityStepDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.FieldList;

import java.util.ArrayList;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;

/**
 * Contains all the BO fields available to assigned Activity Steps.
 */
public class ActivityStepFieldList extends FieldList {
    /**
     * Primary constructor.
     * 
     * @param stringLocalizer
     *            String localize used to translate BO field prompts.
     */
    public ActivityStepFieldList(StringLocalizer stringLocalizer) {
        super(stringLocalizer);
        // Step fields are registered as soon as the base class is set up.
        buildBoFieldDefMap();
    }

    /**
     * Adds the available BO fields explicitly, one by one.
     */
    private void buildBoFieldDefMap() {
        // Add all the BO field defs.
        addFieldDef(ActivityStepDef.ACTIVITYSTEP_DEF.findField(ActivityStepDef.FLD_ActivityStepName), ActivityStepDef.ACTIVITYSTEP_BO_NAME);

        addFieldDef(ActivityStepDef.ACTIVITYSTEP_DEF.findField(ActivityStepDef.FLD_PercentComplete), ActivityStepDef.ACTIVITYSTEP_BO_NAME);

        addFieldDef(ActivityStepDef.ACTIVITYSTEP_DEF.findField(ActivityStepDef.FLD_Weight), ActivityStepDef.ACTIVITYSTEP_BO_NAME);

        addFieldDef(ActivityStepDef.ACTIVITYSTEP_DEF.findField(ActivityStepDef.FLD_CompleteFlag), ActivityStepDef.ACTIVITYSTEP_BO_NAME);
    }

    /**
     * Initialize the fields that should be shown by default.
     */
    @Override
    public void initDefaultFields() {
        // Replacing the list means repeated calls give the same four defaults.
        m_defaultFields = new ArrayList<>();

        // All four registered step fields show by default, in the order they were registered.
        m_defaultFields.add(ActivityStepDef.FLD_ActivityStepName);
        m_defaultFields.add(ActivityStepDef.FLD_PercentComplete);
        m_defaultFields.add(ActivityStepDef.FLD_Weight);
        m_defaultFields.add(ActivityStepDef.FLD_CompleteFlag);
    }

    /**
     * Column model events need no handling for the step list.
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
