/*
 * Container for the GetSellerList payload, holding routes and seller representatives as two
 * independent lists.
 */
package gb.cydatra.model.api.response.dataContainer;

import gb.cydatra.model.database.dbo.Route;
import gb.cydatra.model.database.dbo.SellerRepresentative;

import java.util.List;

/**
 * Контейнер метода GetSellerList
 */
public class SellerListDataContainer
{
	private List<Route>                routeList;
	private List<SellerRepresentative> sellerList;

	public List<Route> getRouteList()
	{
		return routeList;
	}

	public List<SellerRepresentative> getSellerList()
	{
		return sellerList;
	}

	/**
	 * Setters return this, so both lists can be set in a single chain.
	 */
	public SellerListDataContainer setRouteList(List<Route> routeList)
	{
		this.routeList = routeList;
		return this;
	}

	public SellerListDataContainer setSellerList(List<SellerRepresentative> sellerList)
	{
		this.sellerList = sellerList;
		return this;
	}
}
