package za.co.garvevan.dto.agreement.request;

/**
 * The request date a request enquiry limits by, with its AGREEMENT.REQUEST column.
 */
public enum RequestEnquiryDateType {

    REQUESTDATE("requestdate"),
    REQUESTEDDATE("requesteddate"),
    EXECUTEDDATE("executeddate");

    private final String sqlFieldName;

    private RequestEnquiryDateType(String sqlFieldName) {
        this.sqlFieldName = sqlFieldName;
    }

    public String getSqlFieldName() {
        return sqlFieldName;
    }
}
