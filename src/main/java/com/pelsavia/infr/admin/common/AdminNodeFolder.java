/*
 * Holds an ordered list of child nodes and forms a tree of admin settings. A folder with exactly
 * one leaf child acts as a labelled value: reads, writes and editability pass through to that
 * leaf. Children are matched by identity, and adding or inserting one makes this folder its
 * parent. After destroy() the child list is null, so the methods that check for it return zero,
 * null or -1, or do nothing.
 */
package com.pelsavia.infr.admin.common;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AdminNodeFolder extends AdminNode {

    static final long	serialVersionUID	= -3911694833312037360L;

    /**
     * Null only after destroy(); from then on every method that checks for null treats the folder
     * as empty.
     */
    private List<AdminNode> children;

    /**
     * When true, getUserReadableValue returns only the leaf's value, with no label and no masking.
     */
    private boolean valueOnly;

    public AdminNodeFolder() {
        children = new ArrayList<AdminNode>();
    }

    public AdminNodeFolder(String strActualValue) {
        this();
        setActualValue(strActualValue);
    }

    public void addChild(AdminNode childNode) {
        if (children == null) {
            return;
        }
        children.add(childNode);
        childNode.setParent(this);
    }

    /**
     * Returns the index the new child lands at. With children A, B, C, inserting after B gives 2,
     * and inserting after a node not in the list gives 3, the end.
     */
    public int insertChildAfter(AdminNode childToSearchFor,
            AdminNode childToAdd) {
        if (children == null) {
            return -1;
        }

        childToAdd.setParent(this);

        int iIndex = getChildIndex(childToSearchFor);
        if (iIndex == -1) {
            iIndex = getChildCount();
        } else {
            iIndex++;
        }
        children.add(iIndex, childToAdd);
        return iIndex;
    }

    public void removeChild(int index) {
        AdminNode an = children.get(index);
        an.destroy();
        children.remove(index);
    }

    public void removeChild(AdminNode child) {
        if (children == null) {
            return;
        }
        for (int i = 0; i < children.size(); i++) {
            AdminNode an = children.get(i);
            if (an == child) {
                an.destroy();
                children.remove(i);
                return;
            }
        }
    }

    @Override
    public void destroy() {
        if (children == null) {
            return;
        }
        Iterator<AdminNode> it = children.iterator();
        while (it.hasNext()) {
            AdminNode an = it.next();
            an.destroy();
        }
        children.clear();
        children = null;
    }

    @Override
    public boolean isFolder() {
        return true;
    }

    @Override
    public boolean isEditable() {
        // A folder is editable only through a single leaf child; folders with none or several
        // children report false.
        AdminNodeLeaf anl = getLeafChild();
        if (anl == null) {
            return false;
        }
        return anl.isEditable();
    }

    /**
     * Applies the flag to this folder and recursively to every descendant, folders and leaves
     * alike.
     */
    public void setTreeImmutable(boolean bImmutable) {
        setImmutable(bImmutable);
        for (int i = 0; i < getChildCount(); i++) {
            AdminNode an = getChildAt(i);
            if (an.isFolder()) {
                ((AdminNodeFolder) an).setTreeImmutable(bImmutable);
            } else {
                an.setImmutable(bImmutable);
            }
        }
    }

    @Override
    public int getChildCount() {
        if (children == null) {
            return 0;
        }
        return children.size();
    }

    @Override
    public AdminNode getChildAt(int index) {
        if (children == null) {
            return null;
        }
        return children.get(index);
    }

    public int getChildIndex(AdminNode childNode) {
        if (children == null) {
            return -1;
        }
        for (int i = 0; i < children.size(); i++) {
            if (children.get(i) == childNode) {
                return i;
            }
        }
        return -1;
    }

    public void setValueOnlyMode(boolean bValueOnly) {
        valueOnly = bValueOnly;
    }

    @Override
    public String getUserReadableValue() {
        // Without a single leaf child the folder shows just its label, and the override value wins
        // over the actual value.
        AdminNodeLeaf anl = getLeafChild();
        if (anl == null) {
            if (overrideValue != null) {
                return overrideValue;
            } else {
                return getActualValue();
            }
        }
        if (valueOnly) {
            return anl.getUserReadableValue();
        } else {
            String strValue = anl.getUserReadableValue();
            // The masked text keeps the value's length, so a folder labelled pwd holding abc reads
            // pwd: ***.
            if (anl instanceof AdminNodeNewLeaf) {
                // mask protected values with asterisks
                int iLen = strValue.length();
                StringBuilder sb = new StringBuilder(iLen);
                for (int i = 0; i < iLen; i++) {
                    sb.append("*");
                }
                strValue = sb.toString();
            }
            // The display form is "label: value", where the label is overrideValue when set,
            // otherwise the actual value.
            return (overrideValue == null ? getActualValue() : overrideValue)
                    + ": " + strValue;
        }
    }

    @Override
    public void setUserReadableValue(String strValue) {
        AdminNodeLeaf anl = getLeafChild();
        if (anl == null) {
            setActualValue(strValue);
        } else {
            anl.setUserReadableValue(strValue);
        }
    }

    public String getFolderValueOnly() {
        if (overrideValue != null) {
            return overrideValue;
        } else {
            return getActualValue();
        }
    }

    /**
     * Unlike getUserReadableValue, returns the leaf's value unmasked and unlabelled even when
     * valueOnly is false.
     */
    public String getValueOnly() {
        AdminNodeLeaf anl = getLeafChild();
        if (anl == null) {
            return getUserReadableValue();
        } else {
            return anl.getUserReadableValue();
        }
    }

    /**
     * Returns a leaf only when it is the one and only child; a folder with two leaves gets null.
     */
    public AdminNodeLeaf getLeafChild() {
        if (getChildCount() == 1) {
            AdminNode an = getChildAt(0);
            if (an instanceof AdminNodeLeaf) {
                return (AdminNodeLeaf) an;
            }
        }
        return null;
    }

    public boolean hasLeafChild() {
        return (getLeafChild() != null);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone copies the children reference, so without a fresh list the clone and the
        // source would share one list.
        AdminNodeFolder clone = (AdminNodeFolder) super.clone();

        // Clone the child objects individually
        clone.children = new ArrayList<AdminNode>();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            AdminNode child = getChildAt(i);
            // addChild re-parents each cloned child to the clone rather than to this folder.
            clone.addChild((AdminNode) child.clone());
        }

        return clone;
    }

}
