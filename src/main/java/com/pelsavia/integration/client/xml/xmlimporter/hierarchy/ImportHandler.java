package com.pelsavia.integration.client.xml.xmlimporter.hierarchy;

import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.ActivityType;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.ObjectLogFormatter;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.reference.NodeReference;
import com.pelsavia.integration.client.xml.xmlimporter.nodes.NodeAccess;
import com.pelsavia.integration.client.xml.xmlimporter.options.ImportPolicy;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;

/**
 * Base class for handlers used handling nodes read from a file.
 */
public abstract class ImportHandler
    extends MatchingHandler
{
  /**
   * Object types whose unresolved references are logged at CONFIG instead of WARNING by
   * removeUnresolvedReferences.
   */
  private static final Set<String> quietObjectNames
      = new HashSet<String>();

  static
  {
    quietObjectNames.add("User");
    quietObjectNames.add("BaselineProject");
  }

  public ImportHandler(ImportContext context)
  {
    super(context);
  }

  /**
   * Removes the WBS reference field when it resolves neither to a database
   * object nor to an object known to the lookup.
   */
  protected void removeUnresolvedWbs(Node node, String wbsObjectIdFieldName)
  {
    String sWbsId = node.getValue(wbsObjectIdFieldName);

    if( sWbsId == null )
      return;

    // The file value is a file-side object id; it is mapped to the database id through the lookup
    // before deciding.
    ObjectId oldOid = ObjectId.fromString(sWbsId);
    ObjectId oid = context.getDbLookup().getNewId("WBS", oldOid);
    // The field is kept if the WBS is already in the database or is registered with the lookup to
    // be handled by this import.
    if( oid == null && context.getDbLookup().getNodeByOldId("WBS", oldOid) == null )
      node.removeField(wbsObjectIdFieldName);
  }

  /**
   * Validates that the "ParentObjectId" reference on fileNode represents an
   * object in the database, and that the parent was not skipped by the import.
   * If it is OK, the option is returned unchanged. If it is not OK,
   * DO_NOT_IMPORT is returned.
   */
  public ImportOption validateParent(ImportOption option, Node fileNode)
      throws XMLImporterException, XMLProcessingException
  {
    // An object already excluded needs no parent checks and keeps its option as given.
    if( ImportOption.DO_NOT_IMPORT == option )
      return option;

    InternalBOHelper<? extends BusinessObject> helper = context.getBOHelper();

    String fieldValue = fileNode.getValue("ParentObjectId");
    // An absent or empty ParentObjectId means a top-level object, so the option is returned
    // unchanged.
    if( fieldValue != null && fieldValue.length() > 0 )
    {
      ObjectId parentObjectId = ObjectId.fromString(fieldValue);
      ObjectId parentId = context.getDbLookup().getNewId(
          helper.getClassName(),
          parentObjectId);
      if( parentId == null )
      {
        //skip if can't find the parent in database
        String msg = MessageFormat.format(
            "Unresolved parent reference {0} found when importing {1}",
            parentObjectId.toString(), ObjectLogFormatter.describe(fileNode, helper));
        logger.log(Level.WARNING, msg);
        // The unresolvable parent field is dropped before the node is skipped, so it is never
        // carried into the node.
        fileNode.removeField("ParentObjectId");
        return ImportOption.DO_NOT_IMPORT;
      }
      else
      {
        // The parent is looked up under the same class name, because ParentObjectId refers to an
        // object of the same type.
        ImportOption parentOption = context.getObjectStore().getOption(helper.getClassName(), parentObjectId);
        if( ImportOption.DO_NOT_IMPORT == parentOption )
        {
          //skip if the parent was not imported
          String msg = MessageFormat.format(
              "Import option is being set to do not import for {0} as parent with objectId {1} was not imported.",
              helper.getClassName(), parentObjectId);
          logger.log(Level.WARNING, msg);
          return ImportOption.DO_NOT_IMPORT;
        }
      }
    }
    return option;
  }

  /**
   * Builds the field name for the id of the node parent.
   */
  private String getParentIdField(String sParentObjectName)
     throws XMLImporterException
  {
    // Relationships are checked first, so their parent field does not depend on the default parent
    // class name.
    if( "Relationship".equals(context.getBOHelper().getClassName()) )
    {
      // the parent field on Relationships is PredecessorActivityObjectId
      return "PredecessorActivityObjectId";
    }

    // code types use CodeTypeObjectId as parent field
    if( sParentObjectName.endsWith("CodeType") )
    {
      return "CodeTypeObjectId";
    }

    if( sParentObjectName.equals("UDFType") )
    {
      return "CodeTypeObjectId";
    }
    // The field name of the parent identifier is built based on the object name
    return sParentObjectName + "ObjectId";
  }

  /**
   * Sets the project id on fileNode when the import is project specific and
   * throws an exception if a required parent field is missing. If the object
   * type has driving references, returns DO_NOT_IMPORT unless the first
   * fully populated combination of driving references can be resolved.
   */
  public ImportOption validateReferences(ImportOption option, Node fileNode)
      throws XMLImporterException, XMLProcessingException
  {
    // The project id is written before any checks, so even a node that is later skipped carries
    // it.
    if( context.isProjectSpecific() )
    {
      fileNode.setValue("ProjectObjectId", context.getProjectObjectId().toString());
    }

    String sParentObjectName = context.getBOHelper().getDefaultParentClassName();
    if( sParentObjectName != null )
    {
      String parentFieldName = getParentIdField(sParentObjectName);

      String parentFieldValue = fileNode.getValue(parentFieldName);
      // A missing parent field throws even when option is DO_NOT_IMPORT, because this check comes
      // before the option check.
      if( parentFieldValue == null || parentFieldValue.trim().length() == 0 )
      {
        // an exception is thrown because this node cannot be interpreted without the parent information
        throw new XMLImporterException(
            ObjectLogFormatter.describe(fileNode, context.getBOHelper()) + ": " +
            parentFieldName + " must be specified.");
      }
    }

    if( ImportOption.DO_NOT_IMPORT == option )
      return option;

    String[][] sDrivingRefObjects = context.getBOHelper().getDrivingReferences();

    if( sDrivingRefObjects != null )
    {
      // Only the first combination whose fields are all filled is evaluated; the break stops later
      // combinations from being tried even if they would resolve.
      for( String[] references : sDrivingRefObjects )
      {
        if( !hasAllFields(fileNode, references) )
          continue;

        if( !shouldSkipCombination(fileNode, references) )
          return option;

        break;
      }

      // Reached when no combination is fully filled or the first filled one fails, so both cases
      // skip the node.
      String msg = MessageFormat.format(
          "{0} is not being imported because not all driving references can be resolved.",
          ObjectLogFormatter.describe(fileNode, context.getBOHelper()));
      logger.log(Level.CONFIG, msg);
      return ImportOption.DO_NOT_IMPORT;
    }

    return option;
  }

  /**
   * Returns true when any field of the combination is empty, does not resolve to a database
   * object, or refers to an object marked DO_NOT_IMPORT.
   */
  private boolean shouldSkipCombination(Node fileNode, String[] fields)
      throws XMLImporterException
  {
    InternalBOHelper<? extends BusinessObject> helper = context.getBOHelper();

    for( String field : fields )
    {
      String reference = fileNode.getValue(field);
      if( reference == null || reference.length() == 0 )
        return true;  // don't import if cannot resolve reference

      String boName = helper.getReferencedObject(field);
      if( boName == null || boName.length() == 0 )
      {
        logger.log(Level.FINE,
            MessageFormat.format(
                "Unresolved reference {0} on {1}.",
                field,
                helper.getClassName()));
        // Falls back to deriving the class name from the field name when the helper has no
        // referenced object for it.
        boName = helper.getClassNameFromObjectIdFieldName(field);
        if( boName == null || boName.length() == 0 )
        {
          // no business object is known for this field
          throw new XMLImporterException("Could not find referenced business " +
                                         "object name for field " + boName);
        }
      }
      // referred object cannot be found in the cache, skip this import
      ObjectId referenceObjectId = ObjectId.fromString(reference);

      // Unlike removeUnresolvedReferences, an object only registered with the import does not
      // count here; it must already be in the database.
      if( context.getDbLookup().getNewId(boName, referenceObjectId) == null )
      {
        String msg = MessageFormat.format(
            "Unresolved reference {0} to business object {1} found when importing {2} with objectId {3}",
            referenceObjectId,
            boName,
            helper.getClassName(),
            ObjectLogFormatter.describe(fileNode, helper));

        logger.log(Level.CONFIG, msg);

        // removeField is called with the reference value rather than the field name.
        fileNode.removeField(reference);
        return true;
      }
      if( ImportOption.DO_NOT_IMPORT == context.getObjectStore().getOption(boName, ObjectId.fromString(reference)) )
      {
        String msg = MessageFormat.format(
            "Driving reference combination {0} is being skipped. Parent {1} on field {2} was not imported",
            Arrays.asList(fields), boName, field);
        logger.log(Level.CONFIG, msg);
        return true;
      }
    }
    return false;
  }

  public ImportOption processMatch(NodeAccess match,
                                   ImportOption option,
                                   Node fileNode)
      throws XMLImporterException, XMLProcessingException
  {
    return option;
  }

  /**
   * Removes reference fields that are not valid from fileNode. Any non-driving
   * reference with a value is checked that the value represents an object that
   * is in the database, or an object that is handled by the import. If the
   * reference resolves, it is unchanged. If the referred object was not
   * imported or cannot be found, the field is removed from fileNode.
   * <p> Override this method if specific
   * fields need to be excluded from this removal logic. </p>
   */
  public void removeUnresolvedReferences(ImportOption option, Node fileNode)
      throws XMLImporterException, XMLProcessingException
  {
    // Fields named by the import options are removed first, before the reference checks, and
    // regardless of whether the node has references.
    ImportPolicy options = context.getImportOptions();

    // Remove the ignored fields if the corresponding option is set.
    if( options.isIgnoreGuid() )
      fileNode.removeField("GUID");

    if( options.isIgnoreSeqNo() )
      fileNode.removeField("SequenceNumber");

    InternalBOHelper<? extends BusinessObject> helper = context.getBOHelper();

    // Driving references are handled by validateReferences, so only non-driving ones are checked
    // here.
    String[] sRefObjectNames = helper.getNonDrivingReferences();

    if( sRefObjectNames == null )
      return;

    for( String reference : sRefObjectNames )
    {
      String boName = helper.getReferencedObject(reference);
      if( boName == null || boName.length() == 0 )
      {
        logger.log(Level.FINE,
            MessageFormat.format(
                "Unresolved reference {0} on {1}.",
                boName,
                helper.getClassName()));
        boName = helper.getClassNameFromObjectIdFieldName(reference);
        if( boName == null || boName.length() == 0 )
        {
          // no business object is known for this field
          throw new XMLImporterException("Could not find referenced business " +
                                         "object name for field " + boName);
        }
      }

      String value = fileNode.getValue(reference);
      // Empty references are left alone; only fields with a value are resolved.
      if( value == null || value.length() <= 0 )
        continue;

      ObjectId referenceObjectId = ObjectId.fromString(value);
      ObjectId id = context.getDbLookup().getNewId(boName, referenceObjectId);
      if( id == null )
      {
        // A non-null option means the import handles this object; the reference is kept unless
        // that object is DO_NOT_IMPORT.
        ImportOption referenceOption = context.getObjectStore().getOption(boName, referenceObjectId);
        if( referenceOption != null )
        {
          // imported object, ignoring reference
          if( ImportOption.DO_NOT_IMPORT == referenceOption )
          {
            String msg = MessageFormat.format(
                "Referenced business object {0} with object id {1} was not imported, ignoring field {2} on business object {3}",
                boName, referenceObjectId.toString(),
                reference, ObjectLogFormatter.describe(fileNode, helper));
            logger.log(Level.CONFIG, msg);
            fileNode.removeField(reference);
          }
        }
        else
        {
          // ResourceCurve references and the object id 9 are kept even when
          // they cannot be found
          if( !("ResourceCurve".equals(boName)) && referenceObjectId.toInteger().intValue() != 9)
          {
            // not in database and not handled by the import, do not copy reference
            String msg = MessageFormat.format(
                "Referenced business object {0} with object id {1} cannot be found, ignoring field {2} on business object {3}",
                boName, referenceObjectId, reference,
                ObjectLogFormatter.describe(fileNode, helper));

            Level level = Level.WARNING;
            if( ImportHandler.quietObjectNames.contains(boName) )
              level = Level.CONFIG;

            logger.log(level, msg);

            fileNode.removeField(reference);
          }
        }
      }
    }
  }

  public void removeIgnoredFields(NodeAccess match,
                                  ImportOption option,
                                  Node fileNode,
                                  boolean create)
      throws XMLImporterException, XMLProcessingException
  {
    // Ignored fields are dropped only when updating an existing match, so they are still written
    // when a new object is created.
    if( !create && match != null )
    {
      for( String field : ignoredFields )
      {
        fileNode.removeField(field);
      }
    }
  }


  /**
   * Hook for setting values on fileNode. Does nothing by default.
   */
  public void prepareFileNode(Node fileNode)
      throws XMLImporterException, XMLProcessingException
  {
  }

  /**
   * Hook for changing values on matched fileNode and dbNode. Does nothing
   * by default.
   */
  public void onMatchedNodes(Node fileNode, Node dbNode)
      throws XMLImporterException, XMLProcessingException
  {
  }

  /**
   * Hook called with a newly created business object for matched nodes.
   * Does nothing by default.
   */
  public void afterMatchedCreate(Node fileNode, Node dbNode, BusinessObject newBO)
      throws XMLImporterException, XMLProcessingException
  {
  }

  /**
   * Hook called with the business object created from fileNode.
   * Does nothing by default.
   */
  public void afterCreate(Node fileNode, BusinessObject newBO)
      throws XMLImporterException, XMLProcessingException
  {
  }

  /**
   * Hook called when fileNode is not created because its unique constraint cannot be resolved.
   * Does nothing by default.
   */
  public void onUniqueConstraintFailed(Node fileNode)
      throws XMLImporterException, XMLProcessingException
  {
  }

  /**
   * Determines if fileNode requires an update to be performed on the record
   * represented by dbNode. Returns true by default.
   */
  public boolean isUpdateRequired(Node fileNode, Node dbNode)
      throws XMLImporterException, XMLProcessingException
  {
    return true;
  }

  /**
   * Determines whether match is acceptable for fileNode. Returns true by
   * default; subclasses can override it to provide specific checks.
   */
  public boolean isMatchAcceptable(Node fileNode, NodeAccess match)
      throws XMLImporterException, XMLProcessingException
  {
    return true;
  }

  protected static boolean isTruthy(String sValue)
  {
    // Only the exact strings "1", "Y" and "true" count; case matters, so "yes" or "TRUE" are
    // false.
    return "1".equals(sValue) || "Y".equals(sValue) || "true".equals(sValue);
  }

  protected static boolean isZeroCost(String value)
  {
    // Null or empty counts as zero cost; a non-numeric value throws NumberFormatException.
    if(value != null && !value.equals(""))
    {
      double dVal = Double.parseDouble(value);
      // Comparison goes through Cost, so the test follows Cost equality rather than plain double
      // equality.
      if(Cost.ZERO_COST.equals(new Cost(dVal)))
        return true;
    }
    else
    {
      return true;
    }
    return false;
  }

  /**
   * Replaces the file id in fieldName with the database id of the boName object it refers to,
   * when the lookup knows one.
   */
  protected void mapReference(Node node, String boName, String fieldName)
  {
    ObjectId newId = context.getDbLookup().getNewId(boName, ObjectId.fromString(node.getValue(fieldName)));
    if( newId != null )
      node.setValue(fieldName, newId.toString());
  }

  /** Sets an empty string value of field to null. */
  protected static void nullifyEmptyValue(Node node, String field)
  {
    if( "".equals(node.getValue(field)) )
      node.setValue(field, null);
  }

  protected static boolean hasValue(Node node, String field)
  {
    String value = node.getValue(field);
    return ( value != null && !value.equals("") );
  }

  protected static void removeDerivedFinish(Node node, String startField, String durationField, String finishField)
  {
    // A finish is removed only when both start and duration are present, so it is derived from
    // them instead of taken from the file.
    if(hasValue(node, startField) && hasValue(node, durationField))
    {
      if( node.containsField( finishField ))
        node.removeField(finishField);
    }
  }

  protected static void copyFieldFromDb(String fieldName, Node dbNode, Node fileNode)
  {
    String sNodeValue = fileNode.getValue(fieldName);
    // Only empty file values are filled from the database; values present in the file always win.
    if(sNodeValue == null || sNodeValue.equals(""))
    {
      String sBOValue = dbNode.getValue(fieldName);
      if(sBOValue != null && !sBOValue.equals(""))
        fileNode.setValue(fieldName, sBOValue);
    }
  }

  protected static ActivityType readActivityType(Node node)
  {
    ActivityType type = null;
    String s = node.getValue("Type");
    // Returns null when the Type field is missing or empty.
    if(s != null && !s.equals(""))
    {
      type = ActivityType.getActivityType(s);
    }
    return type;
  }

  /**
   * Generates a Node holding the business object's field values.
   *
   * @param bo BusinessObject
   * @return Node
   * @throws XMLImporterException
   */
  protected NodeReference toObjectNode(BusinessObject bo) throws
      XMLImporterException
  {
    try
    {
      InternalBOHelper<? extends BusinessObject> boHelper
          = context.getBOHelper();
      NodeReference node = new NodeReference(boHelper.getClassName());

      ObjectMetadata fields
          = FieldListProvider.getLoadFields(boHelper.getClassName());

      // Every field of the object type's metadata is copied, including those whose value from the
      // helper is null.
      String[] sFieldNames = fields.getFieldNamesArray();
      for( String sFieldName : sFieldNames )
      {
        String sValue = boHelper.getValue(bo, sFieldName);
        node.setValue(sFieldName, sValue);
      }

      return node;
    }
    catch( BusinessObjectException ex )
    {
      throw new XMLImporterException(ex.getMessage(), ex);
    }
  }

  protected void removeEmptyFields(Node fileNode, String[] fields)
  {
    for( String field : fields )
    {
      if( fileNode.containsField(field) )
      {
        String value = fileNode.getValue(field);
        if( value == null || value.length() == 0 )
          fileNode.removeField(field);
      }
    }
  }

  /**
   * When an existing code is updated, sets the "Length" field of the file
   * node to the database code length if the file gives no length or a
   * shorter one.
   */
  protected void restoreCodeLength(NodeAccess match, ImportOption option, Node newFile,
      boolean create)
      throws XMLImporterException, XMLProcessingException
  {
    // Only updates are adjusted; on create the file values are used as given.
    if( !create )
    {
      // IsSecureCode is never taken from the file when an existing code is updated.
      newFile.removeField("IsSecureCode");
      Node dbNode = match.getDbNode();
      if( null == dbNode )
        return;
      String sBOCodeLength = dbNode.getValue("Length");
      String sNodeCodeLength = newFile.getValue("Length");
      //use the database code length if it is longer than the file code length
      if(sNodeCodeLength == null || sNodeCodeLength.length()==0 ||
          Integer.parseInt(sBOCodeLength) > Integer.parseInt(sNodeCodeLength))
        newFile.setValue("Length", sBOCodeLength);
    }
  }

}
