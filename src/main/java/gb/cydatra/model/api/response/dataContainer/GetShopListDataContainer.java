/*
 * Container for the shop-list payload: shops, partner references, partners, discounters and shop
 * settings, each as its own list. GetShopCatalogResponse and SendRegisterCodeResponse both read it
 * from their "Data" key. No field has @SerializedName, so Gson matches the field names as written,
 * and any list the server omits stays null. Every setter returns this, so a container can be built
 * in code as a chain, for example new
 * GetShopListDataContainer().setShopList(shops).setPartners(partners).
 */
package gb.cydatra.model.api.response.dataContainer;

import gb.cydatra.model.database.dbo.Discounter;
import gb.cydatra.model.database.dbo.Partner;
import gb.cydatra.model.database.dbo.PartnerReference;
import gb.cydatra.model.database.dbo.Shop;
import gb.cydatra.model.database.dbo.ShopSettings;

import java.util.List;

/**
 * Контейнер метода GetShopList
 */
public class GetShopListDataContainer
{
	/**
	 * Each list is filled on its own; nothing here checks that the lists agree with one another.
	 */
	private List<Shop>            shopList;
	private List<PartnerReference> partnerReferences;
	private List<Partner> partners;

	private List<Discounter> discounters;
	private List<ShopSettings> shopSettings;

	public List<Discounter> getDiscounters()
	{
		return discounters;
	}

	public List<PartnerReference> getPartnerReferences()
	{
		return partnerReferences;
	}

	public List<Partner> getPartners()
	{
		return partners;
	}

	public List<Shop> getShopList()
	{
		return shopList;
	}

	public List<ShopSettings> getShopSettings()
	{
		return shopSettings;
	}

	/**
	 * Stores the given reference as it is, without copying the list.
	 */
	public GetShopListDataContainer setDiscounters(List<Discounter> discounters)
	{
		this.discounters = discounters;
		return this;
	}

	public GetShopListDataContainer setPartnerReferences(List<PartnerReference> partnerReferences)
	{
		this.partnerReferences = partnerReferences;
		return this;
	}

	public GetShopListDataContainer setPartners(List<Partner> partners)
	{
		this.partners = partners;
		return this;
	}

	public GetShopListDataContainer setShopList(List<Shop> shopList)
	{
		this.shopList = shopList;
		return this;
	}

	public GetShopListDataContainer setShopSettings(List<ShopSettings> shopSettings)
	{
		this.shopSettings = shopSettings;
		return this;
	}
}
