// stubs/: stand-in for the minified Compose names that app/ui/compose is written against; hands on to the real Compose.
package r;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

public final class t0_2 {
    public static final RowScope a = RowScopeInstance.INSTANCE;
}
