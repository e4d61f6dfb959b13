package za.co.garvevan.dto.account;

import java.io.Serializable;

/**
 * The product chosen as a selection criterion; a null product id selects every product.
 */
public class ProductDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer productId;

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

}
