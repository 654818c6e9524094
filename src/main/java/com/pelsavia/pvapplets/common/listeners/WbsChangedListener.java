package com.pelsavia.pvapplets.common.listeners;

import com.pelsavia.PhoenixException;

/**
 * Told when a WBS row changes its parent, or a value (OBS, category) that may be applied to its children.
 */
public interface WbsChangedListener
{
    void parentChanged();

    String getWbsName() throws PhoenixException;

    /**
     * Reports a tree change with its model and view ids and names, plus the message keys and
     * arguments passed along.
     */
    void treeChanged(String modelId, String modelName, Object[] messageArgs, String noValueMessageKey,
        String messageKey, String viewId, String viewName);
}
