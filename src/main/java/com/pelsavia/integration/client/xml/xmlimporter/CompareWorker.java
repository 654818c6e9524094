/*
 * Compares two XML export files object by object and reports whether they hold the same data,
 * printing each difference to the given stream. compareXML reads global object groups from both
 * files in lockstep, then each project together with its project-specific groups.
 * compareObjectNodes pairs nodes through a matcher, and compareNodes checks their fields, codes,
 * UDFs and nested structures. Every pairing is recorded in the shared ImportContext, so later
 * reference fields can be translated from file 1 ids to file 2 ids. Groups must appear in the same
 * order in both files; field differences clear the matched flag and let the walk go on, while
 * unpaired objects end it with false.
 */
package com.pelsavia.integration.client.xml.xmlimporter;

import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BOHelper;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.FieldTypes;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.InvalidFieldException;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.io.NodeImpl;
import com.pelsavia.integration.client.xml.xmlimporter.reference.NodeReference;
import com.pelsavia.integration.client.xml.xmlimporter.reader.ObjectReader;
import com.pelsavia.integration.client.xml.xmlimporter.reader.XmlReaderFactory;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.HandlerFactory2;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.ImportStep;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.MatchingHandler;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.ParentFirstImporter;
import com.pelsavia.integration.client.xml.xmlimporter.nodes.RecordMatcher;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Used for Comparing two XML files.
 *
 */
public class CompareWorker
{
  /**
   * Maps each file 1 project ObjectId to its WBSObjectId, filled by compareProject. The map is
   * static, so entries from earlier compares and from other instances stay in place; isMatchedOid
   * looks only at its values.
   */
  private static Map<String, String> srcProjectRootWbsIds = new HashMap<String, String>();
  /**
   * Same as the map above, but for the projects of file 2.
   */
  private static Map<String, String> dstProjectRootWbsIds = new HashMap<String, String>();

  /**
   * Per object name, the field names that are skipped for every instance. The constructor copies
   * them into fieldExceptionsByObject, where they are used as regular expressions.
   */
  private static Map<String, Set<String>> defaultIgnoredFields = new HashMap<String, Set<String>>();
  /**
   * Per object name, the child elements that compareComplexFields compares as whole trees instead
   * of as plain fields.
   */
  private static Map<String, Set<String>> complexFieldsByObject;
  /**
   * Per complex field name, the child field names whose values compareNodeTree skips while still
   * requiring the names to line up; the set applies at every depth of that field's tree.
   */
  private static Map<String, Set<String>> complexFieldExceptions;

  static
  {
    // These are ignored because they are not in XML. They are set after import.
    defaultIgnoredFields.put("ActivityCodeType", splitToSet("EPSObjectId"));
    defaultIgnoredFields.put("EPS", splitToSet("ProjectObjectId, PlannedStartDate, StartDate"));
    defaultIgnoredFields.put("Project", splitToSet("AddedBy, DateAdded, ParentEPSObjectId, ActivityDefaultCalendarObjectId"));

    // These fields get special treatments because of complex structure.
    complexFieldsByObject = new HashMap<String, Set<String>>();
    complexFieldExceptions = new HashMap<String, Set<String>>();

    complexFieldsByObject.put("Calendar", splitToSet("StandardWorkWeek, HolidayOrExceptions"));
    complexFieldsByObject.put("ResourceCurve", splitToSet("Values"));
    complexFieldsByObject.put("ResourceAssignment", splitToSet("ResourceRequest, Spread"));
    complexFieldsByObject.put("ProjectResource", splitToSet("ResourceRequest"));
    complexFieldsByObject.put("User", splitToSet("ResourceRequests"));

    complexFieldExceptions.put("ResourceRequest", splitToSet("ValueObjectId"));
    complexFieldExceptions.put("ResourceRequests", splitToSet("ValueObjectId"));
  }

  /**
   * Receives the compare report and, in verbose mode, the stack traces of exceptions that abort a
   * compare.
   */
  private PrintStream log;
  /**
   * Matching state for one compare: the current object type and its helper, plus the lookup of
   * file 1 to file 2 id pairs. It is null between compareXML calls, so the private compare methods
   * work only during a compareXML run.
   */
  private ImportContext compareState = null;
  /**
   * Matcher of the current object type, set by compareObjectNodes and used by isNodeMatch for
   * every type without a special rule. It stays set until the next group is set up, so it always
   * belongs to the group set up last.
   */
  private RecordMatcher nodeMatcher = null;
  /**
   * Field patterns to skip, keyed by the object name as given to addFieldExceptions. The defaults
   * are copied in per instance, so added patterns never change the static sets.
   */
  private Map<String, Set<String>> fieldExceptionsByObject = new HashMap<String, Set<String>>();
  /**
   * Class names, taken from BOHelperMap, of object groups that are skipped entirely;
   * clearExcludedFields also uses them to blank references into those objects.
   */
  private Set<String> objectExceptions = new HashSet<String>();

  /**
   * Compiled patterns for the object type being compared, rebuilt by setupFieldExceptions; null
   * means no field is skipped by pattern.
   */
  private List<Pattern> fieldExceptionPatterns = null;

  private boolean verbose = true; // change to false to reduce lots of printouts.

  /**
   * While a flag is true, compareFieldValues treats its fixed set of field names as equal whatever
   * their values.
   */
  private boolean ignoreSequenceNumber = true;
  private boolean ignoreCreateLastUpdate = true;
  private boolean ignoreGUID = true;
  /**
   * Overall result of the running compare. It is set true at the start, cleared by any field,
   * code, UDF or complex-field difference, and returned by compareXML when the walk reaches the
   * end.
   */
  private boolean matched = false;

  /**
   * The only constructor.
   * @param logger The logger for outputting messages.
   * @throws XMLImporterException if any error occurs.
   */
  public CompareWorker(PrintStream logger)
  throws XMLImporterException
  {
    log = logger;
    // The context is created here so the pre-registration below has a lookup to write into;
    // compareXML re-creates both after a previous run has dropped the state.
    compareState = new ImportContext();

    // Records ResourceCurve id "9" in file 1 as matching id "9" in file 2, so references to that
    // id resolve to the same id before any ResourceCurve group is compared.
    recordObjectMatch("ResourceCurve", new NodeImpl("ResourceCurve"), "9", "9"); // pre-register ResourceCurve 9 as matched

    // Each default set is copied into a new set, so addFieldExceptions can add to it without
    // touching the static defaults that every instance shares.
    for (Map.Entry<String, Set<String>> entry : defaultIgnoredFields.entrySet())
    {
      Set<String> fieldSet = new HashSet<String>();
      fieldExceptionsByObject.put(entry.getKey(), fieldSet);
      fieldSet.addAll(entry.getValue());
    }
  }

  /**
   * Add objects to be ignored.
   * @param objectNames A comma seperated object names to ignore. Supported object names are defined in
   * {@link com.pelsavia.integration.client.bo.helper.BOHelperMap BOHelperMap}.
   */
  public void addObjectExceptions(String objectNames)
  {
    // Names are split on commas and trimmed. A name unknown to BOHelperMap is dropped without
    // notice. The helper's class name, not the given text, is stored, so it can be compared with
    // the node names read from the files; " Calendar, Bogus" keeps only the Calendar helper's
    // class name.
    String[] objectArray = objectNames.split(",");

    if (objectArray == null)
      return; // should never happen

    for (String objectName : objectArray)
    {
      BOHelper<? extends BusinessObject> boHelper = BOHelperMap.getBOHelper(objectName.trim());

      if (boHelper != null)
        objectExceptions.add(boHelper.getClassName());
    }
  }

  /**
   * Add field ignores for comparison.
   * @param objectName The object to which the fields are in.
   * @param fieldNames A comma seperated fields to ignore. Field names are matched against regexes. So
   * XXX.* will match any field that starts with XXX. Supported object names are defined in
   * {@link com.pelsavia.integration.client.bo.helper.BOHelperMap BOHelperMap}.
   * @throws XMLImporterException If objectName is not valid.
   */
  public void addFieldExceptions(String objectName, String fieldNames)
  throws XMLImporterException
  {
    // Unlike addObjectExceptions, an unknown name fails here. The set is keyed by objectName as
    // given, which must equal the node name read from the file for setupFieldExceptions to find
    // it. Each entry later becomes a regex that must match the whole field name, so "Planned.*"
    // skips "PlannedStartDate" but not "StartDate".
    BOHelper<? extends BusinessObject> boHelper = BOHelperMap.getBOHelper(objectName);

    if (boHelper == null)
      throw new XMLImporterException(objectName + " is invalid business object name.");

    String[] fieldArray = fieldNames.split(",");

    Set<String> fieldSet = fieldExceptionsByObject.get(objectName);

    if (fieldSet == null)
    {
      fieldSet = new HashSet<String>();
      fieldExceptionsByObject.put(objectName, fieldSet);
    }

    for (String field : fieldArray)
    {
      fieldSet.add(field.trim());
    }
  }

  public boolean getIgnoreSequenceNumber()
  {
    return ignoreSequenceNumber;
  }

  public void setIgnoreSequenceNumber(boolean ignoreSequenceNumber)
  {
    this.ignoreSequenceNumber = ignoreSequenceNumber;
  }

  public boolean getIgnoreCreateLastUpdate()
  {
    return ignoreCreateLastUpdate;
  }

  public void setIgnoreCreateLastUpdate(boolean ignoreCreateLastUpdate)
  {
    this.ignoreCreateLastUpdate = ignoreCreateLastUpdate;
  }

  public boolean getIgnoreGUID()
  {
    return ignoreGUID;
  }

  public void setIgnoreGUID(boolean ignoreGUID)
  {
    this.ignoreGUID = ignoreGUID;
  }

  /**
   * Compare the two XML files.
   * @param xmlFile1 The name of the first XML file.
   * @param xmlFile2 The name of the second XML file.
   * @return true If both XML files are identical.
   * @throws XMLImporterException If any error occurs.
   */
  public boolean compareXML(String xmlFile1, String xmlFile2)
  throws XMLImporterException
  {
    // The result starts as true. Only the helpers that log non-fatal differences clear it, while
    // structural mismatches return false directly.
    matched = true;

    // A previous compareXML, successful or failed, leaves compareState null, so the context and
    // the pre-registered ResourceCurve match are rebuilt for this run.
    if (compareState == null)
    {
      compareState = new ImportContext();
      recordObjectMatch("ResourceCurve", new NodeImpl("ResourceCurve"), "9", "9"); // pre-register ResourceCurve 9 as matched
    }

    if (verbose)
    {
      log.println("comparing XML: ");
      log.println("\t" + xmlFile1);
      log.println("\t" + xmlFile2);
    }

    try
    {
      Logger logger = Logger.getLogger(CompareWorker.class.getName());

      // Each reader hands out groups of nodes through readObjects and whole project nodes through
      // readObject; the global groups are read first, then the projects.
      ObjectReader srcReader = XmlReaderFactory.create(xmlFile1, true, logger);
      ObjectReader dstReader = XmlReaderFactory.create(xmlFile2, true, logger);

      List<Node> srcObjectList = srcReader.readObjects(true);
      List<Node> dstObjectList = dstReader.readObjects(true);

      // Both files are walked in lockstep, one group at a time. A group's type name comes from its
      // first node and must equal the other file's, so the same objects in a different group order
      // count as a mismatch. Groups of excluded objects are read and discarded on both sides.
      while (true)
      {
        if (srcObjectList == null || dstObjectList == null)
          break;

        String objectName = srcObjectList.get(0).getName();
        if (!objectName.equals(dstObjectList.get(0).getName()))
        {
          log.println("Where global " + objectName + " are in file 1, " + dstObjectList.get(0).getName() + " are found in file 2!");
          return false; // since the sequence of global objects are important on compare.
        }

        if (objectExceptions.contains(objectName)) // do not compare objects in exception
        {
          srcObjectList = srcReader.readObjects(true);
          dstObjectList = dstReader.readObjects(true);
          continue;
        }

        // The object type must be set before compareObjectNodes, which takes the handler, the
        // helper and the matcher from the context.
        compareState.setObjectType(objectName, false);

        if (!compareObjectNodes(objectName, srcObjectList, dstObjectList))
          return false;

        srcObjectList = srcReader.readObjects(true);
        dstObjectList = dstReader.readObjects(true);
      }

      // The loop ends when either reader runs out; a group left over on one side means that file
      // has extra global object types.
      if (srcObjectList != null)
      {
        log.println("Where global " + srcObjectList.get(0).getName() + " are in file 1, no match is found in file 2!");
        return false;
      }

      if (dstObjectList != null)
      {
        log.println("Where global " + dstObjectList.get(0).getName() + " are in file 2, no match is found in file 1!");
        return false;
      }

      // Projects follow the global groups. Each compareProject call reads that project's own
      // groups from the readers, so the next readObject call sees the next project.
      Node srcProjNode = srcReader.readObject();
      Node dstProjNode = dstReader.readObject();

      while (true)
      {
        if (srcProjNode == null || dstProjNode == null)
          break;

        if (!compareProject(srcReader, dstReader, srcProjNode, dstProjNode))
          return false;

        srcProjNode = srcReader.readObject();
        dstProjNode = dstReader.readObject();
      }

      // After the loop at least one node is null. Both null returns true; a single remaining
      // project is logged as unmatched and returns false.
      if (!compareProject(srcReader, dstReader, srcProjNode, dstProjNode))
        return false;

      srcReader.close();
      dstReader.close();
    }
    catch (Exception e)
    {
      if (verbose)
      {
        log.println("XML compare aborted by exception!");        
    	e.printStackTrace(log);
      }
      log.flush();
      // The state is dropped after every compare, successful or not. The next compareXML call
      // creates a fresh one.
      compareState = null;

	  if (e instanceof XMLImporterException)
	    throw (XMLImporterException) e;
      else
    	throw new XMLImporterException(e.getMessage(), e);
    }

    // A run that reaches here may still return false, when logged field differences have cleared
    // matched.
    if (verbose && matched)
      log.println("Two XML file matched.");
    compareState = null;
    return matched;
  }

  private boolean compareProject(ObjectReader srcReader, ObjectReader dstReader, Node srcProjNode, Node dstProjNode)
  throws XMLImporterException, XMLProcessingException
  {
    // Both null means the two files ran out of projects together.
    if (srcProjNode == null && dstProjNode == null)
      return true;

    InternalBOHelper boHelper = (InternalBOHelper) BOHelperMap.getBOHelper("Project");

    if (srcProjNode == null)
    {
      // dstProjNode != null
      String dstObjectId = dstProjNode.getObjectId(boHelper);
      log.println("No match found for " + boHelper.getClassName() + " " + dstObjectId + " in file 2!");
      return false;
    }
    else if (dstProjNode == null)
    {
      // srcProjNode != null
      String srcObjectId = srcProjNode.getObjectId(boHelper);
      log.println("No match found for " + boHelper.getClassName() + " " + srcObjectId + " in file 1!");
      return false;
    }

    // The type is set before clearExcludedFields, which resolves referenced object names through
    // the context's current helper.
    compareState.setObjectType("Project", false);
    // Fields that refer to excluded objects are blanked on both project nodes, so compareNodes
    // skips them.
    clearExcludedFields(srcProjNode);
    clearExcludedFields(dstProjNode);

    String sSrcProjectObjectId = srcProjNode.getValue("ObjectId");
    String sDstProjectObjectId = dstProjNode.getValue("ObjectId");

    String sSrcRootWBSObjectId = srcProjNode.getValue("WBSObjectId");
    String sDstRootWBSObjectId = dstProjNode.getValue("WBSObjectId");

    // The root WBS ids are kept so compareNodes can skip WBSObjectId fields pointing at any
    // project's root WBS, whose ids differ between the files.
    srcProjectRootWbsIds.put(sSrcProjectObjectId, sSrcRootWBSObjectId);
    dstProjectRootWbsIds.put(sDstProjectObjectId, sDstRootWBSObjectId);

    // The Project field patterns must be compiled before compareNodes, which reads them through
    // matchesFieldException.
    setupFieldExceptions("Project");
    compareState.setObjectType("Project", false);

    if (!compareNodes(srcProjNode, dstProjNode, compareState.getBOHelper()))
      return false; // field mismatch

    // The project and its root WBS are registered as matched before the project's own groups are
    // read. References from those groups then map to the file 2 ids. Example: file 1 root WBS
    // "200" paired with file 2 root WBS "700" lets a field the helper ties to WBS with value "200"
    // compare equal to "700".
    recordObjectMatch("Project", dstProjNode, sSrcProjectObjectId, sDstProjectObjectId);

    recordObjectMatch("WBS", dstProjNode, sSrcRootWBSObjectId, sDstRootWBSObjectId);

    // The same lockstep group walk as in compareXML, with object types marked project specific; it
    // ends when either reader returns null.
    List<Node> srcObjectList = srcReader.readObjects(true);
    List<Node> dstObjectList = dstReader.readObjects(true);

    while (true)
    {
      if (srcObjectList == null || dstObjectList == null)
        break;

      String objectName = srcObjectList.get(0).getName();
      if (!objectName.equals(dstObjectList.get(0).getName()))
      {
        log.println("Where project specific " + objectName + " are in file 1, " + dstObjectList.get(0).getName() + " are found in file 2!");
        return false; // since the sequence of project specific objects are important on compare.
      }

      if (objectExceptions.contains(objectName)) // do not compare objects in exception
      {
        srcObjectList = srcReader.readObjects(true);
        dstObjectList = dstReader.readObjects(true);
        continue;
      }

      compareState.setObjectType(objectName, true);
      if (!compareObjectNodes(objectName, srcObjectList, dstObjectList))
        return false; // list mismatch

      srcObjectList = srcReader.readObjects(true);
      dstObjectList = dstReader.readObjects(true);
    }

    if (srcObjectList != null)
    {
      log.println("Where project specific " + srcObjectList.get(0).getName() + " are in file 1, no match is found in file 2!");
      return false;
    }

    if (dstObjectList != null)
    {
      log.println("Where project specific " + dstObjectList.get(0).getName() + " are in file 2, no match is found in file 1!");
      return false;
    }

    return true;
  }

  private boolean compareObjectNodes(String objectName, List<Node> srcObjectList, List<Node> dstObjectList)
  throws XMLImporterException, XMLProcessingException
  {
    // The handler built for the current object type supplies the matcher, and the cast requires
    // that handler to be a MatchingHandler. Storing the matcher in nodeMatcher lets isNodeMatch
    // use it for every node pair of this group.
    ImportStep handler = HandlerFactory2.createImportHandler(compareState.getObjectType(), compareState);
    nodeMatcher = ((MatchingHandler) handler).getMatcher();

    if (nodeMatcher == null)
      throw new XMLImporterException(objectName + ": matcher not available.");

    InternalBOHelper boHelper = compareState.getBOHelper();
    BusinessObjectDef boDef = boHelper.getBODef();

    if (boDef == null)
      throw new XMLImporterException("BOHelper.getBODef return null for " + objectName + ".");

    // The patterns are compiled before any comparison, so matchesFieldException applies this
    // type's patterns, also to the nested ShiftPeriod comparisons that run inside this group.
    setupFieldExceptions(objectName); // set up exceptions

    // Hierarchical types are compared in batches taken by ParentFirstImporter. Each file 1 batch
    // must pair with the batch taken from file 2, so the matches recorded for one batch are
    // already in the lookup when a later batch maps its references. The loop ends when file 1
    // yields an empty or null batch; a non-empty file 2 batch at that point is a mismatch.
    if (boDef.isHierarchical())
    {
      // the source object ids before the current hierarchy
      Set<String> srcObjectIdSet = ParentFirstImporter.collectObjectIds(srcObjectList, compareState);
      List<Node> srcRootNodeList = ParentFirstImporter.extractRootNodes(srcObjectList, srcObjectIdSet);

      // the destination object ids before the current hierarchy
      Set<String> dstObjectIdSet = ParentFirstImporter.collectObjectIds(dstObjectList, compareState);
      List<Node> dstRootList = ParentFirstImporter.extractRootNodes(dstObjectList, dstObjectIdSet);

      // Only WBS batches are changed: their ParentObjectId is nulled, so compareNodes skips it for
      // these nodes.
      clearParentObjectIds(boHelper.getClassName(), srcRootNodeList);
      clearParentObjectIds(boHelper.getClassName(), dstRootList);

      while (true)
      {
        if (srcRootNodeList == null || srcRootNodeList.isEmpty())
          break;

        // File 1 still has a batch but file 2 has none, which counts as a mismatch.
        if (dstRootList == null || dstRootList.isEmpty())
          return false; // error on mismatch

        if (!compareNodeLists(srcRootNodeList, dstRootList))
          return false; // error on mismatch

        srcRootNodeList = ParentFirstImporter.extractRootNodes(srcObjectList, srcObjectIdSet);
        dstRootList = ParentFirstImporter.extractRootNodes(dstObjectList, dstObjectIdSet);
      }

      if (dstRootList != null && !dstRootList.isEmpty())
        return false; // error on mismatch; there are more to dst list
    }
    else
    {
      // Non-hierarchical groups are compared as one list.
      if (!compareNodeLists(srcObjectList, dstObjectList))
        return false; // field mismatch
    }

    return true;
  }

  /**
   * Nulls ParentObjectId on each node of the batch when the object name is WBS; for any other name
   * the list is left as it is.
   */
  private void clearParentObjectIds(String objectName, List<Node> rootList)
  {
    // Root WBS nodes are compared without their parent reference.
    if (! "WBS".equals(objectName))
      return;

    for (Node node : rootList)
    {
      node.setValue("ParentObjectId", null);
    }
  }

  /**
   * For each field whose referenced object name RecordMatcher resolves through the current helper,
   * a reference into an excluded object is set to null, which compareNodes skips on both sides.
   * The node is changed in place.
   */
  private void clearExcludedFields(Node node)
  {
    for (Iterator<Node.FieldNV> nvIter = node.getFieldNVIterator(); nvIter.hasNext(); )
	{
	  Node.FieldNV nv = nvIter.next();
	  String parentObjectName = RecordMatcher.resolveParentObjectName(nv.getName(), compareState.getBOHelper());

	  if (parentObjectName != null && objectExceptions.contains(parentObjectName))
		node.setValue(nv.getName(), null);
    }
  }

  /**
   * Null or empty lists are left alone.
   */
  private void clearExcludedFieldsAll(List<Node> objectNodeList)
  {
    if (objectNodeList == null || objectNodeList.isEmpty())
	  return;

    for (Node node: objectNodeList)
    {
      clearExcludedFields(node);
    }
  }

  /**
   * Pairs every file 1 node with a file 2 node accepted by isNodeMatch, whatever its position, and
   * compares the two. Nodes are removed from both lists as the method goes, so the caller's lists
   * end up empty on success. The first unpaired node, or a compareNodes result of false, ends the
   * method.
   */
  private boolean compareNodeLists(List<Node> srcNodeList, List<Node> dstNodeList)
  throws XMLImporterException, XMLProcessingException
  {
    InternalBOHelper<? extends BusinessObject> boHelper = compareState.getBOHelper();

    if (srcNodeList == null && dstNodeList == null)
      return true; // ok both do not exist

    if (srcNodeList == null) // dstList != null
    {
      Node dstNode = dstNodeList.get(0);
      String oid = dstNode.getObjectId(boHelper);
      log.println("No match found for " + boHelper.getClassName() + " " + oid + " found in file 2!");
      return false; // mismatch
    }

    if (dstNodeList == null) // srcList != null
    {
      Node srcNode = srcNodeList.get(0);
      String oid = srcNode.getObjectId(boHelper);
      log.println("No match found for " + boHelper.getClassName() + " " + oid + " found in file 1!");
      return false; // mismatch
    }

    clearExcludedFieldsAll(srcNodeList);
    clearExcludedFieldsAll(dstNodeList);
    
    while (true)
    {
      if (srcNodeList.isEmpty())
        break;

      // The file 1 node is taken off the front, and its partner is searched among the remaining
      // file 2 nodes, so a file 2 node paired once cannot be paired again.
      Node srcNode = srcNodeList.remove(0);
      Node dstNode = findMatchingNode(boHelper, srcNode, dstNodeList);
      String srcObjectId = srcNode.getObjectId(boHelper);

      if (dstNode == null)
      {
        log.println("No match found for " + boHelper.getClassName() + " " + srcObjectId + " in file 1!");
        return false; // mismatch
      }

      if (!compareNodes(srcNode, dstNode, boHelper))
        return false; // field mismatch

      // The pair is recorded after its fields are compared, mapping the file 1 id to the file 2 id
      // for later reference translation. Example: Calendar "31" in file 1 paired with "88" in file
      // 2 makes a later field the helper ties to Calendar with value "31" compare equal to "88".
      dstNodeList.remove(dstNode);
      String dstObjectId = dstNode.getObjectId(boHelper);

      recordObjectMatch(boHelper.getClassName(), dstNode, srcObjectId, dstObjectId);
    }

    // Any file 2 node left over has no partner in file 1.
    if (!dstNodeList.isEmpty())
    {
      Node dstNode = dstNodeList.get(0);
      String dstObjectId = dstNode.getObjectId(boHelper);
      log.println("No match found for " + boHelper.getClassName() + " " + dstObjectId + " in file 2!");
      return false; // mismatch
    }

    return true; // OK
  }

  /**
   * Looks only at the values of the project-to-root-WBS map for the chosen file, so a WBSObjectId
   * equal to any recorded project root WBS counts, not just the current project's.
   */
  private boolean isMatchedOid(String sOid, boolean bIsSrc)
  {
    if (bIsSrc)
      return srcProjectRootWbsIds.containsValue(sOid);
    else
      return dstProjectRootWbsIds.containsValue(sOid);
  }

  /** Compare nodes for equality and print any differences on failure. */
  private boolean compareNodes(Node srcNode, Node dstNode, InternalBOHelper<? extends BusinessObject> boHelper)
  throws XMLImporterException, XMLProcessingException
  {
    // nodeResult collects the field differences. They are logged as one block and clear matched,
    // but the method goes on to codes, UDFs, shift periods and complex fields, and its return
    // value comes only from those later checks.
    boolean nodeResult = true;
    StringBuilder errorMessage = new StringBuilder();

    // The root OBS (no parent) is not compared. simply return true.
    if ("OBS".equals(boHelper.getClassName()) && isEmptyValue(srcNode.getValue("ParentObjectId")))
      return true;

    // First pass, over the file 1 fields: root WBS ids, pattern-matched fields and null values are
    // skipped. Every other value is compared with the file 2 field of the same name.
    for (Iterator<Node.FieldNV> iter = srcNode.getFieldNVIterator(); iter.hasNext(); )
    {
      Node.FieldNV nv = iter.next();
      String sName = nv.getName();
      String sSrcValue = nv.getValue();

      if ("WBSObjectId".equals(sName) && isMatchedOid(sSrcValue, true))
        continue; // project root WBS ids are skipped

      if (matchesFieldException(sName))
        continue; // skip this field

      if (sSrcValue == null)
        continue;

      // When the helper ties the field name to an object type, the value is a file 1 id and is
      // replaced with the file 2 id recorded for it before comparing; with Calendar "31" matched
      // to "88", a value "31" becomes "88". An unmapped WBS reference is skipped. An unmapped
      // reference to another type becomes null and is reported when file 2 has a value.
      String sTargetObjectName = boHelper.getClassNameFromObjectIdFieldName(sName);
      if (sTargetObjectName != null && sSrcValue != null && !sSrcValue.equals(""))
      {
        sSrcValue = mapToDestinationOid(sTargetObjectName, sSrcValue);
		if (sSrcValue == null && sTargetObjectName.equals("WBS"))
		  continue; // unmapped WBS reference. Ignore this value.
      }

      String sDstValue = dstNode.getValue(sName);

      if (sSrcValue == null && sDstValue == null)
        continue;

      if (sSrcValue == null) // dstValue != null
      {
        errorMessage.append("\t" + sName + " exist in File 2 not in File 1.\n");
        nodeResult = false;
        continue;
      }

      if (sDstValue == null) // srcValue != null
      {
        errorMessage.append("\t" + sName + " exist in File 1 not in File 2.\n");
        nodeResult = false;
        continue;
      }

      if (!compareFieldValues(boHelper, sName, sSrcValue, sDstValue))
      {
        errorMessage.append("\t" + sName + " does not match: '" + sSrcValue + "' in File 1 and '" +
                            sDstValue + "' in File 2.\n");
        nodeResult = false;
      }
    }

    // Second pass, over the file 2 fields: it only reports names that have a value in file 2 and
    // none in file 1, because value differences were found in the first pass.
    for (Iterator<Node.FieldNV> iter = dstNode.getFieldNVIterator(); iter.hasNext(); )
    {
      Node.FieldNV nv = iter.next();
      String sName = nv.getName();
      String sDstValue = nv.getValue();

      if ("WBSObjectId".equals(sName) && isMatchedOid(sDstValue, false))
        continue; // project root WBS ids are skipped

      if (matchesFieldException(sName))
        continue; // skip this field

      if (sDstValue == null)
        continue;

      String sSrcValue = srcNode.getValue(sName);

      if (sSrcValue == null && sDstValue != null) // dstValue exist, srcValue not
      {
        errorMessage.append("\t" + sName + " exist in File 2 not in File 1.\n");
        nodeResult = false;
      }
    }

    // The header names both ids, so each block of differences can be traced to one pair.
    if (!nodeResult)
    {
      matched = nodeResult;
      String srcObjectId = srcNode.getObjectId(boHelper);
      String dstObjectId = dstNode.getObjectId(boHelper);
      log.println(boHelper.getClassName() + ": " + srcObjectId + " in File 1 matched with " + dstObjectId + " in File 2,");
      log.println(errorMessage.toString());
    }

    // compareCodes returns false only when a Code section appears on a type other than Activity,
    // Project or Resource; compareUdfs always returns true after logging.
    if (!compareCodes(srcNode, dstNode))
      return false;

    if (!compareUdfs(srcNode, dstNode))
      return false;

    // The periods of a Shift are child nodes compared pairwise by position in compareShiftPeriods,
    // and a mismatch there ends the compare.
    if ("Shift".equals(boHelper.getClassName())) // Shift Periods are not read as complex objects
	{
      if (!compareShiftPeriods(srcNode, dstNode))
	    return false;
	}

	return compareComplexFields(srcNode, dstNode);
  }

  /**
   * Pairs the Code children of the two nodes by code type and code value, both translated through
   * recorded matches, in any order. A missing partner on either side is logged and clears matched
   * but still returns true, so the walk goes on.
   */
  private boolean compareCodes(Node srcNode, Node dstNode)
  throws XMLImporterException, XMLProcessingException
  {
    InternalBOHelper<? extends BusinessObject> boHelper = compareState.getBOHelper();
    Iterator<Node> srcIter = srcNode.getChildrenIterator("Code");
    Iterator<Node> dstIter = dstNode.getChildrenIterator("Code");

    List<Node> srcNodeList = toNodeList(srcIter);
    List<Node> dstNodeList = toNodeList(dstIter);

    // toNodeList returns null for no children, so null stands for an empty Code section.
    if (srcNodeList == null && dstNodeList == null)
      return true;

    if (srcNodeList == null) // dstNodeList != null
    {
      Node dstCodeNode = dstNodeList.get(0);
      String dstCodeType = dstCodeNode.getValue("TypeObjectId");

      String srcObjectId = srcNode.getObjectId(boHelper);
      String dstObjectId = dstNode.getObjectId(boHelper);
      log.println(boHelper.getClassName() + ": " + srcObjectId + " in File 1 matched with " + dstObjectId + " in File 2,");
      log.println("\tbut Code with TypeObjectId: " + dstCodeType + " in File 2 does not have a match in File 1.");
      matched = false;
      return true;
    }

    if (dstNodeList == null) // srcNodeList != null
    {
      Node srcCodeNode = srcNodeList.get(0);
      String srcCodeType = srcCodeNode.getValue("TypeObjectId");

      String srcObjectId = srcNode.getObjectId(boHelper);
      String dstObjectId = dstNode.getObjectId(boHelper);
      log.println(boHelper.getClassName() + ": " + srcObjectId + " in File 1 matched with " + dstObjectId + " in File 2,");
      log.println("\tbut Code with TypeObjectId: " + srcCodeType + " in File 1 does not have a match in File 2.");
      matched = false;
      return true;
    }

    InternalBOHelper<? extends BusinessObject> codeAssignmentHelper = null;

    // The Code section holds code assignments, so the assignment helper is
    // chosen from the type of the owning object.
    if ("Activity".equals(boHelper.getClassName()))
      codeAssignmentHelper = (InternalBOHelper) BOHelperMap.getBOHelper("ActivityCodeAssignment");
    else if ("Project".equals(boHelper.getClassName()))
      codeAssignmentHelper = (InternalBOHelper) BOHelperMap.getBOHelper("ProjectCodeAssignment");
    else if ("Resource".equals(boHelper.getClassName()))
      codeAssignmentHelper = (InternalBOHelper) BOHelperMap.getBOHelper("ResourceCodeAssignment");
    else
    {
      // Any other owning type makes the whole compare return false.
      String srcObjectId = srcNode.getObjectId(boHelper);
      log.println("Invalid object type " + boHelper.getClassName() + ": " + srcObjectId + " to have a Code section.");
      return false;
    }

    while (true)
    {
      if (srcNodeList.isEmpty())
        break;

      Node srcCodeNode = srcNodeList.remove(0);
      // findMatchingNode sends these assignment helpers to isCodeAssignmentMatch through
      // isNodeMatch.
      Node dstCodeNode = findMatchingNode(codeAssignmentHelper, srcCodeNode, dstNodeList);
      String srcCodeType = srcCodeNode.getValue("TypeObjectId");

      if (dstCodeNode == null)
      {
        String srcObjectId = srcNode.getObjectId(boHelper);
        String dstObjectId = dstNode.getObjectId(boHelper);
        log.println(boHelper.getClassName() + ": " + srcObjectId + " in File 1 matched with " + dstObjectId + " in File 2,");
        log.println("\tbut Code with TypeObjectId: " + srcCodeType + " in File 1 does not have a match in File 2.");
        matched = false;
      }

      // The paired file 2 code is removed so it cannot pair again.
      dstNodeList.remove(dstCodeNode);
    }

    if (!dstNodeList.isEmpty())
    {
      Node dstCodeNode = dstNodeList.get(0);
      String dstCodeType = dstCodeNode.getValue("TypeObjectId");

      String srcObjectId = srcNode.getObjectId(boHelper);
      String dstObjectId = dstNode.getObjectId(boHelper);
      log.println(boHelper.getClassName() + ": " + srcObjectId + " in File 1 matched with " + dstObjectId + " in File 2,");
      log.println("\tbut Code with TypeObjectId: " + dstCodeType + " in File 2 does not have a match in File 1.");
      matched = false;
    }

    return true; // continue with the next one, even if the current fails.
  }

  /**
   * Same pairing scheme as compareCodes, for UDF children matched through isUdfMatch by UDF type
   * and the first value field present; differences only clear matched.
   */
  private boolean compareUdfs(Node srcNode, Node dstNode)
  throws XMLImporterException, XMLProcessingException
  {
    InternalBOHelper<? extends BusinessObject> boHelper = compareState.getBOHelper();
    Iterator<Node> srcIter = srcNode.getChildrenIterator("UDF");
    Iterator<Node> dstIter = dstNode.getChildrenIterator("UDF");

    List<Node> srcNodeList = toNodeList(srcIter);
    List<Node> dstNodeList = toNodeList(dstIter);

    if (srcNodeList == null && dstNodeList == null)
      return true;

    if (srcNodeList == null) // dstNodeList != null
    {
      Node dstUDFNode = dstNodeList.get(0);
      String dstUdfCodeType = dstUDFNode.getValue("TypeObjectId");

      String srcObjectId = srcNode.getObjectId(boHelper);
      String dstObjectId = dstNode.getObjectId(boHelper);
      log.println(boHelper.getClassName() + ": " + srcObjectId + " in File 1 matched with " + dstObjectId + " in File 2,");
      log.println("\tbut UDF " + dstUdfCodeType + " in File 2 does not have a match in File 1.");
      matched = false;
      return true;
    }

    if (dstNodeList == null) // srcNodeList != null
    {
      Node srcUDFNode = srcNodeList.get(0);
      String srcUdfCodeType = srcUDFNode.getValue("TypeObjectId");

      String srcObjectId = srcNode.getObjectId(boHelper);
      String dstObjectId = dstNode.getObjectId(boHelper);
      log.println(boHelper.getClassName() + ": " + srcObjectId + " in File 1 matched with " + dstObjectId + " in File 2,");
      log.println("\tbut UDF " + srcUdfCodeType + " in File 1 does not have a match in File 2.");
      matched = false;
      return true;
    }

    InternalBOHelper<? extends BusinessObject> udfValueHelper = (InternalBOHelper) BOHelperMap.getBOHelper("UDFValue");

    while (true)
    {
      if (srcNodeList.isEmpty())
        break;

      Node srcUDFNode = srcNodeList.remove(0);
      Node dstUDFNode = findMatchingNode(udfValueHelper, srcUDFNode, dstNodeList);
      String srcUdfCodeType = srcUDFNode.getValue("TypeObjectId");

      if (dstUDFNode == null)
      {
        String srcObjectId = srcNode.getObjectId(boHelper);
        String dstObjectId = dstNode.getObjectId(boHelper);
        log.println(boHelper.getClassName() + ": " + srcObjectId + " in File 1 matched with " + dstObjectId + " in File 2,");
        log.println("\tbut UDF " + srcUdfCodeType + " in File 1 does not have a match in File 2.");
        matched = false;
      }

      dstNodeList.remove(dstUDFNode);
    }

    if (!dstNodeList.isEmpty())
    {
      Node dstUDFNode = dstNodeList.get(0);
      String dstUdfCodeType = dstUDFNode.getValue("TypeObjectId");

      String srcObjectId = srcNode.getObjectId(boHelper);
      String dstObjectId = dstNode.getObjectId(boHelper);
      log.println(boHelper.getClassName() + ": " + srcObjectId + " in File 1 matched with " + dstObjectId + " in File 2,");
      log.println("\tbut UDF " + dstUdfCodeType + " in File 2 does not have a match in File 1.");
      matched = false;
    }

    return true; // continue with the next one, even if the current fails.
  }

  /**
   * For object types listed in complexFieldsByObject, each listed child element is compared as a
   * whole tree. For a Calendar node, the StandardWorkWeek and HolidayOrExceptions children both go
   * through compareNodeTree; for ResourceAssignment, the ResourceRequest tree ignores
   * ValueObjectId values. A mismatch clears matched and is logged, and the method still returns
   * true.
   */
  private boolean compareComplexFields(Node srcNode, Node dstNode)
  throws XMLImporterException, XMLProcessingException
  {
    InternalBOHelper<? extends BusinessObject> boHelper = compareState.getBOHelper();
    String sObjectName = boHelper.getClassName();

    Set<String> exceptions;
    Set<String> complexFields = complexFieldsByObject.get(sObjectName);

    if (complexFields == null)
      return true; // none required

    for (String field : complexFields)
    {
      exceptions = complexFieldExceptions.get(field);

      if (!compareNodeTree(srcNode.getChildNode(field), dstNode.getChildNode(field), exceptions))
      {
        String srcObjectId = srcNode.getObjectId(boHelper);
        String dstObjectId = dstNode.getObjectId(boHelper);
        log.println(boHelper.getClassName() + ": " + srcObjectId + " in File 1 matched with " + dstObjectId + " in File 2,");
        log.println("\tbut Field " + field + " does not match.");
        matched = false;
      }
    }

    return true; // continue with the next one, even if the current fails
  }

  /**
   * Unlike compareNodeLists, periods are paired strictly by position: the first file 1 period with
   * the first file 2 period, and so on. Each pair is compared with compareNodes and recorded. An
   * extra period on either side, or a failed compare, returns false.
   */
  private boolean compareShiftPeriods(Node srcNode, Node dstNode)
  throws XMLImporterException, XMLProcessingException
  {
    InternalBOHelper<? extends BusinessObject> boHelper = (InternalBOHelper) BOHelperMap.getBOHelper("ShiftPeriod");
    Iterator<Node> srcIter = srcNode.getChildrenIterator("ShiftPeriod");
    Iterator<Node> dstIter = dstNode.getChildrenIterator("ShiftPeriod");

    List<Node> srcNodeList = toNodeList(srcIter);
    List<Node> dstNodeList = toNodeList(dstIter);

    if (srcNodeList == null && dstNodeList == null)
      return true; // ok both do not exist

    // A null list means that node has no ShiftPeriod children.
    if (srcNodeList == null) // dstList != null
    {
      Node dstPeriodNode = dstNodeList.remove(0);
      String dstObjectId = dstPeriodNode.getObjectId(boHelper);
      log.println("No match found for " + boHelper.getClassName() + " " + dstObjectId + " in file 2!");
      return false;
    }

    if (dstNodeList == null) // srcList != null
    {
      Node srcPeriodNode = srcNodeList.remove(0);
      String srcObjectId = srcPeriodNode.getObjectId(boHelper);
      log.println("No match found for " + boHelper.getClassName() + " " + srcObjectId + " in file 1!");
      return false;
    }

    while (true)
    {
      if (srcNodeList.isEmpty())
        break;

      Node srcPeriodNode = srcNodeList.remove(0);
      if (dstNodeList.isEmpty())
      {
        String srcObjectId = srcPeriodNode.getObjectId(boHelper);
        log.println("No match found for " + boHelper.getClassName() + " " + srcObjectId + " in file 1!");
        return false;
      }

      Node dstPeriodNode = dstNodeList.remove(0);

      if (!compareNodes(srcPeriodNode, dstPeriodNode, boHelper))
        return false;

      String srcObjectId = srcPeriodNode.getObjectId(boHelper);
      String dstObjectId = dstPeriodNode.getObjectId(boHelper);
      recordObjectMatch(boHelper.getClassName(), dstPeriodNode, srcObjectId, dstObjectId);
    }

    if (!dstNodeList.isEmpty())
    {
      Node dstPeriodNode = dstNodeList.remove(0);
      String dstObjectId = dstPeriodNode.getObjectId(boHelper);
      log.println("No match found for " + boHelper.getClassName() + " " + dstObjectId + " in file 2!");
      return false;
    }

    return true;
  }

  /**
   * Rebuilds fieldExceptionPatterns for one object name, and must run before compareNodes so the
   * patterns belong to the type being compared. Each stored string is compiled as a regular
   * expression; an invalid one throws PatternSyntaxException, which compareXML wraps.
   */
  private void setupFieldExceptions(String objectName)
  {
    fieldExceptionPatterns = null;

    Set<String> fieldExceptions = fieldExceptionsByObject.get(objectName);

    if (fieldExceptions == null || fieldExceptions.isEmpty())
      return; // there are no exceptions for this object

    fieldExceptionPatterns = new ArrayList<Pattern>();

    for (String field : fieldExceptions)
    {
      fieldExceptionPatterns.add(Pattern.compile(field));
    }
  }

  /**
   * An exact name lookup, used for the complex-field exceptions; a null set excludes nothing.
   */
  private boolean isExceptionField(String fieldValue, Set<String> exceptionSet)
  {
    if (exceptionSet == null)
      return false;

    return exceptionSet.contains(fieldValue);
  }

  /**
   * A field is skipped only when a pattern matches the whole name, as Matcher.matches requires;
   * the pattern "Date" skips "Date" but not "DateAdded".
   */
  private boolean matchesFieldException(String field)
  {
    if (fieldExceptionPatterns == null || fieldExceptionPatterns.isEmpty())
      return false; // there are no exceptions for this object

    for (Pattern p : fieldExceptionPatterns)
    {
      Matcher m = p.matcher(field);
      if (m.matches())
        return true;
    }

    return false;
  }

  /**
   * Compares two trees strictly by order. Fields pair by position and must have the same names,
   * and their values are compared unless the name is in exceptions. Children then pair by position
   * and recurse. Empty and null values count as equal; differing field or child counts, or a node
   * present on one side only, give false.
   */
  private boolean compareNodeTree(Node srcNode, Node dstNode, Set<String> exceptions)
  {
    Node srcChildNode, dstChildNode;
    Iterator<Node.FieldNV> srcValueIter, dstValueIter;
    Iterator<Node> srcChildIter, dstChildIter;
    Node.FieldNV srcNV, dstNV;

    // A complex field absent from both nodes counts as a match.
    if (srcNode == null && dstNode == null)
      return true; // OK: neither exist

    if (srcNode == null) // dstNode != null
      return false;

    if (dstNode == null)
      return false;

    srcValueIter = srcNode.getFieldNVIterator();
    dstValueIter = dstNode.getFieldNVIterator();

    if (srcValueIter == null && dstValueIter != null)
      return false;

    if (srcValueIter != null && dstValueIter == null)
      return false;

    if (srcValueIter.hasNext() && !dstValueIter.hasNext())
      return false;

    if (!srcValueIter.hasNext() && dstValueIter.hasNext())
      return false;

    // no error checks required now
    while (true)
    {
      if (!srcValueIter.hasNext())
        break;

      if (!dstValueIter.hasNext())
        return false; // mismatch

      srcNV = srcValueIter.next();
      dstNV = dstValueIter.next();

      // compare names
      if (!equalsOrBothEmpty(srcNV.getName(), dstNV.getName()))
        return false;

      // compare values
      if (exceptions == null || !isExceptionField(srcNV.getName(), exceptions))
      {
        if (!equalsOrBothEmpty(srcNV.getValue(), dstNV.getValue()))
          return false;
      }
    }

    // File 2 has more fields than file 1.
    if (dstValueIter.hasNext())
      return false;

    // both have no fields left. Now compare child nodes
    srcChildIter = srcNode.getChildrenIterator();
    dstChildIter = dstNode.getChildrenIterator();

    if (srcChildIter == null && dstChildIter != null)
      return false;

    if (srcChildIter != null && dstChildIter == null)
      return false;

    if (srcChildIter.hasNext() && !dstChildIter.hasNext())
      return false;

    if (!srcChildIter.hasNext() && dstChildIter.hasNext())
      return false;

    while (true)
    {
      if (!srcChildIter.hasNext())
        break;

      if (!dstChildIter.hasNext())
        return false; // mismatch

      srcChildNode = srcChildIter.next();
      dstChildNode = dstChildIter.next();

      if (!compareNodeTree(srcChildNode, dstChildNode, exceptions))
        return false;
    }

    if (dstChildIter.hasNext())
      return false;

    return true;
  }

  /**
   * Null and "" are treated alike: null against "" gives true, "" against "a" gives false, and
   * everything else uses plain equals.
   */
  private boolean equalsOrBothEmpty(String obj1, String obj2)
  {
    if ((obj1 == null || obj1.equals("")) && (obj2 == null || obj2.equals("")))
      return true; // both are empty. ok

    if (obj1 == null || obj1.equals(""))
      return false; // because the other is not empty

    return obj1.equals(obj2);
  }  

  private boolean isEmptyValue(String value)
  {
    return (value == null || value.equals(""));
  }

  /** Compare two field values for equality, honouring the ignore settings. */
  private boolean compareFieldValues(InternalBOHelper<? extends BusinessObject> boHelper, String sFieldName, String sSrcValue, String sDstValue)
  throws XMLImporterException
  {
    int fieldType;

    // The ignore settings are checked before the field type lookup, so ignored names never need to
    // be known to the helper.
    if (sSrcValue == null && sDstValue == null)
      return true; // considered to be ok

    if (sSrcValue == null || sDstValue == null)
      return false; // considered to be not ok

    // Ids are compared through the recorded matches, not by raw value, so the ObjectId field
    // itself always passes.
    if (sFieldName.equals("ObjectId"))
      return true; // ObjectId can be ignored

    if (ignoreSequenceNumber && sFieldName.equals("SequenceNumber"))
      return true; // SequenceNumber can be ignored

    if (ignoreGUID && sFieldName.equals("GUID"))
      return true; // GUID can be ignored

    if (ignoreCreateLastUpdate &&
        (sFieldName.equals("CreateDate") ||
         sFieldName.equals("CreateUser") ||
         sFieldName.equals("LastUpdateDate") ||
         sFieldName.equals("LastUpdateUser")))
      return true; // ignore create date and time and user

    try
    {
      // The curve fields skip the field-type lookup and take TYPE_STRING, so they never reach the
      // numeric tolerance branch and are compared as exact strings.
      if ("ActualCurve".equals(sFieldName) || "PlannedCurve".equals(sFieldName) || "RemainingCurve".equals(sFieldName))
        fieldType = FieldTypes.TYPE_STRING;
      else
        fieldType = boHelper.getFieldType(sFieldName);
    }
    catch (InvalidFieldException e)
    {
      // InvalidFieldException is wrapped so callers deal with one exception type.
      throw new XMLImporterException(e.getMessage(), e);
    }

    // numeric field types are compared with a tolerance of 0.0001.
    if ((fieldType == FieldTypes.TYPE_DOUBLE || fieldType == FieldTypes.TYPE_COST) &&
        !"".equals(sSrcValue) && !"".equals(sDstValue))
    {
      // "1.00005" and "1.0" differ by 0.00005, under the bound, so they match; "1.0002" and "1.0"
      // do not. A value that is not a number throws NumberFormatException, which compareXML wraps.
      double srcValue = Double.parseDouble(sSrcValue);
      double dstValue = Double.parseDouble(sDstValue);
      return (Math.abs(srcValue - dstValue) < 0.0001);
    }

    // Every other field type is compared as exact text.
    return sSrcValue.equals(sDstValue);
  }

  /** Return a node that is a match to the given node. */
  private Node findMatchingNode(InternalBOHelper<? extends BusinessObject> boHelper, Node srcNode, List<Node> dstNodeList)
  throws XMLImporterException
  {
    // Returns the first file 2 node accepted by isNodeMatch, in list order, or null.
    if (dstNodeList == null)
      return null;

    for (Node dstNode : dstNodeList)
    {
      if (isNodeMatch(boHelper, srcNode, dstNode))
        return dstNode;
    }

    return null;
  }

  /** Determines if the two nodes match. */
  private boolean isNodeMatch(InternalBOHelper<? extends BusinessObject> boHelper, Node srcNode, Node dstNode)
  throws XMLImporterException
  {
    // Code assignments and UDF values have their own rules. Two root OBS nodes, with no parent on
    // either side, always pair. Every other type uses the current group's nodeMatcher.
    if ("UDFValue".equals(boHelper.getClassName()))
      return isUdfMatch(srcNode, dstNode);
    else if ("ActivityCodeAssignment".equals(boHelper.getClassName()) ||
             "ProjectCodeAssignment".equals(boHelper.getClassName()) ||
               "ResourceCodeAssignment".equals(boHelper.getClassName()))
      return isCodeAssignmentMatch(boHelper, srcNode, dstNode);
    else if ("OBS".equals(boHelper.getClassName()) &&
             isEmptyValue(srcNode.getValue("ParentObjectId")) &&
             isEmptyValue(dstNode.getValue("ParentObjectId")))
      return true; // ok matches; has no parent -> root

    return nodeMatcher.matches(srcNode, dstNode, null);
  }

  /** Determines if the two nodes represents the same code assignment. */
  private boolean isCodeAssignmentMatch(InternalBOHelper<? extends BusinessObject> boHelper, Node srcNode, Node dstNode)
  throws XMLImporterException
  {
    // Both sides must have a code type and a code value. The file 1 ids are translated through the
    // matches recorded for the code type and code objects and must equal the file 2 ids. Example:
    // ActivityCodeType "15" matched to "40" and ActivityCode "16" matched to "41" pair a file 1
    // assignment (15, 16) with a file 2 assignment (40, 41).
    String srcCodeType = srcNode.getValue("TypeObjectId");
    String dstCodeType = dstNode.getValue("TypeObjectId");

    String sTypeName, sCodeName;

    if ("ActivityCodeAssignment".equals(boHelper.getClassName()))
    {
      sTypeName = "ActivityCodeType";
      sCodeName = "ActivityCode";
    }
    else if ("ProjectCodeAssignment".equals(boHelper.getClassName()))
    {
      sTypeName = "ProjectCodeType";
      sCodeName = "ProjectCode";
    }
    else if ("ResourceCodeAssignment".equals(boHelper.getClassName()))
    {
      sTypeName = "ResourceCodeType";
      sCodeName = "ResourceCode";
    }
    else
    {
      throw new XMLImporterException("Unsupported CodeType: " + boHelper.getClassName() + " in isNodeMatchCodeAssignment.");
    }

    if (srcCodeType == null || srcCodeType.equals(""))
      return false;

    if (dstCodeType == null || dstCodeType.equals(""))
      return false;

    String mappedType = mapToDestinationOid(sTypeName, srcCodeType);
    if (mappedType == null || mappedType.equals(""))
      return false;

    if (!mappedType.equals(dstCodeType))
      return false;

    String srcCode = srcNode.getValue("ValueObjectId");
    String dstCode = dstNode.getValue("ValueObjectId");

    if (srcCode == null || srcCode.equals(""))
      return false;

    if (dstCode == null || dstCode.equals(""))
      return false;

    String mappedCode = mapToDestinationOid(sCodeName, srcCode);
    if (mappedCode == null || mappedCode.equals(""))
      return false;

    if (!mappedCode.equals(dstCode))
      return false;

    return true;
  }

  /** Determines if the two nodes represent the same UDF value. */
  private boolean isUdfMatch(Node srcNode, Node dstNode)
  {
    // The UDF type must translate to the file 2 type. Then the first value field, in the fixed
    // order below, that is non-null on either side decides the match, and later fields are not
    // looked at. Nodes with no value field at all never match.
    String srcUDFType = srcNode.getValue("TypeObjectId");
    String dstUDFType = dstNode.getValue("TypeObjectId");

    if (srcUDFType == null || srcUDFType.equals(""))
      return false;

    if (dstUDFType == null || dstUDFType.equals(""))
      return false;

    String mappedUDFType = mapToDestinationOid("UDFType", srcUDFType);
    if (mappedUDFType == null || mappedUDFType.equals(""))
      return false;

    if (!mappedUDFType.equals(dstUDFType))
      return false;

    if (eitherHasValue(srcNode, dstNode, "CodeObjectId"))
      return mappedValueMatches(srcNode, dstNode, "CodeObjectId");
    if (eitherHasValue(srcNode, dstNode, "TextValue"))
      return mappedValueMatches(srcNode, dstNode, "TextValue");
    if (eitherHasValue(srcNode, dstNode, "StartDateValue"))
      return mappedValueMatches(srcNode, dstNode, "StartDateValue");
    if (eitherHasValue(srcNode, dstNode, "FinishDateValue"))
      return mappedValueMatches(srcNode, dstNode, "FinishDateValue");
    if (eitherHasValue(srcNode, dstNode, "CostValue"))
      return mappedValueMatches(srcNode, dstNode, "CostValue");
    if (eitherHasValue(srcNode, dstNode, "DoubleValue"))
      return mappedValueMatches(srcNode, dstNode, "DoubleValue");
    if (eitherHasValue(srcNode, dstNode, "IntegerValue"))
      return mappedValueMatches(srcNode, dstNode, "IntegerValue");
    if (eitherHasValue(srcNode, dstNode, "IndicatorValue"))
      return mappedValueMatches(srcNode, dstNode, "IndicatorValue");

    return false;
  }

  /** Returns true if either node has a non-null value. */
  private boolean eitherHasValue(Node srcNode, Node dstNode, String fieldName)
  {
    // A "" value counts as present; only null on both sides returns false.
    String srcValue = srcNode.getValue(fieldName);
    String dstValue = dstNode.getValue(fieldName);

    if (srcValue == null && dstValue == null)
      return false;

    return true;
  }

  /** Returns true if the values of the two nodes match. */
  private boolean mappedValueMatches(Node srcNode, Node dstNode, String fieldName)
  {
    String srcValue = srcNode.getValue(fieldName);
    String dstValue = dstNode.getValue(fieldName);

    // A value on one side only never matches. CodeObjectId holds an id and is translated through
    // the UDFCode matches; every other value field is compared as exact text.
    if (srcValue == null || dstValue == null)
      return false;

    if ("CodeObjectId".equals(fieldName))
    {
      if (srcValue.equals("") || dstValue.equals(""))
        return false;

      String mappedUDFCode = mapToDestinationOid("UDFCode", srcValue);

      if (mappedUDFCode == null || mappedUDFCode.equals(""))
        return false;

      if (!mappedUDFCode.equals(dstValue))
        return false;

      return true;
    }

    return srcValue.equals(dstValue);
  }

  private List<Node> toNodeList(Iterator<Node> objIter)
  {
    // Returns null, not an empty list, when there is nothing to iterate; callers read null as no
    // children.
    if (objIter == null || !objIter.hasNext())
      return null;

    List<Node> nodeList = new ArrayList<Node>();

    while (objIter.hasNext())
    {
      Node node = objIter.next();
      nodeList.add(node);
    }

    return nodeList;
  }

  private void recordObjectMatch(String objectName, Node dstNode, String srcOid, String dstOid)
  throws XMLImporterException
  {
    ObjectId referencedObjectId;
    ObjectId matchedObjectId;

    // Registers the pair in the context's lookup with the file 2 node, then the file 2 id, then
    // the file 1 id. mapToDestinationOid later finds the file 2 id from the file 1 id under the
    // same object name.
    referencedObjectId = ObjectId.fromString(srcOid);
    matchedObjectId = ObjectId.fromString(dstOid);
    compareState.getDbLookup().addMatched(objectName, new NodeReference(dstNode), matchedObjectId, referencedObjectId);
  }

  private String mapToDestinationOid(String sObjectName, String srcOid)
  {
    ObjectId srcObjectId, objId;

    // Returns the recorded file 2 id for a file 1 id, or null when srcOid is null or no pair is
    // recorded under that object name.
    if (srcOid == null)
      return null;

    srcObjectId = ObjectId.fromString(srcOid);
    objId = compareState.getDbLookup().getMatchedId(sObjectName, srcObjectId);

    return (objId == null) ? null : objId.toString();
  }

  private static Set<String> splitToSet(String fields)
  {
    // Splits on commas and trims each part, so "A, B" yields {"A", "B"}.
    String[] fieldArray = fields.split(",");
    Set<String> fieldSet = new HashSet<String>();

    for (String field : fieldArray)
    {
      fieldSet.add(field.trim());
    }

    return fieldSet;
  }
}
