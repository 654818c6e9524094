package com.pelsavia.guisupport.activities.data;

import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.UDFFieldDefs;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.common.StrUtil;
import com.pelsavia.enm.UDFBusinessObjectType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A data loader based on AbstractEasyEditDataLoader which loads a WBS
 * element and its parent WBS with the requested fields and/or udf fields.
 */
public class GenericWbsDataLoader extends AbstractEasyEditDataLoader
{

    private static final long serialVersionUID = -1060162532313713582L;

    private String            wbsId;

    private String            parentWbsId;

    private boolean           loadUdfs;

    /** Standard requested WBS fields to load */
    private String[]          defaultLoadFields;

    /**
     * Constructor
     * 
     * @param udfLoadFields
     *            String Array of UDF fields to load
     * @param defaultLoadFields
     *            String Array of standard fields to load
     * @param session
     *            PSessionCommands for current session
     * @param wbsId 
     *          The WBS's Object Id; a negative id is not loaded.
     * @param loadUdfs
     *            boolean value. If True the UDF field types are loaded as well.
     *            If False, no UDF field types will be loaded.
     * @param parentWbsId
     *            ID for the parent Wbs ID
     */
    public GenericWbsDataLoader(String[] udfLoadFields,
        String[] defaultLoadFields, PSessionCommands session, String wbsId,
        boolean loadUdfs, String parentWbsId)
    {
        super(udfLoadFields, session);
        this.defaultLoadFields = defaultLoadFields;
        this.wbsId = wbsId;
        this.loadUdfs = loadUdfs;
        this.parentWbsId = parentWbsId;
    }

    /**
     * Loads the WBS, if it is already saved, and its parent in one query. The returned store also
     * holds the UDF defs and the loaded field list for Projwbs.
     */
    public com.pelsavia.bo.remoting.RemoteDataStore load()
        throws RemoteDataException
    {
        try
        {

            PRequestOptions options = new PRequestOptions();
            UDFFieldDefs udfFields = new UDFFieldDefs();
            options.setOption(PRequestOptionItem.OUTPUT_UDFFIELDDEFS, udfFields);

            String standardRequestedFields = StrUtil.collectionToCSV(Arrays
                .asList(this.defaultLoadFields));

            // Combines the standard fields with the UDF fields given to the constructor.
            String loadFields = this.getLoadFields(standardRequestedFields);

            DefaultRemoteDataStore dataStore = new DefaultRemoteDataStore(
                m_session);

            List<String> keys = new ArrayList<String>();

            // If the wbs id is negative, that means that this is a new WBS
            // that is not saved in the database, there is not a valid ID yet
            if (Integer.parseInt(this.wbsId) >= 0)
            {
                keys.add(this.wbsId);
            }
            // The parent is always requested, so the result can hold one or two rows in any order.
            keys.add(parentWbsId);

            Projwbs[] wbsObjects = ClientDAOFactory.getInstance()
                .getDAO(Projwbs.class).load(m_session, loadFields,
                    SQLStatementUtil.getKeyORClause(ProjwbsDef.FLD_WbsId, keys),
                    options);

            if (wbsObjects != null && wbsObjects.length > 0)
            {
                // Strip out any invalid fields requested
                List<String> validFields = this.validateFields(wbsObjects[0]
                    .getBODef());

                this.stripInvalidFieldsFromBO(wbsObjects, validFields);
            }

            dataStore.addBusinessObjects(wbsObjects);

            // Cache off UDFFieldDefs and loaded fields
            dataStore.setUDFFieldDefs(Projwbs.class, udfFields);

            dataStore.setLoadedFields(Projwbs.class, loadFields);

            if (loadUdfs)
            {

                this.loadUdfFieldTypes(dataStore,
                    UDFBusinessObjectType.WBS.toString());
            }

            return dataStore;
        }
        catch (Exception ex)
        {

            throw new RemoteDataException("Error in loading WBS", ex);
        }
    }
}
