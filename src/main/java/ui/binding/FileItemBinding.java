/*
 * Inflates or binds the file row layout and exposes its children as final fields. inflate builds
 * the view and hands it to bind. bind looks up each child by id in a fixed order and builds the
 * binding only if all of them are found.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import gb.smartchat.R;

/**
 * Binding for item_chat_profile_doc, a file row of the chat profile: icon, name, size and the
 * download progress.
 */
public final class FileItemBinding {

    public final ConstraintLayout root;
    public final ImageView fileIcon;
    public final TextView fileName;
    public final TextView fileSize;
    public final ProgressBar progressBarFile;

    public FileItemBinding(ConstraintLayout root, ImageView fileIcon, TextView fileName, TextView fileSize, ProgressBar progressBarFile) {
        this.root = root;
        this.fileIcon = fileIcon;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.progressBarFile = progressBarFile;
    }

    public static FileItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false returns the row itself rather than the parent, which bind needs; the
        // parent still supplies layout parameters, and the row is added by hand below.
        View view = inflater.inflate(R.layout.item_chat_profile_doc, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent fails here.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * All children are required; the exception names the first id that is missing. A root of
     * another type than ConstraintLayout throws ClassCastException.
     */
    public static FileItemBinding bind(View view) {
        // id holds the last id looked up, so the message after the block names the child that was
        // missing.
        int id;
        missingId: {
            id = R.id.iv_file;
            ImageView fileIcon = (ImageView) view.findViewById(id);
            if (fileIcon == null) {
                // break leaves the labelled block, skipping the return and falling through to the
                // throw.
                break missingId;
            }
            id = R.id.tv_file_name;
            TextView fileName = (TextView) view.findViewById(id);
            if (fileName == null) {
                break missingId;
            }
            id = R.id.tv_file_size;
            TextView fileSize = (TextView) view.findViewById(id);
            if (fileSize == null) {
                break missingId;
            }
            id = R.id.progress_bar_file;
            ProgressBar progressBarFile = (ProgressBar) view.findViewById(id);
            if (progressBarFile == null) {
                break missingId;
            }
            return new FileItemBinding((ConstraintLayout) view, fileIcon, fileName, fileSize, progressBarFile);
        }
        // getResourceName gives the full name including package and type, ending for example in
        // id/tv_file_size.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }
}
