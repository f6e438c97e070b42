package com.ibm.websphere.personalization.log;

import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.logging.Filter;
import java.util.logging.Level;
import java.util.logging.LogRecord;

/**
 * This class is a thin wrapper to the actual log library.  It implements the
 * java.util.logging.Logger where practical, but also extends it so that we can
 * add functionality (like debugging, warning, etc.) 
 */
public class Logger extends java.util.logging.Logger
{
	final private static String COPYRIGHT = "Licensed Materials - " +
	  "Property of Sample Software Co. - All Rights reserved.";

	private java.util.logging.Logger logger = null;

	// maximum number of elements to put in a list before 
	// truncating 
	private static final int MAX_LIST_LENGTH = 100;

	/**
	 * constructor
	 */
	public Logger(java.util.logging.Logger coreLogger)
	{
      // The superclass state is copied from the wrapped logger. This lets inherited getters this
      // class does not override, such as getName, getFilter and getUseParentHandlers, report the
      // same values as the wrapped logger.
      super(coreLogger.getName(), coreLogger.getResourceBundleName());
	  logger = coreLogger;
      super.setLevel(coreLogger.getLevel());
      super.setFilter(coreLogger.getFilter());
      // Logger.setParent throws NullPointerException on null, so a wrapped logger with no parent
      // leaves the superclass parent unset.
      if (coreLogger.getParent() != null) {
        super.setParent(coreLogger.getParent());
      }
      super.setUseParentHandlers(coreLogger.getUseParentHandlers());
	}

	/**
	 * log a java.util.logging message
	 *
	 * @param record the message
	 */
	@Override
	public void log(LogRecord record)
	{
	  // Every record goes to the wrapped logger, including records built by inherited convenience
	  // methods. Handlers attached to this object are not consulted here.
	  logger.log(record);
	}

	/**
	 * Returns the level of the wrapped logger.
	 *
	 * @see java.util.logging.Level
	 */
	@Override
	public Level getLevel()
	{
	  return(logger.getLevel());
	}

	/**
	 * Logger message to get the object's parent
	 *
	 * @return Logger object.
	 */
	@Override
	public java.util.logging.Logger getParent()
	{
	  return(logger.getParent());
	}

	/**
	 * Logger message to determine if a message will be logged
	 * for a given level
	 *
	 * @param level instance of java.util.logging.Level.
	 * @see java.util.logging.Level.
     */
	@Override
	public boolean isLoggable(Level level)
	{
	  // Inherited methods that check isLoggable before building a record, such as the
	  // four-argument logp, therefore follow the wrapped logger's level.
	  return(logger.isLoggable(level));
	}

	/**
	 * set filter
	 *
	 * @param filter
	 */
	@Override
	public void setFilter(Filter filter)
	  throws SecurityException
	{
	  // The wrapped logger is updated first. If it throws SecurityException, the superclass copy
	  // keeps its old value and the two stay equal.
	  logger.setFilter(filter);
      super.setFilter(filter);
	}

	/**
	 * set level
	 *
	 * @param level
	 */
	@Override
	public void setLevel(Level level)
	  throws SecurityException
	{
	  // Same order as setFilter: the wrapped logger first, then the superclass copy.
	  logger.setLevel(level);
      super.setLevel(level);
	}

	/**
	 * set the object's parent
	 *
	 * @param parent
	 */
	@Override
	public void setParent(java.util.logging.Logger parent)
	{
	  logger.setParent(parent);
      super.setParent(parent);
	}

	/**
	 * Should we be using the parent's handlers?
	 *
	 * @param useParentHandlers if true then we should use our parent's handlers
	 */
	@Override
	public synchronized void setUseParentHandlers(boolean useParentHandlers)
	{
	  logger.setUseParentHandlers(useParentHandlers);
      super.setUseParentHandlers(useParentHandlers);
	}

	/**
	 * Finer message to determine if an entry/exit will be logged
	 *
	 * @return boolean
	 */
	final public boolean isEntryExitEnabled()
	{
	  // FINER is the level entering and exiting use, so this tells whether those calls pass the
	  // level check.
	  return(isLoggable(Level.FINER));
	}

	/**
	 * Finest message to determine if a debug will be logged
	 *
	 * @return boolean
	 */
	final public boolean isDebugEnabled()
	{
	  // FINEST is the level every debug method uses.
	  return(isLoggable(Level.FINEST));
	}

	/**
	 * Warning message to determine if a warning will be logged
	 *
	 * @return boolean
	 */
	final public boolean isWarningEnabled()
	{
	  return(isLoggable(Level.WARNING));
	}

	/**
	 * logging method for non-entry/exit
	 *
	 * @param className is the String name of the class that
	 * 	is using the log
	 * @param methodName is the String name of the method
	 * 	that is using the log
	 * @param param is the String that we wish to log (this
	 * 	string will be formatted to print out the actual
	 * 	object heirarchy)
	 */
	final public void debug(String className, String methodName,
	  Object[] param)
	{
	  // The arguments are shifted by one slot. The logger name fills the source-class slot,
	  // className fills the source-method slot, and methodName becomes the message, with the
	  // rendered params appended. Example: debug("A", "run", new Object[]{"x"}) logs the message
	  // run ["x"].
	  logp(Level.FINEST, getName(), className, methodName, param);
	}

	/**
	 * logging method for non-entry/exit
	 *
	 * @param className is the String name of the class that
	 * 	is using the log
	 * @param methodName is the String name of the method
	 * 	that is using the log
	 * @param throwable of the exception to be logged
	 */
	final public void debug(String className, String methodName,
	  Throwable throwable)
	{
	  if (throwable == null)
	  {
	    // With no throwable the inherited four-argument logp is used. It checks isLoggable and
	    // then hands the record to log(LogRecord).
	    logp(Level.FINEST, getName(), className, methodName);
	  }
	  else
	  {
	    logp(Level.FINEST, getName(), className, methodName, throwable);
	  }
	}

	/**
	 * logging method for non-entry/exit
	 *
	 * @param className is the String name of the class that
	 * 	is using the log
	 * @param methodName is the String name of the method
	 * 	that is using the log
	 */
	final public void warning(String className, String methodName)
	{
	  // Same slot shift as debug: the method name is the logged message.
	  logp(Level.WARNING, getName(), className, methodName);
	}

	/**
	 * logging method for non-entry/exit
	 *
	 * @param sourceClass the source class name
	 * @param sourceMethod the source method name
	 * @param message the message to be logged
	 * @param e the exception to be addded to the log
	 */
	final public void error(String sourceClass, String sourceMethod, 
	                        String message, Throwable e)
	{
		// Unlike debug and warning, error passes sourceClass and sourceMethod in their own slots,
		// and it logs at WARNING, not SEVERE.
		if  (isLoggable(Level.WARNING)) {
			if (e == null) {
				logp(Level.WARNING, sourceClass, sourceMethod, message);
			} else {
				logp(Level.WARNING, sourceClass, sourceMethod, message, e);
			}
		} else if (e != null) {
			// When WARNING is off the message is dropped, but a non-null exception still goes to
			// standard error.
			e.printStackTrace();
		}
	}

	/**
	 * logging method for non-entry/exit
	 *
	 * @param className is the String name of the class that
	 * 	is using the log
	 * @param methodName is the String name of the method
	 * 	that is using the log
	 * @param param is the String that we wish to log (this
	 * 	string will be formatted to print out the actual
	 * 	object heirarchy)
	 */
	final public void debug(String className, String methodName,
	  Object param)
	{
	  // Wrapping the single value makes it render as a one-element list. debug("A", "run", "x")
	  // logs run ["x"], and a null param renders as [null].
	  debug(className, methodName, new Object[] {param});
	}

	/**
	 * logging method for non-entry/exit
	 *
	 * @param className is the String name of the class that
	 * 	is using the log
	 * @param methodName is the String name of the method
	 * 	that is using the log
	 */
	final public void debug(String className, String methodName)
	{
	  logp(Level.FINEST, getName(), className, methodName);
	}

	/**
	 * logging method for entering into a method
	 *
	 * @param className is the String name of the class that
	 * 	is using the log
	 * @param methodName is the String name of the method
	 * 	that is using the log
	 * @param param is the String that we wish to log (this
	 * 	string will be formatted to print out the actual
	 * 	object heirarchy)
	 */
	@Override
	public void entering(String className, String methodName,
	  Object param)
	{
	  // Same wrapping as the single-value debug, so entering("A", "m", 5) logs ENTRY [5].
	  logp(Level.FINER, className, methodName, "ENTRY", new Object[]{param});
	}

	/**
	 * logging method for entering into a method
	 *
	 * @param className is the String name of the class that
	 * 	is using the log
	 * @param methodName is the String name of the method
	 * 	that is using the log
	 * @param param is the String that we wish to log (this
	 * 	string will be formatted to print out the actual
	 * 	object heirarchy)
	 */
	@Override
	public void entering(String className, String methodName,
	  Object[] param)
	{
	  logp(Level.FINER, className, methodName, "ENTRY", param);
	}

	/**
	 * logging method for entering into a method
	 *
	 * @param className is the String name of the class that
	 * 	is using the log
	 * @param methodName is the String name of the method
	 * 	that is using the log
	 */
	@Override
	public void entering(String className, String methodName)
	{
	  logp(Level.FINER, className, methodName, "ENTRY");
	}

	/**
	 * logging method for exitting a method
	 *
	 * @param className is the String name of the class that
	 * 	is using the log
	 * @param methodName is the String name of the method
	 * 	that is using the log
	 * @param rv is the return value of the method
	 */
	@Override
	public void exiting(String className, String methodName,
	  Object rv)
	{
	  // The return value is not wrapped, so a String comes out quoted and a Collection as a list:
	  // exiting("A", "m", "ok") logs EXIT "ok". The text is built before the wrapped logger checks
	  // FINER.
	  logp(Level.FINER, className, methodName, "EXIT", rv);
	}

	/**
	 * logging method for exitting a method
	 *
	 * @param className is the String name of the class that
	 * 	is using the log
	 * @param methodName is the String name of the method
	 * 	that is using the log
	 */
	@Override
	public void exiting(String className, String methodName)
	{
	  logp(Level.FINER, className, methodName, "EXIT");
	}

	/**
	 * throwable logging method
	 *
	 * @param className is the String name of the class that
	 * 	is using the log
	 * @param methodName is the String name of the method
	 * 	that is using the log
	 * @param th is the throwable to be logged
	 */
	@Override
	public void throwing(String className, String methodName,
	  Throwable th)
	{
      // The stack trace is written to standard error on every call, whatever the level, before the
      // wrapped logger records it at FINER. A null th throws NullPointerException here.
      th.printStackTrace();
	  logger.throwing(className, methodName, th);
	}

	/**
	 * logging method
	 *
	 * @param level is the java.util.logging level paramenter
	 * @param className is the String name of the class that
	 * 	is using the log
	 * @param methodName is the String name of the method
	 * 	that is using the log
	 * @param message is the message to be logged
	 * @param param is the String that we wish to log (this
	 * 	string will be formatted to print out the actual
	 * 	object heirarchy)
	 */
	@Override
	public void logp(Level level, String className, String methodName,
	  String message, Object param)
	{
	  // The rendered parameter is already in the message text. It is also attached as the record
	  // parameter, so handlers still receive the raw object.
	  logger.logp(level, className, methodName, format(message, param), param);
	}

	/**
	 * logging method
	 *
	 * @param level is the java.util.logging level paramenter
	 * @param className is the String name of the class that
	 * 	is using the log
	 * @param methodName is the String name of the method
	 * 	that is using the log
	 * @param message is the message to be logged
	 * @param param is the String that we wish to log (this
	 * 	string will be formatted to print out the actual
	 * 	object heirarchy)
	 */
	@Override
	public void logp(Level level, String className, String methodName,
	  String message, Object[] param)
	{
	  logger.logp(level, className, methodName, format(message, param), param);
	}

	/**
	 * logging method
	 *
	 * @param level is the java.util.logging level paramenter
	 * @param className is the String name of the class that
	 * 	is using the log
	 * @param methodName is the String name of the method
	 * 	that is using the log
	 * @param message is the message to be logged
	 * @param th is the throwable to be logged
	 */
	@Override
	public void logp(Level level, String className, String methodName,
	  String message, Throwable th)
	{
	  // Throwables bypass format, so the message is logged exactly as given.
	  logger.logp(level, className, methodName, message, th);
	}

	/**
	 * This method will traverse the contents of the passed
	 * in object and format it into a string that can be
	 * used by the logger.
	 *
	 * @param message the logged message.
	 * @param to the object that should be turned into a string.
	 * @return a string representation of the object.
	 */
	protected static String format(String message, Object to)
	{
	  try
	  {
		// A null message yields the rendered object alone: format(null, "x") returns "x" in
		// quotes.
		if(message != null)
			message = message + " " + toString(to);
		else
			message = toString(to);
	  }
	  catch(OutOfMemoryError e)
	  {
        // If rendering runs out of memory, the partial text is discarded and only this marker is
        // appended to the original message. With a null message this gives "null object too
        // large".
        message = message + " object too large";
	  }

	  return(message);
	}

	/**
	 * This method will take the string representation of an object
	 * that would be put into the log and append the proper delimiters
	 * referring to the type.
	 *
	 * @param to The object to determine the string representation of.
	 * @return a string representation of the object, suitable for
	 * logging.
	 */
	protected static String toString(Object to)
	{
	  StringBuffer buffer = new StringBuffer();

	  // if we have a collection truncate it so that there isn't a bunch of data
	  // in the log file that doesn't serve any major purpose.
	  int numLeft = -1;

	  // instanceof is false for null, so null reaches the null branch. That branch must stay ahead
	  // of the getClass calls below.
	  if(to instanceof Collection)
	  {
	    // if we have more than the max elements then we should tell the user
	   numLeft = ((Collection)to).size();

	    // construct the string without going over the max size.
	    Iterator iterator = ((Collection)to).iterator();
	    // count starts at 1 because the first element is appended before the loop. hasNext is
	    // tested before the post-increment, so count only advances while elements remain. The loop
	    // adds elements 2 to 100, so at most 100 are shown; an empty collection gives "[]".
	    int count = 1;

	    buffer.append("[");

	    if(iterator.hasNext())
	    {
		  quoteString(iterator.next(), buffer);
	    }

	    while(iterator.hasNext() && count++ < MAX_LIST_LENGTH)
	    {
	      buffer.append(",");
		  quoteString(iterator.next(), buffer);
	    }

	    // Any element left after the first 100 adds a quoted trailer. A 150-element collection
	    // shows 100 elements and then "50 additional objects...".
	    if(iterator.hasNext())
	    {
          buffer.append(",");

          String numString = "";
          if (numLeft > -1)
          {
            numString = Integer.toString(numLeft - MAX_LIST_LENGTH) + " ";
          }

          quoteString(numString + "additional objects...", buffer);
        }

        buffer.append("]");
      }

	  // if we have an array we are a bit tougher to deal with than ArrayLists
	  // because arrays are a type not a class.
	  else if(to == null)
	  {
	    buffer.append(to);
	  }
	  else if(to.getClass().isArray())
	  {
	    // if we have an array of something other than primitives,
	    // initialize a loop through the array.
        if(!to.getClass().getComponentType().isPrimitive())
        {
	      // This cast holds for any array whose component type is not primitive, including
	      // String[] and nested arrays such as int[][].
	      Object[] theObjects = (Object[])to;

		  buffer.append("[");

		  if(theObjects.length > 0)
		  {
	        quoteString(theObjects[0], buffer);
		  }

		  int j=1;
	      // Same cap as for collections: at most indices 0 to 99, which is 100 elements. An empty
	      // array gives "[]".
	      while(j < theObjects.length && j < MAX_LIST_LENGTH)
	      {
	        buffer.append(",");
			quoteString(theObjects[j], buffer);
			j++;
	      }

		  if(theObjects.length > MAX_LIST_LENGTH)
		  {
		    buffer.append(",");

			// The subtraction runs before string concatenation, so a 250-element array ends with
			// "150 additional objects...".
			quoteString(theObjects.length - MAX_LIST_LENGTH +
			  " additional objects...", buffer);
		  }

	      buffer.append("]");
	    }
	    else
	    {
		  // the array is of primitives so we simply append the string
		  // which will come out as a hash code.
		  buffer.append(to);
		}
       }
       else
       {
		  // A plain String is quoted the same way as a String inside a list.
		  quoteString(to, buffer);
	   }

	   return(buffer.toString());
	}

	/**
	 * This method will append a quote before the passed in object and another
	 * quote after if it is a string.  This is for quoting.  It will convert
	 * an object into a string with quotes around it if it is of type string.
	 * It it is of type object then it runs toString on it and returns that.
	 *
	 * @param to the object to quote if applicable.
	 */
	protected static void quoteString(Object to, StringBuffer buf)
	{

	  // Only top-level elements are rendered here. A nested Collection or array element uses its
	  // own toString, with no truncation or quoting of its contents.
	  if(to instanceof String)
	  {
        buf.append("\"");
        buf.append(to);
        buf.append("\"");
	  }
	  else if(to instanceof Calendar)
	  {
		// A Calendar renders as the Date from getTime, not the longer Calendar.toString output.
		buf.append(((Calendar)to).getTime());
	  }
	  else
	  {
		buf.append(to);
	  }
	}

	/*
	 * method toString
	 */
	@Override
	public String toString()
	{
	  StringBuffer buffer = new StringBuffer();
	  buffer.append("[Logger coreLogger=");
	  buffer.append(logger);
	  // getLevel delegates, so the level shown is the wrapped logger's.
	  buffer.append(" level=" + getLevel());
	  buffer.append("]");

	  return(buffer.toString());
	}
} // end of class
