/*
 * Builds pick-dialog tree groups in which a node can be picked only when the current user holds a
 * fixed privilege on that node's WBS id. Child groups are created as this same type, so the check
 * applies at every level of the tree. The privilege lookup uses the request from the owning
 * dialog's datastore session. Any PhoenixException, whether from the lookup or from reading the
 * id, makes the node unselectable.
 */
package com.pelsavia.pvapplets.common.widgets.dialogs;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.PrivilegeHdlrFactory;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ProjwbsDef;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ParentEpsItemGroup extends ObjectIdItemGroup {
    private static final long serialVersionUID = -1525411314952187652L;

    public ParentEpsItemGroup(PickDialog pickDialog, Set<? extends BusinessObject> bos, BusinessObject bo,
            String idField, String parentField, String shortValueField, String valueField, String[] loadFields,
            String seqField, String auxFilter) {
        super(pickDialog, bos, bo, idField, parentField, shortValueField, valueField, loadFields, seqField, auxFilter);
    }

    /**
     * Asks the privilege handler about a one-element list holding the code "64". Returns false
     * when the handler answers no or throws, and true otherwise.
     */
    protected boolean hasPrivilegeOnEps(String wbsId) {
        try {
            List<String> privList = new ArrayList<String>();
            privList.add("64");
            if (!PrivilegeHdlrFactory.getPrivilegeHdlr().userHasPrivilegesOnWbs(pickDialog.m_dataStore.getSession().getRequest(), wbsId,
                    privList))
                return false;
        } catch (PhoenixException pe) {
            pe.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Passes on the same dialog, fields and filter so that descendants keep the privilege-based
     * selectability.
     */
    protected ObjectIdItemGroup createSubItemGroup(Set<? extends BusinessObject> bos, BusinessObject bo) {
        return new ParentEpsItemGroup(pickDialog, bos, bo, m_idField, m_parentField, m_shortValueField, m_valueField,
                m_loadBOFields, m_seqField, m_auxFilter);
    }

    @Override
    public boolean isSelectable() {
        boolean canEdit = false;
        try {
            // The raw WBS id of this group's own business object is what gets checked; canEdit
            // stays false if reading it fails.
            canEdit = hasPrivilegeOnEps(m_bo.getRawString(ProjwbsDef.FLD_WbsId));
        } catch (PhoenixException pe) {
            pe.printStackTrace();
        }

        return canEdit;
    }
}
