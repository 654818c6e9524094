package com.pelsavia.pvapplets.actvcodes.grid;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.ActivityCode;
import com.pelsavia.bo.schema.def.ActivityCodeDef;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.pvapplets.actvcodes.ActivityCodesContext;
import com.pelsavia.pvapplets.actvcodes.ActvCodeGridType;
import com.pelsavia.pvapplets.actvcodes.util.GridUtil;

import java.util.Iterator;

/**
 * Wrapper class for the ActivityCode Business object. One can use the object
 * instance of this grid class to get or set any activity code and its
 * associated property.
 */
public class ActvCodeValueGrid extends ActvCodesGrid
{

    /** Column index of the max code length attribute. */
    private static final int MAXCODELENGTH_COLUMN_INDEX = 2;

    /** Column index of the secure code attribute. */
    private static final int SECURECODE_COLUMN_INDEX = 4;

    /**
     * Default constructor for Activity Code value Grid.
     * 
     * @param parent
     *            Parent Grid Node to this child node.
     */
    public ActvCodeValueGrid(ActvCodeTypeGrid parent)
    {
        // Copies every permission flag and the lock state from the type grid at construction, so a
        // value node starts with exactly the rights of its parent. Later changes to the parent's
        // flags do not reach this node.
        super(parent);
        setCanAddCodes(parent.canAddCodes());
        setCanAddDeleteSecureCodes(parent.canAddDeleteSecureCodes());
        setCanEditCodes(parent.canEditCodes());
        setCanDeleteCodes(parent.canDeleteCodes());
        setCanEditSecureCodes(parent.canEditSecureCodes());
        setCanAddGlobalCodes(parent.canAddGlobalCodes());
        setIsLocked(parent.isLocked());
        setCanAddEPSCodes(parent.canAddEpsCodes());
    }

    /**
     * Same flag copying as the type-grid constructor, used when the parent is another code value
     * or any other grid node. Both constructors must stay in step if a new permission flag is
     * added.
     */
    public ActvCodeValueGrid(ActvCodesGrid parent)
    {
        super(parent);
        setCanAddCodes(parent.canAddCodes());
        setCanAddDeleteSecureCodes(parent.canAddDeleteSecureCodes());
        setCanEditCodes(parent.canEditCodes());
        setCanDeleteCodes(parent.canDeleteCodes());
        setCanEditSecureCodes(parent.canEditSecureCodes());
        setCanAddGlobalCodes(parent.canAddGlobalCodes());
        setIsLocked(parent.isLocked());
        setCanAddEPSCodes(parent.canAddEpsCodes());
    }

    /**
     * @return Activity Code Unique ID for this activity code value.
     */
    public String getId()
    {
        try
        {
            // Any PhoenixException from the business object is rethrown unchecked, so callers of
            // this getter get a RuntimeException instead of a checked exception; the same pattern
            // runs through the other accessors here.
            return m_businessObject
                    .getRawString(ActivityCodeDef.FLD_ActivityCodeId);
        }
        catch (PhoenixException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }

    }

    /**
     * @return true if this activity code value is secure.
     */
    public boolean isSecure()
    {
        try
        {
            return m_businessObject
                    .getRawBoolean(ActivityCodeDef.FLD_SecureCodeFlag);
        }
        catch (PhoenixException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * @return Short Name for this activity code value.
     */
    public String getName()
    {
        try
        {
            return m_businessObject
                    .getRawString(ActivityCodeDef.FLD_ShortName);
        }
        catch (PhoenixException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * Sets the Short Name for this activity code value.
     * 
     * @param codeName
     *            Short name for this activity code value to set.
     */
    public void setName(String codeName)
    {

        try
        {
            m_businessObject.setRawValue(ActivityCodeDef.FLD_ShortName,
                    codeName);
        }
        catch (PhoenixException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }

    }

    /**
     * @return Description for this activity code value of this grid object.
     */
    public String getDescription()
    {
        try
        {
            return m_businessObject
                    .getRawString(ActivityCodeDef.FLD_ActivityCodeName);
        }
        catch (PhoenixException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * Sets the Description for this activity code value.
     * 
     * @param codeShortName
     *            Description to set.
     */
    public void setDescription(String codeShortName)
    {
        try
        {
            m_businessObject.setRawValue(
                    ActivityCodeDef.FLD_ActivityCodeName, codeShortName);
        }
        catch (PhoenixException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * @return Max Code length for this activity code value of this grid object.
     */
    public String getMaxCodeLength()
    {
        try
        {
            return m_businessObject
                    .getRawString(ActivityCodeDef.FLD_MaxCodeLength);
        }
        catch (PhoenixException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * Sets the Max Code Length for this activity code value.
     * 
     * @param codeLength
     *            Max Code Length to set.
     */
    public void setMaxCodeLength(String codeLength)
    {
        try
        {
            // The length arrives as text and is stored as an Integer. A non-numeric or null string
            // throws NumberFormatException here, which is not caught by the PhoenixException
            // handler.
            m_businessObject.setRawValue(ActivityCodeDef.FLD_MaxCodeLength,
                    Integer.valueOf(codeLength));
        }
        catch (PhoenixException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * @return Sequence number of this code value (Optional).
     */
    public int getSequenceNumber()
    {
        try
        {
            return m_businessObject
                    .getRawInt(ActivityCodeDef.FLD_SequenceNum);
        }
        catch (PhoenixException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * Sets the project id for parent activity code.
     * 
     * @param projectId
     *            Project ID of the parent activity code whose code value the
     *            grid represents.
     */
    public void setProjectId(String projectId)
    {
        try
        {
            // Integer.valueOf throws NumberFormatException on null or non-numeric input, and that
            // exception passes straight out; only PhoenixException is wrapped.
            m_businessObject.setRawValue(ActivityCodeDef.FLD_ProjectId,
                    Integer.valueOf(projectId));
        }
        catch (PhoenixException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * 
     * @return the project Id for the activity code for which the grid
     *         represents code value.
     */
    public int getProjectId()
    {
        try
        {
            return m_businessObject
                    .getRawInt(ActivityCodeDef.FLD_ProjectId);
        }
        catch (PhoenixException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * Sets the Sequence number for this code value (Optional).
     * 
     * @param sequenceNumber
     *            Sequence number to set.
     */
    public void setSequenceNumber(int sequenceNumber)
    {
        try
        {
            m_businessObject.setRawValue(ActivityCodeDef.FLD_SequenceNum,
                    sequenceNumber);
        }
        catch (PhoenixException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * @return Activity Code Value Id of parent activity code value of this grid
     *         object.
     */
    public String getParentActvCodeValueId()
    {
        try
        {
            return m_businessObject
                    .getRawString(ActivityCodeDef.FLD_ParentActivityCodeId);
        }
        catch (PhoenixException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * @return Activity Code Type Id of activity code type of this grid object
     *         belongs.
     */
    public String getActvCodeTypeId()
    {
        try
        {
            return m_businessObject
                    .getRawString(ActivityCodeDef.FLD_ActivityCodeTypeId);
        }
        catch (PhoenixException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * Sets the parent activity code value ID under which this code value
     * activity code will be placed.
     * 
     * @param parentId
     *            Parent Activity code value ID.
     */
    public void setParentActvCodeValueId(String parentId)
    {
        // A null parent id stays null and is written as null, which detaches the value from any
        // parent code value. Any other string must parse as an integer, for example "42" becomes
        // 42.
        Number parentIdValue = null;
        try
        {
            if (parentId != null)
                parentIdValue = Integer.valueOf(parentId);
            m_businessObject.setRawValue(
                    ActivityCodeDef.FLD_ParentActivityCodeId, parentIdValue);
        }
        catch (PhoenixException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }

    }

    /**
     * @return Grid Type
     */
    public ActvCodeGridType getType()
    {
        return ActvCodeGridType.ACTIVITY_CODE_VALUE_GRID;
    }

    /**
     * Determine whether or not the activity code value name, description and
     * sequence number fields for this grid object can be edited.
     * 
     * @return true if the activity code can be edited, else false.
     */
    public boolean isEditable(int column)
    {

        // Do not allow user to modify Max code length or the secure flag.
        if (MAXCODELENGTH_COLUMN_INDEX == column
                || SECURECODE_COLUMN_INDEX == column)
        {
            return false;
        }
        else
        {
            // A secure value needs both the secure-edit right and the general edit right;
            // canEditCodes already returns false when the grid is locked.
            if (isSecure())
            {
                return canEditSecureCodes() && canEditCodes();
            }
            else
            {
                return canEditCodes();
            }
        }
    }

    /**
     * This routine adds new activity code value as a child node of this grid.
     * The parent activity code is not modified.
     * 
     * @param childIndex
     *            Child index at which the grid is to be placed.
     */
    public void addActivityCodeValue(int childIndex)
    {
        // The new grid is built with this node as parent before its business object exists,
        // because the unique-name lookup below works from the grid's position in the tree.
        ActvCodeValueGrid actvCodeValueGrid = new ActvCodeValueGrid(this);
        String name = "";
        try
        {

            RemoteDataStore dataStore = ActivityCodesContext.getInstance().getActivityCodeDataStore();
            PSessionCommands session = dataStore.getSession();
            name = GridUtil.getUniqueCodeValueName(actvCodeValueGrid);
            ActivityCode actvCode = new ActivityCode(session);
            actvCode.setActivityCodeTypeId(this.getActvCodeTypeId());
            // The new value sits under this value and in the same code type; it inherits this
            // value's secure flag and max code length, so children never differ from their parent
            // on those fields.
            actvCode.setParentActivityCodeId(this.getId());
            actvCode.setActivityCodeName(session.getStringLocalizer().getLocalString("activitycodes.default.codedescription"));
            actvCode.setShortName(name);
            actvCode.setSecureCodeFlag(YesNo.getYesNo(this.isSecure())
                    .toString());
            // The maxcodeLength is not editable for child node
            actvCode.setMaxCodeLength(this.getMaxCodeLength());
            actvCodeValueGrid.setBusinessObject(actvCode);
            // Marking the grid edited before the error check matters: setGridEdited clears any
            // error flag, and checkForErrorGrid may then set it again for the chosen name.
            actvCodeValueGrid.setGridEdited(true);
            GridUtil.checkForErrorGrid(actvCodeValueGrid, name);
            // The object id is assigned only after the name and flags are set, just before the
            // object is put into the data store.
            actvCode.setObjectId(dataStore.getNewObjectId());
            dataStore.addBusinessObject(actvCode);
        }
        catch (PhoenixException ex)
        {
            // A PhoenixException is only printed. The grid is still inserted below, even if its
            // business object was never added to the data store.
            ex.printStackTrace();
        }
        addChildAtIndex(actvCodeValueGrid, childIndex);
    }

    /**
     * This routine returns a clone of this grid. NOTE: grid loses its
     * connection with parent grid. It neither marks parent grid as edited. It
     * does not check for error on parent grid. Same is the case for its child
     * nodes.
     * 
     * @return Clone Activity Code Value Grid.
     */
    public ActvCodesGrid cloneGrid()
    {
        // The clone keeps the same parent reference, but it is not added to that parent's child
        // list here; the caller decides where it goes.
        ActvCodeValueGrid actvCodeValueGrid = new ActvCodeValueGrid(
                this.getParent());

        RemoteDataStore dataStore = ActivityCodesContext
                .getInstance().getActivityCodeDataStore();

        try
        {
            // set the new BO to grid
            BusinessObject bo = (BusinessObject) m_businessObject.clone();
            // The cloned business object gets a fresh object id so it is stored as a new record
            // and does not replace the source.
            bo.setObjectId(dataStore.getNewObjectId());
            actvCodeValueGrid.setBusinessObject(bo);
            
            // set the parent ID
            String name = "";
            // If the clone sits directly under a code type, it becomes a top-level value with no
            // parent code. Otherwise it goes under the parent value and takes that value's code
            // type.
            if (this.getParent().getType() == ActvCodeGridType.ACTIVITY_CODE_TYPE_GRID)
            {
                ((ActivityCode) bo).setParentActivityCodeId(null);
                ((ActivityCode) bo).setActivityCodeTypeId(this.getParent()
                        .getId());
            }
            else
            {
                ((ActivityCode) bo)
                        .setParentActivityCodeId(this.getParent().getId());
                ((ActivityCode) bo).setActivityCodeTypeId(this.getParent()
                        .getActvCodeTypeId());
            }
            // set Unique name to clone node
            name = GridUtil.getUniqueName(actvCodeValueGrid, actvCodeValueGrid.getName());
            actvCodeValueGrid.setName(name);
            actvCodeValueGrid.setGridEdited(true);
            // The order matters: setGridEdited clears the error flag, so the error check must come
            // after it for a duplicate-name error to stay visible.
            GridUtil.checkForErrorGrid(actvCodeValueGrid, name);
            // Remove linked object now
            bo.clearReadOnlyFields();
            dataStore.addBusinessObject(bo);
        }
        catch (Exception e)
        {
            // ignore exception here.
        }

        // Clone all the child nodes
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++)
        {
            ActvCodesGrid childGrid = getChild(i);
            // point the child at the cloned parent so its clone is created
            // under the cloned node
            childGrid.setParent(actvCodeValueGrid);
            ActvCodesGrid newChildGrid = childGrid.cloneGrid();
            childGrid.setParent(this);
            // add the cloned child to the cloned parent
            actvCodeValueGrid.addChild(newChildGrid);
        }
        return actvCodeValueGrid;
    }

    /**
     * This routine returns a copy of this grid. NOTE: grid retain its
     * connection with its parent grid.
     * 
     * @return Copy of this Activity Code Value Grid.
     */
    public ActvCodesGrid copyGrid()
    {
        ActvCodeValueGrid actvCodeValueGrid = new ActvCodeValueGrid(
                this.getParent());

        try
        {

            // Unlike cloneGrid, the copy keeps the original object id and parent ids, is not given
            // a unique name, and is not added to the data store.
            BusinessObject bo = (BusinessObject) m_businessObject.clone();
            actvCodeValueGrid.setBusinessObject(bo);
            actvCodeValueGrid.setGridEdited(true);
        }
        catch (Exception e)
        {
            // ignore exception here.
        }

        // copy all the child nodes along with this grid.
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++)
        {
            ActvCodesGrid childGrid = getChild(i);
            // point the child at the copied parent so its copy is created
            // under the copied node
            childGrid.setParent(actvCodeValueGrid);
            ActvCodesGrid newChildGrid = childGrid.copyGrid();
            childGrid.setParent(this);
            // add the copied child to the copied parent
            actvCodeValueGrid.addChild(newChildGrid);
        }
        return actvCodeValueGrid;
    }

    /**
     * Deletes this activity code value from database.
     */
    public void deleteChild()
    {
        // must NOT call super's method, instead delete self
        deleteBO();

        // But, must delete business object of all
        // children
        for (Iterator<ActvCodesGrid> it = this.getChildren().iterator(); it
                .hasNext();)
        {
            ActvCodesGrid child = it.next();
            child.deleteChild();
        }
    }

    /**
     * Removes the business object of this activity code value and of all
     * its children from the data store, and clears the child list.
     */
    public void removeChild()
    {
        // must NOT call super's method, instead remove self
        removeBO();

        // But, must remove business object of all
        // children
        for (Iterator<ActvCodesGrid> it = this.getChildren().iterator(); it.hasNext();)
        {
            ActvCodesGrid child = it.next();
            child.removeChild();
            it.remove();
        }
    }

    /**
     * Sets the color value for this grid object.
     * 
     * @param color
     *            The color to set.
     */
    public void setColor(String color)
    {
        try
        {
            m_businessObject.setValue(ActivityCodeDef.FLD_Color, color);
        }
        catch (PhoenixException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * Returns the color value associated with this grid object.
     * 
     * @return color The color set for the grid object.
     */
    public String getColor()
    {
        try
        {
            return m_businessObject.getValue(ActivityCodeDef.FLD_Color);
        }
        catch (PhoenixException e)
        {
            // When the colour cannot be read, it falls back to "0000FF" instead of throwing,
            // unlike the other getters in this class.
            e.printStackTrace();
            return "0000FF";
        }
    }

    public boolean canDeleteCodes()
    {
        // Deletion rights come from the parent's edit right, not from this node's own delete flag.
        // A secure value also needs the secure-edit right. getParent() must not be null here.
        if (isLocked())
        {
            return false;
        }
        else
        {
            if (isSecure())
            {
                return canEditSecureCodes() && this.getParent().canEditCodes();
            }
            else
            {
                return this.getParent().canEditCodes();
            }
        }
    }

}
