package za.co.garvevan.persistence.party.entity.fastlane;

/**
 * A party profile with the uacf ID and the current name of its person.
 */
public class PartyProfileNameFLO extends PartyProfileFLO {
    private static final long serialVersionUID = 1L;

    private String lastName;

    private String firstName;

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }
}
