package com.pelsavia.pvapplets.activities.widgets.table.columns;

import com.pelsavia.bo.schema.def.ActivityDocumentDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.FieldList;

import java.util.ArrayList;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;

/**
 * Contains all the BO fields available to assigned Activity Documents.
 */
public class ActivityDocumentFieldList extends FieldList {
    /**
     * Primary constructor.
     * 
     * @param stringLocalizer
     *            String localize used to translate BO field prompts.
     */
    public ActivityDocumentFieldList(StringLocalizer stringLocalizer) {
        super(stringLocalizer);
        // All four document fields are registered during construction and used as prompts and
        // columns.
        buildBoFieldDefMap();
    }

    /**
     * Adds the available BO fields explicitly, one by one.
     */
    private void buildBoFieldDefMap(){
        // Add all the BO field defs.
        addFieldDef(ActivityDocumentDef.ACTIVITYDOCUMENT_DEF.findField(
                ActivityDocumentDef.FLD_DocumentTitle), ActivityDocumentDef.ACTIVITYDOCUMENT_BO_NAME);

        addFieldDef(ActivityDocumentDef.ACTIVITYDOCUMENT_DEF.findField(
                ActivityDocumentDef.FLD_DocumentCategoryName), ActivityDocumentDef.ACTIVITYDOCUMENT_BO_NAME);

        addFieldDef(ActivityDocumentDef.ACTIVITYDOCUMENT_DEF.findField(
                ActivityDocumentDef.FLD_DocumentStatusName), ActivityDocumentDef.ACTIVITYDOCUMENT_BO_NAME);

        addFieldDef(ActivityDocumentDef.ACTIVITYDOCUMENT_DEF.findField(
                ActivityDocumentDef.FLD_PublicLocation), ActivityDocumentDef.ACTIVITYDOCUMENT_BO_NAME);
    }

    /**
     * Initialize the fields that should be shown by default.
     */
    @Override
    public void initDefaultFields() {
        // A new list is created each time, so repeated calls reset the defaults and do not append
        // to them.
        m_defaultFields = new ArrayList<>();

        // The defaults here match the full registered field set, so every document field shows by
        // default.
        m_defaultFields.add(ActivityDocumentDef.FLD_DocumentTitle);
        m_defaultFields.add(ActivityDocumentDef.FLD_DocumentCategoryName);
        m_defaultFields.add(ActivityDocumentDef.FLD_DocumentStatusName);
        m_defaultFields.add(ActivityDocumentDef.FLD_PublicLocation);
    }

    /**
     * @param boFieldName BO field for which we want the field lookup key
     * @return the field key
     */
    @Override
    public String getLocalizationKey(String boFieldName) {
        // The key takes the form "fld.document.<field>", so DocumentTitle looks up
        // "fld.document.DocumentTitle" rather than the base class's key.
        StringBuilder lookUpKey = new StringBuilder("fld.");
        lookUpKey.append("document");
        lookUpKey.append(".");
        lookUpKey.append(boFieldName);

        return lookUpKey.toString();
    }

    /**
     * Column model events are not used by this list.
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
