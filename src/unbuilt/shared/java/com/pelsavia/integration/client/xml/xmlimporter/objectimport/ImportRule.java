/*
 * Supplies the per-object hooks that an import calls while it decides whether and how each XML
 * node is imported, together with default behaviour that subclasses override or call. The
 * reference checks compare each node's parent, driving and non-driving references with the
 * context's object cache and recorded import options. They return DO_NOT_IMPORT or remove the
 * offending field from the node, and they log why. Other methods strip fields from the node before
 * saving, such as generated GUIDs, insert-only fields and empty values. The protected static
 * helpers parse and test node values for subclasses.
 */
package com.pelsavia.integration.client.xml.xmlimporter.objectimport;

import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.ActivityType;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.node.XmlNode;
import com.pelsavia.integration.client.xml.xmlimporter.ComparisonContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.ObjectDescriber;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.reference.NodeReference;
import com.pelsavia.integration.client.xml.importer.ImportSettings;
import com.pelsavia.integration.client.xml.importer.ImportRecord;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;

/**
 * Specifies hooks for business object-specific processing during import.
 */
public abstract class ImportRule extends ImportBase
{
    public ImportRule( ComparisonContext context )
    {
        // The ComparisonContext is kept by ImportBase as the context field that every check below
        // reads.
        super( context );
    }

    /**
     * Called to determine if an object should be imported.
     */
    public boolean isImportAllowed(
        XmlNode node, ImportRecord record )
    throws XMLImporterException, XMLProcessingException
    {
        // By default every node is allowed.
        return true;
    }

    /**
     * Called immediately before an object is imported.
     */
    public void beforeImport( XmlNode xmlNode )
    throws XMLImporterException, XMLProcessingException
    {
        // Do nothing.
    }

    /**
     * Called to determine if an object has parent references that have been
     * defined but which do not resolve to valid parent objects.
     */
    public ImportOption checkParentReference(
        ImportOption option, XmlNode node )
    throws XMLImporterException, XMLProcessingException
    {
        // An option that is already DO_NOT_IMPORT is returned unchanged, and the node is not
        // examined or modified.
        if ( ImportOption.DO_NOT_IMPORT == option )
            return option;

        InternalBOHelper helper = context.getHelper();

        // A missing or empty ParentObjectId means no parent to check, and the option passes
        // through.
        String parentObjectId = node.getValue( PARENT_OBJECT_ID_FIELD );
        if ( parentObjectId != null && parentObjectId.length() > 0 )
        {
            ObjectId objectId = ObjectId.fromString( parentObjectId );
            // The parent is looked up under this object's own class name, because a parent here is
            // an object of the same class.
            if ( this.context.getObjectCache().getObject( helper.getClassName(),
                objectId ) == null )
            {
                String message = MessageFormat.format(
                    "Unresolved parent reference {0} found " +
                    "when importing {1}",
                    objectId.toString(),
                    ObjectDescriber.describeNode( node, helper ) );
                ImportSettings.log( Level.WARNING, message );

                // The unresolved parent id is removed from the node as well as the object being
                // skipped.
                node.removeField( PARENT_OBJECT_ID_FIELD );

                return ImportOption.DO_NOT_IMPORT;
            }

            // A parent that is cached but was itself marked DO_NOT_IMPORT also stops this object;
            // the ParentObjectId field is kept in that case.
            ImportOption parentOption =
                this.context.getImportOptions().getImportOption(
                    helper.getClassName(), objectId );
            if ( ImportOption.DO_NOT_IMPORT == parentOption )
            {
                String message = MessageFormat.format(
                    "Import option is being set to do not import " +
                    "for {0} as parent with objectId {1}" +
                    " was not imported.", helper.getClassName(), objectId );
                ImportSettings.log( Level.WARNING, message );

                return ImportOption.DO_NOT_IMPORT;
            }

            return option;
        }

        return option;
    }

    /**
     * Names the field that must hold the default parent reference. For example, "ActivityCodeType"
     * gives "CodeTypeObjectId" and "Project" gives "ProjectObjectId". A Relationship always uses
     * PredecessorActivityObjectId, whatever class is passed.
     */
    private String getReferenceField( String className )
    throws XMLImporterException
    {
        // Special case for Relationship.
        if ( "Relationship".equals( this.context.getHelper().getClassName() ) )
            return "PredecessorActivityObjectId";

        if ( className.endsWith( "CodeType" ) )
            return "CodeTypeObjectId";

        if ( className.equals( "UDFType" ) )
            return "CodeTypeObjectId";

        return className + "ObjectId";
    }

    /**
     * Called to determine if an object specifies a combination of driving
     * references with none of them being skipped.  If any driving reference
     * in a combination is skipped, the object will be skipped.
     */
    public ImportOption checkDrivingReferences(
        ImportOption option, XmlNode node )
    throws XMLImporterException, XMLProcessingException
    {
        // ProjectObjectId is written before any check, so a project-specific node carries the
        // context's project even if it is later skipped.
        if ( this.context.isProjectSpecific() )
            node.setValue( "ProjectObjectId",
                this.context.getProjectObjectId().toString() );

        // If one of the parent fields are not set then throw an exception.
        String parentClassName =
            this.context.getHelper().getDefaultParentClassName();
        // The required parent reference is checked before the DO_NOT_IMPORT early return. A node
        // without it throws even when it would not be imported.
        if ( parentClassName != null )
        {
            String referenceField = getReferenceField( parentClassName );
            String reference = node.getValue( referenceField );
            if ( reference == null || reference.trim().length() == 0 )
            {
                throw new XMLImporterException(
                    ObjectDescriber.describeNode( node, this.context.getHelper() )
                        + ": " + referenceField + " must be specified." );
            }
        }

        if ( ImportOption.DO_NOT_IMPORT == option )
            return option;

        String[][] drivingReferences =
            this.context.getHelper().getDrivingReferences();
        if ( drivingReferences == null )
            return option;

        // Only the first driving set found present decides the result. If that set is skipped, the
        // loop stops and the node is not imported. If no set is present, or the array is empty,
        // the node is also not imported.
        for ( String[] drivingSet : drivingReferences )
        {
            // If all the driving references are present.
            if ( isDrivingSetPresent( node, drivingSet ) )
            {
                // If the driving references specify a combination that is
                // skipped, the object will be skipped.
                if ( !isDrivingSetSkipped( node, drivingSet ) )
                    return option;

                break;
            }
        }

        String message = MessageFormat.format(
            "{0} is not being imported because not all driving references " +
                "can be resolved.",
            ObjectDescriber.describeNode( node, this.context.getHelper() ) );
        ImportSettings.log( Level.CONFIG, message );

        return ImportOption.DO_NOT_IMPORT;
    }

    /**
     * Returns true as soon as one field of the set is empty, points at an object missing from the
     * cache, or points at a parent marked DO_NOT_IMPORT. A cache miss also removes that field from
     * the node.
     */
    private boolean isDrivingSetSkipped( XmlNode node, String[] drivingSet )
    throws XMLImporterException
    {
        InternalBOHelper helper = this.context.getHelper();

        for ( String field : drivingSet )
        {
            String reference = node.getValue( field );
            if ( reference == null || reference.length() == 0 )
                return true;

            // The referenced class comes from the helper's reference map, or from the field name
            // if the map has none. If neither gives a class, the import fails with an exception.
            String parentClassName = helper.getReferencedObject( field );
            if ( parentClassName == null || parentClassName.length() == 0 )
            {
                ImportSettings.log( Level.FINE, MessageFormat.format(
                    "Unresolved reference {0} on {1}.", field,
                    helper.getClassName() ) );

                parentClassName = helper.getClassNameFromObjectIdFieldName( field );
                if ( parentClassName == null || parentClassName.length() == 0 )
                {
                    throw new XMLImporterException(
                        "Could not find referenced business object name for field " +
                        field );
                }
            }

            ObjectId parentObjectId = ObjectId.fromString( reference );

            if ( this.context.getObjectCache().getObject( parentClassName,
                parentObjectId ) == null )
            {
                String message = MessageFormat.format(
                    "Unresolved reference {0} to business object {1} found " +
                        "when importing {2} with objectId {3}",
                    parentObjectId,
                    parentClassName,
                    helper.getClassName(),
                    ObjectDescriber.describeNode( node, helper ) );
                ImportSettings.log( Level.CONFIG, message );

                node.removeField( field );

                return true;
            }

            ImportOption parentOption =
                this.context.getImportOptions().getImportOption(
                    parentClassName, ObjectId.fromString( reference ) );
            if ( ImportOption.DO_NOT_IMPORT == parentOption )
            {
                String message = MessageFormat.format(
                    "Driving reference combination {0} is being skipped. " +
                        "Parent {1} on field {2} was not imported",
                    Arrays.asList( drivingSet ), parentClassName, field );
                ImportSettings.log( Level.CONFIG, message );

                return true;
            }
        }

        return false;
    }

    /**
     * Applies other properties to determine if an object should be imported.
     */
    public ImportOption applyImportOption(
        ImportRecord record,
        ImportOption option,
        XmlNode node )
    throws XMLImporterException, XMLProcessingException
    {
        // By default the option passed in is returned unchanged.
        return option;
    }

    /**
     * Removes the GUID and SequenceNumber fields when the settings generate
     * them, and removes non-driving references to objects that were not
     * imported or cannot be found.
     */
    public void clearUnresolvedReferences( ImportOption option, XmlNode node )
    throws XMLImporterException, XMLProcessingException
    {
        ImportSettings settings = this.context.getSettings();
        if ( settings.generatesGuid() )
            node.removeField( "GUID" );

        if ( settings.generatesSequenceNumber() )
            node.removeField( "SequenceNumber" );

        InternalBOHelper helper = this.context.getHelper();

        // A null array means the class has no non-driving references to check.
        String[] nonDrivingReferences = helper.getNonDrivingReferences();
        if ( nonDrivingReferences == null )
            return;

        for ( String field : nonDrivingReferences )
        {
            // The referenced class is resolved before the field's value is read. A field whose
            // class cannot be found throws even when the node leaves it empty.
            String referencedClassName = helper.getReferencedObject( field );
            if ( referencedClassName == null || referencedClassName.length() == 0 )
            {
                ImportSettings.log( Level.FINE,
                    MessageFormat.format( "Unresolved reference {0} on {1}.",
                        field, helper.getClassName() ) );

                referencedClassName =
                    helper.getClassNameFromObjectIdFieldName( field );
                if ( referencedClassName == null
                    || referencedClassName.length() == 0 )
                {
                    throw new XMLImporterException(
                        "Could not find referenced business object name for field "
                        + field );
                }
            }

            String id = node.getValue( field );
            if ( id == null || id.length() <= 0 )
                continue;

            ObjectId objectId = ObjectId.fromString( id );
            // Only references missing from the object cache are examined further. Cached
            // references always stay on the node.
            if ( this.context.getObjectCache().getObject(
                referencedClassName, objectId ) == null )
            {
                ImportOption referencedOption =
                    this.context.getImportOptions().getImportOption(
                        referencedClassName, objectId );
                // When an import option was recorded for the missing object, the field is removed
                // only for DO_NOT_IMPORT. Any other recorded option leaves the field on the node.
                if ( referencedOption != null )
                {
                    if ( ImportOption.DO_NOT_IMPORT == referencedOption )
                    {
                        String message = MessageFormat.format(
                            "Referenced business object {0} with object id {1} was not imported, " +
                            "ignoring field {2} on business object {3}",
                            referencedClassName, objectId.toString(), field,
                            ObjectDescriber.describeNode( node, helper ) );
                        ImportSettings.log( Level.CONFIG, message );

                        node.removeField( field );
                    }

                    continue;
                }

                // With no recorded option, a reference whose class is ResourceCurve, or whose id
                // has the integer value 9, stays on the node without logging.
                if ( "ResourceCurve".equals( referencedClassName ) ||
                     objectId.toInteger().intValue() == 9 )
                    continue;

                String message = MessageFormat.format(
                    "Referenced business object {0} with object id {1} cannot be found, " +
                    "ignoring field {2} on business object {3}", referencedClassName,
                    objectId, field, ObjectDescriber.describeNode( node, helper ) );
                // Missing User and BaselineProject references are logged at CONFIG; other classes
                // are logged at WARNING. In every case the field is removed.
                ImportSettings.log(
                    silentReferenceTypes.contains( referencedClassName ) ?
                        Level.CONFIG : Level.WARNING, message );

                node.removeField( field );
            }
        }
    }

    /**
     * Removes the insert-only fields when the object already has a record,
     * unless all descendants are skipped.
     */
    public void clearSkippedFields( ImportRecord record,
        ImportOption option, XmlNode node, boolean skipAllDescendant )
    throws XMLImporterException, XMLProcessingException
    {
        // A non-null record means the object already exists. Passing skipAllDescendant as true
        // keeps the insert-only fields.
        if ( !skipAllDescendant && record != null )
        {
            for ( String field : insertOnlyFields )
            {
                node.removeField( field );
            }
        }
    }

    /**
     * Called to apply changes to the node values before an object is imported.
     */
    public void onRecordMerged( XmlNode importedNode, XmlNode savedNode )
    throws XMLImporterException, XMLProcessingException
    {
        // Do nothing.
    }

    /**
     * Called to determine if the business object can be updated according to
     * the value of fields.
     */
    public boolean isUpdateAllowed(
        XmlNode node, XmlNode savedNode )
    throws XMLImporterException, XMLProcessingException
    {
        // By default every update is allowed.
        return true;
    }

    /**
     * Called after a business object has been saved.
     */
    public void onBusinessObjectSaved(
        XmlNode node, XmlNode priorNode, BusinessObject object )
    throws XMLImporterException, XMLProcessingException
    {
        // Do nothing.
    }

    /**
     * Called after an object has been imported.
     */
    public void onObjectImported(
        XmlNode node, BusinessObject object )
    throws XMLImporterException, XMLProcessingException
    {
        // Do nothing.
    }

    private static final String PARENT_OBJECT_ID_FIELD = "ParentObjectId";
    /**
     * Classes whose missing references clearClearUnresolvedReferences logs at CONFIG rather than
     * WARNING.
     */
    private static final Set<String> silentReferenceTypes =
        new HashSet<String>();
    static
    {
        silentReferenceTypes.add( "User" );
        silentReferenceTypes.add( "BaselineProject" );
    }

    /**
     * Removes the given WBS reference field when the referenced WBS is
     * neither cached nor known.
     */
    protected void checkWbsReference( XmlNode node, String wbsReferenceField )
    {
        // A node without the field is left as it is.
        String value = node.getValue( wbsReferenceField );
        if (value == null) {
            return;
        }
        ObjectId wbsObjectId = ObjectId.fromString(value);
        // The field is removed only when the WBS is neither cached nor reported as known by
        // hasObject.
        if ( this.context.getObjectCache().getObject( "WBS", wbsObjectId ) == null &&
                !this.context.getObjectCache().hasObject("WBS", wbsObjectId)) {
            node.removeField(wbsReferenceField);
        }
    }

    /**
     * The match is exact and case-sensitive. For example, "Y" is true, while "y", "TRUE" and null
     * are false.
     */
    protected static boolean isTrueValue( String value )
    {
        return "1".equals( value ) || "Y".equals( value ) ||
            "true".equals( value );
    }

    protected static boolean isZeroCost( String cost )
    {
        // A missing or empty cost counts as zero. Any other text must parse as a double, or
        // Double.parseDouble throws NumberFormatException.
        if ( cost == null || cost.equals( "" ) )
            return true;
        double value = Double.parseDouble( cost );
        Cost costObj = new Cost( value );
        // The parsed value is wrapped in a Cost so the comparison uses Cost.equals against
        // ZERO_COST. For example, "0.00" is parsed to 0.0 and then compared this way.
        return ( Cost.ZERO_COST.equals( costObj ) ) ? true : false;
    }

    protected static boolean hasValue( XmlNode node, String field )
    {
        String value = node.getValue( field );
        return value != null && !value.equals( "" );
    }

    /**
     * Despite its name, this removes resultField when both field1 and field2 have non-empty values
     * and resultField is present; otherwise the node is unchanged.
     */
    protected static void setIfDependenciesPresent(
        XmlNode node, String field1, String field2, String resultField )
    {
        if ( hasValue( node, field1 ) && hasValue( node, field2 ) &&
            node.hasField( resultField ) )
            node.removeField( resultField );
    }

    /**
     * Copies the source value only when the node's value is null or empty and the source's value
     * is non-empty. An existing value is never overwritten.
     */
    protected static void copyValueIfMissing(
        String field, XmlNode source, XmlNode node )
    {
        String targetValue = node.getValue( field );
        if ( targetValue == null || targetValue.equals( "" ) )
        {
            String sourceValue = source.getValue( field );
            if ( sourceValue != null && !sourceValue.equals( "" ) )
                node.setValue( field, sourceValue );
        }
    }

    protected void updateSecureCodeLength(
        ImportRecord record, ImportOption option, XmlNode node,
        boolean skipAllDescendant
    )
    throws XMLImporterException, XMLProcessingException
    {
        // Nothing changes when all descendants are skipped. Otherwise IsSecureCode is always
        // stripped, and record must not be null.
        if ( skipAllDescendant ) return;

        node.removeField( "IsSecureCode" );

        XmlNode referenceNode = record.getReferenceNode();
        if ( referenceNode == null ) return;

        String referenceLengthValue = referenceNode.getValue( "Length" );
        // When the node has a Length, both values are parsed as integers. For example, a reference
        // "10" and a current "8" give "10", a current "12" stays, and an empty current takes the
        // reference value.
        String currentLengthValue = node.getValue( "Length" );

        // Keeps the larger of the two lengths
        if ( currentLengthValue == null || currentLengthValue.length() == 0
            || Integer.parseInt( referenceLengthValue ) >
            Integer.parseInt( currentLengthValue )
        )
        {
            node.setValue( "Length", referenceLengthValue );
        }
    }
    /**
     * Returns null for a missing or empty Type; any other text goes to
     * ActivityType.getActivityType.
     */
    protected static ActivityType parseActivityType( XmlNode node )
    {
        String typeValue = node.getValue( "Type" );
        if ( typeValue == null || typeValue.equals( "" ) )
            return null;

        return ActivityType.getActivityType( typeValue );
    }

    /**
     * Builds a NodeReference for the context's class from a saved object, using the field list
     * ImportFields holds for that class. Each value is read through the helper, and a read failure
     * is wrapped in an XMLImporterException.
     */
    protected NodeReference toRecord( BusinessObject boParam )
        throws XMLImporterException
    {
        try
        {
            InternalBOHelper boHelper = this.context.getHelper();
            NodeReference record = new NodeReference( boHelper.getClassName() );
            for ( String name : ImportFields.forClass(boHelper.getClassName()).getFieldNames() )
            {
                record.setField( name, boHelper.getValue( boParam, name ) );
            }
            return record;
        }
        catch ( BusinessObjectException e )
        {
            throw new XMLImporterException( e.getMessage(), e );
        }
    }
    
    /**
     * Removes each listed field that is present but null or empty. Fields absent from the node are
     * left alone.
     */
    protected void clearEmptyFields( XmlNode node, String[] fields )
    {
        for ( String field : fields )
        {
            if ( node.hasField( field ) )
            {
                String defaultPostActivityValue = node.getValue( field );

                if ( defaultPostActivityValue == null ||
                     defaultPostActivityValue.length() == 0 )
                {
                    node.removeField( field );
                }
            }
        }
    }
}
