/*
 * Imports threshold parameters. The matcher is configured on Type and Name, but the isMatch
 * override compares only Type when it is set and only Name otherwise. isMatchAcceptable rejects
 * every match it is given. Each call logs a warning, stores DO_NOT_IMPORT for the file node in the
 * context's object store and adds one to the skipped count.
 */
package com.pelsavia.integration.client.xml.xmlimporter.rules;

import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.ThresholdParameterType;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.ObjectLogFormatter;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.BusinessObjectImporter;
import com.pelsavia.integration.client.xml.xmlimporter.nodes.NodeAccess;
import com.pelsavia.integration.client.xml.xmlimporter.nodes.RecordMatcher;

import java.text.MessageFormat;
import java.util.logging.Level;

/**
 * Handles threshold parameters.
 */
public class ThresholdParameterImporter
    extends BusinessObjectImporter
{
    // Constructor
    public ThresholdParameterImporter(ImportContext context)
        throws XMLImporterException
    {
        super(context);

        // This rule lists both fields, but the isMatch override decides matches on one field only.
        configureMatcher("<MatchRule>" +
                            "<And>" +
                                "<Field>Type</Field>" +
                                "<Field>Name</Field>" +
                            "</And>" +
                         "</MatchRule>");
    }


    /**
     * Don't filter
     */
    @Override
    public String buildFilterKey(Node node)
        throws XMLImporterException
    {
        // The same key is returned for every node.
        return "";
    }    
    /**
     * Returns true if the values for the Type field match. If it's not set
     * it's being ignored and the Name field is being used for matching.
     */
    @Override
    public boolean isMatch(Node fileNode, Node dbNode)
        throws XMLImporterException
    {
        ThresholdParameterType type = ThresholdParameterType.getThresholdParameterType(
            fileNode.getValue("Type"));
    
        // A missing or NULL Type compares by Name. A set Type compares by Type alone, so two
        // parameters of the same Type with different Names match each other.
        if ( (type == null) ||
             (type.equals(ThresholdParameterType.NULL)) )
        {
            return RecordMatcher.matchFieldValue(fileNode, dbNode, "Name", context);
        }
        else
        {
            return RecordMatcher.matchFieldValue(fileNode, dbNode, "Type", context);
        }
    }


    /**
     * Never accepts a match; the file node is logged and recorded as skipped.
     */
    @Override
    public boolean isMatchAcceptable(Node fileNode,
                                     NodeAccess match)
        throws XMLImporterException, XMLProcessingException
    {
        // The class name and node description come from the same helper, so the log, object store
        // entry and statistic all use one class name.
        InternalBOHelper<? extends BusinessObject> boHelper = context.getBOHelper();
        StringBuilder msg = new StringBuilder();

		msg.append(MessageFormat.format(
		    "{0} {1} is not being imported as no match is found.",
		    boHelper.getClassName(),
		    ObjectLogFormatter.describe(fileNode, boHelper)));

		logger.log(Level.WARNING, msg.toString());
		// DO_NOT_IMPORT is recorded in the shared object store, keyed by class name and the file
		// node's object id.
		context.getObjectStore().setOption(boHelper.getClassName(), fileNode.getObjectIdObject(boHelper), ImportOption.DO_NOT_IMPORT);
        // Exactly one skipped record is counted per call.
        context.getStatTracker().updateSkippedStat(boHelper.getClassName(), 1);
		// False is returned in every case, whatever the match holds.
		return false;
    }    
}
