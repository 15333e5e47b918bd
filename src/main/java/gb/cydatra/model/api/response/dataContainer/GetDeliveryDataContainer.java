/*
 * Container for the GetDeliveryList payload: one list of deliveries.
 */
package gb.cydatra.model.api.response.dataContainer;

import gb.cydatra.model.database.dbo.Delivery;

import java.util.List;

/**
 * Контейнер метода GetDeliveryList
 */
public class GetDeliveryDataContainer
{
	private List<Delivery> deliveryList;

	public List<Delivery> getDeliveryList()
	{
		return deliveryList;
	}

	public GetDeliveryDataContainer setDeliveryList(List<Delivery> deliveryList)
	{
		this.deliveryList = deliveryList;
		return this;
	}
}
