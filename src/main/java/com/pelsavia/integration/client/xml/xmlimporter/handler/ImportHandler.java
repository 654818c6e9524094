/*
 * Declares the per-object-type import steps a handler exposes to the importer. These cover loading
 * decisions, matching a file node to database nodes, and object ID mapping. They also cover refine
 * hooks before and after the match, failure callbacks, and convert hooks before and after a node
 * becomes a BusinessObject. The interface itself fixes no call order.
 */
package com.pelsavia.integration.client.xml.xmlimporter.handler;

import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.match.Match;
import com.pelsavia.integration.client.xml.xmlimporter.match.SingleMatch;

import java.util.List;

/**
 * Imports the nodes of one object type: matches each file node against the database and calls
 * the refine and convert hooks around the match. Queued saving is done by
 * {@link com.pelsavia.integration.client.xml.xmlimporter.handlers.ImportPersister}.
 */
public interface ImportHandler
{
    void importObject(List<Node> nodeList) throws XMLImporterException, XMLProcessingException;

    String getFilterKey(Node node) throws XMLImporterException;

    boolean needToLoad(Node node);

    /**
     * Takes both the file node and one database node, so matching is decided pair by pair.
     */
    boolean isMatched(Node fileNode, Node dbNode) throws XMLImporterException;

    SingleMatch findSingleMatch(Node node) throws XMLImporterException;

    void mapObjectId(Node node) throws XMLImporterException, XMLProcessingException;

    /**
     * Returns an ImportOption that may differ from the one passed in. The post-match variant also
     * receives the Match that was found.
     */
    ImportOption preMatchRefineImportOption(ImportOption importOption, Node node)
        throws XMLImporterException, XMLProcessingException;

    ImportOption postMatchRefineImportOption(Match match, ImportOption importOption, Node node)
        throws XMLImporterException, XMLProcessingException;

    void preMatchRefineNode(ImportOption importOption, Node node) throws XMLImporterException, XMLProcessingException;

    /**
     * Beyond what the post-match option hook receives, this also gets the create flag.
     */
    void postMatchRefineNode(Match match, ImportOption importOption, Node node, boolean create)
        throws XMLImporterException, XMLProcessingException;

    void postCreateUniqueConstraintFailure(Node fileNode) throws XMLImporterException, XMLProcessingException;

    void postUpdateSecurityFailure(Node fileNode, Node dbNode) throws XMLImporterException, XMLProcessingException;

    /**
     * Takes the Match for creates but the database node for updates, mirroring the two
     * post-convert hooks below.
     */
    boolean preConvertForCreate(Node fileNode, Match match) throws XMLImporterException, XMLProcessingException;

    boolean preConvertForUpdate(Node fileNode, Node dbNode) throws XMLImporterException, XMLProcessingException;

    void postConvertForCreate(Node fileNode, BusinessObject newBO) throws XMLImporterException, XMLProcessingException;

    void postConvertForUpdate(Node fileNode, Node dbNode, BusinessObject newBO)
        throws XMLImporterException, XMLProcessingException;
}
