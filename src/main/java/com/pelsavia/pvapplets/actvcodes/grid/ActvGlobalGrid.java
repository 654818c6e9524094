/*
 * Represents the global level of the activity codes grid tree, which has no backing record: its id
 * and name are empty strings. addActivityCodesType creates a child code type grid and fills a new
 * GLOBAL-scoped ActivityCodeType with defaults and no project id. It registers that object in the
 * shared activity code data store, then inserts the child at the requested index.
 */
package com.pelsavia.pvapplets.actvcodes.grid;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.ActivityCodeType;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.ActivityCodeTypeScope;
import com.pelsavia.pvapplets.actvcodes.ActivityCodesContext;
import com.pelsavia.pvapplets.actvcodes.ActvCodeGridType;
import com.pelsavia.pvapplets.actvcodes.util.GridUtil;

/**
 * Activity codes grid for global activity code types.
 *
 * @see ActvCodesGrid
 */
public class ActvGlobalGrid extends ActvCodesGrid
{
    private static final String DEFAULT_SEQ_NUM = "-1";//NON-NLS
    private static final String ACTVCODE_TYPE_MAXCODELENGTH = "7";//NON-NLS

    /**
     * Builds a grid with no parent, through the superclass no-argument constructor.
     */
    public ActvGlobalGrid()
    {
    }

    public ActvGlobalGrid(
            ActvCodesGrid parent
    )
    {
        super(parent);
    }

    @Override
    public ActvCodeGridType getType()
    {
        return ActvCodeGridType.ACTIVITY_GLOBAL_GRID;
    }

    @Override
    public String getName()
    {
        return "";
    }

    @Override
    public String getId()
    {
        return "";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addActivityCodesType(
            int childIndex
    )
    {
        ActvCodeTypeGrid actvCodesTypeGrid = new ActvCodeTypeGrid(this);
        ActivityCodeType actvCodeType;

        try
        {
            RemoteDataStore dataStore =
                    ActivityCodesContext.getInstance().getActivityCodeDataStore();
            actvCodeType = new ActivityCodeType(dataStore.getSession());
            //set default values
            actvCodeType.setActivityCodeType(GridUtil.getUniqueCodeTypeName(actvCodesTypeGrid));
            actvCodeType.setMaxCodeLength(ACTVCODE_TYPE_MAXCODELENGTH);
            actvCodeType.setSecureCodeFlag(YesNo.NO.toString());
            // Global types carry no project id, whereas the EPS and project grids pass their getId
            // value.
            actvCodeType.setProjectId(null);
            actvCodeType.setSequenceNum(DEFAULT_SEQ_NUM);
            //implicitly set the _scope customfield to Global
            actvCodeType.setActivityCodeTypeScope(ActivityCodeTypeScope.GLOBAL.toString());

            actvCodesTypeGrid.setBusinessObject(actvCodeType);
            actvCodesTypeGrid.setGridEdited(true);

            // don't reset its children (model)
            actvCodesTypeGrid.setChildLoad(true);
            // The new object id is assigned after the grid holds the object and before the store
            // registers it.
            actvCodeType.setObjectId(dataStore.getNewObjectId());

            dataStore.addBusinessObject(actvCodeType);
        }
        catch (PhoenixException phoenixException)
        {
            throw new RuntimeException(phoenixException.getMessage(), phoenixException);
        }

        addChildAtIndex(actvCodesTypeGrid, childIndex);
    }
}
