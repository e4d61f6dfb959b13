/*
 * Pairs a product kind with a channel's external reference string in a serializable bean;
 * productKind is a primitive long that reads 0 until set, while the reference stays null.
 */
package za.co.garvevan.persistence.rating.entity.fastlane;

import java.io.Serializable;

public class ProductChannelMappingFLO implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private long productKind;
	
	private String channelExternalReference;
	
	public String getChannelExternalReference() {
		return channelExternalReference;
	}

	public long getProductKind() {
		return productKind;
	}

	public void setChannelExternalReference(String channelExternalReference) {
		this.channelExternalReference = channelExternalReference;
	}

	public void setProductKind(long productKind) {
		this.productKind = productKind;
	}

}
