/*
 * Searches activity code values by text. For each code type that has at least one value whose
 * chosen column matches, it loads every value of that type, not only the matching ones. Callers
 * set the search text and column through the setters before calling load. The text is upper-cased,
 * escaped for LIKE for the session's database type and wrapped in % wildcards. The column is
 * compared upper-cased, so the match ignores case.
 */
package com.pelsavia.guisupport.actvcodes.data;

import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.ActivityCode;
import com.pelsavia.bo.schema.def.ActivityCodeDef;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;

import java.sql.Types;
import java.util.Properties;

/**
 * Loads the activity code values of every activity code type that has a value
 * whose search column contains the search text.
 *
 */
public class FindActivityCodesDataLoader extends AbstractRemoteDataLoader
{
    private static final long serialVersionUID = 1L;
    public static final String DEFAULT_ACTIVITY_CODE_VALUE_FIELDS =
        "ActivityCodeName,ActivityCodeId,ShortName,ParentActivityCodeId,ActivityCodeTypeId,SequenceNum," +
            "MaxCodeLength,SecureCodeFlag,ProjectId";

    public static final String ACITIVITY_CODE_TYPE_ID = "ActivityCodeTypeId";

    protected final Properties properties;

    /**
     * Text to search for.
     */
    private String searchText;

    /**
     * Column the search is limited to.
     */
    private String searchColumnName;

    public FindActivityCodesDataLoader(Properties properties)
    {
        this.properties = properties;
    }

    /**
     * Must be non-null before load. load calls toUpperCase on it inside the try, so a null
     * surfaces as RemoteDataException.
     */
    public void setSearchText(String text)
    {
        searchText = text;
    }

    /**
     * Takes a logical ActivityCode field name, which load maps to its physical column through
     * ActivityCodeDef.
     */
    public void setSearchColumnName(String colName)
    {
        searchColumnName = colName;
    }

    public RemoteDataStore load() throws RemoteDataException
    {
        PSessionCommands commands = createSession(properties);
        DefaultRemoteDataStore store = new DefaultRemoteDataStore(commands);
        store.setLoadedFields(ActivityCode.class, DEFAULT_ACTIVITY_CODE_VALUE_FIELDS);

        try
        {
            StringBuilder loadWhere = new StringBuilder();
            loadWhere.append(ActivityCodeDef.FLD_ActivityCodeTypeId);

            int dbType = ReqMgrFactory.getReqMgr().getDBType(commands.getRequest());
            // For example, text ab becomes AB here and is bound below as %AB%, after any LIKE
            // escaping the database type needs.
            String escapetext = SQLStatementUtil.escapeStringForLike(searchText.toUpperCase(), dbType);

            //Match upper case to upper case
            loadWhere.append(" IN (SELECT DISTINCT actv_code_type_id FROM actvcode WHERE" +
                    " (UPPER(")
                    .append(ActivityCodeDef.ACTIVITYCODE_DEF.getPhysicalFieldName(searchColumnName))
                    .append(") like ?")
                    .append(") )").append(" ORDER BY SequenceNum");

            PRequestOptions loadOptions = new PRequestOptions();
            loadOptions.addBindParam(Types.VARCHAR, "%" + escapetext + "%");

            ActivityCode[] activityCodes =
                ClientDAOFactory.getInstance().getDAO(ActivityCode.class).load(commands,
                    DEFAULT_ACTIVITY_CODE_VALUE_FIELDS,
                    loadWhere.toString(), loadOptions);
            store.addBusinessObjects(activityCodes);

            return store;
        }
        catch (Exception e)
        {
            // Any exception in the block is rethrown with the localized cantloaddata message, with
            // the cause kept.
            throw new RemoteDataException(commands.getStringLocalizer()
                .getLocalString("activitycodes.exception.cantloaddata"), e);
        }
    }
}
