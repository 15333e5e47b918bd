/*
 * Binds a file message row with the same layout ids as FileMessageBinding, except that it has a
 * status icon in place of the avatar and no sender name label. bind looks up fourteen required
 * children in a fixed order and throws NullPointerException naming the first missing one.
 * Otherwise bind builds the binding around the FrameLayout root. Callers read the public fields
 * directly, and getRoot returns that root.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import gb.smartchat.R;

public final class OutgoingFileMessageBinding {

    public final ImageView attachmentPhoto;
    public final LinearLayout contentLayout;
    public final TextView contentText;
    public final ImageView docIcon;
    public final RelativeLayout docAttachmentView;
    public final TextView docNameText;
    public final TextView docSizeText;
    public final TextView editedText;
    public final ProgressBar progressBar;
    /**
     * quotedMessageView is the container. Its two labels are separate fields, bound from their own
     * ids.
     */
    public final LinearLayout quotedMessageView;
    public final TextView quotedMessageText;
    public final TextView quotedPersonText;
    public final FrameLayout rootView;
    /**
     * Bound from iv_status; it is the third ImageView argument, after the doc icon.
     */
    public final ImageView statusIcon;

    public final TextView timeText;

    /**
     * Arguments are matched by position. The three ImageViews are attachment photo, doc icon and
     * status icon; this order differs from FileMessageBinding, where the avatar is second. The
     * seven TextViews are content, doc name, doc size, edited, quoted message, quoted person and
     * time. Swapping same-typed arguments compiles but wires the wrong views.
     */
    public OutgoingFileMessageBinding(FrameLayout frameLayout, LinearLayout linearLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ProgressBar progressBar, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, RelativeLayout relativeLayout, LinearLayout linearLayout2) {
        this.rootView = frameLayout;
        this.contentLayout = linearLayout;
        this.attachmentPhoto = imageView;
        this.docIcon = imageView2;
        this.statusIcon = imageView3;
        this.progressBar = progressBar;
        this.contentText = textView;
        this.docNameText = textView2;
        this.docSizeText = textView3;
        this.editedText = textView4;
        this.quotedMessageText = textView5;
        this.quotedPersonText = textView6;
        this.timeText = textView7;
        this.docAttachmentView = relativeLayout;
        this.quotedMessageView = linearLayout2;
    }

    /**
     * Lookups are chained, so each runs only after the previous one found its view, and the first
     * absent id ends the chain. A view with the right id but another type fails at its cast with
     * ClassCastException.
     */
    public static OutgoingFileMessageBinding bind(View view) {
        // Id of the view being looked up, reported if it is missing.
        int id = R.id.content;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(id);
        if (linearLayout != null) {
            id = R.id.iv_attachment_photo;
            ImageView imageView = (ImageView) view.findViewById(id);
            if (imageView != null) {
                id = R.id.iv_doc_icon;
                ImageView imageView2 = (ImageView) view.findViewById(id);
                if (imageView2 != null) {
                    // Looked up after iv_doc_icon, matching the status icon's constructor
                    // position.
                    id = R.id.iv_status;
                    ImageView imageView3 = (ImageView) view.findViewById(id);
                    if (imageView3 != null) {
                        id = R.id.progress_bar_file;
                        ProgressBar progressBar = (ProgressBar) view.findViewById(id);
                        if (progressBar != null) {
                            id = R.id.tv_content;
                            TextView textView = (TextView) view.findViewById(id);
                            if (textView != null) {
                                id = R.id.tv_doc_name;
                                TextView textView2 = (TextView) view.findViewById(id);
                                if (textView2 != null) {
                                    id = R.id.tv_doc_size;
                                    TextView textView3 = (TextView) view.findViewById(id);
                                    if (textView3 != null) {
                                        id = R.id.tv_edited;
                                        TextView textView4 = (TextView) view.findViewById(id);
                                        if (textView4 != null) {
                                            id = R.id.tv_quoted_message;
                                            TextView textView5 = (TextView) view.findViewById(id);
                                            if (textView5 != null) {
                                                id = R.id.tv_quoted_person;
                                                TextView textView6 = (TextView) view.findViewById(id);
                                                if (textView6 != null) {
                                                    id = R.id.tv_time;
                                                    TextView textView7 = (TextView) view.findViewById(id);
                                                    if (textView7 != null) {
                                                        // view_doc_attachment must be a RelativeLayout and
                                                        // view_quoted_message a LinearLayout. These are the
                                                        // same types FileMessageBinding expects for these
                                                        // ids.
                                                        id = R.id.view_doc_attachment;
                                                        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(id);
                                                        if (relativeLayout != null) {
                                                            id = R.id.view_quoted_message;
                                                            LinearLayout linearLayout2 = (LinearLayout) view.findViewById(id);
                                                            if (linearLayout2 != null) {
                                                                // All fourteen children were found. The root must
                                                                // itself be a FrameLayout.
                                                                return new OutgoingFileMessageBinding((FrameLayout) view, linearLayout, imageView, imageView2, imageView3, progressBar, textView, textView2, textView3, textView4, textView5, textView6, textView7, relativeLayout, linearLayout2);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the lookup that failed. For example, with iv_doc_icon present but iv_status
        // missing, the message ends with the resource name of iv_status.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the FrameLayout passed to bind.
     */
    public final FrameLayout getRoot() {
        return this.rootView;
    }
}
