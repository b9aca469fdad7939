/*
 * Holds an integer x and y position, each read and written through a plain getter and setter.
 */
package lisa.space.main;

public class CharacterVO {
	private int object_x;
	private int object_y;
	
	public int getObject_x() {
		return object_x;
	}
	
	public void setObject_x(int object_x) {
		this.object_x = object_x;
	}
	
	public int getObject_y() {
		return object_y;
	}
	
	public void setObject_y(int object_y) {
		this.object_y = object_y;
	}
	
	
}
