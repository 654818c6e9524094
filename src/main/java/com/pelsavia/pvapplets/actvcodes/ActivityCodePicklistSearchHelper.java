/*
 * Runs a project search on the server for the picklist. The typed text goes, with short name and
 * name as search fields, into a SearchProjectDataLoader, and RemoteRequest.loadData fetches the
 * matching Projwbs records. Each record becomes a ProjectItem under one result group, which is
 * handed to the PicklistHandler.
 */
package com.pelsavia.pvapplets.actvcodes;

import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.guisupport.common.Item;
import com.pelsavia.pvapplets.common.SearchProjectDataLoader;
import com.pelsavia.pvapplets.common.actvcodes.ProjectItem;
import com.pelsavia.pvapplets.common.picklist.PicklistHandler;
import com.pelsavia.pvapplets.common.picklist.PicklistSearchHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Activity Code-specific Picklist search logic, used for the Project Picklist.
 *
 */
public class ActivityCodePicklistSearchHelper extends PicklistSearchHelper
{
    private static final String DEFAULT_PROJWBS_FIELDS = "WbsId,ProjectId,ParentWbsId,ProjectWbsId,ProjectFlag,ProjectCalendarId,Name,StatusCode,ProjectCheckoutFlag,HasOBSAccess,ProjectProjectFlag";

    /**
     * Splitting the comma list gives the eleven fields loaded for each Projwbs record.
     */
    private final String[] m_projectLoadFields = DEFAULT_PROJWBS_FIELDS.split( "," );
    /**
     * The typed text is searched for in these two fields.
     */
    private final String[] m_projectSearchFields = new String[]{ProjwbsDef.FLD_ShortName, ProjwbsDef.FLD_Name};

    public ActivityCodePicklistSearchHelper( final PicklistHandler handler,
                                             final List < ? extends Item > availableItems, final Locale locale )
    {
        super( handler, ( List )availableItems, locale );
    }

    public void search( final String text )
    {
        final ResultGroup root = new ResultGroup();
        final List < Item > results = new ArrayList < Item >();

        // The loader's properties come from the ActivityCodesContext singleton, so the context
        // must exist before search() is called; each search is a remote round trip.
        final SearchProjectDataLoader loader = new SearchProjectDataLoader (ActivityCodesContext.getInstance().getProperties(),
                                                                       m_projectLoadFields,
                                                                       m_projectSearchFields,
                                                                       text);

        RemoteDataStore rds = null;

        try
        {
            rds = RemoteRequest.loadData( loader );
        }
        catch ( final RemoteDataException e )
        {
            // A RemoteDataException is rethrown unchecked, keeping its message and cause, and
            // nothing is populated.
            throw new RuntimeException( e.getMessage(), e );
        }

        // only Projwbs objects are requested from the store
        for ( Object  element : rds.getBusinessObjects( Projwbs.class ))
        {
            results.add( new ProjectItem( ( Projwbs )element ) );
        }

        // The group is flat. An empty result still populates the handler, with a group that has no
        // children.
        root.setChildren( results );

        m_handler.populateSearch( root );
    }
}
