/*
 * Tests the Hive functions Rate, Ratio and Tcurf_Ratio. Each test writes CSV rows to a temporary
 * file, loads them with ReturnList, then calls evaluate with string arguments. The tests check
 * matching rows, dates outside every range, malformed dates and null arguments, which should all
 * give null. They also check that a missing or bad file makes ReturnList throw.
 */
package RalvaBex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.hadoop.hive.ql.udf.generic.GenericUDF;
import org.apache.hadoop.hive.ql.udf.generic.GenericUDF.DeferredJavaObject;
import org.apache.hadoop.hive.ql.udf.generic.GenericUDF.DeferredObject;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Calls the functions as Hive does after initialize: rows loaded with ReturnList, then evaluate.
 */
class FunctionsTest {
	// from,to,curr_ratio,curr_from_dt,curr_to_dt,curr_exch_rate,curf_ratio,curf_from_dt,curf_to_dt,curr_drvd_exch_rate
	static final String RATES = "USD,EUR,1,2021-01-01,9999-12-31,0.9,10,2021-01-01,9999-12-31,0.91\n"
			+ "USD,EUR,1,2020-01-01,2020-12-31,0.8,100,2020-01-01,2020-12-31,0.81\n";

	/**
	 * JUnit gives each test a fresh directory, so the fixed file name used by write never clashes
	 * across tests.
	 */
	@TempDir
	Path dir;

	/**
	 * Always writes to the same path, so a second call in one test replaces the earlier file's
	 * text.
	 */
	String write(String text) throws Exception {
		Path file = dir.resolve("rows");
		Files.writeString(file, text);
		return file.toString();
	}

	/**
	 * Wraps each string, null included, as a deferred argument; the argument count follows the
	 * values given, three for Rate and Ratio, four for Tcurf_Ratio.
	 */
	static Object call(GenericUDF f, String... values) throws Exception {
		DeferredObject[] args = new DeferredObject[values.length];
		for (int i = 0; i < values.length; i++) {
			args[i] = new DeferredJavaObject(values[i]);
		}
		return f.evaluate(args);
	}

	@Test
	void rateTakesFirstRowOfThePairStartedByTheDate() throws Exception {
		Rate rate = new Rate();
		rate.ReturnList(write(RATES));
		// Both rows cover 2021-06-01 only in the 2021 range, so the expected value is that row's
		// last column, 0.91.
		assertEquals("0.91", call(rate, "USD", "EUR", "2021-06-01"));
		// A date equal to curr_from_dt still matches, so the lower bound is inclusive.
		assertEquals("0.91", call(rate, "USD", "EUR", "2021-01-01"));
		assertEquals("0.81", call(rate, "USD", "EUR", "2020-06-01"));
		assertNull(call(rate, "USD", "EUR", "2019-12-31"));
		assertNull(call(rate, "JPY", "EUR", "2021-06-01"));
		assertNull(call(rate, "USD", "EUR", "2021/06/01"));
		assertNull(call(rate, "USD", null, "2021-06-01"));
		assertThrows(RuntimeException.class, () -> new Rate().ReturnList(dir.resolve("missing").toString()));
	}

	@Test
	void ratioReturnsCurfRatioOfTheMatchingRow() throws Exception {
		Ratio ratio = new Ratio();
		ratio.ReturnList(write(RATES));
		assertEquals("10", call(ratio, "USD", "EUR", "2021-06-01"));
		assertEquals("100", call(ratio, "USD", "EUR", "2020-06-01"));
		assertNull(call(ratio, "EUR", "USD", "2021-06-01"));
		assertNull(call(ratio, "USD", "EUR", "2021/06/01"));
		assertNull(call(ratio, null, "EUR", "2021-06-01"));
		// The appended row has three fields and a non-numeric ratio, and loading it is expected to
		// throw.
		assertThrows(RuntimeException.class, () -> new Ratio().ReturnList(write(RATES + "GBP,EUR,x\n")));
	}

	@Test
	void tcurfRatioMatchesKurstAndInvertedGdatu() throws Exception {
		Tcurf_Ratio tcurf = new Tcurf_Ratio();
		// mandt,kurst,from_curr,to_curr,gdatu,ffact,tfact; 79789898 is 2021-01-01, 79799898 is 2020-01-01
		tcurf.ReturnList(write("800,M,USD,EUR,79789898,2,1\n"
				+ "800,M,USD,EUR,79799898,100,1\n"
				+ "800,B,USD,EUR,79799898,10,1\n"));
		assertEquals("2", call(tcurf, "USD", "EUR", "2021-01-01", "M"));
		// 2020-06-01 falls before the 2021 M row starts, so the 2020 M row with ffact 100 is
		// expected.
		assertEquals("100", call(tcurf, "USD", "EUR", "2020-06-01", "M"));
		assertEquals("10", call(tcurf, "USD", "EUR", "2021-06-01", "B"));
		assertNull(call(tcurf, "USD", "EUR", "2019-12-31", "M"));
		assertNull(call(tcurf, "USD", "EUR", "2021/06/01", "M"));
		assertNull(call(tcurf, "USD", "EUR", "2021-06-01", null));
		assertThrows(RuntimeException.class, () -> new Tcurf_Ratio().ReturnList(write("800,M,USD,EUR,x,2,1\n")));
	}

	@Test
	void displayStringListsTheArguments() {
		// The expected text puts a space after the parenthesis and joins the arguments with
		// commas.
		assertEquals("Just test ( a,b,c)", new Rate().getDisplayString(new String[] { "a", "b", "c" }));
	}
}
