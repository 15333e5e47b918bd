package gb.cydatra.model.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Класс для ответа на метод GetGoodsAdditional
 * Этот класс использует GSON
 */
public class GetGoodsAdditionalResponse extends BaseResponse
{
	/**
	 * Only the exact key "ДопИнформация" is read.
	 */
	@SerializedName(value = "ДопИнформация")
	private String htmlText;

	/**
	 * Null, not an empty list, when "Фото" is missing.
	 */
	@SerializedName(value = "Фото")
	private List<String> imageUrlList;

	public String getHtmlText()
	{
		return htmlText;
	}

	public List<String> getImageUrlList()
	{
		return imageUrlList;
	}
}
