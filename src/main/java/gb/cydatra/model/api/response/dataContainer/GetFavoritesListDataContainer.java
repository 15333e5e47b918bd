/*
 * Container for the GetFavoritesList payload: a list of favourites, each carrying only a vendor
 * code.
 */
package gb.cydatra.model.api.response.dataContainer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Контейнер метода GetFavoritesList
 */
public class GetFavoritesListDataContainer
{
	private List<Favorites> favoritesList;

	public List<Favorites> getFavoritesList()
	{
		return favoritesList;
	}

	public GetFavoritesListDataContainer setFavoritesList(List<Favorites> favoritesList)
	{
		this.favoritesList = favoritesList;
		return this;
	}

	/**
	 * One favourite entry, read from the "Артикул" key.
	 */
	public static class Favorites
	{
		@SerializedName("Артикул")
		public String vendorCode;

		/**
		 * Returns the bare vendor code, so printing or joining the list yields the codes, and null
		 * where a code is missing.
		 */
		@Override
		public String toString()
		{
			return vendorCode;
		}
	}
}
