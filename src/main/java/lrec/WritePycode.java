/*
 * Declares an empty class with no fields or methods.
 */
package lrec;

public class WritePycode {
}
