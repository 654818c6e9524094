/*
 * Writes a ResourceCodeType as XML child elements, overriding the hooks of the objects package
 * exporter of the same simple name. The base class supplies the element name, object id and
 * supported fields through these methods, then calls writeBusinessObject with the set of fields to
 * emit. Fields come out in the fixed order of the code, not the order of the set. The date and
 * user fields become nil elements when null; the boolean and integer fields are written without a
 * null check.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceCodeType;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Exporter for ResourceCodeType objects.
 */
public class ResourceCodeTypeExporter
  extends com.pelsavia.integration.client.xml.exporter.objects.ResourceCodeTypeExporter {

  /**
   * Passes the session and spacing cache unchanged to the superclass, which holds them for the
   * writing helpers.
   */
  public ResourceCodeTypeExporter(Session session,
                             SpacingCache sc) {
    super(session, sc);
  }

  @Override
  protected ObjectId getObjectId(BusinessObject bo)
    throws BusinessObjectException {

    // Any object that is not a ResourceCodeType fails here with a ClassCastException.
    return ( (ResourceCodeType)bo ).getObjectId();
  }

  @Override
  protected String getElementName() {
    return "ResourceCodeType";
  }

  @Override
  protected void writeBusinessObject(PrintStream ps, BusinessObject bo,
                                     Set<String> fields, String strPadding)
    throws ServerException, NetworkException, BusinessObjectException {

    ResourceCodeType resourcecodetype = ( ResourceCodeType ) bo;

    // write out the BO in the correct order
    //
    {
      // Only the fields named in the caller's set are written, so an empty set produces no child
      // elements.
      if( fields.contains("CreateDate") ) {

        // The null test comes before formatting so that a missing date is written as a nil element
        // and never passed to formatDateTime.
        if( resourcecodetype.isNull( "CreateDate" ) ) {

          writeNilElement( ps, strPadding, "CreateDate", lineSeparator);
        }
        else {

          writeStringElement( ps, strPadding,
                              "CreateDate", formatDateTime(
                              resourcecodetype.getCreateDate() ), lineSeparator );
        }
      }

      if( fields.contains("CreateUser") ) {

        // Unlike the date fields, a null user name needs no formatting; the check still turns it
        // into a nil element rather than a string element.
        if( resourcecodetype.isNull( "CreateUser" ) ) {

          writeNilElement( ps, strPadding, "CreateUser", lineSeparator);
        }
        else {

          writeStringElement( ps, strPadding,
                              "CreateUser", resourcecodetype.getCreateUser(),
                              lineSeparator );
        }
      }

      // The boolean value is written directly, with no nil branch, so this field is always given a
      // value when requested.
      if( fields.contains("IsSecureCode") ) {

        writeBooleanElement( ps, strPadding,
                            "IsSecureCode", resourcecodetype.getIsSecureCode(),
                            lineSeparator );
      }

      if( fields.contains("LastUpdateDate") ) {

        if( resourcecodetype.isNull( "LastUpdateDate" ) ) {

          writeNilElement( ps, strPadding, "LastUpdateDate", lineSeparator);
        }
        else {

          writeStringElement( ps, strPadding,
                              "LastUpdateDate", formatDateTime(
                              resourcecodetype.getLastUpdateDate() ), lineSeparator );
        }
      }

      if( fields.contains("LastUpdateUser") ) {

        if( resourcecodetype.isNull( "LastUpdateUser" ) ) {

          writeNilElement( ps, strPadding, "LastUpdateUser", lineSeparator);
        }
        else {

          writeStringElement( ps, strPadding,
                              "LastUpdateUser", resourcecodetype.getLastUpdateUser(),
                              lineSeparator );
        }
      }

      if( fields.contains("Length") ) {

        // Length and SequenceNumber both go through writeIntElement2 rather than writeIntElement.
        writeIntElement2( ps, strPadding,
                            "Length", resourcecodetype.getLength(),
                            lineSeparator );
      }

      if( fields.contains("Name") ) {

        writeStringElement( ps, strPadding,
                            "Name", resourcecodetype.getName(),
                            lineSeparator );
      }

      if( fields.contains("ObjectId") ) {

        // The object id is written without a null check.
        writeObjectIdElement( ps, strPadding,
                            "ObjectId", resourcecodetype.getObjectId(),
                            lineSeparator );
      }

      if( fields.contains("SequenceNumber") ) {

        writeIntElement2( ps, strPadding,
                            "SequenceNumber", resourcecodetype.getSequenceNumber(),
                            lineSeparator );
      }
    }

  }

  /**
   * Holds the list of fields this class exports
   */
  private static final String[] fieldNames = {
      "CreateDate",
  "CreateUser",
  "IsSecureCode",
  "LastUpdateDate",
  "LastUpdateUser",
  "Length",
  "Name",
  "ObjectId",
  "SequenceNumber",
      };

  /**
   * Return the set of fields this class exports
   *
   * @return a new set holding the exported field names
   */
  @Override
  public Set<String> getSupportedFields()
    throws BusinessObjectException {

      // A fresh set is built from the static array on each call, so callers may change the
      // returned set without affecting later calls.
      Set<String> hs = new HashSet<String>();

      // Names added here must stay in step with the branches in writeBusinessObject, or a
      // supported field would never be written.
      for (int i=0; i<ResourceCodeTypeExporter.fieldNames.length; i++) {
          hs.add(ResourceCodeTypeExporter.fieldNames[i]);
      }
      return hs;
  }

  /**
   * Return the list of fields which do not reside in the object
   *
   * @return an empty array, as every field resides in the object
   */
  @Override
  protected String[] getIgnoredFields(){
      // A new empty array is returned on each call.
      return new String[]{};
  }

}
