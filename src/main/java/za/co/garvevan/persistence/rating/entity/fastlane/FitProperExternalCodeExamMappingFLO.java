/*
 * Maps an external code to an exam code and carries an int switch for email notification, as a
 * serializable bean.
 */
package za.co.garvevan.persistence.rating.entity.fastlane;

import java.io.Serializable;

public class FitProperExternalCodeExamMappingFLO implements Serializable{
    private static final long serialVersionUID = 3943091512655058288L;
    
    private String externalCode;
    private String examCode;
    /**
     * An int, not a boolean, that starts at 0; the class gives no value a meaning, so any int is
     * stored as set.
     */
    private int switchOffEmailNotification;
        
    public String getExamCode() {
        return examCode;
    }
    public void setExamCode(String examCode) {
        this.examCode = examCode;
    }
    public String getExternalCode() {
        return externalCode;
    }
    public void setExternalCode(String externalCode) {
        this.externalCode = externalCode;
    }
    public int getSwitchOffEmailNotification() {
        return switchOffEmailNotification;
    }
    public void setSwitchOffEmailNotification(int switchOffEmailNotification) {
        this.switchOffEmailNotification = switchOffEmailNotification;
    }
    
    
}
