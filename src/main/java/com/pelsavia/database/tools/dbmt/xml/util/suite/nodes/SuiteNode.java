/*
 * Root handler for a suite element: it builds product info from the suite's type and version
 * attributes, creates a SchemaNode for each schema child, and collects the schemas those children
 * report into required and optional sets. The collected sets are copied into the product info only
 * when the suite element ends, so the schema lists seen through getInfo are complete only after
 * parsing finishes.
 */
package com.pelsavia.database.tools.dbmt.xml.util.suite.nodes;

import com.pelsavia.database.common.ProductSuiteType;
import com.pelsavia.database.common.ProductVersion;
import com.pelsavia.database.common.SchemaInfo;
import com.pelsavia.database.tools.dbmt.ProductInfoImpl;
import com.pelsavia.database.tools.dbmt.xml.util.RootNodeAdapter;
import com.pelsavia.database.tools.dbmti.ProductId;
import com.pelsavia.database.tools.dbmti.ProductInfo;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import java.util.Collection;
import java.util.HashSet;

import org.xml.sax.Attributes;

public class SuiteNode extends RootNodeAdapter {

    private final ProductInfo m_info;

    /**
     * Sets, so a schema equal to one already added is kept once; a schema reported both as
     * required and as optional ends up in both sets.
     */
    private final Collection<SchemaInfo> m_reqSchemas = new HashSet<SchemaInfo>();
    private final Collection<SchemaInfo> m_optSchemas = new HashSet<SchemaInfo>();
    
    public SuiteNode(Attributes attrs) {
        super("suite");
        
        // valueOf throws IllegalArgumentException when the attribute is not an exact constant
        // name, and NullPointerException when it is absent.
        ProductSuiteType type = ProductSuiteType.valueOf(attrs.getValue("type"));
        ProductVersion version = ProductVersion.fromString(attrs.getValue("version"));
        
        m_info = new ProductInfoImpl(new ProductId(type, version));
    }
    
    @Override
    public NodeHandler nextNode(String type, Attributes attrs) {
        if (type.equals("schema")) {
            return new SchemaNode(this, attrs);
        }
        else {
            // Any other element name falls back to the adapter's default handling.
            return super.nextNode(type, attrs);
        }
    }
    
    public void addSchema(boolean req, SchemaInfo schemaInfo) {
        if (req) {
            m_reqSchemas.add(schemaInfo);
        }
        else {
            m_optSchemas.add(schemaInfo);
        }
    }
    
    @Override
    public void onEnd() {
        m_info.getRequiredSchemas().addAll(m_reqSchemas);
        m_info.getOptionalSchemas().addAll(m_optSchemas);
    }
    

    public final ProductInfo getInfo() {
        return m_info;
    }
    
    
}
