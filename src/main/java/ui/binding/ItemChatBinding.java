/*
 * Inflates or binds a chat list row and exposes its ten children as final fields. inflate builds
 * the row and passes it to bind. bind looks up each child by id in a fixed order, from the avatar
 * to the unread counter, and throws at the first one missing. Otherwise it wraps the root and the
 * children in a new binding.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import gb.smartchat.R;

/**
 * Binding for item_chat, a row of the chat list: avatar, partner icon, pin, name, agent, the last
 * message with its sender, date and send status, and the unread counter.
 */
public final class ItemChatBinding {

    /**
     * The row's root; getRoot returns this same reference.
     */
    public final ConstraintLayout root;
    public final ImageView ivAvatar;
    public final ImageView ivPartnerIcon;
    public final ImageView ivPin;
    public final ImageView ivSendStatus;
    public final TextView tvAgentName;
    public final TextView tvChatName;
    public final TextView tvLastMsgDate;
    public final TextView tvLastMsgSenderName;
    public final TextView tvLastMsgText;
    public final TextView tvUnreadCounter;

    /**
     * Takes the root and the ten children in field order and stores them unchecked; only the bind
     * path ensures that none of them is null.
     */
    public ItemChatBinding(ConstraintLayout root, ImageView ivAvatar, ImageView ivPartnerIcon, ImageView ivPin, ImageView ivSendStatus, TextView tvAgentName, TextView tvChatName, TextView tvLastMsgDate, TextView tvLastMsgSenderName, TextView tvLastMsgText, TextView tvUnreadCounter) {
        this.root = root;
        this.ivAvatar = ivAvatar;
        this.ivPartnerIcon = ivPartnerIcon;
        this.ivPin = ivPin;
        this.ivSendStatus = ivSendStatus;
        this.tvAgentName = tvAgentName;
        this.tvChatName = tvChatName;
        this.tvLastMsgDate = tvLastMsgDate;
        this.tvLastMsgSenderName = tvLastMsgSenderName;
        this.tvLastMsgText = tvLastMsgText;
        this.tvUnreadCounter = tvUnreadCounter;
    }

    public static ItemChatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the row itself, not the parent; the parent only provides
        // layout parameters until the row is added below.
        View view = inflater.inflate(R.layout.item_chat, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or addView fails.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * All children are required; the exception names the first id that is missing. A root of
     * another type than ConstraintLayout throws ClassCastException.
     */
    public static ItemChatBinding bind(View view) {
        // Updated before each lookup so that, on failure, it holds the id that was not found.
        int id;
        // A labelled block: any break jumps past the return straight to the throw.
        missingId: {
            id = R.id.iv_avatar;
            ImageView ivAvatar = (ImageView) view.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.iv_partner_icon;
            ImageView ivPartnerIcon = (ImageView) view.findViewById(id);
            if (ivPartnerIcon == null) {
                break missingId;
            }
            id = R.id.iv_pin;
            ImageView ivPin = (ImageView) view.findViewById(id);
            // The order of checks decides which id is reported: if both iv_pin and
            // tv_unread_counter are absent, this break fires first and iv_pin is named.
            if (ivPin == null) {
                break missingId;
            }
            id = R.id.iv_send_status;
            ImageView ivSendStatus = (ImageView) view.findViewById(id);
            if (ivSendStatus == null) {
                break missingId;
            }
            id = R.id.tv_agent_name;
            TextView tvAgentName = (TextView) view.findViewById(id);
            if (tvAgentName == null) {
                break missingId;
            }
            id = R.id.tv_chat_name;
            TextView tvChatName = (TextView) view.findViewById(id);
            if (tvChatName == null) {
                break missingId;
            }
            id = R.id.tv_last_msg_date;
            TextView tvLastMsgDate = (TextView) view.findViewById(id);
            if (tvLastMsgDate == null) {
                break missingId;
            }
            id = R.id.tv_last_msg_sender_name;
            TextView tvLastMsgSenderName = (TextView) view.findViewById(id);
            if (tvLastMsgSenderName == null) {
                break missingId;
            }
            id = R.id.tv_last_msg_text;
            TextView tvLastMsgText = (TextView) view.findViewById(id);
            if (tvLastMsgText == null) {
                break missingId;
            }
            id = R.id.tv_unread_counter;
            TextView tvUnreadCounter = (TextView) view.findViewById(id);
            if (tvUnreadCounter == null) {
                break missingId;
            }
            // Reached only when all ten lookups found a view; the cast of the root is the one
            // check left.
            return new ItemChatBinding((ConstraintLayout) view, ivAvatar, ivPartnerIcon, ivPin, ivSendStatus, tvAgentName, tvChatName, tvLastMsgDate, tvLastMsgSenderName, tvLastMsgText, tvUnreadCounter);
        }
        // The message appends the resource name of the missing id, including its package and type.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }
}
