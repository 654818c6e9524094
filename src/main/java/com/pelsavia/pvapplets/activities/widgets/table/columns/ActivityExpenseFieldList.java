/*
 * Defines which activity expense fields can be offered as table columns and which of them appear
 * by default. The constructor registers sixteen field definitions through the inherited
 * addFieldDef. Each definition is found by its name constant in the activity expense BO definition
 * and tagged with the expense BO name. initDefaultFields separately picks five of them: the
 * expense name, the category, and the planned, actual and remaining units.
 */
package com.pelsavia.pvapplets.activities.widgets.table.columns;

import com.pelsavia.bo.schema.def.ActivityExpenseDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.FieldList;

import java.util.ArrayList;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;

/**
 * Contains all the BO fields available to assigned Activity Expenses.
 */

public class ActivityExpenseFieldList extends FieldList {
    /**
     * Primary constructor.
     * 
     * @param stringLocalizer
     *            String localize used to translate BO field prompts.
     */
    public ActivityExpenseFieldList(StringLocalizer stringLocalizer) {
        super(stringLocalizer);
        // Registration happens during construction, so every instance offers the same sixteen
        // fields before any caller can use it.
        buildBoFieldDefMap();
    }

    /**
     * Adds the available BO fields explicitly, one by one.
     */
    private void buildBoFieldDefMap() {
        // Add all the BO field defs.
        addFieldDef(ActivityExpenseDef.ACTIVITYEXPENSE_DEF.findField(ActivityExpenseDef.FLD_ActivityExpenseName), ActivityExpenseDef.ACTIVITYEXPENSE_BO_NAME);

        // Every registration follows one pattern: findField looks up the definition by its
        // field-name constant in ACTIVITYEXPENSE_DEF, and addFieldDef records it with
        // ACTIVITYEXPENSE_BO_NAME as the owning BO.
        addFieldDef(ActivityExpenseDef.ACTIVITYEXPENSE_DEF.findField(ActivityExpenseDef.FLD_ExpenseCategoryName),
                ActivityExpenseDef.ACTIVITYEXPENSE_BO_NAME);

        // Planned, actual and remaining cost can be chosen as columns but are not among the
        // defaults set in initDefaultFields.
        addFieldDef(ActivityExpenseDef.ACTIVITYEXPENSE_DEF.findField(ActivityExpenseDef.FLD_PlannedCost), ActivityExpenseDef.ACTIVITYEXPENSE_BO_NAME);

        addFieldDef(ActivityExpenseDef.ACTIVITYEXPENSE_DEF.findField(ActivityExpenseDef.FLD_ActualCost), ActivityExpenseDef.ACTIVITYEXPENSE_BO_NAME);

        addFieldDef(ActivityExpenseDef.ACTIVITYEXPENSE_DEF.findField(ActivityExpenseDef.FLD_RemainingCost), ActivityExpenseDef.ACTIVITYEXPENSE_BO_NAME);

        addFieldDef(ActivityExpenseDef.ACTIVITYEXPENSE_DEF.findField(ActivityExpenseDef.FLD_PlannedUnit), ActivityExpenseDef.ACTIVITYEXPENSE_BO_NAME);

        addFieldDef(ActivityExpenseDef.ACTIVITYEXPENSE_DEF.findField(ActivityExpenseDef.FLD_ActualUnit), ActivityExpenseDef.ACTIVITYEXPENSE_BO_NAME);

        addFieldDef(ActivityExpenseDef.ACTIVITYEXPENSE_DEF.findField(ActivityExpenseDef.FLD_RemainingUnit), ActivityExpenseDef.ACTIVITYEXPENSE_BO_NAME);

        // At-completion units can be chosen but are not shown by default, unlike the planned,
        // actual and remaining units.
        addFieldDef(ActivityExpenseDef.ACTIVITYEXPENSE_DEF.findField(ActivityExpenseDef.FLD_AtCompletionUnits), ActivityExpenseDef.ACTIVITYEXPENSE_BO_NAME);

        addFieldDef(ActivityExpenseDef.ACTIVITYEXPENSE_DEF.findField(ActivityExpenseDef.FLD_Vendor), ActivityExpenseDef.ACTIVITYEXPENSE_BO_NAME);

        addFieldDef(ActivityExpenseDef.ACTIVITYEXPENSE_DEF.findField(ActivityExpenseDef.FLD_AccrualType), ActivityExpenseDef.ACTIVITYEXPENSE_BO_NAME);

        addFieldDef(ActivityExpenseDef.ACTIVITYEXPENSE_DEF.findField(ActivityExpenseDef.FLD_DocumentNumber), ActivityExpenseDef.ACTIVITYEXPENSE_BO_NAME);

        addFieldDef(ActivityExpenseDef.ACTIVITYEXPENSE_DEF.findField(ActivityExpenseDef.FLD_AutoComputeActualFlag), ActivityExpenseDef.ACTIVITYEXPENSE_BO_NAME);

        addFieldDef(ActivityExpenseDef.ACTIVITYEXPENSE_DEF.findField(ActivityExpenseDef.FLD_UnitOfMeasure), ActivityExpenseDef.ACTIVITYEXPENSE_BO_NAME);

        addFieldDef(ActivityExpenseDef.ACTIVITYEXPENSE_DEF.findField(ActivityExpenseDef.FLD_PricePerUnit), ActivityExpenseDef.ACTIVITYEXPENSE_BO_NAME);

        addFieldDef(ActivityExpenseDef.ACTIVITYEXPENSE_DEF.findField(ActivityExpenseDef.FLD_AccountName), ActivityExpenseDef.ACTIVITYEXPENSE_BO_NAME);

    }

    /**
     * Initialize the fields that should be shown by default.
     */
    @Override
    public void initDefaultFields() {
        // A fresh list replaces any earlier one, so calling this again resets the defaults rather
        // than appending to them; two calls still leave five entries.
        m_defaultFields = new ArrayList<>();

        // Defaults are named by the same field-name constants used in buildBoFieldDefMap, so each
        // default is also a registered field.
        m_defaultFields.add(ActivityExpenseDef.FLD_ActivityExpenseName);
        m_defaultFields.add(ActivityExpenseDef.FLD_ExpenseCategoryName);
        m_defaultFields.add(ActivityExpenseDef.FLD_PlannedUnit);
        m_defaultFields.add(ActivityExpenseDef.FLD_ActualUnit);
        m_defaultFields.add(ActivityExpenseDef.FLD_RemainingUnit);

    }

    /**
     * These column model callbacks have empty bodies, so adding, resizing, moving, removing or
     * selecting table columns leaves this field list unchanged.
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
