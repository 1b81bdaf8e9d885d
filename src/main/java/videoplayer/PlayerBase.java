/*
 * Declares an abstract type that extends h.i and adds no members.
 */
package videoplayer;

public abstract class PlayerBase extends h.i {}
