/*
 * Writes the fields of a BaselineType business object as elements on a PrintStream, extending the
 * objects-package exporter of the same name. writeBusinessObject takes a requested set of field
 * names and emits one element for each name that matches one of its seven blocks, always in the
 * fixed order of those blocks; names it does not know are skipped. getSupportedFields builds the
 * full set of exportable names from the static fieldNames array, and getIgnoredFields reports that
 * no name lives outside the object.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.BaselineType;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class BaselineTypeExporter
  extends com.pelsavia.integration.client.xml.exporter.objects.BaselineTypeExporter {

  public BaselineTypeExporter(Session session,
                             SpacingCache sc) {
    super(session, sc);
  }

  /**
   * bo must be a BaselineType; any other type fails the cast with a ClassCastException before a
   * value is read.
   */
  @Override
  protected ObjectId getObjectId(BusinessObject bo)
    throws BusinessObjectException {

    return ( (BaselineType)bo ).getObjectId();
  }

  @Override
  protected String getElementName() {
    return "BaselineType";
  }

  /**
   * Exceptions from the getters propagate unchanged, and elements already printed to ps before the
   * failure remain in the stream.
   */
  @Override
  protected void writeBusinessObject(PrintStream ps, BusinessObject bo,
                                     Set<String> fields, String strPadding)
    throws ServerException, NetworkException, BusinessObjectException {

    BaselineType baselinetype = ( BaselineType ) bo;

    // write out the BO in the correct order
    //
    {
      // Output order comes from these blocks, not from fields, which as a Set carries no order:
      // for fields {"Name", "CreateDate"} the CreateDate element is written before the Name
      // element.
      if( fields.contains("CreateDate") ) {

        // A null value produces a nil element and the getter is not called, so formatDateTime only
        // ever receives a present date.
        if( baselinetype.isNull( "CreateDate" ) ) {

          writeNilElement( ps, strPadding, "CreateDate", lineSeparator);
        }
        else {

          writeStringElement( ps, strPadding,
                              "CreateDate", formatDateTime(
                              baselinetype.getCreateDate() ), lineSeparator );
        }
      }

      if( fields.contains("CreateUser") ) {

        if( baselinetype.isNull( "CreateUser" ) ) {

          writeNilElement( ps, strPadding, "CreateUser", lineSeparator);
        }
        else {

          writeStringElement( ps, strPadding,
                              "CreateUser", baselinetype.getCreateUser(),
                              lineSeparator );
        }
      }

      if( fields.contains("LastUpdateDate") ) {

        if( baselinetype.isNull( "LastUpdateDate" ) ) {

          writeNilElement( ps, strPadding, "LastUpdateDate", lineSeparator);
        }
        else {

          writeStringElement( ps, strPadding,
                              "LastUpdateDate", formatDateTime(
                              baselinetype.getLastUpdateDate() ), lineSeparator );
        }
      }

      if( fields.contains("LastUpdateUser") ) {

        if( baselinetype.isNull( "LastUpdateUser" ) ) {

          writeNilElement( ps, strPadding, "LastUpdateUser", lineSeparator);
        }
        else {

          writeStringElement( ps, strPadding,
                              "LastUpdateUser", baselinetype.getLastUpdateUser(),
                              lineSeparator );
        }
      }

      // Name, ObjectId and SequenceNumber have no isNull branch, so once requested they are always
      // written through their getters.
      if( fields.contains("Name") ) {

        writeStringElement( ps, strPadding,
                            "Name", baselinetype.getName(),
                            lineSeparator );
      }

      if( fields.contains("ObjectId") ) {

        writeObjectIdElement( ps, strPadding,
                            "ObjectId", baselinetype.getObjectId(),
                            lineSeparator );
      }

      if( fields.contains("SequenceNumber") ) {

        writeIntElement2( ps, strPadding,
                            "SequenceNumber", baselinetype.getSequenceNumber(),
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
  "LastUpdateDate",
  "LastUpdateUser",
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

      // A fresh set on each call, so a caller that adds or removes names changes neither the
      // static fieldNames array nor later results; with the seven names here the set always has
      // size 7.
      Set<String> hs = new HashSet<String>();

      for (int i=0; i<BaselineTypeExporter.fieldNames.length; i++) {
          hs.add(BaselineTypeExporter.fieldNames[i]);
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
      // A new empty array on each call, so no caller shares or alters another caller's result.
      return new String[]{};
  }

}
