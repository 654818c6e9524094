/*
 * Exports, under each UDF type, the UDF codes tracked for export. loadUdfCodes must run first: it
 * loads every id tracked under "UDFCode" in one call and groups the codes by code type id, keeping
 * the field set chosen for them. exportObject then looks up the group for the given UDFType and
 * writes it through a new UdfCodeExporter, and a type with no loaded codes writes nothing.
 */
package com.pelsavia.integration.client.xml.exporter;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.UDFCode;
import com.pelsavia.integration.client.bo.object.UDFType;
import com.pelsavia.integration.client.xml.exporter.objects2.UdfCodeExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class UdfTypeExporter
extends  BaseExporter
{
  /**
   * Code type object id to that type's codes, in load order; filled only by loadUdfCodes.
   */
  Map<ObjectId, List<UDFCode>> udfCodesByType =
    new HashMap<ObjectId, List<UDFCode>>();

  /**
   * Stays null until loadUdfCodes finds tracked code ids.
   */
  Set<String>  udfCodeFields  = null;


  UdfTypeExporter(
    XMLExporter   xmlExporter,
    SpacingCache  spacingCache,
    BOExportData  exportData,
    ObjectTracker objectTracker)
  {
    super(xmlExporter, spacingCache, exportData, objectTracker);
  }


  void loadUdfCodes(
    ExportParams lp)
    throws ServerException,
	   NetworkException,
	   BusinessObjectException
  {
    /*
     *  If we are going to export the UDF Types, then we want to 
     *  honor if the caller has specified NOT to load UDF Codes.
     */
    if (lp.included)
    {
      // Only ids tracked before this call are loaded; codes tracked afterwards never reach the
      // map.
      final ObjectId[] codeObjectIds =
        this.objectTracker.getObjectIds("UDFCode");

      // A null or empty id array skips loading, leaving the map empty and udfCodeFields null.
      if (codeObjectIds != null && codeObjectIds.length > 0)
        {
          UdfCodeExporter udfCodeExporter = new UdfCodeExporter(
            this.xmlExporter.getSession(), getSpacingCache());
          // The listener's field list is combined with the supported and default code fields;
          // exportObject reuses the result for every type.
          this.udfCodeFields = udfCodeExporter.selectFields(lp.fields,
            udfCodeExporter.getSupportedFields(),
            UDFCode.getDefaultXMLExportFields(), false, false);

          String[] fieldNames =
            this.udfCodeFields.toArray(
              new String[this.udfCodeFields.size()]);

          // A single load fetches all tracked codes with only the selected fields.
          BOIterator<UDFCode> boiUDFCodes =
            UDFCode.load(this.xmlExporter.getSession(), fieldNames,
              codeObjectIds);

          if (boiUDFCodes != null)
            {
              while (boiUDFCodes.hasNext())
                {
                  final UDFCode udfCode = boiUDFCodes.next();
                  final ObjectId udfTypeObjectId =
                    udfCode.getCodeTypeObjectId();

                  List<UDFCode> listUDFCode =
                    this.udfCodesByType.get(udfTypeObjectId);

                  // The first code of a type creates that type's list.
                  if (listUDFCode == null)
                    {
                      listUDFCode = new ArrayList<UDFCode>();
                      this.udfCodesByType.put(udfTypeObjectId, listUDFCode);
                    }

                  listUDFCode.add(udfCode);
                }
            }
        }
    }
  }
  

  @Override
  void exportObject(
    PrintStream   psCE,
    BusinessObject bo,
    int            iSpacingMultiple)
    throws ServerException,
	   NetworkException,
	   BusinessObjectException
  {
    final UDFType udfType = (UDFType)bo;
    final ObjectId udfTypeObjectId = udfType.getObjectId();

    final List<UDFCode> listUDFCode =
      this.udfCodesByType.get(udfTypeObjectId);

    // Types absent from the map are skipped.
    if (listUDFCode != null)
      {
        UdfCodeExporter udfCodeExporter = new UdfCodeExporter(
          this.xmlExporter.getSession(), getSpacingCache());

        final UDFCode[] udfCodes =
          listUDFCode.toArray(new UDFCode[listUDFCode.size()]);
        
        // udfCodeFields is non-null here, because the map is only filled after it is set.
        udfCodeExporter.exportArray(
          psCE, udfCodes, iSpacingMultiple, this.udfCodeFields, null);
      }
  }
}
