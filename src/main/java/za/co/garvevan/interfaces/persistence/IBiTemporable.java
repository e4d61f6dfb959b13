package za.co.garvevan.interfaces.persistence;

/**
 * A temporal record that is versioned rather than overwritten: a change closes the stored version
 * and adds new ones.
 */
public interface IBiTemporable extends ITemporable {

	/** Whether the values or the effective dates differ from the given record's. */
	boolean isChanged(IBiTemporable object);

	/** Whether the values, dates aside, differ from the given record's. */
	boolean isValueChanged(IBiTemporable object);

	/** A copy of the values with no identity, ready to be saved as a new record. */
	IBiTemporable cloneNew();

	/** A copy of the values and dates with no identity, ready to be saved as a new version. */
	IBiTemporable cloneNewTemporal();
}
