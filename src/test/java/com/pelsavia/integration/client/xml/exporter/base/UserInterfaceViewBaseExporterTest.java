/*
 * Checks that two UserInterfaceViewExporter classes, exporting by where clause under a User
 * parent, limit the load to that user's views. WhereSession records the clause sent to the
 * session, and the exported output goes to a stream that is thrown away.
 */
package com.pelsavia.integration.client.xml.exporter.base;

import static org.junit.Assert.assertEquals;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.WhereSession;
import com.pelsavia.integration.client.bo.object.User;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.bo.UserInterfaceViewExporter;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class UserInterfaceViewBaseExporterTest
{
    /** A where-clause export under a User loads only that user's views. */
    @Test
    public void whereClauseExportKeepsToTheParentUsersViews() throws Exception
    {
        WhereSession session = new WhereSession();
        new UserInterfaceViewExporter(session, new SpacingCache("  ", "\n")).exportByWhereClause(
            new PrintStream(new ByteArrayOutputStream()), new User(session, new ObjectId(7)),
            new String[] {"Name"}, "Name = 'Mine'", null);

        // The caller's clause and the parent filter are each parenthesized and joined with and.
        // For example, Name = 'Mine' under user 7 gives (Name = 'Mine') and (UserObjectId = 7).
        assertEquals("(Name = 'Mine') and (UserObjectId = 7)", session.where);

        // The public XMLExporter's exporter takes the same clause.
        new com.pelsavia.integration.client.xml.exporter.objects2.UserInterfaceViewExporter(session,
            new SpacingCache("  ", "\n")).exportByWhereClause(new PrintStream(new ByteArrayOutputStream()),
            new User(session, new ObjectId(7)), new String[] {"Name"}, null, null);
        // With a null clause only the parent filter is left, still in parentheses.
        assertEquals("(UserObjectId = 7)", session.where);
    }
}
