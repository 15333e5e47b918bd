/*
 * Wraps the inflated game screen layout and gives callers typed references to its fifteen child
 * views plus the root, so they need no view lookups of their own. The inflate methods build the
 * tree from R.layout.fragment_game, attach it only if asked, and pass it to bind. bind looks up
 * every required child and either builds the binding or throws, naming the first view it could not
 * find. The private constructor fixes all references once, and bind is its only caller, so an
 * instance never changes after it is made.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import gb.cydatra.R;
import gb.cydatra.ui.view.coupons.ScratchView;
import gb.cydatra.ui.view.coupons.SmartsGameView;
import gb.cydatra.ui.view.coupons.wheel.LuckyWheelView;

public final class FragmentGameBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; bind fills it by casting the view it receives to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnStart;

    @NonNull
    public final ConstraintLayout gameScratch;

    @NonNull
    public final SmartsGameView gameSmarts;

    @NonNull
    public final ConstraintLayout gameWheel;

    @NonNull
    public final Group groupItems;

    @NonNull
    public final ImageView ivGift;

    @NonNull
    public final ImageView ivHand;

    @NonNull
    public final ImageView ivUnion;

    @NonNull
    public final LottieAnimationView lottieCelebration;

    @NonNull
    public final LuckyWheelView luckyWheel;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final TextView tvAction;

    /**
     * Filled from R.id.tv_desc, an id that does not match the field name.
     */
    @NonNull
    public final AppCompatTextView descText;

    /**
     * Filled from R.id.tv_title.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final ScratchView viewScratch;

    /**
     * Reached only from bind after every lookup has succeeded, so none of these arguments is null.
     */
    private FragmentGameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnStart,
            @NonNull ConstraintLayout gameScratch, @NonNull SmartsGameView gameSmarts,
            @NonNull ConstraintLayout gameWheel, @NonNull Group groupItems, @NonNull ImageView ivGift,
            @NonNull ImageView ivHand, @NonNull ImageView ivUnion,
            @NonNull LottieAnimationView lottieCelebration, @NonNull LuckyWheelView luckyWheel,
            @NonNull ProgressBar pbLoading, @NonNull TextView tvAction,
            @NonNull AppCompatTextView descText, @NonNull TextView titleText,
            @NonNull ScratchView viewScratch) {
        this.rootView = rootView;
        this.btnStart = btnStart;
        this.gameScratch = gameScratch;
        this.gameSmarts = gameSmarts;
        this.gameWheel = gameWheel;
        this.groupItems = groupItems;
        this.ivGift = ivGift;
        this.ivHand = ivHand;
        this.ivUnion = ivUnion;
        this.lottieCelebration = lottieCelebration;
        this.luckyWheel = luckyWheel;
        this.pbLoading = pbLoading;
        this.tvAction = tvAction;
        this.descText = descText;
        this.titleText = titleText;
        this.viewScratch = viewScratch;
    }

    /**
     * Satisfies ViewBinding; the returned view is the same object that bind received.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout_ attributes have no container to build
        // LayoutParams from, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attachToParent is true. The parent is
        // still passed so LayoutInflater builds matching LayoutParams for the root. Attaching is
        // done by addView below, because inflate returns the parent instead of the layout's own
        // root when it attaches.
        View root = inflater.inflate(R.layout.fragment_game, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and then parent must be non-null; the
            // added view keeps the LayoutParams it got during inflation.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGameBinding bind(@NonNull View rootView) {
        // On the first missing view, id holds its resource ID for the error message
        int id;
        // A failed lookup jumps out of this labeled block with a single break, and success returns
        // from inside it, so the code after the block runs only on failure.
        missingId: {
            // Each step stores its ID in id before searching, so a failure names that view.
            // Lookups run in this fixed order, so when several views are missing only the first in
            // the order is reported.
            id = R.id.btn_start;
            // findChildViewById searches the children of rootView, so rootView is never matched
            // against its own id.
            ImageView btnStart = ViewBindings.findChildViewById(rootView, id);
            if (btnStart == null) {
                break missingId;
            }

            id = R.id.game_scratch;
            ConstraintLayout gameScratch = ViewBindings.findChildViewById(rootView, id);
            if (gameScratch == null) {
                break missingId;
            }

            id = R.id.game_smarts;
            SmartsGameView gameSmarts = ViewBindings.findChildViewById(rootView, id);
            if (gameSmarts == null) {
                break missingId;
            }

            id = R.id.game_wheel;
            ConstraintLayout gameWheel = ViewBindings.findChildViewById(rootView, id);
            if (gameWheel == null) {
                break missingId;
            }

            id = R.id.group_items;
            Group groupItems = ViewBindings.findChildViewById(rootView, id);
            if (groupItems == null) {
                break missingId;
            }

            id = R.id.iv_gift;
            ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
            if (ivGift == null) {
                break missingId;
            }

            id = R.id.iv_hand;
            ImageView ivHand = ViewBindings.findChildViewById(rootView, id);
            if (ivHand == null) {
                break missingId;
            }

            id = R.id.iv_union;
            ImageView ivUnion = ViewBindings.findChildViewById(rootView, id);
            if (ivUnion == null) {
                break missingId;
            }

            id = R.id.lottie_celebration;
            LottieAnimationView lottieCelebration = ViewBindings.findChildViewById(rootView, id);
            if (lottieCelebration == null) {
                break missingId;
            }

            id = R.id.lucky_wheel;
            LuckyWheelView luckyWheel = ViewBindings.findChildViewById(rootView, id);
            if (luckyWheel == null) {
                break missingId;
            }

            id = R.id.pb_loading;
            ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.tv_action;
            TextView tvAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            AppCompatTextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.view_scratch;
            ScratchView viewScratch = ViewBindings.findChildViewById(rootView, id);
            if (viewScratch == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout; any other type makes this cast throw
            // ClassCastException even after every child was found.
            return new FragmentGameBinding((ConstraintLayout) rootView, btnStart, gameScratch,
                    gameSmarts, gameWheel, groupItems, ivGift, ivHand, ivUnion, lottieCelebration,
                    luckyWheel, pbLoading, tvAction, descText, titleText, viewScratch);
        }
        // Turns the numeric id into a name of the form package:id/entry, e.g.
        // "gb.cydatra:id/btn_start" when the first lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        // A failure is thrown rather than returned as null, so callers of bind and inflate never
        // get a binding with an absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
