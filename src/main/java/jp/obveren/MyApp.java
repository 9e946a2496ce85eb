/*
 * Routes every method of this class to a function held in a Clojure var of the clj-soap.test.core
 * namespace, passing the instance as the first argument. The static initializer interns all the
 * vars and then loads the namespace, so each lookup checks whether the var is bound at call time.
 * Object overrides fall back to the superclass when their var is unbound. The public methods throw
 * UnsupportedOperationException when their var is unbound. The doubl1 and doubl2 overloads try a
 * type-specific var before the shared one.
 */
package jp.obveren;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public class MyApp {

	/**
	 * Each var name is prefix316 plus the method name; overload-specific vars add a -Double or
	 * -String suffix, and an unbound var means no implementation.
	 */
	private static final Var doubl2Var;
	private static final Var doubl1Var;
	private static final Var hypotenuseVar;
	private static final Var changevalVar;
	private static final Var equalsVar;
	private static final Var toStringVar;
	private static final Var hashCodeVar;
	private static final Var cloneVar;
	private static final Var doubl2DoubleVar;
	private static final Var doubl2StringVar;
	private static final Var doubl1StringVar;
	private static final Var doubl1DoubleVar;

	// Intern the implementing vars first, then load the Clojure namespace that defines them
	static {
		hashCodeVar = Var.internPrivate("clj-soap.test.core", "prefix316hashCode");
		hypotenuseVar = Var.internPrivate("clj-soap.test.core", "prefix316hypotenuse");
		cloneVar = Var.internPrivate("clj-soap.test.core", "prefix316clone");
		changevalVar = Var.internPrivate("clj-soap.test.core", "prefix316changeval");
		toStringVar = Var.internPrivate("clj-soap.test.core", "prefix316toString");
		equalsVar = Var.internPrivate("clj-soap.test.core", "prefix316equals");
		doubl1Var = Var.internPrivate("clj-soap.test.core", "prefix316doubl1");
		doubl2Var = Var.internPrivate("clj-soap.test.core", "prefix316doubl2");
		doubl1DoubleVar = Var.internPrivate("clj-soap.test.core", "prefix316doubl1-Double");
		doubl1StringVar = Var.internPrivate("clj-soap.test.core", "prefix316doubl1-String");
		doubl2DoubleVar = Var.internPrivate("clj-soap.test.core", "prefix316doubl2-Double");
		doubl2StringVar = Var.internPrivate("clj-soap.test.core", "prefix316doubl2-String");
		// The path starts with a slash, so clojure.core/load resolves it from the classpath root;
		// interning beforehand keeps every field non-null even if the namespace leaves a var
		// undefined.
		Var load = RT.var("clojure.core", "load");
		load.invoke("/clj_soap/test/core");
	}


	
	/** Override parent methods */

	public Object clone() {
		try {
			// Any checked exception from super.clone is rethrown unwrapped through sneakyThrow, so
			// callers see the original type.
			IFn f=(IFn)(cloneVar.isBound()?cloneVar.get():null);
			return  (f!=null) ? f.invoke(this):super.clone();
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	public int hashCode() {
		
		IFn f=(IFn)(hashCodeVar.isBound()?hashCodeVar.get():null);
		// The result only needs to be a Number; a Long such as 4294967301 (2^32 + 5) truncates to
		// 5 through intValue.
		return  (f!=null) ? ((Number)f.invoke(this)).intValue():super.hashCode();
		
	}

	public String toString() {
		
		IFn f=(IFn)(toStringVar.isBound()?toStringVar.get():null);
		return  (f!=null) ? (String)f.invoke(this):super.toString();
		
	}

	public boolean equals(Object that) {
		
		IFn f=(IFn)(equalsVar.isBound()?equalsVar.get():null);
		// The function receives both objects and must return a Boolean, otherwise the cast throws
		// ClassCastException.
		return  (f!=null) ? ((Boolean)f.invoke(this,that)).booleanValue():super.equals(that);
		
	}

	/** Public API */

	public void changeval(String val) {
		
		// Whatever the function returns is discarded.
		IFn f=(IFn)(changevalVar.isBound()?changevalVar.get():null);
		if (f!=null) {
			f.invoke(this,val);
		} else {
			throw new UnsupportedOperationException("changeval (clj-soap.test.core/prefix316changeval not defined?)");
		}
		
	}

	public Double hypotenuse(Double x, Double y) {
		
		IFn f=(IFn)(hypotenuseVar.isBound()?hypotenuseVar.get():null);
		if (f!=null) {
			// x and y are passed boxed and unchecked, so nulls reach the function as they are.
			return (Double)f.invoke(this,x,y);
		} else {
			throw new UnsupportedOperationException("hypotenuse (clj-soap.test.core/prefix316hypotenuse not defined?)");
		}
		
	}

	public String doubl1(String value) {
		
		// Lookup order is prefix316doubl1-String, then prefix316doubl1; the same fallback applies
		// to each doubl overload.
		IFn f=(IFn)(doubl1StringVar.isBound()?doubl1StringVar.get():null);
		if (f==null) f=(IFn)(doubl1Var.isBound()?doubl1Var.get():null);
		if (f!=null) {
			return (String)f.invoke(this,value);
		} else {
			throw new UnsupportedOperationException("doubl1 (clj-soap.test.core/prefix316doubl1 not defined?)");
		}
		
	}

	public Double doubl1(Double value) {
		
		IFn f=(IFn)(doubl1DoubleVar.isBound()?doubl1DoubleVar.get():null);
		if (f==null) f=(IFn)(doubl1Var.isBound()?doubl1Var.get():null);
		if (f!=null) {
			return (Double)f.invoke(this,value);
		} else {
			throw new UnsupportedOperationException("doubl1 (clj-soap.test.core/prefix316doubl1 not defined?)");
		}
		
	}

	public Double doubl2(Double value) {
		
		// A function bound only to the shared prefix316doubl2 serves both overloads and must
		// return the matching type for each.
		IFn f=(IFn)(doubl2DoubleVar.isBound()?doubl2DoubleVar.get():null);
		if (f==null) f=(IFn)(doubl2Var.isBound()?doubl2Var.get():null);
		if (f!=null) {
			return (Double)f.invoke(this,value);
		} else {
			throw new UnsupportedOperationException("doubl2 (clj-soap.test.core/prefix316doubl2 not defined?)");
		}
		
	}

	public String doubl2(String value) {
		
		IFn f=(IFn)(doubl2StringVar.isBound()?doubl2StringVar.get():null);
		if (f==null) f=(IFn)(doubl2Var.isBound()?doubl2Var.get():null);
		if (f!=null) {
			return (String)f.invoke(this,value);
		} else {
			throw new UnsupportedOperationException("doubl2 (clj-soap.test.core/prefix316doubl2 not defined?)");
		}
		
	}

	// Rethrows any throwable (including checked ones) without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Generic erasure makes this cast a no-op, so the original throwable propagates; the
		// RuntimeException return type lets callers write throw sneakyThrow(e).
		throw (T) thrown;
	}

}
