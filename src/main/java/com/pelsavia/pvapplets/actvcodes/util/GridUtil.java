package com.pelsavia.pvapplets.actvcodes.util;

import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.pvapplets.actvcodes.ActivityCodesContext;
import com.pelsavia.pvapplets.actvcodes.ActvCodeGridType;
import com.pelsavia.pvapplets.actvcodes.ActvCodesNode;
import com.pelsavia.pvapplets.actvcodes.ActvCodesTreeNode;
import com.pelsavia.pvapplets.actvcodes.grid.ActvCodeValueGrid;
import com.pelsavia.pvapplets.actvcodes.grid.ActvCodesGrid;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.tree.MutableTreeNode;

/**
 * GridUtil provides some of the common utility methods which used in Activity
 * Codes feature.
 *
 */
public class GridUtil {

    /**
     * Step between the sequence numbers of consecutive siblings; updateSiblingsSequenceNumber
     * gives each following sibling the previous number plus 100.
     */
    private static final int SEQUENCE_NUMBER_INTERVAL = 100;

    /**
     * Method calculates the unique name for Activity Code Type name at EPS level.
     *
     * @param grid current activity code grid object
     * @param name name of the activity code type
     * @return unique activity code type name
     */
    public static String getUniqueEPSCodeType(ActvCodesGrid grid, String name) {
        // Uniqueness is checked across the whole tree, not just among siblings, so the search
        // starts from the topmost grid.
        ActvCodesGrid root = getRoot(grid);

        List<ActvCodesGrid> actvTypes = getRowsOfTypeRecursive(root, ActvCodeGridType.ACTIVITY_CODE_TYPE_GRID);

        boolean unique;
        int index = 1;
        String modifiedName = name;
        // The loop rescans the full list after every rename, because "name-1" may itself already
        // exist; with "A" and "A-1" taken, the result is "A-2".
        do {
            unique = true;
            for (ActvCodesGrid actvType : actvTypes) {
                String actvTypeName = actvType.getName();
                if (modifiedName.equals(actvTypeName)) {
                    unique = false;
                    // The suffix is always added to the original name, never stacked onto the last
                    // candidate, so the names tried are "name-1", "name-2" and so on.
                    modifiedName = name + "-" + index;
                    index++;
                    break;
                }
            }
        } while (!unique);
        return modifiedName;
    }

    /**
     * Walks up the parents until it reaches a grid with no parent; a grid that has no parent is
     * returned as it is.
     */
    public static ActvCodesGrid getRoot(ActvCodesGrid node) {
        if (node.getParent() != null) {
            return getRoot(node.getParent());
        }
        return node;
    }

    /**
     * method return the list of all grid objects having specified type
     * @param grid
     * @param type
     * @return all rows of specified type
     */
    public static List<ActvCodesGrid> getRowsOfTypeRecursive(ActvCodesGrid grid, ActvCodeGridType type) {

        List<ActvCodesGrid> ret = new ArrayList<ActvCodesGrid>();
        List<ActvCodesGrid> rows = grid.getChildren();
        // A childless grid of the requested type counts as a match itself, but a grid that has
        // children is never added here, only by its own parent's loop. A root with children is
        // therefore never in the result.
        if (rows.isEmpty() && grid.getType() == type) {
            ret.add(grid);
        }
        for (ActvCodesGrid row : rows) {
            if (row.getType() == type && !row.getChildren().isEmpty()) {
                ret.add(row);
            }
            // Recurses into every child whatever its type, so matches nested below grids of other
            // types are also found, in depth-first order.
            ret.addAll(getRowsOfTypeRecursive(row, type));
        }
        return ret;
    }

    /**
     * method return the unique code type name for specified code type grid.
     * @param grid
     * @return unique code type name
     */
    public static String getUniqueCodeTypeName(ActvCodesGrid grid) {
        final PSessionCommands session = ActivityCodesContext.getInstance().getSession();
        String defaultName = session.getStringLocalizer().getLocalString("activitycodes.default.codetypename");
        return getUniqueName(grid, defaultName);

    }

    /**
     * Methos returns the unique code value name for specified code value grid.
     * @param grid
     * @return unique code value name
     */
    public static String getUniqueCodeValueName(ActvCodesGrid grid) {
        final PSessionCommands session = ActivityCodesContext.getInstance().getSession();
        String defaultName = session.getStringLocalizer().getLocalString("activitycodes.default.codevaluename");
        return getUniqueName(grid, defaultName);
    }

    /**
     * This method returns unique code name for specified grid by considering sibling nodes.
     * @param grid
     * @param defaultName - default code type/value name alredy created.
     * @return unique name
     */
    public static String getUniqueName(ActvCodesGrid grid, String defaultName) {
        // Only siblings under the same parent are compared, so the grid must already have a parent
        // or this throws NullPointerException. The grid is compared with itself, so its current
        // name counts as taken.
        ActvCodesGrid parentGrid = grid.getParent();
        int childCount = parentGrid.getChildCount();

        boolean unique;
        int index = 1;
        String modifiedName = defaultName;
        do {
            unique = true;
            for (int i = 0; i < childCount; i++) {
                ActvCodesGrid actvType = parentGrid.getChild(i);
                String actvTypeName = actvType.getName();
                if (modifiedName.equals(actvTypeName)) {
                    unique = false;
                    modifiedName = defaultName + "-" + index;
                    index++;
                    break;
                }
            }
        } while (!unique);
        return modifiedName;

    }

    /**
     * Returns the nearest code type grid, either the grid itself or an ancestor. If there is none,
     * the topmost grid reached is returned instead of null.
     */
    public static ActvCodesGrid getParentActivityCode(ActvCodesGrid grid) {
        if (grid.getType() == ActvCodeGridType.ACTIVITY_CODE_TYPE_GRID) {
            return grid;
        }
        if (grid.getParent() != null) {
            if (grid.getParent().getType() == ActvCodeGridType.ACTIVITY_CODE_TYPE_GRID) {
                return grid.getParent();
            } else {
                return getParentActivityCode(grid.getParent());
            }
        }
        return grid;
    }

    /**
     * Unlike the grid overload, this only accepts code value nodes and throws when no code type
     * ancestor exists. The recursion through a value-node parent is what enforces both checks at
     * each level.
     */
    public static ActvCodesTreeNode getParentActivityCode(ActvCodesTreeNode node) {
        if (((ActvCodesNode) node.getUserObject()).getActvCodesGridType() != ActvCodeGridType.ACTIVITY_CODE_VALUE_GRID) {
            throw new IllegalArgumentException("Only supported for code value grid types");
        }

        ActvCodesTreeNode parent = (ActvCodesTreeNode) node.getParent();
        if (parent == null) {
            throw new RuntimeException("Cannot find parent for code value grid object");
        }

        if (((ActvCodesNode) parent.getUserObject()).getActvCodesGridType() == ActvCodeGridType.ACTIVITY_CODE_TYPE_GRID) {
            return parent;
        } else {
            return getParentActivityCode(parent);
        }
    }

    /**
     * This method update the sequence of nodes next to  specified new child node.
     * @param newChild
     */
    public static void updateSiblingsSequenceNumber(ActvCodesTreeNode newChild) {
        // Renumbering stops at the end of the sibling list, and also at the first EPS or project
        // sibling, which keeps its own sequence number.
        ActvCodesTreeNode nextSibling = getNextSiblingOf(newChild);
        if (nextSibling == null) {
            return;
        }

        ActvCodesNode nextSiblingUserObject = (ActvCodesNode) nextSibling.getUserObject();
        if (nextSiblingUserObject.isEpsNode() || nextSiblingUserObject.isProjectNode()) {
            return;
        }

        int currentIndexSequenceNumber = ((ActvCodesNode) newChild.getUserObject()).getSequenceNumber();
        // Each following sibling gets the previous number plus 100, so a run after the node
        // becomes n+100, n+200 and so on, overwriting any earlier numbers.
        nextSiblingUserObject.setSequenceNumber(currentIndexSequenceNumber + SEQUENCE_NUMBER_INTERVAL);
        updateSiblingsSequenceNumber(nextSibling);
    }

    protected static ActvCodesTreeNode getNextSiblingOf(MutableTreeNode node) {
        if (node == null) {
            return null;
        }
        ActvCodesTreeNode myParent = (ActvCodesTreeNode) node.getParent();
        if (myParent == null) {
            return null;
        }
        // The node is found by its index in its parent, so it must still be attached. A null node,
        // a parent-less node or the last child gives null.
        int index = myParent.getIndex(node);
        if (index < myParent.getChildCount() - 1) {
            index++;
            return (ActvCodesTreeNode) myParent.getChildAt(index);
        }
        return null;
    }

    /**
     * This method check the error for ActvCodeValueGrid and set it in its grid object.
     * @param actvCodeValueGrid the activity code value grid object
     * @param name activity code value name
     * @return activity code value grid object with proper error set in it.
     */
    public static ActvCodeValueGrid checkForErrorGrid(ActvCodeValueGrid actvCodeValueGrid, String name) {
        // A null name counts as length 0. The maximum length is kept as a string and is parsed on
        // every call, so a value that is not numeric throws NumberFormatException. The error flag
        // is only ever set here, never cleared.
        int len = name != null ? name.length() : 0;
        if (len > Integer.parseInt(actvCodeValueGrid.getMaxCodeLength())) {
            actvCodeValueGrid.setErrorGrid(true);
        }
        return actvCodeValueGrid;
    }

    /**
     * This method return the list of code values of specified code type
     * @param codeNode - ActvCodesNode containing ActvCodesGrid having Type as ActvCodeGridType.ACTIVITY_CODE_TYPE_GRID
     * @param node - ActvCodesTreeNode represent the Code Type for which Code Values to be obtain.
     * @return list of children ActvCodesTreeNode
     */
    public static List<ActvCodesTreeNode> createActvCodeValueNodes(ActvCodesNode codeNode, ActvCodesTreeNode node) {

        ActvCodesTreeNode rootNode = ActvCodesTreeNode.createActvCodesTreeNode(codeNode);
        // A null root falls through to addChildToRoot. Only a root that was built but has no
        // children returns the shared immutable empty list, which callers must not modify.
        if ((rootNode != null) && rootNode.getChildCount() <= 0) {
            return Collections.emptyList();
        }
        return node.addChildToRoot(rootNode);
    }

    /**
     * Method return the last leaf node of specified ActvCodesTreeNode.
     * @param codeTypeNode
     * @return actvCode value's last leaf node.
     */
    public static ActvCodesTreeNode getLastChildLeaf(ActvCodesTreeNode codeTypeNode) {
        if (codeTypeNode.getChildCount() == 0) {
            return null;
        }

        // With children, the deepest last leaf is returned. Without children, the last child
        // itself is returned, and null when the node has no children at all.
        ActvCodesTreeNode lastChild = (ActvCodesTreeNode) codeTypeNode.getLastChild();
        if (lastChild.getChildCount() > 0) {
            return (ActvCodesTreeNode) lastChild.getLastLeaf();
        } else {
            return lastChild;
        }
    }
}
