/*
 * Lets the user pick a project code from a tree built from all codes of one type, loaded at once.
 * initTree maps the generic tree fields of PickDialog onto project code columns and queries every
 * code whose type id equals m_typeId, ordered by sequence number. It then swaps those codes into
 * the caller's data store in place of any project codes already there. The store's resulting set
 * becomes m_staticBOS, and the tree is built from it.
 */
package com.pelsavia.pvapplets.common.gantt;

import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.ProjectCode;
import com.pelsavia.bo.schema.def.ProjectCodeDef;
import com.pelsavia.pvapplets.common.widgets.dialogs.PickDialog;

import java.awt.Dialog;
import java.awt.Frame;
import java.util.HashSet;
import java.util.Set;

public class ProjectCodePickDialog extends PickDialog
{
	private static final long serialVersionUID = 3698592865231797598L;

	/**
	 * Comma-separated column list for the load. It must include the id, parent id and sequence
	 * columns so the tree can link each code to its parent and order siblings.
	 */
	private static final String s_defaultProjectCodeFields =
		"ProjectCodeTypeId,ProjectCodeId,ParentProjectCodeId,ProjectCodeName,ShortName,SequenceNum";

    public ProjectCodePickDialog(Dialog parentComponent)
    {
        super(parentComponent);
        setLocationRelativeTo(parentComponent);
    }

	public ProjectCodePickDialog(Frame parentComponent)
	{
		super(parentComponent);
        setLocationRelativeTo(parentComponent);
	}


	@Override
	public void initTree(String searchName, RemoteDataStore dataStore)
	{
		m_searchBOFields = new String[] {ProjectCodeDef.FLD_ProjectCodeName, ProjectCodeDef.FLD_ShortName};
		m_typeIdField = ProjectCodeDef.FLD_ProjectCodeTypeId;
		m_idField = ProjectCodeDef.FLD_ProjectCodeId;
		m_parentField = ProjectCodeDef.FLD_ParentProjectCodeId;
		m_shortValueField = ProjectCodeDef.FLD_ShortName;
		m_valueField = ProjectCodeDef.FLD_ProjectCodeName;
		m_seqField = ProjectCodeDef.FLD_SequenceNum;
		m_rootValue = null;
		// With on-demand loading off, the whole hierarchy comes from m_staticBOS and nothing is
		// fetched when a node expands.
		m_loadOnDemand = false;

        // The caller's store must be a DefaultRemoteDataStore; any other implementation throws
        // ClassCastException here, outside the try block.
        DefaultRemoteDataStore newDataStore = (DefaultRemoteDataStore)dataStore;

        // getKeyORClause builds one match term per id in the set, so a single-element set
        // restricts the query to the current type.
        Set typeIdSet = new HashSet();
        typeIdSet.add(m_typeId);

        try
        {
			PSessionCommands session = dataStore.getSession();

			// The appended order clause makes codes arrive in sibling sequence.
			ProjectCode[] projCodeArray = ClientDAOFactory.getInstance().getDAO(ProjectCode.class).load(session,
				s_defaultProjectCodeFields,
				SQLStatementUtil.getKeyORClause(ProjectCodeDef.FLD_ProjectCodeTypeId, typeIdSet) + " order by SequenceNum");

			// replace any previously loaded project codes with the ones of the current type
			newDataStore.removeBusinessObjects(ProjectCode.class);
			newDataStore.addBusinessObjects((BusinessObject[])projCodeArray);
			// The set is read back from the store rather than taken from the array, so m_staticBOS
			// is the store's current view.
			m_staticBOS = newDataStore.getBusinessObjects(ProjectCode.class);
        }
        catch (Exception e)
        {
        	// Failures are only printed. m_staticBOS keeps its earlier value, and if the load
        	// succeeded but adding failed, the store may already have lost its project codes.
        	e.printStackTrace();
        }
	}
}
