package com.pelsavia.pvapplets.actvcodes.grid;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.guisupport.util.IconFactory;
import com.pelsavia.pvapplets.actvcodes.ActivityCodesContext;
import com.pelsavia.pvapplets.actvcodes.ActvCodeGridType;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.pvapplets.common.util.OverlayIcon;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

/**
 * Base class to act as wrapper class for Activity Codes Model in P6 database.
 * The class abstracts the grid logic to get or set any activity code and its
 * associated property of any activity code type.
 */
public class ActvCodesGrid
{

    /** Image Icon to apply for activity code grid that has been edited */
    private static final String GRID_EDITED_ICON = "yellow_flag.gif";

    /**
     * Image Icon to apply for activity code grid that references data
     * inconsistent in datastore.
     */
    private static final String ERROR_GRID_ICON = "red_flag.gif";

    /**
     * Array List to hold Activity code Node Values for this Types.
     */
    protected List<ActvCodesGrid> m_children;

    /**
     * Reference to parent node of this activity code.
     */
    private ActvCodesGrid m_parent;

    /**
     * Flag to save the add Activity code permission for the grid node.
     */
    protected boolean m_canAddCodes;

    /**
     * Flag to save the edit Activity code permission for the grid node.
     */
    protected boolean m_canEditCodes;

    /**
     * Flag to save the delete Activity code permission for the grid node.
     */
    private boolean m_canDeleteCodes;

    /**
     * Business Object for the grid node.
     */
    protected BusinessObject m_businessObject;

    /**
     * Indicates whether the user can edit the secure activity codes.
     */
    private boolean m_canEditSecureCodes;

    /**
     * Indicates whether the user can add or delete the secure activity codes.
     */
    private boolean m_canAddDeleteSecureCodes;

    /**
     * Indicates if the grid is locked (read-only).
     */
    private boolean m_isLocked;

    /**
     * This user flag indicates whether the grid is edited or not.
     */
    private boolean m_isGridEdited;

    /**
     * This flag indicates whether the grid references data inconsistent in datastore.
     */
    private boolean m_isErrorGrid;

    /** Indicates whether the user can add codes to Global */
    private boolean m_canAddGlobalCodes;

    /** Indicates whether the user can add codes to EPS */
    private boolean m_canAddEpsCodes;

    /**
     * Default constructor for Activity Code Grid.
     */
    public ActvCodesGrid()
    {
        // A node built this way has no parent; the root of the tree is made this way.
        this(null);
    }

    /**
     * Constructor for Activity Code Grid node under the given parent grid.
     * 
     * @param parent
     *            Parent Grid Node to this child node.
     */
    public ActvCodesGrid(ActvCodesGrid parent)
    {
        m_parent = parent;
        // Every node starts with an empty, mutable child list. getChildren hands out this same
        // list, so changes made through it change the tree.
        m_children = new ArrayList<ActvCodesGrid>();
    }
    

    /**
     * Default Implementation. Override in the subclass.
     * 
     * @param name
     *            name to set.
     */
    public void setName(String name)
    {
        throw new UnsupportedOperationException("Method Not Supported");
    }

    /**
     * Default Implementation. Override in the subclass
     */

    public void setDescription(String desc)
    {
        throw new UnsupportedOperationException("Method Not Supported");
    }

    /**
     * Default Implementation. Override in the subclass
     */
    public void setMaxCodeLength(String maxCodeLength)
    {
        throw new UnsupportedOperationException("Method Not Supported");
    }

    /**
     * Default Implementation. Override in the subclass
     */
    public void setIsSecure(boolean isSecure)
    {
        throw new UnsupportedOperationException("Method Not Supported");
    }

    /**
     * Default Implementation. Override in the subclass
     */
    public String getColor()
    {
        throw new UnsupportedOperationException("Method Not Supported");
    }

    /**
     * Default Implementation. Override in the subclass
     */
    public void setColor(String color)
    {
        throw new UnsupportedOperationException("Method Not Supported");
    }

    /**
     * Default Implementation. Override in the subclass
     */
    public String getId()
    {
        throw new UnsupportedOperationException("Method Not Supported");
    }

    /**
     * Default Implementation. Override in the subclass
     */
    public String getName()
    {
        throw new UnsupportedOperationException("Method Not Supported");
    }

    /**
     * Default Implementation. Override in the subclass
     */
    public String getDescription()
    {
        throw new UnsupportedOperationException("Method Not Supported");
    }

    /**
     * Default Implementation. Override in the subclass
     */
    public String getMaxCodeLength()
    {
        throw new UnsupportedOperationException("Method Not Supported");
    }

    /**
     * Default Implementation. Override in the subclass
     */
    public boolean isSecure()
    {
        throw new UnsupportedOperationException("Method Not Supported");
    }

    public int getIndexOfChild(ActvCodesGrid child)
    {
        // Uses equals on the child grids and returns -1 when the child is not present.
        return m_children.indexOf(child);
    }

    /**
     * 
     * @return Parent grid node of this node.
     */
    public final ActvCodesGrid getParent()
    {
        return m_parent;
    }

    /**
     * Sets the parent node for this grid node.
     * 
     * @param actvCodesGrid
     *            parent grid node to set.
     */
    public final void setParent(ActvCodesGrid actvCodesGrid)
    {
        m_parent = actvCodesGrid;
    }

    /**
     * Returns the context menu (right click menu) option lists that a user can
     * select when the grid node is selected.
     * 
     * @return Context Menu options list.
     */
    // NEW_ACTIVITY_CODE_TYPE: Subclass need to override this method to provide
    // the available options of menu to the actual grid nodes.
    public List<String> getContextMenu()
    {
        return new ArrayList<String>();
    }

    /**
     * Determine whether or not activity codes under this grid may be edited.
     * 
     * @return false if the grid is locked, otherwise the edit permission flag.
     */
    public final boolean canEditCodes()
    {
        // The lock state wins over the stored edit flag, so a locked grid never reports itself
        // editable whatever m_canEditCodes holds.
        if (isLocked())
            return false;
        else
            return m_canEditCodes;
    }

    /**
     * Determine whether or not secure activity codes can be edited.
     * 
     * @return True, if secure activity codes may be edited. Otherwise, false.
     */
    public final boolean canEditSecureCodes()
    {
        return m_canEditSecureCodes;
    }

    /**
     * Determine whether or not secure activity codes can be added or deleted.
     * 
     * @return True, if secure activity codes may be added or deleted.
     *         Otherwise, false.
     */
    public final boolean canAddDeleteSecureCodes()
    {
        return m_canAddDeleteSecureCodes;

    }

    /**
     * Determine whether or not the given column of the activity code node
     * governed by this grid may be edited. By default, returns false.
     * <i>Subclasses that actually support editing should override this
     * method.</i>
     * 
     * @return True, if the column may be edited. Otherwise, false.
     */
    public boolean isEditable(int column)
    {
        return false;
    }

    /**
     * Update flag indicating whether or not activity codes of the grid node
     * can be edited.
     */
    public final void setCanEditCodes(boolean canEditCodes)
    {
        m_canEditCodes = canEditCodes;
    }

    /**
     * Returns child at index position.
     * 
     * @param index
     *            Child position
     */
    public final ActvCodesGrid getChild(int index)
    {
        return m_children.get(index);
    }

    /**
     * Returns the number of child nodes this grid has.
     * 
     * @return Count of child nodes this grid has.
     */
    public final int getChildCount()
    {

        return m_children.size();
    }

    /**
     * Adds child to the end of List.
     * 
     * @param child
     *            grid node to be added to the end of list.
     */
    public final void addChild(ActvCodesGrid child)
    {
        m_children.add(child);
    }

    /**
     * Removes child from the child list
     * 
     * @param child
     *            grid node to be removed.
     * @return true if the child was in the list.
     */
    public final boolean removeChild(ActvCodesGrid child)
    {
        return m_children.remove(child);
    }

    public final void remove(int childIndex)
    {
        // This removes by position, unlike removeChild(ActvCodesGrid), which removes by equality.
        // An index out of range throws IndexOutOfBoundsException.
        m_children.remove(childIndex);
    }

    /**
     * This routine inserts child at the specified index position.
     * 
     * @param grid
     *            Child grid node to be added at the specified index.
     * @param index
     *            position.
     */
    public final void addChildAtIndex(ActvCodesGrid grid, int index)
    {
        // The index must be between 0 and the child count inclusive, otherwise ArrayList throws
        // IndexOutOfBoundsException.
        m_children.add(index, grid);
    }

    /**
     * Default Implementation. Override in the subclass.
     * 
     * @return Grid Type
     */
    public ActvCodeGridType getType()
    {
        return ActvCodeGridType.NULL;
    }

    /**
     * Returns flag indicating whether or not activity codes can be added under
     * this grid.
     * 
     * @return Returns true if activity codes can be added else false.
     */
    public final boolean canAddCodes()
    {
        if (isLocked())
            return false;
        return m_canAddCodes;
    }

    /**
     * Returns flag indicating whether or not activity codes under
     * this grid can be deleted.
     * 
     * @return Returns true if activity codes can be deleted else false.
     */
    public boolean canDeleteCodes()
    {
        // Subclasses may override this; ActvCodeValueGrid ignores m_canDeleteCodes and uses the
        // parent's edit right.
        if (isLocked())
            return false;
        return m_canDeleteCodes;
    }

    /**
     * Update flag indicating whether or not Activity Codes
     * can be added to the grid node.
     */
    public final void setCanAddCodes(boolean addActivityCodes)
    {
        m_canAddCodes = addActivityCodes;
    }

    /**
     * Update flag indicating whether or not Activity Codes
     * can be deleted from the grid node.
     */
    public final void setCanDeleteCodes(boolean deleteActivityCodes)
    {
        m_canDeleteCodes = deleteActivityCodes;
    }

    /**
     * Describes this grid node for debugging.
     */
    public String toString()
    {
        StringBuilder gridAsString = new StringBuilder("Name : ");
        // getName throws UnsupportedOperationException in this base class, so toString works only
        // on subclasses that override it.
        gridAsString.append(getName());
        gridAsString.append(" ,is Editable : ");
        gridAsString.append(canEditCodes());
        gridAsString.append(" ,child count is : ");
        gridAsString.append(getChildCount());
        gridAsString.append(" ,type of node is : ");
        gridAsString.append(getType());

        return gridAsString.toString();
    }

    /**
     * Sets the business object for this grid node.
     * 
     * @param businessObject
     *            to be set.
     */
    public void setBusinessObject(BusinessObject businessObject)
    {
        m_businessObject = businessObject;

    }

    /**
     * Returns icon for this node.
     * 
     * @return Icon for this node.
     */
    public Icon getIcon()
    {
        Icon flagIcon = null;
        Icon icon = ImageIconFactory.getInstance()
                .getImageIcon(getBOIconName());

        // The edited and error flags are normally exclusive (each setter clears the other), so at
        // most one flag overlay is normally drawn on the business-object icon.
        if (isGridEdited())
        {
            flagIcon = ImageIconFactory.getInstance().getImageIcon(
                    GRID_EDITED_ICON);
            icon = new OverlayIcon(flagIcon, icon);
        }

        if (isErrorGrid())
        {
            flagIcon = ImageIconFactory.getInstance().getImageIcon(
                    ERROR_GRID_ICON);
            icon = new OverlayIcon(flagIcon, icon);
        }

        return icon;
    }

    /**
     * Updates all the child node with parent grid node's max code length.
     * 
     * @param parent
     *            Grid node whose children's max code length is to be set
     *            according to the parent grid.
     */
    protected void updateChildMaxCodeLength(ActvCodesGrid parent)
    {
        // Pushes the parent's max code length to every descendant, depth first. Each child class
        // must override setMaxCodeLength, otherwise the base version throws.
        String maxLength = parent.getMaxCodeLength();
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++)
        {
            ActvCodesGrid grid = parent.getChild(i);
            grid.setMaxCodeLength(maxLength);
            updateChildMaxCodeLength(grid);
        }
    }

    /**
     * Returns Icon name for this grid node.
     * 
     * @return Icon Name string.
     */
    public String getBOIconName()
    {
        try
        {
            // m_businessObject must be set before an icon is requested.
            return IconFactory.getInstance().getIcon(m_businessObject);
        }
        catch (PhoenixException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }

    }

    /**
     * Returns a copy of this grid. NOTE: grid retain its
     * connection with its parent grid.
     * 
     * @return Copy of this Activity Code Grid.
     */
    public ActvCodesGrid copyGrid()
    {
        throw new UnsupportedOperationException("Method Not Supported");
    }

    /**
     * Default implementation. Override in the subclass.
     */
    public void addActivityCodesType(int childIndex)
    {
        throw new UnsupportedOperationException("Method Not Supported");
    }

    /**
     * Default implementation. Override in the subclass.
     */
    public void addActivityCodeValue(int childIndex)
    {
        throw new UnsupportedOperationException("Method Not Supported");
    }

    /**
     * Default implementation. Override in the subclass.
     */
    public void setSequenceNumber(int sequenceNumber)
    {
        throw new UnsupportedOperationException("Method Not Supported");
    }

    /**
     * Default implementation. Override in the subclass.
     */
    public int getSequenceNumber()
    {
        throw new UnsupportedOperationException("Method Not Supported");
    }

    /**
     * Default implementation. Override in the subclass.
     */
    public void setParentActvCodeValueId(String parentId)
    {
        throw new UnsupportedOperationException("Method Not Supported");

    }

    /**
     * Default implementation. Override in the subclass.
     */
    public String getActvCodeTypeId()
    {
        throw new UnsupportedOperationException("Method Not Supported");
    }

    /**
     * Default implementation. Override in the subclass.
     */
    public String getParentActvCodeValueId()
    {
        throw new UnsupportedOperationException("Method Not Supported");
    }

    /**
     * Default implementation. Override in the subclass.
     */
    public void deleteChild()
    {
        throw new UnsupportedOperationException("Method Not Supported");
    }

    /**
     * Default implementation. Override in the subclass.
     */
    public void removeChild()
    {
        throw new UnsupportedOperationException("Method Not Supported");
    }

    /**
     * Deletes the business object for this grid node.
     */
    public void deleteBO()
    {
        RemoteDataStore dataStore = ActivityCodesContext
                .getInstance().getActivityCodeDataStore();
        if (m_businessObject != null)
        {
            // Does nothing when no business object is attached. Compare removeBO, which calls
            // removeBusinessObject on the data store instead.
            dataStore.deleteBusinessObject(m_businessObject);
        }
    }

    /**
     * Removes the business object for this node.
     */
    public void removeBO()
    {
        RemoteDataStore dataStore = ActivityCodesContext
                .getInstance().getActivityCodeDataStore();
        if (m_businessObject != null)
        {
            dataStore.removeBusinessObject(m_businessObject);
        }
    }

    /**
     * Default implementation. Override in the subclass.
     */
    public void setProjectId(String projectId)
    {
        throw new UnsupportedOperationException("Method Not Supported");
    }

    /**
     * Default implementation. Override in the subclass.
     */
    public int getProjectId()
    {
        throw new UnsupportedOperationException("Method Not Supported");
    }

    /**
     * This routine returns a clone of this grid. NOTE: grid loses its
     * connection with parent grid. It neither marks parent grid as edited. It
     * does not check for error on parent grid. Same is the case for its child
     * nodes.
     * 
     * @return Clone Activity Code Grid.
     */
    public ActvCodesGrid cloneGrid()
    {
        throw new UnsupportedOperationException("Method Not Supported");
    }

    /*
     * Sets the flag that determines whether the user has permission to edit
     * secure codes.
     */
    public void setCanEditSecureCodes(boolean canEditSecureCodes)
    {
        m_canEditSecureCodes = canEditSecureCodes;
    }

    /*
     * Sets the flag that determines whether the user has permission to
     * add/delete secure codes.
     */
    public void setCanAddDeleteSecureCodes(boolean canAddDeleteSecureCodes)
    {
        m_canAddDeleteSecureCodes = canAddDeleteSecureCodes;
    }

    public boolean isLocked()
    {
        return m_isLocked;
    }

    public void setIsLocked(boolean locked)
    {
        this.m_isLocked = locked;

    }

    /*
     * Returns the child grid nodes.
     */
    public List<ActvCodesGrid> getChildren()
    {
        return m_children;
    }

    public void setActivityCodeTypeScope(String scope)
    {
        throw new UnsupportedOperationException("Method Not Supported");
    }

    /**
     * @return the Flag indicating whether the user can add Global Activity
     *         Codes
     */
    public boolean canAddGlobalCodes()
    {
        return m_canAddGlobalCodes;
    }

    /**
     * @param addGlobalCodes
     *            Flag indicating whether the user can add Global Activity
     *            Codes.
     */
    public void setCanAddGlobalCodes(boolean addGlobalCodes)
    {
        this.m_canAddGlobalCodes = addGlobalCodes;
    }

    /**
     * @return the Flag indicating whether the user can add EPS Activity Codes
     */
    public boolean canAddEpsCodes()
    {
        return m_canAddEpsCodes;

    }

    /**
     * @param addEpsCodes
     *            Flag indicating whether the user can add EPS Activity Codes.
     */
    public void setCanAddEPSCodes(boolean addEpsCodes)
    {
        this.m_canAddEpsCodes = addEpsCodes;
    }

    /**
     * @return Check if the activity code may be promoted to Global or not.
     */
    public boolean canPromoteToGlobal()
    {
        // Promotion needs both the add right at the new scope and the delete right here.
        // canDeleteCodes is the possibly overridden version, so for code values it depends on the
        // parent's edit right.
        if (canAddGlobalCodes() && canDeleteCodes())
            return true;
        else
            return false;

    }

    /**
     * @return Check if the activity code may be promoted to EPS or not.
     */
    public boolean canPromoteToEps()
    {
        if (canAddEpsCodes() && canDeleteCodes())
            return true;
        else
            return false;
    }

    /**
     * This method returns boolean to determines if the node has been edited or
     * not.
     */
    public boolean isGridEdited()
    {
        return m_isGridEdited;
    }

    /**
     * This method is called to set the node as edited. Any error flag on the
     * node is cleared.
     */
    public void setGridEdited(boolean isNodeValuesEdited)
    {
        // Setting the edited state, even to false, always clears the error flag. setErrorGrid in
        // turn clears the edited flag, so the two never both stay true.
        if (isErrorGrid())
        {
            setErrorGrid(false);
        }
        m_isGridEdited = isNodeValuesEdited;
    }

    /**
     * This method returns boolean to determine if the node references data inconsistent in datastore or
     * not.
     */
    public boolean isErrorGrid()
    {
        return m_isErrorGrid;
    }

    /**
     * This method is called to set the node as which references data inconsistent in datastore.
     */
    public void setErrorGrid(boolean isErrorGrid)
    {
        // setGridEdited(false) here clears m_isErrorGrid as a side effect; it is then set to the
        // requested value on the next line, so the result is still correct.
        if (isGridEdited())
        {
            setGridEdited(false);
        }
        m_isErrorGrid = isErrorGrid;
    }

    /**
     * Placeholder for child load functionality.
     */
    public void loadCodeValues()
    {

    }

    /**
     * This routine returns the BO associated with this grid.
     * 
     * @return BO of Grid.
     */
    public BusinessObject getBusinessObject()
    {
        return this.m_businessObject;
    }
    
    /**
     * This routine is to show that Child Load has been completed along with Child
     * when there is expand event fired on node.
     * 
     * @param isChildLoad
     *            indicates if Child Load has been completed along for the node.
     */
    public void setChildLoad(boolean isChildLoad)
    {
        throw new UnsupportedOperationException("Method Not Supported");
    }

    /**
     * This routine is to show that Child Load has been completed along with Child
     * when there is expand event fired on node.
     * 
     * @return If Child load completed along with child.
     */
    public boolean isChildLoad()
    {
        throw new UnsupportedOperationException("Method Not Supported");
    }
}
