/*
 * Checks that CodeValueChecker.prepare and CodeValueUniquenessChecker.resolveSpecialFieldLimit
 * leave a CodeValue whole when its code type cannot be found. Each test builds an ImportContext
 * through its non-accessible constructor and sets the object type to ActivityCode. It then passes
 * nodes whose CodeTypeObjectId is 12, with null for the checker's two other constructor arguments.
 */
package com.pelsavia.integration.client.xml.xmlimporter.uniqueness;

import static org.junit.Assert.*;

import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.io.NodeImpl;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;

import java.lang.reflect.Constructor;

import org.junit.Test;

public class CodeValueCheckerTest {
    @Test
    public void aCodeValueWhoseCodeTypeIsNotFoundIsLeftUntruncated() throws Exception {
        // The no-argument constructor is not accessible from here, so reflection opens it.
        Constructor<ImportContext> c = ImportContext.class.getDeclaredConstructor();
        c.setAccessible(true);
        ImportContext context = c.newInstance();
        context.setObjectType("ActivityCode", false);
        CodeValueChecker checker = new CodeValueChecker(context, null, null);

        Node node = new NodeImpl("ActivityCode");
        node.setValue("CodeTypeObjectId", "12");
        // The value is ten characters, so truncation to any shorter limit would show in the
        // assertions.
        node.setValue("CodeValue", "ABCDEFGHIJ");
        // The reference node carries the same value but no code type id, and it must also stay
        // whole.
        Node refNode = new NodeImpl("ActivityCode");
        refNode.setValue("CodeValue", "ABCDEFGHIJ");
        checker.prepare(node, refNode);

        assertEquals("ABCDEFGHIJ", node.getValue("CodeValue"));
        assertEquals("ABCDEFGHIJ", refNode.getValue("CodeValue"));
    }

    @Test
    public void theUniquenessCheckerAlsoLeavesAValueWhoseCodeTypeIsNotFound() throws Exception {
        Constructor<ImportContext> c = ImportContext.class.getDeclaredConstructor();
        c.setAccessible(true);
        ImportContext context = c.newInstance();
        context.setObjectType("ActivityCode", false);
        CodeValueUniquenessChecker checker = new CodeValueUniquenessChecker(context, null, null);

        Node node = new NodeImpl("ActivityCode");
        node.setValue("CodeTypeObjectId", "12");
        node.setValue("CodeValue", "ABCDEFGHIJ");
        Node refNode = new NodeImpl("ActivityCode");
        refNode.setValue("CodeValue", "ABCDEFGHIJ");
        checker.resolveSpecialFieldLimit(node, refNode);

        // Only the node that carries the code type id is checked here.
        assertEquals("ABCDEFGHIJ", node.getValue("CodeValue"));
    }
}
