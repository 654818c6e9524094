/*
 * Replaces null lower and upper threshold values with NaN in the row set before the inherited
 * create or update writes it. Either column may be absent; all rows are scanned from the start,
 * and only null or PrmNull cells change. Any error during the scan is swallowed, so the write
 * still goes ahead with whatever was replaced before the error. The class also supplies the
 * incremental ETL join on project id.
 */
package com.pelsavia.integration.server.mediator;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.PrmNull;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.server.ServerSession;

/**
 * Project threshold mediator. The threshold business object contains both lower and upper thresholds.
 * Null threshold values are replaced with NaN on create and update.
 */

public class ProjectThresholdMediator extends BusinessObjectMediator
{
    /**
     * A shared boxed NaN written into every missing threshold cell.
     */
    public final static Double NAN_VALUE = new Double(Double.NaN);


    //
    // Public methods
    //


    // Create

    @Override
    public ObjectId[] create(ServerSession session, String sBOName, PrmRowSet rowSet,
                            PRequestOptions opts,
                            RemoteTXId txId)
                                throws ServerException
    {
        replaceNullThresholds(rowSet);
        return super.create(session, sBOName, rowSet, opts, txId);
    }
    // Update

    @Override
    public void update(ServerSession session, String sBOName, PrmRowSet rowSet,
                       PRequestOptions opts,
                       RemoteTXId txId)
        throws ServerException
    {
        replaceNullThresholds(rowSet);
        super.update(session, sBOName, rowSet, opts, txId);
    }


    //
    // Private methods
    //


    private void replaceNullThresholds(PrmRowSet rs)
    {
        try
        {
            int iLowerCol = rs.getColumnIndex("LowerThreshold");
            int iUpperCol = rs.getColumnIndex("UpperThreshold");

            // An index below 1 means the column is not in the row set. When neither column is
            // present there is nothing to replace.
            if (iLowerCol < 1 && iUpperCol < 1)
                return;

            // Resets the cursor so every row is visited, even if the caller left it mid-set.
            rs.beforeFirst();

            Object oValue;
            while (rs.next())
            {
                oValue = null;

                if (iLowerCol > 0)
                {
                    oValue = rs.getObject(iLowerCol);
                    // Both a Java null and the PrmNull.NULL marker count as missing. Example: a
                    // row with lower PrmNull.NULL and upper 5.0 ends with lower NaN and upper 5.0.
                    if (oValue == null || PrmNull.NULL.equals(oValue))
                        rs.updateObject(iLowerCol, NAN_VALUE);
                }

                if (iUpperCol > 0)
                {
                    oValue = rs.getObject(iUpperCol);
                    if (oValue == null || PrmNull.NULL.equals(oValue))
                        rs.updateObject(iUpperCol, NAN_VALUE);
                }
            }
        }
        catch (Exception ex)
        {
            // Errors are ignored
        }
    }


    /**
     * Joins the threshold table's project id to the project-change table.
     */
    @Override
    String getEtlIncrementalFilter() {
      return "projthrs.proj_id=etl_projectchanges.projectid";
    }
}
