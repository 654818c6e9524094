/*
 * Shows a project picker whose top-level groups are root business objects and whose children,
 * fetched from the server when a group is expanded, are the projects that depend on it.
 * initGroupings picks the roots from the inherited static business objects and wraps each in a
 * DependentProjectItemGroup. initTree switches the inherited tree to load-on-demand, non-flat mode
 * after the superclass setup. Each group's loadChildren sends a DependentProjectDataLoader request
 * over the dialog's data store session and turns every returned Projwbs into a selectable leaf
 * item. Both constructors enable multiple selection so several dependent projects can be picked at
 * once.
 */
package com.pelsavia.pvapplets.common.widgets.dialogs;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.guisupport.activities.data.DependentProjectDataLoader;
import com.pelsavia.guisupport.common.Item;
import com.pelsavia.guisupport.common.ItemGroup;
import com.pelsavia.guisupport.common.ItemImpl;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;

import java.awt.Dialog;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import javax.swing.Icon;

public class DependentProjectsPickDialog extends ProjectPickDialog
{

    private static final long serialVersionUID = -2113276119377641788L;

    public DependentProjectsPickDialog(Frame parentComponent)
    {
        super(parentComponent);
        setLocationRelativeTo(parentComponent);
        m_supportMultipleSelection = true;
    }

    public DependentProjectsPickDialog(Dialog parentComponent)
    {
        super(parentComponent);
        setLocationRelativeTo(parentComponent);
        m_supportMultipleSelection = true;
    }

    @Override
    public void initGroupings()
    {
        try
        {
            // Roots are chosen by matching the parent, id and type-id fields against the
            // configured type id and root value; if a PhoenixException is thrown it is printed and
            // m_groups keeps any groups already added.
            Set<? extends BusinessObject> rootBOs = findRootBOs(m_staticBOS,
                    m_parentField, m_idField, m_typeIdField, m_typeId,
                    m_rootValue);
            
            for (BusinessObject bo : rootBOs)
            {
                m_groups.add(new DependentProjectItemGroup(this, bo, m_staticBOS,
                        m_idField, m_properties, m_parentField, m_shortValueField,
                        m_valueField));
            }// end for
        } catch (PhoenixException pe)
        {
            pe.printStackTrace();
        }

    }
    
    @Override
    protected void initTree(final String info,
            final RemoteDataStore dataStore)
    {
        // The flags are assigned after the superclass call, so these are the values in effect once
        // initTree returns: children are fetched only when a group is expanded, and items are
        // shown as a tree rather than a flat list.
        super.initTree(info, dataStore);
        m_loadOnDemand = true;
        m_isFlatList = false;
    }

    @Override
    public String getTitle()
    {
        return m_localizer
                .getLocalString("gantt.action.dependentprojects.name");
    }
    
    private class DependentProjectItemGroup extends ItemImpl implements ItemGroup
    {
        private final ProjectPickDialog m_pickDialog;
        protected String m_id;
        protected Icon m_icon;

        protected BusinessObject m_bo;
        protected Set<? extends BusinessObject> m_bos;
        protected Properties m_props;

        protected String m_parent;
        protected String m_shortValue;
        protected String m_value;

        public DependentProjectItemGroup(ProjectPickDialog pickDialog, BusinessObject bo,
                Set<? extends BusinessObject> bos, String idField, Properties properties,
                String parentField, String shortValueField, String valueField)
                throws PhoenixException
        {
            // The item id is the object id and the label is the short value and the value joined
            // by " - ", for example "P100 - Bridge Works".
            super(bo.getObjectId().toString(), bo
                    .getRawString(shortValueField)
                    + " - "
                    + bo.getRawString(valueField));
            m_pickDialog = pickDialog;
            m_parent = parentField;
            m_shortValue = shortValueField;
            m_value = valueField;
            m_id = idField;

            m_bo = bo;
            m_bos = bos;
            m_props = properties;

            // Only activity objects can be picked as groups; any other root shows in the tree but
            // cannot be selected.
            if (!bo.getBOName().equals(ActivityDef.ACTIVITY_BO_NAME))
            {
                this.setSelectable(false);
            }
            
            // set icon
            setIcon(ImageIconFactory.getInstance().getImageIcon(
                    bo.getIcon()));
        }

        @Override
        public List<Item> loadChildren()
        {
            List list = new ArrayList<Item>();

            try
            {
                // The project id of this group's object keys the dependent-project query, and the
                // dialog's own session is reused for the remote call. Children are fetched again
                // on every call.
                String value = m_bo.getValue(ProjwbsDef.FLD_ProjectId);

                RemoteDataStore store = RemoteRequest.loadData(
                        new DependentProjectDataLoader(value, m_pickDialog.m_dataStore.getSession()));

                Set set = null;
                if (store != null)
                {
                    set = store.getBusinessObjects(Projwbs.class);
                }
                Iterator itr = set.iterator();
               
                while (itr.hasNext())
                {
                    Projwbs projwbs = (Projwbs)itr.next();
                    // Each dependent project becomes a leaf item, not a group, so it cannot be
                    // expanded further.
                    list.add(createProjectItem(projwbs));
                }// end for
            } catch (Exception e)
            {
                // Any failure is printed and the items built so far are returned, possibly none.
                e.printStackTrace();
            }

            return list;
        }

        protected DependentProjectItemGroup createSubItemGroup(
                Set<? extends BusinessObject> bos, BusinessObject bo)
        {
            try
            {
                // Sub-groups share the dialog's static business objects and this group's field
                // names; null is returned if construction throws.
                return new DependentProjectItemGroup(m_pickDialog, bo, m_pickDialog.m_staticBOS, m_id,
                        m_props, m_parent, m_shortValue, m_value);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
            return null;
        }

        protected ItemImpl createProjectItem(Projwbs project)
                throws PhoenixException
        {
            // Leaf items are keyed by WBS id rather than object id, labelled "short name - name",
            // and are always selectable.
            String id = project.getWbsId();
            String shortName = project.getRawString(ProjwbsDef.FLD_ShortName);
            String name = project.getRawString(ProjwbsDef.FLD_Name);
            String idName = shortName + " - " + name;
            ItemImpl item = new ItemImpl(id, idName);
            item.setIcon(ImageIconFactory.getInstance().getImageIcon(
                    project.getIcon()));
            item.setSelectable(true);
            return item;
        }


    }// end class
}
