/*
 * Writes a Shift business object's fields as XML child elements, building on AbstractXMLExporter,
 * which supplies the element writers, date formatting and lineSeparator. The overridden hooks give
 * the element name, the object id and the ignored-field list. writeBusinessObject emits only the
 * requested fields. The static fieldNames array backs both getFieldNames and getSupportedFields,
 * so a new field must be added to the array and to writeBusinessObject together.
 */
package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Shift;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ShiftExporter extends AbstractXMLExporter
{
        /**
         * Returned by getElementName as the XML element name for each exported Shift.
         */
        private static final String typeName = "Shift";

        /**
         * Array order is the order getFieldNames reports, but output order comes from the checks
         * in writeBusinessObject.
         */
        private static final String[] fieldNames = new String[]{"CreateDate",
                                                                "CreateUser",
                                                                "LastUpdateDate",
                                                                "LastUpdateUser",
                                                                "Name",
                                                                "ObjectId"};


        public ShiftExporter(Session session, SpacingCache context)
        {
                super(session, context);
        }

        @Override
        protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
        {
                // The cast throws ClassCastException if a business object other than a Shift is
                // passed.
                return ((Shift)bo).getObjectId();
        }

        @Override
        protected String getElementName()
        {
                return typeName;
        }

        @Override
        protected void writeBusinessObject(PrintStream ps,  BusinessObject bo, Set<String> fields,
                String indent) throws ServerException, NetworkException, BusinessObjectException
        {
                // Names in fields that match none of the checks below are skipped without error,
                // and the set's own order has no effect.
                Shift s =  (Shift)bo;
                if(fields.contains("CreateDate"))
                {
                        // Checking isNull before the getter means an absent value yields a nil
                        // element instead of formatting a missing date; the other fields use the
                        // same pattern.
                        if(s.isNull("CreateDate"))
                                writeNilElement(ps, indent, "CreateDate", lineSeparator);
                        else
                                writeStringElement(ps, indent, "CreateDate", formatDateTime(s.getCreateDate()), lineSeparator);
                }
                if(fields.contains("CreateUser"))
                {
                        if(s.isNull("CreateUser"))
                                writeNilElement(ps, indent, "CreateUser", lineSeparator);
                        else
                                writeStringElement(ps, indent, "CreateUser", s.getCreateUser(), lineSeparator);
                }
                if(fields.contains("LastUpdateDate"))
                {
                        if(s.isNull("LastUpdateDate"))
                                writeNilElement(ps, indent, "LastUpdateDate", lineSeparator);
                        else
                                writeStringElement(ps, indent, "LastUpdateDate", formatDateTime(s.getLastUpdateDate()), lineSeparator);
                }
                if(fields.contains("LastUpdateUser"))
                {
                        if(s.isNull("LastUpdateUser"))
                                writeNilElement(ps, indent, "LastUpdateUser", lineSeparator);
                        else
                                writeStringElement(ps, indent, "LastUpdateUser", s.getLastUpdateUser(), lineSeparator);
                }
                if(fields.contains("Name"))
                {
                        if(s.isNull("Name"))
                                writeNilElement(ps, indent, "Name", lineSeparator);
                        else
                                writeStringElement(ps, indent, "Name", s.getName(), lineSeparator);
                }
                // ObjectId goes through writeObjectIdElement rather than as a plain string, unlike
                // every other field here.
                if(fields.contains("ObjectId"))
                {
                        if(s.isNull("ObjectId"))
                                writeNilElement(ps, indent, "ObjectId", lineSeparator);
                        else
                                writeObjectIdElement(ps, indent, "ObjectId", s.getObjectId(), lineSeparator);
                }
        }

        /**
         * Returns a fresh copy, so a caller that edits the result cannot change the shared static
         * list used by getSupportedFields.
         */
        public String[] getFieldNames()
        {
                int size = fieldNames.length;
                String[] names = new String[size];
                System.arraycopy(fieldNames, 0, names, 0, size);
                return names;
        }

        @Override
        public Set<String> getSupportedFields() throws BusinessObjectException
        {
                // A new HashSet is built on each call, so callers may modify it, but it keeps no
                // ordering from fieldNames.
                Set<String> set = new HashSet<String>();
                for(int i = 0; i < fieldNames.length; i++)
                set.add(fieldNames[i]);
                return set;
        }

        @Override
        protected String[] getIgnoredFields()
        {
                // An empty array means no Shift field is excluded from export.
                return new String[0];
        }
}
