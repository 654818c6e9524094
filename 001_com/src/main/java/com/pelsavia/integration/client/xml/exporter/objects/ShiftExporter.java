package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Shift;
import com.pelsavia.integration.client.xml.exporter.ExportContext;
import com.pelsavia.integration.client.xml.exporter.base.AbstractSimpleExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Exports Shift objects, writing only the fields the caller asks for, in the fixed order of
 * fieldNames.
 */
public class ShiftExporter extends AbstractSimpleExporter
{
        private static final String typeName = "Shift";

        /**
         * Order here matches the order of branches in writeFields; a name added here also needs a
         * branch there to be written.
         */
        private static final String[] fieldNames = new String[]{"CreateDate",
                                                                "CreateUser",
                                                                "LastUpdateDate",
                                                                "LastUpdateUser",
                                                                "Name",
                                                                "ObjectId"};


        public ShiftExporter(Session session, ExportContext context)
        {
                super(session, context);
        }

        @Override
        protected ObjectId resolveObjectId(BusinessObject bo) throws BusinessObjectException
        {
                // Assumes the object is a Shift; any other type throws ClassCastException.
                return ((Shift)bo).getObjectId();
        }

        @Override
        protected String getTypeName()
        {
                return typeName;
        }

        @Override
        protected void writeFields(PrintStream ps,  BusinessObject bo, Set<String> fields,
                String indent) throws ServerException, NetworkException, BusinessObjectException
        {
                Shift s =  (Shift)bo;
                // Each field is written as null when isNull reports it unset, so the getter is
                // never called for a missing value.
                if(fields.contains("CreateDate"))
                {
                        if(s.isNull("CreateDate"))
                                writeNullField(ps, indent, "CreateDate", lineEnd);
                        else
                                writeField(ps, indent, "CreateDate", toMillis(s.getCreateDate()), lineEnd);
                }
                if(fields.contains("CreateUser"))
                {
                        if(s.isNull("CreateUser"))
                                writeNullField(ps, indent, "CreateUser", lineEnd);
                        else
                                writeField(ps, indent, "CreateUser", s.getCreateUser(), lineEnd);
                }
                if(fields.contains("LastUpdateDate"))
                {
                        if(s.isNull("LastUpdateDate"))
                                writeNullField(ps, indent, "LastUpdateDate", lineEnd);
                        else
                                writeField(ps, indent, "LastUpdateDate", toMillis(s.getLastUpdateDate()), lineEnd);
                }
                if(fields.contains("LastUpdateUser"))
                {
                        if(s.isNull("LastUpdateUser"))
                                writeNullField(ps, indent, "LastUpdateUser", lineEnd);
                        else
                                writeField(ps, indent, "LastUpdateUser", s.getLastUpdateUser(), lineEnd);
                }
                if(fields.contains("Name"))
                {
                        if(s.isNull("Name"))
                                writeNullField(ps, indent, "Name", lineEnd);
                        else
                                writeField(ps, indent, "Name", s.getName(), lineEnd);
                }
                if(fields.contains("ObjectId"))
                {
                        if(s.isNull("ObjectId"))
                                writeNullField(ps, indent, "ObjectId", lineEnd);
                        else
                                writeField(ps, indent, "ObjectId", s.getObjectId(), lineEnd);
                }
        }

        /**
         * A copy is returned so the shared static array stays unchanged.
         */
        @Override
        public String[] getFieldNames()
        {
                int size = fieldNames.length;
                String[] names = new String[size];
                System.arraycopy(fieldNames, 0, names, 0, size);
                return names;
        }

        @Override
        public Set<String> getFieldNameSet() throws BusinessObjectException
        {
                // A new HashSet each call, so callers own the result.
                Set<String> set = new HashSet<String>();
                for(int i = 0; i < fieldNames.length; i++)
                set.add(fieldNames[i]);
                return set;
        }

        @Override
        protected String[] getSkippedFields()
        {
                // Nothing is skipped for Shift.
                return new String[0];
        }
}
