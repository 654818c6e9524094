/*
 * Lets a node accept parsed FieldTester objects; TestContainer and FieldNodeHandler implement it.
 */
package com.pelsavia.database.tools.dbmt.xml.util.actions;

import com.pelsavia.database.tools.dbmti.actions.FieldTester;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

public interface TestContainerInterface extends NodeHandler
{
    public void addTest(FieldTester test);
}
