/*
 * Builds display labels for a list of column names on first request. getDisplayableColumnLabels
 * creates an empty label list and has the subclass's loadColumnLabels fill it. loadTypeLabels
 * fetches id-to-name pairs for many ids in one query, so a subclass can name columns that carry an
 * id after a colon. The session, the group column helper, the column list given to the constructor
 * and the UDF label map are shared with subclasses.
 */
package com.pelsavia.guisupport;

import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.base.groupandsort.GroupColumnHelper;
import com.pelsavia.bo.schema.manifest.ClientBOManifest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractLabelHelper
{
    /**
     * String.matches must match the whole text, so "UDF:12" and "UDFTypeId:7" match, while "UDF:"
     * with no digits does not.
     */
    public static final String UDF_PATTERN = "((UDF)|(UDFTypeId)):[0-9]+";

    protected PSessionCommands m_session;
    protected Map<String, String> m_udfLabelMap = new HashMap<String, String>();
    protected List<String> m_displayableColumns;
    protected List<String> m_displayableColumnLabels;

    protected GroupColumnHelper m_groupColumnHelper;

    protected AbstractLabelHelper(PSessionCommands session, GroupColumnHelper groupColumnHelper, List<String> displayableColumns)
    {
        m_session = session;
        m_groupColumnHelper = groupColumnHelper;
        m_displayableColumns = displayableColumns;
    }

    /**
     * Builds one OR filter over idField for all ids and loads only the id and name fields of the
     * business object named boName. Each row is stored in labelMap as id to raw name, and a
     * repeated id overwrites the earlier one. A null or empty id list returns before any query.
     * Any exception is printed and swallowed, so the map keeps whatever was put in before the
     * failure.
     */
    protected void loadTypeLabels(String boName, String idField, String nameField, List<String> typeIds, Map<String, String> labelMap)
    {
        if (typeIds == null || typeIds.isEmpty())
            return;

        try {
            String filter = SQLStatementUtil.getKeyORClause(idField, typeIds);
            BusinessObject bos[] = ClientDAOFactory.getInstance().getDAO(ClientBOManifest.getBOClassForName(boName))
                    .load(m_session, idField + "," + nameField, filter);
            if (bos != null && bos.length > 0) {
                for (int i = 0; i < bos.length; i++)
                    labelMap.put(bos[i].getValue(idField), bos[i].getRawString(nameField));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected abstract void loadColumnLabels();

    public List<String> getDisplayableColumnLabels()
    {
        // The list is created before loadColumnLabels runs because the subclass appends into it.
        // Later calls return the same list and never load again, even if the first load left it
        // empty.
        if (m_displayableColumnLabels == null) {
            m_displayableColumnLabels = new ArrayList<String>();
            loadColumnLabels();
        }
        return m_displayableColumnLabels;
    }
}
