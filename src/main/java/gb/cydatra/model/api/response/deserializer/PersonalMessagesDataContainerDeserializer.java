/*
 * Builds a PersonalMessagesDataContainer from the table "Сообщения". The constructor registers the
 * name. onDetectTableName matches it in a single-case switch and then deserializes the table
 * object's "Data" array into PersonalMessage items, stored with setPersonalMessages. getInstance
 * supplies a fresh container for each response.
 */
package gb.cydatra.model.api.response.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import gb.cydatra.model.api.response.dataContainer.PersonalMessagesDataContainer;
import gb.cydatra.model.database.dbo.PersonalMessage;
import gb.cydatra.utils.jsonDeserialization.TableNameDeserializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PersonalMessagesDataContainerDeserializer extends TableNameDeserializer<PersonalMessagesDataContainer>
{
    public PersonalMessagesDataContainerDeserializer()
    {
        // Must stay spelled exactly like the case label in onDetectTableName.
        this.addTableName("Сообщения");
    }

    private void createPersonalMessageList(JsonObject jsonObject, PersonalMessagesDataContainer dataContainer,
        JsonDeserializationContext context)
    {
        Type personalMessageListType = new TypeToken<ArrayList<PersonalMessage>>(){}.getType();
        // The TypeToken's ArrayList<PersonalMessage> gives Gson the element class for each message
        // object in "Data".
        List<PersonalMessage> personalMessageList = context.deserialize(jsonObject.get("Data"), personalMessageListType);

        dataContainer.setPersonalMessages(personalMessageList);
    }

    @Override
    protected void onDetectTableName(String tableName, JsonObject jsonObject,
        PersonalMessagesDataContainer dataContainer, JsonDeserializationContext context)
    {
        // With one case and no default, this acts like an equals check. A further table needs both
        // a name in the constructor and a case here.
        switch (tableName)
        {
            case "Сообщения":
                this.createPersonalMessageList(jsonObject, dataContainer, context);
                break;
        }
    }

    @Override
    public PersonalMessagesDataContainer getInstance()
    {
        // The no-argument constructor determines what the message list holds before the table is
        // applied.
        return new PersonalMessagesDataContainer();
    }
}
