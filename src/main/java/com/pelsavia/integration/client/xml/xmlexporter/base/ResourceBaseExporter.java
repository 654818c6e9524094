package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.spread.BaseSpread;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Resource;
import com.pelsavia.integration.client.bo.object.ResourceCodeAssignment;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The <code>ResourceBaseExporter</code> is the XML exporter for the
 * Resource object type.
 */
public abstract class ResourceBaseExporter 
    extends BusinessObjectExporter
    implements CodeTrackable
{
    //
    // Private members
    //
    
    /**
     * Track the Code Type and Values used by the exported Resources.
     * The map is keyed by the CodeType and the value is a Set of references
     * ObjectIds, to CodeValues.
     */
    private Map<ObjectId, Set<ObjectId>> m_codes =
                  new HashMap<ObjectId, Set<ObjectId>>();
 
    /**
     * Map of ResourceCodeAssignment objects for the resource records
     * being exported, keyed by the resource ObjectId.
     */
    private Map<ObjectId, List<ResourceCodeAssignment>> m_hmCodeAssignments;

    //
    // Protected constructors.
    //
    
    /**
     * Create an exporter with the specifed session.
     * 
     * @param session the session.
     * @param sc the SpacingCache.
     */
    protected ResourceBaseExporter(
        Session session,
        SpacingCache sc)
    {
        super(session, sc);
    }
        
    //
    // Override BusinessObjectExporter methods
    //

    /**
     * Export all Resource objects that meet the specified criteria.
     * 
     * @param ps The PrintStream to write to.
     * @param fields The fields to load.
     * @param sWhereClause The selection criteria.
     * @param sOrderBy The ordering.
     * 
     * @throws ServerException An error was encountered on the server.
     * @throws NetworkException A network error occurred.
     * @throws BusinessObjectException A data related error has occurred.
     */
    public void exportByWhereClause(
        PrintStream ps,
        String[] fields,
        String sWhereClause,
        String sOrderBy) 
        throws ServerException, 
               NetworkException, 
               BusinessObjectException
    {
        processExportResources(ps, fields, sWhereClause, sOrderBy);
    }
    
    //
    // Private methods
    //

    /**
     * Export all Resource objects that meet the specified criteria.
     * 
     * @param ps The PrintStream to write to.
     * @param fields The fields to load.
     * @param sWhereClause The selection criteria.
     * @param sOrderBy The ordering.
     * 
     * @throws ServerException An error was encountered on the server.
     * @throws NetworkException A network error occurred.
     * @throws BusinessObjectException A data related error has occurred.
     */
    private void processExportResources(
        PrintStream ps,
        String[] fields, //only Resource fields
        String sWhereClause,
        String sOrderBy)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        // The session is checked first, so with both arguments null the session error is the one
        // thrown.
        if (m_session == null)
        {
            throw new IllegalArgumentException("Session may not be null.");
        }
        else if (ps == null)
        {
            throw new IllegalArgumentException("PrintStream may not be null.");
        }

        // Resource is the only exporter shown that passes true as the fourth flag.
        Set<String> hsFields = validateFields(fields,
                                              getFieldsSet(),
                                              Resource.getWritableFields(),
                                              true, 
                                              true);

        // The loader receives only the validated field names.
        fields = hsFields.toArray(new String[hsFields.size()]);

        try
        {
            // The header is written before loading, so a failure afterwards leaves the root
            // element open.
            writeHeader(ps);
            
            BOIterator<Resource> boi =
                m_session.getEnterpriseLoadManager().
                    loadResources(fields, sWhereClause, sOrderBy);

            // The export goes through exportSpecialFields, which writes the codes and records them
            // in m_codes.
            exportBusinessObjectCollection(ps, boi, 1, hsFields, null);

            writeRootClosingTag(ps);
        }
        finally
        {   
            // The flush runs even on failure.
            ps.flush();
        }
    }
    
    //
    // Override BusinessObjectExporter protected methods
    //

    /**
     * Export the code, UDF and project resource spread fields. 
     *   
     * @param ps the print stream.
     * @param bo the business object.  
     * @param hsFields set of fields to export.     
     * @param iSpacingMultiple the current indent level.
     * 
     * @throws ServerException An error was encountered on the server.
     * @throws NetworkException A network error occurred.
     * @throws BusinessObjectException A data related error has occurred.
     */
    
    protected void exportSpecialFields(PrintStream ps, BusinessObject bo, Set<String> hsFields,
        int iSpacingMultiple) throws ServerException, NetworkException, BusinessObjectException{
    	// Codes come first, then UDFs, then spreads; changing the order changes the XML element
    	// order.
    	exportResourceCodeFields( ps, (Resource)bo, iSpacingMultiple );
        exportUDFFields(ps, bo, iSpacingMultiple);
        exportProjectRersourceSpreadField(ps, (Resource)bo, hsFields, iSpacingMultiple);
    }
    
    //
    // Code tracking
    //

    /**
     * Track the fields that will be needed to reference
     * the CodeType and CodeValue objects for the specified resources.
     * The m_codes map collects the CodeType ObjectIds and the referenced
     * CodeValue ObjectIds of the code assignments of the resources.
     */
     public void trackResourceCodeFields(Resource[] resources) throws BusinessObjectException{
    	// A null array throws NullPointerException. Each resource is tracked into the same m_codes
    	// map, so entries accumulate across calls.
    	for (int i = 0; i < resources.length; i++){
    		trackResourceCodeFields(resources[i]);
    	}

     }
    
    /**
     * Track the fields that will be needed to reference
     * the CodeType and CodeValue objects for the specified resource.
     */
     private void trackResourceCodeFields(Resource resource)
     throws BusinessObjectException{
    	// Until setCodeAssignmentMap is called, tracking does nothing and no codes are recorded.
    	if (m_hmCodeAssignments == null)	return;
    		
    	ObjectId oid = resource.getObjectId();
    	List<ResourceCodeAssignment> listValue = m_hmCodeAssignments.get(oid);
    	// A resource with no assignment entry contributes no codes.
    	if (listValue == null)
    		return;
    	
    	Iterator<ResourceCodeAssignment> iter = listValue.iterator();
    	while (iter.hasNext()){
    		ResourceCodeAssignment pca = iter.next();
    		ObjectId codeTypeObjId = pca.getResourceCodeTypeObjectId();
    		ObjectId codeObjId = pca.getResourceCodeObjectId();
    		trackCode(m_codes, codeTypeObjId, codeObjId);
     	}
     }
     
     /**
      * Export a representation of the CodeType and CodeValue for the specified resource.
      * This is called when writing out the body of the document.
      * 
     * @param ps the print stream.
     * @param resource the resource.    
     * @param iSpacingMultiple the current indent level.
     * @throws BusinessObjectException
      */
    private void exportResourceCodeFields(PrintStream ps, Resource resource,
       int iSpacingMultiple) throws BusinessObjectException {
    	 	 
    	 // Without an assignment map, no Code elements are written for any resource.
    	 if (m_hmCodeAssignments == null)	return;
    		
     	ObjectId oid = resource.getObjectId();
     	List<ResourceCodeAssignment> listValue = m_hmCodeAssignments.get(oid);
     	if (listValue == null)
     		return;
     	
		// The child elements are indented one level deeper than the Code tags.
		String strPadding = getSpacing(iSpacingMultiple+1);
 
     	Iterator<ResourceCodeAssignment> iter = listValue.iterator();
     	while (iter.hasNext()){
     		ResourceCodeAssignment pca = iter.next();
      		ObjectId codeTypeObjId = pca.getResourceCodeTypeObjectId();
     		ObjectId codeObjId = pca.getResourceCodeObjectId();
    		// Exporting also records each code, so getReferencedCodes reflects every code actually
    		// written, even without a separate tracking pass.
    		trackCode(m_codes, codeTypeObjId, codeObjId);
   
         	// One Code element is written per assignment, in list order; duplicate assignments
         	// produce duplicate elements.
         	writeOpeningTag(ps, iSpacingMultiple, "Code");
         	
             writeElement(ps, strPadding, "TypeObjectId", codeTypeObjId, m_sLineSeparator);
             writeElement(ps, strPadding, "ValueObjectId", codeObjId, m_sLineSeparator);

             writeClosingTag(ps, iSpacingMultiple, "Code");
     	 	
     	}
 	
     } 

   private void exportProjectRersourceSpreadField(
           PrintStream ps,
           Resource resource,
           Set<String> hsFields, 
           int iSpacingMultiple) 
           throws ServerException, 
                  NetworkException, 
                  BusinessObjectException
       {
           // Every BusinessObjectException is ignored, so a failed spread read simply omits the
           // spread output.
           try
           {
               exportSpreads(ps, 
                            (BaseSpread[])(Object)resource.getProjectResourceSpreads(),
                            iSpacingMultiple);
           }
           catch (BusinessObjectException e)
           {
               // Ignore field not loaded
           }
       }

    /**
     * The map is stored by reference, not copied; later changes made by the caller are visible to
     * this exporter.
     */
    protected void setCodeAssignmentMap(Map<ObjectId, List<ResourceCodeAssignment>> hmCodeAssignments){
    	m_hmCodeAssignments = hmCodeAssignments;
    }

    /**
     * Return the map of the Code Types and Code Values for all the tracked codes.
     * @return the map of CodeType ObjectIds to the referenced CodeValue ObjectIds.
     */
    public Map<ObjectId, Set<ObjectId>> getReferencedCodes(){
    	// The live internal map is returned, so callers can change the tracked codes.
    	return m_codes;
    }
}
