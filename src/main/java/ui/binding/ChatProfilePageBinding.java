/*
 * Inflates fragment_chat_profile_page, whose root is a RecyclerView, and keeps that list as its
 * only view.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import gb.smartchat.R;

public final class ChatProfilePageBinding {

    public final RecyclerView recyclerView;

    public ChatProfilePageBinding(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * The view is never attached to viewGroup here; viewGroup only supplies layout parameters to
     * the inflater. A layout root that is not a RecyclerView throws ClassCastException.
     */
    public static ChatProfilePageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {

        View view = layoutInflater.inflate(R.layout.fragment_chat_profile_page, viewGroup, false);
        if (view != null) {
            return new ChatProfilePageBinding((RecyclerView) view);
        }
        throw new NullPointerException("rootView");
    }
}
