/*
 * Resolves license types among short codes such as "PM" or "WEB_RM", readable labels, and
 * zero-based indexes, returning a shared NULL instance for anything unknown. The nine constants
 * are singletons indexing the parallel codes and labels arrays. The string factory looks up a
 * lowercase map holding both codes and labels, and the int factory switches on the index. Copies
 * of the arrays, in index order, come from getEnumValues and getEnumDescriptions.
 */
package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

public class LicenseType 
    extends EnumType
{		
	////////////////////////////////////////////////////////////////////////////
	// Constants

    private static final String[] codes =
    {
        "PM",
        "PA",
        "TS",
        "WU",
        "WEB_PM",
        "WEB_RM",
        "INT_API",
        "TS_ONLY",
        "WS"
    };
    
    /**
     * Position i here labels codes[i]. The two arrays must keep the same length and order, and
     * both must precede the constants, because the constructor reads codes.length during static
     * initialisation.
     */
    private static final String[] labels =
    {
        "Project Management",
        "Portfolio Analysis",
        "Team Member",
        "Web Portfolios",
        "Web Projects",
        "Web Resources",
        "Integration API",
        "Timesheets",
        "Web Services"
    };
    
	////////////////////////////////////////////////////////////////////////////
	// Statics

	public static final LicenseType NULL = new LicenseType(
		-1);

	/**
	 * The constructor argument is the shared index into codes and labels. For example, 4 gives
	 * getValue "WEB_PM" and getDescription "Web Projects".
	 */
	public static final LicenseType PROJECT_MANAGEMENT = new LicenseType(
		0);

	public static final LicenseType PORTFOLIO_ANALYSIS = new LicenseType(
		1);

	public static final LicenseType TEAM_MEMBER = new LicenseType(
		2);

	public static final LicenseType MYPRIMAVERA_PORTFOLIOS = new LicenseType(
		3);

	public static final LicenseType MYPRIMAVERA_PROJECTS = new LicenseType(
		4);

	public static final LicenseType MYPRIMAVERA_RESOURCES = new LicenseType(
		5);

	public static final LicenseType INTEGRATION_API = new LicenseType(
		6);

	public static final LicenseType TIMESHEETS = new LicenseType(
		7);
	
	public static final LicenseType WEB_SERVICES = new LicenseType(
		8);

    /**
     * Holds two keys per constant, the lowercased code and the lowercased label, for 18 entries in
     * all. It is filled only by the static block below, after every constant exists.
     */
    private static Map<String, LicenseType> lookupByKey = 
        new HashMap<>();

    static {
        lookupByKey.put("pm", PROJECT_MANAGEMENT);
        lookupByKey.put("project management", PROJECT_MANAGEMENT);
        lookupByKey.put("pa", PORTFOLIO_ANALYSIS);
        lookupByKey.put("portfolio analysis", PORTFOLIO_ANALYSIS);
        // "ts" and "ts_only" are separate whole-string keys. The lookup matches exactly, so
        // "TS_ONLY" resolves to TIMESHEETS and never to TEAM_MEMBER.
        lookupByKey.put("ts", TEAM_MEMBER);
        lookupByKey.put("team member", TEAM_MEMBER);
        lookupByKey.put("wu", MYPRIMAVERA_PORTFOLIOS);
        lookupByKey.put("web portfolios", MYPRIMAVERA_PORTFOLIOS);
        lookupByKey.put("web_pm", MYPRIMAVERA_PROJECTS);
        lookupByKey.put("web projects", MYPRIMAVERA_PROJECTS);
        lookupByKey.put("web_rm", MYPRIMAVERA_RESOURCES);
        lookupByKey.put("web resources", MYPRIMAVERA_RESOURCES);
        lookupByKey.put("int_api", INTEGRATION_API);
        lookupByKey.put("integration api", INTEGRATION_API);
        lookupByKey.put("ts_only", TIMESHEETS);
        lookupByKey.put("timesheets", TIMESHEETS);
        lookupByKey.put("ws", WEB_SERVICES);
        lookupByKey.put("web services", WEB_SERVICES);        
    }

	////////////////////////////////////////////////////////////////////////////
	// Constructors

    private LicenseType(int type) {
        // Indexes outside 0 to 8 are not stored. This is how NULL, built with -1, is left without
        // a valid position.
        if (type >= 0 && type < codes.length) 
            this.index = type;
    }

	////////////////////////////////////////////////////////////////////////////
	// Object implementation

    /**
     * Returns the description of the enumerated type.
     */
    @Override
    public String toString() {
        return getDescription();
    }
    
    @Override
    public String getValue() {
        // A non-negative index is assumed to lie within codes, which holds because the constructor
        // only ever assigns indexes in range.
        if (this.index >= 0)
            return codes[this.index];
        return null;
    }

    @Override
    public String getDescription() {
        if (this.index >= 0)
            return labels[this.index];
        return "";
    }

	////////////////////////////////////////////////////////////////////////////
	// Factory methods

    public static LicenseType getLicenseType(
        String sLicenseType)
    {
        LicenseType type = null;
        // The input is lowercased before lookup, so "Web Services" and "WS" both give
        // WEB_SERVICES. Null or unmatched text returns NULL rather than null.
        if (sLicenseType != null)
            type = lookupByKey.get(
                sLicenseType.toLowerCase());
        if (type == null)
            type = NULL;
        return type;
    }
	
    public static LicenseType getLicenseType(
        int iLicenseType)
    {
        LicenseType type = null;

        // The cases mirror the constructor arguments 0 to 8. Any other value, including negatives,
        // ends as NULL.
        switch (iLicenseType) {
            case 0 : { type = PROJECT_MANAGEMENT; break; }
            case 1 : { type = PORTFOLIO_ANALYSIS; break; }
            case 2 : { type = TEAM_MEMBER; break; }
            case 3 : { type = MYPRIMAVERA_PORTFOLIOS; break; }
            case 4 : { type = MYPRIMAVERA_PROJECTS; break; }
            case 5 : { type = MYPRIMAVERA_RESOURCES; break; }
            case 6 : { type = INTEGRATION_API; break; }
            case 7 : { type = TIMESHEETS; break; }
            case 8 : { type = WEB_SERVICES; break; }
        }

        if (type == null) 
            type = NULL;

        return type;
    }

    /**
     * Returns the codes.
     */
    public static String[] getEnumValues() {
        String fields[] =
            new String[codes.length];
        // A copy is returned so callers cannot change the private codes array.
        System.arraycopy(codes, 0, fields, 0, codes.length);
        return fields;
    }

    /**
     * Returns the labels.
     */
    public static String[] getEnumDescriptions() {
        String fields[] =
            new String[labels.length];
        System.arraycopy(labels, 0, fields, 0, labels.length);
        return fields;
    }	
}
