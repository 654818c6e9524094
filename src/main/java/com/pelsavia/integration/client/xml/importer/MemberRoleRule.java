/*
 * Import rule for MemberRole elements that treats only the ObjectId field as writable.
 */
package com.pelsavia.integration.client.xml.importer;

class MemberRoleRule extends ImportRule
{
    public MemberRoleRule()
    {
        super("MemberRole");
    }

    @Override
    public boolean isWritableField(String fieldName)
    {
        return fieldName.equals("ObjectId");
    }
}
