/*
 * Adds baseline-specific operations to a BusinessObject: loading the relationships that touch this
 * project, finding the baseline activities that correspond to activities of the original project,
 * linking an original activity to a baseline one, reading assigned type id arrays and restoring
 * the project. An original activity belongs to the project in field 6, and a baseline activity to
 * this project in field 0; they correspond when their GUIDs match or, failing that, their Ids.
 * Each activity method first requires fields 0 and 6 to pass isFieldModified, then loads the
 * originals with four fields, checks their project and queries this project with a generated where
 * clause. linkBaselineActivity reuses loadBaselineActivity to refuse an original that already has
 * a match.
 */
package com.pelsavia.integration.client.bo.extended;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.BusinessObjectDef;
import com.pelsavia.bo.common.PrmRowSet;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.DependencyDef;
import com.pelsavia.common.StrUtil;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Activity;
import com.pelsavia.integration.client.bo.object.Relationship;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.WhereClauseHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Internal base class for the BaselineProject business object.
 */
public class BaselineProjectBusinessObject extends BusinessObject
{
    // Construction
    protected BaselineProjectBusinessObject(Session session, BusinessObjectDef bo)
    {
        // Each constructor forwards its arguments unchanged to BusinessObject: the plain form, one
        // for a given ObjectId, and one backed by row aRowIndex of an existing row set.
        super(session, bo);
    }
    
    protected BaselineProjectBusinessObject(Session session, BusinessObjectDef bo,
        ObjectId id) throws BusinessObjectException
    {
        super(session, bo, id);
    }
    
    protected BaselineProjectBusinessObject(Session session, BusinessObjectDef bo,
        PrmRowSet aRowSet, int aRowIndex) throws BusinessObjectException
    {
        super(session, bo, aRowSet, aRowIndex);
    }

    /**
     * Returns an iterator over Relationship rows whose successor or predecessor project is this
     * one, optionally narrowed by the caller's clause. A non-blank whereClause is parenthesised
     * and ANDed in front: with "Lag > 0" and ObjectId 42 the clause becomes "(Lag > 0) and
     * (SuccessorProjectObjectId = 42 or PredecessorProjectObjectId = 42)"; null or whitespace-only
     * input leaves just the project condition.
     */
    protected BOIterator<Relationship> loadRelationships(String[] defaultFields, String whereClause,
        String orderByClause ) throws ServerException, NetworkException, BusinessObjectException
    {
        String where = "";
        if (whereClause != null && whereClause.trim().length() != 0)
        {
            where = "(" + whereClause + ") and ";
        }
        // Construct where clause to find all relationships whose successor
        // or predecessor belongs to this baseline project
        String id = getObjectId().toString();
        where += "(SuccessorProjectObjectId = " + id + " or" +
                " PredecessorProjectObjectId = " + id + ")";
        // The context set holds every Relationship field name and goes to openIterator together
        // with the internal default load fields and the caller's defaultFields.
        Set contextFields = new HashSet();
        String[] allFields = Relationship.getAllFields();
        for (int i = 0; i < allFields.length; ++i)
        {
            contextFields.add(allFields[i]);
        }

        return  openIterator(session, DependencyDef.DEPENDENCY_DEF,
             Relationship.getInternalDefaultLoadFields(), defaultFields,
            where, orderByClause, contextFields,
            null, null);
    }


    /**
     * Finds the activity of this baseline that corresponds to the original activity originalId, or
     * null. The original is loaded and must belong to the project in field 6; this project's
     * activities are then queried by the original's GUID, when it is not blank, or by its Id, and
     * a GUID match wins over an Id-only match.
     */
    protected Activity loadBaselineActivity(
        String[] defaultFields,
        ObjectId originalId
    ) throws ServerException, NetworkException, BusinessObjectException
    {
        String guid = "";
        String id = "";                
         
        // A null id is a caller error and raises IllegalArgumentException, unlike the
        // BusinessObjectException used for data problems below.
        if ( originalId == null ) 
        {
            throw new IllegalArgumentException(
                "Original Activity parameter may not be null.");
        }
        // Fields 0 and 6 must both report isFieldModified true; otherwise the method throws before
        // any load is made.
        if ( !isFieldModified( 0 ) )
        {
            throw new BusinessObjectException( "ObjectId not available in BaselineProject.");
        }
        if ( !isFieldModified( 6 ) )
        {
            throw new BusinessObjectException(
                "OriginalProjectObjectId not available in BaselineProject.");
        }

        ObjectId orgProjId =  getObjectIdField( 6 );

        // ProjectObjectId serves the project check, GUID and Id the matching, and ObjectId
        // identifies each row.
        String[] actFields = new String[]{ "ObjectId",
                                           "GUID",
                                           "Id",
                                           "ProjectObjectId" };
    
        // The context set holds every Activity field name; the same set goes to both the getObject
        // and the openIterator calls below.
        Set contextFields = new HashSet();
        String[] allFields = Activity.getAllFields(); 
        for (int i = 0; i < allFields.length; ++i)
        {
            contextFields.add( allFields[i] );
        }

        // load original activity
        Activity origActivity = 
            (Activity)Activity.getObject( 
                session, ActivityDef.ACTIVITY_DEF, null, actFields, originalId, 
                contextFields, null, null );

        // A null result from getObject is reported as a missing original rather than returned to
        // the caller.
        if ( origActivity == null )
        {
            throw new BusinessObjectException( "Original Activity not found.");
        }
        // An original from any other project is rejected, because matches are only sought among
        // this baseline's activities.
        if ( !orgProjId.equals( origActivity.getProjectObjectId() ) )
        {
            throw new BusinessObjectException(
                "Original Activity is not from the original project of this BaselineProject.");
        }

        // Get the GUID and ID from the original activity and construct a where clause. 
        guid = origActivity.getGUID(); 
        // A null GUID becomes "" so the trim() test and the equals calls in the loop never see
        // null; an empty GUID also drops the GUID term from the where clause.
        if (guid == null)
        {
            guid = "";
        }
        id = origActivity.getId();

        ObjectId baselineProjectObjectId = getObjectIdField( 0 );

        // Example: baseline ObjectId 7, original Id A100 and a GUID present give "ProjectObjectId
        // = 7 and (GUID = '...' or Id = 'A100')"; with no GUID it is "ProjectObjectId = 7 and (Id
        // = 'A100')". The Id goes through StrUtil.escapeSqlString before it is quoted.
        String where = "ProjectObjectId = " + baselineProjectObjectId.toString() + " and (";
        if ( !guid.trim().equals("") )
        {
            where += "GUID = '" + 
                WhereClauseHelper.formatGUID(guid) + "' or ";
        }        
        where += "Id = '" +
           StrUtil.escapeSqlString( id ) + "')";
       
        // set up iteration and find matching activities         
        BOIterator base_it = Activity.openIterator(
            session, ActivityDef.ACTIVITY_DEF, defaultFields, actFields,
            where, null, contextFields, null, null);

        Activity baseActivity = null;
        // The first row whose GUID equals the original's is returned at once. If the original's
        // GUID is empty, or no row matches it, the loop reads every row and returns the last one
        // read, which the query matched by Id; a query with no rows gives null.
        while ( base_it.hasNext() )
        {
            baseActivity = (Activity)base_it.next();
            if ( guid.equals("") || !guid.equals( baseActivity.getGUID() ))
            {
                continue;
            }
            else
            {
                return baseActivity;
            }            
        }

        // May return null if no matching activities were found.
        return baseActivity;        
    }

    /**
     * Batch form of loadBaselineActivity: it loads all originals in one request, checks them,
     * builds one where clause covering them all and compares each returned baseline activity with
     * every original. The result is an array, empty when nothing matches, and is never null.
     */
    protected Activity[] loadBaselineActivities(
        String[] defaultFields,
        ObjectId[] originalIds
    ) throws ServerException, NetworkException, BusinessObjectException
    {
        ArrayList baseActivities = new ArrayList();

        if ( originalIds == null ) 
        {
            throw new IllegalArgumentException(
                "Original Activity array parameter may not be null.");
        }
        // An empty array is rejected with BusinessObjectException, while a null one gets
        // IllegalArgumentException; both checks come before the field checks.
        if (originalIds.length == 0)
        {
            throw new BusinessObjectException(
                "Original Activity array may not be empty.");
        }
        if ( !isFieldModified( 0 ) )
        {
            throw new BusinessObjectException( 
                "ObjectId not available in BaselineProject when loading baseline activities.");
        }
        if ( !isFieldModified( 6 ) )
        {
            throw new BusinessObjectException(
                "OriginalProjectObjectId not available in BaselineProject.");
        }

        ObjectId orgProjId =  getObjectIdField( 6 );

        String[] actFields = new String[]{ "ObjectId",
                                           "GUID",
                                           "Id",
                                           "ProjectObjectId" };
        
        Set contextFields = new HashSet();
        String[] allFields = Activity.getAllFields(); 
        for (int i = 0; i < allFields.length; ++i)
        {
            contextFields.add( allFields[i] );
        }
   
        // load data for several activities
        BOIterator original_it =
            Activity.openIteratorForIds( session,
                ActivityDef.ACTIVITY_DEF, null,
                actFields, originalIds, 
                contextFields, null, null );

        Activity[] originalActivityList = (Activity[]) original_it.getAll();

        // If any id produced no activity, the loaded count differs from originalIds.length and the
        // whole call fails instead of returning partial results.
        if ( (originalActivityList == null) || 
            (originalActivityList.length != originalIds.length) )
        {
            throw new BusinessObjectException( 
                "One or more original Activities not found.");
        }
       
        // Get the GUID and ID from the original activity and construct a where clause.
        ObjectId baselineProjectObjectId = getObjectIdField( 0 );

        // One parenthesised group is appended per original, joined by or. Example: project 7 with
        // originals (GUID present, Id A1) and (no GUID, Id B2) gives "ProjectObjectId = 7 and
        // ((GUID = '...' or Id = 'A1') or (Id = 'B2'))".
        StringBuilder where = new StringBuilder();
        where.append("ProjectObjectId = " + baselineProjectObjectId.toString());
        where.append(" and (");
        for ( int i = 0; i < originalActivityList.length; ++i )
        {
            // The project check runs inside the building loop, so one original from another
            // project aborts the call before the query is sent.
            if ( !orgProjId.equals( originalActivityList[i].getProjectObjectId() ) )
            {
                throw new BusinessObjectException(
                    "One of the original Activities is not from the original project of this BaselineProject.");
            }

            if ( i > 0 )
            {
                where.append(" or ");
            }
            where.append('(');
            String guid = originalActivityList[i].getGUID();
            // Unlike loadBaselineActivity, a null or blank GUID here only leaves out the GUID
            // term; the value itself is not rewritten.
            if ( !(guid == null || guid.trim().equals("")) )
            {
                where.append("GUID = '");
                where.append( WhereClauseHelper.formatGUID(guid) );
                where.append("'");
                where.append( " or " );
            }
            where.append("Id = '");
            where.append(StrUtil.escapeSqlString( originalActivityList[i].getId() ));
            where.append("'");
            where.append(')');
        }
        where.append(')');
       
        // set up iteration and find matching activities     
        BOIterator base_it = Activity.openIterator(
            session, ActivityDef.ACTIVITY_DEF, defaultFields, actFields,
            where.toString(), null, contextFields, null, null);

        Activity baseActivity = null;
        // Each returned baseline row is compared with every original: it is added when its GUID
        // equals that original's GUID, or, if its GUID is null, empty or different, when its Id
        // equals that original's Id. The add happens once per matching original, so a row matching
        // two originals appears twice, and the order follows the query rows, not originalIds.
        while ( base_it.hasNext() )
        {
            baseActivity = (Activity)base_it.next();

            String guid = baseActivity.getGUID();
            String id = baseActivity.getId();

            for (int i = 0; i < originalActivityList.length; ++i )
            {
                if ( guid == null || guid.equals("") || 
                    !guid.equals( originalActivityList[i].getGUID() ))
                {
                    if ( id.equals( originalActivityList[i].getId() ) )
                    {
                        baseActivities.add( baseActivity );
                    }
                    continue;
                }
                else
                {
                    baseActivities.add( baseActivity );
                }  
            }                  
        }

        Activity[] baseActivityList = (Activity[])baseActivities
            .toArray(new Activity[baseActivities.size()]);

        // May return an empty array if no matching activities were found.
        return baseActivityList;        
    }

    /**
     * Makes baselineActivityObjectId the baseline counterpart of originalActivityObjectId by
     * copying the original's GUID and Id onto it. Both activities are loaded and checked: the
     * original must be in field 6's project, the baseline in this project (field 0), and the
     * original must not already have a counterpart.
     */
    protected void linkBaselineActivity(
        ObjectId originalActivityObjectId,
        ObjectId baselineActivityObjectId
    ) throws ServerException, NetworkException, BusinessObjectException
    {
        if ( originalActivityObjectId == null ) 
        {
            throw new IllegalArgumentException(
                "Original Activity parameter may not be null.");
        }
        if ( baselineActivityObjectId == null ) 
        {
            throw new IllegalArgumentException(
                "Baseline Activity parameter may not be null.");
        }
        if ( !isFieldModified( 0 ) )
        {
            throw new BusinessObjectException( "ObjectId not available in BaselineProject.");
        }
        if ( !isFieldModified( 6 ) )
        {
            throw new BusinessObjectException(
                "OriginalProjectObjectId not available in BaselineProject.");
        }
        
        ObjectId baseProjId =  getObjectIdField( 0 );
        ObjectId orgProjId =  getObjectIdField( 6 );

        String[] actFields = new String[]{ "ObjectId",
                                           "GUID",
                                           "Id",
                                           "ProjectObjectId" };
       
        Set contextFields = new HashSet();
        // The same all-Activity-fields context set as in the other methods, built here with
        // addAll.
        contextFields.addAll( Arrays.asList(Activity.getAllFields()) );
        
        // get original activity
        Activity origActivity = (Activity)Activity.getObject(
            session, ActivityDef.ACTIVITY_DEF, null, actFields,
            originalActivityObjectId, contextFields, null, null );

        if ( origActivity == null )
        {
            throw new BusinessObjectException( "Original Activity not found.");
        }
        if ( !orgProjId.equals( origActivity.getProjectObjectId() ) )
        {
            throw new BusinessObjectException(
                "Original Activity is not from the original project of this BaselineProject.");
        }

        // get baseline activity
        Activity baseActivity = (Activity)Activity.getObject(
            session, ActivityDef.ACTIVITY_DEF, null, actFields,
            baselineActivityObjectId, contextFields, null, null );

        if ( baseActivity == null )
        {
            throw new BusinessObjectException( "Baseline Activity not found.");
        }
        if ( !baseProjId.equals( baseActivity.getProjectObjectId() ) )
        {
            throw new BusinessObjectException(
                "Baseline Activity is not from this BaselineProject.");
        }
        
        // the original activity must not be linked to a baseline activity yet
        Activity joinedBase = loadBaselineActivity( actFields,
            originalActivityObjectId);

        // loadBaselineActivity returns a row matched by GUID or, failing that, by Id, so an
        // existing baseline activity that shares only the Id also blocks the link.
        if ( joinedBase != null )
        {
            throw new BusinessObjectException(
                "The original Activity already has a baseline Activity.");
        }

        // Use the GUID and ID from the original activity to construct a new link
        baseActivity.setGUID( origActivity.getGUID() );
        // GUID and Id are both copied before the single update() call; afterwards
        // loadBaselineActivity on the original finds this activity through either value.
        baseActivity.setId( origActivity.getId() );

        baseActivity.update();        
    }

    /**
     * These four getters return the ObjectId arrays at fixed field indexes 18, 19, 93 and 94
     * through getObjectIdArrayField; each index ties a getter to one field position.
     */
    protected ObjectId[] getProjectCodeTypesAssigned() 
        throws BusinessObjectException
    {
        return getObjectIdArrayField(18);
    }
    
    protected ObjectId[] getActivityCodeTypesAssigned() throws BusinessObjectException
    {
        return getObjectIdArrayField(19);
    }
    
    protected ObjectId[] getUDFTypesAssigned() throws BusinessObjectException
    {
        return getObjectIdArrayField(93);
    }
    
    protected ObjectId[] getActivityUDFTypesAssigned() 
        throws BusinessObjectException
    {
        return getObjectIdArrayField(94);
    }
    /**
     * Both setters run before the one update() call, and the returned value is getObjectId() of
     * this same object, read after the update.
     */
    protected ObjectId restore() 
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Detach from the original project and clear date field 100
        setObjectId(6, 
            (ObjectId)null);

        setDate( 100, (Date) null );
        update();
        
        return getObjectId();
    }
    protected static final int MAX_START_HOUR = 23;
}
