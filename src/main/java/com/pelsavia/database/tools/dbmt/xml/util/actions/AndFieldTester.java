/*
 * Adds no behaviour of its own; it passes its four constructor arguments unchanged to FieldTester.
 */
package com.pelsavia.database.tools.dbmt.xml.util.actions;

import com.pelsavia.database.tools.dbmti.actions.FieldTester;
import com.pelsavia.database.tools.dbmti.actions.tests.TestOp;

import java.util.List;

public class AndFieldTester extends FieldTester
{
    public AndFieldTester(TestOp op, List<String> dependencies, List<String> testValues, Object passValue)
    {
        super(op, dependencies, testValues, passValue);
    }
}
