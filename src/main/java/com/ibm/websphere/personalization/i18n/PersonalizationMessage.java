/*
 * Maps symbolic message constants to message code strings and hands out one PersonalizationMessage
 * per locale over a single resource bundle. The constructor passes the locale and the bundle base
 * name to AbstractBundle, and getDefaultBundleName answers that same name. getBundle is the cached
 * entry point. It looks in a static Hashtable keyed by Locale and builds and stores an instance
 * only on a miss, so later calls with an equal locale share the first instance.
 */
package com.ibm.websphere.personalization.i18n;

import java.util.Hashtable;
import java.util.Locale;

/**
 * PersonalizationMessage - Class to hold personalization messages
 * in a resource bundle.<br>
 *
 * Resolves message codes to actual message text.
 *
 */


public class PersonalizationMessage extends AbstractBundle {
	/**
	 * Every code string in this class, including CODE_UNDEFINED, starts with this prefix, so a
	 * message code can be recognised as belonging to this component by its leading characters.
	 */
	public static final String COMPONENT_PREFIX = "EJPVP";

	/**
	 * In this first block the constant's name and the code it holds differ, so EJPVP10001E yields
	 * "EJPVP1201E". Callers and the bundle see only the value, so a bundle key must match the
	 * string on the right, not the field name.
	 */
	public static final String EJPVP10001E = "EJPVP1201E";
	public static final String EJPVP10002E = "EJPVP1202E";
	public static final String EJPVP10003E = "EJPVP1203E";

	/**
	 * The informational codes in this block keep the same naming split, and EJPVP10001I_MULTIPLE
	 * carries a code of its own rather than reusing the EJPVP10001I value.
	 */
	public static final String EJPVP10001I = "EJPVP6201I";
	public static final String EJPVP10001I_MULTIPLE = "EJPVP6202I";
	public static final String EJPVP10002I = "EJPVP6203I";

	public static final String EJPVP10101I = "EJPVP5101I";
	public static final String EJPVP10101E = "EJPVP0101E";
	public static final String EJPVP10102E = "EJPVP0102E";
	
	public static final String EJPVP10201I = "EJPVP5201I";
	public static final String EJPVP10201E = "EJPVP0201E";
	public static final String EJPVP10202E = "EJPVP0202E";
	public static final String EJPVP10203E = "EJPVP0203E";
	public static final String EJPVP10204E = "EJPVP0204E";
	public static final String EJPVP10205E = "EJPVP0205E";
	public static final String EJPVP10206E = "EJPVP0206E";
	public static final String EJPVP10207E = "EJPVP0207E";
    public static final String EJPVP10208E = "EJPVP0208E";
	
	public static final String EJPVP10301I = "EJPVP5301I";
	public static final String EJPVP10301E = "EJPVP0301E";
	public static final String EJPVP10302E = "EJPVP0302E";
	public static final String EJPVP10303E = "EJPVP0303E";
	public static final String EJPVP10304E = "EJPVP0304E";

	public static final String EJPVP10401I = "EJPVP5401I";
	public static final String EJPVP10401E = "EJPVP0401E";
	public static final String EJPVP10402E = "EJPVP0402E";
	
	
	public static final String EJPVP10501I = "EJPVP5501I";
	public static final String EJPVP10501E = "EJPVP0501E";
	public static final String EJPVP10502E = "EJPVP0502E";
	public static final String EJPVP10503E = "EJPVP0503E";
	public static final String EJPVP10504E = "EJPVP0504E";
 
	public static final String EJPVP10601I = "EJPVP5601I";
	public static final String EJPVP10602I = "EJPVP5602I";
	public static final String EJPVP10601E = "EJPVP0601E";
	public static final String EJPVP10602E = "EJPVP0602E";
	public static final String EJPVP10603E = "EJPVP0603E";
	public static final String EJPVP10604E = "EJPVP0604E";
	public static final String EJPVP10605E = "EJPVP0605E";
	public static final String EJPVP10606E = "EJPVP0606E";
	
	public static final String EJPVP10701I = "EJPVP5701I";
	public static final String EJPVP10701E = "EJPVP0701E";
	public static final String EJPVP10702E = "EJPVP0702E";
	
	public static final String EJPVP10801I = "EJPVP5801I";
	public static final String EJPVP10801E = "EJPVP0801E";
	public static final String EJPVP10802E = "EJPVP0802E";
	
	public static final String EJPVP10901E = "EJPVP0901E";
	public static final String EJPVP10902E = "EJPVP0902E";
	
	public static final String EJPVP20001I = "EJPVP6001I";
	public static final String EJPVP20001E = "EJPVP1001E";
	public static final String EJPVP20002E = "EJPVP1002E";
	public static final String EJPVP20003E = "EJPVP1003E";
	public static final String EJPVP20004E = "EJPVP1004E";
	public static final String EJPVP20005E = "EJPVP1005E";
	
	public static final String EJPVP20101E = "EJPVP1101E";

	
	/**
	 * Both this value and CODE_UNDEFINED are plain strings like the rest, so a lookup for either
	 * depends only on the bundle holding a matching key.
	 */
	public static final String EJPVP99999E = "EJPVP9999E";	
	public static final String CODE_UNDEFINED = "EJPVPXE";
	
	/**
	 * From here on each constant's name equals its value, unlike the mapped constants above, so
	 * the field name is the bundle key itself.
	 */
	public static final String EJPVP1301E="EJPVP1301E";
	public final static String EJPVP1302E="EJPVP1302E";
	public final static String EJPVP1303E="EJPVP1303E";
	public final static String EJPVP1304E="EJPVP1304E";
	public final static String EJPVP1305E="EJPVP1305E";
	public final static String EJPVP1306E="EJPVP1306E";
	public final static String EJPVP1307E="EJPVP1307E";
	
	public final static String EJPVP1308E = "EJPVP1308E";
	public final static String EJPVP1309E = "EJPVP1309E";
	public final static String EJPVP1310E = "EJPVP1310E";
	public final static String EJPVP1311E = "EJPVP1311E";
	public final static String EJPVP1312E = "EJPVP1312E";
	public final static String EJPVP1313E = "EJPVP1313E";
	public final static String EJPVP1314E = "EJPVP1314E";
	public final static String EJPVP1315E = "EJPVP1315E";
	public final static String EJPVP1316E = "EJPVP1316E";
	public final static String EJPVP1317E = "EJPVP1317E";
    public final static String EJPVP1318E = "EJPVP1318E";
    public final static String EJPVP1319E = "EJPVP1319E";
    public final static String EJPVP1320E = "EJPVP1320E";
    public final static String EJPVP1321E = "EJPVP1321E";
    public final static String EJPVP1322E = "EJPVP1322E";
    public final static String EJPVP1323E = "EJPVP1323E";
    public final static String EJPVP1324E = "EJPVP1324E";
    public final static String EJPVP1325E = "EJPVP1325E";
    public final static String EJPVP1326E = "EJPVP1326E";
    public final static String EJPVP1327E = "EJPVP1327E";
    public final static String EJPVP1328E = "EJPVP1328E";
    public final static String EJPVP1329E = "EJPVP1329E";
    public final static String EJPVP1330E = "EJPVP1330E";
    public final static String EJPVP1331E = "EJPVP1331E";
    public final static String EJPVP1332E = "EJPVP1332E";
    public final static String EJPVP1333E = "EJPVP1333E";
    public final static String EJPVP1334E = "EJPVP1334E";
    public final static String EJPVP1335E = "EJPVP1335E";
    public final static String EJPVP1336E = "EJPVP1336E";
    public final static String EJPVP1337E = "EJPVP1337E";
    public final static String EJPVP1338E = "EJPVP1338E";
    public final static String EJPVP1339E = "EJPVP1339E";

    public final static String EJPVP1340E = "EJPVP1340E";
    public final static String EJPVP1341E = "EJPVP1341E";
    public final static String EJPVP1342E = "EJPVP1342E";
    public final static String EJPVP1343E = "EJPVP1343E";
    public final static String EJPVP1344E = "EJPVP1344E";
    public final static String EJPVP1345E = "EJPVP1345E";
    
    public final static String EJPVP1346E = "EJPVP1346E";
    public final static String EJPVP1347E = "EJPVP1347E";
    public final static String EJPVP1348E = "EJPVP1348E";
    public final static String EJPVP1349E = "EJPVP1349E";
    public final static String EJPVP1350E = "EJPVP1350E";
    public final static String EJPVP1351E = "EJPVP1351E";
    public final static String EJPVP1352E = "EJPVP1352E";
    
    public final static String EJPVP1353E = "EJPVP1353E";
    public final static String EJPVP1354E = "EJPVP1354E";
    public final static String EJPVP1355E = "EJPVP1355E";
    public final static String EJPVP1356E = "EJPVP1356E";
    public final static String EJPVP1357E = "EJPVP1357E";
    public final static String EJPVP1358E = "EJPVP1358E";
    public final static String EJPVP1359E = "EJPVP1359E";

    public final static String EJPVP1360E = "EJPVP1360E";
    public final static String EJPVP1361E = "EJPVP1361E";
    public final static String EJPVP1362E = "EJPVP1362E";
    public final static String EJPVP1363E = "EJPVP1363E";
    public final static String EJPVP1364E = "EJPVP1364E";
    public final static String EJPVP1365E = "EJPVP1365E";
    public final static String EJPVP1366E = "EJPVP1366E";
    public final static String EJPVP1367E = "EJPVP1367E";
    public final static String EJPVP1368E = "EJPVP1368E";
    public final static String EJPVP1369E = "EJPVP1369E";
    public final static String EJPVP1370E = "EJPVP1370E";
    public final static String EJPVP1371E = "EJPVP1371E";
    public final static String EJPVP1372E = "EJPVP1372E";

    /**
     * This final run starts at 1400 rather than continuing from 1372, so codes 1373 to 1399 have
     * no constant here.
     */
    public final static String EJPVP1400E = "EJPVP1400E";
    public final static String EJPVP1401E = "EJPVP1401E";
    public final static String EJPVP1402E = "EJPVP1402E";
    public final static String EJPVP1403E = "EJPVP1403E";
    public final static String EJPVP1404E = "EJPVP1404E";


    /** Bundle name, given without a file extension. */
    private static final String BUNDLE_NAME = "com.ibm.websphere.personalization.resources.PznMessages";


    /** Hashtable for saving initialized instance */
    private static Hashtable bundleTable = new Hashtable();

    /**
     * Calling this constructor directly bypasses bundleTable and always yields a new instance.
     * getBundle is the path that reuses instances.
     */
    public PersonalizationMessage( java.util.Locale locale) {
	super(locale, BUNDLE_NAME);

    }
    /**
     * @see com.ibm.websphere.personalization.i18n.AbstractBundle#getDefaultBundleName()
     */
    @Override
    protected String getDefaultBundleName() {
	// Returns the same constant the constructor passes to super, so the name handed to
	// AbstractBundle and the one reported here cannot drift apart.
	return BUNDLE_NAME;
    }

    /**
     * Answer the cached PersonalizationMessage for the given locale,
     * creating it on first use.
     *
     *
     * @return com.ibm.websphere.personalization.i18n.PersonalizationMessage
     */
    public static PersonalizationMessage getBundle(Locale locale) {
     // Hashtable rejects null keys, so a null locale makes get throw NullPointerException before
     // any bundle is built. Lookup relies on Locale.equals, so two distinct Locale objects for the
     // same language and country find the same entry.
     PersonalizationMessage bundle = (PersonalizationMessage) bundleTable.get(locale);
     if (bundle == null) {
           // Reached only on the first request for a locale. The new instance is built before it
           // is stored, so any failure in the superclass constructor leaves the table unchanged
           // and the next call tries again.
           bundle = new PersonalizationMessage(locale);
           // Entries are never removed, so the table grows by one instance per distinct locale
           // requested and keeps it for the life of the class. For example, calls with
           // Locale.GERMAN and then Locale.FRENCH leave two entries, and a second Locale.GERMAN
           // call adds none.
           bundleTable.put(locale, bundle);
     }
     // On a hit this is the stored object from the earlier put, so callers with equal locales
     // share one instance and any state it holds.
     return bundle;
    }
}
