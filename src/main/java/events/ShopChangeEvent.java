package events;

import gb.cydatra.model.database.dbo.Shop;

/**
 * The current shop changed; the shop is null when none is chosen.
 */
public class ShopChangeEvent {

    private final Shop shop;

    public ShopChangeEvent(Shop shop) {
        this.shop = shop;
    }

    public Shop getShop() {
        return shop;
    }
}
