/*
 * AuthorityProvider whose getAuthority returns one fixed authority string.
 */
package gb.cydatra.utils.groupib;

import provider.AuthorityProvider;

public final class SmartGibProvider extends AuthorityProvider {

    private final String authority = "gb.cydatra.gib";

    @Override
    protected String getAuthority() {
        return authority;
    }
}
