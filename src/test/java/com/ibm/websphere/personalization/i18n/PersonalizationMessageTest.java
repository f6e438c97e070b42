/*
 * Checks how PersonalizationMessage.getBundle hands out bundles and how they look up codes. It
 * expects one instance per locale, and every public static code constant to resolve in the root
 * and Japanese locales to text that starts with the code and a colon. It also expects an unknown
 * code and a null locale to throw.
 */
package com.ibm.websphere.personalization.i18n;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Locale;
import java.util.MissingResourceException;

import org.junit.Test;

public class PersonalizationMessageTest
{
	@Test
	public void getBundleCachesPerLocaleAndResolvesCodes()
	{
	  PersonalizationMessage bundle = PersonalizationMessage.getBundle(new Locale("fr", "FR"));
	  // The two fr_FR locales are separate but equal objects, so assertSame expects getBundle to
	  // key its cache by locale equality.
	  assertSame(bundle, PersonalizationMessage.getBundle(new Locale("fr", "FR")));
	  assertNotSame(bundle, PersonalizationMessage.getBundle(Locale.GERMANY));
	  assertEquals("EJPVP1201E: Personalization error.",
	    bundle.getString(PersonalizationMessage.EJPVP10001E));
	}

	@Test
	public void everyCodeConstantResolvesInAnyLocale() throws Exception
	{
	  int codes = 0;
	  for (Field field : PersonalizationMessage.class.getFields())
	  {
	    // Static fields other than COMPONENT_PREFIX are treated as message codes, so any new
	    // static non-code constant would also have to be skipped here.
	    if (!Modifier.isStatic(field.getModifiers()) || field.getName().equals("COMPONENT_PREFIX"))
	      continue;
	    String code = (String) field.get(null);
	    for (Locale locale : new Locale[] {Locale.ROOT, Locale.JAPAN})
	      assertTrue(code, PersonalizationMessage.getBundle(locale).getString(code).startsWith(code + ": "));
	    codes++;
	  }
	  // This count has to change whenever a code constant is added or removed.
	  assertEquals(133, codes);
	}

	@Test(expected = MissingResourceException.class)
	public void unknownCodeThrows()
	{
	  // The test expects the literal string EJPVP10001E to have no entry in the US bundle, so
	  // getString throws MissingResourceException.
	  PersonalizationMessage.getBundle(Locale.US).getString("EJPVP10001E");
	}

	@Test(expected = NullPointerException.class)
	public void nullLocaleThrows()
	{
	  PersonalizationMessage.getBundle(null);
	}
}
