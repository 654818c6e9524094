/*
 * Runs as a repeating thread-pool task that claims the next pending summarizer job and rolls up
 * data for each of its projects. execute claims a job through SummarizerInfoFactory on the
 * service's data source, and when it is valid, summarize passes each project id to
 * summarizeProject. For each project the WBS hierarchy is built once; then, for each entity DAO
 * and each leaf WBS set, fields are built and persisted, and spreads are gathered, merged,
 * persisted and rolled up one level. reschedule keeps the task repeating until terminate is
 * called, and delay picks the wait before the next run.
 */
package com.pelsavia.summarizer;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.util.MultiIndexKey;
import com.pelsavia.common.value.spread.BaseSpread;
import com.pelsavia.infr.threadpool.Executable;
import com.pelsavia.summarizer.inf.SummarizedFields;
import com.pelsavia.summarizer.inf.SummarizerEntityDAO;
import com.pelsavia.summarizer.inf.SummarizerWbsHierarchy;
import com.pelsavia.summarizer.inf.SummarizerWbsHierarchyBuilder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.sql.DataSource;

public class Summarizer implements Executable {
    private final SummarizerService service;
    private final SummarizerWbsHierarchyBuilder wbsHierarchyBuilder;
    private final SummarizerEntityDAO[] entityDAOs;
    private boolean running = false;
    /**
     * Set true for the span of execute, so isActive reports whether a run is in progress.
     */
    private boolean active = false;
    private boolean terminated = false;

    protected Summarizer(SummarizerService ss, SummarizerWbsHierarchyBuilder wbsBuilder, SummarizerEntityDAO... entityDAOs) {
        this.service = ss;
        this.wbsHierarchyBuilder = wbsBuilder;
        this.entityDAOs = entityDAOs;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Synchronized together with reschedule, so the flag written here is seen by the thread that
     * asks whether to run again.
     */
    public synchronized void terminate(){
        terminated = true;
    }

    /**
     * Projects run in list order; the first exception stops the loop, is printed and becomes
     * false, so later projects are skipped and work already persisted by the DAOs is not undone
     * here.
     */
    public boolean summarize(SummarizerInfo info) throws PhoenixException {
        try{
            List<Integer> ids = info.getProjects();
            for(Integer id: ids){
                summarizeProject(id);
            }
            return true;
        }catch(Exception e){
            e.printStackTrace();
            return false;
        }
    }

    void summarizeProject(Integer projectId) throws SummarizerException{
        // Built once per project and shared by every DAO and every leaf set below.
        SummarizerWbsHierarchy hierarchy = wbsHierarchyBuilder.buildWbsHierarchy(projectId);

        for (SummarizerEntityDAO entityDAO : entityDAOs) {
            // A fresh map per DAO keeps one entity's spreads apart from another's, while within
            // one DAO it carries rolled-up spreads from one leaf set to the next.
            Map<MultiIndexKey<Integer>, BaseSpread> rollupSpreads = new HashMap<MultiIndexKey<Integer>, BaseSpread>();
            // for each entity we process leaf level
            for (Iterator<Set<Integer>> leafWbsIt = hierarchy.getLeafWbsIdIterator(); leafWbsIt.hasNext();) {
                Set<Integer> wbsIds = leafWbsIt.next();

                //summarize and persist Fields
                Map<MultiIndexKey<Integer>, SummarizedFields> rollupFields
                        = entityDAO.buildSummarizedFields(projectId, wbsIds, hierarchy);
                // Fields are persisted before any spread work, so they are already stored even if
                // a later spread step for this set fails.
                entityDAO.persistFields(projectId, wbsIds, rollupFields);

                // summarize spreads
                Map<MultiIndexKey<Integer>, BaseSpread> newSpreads = new HashMap<MultiIndexKey<Integer>, BaseSpread>();
                for (Integer wbsId : wbsIds) {
                    Map<MultiIndexKey<Integer>, BaseSpread> spreads = entityDAO.buildSummarizedSpreads(projectId, wbsId);
                    // putAll lets a later WBS id's spread replace an earlier one that has an equal
                    // key.
                    newSpreads.putAll(spreads);
                }

                // update rollup spreads with new ones
                entityDAO.mergeSpreads(newSpreads, rollupSpreads);

                // persist wbs leaf level
                entityDAO.persistLeafSpreads(rollupSpreads, projectId, wbsIds);

                // go up one level and rollup
                entityDAO.rollupLeafSpreads(newSpreads, rollupSpreads, hierarchy);

                rollupSpreads.keySet().removeAll(wbsIds);
            }
        }
    }

    @Override
    public void execute() {
        // execute never sets running to true, so delay takes its interval branch after each run.
        running = false;
        try {
            // Marked active before the job is claimed; the finally block clears the flag even when
            // claiming or summarizing throws.
            setActive(true);
            DataSource ds = service.getServiceDataSource();
            SummarizerInfo info = SummarizerInfoFactory.getNextSummarizerInfo(ds);
            if(info.isValid()){
                summarize(info);
            }
        } catch (Exception e) {
            // errors are ignored
        } finally {
            setActive(false);
        }
    }

    @Override
    public boolean reschedule() {
        synchronized (this) {
            // Read under the same lock as terminate; once terminated, the pool is told not to run
            // the task again.
            return !terminated;
        }
    }

    @Override
    public long delay() {
        // Zero only when running and the service's activeSummarizerMode are both true; otherwise
        // the wait is the service's summarizingInterval.
        return (running && service.activeSummarizerMode) ? 0 : service.summarizingInterval;
    }
}
