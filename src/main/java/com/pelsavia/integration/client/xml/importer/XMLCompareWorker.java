/*
 * Compares two XML export files object by object and returns true only when every object in one
 * file has a matching counterpart in the other. Global types are compared first, in the order
 * ImportOrder gives, then each pair of project roots together with its child types. Each source
 * node is paired with the first matching destination node, and the pair's ObjectIds are recorded
 * in mappedOidsByType. Later types translate their reference fields through these recorded
 * mappings before comparing, so the import order must place referenced types before the types that
 * refer to them. The first mismatch is logged to the PrintStream and ends the comparison with
 * false.
 */
package com.pelsavia.integration.client.xml.importer;

import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.xml.importer.match.ImporterRegistry;
import com.pelsavia.integration.client.xml.importer.match.ObjectImporter;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class XMLCompareWorker {

    /**
     * Root WBS ObjectId of each compared project, keyed by project ObjectId, one map per file.
     * These maps are static, so entries from every worker and every call in the same JVM
     * accumulate here and are never removed in this class.
     */
    private static Map<String, String> srcProjectToRootWbs = new HashMap<String, String>();
    private static Map<String, String> dstProjectToRootWbs = new HashMap<String, String>();

    /**
     * Field names, keyed by class name, that compareNodeFields skips in both directions; for
     * example, a Project's DateAdded is never compared.
     */
    private static Map<String, String[]> fieldExceptionsByClass = new HashMap<String, String[]>();
    static {
        fieldExceptionsByClass.put("ActivityCodeType", new String[] {"EPSObjectId"});
        fieldExceptionsByClass.put("EPS", new String[] {"ProjectObjectId", "PlannedStartDate", "StartDate"});
        fieldExceptionsByClass.put("Project", new String[] {"AddedBy", "DateAdded", "ParentEPSObjectId", "ActivityDefaultCalendarObjectId"});
    }
    
    /**
     * Detail node names, keyed by class name, that compareComplexFields compares as whole trees
     * with compareNodeTrees.
     */
    private static Map<String, String[]> complexFieldsByClass = new HashMap<String, String[]>();
    /**
     * Keyed by detail node name; fields listed here keep their names checked but have their values
     * ignored at every depth of that tree.
     */
    private static Map<String, String[]> complexFieldExceptions = new HashMap<String, String[]>();
    static {
        complexFieldsByClass.put("Calendar", new String[] {"StandardWorkWeek", "HolidayOrExceptions"});
        complexFieldsByClass.put("ResourceCurve", new String[] {"Values"});
        complexFieldsByClass.put("ResourceAssignment", new String[] {"ResourceRequest"});
        complexFieldsByClass.put("ProjectResource", new String[] {"ResourceRequest"});
        complexFieldsByClass.put("User", new String[] {"ResourceRequests"});
        
        complexFieldExceptions.put("ResourceRequest", new String[] {"ValueObjectId"});
        complexFieldExceptions.put("ResourceRequests", new String[] {"ValueObjectId"});
    }

    private PrintStream log;
    private boolean     verbose = true;
    /**
     * Class name to a map of source ObjectId to destination ObjectId. recordMapping fills it after
     * each matched pair, lookupMappedOid reads it, and it is passed to each ObjectImporter so
     * matching can translate references.
     */
    private Map<String, Map<String, String>> mappedOidsByType = new HashMap<String, Map<String, String>>();

    /**
     * The three ignore flags default to true and are read only by fieldValuesMatch, so they affect
     * plain field comparison, not node matching.
     */
    private boolean     ignoreSequenceNumber = true;
    private boolean     ignoreCreateLastUpdate = true;
    private boolean     ignoreGUID = true;

    public XMLCompareWorker(PrintStream logger) {
	log = logger;
	// ResourceCurve 9 is mapped onto itself from the start.
	recordMapping("ResourceCurve", "9", "9");
    }

    public boolean getIgnoreSequenceNumber() {
	return ignoreSequenceNumber;
    }

    public void setIgnoreSequenceNumber(boolean ignoreSequenceNumber) {
	this.ignoreSequenceNumber = ignoreSequenceNumber;
    }

    public boolean getIgnoreCreateLastUpdate() {
	return ignoreCreateLastUpdate;
    }

    public void setIgnoreCreateLastUpdate(boolean ignoreCreateLastUpdate) {
	this.ignoreCreateLastUpdate = ignoreCreateLastUpdate;
    }

    public boolean getIgnoreGUID() {
	return ignoreGUID;
    }

    public void setIgnoreGUID(boolean ignoreGUID) {
	this.ignoreGUID = ignoreGUID;
    }

    /**
     * Returns false on the first mismatch, after logging why. Any exception is logged when
     * verbose, then rethrown, wrapped in an XMLImporterException if it is of another type.
     */
    public boolean compareXML(String srcFilePath, String dstFilePath) throws XMLImporterException {
	if (verbose) {
	    log.println("comparing XML: ");
	    log.println("\t" + srcFilePath);
	    log.println("\t" + dstFilePath);
	}
	try {
	    XmlImportTree srcReader = new XmlImportTree(null, srcFilePath, false);
	    XmlImportTree dstReader = new XmlImportTree(null, dstFilePath, false);

	    List<String> importOrderGlobal = ImportOrder.getImportOrderList();
	    // ShiftPeriod is skipped wherever the list places it and compared right after Shift
	    // instead, so Shift mappings already exist when periods are matched. If Shift is absent
	    // from the list, ShiftPeriod is never compared.
	    for (String sObjectName : importOrderGlobal) {
	        if ("ShiftPeriod".equals(sObjectName)) {
	            continue;
	        }
	        
	        if (compareObjectType(sObjectName, srcReader, dstReader) == false)
	            return false;
	        
	        if ("Shift".equals(sObjectName)) {
	            if (compareObjectType("ShiftPeriod", srcReader, dstReader) == false)
	                return false;
	        }
	    }
	    
	    // Each round calls loadRoot once on each reader and compares the two results as one
	    // project pair. The loop stops as soon as either reader returns null.
	    ImportNode srcProjNode = srcReader.loadRoot();
	    ImportNode dstProjNode = dstReader.loadRoot();
	    while (srcProjNode != null && dstProjNode != null) {
		if (compareProjectNodes(srcReader, dstReader, srcProjNode, dstProjNode) == false) {
		    return false;
		}
		srcProjNode = srcReader.loadRoot();
		dstProjNode = dstReader.loadRoot();
	    }
	    
	    // At this point at least one node is null. If both are null the call returns true; if only
	    // one is null, one file has an extra project and the call logs it and fails.
	    if (compareProjectNodes(srcReader, dstReader, srcProjNode, dstProjNode) == false) {
	        return false;
	    }
	} catch (Exception e) {
	    if (verbose) {
		log.println("XML compare aborted by exception!");
		e.printStackTrace(log);
	    }
	    log.flush();
	    if (e instanceof XMLImporterException) {
	        throw (XMLImporterException) e;
	    } else {
	        throw new XMLImporterException(e.getMessage(), e);
	    }
	}
	if (verbose) {
	    log.println("Two XML file matched.");
	}
	return true;
    }

    /**
     * The order matters here: the root WBS ids are stored first, then Project, then each child
     * type from ImportOrder.getChildImportList, so that child references to the project can be
     * translated.
     */
    private boolean compareProjectNodes(XmlImportTree srcReader,
                                    XmlImportTree dstReader, 
                                    ImportNode srcProjNode, 
                                    ImportNode dstProjNode) throws XMLImporterException {
        // Two nulls mean both files have run out of projects together, which counts as a match.
        if (srcProjNode == null && dstProjNode == null) {
            return true;
        }

        InternalBOHelper boHelper = (InternalBOHelper) BOHelperMap.getBOHelper("Project");
        // A missing source project means the destination project has no counterpart, so its id is
        // reported against file 2.
        if (srcProjNode == null) {
            String dstObjectId = dstProjNode.getObjectId(boHelper);
            log.println("No match found for " + boHelper.getClassName() + " " + dstObjectId + " in file 2!");
            return false;
        } else if (dstProjNode == null) {
            String srcObjectId = srcProjNode.getObjectId(boHelper);
            log.println("No match found for " + boHelper.getClassName() + " " + srcObjectId + " in file 1!");
            return false;
        }
        
        String sSrcProjectObjectId = srcProjNode.getValue("ObjectId");
        String sDstProjectObjectId = dstProjNode.getValue("ObjectId");
        
        String sSrcRootWBSObjectId = srcProjNode.getValue("WBSObjectId");
        String sDstRootWBSObjectId = dstProjNode.getValue("WBSObjectId");
        // Storing these ids lets compareNodeFields skip any WBSObjectId field whose value is a
        // project's root WBS instead of translating it through the mappings.
        srcProjectToRootWbs.put(sSrcProjectObjectId, sSrcRootWBSObjectId);
        dstProjectToRootWbs.put(sDstProjectObjectId, sDstRootWBSObjectId);
        
        if (compareObjectType("Project", srcReader, dstReader) == false)
            return false;

        List<String> importOrderProject = ImportOrder.getChildImportList();
        for (String sObjectName : importOrderProject) {
            if (compareObjectType(sObjectName, srcReader, dstReader) == false)
                return false;
        }

        return true;
    }
    
    /**
     * Resolves the helper for the type, collects the nodes of that type from both files, and hands
     * the two lists to compareNodeLists. An unknown type or a helper without a definition throws
     * an exception instead of returning false.
     */
    private boolean compareObjectType(String sObjectName, 
                                      XmlImportTree srcReader, 
                                      XmlImportTree dstReader) throws XMLImporterException {
        InternalBOHelper boHelper = (InternalBOHelper) BOHelperMap.getBOHelper(sObjectName);
        if (boHelper == null) {
	    throw new XMLImporterException("BOHelper not found for " + sObjectName + ".");
        }

        BusinessObjectDef boDef = boHelper.getBODef();
        if (boDef == null) {
            throw new XMLImporterException("BOHelper.getBODef return null for " + sObjectName + ".");
        }

	Iterator<ImportNode> srcIter;
	Iterator<ImportNode> dstIter;
        List<ImportNode> srcNodeList;
        List<ImportNode> dstNodeList;
        // Hierarchical types are compared level by level from level 0, so parents are matched and
        // mapped before their children's ParentObjectId values are translated.
        if (boDef.isHierarchical()) {
            clearWbsParentIds(boHelper, srcReader);
            clearWbsParentIds(boHelper, dstReader);
            // The loop ends at the first level where neither file has nodes. For example, with
            // source levels 0 to 2 and destination levels 0 to 1, level 2 yields a null
            // destination list and the first level-2 source node is reported as unmatched.
            for (int iLevel = 0; ; iLevel++) {
                srcIter = srcReader.nodesAtLayer(boHelper.getClassName(), iLevel);
                dstIter = dstReader.nodesAtLayer(boHelper.getClassName(), iLevel);

                if ((srcIter == null || srcIter.hasNext() == false) 
                    && (dstIter == null || dstIter.hasNext() == false)) {
                    break;
                }

                srcNodeList = toNodeList(srcIter);
                dstNodeList = toNodeList(dstIter);
        	if (compareNodeLists(boHelper, srcNodeList, dstNodeList) == false) {
        	    return false;
        	}
            }
        } else {
            srcIter = srcReader.iteratorOfBoType(boHelper.getClassName());
            dstIter = dstReader.iteratorOfBoType(boHelper.getClassName());

            srcNodeList = toNodeList(srcIter);
            dstNodeList = toNodeList(dstIter);
            if (compareNodeLists(boHelper, srcNodeList, dstNodeList) == false) {
                return false;
            }
        }

        return true;
    }

    /**
     * For WBS only, sets ParentObjectId to null on every level-0 node of the tree, changing it in
     * place. compareNodeFields skips null values in both passes, so the parent of a top-level WBS
     * is never compared.
     */
    private void clearWbsParentIds(InternalBOHelper boHelper, XmlImportTree reader) {
        String sObjectName = boHelper.getClassName();
        if ("WBS".equals(sObjectName)) {
            Iterator<ImportNode> iter = reader.nodesAtLayer(sObjectName, 0);
            while (iter.hasNext()) {
                ImportNode node = iter.next();
                node.setValue("ParentObjectId", null);
            }
        }
    }

    /**
     * Consumes both lists: each source node is removed, paired with the first matching destination
     * node, and that destination node is removed in turn. A null list stands for "no nodes of this
     * type", as toNodeList returns it; only the first leftover node is logged.
     */
    private boolean compareNodeLists(InternalBOHelper boHelper, List<ImportNode> srcNodeList, List<ImportNode> dstNodeList) throws XMLImporterException {
	// Neither file has nodes of this type.
	if (srcNodeList == null && dstNodeList == null) {
	    return true;
	}
	// Only the destination file has nodes of this type, so its first node is reported as
	// unmatched.
	if (srcNodeList == null) {
	    ImportNode dstNode = dstNodeList.get(0);
    	    String oid = dstNode.getObjectId(boHelper);
    	    log.println("No match found for " + boHelper.getClassName() + " " + oid + " found in file 2!");
    	    return false;
	}
	if (dstNodeList == null) {
	    ImportNode srcNode = srcNodeList.get(0);
    	    String oid = srcNode.getObjectId(boHelper);
    	    log.println("No match found for " + boHelper.getClassName() + " " + oid + " found in file 1!");
    	    return false;
	}

	while (srcNodeList.isEmpty() == false) {
	    ImportNode srcNode = srcNodeList.remove(0);
	    ImportNode dstNode = findMatchingNode(boHelper, srcNode, dstNodeList);
	    // A root OBS, one with a blank ParentObjectId, is paired with the first destination root
	    // OBS whatever findMatchingNode returned.
	    if ("OBS".equals(boHelper.getClassName())) {
	        if (isRootObs(srcNode)) {
	            dstNode = findRootObs(dstNodeList); 
	        }
	    }
	    String srcObjectId = srcNode.getObjectId(boHelper);
	    if (dstNode == null) {
	        log.println("No match found for " + boHelper.getClassName() + " " 
	                + srcObjectId + " in file 1!");
		return false;
	    }
	    if ("OBS".equals(boHelper.getClassName()) == false
	            || isRootObs(srcNode) == false
	            || isRootObs(dstNode) == false) {
	        // Two root OBS nodes are matched without comparing their fields.
	        if (compareNodeFields(boHelper, srcNode, dstNode) == false) {
	            return false;
	        }
	    }
	    
	    // Removing the matched node keeps one destination node from pairing with two source nodes.
	    // The mapping recorded next is what later reference fields are translated through.
	    dstNodeList.remove(dstNode);
	    String dstObjectId = dstNode.getObjectId(boHelper);
	    recordMapping(boHelper.getClassName(), srcObjectId, dstObjectId);
	}
	// Destination nodes left over after all source nodes are paired have no counterpart in file 1.
	if (dstNodeList.isEmpty() == false) {
	    ImportNode dstNode = dstNodeList.get(0);
    	    String dstObjectId = dstNode.getObjectId(boHelper);
    	    log.println("No match found for " + boHelper.getClassName() + " " + dstObjectId + " in file 2!");
		return false;
	}
	
	return true;
    }

    /**
     * Returns the first root OBS in list order, or null if there is none.
     */
    private ImportNode findRootObs(List<ImportNode> dstNodeList) {
        for (ImportNode node : dstNodeList) {
            if (isRootObs(node)) {
                return node;
            }
        }
        return null;
    }

    private boolean isRootObs(ImportNode node) {
        if ("OBS".equals(node.getName())) {
            String parentObjectId = node.getValue("ParentObjectId");
            // A null or whitespace-only parent marks the top of the OBS tree.
            if (parentObjectId == null || parentObjectId.trim().length() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks values only, across every project stored so far, not just the project being compared.
     */
    private boolean isMatchedOid(String sOid, boolean bIsSrc) {
        if (bIsSrc) {
            return srcProjectToRootWbs.containsValue(sOid);
        } else {
            return dstProjectToRootWbs.containsValue(sOid);
        }
    }

    /**
     * Compares in two passes. The source pass translates references and compares values. The
     * destination pass only checks that every non-null destination field also exists in the
     * source. Codes, UDFs and complex fields follow, each of which can fail on its own. The BONode
     * casts throw ClassCastException for any other node type, which compareXML wraps.
     */
    private boolean compareNodeFields(InternalBOHelper boHelper, ImportNode srcNode, ImportNode dstNode) throws XMLImporterException {
	Iterator iter = srcNode.getFieldNVIterator();
	// Null when the class has no exceptions; isExceptionField then treats every field as compared.
	String[] fieldExceptions = fieldExceptionsByClass.get(boHelper.getClassName());
	
	while (iter.hasNext()) {
	    ImportNode.FieldNV nv = (ImportNode.FieldNV)iter.next();
	    String sName = nv.getName();
	    String sSrcValue = nv.getValue();
	    if (("WBSObjectId".equals(sName) && isMatchedOid(sSrcValue, true))
	         || isExceptionField(sName, fieldExceptions)) {
	        continue;
	    }
	    // A field with no source value is left out of this pass; if the destination has a value,
	    // the destination pass reports it.
	    if (sSrcValue == null) {
	        continue;
	    }
	    // A non-null result means the field refers to another object type. A non-empty value is
	    // replaced by its mapped destination ObjectId, for example source "101" mapped to "2045"
	    // is then compared with the destination's "2045". An unmapped id becomes null. An empty
	    // string is kept as it is.
	    String sTargetObjectName = boHelper.getClassNameFromObjectIdFieldName(sName);
	    if (sTargetObjectName != null) {
		if (sSrcValue != null && sSrcValue.equals("") == false) {
		    sSrcValue = lookupMappedOid(sTargetObjectName, sSrcValue);
		}
	    }
	    // When the source reference could not be mapped, sSrcValue is now null, so a destination
	    // value leads to the "exist in File 2" message below, while an absent destination value
	    // counts as a match.
	    String sDstValue = dstNode.getValue(sName);
	    if (sSrcValue == null && sDstValue == null) {
		continue;
	    }
	    if (sSrcValue == null) {
	        String srcObjectId = srcNode.getObjectId(boHelper);
	        String dstObjectId = dstNode.getObjectId(boHelper);
		log.println(boHelper.getClassName() + ": " + srcObjectId + " in File 1 matched with " + dstObjectId + " in File 2,");
		log.println("\tbut Field " + sName + " exist in File 2 not in File 1.");
		return false;
	    }
	    if (sDstValue == null) {
	        String srcObjectId = srcNode.getObjectId(boHelper);
	        String dstObjectId = dstNode.getObjectId(boHelper);
		log.println(boHelper.getClassName() + ": " + srcObjectId + " in File 1 matched with " + dstObjectId + " in File 2,");
		log.println("\tbut Field " + sName + " exist in File 1 not in File 2.");
		return false;
	    }
	    if (fieldValuesMatch(boHelper, sName, sSrcValue, sDstValue) == false) {
	        String srcObjectId = srcNode.getObjectId(boHelper);
	        String dstObjectId = dstNode.getObjectId(boHelper);
		log.println(boHelper.getClassName() + ": " + srcObjectId + " in File 1 matched with " + dstObjectId + " in File 2,");
		log.println("\tbut Field " + sName + " does not match: '" + sSrcValue + "' in File 1 and '" + sDstValue + "' in File 2.");
		return false;
	    }
	}

	// Values were already compared in the first pass, so this pass only looks for fields present
	// in the destination and missing from the source.
	iter = dstNode.getFieldNVIterator();
	while (iter.hasNext()) {
	    ImportNode.FieldNV nv = (ImportNode.FieldNV)iter.next();
	    String sName = nv.getName();
	    String sDstValue = nv.getValue();
	    // The skips mirror the first pass, but the root WBS check uses the destination file's
	    // project map.
	    if (("WBSObjectId".equals(sName) && isMatchedOid(sDstValue, false))
	        || isExceptionField(sName, fieldExceptions)) {
	        continue;
	    }
	    if (sDstValue == null) {
	        continue;
	    }
	    String sSrcValue = srcNode.getValue(sName);
	    if (sSrcValue == null) {
	        String srcObjectId = srcNode.getObjectId(boHelper);
	        String dstObjectId = dstNode.getObjectId(boHelper);
		log.println(boHelper.getClassName() + ": " + srcObjectId + " in File 1 matched with " + dstObjectId + " in File 2,");
		log.println("\tbut Field " + sName + " exist in File 2 not in File 1.");
		return false;
	    }
	}
	
	// Codes are compared as a set of assignments. A source code that matches no destination code,
	// or a leftover destination code, fails the comparison.
	if (compareCodes(boHelper, (BONode)srcNode, (BONode)dstNode) == false) {
        return false;
    }
	
        if (compareUdfs(boHelper, (BONode)srcNode, (BONode)dstNode) == false) {
            return false;
        }
        
        if (compareComplexFields(boHelper, srcNode, dstNode) == false) {
            return false;
        }

        return true;
    }
    
    /**
     * Pairs the Code children of two matched nodes through isCodeAssignmentMatch, removing each
     * destination code once it is paired. Fields of a paired code are not compared beyond that
     * match.
     */
    private boolean compareCodes(InternalBOHelper boHelper, BONode srcNode, BONode dstNode) throws XMLImporterException {
        Iterator<ImportNode> srcIter = srcNode.childrenNamed("Code");
        Iterator<ImportNode> dstIter = dstNode.childrenNamed("Code");
        
        List<ImportNode> srcNodeList = toNodeList(srcIter);
        List<ImportNode> dstNodeList = toNodeList(dstIter);
        // Checked before the class test, so a node of any type with no Code children on either
        // side passes.
        if (srcNodeList == null && dstNodeList == null) {
            return true;
        }
        if (srcNodeList == null)  {
            ImportNode dstCodeNode = dstNodeList.get(0);
            String dstCodeType = dstCodeNode.getValue("TypeObjectId");
            String srcObjectId = srcNode.buildObjectIdString(boHelper);
            String dstObjectId = dstNode.buildObjectIdString(boHelper);
            log.println(boHelper.getClassName() + ": " + srcObjectId + " in File 1 matched with " + dstObjectId + " in File 2,");
            log.println("\tbut Code with TypeObjectId: " + dstCodeType + " in File 2 does not have a match in File 1.");
            return false;
        }
        if (dstNodeList == null)  {
            ImportNode srcCodeNode = srcNodeList.get(0);
            String srcCodeType = srcCodeNode.getValue("TypeObjectId");
            String srcObjectId = srcNode.buildObjectIdString(boHelper);
            String dstObjectId = dstNode.buildObjectIdString(boHelper);
            log.println(boHelper.getClassName() + ": " + srcObjectId + " in File 1 matched with " + dstObjectId + " in File 2,");
            log.println("\tbut Code with TypeObjectId: " + srcCodeType + " in File 1 does not have a match in File 2.");
            return false;
        }

        
        // Only Activity, Project and Resource may carry Code children; any other type that has
        // them fails the comparison.
        InternalBOHelper<? extends BusinessObject> codeAssignmentHelper;
        if ("Activity".equals(boHelper.getClassName())) {
            codeAssignmentHelper = (InternalBOHelper) BOHelperMap.getBOHelper("ActivityCodeAssignment");
        } else if ("Project".equals(boHelper.getClassName())) {
            codeAssignmentHelper = (InternalBOHelper) BOHelperMap.getBOHelper("ProjectCodeAssignment");
        } else if ("Resource".equals(boHelper.getClassName())) {
            codeAssignmentHelper = (InternalBOHelper) BOHelperMap.getBOHelper("ResourceCodeAssignment");
        } else {
            String srcObjectId = srcNode.buildObjectIdString(boHelper);
            log.println("Invalid object type " + boHelper.getClassName() + ": " + srcObjectId + " to have a Code section.");
            return false;
        }

        // The pairing is greedy: each source code takes the first destination code that matches.
        while(srcNodeList.isEmpty() == false) {
            ImportNode srcCodeNode = srcNodeList.remove(0);
            ImportNode dstCodeNode = findMatchingNode(codeAssignmentHelper, srcCodeNode, dstNodeList);
            String srcCodeType = srcCodeNode.getValue("TypeObjectId");
            if (dstCodeNode == null) {
                String srcObjectId = srcNode.buildObjectIdString(boHelper);
                String dstObjectId = dstNode.buildObjectIdString(boHelper);
                log.println(boHelper.getClassName() + ": " + srcObjectId + " in File 1 matched with " + dstObjectId + " in File 2,");
                log.println("\tbut Code with TypeObjectId: " + srcCodeType + " in File 1 does not have a match in File 2.");
                return false;
            }
            dstNodeList.remove(dstCodeNode);
        }
        if (dstNodeList.isEmpty() == false) {
            ImportNode dstCodeNode = dstNodeList.get(0);
            String dstCodeType = dstCodeNode.getValue("TypeObjectId");
            String srcObjectId = srcNode.buildObjectIdString(boHelper);
            String dstObjectId = dstNode.buildObjectIdString(boHelper);
            log.println(boHelper.getClassName() + ": " + srcObjectId + " in File 1 matched with " + dstObjectId + " in File 2,");
            log.println("\tbut Code with TypeObjectId: " + dstCodeType + " in File 2 does not have a match in File 1.");
            return false;
        }
        
        return true;
    }
    
    /**
     * Same pairing as compareCodes, applied to UDF children and matched through isUdfValueMatch
     * using the UDFValue helper.
     */
    private boolean compareUdfs(InternalBOHelper boHelper, BONode srcNode, BONode dstNode) throws XMLImporterException {
        Iterator<ImportNode> srcIter = srcNode.childrenNamed("UDF");
        Iterator<ImportNode> dstIter = dstNode.childrenNamed("UDF");
        
        List<ImportNode> srcNodeList = toNodeList(srcIter);
        List<ImportNode> dstNodeList = toNodeList(dstIter);
        if (srcNodeList == null && dstNodeList == null) {
            return true;
        }
        if (srcNodeList == null)  {
            ImportNode dstUDFNode = dstNodeList.get(0);
            String dstUdfCodeType = dstUDFNode.getValue("TypeObjectId");
            String srcObjectId = srcNode.buildObjectIdString(boHelper);
            String dstObjectId = dstNode.buildObjectIdString(boHelper);
            log.println(boHelper.getClassName() + ": " + srcObjectId + " in File 1 matched with " + dstObjectId + " in File 2,");
            log.println("\tbut UDF " + dstUdfCodeType + " in File 2 does not have a match in File 1.");
            return false;
        }
        if (dstNodeList == null)  {
            ImportNode srcUDFNode = srcNodeList.get(0);
            String srcUdfCodeType = srcUDFNode.getValue("TypeObjectId");
            String srcObjectId = srcNode.buildObjectIdString(boHelper);
            String dstObjectId = dstNode.buildObjectIdString(boHelper);
            log.println(boHelper.getClassName() + ": " + srcObjectId + " in File 1 matched with " + dstObjectId + " in File 2,");
            log.println("\tbut UDF " + srcUdfCodeType + " in File 1 does not have a match in File 2.");
            return false;
        }

        // Used only so isMatchingNode dispatches to isUdfValueMatch; the helper itself is not
        // otherwise read here.
        InternalBOHelper udfValueHelper = (InternalBOHelper) BOHelperMap.getBOHelper("UDFValue");

        while(srcNodeList.isEmpty() == false) {
            ImportNode srcUDFNode = srcNodeList.remove(0);
            ImportNode dstUDFNode = findMatchingNode(udfValueHelper, srcUDFNode, dstNodeList);
            String srcUdfCodeType = srcUDFNode.getValue("TypeObjectId");
            if (dstUDFNode == null) {
                String srcObjectId = srcNode.buildObjectIdString(boHelper);
                String dstObjectId = dstNode.buildObjectIdString(boHelper);
                log.println(boHelper.getClassName() + ": " + srcObjectId + " in File 1 matched with " + dstObjectId + " in File 2,");
                log.println("\tbut UDF " + srcUdfCodeType + " in File 1 does not have a match in File 2.");
                return false;
            }
            dstNodeList.remove(dstUDFNode);
        }
        if (dstNodeList.isEmpty() == false) {
            ImportNode dstUDFNode = dstNodeList.get(0);
            String dstUdfCodeType = dstUDFNode.getValue("TypeObjectId");
            String srcObjectId = srcNode.buildObjectIdString(boHelper);
            String dstObjectId = dstNode.buildObjectIdString(boHelper);
            log.println(boHelper.getClassName() + ": " + srcObjectId + " in File 1 matched with " + dstObjectId + " in File 2,");
            log.println("\tbut UDF " + dstUdfCodeType + " in File 2 does not have a match in File 1.");
            return false;
        }
        return true;
    }
    
    /**
     * Classes not listed in complexFieldsByClass have nothing extra to compare. Otherwise each
     * listed detail node must be equal, by compareNodeTrees, in both files.
     */
    private boolean compareComplexFields(InternalBOHelper boHelper, ImportNode srcNode, ImportNode dstNode) throws XMLImporterException {
        String sObjectName = boHelper.getClassName();
        String[] complexFields = complexFieldsByClass.get(sObjectName);
        if (complexFields == null) {
            return true;
        }
        for (String field : complexFields) {
            String[] exceptions = complexFieldExceptions.get(field);
            // getDetailNode may return null for both nodes, which compareNodeTrees treats as
            // equal.
            if (compareNodeTrees(srcNode.getDetailNode(field), dstNode.getDetailNode(field), exceptions) == false) {
                String srcObjectId = srcNode.getObjectId(boHelper);
                String dstObjectId = dstNode.getObjectId(boHelper);
                log.println(boHelper.getClassName() + ": " + srcObjectId + " in File 1 matched with " + dstObjectId + " in File 2,");
                log.println("\tbut Field " + field + " does not match.");
                return false;
            }
        }
        return true;
    }
    
    /**
     * Exact, case-sensitive name match. A null array means no exceptions.
     */
    private boolean isExceptionField(String field, String[] exceptions) {
        if (exceptions == null) {
            return false;
        }
        for (String exceptionField : exceptions) {
            if (exceptionField.equals(field)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A strict positional comparison: field name/value pairs must appear in the same order, then
     * children are compared pairwise, recursing. For example, fields (Start, Finish) against
     * (Finish, Start) fail on the first name.
     */
    private boolean compareNodeTrees(ImportNode srcNode, ImportNode dstNode, String[] exceptions) {
        if (srcNode == null && dstNode == null) {
            return true;
        }
        if (srcNode == null || dstNode == null) {
            return false;
        }
        
        Iterator srcValueIter = srcNode.getFieldNVIterator();
        Iterator dstValueIter = dstNode.getFieldNVIterator();
        if (srcValueIter == null && dstValueIter != null) {
            return false;
        }
        if (srcValueIter != null && dstValueIter == null) {
            return false;
        }
        if (srcValueIter.hasNext() && dstValueIter.hasNext() == false) {
            return false;
        }
        if (srcValueIter.hasNext() == false && dstValueIter.hasNext()) {
            return false;
        }
        // Names are always compared. The exception list only lets the values differ.
        while (srcValueIter.hasNext()) {
            if (dstValueIter.hasNext() == false) {
                return false;
            }
            ImportNode.FieldNV srcNV = (ImportNode.FieldNV) srcValueIter.next();
            ImportNode.FieldNV dstNV = (ImportNode.FieldNV) dstValueIter.next();
            if (isSameValue(srcNV.getName(), dstNV.getName()) == false) {
                return false;
            }
            if (exceptions != null && isExceptionField(srcNV.getName(), exceptions)) {
                continue;
            }
            if (isSameValue(srcNV.getValue(), dstNV.getValue()) == false) {
                return false;
            }
        }
        if (dstValueIter.hasNext()) {
            return false;
        }
        
        // Children are compared in order and must have the same count. The same exception list
        // applies at every depth.
        Iterator<ImportNode> srcChildIter = srcNode.getChildrenIterator();
        Iterator<ImportNode> dstChildIter = dstNode.getChildrenIterator();
        if (srcChildIter == null && dstChildIter != null) {
            return false;
        }
        if (srcChildIter != null && dstChildIter == null) {
            return false;
        }
        if (srcChildIter.hasNext() && dstChildIter.hasNext() == false) {
            return false;
        }
        if (srcChildIter.hasNext() == false && dstChildIter.hasNext()) {
            return false;
        }
        while (srcChildIter.hasNext()) {
            if (dstChildIter.hasNext() == false) {
                return false;
            }
            ImportNode srcChildNode = srcChildIter.next();
            ImportNode dstChildNode = dstChildIter.next();
            if (compareNodeTrees(srcChildNode, dstChildNode, exceptions) == false) {
                return false;
            }
        }
        if (dstChildIter.hasNext()) {
            return false;
        }
        
        return true;
    }

    /**
     * Treats null and "" as equal. Otherwise compares with equals, for example null with "" is
     * true, "" with "x" is false, and "x" with null is false.
     */
    private boolean isSameValue(String obj1, String obj2) {
        if ((obj1 != null && obj1.equals("") == false)
            || (obj2 != null && obj2.equals("") == false)) {
            if (obj1 == null || obj1.equals("")) {
                return false;
            }
            return obj1.equals(obj2);
        } else {
            return true;
        }
    }
    
    /**
     * Callers pass non-null values, but nulls are still handled: two nulls match and one null
     * fails.
     */
    private boolean fieldValuesMatch(InternalBOHelper boHelper, String sFieldName, String sSrcValue, String sDstValue) {
	if (sSrcValue == null && sDstValue == null) {
	    return true;
	}
	if (sSrcValue == null || sDstValue == null) {
	    return false;
	}
	// ObjectId is never compared as a value; how the two ids correspond comes from the mapping
	// recorded once the nodes are matched.
	if (sFieldName.equals("ObjectId")) {
	    return true; // Ignore.
	} else if (ignoreSequenceNumber && sFieldName.equals("SequenceNumber")) {
	    return true; // Ignore.
	} else if (ignoreGUID && sFieldName.equals("GUID")) {
	    return true; // Ignore.
	} else if (ignoreCreateLastUpdate &&
                    (sFieldName.equals("CreateDate")
                    || sFieldName.equals("CreateUser")
                    || sFieldName.equals("LastUpdateDate")
                    || sFieldName.equals("LastUpdateUser"))) {
	    return true; // Ignore.
	} else {
	    return sSrcValue.equals(sDstValue);
	}
    }

    /**
     * Returns the first node in list order that matches, or null when the list is null or nothing
     * matches.
     */
    private ImportNode findMatchingNode(InternalBOHelper boHelper, ImportNode srcNode, List<ImportNode> nodeList) throws XMLImporterException {
        if (nodeList == null) {
            return null;
        }
        for (ImportNode node : nodeList) {
            if (isMatchingNode(boHelper, srcNode, node)) {
                return node;
            }
        }
        return null;
    }
    
    /**
     * UDF values and the three code assignment types use the rules in this class. Every other type
     * uses the ObjectImporter registered for its class name and receives mappedOidsByType, so it
     * can translate references.
     */
    private boolean isMatchingNode(InternalBOHelper boHelper, ImportNode srcNode, ImportNode dstNode) throws XMLImporterException {
        if ("UDFValue".equals(boHelper.getClassName())) {
            return isUdfValueMatch(boHelper, srcNode, dstNode);
        } else if ("ActivityCodeAssignment".equals(boHelper.getClassName())
                        || "ProjectCodeAssignment".equals(boHelper.getClassName())
                        || "ResourceCodeAssignment".equals(boHelper.getClassName())) {
            return isCodeAssignmentMatch(boHelper, srcNode, dstNode);
        } else {
            ObjectImporter objectImporter = ImporterRegistry.getImporter(boHelper.getClassName());
            return objectImporter.matches(srcNode, dstNode, boHelper, mappedOidsByType);
        }
    }

    /**
     * Both the code type and the code value must be non-empty, and each source id translated
     * through the mappings must equal the destination id. For example, type 12 mapped to 40 with
     * destination 40, and value 300 mapped to 512 with destination 512, is a match. This needs the
     * code type and code mappings to have been recorded earlier, or the result is false.
     */
    private boolean isCodeAssignmentMatch(InternalBOHelper boHelper, ImportNode srcNode, ImportNode dstNode) throws XMLImporterException {
        String srcCodeType = srcNode.getValue("TypeObjectId");
        String dstCodeType = dstNode.getValue("TypeObjectId");
        String sTypeName;
        String sCodeName;
        if ("ActivityCodeAssignment".equals(boHelper.getClassName())) {
            sTypeName = "ActivityCodeType";
            sCodeName = "ActivityCode";
        } else if ("ProjectCodeAssignment".equals(boHelper.getClassName())) {
            sTypeName = "ProjectCodeType";
            sCodeName = "ProjectCode";
        } else if ("ResourceCodeAssignment".equals(boHelper.getClassName())) {
            sTypeName = "ResourceCodeType";
            sCodeName = "ResourceCode";
        } else {
            throw new XMLImporterException("Unsupported CodeType: " + boHelper.getClassName() + " in isNodeMatchCodeAssignment.");
        }
        if (srcCodeType == null || srcCodeType.equals("")) {
            return false;
        }
        if (dstCodeType == null || dstCodeType.equals("")) {
            return false;
        }
        String mappedType = lookupMappedOid(sTypeName, srcCodeType);
        if (mappedType == null || mappedType.equals("")) {
            return false;
        }
        if (mappedType.equals(dstCodeType) == false) {
            return false;
        }
        // The code value is checked the same way as the type, through the code mappings.
        String srcCode = srcNode.getValue("ValueObjectId");
        String dstCode = dstNode.getValue("ValueObjectId");
        if (srcCode == null || srcCode.equals("")) {
            return false;
        }
        if (dstCode == null || dstCode.equals("")) {
            return false;
        }
        String mappedCode = lookupMappedOid(sCodeName, srcCode);
        if (mappedCode == null || mappedCode.equals("")) {
            return false;
        }
        if (mappedCode.equals(dstCode) == false) {
            return false;
        }
        return true;
    }
    
    /**
     * The UDF types must match through the UDFType mapping. Then the first value field present on
     * either side, in the fixed order below, decides the result alone. For example, if the source
     * has TextValue "A" and the destination has none, the result is false without checking later
     * fields.
     */
    private boolean isUdfValueMatch(InternalBOHelper boHelper, ImportNode srcNode, ImportNode dstNode) {
        String srcUDFType = srcNode.getValue("TypeObjectId");
        String dstUDFType = dstNode.getValue("TypeObjectId");
        if (srcUDFType == null || srcUDFType.equals("")) {
            return false;
        }
        if (dstUDFType == null || dstUDFType.equals("")) {
            return false;
        }
        String mappedUDFType = lookupMappedOid("UDFType", srcUDFType);
        if (mappedUDFType == null || mappedUDFType.equals("")) {
            return false;
        }
        if (mappedUDFType.equals(dstUDFType) == false) {
            return false;
        }

        if (isFieldPresentInEither(srcNode, dstNode, "CodeObjectId")) {
            return fieldValuesEqual(srcNode, dstNode, "CodeObjectId");
        }
        if (isFieldPresentInEither(srcNode, dstNode, "TextValue")) {
            return fieldValuesEqual(srcNode, dstNode, "TextValue");
        }
        if (isFieldPresentInEither(srcNode, dstNode, "StartDateValue")) {
            return fieldValuesEqual(srcNode, dstNode, "StartDateValue");
        }
        if (isFieldPresentInEither(srcNode, dstNode, "FinishDateValue")) {
            return fieldValuesEqual(srcNode, dstNode, "FinishDateValue");
        }
        if (isFieldPresentInEither(srcNode, dstNode, "CostValue")) {
            return fieldValuesEqual(srcNode, dstNode, "CostValue");
        }
        if (isFieldPresentInEither(srcNode, dstNode, "DoubleValue")) {
            return fieldValuesEqual(srcNode, dstNode, "DoubleValue");
        }
        if (isFieldPresentInEither(srcNode, dstNode, "IntegerValue")) {
            return fieldValuesEqual(srcNode, dstNode, "IntegerValue");
        }
        if (isFieldPresentInEither(srcNode, dstNode, "IndicatorValue")) {
            return fieldValuesEqual(srcNode, dstNode, "IndicatorValue");
        }

        // No known value field is set on either node, so the two values are not considered a
        // match.
        return false;
    }
    
    /**
     * Present means non-null on at least one of the two nodes; an empty string counts as present.
     */
    private boolean isFieldPresentInEither(ImportNode srcNode, ImportNode dstNode, String fieldName) {
        String srcValue = srcNode.getValue(fieldName);
        String dstValue = dstNode.getValue(fieldName);
        if (srcValue == null && dstValue == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * A null on either side fails, but two empty strings are equal for every field except
     * CodeObjectId.
     */
    private boolean fieldValuesEqual(ImportNode srcNode, ImportNode dstNode, String fieldName) {
        String srcValue = srcNode.getValue(fieldName);
        String dstValue = dstNode.getValue(fieldName);
        if (srcValue == null || dstValue == null) {
            return false;
        }
        // CodeObjectId holds a UDF code id, so the source value is translated through the UDFCode
        // mapping before it is compared.
        if ("CodeObjectId".equals(fieldName)) {
            if (srcValue.equals("") || dstValue.equals("")) {
                return false;
            }
            String mappedUDFCode = lookupMappedOid("UDFCode", srcValue);
            if (mappedUDFCode == null || mappedUDFCode.equals("")) {
                return false;
            }
            if (mappedUDFCode.equals(dstValue) == false) {
                return false;
            }
            return true;
        } else {
            return srcValue.equals(dstValue);
        }
    }

    /**
     * Returns null, not an empty list, for a null or exhausted iterator; callers treat null as "no
     * nodes". Otherwise it returns a new ArrayList that callers can remove entries from.
     */
    private List<ImportNode> toNodeList(Iterator<ImportNode> objIter) {
	if (objIter != null && objIter.hasNext()) {
	    ArrayList<ImportNode> nodeList = new ArrayList<ImportNode>();
	    while (objIter.hasNext()) {
		ImportNode node = objIter.next();
		nodeList.add(node);
	    }
	    return nodeList;
	} else {
	    return null;
	}
    }

    /**
     * A second mapping for the same source ObjectId of a type replaces the first.
     */
    private void recordMapping(String sObjectName, String srcOid, String dstOid) {
	Map<String, String> map = mappedOidsByType.get(sObjectName);
	if (map == null) {
	    map = new HashMap<String, String>();
	    mappedOidsByType.put(sObjectName, map);
	}
	map.put(srcOid, dstOid);
    }
    
    /**
     * Returns null when the id is null, the type has no mappings yet, or the id was never mapped.
     */
    private String lookupMappedOid(String sObjectName, String srcOid) {
	if (srcOid == null) {
	    return null;
	}
	Map<String, String> map = mappedOidsByType.get(sObjectName);
	if (map == null) {
	    return null;
	}
	return map.get(srcOid);
    }
}
