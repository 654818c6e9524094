/*
 * Validates OBS records before they are saved, guarding the shape of the OBS tree. Batch
 * validation finds records with a null parent. In sync mode it allows at most one root across the
 * batch and the stored table; outside sync it rejects changing a parent to null. Row validation
 * walks the ancestor chain of a changed parent with one repeated query, rejecting a missing
 * parent, a cycle or a tree deeper than the global preference limit. Errors go onto the shared
 * field exception, or, when the request asks to process all records, into a per-row batch
 * exception that is thrown.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.BatchException;
import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.schema.def.ObsDef;
import com.pelsavia.bo.schema.server.GlobalPreferences;
import com.pelsavia.bo.schema.server.Obs;
import com.pelsavia.common.value.ObjectId;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ObsUE extends UpdateEngineImpl
{
	/***************************************************************************
	 * Constructor.
	 * @param pTran current PTransaction
	 * @throws PhoenixException if an error occurs
	 **************************************************************************/
	public ObsUE(PTransaction pTran) throws PhoenixException
	{
		super(pTran);
	}

	/***************************************************************************
	 * Checks the batch for records whose parent OBS is null.
	 **************************************************************************/
	@Override
	protected BOFieldException validateBatchFields(
		BusinessObject[] bos, BOFieldException bfe)
		throws PhoenixException
	{
		// Base validation runs first, so its errors stay in the returned exception alongside the
		// tree checks below.
		BOFieldException fieldEx = super.validateBatchFields(bos, bfe);
		BatchException batchEx = null;
		// Stays false unless the request carries a Boolean batch-all-records option; a missing
		// option or a value of another type keeps errors on the single field exception.
		boolean allRecords = false;
		PRequestOptions requestOptions = getPTransaction().getRequest().getRequestOptions();
		if (requestOptions != null) {
			Object option = requestOptions.getOption(PRequestOptionItem.BATCH_PROCESS_ALL_RECORDS);
			if (option != null && option instanceof Boolean) {
				allRecords = ((Boolean) option).booleanValue();
			}
		}
		
		// What these positions mean depends on the mode: in sync mode they are every record with a
		// null parent, otherwise only records whose parent was changed to null.
		Integer[] integers = findNullParentIndexes(bos);
		// Make sure there can only be one top-level 'root' obs item in the tree.
		if (isSyncService()) {
			// Two or more roots in one sync batch are rejected outright, without querying the
			// table.
			if (integers.length > 1) {
				String localString = getPTransaction().getStringLocalizer().getLocalString("err.CannotCreateMultiRootOBS");
				
				if (allRecords) {
					// In case we have a batch of multi root level OBS
					// we set the message on all root level records.
					BOFieldException rowEx = new BOFieldException();
					rowEx.addFieldError("ParentObsId", localString);
					
					// The same row exception is attached at each root's batch position, so every
					// offending record reports the error.
					for(int i=0; i < integers.length; i++) {
						batchEx = BatchException.addBatchException(batchEx, rowEx, integers[i].intValue());
					}
				}
				else {
					fieldEx = BOFieldException.addFieldError(fieldEx, "ParentObsId", localString);
				}
				
			}
			else if (integers.length == 1) {
				// A single new root is still rejected if the table already holds any OBS whose
				// parent is null.
				Obs[] obss = ServerDAOFactory.getInstance().
					getDAO(Obs.class).load(transaction, "ObsId", "ParentObsId is null");
				
				if (obss != null && obss.length > 0) {
					String localString = getPTransaction().getStringLocalizer().getLocalString("err.CannotAddRootObs");
					
					if (allRecords) {
						BOFieldException rowEx = new BOFieldException();
						rowEx.addFieldError("ParentObsId", localString);
						batchEx = BatchException.addBatchException(batchEx, rowEx, integers[0].intValue());
					}
					else {
						fieldEx = BOFieldException.addFieldError(fieldEx, "ParentObsId", localString);
					}
				}
			}
				
		} 
		else {
			// Make sure that the parent obs id hasn't been changed to null.
			if(integers.length > 0){
				String formattedLocalString = getPTransaction().getStringLocalizer().getFormattedLocalString(
					"err.CannotChangeParentObsToNull",
					new Object[] {getPTransaction().getFieldTitle("Obs", "ParentObsId")});
				
				if (allRecords) {
					BOFieldException rowEx = new BOFieldException();
					rowEx.addFieldError("ParentObsId", formattedLocalString);
					
					for(int i=0; i < integers.length; i++) {
						batchEx = BatchException.addBatchException(batchEx, rowEx, integers[i].intValue());
					}
				}
				else {
					fieldEx = BOFieldException.addFieldError(fieldEx, "ParentObsId", formattedLocalString);
				}
			}
		}
		// Per-row errors abort here by throwing; otherwise errors go back to the caller in the
		// returned field exception.
		if (batchEx != null) {
			throw batchEx;
		}
		
		return fieldEx;
	}

	@Override
	protected BOFieldException performFieldValidationRow(BusinessObject bo,
			boolean bUserChanged, BOFieldException bfe) throws PhoenixException {
		
		bfe = super.performFieldValidationRow(bo, bUserChanged, bfe);
		// Rows not changed by the user skip the parent chain check and get only base validation.
		if (!bUserChanged) {
			return bfe;
		}
		Obs obs = (Obs) bo;
		// The parent chain is walked only when the parent OBS id changed.
		if(obs.isFieldChanged(ObsDef.ID_ParentObsId)) {
			bfe = validateParentObsChain(obs,bfe);
		}
		
		return bfe;
	}
	
	/**
	 * The chain walk takes its maximum tree depth from these cached global preferences.
	 */
	protected GlobalPreferences fetchGlobalPreferences() throws PhoenixException {
		return transaction.getGlobalCache().getGlobalPreferences(transaction);
	}

	/**
	 * Returns bfe unchanged when the parent is null, since roots are checked in batch validation,
	 * and returns at the first error found.
	 */
	private BOFieldException validateParentObsChain(Obs obs,BOFieldException bfe) throws PhoenixException {
		ObjectId parentOid = obs.getParentObsId();
		if(parentOid == null) {
			return bfe;
		}
        String sOrigObsId = obs.getObsId().toString();
        GlobalPreferences prefer = fetchGlobalPreferences();
        int iMaxObsLevel = prefer.getMaxOBSTreeLevels();
        //iObsLevel should init to 0.
        int iObsLevel = 0;
        // True only when this call leased a connection, so the finally block releases only what it
        // took.
        boolean leasedConnection = false;
		PreparedStatement ps = null;
		try {
			leasedConnection = leaseConnection(true);
            String sSql = "select obs_id, parent_obs_id from obs where obs_id = ?";
        	// One statement is prepared and rebound at each level, so the walk costs one query per
        	// ancestor.
        	ps = prepareStatement(sSql);
        	String sObsId = parentOid.toString();            
            // The walk ends when an ancestor's parent column is SQL NULL, which getString returns
            // as null, or an empty string.
            while (sObsId != null && sObsId.length() != 0) {
                ps.setString(1, sObsId);
                ResultSet rs = executeQuery(ps);
                if (rs.next()) {
                    String sParentObsId = rs.getString(2);
                    // Finding the edited OBS as the current ancestor or as its parent means the
                    // new parent lies beneath it, which would close a loop.
                    if (sOrigObsId.equals(sObsId) || sOrigObsId.equals(sParentObsId)) {
                        String sObsError = getPTransaction().getStringLocalizer().getLocalString("err.cyclicobsparent");
                        bfe = BOFieldException.addFieldError(bfe, "ParentObsId", sObsError);
                        return bfe;
                    }
                    // The counter is the number of ancestor rows already passed; with a limit of
                    // 3, three ancestor rows pass and a fourth found row adds the level error.
                    if (iObsLevel >= iMaxObsLevel){
                    	String sObsError = getPTransaction().getStringLocalizer().getFormattedLocalString(
                                "err.ParentObsIdLevel",
                                new Object[] {Integer.toString(iMaxObsLevel)});
                    	bfe = BOFieldException.addFieldError(bfe, "ParentObsId", sObsError);
                        return bfe;
                     }
                    iObsLevel ++;
                    sObsId = sParentObsId;
                } else {
                	// Only a missing direct parent is an error; a missing row further up ends the
                	// walk without one.
                	if(iObsLevel == 0) {
                    	String sObsError = getPTransaction().getStringLocalizer().getLocalString("err.ParentObsIdNotFound");
                    	bfe = BOFieldException.addFieldError(bfe, "ParentObsId", sObsError);
                    	return bfe;
                	}else {
                		sObsId = null;
                	}
                }
            }
        } catch (SQLException e) {
			// SQL failures are rethrown as PhoenixException with the cause kept; the finally block
			// still releases the connection.
			throw new PhoenixException(
			        "ObsUE: update parent OBS failed: " + e.getMessage(), e);
		} finally{
            if (leasedConnection) {
                releaseConnection();
            }
		}  
		return bfe;
	}

	/**
	 * Returns the batch positions, in batch order, of the null-parent records the current mode
	 * cares about; an empty array means none.
	 */
	private Integer[] findNullParentIndexes(BusinessObject[] bos) throws PhoenixException {
		List<Integer> nullParentIndexes = new ArrayList<Integer>();
		for(int i=0; i < bos.length; ++i) {
			Obs obs = (Obs)bos[i];
			
            // Make sure there can only be one root level OBS item in the tree.
			if (isSyncService()) {
	            if(obs.getParentObsId() == null) {
	            	nullParentIndexes.add(i);
	            }
			} 
			else {
	            // Make sure that the parent obs id hasn't been changed to null.
	            if (obs.isFieldChanged(ObsDef.ID_ParentObsId)) {
	            	// A record whose parent is unchanged is skipped even if its parent is null, so
	            	// existing roots can be edited outside sync.
	            	if (obs.getParentObsId() == null) {
	            		nullParentIndexes.add(i);
	            	}
	            }
			}
		}
		
		return nullParentIndexes.toArray(new Integer[nullParentIndexes.size()]);
	}
	
}
