package com.ibm.websphere.personalization.i18n;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * AbstractBundle - Base class for message bundles that resolve
 * message codes to message text from a properties bundle.<br>
 *
 */
public abstract class AbstractBundle {

    /** The properties bundle loaded for this instance's locale. */
    private final ResourceBundle bundle;

    /**
     * Loads the bundle named bundleName for the given locale. A null bundleName loads the bundle
     * that getDefaultBundleName names.
     */
    public AbstractBundle(Locale locale, String bundleName) {
	bundle = ResourceBundle.getBundle(
	    bundleName != null ? bundleName : getDefaultBundleName(), locale);
    }

    /**
     * Answer the name of the bundle to load when none is given, without a file extension.
     */
    protected abstract String getDefaultBundleName();

    /**
     * Answer the message text for the given code. An unknown code throws
     * java.util.MissingResourceException.
     */
    public String getString(String code) {
	return bundle.getString(code);
    }
}
