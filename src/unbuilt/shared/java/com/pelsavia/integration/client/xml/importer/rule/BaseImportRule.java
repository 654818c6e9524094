/*
 * Default import strategy that later rules extend, usually by calling super first. checkOption
 * narrows an import option using the helper's driving references, which are groups of reference
 * fields. prepareNode strips non-driving reference fields that point to objects which are unknown
 * or not imported. importObject sends the node to a class-specific processor from
 * NodeProcessorFactory and stores the MatchResult on the node, so a node is processed at most
 * once. The registry resolves object ids and the option resolver reports other objects' import
 * options. Batch and report methods are not supported here.
 */
package com.pelsavia.integration.client.xml.importer.rule;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.xml.importer.ImportMatch;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.ImportOption;
import com.pelsavia.integration.client.xml.importer.ImportDescriptions;
import com.pelsavia.integration.client.xml.importer.ImportPrivilegeChecker;
import com.pelsavia.integration.client.xml.importer.XMLImporter;
import com.pelsavia.integration.client.xml.importer.XMLImporterException;
import com.pelsavia.integration.client.xml.importer.match.MatchResult;
import com.pelsavia.integration.client.xml.importer.match.NodeProcessorFactory;
import com.pelsavia.integration.client.xml.importer.registry.ImportNodeRegistry;
import com.pelsavia.integration.client.xml.importer.registry.ImportOptionResolver;
import com.pelsavia.integration.network.NetworkException;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/** 
 * Base rules for updating imported objects.
 */
public class BaseImportRule implements ImportStrategy {
    
	/**
	 * The Logger.
	 */
	final protected static Logger logger = Logger.getLogger(XMLImporter.class.getName());
    
    /**
     * References that should not generate warnings if not resolved.
     */
    private static final Set<String> quietReferenceTypes = new HashSet<String>();
    static {
        // In prepareNode, an unresolved reference to one of these types is logged at CONFIG
        // instead of WARNING.
        quietReferenceTypes.add("User");
        quietReferenceTypes.add("BaselineProject");
    }
    
    /**
     * Returns either the given option unchanged or DO_NOT_IMPORT. Example: with driving references
     * {{"A","B"},{"C"}} and no value for B, the first group is passed over and C alone decides.
     */
    public ImportOption checkOption(ImportOption option, InternalBOHelper bo, boolean hasBaselineProjectOid,
    		ImportPrivilegeChecker privilegeChecker, ImportNode node, ImportOptionResolver optionResolver, ImportNodeRegistry registry)
    		throws BusinessObjectException, ServerException, NetworkException
    {
    	// An option that is already skipped passes through without another log message.
    	if (ImportOption.DO_NOT_IMPORT == option) {
    		return option;
    	}
    	
        String[][] drivingReferences = bo.getDrivingReferences();
    	// Null means the class has no driving references, so the option stays as it is. An empty
    	// array differs: the loop never runs and the node is skipped.
    	if (drivingReferences == null ) {
    		return option;
    	}
    	
    	// Only the first complete driving reference combination decides; without one the node is skipped.
    	for (String[] fields : drivingReferences) {
    		if (!hasAllValues(node, fields)) {
    			continue;
    		}
    		
    		if (!isDrivingReferenceSkipped(bo, node, fields, registry, optionResolver) ) {
    			return option;
    		}
    		// The first complete group could not be used, so later groups are not tried and the
    		// node is skipped.
    		break;
    	}
    	
    	String msg = MessageFormat.format("{0} is not being imported",
    			ImportDescriptions.describe(node, bo));
    	logger.log(Level.CONFIG, msg);
    	
    	return ImportOption.DO_NOT_IMPORT;
    }	
	
	/**
	 * A field counts only when its value is non-null and non-empty.
	 */
	private boolean hasAllValues(ImportNode node, String[] fields) {
		for (String field : fields) {
			String value = node.getValue(field);
			if (value == null || value.length() == 0) {
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * Returns true at the first field that makes the group unusable. It can also change the node:
	 * an unresolvable field is removed from it.
	 */
	private boolean isDrivingReferenceSkipped(InternalBOHelper bo, ImportNode node, String[] fields, 
			ImportNodeRegistry registry, ImportOptionResolver optionResolver)
	{
		for (String field : fields) {
			String objectId = node.getValue(field);
			// Driving references must not be null.
			if (objectId == null || objectId.length() == 0 ) {
				return true;
			}
			
			// If the helper has no mapping, the class name is derived from the field name. When
			// both come back empty, a MissingReferenceException stops the check.
			String referencedBO = bo.getReferencedObject(field);
			// Must be Java referenced field or implied by field name.
			if (referencedBO == null || referencedBO.length() == 0) {
				logger.log(Level.FINE, MessageFormat.format("Unresolved reference {0} on {1}.", field, bo.getClassName()));
				referencedBO = bo.getClassNameFromObjectIdFieldName(field);
		        if (referencedBO == null || referencedBO.length() == 0) {
	                throw new MissingReferenceException("Could not find referenced business object name for field " + referencedBO);
		        }
			}
			
			ObjectId refOid = ObjectId.fromString(objectId);
			// Null means the referenced object is neither imported nor known. The dangling field
			// is removed before the group is reported as skipped.
			if (registry.resolveId(referencedBO, refOid) == null) {
                String msg = MessageFormat.format(
                        "Unresolved reference {0} to business object {1} found when importing {2} with objectId {3}",
                              refOid, referencedBO,
                              bo.getClassName(), ImportDescriptions.describe(node, bo));
                                      
                logger.log(Level.CONFIG, msg);
				
				// remove the field.
				node.removeField(field);
				return true;
			}
			
		    // Check if parent node is being skipped.
		    if (ImportOption.DO_NOT_IMPORT == optionResolver.getImportOption(referencedBO, ObjectId.fromString(objectId)))
		    {
			    // The referenced parent itself is not imported, so this group is unusable. Here
			    // the field stays on the node.
			    String msg = MessageFormat.format(
			    		"Driving reference combination {0} is being skipped. Parent {1} on field {2} was not imported", 
		    		    Arrays.asList(fields), referencedBO, field);
			    
			    logger.log(Level.CONFIG, msg);
			    return true;
		    }

		} 	
		
		// Every field resolves and no referenced object is skipped.
		return false;
	}
    
    /**
     * Imports the node unless it was already processed. A node that is not imported is
     * still processed when it has no driving references or when all references of its
     * first complete driving reference combination are resolved.
	 */
    public MatchResult importObject(ImportOption option, Session remote,
		    InternalBOHelper localHelper, BusinessObject bo, ImportNode imported, RemoteTXId txId, 
		    ImportNodeRegistry registry, ImportOptionResolver optionResolver)
		    	throws ServerException, NetworkException, BusinessObjectException, XMLImporterException {
    	
    	//	Has the node been previously processed? This may be a result of a previously
    	//  processed linked node.
		if(imported.getMatchResult() != null)
	    	return imported.getMatchResult();
		
	    // Any option other than DO_NOT_IMPORT is processed straight away.
	    if (ImportOption.DO_NOT_IMPORT != option) {
	    	processNode(remote, localHelper, bo, imported, txId, registry);
	    	return imported.getMatchResult();
	    }
    	
        // A DO_NOT_IMPORT node can still reach processNode and get a MatchResult under the
        // conditions below.
        String[][] drivingReferences = localHelper.getDrivingReferences();
    	if (drivingReferences == null) {
    		processNode(remote, localHelper, bo, imported, txId, registry);
    		return imported.getMatchResult();
    	}
    	
    	// Unlike checkOption, only id resolution counts here. The import options of referenced
    	// objects are not consulted, and no fields are removed.
    	for (String[] fields : drivingReferences) {
    		if (!hasAllValues(imported, fields)) {
    			continue;
    		}

    		if (allReferencesResolved(imported, localHelper, fields, registry)) {
    			processNode(remote, localHelper, bo, imported, txId, registry);
    			return imported.getMatchResult();
    		}

    		// No result is stored, so a later call for the same node runs these checks again.
    		return null;
    	}
    	
    	// Reached when no group has all its values. Nothing was stored, so this returns null.
    	return imported.getMatchResult();
    }

    /**
     * The processor is chosen by the helper's class name. Storing the result is what lets
     * importObject return it early on later calls.
     */
    void processNode(Session remote, InternalBOHelper localHelper,
		    		   BusinessObject bo, ImportNode imported, RemoteTXId txId,
		    		   ImportNodeRegistry registry)
		    throws XMLImporterException, BusinessObjectException,
		    		   ServerException, NetworkException
    {
    	MatchResult result = NodeProcessorFactory.getProcessor(localHelper.getClassName()).
    							process(remote, registry, bo, imported, txId);
    	imported.setMatchResult(result);
    }
	
    /**
     * This and the following report and flush methods always throw, so only subclasses that
     * override them can be used for those calls.
     */
    public void importRecords(Session remote, ObjectId baselineProjectId,
	            List<ImportNode> nodes, RemoteTXId txId)
	    throws BusinessObjectException, ServerException, NetworkException, XMLImporterException
    {
    	throw new XMLImporterException("Not supported.");
    }
    
    public void resolveReferences(List udfTypeNodes, ImportNodeRegistry registry)
	    	throws BusinessObjectException, ServerException, NetworkException, XMLImporterException
    {
    	throw new XMLImporterException("Not supported.");
    }
	
    /**
     * Return "pending" match report.
     */
    public List<ImportMatch> getPendingMatches() throws XMLImporterException {
    	throw new XMLImporterException("Not supported.");
    }
    
    /**
     * Return match report.
     */
    public List<ImportMatch> getMatches() throws XMLImporterException {
    	throw new XMLImporterException("Not supported.");
    }
    
    /**
     * Flush any deferred objects created.
     */
    public void flush() throws XMLImporterException {
    	throw new XMLImporterException("Not supported.");
    }
	
	/**
	 * Return true if the specified value is "1", "Y" or "true".
	 */
	protected static boolean isTrueValue(String value) {
		// Exact, case-sensitive match: "y", "TRUE", "yes" and null all return false.
		return ("1".equals(value) || "Y".equals(value) || "true".equals(value));
	}

    /**
     * Hook that does nothing here; subclasses may override it.
     */
    public void prepareUpdate(MatchResult match, ImportOption option, InternalBOHelper bo,
            ImportNode imported, ImportOptionResolver optionResolver,
            ImportNodeRegistry registry)
    {
        return;
    }
    
    /**
     * A side-effect-free counterpart to isDrivingReferenceSkipped. Callers run hasAllValues first,
     * so each value is expected to be non-empty.
     */
    private boolean allReferencesResolved(ImportNode imported, InternalBOHelper localHelper, 
    		String[] drivingFields, ImportNodeRegistry registry)
    {
        String referencedBO;
        
        for (String field : drivingFields) {
            String value = imported.getValue(field);
            referencedBO = localHelper.getReferencedObject(field);
            // Must be Java referenced field or implied by field name.
            if (referencedBO == null || referencedBO.length() == 0) {
                logger.log(Level.FINE, MessageFormat.format("Unresolved reference {0} on {1}.", referencedBO, localHelper.getClassName()));
                referencedBO = localHelper.getClassNameFromObjectIdFieldName(field);
                if (referencedBO == null || referencedBO.length() == 0) {
                    throw new MissingReferenceException("Could not find referenced business object name for field " + referencedBO);
                }
            }
            
            if (null == registry.resolveId(referencedBO, ObjectId.fromString(value)))
            {
                return false;
            }
        }
        
        return true;
    }
	
    /**
     * Removes non-driving reference fields whose referenced objects cannot be found
     * or are not imported.
     */
    public void prepareNode(ImportOption option, InternalBOHelper bo, ImportNode imported,
        ImportOptionResolver optionResolver, ImportNodeRegistry registry)
    {
        // Null means there are no non-driving references, so nothing is removed.
        String[] fields = bo.getNonDrivingReferences();
        if (fields == null) {
            return;
        }
        
        String referencedBO = null;
        for (String field : fields) {
            referencedBO = bo.getReferencedObject(field);
            // Must be Java referenced field or implied by field name.
            if (referencedBO == null || referencedBO.length() == 0) {
                logger.log(Level.FINE, MessageFormat.format("Unresolved reference {0} on {1}.", referencedBO, bo.getClassName()));
                referencedBO = bo.getClassNameFromObjectIdFieldName(field);
                if (referencedBO == null || referencedBO.length() == 0) {
                    throw new MissingReferenceException("Could not find referenced business object name for field " + referencedBO);
                }
            }
            
            String value = imported.getValue(field);
            // A blank value has nothing to resolve, so the field is left as it is.
            if (value == null || value.length() == 0) {
                continue;
            }

            ObjectId oid = ObjectId.fromString(value);
            	
    		// Only references the registry cannot resolve are examined. Resolved ones are kept
    		// whatever their import option.
    		if (registry.resolveId(referencedBO, oid) == null) {	
    			ImportOption refOption = optionResolver.getImportOption(referencedBO, oid);
	    		// The resolver does not know the object either, so it counts as missing. This logs
	    		// at WARNING, except for the quiet types.
	    		if (refOption == null) {
	                String msg = MessageFormat.format(
	                    "Referenced business object {0} with object id {1} cannot be found, ignoring field {2} on business object {3}",
	                          referencedBO, oid,
	                          field, ImportDescriptions.describe(imported, bo));
	                
	                Level msgLevel = Level.WARNING;
	                if (quietReferenceTypes.contains(referencedBO)){
	                    msgLevel = Level.CONFIG;
	                }
	                logger.log(msgLevel, msg);
		                    
	                imported.removeField(field);
		    	}
	    		else if (ImportOption.DO_NOT_IMPORT == refOption) {
	                String msg = MessageFormat.format(
	                    "Referenced business object {0} with object id {1} was not imported, ignoring field {2} on business object {3}",
	                          referencedBO, oid.toString(),
	                          field, ImportDescriptions.describe(imported, bo));
                    logger.log(Level.CONFIG, msg);
	                
	                imported.removeField(field);
	    		}
    		}
        }
    }

	/**
	 * Returns the option unchanged; subclasses may override this.
	 */
	public ImportOption checkUpdateOption(MatchResult result, ImportOption option,
			InternalBOHelper localHelper, boolean hasBaselineProjectOid,
			ImportPrivilegeChecker privilegeChecker, ImportNode imported,
			ImportOptionResolver optionResolver, ImportNodeRegistry registry)
			throws BusinessObjectException, ServerException, NetworkException {
		return option;
	}

}
