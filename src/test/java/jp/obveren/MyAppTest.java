/*
 * Tests call MyApp directly in one JVM: an exact numeric result, doubling that keeps a string a
 * string and a double a double, a write seen through a Clojure var, and Object's default methods.
 */
package jp.obveren;

import static org.junit.Assert.*;

import clojure.java.api.Clojure;
import clojure.lang.IDeref;
import org.junit.Test;

public class MyAppTest {

	private final MyApp app = new MyApp();

	@Test
	public void hypotenuse() {
		// A delta of 0 demands exact equality, which the 3-4-5 triangle allows.
		assertEquals(5.0, app.hypotenuse(3.0, 4.0), 0);
	}

	@Test
	public void doubl1AndDoubl2KeepTheirType() {
		assertEquals("abab", app.doubl1("ab"));
		assertEquals(Double.valueOf(5.0), app.doubl1(2.5));
		assertEquals("abab", app.doubl2("ab"));
		assertEquals(Double.valueOf(5.0), app.doubl2(2.5));
	}

	@Test
	public void changevalSetsTheNamespaceValue() {
		app.changeval("x");
		// The var's value is itself derefable, so two derefs are needed to reach the stored "x".
		IDeref value = (IDeref) ((IDeref) Clojure.var("clj-soap.test.core", "value")).deref();
		assertEquals("x", value.deref());
	}

	// The namespace defines no Object overrides, so Object's behaviour applies
	@Test
	public void objectMethodsFallBack() {
		assertTrue(app.toString().startsWith("jp.obveren.MyApp@"));
		assertEquals(System.identityHashCode(app), app.hashCode());
		assertTrue(app.equals(app));
		// Identity equality makes two separate instances unequal.
		assertFalse(app.equals(new MyApp()));
		assertThrows(CloneNotSupportedException.class, app::clone);
	}
}
