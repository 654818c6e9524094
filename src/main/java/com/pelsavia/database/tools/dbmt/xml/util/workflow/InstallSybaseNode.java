/*
 * Step container for an operation's sybase element, which files its steps under the operation's
 * action type with the Sybase server type.
 */
package com.pelsavia.database.tools.dbmt.xml.util.workflow;

import com.pelsavia.database.common.ServerType;

import org.xml.sax.Attributes;

public class InstallSybaseNode extends AbstractStepContainerNode {

    public InstallSybaseNode(DatabaseSchemaOperationNode parent,
            Attributes attrs) {
        super(parent, "sybase", attrs, ServerType.SYBASE);
    }
}
