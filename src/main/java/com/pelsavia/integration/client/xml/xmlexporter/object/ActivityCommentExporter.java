/*
 * Writes the requested fields of an ActivityComment, each as its own element, in the fixed order
 * of the if statements in writeBody. Date fields pass through formatDate before writeValue. Fields
 * tested with isSet are written through writeNull when requested but null on the object; fields
 * tested only with f.contains go to writeValue exactly as the getter returns them. getTagName and
 * getSupportedFields give the element name and the set of field names this exporter accepts.
 */
package com.pelsavia.integration.client.xml.xmlexporter.object;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityComment;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.objects.FieldListExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Writes one ActivityComment as XML: one element per requested field, in the order of ActivityComment.getAllFields().
 */
public class ActivityCommentExporter extends FieldListExporter
{
    public ActivityCommentExporter(Session session, XMLFormatter formatter)
    {
        super(session, formatter);
    }

    @Override
    protected String getTagName()
    {
        return "ActivityComment";
    }

    @Override
    protected void writeBody(PrintStream out, BusinessObject bo, Set<String> f, String p)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The cast throws ClassCastException for any other BusinessObject type, so only
        // ActivityComment instances may reach this method.
        ActivityComment o = (ActivityComment)bo;
        if (isSet(out, p, f, o, "ActivityObjectId")) writeValue(out, p, "ActivityObjectId", o.getActivityObjectId(), formatter);
        // Example: with f holding CommentDate and ObjectId and CommentDate null on o, isSet writes
        // a null CommentDate element and returns false, and then ObjectId is written with its
        // value.
        if (isSet(out, p, f, o, "CommentDate")) writeValue(out, p, "CommentDate", formatDate(o.getCommentDate()), formatter);
        // CommentText, CreateUser, LastUpdateUser, PersonalName, ReadFlag and TimeDiff have no
        // isSet null check; only their being requested is tested.
        if (f.contains("CommentText")) writeValue(out, p, "CommentText", o.getCommentText(), formatter);
        if (isSet(out, p, f, o, "CreateDate")) writeValue(out, p, "CreateDate", formatDate(o.getCreateDate()), formatter);
        if (f.contains("CreateUser")) writeValue(out, p, "CreateUser", o.getCreateUser(), formatter);
        if (isSet(out, p, f, o, "LastUpdateDate")) writeValue(out, p, "LastUpdateDate", formatDate(o.getLastUpdateDate()), formatter);
        if (f.contains("LastUpdateUser")) writeValue(out, p, "LastUpdateUser", o.getLastUpdateUser(), formatter);
        if (isSet(out, p, f, o, "ObjectId")) writeValue(out, p, "ObjectId", o.getObjectId(), formatter);
        if (f.contains("PersonalName")) writeValue(out, p, "PersonalName", o.getPersonalName(), formatter);
        if (f.contains("ReadFlag")) writeValue(out, p, "ReadFlag", o.getReadFlag(), formatter);
        if (f.contains("TimeDiff")) writeValue(out, p, "TimeDiff", o.getTimeDiff(), formatter);
        if (isSet(out, p, f, o, "UserObjectId")) writeValue(out, p, "UserObjectId", o.getUserObjectId(), formatter);
    }

    @Override
    public Set<String> getSupportedFields()
    {
        // A new HashSet is built on each call from the getAllFields array, so a repeated name is
        // kept once.
        return fieldSet(ActivityComment.getAllFields());
    }
}
