/*
 * Imports an Excel workbook of activities into a project. The file is read fully into memory and
 * packed with the project's WBS node, a WBS path lookup and UDF definitions into a new remote data
 * store. The store goes to RemoteRequest.updateData together with a saver that says which fields
 * may be written. importActivities drives the whole flow: it first asks the container to resolve
 * pending changes, then shows the returned error log unless the container hides message windows,
 * and finally reloads the container's data. buildWbsPathMap relies on buildPath climbing parent
 * WBS nodes to form each path string.
 */
package com.pelsavia.pvapplets.activities;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.defs.UDFFieldDefs;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataSaver;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.guisupport.activities.data.ExcelImportDataSaver;
import com.pelsavia.pvapplets.activities.rules.ActivityRules;
import com.pelsavia.pvapplets.gantt.widgets.dialogs.ImportCompleteDialog;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JOptionPane;

public class ActivitiesExcelImportHelper
{
    private ActivitiesContainer m_container;
    
    public ActivitiesExcelImportHelper(ActivitiesContainer container)
    {
        this.m_container = container;
    }
    
    //Call save on remote, then reload data
    public void importActivities(String inFileName, String projectId)
    {
        try
        {
            // A false result from the container's save prompt ends the import before the file is
            // opened or anything is sent.
            if(this.m_container.askSaveAction(true, false, true) == false)
            {
                return;
            }
            
            // The whole file is copied into memory in 8096-byte chunks so it can travel as one
            // byte array.
            BufferedInputStream is = new BufferedInputStream(new FileInputStream(inFileName));
            ByteArrayOutputStream buffer = new ByteArrayOutputStream(8096);
            
            int bT = 8096;
            int nIT;
            byte[] largeArray = new byte[bT];
            
            // read returns -1 at end of file, and only the nIT bytes actually read are written, so
            // a short last chunk of, say, 100 bytes adds no stale bytes from the earlier read.
            while ((nIT = is.read(largeArray)) != -1)
            {
                buffer.write(largeArray, 0, nIT);
            }
            is.close();
            
            //Save the Excel stream in remote data store
            DefaultRemoteDataStore remoteDataStore = new DefaultRemoteDataStore(this.m_container.getDataStore().getSession());
            remoteDataStore.setProperty("excelStream", buffer.toByteArray());
            
            //Save Project in data store
            RemoteDataStore localDataStore = this.m_container.getDataStore();
            // projectId is parsed as an ObjectId and looked up as a Projwbs, so it must be the
            // object id of the project's WBS node; the remote store gets a clone rather than the
            // container's own object.
            Projwbs projWbsNode = localDataStore.getBusinessObject(Projwbs.class, ObjectId.fromString(projectId));
            // The cast works because buildWbsPathMap builds a HashMap.
            remoteDataStore.setProperty("wbsPathMap", (Serializable) buildWbsPathMap(localDataStore, projectId));
            remoteDataStore.addBusinessObject((Projwbs)projWbsNode.clone());
                        
            //Set UDFs
            remoteDataStore.setProperty("udf_field_defs", (UDFFieldDefs)localDataStore.getProperty("udf_field_defs"));            
            
            //Update on remote and save data store information
            RemoteDataStore resultData = RemoteRequest.updateData(remoteDataStore, getDataSaver(projectId));
                        
            //Showing import complete dialog
            List<String> messageList = new ArrayList<String>();
            // Assumes the result always carries an "errorLog" list; addAll throws on null, and the
            // catch below reports the error and skips the reload.
            messageList.addAll((List<String>)resultData.getProperty("errorLog"));
                       
            // The dialog lists every message from the server's errorLog, and the reload below runs
            // whether or not the dialog is shown.
            if(this.m_container.getHideErrorMessageWindow() == false)
            {
                ImportCompleteDialog dialog = new ImportCompleteDialog(messageList, this.m_container.getLocalizer());
                dialog.init();
                dialog.pack();
                dialog.setVisible(true);
            }
            
            //Reloading
            this.m_container.reloadData(false);
        }
        catch(Exception ex)
        {
            // Any failure, including file I/O errors and a missing errorLog, is printed and,
            // unless message windows are hidden, shown to the user; the reload is skipped in that
            // case.
            ex.printStackTrace();
            if(this.m_container.getHideErrorMessageWindow() == false)
            {
                JOptionPane.showMessageDialog(null, ex.toString(),
                    this.m_container.getLocalizer().getLocalString("title.primavera"), JOptionPane.ERROR_MESSAGE);
            }
        }
    }
    
    /**
     * The "NotEditableFields" property must be present, since contains on a null set throws
     * NullPointerException.
     */
    protected RemoteDataSaver getDataSaver(String projectId)
    {
        Set<String> notEditableFields = (Set<String>)this.m_container.getDataStore().getProperty("NotEditableFields");
        
        //build the field list for remote save
        Set<String> editFields = new HashSet<String>();
        editFields.addAll(ActivityRules.ACTIVITY_EDITABLE_FIELDS);
        editFields.removeAll(ActivitiesContainer.DISABLED_FILL_COLUMNS);
        
        // A name column is writable only when its id field is editable; for example, if WbsId is
        // not read-only, WbsName is added.
        if(!notEditableFields.contains(ActivityDef.FLD_WbsId))
        {
            editFields.add(ActivityDef.FLD_WbsName);
        }
        
        if(!notEditableFields.contains(ActivityDef.FLD_CalendarId))
        {
            editFields.add(ActivityDef.FLD_CalendarName);
        }
        
        if(!notEditableFields.contains(ActivityDef.FLD_PrimaryResourceId))
        {
            editFields.add(ActivityDef.FLD_PrimaryResourceName);
        }
        
        //Remove read-only fields
        editFields.removeAll(notEditableFields);
      
        //Collect activity code and UDF fields
        Set<String> editValues = new HashSet<String>();
        
        // Activity code and UDF names are gathered from the read-only set and passed on
        // separately. For example, "ProjectActivityCodeTypeId_12" adds itself and
        // "ActivityCodeType_12", since split on "_" gives "12" at index 1, while "UDF_5" adds only
        // itself.
        for(String field : notEditableFields)
        {
            if (field.matches("((ActivityCodeType)|(EPSActivityCodeType)|(ProjectActivityCodeType))(Id)?_[0-9]+"))
            {
                //Adding activity codes for Excel import
                editValues.add(field);
                editValues.add("ActivityCodeType_" + field.split("_")[1]);
            }
            else if(field.matches("((UDF)|(UDFTypeId))_[0-9]+"))
            {
                //Adding UDF codes for Excel import
                editValues.add(field);
            }
        }
                
        return new ExcelImportDataSaver(editFields, projectId, editValues);
    }
    
    /**
     * Builds a map from a WBS path string to its WbsId, using only nodes whose project WBS id
     * equals the selected id. The separator is the selected node's project name separator. A
     * PhoenixException is printed and the entries built so far are returned.
     */
    private Map<String, String> buildWbsPathMap(RemoteDataStore dataStore, String selectedWbsObjectId)
    {
        Set<Projwbs> projWbsObjects = dataStore.getBusinessObjects(Projwbs.class);
        Projwbs activityWbs = dataStore.getBusinessObject(Projwbs.class, ObjectId.fromString(selectedWbsObjectId));
        
        Map<String, String> wbsPathMap = new HashMap<String, String>();
        try
        {
            String separator = activityWbs.getRawString(ProjwbsDef.FLD_ProjectNameSepChar);
            StringBuilder wbsPath;

            for(Projwbs wbsObj : projWbsObjects)
            {
                if(wbsObj.getProjectWbsId().equals(selectedWbsObjectId))
                {
                    wbsPath = new StringBuilder();
                    wbsPath.append(wbsObj.getRawString(ProjwbsDef.FLD_ShortName));
                    buildPath(wbsObj, dataStore, wbsPath, separator);

                    // Two nodes with the same path share one key, so the later one in iteration
                    // order replaces the earlier.
                    wbsPathMap.put(wbsPath.toString(), wbsObj.getWbsId());
                }
            }
        }
        catch (PhoenixException ex)
        {
            ex.printStackTrace();
        }

        return wbsPathMap;
    }
    
    /**
     * Each step prepends the separator and then the parent's short name. Recursion stops at a
     * missing parent or at one flagged as the project, so the project's own name never appears.
     * Example: "Design" under "Phase1" under the project, with separator ".", gives
     * "Phase1.Design".
     */
    private void buildPath(Projwbs node, RemoteDataStore dataStore, StringBuilder wbsPath, String separator) throws PhoenixException
    {
        String parentWbsId = node.getParentWbsId();
        //Prepend parent names until the project node is reached
        Projwbs parent = dataStore.getBusinessObject(Projwbs.class, ObjectId.fromString(parentWbsId));
        if ((parent != null) && (!parent.getRawString(ProjwbsDef.FLD_ProjectFlag).equals(YesNo.YES.toString())))
        {
            wbsPath.insert(0, separator);
            wbsPath.insert(0, parent.getRawString(ProjwbsDef.FLD_ShortName));
            this.buildPath(parent, dataStore, wbsPath, separator);
        }
    }
}
