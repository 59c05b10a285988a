package ro.ixsanix.acces;

// what a card reader asks when a card is presented: true opens the gate
public abstract class AccesInterface {

	public abstract boolean getResponse(short[] externalCardNumber);
}
