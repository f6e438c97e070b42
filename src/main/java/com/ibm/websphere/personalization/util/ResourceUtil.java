package com.ibm.websphere.personalization.util;

/**
 * A ResourceTypeRef constant for the resource type SiteArea.
 *
 */
public class ResourceUtil
{
	// CMSITEAREA Resource Type
	public final static String CMRESOURCE_WCMSITEAREA = "CmResource-WcmSiteArea";  //mapping for cmsitearea
		
}
