/*
 * Pairs the inherited message string with a list of shops. The list reference is stored as given
 * and returned by getShopList.
 */
package gb.cydatra.model.dto;

import gb.cydatra.model.database.dbo.Shop;

import java.util.List;

public class SendRegisterCodeDTO extends BaseDTO {

    public SendRegisterCodeDTO(String serverMessage,
                        List<Shop> shopList) {
        super(serverMessage);
        this.shopList = shopList;
    }

    private final List<Shop> shopList;

    public List<Shop> getShopList() {
        return shopList;
    }
}
