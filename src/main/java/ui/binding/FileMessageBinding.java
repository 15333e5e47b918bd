/*
 * Binds a file message row: a FrameLayout root holding a content layout, an attachment photo, an
 * avatar and a document icon. It also holds document name and size labels, a progress bar, a
 * quoted-message block, and labels for text, edited mark, sender and time. bind looks up fifteen
 * required children in a fixed order, stops at the first missing one and throws
 * NullPointerException naming it. Only when all fifteen are found does bind build the binding
 * around the root. Callers then read the public fields directly, and getRoot returns that same
 * root view.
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

public final class FileMessageBinding {

    public final ImageView attachmentPhoto;
    public final ImageView avatar;
    public final LinearLayout contentLayout;
    public final TextView contentText;
    public final ImageView docIcon;
    public final RelativeLayout docAttachmentView;
    public final TextView docNameText;
    public final TextView docSizeText;
    public final TextView editedText;
    public final ProgressBar progressBar;
    /**
     * quotedMessageView is the LinearLayout container. The quoted text and quoted person labels
     * inside it are separate fields, bound from their own ids.
     */
    public final LinearLayout quotedMessageView;
    public final TextView quotedMessageText;
    public final TextView quotedPersonText;
    public final FrameLayout rootView;
    public final TextView senderNameText;

    public final TextView timeText;

    /**
     * Arguments are matched by position, and many share a type. The three ImageViews are
     * attachment photo, avatar and doc icon. The eight TextViews are content, doc name, doc size,
     * edited, quoted message, quoted person, sender name and time. Reordering same-typed arguments
     * compiles but binds the wrong views.
     */
    public FileMessageBinding(FrameLayout frameLayout, LinearLayout linearLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ProgressBar progressBar, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, RelativeLayout relativeLayout, LinearLayout linearLayout2) {
        this.rootView = frameLayout;
        this.contentLayout = linearLayout;
        this.attachmentPhoto = imageView;
        this.avatar = imageView2;
        this.docIcon = imageView3;
        this.progressBar = progressBar;
        this.contentText = textView;
        this.docNameText = textView2;
        this.docSizeText = textView3;
        this.editedText = textView4;
        this.quotedMessageText = textView5;
        this.quotedPersonText = textView6;
        this.senderNameText = textView7;
        this.timeText = textView8;
        this.docAttachmentView = relativeLayout;
        this.quotedMessageView = linearLayout2;
    }

    /**
     * Each lookup runs only after the previous one succeeded, so at most one missing view is
     * reported even when several are absent. A view found under the expected id but of another
     * type throws ClassCastException at its cast instead.
     */
    public static FileMessageBinding bind(View view) {
        // Id of the view being looked up, reported if it is missing.
        int id = R.id.content;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(id);
        if (linearLayout != null) {
            id = R.id.iv_attachment_photo;
            ImageView imageView = (ImageView) view.findViewById(id);
            if (imageView != null) {
                id = R.id.iv_avatar;
                ImageView imageView2 = (ImageView) view.findViewById(id);
                if (imageView2 != null) {
                    id = R.id.iv_doc_icon;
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
                                                    id = R.id.tv_sender_name;
                                                    TextView textView7 = (TextView) view.findViewById(id);
                                                    if (textView7 != null) {
                                                        id = R.id.tv_time;
                                                        TextView textView8 = (TextView) view.findViewById(id);
                                                        if (textView8 != null) {
                                                            // The doc attachment container must be a
                                                            // RelativeLayout, while the quoted-message container
                                                            // below must be a LinearLayout. Layouts that use
                                                            // other view types for these ids fail at the cast.
                                                            id = R.id.view_doc_attachment;
                                                            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(id);
                                                            if (relativeLayout != null) {
                                                                id = R.id.view_quoted_message;
                                                                LinearLayout linearLayout2 = (LinearLayout) view.findViewById(id);
                                                                if (linearLayout2 != null) {
                                                                    // All fifteen children were found. The root passed
                                                                    // in becomes rootView and must itself be a
                                                                    // FrameLayout.
                                                                    return new FileMessageBinding((FrameLayout) view, linearLayout, imageView, imageView2, imageView3, progressBar, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, relativeLayout, linearLayout2);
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
        }
        // id holds the id tried last. For example, if everything up to tv_content is found but
        // tv_doc_name is missing, the message ends with tv_doc_name's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the same FrameLayout that was passed to bind.
     */
    public final FrameLayout getRoot() {
        return this.rootView;
    }
}
