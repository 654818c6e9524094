package com.pelsavia.bo.base.query;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.defs.BODefFactory;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.HQueryDef;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.groupspec.GroupSpec;
import com.pelsavia.common.groupspec.GroupingConfig;
import com.pelsavia.common.groupspec.SortSpec;
import com.pelsavia.infr.db.SQLConnectionPoolMgr;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * <p>This a generic SQL Query Generator. It builds the select list and the
 * order-by clause of a query.</p>
 */
public class QueryBuilder
{
    /** The query definition to build SQL with */
    protected GroupingConfig queryDef;
    
    /** The order by field to add to SQL */
    protected static final String orderByField = HQueryDef.FLD_OrderByValue;

    /**
     * The query builder constructor.
     *
     * @param queryDef the query definition
     */
    public QueryBuilder(GroupingConfig queryDef)
    {
        this.queryDef = queryDef;
    }

    /** Add a string to the input list if it is non-null, longer than zero, and is distinct from all elements. */
    private void addSelectField(List<String> list, String field)
    {
        // Keeps the select list free of null, empty and duplicate names while preserving
        // first-seen order.
        if (field != null && field.length() > 0 && !list.contains(field))
        {
            list.add(field);
        }
    }

    /**
     * Returns the query definition used to build the SQL select query.
     * 
     * @return the query definition.
     */
    public GroupingConfig getQueryDef()
    {
        return this.queryDef;    
    }
    
    /**
     * This method gets all the required BO fields in the
     * form of a select list.
     *
     * @return the select list in string form.
     */
    public String buildSelectFields()
    {
        // The key fields of the display object always come first in the select list.
        BusinessObjectDef boDef = BODefFactory.getBODef(this.queryDef.getDisplayField());
        String[] keyFieldNames = boDef.getKeyFieldNames();

        List<String> selectFields = new ArrayList<String>();
        for (int i = 0; i < keyFieldNames.length; i++)
        {
            this.addSelectField(selectFields, keyFieldNames[i]);
        }
        
        // Add the fields of each grouping spec; specs covered by a preceding
        // multi-level spec are skipped.
        int toLevel = 0;
        for (GroupSpec groupSpec : this.queryDef.getGroupSpecs())
        {
            if (toLevel > 0)
            {
                toLevel--;
                continue;
            }
            else
            {
                // A spec with toLevel n covers itself and the next n-1 specs, e.g. toLevel 3 skips
                // the two specs after it.
                if (groupSpec.getToLevel() > 0)
                {
                    toLevel = groupSpec.getToLevel() - 1;
                    // An ID field containing ':' in a multi-level spec is left out of the select
                    // list, along with that spec's other fields.
                    if (groupSpec.getIdField().indexOf(':') != -1)
                        continue;
                }
            }
            
            this.addSelectField(selectFields, groupSpec.getIdField());
            
            String displayField = groupSpec.getDisplayField();
            String shortNameField = groupSpec.getShortNameField();
            String longNameField = groupSpec.getLongNameField();
            String[] sortFields = groupSpec.getSortFields();

            if (displayField != null)
            {
                this.addSelectField(selectFields, displayField);
            }

            if (shortNameField != null)
            {
                this.addSelectField(selectFields, shortNameField);
            }

            if (longNameField != null)
            {
                this.addSelectField(selectFields, longNameField);
            }

            for (int j = 0; j < sortFields.length; j++)
            {
                this.addSelectField(selectFields, sortFields[j]);
            }
        }

        for (String columnField : this.queryDef.getSortFieldNames())
        {
            this.addSelectField(selectFields, columnField);
        }
        
        // Add the fields of the sort specs to the select list.
        for (SortSpec sortSpec : this.queryDef.getSortSpecs())
        {
            this.addSelectField(selectFields, sortSpec.getName());
        }

        // join the entries of our set of spec entries using a comma
        StringBuilder sbuf = new StringBuilder(50);
        // Joins the names with ", ", e.g. [a, b, c] gives "a, b, c"; an empty list gives "".
        Iterator<String> it = selectFields.iterator();
        while(it.hasNext())
        {
            sbuf.append(it.next());
            if (it.hasNext())
            {
                sbuf.append(", ");
            }
        }
        return sbuf.toString();
    }

    /**
     * This method gets all the required BO fields in
     * their desired sort order in the form of an order-by clause.
     *
     * @param boDef the business object def
     * @param dbType the database type
     * @return the orderby clause in string form.
     * @throws PhoenixException if there is a database problem
     */
    public String buildOrderByClause(BusinessObjectDef boDef, int dbType) throws PhoenixException
    {
        StringBuilder sbuf = new StringBuilder(50);

        // Keep track of what we've already ordered by:
        Set<String> alreadySortingBySet = new HashSet<String>();
        
        int toLevel = 0;

        // Order is always determined by the grouping spec first
        for (GroupSpec groupSpec : this.queryDef.getGroupSpecs())
        {
            if (toLevel > 0)
            {
                toLevel--;
                continue;
            }
            else
            {
                // A multi-level spec orders by the shared order-by value field instead of its own
                // sort fields, and skips the specs it covers.
                toLevel = groupSpec.getToLevel();
                if (toLevel > 0)
                {
                    toLevel--;
                    this.appendOrderByFields( sbuf, alreadySortingBySet,
                                              new String[]{orderByField},
                                              groupSpec.isAscend(),
                                              boDef, dbType);
                    continue;
                }
            }
            
            String[] sortFields = groupSpec.getSortFields();

            this.appendOrderByFields(sbuf, alreadySortingBySet, sortFields,
                    groupSpec.isAscend(), boDef, dbType);
        }

        // order within grouping if we haven't already sorted by all fields
        if (this.queryDef.getSortSpecs().length == 0)
        {
            return sbuf.toString();
        }

        for (SortSpec sortSpec : this.queryDef.getSortSpecs())
        {            
            // Already ordered by this field?
            String fieldName = sortSpec.getName().replace(':','_').intern();
            if (!alreadySortingBySet.add(fieldName))
            {
                continue;
            }

            if (sbuf.length() > 0)
            {
                sbuf.append(", ");
            }
            else
            {
                // The first field starts the clause, so callers get "" or a string beginning "
                // ORDER BY ".
                sbuf.append(" ORDER BY ");
            }

            sbuf.append(fieldName)
                .append(" ")
                .append(sortSpec.isAscending()? "ASC" : "DESC");
        }

        return sbuf.toString();
    }
    
    /** Append fields to OrderByClause buffer. */
    private void appendOrderByFields(StringBuilder orderBy, Set<String> alreadySortingBySet, String[] sortFields, boolean ascending, BusinessObjectDef boDef, int dbType) throws PhoenixException
    {
        if (orderBy == null || alreadySortingBySet == null || sortFields == null || sortFields.length == 0)
            return;
        
        for (int j = 0; j < sortFields.length; j++)
        {
            // Already ordered by this field?
            if (!alreadySortingBySet.add(sortFields[j].intern()))
            {
                continue;
            }

            if (orderBy.length() == 0)
            {
                orderBy.append(" ORDER BY ");
            }
            else
            {
                orderBy.append(", ");
            }
            
            // if this is a cost field, order by the cost expression instead
            if ((this.queryDef.getToLevel() == 2)
                && (boDef.getFieldType(sortFields[j]) == FieldType.COST))
            {
                String decodeExpr = sortFields[j].replace(':','_');
                orderBy.append(this.buildCostExpression(decodeExpr, dbType));
                orderBy.append(" ").append(ascending? "ASC" : "DESC");
            }
            else
            {
                // append field
                orderBy.append(sortFields[j].replace(':','_'));
                orderBy.append(" ");
                // modifier for desc
                orderBy.append(ascending? "ASC" : "DESC");
            }
            // done with this field
            alreadySortingBySet.add(sortFields[j].replace(':','_'));
        }
    }

    /**
     * Build and return a DB expression that yields NULL instead of the cost
     * field when the project ID field matches one of the given IDs.
     * 
     * @param costField the cost field
     * @param dbType the database type
     * @return the cost expression, or the cost field if there are no IDs
     * @throws PhoenixException if the database type is unknown
     */
    public String buildCostExpression(String costField, int dbType) throws PhoenixException
    {
        String[] wbsIds = this.queryDef.getLongNameFields();
        // With no IDs the plain field is used, so no expression is built.
        if(wbsIds.length == 0)
        {
            return costField;
        }
        
        // Is this SQL related to particular server database?
        switch (dbType)
        {
            // Oracle uses decode and SQL Server a CASE expression; any other type throws.
            case SQLConnectionPoolMgr.DBTYPE_ORACLE:
                return decodeCostExpression(costField, this.queryDef.getShortNameField(), wbsIds);
            case SQLConnectionPoolMgr.DBTYPE_SQLSERVER:
                return caseCostExpression(  costField, this.queryDef.getShortNameField(), wbsIds);

            // throw if unknown dbType 
            default:
                throw new PhoenixException("Unkown Database Type: " + dbType);
        }
    }
    
    /** Use decode for nulls. */
    public static String decodeCostExpression(String costField, String projIdField, String[] wbsIds)
    {
        StringBuilder decodeBuf = new StringBuilder();
        for (int i = 0; i < wbsIds.length; i++)
        {
            decodeBuf.append(wbsIds[i]).append(",NULL,");
        }
        // For IDs 5 and 7 this gives "decode(P,5,NULL,7,NULL,C) ", with the cost field as the
        // default.
        return "decode(" + projIdField + "," + decodeBuf.toString() + costField + ")" + " ";
    }
    
    /** Use case statement instead for nulls. */
    public static String caseCostExpression(String costField, String projIdField, String[] wbsIds)
    {
        StringBuilder sbuf = new StringBuilder("CASE");
        for (int i = 0; i < wbsIds.length; i++)
        {
            // IDs are written into the SQL as given, unquoted, so they must be valid literals for
            // the project ID column.
            sbuf.append(" WHEN ").append(projIdField).append(" = ").append(wbsIds[i]).append(" THEN NULL");
        }
        sbuf.append(" ELSE ").append(costField).append(" END ");
        return sbuf.toString();        
    }
}
