package com.pelsavia.pvapplets.actvcodes.validation;

import com.pelsavia.pvapplets.actvcodes.ActivityCodesContext;
import com.pelsavia.pvapplets.actvcodes.ActvCodeGridType;
import com.pelsavia.pvapplets.actvcodes.ActvCodesNode;
import com.pelsavia.pvapplets.actvcodes.ActvCodesTreeNode;
import com.pelsavia.pvapplets.actvcodes.grid.ActvCodesGrid;
import com.pelsavia.pvapplets.actvcodes.util.GridUtil;

import java.util.List;
import java.util.Set;

/**
 * Activity Code specific validation.
 * Note.All Grid and Tree node validation logic is coupled here and should  be
 * extract into another validator if necessary.
 *
 */
public class ValidatorForActivityCodes {

    //max code type name length
	private static final int MAX_ACTIVITY_CODE_TYPE_NAME = 40;

    private String m_errorMessage = null;

    /**
     * Method returns true if new activity code value name is unique
     * otherwise return false.
     *
     * @param value newly assigned value of activity code value name
     * @param node tree node under consideration
     * @return true if new code value name is unique otherwise false
     */
    public boolean isActCodeValuesNameUnique(Object value, Object node) {
        // Only code value nodes are accepted; any other type throws. The value must be a String.
        ActvCodesNode actvCodesNode = (ActvCodesNode) ((ActvCodesTreeNode) node).getUserObject();
        if (actvCodesNode.getActvCodesGridType() == ActvCodeGridType.ACTIVITY_CODE_VALUE_GRID) {
            ActvCodesTreeNode parentNode = (ActvCodesTreeNode) ((ActvCodesTreeNode) node).getParent();
            String newValue = (String) value;
            ActvCodeGridType gridType = ((ActvCodesNode) parentNode.getUserObject()).getActvCodesGridType();
            // A value whose parent is neither a code type nor a code value is treated as unique
            // without any check.
            if (gridType == ActvCodeGridType.ACTIVITY_CODE_TYPE_GRID ||
                gridType == ActvCodeGridType.ACTIVITY_CODE_VALUE_GRID) {
                String oldValue = actvCodesNode.getName();
                for (int i = 0; i < parentNode.getChildCount(); i++) {
                    // Siblings are read through the parent's user object, while the count comes
                    // from the tree node, so both must have the same children in the same order.
                    ActvCodesNode childrenNode = ((ActvCodesNode) parentNode.getUserObject()).getChildAt(i);
                    // Renaming to the current name in another case is always allowed. The new name
                    // is trimmed, but the sibling names are not, and the comparison ignores case.
                    if (!oldValue.equalsIgnoreCase(newValue) &&
                        newValue.trim().equalsIgnoreCase(childrenNode.getName())) {
                        return false;
                    } else {
                        continue;
                    }
                }
            }
        } else {
            throw new RuntimeException("Invalid node type specified expected " + ActvCodeGridType.ACTIVITY_CODE_VALUE_GRID + " was " +
                                       actvCodesNode.getActvCodesGridType());
        }
        return true;
    }

    /**
     * Method returns true if new activity code type name is unique
     * otherwise return false.
     *
     * @param value newly assigned value of activity code type name
     * @param node tree node under consideration
     * @return true if new code type name is unique otherwise false
     */
    public boolean isActvCodeTypeNameUnique(String value, ActvCodesTreeNode node) {
        ActvCodesNode actvCodesNode = (ActvCodesNode) node.getUserObject();
        if (actvCodesNode.getActvCodesGridType() == ActvCodeGridType.ACTIVITY_CODE_TYPE_GRID) {
            ActvCodesTreeNode parentNode = (ActvCodesTreeNode) node.getParent();
            // Under a project or global grid, the name is compared only with its siblings.
            if (((ActvCodesNode) parentNode.getUserObject()).getActvCodesGridType() ==
                ActvCodeGridType.ACTIVITY_PROJECT_GRID ||
                ((ActvCodesNode) parentNode.getUserObject()).getActvCodesGridType() ==
                ActvCodeGridType.ACTIVITY_GLOBAL_GRID) {
                String oldValue = actvCodesNode.getName();
                for (int i = 0; i < parentNode.getChildCount(); i++) {
                    ActvCodesNode childrenNode = ((ActvCodesNode) parentNode.getUserObject()).getChildAt(i);
                    if (!oldValue.equalsIgnoreCase(value) &&
                        value.trim().equalsIgnoreCase(childrenNode.getName())) {
                        return false;
                    }
                }

            } else if (((ActvCodesNode) parentNode.getUserObject()).getActvCodesGridType() ==
                       ActvCodeGridType.ACTIVITY_EPS_GRID) {
                String oldValue = actvCodesNode.getName();
                // Under an EPS grid, the name is compared with every code type in the whole grid
                // tree, just as getUniqueEPSCodeType does when it builds names.
                ActvCodesGrid root = GridUtil.getRoot(actvCodesNode.getGridObject());
                List<ActvCodesGrid> types =
                    GridUtil.getRowsOfTypeRecursive(root, ActvCodeGridType.ACTIVITY_CODE_TYPE_GRID);
                for (ActvCodesGrid grid : types) {
                    if (!oldValue.equalsIgnoreCase(value) &&
                        value.trim().equalsIgnoreCase(grid.getName())) {
                        return false;
                    }
                }
            }
        } else {
            throw new RuntimeException("Invalid node type specified expected " + ActvCodeGridType.ACTIVITY_CODE_TYPE_GRID +
                                       " was " + actvCodesNode.getActvCodesGridType());
        }
        return true;
    }

    /**
     * Method returns true if new activity code value name is not exceeded
     * the max code length and return false if it is.
     *
     * @param value newly assigned value of activity code value name
     * @param typeNode Activity Code Type node under consideration
     * @return true if new code type name is not exceeded max code length otherwise return false
     */
    public boolean isValidMaxCodeLength(String value, ActvCodesTreeNode typeNode) {

        // The maximum is read from the type node as a string, so a value that is not numeric
        // throws NumberFormatException. A null value always passes.
        int maxCodeLength = Integer.parseInt(((ActvCodesNode) typeNode.getUserObject()).getMaxCodeLength());

        if (value != null && value.length() > maxCodeLength) {
            return false;
        }
        return true;

    }

    /**
     * Helper method to check whether the value is blank.
     *
     * @param value input value
     * @return true if the trimmed value is empty, false otherwise.
     */
    public boolean isValueBlank(Object value) {
        // The value must not be null; whitespace alone counts as blank.
        if (value.toString().trim().length() == 0) {
            return true;
        }
        return false;
    }

    /**
     * This method will check whether the name of the ActvCodesNode changed
     * is already exits inside the parent's children.
     * @param currentNode  current node whose name property is changed
     * @param newParentNode new parents node
     * @return true if name already present in parents children else false.
     */
    private boolean doesCodeValueNameExists(ActvCodesNode currentNode, ActvCodesNode newParentNode) {
        int childCount = newParentNode.getChildCount();
        String currentNodeName = currentNode.getName();
        for (int i = 0; i < childCount; i++) {
            ActvCodesNode childNode = newParentNode.getChildAt(i);

            // The comparison ignores case, so "abc" clashes with a sibling "ABC". If the current
            // node is already a child of the new parent, it matches itself.
            if (currentNodeName.equalsIgnoreCase(childNode.getName())) {
                return true;
            }
        }
        return false;
    }

    /**Method perform the validation and ensure whether the name of the
     * the newly parented ActvCodesNode(code value) is unique, renaming it
     * with a numeric suffix when it clashes with a sibling.
     *
     * @param currentNode current node whose name property is changed
     * @param newParentNode new parents node
     * @return always true
     */
    public boolean doesUniqueNameValidationHoldsRight(ActvCodesNode currentNode,
                                                      ActvCodesNode newParentNode) {
        // The rename only runs when a clash exists, and the result is always true either way, so
        // callers learn nothing from the return value.
        if (doesCodeValueNameExists(currentNode, newParentNode)) {
            boolean unique;
            int index = 1;
            int childCount = newParentNode.getChildCount();
            String modifiedName = currentNode.getName();
            do {
                unique = true;
                for (int i = 0; i < childCount; i++) {
                    ActvCodesNode actvType = newParentNode.getChildAt(i);
                    String actvTypeName = actvType.getName();
                    // The maximum length comes from the nearest code type above the node's grid
                    // and is parsed again for every sibling checked.
                    ActvCodesGrid grid = currentNode.getGridObject();
                    int maxLength =
                        Integer.parseInt(GridUtil.getParentActivityCode(grid).getMaxCodeLength());
                    if (modifiedName.equalsIgnoreCase(actvTypeName)) {
                        unique = false;
                        String suffix = "-" + index;
                        // When the suffix would push past the maximum, the base name is cut by the
                        // excess. For example, with a maximum of 5, "ABCDE" plus "-1" becomes
                        // "ABC-1".
                        int length = (currentNode.getName() + suffix).length();
                        if (length > maxLength) {
                            int surplusLength = length - maxLength;

                            // If the suffix alone would not fit within the maximum, the loop gives
                            // up, and the name is left as the last candidate or unchanged.
                            if (currentNode.getName().length() - surplusLength <= 0) {
                                unique = true;
                                break;
                            }
                            modifiedName =
                                    (currentNode.getName().substring(0,
                                                                     currentNode.getName().length() -
                                                                     surplusLength)) +
                                    suffix;
                        } else {
                            modifiedName = currentNode.getName() + suffix;
                        }
                        index++;
                        break;
                    }

                }
            } while (!unique);
            currentNode.setName(modifiedName);
            return true;

        }
        return true;
    }

    public boolean checkDirtyCodeTypeAndValue(String value, ActvCodesTreeNode node) {
        ActvCodesNode actvCodesNode = (ActvCodesNode) node.getUserObject();
        String oldValue = actvCodesNode.getName();
        String newValue = value;
        // Any change other than case counts as dirty; a null old name throws.
        if (!oldValue.equalsIgnoreCase(newValue)) {
            return true;
        }
        return false;
    }

    /**
     * Method returns true when value of Code VAlue description changed.
     *
     * @param value description present in the Code value node
     * @param node
     * @return true description changed otherwise false
     */
    public boolean checkDirtyDescription(String value, ActvCodesTreeNode node) {
        ActvCodeGridType gridType = ((ActvCodesNode) node.getUserObject()).getActvCodesGridType();
        if (gridType == ActvCodeGridType.ACTIVITY_CODE_VALUE_GRID) {
            String descValue = ((ActvCodesNode) node.getUserObject()).getDescription();
            // The value must not be null; a change in case alone is not counted as a change.
            if (!(value.equalsIgnoreCase(descValue))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Method returns true when value of Max Code Length field changed.
     *
     * @param value Max Code Length present in the Code Type node
     * @param node
     * @return true MaxCodeLength changed otherwise retrun false
     */
    public boolean checkDirtyMaxCodeLength(String value, ActvCodesTreeNode node) {
        ActvCodeGridType gridType = ((ActvCodesNode) node.getUserObject()).getActvCodesGridType();
        if (gridType == ActvCodeGridType.ACTIVITY_CODE_TYPE_GRID) {
            String descValue = ((ActvCodesNode) node.getUserObject()).getMaxCodeLength();
            if (!(value.equalsIgnoreCase(descValue))) {
                return true;
            }
        }
        return false;
    }

    /**
    * Method returns true when value of Code Type Security Code field changed.
    *
    * @param value Code Type Security Code present in the Code Type node
    * @param node
    * @return true SecureCode changed otherwise retrun false
    */
    public boolean checkDirtySecureCode(Boolean value, ActvCodesTreeNode node) {
        ActvCodeGridType gridType = ((ActvCodesNode) node.getUserObject()).getActvCodesGridType();
        if (gridType == ActvCodeGridType.ACTIVITY_CODE_TYPE_GRID) {
            Boolean secure = ((ActvCodesNode) node.getUserObject()).isSecure();
            // Other grid types never report a change; a null isSecure result throws.
            return !secure.equals(value);
        }
        return false;
    }


    /**
     * Checks that no code value below the node's grid object has a name
     * longer than the given max length.
     *
     * @param maxLength
     * @param node
     * @return true if all code value names fit, otherwise false
     */

    public boolean isValidMaxCodeLength(int maxLength, ActvCodesNode node) {

        // Used to check whether a max length can be lowered: every code value anywhere below the
        // node's grid must still fit.
        List<ActvCodesGrid> values =
            GridUtil.getRowsOfTypeRecursive(node.getGridObject(), ActvCodeGridType.ACTIVITY_CODE_VALUE_GRID);
        for (ActvCodesGrid value : values) {
            String name = value.getName();
            if (name.length() > maxLength) {
                return false;
            }
        }
        return true;
    }

    /**
    * Method will return true if edit dialog box is validated. Otherwise it will return false.
    *
    * @param editNodeSet a set of nodes of the activity code tree
    * @return a boolean value depending on the result of the validation.
    */
   public boolean validateOnSave(Set<ActvCodesTreeNode> editNodeSet) {
       if(editNodeSet != null && !editNodeSet.isEmpty()){
           for (ActvCodesTreeNode node : editNodeSet) {
               ActvCodesNode userObject = (ActvCodesNode) node.getUserObject();
               if (userObject.isActvCodesTypeNode()) {
                   String value = userObject.getName();
                   // Only the first failing node in the set's iteration order is flagged and
                   // reported; the remaining nodes are not checked.
                   if (value != null && value.length() > 0 && value.length() > MAX_ACTIVITY_CODE_TYPE_NAME) {
                       // Set Error Node
                       userObject.setErrorNode(true);
                       setErrorMessage(ActivityCodesContext.getInstance().getLocalizer()
                                               .getLocalString("activitycodes.tobig.codetype"));
                       return false;
                   }
               } else if (userObject.isActvCodesValueNode()) {
                   // Code values are checked against the max length of the nearest code type above
                   // them, which must exist or getParentActivityCode throws.
                   if(!isValidMaxCodeLength(userObject.getName(), GridUtil.getParentActivityCode(node))) {
                       // Set Error Node
                       userObject.setErrorNode(true);
                       setErrorMessage(ActivityCodesContext.getInstance().getLocalizer()
                                               .getLocalString("activitycodes.msg.maxcodevaluelength"));
                       return false;
                   }
               }
           }
           return true;
       }
      return true;
   }

    public String getErrorMessage() {
        return this.m_errorMessage;
    }

    public void setErrorMessage(final String errorMessage) {
        this.m_errorMessage = errorMessage;
    }
}
