/*
 * Node handler that also takes property name and message pairs.
 */
package com.pelsavia.database.tools.dbmt.xml.util;

import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

public interface PropNode
  extends NodeHandler
{
  void addProperty(String propName, String message);
}
