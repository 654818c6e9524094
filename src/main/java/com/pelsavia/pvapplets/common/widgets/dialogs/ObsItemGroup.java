/*
 * A tree node over OBS business objects that can be selected only when the current user has
 * privilege on that OBS. Privilege is granted by the "super_user" flag or by membership in the
 * "accessible_obs" id list, both read from the pick dialog's data store. Sub-nodes are created as
 * the same class, so the rule holds at every depth.
 */
package com.pelsavia.pvapplets.common.widgets.dialogs;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ObsDef;

import java.util.List;
import java.util.Set;

public class ObsItemGroup extends ObjectIdItemGroup
{

    private static final long serialVersionUID = 2233252603119058702L;

    public ObsItemGroup(PickDialog pickDialog, Set<? extends BusinessObject> bos,
            BusinessObject bo, String idField, String parentField,
            String shortValueField, String valueField, String[] loadFields,
            String seqField, String auxFilter)
    {
        super(pickDialog, bos, bo, idField, parentField, shortValueField,
                valueField, loadFields, seqField, auxFilter);
    }

    /**
     * A true super-user flag grants access at once. Otherwise the OBS id must appear in the
     * accessible list, and a missing property means no privilege.
     */
    protected boolean hasPrivilegeOnObs(String obsId)
    {
        // First see if this is a super user
        Boolean isSuperUser = (Boolean)pickDialog.
                m_dataStore.getProperty("super_user");
        if (isSuperUser != null && isSuperUser.booleanValue())
        {
            return true;
        }
        
        // Get accessible OBSs
        List<String> accessibleObs = (List<String>)pickDialog.
                m_dataStore.getProperty("accessible_obs");
        if (accessibleObs != null && accessibleObs.contains(obsId))
        {
            return true;
        }
        return false;
    }

    @Override
    protected ObjectIdItemGroup createSubItemGroup(
            Set<? extends BusinessObject> bos, BusinessObject bo)
    {
        // Children are created as ObsItemGroup so the privilege check also applies below the top
        // level.
        return new ObsItemGroup(pickDialog, bos, bo, m_idField, m_parentField,
                m_shortValueField, m_valueField, m_loadBOFields, m_seqField,
                m_auxFilter);
    }

    /**
     * Override isSelectable() so the node is enabled only when the user has
     * privilege on this OBS.
     */
    @Override
    public boolean isSelectable()
    {
        // Starts out not selectable; if reading the OBS id fails, the error is printed and the
        // node stays unselectable.
        boolean canEdit = false;
        try
        {
            canEdit = hasPrivilegeOnObs(m_bo
                    .getRawString(ObsDef.FLD_ObsId));
        } catch (PhoenixException pe)
        {
            pe.printStackTrace();
        }
        return canEdit;
    }

}// end class
