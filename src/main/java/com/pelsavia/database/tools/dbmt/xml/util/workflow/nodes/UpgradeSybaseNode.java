package com.pelsavia.database.tools.dbmt.xml.util.workflow.nodes;

import com.pelsavia.database.common.ServerType;
import com.pelsavia.database.tools.dbmt.xml.util.workflow.AbstractStepContainerNode;
import com.pelsavia.database.tools.dbmt.xml.util.workflow.DatabaseSchemaOperationNode;

import org.xml.sax.Attributes;

/**
 * Handler for 'sybase' elements under an 'upgrade' element.
 *
 */
public class UpgradeSybaseNode
    extends AbstractStepContainerNode
{
    public UpgradeSybaseNode(
        final DatabaseSchemaOperationNode parent,
        final Attributes                  atts)
    {
        // Registers under the element name "sybase", while tagging steps with the
        // Sybase server type.
        super(parent, "sybase", atts, ServerType.SYBASE);
    }
}
