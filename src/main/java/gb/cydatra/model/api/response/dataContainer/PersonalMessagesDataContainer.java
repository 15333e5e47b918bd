/*
 * Container for the GetPersonalMessages payload: the list of personal messages, which stays null
 * when the key is missing.
 */
package gb.cydatra.model.api.response.dataContainer;

import gb.cydatra.model.database.dbo.PersonalMessage;

import java.util.List;

/**
 * Контейнер метода GetPersonalMessages
 */
public class PersonalMessagesDataContainer
{
	private List<PersonalMessage> personalMessages;

	public List<PersonalMessage> getPersonalMessages()
	{
		return personalMessages;
	}

	/**
	 * Returns this for chaining.
	 */
	public PersonalMessagesDataContainer setPersonalMessages(List<PersonalMessage> personalMessages)
	{
		this.personalMessages = personalMessages;
		return this;
	}
}
