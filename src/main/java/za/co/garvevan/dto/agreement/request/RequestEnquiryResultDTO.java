package za.co.garvevan.dto.agreement.request;

import java.io.Serializable;
import java.util.List;

import za.co.garvevan.interfaces.persistence.agreement.request.IRequestEnquiryRow;

/**
 * One page of a request enquiry: its rows, the record numbers they run from and to, and whether
 * more rows follow.
 */
public class RequestEnquiryResultDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private final boolean hasMore;
    private final List<IRequestEnquiryRow> resultList;
    private final int fromRecord;
    private final int toRecord;

    public RequestEnquiryResultDTO(boolean hasMore, List<IRequestEnquiryRow> resultList, int fromRecord, int toRecord) {
        this.hasMore = hasMore;
        this.resultList = resultList;
        this.fromRecord = fromRecord;
        this.toRecord = toRecord;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public List<IRequestEnquiryRow> getResultList() {
        return resultList;
    }

    public int getFromRecord() {
        return fromRecord;
    }

    public int getToRecord() {
        return toRecord;
    }
}
