/*
 * Configures the inherited pick dialog to choose an owner from a flat list of users. initTree sets
 * which user fields are loaded, searched, used as the id and shown, with no parent field and an
 * empty root. It then calls loadBOWithParent once for User objects and keeps the result as the
 * static set, with on-demand loading switched off.
 */
package com.pelsavia.pvapplets.common.gantt;

import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.pvapplets.common.widgets.dialogs.PickDialog;

import java.awt.Dialog;
import java.awt.Frame;

/**
 * this component is used to edit assigned Owner values
 * 
 * 
 */
public class UserPickDialog extends PickDialog
{
    private static final long serialVersionUID = -1605363469909856833L;
    private final String[] ownerSearchFields = {UserDef.FLD_UserName, UserDef.FLD_ActualName};
    private final String[] ownerLoadFields = {UserDef.FLD_UserId, UserDef.FLD_UserName, UserDef.FLD_ActualName};

    /**
     * 
     * @param parentComponent the parent component
     */
    public UserPickDialog(Dialog parentComponent)
    {
        super(parentComponent);
        setLocationRelativeTo(parentComponent);
    }

    /**
     * 
     * @param parentComponent the parent component
     */
    public UserPickDialog(Frame parentComponent)
    {
        super(parentComponent);
        setLocationRelativeTo(parentComponent);
    }

    @Override
    public void initTree(String rootValue, RemoteDataStore store)
    {
        m_searchBOFields = ownerSearchFields;
        m_loadBOFields = ownerLoadFields;
        m_typeIdField = "";
        m_idField = UserDef.FLD_UserId;
        m_parentField = "";
        m_shortValueField = UserDef.FLD_UserName;
        m_valueField = UserDef.FLD_ActualName;
        m_rootValue = "";
        m_loadOnDemand = false;

        // This call must come after the assignments above because it passes m_idField,
        // m_parentField and m_loadBOFields. The empty parent field fits the flat list, which has
        // no hierarchy.
        m_staticBOS = loadBOWithParent(User.class, null, m_idField, m_parentField, m_loadBOFields, null);
        m_isFlatList = true;

    }
}
