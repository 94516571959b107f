// stubs/: stand-in for minified Compose names, handed on to the real Compose.
package r;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

public final class t0_2 {
    public static final RowScope a = RowScopeInstance.INSTANCE;
}
