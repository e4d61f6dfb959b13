/*
 * Plain holder for one error-code entry: a short numeric code, a description, a message text for
 * display, and a short technical flag, each with a getter and setter.
 */
package za.co.garvevan.persistence.srs;

public class ErrorCodeElementFLO {
    
    private short errorCode;
    private String description;
    private String guimessage;
    /**
     * Kept as a short; no values for it are defined in this class.
     */
    private short technicalFlag;

    public short getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(short errorCode) {
        this.errorCode = errorCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getGuimessage() {
        return guimessage;
    }

    public void setGuimessage(String guimessage) {
        this.guimessage = guimessage;
    }

    public short getTechnicalFlag() {
        return technicalFlag;
    }

    public void setTechnicalFlag(short technicalFlag) {
        this.technicalFlag = technicalFlag;
    }
    
}
