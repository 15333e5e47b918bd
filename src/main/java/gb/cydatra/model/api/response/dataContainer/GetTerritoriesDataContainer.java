/*
 * Container for the GetTerritories payload: territories, delivery costs and previous addresses,
 * each as a separate list that stays null if absent.
 */
package gb.cydatra.model.api.response.dataContainer;

import gb.cydatra.model.database.dbo.DeliveryCost;
import gb.cydatra.model.database.dbo.PrevAddress;
import gb.cydatra.model.database.dbo.Territory;

import java.util.List;

/**
 * Контейнер метода GetTerritories
 */
public class GetTerritoriesDataContainer
{
	private List<Territory> territories;
	private List<DeliveryCost> deliveryCosts;
	private List<PrevAddress> prevAddresses;

	public List<DeliveryCost> getDeliveryCosts()
	{
		return deliveryCosts;
	}

	public List<PrevAddress> getPrevAddresses()
	{
		return prevAddresses;
	}

	public List<Territory> getTerritories()
	{
		return territories;
	}

	/**
	 * Unlike the other containers, these setters return void, so calls cannot be chained.
	 */
	public void setDeliveryCosts(List<DeliveryCost> deliveryCosts)
	{
		this.deliveryCosts = deliveryCosts;
	}

	public void setPrevAddresses(List<PrevAddress> prevAddresses)
	{
		this.prevAddresses = prevAddresses;
	}

	public void setTerritories(List<Territory> territories)
	{
		this.territories = territories;
	}
}
