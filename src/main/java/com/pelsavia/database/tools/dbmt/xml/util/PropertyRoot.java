/*
 * Node handler that also supplies a property root string.
 */
package com.pelsavia.database.tools.dbmt.xml.util;

import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

public interface PropertyRoot
  extends NodeHandler
{
  String getPropertyRoot();
}
