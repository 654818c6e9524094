package com.pelsavia.integration.client.xml.exporter;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.UDFCode;
import com.pelsavia.integration.client.bo.object.UDFType;
import com.pelsavia.integration.client.xml.exporter.bo.UDFCodeExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Loads all tracked UDF codes in one batch, then writes them under their owning UDF type.
 */
class UDFTypeChildExporter extends BOChildExporter
{
  /** Storage of UDFCode lists, keyed by UDFType ObjectId */
  Map<ObjectId, List<UDFCode>> hmUDFCodes = new HashMap<ObjectId, List<UDFCode>>();
  /** Set of validated field names for loading and exporting UDFCode objects */
  Set<String> hsUDFCodeFields = null;


  UDFTypeChildExporter(
    XMLExporter xmle,
    SpacingCache spacingCache,
    ExportData exportData,
    ObjectTracker objectTracker)
  {
    super(xmle, spacingCache, exportData, objectTracker);
  }


  /**
   * Must run before exportChildObjects. Otherwise the code map stays empty and no codes are
   * written.
   */
  void loadChildObjects(
    LoadParam lp
  )
  throws ServerException, NetworkException, BusinessObjectException
  {
    // only do anything if we're supposed to export this dependency
    if(lp.included)
    {
      // all tracked UDF codes are collected at once
      ObjectId[] codeObjectIds = m_objectTracker.getObjectIds("UDFCode");
      // Returning early leaves hsUDFCodeFields null. This is harmless only because the code map
      // then stays empty and export never reads the field set.
      if(codeObjectIds == null || codeObjectIds.length <= 0)
        return;

      UDFCodeExporter udfCodeExporter =
        new UDFCodeExporter(m_xmle.getSession(), getSpacingCache());

      // validate specified fields against the valid UDFCode fields,
      // falling back to the default XML export fields
      hsUDFCodeFields =
        udfCodeExporter.validateFields(
          lp.fields, udfCodeExporter.getFieldsSet(),
          UDFCode.getDefaultXMLExportFields(),
          false, false);

      // convert the UDFCode fields naming to a String array
      String[] udfCodeFields =
        hsUDFCodeFields.toArray(new String[hsUDFCodeFields.size()]);

      // load the UDFCode objects using the specified ObjectIds
      BOIterator<UDFCode> boiUDFCodes =
        UDFCode.load(m_xmle.getSession(), udfCodeFields, codeObjectIds);

      // store the loaded UDFCodes for later export
      List<UDFCode> listUDFCode;
      if(boiUDFCodes != null)
      {
        while(boiUDFCodes.hasNext())
        {
          UDFCode udfCode = boiUDFCodes.next();

          ObjectId udfTypeObjectId = udfCode.getCodeTypeObjectId();

          listUDFCode = hmUDFCodes.get(udfTypeObjectId);
          if(listUDFCode == null)
          {
            listUDFCode = new ArrayList<UDFCode>();
            hmUDFCodes.put(udfTypeObjectId, listUDFCode);
          }

          listUDFCode.add(udfCode);
        }
      }
    }
  }


  @Override
  void exportChildObjects(
    PrintStream psCE,
    BusinessObject bo,
    int iSpacingMultiple
  )
  throws ServerException, NetworkException, BusinessObjectException
  {
    UDFType udfType = (UDFType)bo;

    ObjectId udfTypeObjectId = udfType.getObjectId();

    // UDF code
    List<UDFCode> listUDFCode = hmUDFCodes.get(udfTypeObjectId);
    if(listUDFCode != null)
    {
      UDFCodeExporter udfCodeExporter = 
        new UDFCodeExporter(m_xmle.getSession(), getSpacingCache());

      UDFCode[] udfCodes =
        listUDFCode.toArray(new UDFCode[listUDFCode.size()]);

      // The same field set that was used to load the codes is used to export them, so no field is
      // written that was not loaded.
      udfCodeExporter.exportBusinessObjectCollection(
        psCE,
        udfCodes,
        iSpacingMultiple,
        hsUDFCodeFields,
        null);
    }
  }

}
