/*
 * Holds the chat search screen's views as public final fields: the root layout, app bar, clear
 * button, search field, results list and toolbar.
 */
package ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Views of fragment_chat_list_search. ChatSearchFragment looks them up itself and hands them in.
 */
public final class ChatSearchBinding {

    public final LinearLayout root;
    public final AppBarLayout appBarLayout;
    public final ImageView btnClearQuery;
    public final EditText etSearch;
    public final RecyclerView rvSearchResults;
    public final Toolbar toolbar;

    /**
     * Stores the references as given, with no null or type check; there is no inflate or bind step
     * here.
     */
    public ChatSearchBinding(LinearLayout root, AppBarLayout appBarLayout, ImageView btnClearQuery, EditText etSearch, RecyclerView rvSearchResults, Toolbar toolbar) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.btnClearQuery = btnClearQuery;
        this.etSearch = etSearch;
        this.rvSearchResults = rvSearchResults;
        this.toolbar = toolbar;
    }
}
