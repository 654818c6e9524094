/*
 * Represents an EPS node in the activity codes grid tree. It reads its identifiers and name as raw
 * strings from the inherited business object, turning each PhoenixException into a
 * RuntimeException. Renaming is refused. addActivityCodesType builds a child code type grid and
 * fills a new EPS-scoped ActivityCodeType with defaults. It registers that object in the shared
 * activity code data store, and only then inserts the child at the requested index.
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

/**
 * Activity codes grid for an EPS node.
 *
 * @see ActvCodesGrid
 */
public class ActvEpsGrid extends ActvCodesGrid
{
    /**
     * Written as the id of every new EPS code type; the setter takes a string, so the value is
     * quoted.
     */
    private static final String DEFAULT_TYPE_ID = "-1";//NON-NLS
    private static final String DEFAULT_MAX_CODE_LENGTH = "7";//NON-NLS

    public static ActvCodesGrid getInstance(
            ActvCodesGrid parentGrid
    )
    {
        // Returns an EPS grid; callers get an ActvEpsGrid wrapping the
        // given parent.
        return new ActvEpsGrid(parentGrid);
    }

    public ActvEpsGrid(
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
            // The id is the ProjectId field of this EPS row, not its WbsId; addActivityCodesType
            // stores it as the project id of new code types.
            return m_businessObject.getRawString(ProjwbsDef.FLD_ProjectId);
        }
        catch (PhoenixException e)
        {
            // Rethrown unchecked with the same message so the getter needs no throws clause; every
            // field reader here wraps failures the same way.
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    public String getEpsId()
    {
        try
        {
            // The WbsId field identifies the EPS node itself, separately from the value getId
            // returns.
            return m_businessObject.getRawString(ProjwbsDef.FLD_WbsId);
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
            return m_businessObject.getRawString(ProjwbsDef.FLD_Name);
        }
        catch (PhoenixException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    @Override
    public void setName(
            String newName
    )
    {
        throw new UnsupportedOperationException("Setting the EPS Name is not supported."); //NON-NLS
    }

    @Override
    public ActvCodeGridType getType()
    {
        return ActvCodeGridType.ACTIVITY_EPS_GRID;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addActivityCodesType(
            int childIndex
    )
    {
        // The child grid is built before the name is chosen because the unique-name helper takes
        // it as an argument.
        ActvCodeTypeGrid actvCodesTypeGrid = new ActvCodeTypeGrid(this);
        String defaultName = ActivityCodesContext.getInstance().
                getLocalizer().getLocalString("activitycodes.default.codetypename");
        ActivityCodeType actvCodeType;

        try
        {
            RemoteDataStore dataStore =
                    ActivityCodesContext.getInstance().getActivityCodeDataStore();
            // The object is bound to the session of the same data store that receives it further
            // down.
            actvCodeType = new ActivityCodeType(dataStore.getSession());
            //set the default values
            actvCodeType.setActivityCodeTypeId(DEFAULT_TYPE_ID);
            //adjust the name of the EPS code type in here
            actvCodeType.setActivityCodeType(GridUtil.getUniqueEPSCodeType(actvCodesTypeGrid, defaultName));
            actvCodeType.setMaxCodeLength(DEFAULT_MAX_CODE_LENGTH);
            actvCodeType.setSecureCodeFlag(YesNo.NO.toString());

            actvCodeType.setProjectId(getId());
            //implicitly set the _scope custom field to EPS
            actvCodeType.setActivityCodeTypeScope(ActivityCodeTypeScope.EPS.toString());

            actvCodesTypeGrid.setBusinessObject(actvCodeType);
            actvCodesTypeGrid.setGridEdited(true);
            // don't reset its children (model)
            actvCodesTypeGrid.setChildLoad(true);
            // The object id comes from the data store after the object is attached to the grid and
            // before the store registers it.
            actvCodeType.setObjectId(dataStore.getNewObjectId());

            dataStore.addBusinessObject(actvCodeType);
        }
        catch (PhoenixException e)
        {
            // A failure anywhere in the try block skips addChildAtIndex, so no child is added to
            // the tree.
            throw new RuntimeException(e.getMessage(), e);
        }

        addChildAtIndex(actvCodesTypeGrid, childIndex);
    }
}
