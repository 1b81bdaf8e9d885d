// Stands in for media3's Player under its shortened name.
package a1;

public interface Y_2 {}
