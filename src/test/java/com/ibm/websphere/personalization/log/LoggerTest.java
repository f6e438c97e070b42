/*
 * Exercises the Logger wrapper by collecting every record that the wrapped java.util.logging
 * logger publishes into a list. Each test then checks a record's level, source slots, message text
 * and thrown exception. The tests cover delegation of getters and setters, the slot layout of
 * debug and warning, error's fallback to stderr, entry, exit and throwing trace, value rendering
 * in logp, and the cut of long collections and arrays. setUp builds a fresh logger for each test,
 * so records never carry over.
 */
package com.ibm.websphere.personalization.log;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.logging.Filter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.junit.Before;
import org.junit.Test;

public class LoggerTest
{
	/**
	 * Holds the records the capturing handler received, in publish order; tests drain it with
	 * only() or clear it.
	 */
	private final List<LogRecord> records = new ArrayList<>();
	private java.util.logging.Logger core;
	private Logger log;

	@Before
	public void setUp()
	{
	  // An anonymous logger is not shared with other tests. Turning off parent handlers keeps
	  // records off the console, and Level.ALL lets FINEST debug calls through unless a test
	  // lowers the level.
	  core = java.util.logging.Logger.getAnonymousLogger();
	  core.setUseParentHandlers(false);
	  core.setLevel(Level.ALL);
	  core.addHandler(new Handler() {
	    @Override public void publish(LogRecord record) { records.add(record); }
	    @Override public void flush() { }
	    @Override public void close() { }
	  });
	  log = new Logger(core);
	}

	/**
	 * Asserts that exactly one record is pending and removes it, so consecutive calls in a test
	 * each check one log call in isolation.
	 */
	private LogRecord only()
	{
	  assertEquals(1, records.size());
	  return records.remove(0);
	}

	/**
	 * Swaps System.err for an in-memory stream while action runs and returns what was printed;
	 * finally restores the old stream even if action throws.
	 */
	private static String stderrOf(Runnable action)
	{
	  PrintStream old = System.err;
	  ByteArrayOutputStream out = new ByteArrayOutputStream();
	  System.setErr(new PrintStream(out, true));
	  try { action.run(); } finally { System.setErr(old); }
	  return out.toString();
	}

	@Test
	public void wrapperStartsWithAndAnswersFromWrappedLogger()
	{
	  java.util.logging.Logger parent = java.util.logging.Logger.getAnonymousLogger();
	  Filter filter = r -> true;
	  // A named logger is shared across the JVM, so this test sets every property it later checks
	  // instead of relying on defaults.
	  java.util.logging.Logger named = java.util.logging.Logger.getLogger("LoggerTest.named");
	  named.setLevel(Level.FINE);
	  named.setFilter(filter);
	  named.setParent(parent);
	  named.setUseParentHandlers(false);

	  Logger wrapper = new Logger(named);
	  assertEquals("LoggerTest.named", wrapper.getName());
	  assertEquals(Level.FINE, wrapper.getLevel());
	  assertSame(filter, wrapper.getFilter());
	  assertSame(parent, wrapper.getParent());
	  assertFalse(wrapper.getUseParentHandlers());

	  // Changing the wrapped logger after construction shows the wrapper reads the level live.
	  // FINER enables entry and exit but not debug, which logs at FINEST.
	  named.setLevel(Level.FINER);
	  assertEquals(Level.FINER, wrapper.getLevel());
	  assertTrue(wrapper.isEntryExitEnabled());
	  assertFalse(wrapper.isDebugEnabled());
	  assertTrue(wrapper.isWarningEnabled());
	  // SEVERE is above WARNING, so warning checks turn off.
	  named.setLevel(Level.SEVERE);
	  assertFalse(wrapper.isWarningEnabled());
	  assertTrue(wrapper.toString().endsWith(" level=SEVERE]"));
	}

	@Test
	public void settersReachBothLoggers()
	{
	  java.util.logging.Logger parent = java.util.logging.Logger.getAnonymousLogger();
	  Filter filter = r -> true;
	  log.setLevel(Level.WARNING);
	  log.setFilter(filter);
	  log.setParent(parent);
	  log.setUseParentHandlers(true);

	  assertEquals(Level.WARNING, core.getLevel());
	  assertSame(filter, core.getFilter());
	  assertSame(filter, log.getFilter());
	  assertSame(parent, core.getParent());
	  assertTrue(core.getUseParentHandlers());
	  assertTrue(log.getUseParentHandlers());
	  // isLoggable on the wrapper reflects the WARNING level set through it.
	  assertFalse(log.isLoggable(Level.INFO));
	}

	@Test
	public void debugAndWarningLogUnderLoggerName()
	{
	  // Debug puts the logger name in the source-class slot and the first argument in the method
	  // slot. The message is the second argument followed by the bracketed, quoted third argument:
	  // run ["x"].
	  log.debug("A", "run", "x");
	  LogRecord r = only();
	  assertEquals(Level.FINEST, r.getLevel());
	  assertEquals(core.getName(), r.getSourceClassName());
	  assertEquals("A", r.getSourceMethodName());
	  assertEquals("run [\"x\"]", r.getMessage());

	  log.warning("A", "careful");
	  r = only();
	  assertEquals(Level.WARNING, r.getLevel());
	  assertEquals("A", r.getSourceMethodName());
	  assertEquals("careful", r.getMessage());
	}

	@Test
	public void debugFormsKeepTheSlotShift()
	{
	  // An Object[] third argument renders as one list, so {"x", 2} becomes run ["x",2].
	  log.debug("A", "run", new Object[] {"x", 2});
	  assertEquals("run [\"x\",2]", only().getMessage());

	  Exception e = new Exception("boom");
	  // A Throwable third argument goes to the record's thrown field instead of the message.
	  log.debug("A", "run", e);
	  LogRecord r = only();
	  assertEquals("run", r.getMessage());
	  assertSame(e, r.getThrown());

	  // Casting null to Throwable picks the throwable overload, so the message stays a bare run
	  // and the record has no thrown value.
	  log.debug("A", "run", (Throwable) null);
	  r = only();
	  assertEquals("run", r.getMessage());
	  assertEquals("A", r.getSourceMethodName());
	  assertNull(r.getThrown());

	  log.debug("A", "run");
	  assertEquals(Level.FINEST, only().getLevel());

	  // FINER is above FINEST, so every debug form is dropped.
	  core.setLevel(Level.FINER);
	  log.debug("A", "run", "x");
	  log.debug("A", "run");
	  assertTrue(records.isEmpty());
	}

	@Test
	public void errorLogsWarningInItsOwnSlots()
	{
	  Exception e = new Exception("boom");
	  // Unlike debug, error keeps class and method in their own slots and logs at WARNING.
	  log.error("C", "m", "failed", e);
	  LogRecord r = only();
	  assertEquals(Level.WARNING, r.getLevel());
	  assertEquals("C", r.getSourceClassName());
	  assertEquals("m", r.getSourceMethodName());
	  assertEquals("failed", r.getMessage());
	  assertSame(e, r.getThrown());

	  log.error("C", "m", "failed", null);
	  assertNull(only().getThrown());
	}

	@Test
	public void errorWithWarningOffPrintsOnlyTheStackTrace()
	{
	  // With WARNING off, error prints only the stack trace to stderr and publishes nothing; with
	  // a null throwable it prints nothing at all.
	  core.setLevel(Level.SEVERE);
	  String err = stderrOf(() -> log.error("C", "m", "failed", new Exception("boom")));
	  assertTrue(err.contains("java.lang.Exception: boom"));
	  assertEquals("", stderrOf(() -> log.error("C", "m", "failed", null)));
	  assertTrue(records.isEmpty());
	}

	@Test
	public void entryExitAndThrowingTrace()
	{
	  // Entry and exit log at FINER as ENTRY or EXIT. A single entry value is shown as a
	  // one-element list, while an exit value is rendered alone, as EXIT "ok".
	  log.entering("A", "m");
	  log.entering("A", "m", 5);
	  log.entering("A", "m", new Object[] {"a", null});
	  log.exiting("A", "m");
	  log.exiting("A", "m", "ok");
	  String[] messages = {"ENTRY", "ENTRY [5]", "ENTRY [\"a\",null]", "EXIT", "EXIT \"ok\""};
	  assertEquals(messages.length, records.size());
	  for (int i = 0; i < messages.length; i++)
	  {
	    LogRecord r = records.get(i);
	    assertEquals(Level.FINER, r.getLevel());
	    assertEquals("A", r.getSourceClassName());
	    assertEquals("m", r.getSourceMethodName());
	    assertEquals(messages[i], r.getMessage());
	  }
	  records.clear();

	  Exception e = new Exception("thrown");
	  // throwing both prints the stack trace to stderr and publishes a FINER record that carries
	  // the exception.
	  String err = stderrOf(() -> log.throwing("A", "m", e));
	  assertTrue(err.contains("java.lang.Exception: thrown"));
	  LogRecord r = only();
	  assertEquals(Level.FINER, r.getLevel());
	  assertSame(e, r.getThrown());
	}

	@Test
	public void logpRendersValueAndKeepsRawParam()
	{
	  // logp with one value appends its rendered form to the message and still keeps the raw value
	  // as the record's parameters.
	  log.logp(Level.INFO, "C", "m", "value", "s");
	  LogRecord r = only();
	  assertEquals("value \"s\"", r.getMessage());
	  assertArrayEquals(new Object[] {"s"}, r.getParameters());

	  Object[] array = {"a", 1};
	  // An Object[] value is kept as the same array instance for the parameters.
	  log.logp(Level.INFO, "C", "m", "value", array);
	  r = only();
	  assertEquals("value [\"a\",1]", r.getMessage());
	  assertSame(array, r.getParameters());

	  Exception e = new Exception("boom");
	  // A Throwable value leaves the message untouched, braces included, and becomes the thrown
	  // value.
	  log.logp(Level.INFO, "C", "m", "as {given}", e);
	  r = only();
	  assertEquals("as {given}", r.getMessage());
	  assertSame(e, r.getThrown());
	}

	@Test
	public void renderingRules()
	{
	  Calendar calendar = Calendar.getInstance();
	  // format joins a label and the rendered value with a space. A Calendar renders as its Date,
	  // null as null and a String in double quotes, and a null label drops both the prefix and the
	  // space.
	  assertEquals("when " + calendar.getTime(), Logger.format("when", calendar));
	  assertEquals("v null", Logger.format("v", null));
	  assertEquals("\"x\"", Logger.format(null, "x"));
	  assertEquals("[]", Logger.toString(Collections.emptyList()));
	  assertEquals("[]", Logger.toString(new Object[0]));
	  // Primitive arrays are not expanded and fall back to the array's default toString.
	  int[] primitives = {1, 2};
	  assertEquals(primitives.toString(), Logger.toString(primitives));
	}

	@Test
	public void collectionsAndObjectArraysAreCutAtHundred()
	{
	  List<Integer> list = new ArrayList<>();
	  // Only the first 100 of the 150 elements are shown, followed by a quoted note with the rest:
	  // 150 - 100 = 50 additional objects.
	  for (int i = 0; i < 150; i++) list.add(i);
	  String shown = Logger.toString(list.subList(0, 100));
	  assertTrue(shown.endsWith(",98,99]"));
	  assertEquals(shown.substring(0, shown.length() - 1) + ",\"50 additional objects...\"]",
	    Logger.toString(list));

	  // Cutting 250 strings at 100 leaves 150 unshown; splitting on commas gives the 100 shown
	  // elements plus the note, 101 parts.
	  Object[] array = new Object[250];
	  for (int i = 0; i < array.length; i++) array[i] = "e" + i;
	  String cut = Logger.toString(array);
	  assertTrue(cut.endsWith(",\"e99\",\"150 additional objects...\"]"));
	  assertEquals(101, cut.split(",").length);
	  // Exactly 100 elements is not cut.
	  assertFalse(Logger.toString(list.subList(0, 100).toArray()).contains("additional"));
	}

	@Test
	public void inheritedCallsReachWrappedHandlers()
	{
	  // Inherited java.util.logging methods called on the wrapper still reach the wrapped logger's
	  // handler, so all three calls land in records.
	  log.info("hello");
	  log.log(Level.WARNING, "warned");
	  log.logp(Level.INFO, "C", "m", "plain");
	  assertEquals(3, records.size());
	  assertEquals("hello", records.get(0).getMessage());
	  assertEquals(Level.WARNING, records.get(1).getLevel());
	  assertEquals("C", records.get(2).getSourceClassName());
	  assertEquals("plain", records.get(2).getMessage());
	}
}
