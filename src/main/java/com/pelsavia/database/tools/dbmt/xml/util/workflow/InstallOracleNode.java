/*
 * Step container for an operation's oracle element, which files its steps under the operation's
 * action type paired with the Oracle server type.
 */
package com.pelsavia.database.tools.dbmt.xml.util.workflow;

import com.pelsavia.database.common.ServerType;

import org.xml.sax.Attributes;

public class InstallOracleNode
        extends AbstractStepContainerNode<DatabaseSchemaOperationNode> {

    public InstallOracleNode(DatabaseSchemaOperationNode parent,
            Attributes attrs) {
        super(parent, "oracle", attrs, ServerType.ORACLE);
    }
}
