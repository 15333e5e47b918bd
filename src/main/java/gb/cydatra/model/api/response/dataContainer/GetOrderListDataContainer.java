/*
 * Container for the GetOrderList payload, holding orders and order products as two separate lists.
 */
package gb.cydatra.model.api.response.dataContainer;

import gb.cydatra.model.database.dbo.Order;
import gb.cydatra.model.database.dbo.OrderProduct;

import java.util.List;

/**
 * Контейнер метода GetOrderList
 */

public class GetOrderListDataContainer
{
	/**
	 * The two lists are stored independently, so nothing here links a product to its order.
	 */
	private List<Order>        orderList;
	private List<OrderProduct> orderProductList;

	public List<Order> getOrderList()
	{
		return orderList;
	}

	public List<OrderProduct> getOrderProductList()
	{
		return orderProductList;
	}

	/**
	 * Setters return this so a container can be built in one chain.
	 */
	public GetOrderListDataContainer setOrderList(List<Order> orderList)
	{
		this.orderList = orderList;
		return this;
	}

	public GetOrderListDataContainer setOrderProductList(List<OrderProduct> orderProductList)
	{
		this.orderProductList = orderProductList;
		return this;
	}
}
