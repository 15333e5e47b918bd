package personalMessages;

import gb.cydatra.model.database.dbo.PersonalMessage;
import java.util.List;

import moxy.MvpView;

/**
 * Calls on this view go through PersonalMessagesViewState: the list, loading and error screens are kept for views that attach later, toasts show once.
 */
public interface PersonalMessagesView extends MvpView {

    void showLoading();

    void showPersonalMessages(List<PersonalMessage> personalMessageListItems);

    void showError(Throwable e);

    void showErrorToast(Throwable e);
}
