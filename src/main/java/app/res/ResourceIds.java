/*
 * Holds one static style resource id, a theme from R.
 */
package app.res;

import androidx.annotation.StyleRes;

import gb.cydatra.R;

public abstract class ResourceIds {

    @StyleRes
    public static final int resourceId = R.style.Theme_SweetlifeNonAuth;

}
