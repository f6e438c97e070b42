import java.util.Locale;
import java.util.MissingResourceException;
import java.util.logging.ConsoleHandler;
import java.util.logging.Level;

import com.ibm.websphere.personalization.i18n.PersonalizationMessage;
import com.ibm.websphere.personalization.log.Logger;

/**
 * Example - Traces a lookup of message codes through the personalization Logger and
 * prints the text of each code from PersonalizationMessage.<br>
 *
 * Run after the build: java -cp target/classes example/Example.java CODE...
 */
public class Example
{
	public static void main(String[] args)
	{
	  if (args.length == 0)
	  {
	    System.err.println("Usage: java -cp target/classes example/Example.java CODE...");
	    return;
	  }
	  java.util.logging.Logger core = java.util.logging.Logger.getLogger("example");
	  ConsoleHandler handler = new ConsoleHandler();
	  handler.setLevel(Level.ALL);
	  core.addHandler(handler);

	  // The setters reach the wrapped logger too, so its handler sees every level.
	  Logger log = new Logger(core);
	  log.setLevel(Level.ALL);
	  log.setUseParentHandlers(false);

	  log.entering("Example", "main", args);
	  int resolved = 0;
	  for (String code : args)
	  {
	    log.debug("Example", "main", code);
	    try
	    {
	      System.out.println(PersonalizationMessage.getBundle(Locale.getDefault()).getString(code));
	      resolved++;
	    }
	    catch (MissingResourceException e)
	    {
	      log.error("Example", "main", "No text for code " + code, e);
	    }
	  }
	  log.exiting("Example", "main", resolved);
	}
}
