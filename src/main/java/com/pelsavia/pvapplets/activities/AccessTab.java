/*
 * Shows two radio buttons that decide whether an activity view is personal or global, and reports
 * the choice as a change to the view's owner field. The constructor reads the current user id from
 * the remote data store's "user_privileges" property and preselects the button that matches the
 * view's stored owner. getChangedProperties compares the selection with the stored owner on each
 * call, so an unchanged choice yields an empty map. Switching to global writes "" and switching to
 * personal writes the user id. validateChanges refuses personal when no user id could be read.
 */
package com.pelsavia.pvapplets.activities;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.ganttdata.UserAccessControl;
import com.pelsavia.bo.schema.client.ActivityView;
import com.pelsavia.bo.schema.def.ActivityViewDef;
import com.pelsavia.pvapplets.common.AbstractContext;
import com.pelsavia.pvapplets.common.picklist.UserGroup;
import com.pelsavia.pvapplets.common.preferences.PreferenceTab;

import java.awt.GridLayout;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Preference tab for who may use an activity view: only its owner (personal) or everyone (global, blank owner).
 */
public class AccessTab extends AbstractActivityViewTab implements PreferenceTab
{
    private final ActivityView m_view;
    private final String m_userId;
    private final JPanel m_panel = new JPanel(new GridLayout(0, 1, 0, 5));
    private final JRadioButton m_personal, m_global;
    private final Map<String, String> m_changedProperties = new HashMap<String, String>();

    protected AccessTab(AbstractContext context, ActivityView view, UserGroup userGroup,
                        boolean canEdit, boolean canEditGlobal, boolean isTab)
    {
        super(context.getLocalizer(), isTab);
        m_view = view;
        // Stays null when the lookup throws for any reason, for example a missing property or a
        // failed cast; personal then cannot pass validateChanges.
        String uid = null;
        try
        {
            uid = ((UserAccessControl) context.getRemoteDataStore().getProperty("user_privileges")).getUserId();
        }
        catch (Exception e)
        {
        }
        m_userId = uid;
        m_personal = new JRadioButton(m_localizer.getLocalString("access.customize.personal"));
        m_global = new JRadioButton(m_localizer.getLocalString("access.customize.global"));
        ButtonGroup group = new ButtonGroup();
        group.add(m_personal);
        group.add(m_global);
        (isGlobal() ? m_global : m_personal).setSelected(true);
        m_personal.setEnabled(canEdit);
        // Global needs both permissions, while personal needs only canEdit.
        m_global.setEnabled(canEdit && canEditGlobal);
        m_panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        m_panel.add(m_personal);
        m_panel.add(m_global);
    }

    /**
     * A null or all-blank owner counts as global, so an owner of "  " trims to empty and gives
     * true; if the read fails the view is treated as personal.
     */
    private boolean isGlobal()
    {
        try
        {
            String owner = m_view.getRawString(ActivityViewDef.FLD_UserId);
            return owner == null || owner.trim().length() == 0;
        }
        catch (PhoenixException pe)
        {
            pe.printStackTrace();
            return false;
        }
    }

    public Map<String, ? extends Serializable> getChangedProperties()
    {
        // The same map instance is cleared and refilled on every call, so a map returned earlier
        // changes with the next call.
        m_changedProperties.clear();
        // Example: stored owner "" (global) and personal selected give {UserId: user id}; stored
        // owner "" and global selected give an empty map.
        if (m_global.isSelected() != isGlobal())
            m_changedProperties.put(ActivityViewDef.FLD_UserId, m_global.isSelected() ? "" : m_userId);
        return m_changedProperties;
    }

    public JPanel getPanel()
    {
        return m_panel;
    }

    public String getTitle()
    {
        return m_localizer.getLocalString("tab.access");
    }

    public boolean validateChanges()
    {
        // Global is always valid; personal is valid only with a known user id, otherwise the owner
        // would be set to null.
        return m_global.isSelected() || m_userId != null;
    }
}
