/*
 * Plain holder of a message's id, channel and text, with public fields and no behavior.
 */
package unnamed;

public class Message {
	public int id;
	public String channel;
	public String text;
}
