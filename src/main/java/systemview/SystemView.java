package systemview;

import java.util.List;

import moxy.MvpView;

/**
 * Calls on this view go through SystemViewState: the URL list is kept for views that attach later, dialogs and the restart run once.
 */
public interface SystemView extends MvpView {

    void showUrls(List<String> urls);

    void showError(Throwable e);

    void showRestartDialog();

    void restartApp();
}
