/*
 * Payload returned after a review is sent: the updated deliveries, routes and seller
 * representatives, each in its own list. SendReviewResponse reads it from the "Data" key. The
 * fields have no @SerializedName, so Gson matches them by their field names, and a missing list
 * stays null. The setters return this for chaining.
 */
package gb.cydatra.model.api.response.dataContainer;

import gb.cydatra.model.database.dbo.Delivery;
import gb.cydatra.model.database.dbo.Route;
import gb.cydatra.model.database.dbo.SellerRepresentative;

import java.util.List;

public class SendReviewResponseDataContainer
{
	private List<Delivery>   deliveryList;
	private List<Route>      routeList;
	private List<SellerRepresentative> sellerRepresentativeList;

	public List<Delivery> getDeliveryList()
	{
		return deliveryList;
	}

	public List<Route> getRouteList()
	{
		return routeList;
	}

	public List<SellerRepresentative> getSellerRepresentativeList()
	{
		return sellerRepresentativeList;
	}

	/**
	 * Stores the reference as given, so later changes to that list show through the getter.
	 */
	public SendReviewResponseDataContainer setDeliveryList(List<Delivery> deliveryList)
	{
		this.deliveryList = deliveryList;
		return this;
	}

	public SendReviewResponseDataContainer setRouteList(List<Route> routeList)
	{
		this.routeList = routeList;
		return this;
	}

	public SendReviewResponseDataContainer setSellerRepresentativeList(List<SellerRepresentative> sellerRepresentativeList)
	{
		this.sellerRepresentativeList = sellerRepresentativeList;
		return this;
	}
}
