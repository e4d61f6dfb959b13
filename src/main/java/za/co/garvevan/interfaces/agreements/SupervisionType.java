/*
 * Supervision types by oid; each constant's int is boxed to an Integer once, when the constant is
 * built.
 */
package za.co.garvevan.interfaces.agreements;

/**
 * FAIS supervision types by their oid.
 */
public enum SupervisionType {

    NONE(0),
    SUPERVISED(1);

    private final Integer supervisionoid;

    private SupervisionType(int supervisionoid) {
        this.supervisionoid = supervisionoid;
    }

    public Integer getSupervisionoid() {
        return supervisionoid;
    }
}
