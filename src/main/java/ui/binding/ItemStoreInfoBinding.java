package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of item_store_info, a store row. StoreInfoAdapter looks them up itself and hands them in.
 */
public final class ItemStoreInfoBinding {

    public final ConstraintLayout root;
    public final ImageView ivPartnerAvatar;
    public final TextView tvPartnerName;
    public final TextView tvStoreName;

    public ItemStoreInfoBinding(ConstraintLayout root, ImageView ivPartnerAvatar, TextView tvPartnerName, TextView tvStoreName) {
        this.root = root;
        this.ivPartnerAvatar = ivPartnerAvatar;
        this.tvPartnerName = tvPartnerName;
        this.tvStoreName = tvStoreName;
    }
}
