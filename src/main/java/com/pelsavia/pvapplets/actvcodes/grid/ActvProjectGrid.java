/*
 * Represents a project node in the activity codes grid tree. It reads the project id, WBS id and
 * name as raw strings from the inherited business object, wrapping each PhoenixException in a
 * RuntimeException. The inherited project id accessor and setter are refused. addActivityCodesType
 * creates a child code type grid holding a new PROJECT-scoped ActivityCodeType tied to this
 * project's id, registers the object in the shared data store, then inserts the child. removeChild
 * deletes this node's business object and then recursively removes and detaches each child.
 */
package com.pelsavia.pvapplets.actvcodes.grid;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.ActivityCodeType;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.ActivityCodeTypeScope;
import com.pelsavia.pvapplets.actvcodes.ActivityCodesContext;
import com.pelsavia.pvapplets.actvcodes.ActvCodeGridType;
import com.pelsavia.pvapplets.actvcodes.util.GridUtil;

import java.util.Iterator;

/**
 * Activity codes grid for a project node.
 *
 * @see ActvCodesGrid
 */
public class ActvProjectGrid
            extends ActvCodesGrid
{
    private static final String DEFAULT_SEQ_NUM = "-1";//NON-NLS
    private static final String ACTVCODE_TYPE_MAXCODELENGTH = "7";//NON-NLS

    public static ActvCodesGrid getInstance(
            ActvCodesGrid parentGrid
    )
    {
        return new ActvProjectGrid(parentGrid);
    }

    public ActvProjectGrid(
            ActvCodesGrid parent
    )
    {
        super(parent);
    }

    @Override
    public String getId()
    {
        try
        {
            // getId returns the ProjectId field, and addActivityCodesType stores it on each new
            // code type.
            return m_businessObject.getRawString(
                    ProjwbsDef.FLD_ProjectId);
        }
        catch (PhoenixException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    public String getProjectWbsId()
    {
        try
        {
            return m_businessObject.getRawString(
                    ProjwbsDef.FLD_WbsId);
        }
        catch (PhoenixException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
    }


    @Override
    public String getName()
    {
        try
        {
            return m_businessObject.getRawString(
                    ProjwbsDef.FLD_Name);
        }
        catch (PhoenixException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * Not supported for a Project Activity Grid.
     *
     * @throws UnsupportedOperationException always
     */
    @Override
    public int getProjectId()
    {
        // The int-typed accessor is refused; this project's id is available as a string from
        // getId.
        throw new UnsupportedOperationException("Method Not Supported"); //$NON-NLS-1$
    }

    /**
     * we cannot set the project id for a Project Activity Grid.
     *
     */
    @Override
    public void setProjectId(
            String projectId
    )
    {
        throw new UnsupportedOperationException("Method Not Supported"); //$NON-NLS-1$
    }

    @Override
    public ActvCodeGridType getType()
    {
        return ActvCodeGridType.ACTIVITY_PROJECT_GRID;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addActivityCodesType(
            int childIndex
    )
    {
        // Created first because GridUtil derives the unique code type name from this grid.
        ActvCodeTypeGrid actvCodesTypeGrid = new ActvCodeTypeGrid(this);
        ActivityCodeType actvCodeType;

        try
        {
            RemoteDataStore dataStore =
                    ActivityCodesContext.getInstance().getActivityCodeDataStore();
            actvCodeType = new ActivityCodeType(dataStore.getSession());

            //set the default values
            actvCodeType.setActivityCodeType(GridUtil.getUniqueCodeTypeName(actvCodesTypeGrid));
            actvCodeType.setMaxCodeLength(ACTVCODE_TYPE_MAXCODELENGTH);
            actvCodeType.setSecureCodeFlag(YesNo.NO.toString());
            actvCodeType.setProjectId(getId());
            // Every new project code type starts with this same default sequence number string.
            actvCodeType.setSequenceNum(DEFAULT_SEQ_NUM);
            //implicitly set the _scope custom field to Project
            actvCodeType.setActivityCodeTypeScope(ActivityCodeTypeScope.PROJECT.toString());

            actvCodesTypeGrid.setBusinessObject(actvCodeType);
            actvCodesTypeGrid.setGridEdited(true);

            // don't reset its children (model)
            actvCodesTypeGrid.setChildLoad(true);
            // The object id is assigned after the grid holds the object and before the store
            // registers it; a PhoenixException anywhere in this block skips addChildAtIndex.
            actvCodeType.setObjectId(dataStore.getNewObjectId());

            dataStore.addBusinessObject(actvCodeType);
        }
        catch (PhoenixException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
        addChildAtIndex(actvCodesTypeGrid, childIndex);
    }

    /**
     * Go through all children and call their removeChild.
     *
     */
    @Override
    public void removeChild()
    {
        //first remove this node's BO from our data store.
        removeBO();

        //now remove all children
        for (Iterator<ActvCodesGrid> childGrids = getChildren().iterator(); childGrids.hasNext();)
        {
           ActvCodesGrid child = childGrids.next();

            // Recursing before detaching lets each child clear its own subtree through its own
            // removeChild.
            child.removeChild();
            // Removing through the iterator is how entries can be dropped from the collection
            // mid-iteration without a ConcurrentModificationException.
            childGrids.remove();
        }
    }
}
