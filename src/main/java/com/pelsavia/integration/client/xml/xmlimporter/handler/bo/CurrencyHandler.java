/*
 * Imports currencies by matching each file currency to an unmatched database currency, first by Id
 * across every candidate and only then by Name. A matched database node leaves the unmatched set,
 * so it pairs with at most one file node. postMatchRefineImportOption then copies the database Id
 * and Name onto the file node.
 */
package com.pelsavia.integration.client.xml.xmlimporter.handler.bo;

import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.handler.DefaultProcessor;
import com.pelsavia.integration.client.xml.xmlimporter.match.Match;
import com.pelsavia.integration.client.xml.xmlimporter.match.Matcher;
import com.pelsavia.integration.client.xml.xmlimporter.match.SingleMatch;

import java.util.Iterator;

public class CurrencyHandler extends DefaultProcessor
{
    public CurrencyHandler(ImportContext context) 
            throws XMLImporterException
    {
        super(context);
        String matchRule = "<MatchRule><Or><Field>Id</Field><Field>Name</Field></Or></MatchRule>";
        createMatcher(matchRule);
    }

    public String getFilterKey(Node node) 
            throws XMLImporterException
    {
        return "";
    }
    
    /**
     * An Id match anywhere beats a Name match. With file Id USD and Name Dollar, a database
     * currency with Id USD is chosen even if another one has Name Dollar.
     */
    public SingleMatch findSingleMatch(Node node)
            throws XMLImporterException
    {
        String filterKey = getFilterKey(node);
        // A null key means no match is attempted; getFilterKey here always returns a string.
        if (filterKey == null)
        {
            return null;
        }

        m_store.load(filterKey);

        Node dbNode = findMatchByField(node, "Id", filterKey);

        if(dbNode == null)
        {
            //No match on Id, try Name
            dbNode = findMatchByField(node, "Name", filterKey);
        }

        if (dbNode != null)
        {
            return new SingleMatch(node, dbNode);
        }
        return null;
    }
    
   private Node findMatchByField(Node node, String fieldName, String filterKey) 
           throws XMLImporterException
   {
       // Takes the first unmatched candidate, in iterator order, that compareFlat finds equal on
       // the one field.
       Iterator<Node> iterNode = 
                m_store.getUnmatchedBOIterator(filterKey);
        if (iterNode != null)
        {
            Node dbNode;
            while (iterNode.hasNext()) 
            {
                dbNode = iterNode.next();
                if (Matcher.compareFlat(node, dbNode, fieldName, m_context)) 
                {
                    // Removing the candidate through the iterator and recording the match keeps it
                    // from being offered to a later node.
                    iterNode.remove();
                    m_store.addMatch(dbNode, filterKey);
                    return dbNode;
                }    
            }
        }
        return null;
   }
  
    public ImportOption postMatchRefineImportOption(
            Match match,
            ImportOption importOption,
            Node node)
            throws XMLImporterException, XMLProcessingException
    {
        importOption = super.postMatchRefineImportOption(match, importOption, node);
        
        if(match != null)
        {
            //We matched on ID or Name.  Set to match values
            Node dbNode = match.getDBNode();
            // Both fields take the database values, whichever one matched, so the later update
            // carries the stored Id and Name.
            node.setValue("Id", dbNode.getValue("Id"));
            node.setValue("Name", dbNode.getValue("Name"));
        }
        return importOption;
    }
}
