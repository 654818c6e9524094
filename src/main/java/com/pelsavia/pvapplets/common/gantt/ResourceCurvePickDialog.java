/*
 * Lets the user pick a resource curve from a flat list. initTree points the base fields at curve
 * id and name, with no type, parent or sequence column, marks the list flat, and loads all curves
 * once into m_staticBOS. Typing in the search box switches to a server-side search on curve name.
 */
package com.pelsavia.pvapplets.common.gantt;

import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.ResourceCurve;
import com.pelsavia.bo.schema.def.ResourceCurveDef;
import com.pelsavia.guisupport.pvapplets.gantt.SearchResourceCurveDataLoader;
import com.pelsavia.pvapplets.common.widgets.dialogs.PickDialog;

import java.awt.Dialog;
import java.awt.Frame;
import java.util.Set;

import javax.swing.text.Document;

public class ResourceCurvePickDialog extends PickDialog
{
	private static final long serialVersionUID = -7076060029753609278L;
	/**
	 * Only id and name are loaded, which is all a flat list with no parent or ordering column
	 * needs.
	 */
	private final String[] s_curveLoadFields = new String[] {ResourceCurveDef.FLD_CurveId, ResourceCurveDef.FLD_CurveName};
    public ResourceCurvePickDialog(Dialog parentComponent)
    {
        super(parentComponent);
        setLocationRelativeTo(parentComponent);
    }

	public ResourceCurvePickDialog(Frame parentComponent)
	{
		super(parentComponent);
        setLocationRelativeTo(parentComponent);
	}

	@Override
	public void initTree(String searchName, RemoteDataStore dataStore)
	{
		// Sets the dialog title from the localized curve-name field label.
		setTitle(m_localizer.getLocalString("fld.Assignment.CurveName"));
		m_searchBOFields = new String[] {ResourceCurveDef.FLD_CurveName};
		m_loadBOFields = s_curveLoadFields;
		m_typeIdField = "";
		m_idField = ResourceCurveDef.FLD_CurveId;
		m_parentField = "";
		m_valueField = ResourceCurveDef.FLD_CurveName;
		m_seqField = "";
		m_rootValue = null;
		// No parent column is set, so the list is flagged flat.
		m_isFlatList = true;
		// Passes no root value and no aux filter to the load.
		m_staticBOS = loadBOWithParent(ResourceCurve.class, null,
				m_idField, m_parentField, m_loadBOFields, null);
	}

	@Override
	protected void initSearchHandler()
	{
		Document doc = m_search.getDocument();
		doc.addDocumentListener(new ResourceCurveSearchHandler(doc, m_loadBOFields, m_searchBOFields));
	}
	
    protected class ResourceCurveSearchHandler extends PickDialog.SearchHandler
    {
		public ResourceCurveSearchHandler(Document d, String[] loadFields, String[] searchFields)
		{
			super(d, loadFields, searchFields);
		}

		@Override
		protected Set<? extends BusinessObject> loadOnDemand(String searchText) throws RemoteDataException
		{
			Object dataLoader = null;
			// m_loadFields and m_searchFields come from the base handler, holding the arrays
			// passed in by initSearchHandler.
			SearchResourceCurveDataLoader loader = new SearchResourceCurveDataLoader(ResourceCurvePickDialog.this.m_properties, m_loadFields, m_searchFields, searchText);
			Class c = ResourceCurve.class;
			return RemoteRequest.loadData(loader).getBusinessObjects(c);
		}
    }
	
}
