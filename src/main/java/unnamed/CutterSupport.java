/*
 * Declares a single boolean check, cutterOn, taking one text argument.
 */
package unnamed;

public interface CutterSupport {

	boolean cutterOn(String text);
}
