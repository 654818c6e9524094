package com.pelsavia.integration.client.xml.importer.matchmakers;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.XMLImporterException;
import com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer;
import com.pelsavia.integration.network.NetworkException;

import java.util.Map;
import java.util.Set;

/**
 * Interface to be implemented by a class that can perform a part of the 'match'
 * process for a specific BO type from a particular element of an XML import
 * document.<br>
 * Additionally, implementations can perform 'isMatch' comparisons.
 */
public interface MatchMaker
{
    /**
     * Performs the 'match' process for a specific BO type, using the supplied
     * XML match data.
     * This method should also check the supplied
     * {@link ReferenceContainer ReferenceContainer} to determine whether the
     * parents have been matched yet.
     * 
     * @param session {@link Session session} to P6 server.
     * @param container {@link ReferenceContainer ReferenceContainer} that holds
     * the mappings between objects in the XML document and objects imported
     * into the database.
     * @param parentBO {@link BusinessObject BusinessObject} from which a 'load'
     * call should be made.
     * @param node {@link ImportNode ImportNode} containing the master and match
     * values for the BO currently being processed.
     * @param txId {@link RemoteTXId RemoteTXId} used to retrieve the match.
     * @return {@link MatchOptions MatchOptions} to process the element.
     * @throws BusinessObjectException
     * @throws ServerException
     * @throws NetworkException
     * @throws XMLImporterException
     */
    public MatchOptions findMatch(Session session,
        ReferenceContainer container, BusinessObject parentBO,
        ImportNode node,RemoteTXId txId)
        throws BusinessObjectException, ServerException, NetworkException,
            XMLImporterException;

    /**
     * Decides whether the data in the supplied elements match.
     * 
     * @param srcNode {@link ImportNode ImportNode} representing the source
     * element to be compared.
     * @param dstNode {@link ImportNode ImportNode} representing the destination
     * element to be compared.
     * @param boHelper {@link InternalBOHelper InternalBOHelper} containing BO
     * information.
     * @param hmIdMap {@link Map Map} used to map ids in the source XML document
     * to ids in the destination XML document.
     * @return <code>true</code> if the data in the supplied element matches,
     * <code>false</code> otherwise.
     * @throws XMLImporterException
     */
    public boolean isMatch(ImportNode srcNode, ImportNode dstNode,
        InternalBOHelper<? extends BusinessObject> boHelper,
        Map<String, Map<String, String>> hmIdMap)
        throws XMLImporterException;

    /**
     * Returns a list of the fields required to perform a 'match' or 'isMatch'
     * on this BO type.
     * 
     * @return {@link String String} array of required 'match' / 'isMatch'
     * fields for this BO type.
     */
    public String[] getLoadFields();

    /**
     * Returns the string match fields.
     * 
     * @return {@link Set Set} of string match fields.
     */
    public Set<String> getStringMatchFields();
}
