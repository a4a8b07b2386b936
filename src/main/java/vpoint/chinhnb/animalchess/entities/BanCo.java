/*
 * A scene2d Table with no methods and only public state: boolean flags named after terrain kinds
 * and animals, a hasAnimal flag, an owner number player that starts at 0, and an int sucmanh.
 * Other code sets and reads these fields directly.
 */
package vpoint.chinhnb.animalchess.entities;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class BanCo extends Table {
	public boolean trap1 = false;
	public boolean trap2 = false;
	public boolean den1 = false;
	public boolean den2 = false;
	public boolean trap = false;
	public boolean win1 = false;
	public boolean win2 = false;
	public boolean water = false;
	public boolean rat = false;
	public boolean cat = false;
	public boolean dog = false;
	public boolean lion = false;
	public boolean leopard = false;
	public boolean wolf = false;
	public boolean tiger = false;
	public boolean elephant = false;
	
	public boolean hasAnimal = false;
	public int player = 0;
	public int sucmanh;
	public boolean oLand = false;
	public boolean oRiver = false;
	public boolean oTrap = false;


}
