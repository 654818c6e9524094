package com.pelsavia.integration.client.xml.xmlexporter;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.UDFCode;
import com.pelsavia.integration.client.bo.object.UDFType;
import com.pelsavia.integration.client.xml.xmlexporter.bo.UDFCodeExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * BOChildExporter for exporting UDFType objects.
 */
class UDFTypeChildExporter extends BOChildExporter
{
    /**
     * Constructor.
     * @param xmle          The exporting XMLExporter
     * @param spacingCache  SpacingCache to use.
     * @param exportData    ExportData to use.
     * @param objectTracker ObjectTracker to perform the tracking of object 
     *                      IDs that need to be exported.
     */
    UDFTypeChildExporter(XMLExporter xmle, SpacingCache spacingCache,
                         ExportData exportData, ObjectTracker objectTracker) {
        super(xmle, spacingCache, exportData, objectTracker);
    }
    
    /**
     * Load the tracked UDFCode objects, if UDFCode is included, and
     * group them by their UDFType object ids so that they can be
     * exported together with their UDFType.
     */
    void loadChildObjects(LoadParam lp)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // If UDFCode is not included, hmUDFCodes stays empty and hsUDFCodeFields stays null, so
        // exportChildObjects writes no codes.
        if(lp.included){
            // These are the IDs gathered by other exporters during earlier export passes. This
            // method must run after those passes, or codes referenced later will be missing.
            ObjectId[] codeObjectIds = m_objectTracker.getIds("UDFCode");

            /*
             * Only need to load if we actually have UDFCode objects
             * to load.
             */
            if (codeObjectIds != null && codeObjectIds.length > 0)
            {
                UDFCodeExporter                 udfCodeExporter = null;

                /*
                 * The UDFCodeExporter is used to validate the
                 * requested UDFCode fields.
                 */
                udfCodeExporter = new UDFCodeExporter(m_xmle.getSession(),getSpacingCache());

                /*
                 * Verify the UDFCode requested fields and then
                 * load these UDFCode objects/fields.
                 */
                hsUDFCodeFields = udfCodeExporter.validateFields(lp.fields,
                                                udfCodeExporter.getFieldsSet(),
                                                UDFCode.getDefaultXMLExportFields(),
                                                false,
                                                false);
                String[] udfCodeFields = hsUDFCodeFields.toArray(new String[hsUDFCodeFields.size()]);
                BOIterator<UDFCode>  boiUDFCodes = UDFCode.load(m_xmle.getSession(),
                                             udfCodeFields,
                                             codeObjectIds);

                if(boiUDFCodes!=null){
                    /*
                     * Iterate over every UDFCode loaded and map it
                     * by the object id of its UDFType.
                     */
                    while(boiUDFCodes.hasNext()){
                        UDFCode         udfCode = boiUDFCodes.next();
                        // Grouping by code type lets each UDFType find its codes with a single map
                        // lookup during export, instead of searching the whole list again.
                        ObjectId        udfTypeObjectId = udfCode.getCodeTypeObjectId();
                        List<UDFCode>	listUDFCode = null;

                        listUDFCode = hmUDFCodes.get(udfTypeObjectId);
                        if(listUDFCode==null){
                            listUDFCode = new ArrayList<UDFCode>();
                            // Codes keep the order the iterator returned them in within each
                            // type's list.
                            hmUDFCodes.put(udfTypeObjectId,listUDFCode);
                        }

                        listUDFCode.add(udfCode);
                    }
                }
            }

        }
    }
    
    /**
     * Export child objects of the given class for the given parent object.
     *
     * @param psCE                 Output PrintStream to export to.
     * @param bo                   The BusinessObject whose child objects of
     *                             the specified type should be exported.
     * @param iSpacingMultiple     Spacing multiple for parent object.
     *
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    @Override
    void exportChildObjects(PrintStream psCE, BusinessObject bo, 
                            int iSpacingMultiple)
                                throws ServerException,
                                       NetworkException,
                                       BusinessObjectException {
        UDFType                 udfType = (UDFType)bo;
        ObjectId                udfTypeObjectId = udfType.getObjectId();
        List<UDFCode>	        listUDFCode;
        
        /*
         * Get the list of UDFCode objects that are attached to this
         * UDFType.
         */
        listUDFCode = hmUDFCodes.get(udfTypeObjectId);
        if (listUDFCode != null) {
            UDFCodeExporter     udfCodeExporter;

            // A new exporter is created for each UDFType, but it uses the field set fixed during
            // loading.
            udfCodeExporter = new UDFCodeExporter(m_xmle.getSession(),
                    getSpacingCache());
            UDFCode[] udfCodes = listUDFCode.toArray(new UDFCode[listUDFCode.size()]);
            udfCodeExporter.exportBusinessObjectCollection(psCE, 
                                                           udfCodes, 
                                                           iSpacingMultiple, 
                                                           hsUDFCodeFields, 
                                                           null); // no child exporter
        }
    }
    
    /**
     * List of UDFCode objects that have been loaded. For
     * fast access in the export phase we map the UDFCode objects
     * by their UDFType object ids.
     */
    Map<ObjectId, List<UDFCode>> hmUDFCodes = new HashMap<ObjectId, List<UDFCode>>();
    
    /**
     * Fields built for UDFCode if loaded.
     */
    Set<String> hsUDFCodeFields = null;
}
