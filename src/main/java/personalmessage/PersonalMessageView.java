package personalmessage;

import java.util.List;

import moxy.MvpView;

/**
 * Calls on this view go through PersonalMessageViewState: the URLs and content state are kept for views that attach later, the share link is handed on once.
 */
public interface PersonalMessageView extends MvpView {

    void showUrls(List<String> urls);

    void showContent(boolean markedAsRead);

    void showError(Throwable throwable);

    void showShareLink(String data);
}
