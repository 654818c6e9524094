/*
 * Adapts one ActvCodesGrid to the row-and-column form of a tree table. Almost every call is passed
 * on to the wrapped grid. Column reads and writes go through getValue and setValue, and the type
 * checks decide which columns each kind of node shows. Child access makes a new wrapper on each
 * call, so node identity and equality rest on the wrapped grid, not on the wrapper.
 */
package com.pelsavia.pvapplets.actvcodes;

import com.pelsavia.pvapplets.actvcodes.grid.ActvCodesGrid;

import javax.swing.Icon;

public class ActvCodesNode {

    /**
     * Holds all of the node's state; the wrapper itself keeps nothing else.
     */
    private final ActvCodesGrid  m_actvCodesGrid;

    public ActvCodesNode(ActvCodesGrid grid) {
        m_actvCodesGrid = grid;
    }

    /**
     * Column 0 is name, 1 description, 2 max code length, 3 color and 4 secure flag; for example,
     * column 2 of a code-value node breaks out of the switch and returns null, because only
     * code-type nodes show it there.
     */
    public Object getValue(int columnIndex) {
        switch (columnIndex) {
            case 0:
                return getName();
            case 1:
                return getDescription();
            case 2:
                if (isActvCodesTypeNode()) {
                    return getMaxCodeLength();
                }
                break;
            case 3:
                return getColor();
            case 4:
                if (isActvCodesTypeNode()) {
                    return isSecure();
                }
                break;
        }
        return null;
    }

    /**
     * Compares through the wrapped grids, since two wrappers of the same grid are different
     * objects.
     */
    public boolean removeChild(ActvCodesNode node) {
        return this.m_actvCodesGrid.removeChild(node.m_actvCodesGrid);
    }

    /**
     * Builds a new wrapper on every call, so the same child yields objects that are not equal by
     * reference.
     */
    public ActvCodesNode getChildAt(int childIndex) {
        return new ActvCodesNode(this.m_actvCodesGrid.getChild(childIndex));
    }

    public boolean isEditable() {
        // Editability of the row is taken from column 0, the name column.
        return this.m_actvCodesGrid.isEditable(0);
    }

    public boolean isCellEditable(int columnIndex) {
        return this.m_actvCodesGrid.isEditable(columnIndex);
    }

    public int getChildCount() {
        return this.m_actvCodesGrid.getChildCount();
    }

    public int getIndexOfChild(ActvCodesNode node) {
        return this.m_actvCodesGrid.getIndexOfChild(node.m_actvCodesGrid);
    }

    /**
     * A code-type node holding only its placeholder child counts as not a leaf.
     */
    public boolean isLeaf() {
        return (this.m_actvCodesGrid.getChildCount() == 0);
    }

    public String getName() {
        // Nodes whose grid type is NULL show no name.
        if (m_actvCodesGrid.getType() != ActvCodeGridType.NULL) {
            return m_actvCodesGrid.getName();
        } else {
            return null;
        }
    }

    public void setName(String name) {
        this.m_actvCodesGrid.setName(name);
    }

    public ActvCodeGridType getActvCodesGridType() {
        return m_actvCodesGrid.getType();
    }

    public boolean canAddCodes() {
        return this.m_actvCodesGrid.canAddCodes();
    }

    public boolean canDeleteCodes() {
        return this.m_actvCodesGrid.canDeleteCodes();
    }

    public boolean canEditCodes() {
        return this.m_actvCodesGrid.canEditCodes();
    }

    public boolean canAddDeleteSecureCodes() {
        return this.m_actvCodesGrid.canAddDeleteSecureCodes();
    }

    public boolean canEditSecureCodes() {
        return this.m_actvCodesGrid.canEditSecureCodes();
    }

    public boolean isNodeValuesChanged() {
        return this.m_actvCodesGrid.isGridEdited();
    }

    public void setNodeValuesChanged(boolean valuesChanged) {
        this.m_actvCodesGrid.setGridEdited(valuesChanged);
    }

    public void setErrorNode(boolean errorNode) {
        this.m_actvCodesGrid.setErrorGrid(errorNode);
    }

    public boolean isErrorNode() {
        return this.m_actvCodesGrid.isErrorGrid();
    }

    public Icon getIcon() {
        return this.m_actvCodesGrid.getIcon();
    }

    public String getBOIconName() {
        return this.m_actvCodesGrid.getBOIconName();
    }

    /**
     * An unknown column index does nothing; columns 2 and 3 call toString on the value, so a null
     * there throws NullPointerException.
     */
    public void setValue(int columnIndex, Object value) {
        switch (columnIndex) {
            case 0:
                this.m_actvCodesGrid.setName((String) value);
                break;
            case 1:
                this.m_actvCodesGrid.setDescription((String) value);
                break;
            case 2:
                this.m_actvCodesGrid.setMaxCodeLength(value.toString());
                break;
            case 3:
                this.m_actvCodesGrid.setColor(value.toString());
                break;
            case 4:
                this.m_actvCodesGrid.setIsSecure((Boolean) value);
                break;
        }
    }

    /**
     * The node is removed from this grid before being added at the index, so the index is applied
     * to the child list without it.
     */
    public void insertChildAtIndex(ActvCodesNode node, int index) {
        this.m_actvCodesGrid.removeChild(node.m_actvCodesGrid);
        this.m_actvCodesGrid.addChildAtIndex(node.m_actvCodesGrid, index);
    }

    public boolean isProjectNode() {
        return this.m_actvCodesGrid.getType() == ActvCodeGridType.ACTIVITY_PROJECT_GRID;
    }

    public boolean isEpsNode() {
        return this.m_actvCodesGrid.getType() == ActvCodeGridType.ACTIVITY_EPS_GRID;
    }

    public boolean isGlobalNode() {
        return this.m_actvCodesGrid.getType() == ActvCodeGridType.ACTIVITY_GLOBAL_GRID;
    }

    public boolean isActvCodesTypeNode() {
        return this.m_actvCodesGrid.getType() == ActvCodeGridType.ACTIVITY_CODE_TYPE_GRID;
    }

    public boolean isActvCodesValueNode() {
        return this.m_actvCodesGrid.getType() == ActvCodeGridType.ACTIVITY_CODE_VALUE_GRID;
    }

    public void addActivityCodesType(int nameCount) {
        this.m_actvCodesGrid.addActivityCodesType(nameCount);
    }

    public void addActivityCodeValue(int nameCount) {
        this.m_actvCodesGrid.addActivityCodeValue(nameCount);
    }

    public void setSequenceNumber(int sequenceNumber) {
        this.m_actvCodesGrid.setSequenceNumber(sequenceNumber);
    }

    public int getSequenceNumber() {
        return this.m_actvCodesGrid.getSequenceNumber();
    }

    /**
     * Returns the length for both type and value nodes, although getValue shows it only on type
     * nodes.
     */
    public String getMaxCodeLength() {
        // return null if node is neither actv code type nor actv code value
        if (!isActvCodesTypeNode() && !isActvCodesValueNode()) {
            return null;
        }

        return this.m_actvCodesGrid.getMaxCodeLength();
    }

    /**
     * Color is shown only on code-value nodes; all other kinds return null.
     */
    public String getColor() {
        // return null if node is not actv code value
        if (!this.isActvCodesValueNode()) {
            return null;
        }
        return this.m_actvCodesGrid.getColor();
    }

    public Boolean isSecure() {
        // return null if node is neither actv code type nor actv code value
        if (!isActvCodesTypeNode() && !isActvCodesValueNode()) {
            return null;
        }
        return this.m_actvCodesGrid.isSecure();
    }

    public void setMaxCodeLength(String maxCodeLength) {
        this.m_actvCodesGrid.setMaxCodeLength(maxCodeLength);
    }

    public void setParent(ActvCodesNode node) {
        this.m_actvCodesGrid.setParent(node.m_actvCodesGrid);
    }

    public void setParentActvCodeValueId(String parentId) {
        this.m_actvCodesGrid.setParentActvCodeValueId(parentId);
    }

    public String getParentActvCodeValueId() {
        return this.m_actvCodesGrid.getParentActvCodeValueId();
    }

    /**
     * Only code-value nodes report a description.
     */
    public String getDescription() {
        if (m_actvCodesGrid.getType() == ActvCodeGridType.ACTIVITY_CODE_VALUE_GRID) {
            return m_actvCodesGrid.getDescription();
        }
        return null;
    }

    public String getId() {
        return m_actvCodesGrid.getId();
    }

    public void deleteChild() {
        this.m_actvCodesGrid.deleteChild();
    }

    public ActvCodesGrid getGridObject() {
        return this.m_actvCodesGrid;
    }

    public void setActivityCodeTypeScope(String actvCodeTypeScope) {
        this.m_actvCodesGrid.setActivityCodeTypeScope(actvCodeTypeScope);
    }

    public void deleteBO() {
        this.m_actvCodesGrid.deleteBO();
    }

    /**
     * Both wrap the grid returned by the wrapped grid's cloneGrid or copyGrid in a new node.
     */
    public ActvCodesNode cloneGrid() {
        return new ActvCodesNode(m_actvCodesGrid.cloneGrid());
    }

    public ActvCodesNode copyGrid() {
        return new ActvCodesNode(m_actvCodesGrid.copyGrid());
    }

    public boolean canPromoteToGlobal() {
        return this.m_actvCodesGrid.canPromoteToGlobal();
    }

    public boolean canPromoteToEps() {
        return this.m_actvCodesGrid.canPromoteToEps();
    }

    public void setProjectId(String projectId) {
        this.m_actvCodesGrid.setProjectId(projectId);

    }

    public void loadCodeValues() {
        this.m_actvCodesGrid.loadCodeValues();
    }

    public boolean isChildLoad() {
        return this.m_actvCodesGrid.isChildLoad();
    }

}
