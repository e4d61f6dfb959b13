/*
 * Declares a single persist call taking a batch reply entity; unlike its sibling interfaces, it
 * carries no @Local annotation.
 */
package za.co.garvevan.persistence.rating;

import za.co.garvevan.persistence.rating.entity.StanlibDPEBatchReplyEntity;

public interface IStanlibDPEBatchReplyEntityManager {
    public void persist(StanlibDPEBatchReplyEntity entity);
}
