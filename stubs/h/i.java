// Stands in for a runtime base class under its shortened name.
package h;

public abstract class i {}
