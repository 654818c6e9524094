package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Resource;
import com.pelsavia.integration.client.bo.object.ResourceCodeAssignment;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Abstract base for exporting Resource rows as XML, including code assignments, UDF values and
 * project resource spreads. As it writes each code assignment it also records the code ids by
 * type, and getCodeObjectIdsByType exposes that record.
 */
public abstract class ResourceExporter extends BusinessObjectXmlExporter implements CodeAssignmentMap
{
    //
    // Instance fields
    //

    /**
     * List of ResourceCodeAssignment objects indexed by resource object id.
     */
    private Map <ObjectId, List<ResourceCodeAssignment>> codeAssignmentsByResource;

    /**
     * Set of resource code object ids indexed by resource code type object id.
     */
    private Map <ObjectId, Set<ObjectId>> codeIdsByType = new HashMap <ObjectId, Set<ObjectId>> ();

    //
    // Constructor(s)
    //

    /**
     * Create a ResourceExporter object which uses the supplied XMLFormatter 
     * and Session objects.
     */
    protected ResourceExporter(Session       session, 
                               XMLFormatter  sc)
    {
        super(session, sc);
    }
    
    
    //
    // Public methods
    //

    /**
     * Export the specified fields for all Resources matching
     * the specified filter criteria to the supplied PrintStream in 
     * <code>XML</code> format.  
     * 
     * @param ps            the PrintStream to write contents to 
     * 
     * @param fields        the fields to export
     * 
     * @param sWhereClause  the filter criteria
     * 
     * @param sOrderBy      the order by clause
     * 
     * @throws ServerException           if an error occurs on the server
     * 
     * @throws NetworkException          if a network failure occurs
     * 
     * @throws BusinessObjectException   if a business object error occurs
     * 
     * @throws IllegalArgumentException  if the session or PrintStream is null
     */
    @Override
    public void export(PrintStream    ps,
                       final String[]    fields,
                       final String      sWhereClause,
                       final String      sOrderBy)
    throws ServerException, 
           NetworkException, 
           BusinessObjectException
    {
        exportRows(ps, fields, sWhereClause, sOrderBy);
    }
    
 
    //
    // Private methods
    //
    
    /**
     * Perform export of the rows.
     * 
     * @param ps            the PrintStream to write contents to
     * 
     * @param fields        required fields
     * 
     * @param sWhereClause  filter criteria
     * 
     * @param sOrderBy      order by clause
     * 
     * @throws ServerException           if an error occurs on the server
     * 
     * @throws NetworkException          if a network failure occurs 
     * 
     * @throws BusinessObjectException   if a business object error occurs
     * 
     * @throws IllegalArgumentException  if the session or PrintStream is null
     */
    private void exportRows(PrintStream ps,
                            String[]    fields,
                            String      sWhereClause,
                            String      sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
    {
        // The session may be set after construction, so it is checked at export time.
        if (session == null)
        {
            throw new IllegalArgumentException("Session may not be null.");
        }
        
        // A null stream is rejected before the header is written.
        if (ps == null)
        {
            throw new IllegalArgumentException("PrintStream may not be null.");
        }

        
        // Collate the list of fields to write out.
        Set<String> hsFields = 
            resolveFields(fields,
                          getSupportedFields(), 
                          Resource.getWritableFields(),
                          true,
                          true);
        
        // Resource is the only exporter here that passes true for both resolveFields flags.
        fields = hsFields.toArray(new String[hsFields.size()]);
        
        // A failure partway through leaves codeIdsByType holding only the codes of the resources
        // already written.
        try
        {        
            // create the xml header
            writeXmlHeader(ps);

            // get the Resource iterator
            BOIterator<Resource> boi = session.getEnterpriseLoadManager().loadResources(
                                                            fields, 
                                                            sWhereClause, 
                                                            sOrderBy);
           
            // write each Resource record
            writeObjects(ps, boi, 1, hsFields, null);
            
            // write the xml footer
            writeXmlFooter(ps);
        
        }
        // flush the stream
        finally
        {
            // This only flushes, and the caller closes the stream.
            ps.flush();
        }         
    }

    //
    // Other methods
    //
    
    /**
     * Write the details of the supplied Resource.
     * 
     * @param ps                the PrintStream to write contents to
     * 
     * @param bo                the Resource whose details 
     *                          are to be exported
     * 
     * @param hsWritableFields  the writable fields to export
     * 
     * @param iSpacingMultiple  the spacing multiple for a single level 
     *                          of indentation
     *
     * @throws ServerException           if a server error occurs
     * 
     * @throws NetworkException          if a network failure occurs  
     *                                  
     * @throws BusinessObjectException   if an unexpected error occurs
     */
    @Override
    protected void writeDetails(PrintStream    ps, 
                                BusinessObject bo,
                                Set<String>         hsWritableFields, 
                                int                 iSpacingMultiple)
    throws ServerException, NetworkException, BusinessObjectException
    {
        // Codes are written first, then UDF values, then spreads. Callers that read the output
        // expect that order.
        writeCodes(ps, (Resource) bo, iSpacingMultiple);
        writeUdfValues(ps, bo, iSpacingMultiple);
        writeProjectResourceSpreads(ps, (Resource)bo, hsWritableFields, iSpacingMultiple);
    }

    /**
     * Record the code assignments of the supplied resources.
     */
    public void collectCodes(Resource[] resources) 
    throws BusinessObjectException
    {
        // A null array throws NullPointerException, and an empty array records nothing.
        for(int i = 0; i < resources.length; i++)
        {
            collectCode(resources[i]);
        }
    }
    
    private void collectCode(Resource resource) 
    throws BusinessObjectException
    {
        // No map has been set, so there is nothing to record. This call then does nothing.
        if( codeAssignmentsByResource == null)
        {
            return;
        }
        
        ObjectId oid = resource.getObjectId();
        List<ResourceCodeAssignment> listValue = codeAssignmentsByResource.get(oid);
        // A resource with no assignments is skipped.
        if(listValue == null)
        {
            return;
        }
        
        // Record each code assignment of the resource.
        for(ResourceCodeAssignment pca : listValue)
        {
            ObjectId codeTypeObjId = pca.getResourceCodeTypeObjectId();
            ObjectId codeObjId = pca.getResourceCodeObjectId();
            // Duplicate code ids under one type are merged only if addCode stores them in a set,
            // since codeIdsByType holds sets.
            addCode(codeIdsByType, codeTypeObjId, codeObjId);
        }
    }

    /**
     * Write the ResourceCode assignments of the specified Resource and
     * record them.
     * 
     * @param ps                the PrintStream to write contents to.
     * 
     * @param resource          the resource whose code assignments 
     *                          are to be written.
     * 
     * @param iSpacingMultiple  the spacing multiple for a single level 
     *                          of indentation
     *
     * @throws BusinessObjectException if a business object error occurs.
     */    
    private void writeCodes(PrintStream ps, Resource resource, int iSpacingMultiple)
    throws BusinessObjectException
    {
        // With no map set, no Code elements are written and nothing is recorded.
        if( codeAssignmentsByResource == null)
        {
            return;
        }
        
        ObjectId oid = resource.getObjectId();
        List<ResourceCodeAssignment> listValue = codeAssignmentsByResource.get(oid);
        // A resource with no entry in the map writes no Code elements.
        if(listValue == null)
        {
            return;
        }
        
        // Get padding based on multiplier
        String strPadding = getPadding(iSpacingMultiple+1);

        // Record and write each code assignment of the resource.
        for(ResourceCodeAssignment pca : listValue)
        {
            ObjectId codeTypeObjId = pca.getResourceCodeTypeObjectId();
            ObjectId codeObjId = pca.getResourceCodeObjectId();
            // Codes are recorded as they are written, so after export codeIdsByType holds every
            // code that appears in the output.
            addCode(codeIdsByType, codeTypeObjId, codeObjId);

            writeOpenTag(ps, iSpacingMultiple, "Code");
            writeObjectIdElement(ps, strPadding, "TypeObjectId", codeTypeObjId, lineSeparator);
            writeObjectIdElement(ps, strPadding, "ValueObjectId", codeObjId, lineSeparator);            
            writeCloseTag(ps, iSpacingMultiple, "Code");
        }
    }
    
    private void writeProjectResourceSpreads(PrintStream ps, Resource resource, Set<String> hsFields, int iSpacingMultiple) 
    throws ServerException, NetworkException, BusinessObjectException
    {
        try
        {
            // A BusinessObjectException from reading or writing spreads is swallowed, so the
            // resource element is finished without spreads. Server and network exceptions still
            // propagate.
            writeSpreads(ps, resource.getProjectResourceSpreads(), iSpacingMultiple);
        }
        catch (BusinessObjectException e)
        {
            // the spreads could not be read, so none are written.
        }
    }

    /**
     * Set the code assignment map to use when writing Resource details.
     * 
     * @param hmCodeAssignments indexed by resource object id.
     */
    protected void setCodeAssignments(Map <ObjectId, List<ResourceCodeAssignment>> hmCodeAssignments)
    {
        // The map is stored as given and later lookups read it directly, so it should be set
        // before export. If it is not, no codes are written.
        codeAssignmentsByResource = hmCodeAssignments;
    }

    /**
     * Get the ResourceCode info.
     * 
     * @return the ResourceCode info map
     */
    @Override
    public Map <ObjectId, Set<ObjectId>> getCodeObjectIdsByType()
    {
        // This returns the live map, which grows as exports run, not a snapshot.
        return codeIdsByType;
    }
}
