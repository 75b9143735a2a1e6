// Stand-in for the nullable annotation that the outcome model imports: it marks a value that may be null.
package b.b;

public @interface i0 {}
