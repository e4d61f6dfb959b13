/*
 * Pairs a template id with a distribution kind as a serializable bean; both are primitives, so an
 * unset value reads as 0 rather than null.
 */
package za.co.garvevan.persistence.rating.entity.fastlane;

import java.io.Serializable;

public class DPEExcludeTemplateFlo implements Serializable {


    private static final long serialVersionUID = 1L;
    
    private int templateId;
    private int distributionKind;

    public int getTemplateId() {
        return templateId;
    }
    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }
    public int getDistributionKind() {
        return distributionKind;
    }
    public void setDistributionKind(int distributionKind) {
        this.distributionKind = distributionKind;
    }
    
    

}
