/*
 * Imports parsed XML nodes of one business-object class, deciding for each node whether to skip
 * it, update a matched existing object or create a new one. importNodes feeds every node to
 * importObject, which resolves an import option, finds an existing match and takes one of three
 * branches, recording the outcome in the context's reference resolver, option registry and
 * statistics. importBusinessObject prepares the node in a fixed order (skipped fields cleared,
 * enum values defaulted, ObjectId references translated), builds the object, then hands UDF and
 * code assignments to assignmentWriter. Those registry entries are what later getOption and
 * resolveObjectId lookups for referenced objects consult.
 */
package com.pelsavia.integration.client.xml.xmlimporter.objectimport;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.CriterionType;
import com.pelsavia.integration.client.bo.enm.EnumType;
import com.pelsavia.integration.client.bo.enm.UDFDataType;
import com.pelsavia.integration.client.bo.enm.UDFIndicator;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.node.XmlNode;
import com.pelsavia.integration.client.xml.node.builder.BusinessObjectBuilder;
import com.pelsavia.integration.client.xml.node.builder.BusinessObjectBuilderFactory;
import com.pelsavia.integration.client.xml.xmlimporter.ComparisonContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.ObjectDescriber;
import com.pelsavia.integration.client.xml.xmlimporter.ObjectTypeAbortException;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.batch.ImportHandlerFactory;
import com.pelsavia.integration.client.xml.xmlimporter.batch.ImportListener;
import com.pelsavia.integration.client.xml.xmlimporter.match.ExistingMatch;
import com.pelsavia.integration.client.xml.xmlimporter.reference.NodeReference;
import com.pelsavia.integration.client.xml.xmlimporter.unique.UniqueConstraintResolver;
import com.pelsavia.integration.client.xml.xmlimporter.unique.UniqueConstraintResolverFactory;

import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

public abstract class ObjectImporter extends ImportRule
{
  /**
   * Created from the context, this importer and importFlags; when it is null the unique-constraint
   * step in the create branch of importObject is not run.
   */
  protected UniqueConstraintResolver uniqueResolver;

  /**
   * Receives saved and loaded objects, code and UDF assignments and the transaction end; one
   * instance per importer.
   */
  protected ImportListener assignmentWriter;

  public ObjectImporter(ComparisonContext context)
    throws XMLImporterException
  {
    // importFlags is inherited and is only read after super(context) has run.
    super(context);

    uniqueResolver =
      UniqueConstraintResolverFactory.create(context, this, importFlags);
    assignmentWriter = ImportHandlerFactory.create(context);
  } // ObjectImporter

  protected void importObject(XmlNode node, ExistingMatch existing)
    throws XMLImporterException, XMLProcessingException
  {
    InternalBOHelper boHelper = importContext.getBOHelper();
    // Starting option keyed by class name and session; checkDrivingReferences and
    // applyImportOption may replace it before it is used.
    ImportOption option = importContext.getOptionResolver().resolve(boHelper.getClassName(), importContext.getSession());

    //Steps before data resolution
    option = checkDrivingReferences(option, node);
    clearUnresolvedReferences(option, node);

    // importNodes always passes null, so the match is searched here; a caller that already holds a
    // match skips the search.
    if (existing == null)
      existing = findExistingReference(option, node);

    // property is the id carried in the file and keys every registry and resolver record for this
    // node; objectId is the matched existing object's id.
    ObjectId property = node.getObjectId(boHelper);

    ObjectId objectId = null;
    // With no match objectId stays null, which sends the node to the create branch unless the
    // option is DO_NOT_IMPORT.
    if ( existing != null && existing.getNode() != null )
      objectId = existing.getNode().getObjectId(boHelper);

    option = applyImportOption(existing, option, node);
    // Skip/update branch when the option is DO_NOT_IMPORT, or a match exists and the option is not
    // CREATE_NEW. Example: match plus UPDATE_EXISTING updates; no match plus UPDATE_EXISTING
    // creates; match plus CREATE_NEW creates. For any other option value with a match, neither
    // inner branch runs and only the match statistic is counted.
    if ( option == ImportOption.DO_NOT_IMPORT  ||
       ( objectId != null && option != ImportOption.CREATE_NEW) )
    {
      if (option == ImportOption.DO_NOT_IMPORT || option == ImportOption.KEEP_EXISTING)
      {
        // Do not update the database with existing one.
        if (existing != null && existing.getNode() != null)
        {
          // save the existing, skip the import
          NodeReference matchedNode = new NodeReference(existing.getNode());
          // Records the incoming id together with the matched id under the class name, so the
          // skipped node is still tied to its existing counterpart.
          importContext.getReferenceResolver().recordMatch(boHelper.getClassName(),
                                                           matchedNode, objectId,
                                                           property);
        }
        else if("WBS".equals(boHelper.getClassName()))
        {
          // A WBS node without a match is still recorded as new under its file id; other classes
          // are only registered as skipped.
          importContext.getReferenceResolver().recordNew(boHelper.getClassName(), property);
        }

        // One skipped count per node; the registered option lets later getOption calls, such as
        // those for code and resource criteria references, see that this id was not imported.
        importContext.getStatistics().updateSkippedStat(boHelper.getClassName(), 1);
        importContext.getOptionRegistry().registerOption(boHelper.getClassName(), property, option);
      }
      else if (option == ImportOption.UPDATE_EXISTING)
      {
        // Update existing object with import object
        if (!importContext.getSecurityChecker().checkUpdate(boHelper, importContext.getSession(), node, existing.getNode(), importContext.getReferenceResolver()))
        {
          // A denied update falls back to KEEP_EXISTING handling: match recorded, skip counted,
          // KEEP_EXISTING registered and onRecordMerged called; the early return also skips the
          // match statistic.
          String message = MessageFormat.format("{0} {1} is not being updated by {2} from xml as security privilege is not assigned.",
                                                boHelper.getClassName(), objectId, ObjectDescriber.describeNode(node, boHelper));
          logger.log(Level.WARNING, message);
          NodeReference matchedNode = new NodeReference(existing.getNode());
          importContext.getReferenceResolver().recordMatch(boHelper.getClassName(),
                                                           matchedNode, objectId,
                                                           property);
          importContext.getStatistics().updateSkippedStat(boHelper.getClassName(), 1);
          importContext.getOptionRegistry().registerOption(boHelper.getClassName(), property, ImportOption.KEEP_EXISTING);
          onRecordMerged(node, existing.getNode());
          return;
        }

        // A refused update returns without recording, registering or counting anything for this
        // node.
        if (!isUpdateAllowed(node, existing.getNode()))
          return ;

        // source wraps the incoming node and goes to assignmentWriter once the save has finished.
        NodeReference source = new NodeReference(node);
        // isNew false makes importBusinessObject build an update and stamp the matched objectId on
        // the result.
        BusinessObject newOne = importBusinessObject(node, existing, objectId, option, false);
        // The update is recorded under the matched id, keyed by the file id like the other
        // records.
        importContext.getReferenceResolver().recordUpdated(boHelper.getClassName(),
                                                           new NodeReference(node),
                                                           objectId,
                                                           property);

        importContext.getOptionRegistry().registerOption(boHelper.getClassName(), property, option);
        importContext.getStatistics().updateUpdateStat(boHelper.getClassName(), 1);

        // Runs after the registry and statistics are updated; the create branch calls
        // onObjectLoaded instead.
        assignmentWriter.onObjectSaved(source, newOne); // Assignments, if any
      }
    }
    else
    {
      // Create branch: reached with no match or with CREATE_NEW; privilege is checked before
      // anything is built.
      if (!importContext.getSecurityChecker().checkCreate(boHelper, importContext.getSession(), node, importContext.getReferenceResolver()))
      {
        String message = MessageFormat.format("{0} is not created as security privilege is not assigned.",
                                                ObjectDescriber.describeNode(node, boHelper));
        logger.log(Level.WARNING, message);
        importContext.getStatistics().updateSkippedStat(boHelper.getClassName(), 1);
        importContext.getOptionRegistry().registerOption(boHelper.getClassName(), property, ImportOption.DO_NOT_IMPORT);
        // Same WBS rule as the skip branch: unimported WBS ids are still recorded as new.
        if("WBS".equals(boHelper.getClassName()))
        {
          importContext.getReferenceResolver().recordNew(boHelper.getClassName(), property);
        }
        return ;
      }

      // A refused import returns silently, with no statistic or registry entry.
      if (!isImportAllowed(node, existing))
        return ;

      NodeReference source = new NodeReference(node);

      // A failed unique-constraint resolution skips the node as DO_NOT_IMPORT, and
      // beforeImport(node) is still called before returning.
      if (uniqueResolver != null &&
          !uniqueResolver.resolve(node, source, importContext.getTransactionId()))
      {
        importContext.getStatistics().updateSkippedStat(boHelper.getClassName(), 1);
        importContext.getOptionRegistry().registerOption(boHelper.getClassName(), property, ImportOption.DO_NOT_IMPORT);
        String message = MessageFormat.format("{0} is not created as unique constraint cannot be resolved.",
                                              ObjectDescriber.describeNode(node, boHelper));
        logger.log(Level.WARNING, message);
        beforeImport(node);
        return;
      }
      // objectId is passed, but importBusinessObject only applies it when isNew is false.
      BusinessObject newBO = importBusinessObject(node, existing, objectId, option, true);
      importContext.getOptionRegistry().registerOption(boHelper.getClassName(), property, option);
      // null takes the place of a matched id, since a created object has none in this call.
      importContext.getReferenceResolver().recordCreated(boHelper.getClassName(),
                                                         new NodeReference(node),
                                                         null,
                                                         property);

      assignmentWriter.onObjectLoaded(source, newBO); // Assignments, if any
      // Returning here means created objects never reach the match statistic, even under
      // CREATE_NEW over a match.
      return;
    }

    // Counts a match for nodes that had a matched node and finished the skip or update branch
    // without returning early.
    if (objectId != null)
    {
      importContext.getStatistics().updateMatchStat(boHelper.getClassName(), 1);
    }
  }

  /**
   * Resolve the ObjectId fields
   * @param node an xml node
   */
  protected void resolveObjectIdFields(XmlNode node)
    throws XMLImporterException, XMLProcessingException
  {
    InternalBOHelper helper = importContext.getBOHelper();
    // Rewrites reference fields of the node in place, so the builder later reads translated ids.
    Iterator iter = node.fields();
    while (iter.hasNext())
    {
      XmlNode.XmlField aField = (XmlNode.XmlField)iter.next();
      String name = aField.getName();
      // The node's own id is left as in the file; only references to other objects are translated.
      if (name.equals("ObjectId"))
        continue;

      String value = aField.getValue();
      // Blank values stay blank; nothing is resolved for them.
      if (value == null || value.trim().equals(""))
        continue;

      // Only fields the helper reports as both scriptable and writable are translated.
      if (helper.isScriptableField(name) && helper.isWritableField(name))
      {
        // A null class name means the field is not treated as an object reference, and its value
        // is left unchanged.
        String aClassName = helper.getClassNameFromObjectIdFieldName(name);
        if (aClassName != null && value != null && !value.equals(""))
        {
          ObjectId property = ObjectId.fromString(value);
          // Example: value "42" is parsed and looked up for the derived class; a non-null result
          // replaces "42" with its string, while a null result leaves "42" in the node.
          ObjectId newObjectId = importContext.getReferenceResolver().resolveObjectId(aClassName, property);
          if (newObjectId != null)
          {
            String sObjectId = newObjectId.toString();
            if (sObjectId == null && "WBSObjectId".equals(name))
              continue;

            node.setChildValue(name, sObjectId);
            logger.log(Level.FINE, "\t"+name + " = " + sObjectId);
          }
        }
      }
    }

    // Called after every field is translated, so an override sees resolved ids.
    beforeImport2(node);
  }

  /**
   * A hook for other fields to be resolved.
   * @param node A XMLNode
   * @exception XMLImporterException
   * @exception XMLProcessingException
   */
  public void beforeImport2(XmlNode node)
    throws XMLImporterException, XMLProcessingException
  {
  }

  /**
   * Resolve the ResourceCriterion.
   * @param node an xml node
   * @throws XMLImporterException
   * @throws XMLProcessingException
   */
  protected void resolveResourceCriteria(XmlNode node)
    throws XMLImporterException, XMLProcessingException
  {
    // getChildren may return null, which is checked before iterating.
    Iterator res_criteria = node.getChildren("ResourceRequestCriterion");
    if (res_criteria != null)
    {
      for(; res_criteria.hasNext();)
      {
        XmlNode aRRC = (XmlNode)res_criteria.next();
        String ristr = aRRC.getChildValue("CriterionType");
        // A criterion without a type is left in the node unchanged.
        if (ristr == null || ristr.equals(""))
          continue;

        String roid = aRRC.getChildValue("ValueObjectId");
        try
        {
          CriterionType value;
          int cri = 0;
          // The pattern matches exactly one digit: "3" is looked up as a number, while "12" or a
          // name goes to the lookup by string.
          if (ristr.matches("[0-9]"))
          {
            cri = Integer.parseInt(ristr);
            value = CriterionType.getCriterionType(cri);
          }
          else
          {
            value = CriterionType.getCriterionType(ristr);
          }
          // A criterion with a type but no value is left unchanged.
          if (roid == null || roid.equals(""))
            continue;

          // A non-numeric value such as "abc" throws NumberFormatException, rethrown below as
          // XMLProcessingException, which stops this node.
          int oid = Integer.parseInt(roid);
          String aClassName = null;
          ObjectId objectId = new ObjectId(oid);
          ObjectId newObjectId = null;
          // Only the two role types, RESOURCE and RESOURCECODE pick a class; any other type leaves
          // aClassName null, so nothing is resolved and the criterion is removed below.
          if (CriterionType.PRIMARYROLE.equals(value) ||
              CriterionType.ROLE.equals(value))
          {
            aClassName = "Role";
          }
          else if (CriterionType.RESOURCE.equals(value))
          {
            aClassName = "Resource";
          }
          else if (CriterionType.RESOURCECODE.equals(value))
          {
            aClassName = "ResourceCode";
          }

          if (aClassName != null)
          {
            newObjectId = importContext.getReferenceResolver().resolveObjectId(aClassName, objectId);
          }

          if (newObjectId == null)
          { // the referenced object is unresolved, so the criterion is dropped
            // Removing through the iterator drops the criterion from the node while the loop
            // continues.
            res_criteria.remove();
            // The registry lookup only chooses the log text; both cases count one skipped
            // ResourceCriterion.
            ImportOption option = importContext.getOptionRegistry().getOption(aClassName, objectId);
            if (ImportOption.DO_NOT_IMPORT == option)
            {
              importContext.getStatistics().updateSkippedStat("ResourceCriterion", 1);
              logger.log(Level.CONFIG, "ResourceCriterion is not imported, since " + aClassName + " with objectId " + objectId + " was not imported.");
            }
            else
            {
              importContext.getStatistics().updateSkippedStat("ResourceCriterion", 1);
              logger.log(Level.CONFIG, "ResourceCriterion is not imported, since " + aClassName + " with objectId " + objectId +
                                       " is referenced in ResourceRequest but not defined in the file.");
            }
          }
          else
          {
            // The resolved id is written back so the criterion refers to the object as recorded by
            // this import.
            aRRC.setChildValue("ValueObjectId", newObjectId.toString());
          }
        }
        catch (NumberFormatException nfe)
        {
          // Any parse failure here aborts the whole node instead of dropping one criterion.
          throw new XMLProcessingException("Parsing error.", nfe);
        }
      }
    }
  }

  /**
   * Import the Code assignments
   * @param node  an xml node
   * @param isNew  whether to do new or a match
   */
  private void importCodeAssignments(XmlNode node, boolean isNew)
    throws XMLImporterException, XMLProcessingException
  {
    Iterator codes = node.getChildren("Code");
    if (codes != null && codes.hasNext())
    {
      InternalBOHelper helper = importContext.getBOHelper();
      // One class-level check covers every code of the node; denial drops all of them with a
      // single warning.
      if (!importContext.getSecurityChecker().canAssignCode(helper.getClassName()))
      {
        logger.log(Level.WARNING,
                 MessageFormat.format("{0} code assignments are not imported as security privilege is not assigned.",
                                      helper.getClassName()));
        return ;
      }

      // The node's key is parsed as the owner id handed to assignmentWriter for each assignment.
      String key = node.getKeyValue(helper);
      ObjectId property = ObjectId.fromString(key);
      for ( ; codes.hasNext(); )
      {
        XmlNode assignment = (XmlNode)codes.next();
        String ctString = assignment.getChildValue("TypeObjectId");
        String cvString = assignment.getChildValue("ValueObjectId");
        logger.log(Level.CONFIG, "\t\tCodeTypeObjectId = " + ctString + ", CodeValueObjectId = " + cvString);

        // A blank type or value id throws and aborts the node, rather than skipping one
        // assignment.
        if (ctString == null || ctString.trim().equals(""))
        {
          throw new XMLImporterException("Missing TypeObjectId in <Code> section when importing " + helper.getClassName() + " " + key + ".");
        }
        if (cvString == null || cvString.trim().equals(""))
        {
          throw new XMLImporterException("Missing ValueObjectId in <Code> section when importing " + helper.getClassName() + " " + key + ".");
        }

        ObjectId typeObjectId = ObjectId.fromString(ctString);
        // Registry check comes before resolution, so codes whose type was deliberately not
        // imported are dropped without a log. Names are built from the class, e.g. class Activity
        // gives ActivityCodeType and ActivityCode.
        ImportOption option = importContext.getOptionRegistry().getOption(helper.getClassName()+"CodeType", typeObjectId);
        if (ImportOption.DO_NOT_IMPORT == option)
        {
          continue;
        }
        // An unresolvable type drops only this assignment, logged at CONFIG.
        ObjectId typeObject = importContext.getReferenceResolver().resolveObjectId(helper.getClassName()+"CodeType", typeObjectId);
        if ( typeObject == null )
        {
          String message = MessageFormat.format("{0}: invalid code assignment of TypeObjectId \'{1}\' is not being imported.",
                  ObjectDescriber.describeNode(node, helper), ctString);
          logger.log(Level.CONFIG, message);
          continue;
        }

        // The value id goes through the same registry-then-resolver order as the type id.
        ObjectId valueObjectId = ObjectId.fromString(cvString);
        option = importContext.getOptionRegistry().getOption(helper.getClassName()+"Code", valueObjectId);
        if (ImportOption.DO_NOT_IMPORT == option)
        {
          continue;
        }
        ObjectId valueObject = importContext.getReferenceResolver().resolveObjectId(helper.getClassName()+"Code", valueObjectId);
        if ( valueObject == null )
        {
          String message = MessageFormat.format("{0}: invalid code assignment of ValueObjectId \'{1}\' is not being imported.",
                  ObjectDescriber.describeNode(node, helper), cvString);
          logger.log(Level.CONFIG, message);
          continue;
        }
        // Per-type privilege is checked with the type id string from the file, not the resolved
        // id.
        if (!importContext.getSecurityChecker().canAssignCodeType(helper.getClassName() + "CodeType", ctString,
                                                      importContext.getReferenceResolver()))
        {
          String message = MessageFormat.format("{0} is not imported as security privilege is not assigned.",
                                         ObjectDescriber.describeNode(node, helper));
          logger.log(Level.WARNING, message);
          continue;
        }
        // Resolved ids are passed; isNew tells the writer whether the owner was just created.
        assignmentWriter.onAssignmentChanged(isNew,
                                             helper.getClassName(),
                                             property,
                                             typeObject,
                                             valueObject);
      }
    }
  } // importCodeAssignments

  /**
   * Import the UDF values and assignments
   * @param node  an xml node
   * @param isNew  whether to do new or a match
   */
  private void importUdfAssignments(XmlNode node, boolean isNew)
    throws XMLImporterException, XMLProcessingException
  {
    Iterator udfs = node.getChildren("UDF");
    if (udfs != null && udfs.hasNext())
    {
      InternalBOHelper helper = importContext.getBOHelper();
      for ( ; udfs.hasNext(); )
      {
        XmlNode assignment = (XmlNode)udfs.next();
        String ctString = assignment.getChildValue("TypeObjectId");
        // Unlike code assignments, a missing or unresolvable type throws and aborts the node.
        if ( ctString == null || ctString.trim().equals("") )
        {
          throw new XMLImporterException("Missing TypeObjectId in <UDF> section when importing " + helper.getClassName() + " " + node.getKeyValue(helper) + ".");
        }

        ObjectId typeObjectId = ObjectId.fromString(ctString);
        // As for codes, a type registered as DO_NOT_IMPORT drops the assignment before any
        // resolution.
        ImportOption option = importContext.getOptionRegistry().getOption("UDFType", typeObjectId);
        if (ImportOption.DO_NOT_IMPORT == option)
        {
          continue;
        }
        ObjectId typeObject = importContext.getReferenceResolver().resolveObjectId("UDFType", typeObjectId);
        if ( typeObject == null )
        {
          throw new XMLImporterException("Invalid TypeObjectId in <UDF> section: " + ctString + " when importing " + helper.getClassName() + " " + node.getKeyValue(helper) + ".");
        }
        if (!importContext.getSecurityChecker().canAssignCodeType("UDFType", ctString,
                                                      importContext.getReferenceResolver()))
        {
          String message = MessageFormat.format("{0} : UDF assignment for UDFType ({1}) is not imported as the " +
                                                "security privilege is not assigned.",
                                                ObjectDescriber.describeNode(node, helper), ctString);
          logger.log(Level.WARNING, message);
          continue;
        }

        // The owner id comes from the node's ObjectId child, read again for each assignment.
        String key = node.getChildValue("ObjectId");
        ObjectId property = ObjectId.fromString(key);

        String cvString = assignment.getChildValue("CodeObjectId");

        // An assignment with a CodeObjectId is handled as a UDF code: resolved, passed to
        // onAssignmentRemoved, then the loop continues, so no data value is read for it.
        if (cvString != null && !cvString.trim().equals(""))
        {
          ObjectId codeObjectId = ObjectId.fromString(cvString);
          option = importContext.getOptionRegistry().getOption("UDFCode", codeObjectId);
          if (ImportOption.DO_NOT_IMPORT == option)
          {
            continue;
          }
          ObjectId codeObject = importContext.getReferenceResolver().resolveObjectId("UDFCode", codeObjectId);
          if ( codeObject == null )
          {
            throw new XMLImporterException("Invalid CodeObjectId in <UDF> section: " +
                                                cvString + " when importing " + helper.getClassName() +
                                                " " + node.getKeyValue(helper) + ".");
          }

          logger.log(Level.CONFIG, "\t\tUDFTypeObjectId = " + ctString + ", UDFCodeObjectId = " + cvString);
          assignmentWriter.onAssignmentRemoved(isNew,
                                               helper.getClassName(),
                                               property,
                                               typeObject,
                                               codeObject);
          continue;
        }
        // getUdfDataType also copies the typed value into DataValue, so it must run before
        // DataValue is read on the next line.
        UDFDataType dt = getUdfDataType(assignment);
        String valString = assignment.getChildValue("DataValue");
        // No typed value child at all yields null and throws.
        if (dt == null || dt == UDFDataType.NULL)
        {
          throw new XMLImporterException("Invalid UDF data type " + " when importing " + helper.getClassName() + " " + node.getKeyValue(helper) + ".");
        }
        else if ( dt.equals(UDFDataType.COST) &&
                  !importContext.getSecurityChecker().canAssignCost(helper.getClassName()) )
        {
          // Cost values need the class-level cost privilege; a denied one is skipped with a CONFIG
          // log.
          logger.log(Level.CONFIG, "\t\tUDF Assignment " +
                   "(UDFTypeObjectId = " + ctString +
                   ", DataType = " + dt.getDescription() +
                   ", Value = " + valString +
                   ") skipped as security privilege is not assigned.");
          continue;
        }
        else if (dt.equals(UDFDataType.INDICATOR) &&
            (valString == null || "".equals(valString.trim())) )
        {
          // A blank indicator value becomes the description of UDFIndicator.NONE.
          valString = UDFIndicator.NONE.getDescription();
          logger.log(Level.WARNING, "\tIndicatorValue on UDF is null, set to default value " + UDFIndicator.NONE.getDescription());
        }

        logger.log(Level.CONFIG, "\t\tUDFTypeObjectId = " + ctString +
                   ", DataType = " + dt.getDescription() +
                   ", Value = " + valString);
        // The data type travels with the raw string, leaving conversion to the writer.
        assignmentWriter.onUdfValueChanged(isNew,
                                           helper.getClassName(),
                                           property,
                                           typeObject,
                                           dt,
                                           valString);
      }
    }
  } // importUdfAssignments

  /**
   * The first present child wins in fixed order: start date, finish date, integer, double, text,
   * cost, indicator. Example: with both IntegerValue and TextValue present the result is INTEGER
   * and IntegerValue is copied to DataValue. Presence means non-null, so an empty element still
   * counts; with none present the result is null and DataValue is untouched.
   */
  private UDFDataType getUdfDataType(XmlNode node)
  {
    UDFDataType dt = null;
    String dataString = "DataValue";
    if (node.getChildValue("StartDateValue") != null)
    {
      dt = UDFDataType.START_DATE;
      node.setChildValue(dataString, node.getChildValue("StartDateValue"));
    }
    else if (node.getChildValue("FinishDateValue") != null)
    {
      dt = UDFDataType.FINISH_DATE;
      node.setChildValue(dataString, node.getChildValue("FinishDateValue"));
    }
    else if (node.getChildValue("IntegerValue") != null)
    {
      dt = UDFDataType.INTEGER;
      node.setChildValue(dataString, node.getChildValue("IntegerValue"));
    }
    else if (node.getChildValue("DoubleValue") != null)
    {
      dt = UDFDataType.DOUBLE;
      node.setChildValue(dataString, node.getChildValue("DoubleValue"));
    }
    else if (node.getChildValue("TextValue") != null)
    {
      dt = UDFDataType.TEXT;
      node.setChildValue(dataString, node.getChildValue("TextValue"));
    }
    else if (node.getChildValue("CostValue") != null)
    {
      dt = UDFDataType.COST;
      node.setChildValue(dataString, node.getChildValue("CostValue"));
    }
    else if (node.getChildValue("IndicatorValue") != null)
    {
      dt = UDFDataType.INDICATOR;
      node.setChildValue(dataString, node.getChildValue("IndicatorValue"));
    }

    return dt;
  }

  protected void validateEnumFields(XmlNode node)
    throws XMLImporterException
  {
    InternalBOHelper boHelper = importContext.getBOHelper();
    // Field types of 100 or more are treated as enums; any other field passes unchanged.
    Iterator fields = node.fields();
    for ( ; fields.hasNext(); )
    {
      XmlNode.XmlField field = (XmlNode.XmlField)fields.next();
      String fieldName = field.getName();
      String fieldValue = field.getValue();

      try
      {
        // field types from 100 upwards are enumerations
        if (boHelper.isField(fieldName) &&
            boHelper.getFieldType(fieldName) >= 100)
        {
          EnumType enm = boHelper.getEnumObject(fieldName, fieldValue);
          // A value the helper cannot map (null) and one mapping to -1 are both treated as
          // invalid.
          if (enm == null || enm.intValue() == -1)
          {
            String defaultValue = boHelper.getEnumDefaultValue(fieldName);
            if (defaultValue != null)
            {
              // The default is converted to its description before it is written, so the node
              // holds description text like other enum values.
              defaultValue =  boHelper.getEnumObject(fieldName, defaultValue).getDescription();
              String message = MessageFormat.format("{0} : value {1} of enum field {2} is invalid, changed to default {3}.",
                                                    ObjectDescriber.describeNode(node, boHelper),
                                                    fieldValue,
                                                    fieldName,
                                                    defaultValue);
              logger.log(Level.WARNING, message);
              // Without a default the invalid value stays in the node as it was.
              node.setChildValue(fieldName, defaultValue);
            }
          }
        }
      }
      catch (BusinessObjectException bo)
      {
        // Wrapping keeps the message and cause while matching this method's declared exceptions.
        throw new XMLImporterException(bo.getMessage(), bo);
      }
    }
  }

  protected BusinessObject importBusinessObject(XmlNode node,
                                                ExistingMatch existing,
                                                ObjectId property,
                                                ImportOption option,
                                                boolean isNew)
    throws XMLImporterException, XMLProcessingException
  {
    // Order before build matters: security check, clearing skipped fields, enum defaulting, then
    // ObjectId translation, so the builder sees cleaned, defaulted and translated values.
    BusinessObjectBuilder boFactory = BusinessObjectBuilderFactory.create(importContext.getBOHelper().getClassName(), logger);
    try
    {
      importContext.getSecurityChecker().checkNode(importContext.getBOHelper().getClassName(), node);
      clearSkippedFields(existing, option, node, isNew);
      validateEnumFields(node);
      resolveObjectIdFields(node);

      BusinessObject newBO = boFactory.build(importContext.getBoCreator(), node, isNew, false);
      // For updates the matched id is stamped on the built object; for creates no id is set here.
      if (property != null && !isNew)
      {
        newBO.setObjectId(property);
      }

      if (isNew)
      {
        onObjectImported(node, newBO);
      }
      else
      {
        // existing is non-null here because the update branch is only reached with a matched node.
        onBusinessObjectSaved(node, existing.getNode(), newBO);
      }

      // UDFs are processed only when the class definition allows them, and always after the object
      // is built.
      if (importContext.getBOHelper().getBODef().getCanHaveUDF())
        importUdfAssignments(node, isNew);

      // Code assignments are handled only for activity, project and resource imports; other types
      // ignore Code children.
      switch (importContext.getImportObjectType())
      {
        case ACTIVITY:
        case PROJECT:
        case RESOURCE:
          importCodeAssignments(node, isNew);
          break;
        default:
          break;
      }

      return newBO;
    }
    catch (BusinessObjectException bo)
    {
      // Business-object failures anywhere above surface as XMLImporterException.
      throw new XMLImporterException(bo.getMessage(), bo);
    }
  }

  public void importNodes(List<Node> allObjects)
    throws XMLImporterException, XMLProcessingException
  {
    try
    {
      // The raw double cast requires every element to be an XmlNode; each is imported with no
      // preset match.
      for( XmlNode node : (List<XmlNode>) (List) allObjects )
      {
        importObject(node, null);
      }
      // Sent once after all nodes; an ObjectTypeAbortException stops the remaining nodes and this
      // call, and is then swallowed without rethrow.
      assignmentWriter.onTransactionEnd(importContext.getTransactionId());
    }
    catch (ObjectTypeAbortException ex)
    {
    }
  } // importNodes

}
