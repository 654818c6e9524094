/*
 * Lets the user pick an activity step template group from a flat list. Both constructors stop the
 * dialog from being disposed on OK. initTree points the base fields at group id and name, marks
 * the list flat, and loads every group once, including sequence number and step count. Typing in
 * the search box runs a server-side search on the group name.
 */
package com.pelsavia.pvapplets.common.gantt;

import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.ActivityStepTemplateGroup;
import com.pelsavia.bo.schema.def.ActivityStepTemplateGroupDef;
import com.pelsavia.guisupport.activities.SearchStepTemplateDataLoader;
import com.pelsavia.pvapplets.common.widgets.dialogs.PickDialog;

import java.awt.Dialog;
import java.awt.Frame;
import java.util.Set;

import javax.swing.text.Document;

public class StepTemplatePickDialog extends PickDialog
{
	private static final long serialVersionUID = 1507749173846350825L;
	/**
	 * Sequence number and step count are loaded onto each object, but m_seqField stays empty, so
	 * neither orders the list.
	 */
	private final String[] stepTemplateLoadFields = new String[] {ActivityStepTemplateGroupDef.FLD_Id, ActivityStepTemplateGroupDef.FLD_Name, ActivityStepTemplateGroupDef.FLD_SequenceNumber, ActivityStepTemplateGroupDef.FLD_StepCount};

    public StepTemplatePickDialog(Dialog parentComponent)
    {
        super(parentComponent);
        setLocationRelativeTo(parentComponent);
        // Set in each constructor, so the flag is in place before any init call runs.
        m_disposeOnOk = false;
    }

	public StepTemplatePickDialog(Frame parentComponent)
	{
		super(parentComponent);
        setLocationRelativeTo(parentComponent);
        m_disposeOnOk = false;
	}

	@Override
	public void initTree(String searchName, RemoteDataStore dataStore)
	{
		m_searchBOFields = new String[] {ActivityStepTemplateGroupDef.FLD_Name};
		m_loadBOFields = stepTemplateLoadFields;
		m_typeIdField = "";
		m_idField = ActivityStepTemplateGroupDef.FLD_Id;
		m_parentField = "";
		m_valueField = ActivityStepTemplateGroupDef.FLD_Name;
		m_seqField = "";
		m_rootValue = null;
		// No parent column is set, so the list is flagged flat.
		m_isFlatList = true;
		// Loads the full list once, with no root value or aux filter.
		m_staticBOS = loadBOWithParent(ActivityStepTemplateGroup.class, null,
				m_idField, m_parentField, m_loadBOFields, null);
	}

	@Override
	protected void initSearchHandler()
	{
		Document doc = m_search.getDocument();
		doc.addDocumentListener(new StepTemplateSearchHandler(doc, m_loadBOFields, m_searchBOFields));
	}
	
    protected class StepTemplateSearchHandler extends PickDialog.SearchHandler
    {
		public StepTemplateSearchHandler(Document d, String[] loadFields, String[] searchFields)
		{
			super(d, loadFields, searchFields);
		}

		@Override
		protected Set<? extends BusinessObject> loadOnDemand(String searchText) throws RemoteDataException
		{
			Object dataLoader = null;
			// The search text is sent with the dialog's properties and the load and search fields
			// given to this handler.
			SearchStepTemplateDataLoader loader = new SearchStepTemplateDataLoader(StepTemplatePickDialog.this.m_properties, m_loadFields, m_searchFields, searchText);
			Class c = ActivityStepTemplateGroup.class;
			return RemoteRequest.loadData(loader).getBusinessObjects(c);
		}
    }
}
