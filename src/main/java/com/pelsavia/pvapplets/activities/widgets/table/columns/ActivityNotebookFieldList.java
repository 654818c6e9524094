package com.pelsavia.pvapplets.activities.widgets.table.columns;

import com.pelsavia.bo.schema.def.ActivityNoteDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.FieldList;

import java.util.ArrayList;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;

/**
 * Contains all the BO fields available to assigned Activity Notes.
 */

public class ActivityNotebookFieldList extends FieldList {
    /**
     * Primary constructor.
     * 
     * @param stringLocalizer
     *            String localize used to translate BO field prompts.
     */
    public ActivityNotebookFieldList(StringLocalizer stringLocalizer) {
        super(stringLocalizer);
        // Topic and Note are the only note fields registered.
        buildBoFieldDefMap();
    }

    /**
     * Adds the available BO fields explicitly, one by one.
     */
    private void buildBoFieldDefMap() {
        // Add all the BO field defs.
        addFieldDef(ActivityNoteDef.ACTIVITYNOTE_DEF.findField(ActivityNoteDef.FLD_Topic), ActivityNoteDef.ACTIVITYNOTE_BO_NAME);
        addFieldDef(ActivityNoteDef.ACTIVITYNOTE_DEF.findField(ActivityNoteDef.FLD_Note), ActivityNoteDef.ACTIVITYNOTE_BO_NAME);
    }

    /**
     * Initialize the fields that should be shown by default.
     */
    @Override
    public void initDefaultFields() {
        // A new list each call keeps the defaults from repeating.
        m_defaultFields = new ArrayList<>();

        // Both registered note fields show by default.
        m_defaultFields.add(ActivityNoteDef.FLD_Topic);
        m_defaultFields.add(ActivityNoteDef.FLD_Note);
    }

    /**
     * Column model events are ignored here.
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
