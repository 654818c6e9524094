/*
 * Callback that receives one chosen object id together with a map of its named properties.
 */
package com.pelsavia.pvapplets.common.gantt;

import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.ObjectIdType;

import java.io.Serializable;
import java.util.EventListener;
import java.util.Map;

public interface SingleAssignmentListener extends EventListener
{
	public void assignObject(ObjectIdType objectId, Map<String, Serializable> properties);
}
