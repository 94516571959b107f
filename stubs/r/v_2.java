// stubs/: stand-in for the minified Compose names that app/ui/compose is written against; hands on to the real Compose.
package r;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;

public final class v_2 {
    public static final ColumnScope a = ColumnScopeInstance.INSTANCE;
}
