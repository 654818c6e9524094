/*
 * Loads resource and role spread data for sets of project, resource and role ids, and computes
 * per-bucket max-units limits for those spreads. A caller builds the DAO with a transaction and
 * spread field names, which are checked and mapped to value field names and types, sets the bucket
 * dates, and then calls one of the load methods. These build a SQL filter, read the request's
 * spread parameters, and then either read assignment summary rows or assemble Spread objects from
 * per-financial-period summaries. Either path returns a two-level map keyed first by the chosen
 * category id and then by the associated id. The inner limit calculators fill the "Limit" column
 * of a Spread from dated max-units values, calendars and hourly shift tables, per resource or per
 * role, and they share the outer transaction.
 */
package com.pelsavia.bo.rules;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.SpreadParam;
import com.pelsavia.bo.base.datemgr.OrderedDateItemList;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.calendar.CalendarFacadeFactory;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.datacaches.GlobalCache;
import com.pelsavia.bo.datacaches.GlobalCacheContainer;
import com.pelsavia.bo.schema.def.AssignmentSummaryDef;
import com.pelsavia.bo.schema.def.BOCalendarDef;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.bo.schema.def.RolesDef;
import com.pelsavia.bo.schema.def.ShiftPeriodDef;
import com.pelsavia.bo.schema.server.AssignmentSummary;
import com.pelsavia.bo.schema.server.BOCalendar;
import com.pelsavia.bo.schema.server.FinancialPeriod;
import com.pelsavia.bo.schema.server.PeriodResourceRoleSummary;
import com.pelsavia.bo.schema.server.Resource;
import com.pelsavia.bo.schema.server.ResourceRate;
import com.pelsavia.bo.schema.server.RoleLimit;
import com.pelsavia.bo.schema.server.ShiftPeriod;
import com.pelsavia.bo.schema.server.User;
import com.pelsavia.bo.spread.ResourceRoleSpreadFieldDef;
import com.pelsavia.bo.spread.SpreadFieldDef;
import com.pelsavia.common.util.CalendarPool;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.PrmNumber;
import com.pelsavia.common.value.Spread;
import com.pelsavia.common.value.SpreadBucketType;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.common.value.spread.SpreadBucketDates;
import com.pelsavia.enm.RoleLimitOption;
import com.pelsavia.infr.calendar.CalendarFacade;
import com.pelsavia.infr.calendar.WorkTimeMap;
import com.pelsavia.infr.db.PrmRowSetException;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * The DAO class for organizing ResourceRole spreads for a particular set of Object Ids.
 */
public class ResourceRoleSpreadDAO 
{

    /**
     * Holds three arrays that run parallel by index: the caller's field names, the value field
     * names from their field definitions, and their spread field types.
     */
    public static class SpreadFieldsInfo 
    {
        /**
         * The same array the constructor received; buildSpread passes it as the column names of
         * every Spread it creates, and findField later looks columns up by these names.
         */
        public String[] spreadFieldNames;
        public String[] spreadFieldPhysicalNames;
        /**
         * Type codes from SpreadFieldDef.getSpreadFieldType, passed to the Spread constructor next
         * to the names.
         */
        public int[] spreadFieldTypes;
    }
    /**
     * Number of characters stripped from a name that starts with "Period", so "PeriodX" is turned
     * into the column name "X".
     */
    private static final int periodPrefixLength = "Period".length();

    /**
     * Constructor.
     */
    public ResourceRoleSpreadDAO(PTransaction ptran, String[] spreadFields) throws PhoenixException 
    {
        trans = ptran; 
        // Field names are validated here, so an unknown name makes construction fail with a
        // localized PhoenixException before any load can run.
        initSpreadFields(spreadFields);
    }
    
    /**
     * Utility function to build a where clause based on input data
     */
    private String buildInClause(String byField, Collection<String> c) 
    {
        String result ;
        // Null and empty collections both produce a clause that matches every row whose field is
        // set, so passing no ids removes the restriction on that column except for rows where it
        // is NULL.
        if (c == null || c.isEmpty() ) 
        {
            // if no ids then just match everything
            result = "(" + byField + " is not NULL)";
        } 
        else 
        {
            // Otherwise each id becomes one alternative in a key OR clause built by
            // SQLStatementUtil.
            result = SQLStatementUtil.getKeyORClause(byField, c); 
        }
        return result;
    }

    /**
     * Final because the constructor calls it; getSpreadFieldsInfo hands out the object it stores.
     */
    protected final void initSpreadFields(String[] spreadFields) throws PhoenixException 
    {
        //Convert spread field to use Phoenix field
        fieldsInfo = convertToSpreadFieldsInfo(spreadFields);
    }
     
    /**
     *  Load the resoure spread for specific projects and resources, where project is the main category.
     */
    public Map<String, Map<String, Object>> loadResourceSpreadByProject(Set<String> projIds, Set<String> rsrcIds) 
    throws PhoenixException, PrmRowSetException 
    {
        // Option 0: rows are grouped by project id and then by resource id, limited to the given
        // projects and resources.
        return loadResourceRoleSpreadData(0, projIds, rsrcIds, null);
    }

    /**
     *  Load the resoure spread for specific projects and resources, where resource is the main category.
     */
    public Map<String, Map<String, Object>> loadResourceSpreadByResource(Set<String> rsrcIds, Set<String> projIds) 
    throws PhoenixException, PrmRowSetException 
    {
        // Option 2 swaps the grouping to resource id first and project id second, using the same
        // project-and-resource filter as option 0.
        return loadResourceRoleSpreadData(2, projIds, rsrcIds, null);
    }
    
    /**
     *  Load the resoure spread for specific projects and roles, where role is the main category.
     */
    public Map<String, Map<String, Object>> loadResourceSpreadByRole(Set<String> roleIds, Set<String> projIds) 
    throws PhoenixException, PrmRowSetException 
    {
        // Option 3 groups by role id and then by project id; the resource set is null, and this
        // option only combines the project and role clauses.
        return loadResourceRoleSpreadData(3, projIds, null, roleIds);
    }
       
    /**
     *  Load the role spread for specific projects and role, where project is the main category.
     */
    public Map<String, Map<String, Object>> loadRoleSpreadByProject(Set<String> projIds, Set<String> roleIds) 
    throws PhoenixException, PrmRowSetException 
    {
        // Option 1 groups by project id and then by role id, filtering on projects and roles.
        return loadResourceRoleSpreadData(1, projIds, null, roleIds);
    }
    
    /**
     *  Load the resource role spread data depends on the input option.
     */
    public Map<String, Map<String, Object>> loadResourceRoleSpreadData(int option, Set<String> projIds, Set<String> rsrcIds, Set<String> roleIds) 
    throws PhoenixException, PrmRowSetException 
    {

        // Defaults used by options 0 and 1 and by unknown options: group by project, with the
        // resource id as the inner key unless a case below changes it.
        String byField = AssignmentSummaryDef.FLD_ProjectId;  
        // All three clauses are built whatever the option, each missing set turning into an IS NOT
        // NULL test; the switch then picks two of them.
        String projFilter = buildInClause(byField, projIds);    
        String resourceFilter = buildInClause(AssignmentSummaryDef.FLD_ResourceId, rsrcIds); 
        String roleFilter = buildInClause(AssignmentSummaryDef.FLD_RoleId, roleIds); 
        String filter = "";
        String filterField = AssignmentSummaryDef.FLD_ResourceId;
        // Example: option 3 with roles {r1} and no projects yields the project IS NOT NULL test
        // ANDed with the role OR clause, grouped by role with project ids as the inner keys.
        switch (option){
            case 0:  //By Project
                filter = buildAndClause(projFilter, resourceFilter);    
                break;
            case 1:  //Role - Project Spread
                filter = buildAndClause(projFilter, roleFilter);    
                filterField = AssignmentSummaryDef.FLD_RoleId;
                break;
            case 2:  //By Resource
                byField = AssignmentSummaryDef.FLD_ResourceId;
                filterField = AssignmentSummaryDef.FLD_ProjectId;
                filter = buildAndClause(projFilter, resourceFilter);    
                break;
            case 3:  //By Role
                byField = AssignmentSummaryDef.FLD_RoleId;
                filterField = AssignmentSummaryDef.FLD_ProjectId;
                filter = buildAndClause(projFilter, roleFilter);    
                break;
            // Any other option value behaves like option 0.
            default:
                filter = buildAndClause(projFilter, resourceFilter);    
                break;
        }
        

        //Return the type of spread load based on spread parameter
        SpreadParam sp = getSpreadParam();
        // Only the financial-period bucket type reads per-period summary rows; every other bucket
        // type reads assignment summary rows instead.
        if ( sp.m_bucketType == SpreadBucketType.SBT_FINANCIAL_PERIOD) {
            return  loadFinancialPeriodSpread(byField, filterField, filter);
        }
        
        return loadNormalSpread(byField, filterField, filter);
    }
    
    /**
     * Load standard AssignmentSummary spread data
     */
    protected Map<String, Map<String, Object>> loadNormalSpread(String byField, String filterField, String filter) 
    {

        // Only these columns are requested; the value kept for each key pair is whatever the
        // summary returns from getString(18).
        String select = "AssignmentSummaryId,ProjectId,SpreadData,ResourceId,RoleId";
        AssignmentSummary[] summarys = null;
        // Result shape: by-field id, then filter-field id, then that value.
        Map<String, Map<String, Object>> map = new HashMap();

        try 
        {
            // A PhoenixException here is caught below and logged, so callers receive whatever map
            // was built so far, which is empty if the load itself failed.
            summarys = 
                ServerDAOFactory.getInstance().getDAO(AssignmentSummary.class)
                .load(trans, select, filter);

            
            if ( summarys != null) {
                for (AssignmentSummary summary : summarys) {
                    // Rows are grouped by the by-field value as a string; an inner map is created
                    // the first time a group is seen.
                    String byValue = summary.getObject(byField).toString();
                    Map<String, Object> map1 = map.get(byValue);
                    if (map1 == null) {
                        map1 = new HashMap();
                        map.put(byValue, map1);
                    }
                    // The inner key is null when the row has no value in the filter column, and
                    // HashMap keeps one entry under a null key; a later row with the same pair of
                    // keys replaces an earlier one.
                    Object object = summary.getObject(filterField);
                    String filterValue = null;
                    if (object != null) {
                        filterValue = object.toString();
                    }
                    map1.put(filterValue, summary.getString(18));
                }
            }
        } 
        catch (PhoenixException e) 
        {
            // The logged message includes the filter text, which identifies the set of ids that
            // failed.
            com.pelsavia.infr.log.PrmLoggerFactory.getLogger(ResourceRoleSpreadDAO.class).error("Failed loading normal spread " + filter, e);
        }

        return map;
    }


    
    /**
     * Load financial period based spread for the resource/role.
     * @return Map keyed by the by-field id, holding maps of filter-field id to spread.
     */
    protected Map<String, Map<String, Object>> loadFinancialPeriodSpread(String byField, String filterField, String filter) 
    throws PhoenixException, PrmRowSetException 
    {
        // The cached SpreadParam supplies the date range, bucket type and cumulative flag, while
        // the field names from construction choose which summary columns are loaded.
        SpreadParam sp = getSpreadParam();
        return convertToFPSpreadMap( sp.m_startDate, sp.m_endDate, sp.m_bucketType, sp.m_cumulative, loadPeriodResourceRoleSummaries(fieldsInfo.spreadFieldNames, byField, filterField, filter));
    }

    /** 
     * Get the SpreadParam from the transaction that is responsible for this thread.  
     * This is inefficent if called multiple times, so they are cached here as a convenience.
     */
    protected SpreadParam getSpreadParam() 
    {
        // Read once from the request options and kept for the life of this DAO, so later changes
        // to those options are not seen here.
        if (spreadParam == null) 
        {
            PRequestOptions reqOptions=trans.getRequest().getRequestOptions();
            // loadResourceRoleSpreadData reads the bucket type from this object with no null
            // check, so the request has to carry the SPREAD_PARAM option.
            spreadParam = (SpreadParam)reqOptions.getOption(PRequestOptionItem.SPREAD_PARAM);
        }
        return spreadParam;
    }

    private String buildAndClause(String projFilter, String resourceRoleFilter) 
    {
          // Each side is wrapped in parentheses so OR alternatives inside a clause do not bind
          // across the AND.
          return "(" + projFilter + ") AND (" + resourceRoleFilter +  ")";
    }

    public SpreadFieldsInfo getSpreadFieldsInfo() 
    {
        return fieldsInfo;
    }
    
    public SpreadFieldsInfo convertToSpreadFieldsInfo(String[] spreadFields) 
    throws PhoenixException 
    {
        SpreadFieldsInfo sfInfo = new SpreadFieldsInfo();
        // The caller's array is stored by reference; changing it afterwards changes the names used
        // by later spreads.
        sfInfo.spreadFieldNames = spreadFields;
        int fdSize = spreadFields.length;
        sfInfo.spreadFieldPhysicalNames = new String[fdSize];
        sfInfo.spreadFieldTypes = new int[fdSize];
        // A fresh field-definition provider resolves each name in turn; the first unknown name
        // stops the loop with err.InvalidSpreadField formatted with that name.
        ResourceRoleSpreadFieldDef spreadProvider = new ResourceRoleSpreadFieldDef();

        for(int i=0;  i < fdSize; i++) 
        {
            SpreadFieldDef sfDef = spreadProvider.findSpreadFieldDef(spreadFields[i]);
            if (sfDef == null) 
            {
                String sError = trans.getStringLocalizer().getFormattedLocalString("err.InvalidSpreadField", 
                        new String[] {spreadFields[i]});
                throw new PhoenixException(sError);
            }
            // The value field name and type are written at the same index as the name, which keeps
            // the three arrays aligned.
            sfInfo.spreadFieldPhysicalNames[i] = sfDef.getValueFieldName();
            sfInfo.spreadFieldTypes[i] = sfDef.getSpreadFieldType();
        }
        
        return sfInfo;
    }

    /**
     * Load PeriodResourceRoleSummary objects based on the given search filter.
     * @return the map of type:
     *   [primary key is the chosen category of resource/role/project (based on user selected category, and the map value is]
     *      [secondary key is the category means group (e.g: if primary is resource, secondary is project)]
     *          [tertiary key is the finacial period]
     *               [value is the PeriodResourceRoleSummary]
     */
    protected Map<String, Map<String, Map<ObjectId, PeriodResourceRoleSummary>>> loadPeriodResourceRoleSummaries(String[] spreadFields, String byField, String filterField, String filter) 
    throws PhoenixException, PrmRowSetException 
    {
        // With no fields there are no columns to select, and null is returned;
        // convertToFPSpreadMap turns null into an empty map.
        if ( spreadFields == null || spreadFields.length == 0) return null;
        //Build the select statement
        StringBuilder builder = new StringBuilder("PeriodResourceRoleSummaryId,FinancialPeriodId,ProjectId,ResourceId,RoleId,AssignmentSummaryId");
        List listFields = Arrays.asList(spreadFields);
        for (String spreadField : spreadFields) 
        {
            // Limit has no column of its own: the limit calculators fill it later, and
            // toBoFieldName maps it to null so buildSpread skips it.
            if (!"Limit".equals(spreadField)) 
            {
                if (!spreadField.startsWith("Period")) 
                {
                    builder.append(',').append(spreadField);                    
                }
                else
                {
                    // A Period-prefixed name reads the column named by the rest, so "PeriodX"
                    // selects X; it is skipped when X is also in the list, because the plain
                    // branch already appends it.
                    String	periodField = spreadField.substring(periodPrefixLength);
                    if ( !listFields.contains(periodField)) 
                    {
                        builder.append(',').append(periodField);                    
                    }
                }
            }
        }
        
        // Loaded with the same filter that loadResourceRoleSpreadData built for the chosen option.
        PeriodResourceRoleSummary[] summarys = 
            ServerDAOFactory.getInstance().getDAO(PeriodResourceRoleSummary.class).load(trans, builder.toString(), filter);

        // Stays null when no rows match, rather than becoming an empty map.
        Map<String, Map<String, Map<ObjectId, PeriodResourceRoleSummary>>> map = null;
        if ( summarys != null && summarys.length > 0) {
            // Build map keyed by the by-field value
            map = new HashMap();
            for (PeriodResourceRoleSummary summary : summarys) {
                // The outer key is the by-field value as a string, as in loadNormalSpread.
                String byValue = summary.getObject(byField).toString();
                Map<String, Map<ObjectId, PeriodResourceRoleSummary>> map1 = map.get(byValue);
                if ( map1 == null) {
                    map1 = new HashMap();
                    map.put(byValue, map1);
                }
                Object object = summary.getObject(filterField);
                String filterValue = null;
                if (object != null) {
                    filterValue = object.toString();
                }
                // The second level is keyed by the filter value, null when that column is empty,
                // and the third by financial period id; a second row for the same period replaces
                // the first.
                Map<ObjectId, PeriodResourceRoleSummary> map2 = map1.get(filterValue);
                if ( map2 == null) {
                    map2 = new HashMap();
                    map1.put(filterValue, map2);
                }
                map2.put(summary.getFinancialPeriodId(), summary);
            }
            
        }
        return map;
    }
    
    
    /**
     * Convert PeriodResourceRoleSummary objects to spread map. 
     * @return the map of type:
     *      [primary key is the user selected category (resource/role/project), and the map value is]
     *      [secondary key is the category means group (e.g: if primary is resource, secondary is project), and the map value is]
     *          [the spread]
     * @param spreadStart is the start date of the spread
     * @param spreadEnd is the end date of the spread
     * @param bucketType is the BucketType of the spread
     * @param cumulative if the spread issue accumulative data
     * @param rrFinPeriodSummaryMap is the input of the PeriodResourceRoleSummary Map with keys listed as above
     */
    public Map<String, Map<String, Object>> convertToFPSpreadMap(Date spreadStart, Date spreadEnd, SpreadBucketType bucketType, boolean cumulative, Map<String, Map<String, Map<ObjectId, PeriodResourceRoleSummary>>> rrFinPeriodSummaryMap) 
    throws PhoenixException 
    {
        // Callers always get a map back, empty when there were no summaries.
        Map<String, Map<String, Object>> spreadMap = new HashMap();
        if ( rrFinPeriodSummaryMap == null) return spreadMap;
        
        for (Map.Entry<String, Map<String, Map<ObjectId, PeriodResourceRoleSummary>>> entry : rrFinPeriodSummaryMap.entrySet()) 
        {
            String byFieldId = entry.getKey();
            Map<String, Object> assocSpreadMap = spreadMap.get(byFieldId);
            // The outer key is added before the inner map is checked, so a category whose inner
            // map is empty still appears, with an empty map of spreads.
            if ( assocSpreadMap == null) {
                assocSpreadMap = new HashMap();
                spreadMap.put(byFieldId, assocSpreadMap);
            }
            Map<String, Map<ObjectId, PeriodResourceRoleSummary>> assocPRRSummaryMap = entry.getValue();
            
            if (assocPRRSummaryMap == null || assocPRRSummaryMap.isEmpty())
                continue;

            for (Map.Entry<String, Map<ObjectId, PeriodResourceRoleSummary>> assocEntry : assocPRRSummaryMap.entrySet()) {
                String byFilterId = assocEntry.getKey();
                // Each pair of category id and associated id gets its own Spread, built only from
                // that pair's map of period id to summary.
                Spread spread = buildSpread(spreadStart, spreadEnd, bucketType, fieldsInfo, cumulative, assocEntry.getValue());
                assocSpreadMap.put(byFilterId,  spread);
            }
        }
        return spreadMap;
    }
    
    /**
     * @return Bo field name as in the PeriodResourceRoleSummary
     * @param spreadfield
     */
    protected String toBoFieldName(String spreadfield)
    {
        String fieldname =spreadfield;
        // Limit maps to null so buildSpread leaves that column alone; Period names drop their
        // prefix, so "PeriodX" and "X" read the same summary column; any other name is used
        // unchanged.
        if ("Limit".equals(spreadfield)) 
        {
            fieldname = null;
        } 
        else if (spreadfield.startsWith("Period")) 
        {
            fieldname = spreadfield.substring(periodPrefixLength);
        }
        return fieldname;
    }
    
    /**
     * Build spread based on finanical period data rather than spread data
     * @param spreadStart is the start date of the spread
     * @param spreadEnd is the end date of the spread
     * @param bucketType is the BucketType of the spread
     * @param  fieldInfo is spread field information, i.e. the field names, physical field names and types
     * @param cumulative if the spread issue accumulative data
     * @param idSummaryMap is the PeriodResourceRoleSummary as the data feed
     * 
     */
    protected Spread buildSpread(Date spreadStart, Date spreadEnd, SpreadBucketType bucketType, SpreadFieldsInfo fieldInfo, boolean cumulative, Map<ObjectId, PeriodResourceRoleSummary> idSummaryMap)
    throws PhoenixException 
    {
        //Get the bucket start/end info
        Spread spread = null; 
        // Needs setSpreadDates to have been called. The range is widened to whole buckets, the
        // start moved back to its bucket start and the end out to the end of the bucket holding
        // spreadEnd.
        Date start = bucketDates.getBucketStart(spreadStart, bucketType);
        Date end =  bucketDates.getBucketEnd(spreadEnd, bucketType);
        // Field names become the Spread's columns, and findField below looks each one up again by
        // name.
        spread = new Spread(start, end, bucketDates, bucketType, fieldInfo.spreadFieldNames, fieldsInfo.spreadFieldTypes, cumulative);
        // In cumulative mode one extra bucket is added ahead of the range and start moves back to
        // it, so financial periods in that bucket are placed in the spread instead of being folded
        // into the opening totals.
        if (cumulative) 
        {
            start = bucketDates.getPreviousBucketStart(start, bucketType);
            spread.addPeriod(start.getTime());      
        }

        // Running totals per field name, each starting at zero; they exist only in cumulative
        // mode, the only mode that reads them.
        Map<String, Double> cumValues = null;
        if (cumulative) {
            cumValues = new HashMap<String, Double>(fieldInfo.spreadFieldNames.length);
            for (String spreadFieldName : fieldInfo.spreadFieldNames) 
            {
                cumValues.put(spreadFieldName, 0.0d);
            }
        }

        // Periods are visited in the cached list's order, so the running totals follow that order
        // and are chronological only when the list is sorted by start date.
        for (FinancialPeriod finPeriod : getFinancialPeriods()) 
        {
            PeriodResourceRoleSummary summ = idSummaryMap.get(finPeriod.getFinancialPeriodId());
            Date finPeriodStart =  finPeriod.getFinancialPeriodStartDate();
            // Periods that start before the range add to the running totals in cumulative mode and
            // are ignored otherwise.
            if ( finPeriodStart.before(start)) 
            {
                if (cumulative && summ != null) 
                {
                    for (String fieldName : fieldInfo.spreadFieldNames) 
                    {
                        String boName = toBoFieldName(fieldName);
                        if ( boName != null){
                            Double value = cumValues.get(fieldName);
                            // A period with no summary, or with no value in that column, leaves
                            // the total unchanged.
                            PrmNumber num = (PrmNumber)summ.getValue(boName);
                            if (num != null) 
                            {
                                value += num.doubleValue();
                            }
                            cumValues.put(fieldName, value);
                        }
                    }
                }
                continue;
            }
            
            // The cut-off is the caller's spreadEnd, not the widened end; later periods are
            // skipped but the loop still runs through the rest of the list.
            if ( finPeriodStart.before(spreadEnd)) 
            {   //Only add/handle those within the specified range
                // addPeriod returns the row index for this period's start; every named field
                // except Limit gets a value in that row, 0 when the period has no summary.
                int periodIndex = spread.addPeriod(finPeriodStart.getTime());
                for (String spreadFieldName : fieldInfo.spreadFieldNames)
                {
                    String boName = toBoFieldName(spreadFieldName);
                    if ( boName != null)
                    {
                        double value = 0.0d;
                        if ( summ != null ) 
                        {
                            PrmNumber num = (PrmNumber)summ.getValue(boName);
                            if (num != null)
                                value = num.doubleValue();
                        }
                        // Example, cumulative with one field: an earlier period of 5 seeds the
                        // total, then a period of 3 and a period with no summary store 8 and 8.
                        if (cumulative) 
                        {
                            double cumValue = cumValues.get(spreadFieldName);
                            value += cumValue;
                            cumValues.put(spreadFieldName, value);
                        }
                        int columnIndex = spread.findField(spreadFieldName);
                        spread.addValue(periodIndex, columnIndex, value);
                    }
                }
            }
        }
        return spread;
    }
    
    /**
     * @return the financialPeriods
     */
    private List<FinancialPeriod> getFinancialPeriods()
    throws PhoenixException 
    {
        // Loaded once from the global cache for the transaction's database and reused for every
        // spread this instance builds.
        if (financialPeriods == null) 
        {
            GlobalCache globalCache = GlobalCacheContainer.getGlobalCache(trans.getDBID());
            financialPeriods = globalCache.getFinancialPeriods(trans);
            
        }
        return financialPeriods;
    }
    
    public SpreadBucketDates getSpreadDates() 
    {
        return bucketDates;
    }

    public void setSpreadDates(SpreadBucketDates spreadDates) 
    {
        // Has to be set before any financial-period spread is built, since buildSpread computes
        // bucket boundaries with it.
        this.bucketDates = spreadDates;
    }
    
    public boolean hasLimitField() 
    {
        // True when the caller asked for "Limit", the one field the loaders skip and the limit
        // calculators fill.
        return Arrays.asList(fieldsInfo.spreadFieldNames).contains("Limit");
    }
    
    /**
     * Inner class, so it works through the outer transaction. Limits come from dated max-units
     * lists keyed by resource or role id; subclasses fill those lists and can supply per-id
     * calendars and hourly shift rules.
     */
    public class BaseLimitCalculator 
    {
        /**
         * Used for any id whose getCalendar returns null; subclasses set it from a calendar row
         * flagged as default.
         */
        BOCalendar defaultCalendar = null;
        /**
         * Maps an id to its dated max-units values; an id with no entry or an empty list gets a
         * limit of 0.
         */
        Map<String, OrderedDateItemList> maxUptItemsByResource = new HashMap();
        
        public void updateSpreadLimit(String resId, Spread spread) throws PhoenixException 
        {
            // A single id goes through the same path as a group of ids.
            HashSet<String> resroleIds = new HashSet<String>();
            resroleIds.add(resId);

            calculateLimits(resroleIds, spread);
        }

        protected BOCalendar getCalendar(String resRoleId) 
        {
            return defaultCalendar;
        }
        
        protected void calculateLimits(Collection<String> resroleIds, Spread spread) throws PhoenixException 
        {
            // Does nothing unless the spread has a Limit column.
            int limitFieldIndex = spread.findField("Limit");
            if (limitFieldIndex < 0) return;
            boolean isCumulativeData = spread.isCumulativeData();
            double realLimit = 0.0d;
            
            CalendarPool calendarPool = CalendarPool.getCalendarPool();
            // Two pooled Calendars serve as scratch for every bucket and id and go back to the
            // pool after the loop.
            Calendar startCal = calendarPool.pop();
            Calendar endCal = calendarPool.pop();
            //Map each resource/role id to its calendar facade for the following steps
            Map <String, CalendarFacade> resRoleIdtoCalendarFacadeMap = new HashMap<String, CalendarFacade>(resroleIds.size());
            for (String resroleId : resroleIds) 
            {
                // One calendar facade per id is built before the bucket loop, falling back to the
                // default calendar.
                BOCalendar boCal = getCalendar(resroleId);
                if ( boCal == null) boCal = defaultCalendar;
                CalendarFacade cf = CalendarFacadeFactory.createCalendarFacade(boCal);
                resRoleIdtoCalendarFacadeMap.put(resroleId, cf);
            }
            
            Date spreadEndDate = spread.getSpreadEnd();
            SpreadBucketType bucketType = spread.getBucketType();
            // Walks every bucket from the spread start up to its end; the loop variable is
            // normalized to the bucket start on each pass, so it always sits on a bucket boundary.
            for (Date bucketStartDate = spread.getSpreadStart(); 
                bucketStartDate.before(spreadEndDate); 
                bucketStartDate =  spread.getNextBucketStart(bucketStartDate, bucketType)) 
            {

                bucketStartDate = spread.getBucketStart(bucketStartDate, bucketType);                
                Date bucketEndDate = spread.getBucketEnd(bucketStartDate, bucketType);

                double periodLimit =0.0d;
                for (String resroleId : resroleIds) 
                {
                    // The limits of all ids are added, so a group of resources gets one combined
                    // limit per bucket.
                    periodLimit += calculatePeriodLimit(resroleId, startCal, endCal, resRoleIdtoCalendarFacadeMap.get(resroleId),  bucketStartDate, bucketEndDate);
                }
                // Cumulative spreads store a running sum, so per-bucket limits of 8, 8 and 0 are
                // written as 8, 16 and 16; otherwise each bucket holds only its own value.
                if ( isCumulativeData ) 
                {
                    realLimit += periodLimit;
                    spread.addNewPeriodFromPrevPeriod(bucketStartDate.getTime());
                }
                else
                {
                    realLimit = periodLimit;
                }
                spread.setValue(bucketStartDate, limitFieldIndex,  realLimit);
            }

            calendarPool.push(startCal);
            calendarPool.push(endCal);
        }

        protected double calculatePeriodLimit(String resRoleId, Calendar startCal, Calendar endCal, CalendarFacade cf, Date bucketStartDate, Date bucketEndDate)
        throws PhoenixException 
        {
            double limit =0.0d;
            // Looked up by the same id used to pick the calendar facade.
            OrderedDateItemList maxUPTItems  = maxUptItemsByResource.get(resRoleId);
            if (  maxUPTItems == null || maxUPTItems.getCount() <= 0) 
            {
                limit = 0;
            }
            else
            {
                double upt = 0.0d;
                
                double duration = 0.0d;
                // Both bucket edges are located in the dated list with the same lookup; a result
                // of -1 is treated below as lying past the last item.
                int dateItemIndex1 = maxUPTItems.findDateItem(bucketStartDate, 2);
                int dateItemIndex2 = maxUPTItems.findDateItem(bucketEndDate, 2);

                //The max units do not change within the spread bucket
                if (dateItemIndex2 == dateItemIndex1) 
                {
                    startCal.setTime(bucketStartDate);
                    endCal.setTime(bucketEndDate);
                    // Index -1 becomes the item count, so the last item's value is used; index 0
                    // falls back to the first item's value.
                    if (dateItemIndex1 == -1) dateItemIndex1 = maxUPTItems.getCount();
                    if (dateItemIndex1 > 0) 
                    {
                        // The value in force is the one at the index just before the lookup
                        // result.
                        upt =  maxUPTItems.getValue(dateItemIndex1-1);
                    }
                    else
                    {
                        upt =  maxUPTItems.getValue(0);
                    }
                    // A negative value marks max units set by shift, so calculateDayLimit decides
                    // instead; the base class returns 0 there.
                    if (upt < 0.0d) 
                    {
                        limit += calculateDayLimit(resRoleId, startCal, endCal, cf);
                    } 
                    else
                    {
                        // Working time comes back in milliseconds, and dividing by 3600000 gives
                        // hours. For example, 8 hours times 1.5 units gives a limit of 12. The
                        // division keeps partial hours as a fraction.
                        duration = cf.getDayWorkTime(startCal, endCal) / 3600000.0d ;
                        limit = upt * duration;
                    }
                } 
                else
                {
                    // When the edges fall at different items, the bucket is cut at each item date
                    // in between and each piece uses its own value.
                    if (dateItemIndex2 == -1) dateItemIndex2 = maxUPTItems.getCount();
                    // Example: indexes 1 and 2 give two pieces, bucket start to the date of item 1
                    // at the value of item 0, then the date of item 1 to bucket end at the value
                    // of item 1.
                    for (int i = dateItemIndex1; i <= dateItemIndex2; i++ ) 
                    {
                        if ( i == dateItemIndex1) 
                        {
                            startCal.setTime(bucketStartDate);
                        }
                        else
                        {
                            startCal.setTime(maxUPTItems.getDateItem(i-1).getDate());
                        }
                        if (i > 0) 
                        {
                            upt =  maxUPTItems.getValue(i-1);
                        }
                        else
                        {
                            upt =  maxUPTItems.getValue(0);
                        }
                        if ( i == dateItemIndex2) 
                        {
                            endCal.setTime(bucketEndDate);
                        }
                        else
                        {
                            endCal.setTime(maxUPTItems.getDateItem(i).getDate());
                        }

                        if (upt < 0.0d) 
                        {
                            limit += calculateDayLimit(resRoleId, startCal, endCal, cf);
                        } 
                        else
                        {
                            duration = cf.getDayWorkTime(startCal, endCal) / 3600000.0d ;
                            // Pieces are added up, whereas the single-piece case above assigns its
                            // one product.
                            limit += upt * duration;
                        }
                    }
                }
            }
            return limit;
        }

        protected double calculateDayLimit(String resId, Calendar startCal, Calendar endCal, CalendarFacade cf)
        throws PhoenixException 
        {
            // No hourly shift data exists at this level, so shift-marked values contribute 0
            // unless a subclass overrides this method.
            return 0;
        }
    }

    /**
     * Resource Limit calculator is responsible for calculating resource max units data at the resource level.   
     * Basically it does resolve resource level max units issue with time sensitive information from the resource calendar
     * 
     **/
    public class ResourceLimitCalculator extends BaseLimitCalculator
    {

        /** Map to store the calendar by resource */
        Map<String, BOCalendar> calendarsByResource = new HashMap();
        /**
         * Resource id to start date to 24 hourly max-units slots, with -1 in hours where no shift
         * period starts.
         */
        Map<String, SortedMap<Date, double[]>> shiftMaxUptByResource = new HashMap();

        /**
         * All database reads happen here, covering resources, rates, shift start hours and
         * calendars; the later limit calls work from memory only.
         */
        public ResourceLimitCalculator(Collection<String> resourceIds) throws PhoenixException 
        {
            super();
            // The same key clause filters both the resource load and the resource rate load.
            String keyORClause = SQLStatementUtil.getKeyORClause(ResourceDef.FLD_ResourceId, resourceIds);

            Resource [] resources = ServerDAOFactory.getInstance().getDAO(Resource.class).load(trans, 
                    "ResourceId,MaxUnitsPerTime,CalendarId,ShiftId", keyORClause);
            Set<String> shiftIds = new HashSet();
            Map<String, String> calendarIdsByResource = new HashMap();
            for (Resource resource : resources) 
            {
                ObjectId calendarId = resource.getCalendarId();
                String resId = resource.getObjectId().toString();
                if (calendarId != null) 
                {
                    calendarIdsByResource.put(resId, calendarId.toString());
                }
                
                ObjectId shiftId = resource.getShiftId();
                if ( shiftId != null )
                {
                    shiftIds.add(shiftId.toString()); 
                }
                
                //Create container for storing the sorted maxupt data
                OrderedDateItemList f1 = new OrderedDateItemList();
                maxUptItemsByResource.put(resId, f1);
            }
            
            //Load the ShiftPeriod mapping 
            Map<ObjectId, Integer> shiftStartHours = null; 
            if ( shiftIds.size() > 0 ) 
            {
                shiftStartHours =  loadShiftStartHours(SQLStatementUtil.getKeyORClause(ShiftPeriodDef.FLD_ShiftId, shiftIds));
            }
            
            ResourceRate [] resourceRates = ServerDAOFactory.getInstance().getDAO(ResourceRate.class).load(trans, 
                    "ResourceId,MaxUnitsPerTime,ResourceRateId,StartDate,ShiftPeriodId", keyORClause);

            
            // If a shift period applies, the value goes into the hourly shift array and the basic value is set to -1
            for (ResourceRate rate : resourceRates) 
            {
                String resId = rate.getResourceId().toString();
                ObjectId shiftPeriodId= rate.getShiftPeriodId();  
                BeginDate startDate= rate.getStartDate();
                double fieldvalue = rate.getMaxUnitsPerTime().doubleValue();
                
                // A rate with a shift period goes into the hourly array of its start date, at the
                // slot of that shift's start hour; a rate without one is used as it is.
                if ( shiftPeriodId != null && shiftStartHours != null ) 
                {
                    SortedMap<Date, double[]> tmap = shiftMaxUptByResource.get(resId);
                    if ( tmap == null) 
                    {
                        tmap = new TreeMap();
                        shiftMaxUptByResource.put(resId, tmap);
                    }
                    //Set the shift data  
                    double[] shiftarray = tmap.get(startDate);
                    if ( shiftarray == null) 
                    {
                        shiftarray = new double[24];
                        // Slots start at -1, meaning no shift period starts at that hour.
                        Arrays.fill(shiftarray, -1);
                        tmap.put(startDate, shiftarray);
                    }
                    Integer shiftStartHour = shiftStartHours.get(shiftPeriodId);
                    if ( shiftStartHour != null) 
                    {
                        shiftarray[shiftStartHour.intValue()] = fieldvalue;
                    }

                    //Handle the basic field 
                    fieldvalue =-1.0d;
                }

                OrderedDateItemList f1 = maxUptItemsByResource.get(resId);
                if (f1 == null) 
                {
                    f1 = new OrderedDateItemList();
                    maxUptItemsByResource.put(resId, f1);
                }
                f1.addValueToDate(startDate, fieldvalue);
            }
            
            //Update the basic field if shift is involved 
            for (String resId :  shiftMaxUptByResource.keySet()) 
            {
                Map<Date, double[]> tmap = shiftMaxUptByResource.get(resId);
                if (tmap == null) continue;
                OrderedDateItemList f1 = maxUptItemsByResource.get(resId);
                if (f1 == null) continue;
                for (Map.Entry<Date, double[]> entry : tmap.entrySet())
                {
                    Date date = entry.getKey();
                    double[] shiftMaxUthp = entry.getValue();
                    if ( shiftMaxUthp != null && shiftMaxUthp.length > 0) 
                    {
                        double totalValue = 0.0d;
                        int nullcount = 0;
                        double currentMaxUpt = -1.0d;
                        for (double maxupt : shiftMaxUthp) 
                        {
                            if ( maxupt >= 0) 
                            {
                                currentMaxUpt = maxupt;
                            } 
                            else if ( currentMaxUpt < 0)
                            {
                                nullcount ++;
                            }
                            // Example: slots 0-5 empty, 1.0 from slot 6 and 0.5 from slot 18 give
                            // 12 from slots 6-17, 3 from slots 18-23, and 3 for the six leading
                            // slots, so 18/24 = 0.75.
                            if ( currentMaxUpt > 0) totalValue += currentMaxUpt;
                        }
                        // If no slot was set, the sum is -24 and the average stays -1, which sends
                        // calculatePeriodLimit to calculateDayLimit.
                        totalValue += currentMaxUpt * nullcount;
                        f1.setValueByDate(date, totalValue/shiftMaxUthp.length);
                        
                    }
                }
            }
            
            //Now load the calendar data
            String filter = "((" + SQLStatementUtil.getKeyORClause(BOCalendarDef.FLD_CalendarId, calendarIdsByResource.values()) + ") OR (DefaultFlag='Y'))";
            BOCalendar [] calendars = ServerDAOFactory.getInstance().getDAO(BOCalendar.class).load(trans, 
                "CalendarId,DefaultFlag,CalendarData,BaseCalendarData,CalendarDeltas,BaseCalendarDeltas,DailyWorkTime,DailyWorkMap"
                ,filter
                );
            Map<String, BOCalendar> calendarMap = new HashMap();
            for (BOCalendar calendar : calendars) 
            {
                // If several rows carry the flag, the last one read becomes the default.
                if ( YesNo.YES.equals(calendar.getDefaultFlag()) ) 
                {
                    defaultCalendar = calendar;
                }
                calendarMap.put(calendar.getObjectId().toString(), calendar);
            }
                
            for (Map.Entry<String, String> entry : calendarIdsByResource.entrySet()) 
            {
                // A resource whose calendar row was not loaded maps to null and falls back to the
                // default in calculateLimits.
                calendarsByResource.put(entry.getKey(), calendarMap.get(entry.getValue()));
            }
        }
        
        /**
         * Load Shift Period mapping as shift id and integer (shift start hour) 
         */
        protected Map<ObjectId, Integer> loadShiftStartHours(String filter) 
        throws PhoenixException 
        {
            // Shift period id to start hour, used as the slot index in the hourly arrays; the map
            // is empty when nothing matches.
            Map<ObjectId, Integer> map = new HashMap();
            ShiftPeriod [] shifts = ServerDAOFactory.getInstance().getDAO(ShiftPeriod.class).load(trans, 
                    "ShiftPeriodId,ShiftStartHour", filter);
            if ( shifts != null && shifts.length > 0) 
            {
                for (ShiftPeriod shift : shifts) 
                {
                    map.put(shift.getShiftPeriodId(), shift.getShiftStartHour());
                }
            }
            return map;
        }
            
        @Override
        protected BOCalendar getCalendar(String resId) 
        {
            return calendarsByResource.get(resId);
        }
        
        @Override
        protected double calculateDayLimit(String resId, Calendar startCal, Calendar endCal, CalendarFacade cf)
        throws PhoenixException 
        {
            SortedMap<Date, double[]> resourceShiftMaxUPT = shiftMaxUptByResource.get(resId);
            
            double periodLimit = 0.0d;
            if (resourceShiftMaxUPT != null) 
            {
                // Whole days since the epoch, used to tell when the walk has reached the end
                // date's day.
                long endDay = endCal.getTimeInMillis() / 86400000L;
                
                int startHour = startCal.get(Calendar.HOUR_OF_DAY);
                
                // Walks one day at a time; startCal is moved forward, so it no longer holds the
                // piece start once this returns.
                while (!(startCal.after(endCal)))
                {
                    int endHour = 24;
                    if ((startCal.getTimeInMillis() / 86400000L) == endDay) 
                    {
                        // On the last day only hours before the end hour count, and an end at hour
                        // 0 adds nothing for that day.
                        endHour = endCal.get(Calendar.HOUR_OF_DAY);
                        if ( endHour == 0) break;
                    }

                    // Each day uses the hourly array in force on that date.
                    double[] shiftUPT = findShiftMaxUpt(resourceShiftMaxUPT, startCal.getTime());
                    if (shiftUPT != null ) 
                    {
                        WorkTimeMap dayWorkMap = cf.getDayWorkMap(startCal);
                        double upt = shiftUPT[startHour];
                        // If no shift starts at the first hour, the value carries over from the
                        // latest earlier slot, searching backward past midnight; starting at hour
                        // 3 with shifts at 6 and 18 takes the slot-18 value.
                        if ( upt < 0.0d )
                        {
                            for (int i= startHour + shiftUPT.length; i > startHour; i-- ) 
                            {
                                if ( shiftUPT[ i % shiftUPT.length] >= 0.0d)
                                {
                                    upt = shiftUPT[ i % shiftUPT.length];
                                    break;
                                }
                            }
                        }
                        // No set slot at all gives a value of 0.
                        if ( upt < 0.0d)  upt = 0.0d;
                        endHour = Math.min(endHour, shiftUPT.length);
                        for (int i= startHour; i < endHour; i++)
                        {
                            if ( shiftUPT[i] >= 0.0d) 
                            {
                                upt = shiftUPT[i];
                            }
                            
                            // Process the duration 
                            if ( dayWorkMap.isMinuteOn(i*Duration.MINUTES_IN_HOUR+1) ) 
                            {
                                periodLimit += upt/2.0d;
                            }
                            if ( dayWorkMap.isMinuteOn(i*Duration.MINUTES_IN_HOUR+31) ) 
                            {
                                periodLimit += upt/2.0d;
                            }
                        }
                    }

                    startCal.add(Calendar.DAY_OF_YEAR, 1);
                    // Days after the first begin at hour 0.
                    startHour = 0;
                }
            }

            return periodLimit;
        }

        protected double[] findShiftMaxUpt(SortedMap<Date, double[]> resourceShiftMaxUPT, Date date)
        {
            double[] shiftUPT = resourceShiftMaxUPT.get(date);
            if (shiftUPT != null ) return shiftUPT;

            // headMap holds the keys strictly before the date, so its last key gives the array in
            // force.
            SortedMap<Date, double[]> headMap = resourceShiftMaxUPT.headMap(date);
            if (headMap != null && headMap.size() > 0 ) 
            {
                Date lastKey = headMap.lastKey();
                return resourceShiftMaxUPT.get(lastKey);
            }
            
            //Return a zero limit if out of boundary
            shiftUPT = new double[24];
            Arrays.fill(shiftUPT, 0.0d);
            return shiftUPT;
        }
    }
    
    public class RoleLimitCalculator  extends BaseLimitCalculator
    {  
        /**
         * Role id to the ids of resources whose primary role it is; filled only when role limits
         * are not custom.
         */
        protected Map<String, Set<String>> resourcesByRole;  
        protected ResourceLimitCalculator resourceCalculator = null;
        /**
         * True unless the current user's RoleLimitOption says otherwise, and it stays true when no
         * user row is found.
         */
        protected boolean customRoleLimits = true;
        
        public RoleLimitCalculator(Collection<String> roleIds) throws PhoenixException 
        {
            super();

            // The current user's option decides how role limits are found.
            User [] users = ServerDAOFactory.getInstance().getDAO(User.class).load(trans, "RoleLimitOption", 
                    "UserId = " + trans.getUserId());
            if ( users.length > 0) 
            {
                customRoleLimits = RoleLimitOption.CUSTOM == users[0].getRoleLimitOption();
            }

            if ( !customRoleLimits ) 
            {
                // Non-custom: a role's limit is the sum of the limits of its primary resources.
                loadResourcesByPrimaryRole(roleIds);
            } 
            else
            {
                // Custom: dated role limit rows are used directly.
                loadRoleLimits(roleIds);
            }

            // The first row flagged as default serves every role, since getCalendar is not
            // overridden here; the load has to return at least one such row.
            defaultCalendar = (ServerDAOFactory.getInstance().getDAO(BOCalendar.class).load(trans, 
                    "CalendarId,CalendarData,CalendarDeltas,DailyWorkTime,BaseCalendarDeltas,DailyWorkMap"
                    , "DefaultFlag='Y'"))[0]; 
        }

        protected final void loadRoleLimits(Collection<String> rids)
        throws PhoenixException 
        {
            String keyORClause = SQLStatementUtil.getKeyORClause(RolesDef.FLD_RoleId, rids);
            
            RoleLimit [] roleLimits = ServerDAOFactory.getInstance().getDAO(RoleLimit.class).load(trans, 
                        "RoleLimitId,RoleId,MaxUnitsPerTime,StartDate", keyORClause);

            if ( roleLimits != null ) {
                for (RoleLimit roleLimit : roleLimits) 
                {
                    String rid = roleLimit.getRoleId().toString();
                    // Role ids share the map the base class uses for resource ids, so
                    // calculatePeriodLimit reads role limits unchanged.
                    OrderedDateItemList f1 = maxUptItemsByResource.get(rid); //Reuse the same maxUptItemsByResource
                    if (f1 == null) 
                    {
                        f1 = new OrderedDateItemList();
                        maxUptItemsByResource.put(rid, f1);
                    }
                    f1.addValueToDate(roleLimit.getStartDate(), roleLimit.getMaxUnitsPerTime().doubleValue());
                }
            }
        }
        
         protected final void loadResourcesByPrimaryRole(Collection<String> rids)
        throws PhoenixException 
        {
            //Load the primary resources
            String keyORClause = SQLStatementUtil.getKeyORClause(ResourceDef.FLD_PrimaryRoleId, rids);
            
            Resource [] resoureces = ServerDAOFactory.getInstance().getDAO(Resource.class).load(trans, 
                        "ResourceId,PrimaryRoleId", keyORClause); 

            // resourceCalculator stays null when no resource matches; updateSpreadLimit uses it
            // only for roles that have resources.
            resourcesByRole = new HashMap();
            if (resoureces != null ) {
                for (Resource resource : resoureces) 
                {
                    ObjectId primaryRoleId = resource.getPrimaryRoleId();
                    if ( primaryRoleId != null ) 
                    {
                        Set<String> resourceIds = resourcesByRole.get(primaryRoleId.toString());
                        if ( resourceIds == null ) 
                        {
                            resourceIds = new HashSet();
                            resourcesByRole.put(primaryRoleId.toString(), resourceIds);
                        }
                        resourceIds.add(resource.getResourceId().toString());
                    }

                    // The calculator is rebuilt after each resource over all ids gathered so far,
                    // so the one left at the end covers every resource found.
                    Set<String> resIdSet = new HashSet();
                    for (Set<String> resIds : resourcesByRole.values()) 
                    {
                        resIdSet.addAll(resIds);
                    }
                    resourceCalculator = new ResourceLimitCalculator(resIdSet);
                }
            }
        }
         
        @Override
        public void updateSpreadLimit(String roleId, Spread spread) throws PhoenixException 
        {   
            if (!customRoleLimits ) 
            {
                // A role with no primary resources leaves the spread's Limit column as it was.
                Set<String> resourceIds = resourcesByRole.get(roleId);
                if ( resourceIds != null && resourceIds.size() > 0 )  
                {
                    // Runs the resource calculator on this spread with the role's resources, so
                    // their limits add up per bucket.
                    resourceCalculator.calculateLimits(resourceIds, spread);
                }
            } 
            else
            {
                super.updateSpreadLimit(roleId, spread);
            }
        }
    }

    //read-only objects
    protected List<FinancialPeriod> financialPeriods = null;
    protected PTransaction trans;
    /**
     * Set through setSpreadDates, and required by buildSpread.
     */
    protected SpreadBucketDates bucketDates;
       
    protected SpreadFieldsInfo fieldsInfo;
    /**
     * Filled on the first getSpreadParam call.
     */
    protected SpreadParam spreadParam;
}
