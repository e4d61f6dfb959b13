package za.co.garvevan.interfaces.agreements.distribution;

/**
 * One entry of an agreement's distribution template history. The caller's class names the
 * columns it takes.
 */
public interface IDistributionTemplateHistoryFLO {

}
